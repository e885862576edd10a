package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.SourceSystem;

import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

/**
 * Factory for converting a result set into a SourceSystem object.
 */
public final class SourceSystemFactory extends BaseFactory {

    private static final String [] COLUMNS = new String [] {
        "SOURCE_SYSTEM_RK",
        "SOURCE_SYSTEM_CD"
    };    
    
    private static final int[] TYPES = new int[] {    
    	Types.INTEGER, // SOURCE_SYSTEM_RK
    	Types.VARCHAR  // SOURCE_SYSTEM_CD
    };

    private static final int SOURCE_SYSTEM_RK = 0;
    private static final int SOURCE_SYSTEM_CD = 1;
  
    /**
     * SOURCE_SYSTEM_RK alone is the key.
     */
    private static final int NUM_PRIMARY_KEYS = 1;
    
    
    public SourceSystemFactory(DataCacheInterface dataCache, String schemaName, String tableName) {
        super(dataCache, schemaName, tableName);
    }


    /**
     * Returns null when no row has this key; with a one-column key, at most the first match is
     * used.
     */
    public SourceSystem findByPrimaryKey(int rk) throws SQLException {
        List list = find(new Object[] { new Integer(rk) });
        SourceSystem ss = null;
        if (list.size() > 0) {
            ss = (SourceSystem) list.get(0);
        }
        return ss;
    }

    
    /**
     * Public wrapper that exposes the inherited update for SourceSystem beans only.
     */
    public int update(SourceSystem ss) throws SQLException {
        return super.update(ss);
    }
    
            
    /**
     * Converts a row of column values into a SourceSystem object.
     * @param result row of column values
     * @return SourceSystem object
     */
    protected Object load(Object[] result) {
        SourceSystem so = new SourceSystem(getIntValue(result,SOURCE_SYSTEM_RK));
        so.setCode((String)result[SOURCE_SYSTEM_CD]);
        return so;
    }

    /**
     * Prepare the SourceSystem object for storage in the database.
     * @param so SourceSystem object
     * @return array of database ready objects.
     */
    protected Object[] unload(Object so) {
        SourceSystem ss = (SourceSystem) so;
        Object[] result = new Object[COLUMNS.length];
        result[SOURCE_SYSTEM_RK] = new Integer(ss.getRecordKey());
        result[SOURCE_SYSTEM_CD] = ss.getCode();
        return result;
    }

    public String[] getColumnNames() {
        return COLUMNS;
    }

    public int[] getColumnTypes() {
        return TYPES;
    }

    public int getPrimaryKeyColumnCount() {
        return NUM_PRIMARY_KEYS;
    }

    public int getFromTimestampColumn() {
        return -1;
    }

    public int getToTimestampColumn() {
        return -1;
    }

    /**
     * -1 means the table has no revision or validity columns, so rows are not versioned.
     */
    protected int getRevisionColumn() {
        return -1;
    }

    protected int[] getSecondaryKeyColumns() {
        return null;
    }
}
