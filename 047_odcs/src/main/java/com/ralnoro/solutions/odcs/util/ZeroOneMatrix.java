package com.ralnoro.solutions.odcs.util;

/**
 * Zero One matrix operations.
 */
public final class ZeroOneMatrix {

  // Matrix operations

  

  /**
   * Compute the transitive closure by joining successive powers of the matrix.
   */
  public double[][] transitiveClosure(double[][] m) {
    // Only square 0/1 matrices are accepted; an empty array throws at a[0].
    validateSquare(m);
    int size = m.length;
    double[][] product = copy(m);
    double[][] result = copy(m);
    // last starts as the input itself, which is never modified, so the first comparison checks
    // whether one step added anything.
    double[][] last = m;
    // At most size-1 powers are needed: any reachable node in an n-node graph is reached by a path
    // of at most n-1 edges.
    for (int i = 1; i < size; i++) {
      product = productImpl(product, m);
      result = joinImpl(result, product);
      // Stops early once a further power adds no new entries.
      if (equals(result, last)) break;
      last = copy(result);
    }
    return result;
  }

  /**
   * Compute the transitive closure using Warshall's algorithm. 
   */
  public double[][] transitiveClosureWarshall(double[][] m) {
    validateSquare(m);
    int size = m.length;
    double[][] result = copy(m);
    // k must be the outer loop; after step k, paths through nodes 0..k are accounted for.
    // Reordering the loops gives a wrong closure.
    for (int k = 0; k < size; k++) {
      for (int i = 0; i < size; i++) {
        for (int j = 0; j < size; j++) {
          result[i][j] = or(result[i][j], result[i][k] * result[k][j]);
        }
      }
    }
    return result;
  }

  /** Join (or operation) two matrices. */
  public double[][] join(double[][] a, double[][] b) {
    validateRectangularZeroOne(a);
    // Passing the same matrix twice skips the repeat checks.
    if (b != a) {
      validateRectangularZeroOne(b);
      validateSimilar(a, b);
    }
    return joinImpl(a, b);
  }

  /** Meet (and operation) two matrices. */
  public double[][] meet(double[][] a, double[][] b) {
    validateRectangularZeroOne(a);
    if (b != a) {
      validateRectangularZeroOne(b);
      validateSimilar(a, b);
    }
    return meetImpl(a, b);
  }

  /** Matrix multiply. */
  public double[][] product(double[][] a, double[][] b) {
    validateRectangularZeroOne(a);
    if (b != a) {
      validateRectangularZeroOne(b);
    }

    validateMultipliable(a, b);
    return productImpl(a, b);
  }

  /** Validate that both matrices have the same dimensions. */
  private void validateSimilar(double[][] a, double[][] b) {
    boolean isValid = true;
    int rows = a.length;
    if (b.length != rows) isValid = false;
    // Only row 0 lengths are compared; callers validate rows first so the rest match.
    if (a[0].length != b[0].length) isValid = false;
    if (!isValid) throw new IllegalArgumentException("Dissimilar matrices");
  }

  /** Validate zero-one matrix. */
  private void validateRectangularZeroOne(double[][] a) {
    if (a == null) throw new IllegalArgumentException("Null matrix");
    int rows = a.length;
    // An empty outer array throws ArrayIndexOutOfBoundsException here rather than
    // IllegalArgumentException.
    if (a[0] == null) throw new IllegalArgumentException("Null vector in the matrix");
    int cols = a[0].length;
    for (int row = 0; row < rows; row++) {
      if (a[row] == null) {
        throw new IllegalArgumentException("Null vector in the matrix");
      }
      if (a[row].length != cols) throw new IllegalArgumentException("Ragged matrix");
      for (int col = 0; col < cols; col++) {
        if (a[row][col] != 0.0 && a[row][col] != 1.0) {
          throw new IllegalArgumentException("Element not 0/1");
        }
      }
    }
  }

  /** Validate square. */
  private void validateSquare(double[][] m) {
    validateRectangularZeroOne(m);
    int rows = m.length;
    if (m[0].length != rows) {
      throw new IllegalArgumentException("Matrix is not square");
    }
  }

  /** Validate that the matrices can be multiplied. */
  private void validateMultipliable(double[][] a, double[][] b) {
    if (a[0].length != b.length) throw new IllegalArgumentException(
        "Invalid matrices " + a[0].length + " columns cannot be multiplied by " + b.length + " rows");
  }

  /** Copy a matrix. */
  private double[][] copy(double[][] a) {
    int size = a.length;
    // Assumes a square matrix; a wider matrix is truncated and a narrower one throws.
    double[][] result = new double[size][size];
    for (int i = 0; i < size; i++) {
      System.arraycopy(a[i], 0, result[i], 0, size);
    }
    return result;
  }

  /** Simple equality test. */
  private boolean equals(double[][] a, double[][] b) {
    int size = a.length;
    for (int i = 0; i < size; i++) {
      for (int j = 0; j < size; j++) {
        if (a[i][j] != b[i][j]) return false;
      }
    }
    return true;
  }

  /* Implementations proper */

  /** Meet (and operation) two matrices. */
  private double[][] meetImpl(double[][] a, double[][] b) {
    int rows = a.length;
    int cols = a[0].length;

    double[][] result = new double[rows][cols];
    for (int row = 0; row < rows; row++) {
      for (int col = 0; col < cols; col++) {
        // For 0/1 values a product is a logical and.
        result[row][col] = a[row][col] * b[row][col];
      }
    }
    return result;
  }

  /** Join (or operation) two matrices. */
  private double[][] joinImpl(double[][] a, double[][] b) {
    int rows = a.length;
    int cols = a[0].length;

    double[][] result = new double[rows][cols];
    for (int row = 0; row < rows; row++) {
      for (int col = 0; col < cols; col++) {
        result[row][col] = a[row][col] == 1.0 || b[row][col] == 1.0 ? 1.0 : 0.0;
      }
    }
    return result;
  }

  /** Matrix multiply. */
  private double[][] productImpl(double[][] a, double[][] b) {
    int resultRows = a.length;
    int resultCols = b[0].length;
    int intermediate = a[0].length;

    double[][] result = new double[resultRows][resultCols];
    for (int row = 0; row < resultRows; row++) {
      for (int col = 0; col < resultCols; col++) {
        result[row][col] = 0.0;
        for (int inter = 0; inter < intermediate; inter++) {
          result[row][col] = or(result[row][col], a[row][inter] * b[inter][col]);
          // Once 1 is reached no further term can change it.
          if (result[row][col] == 1.0) break;
        }
      }
    }
    return result;
  }

  /** Boolean or of two 0/1 values. */
  private double or(double i, double j) { return i == 1.0 || j == 1.0 ? 1.0 : 0.0; }
  
  /**
   * Function to compute the transitive closure of an adjacency matrix in order to define
   * reachability of each node for each row and column.
   * 
   * @param matrix input adjacency matrix to use to compute the reachability matrix
   * @return Reachability matrix
   */
  public int[][] transitiveClosure(int[][] matrix) {
	  // Unlike the double version, this one does no validation; each node reaches itself, e.g. a
	  // single edge 0 to 1 gives {{1,1},{0,1}}.
	  int[][] closure = new int[matrix.length][matrix.length];
	  		  
	  for(int i = 0; i < closure.length; i++) {
		  	closure[i][i] = 1; // Set initial node access flag to 1
	  		recursiveClosure(i, i, matrix, closure);
	  }
	  return closure;
  }
  
  /**
   * Function to recursively compute  the reachability matrix
   * 
   * @param parentNode identifies which node in the hierarchy we are flagging
   * @param childRow identifies which row in the converted adjacency matrix to read
   * @param matrix array of the original matrix
   * @param closure recursive array definition
   */
  private void recursiveClosure(int parentNode, int childRow,  int[][] matrix, int[][] closure) {
	  // Read row from input matrix
	  for(int i = 0; i < matrix.length; i++) {
		  // Checking closure first prevents revisiting nodes, so cycles terminate; recursion depth
		  // can reach the node count.
		  if (closure[parentNode][i] == 0 && matrix[childRow][i] != 0) {
			  
			  // Set flag in the recursive matrix for tha parent node showing access
			  // to the current node
			  closure[parentNode][i] = 1;
			  
			  // Recursively call this method for the current node to 
			  // further resolve potential access.
			  recursiveClosure(parentNode, i, matrix, closure);
		  }
	  }
  }

}
