/*
 * Solves Ax = b in two ways. solveDense inverts a dense matrix by Gauss-Jordan elimination and
 * multiplies the inverse by b. solveSparse builds compressed sparse columns from triplets and runs
 * the conjugate gradient squared solver from a zero start. main compares both on a 2x2
 * upper-triangular system.
 */
package com.ralnoro.solutions.odcs.algebra;

public class SimultaneousEquations
{

  double[] solveDense(double[][] a, double[] b) throws SingularMatrixException
  {
    GaussJordan gj = new GaussJordan();
    double[][] inverse = gj.invert(a);
    return gj.multiply(inverse, b);
  }

  double[] solveSparse(int[] row, int[] column, double[] value, double[] b)
          throws SingularMatrixException, MaximumIterationsException
  {
    CompressedSparseColumn m = new CompressedSparseColumn(row, column, value);
    return solveSparse(m, b, 0.001D, 10000);
  }

  /**
   * maxRows is passed to cgs_plain as its iteration limit. The solver walks b.length columns, so
   * the last nonzero column must be b.length-1.
   */
  double[] solveSparse(CompressedSparseColumn m, double[] b, double tolerance, int maxRows)
          throws SingularMatrixException, MaximumIterationsException
  {
    double[] values = m.getValues();
    int[] rows = m.getRowind();
    int[] columns = m.getColptr();

    ConjugateGradientSquared mySolver = new ConjugateGradientSquared();

    boolean guess = false;

    double[] resid = new double[1];
    int[] its = new int[1];

    int dim = b.length;

    double[] x = new double[dim];

    double[] algorith_mem1 = new double[dim];
    double[] algorith_mem2 = new double[dim];
    double[] algorith_mem3 = new double[dim];
    double[] algorith_mem4 = new double[dim];
    double[] algorith_mem5 = new double[dim];
    double[] algorith_mem6 = new double[dim];

    // colptr goes in the column-start slot and row indices in the row slot. With guess false, the
    // solver zeroes x and starts with r = b.
    mySolver.cgs_plain(dim, maxRows, tolerance, guess, values, columns, rows, b, x,
            algorith_mem1, algorith_mem2, algorith_mem3,
            algorith_mem4, algorith_mem5, algorith_mem6, its, resid);

    return x;
  }


  /**
   * DES: test the simultaneous equation routines
   * IN:	args
   * OUT: <none>
   *
   * Files needed - none
   *
   */

  public static void main(String[] args) throws Exception
  {

    double[][] a = {
            {1.0, 2.0},
            {0.0, 4.0},
    };

    double[] b = new double[]{1.0, 1.0};

    SimultaneousEquations obj = new SimultaneousEquations();

    double[] dense = obj.solveDense(a, b);   // solve

    // These triplets rebuild matrix a, so both columns should print about 0.5 and 0.25.
    double[] sparse = obj.solveSparse(new int[]{0, 0, 1},
            new int[]{0, 1, 1},
            new double[]{1, 2, 4},
            b);

    for (int i = 0; i < dense.length; i++) {
      System.out.println(dense[i] + " " + sparse[i]);
    }
  }
}
