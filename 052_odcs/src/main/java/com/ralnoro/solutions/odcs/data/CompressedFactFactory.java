package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.cache.MultiFactoryEntityCache;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.util.ArrayUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Provides the facts of a fact set in compressed form.  Compressed fact lists are
 * cached in memory and serialized through CompressedFactSerializer; they are loaded
 * from the FACT table when neither is available.
 */
public final class CompressedFactFactory extends EntityFactory
{
    static final Logger logger = Logger.getLogger(CompressedFactFactory.class);

    /**
     * Column positions below are 1-based JDBC indexes into the selected columns, so they must
     * match the column order of every SELECT in this class.
     */
    private static final String[] COLUMNS = new String[]{"CONCAT_MEMBER_RKS", "FACT_VALUE","OBJECT_TYPE_ID","OBJECT_ID"};
    private static final int
            CONCAT_MEMBER_IDS=1,
            VALUE=2,
	        OBJECT_TYPE_ID= 3,
   			OBJECT_ID = 4;

    protected static final String
            ALL_SQL="SELECT CONCAT_MEMBER_RKS, FACT_VALUE FROM FACT WHERE FACT_SET_RK = ?",
			FACT_WITH_IDS_SQL="SELECT CONCAT_MEMBER_RKS, FACT_VALUE, OBJECT_TYPE_ID, OBJECT_ID FROM FACT WHERE FACT_SET_RK = ? AND OBJECT_TYPE_ID = ? AND OBJECT_ID = ?",
			/**
			 * SQL to select FACTS by object
			 */
			FACT_WITH_OBJ_SQL="SELECT CONCAT_MEMBER_RKS, FACT_VALUE, OBJECT_TYPE_ID, OBJECT_ID FROM FACT WHERE FACT_SET_RK = ? AND OBJECT_ID = ?",
			/**
			 * SQL to select facts by object type
			 */
			FACT_WITH_OBJTYPE_SQL="SELECT CONCAT_MEMBER_RKS, FACT_VALUE, OBJECT_TYPE_ID, OBJECT_ID FROM FACT WHERE FACT_SET_RK = ? AND OBJECT_TYPE_ID = ?",
			ALL_FACT_WITH_IDS_SQL="SELECT CONCAT_MEMBER_RKS, FACT_VALUE, OBJECT_TYPE_ID, OBJECT_ID FROM FACT WHERE FACT_SET_RK = ?";


    /**
     * Singleton
     */
    private static final CompressedFactFactory singleton = new CompressedFactFactory();

    /**
     * Singleton method
     * @return The singleton instance of this class
     */
    public static CompressedFactFactory getInstance()
        { return singleton; }


    /**
     * Factories whose change events are handled by the cache below.
     */
    private final EventFactory[] factories =
        new EventFactory[]{FactFactory.getInstance(), FactSetDimTypeFactory.getInstance()};

    /**
     * In-memory cache of compressed fact lists, keyed by fact set ID.
     */
    private final MultiFactoryEntityCache cache = new MultiFactoryEntityCache("CompressedFact", factories, new HashMap(), 16, 256, true)
    {
        protected Object load(Object feId)
        {
            FactSetID factSetId = (FactSetID)feId;

            // With changes pending, neither the serialized copy nor a fresh serialization can be
            // relied on, so the list is built from the database and not written to the serializer.
            if (hasChangesPending(factSetId))
                return dbload(factSetId);

            // Deserialize the CompressedFactList if present.  Otherwise generate from database

            long begin = System.currentTimeMillis();

            CompressedFactSerializer cfs = CompressedFactSerializer.getInstance();
            CompressedFactList result;

            // A miss in the serializer loads from the database and writes the result back, so the
            // next load of the same fact set can deserialize it instead.
            if ((result = (CompressedFactList) cfs.get(factSetId)) == null)
            {
                result = dbload(factSetId);
                cfs.put(factSetId, result);
            }
            else
            {
                long elapsed = System.currentTimeMillis() - begin;
                if (logger.isDebugEnabled())
                    logger.debug("Deserialized fact set in " + elapsed + "ms: " + result.toStringDebug());
                else if (logger.isInfoEnabled())
                    logger.info("Deserialized fact set in " + elapsed + "ms: " + result.toString());
            }

            return result;
        }

        /**
         * Load data from database tables into Compressed Fact.
         * @param factSetId fact set ID
         * @return compressed FactList
         */
        private CompressedFactList dbload(FactSetID factSetId)
        {

            // The fact count sizes the initializer; the dimension type count fixes how many member
            // IDs each fact carries.
            int factCount = FactFactory.getInstance().count(factSetId);
            int[] dimTypeIds = FactSetDimTypeFactory.getInstance().find( factSetId);
            CompressedIdxs compressedIdxs = new CompressedIdxs((short)dimTypeIds.length);
            // Default to row major
            CompressedListInitializer initializer = CompressedFactList.getInitializer(dimTypeIds.length, factCount, compressedIdxs);
            // Load the data
            new CompressedListQuery(ALL_SQL, factSetId, initializer).execute();
            CompressedFactList result = new CompressedFactList(factSetId.getId(), dimTypeIds, initializer.getCompressedList(), compressedIdxs);
            if (logger.isDebugEnabled())
                logger.debug("Loaded " + factCount + " facts (" +
                    result.size() + " unique): " + result.toStringDebug());
            else if (logger.isInfoEnabled())
                logger.info("Loaded " + factCount + " facts (" +
                    result.size() + " unique): " + result.toString());
            return result;
        }

        /**
         * Handle notification of change to rows in database.  For updates and deletes, invalidate(factSetId).
         * For inserts:
         * <p/>
         * If the CompressedFactList is being held in memory, the inserted facts are added to it.  If that
         * changes the member mapping, a delete is simulated for the fact set; if it changes the compaction
         * version or shrinks the list, the compressed list is excluded.  Otherwise an insert event carrying
         * the facts in the list's member mapping is fired.
         */
        public void dataChanged(DBEvent event)
        {
            // An event with no entities, or of type 4, cannot be narrowed to one fact set, so the
            // whole cache is dropped and the event is passed on unchanged.
            if (event.getEntities() == null || event.getEntities().size() == 0 || event.getType() == 4)
            {
                clearCache();
                CompressedFactFactory.this.fireEvents(Collections.singletonList(event));
            }
            else
            {
                Iterator iter = event.getEntities().iterator();
                // Only the first entity is checked for its type; the rest of the event is assumed
                // to hold entities of the same kind.
                Object entity = iter.next();
                if (entity instanceof FactSetDimType)
                {
                    // Drop the cached list of the fact set whose dimension types changed
                    FactSetDimType factSetDimType = (FactSetDimType)entity;
                    FactSetID factSetID = new FactSetID(factSetDimType.getSetId());
                    invalidate(factSetID);

                }
                else if (entity instanceof FactSetID)
                {
                    // Every fact set in the event is removed from both the serializer and the
                    // memory cache before listeners are told.
                    invalidate((FactSetID)entity);
                    while (iter.hasNext())
                        invalidate((FactSetID)iter.next());

                    CompressedFactFactory.this.fireEvents(Collections.singletonList(event));
                }
                else
                {
                    assert entity instanceof Fact;
                    Fact[] facts = (Fact[])event.getEntities().toArray(new Fact[event.getEntities().size()]);
                    // All facts in one event are taken to belong to the fact set of the first
                    // fact.
                    FactSetID factSetId = new FactSetID(facts[0].factSetId);

                    if (event.getType() == 1)
                    {

                        // Get the cached list only if already in memory; don't load it again
                        CompressedFactList factList = (CompressedFactList)find(factSetId, false);
                        // When the list is not in memory there is nothing to patch; the next load
                        // reads the inserted rows from the database.
                        if (factList == null)
                            return;
                        // Locking the list keeps the version and size readings before and after
                        // the add consistent with each other.
                        synchronized (factList)
                        {
                            // Save versions before inserts to account for change
                            int mappingVersion = factList.getMappingVersion();
                            int compactionVersion = factList.getCompactionVersion();
                            int size = factList.size();

                            // The add may change the member mapping, the compaction version or the
                            // size, which the checks below compare against the saved values.
                            factList.add(facts);

                            // Now that we have applied the inserts, serialize the fact list
                            CompressedFactSerializer.getInstance().put(factSetId, factList);

                            if (logger.isDebugEnabled())
                                logger.debug("Added facts to fact set " + factSetId + ":\n" + ArrayUtil.toString(facts, "\n"));
                            else if (logger.isInfoEnabled())
                                logger.info("Added facts to fact set " + factSetId + " of size " + facts.length);
                            // Save new versions
                            int newMappingVersion = factList.getMappingVersion();
                            int newCompactionVersion = factList.getCompactionVersion();
                            int newSize = factList.size();

                            // A changed mapping means compressed keys held by listeners may no
                            // longer map to the same members.
                            if (mappingVersion != newMappingVersion)
                            {
                                if (logger.isDebugEnabled())
                                    logger.debug("Fact set " + factSetId + " mapping version changed: " + mappingVersion + " -> " + newMappingVersion );
                                // Can't be sure that facts in any cube that has facts in this set are valid members any more.  Simulate a delete to force re-query.
                                fireDeleteEvent(factSetId);
                            }

                            // If the inserts changed the compaction version or shrank the list, an insert event
                            // can't be synthesized for this fact set.  Exclude the compressed list instead.

                            if (compactionVersion != newCompactionVersion || size > newSize)
                            {
                                if (logger.isDebugEnabled())
                                    logger.debug("Fact set " + factSetId + " version and/or size changed.  Version: " + compactionVersion + " -> " + newCompactionVersion + ", Size: " + size + " -> " + newSize);
                                fireExclusionEvent(factSetId);
                            }
                            
                            else
                            {

                                // Simulate insert event with facts in correct member mapping
                                ArrayList list = new ArrayList(facts.length+1);
                                // Keys are compressed with the list's current mapping, so
                                // listeners holding this list's indexes can use them directly.
                                for (int i = 0; i < facts.length; i++)
                                    list.add(new CompressedFact(factList.compressKeys(facts[i].getMemberIds()), facts[i].getValue()));

                                CompressedListWithIds converted = new CompressedListWithIds(list, factList.getListVersion(), factList.getCompactionVersion());
                                // Wrap the converted facts in a CompressedFactList

                                CompressedFactList newFactList = new CompressedFactList(factSetId.intValue(), factList.getDimTypeIds(),
                                        converted, factList.compressedIdxs);
                                // Create event with CompressedFactList
                                if (logger.isDebugEnabled())
                                    logger.debug("Fact set " + factSetId + "  versions remained the same. Firing insert event with facts of size " + list.size());

                                CompressedFactFactory.this.fireEvents(Collections.singletonList(new DBEvent(1, Collections.singletonList(newFactList))));
                            }

                        }
                    }
                    else if (event.getType() == 2 || event.getType() == 3)
                    {
                        // Updates and deletes clear both cached copies and then fire a delete so
                        // listeners re-query.
                        invalidate(factSetId);
                        fireDeleteEvent(factSetId);
                    }
                }
            }
        }

        /**
         * Fire delete event for the fact set
         * @param factSetId fact set ID
         */
        private void fireDeleteEvent(FactSetID factSetId)
        {
            CompressedFactFactory.this.fireEvents(Collections.singletonList(new DBEvent(3, Collections.singleton(factSetId))));
        }

        /**
         * Invoke this method when a change has been made which prevents synthesizing an insert event
         * for the fact set.  Fires a delete event for the compressed list of the fact set.
         * @param factSetId fact set ID
         */
        private void fireExclusionEvent(FactSetID factSetId)
        {
            // This deletes the compressed list entity, not the fact set, so listeners can tell an
            // exclusion from a fact set delete.
            CompressedFactFactory.this.fireEvents(Collections.singletonList(new DBEvent(3, Collections.singleton(new CompressedListID(factSetId.intValue())))));
        }

        private void invalidate(FactSetID factSetId)
        {
            // Remove entry from serializer
            CompressedFactSerializer.getInstance().remove(factSetId);
            // Remove entry from cache
            remove(factSetId);
        }


    };

    private CompressedFactFactory()
    {
        // This factory reads no entities through the base class; the row methods below all throw,
        // and loading goes through the cache.
        super(null, COLUMNS, 0, null);
        init();
    }

    protected Object getEntity(ResultSet rs) throws SQLException
    { throw new UnsupportedOperationException(); }

    protected void bindEntity(Object entity, DBRequest request) throws SQLException
    { throw new UnsupportedOperationException(); }

    protected void bindEntityField(Object entity, int fieldIndex, DBRequest request) throws SQLException
    { throw new UnsupportedOperationException(); }

    /**
     * Streams fact rows into a compressed list initializer.
     */
    protected class CompressedListQuery extends Query
    {
        protected final CompressedListInitializer initializer;
        protected final int[] memberIds;

        protected CompressedListQuery(String sql, Object input, CompressedListInitializer initializer)
        {
            super(sql, input);
            // Rows are streamed because a fact set can be far larger than is worth holding as a
            // whole result set.
            this.enableResultSetStreaming = true;
            this.initializer = initializer;
            // The member ID buffer is reused for every row, so the initializer must copy it if it
            // keeps the values.
            this.memberIds = new int[initializer.getNumberDims()];
        }

        protected void resolve() throws SQLException
        {
            int count = 0;
            while (rs.next())
            {

                addToList();
                count++;
            }
            // finish is called once after the last row, so the initializer can complete its list
            // before getCompressedList.
            initializer.finish();
            stats.setRowCount(count);
        }

        /**
         * Add row from database into list
         * @throws SQLException might be thrown by execute()
         */
        protected void addToList() throws SQLException
        {
            populateMemberIds(rs.getString(CONCAT_MEMBER_IDS));
            initializer.add(memberIds, rs.getDouble(VALUE));
        }

        private static final byte BYTE_ZERO = (byte)'0',
                DELIMITER = (byte)',';

        /**
         * Parse the member mapping string into its member id components
         * @param concatRks Concatenated IDs
         */
        protected void populateMemberIds(String concatRks)
        {
            // Parses comma-separated decimal IDs, e.g. "12,7,305" gives 12, 7 and 305.
            byte[] bytes = concatRks.getBytes();
            // Only digits and commas are expected: a sign or space would be folded into the
            // number, and more fields than dimensions overruns the array.
            int i = 0, result = 0;
            for (int j = 0; j < bytes.length; j++)
            {
                byte b = bytes[j];
                if (b == DELIMITER)
                {
                    memberIds[i++] = result;
                    result = 0;
                }
                else
                {
                    final int REDUCE_STEP = 10;
                    result *= REDUCE_STEP;
                    result += b - BYTE_ZERO;
                }

            }
            // The last field has no trailing delimiter, so it is stored after the loop.
            memberIds[i] = result;
        }

    }

    /**
     * For loading records wrapping a numeric factSetRk primary key
     * @param factSetRk fact set RK
     * @return Compressed Fact List
     */
    public CompressedFactList get(int factSetRk)
    {
        return get(new FactSetID(factSetRk));
    }

    /**
     * For loading records wrapping a numeric factSetRk primary key
     * @param factSetId fact set ID
     * @return Compressed Fact List
     */
    public CompressedFactList get(FactSetID factSetId)
    {

        return (CompressedFactList)this.cache.get(factSetId);
    }

    /**
     * For loading records wrapping a numeric factSetRk primary key, including object type and object IDs.
     * Integer.MIN_VALUE for objectTypeId or objectId means no restriction on it.
     * @param factSetRk fact set id
     * @param objectTypeId object type ID
     * @param objectId object ID
     * @return Compressed Fact List
     */
    public CompressedFactList getFactsWithObjectIds(int factSetRk, int objectTypeId, int objectId)
    {
        CompressedFactList cl = CompressedFactFactory.getInstance().get(factSetRk);
        // The mapping is cloned so the facts added by this query can't change the indexes of the
        // cached list.
        CompressedIdxs ci = (CompressedIdxs)cl.compressedIdxs.clone();

        // The cached size is only a sizing hint; a filtered query returns the same number of rows
        // or fewer.
        CompressedListInitializer initializer = CompressedListWithIds.getInitializer(cl.getDimTypeIds().length, cl.size(), ci);


        // Integer.MIN_VALUE in either argument drops that condition from the query.
        if (objectTypeId == Integer.MIN_VALUE && objectId == Integer.MIN_VALUE)
        {
            new CompressedListWithIdsQuery(ALL_FACT_WITH_IDS_SQL, new Object[]{new Integer(factSetRk)}, initializer).execute();

        }
        else if (objectId == Integer.MIN_VALUE)
        {

            new CompressedListWithIdsQuery(FACT_WITH_OBJTYPE_SQL, new Object[]{new Integer(factSetRk), new Integer(objectTypeId)}, initializer).execute();

        }
        else if (objectTypeId == Integer.MIN_VALUE)
        {

            new CompressedListWithIdsQuery(FACT_WITH_OBJ_SQL, new Object[]{new Integer(factSetRk), new Integer(objectId)}, initializer).execute();

        }
        else  // Both parameters are specified
        {
            new CompressedListWithIdsQuery(FACT_WITH_IDS_SQL, new Object[]{new Integer(factSetRk), new Integer(objectTypeId), new Integer(objectId)}, initializer).execute();


        }
        // The returned list carries the cloned mapping, matching the keys the initializer
        // compressed.
        return new CompressedFactList(cl.getFactSetId(), cl.getDimTypeIds(), initializer.getCompressedList(), ci);


    }

    protected final class CompressedListWithIdsQuery extends CompressedListQuery
    {

        protected CompressedListWithIdsQuery(String sql, Object input, CompressedListInitializer initializer)
        {
            super(sql, input,  initializer);
        }

        /**
         * Add row from database into list
         * @throws SQLException might be thrown by execute()
         */
        protected void addToList() throws SQLException
        {
            populateMemberIds(rs.getString(CONCAT_MEMBER_IDS));
            initializer.add(memberIds, rs.getDouble(VALUE), rs.getInt(OBJECT_TYPE_ID), rs.getInt(OBJECT_ID));
        }

    }
}
