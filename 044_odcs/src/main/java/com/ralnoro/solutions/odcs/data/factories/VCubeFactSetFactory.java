/*
 * Maps rows of the two-column link table between a VCube and a fact set to VCubeFactSet beans and
 * back. It supplies column names, types and a key count to the inherited BaseFactory, which calls
 * load for each fetched row and unload for each bean it writes. Column index constants address
 * COLUMNS, TYPES and the row arrays alike.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.VCubeFactSet;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;

/**
 * VCubeFactSetFactory
 *
 */
public final class VCubeFactSetFactory extends BaseFactory
{
    // Columns
    
    private static final String[] COLUMNS =
        new String[] {
            "VCUBE_RK",
            "FACT_SET_RK",
        };
    
    private static final int[] TYPES =
        new int[] {
            Types.INTEGER,
            Types.INTEGER,
        };

    private static final int VCUBE_RK = 0;
    private static final int FACT_SET_RK = 1;
    
    // Constants

    private static final int NUM_PRIMARY_KEYS = 2;
    
    /**
     * Resolves to "WHERE VCUBE_RK=?" with no ORDER BY, so this clause leaves the order of
     * findByVCube results unspecified.
     */
    private static final String WHERE_VCUBE =
        "WHERE "
            + COLUMNS[VCUBE_RK]
            + "=?";

    public VCubeFactSetFactory(DataCacheInterface cache, String name, String entityName)
    {
        super(cache,name, entityName);
    }

    // Retrieve all the VCube-FactSet pairs for a given VCube
    
    public Collection findByVCube(final int vcubeRecordKey) throws SQLException
    {
        Object[] params =
            new Object[] { new Integer(vcubeRecordKey) };
        return find(WHERE_VCUBE, params);
    }

    public Collection findByFactSet(Integer factSetKey, Timestamp asOfTimestamp) throws SQLException
    {
        // Filters on the fact set column alone and passes the caller's timestamp on to the
        // inherited findCurrent.
        return findCurrent(new String[] { COLUMNS[FACT_SET_RK] }, new Object[] { factSetKey }, asOfTimestamp);
    }

    public int update(final VCubeFactSet entity) throws SQLException
    {
        return super.update(entity);
    }

    protected Object load(final Object[] values)
    {
        VCubeFactSet vcubeFactSet =
            new VCubeFactSet(
                getIntValue(values,VCUBE_RK),
                getIntValue(values,FACT_SET_RK));
        return vcubeFactSet;
    }

    protected Object[] unload(final Object value)
    {
        VCubeFactSet vcubeFactSet = (VCubeFactSet) value;
        
        // Sized from COLUMNS so every column has a slot; VCUBE_RK goes to index 0 and FACT_SET_RK
        // to index 1, matching what load reads.
        Object[] values = new Object[COLUMNS.length];
        
        values[VCUBE_RK] =
            new Integer(vcubeFactSet.getVCubeRecordKey());

        values[FACT_SET_RK] =
            new Integer(vcubeFactSet.getFactSetRecordKey());
        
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
        // The key count equals the column count, two.
        return NUM_PRIMARY_KEYS;
    }

    public int getFromTimestampColumn()
    {
        // -1 signals that the table has no from-timestamp, to-timestamp or revision column.
        return -1;
    }

    public int getToTimestampColumn()
    {
        return -1;
    }

    protected int getRevisionColumn()
    {
        return -1;
    }

    protected int[] getSecondaryKeyColumns()
    {
        return null;
    }
}
