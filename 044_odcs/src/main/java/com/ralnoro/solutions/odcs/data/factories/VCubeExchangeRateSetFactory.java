/*
 * Maps rows of a four-column integer table to VCubeExchangeRateSet beans and back; each row links
 * a VCube, an analysis member and an exchange rate set, and carries an order number. The inherited
 * BaseFactory machinery reads the column metadata through getColumnNames, getColumnTypes and the
 * key and timestamp getters. It then calls load to turn each row array into a bean and unload to
 * turn a bean into a row array. The index constants position values in COLUMNS, TYPES and those
 * row arrays alike, so all three must keep the same order.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.VCubeExchangeRateSet;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;

/**
 * VCubeExchangeRateSetFactory
 * 
 */
public final class VCubeExchangeRateSetFactory extends BaseFactory
{
    // Columns
    
    private static final String[] COLUMNS =
        new String[] {
            "VCUBE_RK",
            "ANALYSIS_MEMB_RK",
            "EXCHNG_RATE_SET_RK",
            "SET_ORDER_NO",
        };
    
    /**
     * Parallel to COLUMNS: entry i gives the java.sql.Types code for column i, so both arrays must
     * grow and be reordered together.
     */
    private static final int[] TYPES =
        new int[] {
            Types.INTEGER,
            Types.INTEGER,
            Types.INTEGER,
            Types.INTEGER,
        };

    /**
     * Positions into COLUMNS, TYPES and the row arrays that load reads and unload fills.
     */
    private static final int VCUBE_RK = 0;
    private static final int ANALYSIS_MEMB_RK = 1;
    private static final int EXCHNG_RATE_SET_RK = 2;
    private static final int SET_ORDER_NO = 3;
    
    // Constants

    private static final int NUM_PRIMARY_KEYS = 3;
    
    /**
     * Resolves to "WHERE VCUBE_RK=? ORDER BY ANALYSIS_MEMB_RK,SET_ORDER_NO". Rows for one VCube
     * therefore come back grouped by analysis member, and in set order within each group; the
     * single ? is bound from the params array in findByVCube.
     */
    private static final String WHERE_VCUBE =
        "WHERE "
            + COLUMNS[VCUBE_RK]
            + "=?"
            + " ORDER BY "
            + COLUMNS[ANALYSIS_MEMB_RK]
            + ","
            + COLUMNS[SET_ORDER_NO];

    public VCubeExchangeRateSetFactory(DataCacheInterface cache, String name, String entityName)
    {
        super(cache,name, entityName);
    }

    // Retrieve all the VCube-ExchangeRateSet pairs for a given VCube
    
    public Collection findByVCube(final int vcubeRecordKey) throws SQLException
    {
        // The int key is boxed because the parameter array is Object[] and has one entry for the
        // one placeholder.
        Object[] params =
            new Object[] { new Integer(vcubeRecordKey) };
        return find(WHERE_VCUBE, params);
    }

    /**findByAnalysisMember find a record for each VCubeId that links to
     *  an exchange rate set for the specified analysis member
     * @param analysisMemberKey
     * @param asOfTimestamp
     * @return Collection of VCubeExchangeRateSet
     * @throws SQLException
     */
    public Collection findByAnalysisMember(Integer analysisMemberKey,
        Timestamp asOfTimestamp) throws SQLException
    {
        return findCurrent(new String[] { COLUMNS[ANALYSIS_MEMB_RK] },
                new Object[] { analysisMemberKey }, asOfTimestamp);
    }
    /**findByExchangeRateSet find a record for each VCubeId that links to the
     *  specified exchange rate set
     * @param exchngRateSetKey
     * @param asOfTimestamp
     * @return Collection of VCubeExchangeRateSet
     * @throws SQLException
     */
    public Collection findByExchangeRateSet(Integer exchngRateSetKey,
            Timestamp asOfTimestamp) throws SQLException
    {
        return findCurrent(new String[] { COLUMNS[EXCHNG_RATE_SET_RK] },
                new Object[] { exchngRateSetKey }, asOfTimestamp);
        
    }
    public int update(final VCubeExchangeRateSet entity) throws SQLException
    {
        return super.update(entity);
    }

    protected Object load(final Object[] values)
    {

        VCubeExchangeRateSet vcubeExchangeRateSet =
            new VCubeExchangeRateSet(
                getIntValue(values,VCUBE_RK),
                getIntValue(values,ANALYSIS_MEMB_RK),
                getIntValue(values,EXCHNG_RATE_SET_RK));
        // The three key columns go through getIntValue, but the order number is cast straight from
        // the row array, so that column must hold an Integer or null.
        vcubeExchangeRateSet.setExchangeRateSetOrder(
                (Integer)values[SET_ORDER_NO]);
        return vcubeExchangeRateSet;
    }

    protected Object[] unload(final Object value)
    {
        VCubeExchangeRateSet vcubeExchangeRateSet = (VCubeExchangeRateSet) value;
        
        Object[] values = new Object[COLUMNS.length];
        
        // unload mirrors load: each slot is filled at the same index load reads from, with the
        // keys and order number boxed as Integer.
        values[VCUBE_RK] =
            new Integer(vcubeExchangeRateSet.getVCubeRecordKey());

        values[ANALYSIS_MEMB_RK] =
            new Integer(vcubeExchangeRateSet.getAnalysisMemberRecordKey());
        
        values[EXCHNG_RATE_SET_RK] =
            new Integer(vcubeExchangeRateSet.getExchangeRateSetRecordKey());

        values[SET_ORDER_NO] =
            new Integer(vcubeExchangeRateSet.getExchangeRateSetOrder());
        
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

    /**
     * -1 marks that no column holds a from or to timestamp; getRevisionColumn below likewise
     * reports no revision column.
     */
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
        return -1;
    }

    protected int[] getSecondaryKeyColumns()
    {
        // null here means the table declares no secondary key columns.
        return null;
    }
}
