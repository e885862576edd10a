/*
 * Maps rows that link a VCube, a dimension and a hierarchy, with an as-of timestamp, to
 * VCubeHierarchy beans and back. The inherited BaseFactory drives reads and writes through load,
 * unload and the column metadata getters. findByVCube selects with a fixed where clause, while
 * findByHierarchy and findByDimension go through findCurrent with a timestamp from the caller.
 * Index constants address COLUMNS, TYPES and the row arrays in the same order.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.VCubeHierarchy;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;

/**
 * VCubeHierarchyFactory
 * 
 */
public final class VCubeHierarchyFactory extends BaseFactory
{
    // Columns 
    
    private static final String[] COLUMNS =
        new String[] {
            "VCUBE_RK",
            "DIMENSION_RK",
            "HIERARCHY_RK",
            "ASOF_DTTM",
    };

    /**
     * ASOF_DTTM is the only non-integer column; it is typed TIMESTAMP to match the Timestamp cast
     * in load.
     */
    private static final int[] TYPES =
        new int[] {
            Types.INTEGER,
            Types.INTEGER,
            Types.INTEGER,
            Types.TIMESTAMP,
    };
    
    private static final int VCUBE_RK = 0;
    private static final int DIMENSION_RK = 1;
    private static final int HIERARCHY_RK = 2;
    private static final int ASOF_DTTM = 3;

    // Constants
    
    private static final int NUM_PRIMARY_KEYS = 3;

    /**
     * Resolves to "WHERE VCUBE_RK=?" with no ORDER BY, unlike the exchange rate set and rate set
     * factories.
     */
    private static final String WHERE_VCUBE =
        "WHERE "
            + COLUMNS[VCUBE_RK]
            + "=?";
    
    public VCubeHierarchyFactory(
        final DataCacheInterface cache,
        final String name,
        final String entityName)
    {
        super(cache,name, entityName);
    }
    
    // Retrieve all the VCube-Hierarchy pairs for a given VCube
    
    public Collection findByVCube(final int vcubeRecordKey) throws SQLException
    {
        // Boxes the key so it can sit in the Object[] parameter array bound to the single ?.
        Object[] params =
            new Object[] { new Integer(vcubeRecordKey) };
        return find(WHERE_VCUBE, params);
    }

    public Collection findByHierarchy(final int hierarchyRecordKey, final Timestamp currentTimestamp) throws SQLException
    {

        // Selects on the hierarchy column alone; the int key is boxed for the Object[] values.
        return
            findCurrent(
            	new String[] { COLUMNS[HIERARCHY_RK] },
				new Object[] { new Integer(hierarchyRecordKey) }, currentTimestamp);
    }

    public Collection findByDimension(final int dimensionRecordKey, final Timestamp currentTimestamp)
    throws SQLException
	{
		// Follows the same pattern as findByHierarchy but matches the dimension column.
		return
			findCurrent(
	            new String[] { COLUMNS[DIMENSION_RK] },
				new Object[] { new Integer(dimensionRecordKey) }, currentTimestamp);
	}

    public int update(final VCubeHierarchy entity) throws SQLException
    {
        return super.update(entity);
    }

    protected Object load(final Object[] values)
    {
        VCubeHierarchy vcubeHierarchy =
            new VCubeHierarchy(
                getIntValue(values,VCUBE_RK),
                getIntValue(values,DIMENSION_RK),
                getIntValue(values,HIERARCHY_RK));
        // The as-of value is cast straight from the row, so it must be a Timestamp or null. It is
        // kept only as bean data, because getFromTimestampColumn and getToTimestampColumn report
        // no timestamp columns.
        vcubeHierarchy.setAsOfTimestamp((Timestamp)values[ASOF_DTTM]);
        return vcubeHierarchy;
    }
    
    protected Object[] unload(final Object value)
    {
        VCubeHierarchy vcubeHierarchy = (VCubeHierarchy) value;
        
        Object[] values = new Object[COLUMNS.length];
        
        values[VCUBE_RK] =
            new Integer(vcubeHierarchy.getVCubeRecordKey());

        values[DIMENSION_RK] =
            new Integer(vcubeHierarchy.getDimensionRecordKey());

        values[HIERARCHY_RK] =
            new Integer(vcubeHierarchy.getHierarchyRecordKey());
        
        // Copied as-is, so a null timestamp on the bean becomes null in the row array.
        values[ASOF_DTTM] =
            vcubeHierarchy.getAsOfTimestamp();
        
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
        // -1 here: ASOF_DTTM is not reported as a from or to timestamp column.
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
