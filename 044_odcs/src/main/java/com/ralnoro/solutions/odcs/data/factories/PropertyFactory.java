/*
 * Maps rows of a four-column property table to Property beans and back. Properties carry no
 * validity columns, so every loaded bean spans BaseFactory.PAST to BaseFactory.FUTURE. Both
 * timestamp getters return -1, which reports that these columns are absent.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.Property;

import java.sql.Types;

/**
 * Factory for converting a result set into a Property object.
 */
public final class PropertyFactory extends BaseFactory {

    /**
     * Column names in table order, with 1-based positions in the trailing comments.
     */
    private static final String [] COLUMNS = new String [] {
        "PROPERTY_RK"     , // 1
        "REVISION"        , // 2
        "PROPERTY_CD"      , // 3
        "PROPERTY_TYPE_RK"  // 4
    };    
    
    /**
     * JDBC types, kept in the same order as COLUMNS.
     */
    private static final int[] TYPES = new int[] {    
    	Types.INTEGER,  // PROPERTY_RK
    	Types.INTEGER,  // REVISION
        Types.VARCHAR,   // PROPERTY_CD
        Types.INTEGER   // PROPERTY_TYPE_RK
    };

    /**
     * PROPERTY_RK and PROPERTY_CD are public, so other classes can refer to these column
     * positions.
     */
    public static final int PROPERTY_RK = 0;
    private static final int REVISION = 1;    
    public  static final int PROPERTY_CD = 2;
    private static final int PROPERTY_TYPE_RK = 3;
    
    /**
     * Count of key columns reported to BaseFactory.
     */
    private static final int NUM_PRIMARY_KEYS = 2;

    public PropertyFactory(DataCacheInterface dataCache, String schemaName, String tableName) {
        super(dataCache, schemaName, tableName);
    }

    /**
     * The key id column is PROPERTY_RK, and setKeyId below stores the id assigned for it in the
     * bean.
     */
    protected String getKeyIdColumnName() {
        return COLUMNS[PROPERTY_RK];
    }

    protected int getKeyIdColumnIndex() { return PROPERTY_RK; }
    
    protected void setKeyId(Object toBeLoaded, Integer id) {
        ((Property) toBeLoaded).setRecordKey(id);
    }
    
    /**
     * Converts a row of column values into a Property object.
     * @param result row of column values
     * @return Property object
     */
    protected Object load(Object[] result) {
        // The table has no from-timestamp column, so PAST is used as the start of validity.
        Property so = new Property(getIntValue(result,PROPERTY_RK),BaseFactory.PAST);
        so.setRevision(getIntValue(result,REVISION));
        so.setCode((String)result[PROPERTY_CD]);
        so.setPropertyTypeRecordKey(getIntValue(result,PROPERTY_TYPE_RK));
        // Setting FUTURE as the end of validity keeps every loaded property open-ended.
        so.setToTimestamp(BaseFactory.FUTURE);
        return so;
    }

    /**
     * Prepare the Property object for storage in the database.
     * @param so Property object
     * @return array of database ready objects.
     */
    protected Object[] unload(Object so) {
        Property prop = (Property) so;
        Object[] result = new Object[COLUMNS.length];
        result[PROPERTY_RK] = new Integer(prop.getRecordKey());
        result[REVISION] = new Integer(prop.getRevision());        
        result[PROPERTY_CD] = prop.getCode();
        result[PROPERTY_TYPE_RK] = new Integer(prop.getPropertyTypeRecordKey());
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

    /**
     * A return of -1 signals that the table has no validity timestamp columns.
     */
    public int getFromTimestampColumn() {
        return -1;
    }

    public int getToTimestampColumn() {
        return -1;
    }

    protected int getRevisionColumn() {
        return REVISION;
    }

    protected int[] getSecondaryKeyColumns() {
        return null;
    }

}
