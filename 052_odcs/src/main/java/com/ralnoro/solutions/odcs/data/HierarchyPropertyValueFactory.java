/*
 * Single-instance factory that reads hierarchy property rows from the HIERARCHY_PROPERTY table.
 * Each result row is turned into a HierarchyPropertyValue by the inherited field mapping. It also
 * tells the generic property-value code which hierarchy a value belongs to.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.HierarchyID;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class HierarchyPropertyValueFactory
	extends SlowlyChangingPropertyValueFactory
{
	private static final String[] COLUMNS = {
		"HIERARCHY_RK",
		"PROPERTY_RK",
		"LOCALE_RK",
		"REVISION",
		"PROPERTY_VALUE",
		"VALID_FROM_DTTM",
		"VALID_TO_DTTM",
	};

	private static final HierarchyPropertyValueFactory singleton = new HierarchyPropertyValueFactory();
	public static HierarchyPropertyValueFactory getInstance () { return singleton; }

	private HierarchyPropertyValueFactory()
	{
		super("HIERARCHY_PROPERTY", COLUMNS);
		
		init();
	}
	
	protected Object getEntity(ResultSet rs) throws SQLException
	{
		HierarchyPropertyValue e = new HierarchyPropertyValue();
		toEntity(rs, e);
		return e;
	}
	
	protected Object getVeto(Object eo)
	{
		HierarchyPropertyValue e = (HierarchyPropertyValue)eo;
		// Identifies the owning hierarchy by wrapping the value's entityId in a HierarchyID.
		return new HierarchyID(e.entityId);
	}
}
