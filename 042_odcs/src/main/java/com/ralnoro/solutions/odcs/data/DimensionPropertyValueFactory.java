/*
 * Singleton table manager for dimension property values. It passes its table name and columns to
 * the slowly-changing property base class. Each row becomes a DimensionPropertyValue filled by the
 * inherited toEntity, and getVeto reports the owning dimension as a DimensionID.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.DimensionID;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Manages DIMENSION_PROPERTY table
 */
public final class DimensionPropertyValueFactory
    extends SlowlyChangingPropertyValueFactory {

    private static final String[] COLUMNS = {
        "DIMENSION_ID",         
        "PROPERTY_ID",          
        "LOCALE_ID",            
        "REVISION",             
        "PROPERTY_VALUE",       
        "VALID_FROM_DTTM",      
        "VALID_TO_DTTM"         
    };

    private static final DimensionPropertyValueFactory singleton =
        new DimensionPropertyValueFactory();

    public static DimensionPropertyValueFactory getInstance() {
        return singleton;
    }

    private DimensionPropertyValueFactory() {
        super("DIMENSION_PROPERTY", COLUMNS);
        init();
    }

    /**
     * Only the concrete type is chosen here; reading the fields is left to the inherited toEntity.
     */
    protected Object getEntity(ResultSet rs) throws SQLException {
        DimensionPropertyValue dpv = new DimensionPropertyValue();
        toEntity(rs, dpv);
        return dpv;
    }

    /**
     * Wraps the value's entityId in a DimensionID; the cast fails for any object that is not a
     * DimensionPropertyValue.
     */
    protected Object getVeto(Object e) {
        return new DimensionID(((DimensionPropertyValue) e).entityId);
    }
}
