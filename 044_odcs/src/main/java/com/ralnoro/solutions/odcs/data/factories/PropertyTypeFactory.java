package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.PropertyType;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;

/**
 * The PropertyTypeFactory class is the access method for PropertyType 
 * data items, and is responsible for the persistent save and retrieval
 * of those data items.
 *
 */
public final class PropertyTypeFactory extends BaseFactory {

    /**
     * Static array of column names.
     */
    private static final String[] COLUMNS = {
	"PROPERTY_TYPE_RK",
	"REVISION",
	"PROPERTY_TYPE_CD",
	"PROPERTY_TYPE_NAME",
	"PROPERTY_TYPE_DESCR",
	"VALID_FROM_DTTM",
	"VALID_TO_DTTM",
	"SOURCE_SYSTEM_RK"
    };

    /**
     * Static array of column types.
     */
    private static final int[] TYPES = {
	Types.INTEGER,
	Types.INTEGER,
	Types.VARCHAR,
	Types.VARCHAR,
	Types.VARCHAR,
        Types.TIMESTAMP,
        Types.TIMESTAMP,
	Types.INTEGER
    };

    /**
     * Column index constants.
     */
    private static final int PROPERTY_TYPE_RK = 0;      // The recordkey of the database row
    /**
     * The index constants must match the positions in COLUMNS and TYPES; load and unload index
     * rows by them, so reordering one without the others misreads columns.
     */
    private static final int REVISION = 1;              // The revision number of the database row
    private static final int PROPERTY_TYPE_CD = 2;      // The code of the propertytype
    private static final int PROPERTY_TYPE_NAME = 3;    // The name of the propertytype
    private static final int PROPERTY_TYPE_DESCR = 4;   // The description of the propertytype
    private static final int VALID_FROM_DTTM = 5;       // The date/time when the propertytype becomes valid
    private static final int VALID_TO_DTTM = 6;         // The date/time when the propertytype is no longer valid
    private static final int SOURCE_SYSTEM_RK = 7;      // The sourced system related to the propertytype
    /**
     * The first two columns, record key and revision, form the primary key, which is why they lead
     * COLUMNS.
     */
    private static final int NUM_PRIMARY_KEYS = 2;      // The number of primary key columns

    /**
     * Constructor - PropertyTypeFactory
     */
    public PropertyTypeFactory(DataCacheInterface cache, String database,
				String tableName) {
	super(cache, database, tableName);
    }

    /**
     * findCurrentByRecordKey - Method to retrieve a propertytype's record by the record key.
     */
    public PropertyType findCurrentByRecordKey(int recordKey, Timestamp timestamp) throws SQLException {
	// Search for the propertytype
	List items = findCurrent(new String[] {COLUMNS[PROPERTY_TYPE_RK]},
				new Object[] {new Integer(recordKey)},
				timestamp);

	// If the propertytype was found
	PropertyType item = null;
	// More than one current row for a key yields only the first one found; an empty result returns
	// null rather than throwing.
	if(items.size() > 0) {
	    // Retrieve the first propertytype found
	    item = (PropertyType)items.get(0);
	}
	return item;
    }

    /**
     * Looks up the current propertytype by its code as of the given timestamp; returns null when
     * none is found, and the first match when several are.
     */
    public PropertyType findCurrentByCode(String code, Timestamp timestamp) throws SQLException {
	// Search for the propertytype
	List items = findCurrent(new String[] {COLUMNS[PROPERTY_TYPE_CD]},
				new Object[] {code},
				timestamp);

	// If the propertytype was found
	PropertyType item = null;
	if(items.size() > 0) {
	    // Retrieve the first propertytype found
	    item = (PropertyType)items.get(0);
	}
	return item;
    }
    
    /**
     * Narrows the inherited update to PropertyType beans, so callers cannot pass another bean type
     * by mistake.
     */
    public int update(PropertyType propertyType) throws SQLException{
    	return super.update(propertyType);
    }

    /**
     * The second argument is passed through unchanged to the inherited update as a valid-from
     * timestamp.
     */
    public int update(PropertyType propertyType, Timestamp vft) throws SQLException{
    	return super.update(propertyType, vft);
    }
    
    /**
     * load - Method to load a propertytype object from a database row.
     */
    protected Object load(Object[] row) {
	// Create the bean object
	PropertyType item = new PropertyType(getIntValue(row, PROPERTY_TYPE_RK),
					(Timestamp)row[VALID_FROM_DTTM]);
	// The record key and from timestamp are set by the constructor; the remaining fields come from
	// the row by index.
	item.setRevision(getIntValue(row, REVISION));
	item.setCode((String)row[PROPERTY_TYPE_CD]);
	item.setName((String)row[PROPERTY_TYPE_NAME]);
	item.setDescription((String)row[PROPERTY_TYPE_DESCR]);
	item.setSourceSystemRecordKey(getIntValue(row, SOURCE_SYSTEM_RK));
	item.setToTimestamp((Timestamp)row[VALID_TO_DTTM]);
	return item;
    }

    /**
     * unload - Method to unload a propertytype object into a database row.
     */
    protected Object[] unload(Object obj) {
	// Create the database row
	PropertyType item = (PropertyType)obj;
	// The row is sized from COLUMNS so every index constant fits; any slot not assigned below
	// would stay null.
	Object[] row = new Object[COLUMNS.length];
	row[PROPERTY_TYPE_RK] = new Integer(item.getRecordKey());
	row[REVISION] = new Integer(item.getRevision());
	row[VALID_FROM_DTTM] = item.getFromTimestamp();
	row[PROPERTY_TYPE_CD] = item.getCode();
	row[PROPERTY_TYPE_NAME] = item.getName();
	row[PROPERTY_TYPE_DESCR] = item.getDescription();
	row[SOURCE_SYSTEM_RK] = new Integer(item.getSourceSystemRecordKey());
	row[VALID_TO_DTTM] = item.getToTimestamp();  
	return row;
    }

    /**
     * getColumnNames - Method to get the static array of database column names.
     */
    public String[] getColumnNames() {
	return COLUMNS;
    }

    /**
     * getColumnTypes - Method to get the static array of database column types.
     */
    public int[] getColumnTypes() {
	return TYPES;
    }

    /**
     * getPrimaryKeyColumnCount - Method to get the number of primary key columns.
     */
    public int getPrimaryKeyColumnCount() {
	return NUM_PRIMARY_KEYS;
    }
    
    /**
     * getFromTimestampColumn - Method to get the index of the From Timestamp column.
     */
    public int getFromTimestampColumn() {
        return VALID_FROM_DTTM; 
    }

    /**
     * getToTimestampColumn - Method to get the index of the To Timestamp column.
     */
    public int getToTimestampColumn() { 
        return VALID_TO_DTTM;
    }    
    /**
     * getRevisionColumn - Method to get the index of the Revision column.
     **/
    protected int getRevisionColumn() {
	return REVISION;
    }
    
    protected int[] getSecondaryKeyColumns() {
    	return null;
    }


}
