/*
 * Abstract base for buffers that write values into a SolutionCube's own MDVector and roll them up
 * along its axes. It offers two paths. In the incremental path each put goes into a reusable spot
 * vector, is rolled up along spot axes and is added to the cube at once. In the bulk path puts are
 * written into a separate full-size vector, which is rolled up and added to the cube only in
 * processBulkFlush. getBuffer picks the subclass from the configured rollup strategy.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.util.SpotMDVector;

/**
 * Buffer for MDVector puts. The buffer might use specific optimizations.
 * 
 */
public abstract class MDVectorBuffer {

  protected final SolutionCube cube;
  /**
   * May be null; each processing method then uses the single-argument getRelevantCoords overload,
   * and the value is passed unchanged to cube.rollup.
   */
  protected final ShortSet[] allowRolls;

  public abstract boolean put(short[] coords, double value);

  public abstract void flush();

  public MDVectorBuffer(SolutionCube cube, ShortSet[] allowRolls) {
    this.cube = cube;
    this.allowRolls = allowRolls;
  }

  /**
   * One dimension per cube axis with that axis's length, so axes of lengths 3 and 5 give an empty
   * 3x5 accumulation vector.
   */
  protected MDVector allocateBulkBuffer() {
    Axis[] axes = cube.getAxes();
    int[] lengths = new int[axes.length];
    for (int i = 0; i < lengths.length; i++) {
      lengths[i] = axes[i].length();
    }
    return new MDVector(null, lengths);
  }

  protected SpotMDVector allocateSpotBuffer() {
    return new SpotMDVector(cube.getCube());
  }

  /**
   * Keeps axis order, so spotAxes[i] matches coords[i] in processIncrementalPut.
   */
  protected SpotAxis[] allocateSpotAxes() {
    Axis[] axes = cube.getAxes();
    SpotAxis[] spotAxes = new SpotAxis[axes.length];
    for (int i = 0; i < axes.length; i++) {
      spotAxes[i] = new SpotAxis(axes[i]);
    }
    return spotAxes;
  }

  /**
   * Incrementally updates the MDVector by using the specified spotVector and spotAxes.
   */
  protected void processIncrementalPut(SpotMDVector spotVector, SpotAxis[] spotAxes,
      short[] coords, double value) {
    // Sets every axis's member before the rollup reads them, so coords may not be longer than
    // spotAxes.
    for (int i = 0; i < coords.length; i++) {
      spotAxes[i].setMemberIdx(coords[i]);
    }
    short[] relevantCoords = (allowRolls == null) ? cube.getRelevantCoords(coords) : cube
        .getRelevantCoords(coords, allowRolls);

    // A put with no relevant coords is dropped without error.
    if (relevantCoords == null) {
      return;
    }
    // The spot vector is reused across puts, so without clearing, the previous put's values would
    // be added to the cube again.
    spotVector.clear();
    spotVector.set(relevantCoords, value);
    cube.rollup(spotVector, spotAxes, allowRolls);
    spotVector.addToMDVector(cube.getCube());
  }

  /**
   * Puts the value into the vector
   */
  protected void processBulkPut(MDVector vector, short[] coords, double value) {
    short[] relevantCoords = (allowRolls == null) ?
        cube.getRelevantCoords(coords) :
        // null, if not all relevant coords in cube
        cube.getRelevantCoords(coords, allowRolls);
    if (relevantCoords == null) {
      return; // not all coords in cube
    }
    // Writes into the buffer vector, not the cube, so the value shows up only after
    // processBulkFlush.
    cube.write(relevantCoords, value, 1, vector);
  }

  protected void processBulkFlush(MDVector vector) {
    // One rollup over everything accumulated, then clearing so a later flush does not add the same
    // values twice.
    cube.rollup(vector, cube.getAxes(), allowRolls);
    cube.getCube().add(vector);
    vector.clear();
  }

  /**
   * Factory method for creating the correct buffer implementation.
   */
  public static MDVectorBuffer getBuffer(SolutionCube cube, ShortSet[] allowRolls) {
    // 0 gives the heuristic buffer, 1 the bulk buffer and 2 the incremental buffer, and any other
    // value throws.
    switch (ODCSConfig.FORMULA_ROLLUP_STRATEGY) {
      case 0:
        return new HeuristicMDVectorBuffer(cube, allowRolls);
      case 1:
        return new BulkMDVectorBuffer(cube, allowRolls);
      case 2:
        return new IncrementalMDVectorBuffer(cube, allowRolls);
      default:
        throw new ODCSEJBException("Unkown MDVector buffer type");
    }
  }
}
