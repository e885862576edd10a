package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASMDX.IMDDataSet;
import com.ralnoro.iom.SASMDX.ISession;
import com.ralnoro.models.BufferHints;
import com.ralnoro.models.CacheException;
import com.ralnoro.models.SequentialCache;
import com.ralnoro.models.StaticCacheInterface;
import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.OLAPUtil;
import com.ralnoro.storage.olap.PerformanceTuning;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleElementType;
import com.ralnoro.storage.olap.TupleInterface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A class that caches the tuples of an axis in a <b>TupleCache</b>.
 */
public class AxisCache {
    /**
     * Constant to represent the resource bundle properties file.
     */
    public static final String RB_KEY = "AxisCache."; //$NON-NLS-1$

    /**
     * Reads tuples through a TupleReader on a miss; the instance is built once in the constructor
     * with sizes taken from the tuning settings for this axis type.
     */
    private TupleCache tupleCache;

    private DataCache dataCache;

    private AxisInterface axis;

    private IMDDataSet _mdDataSet;

    private int nAxes;

    private String[][] propertyNames;

    private MetadataInterface metadata;

    /**
     * Last chunk built with context and spans; getTuples serves later requests from it when they
     * fall inside it, and sets it to null to force a rebuild.
     */
    TupleInterface[] cTuples;

    /**
     * Taken from the axis once at construction and used to clamp every range end to tupleCount -
     * 1.
     */
    int tupleCount;

    private int contextType;
    
    private int cacheType;
    
    /**
     * Returned by getType for an axis number outside -1 to 4; it is passed on to the tuning
     * lookups unchanged.
     */
    private static final int INVALID_TYPE = -2;
    

    /**
     * Instantiate and initialize all of the instance variables of this class.
     * 
     * @param mdDataId The dataset interface.
     * @param dataCache The data cache.
     * @param axisId The axis interface.
     * @param nAxesId The number of axes.
     * @param contextId The current context of the object.
     * @param propertyNamesId An array containing the property names.
     * @param metadata The metadata.
     * 
     * @throws OLAPException if an error occurs.
     */
    public AxisCache(IMDDataSet mdDataId, DataCache dataCache, AxisInterface axisId, int nAxesId,
                     int contextId, String[][] propertyNamesId, MetadataInterface metadata) throws OLAPException {
        contextType = contextId;
        axis = axisId;
        nAxes = nAxesId;
        _mdDataSet = mdDataId;
        propertyNames = propertyNamesId;
        this.dataCache = dataCache;
        this.metadata = metadata;

        // The axis must already know its tuple count, because it sizes the cache when MAX_VALUE is
        // configured.
        tupleCount = axis.getTupleCount();

        PerformanceTuning conf = dataCache.getPerformanceTuning();
        int type = getType();
        int capacity = conf.getBufferSize(type);
        // MAX_VALUE stands for an unbounded setting, so the cache is sized to hold the whole axis;
        // for example 500 tuples gives a capacity of 500.
        if (capacity == PerformanceTuning.MAX_VALUE)
            capacity = tupleCount;
        
        int buffer = conf.getLookAhead(type);
        if (buffer == PerformanceTuning.MAX_VALUE)
            buffer = tupleCount;

        tupleCache =
            new TupleCache(new TupleReader(), capacity, buffer, getSession(metadata), contextType, axis, propertyNames, metadata);
        // Look-ahead is switched off after construction, so the buffer size above is still passed
        // in even when it goes unused.
        if (!conf.isLookAheadEnabled(type))
            tupleCache.disableLookAhead();
        
    }

    /**
     * Yields null when the connection is not an ISession or getConnection throws; the tuple cache
     * is then built with a null session.
     */
    private ISession getSession(MetadataInterface metadata) {
        ISession session = null;
        try {
            Object sessionObj;
            sessionObj = metadata.getConnection();
            if (sessionObj instanceof ISession) {
                session = (ISession)sessionObj;
            }
        } catch (Exception e) {
            // session stays null.  Keep going.
        }
        return session;
    }
    
    /**
     * Returns an empty array when nothing is cached yet; otherwise copies size tuples beginning at
     * the tuple whose index equals the key.
     */
    private TupleInterface[] getCachedTuples(int tupleIndex, int size) throws OLAPException {
        TupleInterface[] result = new TupleInterface[0];

        try {
            if (tupleCache.count() > 0) {
                long[] cacheKeys = tupleCache.getCacheKeys();

                long key = tupleIndex;

                int ctIdx;
                // -12 starts at the first cached key
                if (tupleIndex == -12) {
                    key = cacheKeys[0];
                }

                // -18 and -1 take every cached tuple from the start key on
                if (size != -18 && size != -1) {
                    ctIdx = size;
                } else {
                    // For the "everything cached" sizes, the count runs from the key to the last
                    // cached key; for example keys 10 to 29 from key 10 give 20.
                    ctIdx = (int) (cacheKeys[cacheKeys.length - 1] - key + 1);
                }
 
                long chunkEnd = key + ctIdx - 1;

                // Only a positive end is clamped; an end of 0 or less passes through unchanged.
                if (chunkEnd > 0) { // check bounds
                    if (chunkEnd > (tupleCount - 1)) {
                        chunkEnd = (tupleCount - 1);
                    }
                }

                Object[] tupleStuff = tupleCache.getFromCache(key, chunkEnd, true); 

                // If no cached tuple carries the key, the copy starts at the key value itself,
                // used as an array offset.
                int locSt = (int)key;
                
                for (int i = 0; i < tupleStuff.length; i++) {
                        if (key == ((TupleInterface) tupleStuff[i]).getTupleIndex()) {
                               locSt = i;
                               break;
                         }
                    }

                // Store in range
                result = new TupleInterface[ctIdx];
                // Copies ctIdx entries even when the chunk end was clamped, so the array read must
                // hold at least locSt + ctIdx tuples.
                System.arraycopy(tupleStuff, locSt, result, 0, ctIdx);

                return result;
            }
        } catch (CacheException e) {
            throw new OLAPException(e);
        }
        return result;

    }

    /**
     * Return the TupleInterface chunk that starts at the index 'tupleIndex' and is of
     * size 'size'.
     * 
     * @param tupleIndexId
     *          the index at which the chunk should start
     * @param sizeId
     *          the number of tuples to return, -18 means that all of the
     *          elements available must be returned
     * @throws OLAPException
     *           if the index of size are invalid
     * @return the tuple array at the specified index
     */
     public TupleInterface[] getTuples(int tupleIndexId, int sizeId) throws OLAPException {
        
         // Zero size or an empty axis returns an empty array before any cache access.
         if  (sizeId == 0 || tupleCount == 0)
                 return new TupleInterface[0];
        TupleInterface[] result;

        // Explicit ranges take this branch; the -12 / -18 sentinels for "what is cached" take the
        // else branch.
        if (tupleIndexId != -12 && sizeId != -18) {
            
            if (sizeId == -1) {
                    // -1 means the whole axis; the end is then clamped to tupleCount - 1 below.
                    sizeId = tupleCount;
            }
              
                    int size = sizeId;

                long chunkEnd = tupleIndexId + size - 1;

                if (chunkEnd > 0) { // check bounds, fix endpoint of bad queries
                    if (chunkEnd > (tupleCount - 1)) {
                        chunkEnd = (tupleCount - 1);
                    }
                }

                //
                //check if new tuples are inside the previously generated tuple array, cTuples
                //
                result = new TupleInterface[size];
                if (cTuples != null && cTuples.length > 0) {
                    int ctIdx;

                    for (ctIdx = 0; ctIdx < cTuples.length; ctIdx++) {

                        if (tupleIndexId == cTuples[ctIdx].getTupleIndex()) {
                            // Reuse requires the old chunk to be at least as long as the request
                            // and its entry at the clamped end position to carry that tuple index,
                            // i.e. the chunk is indexed from 0.
                            if (cTuples.length >= size && cTuples[(int) chunkEnd].getTupleIndex() == chunkEnd) {
                                System.arraycopy(cTuples, ctIdx, result, 0, size);
                                return result;
                            } else {
                                // On a partial match the chunk is rebuilt instead of scanning
                                // further.
                                break;
                            }
                        }
                    }
                }

                //
                //constructing the new cTuples array from new chunk of tuples originating at tupleIndex and spanning over "size" tuples
                //
                cTuples = null;

                // Reset the axis headers each time a new set is built.
                tupleCache.setAxisHeaders(null, null);
                try {
                    // metaInfoByKey is false here, unlike the lookup of cached tuples, which
                    // passes true.
                    Object[] tupleStuff = tupleCache.getFromCache(tupleIndexId, chunkEnd, false); 
                    
                    // When the cache holds more good tuples than were read, or the read chunk is
                    // larger than the cached one while the cache still has room, use the cached tuples
                    TupleInterface[] goodTupleStuff = getCachedTuples(-12, -18);                    
                    // Prefers the cached tuples when they outnumber the chunk just read, or when
                    // the chunk is larger but the cache capacity is larger still.
                    if (goodTupleStuff.length > tupleStuff.length || 
                            (tupleStuff.length > goodTupleStuff.length && tupleCache.getCacheCapacity() > tupleStuff.length)) {
                        tupleStuff = new TupleInterface[goodTupleStuff.length];
                        // replace tupleStuff with new array that has the same values as goodTupleStuff
                        System.arraycopy(goodTupleStuff, 0, tupleStuff, 0, goodTupleStuff.length);
                    }

                    // check to start tuples at index
                    int locSt = tupleIndexId;
                    
                    for (int i = 0; i < tupleStuff.length; i++) {
                            if (tupleIndexId == ((TupleInterface) tupleStuff[i]).getTupleIndex()) {
		                           locSt = i;
		                           break;
                           }
		           }

                    // Context type 1 copies and computes min and max coordinates only; no spans
                    // are computed and cTuples stays null, so the next call rebuilds.
                    if (contextType == 1) {
                        // Calculate the min and max values for each element along the axis and cache those
                        // This is all done on the current chunk of tuples
                        System.arraycopy(tupleStuff, locSt, result, 0, result.length);
                        OLAPUtil.calculateMinMaxCoordinates(result);

                        return result;
                    } else {
                        // Calculate relationships between all of the tuples and store them in the cache.
                        // These relationships are the geometric spans between tuples.
                        // This is all done in the current chunk of tuples
                        
                        cTuples = tupleCache.getTuplesWithContext(tupleStuff);
                        // Spans must be computed before the min and max coordinates, and both over
                        // the whole chunk, before the requested range is copied out.
                        OLAPUtil.calculateSpan(cTuples);
                        // Calculate the min and max values for each element along the axis and cache those
                        // This is all done on the current chunk of tuples
                        // Set the maxCoords of the each copy
                        OLAPUtil.calculateMinMaxCoordinates(cTuples);

                        // Store in range
                        System.arraycopy(cTuples, locSt, result, 0, result.length);
                        // A chunk larger than the cached set is not kept, so the next request
                        // rebuilds rather than holding the large array.
                        if (tupleStuff.length > goodTupleStuff.length) {
                            // Need to free up this tuple array due to memory concerns
                            cTuples = null;
                        }
                        return result;
                    }

                } catch (CacheException e) {
                    throw new OLAPException(e, OLAPUtil.getExceptionMessage(e));
                }

            
        } else {

            // The sentinel pair returns the retained chunk itself, not a copy, so callers share
            // the array that later calls reuse.
            if ((cTuples != null && cTuples.length > 0) && tupleIndexId == -12 && sizeId == -18) {
                return cTuples;
            } else {

                // Get the good tuple elements from the cache
                TupleInterface[] tupleStuff = getCachedTuples(tupleIndexId, sizeId);
                
                // Rebuilds and keeps the context chunk, replacing any earlier cTuples.
                cTuples = tupleCache.getTuplesWithContext(tupleStuff);
                OLAPUtil.calculateSpan(cTuples);

                // Calculate the min and max values for each element along the axis and cache those
                // This is all done on the current chunk of tuples
                OLAPUtil.calculateMinMaxCoordinates(cTuples);

                return cTuples;
            }
        
    	}

    }
    
    public SequentialCache getTupleCache() {
        return tupleCache;
    }
    
    /**
     * The tuple cache keeps its own axis reference, so both must change together.
     */
    public void setAxis(AxisInterface axis) {
        this.axis = axis;
        tupleCache.setAxis(axis);
    }
    
    /**
     * Returns the current axis.
     * 
     * @return The axis interface.
     */
    public AxisInterface getAxis() {
        return axis;
    }
    
    /**
     * Return the axis header for this axis.
     * This is only applicable if the StorageContext.PROPERTY_CONTEXT_TYPE indicated
     * that the data should be flattened.
     * 
     * @return an array of String where cell on each row is indicating the values as they
     * should be layed out in the form of a table.
     */
    public String[] getAxisHeaders() throws OLAPException {
        return tupleCache.getAxisHeaders();      
    }

    /**
     * Returns the current unique level names.
     *
     * @throws OLAPException if an error occurs.
     */
    public String[] getUniqueLevelNames() throws OLAPException {
        return tupleCache.getUniqueLevelNames() ;
    }
    
    public String[] getDimensionNames() throws OLAPException {
        return tupleCache.getDimensionNames();
    }
    /**
     * Returns all hierarchy names on this axis in the order they appear in the
     * axis.
     * 
     * @return All hierarchy names on this axis in the order they appear in the
     * axis, an array of UniqueHierarchyNames.
     * 
     * @throws OLAPException if an error occurs.
     */
    public String[] getHierarchyNames() throws OLAPException {
        return tupleCache.getHierarchyNames();
    }
   
  
    /**
     * Returns the maximum tuple depth for the axis.
     * 
     * @throws OLAPException if an error occurs.
     */
    public int getMaximumTupleDepth() throws OLAPException {
        return tupleCache.getMaximumTupleDepth();
    }
    
    /**
     * Maps the ordinal to a tuning category: -1 is the slicer and 0 to 4 are columns through
     * chapters.
     */
    private int getType() throws OLAPException {
        int type;
        switch (axis.getAxisNumber()) {
        case -1:
            type = PerformanceTuning.SLICERS_AXIS_TYPE;
            break;
        case 0:
            type = PerformanceTuning.COLUMNS_AXIS_TYPE;
            break;
        case 1:
            type = PerformanceTuning.ROWS_AXIS_TYPE;
            break;
        case 2:
            type = PerformanceTuning.PAGES_AXIS_TYPE;
            break;
        case 3:
            type = PerformanceTuning.SECTIONS_AXIS_TYPE;
            break;
        case 4:
            type = PerformanceTuning.CHAPTERS_AXIS_TYPE;
            break;
            default:
                type = INVALID_TYPE;
        }
        return type;
    }

    /**
     * Return the direction hint held by the tuple reader behind the tuple cache.
     */
    public int getDirection() {
            // Assumes the secondary cache of the tuple cache is this class's TupleReader; anything
            // else raises ClassCastException.
            return ((TupleReader)tupleCache.getSecondaryCache()).direction;
    }
    
    /**
     * A class that reads tuples from the IOM data set.
     */
    public class TupleReader implements StaticCacheInterface   {
        /**
         * Default direction, kept until a hint of kind 16384 replaces it in useBufferHints.
         */
        int direction = 256;
        
        /**
         * Retrieve the payload associated with the key, or null if there is none.
         */
        public Object getFromCache(long key) throws CacheException {
            // A single key is read as a range of one.
            Object [] result = getFromCache(key, key, false);
            return (result.length > 0)? result[0] : null;
        }
        
        /**
         * {@inheritDoc}
         */
        public Object[] getFromCache(long[] keys, boolean metaInfoByKey) throws CacheException {
            // Only the first and last keys are used; keys in between are assumed to form a
            // contiguous range.
            return this.getFromCache(keys[0], keys[keys.length-1], metaInfoByKey);
        }
        
        /**
         * {@inheritDoc}
         */
        public Object[] getFromCache(long start, long end, boolean metaInfoByKey) throws CacheException {
            try {
                // An out-of-range start or end yields an empty array instead of an exception.
                if (start >= 0 && end < tupleCount) {
                    return this.getTuplesWithoutContext((int)start, (int)end);
                } else {
                    return OLAPUtil.EMPTY_OBJECT_ARRAY;
                }
            } catch (OLAPException e) {
                
                throw new CacheException(OLAPUtil.getExceptionMessage(e));
            }
        }

        /**
         * The second argument is the end index of an inclusive range,
         * as getFromCache passes start and end.
         */
        private TupleInterface[] getTuplesWithoutContext(int tupleIndexId, int endIndex) throws OLAPException {
        
            String[] uNames = null;
            String[] captions = null;
            String[] values = null;
            String[] extras = null;
            TupleInterface[] tuples = null;
            
            // Bounds of the tuple range to read on each axis; only the current axis is read
            int[] lBounds = new int[nAxes];
            int[] uBounds = new int[nAxes];
            boolean[] membersOnly = OLAPUtil.EMPTY_BOOLEAN_ARRAY;
            
            StringSeqHolder names = new StringSeqHolder();
            LongSeqHolder span = new LongSeqHolder();
            int tuplesOnAxis;
            int tupleArraySize; // need this size for the tuple array

            int converterAxisIndex;
            converterAxisIndex = axis.getAxisNumber();
            // the slicer axis is read as the last axis
            if (converterAxisIndex == -1)
                converterAxisIndex = nAxes - 1;
           
            for (int i = 0; i < nAxes; i++) {
                /* Check if the Axis is the current axis */
                if (i == converterAxisIndex) {
                    lBounds[i] = tupleIndexId;
                    // The upper bound passed is the count end - start + 1, capped at tupleCount;
                    // for example 10 to 19 gives 10.
                    uBounds[i] = Math.min(endIndex - tupleIndexId + 1, tupleCount);
                } else {
                    lBounds[i] = 0;
                    uBounds[i] = 0;
                }
            }

            try {
                // Retrieve all of the set members that are requested
                _mdDataSet.ReadTuples(lBounds, uBounds, membersOnly, names, span);
            } catch (Exception e1) {
                throw new OLAPException(e1, OLAPUtil.getExceptionMessage(e1));
            }

            // The server's count for this axis can be below the request, so the array uses the
            // smaller of the two.
            tuplesOnAxis = span.value[converterAxisIndex];
            tupleArraySize = Math.min(tuplesOnAxis, Math.abs(endIndex - tupleIndexId + 1));
            tuples = new TupleInterface[tupleArraySize];
            String[] n = names.value;
            int idx = 0;
            int teDepth = ((Axis) axis).getTupleDepth();
            ArrayList headers = new ArrayList(teDepth);

            for (int x = 0; x < tuples.length; x++) {
                uNames = new String[teDepth];
                String[] UNperLevel = new String[teDepth];
                captions = new String[teDepth];
                values = new String[teDepth];
                extras = new String[teDepth];

                LinkedHashMap[] propertiesPerElement = new LinkedHashMap[teDepth];
                TupleElementType[] tetypes = new TupleElementType[teDepth];

                
                for (int i = 0; i < teDepth; i++) {
                    // Each element takes five fixed strings, followed by one value per property
                    // name of its level, in that order.
                    uNames[i] = n[idx]; // Unique Name
                    UNperLevel[i] = n[idx+1];
                    // A leading "&" plus a type character marks totals, subtotals and measures
                    if (UNperLevel[i].startsWith("&")) { //$NON-NLS-1$                       
                        char marker = UNperLevel[i].charAt(1);
                        if (marker == 'T') {
                            tetypes[i] = TupleElementType.TOTAL;
                        } else if (marker == 'S') {
                            tetypes[i] = TupleElementType.SUBTOTAL;
                        } else if (Character.isDigit(marker)) {
                            tetypes[i] = TupleElementType.MEASURE;
                            // For measures, the two-character marker is removed from the unique
                            // name as well.
                            uNames[i] = uNames[i].replaceFirst(UNperLevel[i].substring(0, 2), ""); //$NON-NLS-1$
                        }
                        // The two-character marker is stripped from every "&" name, whatever the
                        // type character.
                        UNperLevel[i] = UNperLevel[i].substring(2, UNperLevel[i].length());
                    }
                    captions[i] = n[idx+2]; // Caption
                    values[i] = n[idx+3]; // Value
                    extras[i] = n[idx+4]; // Extra Parms
                    // Requires propertyNames to hold an entry for each depth level; a null entry
                    // throws NullPointerException.
                    propertiesPerElement[i] = new LinkedHashMap(propertyNames[i].length);
                    // The property values follow the five fixed fields of the element
                    for (int j = 0; j < propertyNames[i].length; j++) {
                        propertiesPerElement[i].put(propertyNames[i][j],n[idx + 5 + j]);
                    }
                    
                    idx = idx + 5 + propertyNames[i].length; 
                }
                // Tuples are numbered consecutively from the start index.
                tuples[x] = new Tuple(axis, tupleIndexId++);

                // now create the tuple elements and add them to the current tuple
                TupleElementInterface[] tupleElements = new TupleElementInterface[teDepth];
                for (int j = 0; j < teDepth; j++) {
                    tupleElements[j] = new TupleElement(tuples[x], j, uNames[j], UNperLevel[j], captions[j], values[j], extras[j],
                            propertiesPerElement[j], tetypes[j]);
                    
                    // The captions of the first tuple's elements become the axis headers
                    if (x == 0) headers.add(captions[j]);
                }               
                ((Tuple)tuples[x]).setElements(tupleElements);

                ((Tuple)tuples[x]).setTupleDepth(tupleElements.length);
                // The maximum depth is taken from the first tuple only.
                if (x == 0) tupleCache.setMaximumTupleDepth(tuples[x].getElements(0,-1).length); 
            }

            if (contextType == 1) {
                // Headers are set only in context type 1, from the captions of the first tuple
                // read.
                tupleCache.setAxisHeaders(headers, null);
            }

            return tuples;
            
        }
        
        /**
         * Compute the key range between a start and an end key.
         * 
         * @param start
         *            the first key
         * @param end
         *            the last key, -1 for the last tuple
         * @param hints
         *            the requested size of the range
         * @return an array of keys that form a continuous range
         */
        public long[] computeCacheKeyRange(long start, long end, int hints) throws CacheException {
            long[] keys;
            // Infer all of the key values (end of array is built first)
            int size = tupleCount;
            
            // An end of -1 or past the count becomes the last tuple; an end equal to size is left
            // unchanged here.
            if (end == -1L || end > size)
                end = size-1;
                
            // 1. If data is already in the cache, then wholly use the cached range
            if (tupleCache.cacheContainsKey((int)start) && tupleCache.cacheContainsKey((int)end)) {
                // Both ends already cached: the exact range is used with no hint.
                keys = SequentialCache.computeSequentialKeyRange(start, end, 0);
            } else {
                // 2. If data is not in the cache, then create a range that
                // attempts to match or exceed the desired size
                int chunkSize = (int)(end - start);
                // A range larger than the hint keeps its end unless it exceeds the axis size.
                if (hints > 0 && (chunkSize > hints)) {
                    if (chunkSize > size) { // Array out of bounds. Fix
                        end = size - 1;
                    }
                } else if (hints > 0 && (chunkSize < hints)) {
                    // Case where we think we are requesting 20 and we are really
                    // requesting only 10.  start at index 90 with hint of 100
                    // Want to get tuples 90 - 99
                    if ((start + hints) > size) {
                        // A range shorter than the hint is widened to the hint, clamped at the
                        // axis end; for example start 90, hint 100, 100 tuples gives 90 to 99.
                        end = size - 1;
                    } else {
                        end = start + hints - 1;
                    }
                    // The hint is used up by the widening, so it is not applied again.
                    hints = 0;
                }
                keys = SequentialCache.computeSequentialKeyRange(start, end, hints);
            }

            return keys;
        }
        
        public long[] getCacheKeys() throws CacheException {
            // This reader keeps nothing itself; these members report that it holds no keys.
            return null;
        }

        public boolean cacheContainsKey(long key) throws CacheException {
            return false;
        }

        public int getCacheKeyUse() {
            return 0;
        }

        public void configureCache(int capacity, int buffer, int pageSize, int keyType, int metaInfoByKeySize)
                throws CacheException {
            
        }

        public void useBufferHints(BufferHints tuning) {
            // Walks the chain of hints; the last hint of kind 16384 sets the direction.
            for (; tuning != null; tuning = tuning.moreHints) {
                // direction hint
                if (tuning.what == 16384)
                    direction = tuning.how;
            }
        }

        public int count() {
            return 0;
        }

        public StaticCacheInterface getSecondaryCache() {
            // by default return null
            return null;
        }

        public void setAncestorInfo(String edgeName, int ordinal, Map info)
        		throws OLAPException {
        	// Ancestor info and the cube name hint are kept in the data cache, not in this reader.
        	dataCache.setAncestorInfo (edgeName, ordinal, info);
        }
        
        public Map getAncestorInfo(String edgeName, int ordinal)
        		throws OLAPException {
        	return dataCache.getAncestorInfo (edgeName, ordinal);
        }
        
        public void setCubeNameHint(String parentCubeName)
        {
        	dataCache.setCubeNameHint (parentCubeName);
        }
        
        public String getCubeNameHint(){
        	return dataCache.getCubeNameHint();
        }
    }
    
}
