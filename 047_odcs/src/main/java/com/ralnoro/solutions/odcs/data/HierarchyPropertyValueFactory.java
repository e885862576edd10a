/*
 * Singleton factory for the HIERARCHY_PROPERTY table: it reads rows into HierarchyPropertyValue
 * objects through the base class's toEntity and ties each value to its hierarchy.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.HierarchyID;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class HierarchyPropertyValueFactory
		extends
		SlowlyChangingPropertyValueFactory {

	private static final String[] COLUMNS = { "HIERARCHY_ID", "PROPERTY_ID",
			"LOCALE_ID", "REVISION", "PROPERTY_VALUE", "VALID_FROM_DTTM",
			"VALID_TO_DTTM", };

	private static final HierarchyPropertyValueFactory singleton = new HierarchyPropertyValueFactory();

	public static HierarchyPropertyValueFactory getInstance() {
		return singleton;
	}

	private HierarchyPropertyValueFactory() {
		super("HIERARCHY_PROPERTY", COLUMNS);

		this.init();
	}

	public Object getEntity(ResultSet rs) throws SQLException {
		HierarchyPropertyValue hpv = new HierarchyPropertyValue();

		this.toEntity(rs, hpv);
		return hpv;
	}

	/**
	 * Wraps the value's entityId in a HierarchyID, naming the hierarchy that owns this property
	 * value.
	 */
	protected Object getVeto(Object e) {
		return new HierarchyID(((HierarchyPropertyValue) e).entityId);
	}

}
