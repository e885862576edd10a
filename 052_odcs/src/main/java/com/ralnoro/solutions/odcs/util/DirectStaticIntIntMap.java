package com.ralnoro.solutions.odcs.util;

import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Static int-to-int map that stores its values in directly addressed buckets.
 */
public final class DirectStaticIntIntMap extends StaticIntIntMap {
   /** class logger */
   private static final Logger logger = Logger.getLogger(DirectStaticIntIntMap.class.getName());

   /** Minimum size of a bucket */
   private static final int LOG_MIN_BUCKET_SIZE = 0;

   /** Maximum size of a bucket */
   private static final int LOG_MAX_BUCKET_SIZE = Integer.SIZE;

   /** Maximum number of bytes of uncompressed data found per entry */
   private static final int MAX_BYTES_PER_ENTRY = 128;

   /** Actual storage */
   private int[][] map;

   /** Math for extracting key */
   private int bucketMask, logBucketSize, numBuckets, bucketSize;

   private final int mapSize, minKey, maxKey, keyRange;

   private final boolean valid;

   /**
    * The direct map is constructed from an input int/int map.  The InputIntIntMap
    * interface allows users of this map to specifically choose how the input data
    * is supplied to the constructor.
    *
    * @param map input map of non-negative keys to non-negative values
    * @throws IllegalArgumentException if a map of size less than 1 is passed
    */
   public DirectStaticIntIntMap(InputIntIntMap map) {
      // Read once so the construction path does not recheck the log level.
      boolean debugEnabled = logger.isDebugEnabled();

      if (map == null || map.getSize() == 0) {
         throw new IllegalArgumentException("Empty map not allowed");
      } // end if
      mapSize = map.getSize();

      // Only keys are kept here; values are checked for negativity because -1 marks an empty slot
      // in the buckets.
      int[] elementOffsets = new int[map.getSize()];
      int idx = 0;
      for (InputIntIntIterator iter = map.iterator(); iter.hasNext();) {
         iter.next();
         elementOffsets[idx] = iter.currentKey();
         if (iter.currentValue() < 0) {
            throw new IllegalArgumentException("Negative values not allowed");
         }
         idx++;
      } // end for

      Arrays.sort(elementOffsets);
      // After sorting, checking the first key covers all keys.
      if (elementOffsets[0] < 0) {
         throw new IllegalArgumentException("Negative keys not allowed");
      }
      minKey = elementOffsets[0];
      maxKey = elementOffsets[elementOffsets.length - 1];

      /*
          For each bucket size 2^i, count the number of distinct values of the
          keys shifted right by i bits, i.e. the number of occupied buckets.

          In every pass all keys are shifted down by one more bit.
         */

      // Linked list of the remaining distinct shifted keys.
      int[] next = new int[mapSize];
      // next forms a linked list over sorted keys; duplicates after shifting are unlinked, so what
      // remains is the set of distinct bucket numbers.
      for (int i = 0; i < next.length; i++) {
         next[i] = i + 1;
      } // end for
      next[mapSize - 1] = -1;

      int[] occupied = new int[Integer.SIZE];
      Arrays.fill(occupied, 1);
      // Pass i counts occupied buckets for size 2^i; the first pass shifts by 0 and later ones by
      // one more bit each, on already shifted values.
      for (int i = 0, shift = 0; i < occupied.length; i++, shift = 1) {
         idx = 0;
         elementOffsets[idx] = elementOffsets[idx] >> shift;
         int curVal = elementOffsets[idx];

         while (next[idx] >= 0) {
            elementOffsets[next[idx]] = elementOffsets[next[idx]] >> shift;

            if (elementOffsets[next[idx]] == curVal) {
               next[idx] = next[next[idx]];
               continue;
            } else {
               occupied[i]++;
               idx = next[idx];
               curVal = elementOffsets[idx];
            } // end if
         } // end while
      } // end for

      // Keys are stored relative to minKey, so only the range, not the absolute key, sets the
      // bucket count.
      keyRange = (maxKey - minKey) + 1;
      long candidateBucketSize = (int) Math.pow(2, LOG_MIN_BUCKET_SIZE);
      long smallestBytes = Long.MAX_VALUE;
      logBucketSize = -1;

      for (int i = 0; i < occupied.length; i++) {
         // E.g. keys 100 to 163 give keyRange 64; with bucket size 8 that is 8 buckets.
         long candidateBuckets = (int) Math.ceil(((double) keyRange) / candidateBucketSize);
         // 8 bytes per bucket plus 4 bytes per int in each occupied bucket
         long bytesRequired = (8L * candidateBuckets) + (4L * candidateBucketSize * occupied[i]);
         // <= prefers the larger bucket size on ties, since candidates grow.
         if (bytesRequired <= smallestBytes) {
            smallestBytes = bytesRequired;
            this.logBucketSize = i;
            this.numBuckets = (int) candidateBuckets;
            this.bucketSize = (int) candidateBucketSize;
         } // end if
         candidateBucketSize = candidateBucketSize * 2L;
      } // end for

      // Reject layouts that need too much memory per entry
      if ((smallestBytes / mapSize) > MAX_BYTES_PER_ENTRY) {
         this.valid = false;
         if (debugEnabled) {
            logger.debug("Memory utilization below acceptable levels.");
         }
         return;
      } // end if
      if (debugEnabled) {
         logger.debug("Number of buckets (" + numBuckets + ") Bucket Size (" + bucketSize + ") " +
            "Number occupied (" + occupied[logBucketSize] + ")");
      } // end if

      // bucketSize is a power of two, so the mask picks the position inside the bucket and the
      // shift picks the bucket.
      bucketMask = bucketSize - 1;
      this.map = new int[numBuckets][];

      for (InputIntIntIterator iter = map.iterator(); iter.hasNext();) {
         iter.next();
         int currentElementOffset = iter.currentKey() - minKey;
         int currentCubeCalcTypeID = iter.currentValue();
         getBucket(currentElementOffset)[currentElementOffset & bucketMask] = currentCubeCalcTypeID;
      } // end for
      this.valid = true;
   }

   /**
    * Gets the value stored for the key elementOffset.
    *
    * @param elementOffset the key to get the value for.
    */
   public final int get(int elementOffset) {
      // Bit magic extracts two halves of offset based on granularity chosen above.
      elementOffset = elementOffset - minKey;
      // No range check: a key outside minKey..maxKey or in an unallocated bucket throws; use
      // getWithRangeCheck for those.
      int which = elementOffset & bucketMask;
      int bucket = elementOffset >> logBucketSize;
      return map[bucket][which];
   }

   /**
    * Gets the value stored for the key elementOffset.  If the
    * elementOffset exceeds the range of this map, -1 is returned.
    *
    * @param elementOffset the key to get the value for.
    */
   public final int getWithRangeCheck(int elementOffset) {
      elementOffset = elementOffset - minKey;
      if (elementOffset < 0) {
         return -1;
      } // end if
      int which = elementOffset & bucketMask;
      int bucket = elementOffset >> logBucketSize;
      // Keys past maxKey, or falling in a bucket never allocated, return -1; slots inside an
      // allocated bucket with no key also hold -1.
      if (bucket >= map.length || map[bucket] == null || (which < 0 || which >= map[bucket].length)) {
         return -1;
      } // end if
      return map[bucket][which];
   }

   /**
    * private getter to get the right bucket by elementOffset.  If the bucket array does not exist
    * it is initialized.
    *
    * @param elementOffset the offset to get the bucket by.
    */
   private final int[] getBucket(int elementOffset) {
      int which = elementOffset >> logBucketSize;
      if (map[which] == null) {
         // Buckets are allocated only when a key lands in them, and filled with -1 so missing keys
         // read as absent.
         map[which] = new int[bucketSize];
         Arrays.fill(map[which], -1);
      } // end if
      return map[which];
   }

   /**
    * Returns true if this map was built with an acceptable memory layout and holds valid data;
    * false otherwise.
    */
   public final boolean isValid() {
      return this.valid;
   }
}
