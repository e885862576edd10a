package com.ralnoro.solutions.odcs.query;

import EDU.oswego.cs.dl.util.concurrent.Sync;
import EDU.oswego.cs.dl.util.concurrent.WriterPreferenceReadWriteLock;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.cache.CellCache;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.data.TxnManager;
import com.ralnoro.solutions.odcs.util.ShortPermuter;
import com.ralnoro.solutions.util.NaNConstants;

import java.lang.ref.SoftReference;

/**
 * Cache for query solution cells. The cells are held in a CellCache behind a
 * soft reference, so the cache may be dropped under memory pressure.
 * 
 */
public final class ResultCache {

  // Guards clearing the cache against concurrent puts
  private final Object clearLock = new Object();

  /**
   * The write lock and read lock come from one writer-preference lock, so puts wait for reads and
   * waiting writers block new reads.
   */
  private final Sync writeLock;

  private final Sync readLock;

  /**
   * Once the cache grows beyond this size, the next put clears it before adding new cells.
   */
  private final int maxSize = ODCSConfig.QUERY_CACHE_SIZE;

  // Reference to the cell cache
  private SoftReference<CellCache> ref = new SoftReference<CellCache>(
      new CellCache());

  // Time of last clear of the cell cache
  private long lastClear = 0;

  public ResultCache() {
    final WriterPreferenceReadWriteLock lock = new WriterPreferenceReadWriteLock();
    writeLock = lock.writeLock();
    readLock = lock.readLock();
  }

  /**
   * Clear the cell cache
   */
  public void clear() {
    synchronized (clearLock) {
      ref.clear();
      // Records the clear time so results computed before this clear are rejected afterwards.
      lastClear = System.currentTimeMillis();
    }
  }

  /**
   * Put values from a query solution into the cache
   * 
   * @param dimSelections
   *          the dimensional axes for the query
   * @param cube
   *          the vector of values to put
   * @param solutionTime
   *          the time of the solution generation
   * @return the number of added cells
   */
  public int put(final Axis[] dimSelections, final MDVector cube,
      final long solutionTime) {

    // Don't cache anything with changes pending
    if (TxnManager.getInstance().hasChangesPending()) {
      return 0;
    }

    // Get the indexes, and check if caching should be
    // avoided
    final short[][] indexes;
    if ((indexes = getIndexes(dimSelections)) == null)
      return 0;

    // Create a cell cache from the solution cube
    final CellCache incoming = toCellCache(indexes, cube, solutionTime);

    return incoming == null ? 0 : put(incoming, solutionTime);
  }

  /**
   * Put the given cells into the cell cache
   * 
   * @param incoming
   *          the cells to add
   * @param solutionTime
   *          time of solution
   * @return the number of added cells
   */
  private int put(final CellCache incoming, final long solutionTime) {
    boolean locked = false;
    try {
      writeLock.acquire();
      locked = true;
      final CellCache cellCache;
      final int originalSize;
      // If the cache was collected or cleared, the incoming cells replace it entirely.
      if ((cellCache = (CellCache) ref.get()) == null) {
        synchronized (clearLock) {
          if (solutionTime <= lastClear)
            return 0;
          ref = new SoftReference<CellCache>(incoming);
        }
        return incoming.size();
      } else if (cellCache.size() > maxSize) {
        cellCache.clear();
      }
      originalSize = cellCache.size();

      synchronized (clearLock) {
        // Checked under clearLock so that a clear made after the solution was computed rejects its
        // cells.
        if (solutionTime <= lastClear)
          return 0;
        cellCache.putAll(incoming);
      }
      // Counts only newly added keys; overwritten keys are not counted.
      return cellCache.size() - originalSize;
    } catch (final InterruptedException x) {
      throw new RuntimeException(x);
    } catch (final OutOfMemoryError e) {
      // Out of memory, just return without doing
      // anything
      ref.clear();
      return 0;
    } finally {
      if (locked) {
        writeLock.release();
      }
    }
  }

  /**
   * Build a cell cache from a query solution
   * 
   * @param indexes
   *          the indexes to match
   * @param cube
   *          the vector containing cell values
   * @param solutionTime
   *          the time the cube was retrieved
   */
  private CellCache toCellCache(final short[][] indexes, final MDVector cube,
      final long solutionTime) {
    try {
      synchronized (clearLock) {
        // Returns early before building cells that put would reject anyway.
        if (solutionTime <= lastClear)
          return null;
      }
      final ShortPermuter permuter = new ShortPermuter(indexes);
      final CellCache result = new CellCache();
      while (permuter.next()) {
        final double val = cube.get(permuter.currentIndexes);
        assert !NaNConstants.isNaNDueToSecurity(val);
        // The permutation array is reused by the permuter, so each key must be a copy.
        result.put((short[]) permuter.permutation.clone(), new Double(val));
      }
      return result;
    } catch (final OutOfMemoryError e) {
      // Out of memory, return without storing anything
      return null;
    }
  }

  /**
   * Get all the member indexes for the provided axes
   * 
   * @param dimSelections
   * @return the member indexes per axis, or null if the axes must not be cached
   */
  private short[][] getIndexes(final Axis[] dimSelections) {
    final short[][] indexes = new short[dimSelections.length][];

    for (int i = 0; i < dimSelections.length; i++) {

      // Don't cache if there are excluded
      // members
      if (dimSelections[i].excludedMemberIdxs.length > 0) {
        return null;
      }

      indexes[i] = dimSelections[i].getMemberIdxs();
    }
    return indexes;
  }

  /**
   * Get the solution from the cache
   * 
   * @param dimSelections
   *          the dimensional axes for this query
   * @param inSolution
   * @return true if every requested cell was found in the cache
   */
  public boolean get(final Axis[] dimSelections, final MDVector inSolution) {

    final CellCache cellCache;
    // Reads the reference before taking the lock, so a later clear does not affect this lookup.
    if ((cellCache = (CellCache) ref.get()) == null) {
      return false;
    }

    if (TxnManager.getInstance().hasChangesPending()) {
      return false;
    }

    final short[][] indexes = getIndexes(dimSelections);
    if (indexes == null)
      return false;

    final ShortPermuter permuter = new ShortPermuter(indexes);
    boolean locked = false;
    try {
      readLock.acquire();
      locked = true;
      // A cache with fewer cells than the request cannot hold all of them.
      if (cellCache.size() < inSolution.size()) {
        return false;
      }
      while (permuter.next()) {
        final Double val = (Double) cellCache.get(permuter.permutation);
        if (val == null) {
          // Discard the partially filled solution
          inSolution.clear();
          return false;
        }
        inSolution.set(permuter.currentIndexes, val.doubleValue());
      }
      return true;
    } catch (final InterruptedException e) {
      throw new RuntimeException(e);
    } finally {
      if (locked) {
        readLock.release();
      }
    }
  }

  /**
   * Get the size of the cache
   * 
   * @return the number of cached cells
   */
  public int size() {
    final CellCache cellCache = (CellCache) ref.get();
    return cellCache == null ? 0 : cellCache.size();
  }
}
