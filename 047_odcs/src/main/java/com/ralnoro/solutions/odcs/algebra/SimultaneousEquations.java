package com.ralnoro.solutions.odcs.algebra;

import com.ralnoro.solutions.odcs.client.util.MaximumIterationsException;
import com.ralnoro.solutions.odcs.client.util.SingularMatrixException;

/**
 * Holds routines for linear algebra.
 */
public class SimultaneousEquations {

	/**
	 * 
	 * Solve simultaneous equations with a dense matrix (Ax=b).
	 *
	 * @param b A vector which can contain all zeroes.
	 * @param a A square matrix representing the coefficients.
	 * @return A vector of dependent values which satisfies the equations (solution).
	 * @throws SingularMatrixException
	 */
	double[] solveDense(double[][] a, double[] b) throws SingularMatrixException {
		GaussJordan gj = new GaussJordan();
		double[][] aInverse = gj.invert(a);
		double[] x = gj.multiply(aInverse, b);
		return x;
	}

	/**
	 * 
	 * Solve simultaneous equations with a sparse matrix (Ax=b).
	 *
	 * @param b A vector which can contain all zeroes.
	 * @param aRowInd Rows for sparse A matrix values.
	 * @param aColInd Columns for sparse A matrix values.
	 * @param aValues Sparse A matrix values.
	 * @return A vector of dependent values which satisfies the equations (solution).
	 * @throws SingularMatrixException
	 * @throws MaximumIterationsException
	 */
	double[] solveSparse(int[] aRowInd, int[] aColInd, double[] aValues, double[] b) throws SingularMatrixException, MaximumIterationsException {
		// The index arrays must describe a square matrix whose width matches b.length, because the
		// solver reads col_start up to b.length.
		CompressedSparseColumn csc = new CompressedSparseColumn(aRowInd, aColInd, aValues);
		double tolerance = 0.001;
		int maxIterations = 10000;
		return solveSparse(csc, b, tolerance, maxIterations);
	}

	/**
	 * 
	 * Solve simultaneous equations with a sparse matrix (Ax=b).
	 *
	 * @param b A vector which can contain all zeroes.
	 * @param csc A compressed sparse column matrix for the A matrix values.
	 * @param tolerance The tolerance for convergence on a solution.
	 * @param maxIterations Maximum number of iterations before giving up.
	 * @return A vector of dependent values which satisfies the equations (solution).
	 * @throws SingularMatrixException
	 * @throws MaximumIterationsException
	 */
	double[] solveSparse(CompressedSparseColumn csc, double[] b, double tolerance, int maxIterations) throws SingularMatrixException, MaximumIterationsException {
		double[] aValue = csc.getValues();
		int[] row_index = csc.getRowind();
		int[] col_start = csc.getColptr();

		ConjugateGradientSquared cgs = new ConjugateGradientSquared();
		// false makes the solver start from x = 0.
		boolean starting_point_provided = false;

		// The system size comes from b, not from the matrix.
		int columns = b.length;
		double[] actual_tolerance = new double[1];
		int[] actual_iterations = new int[1];
		double[] x = new double[columns];
		double[] p1 = new double[columns];
		double[] p2 = new double[columns];
		double[] q1 = new double[columns];
		double[] q2 = new double[columns];
		double[] r1 = new double[columns];
		double[] r2 = new double[columns];

		// solve the matrix:
		cgs.cgs_plain(columns, maxIterations, tolerance, starting_point_provided,
			aValue, col_start, row_index, b, x,
			p1, p2, q1, q2, r1, r2, actual_iterations, actual_tolerance);

		return x;
	}

	public static void main(String[] args) throws SingularMatrixException, MaximumIterationsException {
		// A = {{1,2},{0,4}} and b = {1,1} give x = (0.5, 0.25): 4*x2 = 1, so x2 = 0.25, and x1 = 1
		// - 2*0.25 = 0.5. The sparse result only approximates this to the 0.001 relative
		// tolerance.
		double[][] aMatrix = {
			{1,2}, {0,4}
		};
		double[] bVector = {
			1,1
		};
		SimultaneousEquations se = new SimultaneousEquations();
		double[] xDense = se.solveDense(aMatrix, bVector);
		int[] aRow = {0,0,1};
		int[] aCol= {0,1,1};
		double[] aVal = {1,2,4};
		double[] xSparse = se.solveSparse(aRow, aCol, aVal, bVector);
		for (int i=0; i<xDense.length; i++){
			System.out.println(xDense[i]+" "+xSparse[i]);
		}
	}
}
