package com.ralnoro.solutions.odcs.algebra;

import java.text.DecimalFormat;

/**
 * Implements Gauss Jordan Matrix inversion.
 *
 * Used for balancing substitution constraints.  If the  substitution constraints are such that there are cycles
 * the diagonal elements of the matrix will not equal 1.0 and the inverted matrix must be modified using a closed
 * form solution of geometric series.
 * 
 */
public class GaussJordan {

	/**
	 * DES: Multiplies a matrix by a vector.
	 * IN:	matrixA		
	 * 		vectorB
	 * OUT: the result vector
	 * 
	 */
	public double[] multiply(double[][] matrixA,double[] vectorB) {
		int n = vectorB.length;
		double[] vectorC =  new double[n];
		for (int i=0; i<n; i++) {
	          for (int j=0; j<n; j++)
	             vectorC[i] += matrixA[i][j]*vectorB[j];
		}
		return vectorC; 
	}


	/**
	 * DES: Inverts the dense matrix in "matrix" and returns the result in a new matrix.  
	 * IN:	matrix
	 * OUT: the inverted matrix
	 */
	public double[][] invert(double[][] matrix) throws SingularMatrixException {
		
		int n = matrix.length;
		
		// One extra row and column make the work area indexed from 1; width 2n+2 holds the matrix
		// beside its inverse.
		double[][] fortran = new double[n+1][];
		for(int i = 0; i < fortran.length; i++)
			fortran[i] = new double[2*n+2];
			
		for(int i = 0; i < n; i++)
			for(int j = 0; j < n; j++)
				fortran[i+1][j+1] = matrix[i][j];
		
		invert(fortran,n);

		double[][] answer = new double[n][]; 
		for(int i = 0; i < n; i++)
			answer[i] = new double[n];

		for(int i = 0; i < n; i++)
			for(int j = 0; j < n; j++)
				answer[i][j] = fortran[i+1][n+j+1];
		return answer;
	}


	/**
	 * DES: Inverts the dense matrix in "augmented" and returns the result in "augmented".  
	 * Requires area for matrix augmented with inverse, indexed from 1.
	 * IN:	augmented	- matrix to be inverted and augmented inverse matrix
	 * 		n			- dimension of matrix to be inverted
	 * OUT: the augmented matrix; throws SingularMatrixException on a zero pivot.
	 */
	private double[][] invert(double[][] augmented, int n) throws SingularMatrixException {
		int n2 = 2*n;

		for(int i = 1; i <= n; i++) {
			for(int j = 1; j <= n; j++) {
                augmented[i][j+n] = 0.0;
            }
            augmented[i][i+n] = 1.0;
        }	
 
		for(int k = 1; k <= n; k++) {
			double norm;
			// A zero on the diagonal is exchanged with a lower row having a nonzero entry in
			// column k; only when no such row exists does elimination throw.
			for(int r = k+1; r <= n && 0.0 == augmented[k][k]; r++) {
				if(0.0 != augmented[r][k]) {
					double[] tmp_row = augmented[k];
					augmented[k] = augmented[r];
					augmented[r] = tmp_row;
				}
			}
			double tmp_denominator = augmented[k][k];

			if(0.0 == tmp_denominator) {
	            throw new SingularMatrixException();
			} else
		      norm = tmp_denominator;

			// Normalises the pivot row across both halves so the pivot becomes 1.
			for(int j = 1; j <= n2; j++) {
				augmented[k][j] /= norm;
			}
          
			for(int i = 1; i <= n; i++) {
              // Eliminates column k from every other row, above and below, which is what makes
              // this Gauss Jordan rather than Gauss.
              if(i-k != 0) { 
            	  tmp_denominator = augmented[i][k];
            	  for(int j = 1; j <= n2; j++) {
            		  augmented[i][j] -= tmp_denominator*augmented[k][j];
            	  }
              }
          }
      }
		return augmented;
	}
	
	/**
	 * DES: A diagonal element which is not equal to 1.0 indicates a cycle
	 * IN:	matrix
	 * OUT: true if the diagonal contains any values not equal to 1.0
	 */
	public boolean isCyclic(double[][] matrix) {
		for(int i = 0; i < matrix.length; i++) {
			// Exact comparison: rounding in the inverse can flag a matrix as cyclic.
			if(matrix[i][i] != 1.0)
				return true;
		}
		return false;
	}
	
	/**
	 * DES: For each row replacing an identity with a cyclic allocating a series of geometric values and calculate a closed form solution of the series.
	 * IN:	matrix - input matrix
	 *      inverted - inverted matrix
	 * OUT: the adjusted (for cycles) inverted matrix
	 */
	public double[][] adjustForCycles(double[][] matrix, double[][] inverted) {
		double[] h = new double[matrix.length];

		for(int i = 0; i < matrix.length; i++)
			h[i] = 1.0;

		for(int i = 0; i < matrix.length; i++) {
			// Only rows whose inverse diagonal differs from 1 are scaled.
			if(inverted[i][i] != 1.0) {
				for(int ii = 0; ii < matrix.length; ii++) {
					if(i != ii) {
						// Nonzero entries in both directions mean i and ii reach each other; h[i]
						// then adds matrix[ii][i].
						if(0.0 != inverted[i][ii] &&
					       0.0 != inverted[ii][i]) {
						   h[i] += matrix[ii][i];
						}
					}
				}
			}
		}

		double[][] m = new double[matrix.length][matrix.length];
		for(int i = 0; i < inverted.length; i++)
			for(int j = 0; j < inverted.length; j++)
				m[i][j] = inverted[i][j] * h[i];	
		return m;
	}


	/**
	 * DES: Tests of the gauss jordan routines.
	 * IN:	args
	 * OUT: <none>
	 * 
	 */
	public static void main (String[]args) throws Exception{
		
		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(2);
		df.setMinimumFractionDigits(2);
		
		GaussJordan gj = new GaussJordan();
		
	    double[] b = new double[] {40000.0,20000.0,10000.0};	

		// The 0.8, 0.7 and 0.2 links form a cycle 0 to 1 to 2 to 0, so the inverse diagonal
		// differs from 1.
		double[][] a = {
			{1.0,-0.8, 0.0},  // input substitution matrix
			{0.0, 1.0,-0.7},
			{-0.2,0.0,1.0}, 
	    };

		double[][] inverted = gj.invert(a);
		for(int m = 0; m < a.length; m++) {
			for(int n = 0; n < a.length; n++)
				System.out.print(df.format(a[m][n])+" ");
		   System.out.println();

		}
		
		for(int m = 0; m < a.length; m++) {
			for(int n = 0; n < a.length; n++)
				System.out.print(df.format(inverted[m][n])+" ");
		   System.out.println();

		}
		
		double[] z = gj.multiply(inverted, b);
		for(int i = 0; i < z.length; i++) {
			System.out.println(df.format(z[i])+"");
		}
		/*
		 * If cyclic the values along the diagonal of the inverted substitution 
		 *  matrix will not equal 1.0
		 */
		if(gj.isCyclic(inverted)) {
			double[][] adjusted = gj.adjustForCycles(a, inverted);
			System.out.println("adjusted for cycles:");
			for(int m = 0; m < a.length; m++) {
				for(int n = 0; n < a.length; n++)
					System.out.print(df.format(adjusted[m][n])+" ");
			   System.out.println();
			}
			z = gj.multiply(adjusted, b);
			for(int i = 0; i < z.length; i++) {
				System.out.println(df.format(z[i])+"");
			}
		}
	}

}
