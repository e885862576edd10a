package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.util.SpotMDVector;

/**
 * Buffer implementation, that incrementally push changes to the mdvector. Fast
 * for small dataset. It might be slower than @link(BulkMDVectorBuffer) in case
 * of large dataset. After a put, the cube's MDVector is up to date to get the correct
 * value. 
 * 
 */
public final class IncrementalMDVectorBuffer extends MDVectorBuffer {

  /**
   * Reused for every put and cleared each time, so one instance must not serve concurrent puts.
   */
  private final SpotMDVector spotVector;
  private final SpotAxis[] spotAxes;

  public IncrementalMDVectorBuffer(SolutionCube cube, ShortSet[] allowRolls) {
    super(cube, allowRolls);
    spotVector = allocateSpotBuffer();
    spotAxes = allocateSpotAxes();
  }

  /**
   * Always returns true; a value whose coordinates fall outside the cube is dropped without
   * signal.
   */
  public boolean put(short[] coords, double value) {
    processIncrementalPut(spotVector, spotAxes, coords, value);
    return true;
  }

  /**
   * Nothing is held back, since every put already added its rolled-up value to the cube.
   */
  public void flush() {
    // noop (already done)
  }

}
