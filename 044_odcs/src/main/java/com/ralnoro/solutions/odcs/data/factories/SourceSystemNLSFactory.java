package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.SourceSystemNLS;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;

/**
 * The SourceSystemNLSFactory class is the access method for a SourceSystemNLS
 * data items, and is responsible for the persistent save and retrieval
 * of those data items.
 *
 */
public final class SourceSystemNLSFactory extends BaseFactory {

    /**
     * Static array of column names.
     */
    private static final String[] COLUMNS = {
	"SOURCE_SYSTEM_RK",
	"LOCALE_RK",
	"REVISION",
	"SOURCE_SYSTEM_NAME",
	"SOURCE_SYSTEM_DESCR",
	"VALID_FROM_DTTM",
	"VALID_TO_DTTM"
    };

    /**
     * Static array of column types.
     */
    private static final int[] TYPES = {
	Types.INTEGER,
	Types.INTEGER,
	Types.INTEGER,
	Types.VARCHAR,
	Types.VARCHAR,
        Types.TIMESTAMP,
        Types.TIMESTAMP
    };

    /**
     * Column index constants.
     */
    private static final int SOURCE_SYSTEM_RK = 0;    // The record key of the source system
    /**
     * Source system and locale together identify the localized row; with REVISION they make up the
     * three leading key columns.
     */
    private static final int LOCALE_RK = 1;           // The locale record key
    private static final int REVISION = 2;            // The revision number of the database row
    private static final int SOURCE_SYSTEM_NAME = 3;  // The localized name of the source system
    private static final int SOURCE_SYSTEM_DESCR = 4; // The localized description of the source system
    private static final int VALID_FROM_DTTM = 5;     // The date/time when the row becomes valid
    private static final int VALID_TO_DTTM = 6;       // The date/time when the row is no longer valid
    /**
     * Covers SOURCE_SYSTEM_RK, LOCALE_RK and REVISION, which therefore must stay the first three
     * columns.
     */
    private static final int NUM_PRIMARY_KEYS = 3;    // The number of primary key columns

    /**
     * Constructor - SourceSystemNLSFactory
     */
    public SourceSystemNLSFactory(DataCacheInterface cache, String database,
				String tableName) {
	super(cache, database, tableName);
    }

    /**
     * findCurrent - Method to retrieve a SourceSystemNLS record by source system and locale record keys.
     */
    public SourceSystemNLS findCurrent(int id1, int id2, Timestamp timestamp) throws SQLException {
	// Search for the localized source system
	List items = findCurrent(new String[] {COLUMNS[SOURCE_SYSTEM_RK], COLUMNS[LOCALE_RK]},
				new Object[] {new Integer(id1), new Integer(id2)},
				timestamp);

	// If the localized source system was found
	SourceSystemNLS item = null;
	// Returns null when no localized row is current at the timestamp; if several match, only the
	// first is used.
	if(items.size() > 0) {
	    // Retrieve the first one found
	    item = (SourceSystemNLS)items.get(0);
	}
	return item;
    } 
    
    /**
     * Typed wrapper over the inherited update for SourceSystemNLS beans.
     */
    public int update(SourceSystemNLS localizedName) throws SQLException{
    	return super.update(localizedName);
        }
    
    /**
     * The timestamp is handed unchanged to the inherited update.
     */
    public int update(SourceSystemNLS localizedName, Timestamp vft) throws SQLException{
    	return super.update(localizedName, vft);
    }
    
    /**
     * load - Method to load a SourceSystemNLS object from a database row.
     */
    protected Object load(Object[] row) {
	// Create the bean object
	SourceSystemNLS item = new SourceSystemNLS(
				getIntValue(row, SOURCE_SYSTEM_RK),
				getIntValue(row, LOCALE_RK),
				(Timestamp)row[VALID_FROM_DTTM]);
	// Keys and from timestamp go through the constructor; the other fields are copied from the row
	// by index.
	item.setRevision(getIntValue(row, REVISION));
	item.setName((String)row[SOURCE_SYSTEM_NAME]);
	item.setDescription((String)row[SOURCE_SYSTEM_DESCR]);
	item.setToTimestamp((Timestamp)row[VALID_TO_DTTM]);
	return item;
    }

    /**
     * unload - Method to unload a SourceSystemNLS object into a database row.
     */
    protected Object[] unload(Object obj) {
	// Create the database row
	SourceSystemNLS item = (SourceSystemNLS)obj;
	// The array length follows COLUMNS, so adding a column means adding its index constant and an
	// assignment here.
	Object[] row = new Object[COLUMNS.length];
	row[SOURCE_SYSTEM_RK] = new Integer(item.getSourceSystemRecordKey());
	row[LOCALE_RK] = new Integer(item.getLocaleRecordKey());
	row[REVISION] = new Integer(item.getRevision());
	row[VALID_FROM_DTTM] = item.getFromTimestamp();
	row[SOURCE_SYSTEM_NAME] = item.getName();
	row[SOURCE_SYSTEM_DESCR] = item.getDescription();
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
     */
    protected int getRevisionColumn() {
	return REVISION;
    }  
    
    protected int[] getSecondaryKeyColumns() {
    	return null;
    }

}
