package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.MDVector;

/**
 * <b>Description:</b> This is a special implementation of solution cube whereby all the values are set
 * beforehand and they cannot be reset.
 *
 * <br>
 *
 */
public final class StaticSolution extends SolutionCube {

	/**
	 * @param cube solution cube whose axes and values are taken over
	 */
	public StaticSolution(SolutionCube cube) {
		// Takes the source cube's axes and virtual cube id; the values are shared through the cube
		// reference copied below, not recomputed.
		super(cube.getAxes(), cube.vCubeId);
		this.cube = cube.getCube();
	}

	/**
	 * Nothing to compute since values were set by the source cube, so initialisation just returns
	 * this instance.
	 */
	public SolutionCube init() {
		return this;
	}
	/**
	 * @throws UnsupportedOperationException as read only
	 */
	protected void postProcess() {
		// Every mutating hook below throws, so any attempt to recompute, roll up or write values
		// fails instead of altering the taken-over values.
		throw new UnsupportedOperationException();
	}
	/**
	 * @throws UnsupportedOperationException as read only
	 */
	protected int rollup(MDVector mbrPath, Axis[] basisAxes, ShortSet[] axisSetPatterns) {
		throw new UnsupportedOperationException();
	}

	/**
	 * @throws UnsupportedOperationException as read only
	 */
	protected int rollup(MDVector coord, Axis[] axes) {
		throw new UnsupportedOperationException();
	}
	/**
	 * @throws UnsupportedOperationException as read only
	 */
	public void rollupBuffer(Object mdVector, ShortSet[] axisSetPatterns){
		throw new UnsupportedOperationException();
	}
	/**
	 * @throws UnsupportedOperationException as read only
	 */
	public void rollupBuffer(Object mdVector) {
	    throw new UnsupportedOperationException();
    }

	/**
	 * @throws UnsupportedOperationException as read only
	 */
	public boolean writeToBuffer(short[] memberIdxByAxisInternalId, double value, int measureId , Object buffer) {
		throw new UnsupportedOperationException();
	}

}
