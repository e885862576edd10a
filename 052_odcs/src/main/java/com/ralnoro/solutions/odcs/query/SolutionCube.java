package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.AbstractMDVector;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.formulas.VCubeFormula;

import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * An in-process representation of a Solution Cube. Not thread safe.
 */
public class SolutionCube extends AbstractSolutionCube {

  /**
   * The map of a buffer key to its buffer cube
   */
  protected final HashMap<Object, MDVectorBuffer> bufferCubes;

  /**
   * Buffers written since the last flush, kept in insertion order so flushes follow the
   * first-write order.
   */
  protected LinkedHashSet<MDVectorBuffer> dirtyBuffers;

  /**
   * Create a solution cube over these dimensional axes
   */
  public SolutionCube(final Axis[] solAxes, final int solutionCubeId) {
    super(solAxes, solutionCubeId);
    bufferCubes = new HashMap<Object, MDVectorBuffer>();
    dirtyBuffers = new LinkedHashSet<MDVectorBuffer>();
  }

  public SolutionCube (final MDVector cube, final Axis[] solAxes) {
    super (cube, solAxes);
    // With this constructor there are no buffer maps, so writeToBuffer must not be used on this
    // instance.
    bufferCubes = null;
  }

  /**
   * Do lazy allocation
   */
  public SolutionCube init() {
    // The cube is allocated on first init only, and later calls reuse it.
    if (cube == null) {
      cube = allocateCube();
    }
    return this;
  }

  /**
   * vsize is not used here. The call always returns true.
   */
  public boolean writeToBuffer(final short[] idxs, final double v, final int vsize, final Object buffer) {
    final MDVectorBuffer bufferCube = getBufferCube(buffer);
    bufferCube.put(idxs, v);
    dirtyBuffers.add(bufferCube);
    return true;
  }
  
  /**
   * Keeps one buffer per key. A VCubeFormula key limits the buffer to the formula's scope surface.
   */
  private MDVectorBuffer getBufferCube(final Object buffer) {
    MDVectorBuffer bufferCube = (MDVectorBuffer) bufferCubes.get(buffer);
    if (bufferCube == null) {
      ShortSet[] excSurf = null;
      if (buffer instanceof VCubeFormula) {
        excSurf = ((VCubeFormula)buffer).getScopeSurface();
      }
      bufferCube = MDVectorBuffer.getBuffer(this, excSurf);
      bufferCubes.put(buffer, bufferCube);
    }
    return bufferCube;
  }
  
  public void flushDirtyBuffers() {
    // Each dirty buffer is flushed once, and the set is then emptied.
    for (final MDVectorBuffer element : dirtyBuffers) {
      element.flush();
    }
    dirtyBuffers.clear();
  }

  /**
   * Perform a rollup using the provided axes.
   * 
   * @param cube
   *          The solution to roll up
   * @param axes
   *          The axes to use
   * @return the number of rollups performed
   */
  protected int rollup(final AbstractMDVector cube, final AbstractAxis[] axes) {
    return rollup (cube, axes, null);
  }

  public int rollup(final AbstractMDVector cube, final AbstractAxis[] axes, final ShortSet[] exc) {
    int rollups = 0;
    final int[] dimCardinality = cube.getDimCardinalities();
    final int[] dimMultipliers = cube.getDimMultipliers();
    final int size = cube.size();

    for (short dim = 0; dim < axes.length; dim++) {
      final short[][] dimRollups = (axes[dim] != null) ? axes[dim].getRollups() : null;
      if (dimRollups != null && dimRollups.length > 0) {
        final int cycleSize = dimCardinality[dim] * dimMultipliers[dim]; // a cycle is a set of all possible values for the rollup dimension
        for (int i = 0; i < dimRollups.length; i++) {
          // A rollup pair is applied only when no exclusion set covers this dimension, or when the
          // source member is in that set. exc is indexed by dimension.
          if (exc == null || dim >= exc.length || exc[dim].contains(axes[dim].getMemberIdxs()[dimRollups[i][0]])) {
            final int fromIdx = dimRollups[i][0] * dimMultipliers[dim]; // position of the from member cell
            final int toIdx = dimRollups[i][1] * dimMultipliers[dim]; // position of the to member cell
            for (int cycle = 0; cycle < size; cycle += cycleSize) { // each iteration of this loop sums up one coordinate of the rollup member cell
              for (int part = 0; part < dimMultipliers[dim]; part++) {
                final double value = cube.get(cycle + fromIdx + part);
                // Zero source cells are skipped and are not counted as rollups.
                if (value != 0) {
                  final int to = cycle + toIdx + part;
                  cube.set(to, cube.get(to) + value);
                  rollups++;
                }
              }
            }
          }
        }
      }
    }
    return rollups;
  }

  /**
   * Post-process the solution if required
   */
  protected void postProcess() {
    axesPostProcess();
  }

  /**
   * Pre-processing for rollups.
   */
  public void axesPreRollup() {
    for (int i = 0; i < axes.length; i++) {
      if (axes[i] != null) {
        axes[i].preRollup();
      }
    }
  }

  /**
   * Post-processing for rollups.
   */
  public void axesPostRollup() {
    for (int i = 0; i < axes.length; i++) {
      if (axes[i] != null) {
        axes[i].postRollup();
      }
    }
  }

  /**
   * Post-solution / pre-result processing.
   */
  protected void axesPostProcess() {
    for (int i = 0; i < axes.length; i++) {
      if (axes[i] != null) {
        axes[i].postProcess();
      }
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#toString()
   */
  public String toString() {
    final StringBuffer buf = new StringBuffer();
    buf.append("Axes:");
    for (int i = 0; i < axes.length; i++) {
      buf.append(axes[i].toString());
    }
    // Throws if called before init allocates the cube.
    buf.append("\nSolution:" + cube.toString());
    return buf.toString();
  }

  public short[] createSelectedIndices() {
    return new short[axes.length];
  }

}
