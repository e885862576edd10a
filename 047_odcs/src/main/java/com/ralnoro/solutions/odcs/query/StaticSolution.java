/*
 * A fixed solution that takes the axes and cube of an existing SolutionCube and has no query cube.
 * Its writes, rollups and post-processing all throw UnsupportedOperationException.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.AbstractMDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;

public final class StaticSolution extends SolutionCube
{
   public StaticSolution(SolutionCube solutionCube)
   {
      super(solutionCube.getAxes(), null);
      this.cube = solutionCube.getCube();
   }

   /**
    * Does not allocate, so the cube taken in the constructor is kept as it is, including when that
    * cube is null.
    */
   public SolutionCube init()
   {
      return this;
   }

   protected void postProcess()
   {
      // Post-processing would run the axis hooks, which this fixed solution does not allow.
      throw new UnsupportedOperationException();
   }

   public int rollup(AbstractMDVector tempCube, AbstractAxis[] axesToRollup, ShortSet[] rollupLeafSurface)
   {
      throw new UnsupportedOperationException();
   }

   protected int rollup(AbstractMDVector tempCube, AbstractAxis[] axesToRollup)
   {
      throw new UnsupportedOperationException();
   }

   public boolean writeToBuffer(short[] selectedIndices, double valueToSolve, int mbrTimeIdx,
                                Object key, QueryOptions options)
   {
      throw new UnsupportedOperationException();
   }
}
