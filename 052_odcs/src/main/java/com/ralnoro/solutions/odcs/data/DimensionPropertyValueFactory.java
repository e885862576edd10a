/*
 * Reads and writes dimension property values in DIMENSION_PROPERTY through a single shared
 * instance. It maps rows to DimensionPropertyValue through the inherited toEntity, and supplies
 * the owning dimension's id as the veto object for each value.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.DimensionID;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * DAO-derived factory for persistent DimensionProperty objects.
 */
public final class DimensionPropertyValueFactory
    extends SlowlyChangingPropertyValueFactory {

    /**
     * The DIMENSION_PROPERTY columns.
     */
    private static final String[] COLUMNS = {
        "DIMENSION_RK",
        "PROPERTY_RK",
        "LOCALE_RK",
        "REVISION",
        "PROPERTY_VALUE",
        "VALID_FROM_DTTM",
        "VALID_TO_DTTM"};

    private static final DimensionPropertyValueFactory singleton = new DimensionPropertyValueFactory();

    public static DimensionPropertyValueFactory getInstance() {
        return singleton;
    }

    private DimensionPropertyValueFactory() {
        super("DIMENSION_PROPERTY", COLUMNS);
        init();
    }

    protected Object getEntity(ResultSet rs) throws SQLException {
        DimensionPropertyValue dim = new DimensionPropertyValue();
        toEntity(rs, dim);
        return dim;
    }

    /**
     * Wraps the value's owning entity id in a DimensionID.
     */
    protected Object getVeto(Object obj) {
        return new DimensionID(((DimensionPropertyValue) obj).entityId);
    }

}
