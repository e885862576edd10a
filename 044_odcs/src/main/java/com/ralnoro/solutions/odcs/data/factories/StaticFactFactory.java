/*
 * Maps rows of a fact table to StaticFact beans and back. Each row has five fixed columns followed
 * by one INTEGER member column for each configured fact column name. All facts of a fact set are
 * read in one query and held in a static Cache keyed by factSetID, which every instance shares. A
 * registered data cache listener on the table evicts that entry when the table changes. findFacts
 * filters the cached set in memory, reads skip the cache while the table holds uncommitted data,
 * and cache statistics are published under the name "Fact".
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.solutions.odcs.data.beans.StaticFact;
import com.ralnoro.solutions.odcs.metadata.CacheStatistics;
import com.ralnoro.solutions.odcs.metadata.CacheStatisticsProvider;
import com.ralnoro.solutions.odcs.metadata.CacheStatisticsRequestor;
import com.ralnoro.solutions.odcs.util.Cache;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class StaticFactFactory extends BaseFactory implements DataCacheListener {
  
    /**
     * Fixed leading columns; the fact member columns follow them in allColumnNames.
     */
    private static final String [] FIXED_COLUMNS = new String [] {
        "ID",
        "MEASURE",
        "OBJECT_TYPE_ID",
        "OBJECT_ID",
        "SOURCE_SYSTEM_RK"
    };

    private static final int[] FIXED_COLUMN_TYPES = new int[] {    
    	Types.INTEGER, // FACT_RK
    	Types.DOUBLE,  // VALUE
    	Types.INTEGER, // OBJECT_TYPE_ID
        Types.INTEGER, // OBJECT_ID
        Types.INTEGER  // SOURCE_SYSTEM_RK
    };

    /**
     * 0-based positions of the fixed columns, used for both unload arrays and ResultSet reads
     * (after adding 1).
     */
    private static final int FACT_RK = 0;
    private static final int VALUE = 1;
    private static final int OBJECT_TYPE_ID = 2;
    private static final int OBJECT_ID = 3;
    private static final int SOURCE_SYSTEM_RK = 4;

    private static final int NUM_PRIMARY_KEYS = 1;

    /**
     * Static, so one cache is shared by all instances and each fact set is stored under its own
     * factSetID key.
     */
    private static final Cache cache = new Cache(32, 0.75f, 8, 128);

    /**
     * Boxed so it can be used directly as the cache key.
     */
    private final Integer factSetID;
    private final String [] factColumnNames;

    /**
     * The fixed columns followed by the fact columns, with their JDBC types, both built in the
     * constructor.
     */
    private final String [] allColumnNames;
    private final int [] allColumnTypes;

    static {
        // Registers this class's cache with the statistics requestor once, when the class loads.
        CacheStatisticsRequestor.getInstance().addProvider(new CacheStatisticsProvider() {
            public CacheStatistics[] getCacheStatistics() {
                return cache.getCacheStatistics("Fact");                
            }
        });
    }

    /**
     * When the table holds uncommitted data, the cache is bypassed so that the caller sees its own
     * changes. Otherwise the code does a lock-free cache read, then rechecks under this instance's
     * lock before loading everything with find(null, null) and storing it. The returned collection
     * is the cached instance itself.
     */
    private Collection getFacts() throws SQLException {
        if (tableContainsUncommittedData()) {
            DataAccessStats.getInstance().incrementCacheBypass(this);
            return find(null, null);
        }
        DataAccessStats.getInstance().incrementCacheRead(this);
        Collection facts = (Collection) cache.get(factSetID);
        if (facts == null) {
            synchronized(this) {
                facts = (Collection) cache.get(factSetID);
                if (facts == null) {
                    facts = find(null, null);
                    cache.put(factSetID, facts);
                }
            }
        }
        return facts;
    }
    
    protected int getKeyIdColumnIndex() { return FACT_RK; }    
    
    protected void setKeyId(Object toBeLoaded, Integer id) {
        ((StaticFact) toBeLoaded).setFactRecordKey(id);
    }
    
    /**
     * Integer.MIN_VALUE in any argument acts as a wildcard. For example, (3, MIN_VALUE, MIN_VALUE)
     * returns the facts whose objectTypeID is 3, for any object and source system. When all three
     * arguments are wildcards, the shared cached collection is returned, not a copy.
     */
    public Collection findFacts(int objectTypeID, int objectID, int sourceSystemRecordKey) throws SQLException {
        Collection allFacts = getFacts();

        if (objectTypeID == Integer.MIN_VALUE
                && objectID == Integer.MIN_VALUE
                && sourceSystemRecordKey == Integer.MIN_VALUE) {
            return allFacts;
        }

        // A fresh list holds the matches, so the cached collection is never modified here.
        Collection qualifiedFacts = new ArrayList();

        if (allFacts != null) {
            for (Iterator iter = allFacts.iterator(); iter.hasNext(); ) {
                StaticFact fact = (StaticFact) iter.next();
                if ((objectTypeID == Integer.MIN_VALUE || objectTypeID == fact.getObjectTypeID())
                        && (objectID == Integer.MIN_VALUE || objectID == fact.getObjectID())
                        && (sourceSystemRecordKey == Integer.MIN_VALUE || sourceSystemRecordKey == fact.getSourceSystemRecordKey())) {
                    qualifiedFacts.add(fact);
                }
            }
        }

        return qualifiedFacts;
    }   
    
    
    /**
     * Delete the facts matching the given object type, object and source system.
     * Arguments that are null or Integer.MIN_VALUE are not used as criteria.
     * @return number of deleted StaticFact objects.
     */
    public int delete(Integer objectType, Integer objectId, SourceSystemID sourceSystemRecordKey, DeleteOptions options) throws SQLException {
     
        // The two lists grow together, so each column name stays at the same position as its
        // value.
        ArrayList cols = new ArrayList();
        ArrayList vals = new ArrayList();
        
        if(objectType != null && objectType.intValue() != Integer.MIN_VALUE){
            vals.add(objectType);
            cols.add(FIXED_COLUMNS[OBJECT_TYPE_ID]);
        }
        if(objectId != null && objectId.intValue() != Integer.MIN_VALUE){
            vals.add(objectId);            
            cols.add(FIXED_COLUMNS[OBJECT_ID]);            
        }
        if(sourceSystemRecordKey != null && sourceSystemRecordKey.intValue() != Integer.MIN_VALUE){
            vals.add(sourceSystemRecordKey.toInteger());            
            cols.add(FIXED_COLUMNS[SOURCE_SYSTEM_RK]);            
        }
            
        // When every argument is null or MIN_VALUE, both arrays are empty.
        Object[] values = vals.toArray();
        String[] columns = (String[]) cols.toArray(new String[0]);
        return bulkDelete(columns, values, null, options);        
    }
    

    /**
     * Returns 0 when this fact set has not been loaded yet or was evicted.
     */
    public synchronized int getCachedFactSize() {
        Collection facts = (Collection) cache.get(factSetID);
        return facts==null ? 0 : facts.size();
    }

    /**
     * Constructor.
     */
    public StaticFactFactory(DataCacheInterface dataCache, String schemaName, int factSetID, String tableName, String [] factColumnNames) {
        // For example, two fact column names give seven columns: ID, MEASURE, OBJECT_TYPE_ID,
        // OBJECT_ID and SOURCE_SYSTEM_RK, then the two fact columns, all of the added ones typed
        // INTEGER.
        super(dataCache, schemaName, tableName);

        this.factSetID = new Integer(factSetID);
        this.factColumnNames = factColumnNames;
        
        // init allColumnNames
        allColumnNames = new String[FIXED_COLUMNS.length + factColumnNames.length];

        int i=0;
        for (int j=0; j < FIXED_COLUMNS.length; j++) {
            allColumnNames[i++] = FIXED_COLUMNS[j];
        }
        for (int j=0; j < factColumnNames.length; j++) {
            allColumnNames[i++] = factColumnNames[j];
        }

        // init allColumnTypes
        allColumnTypes = new int[allColumnNames.length];

        i=0;
        for (int j=0; j < FIXED_COLUMN_TYPES.length; j++) {
            allColumnTypes[i++] = FIXED_COLUMN_TYPES[j];
        }
        for (int j=0; j < factColumnNames.length; j++) {
            allColumnTypes[i++] = Types.INTEGER;
        }


        // A listener is attached only when a data cache exists; without one, cached facts are
        // never evicted on table changes.
        if (dataCache != null) {
            dataCache.addDataCacheListener(this, getFullTableName());
        }
    }

    /**
     * Drops this fact set from the shared cache and detaches the listener; it relies on
     * getDataCache() returning a cache.
     */
    public void destroy() {
        cache.remove(factSetID);
        getDataCache().removeDataCacheListener(this);
    }

    public StaticFact findByPrimaryKey(int rk) throws SQLException {
        List list = find(new Object[] { new Integer(rk) });
        StaticFact fact = null;
        if (list.size() > 0) {
            fact = (StaticFact) list.get(0);
        }
        return fact;
    }

    /**
     * Rows are read only through the ResultSet overload below, so this variant always throws.
     */
    protected Object load(Object[] result) {
        throw new UnsupportedOperationException("Incorrect StaticFactFactory load method");
    }

    /**
     * JDBC columns are 1-based, so each fixed index is read at index + 1, and fact member i is
     * read at column 6 + i. For example, the first member comes from column 6.
     */
    protected Object load(ResultSet result, int[] indexes) throws SQLException {
        
        int[] members = new int[factColumnNames.length];
        for(int i = 0; i < members.length; i++){
         members[i] = result.getInt(FIXED_COLUMNS.length + i + 1);
        }
        StaticFact so = new StaticFact(result.getInt(1),factSetID.intValue(),                             
                members,
                result.getDouble(VALUE+1),
                result.getInt(OBJECT_TYPE_ID+1),
                result.getInt(OBJECT_ID+1),
                result.getInt(SOURCE_SYSTEM_RK+1));
        
        return so;
    }
        
    /**
     * Prepare the StaticFact object for storage in the database.
     * @param so StaticFact object
     * @return array of database ready objects.
     */
    protected Object[] unload(Object so) {
        // Inverse of load; the fact members fill the slots after the five fixed columns.
        StaticFact sf = (StaticFact) so;
        
        Object[] result = new Object[allColumnNames.length];
        result[FACT_RK] = new Integer(sf.getFactRecordKey());
        result[VALUE] = new Double(sf.getMeasure());            
        result[OBJECT_TYPE_ID] = new Integer(sf.getObjectTypeID());
        result[OBJECT_ID] = new Integer(sf.getObjectID());
        result[SOURCE_SYSTEM_RK] = new Integer(sf.getSourceSystemRecordKey());


        // The members array must not be longer than factColumnNames, or the writes overrun the
        // result array.
        int[] factMembers = sf.getMembers();
        for (int i = 0; i < factMembers.length; i++) {
            result[FIXED_COLUMNS.length + i] = new Integer(factMembers[i]);
        }
        return result;
    }
   
    /**
     * Any change to the table evicts only this fact set, and the next getFacts call reloads it.
     */
    public void dataCacheModified(DataCacheModificationEvent evt) {
        cache.remove(factSetID);
        DataAccessStats.getInstance().incrementCacheClear(this);
    }

    /**
     * Returns the combined column list, falling back to the five fixed columns when that list is
     * null.
     */
    public String[] getColumnNames() {
        String[] columnNames = allColumnNames;
        if (columnNames == null) {
            columnNames = FIXED_COLUMNS;
        }
        return columnNames;
    }

    public int[] getColumnTypes() {
        return allColumnTypes;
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

    protected int getRevisionColumn() {
        return -1;
    }

    protected int[] getSecondaryKeyColumns() {
        return null;
    }
   
}
