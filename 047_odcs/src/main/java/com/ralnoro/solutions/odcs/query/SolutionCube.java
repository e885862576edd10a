/*
 * Holds a solved cube over a set of axes. It collects solved values into one buffer per key and
 * adds child cells into parent cells along each axis's rollups. writeToBuffer creates a key's
 * buffer on first use and marks it dirty. flushDirtyBuffers then flushes each dirty buffer once
 * and empties the set. Axis pre-rollup, post-rollup and post-process hooks are passed on to every
 * non-null axis.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.AbstractMDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.formulas.VCubeFormula;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class SolutionCube extends AbstractSolutionCube
{
   protected final HashMap bufferCubes = new HashMap();
   /**
    * A LinkedHashSet holds a buffer only once however many writes it receives, and
    * flushDirtyBuffers visits buffers in the order they were first written.
    */
   protected LinkedHashSet dirtyBuffers = new LinkedHashSet();

   protected QueryCube queryCube;

   public SolutionCube(Axis[] axes, QueryCube queryCube)
   {
      super(axes);
      this.queryCube = queryCube;
   }

   /**
    * The cube is allocated only on the first call, so calling init again keeps existing values;
    * the method returns this for chaining.
    */
   public SolutionCube init()
   {
      if (cube == null) {
         cube = allocateCube();
      }
      return this;
   }

   public boolean writeToBuffer(short[] selectedIndices, double valueToSolve, int mbrIdx, Object key, QueryOptions options)
   {
      assert options != null || mbrIdx != 0;
      MDVectorBuffer bufferCube = getBufferCube(key);
      bufferCube.put(selectedIndices, valueToSolve);
      dirtyBuffers.add(bufferCube);
      return true;
   }

   private MDVectorBuffer getBufferCube(Object key)
   {
      MDVectorBuffer bufferCube = (MDVectorBuffer)bufferCubes.get(key);
      if (bufferCube == null) {
         // Only VCubeFormula keys supply a scope surface; any other key gets a buffer built with a
         // null surface.
         ShortSet[] surface = null;
         if (key instanceof VCubeFormula) {
            VCubeFormula formula = (VCubeFormula)key;
            surface = formula.getScopeSurface();
         }
         bufferCube = MDVectorBuffer.getBuffer(this, surface);
         bufferCubes.put(key, bufferCube);
      }
      return bufferCube;
   }

   public void flushDirtyBuffers()
   {
      for (Iterator it = dirtyBuffers.iterator(); it.hasNext();) {
         MDVectorBuffer buffer = (MDVectorBuffer)it.next();
         buffer.flush();
      }
      // Clearing after the loop means a buffer written again later is flushed again on the next
      // call.
      dirtyBuffers.clear();
   }

   protected int rollup(AbstractMDVector tempCube, AbstractAxis[] axesToRollup)
   {
      return rollup(tempCube, axesToRollup, null);
   }

   /**
    * Adds each rollup pair's source slice into its target slice in place and returns how many
    * nonzero cells were added. With a cardinality of 3 and a multiplier of 4, blockSize is 12; the
    * pair (0,2) adds cells 0..3 of every 12-cell block into cells 8..11. Because sums are written
    * in place, a later pair can read an earlier pair's target, so the order from getRollups
    * matters.
    */
   public int rollup(AbstractMDVector tempCube, AbstractAxis[] axesToRollup, ShortSet[] rollupLeafSurface)
   {
      int[] vSizes = tempCube.getDimCardinalities();
      int[] m = tempCube.getDimMultipliers();
      int n = tempCube.size();
      int noRollups = 0;

      for (short i=0; i<axesToRollup.length; i++) {
         short[][] rollups = axesToRollup[i] != null ? axesToRollup[i].getRollups() : null;
         if (rollups != null && rollups.length > 0) {
            int blockSize = vSizes[i]*m[i];
            for (int pair=0; pair<rollups.length; pair++) {
               // A null surface, or an axis past the surface's length, means no filter; otherwise
               // a pair runs only if its source member, mapped through getMemberIdxs, is in that
               // axis's surface.
               if (rollupLeafSurface == null
                   || i >= rollupLeafSurface.length
                   || rollupLeafSurface[i].contains(axesToRollup[i].getMemberIdxs()[rollups[pair][0]])) {
                  int offsetSource = rollups[pair][0]*m[i];
                  int offsetTarget = rollups[pair][1]*m[i];

                  for (int block=0; block<n; block+=blockSize) {
                     for (int batch=0; batch<m[i]; batch++) {
                        double val = tempCube.get(block+offsetSource+batch);
                        // Zero cells are skipped and not counted, which keeps the return value to
                        // real additions.
                        if (val != 0d) {
                           int idx = block+offsetTarget+batch;
                           tempCube.set(idx, tempCube.get(idx)+val);
                           noRollups ++;
                        }
                     }
                  }
               }
            }
         }
      }
      return noRollups;
   }

   protected void postProcess()
   {
      axesPostProcess();
   }

   public void axesPreRollup()
   {
      for (int i = 0; i < axes.length; i++) {
         if (axes[i] != null) {
            axes[i].preRollup();
         }
      }
   }

   public void axesPostRollup()
   {
      for (int i = 0; i < axes.length; i++) {
         if (axes[i] != null) {
            axes[i].postRollup();
         }
      }
   }

   protected void axesPostProcess()
   {
      for (int i = 0; i < axes.length; i++) {
         if (axes[i] != null) {
            axes[i].postProcess();
         }
      }
   }

   public QueryCube getQueryCube()
   {
      return queryCube;
   }

   public String toString()
   {
      StringBuffer buf = new StringBuffer();
      buf.append("Axes:");
      for (int i=0; i<axes.length; i++) {
         buf.append(axes[i].toString());
      }
      buf.append("\nSolution:").append(cube.toString());
      return buf.toString();
   }

   /**
    * Returns one zero-filled slot per axis, ready for callers to fill with member positions.
    */
   public short[] createSelectedIndices() {
      return new short[axes.length];
   }
}
