/*
 * Keeps one factory per fact set; each factory loads that set's fact table into a compressed
 * in-memory fact list and keeps the list in step with database changes. A shared static cache
 * fills a miss from a serialized copy, or from the table when transactions are pending or no copy
 * exists, streaming rows through CompressedListQuery. Lists the cache stores are also written
 * through to the serializer. Each list carries mapping, immutable and mutable version numbers that
 * move forward through per-set high-water marks. Database events clear the cache, invalidate a
 * set, or append inserted facts and fire a FactUpdateEvent through the set's registered factory,
 * while readers get clones taken under the list's lock and with-ids queries are cached per query
 * text.
 */
package com.ralnoro.solutions.odcs.data;

import EDU.oswego.cs.dl.util.concurrent.Mutex;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.cache.Cache;
import com.ralnoro.solutions.odcs.cache.MultiFactoryEntityCache;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.odcs.data.entity.DBQuery;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.MaxQuery;
import com.ralnoro.solutions.odcs.dispatcher.Dispatcher;
import com.ralnoro.solutions.odcs.fact.BuildOrGetFactList;
import com.ralnoro.solutions.odcs.fact.CompressedFact;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.fact.CompressedIdxs;
import com.ralnoro.solutions.odcs.fact.CompressedList;
import com.ralnoro.solutions.odcs.fact.CompressedListAdditional;
import com.ralnoro.solutions.odcs.fact.CompressedListInitializer;
import com.ralnoro.solutions.odcs.fact.CompressedListRowMajor;
import com.ralnoro.solutions.odcs.fact.CompressedListWithIds;
import com.ralnoro.solutions.odcs.fact.FactUpdateEvent;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeWrapper;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.IOUtil;
import com.ralnoro.solutions.util.ArrayUtil;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Instances exist only through getInstance, which keeps at most one per FactSetID and registers it
 * both here and with the query cube factory.
 */
public final class CompressedFactFactory extends EntityFactory {

    static final Logger logger = Logger.getLogger(CompressedFactFactory.class );
    
    /**
     * Maps each fact set to its factory. getInstance fills it, and the cache's dbload and
     * fireEvent read it: dbload expects an entry for the set it loads, and fireEvent drops events
     * for sets with no entry.
     */
    final private static Map<FactSetID, CompressedFactFactory> registry = new HashMap<FactSetID, CompressedFactFactory>();

    private static final FactSetDimTypeFactory  factSetDimTypeFactory = FactSetDimTypeFactory.getInstance();
    private static final QueryCubeFactory       qcFactory = QueryCubeFactory.getInstance();

    private String      tableName;
    private int         factSetId;
    
    /**
     * One-based JDBC column indexes into the SELECT lists built in the constructor, derived from
     * the number of dimension columns.
     */
    private int         VALUE;
    private int         OBJECT_TYPE_ID;
    private int         OBJECT_ID;
    private int         USER_ID;
    private int         TIMESTAMP_TS;

    /**
     * Positions inside each long[3] version array held per fact set by the cache's latestVersions
     * map.
     */
    private static final int    MAPPING_VER_IDX = 0;
    private static final int    IMMUTABLE_VER_IDX = 1;
    private static final int    MUTABLE_VER_IDX = 2;
    
    /**
     * SQL text built once per instance in the constructor from this set's dimension columns and
     * table name.
     */
    protected String    memberColsSQL;
    protected String    ALL_SQL;
    protected String    ALL_SQL_PART;
    protected String    FACT_WITH_IDS_SQL;
    protected String    FACT_WITH_OBJ_SQL;
    protected String    FACT_WITH_OBJTYPE_SQL;
    protected String    ALL_FACT_WITH_IDS_SQL;
    /**
     * Dimension-type rows for this fact set, read once at construction; its size fixes how many
     * DIM_n_MEM_ID columns are read from every row.
     */
    private ArrayList factSetDimType;
    
    private EventFactory[] factories;
    private static EventFactory[] emptyFactories = new EventFactory[0];
    /**
     * Held by one caller at a time while a with-ids query above the size threshold runs, so large
     * queries on this factory's set do not overlap.
     */
    final Mutex loadLargeFactsWithIdsMutex = new Mutex();
    /**
     * Two levels: the outer Cache maps a FactSetID to an inner Cache, which maps a key from
     * getFactsWithObjectIdsCacheKey to a CompressedFactList.
     */
    public static final Cache factsWithIdsCache = new Cache(new HashMap(), 0, 16);
    
    // cacheing for fact with ids queries.
    public CompressedFactList getFactsWithIdsCache(FactSetID factSetId, String key)
    {
        // Returns null when either level misses; nothing is loaded here.
        Cache factSetIDMaps = (Cache) factsWithIdsCache.get(factSetId);
        if (factSetIDMaps != null)
        {
            return (CompressedFactList) factSetIDMaps.get(key);
        }
        return null;
    }
    
    /**
     * Drops every cached with-ids result for the set. It is called whenever the set is reloaded
     * from the table, invalidated, or gets facts inserted, so stale filtered results are not
     * served.
     */
    public static void removeFactsWithIdsCache(FactSetID factSetId)
    {
        factsWithIdsCache.remove(factSetId);
    }
    
    public static void factsWithIdsClear()
    {
        factsWithIdsCache.clear();
    }
    
    public static final File DIR = new File( ODCSConfig.getDataDirectory(), "factsWithIds" );
    static {
        // At class load the directory is created and each entry already listed in it is deleted,
        // so it starts empty for every run of the VM.
        IOUtil.mkdirs( DIR );
        File[] files = DIR.listFiles();
        if ( files != null ) {
            for ( int i = 0; i < files.length; i++ ) {
                IOUtil.delete( files[i] );
            }
        }
    }
    public static final String LEN = "len";

    /**
     * Shared by all factories: a MultiFactoryEntityCache keyed by FactSetID whose overrides load,
     * persist and invalidate CompressedFactList values and turn database events into
     * FactUpdateEvents.
     */
    public static MultiFactoryEntityCache cache = new MultiFactoryEntityCache( "CompressedFact", emptyFactories, new HashMap(), ODCSConfig.COMPRESSEDFACTLIST_CACHE_PINNED, ODCSConfig.COMPRESSEDFACTLIST_CACHE_MAX, true )
    {
        // TODO: verify that this is the desired behavior.  I think
        // we should have a different set of versions for each cache
        // entry; otherwise, we should probably name the versions
        // "max<etc>Version".
        protected final HashMap<FactSetID, long[]> latestVersions = new HashMap<FactSetID, long[]>();

        // Runs on a cache miss. Pending transactional changes force a read from the table, since
        // the serialized copy cannot reflect them; otherwise the serialized copy is used when
        // present, and the table is read only when it is absent. Either way the columns to index
        // are chosen, and QPs are told to take a full delta at the next update.
        @Override
        protected Object load( Object key )
        {
            FactSetID factSetId = (FactSetID)key;
            
            CompressedFactSerializer serializer = CompressedFactSerializer.getInstance();

            CompressedFactList list = null;
            long start = System.currentTimeMillis();
            String actionToLog = "Loaded";
            
            if ( hasChangesPending(factSetId) ) {
                list = dbload(factSetId);
                findColumnsToIndex(factSetId, list);
            }
            else {
                list = serializer.get(factSetId);
                if ( list == null ) {
                    list = dbload(factSetId);
                    findColumnsToIndex(factSetId, list);
                }
                else {
                    findColumnsToIndex(factSetId, list);
                    actionToLog = "Deserialized";
                    
                    // we are starting a new vm execution.  If we have mutable fact events
                    // then change the history settings of this to true
               
                    list.getCompressedList().setSaveMutableHistory(true);

                    long fileImmutableVersion = list.getImmutableVersion();
                    long fileMutableVersion = list.getMutableVersion();
                    long fileMappingVersion = list.getMappingVersion();
                    
                    // A deserialized list keeps its file versions only when every high-water mark
                    // for the set is already above them. For file versions 5/5/5 against marks
                    // 0/0/0, as in a new VM, the list and the marks both become 6/6/6. With marks
                    // 9/9/9, the list keeps 5/5/5.
                    long[] cacheVersions = getLatestVersions(factSetId);
                    if (cacheVersions[IMMUTABLE_VER_IDX] <= fileImmutableVersion ||
                        cacheVersions[MUTABLE_VER_IDX] <= fileMutableVersion ||
                        cacheVersions[MAPPING_VER_IDX] <= fileMappingVersion)
                    {
                        synchronized (cacheVersions) {
                            // Checked again while holding the array's lock, so a concurrent load
                            // that already raised the marks is seen and the marks are not bumped
                            // twice from the same values.
                            if (cacheVersions[IMMUTABLE_VER_IDX] <= fileImmutableVersion ||
                                cacheVersions[MUTABLE_VER_IDX] <= fileMutableVersion ||
                                cacheVersions[MAPPING_VER_IDX] <= fileMappingVersion)
                            {
                                // cache doesn't have fresh enough lv, so start a new one.
                                // the loaded CompressedFactList will have a new version.  In case
                                // the loaded CompressedFactList is just loaded from the file, this
                                // version will be updated for future events.

                                fileImmutableVersion += 1;
                                fileMutableVersion += 1;
                                fileMappingVersion += 1;

                                cacheVersions[IMMUTABLE_VER_IDX] = fileImmutableVersion;
                                cacheVersions[MUTABLE_VER_IDX] = fileMutableVersion;
                                cacheVersions[MAPPING_VER_IDX] = fileMappingVersion;
                            }
                        }
                    }
                    // Applied outside the lock, either the bumped values or the unchanged file
                    // values.
                    list.setMappingVersion(fileMappingVersion);
                    list.setImmutableVersion(fileImmutableVersion);
                    list.setMutableVersion(fileMutableVersion);
                }
            }
            
            long total = System.currentTimeMillis() - start;
            
            if ( logger.isDebugEnabled() ) {
                logger.debug( actionToLog + " fact set in " + total + "ms: " + list.toStringDebug());
            }
            else if ( logger.isInfoEnabled() ) {
                logger.info( actionToLog + " fact set in " + total + "ms: " + list.toString());            
            }
            
            // Loading a fact set into memory can change record indexes, so all QPs
            // need a full fact set synch at the next update.
            if (logger.isDebugEnabled() )
            {
                logger.debug("load complete, forcing full fact push to all QPs for fact set " + factSetId.getId());
            }
            Dispatcher.getDispatcher().requireFullDeltaAtNextUpdate(factSetId);
            return list;
        }

        @Override
        protected void putToCache( Object key, Object value )
        {
            // Write-through: each stored value is also handed to the serializer, and load reads
            // the list back from there when no changes are pending.
            super.putToCache(key,value);
            CompressedFactSerializer.getInstance().put((FactSetID)key, (CompressedFactList)value);
        }

        // Index columns are chosen only for row-major compressed lists; any other list type, or a
        // null id or list, is only logged as a warning.
        private void findColumnsToIndex(FactSetID fsid, CompressedFactList cfl) {
            boolean ok = false;
            if (fsid != null && cfl != null) {
                CompressedList cl = cfl.getCompressedList();
                if (cl != null && cl instanceof CompressedListRowMajor) {
                    CompressedListRowMajor clrm = (CompressedListRowMajor)cl;
                    clrm.findColumnsToIndex(fsid);
                    ok = true;
                }
            }
            if (!ok) {
                logger.warn("unable to set columns to index: factSetId=" + fsid + ", cfl=" + cfl);
            }
        }

        @Override
        protected boolean hasChangesPending( Object key )
        {
            FactSetID factSetId = (FactSetID)key;
            // Changes count as pending when the transaction manager holds uncommitted work for
            // this set in either its FactFactory or the dimension-type factory.
            EventFactory[] factories = new EventFactory[] { FactFactory.getInstance( factSetId ), 
                                                            FactSetDimTypeFactory.getInstance() };
            return TxnManager.getInstance().hasChangesPending( factories, (HasId)key );
        }

        // Builds a list straight from the table. The fact count sizes the initializer, and rows
        // stream through a CompressedListQuery owned by the set's registered factory. All three
        // high-water marks rise by one, for example 6/6/6 to 7/7/7, and those values are stamped
        // on the new list. The set's with-ids results are dropped as well.
        private CompressedFactList dbload( FactSetID factSetId )
        {
            int factCount = FactFactory.getInstance(factSetId).count(factSetId);
            int[] dimTypeIds = FactSetDimTypeFactory.getInstance().find(factSetId);
            CompressedIdxs compressedIdxs = new CompressedIdxs( dimTypeIds.length );
            
            CompressedListInitializer initializer = CompressedFactList.getDefaultInitializer(dimTypeIds.length, factCount, compressedIdxs);

            ArrayList factSetDimType = factSetDimTypeFactory.findByFactSetId( factSetId );
            // Joins the dimension column names with commas, so three dimension types give
            // DIM_0_MEM_ID, DIM_1_MEM_ID, DIM_2_MEM_ID. The last name is appended after the loop,
            // so zero dimension types still give DIM_0_MEM_ID.
            StringBuilder sb = new StringBuilder();
            int k = 0;
            for ( k = 0; k < factSetDimType.size() - 1; k++ )
                sb.append("DIM_" + k + "_MEM_ID, ");
            sb.append("DIM_" + k + "_MEM_ID");
            String memberColsSQL = sb.toString();
            final String QUERY = "SELECT " + memberColsSQL + ", " + "FACT_VALUE FROM sas_fact_" + factSetId;
            // The query is an inner-class instance of the registered factory, so getInstance must
            // already have run for this set; the column indexes and dimension types come from that
            // factory.
            CompressedFactFactory factory = registry.get(factSetId);
            CompressedListQuery cl = factory.new CompressedListQuery(factory, QUERY, null, initializer);
            cl.execute();
            
            long immutableVersion;
            long mutableVersion;
            long mappingVersion;
            
            long[] versions = getLatestVersions(factSetId);
            // Increment and read happen together under the array's lock, so another loader or an
            // insert cannot slip in between them.
            synchronized (versions) {
                versions[IMMUTABLE_VER_IDX] += 1;
                versions[MUTABLE_VER_IDX] += 1;
                versions[MAPPING_VER_IDX] += 1;
                
                immutableVersion = versions[IMMUTABLE_VER_IDX];
                mutableVersion = versions[MUTABLE_VER_IDX];
                mappingVersion = versions[MAPPING_VER_IDX];
            }
            
            CompressedFactList list = new CompressedFactList(factSetId.getId(), 
                                                             dimTypeIds, 
                                                             initializer.getCompressedList(factSetId.getId()), 
                                                             compressedIdxs,
                                                             mappingVersion, 
                                                             immutableVersion, 
                                                             mutableVersion);
            
            if ( logger.isDebugEnabled() ) {
                logger.debug( "Loaded " + factCount + " facts (" + list.size() + " unique): " + list.toStringDebug() );
            }
            else if ( logger.isInfoEnabled() ) {
                logger.info( "Loaded " + factCount + " facts (" + list.size() + " unique): " + list.toString() );            
            }
            
            CompressedFactFactory.removeFactsWithIdsCache(factSetId);
            return list;
        }

        // Creates the set's array at 0/0/0 on first use and returns the same array afterwards;
        // that array object is also the lock for changing it.
        private long[] getLatestVersions(FactSetID factSetId) {
            long[] versions = latestVersions.get(factSetId);
            if (versions == null) {
                versions = new long[] { 0L, 0L, 0L };
                latestVersions.put(factSetId, versions);
            }
            return versions;
        }

        @Override
        public void rollbackEvent( DBEvent e )
        {
            // When clearCache did not handle the event, the first entity is taken to be a Fact.
            // Its set is invalidated, and an event marking all three version kinds as changed is
            // fired with no fact list attached.
            if ( ! clearCache( e ) ) {
	            Object fact = e.getEntities().iterator().next();
	            assert fact instanceof Fact;
	            FactSetID factSetId = new FactSetID( ((Fact)fact).factSetId );
	            CompressedFactFactory.removeFactsWithIdsCache(factSetId);
	            invalidate( factSetId );
	            fireEvent(new FactUpdateEvent( factSetId, true, true, true, null));
            }
        }
        
        // Returns true when the event is fully handled here. No entities, or a CLEAR event,
        // empties the whole cache and every with-ids result. A FactSetDimType as first entity
        // invalidates that one set without firing an event, and FactSetIDs invalidate every listed
        // set. Any other first entity, such as a Fact, returns false and leaves the work to the
        // caller.
        private boolean clearCache( DBEvent e ) {
            // check to see if all facts should be flushed out
            if ( e.getEntities() == null || e.getEntities().size() == 0 || e.getType() == DBEvent.CLEAR ) {
                clearCache();
                CompressedFactFactory.factsWithIdsClear();
                return true;
            }
            // check to see if a fact set should be flushed out
            else {
                Iterator iter = e.getEntities().iterator();
                Object firstObject = iter.next();
                if ( firstObject instanceof FactSetDimType ) {
                    FactSetDimType fsDimType = (FactSetDimType)firstObject;
                    invalidate( new FactSetID( fsDimType.getSetId() ) );
                    CompressedFactFactory.removeFactsWithIdsCache(new FactSetID( fsDimType.getSetId() ));
                    return true;
                }
                else if ( firstObject instanceof FactSetID ) {
                    FactSetID factSetId = (FactSetID)firstObject;
                    invalidate( factSetId );
                    CompressedFactFactory.removeFactsWithIdsCache(factSetId);
                    // Every listed fact set is invalidated and gets its own update event.
                    while ( iter.hasNext() ) {
                        // Fires for the current set before moving to the next, and the last set's
                        // event fires after the loop; for sets A then B the order is invalidate A,
                        // fire A, invalidate B, fire B.
                        fireEvent(new FactUpdateEvent( factSetId, true, true, true, null));
                        factSetId = (FactSetID)iter.next();
                        invalidate( factSetId );
                        CompressedFactFactory.removeFactsWithIdsCache(factSetId);
                    }
                    fireEvent(new FactUpdateEvent( factSetId, true, true, true, null));
                    return true;
                }
                else {
                    return false;
                }
            }
        }

        @Override
        public void dataChanged( DBEvent e )
        {
            // Handles fact events only: updates and deletes drop the whole set, while inserts are
            // appended to the cached list in place.
            if ( ! clearCache( e ) ) {
                Collection factList = e.getEntities();
                assert factList.iterator().next() instanceof Fact;

                Fact[] facts = (Fact[])factList.toArray( new Fact[factList.size()] );
	            FactSetID factSetId = new FactSetID( facts[0].factSetId );
	            CompressedFactFactory.removeFactsWithIdsCache(factSetId);
                
                if ( e.getType() == DBEvent.UPDATE || e.getType() == DBEvent.DELETE) {
                    invalidate( factSetId );
                    fireEvent(new FactUpdateEvent( factSetId, true, true, true, null ));
                }
                else if ( e.getType() == DBEvent.INSERT ) {
                    // When no list comes back, only the serialized copy is removed, so a later
                    // load reads the table; no event is fired.
                    CompressedFactList list = (CompressedFactList)find( factSetId, false );
                    if ( list == null ) {
                        CompressedFactSerializer serializer = CompressedFactSerializer.getInstance();
                        serializer.remove( factSetId, "insert into non-cached fast set" );
                        return;
                    }
                    
                    // The list's own lock covers the append, the version updates, the serializer
                    // write and the event. get and buildOrGet clone under the same lock, so
                    // readers never see a half-applied insert.
                    synchronized ( list ) {
                        long oldMappingVersion = list.getMappingVersion();
                        long oldImmutableVersion = list.getImmutableVersion();
                        long oldMutableVersion = list.getMutableVersion();
                        int oldSize = list.size();
                        
                        list.add( facts );
                        
                        if ( logger.isDebugEnabled() )
                            logger.debug( "Added facts to fact set " + factSetId + ":\n" + ArrayUtil.toString( facts, "\n" ) );
                        else if ( logger.isInfoEnabled() )
                            logger.info( "Added facts to fact set " + factSetId + " of size " + facts.length );
                        
                        long newMappingVersion = list.getMappingVersion();
                        long newImmutableVersion = list.getImmutableVersion();
                        long newMutableVersion = list.getMutableVersion();
                        int newSize = list.size();
                        
                        // How far add moved each of the list's three versions.
                        long mappingDelta = newMappingVersion - oldMappingVersion;
                        long immutableDelta = newImmutableVersion - oldImmutableVersion;
                        long mutableDelta = newMutableVersion - oldMutableVersion;
                        
                        // keep the global versions moving forward as well
                        if ((mappingDelta + immutableDelta + mutableDelta) > 0) {
                            // The deltas are added to the set's high-water marks, not to the
                            // list's old values. A list at 3/7/10 that moves to 3/7/11 gives
                            // deltas 0/0/1; with marks 3/9/12, both marks and list become 3/9/13.
                            // When the deltas sum to zero or less, the versions stay as add left
                            // them.
                            long[] versions = getLatestVersions(factSetId);
                            synchronized (versions) {
                                newMappingVersion = mappingDelta + versions[MAPPING_VER_IDX];
                                newImmutableVersion = immutableDelta + versions[IMMUTABLE_VER_IDX];
                                newMutableVersion = mutableDelta + versions[MUTABLE_VER_IDX];
                                                
                                versions[MAPPING_VER_IDX] = newMappingVersion;
                                versions[IMMUTABLE_VER_IDX] = newImmutableVersion;
                                versions[MUTABLE_VER_IDX] = newMutableVersion;
                            }
                            list.setMappingVersion(newMappingVersion);
                            list.setImmutableVersion(newImmutableVersion);
                            list.setMutableVersion(newMutableVersion);
                        }
                        
                        CompressedFactSerializer serializer = CompressedFactSerializer.getInstance();
                        // Writes the updated list back, so the serialized copy includes the
                        // inserted facts.
                        serializer.put(factSetId, list);

                        if ( logger.isDebugEnabled() )
                            logger.debug( "Old CFL: " + oldMappingVersion + "/" + oldImmutableVersion + "/" + oldMutableVersion  + "/" + oldSize +  ", NewCFL: " + newMappingVersion + "/" + newImmutableVersion + "/" + newMutableVersion + "/" + newSize );
                        CompressedFactList newFacts = null;
                        
                        // mutable only changes...  only updated publics in the cfl
                        if ( oldImmutableVersion == newImmutableVersion && oldSize <= newSize ) {
                            // placing facts in new array list that we can incorporate the facts without edit these exisitng facts.
                            ArrayList<CompressedFact> compFacts = new ArrayList<CompressedFact>(facts.length + 1);
                            // When the immutable version did not move and the list did not shrink,
                            // the event carries a separate list of only the inserted facts,
                            // compressed with the cached list's keys and a cloned index. Otherwise
                            // newFacts stays null.
                            for ( int i = 0; i < facts.length; i++ ) 
                                compFacts.add( new CompressedFact( list.compressKeys( facts[i].getMemberIds() ), facts[i].getValue() ) );
                            CompressedList compList = new CompressedListWithIds(compFacts, list.getMutableVersion(), list.getImmutableVersion());
                            newFacts = new CompressedFactList( factSetId.intValue(), list.getDimTypeIds(), compList, (CompressedIdxs)list.compressedIdxs.clone() );
                            if (logger.isInfoEnabled()) {
                                logger.info("Fact set " + factSetId + 
                                "  versions remained the same. " +
                                "Firing insert event with facts of size " + compFacts.size());
                            }
                        }
      
                        // Each flag compares the version from before the insert with its final
                        // value after the high-water adjustment; in the earlier example only the
                        // mutable flag is true.
                        FactUpdateEvent event = new FactUpdateEvent( factSetId, (oldMappingVersion != newMappingVersion), 
                                                                                (oldImmutableVersion != newImmutableVersion), 
                                                                                (oldMutableVersion != newMutableVersion), 
                                                                                newFacts );
                        
                        fireEvent(event);
                    }
                }
            }
        }
            
        private void fireEvent( FactUpdateEvent event    )
        {
            // Listeners are reached only through the set's registered factory, as an INSERT
            // DBEvent holding the single FactUpdateEvent; with no registered factory the event is
            // dropped.
            CompressedFactFactory factory = registry.get(event.getFactSetId());
            if (factory != null) {
                DBEvent dbEvent = new DBEvent( DBEvent.INSERT, Collections.singleton(event), false);
                factory.fireEvents( Collections.singletonList( dbEvent ) );
            }
        }

        private void invalidate( FactSetID setId )
        {
            // Removes both the serialized copy and the in-memory entry, so the next get goes
            // through load and finds no serialized copy to use.
            CompressedFactSerializer serializer = CompressedFactSerializer.getInstance();
            serializer.remove( setId, "invalidate on cache clear, update, delete, or rollback" );
            remove( setId );
        }
    };

    /**
     * Synchronized on the class, so concurrent callers for the same set share one factory.
     */
    public static synchronized CompressedFactFactory getInstance(FactSetID setId) {
        CompressedFactFactory factory = registry.get(setId);
        if ( factory == null ) {
            factory = new CompressedFactFactory(setId);
            registry.put(setId, factory);
            qcFactory.addFactory(factory);
        }
        return factory;
    }
    
    private CompressedFactFactory(FactSetID setId) {
        super(null, null, 0, null, ODCSConfig.FACT_DATASOURCE_NAME ,setId.getId());
        
        factSetDimType = factSetDimTypeFactory.findByFactSetId( setId );
        // Five slots follow the dimension names. With three dimension types, indexes 0 to 2 hold
        // DIM_0 to DIM_2, FACT_VALUE is at 3, and TIMESTAMP_TS is at 7.
        this.columns = new String[factSetDimType.size() + 5];
        tableName = "SAS_FACT_" + setId.toString();
        factSetId = setId.toInteger();
        int i;
        for (i = 0; i < factSetDimType.size(); i++)
        {
            columns[i] = "DIM_" + i + "_MEM_ID";
        }
        columns[i] = "FACT_VALUE";
        columns[i + 1] = "OBJECT_TYPE_ID";
        columns[i + 2] = "OBJECT_ID";
        columns[i + 3] = "USER_ID";
        columns[i + 4] = "TIMESTAMP_TS";

        // The number of dimensional entries must be incorporated into the column offsets
        int j = factSetDimType.size() + 1;
        // These are one-based JDBC indexes, one ahead of the columns array. With three dimension
        // types VALUE is 4 and TIMESTAMP_TS is 8, matching the column order of the with-ids
        // SELECTs below.
        VALUE = j;
        OBJECT_TYPE_ID = j + 1;
        OBJECT_ID = j + 2;
        USER_ID = j + 3;
        TIMESTAMP_TS = j + 4;
        
        //Constructing static SQL select statements for use later
        StringBuilder sb = new StringBuilder();
        int k = 0;
        for (k = 0; k < factSetDimType.size() - 1; k++)
            sb.append("DIM_" + k + "_MEM_ID, ");
        sb.append("DIM_" + k + "_MEM_ID");
        memberColsSQL = sb.toString();
        ALL_SQL_PART = "SELECT " + memberColsSQL + ", " + "FACT_VALUE FROM ";
        ALL_SQL = ALL_SQL_PART + tableName;
        // The with-ids statements differ only in their WHERE clause, so their ? placeholders line
        // up with the bind arrays chosen in getFactsWithObjectIds.
        FACT_WITH_IDS_SQL = "SELECT " + memberColsSQL + ", " + "FACT_VALUE, OBJECT_TYPE_ID, OBJECT_ID, USER_ID, TIMESTAMP_TS FROM " + 
                            tableName + " WHERE OBJECT_TYPE_ID = ?" + " AND OBJECT_ID = ?";
        FACT_WITH_OBJ_SQL = "SELECT " + memberColsSQL + ", " + "FACT_VALUE, OBJECT_TYPE_ID, OBJECT_ID, USER_ID, TIMESTAMP_TS FROM " + 
                tableName + " WHERE OBJECT_ID = ?";
        FACT_WITH_OBJTYPE_SQL = "SELECT " + memberColsSQL + ", " + "FACT_VALUE, OBJECT_TYPE_ID, OBJECT_ID, USER_ID, TIMESTAMP_TS FROM " + 
                tableName + " WHERE OBJECT_TYPE_ID = ?";
        ALL_FACT_WITH_IDS_SQL = "SELECT " + memberColsSQL + ", " + "FACT_VALUE, OBJECT_TYPE_ID, OBJECT_ID, USER_ID, TIMESTAMP_TS FROM " + 
                tableName;
       
        init();
    }

    @Override
    public boolean broadcastChanges() {
        return false;
    }

    @Override
    public Object getEntity(ResultSet rs) throws SQLException {
        // Entity mapping and binding are unsupported; rows are read by CompressedListQuery and its
        // subclass instead.
        throw new UnsupportedOperationException();
    }

    @Override
    public void bindEntity(Object o, DBRequest dbr) throws SQLException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException {
        throw new UnsupportedOperationException();
    }

    public BuildOrGetFactList buildOrGet()
    {
        return buildOrGet(new FactSetID( factoryId));
    }

    /**
     * Returns the cached list, a clone of it extended with pending uncommitted fact inserts, or a
     * freshly loaded list from get; the result's flag is true only in the extended case.
     */
    public BuildOrGetFactList buildOrGet(FactSetID fsid)
    {
        if (! ODCSConfig.OPTIMIZE_POST_WRITEBACK_CFL_HANDLING) {
            if ( logger.isDebugEnabled() ) 
                logger.debug("buildOrGet() - post-writeback CFL optimizations disabled for " + fsid.getId());
            
            CompressedFactList retval = get();  // ordinarily cached
            
            return new BuildOrGetFactList(retval, false);
        }
        
        FactSetID[] fsids = new FactSetID[] {fsid};
        
        // A miss here falls back to get, which loads through the cache.
        CompressedFactList cached = (CompressedFactList)cache.nonLoadingGet(fsid);
        
        if (cached == null) {
            if ( logger.isDebugEnabled() ) 
                logger.debug("buildOrGet() - cache miss or non-fact events pending: calling load() for " + fsid.getId());
            
            CompressedFactList retval = get();
            
            return new BuildOrGetFactList(retval, false);
        }
        else if (FactFactory.containsPendingNonFactEvents(fsids)) { 
            // With non-fact events pending, the cached list is not extended; get is called
            // instead.
            if ( logger.isDebugEnabled() ) 
                logger.debug("buildOrGet() - cache miss or non-fact events pending: calling load() for " + fsid.getId());
            CompressedFactList retval = get();
            
            return new BuildOrGetFactList(retval, false);
        }
        
        synchronized ( cached ) {
            // Cloned under the list's lock so an insert in dataChanged cannot change it mid-copy;
            // the extension below works only on the clone.
            cached = cached.quickClone();
        }
            
        Map<FactSetID, List<Fact>>/*FactSetID to list of Facts*/ pendingFactInserts = FactFactory.getPendingFactInserts(fsids);
        if (pendingFactInserts != null && pendingFactInserts.get(fsid) != null && pendingFactInserts.get(fsid).size() != 0) {
            List<Fact> pFacts = pendingFactInserts.get(fsid);
            // Pending facts are layered over the cached row-major list rather than merged into it.
            // Each fact's member ids are compressed with the cached index, and all of them are
            // added to a CompressedListAdditional in one call.
            CompressedListRowMajor clrm = (CompressedListRowMajor)cached.getCompressedList();
            CompressedListAdditional cla = new CompressedListAdditional(clrm);
            int pendingFactCount = pFacts.size();
            int[][] mbrs = new int[pendingFactCount][];
            double[] vals = new double[pendingFactCount];
            int i = 0;
            for ( Iterator<Fact> iter = pFacts.iterator(); iter.hasNext(); ) {
                Fact next = iter.next();
                int[] memberIds = next.getMemberIds();
                mbrs[i] = cached.getCompressedIdxs().compressKeys( memberIds );
                vals[i] = next.getValue();
                i++;
            }
            cla.add(mbrs, vals);
            CompressedFactList cfl = new CompressedFactList(fsid.getId(), cached.getDimTypeIds(), cla, 
                                                            cached.getCompressedIdxs());
            if ( logger.isDebugEnabled() ) 
                logger.debug("buildOrGet() - built new fact list incorporating " + pendingFactCount + " additional pending facts for " + fsid.getId());
            return new BuildOrGetFactList(cfl, true);
        }
        else {
            if ( logger.isDebugEnabled() ) 
                logger.debug("buildOrGet() - no fact events pending: returning cached fact list for " + fsid.getId());
            return new BuildOrGetFactList(cached, false);
        }
    }

    public CompressedFactList get() {
        // Loads through the shared cache on a miss, then returns a quick clone taken under the
        // list's lock, the same lock that guards inserts in dataChanged.
        CompressedFactList list = (CompressedFactList)cache.get( new FactSetID( factSetId ) );
        synchronized( list ) {
            return list.quickClone();
        }
    }
    
    public CompressedFactList get(boolean fromCache) {
        // With fromCache false, the table is read directly with ALL_SQL into a new list that is
        // neither cached nor handed to the serializer.
        if ( fromCache )
            return get();

        FactSetID setId = new FactSetID( factSetId );
        int factCount = FactFactory.getInstance(setId).count(setId);
        int[] dimTypeIds = FactSetDimTypeFactory.getInstance().find(setId);
        CompressedIdxs compressedIdxs = new CompressedIdxs( dimTypeIds.length );
        
        CompressedListInitializer initializer = CompressedFactList.getDefaultInitializer(dimTypeIds.length, factCount, compressedIdxs);
        CompressedListQuery cl = new CompressedListQuery(this, ALL_SQL, null, initializer);
        cl.execute();
                
        CompressedFactList list = new CompressedFactList( factSetId, dimTypeIds, initializer.getCompressedList(factSetId), compressedIdxs );
        return list;
    }

    /**
     * The key is the final SQL text followed by the ids, for example sql:12:3:45. Including the
     * SQL keeps leaf-filtered and LIMIT 1 variants apart.
     */
    private String getFactsWithObjectIdsCacheKey(String sql, int factSetId, int objectTypeId, int objectId) {
        StringBuffer buffer = new StringBuffer(sql);
        buffer.append(":");
        buffer.append(factSetId);
        buffer.append(":");
        buffer.append(objectTypeId);
        buffer.append(":");
        buffer.append(objectId);
        return buffer.toString();
    }

    public CompressedFactList getFactsWithObjectIds(VCubeID vcubeID, int factSetId, int objectTypeId, int objectId, Selector[] selectors) {
        return getFactsWithObjectIds(vcubeID, factSetId, objectTypeId, objectId, selectors, false);
    }

    /**
     * Integer.MIN_VALUE for objectTypeId or objectId means no filter on that column, and the four
     * combinations pick one of four statements plus a matching bind array. For example,
     * objectTypeId 3 with objectId MIN_VALUE selects FACT_WITH_OBJTYPE_SQL bound to {3}.
     */
    public CompressedFactList getFactsWithObjectIds(VCubeID vcubeID, int factSetId, int objectTypeId, int objectId, Selector[] selectors, boolean limitToOne) {
        // Select statement options
        // 1. ALL_FACT_WITH_IDS_SQL
        // 2. FACT_WITH_OBJTYPE_SQL -- objectTypeId
        // 3. FACT_WITH_OBJ_SQL -- objectId
        // 4. FACT_WITH_IDS_SQL -- both id and object type.
        
        String sql;
        if (objectTypeId == Integer.MIN_VALUE && objectId == Integer.MIN_VALUE) {
            sql = ALL_FACT_WITH_IDS_SQL;
        }
        else if (objectId == Integer.MIN_VALUE) {
            sql = FACT_WITH_OBJTYPE_SQL;
        }
        else if (objectTypeId == Integer.MIN_VALUE) {
            sql = FACT_WITH_OBJ_SQL;
        }
        else {
            sql = FACT_WITH_IDS_SQL;
        }
        
        if (ODCSConfig.OPTIMIZE_CONTRIBUTING_FACT_QUERIES) {
            // we will add a where clause to query contributing facts with ids query.
            // a where clause will only be added if we are asking for drilling to a 
            // leaf from a hierarchical member.
            // 
            // Things needed.
            // 1. Dimension ids from the query.  Note that it wont match to the index of selectors and the query cube.
            // 2. All the members for the given dimension tree.
            // 3. Selected member tree.
            // Loop the query cube dimension ids and look to see if dimension id appears in the query request
            // for each query request dimension identify the dimension index that the request is referencing.
            // loop though selected members asking if the member is a leaf or not by getting the node from the 
            // tree node and member name using the index in the tree.
            // when we find a request member id that is a leaf then we need to cross the index of the query cube
            // member query where we found the leaf and dimension we found it in.
            // We will then use this dimension id to find an index in the query cube memeber array.
            if (vcubeID != null && selectors != null && selectors.length > 0) {
                // Only the unfiltered ALL_FACT_WITH_IDS_SQL lacks a WHERE, so only there does the
                // first added condition start one; the others append with AND.
                boolean isFirst = true;
                if (sql.indexOf(" WHERE ") > 0) {
                    isFirst = false;
                }
         
                QueryCubeWrapper qcw = QueryCubeFactory.getInstance().find( vcubeID );
                if (qcw != null) {
                    // The runtime is built only to reach the cube's dimension ids, dimension type
                    // ids and hierarchy trees; a missing cube or runtime leaves the SQL unchanged.
                    QueryRuntime qr = qcw.newQueryRuntime(1);
                    if (qr != null) {
                        QueryCube qc = qr.getQueryCube();           // qc has the member codes adn ids. dim type codes and ids, dimension ids... all translated to short name.
                        int[] qcDimensionIds = qc.getDimensionIds();
                        int[] qcDimTypeIds = qc.getDimTypeIds();
                        CompressedIndexTree[] qcTrees = qc.getHierarchyTrees();
                        for (int i = 0; i < selectors.length; i++) {
                            // A selector will represent an individual dimension.
                            // A dimension in a selector has one or more selected members.
                            DimensionID dimID = selectors[i].getDimensionID();
                            // A filter is added only for a selector with exactly one member, and
                            // only when that member is a leaf in the matching dimension's tree.
                            MemberID[] memberIDs = selectors[i].getMemberIDs();
                            if (memberIDs != null && memberIDs.length == 1) {
                                // we check for a single selected member since we want a specific dimensional context.
                                for (int qcDimIdx = 0; qcDimIdx < qcDimensionIds.length; qcDimIdx++) {
                                    if (qcDimensionIds[qcDimIdx] == dimID.getId()) {
                                        int idx = qcTrees[qcDimIdx].idx(memberIDs[0].getId());
                                        if (qcTrees[qcDimIdx].isLeaf(idx)) {
                                            // we add the where clause after we identify the context of this leaf against a dimension's memeber trees.
                                            // now we have to line up the query cube dimension id with the correct column.
                                            for (int factSetColumnIdx = 0; factSetColumnIdx < factSetDimType.size(); factSetColumnIdx++) {
                                                // Every fact-set column whose dimension type equals
                                                // the cube dimension's type gets a condition. For
                                                // example, leaf member 77 matching column 2 of
                                                // FACT_WITH_IDS_SQL appends AND DIM_2_MEM_ID=77.
                                                int factSetColumnDimType = ((FactSetDimType)factSetDimType.get(factSetColumnIdx)).getDimTypeId();
                                                if (factSetColumnDimType == qcDimTypeIds[qcDimIdx]) {
                                                    // we found the column that identifies the dimension type of the selector and incorporate it into the sql string.
									                if (logger.isDebugEnabled()) {
										                logger.debug("adding optimization leaf " + qc.getDimTypeCodes()[qcDimIdx] + "." + qc.getMemberCode(qcDimIdx, idx) + " at DIM_" + factSetColumnIdx + "_MEM_ID");
									                }
                                                    if (isFirst) {
                                                        // building the first where clause filter.
                                                        isFirst = false;
                                                        sql += " WHERE DIM_" + factSetColumnIdx + "_MEM_ID=" + memberIDs[0].getId();
                                                    }
                                                    else {
                                                        sql += " AND DIM_" + factSetColumnIdx + "_MEM_ID=" + memberIDs[0].getId();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        if (limitToOne) {
            // Appended last, so it follows any added leaf filters and is part of the cache key.
            sql += " LIMIT 1";
        }
        // if you need to use metadata of the table, then write a query that returns no values from the fact table
        // and use the ResultSetMetaData meta = rs.getMetaData() and use its columns to determine the structure below.
        FactSetID factSetIDObj = new FactSetID(factSetId);
        int factCount = 0;
        int dimCount = 0;
        int[] dimTypeIds = null;
        CompressedIdxs workingIdxs = null;
        CompressedFactList compressedFactList = null;
        
        // See if we already have a cached version of the fact data we need.
        String key = null;
        // With persistence disabled, key stays null, no lookup is made, and the query always runs.
        boolean checkCache = ODCSConfig.PERSIST_LARGE_FACT_QUERY_WITH_IDS;
        if (true == checkCache) {
            key = getFactsWithObjectIdsCacheKey(sql, factSetId, objectTypeId, objectId);
            compressedFactList = getFactsWithIdsCache(factSetIDObj, key);
        }
        
        boolean releaseAcquire = false;
        if (compressedFactList == null) {
            try {
                // When the set is not in the main cache, the initializer is sized from the table's
                // largest FACT_IDX with a fresh index. Otherwise the cached list's size, dimension
                // types and compressed index are used. The same count is compared with the
                // threshold below.
                if ( cache.find( factSetIDObj, false ) == null ) {
                    // get max fact id.
                    MaxQuery maxQuery = new MaxQuery( this, tableName, "FACT_IDX", null, null );
                    factCount = maxQuery.max();
                    // query dim type ids.
                    dimTypeIds = FactSetDimTypeFactory.getInstance().find(factSetIDObj);
                    dimCount = dimTypeIds.length;
                    workingIdxs = new CompressedIdxs(dimCount, true);
                }
                else {
                    // if we have a cached version of the fact then we use all of the meta data of the cfl.
                    CompressedFactList completeList = get();    // cached....
                    factCount = completeList.size();
                    dimTypeIds = completeList.getDimTypeIds();
                    dimCount = dimTypeIds.length;
                    workingIdxs = completeList.compressedIdxs;
                }
                if( factCount > ODCSConfig.FACT_QUERY_WITH_IDS_THRESHOLD ) {
                      // If the query is too big, get exclusive access and re-check
                      // the cache before running the query.
                      loadLargeFactsWithIdsMutex.acquire();
                      // Set right after acquiring, so the finally block releases only a mutex this
                      // call holds; the cache is then checked again while the mutex is held.
                      releaseAcquire = true;
                      if (true == checkCache) {
                          compressedFactList = getFactsWithIdsCache(factSetIDObj, key);
                      }
                }
                if (compressedFactList == null) {
                    // The initializer gets the set id and cache key. The bind arrays below match
                    // the chosen statement's placeholders: none, the type id, the object id, or
                    // type id then object id.
                    CompressedListInitializer initializer = CompressedListWithIds.getInitializer(dimCount, factCount, workingIdxs, factSetIDObj, key);
                    // execute the resolver.
                    if (objectTypeId == Integer.MIN_VALUE && objectId == Integer.MIN_VALUE) {
                        new CompressedListWithIdsQuery(this, sql, new Object[0], initializer).execute();
                    }
                    else {
                        if (objectId == Integer.MIN_VALUE) {
                            new CompressedListWithIdsQuery(this, sql, new Object[]{new Integer(objectTypeId)}, initializer).execute();
                        }
                        else {
                            if (objectTypeId == Integer.MIN_VALUE) {
                                new CompressedListWithIdsQuery(this, sql, new Object[]{new Integer(objectId)}, initializer).execute();
                            }
                            else {
                                new CompressedListWithIdsQuery(this, sql, new Object[]{new Integer(objectTypeId), new Integer(objectId)}, initializer).execute();
                            }
                        }
                    }
                    CompressedList compressedList = initializer.getCompressedList(factSetId);
                    
                    compressedFactList = new CompressedFactList(factSetId, dimTypeIds, compressedList, workingIdxs);
                }
            }
            catch (InterruptedException ie) {
                  // Interruption while waiting for the mutex is rethrown unchecked; releaseAcquire
                  // is still false then, so nothing is released.
                  throw new ODCSRuntimeException(ie);
            }
            finally
            {
                  if (true == releaseAcquire) {
                      loadLargeFactsWithIdsMutex.release();
                  }
            }
        }
        return compressedFactList; 
    }
    
    /**
     * Non-static inner class: it reads the enclosing factory's dimension types and VALUE index, so
     * it must be created on the factory of the set being read, as dbload does through the
     * registry.
     */
    protected class CompressedListQuery extends DBQuery {
        protected CompressedListInitializer initializer;
        protected int[] memberIds;
        
        protected CompressedListQuery(EntityFactory factory2, String sql, Object vals, CompressedListInitializer initializer) {
            super(factory2, sql, vals);
            
            enableResultSetStreaming = true;
            this.initializer = initializer;
            // One array sized to the initializer's dimension count is refilled for every row.
            memberIds = new int[initializer.getNumberDims()];
        }
        
        @Override
        protected void resolve() throws SQLException {
            int i = 0; 
            while (rs.next()) {
                addToList();
                i++;
            }
            initializer.finish();
            stats.setRowCount(i);
        }
        
        protected void addToList() throws SQLException {
            // Dimension ids come from columns 1 to n and the value from column n+1, so the SELECT
            // must list dimension columns first; the value passes through DoubleUtils.fromDatabase
            // before addFromDB.
            for (int i = 0; i < factSetDimType.size(); i++)
                memberIds[i] = rs.getInt(i + 1);
            initializer.addFromDB(memberIds, DoubleUtils.fromDatabase(rs.getDouble(VALUE)));
        }
    }
    
    protected final class CompressedListWithIdsQuery extends CompressedListQuery {
        
        protected CompressedListWithIdsQuery(EntityFactory factory2, String sql, Object vals, CompressedListInitializer initializer) {
            super(factory2, sql, vals, initializer);
        }
        
        @Override
        protected void addToList() throws SQLException {
            // Same layout plus the four trailing columns. The user id is read as a string and the
            // timestamp as epoch milliseconds, all passed to add instead of addFromDB.
            for (int i = 0; i < factSetDimType.size(); i++)
                memberIds[i] = rs.getInt(i + 1);
            initializer.add(memberIds, DoubleUtils.fromDatabase(rs.getDouble(VALUE)),
                    rs.getInt(OBJECT_TYPE_ID), rs.getInt(OBJECT_ID), rs.getString(USER_ID), rs.getTimestamp(TIMESTAMP_TS).getTime());
        }
    }
}
