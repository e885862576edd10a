/*
 * Maps rows that link a VCube, an analysis member and a rate set, with an order number, to
 * VCubeRateSet beans and back. The rate set key is stored in the column named FACT_SET_RK, so
 * findByRateSet, load and unload all go through that column. The inherited BaseFactory reads the
 * column metadata and calls load and unload. Index constants address COLUMNS, TYPES and the row
 * arrays in the same order.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.VCubeRateSet;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;

/**
 * VCubeRateSetFactory
 * 
 */
public final class VCubeRateSetFactory extends BaseFactory
{
    // Columns     
    private static final String[] COLUMNS =
        new String[] {
            "VCUBE_RK",
            "ANALYSIS_MEMB_RK",
            "FACT_SET_RK",
            "SET_ORDER_NO",
        };

    /**
     * Parallel to COLUMNS: four INTEGER types for the four integer columns.
     */
    private static final int[] TYPES =
        new int[] {
            Types.INTEGER,
            Types.INTEGER,
            Types.INTEGER,
            Types.INTEGER,
    };
    
    private static final int VCUBE_RK = 0;
    private static final int ANALYSIS_MEMB_RK = 1;
    private static final int FACT_SET_RK = 2;
    private static final int SET_ORDER_NO = 3;

    // Constants

    private static final int NUM_PRIMARY_KEYS = 3;
    
    // Static strings used as where clauses for SQL

    private static final String WHERE_VCUBE =
            "WHERE "
                + COLUMNS[VCUBE_RK]
                + "=?"
                + " ORDER BY "
                + COLUMNS[ANALYSIS_MEMB_RK]
                + ","
                + COLUMNS[SET_ORDER_NO];

      public VCubeRateSetFactory(
        final DataCacheInterface cache,
        final String name,
        final String entityName)
    {
        super(cache,name, entityName);
    }
    
    // Retrieve all the VCube-RateSet pairs for a given VCube
    
    public Collection findByVCube(final int vcubeRecordKey) throws SQLException
    {
        Object[] params =
            new Object[] { new Integer(vcubeRecordKey) };
        // WHERE_VCUBE resolves to "WHERE VCUBE_RK=? ORDER BY ANALYSIS_MEMB_RK,SET_ORDER_NO".
        // Results therefore come grouped by analysis member and in set order within each group,
        // with the one boxed key bound to the ?.
        return find(WHERE_VCUBE, params);
    }
    public Collection findByRateSet( Integer entityKey,Timestamp asOfTimestamp) 
    	throws SQLException
    {
        // The rate set key is matched against FACT_SET_RK, the column that holds it in this table.
        return findCurrent(
    		new String[] { COLUMNS[FACT_SET_RK] },
    			new Object[] { entityKey },
    			asOfTimestamp);
    }
    public Collection findByAnalysisMember( Integer entityKey,
            Timestamp asOfTimestamp) throws SQLException
    {
        // Matches the analysis member column alone at the given timestamp.
        return findCurrent(new String[] { COLUMNS[ANALYSIS_MEMB_RK] }, new Object[] { entityKey }, asOfTimestamp);
    }
    public int update(final VCubeRateSet entity) throws SQLException
    {
        // Narrows the inherited update to VCubeRateSet arguments.
        return super.update(entity);
    }

    protected Object load(final Object[] values)
    {
        VCubeRateSet vcubeRateSet =
            new VCubeRateSet(
                getIntValue(values,VCUBE_RK),
                getIntValue(values,ANALYSIS_MEMB_RK),
                getIntValue(values,FACT_SET_RK));
        // The order number is cast directly from the row, so it must be an Integer or null, while
        // the keys pass through getIntValue.
        vcubeRateSet.setRateSetOrder((Integer)values[SET_ORDER_NO]);
        return vcubeRateSet;
    }
   
    protected Object[] unload(final Object value)
    {
        VCubeRateSet vcubeRateSet = (VCubeRateSet) value;
        
        Object[] values = new Object[COLUMNS.length];
        
        values[VCUBE_RK] =
            new Integer(vcubeRateSet.getVCubeRecordKey());
        
        values[ANALYSIS_MEMB_RK] =
            new Integer(vcubeRateSet.getAnalysisMemberRecordKey());
        
        // getRateSetRecordKey fills the FACT_SET_RK slot, mirroring the read in load.
        values[FACT_SET_RK] =
            new Integer(vcubeRateSet.getRateSetRecordKey());
        
        values[SET_ORDER_NO] =
            new Integer(vcubeRateSet.getRateSetOrder());
        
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
        // -1 reports no from-timestamp, to-timestamp or revision column, and
        // getSecondaryKeyColumns returns null for none.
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
