/*
 * Maps VCube rows, which hold a record key, a revision, a code and a POC fact set key, to VCube
 * beans and back for the inherited BaseFactory. Unlike the link-table factories, it names a key id
 * column and a revision column, and it can set a record key on an entity through setKeyId.
 * findCurrentByCode looks a VCube up by its code as of a given timestamp.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.VCube;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;

/**
 * VCubeFactory
 * 
 */
public final class VCubeFactory extends BaseFactory
{
    // Columns
    
    private static final String[] COLUMNS =
        new String[] {
            "VCUBE_RK",
            "REVISION",
            "VCUBE_CD",
            "POC_FACT_SET_RK",
        };

    private static final int[] TYPES =
        new int[] {
            Types.INTEGER,
            Types.INTEGER,
            Types.VARCHAR,
            Types.INTEGER,
        };
    
    /**
     * VCUBE_RK and VCUBE_CD are public so other code can refer to these column positions; the
     * other indices stay private.
     */
    public static final int VCUBE_RK = 0;
    private static final int REVISION = 1;
    public static final int VCUBE_CD = 2;
    private static final int POC_FACT_SET_RK = 3;

    // Constants     

    private static final int NUM_PRIMARY_KEYS = 2;

    public VCubeFactory(
        final DataCacheInterface cache,
        final String name,
        final String entityName)
    {
        super(cache,name, entityName);
    }
    /**
     * getKeyIdColumnName and getKeyIdColumnIndex must name the same column, VCUBE_RK at index 0.
     */
    protected String getKeyIdColumnName()
    {
        return COLUMNS[VCUBE_RK];
    }

    protected int getKeyIdColumnIndex()
    {
        return VCUBE_RK;
    }
    /**
     * The entity must be a VCube; any other type fails with ClassCastException.
     */
    protected void setKeyId(Object entity,Integer recordKey)
    {
        ((VCube)entity).setRecordKey(recordKey);
    }
        
    public VCube findCurrentByCode(
    	final String code, 
    	final Timestamp currentTimestamp)
    throws SQLException
    {
        // Only the code column is matched, so more than one row can satisfy it as of the
        // timestamp.
        List vcubes =
        	findCurrent(
        		new String[] { COLUMNS[VCUBE_CD] },
        		new Object[] { code },
        		 currentTimestamp);
        
        VCube vcube = null;
        // An empty result yields null; when there are several matches, the first element of the
        // returned list wins.
        if ( vcubes.size() > 0 )
        {
            vcube = (VCube)vcubes.get(0);
        }
            
        return vcube;
    }
        
    protected Object load(final Object[] values)
    {
        // The table has no timestamp columns, since both getters return -1. Each bean therefore
        // gets the inherited PAST as its start and, below, FUTURE as its end, rather than values
        // from the row.
        VCube vcube =
            new VCube(
                getIntValue(values,VCUBE_RK),
                PAST);
        
        vcube.setRevision(getIntValue(values,REVISION));

        vcube.setCode((String)values[VCUBE_CD]);
        
        vcube.setToTimestamp(FUTURE);
        
        vcube.setPOCFactSet(getIntValue(values,POC_FACT_SET_RK));
      
        return vcube;
    }

    protected Object[] unload(final Object value)
    {
        VCube vcube = (VCube) value;

        Object[] values = new Object[COLUMNS.length];

        values[VCUBE_RK] =
            new Integer(vcube.getRecordKey());

        values[REVISION] =
            new Integer(vcube.getRevision());

        values[VCUBE_CD] = vcube.getCode();
        
        // The POC fact set key is written back as an Integer at index 3, mirroring the getIntValue
        // read in load.
        values[POC_FACT_SET_RK] = new Integer(vcube.getPOCFactSet());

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

    /**
     * Reports index 1 as the revision column; load and unload carry it through setRevision and
     * getRevision.
     */
    protected int getRevisionColumn()
    {
        return REVISION;
    }

    protected int[] getSecondaryKeyColumns()
    {
        return null;
    }
}
