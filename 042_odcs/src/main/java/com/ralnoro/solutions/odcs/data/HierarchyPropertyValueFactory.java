/*
 * Reads and tracks rows of the HIERARCHY_PROPERTY table as property values owned by a hierarchy, a
 * single instance shared through getInstance. Row mapping is delegated to the inherited toEntity.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.HierarchyID;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class HierarchyPropertyValueFactory extends SlowlyChangingPropertyValueFactory
{

    public static HierarchyPropertyValueFactory getInstance()
    {
        return singleton;
    }

    private HierarchyPropertyValueFactory()
    {
        super("HIERARCHY_PROPERTY", COLUMNS);
        init();
    }

    protected Object getEntity(ResultSet rs)
        throws SQLException
    {
        HierarchyPropertyValue hpv = new HierarchyPropertyValue();
        toEntity(rs, hpv);
        return hpv;
    }

    protected Object getVeto(Object e)
    {
        // Derives the owning hierarchy's id from a value's entityId.
        return new HierarchyID(((HierarchyPropertyValue)e).entityId);
    }

    private static final String COLUMNS[] = {
        "HIERARCHY_ID", "PROPERTY_ID", "LOCALE_ID", "REVISION", "PROPERTY_VALUE", "VALID_FROM_DTTM", "VALID_TO_DTTM"
    };
    /**
     * Declared after COLUMNS because static fields initialize in order and the constructor reads
     * COLUMNS.
     */
    private static final HierarchyPropertyValueFactory singleton = new HierarchyPropertyValueFactory();

}
