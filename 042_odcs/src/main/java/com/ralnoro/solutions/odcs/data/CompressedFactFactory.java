/*
 * Builds, caches and persists a compressed in-memory list of each fact set's rows from SAS_FACT,
 * and keeps three version counters per set (mapping, immutable, mutable). On a cache miss, the
 * inner cache's load reads the serialized copy first and falls back to a streaming database query;
 * dataChanged reacts to fact and dimension-type events by invalidating entries or, for inserts,
 * adding facts to the cached list in place and firing a FactUpdateEvent. get hands out a
 * quickClone of the cached list, taken while holding the list's lock. getFactsWithObjectIds runs
 * filtered queries that also read object type and id, consulting factsWithIdsCache for large sets.
 * The query classes parse the comma-separated member id column into an int array for each row and
 * feed it to an initializer.
 */
package com.ralnoro.solutions.odcs.data;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;
import EDU.oswego.cs.dl.util.concurrent.Mutex;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.cache.MultiFactoryEntityCache;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.odcs.fact.CompressedFact;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.fact.CompressedIdxs;
import com.ralnoro.solutions.odcs.fact.CompressedList;
import com.ralnoro.solutions.odcs.fact.CompressedListInitializer;
import com.ralnoro.solutions.odcs.fact.CompressedListWithIds;
import com.ralnoro.solutions.odcs.fact.FactUpdateEvent;
import com.ralnoro.solutions.odcs.util.IOUtil;
import com.ralnoro.solutions.util.ArrayUtil;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

public final class CompressedFactFactory extends EntityFactory 
{
    /**
     * Also used by the anonymous cache subclass, which refers to it as
     * CompressedFactFactory.logger.
     */
    static final Logger logger = Logger.getLogger(CompressedFactFactory.class);
    
    /**
     * Handed to the base constructor; the order matches the 1-based column constants below and the
     * SELECT lists.
     */
    private static final String[] COLUMNS = { 
        "CONCAT_MEMBER_IDS",
        "FACT_VALUE",
        "OBJECT_TYPE_ID",
        "OBJECT_ID"
    };
    /**
     * JDBC column indexes in SELECT order; ALL_SQL returns only the first two columns, so
     * OBJECT_TYPE_ID and OBJECT_ID are read only with the four-column queries.
     */
    private static final int CONCAT_MEMBER_IDS = 1;
    private static final int VALUE = 2;
    private static final int OBJECT_TYPE_ID = 3;
    private static final int OBJECT_ID = 4;
    
    /**
     * Slots in the long[3] returned by getLatestVersions and in the versions stored on each
     * CompressedFactList.
     */
    private static final int MAPPING_VER_IDX = 0;
    private static final int IMMUTABLE_VER_IDX = 1;
    private static final int MUTABLE_VER_IDX = 2;

    /**
     * One bind value, the fact set id, used by dbload and by the uncached branch of get.
     */
    protected static final String ALL_SQL = "SELECT CONCAT_MEMBER_IDS, FACT_VALUE FROM SAS_FACT WHERE FACT_SET_ID = ?";

    /**
     * Bound in the order fact set id, object type id, object id, matching the Object[] built in
     * getFactsWithObjectIds.
     */
    protected static final String FACT_WITH_IDS_SQL = "SELECT CONCAT_MEMBER_IDS, FACT_VALUE, OBJECT_TYPE_ID, OBJECT_ID FROM SAS_FACT " +
                                                    "WHERE FACT_SET_ID = ? AND OBJECT_TYPE_ID = ? AND OBJECT_ID = ?";
    
    
    /**
     * Used when the object type id is Integer.MIN_VALUE, which acts as "any type".
     */
    protected static final String FACT_WITH_OBJ_SQL = "SELECT CONCAT_MEMBER_IDS, FACT_VALUE, OBJECT_TYPE_ID, OBJECT_ID FROM SAS_FACT " +
                                                     "WHERE FACT_SET_ID = ? AND OBJECT_ID = ?";

    /**
     * Used when the object id is Integer.MIN_VALUE, which acts as "any object".
     */
    protected static final String FACT_WITH_OBJTYPE_SQL = "SELECT CONCAT_MEMBER_IDS, FACT_VALUE, OBJECT_TYPE_ID, OBJECT_ID FROM SAS_FACT " +
                                                          "WHERE FACT_SET_ID = ? AND OBJECT_TYPE_ID = ?";
    
    /**
     * Used when both the type and the object id are Integer.MIN_VALUE.
     */
    protected static final String ALL_FACT_WITH_IDS_SQL = "SELECT CONCAT_MEMBER_IDS, FACT_VALUE, OBJECT_TYPE_ID, OBJECT_ID FROM SAS_FACT "  +
                                                          "WHERE FACT_SET_ID = ?";

    /**
     * Static initializers run in textual order, so this instance is constructed before
     * factsWithIdsCache, DIR and the directory clean-up block below.
     */
    private static final CompressedFactFactory singleton = new CompressedFactFactory();
    
    /**
     * Instance fields initialize in textual order, so this array is filled before the cache field
     * below receives it.
     */
    private final EventFactory[] factories = { 
        FactFactory.getInstance(),
        FactSetDimTypeFactory.getInstance()
    };
    
    /**
     * Lets only one thread at a time load a filtered list for a fact set above the size threshold;
     * acquire can throw InterruptedException, which getFactsWithObjectIds wraps.
     */
    final Mutex loadLargeFactsWithIdsMutex = new Mutex();
    
    /**
     * Two-level map: FactSetID to a Map from query key string to CompressedList, so a whole fact
     * set's entries can be dropped in one remove.
     */
    public static final Map factsWithIdsCache = new ConcurrentReaderHashMap();
    
    public static final File DIR = new File(ODCSConfig.DATA_DIR, "factsWithIds");

    public static final String LEN = "len";
    /**
     * Returns null when the fact set has no entry or the key is absent from it.
     */
    public static CompressedList getFactsWithIdsCache(FactSetID factSetId, String key) {
    	Map factSetIDMaps = (Map) factsWithIdsCache.get(factSetId);
    	if (factSetIDMaps != null) {
    		return (CompressedList) factSetIDMaps.get(key);
    	}
    	return null;
    }
    
    /**
     * Drops every filtered list for the set; called on every reload or change of that set.
     */
    public static void removeFactsWithIdsCache(FactSetID factSetId) {
    	factsWithIdsCache.remove(factSetId);
    }

    /**
     * Empties the filtered-list cache for all fact sets, as done when dataChanged cannot tell
     * which sets changed.
     */
    public static void factsWithIdsClear() {
    	factsWithIdsCache.clear();
    }

    static 
    {
    	// Creates the directory and deletes any files left in it, so each run starts with it
    	// empty.
    	IOUtil.mkdirs(DIR);
    	File[] files = DIR.listFiles();
    	// listFiles returns null when the path is not a directory or cannot be read, so the loop
    	// is skipped then.
    	if (files != null)
    	{
    		for (int i = 0; i < files.length; i++) 
    		{
				IOUtil.delete(files[i]);
			}
    	}
    }
	/**
	 * Anonymous subclass of the cache that supplies load and reacts to change events from the two
	 * factories above.
	 */
	private final MultiFactoryEntityCache cache = new MultiFactoryEntityCache("CompressedFact", factories, new HashMap(), 
            ODCSConfig.COMPRESSEDFACTLIST_CACHE_PINNED, ODCSConfig.COMPRESSEDFACTLIST_CACHE_MAX, true)
    {
    	// FactSetID to long[3] of the highest versions handed out so far; each array also serves
    	// as the lock for updating its own counters.
    	protected final HashMap latestVersions = new HashMap();
    	
        // Called by the cache on a miss; it serves the serialized copy when possible and keeps its
        // versions ahead of the latest counters.
        protected Object load(Object key)
        {
            FactSetID factSetId = (FactSetID) key;
            if (hasChangesPending(factSetId))
            {
                // If change events for this fact set are pending in the queue,
                // load directly from the DB, bypassing the potentially stale serialized data.
                return dbload(factSetId);
            }
            
            long start = System.currentTimeMillis();
            
            CompressedFactSerializer serializer = CompressedFactSerializer.getInstance();
            // Null when nothing has been serialized for this set, for example after invalidate
            // removed it.
            CompressedFactList list = serializer.get(factSetId);
            
            if (list == null)
            {
                // A fresh database load is written back at once so the next miss can deserialize
                // it.
                list = dbload(factSetId);
                
                serializer.put(factSetId, list);
            }
            else
            {
            	long fileImmutableVersion = list.getImmutableVersion();
            	long fileMutableVersion = list.getMutableVersion();
            	long fileMappingVersion = list.getMappingVersion();

            	// After a restart the counters start at 0/0/0, so a file saved at 3/3/3 passes
            	// this test and both the list and the counters become 4/4/4.
            	long[] cacheVersions = getLatestVersions(factSetId);
            	
            	if (cacheVersions[IMMUTABLE_VER_IDX] <= fileImmutableVersion || cacheVersions[MUTABLE_VER_IDX] <= fileMutableVersion || cacheVersions[MAPPING_VER_IDX] <= fileMappingVersion)
            	{
	            	// The test is repeated under the array's lock because another thread may have
	            	// raised the counters since the unlocked test.
	            	synchronized (cacheVersions) 
	            	{
		            	if (cacheVersions[IMMUTABLE_VER_IDX] <= fileImmutableVersion || cacheVersions[MUTABLE_VER_IDX] <= fileMutableVersion || cacheVersions[MAPPING_VER_IDX] <= fileMappingVersion)
		            	{
		            		// increment versions
		            		fileImmutableVersion++;
		            		fileMutableVersion++;
		            		fileMappingVersion++;
		            		cacheVersions[IMMUTABLE_VER_IDX] = fileImmutableVersion;
		            		cacheVersions[MUTABLE_VER_IDX] = fileMutableVersion;
		            		cacheVersions[MAPPING_VER_IDX] = fileMappingVersion;
		            	}
	            	}
            	}
            	// set the versions for this CFL
            	list.setMappingVersion(fileMappingVersion);
            	list.setImmutableVersion(fileImmutableVersion);
            	list.setMutableVersion(fileMutableVersion);
            	
                long total = System.currentTimeMillis() - start;
                
                if (CompressedFactFactory.logger.isDebugEnabled())
                {
                    CompressedFactFactory.logger.debug("Deserialized fact set in " + total + "ms: " + list.toStringDebug());
                }
                else if (CompressedFactFactory.logger.isInfoEnabled())
                {
                    CompressedFactFactory.logger.info("Deserialized fact set in " + total + "ms: " + list.toString());
                }
            }
            
            return list;
        }
        
        // Counts the facts first so the initializer can size its storage; the set's dimension type
        // ids fix how many member ids each row holds.
        private CompressedFactList dbload(FactSetID factSetId)
        {
            int factCount = FactFactory.getInstance().count(factSetId);
            
            int[] dimTypeIds = FactSetDimTypeFactory.getInstance().find(factSetId);
            
            // The number of dimensions is narrowed to short for CompressedIdxs.
            CompressedIdxs compressedIdxs = new CompressedIdxs((short) dimTypeIds.length);
            CompressedListInitializer initializer = 
                    CompressedFactList.getDefaultInitializer(dimTypeIds.length, factCount, compressedIdxs);

            // Streams every row of the set into the initializer, which holds the compressed result
            // afterwards.
            new CompressedListQuery(ALL_SQL, factSetId, initializer).execute();

            long immutableVersion, mutableVersion, mappingVersion;
            
            long[] versions = getLatestVersions(factSetId);
            
            // All three counters are raised under the lock and copied out, so this list gets
            // versions above any handed out earlier for the set.
            synchronized (versions) 
            {
            	versions[IMMUTABLE_VER_IDX]++;
            	versions[MUTABLE_VER_IDX]++;
            	versions[MAPPING_VER_IDX]++;
	            
            	immutableVersion = versions[IMMUTABLE_VER_IDX];
	            mutableVersion = versions[MUTABLE_VER_IDX];
	            mappingVersion = versions[MAPPING_VER_IDX];
            }
            
            CompressedFactList list = new CompressedFactList(factSetId.getId(), 
                                                             dimTypeIds, 
                                                             initializer.getCompressedList(),
                                                             compressedIdxs,
                                                             mappingVersion,
                                                             immutableVersion,
                                                             mutableVersion);
            
            if (CompressedFactFactory.logger.isDebugEnabled())
            {
                CompressedFactFactory.logger.debug("Loaded " + factCount + " facts (" + list.size() + " unique): " + list.toStringDebug());
            }
            else if (CompressedFactFactory.logger.isInfoEnabled())
            {
                CompressedFactFactory.logger.info("Loaded " + factCount + " facts (" + list.size() + " unique): " + list.toString());
            }
            // Filtered lists for the set are discarded whenever the full list is rebuilt from the
            // database.
            removeFactsWithIdsCache(factSetId);//remove if in load case
            return list;
        }
        
        // Creates zeroed counters on first use and keeps returning the same array, so callers can
        // synchronize on it.
        private long[] getLatestVersions(FactSetID factSetId)
        {
        	long[] versions = (long[]) latestVersions.get(factSetId);
        	
        	if (versions == null)
        	{
        		versions = new long[] {0, 0, 0};
        		
        		latestVersions.put(factSetId, versions);
        	}
        	
        	return versions;
        }
        
        // Dispatches on the first entity only: no entities or event type 4 clears everything; a
        // FactSetDimType or a FactSetID invalidates sets; anything else is treated as an array of
        // facts from one fact set.
        public void dataChanged(DBEvent e)
        {
            if (e.getEntities() == null || e.getEntities().size() == 0 || e.getType() == 4)
            {
                // unknown objects have changed, so just clear the cache to be safe
                clearCache();
                // Forwards the original event to this factory's own listeners after the caches are
                // emptied.
                CompressedFactFactory.this.fireEvents(Collections.singletonList(e));
                factsWithIdsClear();
                return;
            }
            
            Iterator iter = e.getEntities().iterator();
            // Safe because the entity collection has already been checked to be non-empty.
            Object firstObject = iter.next();
            
            if (firstObject instanceof FactSetDimType)
            {
                // Only the set of the first FactSetDimType is invalidated, and no event is fired
                // in this case.
                FactSetDimType fsDimType = (FactSetDimType) firstObject;
                invalidate(new FactSetID(fsDimType.getSetId()));
                removeFactsWithIdsCache(new FactSetID(fsDimType.getSetId()));
                return;
            }
            else if (firstObject instanceof FactSetID)
            {
                FactSetID factSetId = (FactSetID) firstObject;                

                // The first id was already taken from the iterator, so the loop handles the rest.
                invalidate(factSetId);
                removeFactsWithIdsCache(factSetId);
                while (iter.hasNext())
                {
                    factSetId = (FactSetID) iter.next();      

                    invalidate(factSetId);
                    removeFactsWithIdsCache(factSetId);
                }
                
                // One event is fired for the whole batch after every listed set has been
                // invalidated.
                CompressedFactFactory.this.fireEvents(Collections.singletonList(e));
                return;
            }

            // The assert runs only with assertions enabled; without it, a non-Fact entity makes
            // toArray throw ArrayStoreException.
            assert firstObject instanceof Fact;
            Fact[] facts = (Fact[]) e.getEntities().toArray(new Fact[e.getEntities().size()]);
            // Every fact in the event is assumed to belong to the first fact's set.
            FactSetID factSetId = new FactSetID(facts[0].factSetId);   
            
            // Filtered lists are dropped for every fact event type, before the type is checked.
            removeFactsWithIdsCache(factSetId);
            // Event types 2 and 3 discard the set; listeners get all three change flags set and a
            // null fact list.
            if (e.getType() == 2 || e.getType() == 3)
            {
                // invalidate all facts for this fact set
                invalidate(factSetId);
                
                // notify listeners, but make it clear that we don't have any facts to return
                fireEvent(new FactUpdateEvent(factSetId, true, true, true, null));
                return;
            }
            else if (e.getType() == 1)
            {
                // On event type 1 the facts are added to the cached list in place instead of
                // reloading it.
                CompressedFactList list = (CompressedFactList) find(factSetId, false);
                // When the set is not currently cached, only the serialized copy is removed, so
                // the next load goes to the database.
                if (list == null)
                {
                	CompressedFactSerializer serializer = CompressedFactSerializer.getInstance();
                	
					serializer.remove(factSetId);

                	return;
                }
                
                // get clones the list while holding this same lock, so a clone never sees an add
                // that is only partly done.
                synchronized (list)
                {
					// Versions and size are recorded before the add so the deltas and the event
					// flags can be worked out afterwards.
					long oldMappingVersion = list.getMappingVersion();
					long oldImmutableVersion = list.getImmutableVersion();
					long oldMutableVersion = list.getMutableVersion();
					
                	int oldSize = list.size();
                	
                	// will update the versions inside the 
                	// list with incremented values if a cached
                	// fact get between the updating of the
                	// versions in the list and the repository and 
                	// the updating of the versions of the list.
                	// That is because in the getter for the find
                	// we take the latest set version and then hold a sync
                	// on the cached version and set versions to values 
                	// greater than latest
                	list.add(facts);
                    
                    if (CompressedFactFactory.logger.isDebugEnabled())
                    {
                        CompressedFactFactory.logger.debug("Added facts to fact set " + factSetId + ":\n" + 
                                ArrayUtil.toString(facts, "\n"));
                    }
                    else if (CompressedFactFactory.logger.isInfoEnabled())
                    {
                        CompressedFactFactory.logger.info("Added facts to fact set " + factSetId + " of size " + facts.length);
                    }
                    
					long newMappingVersion = list.getMappingVersion();
					long newImmutableVersion = list.getImmutableVersion();
					long newMutableVersion = list.getMutableVersion();
                	
                	int newSize = list.size();
                	
					// Example: an add that raises only the mutable version from 7 to 8 gives
					// deltas 0/0/1; if the latest mutable counter is 10, the list and the counter
					// both become 11.
					long mappingDelta = newMappingVersion - oldMappingVersion;
					long immutableDelta = newImmutableVersion - oldImmutableVersion;
					long mutableDelta = newMutableVersion - oldMutableVersion;
                    
					// When no version moved, the list and the counters keep their values.
					if ((mappingDelta + immutableDelta + mutableDelta) > 0)
					{
	                	long[] versions = getLatestVersions(factSetId);
	               		// we need to check if the latest version count has been updated
	               		// by another thread
	                	synchronized(versions)
	               		{
		                	newMappingVersion = mappingDelta + versions[MAPPING_VER_IDX];
		                	newImmutableVersion = immutableDelta + versions[IMMUTABLE_VER_IDX];
		                	newMutableVersion = mutableDelta + versions[MUTABLE_VER_IDX];;
		                	versions[MAPPING_VER_IDX] = newMappingVersion;
		                	versions[IMMUTABLE_VER_IDX] = newImmutableVersion;
		                	versions[MUTABLE_VER_IDX] = newMutableVersion;
	               		}
	                	// Written back to the list after the versions lock is released, but still
	                	// while this thread holds the list's lock.
	                	list.setMappingVersion(newMappingVersion);
	                	list.setImmutableVersion(newImmutableVersion);
	                	list.setMutableVersion(newMutableVersion);
					}
					
                	// Saves the grown list so the next deserialization already contains the added
                	// facts.
                	CompressedFactSerializer serializer = CompressedFactSerializer.getInstance();
					serializer.put(factSetId, list);
					
					if (CompressedFactFactory.logger.isDebugEnabled())
					{
						CompressedFactFactory.logger.debug("Old CFL: " + oldMappingVersion + "/" + oldImmutableVersion + "/" + oldMutableVersion + "/" + oldSize + ", " +  
						             "NewCFL: " + newMappingVersion + "/" + newImmutableVersion + "/" + newMutableVersion + "/" + newSize);
					}
					
                	CompressedFactList newFacts = null;
                	// immutable versions are the same, so fire the insert event
					if (oldImmutableVersion == newImmutableVersion && oldSize <= newSize)
					{
						ArrayList compFacts = new ArrayList(facts.length+1);
						for (int i = 0; i < facts.length; i++) 
						{
							// Keys are compressed with the cached list's own mapping, so the
							// event's facts share its index space.
							compFacts.add(new CompressedFact(list.compressKeys(facts[i].getMemberIds()), facts[i].getValue()));						
						}
						// The event list carries the cached list's current mutable and immutable
						// versions.
						CompressedList compList = new CompressedListWithIds(compFacts, list.getMutableVersion(), list.getImmutableVersion());
						//TODO optimize this if necessary, cloning bytes etc
						newFacts = new CompressedFactList(factSetId.intValue(), list.getDimTypeIds(), compList, (CompressedIdxs) list.compressedIdxs.clone());
                        if (CompressedFactFactory.logger.isInfoEnabled())
                        {
                            CompressedFactFactory.logger.info("Fact set " + factSetId + "  versions remained the same. " +
                                    "Firing insert event with facts of size " + compFacts.size());
                        }
					}

					// Each flag is true when the matching version changed during the add.
					FactUpdateEvent event = new FactUpdateEvent(factSetId, 
					                                            oldMappingVersion != newMappingVersion,
					                                            oldImmutableVersion != newImmutableVersion, 
															    oldMutableVersion != newMutableVersion, 
															    newFacts);
					
					fireEvent(event);
                }
                return;
            }
        }
        
        private void fireEvent(FactUpdateEvent event)
        {
            // Wraps the FactUpdateEvent as the single entity of a type 1 DBEvent for this
            // factory's listeners.
            DBEvent dbEvent = new DBEvent(1, Collections.singleton(event), false);
            
            CompressedFactFactory.this.fireEvents(Collections.singletonList(dbEvent));
        }
        
        private void invalidate(FactSetID setId)
        {
            // The serialized copy is removed before the cache entry, so a load set off by the
            // missing entry cannot read back the old file.
            CompressedFactSerializer serializer = CompressedFactSerializer.getInstance();

            serializer.remove(setId);

            remove(setId);
        }
    };

	private CompressedFactFactory()
	{
		// Passes the column list and the fact data source name to the base class; init runs only
		// after the base constructor is done.
		super(null, COLUMNS, 0, null, ODCSConfig.FACT_DATASOURCE_NAME);
		init();
	}
	
	protected boolean broadcastChanges()
	{
		return false;
	}
	
	/**
	 * Rows are never turned into entities here; the query classes feed them straight into
	 * initializers.
	 */
	protected Object getEntity(ResultSet rs) throws SQLException
	{
		throw new UnsupportedOperationException();
	}
	protected void bindEntity(Object entity, DBRequest req) throws SQLException
	{
		throw new UnsupportedOperationException();
	}
	protected void bindEntityField(Object entity, int field, DBRequest req) throws SQLException
	{
		throw new UnsupportedOperationException();
	}

	public CompressedFactList get(int factSetId)
	{
		// Wraps the int id and returns a clone, exactly as the FactSetID overload does.
		return get(new FactSetID(factSetId));
	}
	
	public CompressedFactList get(FactSetID factSetId) 
	{
		// A miss makes the cache call load; the clone is taken under the list's lock, the same
		// lock dataChanged holds while adding facts.
		CompressedFactList list = (CompressedFactList) cache.get(factSetId);
		CompressedFactList list1;
		synchronized(list) {
			list1 = (CompressedFactList) list.quickClone();
		}
        return list1;
	}

    public CompressedFactList get(FactSetID factSetId, boolean fromCache) {
        if (fromCache) {
            return get(factSetId);
        }
        else {
            // With fromCache false, builds a new list straight from the database without versions,
            // without serializing it and without touching the cache or its counters.
            int factCount = FactFactory.getInstance().count(factSetId);
            int[] dimTypeIds = FactSetDimTypeFactory.getInstance().find(factSetId);
            
            CompressedIdxs compressedIdxs = new CompressedIdxs((short) dimTypeIds.length);
            CompressedListInitializer initializer = 
                    CompressedFactList.getDefaultInitializer(dimTypeIds.length, factCount, compressedIdxs);

            new CompressedListQuery(ALL_SQL, factSetId, initializer).execute();
            
            CompressedFactList list = new CompressedFactList(factSetId.getId(), 
                                                             dimTypeIds, 
                                                             initializer.getCompressedList(),
                                                             compressedIdxs);
            return list;
       }
       
    }

    /**
     * Example: fact set 12, type 3, any object gives the SQL text followed by ":12:3:-2147483648".
     */
    private String getFactsWithObjectIdsCacheKey(String sql, int factSetId,  int objectTypeId, int objectId){
        StringBuffer buffer = new StringBuffer(sql);
        buffer.append(":").append(factSetId).append(":").append(objectTypeId).append(":").append(objectId);
        return buffer.toString();
    }
    /**
     * Integer.MIN_VALUE in objectTypeId or objectId acts as a wildcard; the four combinations
     * choose among the four SELECT statements.
     */
    public CompressedFactList getFactsWithObjectIds(int factSetId, int objectTypeId, int objectId){

    	// This choice is used only to build the cache key; the query code below makes the same
    	// choice again.
    	String sql = ALL_FACT_WITH_IDS_SQL;
    	if (objectTypeId == Integer.MIN_VALUE && objectId == Integer.MIN_VALUE){
    		sql = ALL_FACT_WITH_IDS_SQL;
    	}else if (objectId == Integer.MIN_VALUE){
    		sql = FACT_WITH_OBJTYPE_SQL;
    	}else if (objectTypeId == Integer.MIN_VALUE){
    		sql = FACT_WITH_OBJ_SQL;
    	}else{
    		sql = FACT_WITH_IDS_SQL;
    	}

        // The full list supplies the dimension ids, the size bound and the compressed index state
        // used to decode the filtered rows.
        CompressedFactList completeList = getInstance().get(factSetId);
        CompressedList compressedList = null;
        String key = null;
        // The filtered cache is read only when persistence is switched on and the full list is
        // above the size threshold.
        boolean checkCache = ODCSConfig.PERSIST_LARGE_FACT_QUERY_WITH_IDS && completeList.size() > ODCSConfig.FACT_QUERY_WITH_IDS_THRESHOLD;
        FactSetID factSetIdObj = new FactSetID(factSetId);
        if (checkCache) {
        	key = getFactsWithObjectIdsCacheKey(sql, factSetId,objectTypeId,objectId);
            compressedList = getFactsWithIdsCache(factSetIdObj, key);
        }
        // Records whether the mutex was taken, so the finally block releases only a lock this
        // thread holds.
        boolean releaseAcquire = false;
        if (compressedList == null){
            try {
                // The mutex is taken for any set above the threshold, even when persistence is
                // off.
                if (completeList.size() > ODCSConfig.FACT_QUERY_WITH_IDS_THRESHOLD) {
                    loadLargeFactsWithIdsMutex.acquire();
                    releaseAcquire = true;
                    if (checkCache) {
                        // Checked again after acquiring, in case an entry appeared while this
                        // thread waited.
                        compressedList = getFactsWithIdsCache(factSetIdObj, key);
                    }
                }
                if (compressedList == null) {
                    // The full list's size serves as the capacity for the filtered result; key is
                    // null when the cache was not checked.
                    CompressedListInitializer initializer = CompressedListWithIds.getInitializer(completeList.getDimTypeIds().length,
                                                       completeList.size(),
                                                       completeList.compressedIdxs,
                                                       factSetIdObj,
                                                       key);
                    if (objectTypeId == Integer.MIN_VALUE && objectId == Integer.MIN_VALUE){
                        new CompressedListWithIdsQuery(ALL_FACT_WITH_IDS_SQL, new Object[]{new Integer(factSetId)}, initializer).execute();
                    }else if (objectId == Integer.MIN_VALUE) {
                        new CompressedListWithIdsQuery(FACT_WITH_OBJTYPE_SQL,
                                                       new Object[] { new Integer(factSetId), new Integer(objectTypeId) },
                                                       initializer).execute();
                    }
                    else if (objectTypeId == Integer.MIN_VALUE) {
                        new CompressedListWithIdsQuery(FACT_WITH_OBJ_SQL,
                                                       new Object[] { new Integer(factSetId), new Integer(objectId) },
                                                       initializer).execute();
                    } else {
                        new CompressedListWithIdsQuery(FACT_WITH_IDS_SQL,
                                                       new Object[] { new Integer(factSetId), new Integer(objectTypeId), new Integer(objectId) },
                                                       initializer).execute();
                    }
                    compressedList = initializer.getCompressedList();
                }
            }
            catch (InterruptedException e) {
                // An interrupt during acquire lands here with releaseAcquire still false, so the
                // finally block releases nothing.
                throw new ODCSRuntimeException(e);
            }finally {
                if (releaseAcquire) {
                    loadLargeFactsWithIdsMutex.release();
                }
            }

        }
        // The filtered list reuses the full list's dimension ids and compressed index state, so
        // its compressed keys decode the same way.
        CompressedFactList list =  new CompressedFactList(completeList.getFactSetId(), 
                completeList.getDimTypeIds(),
                compressedList,
                completeList.compressedIdxs);

        return list;
    }

    
    /**
     * Streams result rows into an initializer; the memberIds array is sized to the number of
     * dimensions and overwritten for every row.
     */
    protected class CompressedListQuery extends Query
	{
		protected final CompressedListInitializer initializer;
		protected final int[] memberIds; 
		
		protected CompressedListQuery(String sql, Object vals, 
		                      CompressedListInitializer initializer)
		{
		    super(sql, vals);
		    // Rows are streamed rather than fetched all at once, which matters for large fact
		    // sets.
		    enableResultSetStreaming = true;
			this.initializer = initializer;
			this.memberIds = new int[initializer.getNumberDims()];
		}
		
		/**
		 * Counts the rows, calls finish once after the last one and records the count in the query
		 * stats.
		 */
		protected void resolve() throws SQLException
		{
			int i = 0;
            while (rs.next()) {
                addToList();
                i++;
            }
            
            initializer.finish();
            
            stats.setRowCount(i);
		}
		
		protected void addToList() throws SQLException {
            // Column 1 holds the member ids; column 2 is converted with DoubleUtils.fromDatabase
            // before being added.
            populateMemberIds(rs.getString(CONCAT_MEMBER_IDS));
            initializer.add(memberIds, DoubleUtils.fromDatabase(rs.getDouble(VALUE)));
        }
        
        private static final byte BYTE_ZERO = '0';
        private static final byte DELIMITER = ',';
        
        // parses a comma-separated list of decimal member ids into memberIds
        protected void populateMemberIds (String s) {
            // Example: "12,305,7" gives 12 at the first comma, 305 at the second, then 7 after the
            // loop; only ASCII digits and commas are expected, and more ids than dimensions
            // overflow memberIds.
            byte[] bv = s.getBytes();
            int val = 0;
            int currentVal = 0;
            for (int i = 0; i < bv.length; i++) {
                byte b = bv[i];
                
                if (b == DELIMITER) {
                    // Each comma ends one id and resets the running value for the next.
                    memberIds[currentVal++] = val;
                    val = 0;
                }
                else {
                    val = val * 10 + b - BYTE_ZERO;
                }
            }
            
            // The last id has no comma after it, so it is stored after the loop; an empty string
            // stores 0 in the first slot.
            memberIds[currentVal] = val;
        }

	}
    
    /**
     * Adds the object type and object id of each row, so it must run with one of the four-column
     * queries.
     */
    protected final class CompressedListWithIdsQuery extends CompressedListQuery
    {
        
        protected CompressedListWithIdsQuery(String sql, Object vals, 
                                             CompressedListInitializer initializer)
        {
            super(sql, vals, initializer);
        }
        protected void addToList() throws SQLException {
            populateMemberIds(rs.getString(CONCAT_MEMBER_IDS));
            // Passes the member ids, the converted value and columns 3 and 4 to the initializer's
            // four-argument add.
            initializer.add(memberIds, DoubleUtils.fromDatabase(rs.getDouble(VALUE)),
                            rs.getInt(OBJECT_TYPE_ID), rs.getInt(OBJECT_ID));
        }
    }
}
