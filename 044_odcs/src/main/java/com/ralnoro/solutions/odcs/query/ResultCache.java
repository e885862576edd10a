package com.ralnoro.solutions.odcs.query;

import EDU.oswego.cs.dl.util.concurrent.Sync;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.metadata.CacheStatistics;
import com.ralnoro.solutions.odcs.metadata.CacheStatisticsProvider;
import com.ralnoro.solutions.odcs.metadata.CacheStatisticsRequestor;
import com.ralnoro.solutions.odcs.query.base.BaseQuery;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;
import com.ralnoro.solutions.odcs.util.Cache;
import com.ralnoro.solutions.odcs.util.MemberIdPermuter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

import lombok.SneakyThrows;

/**
 * The cache stores the result of member query. As future queries are executed,
 * this cache is checked for results that may be used to satisfy the query
 */
public final class ResultCache implements CacheStatisticsProvider {
    /**
     * The instance registers itself with the statistics requestor when the class loads.
     */
    private static final ResultCache singleton = new ResultCache();

    /**
     * returns a singleton instance of the Result Cache
     *
     * @return The instance value
     */
    public static ResultCache getInstance() {
        return singleton;
    }

    // Map: vcube -> Map: (excluded members -> Map (tuple -> value))
    private final Cache cache = new Cache(16, 0.75f /* loadfactor */ , 4 /* concurrencyLevel */ , 32 /* segmentThreshold */);
    
    private ResultCache() {
		CacheStatisticsRequestor.getInstance().addProvider(this);
    }
	
    /** clear the cache and dispose of any resources */
    public void clear() {
        cache.clear();
    }

    /**
     * remove the specified vcube entry from the cache
     *
     * @param vcubeId if the VCube ID
     */
    public void clear(VCubeID vcubeId) {
        cache.remove(vcubeId);
    }

    /**
     * Creates the per-vcube cache on first use. The lock keeps two threads from installing
     * different caches.
     */
    private Cache getVCubeCache(VCubeID vcubeId) {
        // must synchronized to eliminate race condition...
        synchronized (cache) {
            Cache vcubeCache = (Cache)cache.get(vcubeId);
            if (vcubeCache == null) {
                vcubeCache = new Cache(new TreeMap(), 16, 128 /* segmentThreshold */);
                cache.put(vcubeId, vcubeCache);
            }
            return vcubeCache;
        }
    }

    /**
     * Each distinct vcube and excluded-member combination gets its own CellCache, created under
     * the vcube cache's lock.
     */
    private CellCache getCellCache(Key key) {
        // must synchronized to eliminate race condition...
        Cache vcubeCache = getVCubeCache(key.vcubeId);
        synchronized (vcubeCache) {
            CellCache cellCache = (CellCache)vcubeCache.get(key);
            if (cellCache == null) {
                cellCache = new CellCache();
                vcubeCache.put(key, cellCache);
            }
            return cellCache;
        }
    }

    /**
     * Get the query solution from the cache.
     */
    public boolean get(BaseQuery query) {
        // A hit needs every permutation of the canonical members to be cached. The first missing
        // cell ends the lookup.
        Key key = new Key(query);
        CellCache cellCache = getCellCache(key);
        Sync readLock = cellCache.getReadLock();

        MemberIdPermuter p =
            new MemberIdPermuter(query.getCanonicalMembers());

        VCubeID vcubeID = query.getVCube().getVCubeDTO().getID();
        MDVector mdvec = new MDVector(vcubeID, query.getSelectors(false));

        int[] canonicalIndexes = new int[p.indexes.length];
        boolean locked = false;
        try {
            readLock.acquire();
            locked = true;
            while (p.next()) {
                Double value = (Double)cellCache.get(p.permutation);
                if (value == null) {
                    // The key is kept on the query so that put can reuse it for the result.
                    query.setResultCacheKey(key);
                    return false; // not a cache hit.
                }

                // Cells are stored in canonical order, and the result vector is filled in query
                // order.
                query.convertToQueryOrder(p.indexes, canonicalIndexes);
                mdvec.set(canonicalIndexes, value.doubleValue());
            }
            query.setSolution(mdvec);
            return true; // a cache hit.
        } catch (InterruptedException ex) {
            // After an interrupt, the partial vector is cleared and the lookup counts as a miss.
            mdvec.clear();
            return false; // assume cache hit failed
        } finally {
            if (locked) {
                readLock.release();
            }
        }
    }


    /**
     * Put the query solution into the result cache. The query solution will be
     * broken up into its indivisible parts. Every division is keyed by its
     * memberIds and uses the vcube id and excluded member ids of the
     * query as additional keys. Thus if anything about the query changes,
     * it's ID and MemberIDs are all the same, though its excluded members
     * are different, then a separate bucket of results is created, thus
     * guaranteeing uniqueness
     */
    @SneakyThrows
    public void put(BaseQuery query) {
        // The key is reused from a failed get if one was stored, else it is built again.
        Key key = (Key)query.getResultCacheKey();
        if (key == null) {
            key = new Key(query);
        }
        CellCache cellCache = getCellCache(key);
        Sync writeLock = cellCache.getWriteLock();

        MemberIdPermuter p =
            new MemberIdPermuter(query.getCanonicalMembers());
        MDVector mdvec = query.getSolution();
        int[] queryOrderIndexes = new int[p.indexes.length];

        boolean locked = false;
        try {
            writeLock.acquire();
            locked = true;
            while (p.next()) {
                query.convertToQueryOrder(p.indexes, queryOrderIndexes);
                double value = mdvec.get(queryOrderIndexes);
                cellCache.put(
                    (MemberID[])p.permutation.clone(), new Double(value));
            }
        } catch (InterruptedException ex) {
            // interrupted: the remaining results are not cached
        } finally {
            if (locked) {
                writeLock.release();
            }
        }
    }

    private static final class Key implements Comparable {
        final VCubeID vcubeId;
        final MemberID excludedMembers[][];

        /**
         * Creates a new key values for cache (vcube id and excluded members
         *
         * @param query The query expression
         */
        Key(BaseQuery query) {
            BaseVCube vcube = query.getVCube();
            vcubeId = vcube.getVCubeDTO().getID();
            SingleDimAxis[] selectors = query.getSelectors(false);
            // One entry per canonical dimension. Dimensions with no selector keep the shared empty
            // array.
            excludedMembers = new MemberID[vcube.getFactTupleSize()][];
            Arrays.fill(excludedMembers, MemberID.EMPTY_ARRAY);
            for (int i = 0; i < selectors.length; i++) {
                int index = selectors[i].getCanonicalIndex();
                excludedMembers[index] = selectors[i].getExcludedMemberIDs();
            }
        }

        /**
         * determine if any of the selectors have excluded members
         *
         * @returns A string representation
         */
        public String toString() {
            StringBuffer buffer = new StringBuffer();
            buffer.append(vcubeId.intValue());
            if (excludedMembers != null) {
                for (int i = 0; i < excludedMembers.length; i++) {
                    if (excludedMembers[i].length > 0) {
                        buffer.append("...");
                        break;
                    }
                }
            }
            return buffer.toString();
        }

        /**
         * Orders keys by dimension count, then by each dimension's excluded-list length, then
         * member by member. The vcube id is not compared; it selects the per-vcube cache instead.
         */
        public int compareTo(Object o) {
            Key key = (Key)o;
            if (excludedMembers.length < key.excludedMembers.length) {
                return -1;
            } else if (excludedMembers.length > key.excludedMembers.length) {
                return 1;
            }

            for (int i = 0; i < excludedMembers.length; i++) {
                MemberID[] left = excludedMembers[i];
                MemberID[] right = key.excludedMembers[i];
                if (left.length < right.length) {
                    return -1;
                } else if (left.length > right.length) {
                    return 1;
                }
                for (int j = 0; j < left.length; j++) {
                    int result = left[j].compareTo(right[j]);
                    if (result != 0) {
                        return result;
                    }
                }
            }

            return 0;
        }
    }
	
	public CacheStatistics[] getCacheStatistics() {
		Collection vCubeCaches = cache.values();
		// The initial capacity is four times the number of vcube caches.
		ArrayList stats = new ArrayList(vCubeCaches.size() << 2);
		for(Iterator it = vCubeCaches.iterator(); it.hasNext(); ) {
				Cache vCubeCache = (Cache)it.next();
				stats.addAll(Arrays.asList(vCubeCache.getCacheStatistics("ResultCache")));
		}
		return (CacheStatistics[])stats.toArray(new CacheStatistics[stats.size()]);
	}
	
}
