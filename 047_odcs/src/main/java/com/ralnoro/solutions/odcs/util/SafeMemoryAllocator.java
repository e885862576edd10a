package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.ODCSConfig;

import org.apache.log4j.Logger;

/**
 * Tries to avoid &quot;out of memory condition&quot; crashes of planning sessions by capping memory consumption
 * at a configured fraction of the maximum heap.
 * <p>
 * Some upper bound below the true maximum is required to allow for concurrent threads to still have room to
 * allocate before someone else is interrupted by an OOM exception.
 * <p>
 * These methods check the current heap footprint plus the requested block against the ceiling <b>before</b>
 * allocating, requesting a garbage collection once if the ceiling would be exceeded.
 * <p>
 * Of course there is still a window where this check could succeed only to have the actual allocation fail with a
 * genuine out of memory error.  These aren't checked against Java runtime peculiarities like JVM max-heap-to-
 * array-size limits.  Use common sense, be frugal, and blow up quickly in situations where somebody tried to
 * allocate a billion datapoints.
 *<p>
 * This utility should <i>only</i> be used when memory is <i>known</i> to be a problem.  It introduces latency into
 * the systems while the JVM scrubs for memory.
 *
 */
public final class SafeMemoryAllocator {

  static final Logger logger = Logger.getLogger(SafeMemoryAllocator.class);

  /**
   * Primitive bytes are counted as 1 byte of memory.
   */
  private static final long SIZEOF_BYTE = 1;

  /**
   * Primitive ints are allocated as 4-bytes of memory regardless of JVM.
   */
  private static final long SIZEOF_INT = 4;

  /**
   * Primitive longs are allocated as 8-bytes of memory regardless of JVM.
   */
  private static final long SIZEOF_LONG = 8;

  /**
   * Primitive doubles are allocated as 8-bytes of memory regardless of JVM.
   */
  private static final long SIZEOF_DOUBLE = 8;

  /**
   * Each element in of a two-dimensional array is a reference on a 64-bit architecture which
   * uses 8 bytes.
   */
  private static final long SIZEOF_ARRAY_REFERENCE = 8;

  /**
   * Float constants make the prettyPrint divisions fractional instead of integer.
   */
  private static final float GB = 1073741824;
  private static final float MB = 1048576;
  private static final float KB = 1024;

  /**
   * Maximum amount of heap the JVM will attempt to use.
   */
  public static final long TRUE_MAXIMUM = Runtime.getRuntime().maxMemory();

  /**
   * Heap ceiling, based upon {@link ODCSConfig#SAFE_MEMORY_ALLOCATION_PERCENTAGE}.
   */
  public static long EFFECTIVE_MAXIMUM = (long) (TRUE_MAXIMUM * ODCSConfig.SAFE_MEMORY_ALLOCATION_PERCENTAGE);

  /**
   * Returns the memory current footprint.
   */
  private static long footprint() { return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory(); }

  /**
   * The virtual machine sometimes lies when the memory is allocated.  Best guess results here
   * are <b>not</b> guaranteed to work, they are just &quot;The best we can do&quot;.
   * <p>
   * Users can still see out of memory errors after this check passes.
   */
  private static synchronized void check(long desiredBlockSize) {
    // The check is synchronized, but the allocation happens after it returns, so two threads can
    // both pass and then exceed the ceiling together.
    long check = footprint() + desiredBlockSize;
    if (check > EFFECTIVE_MAXIMUM) {
      logger.warn("potential out of memory condition detected, requesting garbage collection in an effort to recover");
      // Only one collection is requested; if the footprint is still too high the error is thrown
      // without retrying.
      System.gc();
      check = footprint() + desiredBlockSize;
      if (check > EFFECTIVE_MAXIMUM) throw new OutOfMemoryError("unable to allocate " + prettyPrint(desiredBlockSize) + " (current: " + prettyPrint(footprint()) + ", maximum: " + prettyPrint(TRUE_MAXIMUM) + ", ceiling: " + prettyPrint(EFFECTIVE_MAXIMUM) + ")");
    }
  }

  private static String prettyPrint(long blockSize) {

    float val;
    String suffix;

    // Keeps two decimals by truncating, not rounding. Example: 1610612736 bytes prints as 1.5 Gb.
    if (blockSize > GB) {
      val = (blockSize / GB * 100);
      val = (int) val;
      val /= 100;
      suffix = " Gb";
    } else if (blockSize > MB) {
      val = (blockSize / MB * 100);
      val = (int) val;
      val /= 100;
      suffix = " Mb";
    } else if (blockSize > KB) {
      val = (blockSize / KB * 100);
      val = (int) val;
      val /= 100;
      suffix = " Kb";
    } else {
      val = blockSize;
      suffix = " bytes";
    }

    return val + suffix;

  }

  public static byte[] simpleOneDimensionalByteAlloc(int size) {
    check(SIZEOF_BYTE * size);
    return new byte[size];
  }
  public static byte[][] simpleTwoDimensionalByteAlloc(int rows, int cols) {
    // The size is multiplied in long because SIZEOF_BYTE is long, so rows * cols cannot wrap int.
    // Only element bytes are counted, not the per-row array headers or references.
    check(SIZEOF_BYTE * rows * cols);
    return new byte[rows][cols];
  }
  public static int[] simpleOneDimensionalIntAlloc(int size) {
    check(SIZEOF_INT * size);
    return new int[size];
  }
  public static int[][] simpleTwoDimensionalIntAlloc(int rows, int cols) {
    check(SIZEOF_INT * rows * cols);
    return new int[rows][cols];
  }
  public static long[] simpleOneDimensionalLongAlloc(int size) {
    check(SIZEOF_LONG * size);
    return new long[size];
  }
  public static long[][] simpleTwoDimensionalLongAlloc(int rows, int cols) {
    check(SIZEOF_LONG * rows * cols);
    return new long[rows][cols];
  }
  public static double[] simpleOneDimensionalDoubleAlloc(int size) {
    check(SIZEOF_DOUBLE * size);
    return new double[size];
  }
  public static double[][] simpleTwoDimensionalDoubleAlloc(int rows, int cols) {
    check(SIZEOF_DOUBLE * rows * cols);
    return new double[rows][cols];
  }

  public static byte[][] raggedTwoDimensionalByteAlloc(int size) {
    // Counts only the top-level reference slots; the rows allocated later are not checked here.
    check(SIZEOF_ARRAY_REFERENCE * size);
    return new byte[size][];
  }
  public static byte[][][] raggedThreeDimensionalByteAlloc(int size) {
    check(SIZEOF_ARRAY_REFERENCE * size);
    return new byte[size][][];
  }
  public static int[][] raggedTwoDimensionalIntAlloc(int size) {
    check(SIZEOF_ARRAY_REFERENCE * size);
    return new int[size][];
  }
  public static int[][][] raggedThreeDimensionalIntAlloc(int size) {
    check(SIZEOF_ARRAY_REFERENCE * size);
    return new int[size][][];
  }
  public static long[][] raggedTwoDimensionalLongAlloc(int size) {
    check(SIZEOF_ARRAY_REFERENCE * size);
    return new long[size][];
  }
  public static long[][][] raggedThreeDimensionalLongAlloc(int size) {
    check(SIZEOF_ARRAY_REFERENCE * size);
    return new long[size][][];
  }
  public static double[][] raggedTwoDimensionalDoubleAlloc(int size) {
    check(SIZEOF_ARRAY_REFERENCE * size);
    return new double[size][];
  }
  public static double[][][] raggedThreeDimensionalDoubleAlloc(int size) {
    check(SIZEOF_ARRAY_REFERENCE * size);
    return new double[size][][];
  }
  public static double[][][][] raggedFourDimensionalDoubleAlloc(int size) {
    check(SIZEOF_ARRAY_REFERENCE * size);
    return new double[size][][][];
  }

}
