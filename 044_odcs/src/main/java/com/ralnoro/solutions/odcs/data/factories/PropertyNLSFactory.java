package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.beans.PropertyNLS;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Factory for converting a result set into a <CODE>PropertyNLS</CODE> object.
 */
public final class PropertyNLSFactory extends NLSFactory {

    /**
     * Column order defines the row layout; the index constants and TYPES must follow it.
     */
    private static final String [] COLUMNS = new String [] {
        "PROPERTY_RK"     , // 1
        "LOCALE_RK"       , // 2
        "REVISION"        , // 3
        "PROPERTY_NAME"   , // 4
        "PROPERTY_DESCR"  , // 5
        "VALID_FROM_DTTM" , // 6
        "VALID_TO_DTTM"     // 7
    };
    
    private static final int[] TYPES = new int[] {    
    	Types.INTEGER,     // PROPERTY_RK
    	Types.INTEGER,     // LOCALE_RK
    	Types.INTEGER,     // REVISION
    	Types.VARCHAR,     // PROPERTY_NAME
    	Types.VARCHAR,     // PROPERTY_DESCR
    	Types.TIMESTAMP,   // VALID_FROM_DTTM  
    	Types.TIMESTAMP    // VALID_TO_DTTM
    };

    private static final int PROPERTY_RK = 0;
    private static final int LOCALE_RK = 1;
    private static final int REVISION = 2;  
    private static final int PROPERTY_NAME = 3;
    private static final int PROPERTY_DESCR = 4;
    private static final int VALID_FROM_DTTM = 5;
    private static final int VALID_TO_DTTM = 6;

    /**
     * The key is property, locale and revision, so a property has one name and description per
     * locale and revision.
     */
    private static final int NUM_PRIMARY_KEYS = 3;    

    /**
     * Constructor.
     */
    public PropertyNLSFactory(DataCacheInterface dataCache, String schemaName, String tableName) {
        super(dataCache,schemaName,tableName);
    }


    /**
     * Delete all <CODE>PropertyNLS</CODE> objects of a property.
     * @param propertyRecordKey id of the property
     * @param options delete options
     * @return number of deleted PropertyNLS objects
     */
    public int delete(PropertyID propertyRecordKey, DeleteOptions options) throws SQLException {
        // Deletes every locale's row for the property in one statement; the only filter is
        // PROPERTY_RK.
        return bulkDelete(new String[] { COLUMNS[PROPERTY_RK] }, new Object[] { propertyRecordKey.toInteger() }, null, options);
    }
    
    
    /**
     * Converts a row of column values into a PropertyNLS object.
     * @param result row of column values
     * @return PropertyNLS object
     */
    protected Object load(Object[] result) {
        // The from-timestamp goes to the constructor, while the to-timestamp is set separately
        // below.
        PropertyNLS so = new PropertyNLS(getIntValue(result,PROPERTY_RK),
                getIntValue(result,LOCALE_RK),
                (Timestamp) result[VALID_FROM_DTTM]);        
        so.setRevision(getIntValue(result,REVISION));   
        so.setName((String)result[PROPERTY_NAME]);
        so.setDescription((String)result[PROPERTY_DESCR]);
        so.setToTimestamp((Timestamp) result[VALID_TO_DTTM]);
        return so;
    }

    /**
     * Prepare the PropertyNLS object for storage in the database.
     * @param so PropertyNLS object
     * @return array of database ready objects.
     */
    protected Object[] unload(Object so) {
        PropertyNLS prop = (PropertyNLS) so;
        Object[] result = new Object[COLUMNS.length];
        result[PROPERTY_RK] = new Integer(prop.getPropertyRecordKey());
        result[LOCALE_RK] = new Integer(prop.getLocaleRecordKey());
        result[REVISION] = new Integer(prop.getRevision());  
        
        // Assignment order does not matter because each value goes to its own column index.
        result[VALID_FROM_DTTM] = prop.getFromTimestamp();
        result[PROPERTY_NAME] = prop.getName();
        result[PROPERTY_DESCR] = prop.getDescription();        
        result[VALID_TO_DTTM] = prop.getToTimestamp();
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
        return VALID_FROM_DTTM;
    }


    public int getToTimestampColumn() {
        return VALID_TO_DTTM;
    }


    protected int getRevisionColumn() {
        return REVISION;
    }


    protected int[] getSecondaryKeyColumns() {
        return null;
    }
}
