/*
 * Inverts {{0, 1}, {1, 0}}, whose first diagonal entry is zero, so the pivot must come from
 * another row. The matrix itself is expected back, to within 1e-12.
 */
package com.ralnoro.solutions.odcs.algebra;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * The dense inversion behind the engine's ownership service (CPOBean, CPOFactorsFactory).
 */
public class GaussJordanTest {

	@Test
	public void anInvertibleMatrixWithAZeroOnTheDiagonalIsInverted() throws Exception {
		double[][] inverse = new GaussJordan().invert(new double[][] { { 0, 1 }, { 1, 0 } });

		assertArrayEquals(new double[] { 0, 1 }, inverse[0], 1e-12);
		assertArrayEquals(new double[] { 1, 0 }, inverse[1], 1e-12);
	}
}
