package com.ralnoro.solutions.odcs.util;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class implements a simple up to two level hash map algorithm where the key and value
 * are both primitive ints.
 */
public final class DirectStaticIntIntMap extends StaticIntIntMap {

    /**
     * Cached class reference, filled on first use by the logger initializer below.
     */
    static Class directStaticIntIntMapClass;

    private static final Logger logger = Logger.getLogger ((directStaticIntIntMapClass == null
                         ? (directStaticIntIntMapClass = classForName (
            "com.ralnoro.solutions.odcs.util.DirectStaticIntIntMap"))
                         : directStaticIntIntMapClass).getName ());


    // do not allow bucket size below 1
    private static final int LOG_MIN_BUCKET_SIZE = 0;

    // cannot subdivide greater than an integer
    private static final int LOG_MAX_BUCKET_SIZE = 32;

    // largest acceptable estimated memory use per map entry, in bytes
    private static final int MAX_BYTES_PER_ENTRY = 4 * 32;

    // the (defacto) bucket size is 2 ^ logBucketSize
    private int logBucketSize;
    private int bucketSize;

    private int numBuckets;
    private int[][] map;

    private int bucketMask;

    private final int mapSize;
    private final int minKey;
    private final int maxKey;
    private final int keyRange;

    private final boolean valid;

    /**
     * Map must only map non-negative integers to non-negative integers.  Also,
     * at least one entry is required.
     *
     * @param map java util map of integers to integers.
     */
    public DirectStaticIntIntMap (Map map) {

        boolean debugEnabled = logger.isDebugEnabled();

        // At least one entry is needed because the first and last sorted keys give the key range.
        if (map == null || map.size() == 0) {
            throw new IllegalArgumentException ("Empty map not allowed");
        }
        mapSize = map.size();

        int[] keys = new int[map.size ()];

        int count = 0;
        for (Iterator i = map.entrySet().iterator (); i.hasNext ();) {
            Map.Entry me = (Map.Entry) i.next ();
            Object o = me.getKey();
            if (! (o instanceof Integer)) {
                throw new IllegalArgumentException ("Non integer keys not allowed");
            }
            keys[count] = ((Integer) o).intValue ();

            o = me.getValue();
            if (! (o instanceof Integer)) {
                throw new IllegalArgumentException ("Non integer values not allowed");
            }
            if (((Integer) o).intValue() < 0) {
                throw new IllegalArgumentException("Negative values not allowed");
            }

            count++;
        }

        // Sorting lets each shifted key be compared only with its neighbour, since equal prefixes
        // stay adjacent.
        Arrays.sort(keys);

        if( keys[0] < 0 ) {
            throw new IllegalArgumentException ("Negative keys not allowed");
        }
        minKey = keys[0];
        maxKey = keys[keys.length-1];

        // Linked list over the key array; -1 ends it. Entries whose shifted key repeats are
        // unlinked, leaving one entry per occupied bucket.
        int[] chained = new int[mapSize];
        for( int j = 0; j < chained.length; j++ ) {
            chained[j] = j + 1;
        }
        chained[mapSize-1] = -1;

        // count the distinct buckets occupied for each bucket size 2 ^ i
        int[] numOccupied = new int[LOG_MAX_BUCKET_SIZE];
        // Starts at 1 because the head of the list is never counted in the loop.
        Arrays.fill( numOccupied, 1 );
        int shiftFactor = 0;

        for( int i = 0; i < numOccupied.length; i++ ) {

            int firstIndex = 0;
            int currIndex = firstIndex;
            // Keys are shifted one more bit each pass, so on pass i they hold the original key
            // shifted by i, i.e. the bucket number for size 2^i.
            keys[firstIndex] = keys[firstIndex] >> shiftFactor;
            int currVal = keys[currIndex];

            while( chained[currIndex] >= 0 ) {
                keys[chained[currIndex]] = keys[chained[currIndex]] >> shiftFactor;
                if( keys[chained[currIndex]] == currVal ) {
                    chained[currIndex] = chained[chained[currIndex]];
                } else {
                    numOccupied[i]++;
                    currIndex = chained[currIndex];
                    currVal = keys[currIndex];
                }
            }
            shiftFactor = 1;
        }

        keyRange = maxKey - minKey + 1;
        // Ties take the larger bucket size because the comparison accepts equal cost.
        long minSize = Long.MAX_VALUE;
        int bestIndex = -1;
        for( int i = 0, logSize = LOG_MIN_BUCKET_SIZE;
             i < numOccupied.length;
             i++, logSize++  ) {

            long currSize = (long) Math.pow( 2, logSize );

            // For example a key range of 100 with bucket size 16 needs 7 buckets.
            int currNumBuckets = (int) Math.ceil( (double) keyRange/((double) currSize) );

            // 8 bytes per bucket - object reference + map linkage
            // 4 bytes per element in array
            long s =  8L * currNumBuckets + 4L * currSize * numOccupied[i];

            if( s <= minSize ) {
                minSize = s;
                bestIndex = i;
                numBuckets = currNumBuckets;
                bucketSize = (int) currSize;
            }
        }
        logBucketSize = bestIndex;

        // When the cheapest layout still costs more than MAX_BYTES_PER_ENTRY per entry, the map is
        // marked invalid and left unbuilt; callers should check isValid.
        if( ( minSize / mapSize ) > MAX_BYTES_PER_ENTRY ) {
            valid = false;
            if (debugEnabled) {
                logger.debug("Memory utilization below acceptable levels.");
            }
            return;
        } else {
            if (debugEnabled) {
                logger.debug("Number of buckets (" + numBuckets + ") Bucket Size (" + bucketSize + ") Number occupied (" + numOccupied[bestIndex] + ")");
            }
        }

        // Bucket sizes are powers of two, so masking gives the offset inside a bucket.
        bucketMask = (bucketSize - 1);

        this.map = new int[numBuckets][];
            
        for (Iterator i = map.entrySet().iterator (); i.hasNext ();) {
            Map.Entry me = (Map.Entry) i.next ();
            int key = ((Integer) me.getKey ()).intValue () - minKey;
            int value = ((Integer) me.getValue ()).intValue ();
            getBucket(key)[key & bucketMask] = value;
        }

        valid = true;
    }

    /**
     * Returns the value associated with key.  If the input key falls in an allocated
     * bucket but is not in the map, -1 is returned (value integers cannot be negative).
     * No range checking is done, so other keys may cause an exception.
     *
     * @param key int
     * @return int
     */
    public final int get (int key) {
        // Keys are stored relative to minKey, matching the offsets used when filling buckets.
        key-=minKey;
        int subKey = key & bucketMask;
        int bucketKey = key >> logBucketSize;
        return map[bucketKey][subKey];
    }

    /**
     * Returns the value associated with key.  Returns -1 if key is absent
     * 
     *
     * @param key int
     * @return int
     */
    public final int getWithRangeCheck(int key) {
        key-=minKey;
        // Any failed check returns -1, the same marker used for empty slots, which works because
        // stored values are never negative.
        if( key < 0 ) return -1;
        int subKey = key & bucketMask;
        int bucketKey = key >> logBucketSize;
        if( bucketKey >= map.length ||
            map[bucketKey] == null ||
            subKey < 0 ||
            subKey >= map[bucketKey].length ) {
            return -1;
        }
        return map[bucketKey][subKey];
    }

    /**
     * Buckets are allocated only when a key lands in them, and are filled with -1 so unset slots
     * read as absent.
     */
    private final int[] getBucket(int key) {
        int idx = key >> logBucketSize;
        if (map[idx] == null) {
            map[idx] = new int[bucketSize];
            Arrays.fill (map[idx], -1);
        }
        return map[idx];
    }

    public final boolean isValid () {
        return valid;
    }



    /**
     * Loads the named class, rethrowing a missing class as NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }


}
