/*
 * Boolean algebra on 0/1 matrices held as double arrays: join is OR, meet is AND, and product is
 * the boolean matrix product. The public methods validate their input, then call unchecked Impl
 * helpers. Transitive closure comes in three forms: a repeated product-and-join, Warshall's
 * algorithm, and a depth-first search on int matrices. The class keeps no state between calls.
 */
package com.ralnoro.solutions.odcs.util;

public final class ZeroOneMatrix
{
  /**
   * Builds A ∨ A² ∨ … ∨ A^n, where n is the order. For the chain 0→1→2, the first pass adds (0,2).
   * On the next pass A³ is all zeros, the result is unchanged, and it returns. The diagonal is 1
   * only where a cycle exists.
   */
  public double[][] transitiveClosure(final double[][] matrix)
  {
    validateSquare(matrix);
    final int order = matrix.length;
    double[][] power = copy(matrix);
    double[][] result = copy(matrix);
    double[][] oldResult = matrix;
    for (int i = 1; i < order; i++)
    {
      power = productImpl(power, matrix);
      result = joinImpl(result, power);
      // Once a power adds no new entry, no later one can, because each later power is A times
      // entries already present.
      if (equals(result, oldResult))
      {
        return result;
      }
      else
      {
        oldResult = copy(result);
      }    
    }
    return result;
  }

  /**
   * After pass k, m[i][j] is 1 when j is reachable from i through intermediate nodes 0..k only.
   * Updating in place works because row k and column k do not change during pass k.
   */
  public double[][] transitiveClosureWarshall(final double[][] matrix)
  {
    validateSquare(matrix);
    final int order = matrix.length;

    double[][] m = copy(matrix);
    for (int k = 0; k < order; k++)
      {
        for (int i = 0; i < order; i++)
          {
            for (int j = 0; j < order; j++)
              {
                m[i][j]= or(m[i][j], m[i][k] * m[k][j]);
              }
          }
      }
    return m;
  }

  public double[][] join(final double[][] matrix1, final double[][] matrix2)
  {
    validateRectangularZeroOne(matrix1);
    // When the same array is passed twice, the second validation and the similarity check are
    // skipped.
    if (matrix2 != matrix1)
    {
      validateRectangularZeroOne(matrix2);
      validateSimilar(matrix1, matrix2);
    }
    return joinImpl(matrix1, matrix2);
  }

  public double[][] meet(final double[][] matrix1, final double[][] matrix2)
  {
    validateRectangularZeroOne(matrix1);
    if (matrix2 != matrix1)
    {
      validateRectangularZeroOne(matrix2);
      validateSimilar(matrix1, matrix2);
    }
    return meetImpl(matrix1, matrix2);
  }

  public double[][] product(final double[][] matrix1, final double[][] matrix2)
  {
    validateRectangularZeroOne(matrix1);
    if (matrix2 != matrix1)
    {
      validateRectangularZeroOne(matrix2);
    }
    // This check still runs for the same array, so a non-square matrix multiplied by itself is
    // rejected.
    validateMultipliable(matrix1, matrix2);
    return productImpl(matrix1, matrix2);
  }

  private void validateSimilar(final double[][] matrix1, final double[][] matrix2)
  {
    boolean ok = true;
    final int rowDim = matrix1.length;
    if (matrix2.length != rowDim)
    {
      ok = false;
    }

    // Comparing only the first rows is enough, because validateRectangularZeroOne has already made
    // every row as wide as row 0.
    final int colDim = matrix1[0].length;
    if (matrix2[0].length != colDim)
    {
      ok = false;
    }

    if (!ok)
    {
      throw new IllegalArgumentException("Dissimilar matrices");
    }
  }

  private void validateRectangularZeroOne(final double[][] matrix)
  {
    if (matrix == null)
    {
      throw new IllegalArgumentException("Null matrix");
    }

    final int rowDim = matrix.length;
    // A matrix with no rows fails here with ArrayIndexOutOfBoundsException, not
    // IllegalArgumentException.
    if (matrix[0] == null)
    {
      throw new IllegalArgumentException("Null vector in the matrix");
    }
    final int colDim = matrix[0].length;
    for (int i = 0; i < rowDim; i++)
    {
      if (matrix[i] == null)
      {
        throw new IllegalArgumentException("Null vector in the matrix");
      }
      if (matrix[i].length != colDim)
      {
        throw new IllegalArgumentException("Ragged matrix");
      }
      for  (int j = 0; j < colDim; j++)
      {
        if (matrix[i][j] != 0.0 && matrix[i][j] != 1.0)
        {
          throw new IllegalArgumentException("Element not 0/1");
        }
      }
    }
  }

  private void validateSquare(final double[][] matrix)
  {
    validateRectangularZeroOne(matrix);
    final int rowDim = matrix.length;
    final int colDim = matrix[0].length;
    if (colDim != rowDim)
    {
      throw new IllegalArgumentException("Matrix is not square");
    }
  }

  private void validateMultipliable(final double[][] matrix1, final double[][] matrix2)
  {
    if (matrix1[0].length != matrix2.length)
    {
      throw new IllegalArgumentException
        ("Invalid matrices " + matrix1[0].length + " columns cannot be multiplied by "
         + matrix2.length + " rows");
    }
  }

  /**
   * Allocates order×order from the row count alone, so it assumes a square input, as the closure
   * methods guarantee.
   */
  private double[][] copy(final double[][] matrix)
  {
    final int order = matrix.length;
    final double[][] result = new double[order][order];
    for (int i = 0; i < order; i++)
    {
      final double[] fromMatrix = matrix[i];
      final double[] resultRow = result[i];
      System.arraycopy(fromMatrix, 0, resultRow, 0, order);
    }
    return result;
  }

  private boolean equals(final double[][] matrix1, final double[][] matrix2)
  {
    final int order = matrix1.length;
    for (int i = 0; i < order; i++)
    {
      for (int j = 0; j < order; j++)
      {
        if (matrix1[i][j] != matrix2[i][j])
        {
          return false;
        }
      }
    }
    return true;
  }

  private double[][] meetImpl(final double[][] matrix1, final double[][] matrix2)
  {
    final int rowDim = matrix1.length;
    final int colDim = matrix1[0].length;
    final double[][] result = new double[rowDim][colDim];
    for (int i = 0; i < rowDim; i++)
    {
      for (int j = 0; j < colDim; j++)
      {
        // On 0/1 values, multiplication acts as AND.
        result[i][j] = matrix1[i][j] * matrix2[i][j];
      }
    }
    return result;
  }

  private double[][] joinImpl(final double[][] matrix1, final double[][] matrix2)
  {
    final int rowDim = matrix1.length;
    final int colDim = matrix1[0].length;
    final double[][] result = new double[rowDim][colDim];
    for (int i = 0; i < rowDim; i++)
    {
      for (int j = 0; j < colDim; j++)
      {
        result[i][j] = (matrix1[i][j] == 1.0) || (matrix2[i][j] == 1.0) ? 1 : 0;
      }
    }
    return result;
  }

  private double[][] productImpl(final double[][] matrix1, final double[][] matrix2)
  {
    final int rowDim1 = matrix1.length;
    final int colDim2 = matrix2[0].length;
    final int rowDimColDim = matrix1[0].length;
    final double[][] result = new double[rowDim1][colDim2];
    for (int i = 0; i < rowDim1; i++)
    {
      for (int j = 0; j < colDim2; j++)
      {
        // The scan stops at the first k giving 1, since OR can never return to 0.
        result[i][j] = 0;
        for (int k = 0; k < rowDimColDim; k++)
        {
          result[i][j] = or(result[i][j], matrix1[i][k] * matrix2[k][j]);
          if (result[i][j] == 1.0)
          {
            break;
          }
        }
      }
    }
    return result;
  }

  /**
   * Any value other than exactly 1.0 counts as false.
   */
  private double or(final double a, final double b)
  {
    return (a == 1.0) || (b == 1.0) ? 1 : 0;
  }

  /**
   * Does no validation and treats any nonzero entry as an edge. Unlike the double versions, every
   * diagonal entry is set to 1, so the closure is reflexive. Each row is filled by a depth-first
   * search from its own node.
   */
  public int[][] transitiveClosure(final int[][] matrix)
  {

    int[][] trClo = new int[matrix.length][matrix.length];
    for (int i = 0; i < trClo.length; i++)
    {
      trClo[i][i] = 1;
      recursiveClosure(i, i, matrix, trClo);
    }
    return trClo;
  }

  // Marks in row i of matrixTemp every node reachable from node k.
  private void recursiveClosure(final int i, final int k, final int[][] matrix, int[][] matrixTemp)
  {

    for (int j = 0; j < matrix.length; j++)
    {
      // Testing matrixTemp first stops revisits, which keeps cycles from recursing forever.
      // Because the diagonal is preset, node i is never expanded twice. Recursion depth can reach
      // the matrix order.
      if (matrixTemp[i][j] == 0 && matrix[k][j] != 0)
      {
        matrixTemp[i][j] = 1;
        recursiveClosure(i, j, matrix, matrixTemp);
      }
    }
  }
}
