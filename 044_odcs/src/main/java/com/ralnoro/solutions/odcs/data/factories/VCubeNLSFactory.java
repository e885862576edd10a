/*
 * Maps localized VCube name and description rows to VCubeNLS beans and back, building on
 * NLSFactory; each row is keyed by VCube and locale and carries a revision. Besides load, unload
 * and the column metadata the base class reads, it offers a delete that asks bulkDelete to remove
 * rows matching one VCube key.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.beans.VCubeNLS;

import java.sql.SQLException;
import java.sql.Types;

/**
 * VCubeNLSFactory
 * 
 */
public final class VCubeNLSFactory extends NLSFactory
{
    // Columns

    private static final String[] COLUMNS =
        new String[] {
            "VCUBE_RK",
            "LOCALE_RK",
            "REVISION",
            "VCUBE_NM",
            "VCUBE_DESC",
        };
    
    /**
     * Entry i types column i of COLUMNS; name and description are the two VARCHAR columns.
     */
    private static final int[] TYPES =
        new int[] {
            Types.INTEGER,
            Types.INTEGER,
            Types.INTEGER,
            Types.VARCHAR,
            Types.VARCHAR,
    };
    
    private static final int VCUBE_RK = 0;
    private static final int LOCALE_RK = 1;
    private static final int REVISION = 2;
    private static final int VCUBE_NM = 3;
    private static final int VCUBE_DESC = 4;

    // Constants

    private static final int NUM_PRIMARY_KEYS = 3;
    
    public VCubeNLSFactory(
        final DataCacheInterface cache,
        final String name,
        final String entityName)
    {
        super(cache,name, entityName);
    }

    /**
     * Only VCUBE_RK is matched, so no locale restricts the delete. The third argument is passed as
     * null and the options are forwarded unchanged.
     */
    public int delete(final VCubeID vcubeID, final DeleteOptions options)
        throws SQLException
    {
        return
            bulkDelete(
                new String[] { COLUMNS[VCUBE_RK] },
                new Object[] { vcubeID.toInteger() },
                null,
                options);
    }

    // From this point on, no more special-purpose methods

    protected Object load(final Object[] values)
    {
        // Built with PAST as its start and then given FUTURE as its end below, since the table
        // holds no timestamp columns.
        VCubeNLS nls =
            new VCubeNLS(
                getIntValue(values,VCUBE_RK),
                getIntValue(values,LOCALE_RK),
                PAST);

        nls.setRevision(getIntValue(values,REVISION));
        // Name and description are cast straight from the row, so they must be Strings or null.
        nls.setName((String)values[VCUBE_NM]);
        nls.setDescription((String)values[VCUBE_DESC]);

        nls.setToTimestamp(FUTURE);

        return nls;
    }

    protected Object[] unload(final Object value)
    {
        VCubeNLS nls = (VCubeNLS) value;

        // Each slot is filled at the index load reads from, keeping the row-to-bean round trip
        // symmetric.
        Object[] values = new Object[COLUMNS.length];

        values[VCUBE_RK] =
            new Integer(nls.getVCubeRecordKey());

        values[LOCALE_RK] =
            new Integer(nls.getLocaleRecordKey());

        values[REVISION] =
            new Integer(nls.getRevision());

        values[VCUBE_NM] = nls.getName();
        
        values[VCUBE_DESC] = nls.getDescription();

        return values;
    }

    public String[] getColumnNames()
    {
        return COLUMNS;
    }

    public int[] getColumnTypes()
    {
        return TYPES;
    }

    public int getPrimaryKeyColumnCount()
    {
        return NUM_PRIMARY_KEYS;
    }

    public int getFromTimestampColumn()
    {
        return -1;
    }

    public int getToTimestampColumn()
    {
        return -1;
    }

    protected int getRevisionColumn()
    {
        // Reports index 2 as the revision column, matching setRevision in load and getRevision in
        // unload.
        return REVISION;
    }

    protected int[] getSecondaryKeyColumns()
    {
        return null;
    }
}
