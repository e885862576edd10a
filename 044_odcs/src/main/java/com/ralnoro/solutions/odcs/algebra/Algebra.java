package com.ralnoro.solutions.odcs.algebra;

/**
 * This class is a suite of vector and matrix operations loosely based on the
 * BLAS (basic Linear algebra subprograms).
 */
public class Algebra {
	
	/**
	 * All vector routines touch only the first n entries; arrays may be longer, and a shorter
	 * array throws ArrayIndexOutOfBoundsException.
	 */
	void scale(int n,double alpha,double[] x) {
		for(int i = 0; i < n; i++)
			x[i] *= alpha;
	}
	
	void set(int n,double[] x,double alpha) {
		for(int i = 0; i < n; i++)
			x[i] = alpha;
	}
	
	void swap(int n,double[] x,double[] y) {
		for(int i = 0; i < n; i++) {
			double tmp = x[i];
			x[i] = y[i];
			y[i] = tmp;
		}
	}
	
	/**
	 * Destination comes first: y receives x, the reverse of the usual source-then-destination
	 * order.
	 */
	void copy(int n,double[] y,double[] x) {
		for(int i = 0; i < n;i++)
			y[i] = x[i];
	}
	
	double inner(int n,double[] x,double[] y) {
		double inner = 0.0;
		for(int i = 0; i < n;i++) {
			inner += x[i]*y[i];
		}
		return inner;
	}

	double square(int n,double[] x) {
		double x_square = 0.0;
		for(int i = 0; i < n;i++) {
			x_square += x[i]*x[i];
		}
		return x_square;
	}
	
	void y_plus_ax(int n,double[] y,double alpha,double[] x) {
		for(int i = 0; i < n;i++) {
			y[i] += alpha*x[i];
		}
	}
	
	/**
	 * Scales y before adding x, unlike y_plus_ax which scales x; the result is written back into
	 * y.
	 */
	void ay_plus_x(int n,double alpha,double[] y,double[] x) {
		for(int i = 0; i < n;i++) {
			y[i] = alpha*y[i]+x[i];
		}
	}
	
	void ay_plus_bx(int n,double alpha,double[] y,double beta,double[] x) {
		for(int i = 0; i < n;i++) {
			y[i] = alpha*y[i]+beta*x[i];
		}
	}
	
	void multiply(int n,double[] z,double[] x,double[] y) {
		for(int i = 0; i < n;i++) {
			z[i] = x[i] * y[i];
		}
	}
	
	void divide(int n,double[] z,double[] x,double[] y) {
		for(int i = 0; i < n;i++) {
			z[i] = x[i] / y[i];
		}
	}
	
	void subtract(int n,double[] z,double[] x,double[] y) {
		for(int i = 0; i < n;i++) {
			z[i] = x[i] - y[i];
		}
	}
	
	void add(int n,double[] z,double[] x,double[] y) {
		for(int i = 0; i < n;i++) {
			z[i] = x[i] + y[i];
		}
	}
	
	void times(int n,double[] x,double[] y) {
		for(int i = 0; i < n;i++) {
			x[i] *= y[i];
		}
	}
	
	/**
	 * No guard against zero divisors; a zero in y yields Infinity or NaN in x.
	 */
	void slash(int n,double[] x,double[] y) {
		for(int i = 0; i < n;i++) {
			x[i] /= y[i];
		}
	}
	
	void minus(int n,double[] x,double[] y) {
		for(int i = 0; i < n;i++) {
			x[i] -= y[i];
		}
	}
	
	void plus(int n,double[] x,double[] y) {
		for(int i = 0; i < n;i++) {
			x[i] += y[i];
		}
	}

	/**
	 * 
	 * @param n			dimension
	 * @param y			out
	 * @param diagonal	diagonal of the symmetric matrix [n]
	 * @param sparse	off-diagonal values of the symmetric matrix, compressed sparse column
	 * @param start		symmetric matrix compressed sparse column [n+1]
	 * @param row		symmetric matrix compressed sparse column row indices
	 * @param x
	 */
	void symmetric_times_vector(int n,double[] y,double[] diagonal,
									double[] sparse,int[] start,int[] row,double[] x) {
		int l, m;
		double xm;
		double temp;

		// Only the off-diagonal part lives in the sparse arrays, stored once for both triangles,
		// so each stored entry is applied twice: once as row-of-column and once mirrored.
		int m_last = n-1;
		
		for(int i = 0; i < n; i++){
			y[i] = diagonal[i]*x[i]; 
		}

		l = 0;
	    // The last column is skipped, so its sparse entries are never read; the storage must keep
	    // the last column's off-diagonal entries empty (e.g. strictly lower triangle).
	    for (m = 0; m < m_last; m++) { 
	        int m_end = start[m+1];
	        xm = x[m];
	        temp = 0.;
	        // l is never reset, so columns must be visited in order and start must be
	        // nondecreasing with start[0] equal to 0.
	        while (l < m_end) {
	            temp = temp + sparse[l]*x[row[l]];
	            y[row[l]] = y[row[l]] + sparse[l]*xm;
	            l++;
	        }
	        y[m] = y[m] + temp;
	    }
	}

	/**
	 * Computes z = y - A*x for the same symmetric storage as symmetric_times_vector, with the same
	 * last-column rule.
	 */
	void b_minus_symmetric_x(int n,
			   double[] z,
			   double[] y,double[] diagonal,
			   double[] sparse,int[] start,int[] row,double[] x) {
		int l, m;
		double xm;
		double temp;

		int m_last = n-1;
		
		for(int i = 0; i < n; i++)
			z[i] = y[i] - diagonal[i]*x[i];

		l = 0;
	    for (m = 0; m < m_last; m++) { 
	        int m_end = start[m+1];
	        xm = x[m];
	        temp = 0.;
	        while (l < m_end) {
	            temp = temp + sparse[l]*x[row[l]];
	            z[row[l]] -= sparse[l]*xm;
	            l++;
	        }
	        z[m] -= temp;
	    }
	}


	/**
	 * Accumulates y += A*x; y must already hold its starting values.
	 */
	void y_plus_symmetric_x(int n,
			   double[] y,double[] diagonal,
			   double[] sparse,int[] start,int[] row,double[] x) 
			   {
		int l, m;
		double xm;
		double temp;

		int m_last = n-1;
		for(int i = 0; i < n; i++)
			y[i] += diagonal[i]*x[i];

		l = 0;
	    for (m = 0; m < m_last; m++) { 
	        int m_end = start[m+1];
	        xm = x[m];
	        temp = 0.;
	        while (l < m_end) {
	            temp += sparse[l]*x[row[l]];
	            y[row[l]] += sparse[l]*xm;
	            l++;
	        }
	        y[m] += temp;
	    }
	}


	/**
	 * 
	 * @param length	dimension
	 * @param y			out
	 * @param sparse 	compressed sparse column values
	 * @param start		[length+1]
	 * @param row		compressed sparse column row indices
	 * @param x			vector [length]
	 */
	void sparse_times_vector(int length,double[] y,double[] sparse,int[] start,int[] row,double[] x)
	{
		int l, m;
		double xm;
		
		// y is zeroed first because the loop scatters into y[row[l]] rather than assigning.
		for(int i = 0; i < length; i++)
			y[i] = 0.0;

		l = 0;
	    for (m = 0; m < length; m++) { 
	        int m_end = start[m+1];
	        xm = x[m];
	        while (l < m_end) {
	            y[row[l]] += sparse[l]*xm;
	            l++;
	        }
	    }
	}

	/**
	 * 
	 * @param n			dimension
	 * @param y			out
	 * @param sparse	transpose of matrix compressed sparse column values
	 * @param start		transpose of matrix compressed sparse column [n+1]
	 * @param row		transpose of matrix compressed sparse column row indices
	 * @param x
	 */
	void transpose_times_vector(int n,double[] y,double[] sparse,int[] start,int[] row,double[] x)
	{
		// Gathers down each column, so this yields y = A^T*x where start/row/sparse describe A.
		int l, m;
		double temp;

		l = 0;
	    for (m = 0; m < n; m++) { 
	        int m_end = start[m+1];
	        temp = 0.;
	        while (l < m_end) {
	            temp += sparse[l]*x[row[l]];
	            l++;
	        }
	        y[m] = temp;
	    }
	}


	/**
	 * z = y - A*x; the matrix is square, length by length.
	 */
	void b_minus_sparse_x(int length,
			  double[] z,double[] y,
			  double[] sparse,int[] start,int[] row,double[] x) 
	{
		int l, m;

		for(int i = 0; i < length; i++)
			z[i] = y[i];

		l = 0;
	    for (m = 0; m < length; m++) { 
	        int m_end = start[m+1];
	        double xm = x[m];
	        while (l < m_end) {
	            z[row[l]] -= sparse[l]*xm;
	            l++;
	        }
	    }
	}

	void y_plus_transpose_x(int n,
			   double[] y,
			   double[] sparse,int[] start,int[] row,double[] x) 
	{
		int l, m;
		double temp;

		l = 0;
	    for (m = 0; m < n; m++) { 
	        int m_end = start[m+1];
	        temp = 0.;
	        while (l < m_end) {
	            temp += sparse[l]*x[row[l]];
	            l++;
	        }
	        y[m] += temp;
	    }
	}

	/**
	 * Subtracts A*x in place from y, unlike b_minus_sparse_x which writes to a separate z.
	 */
	void y_minus_sparse_x(int n,
			  double[] y,
			  double[] sparse,int[] start,int[] row,double[] x) 
	{
		int l, m;

		l = 0;
	    for (m = 0; m < n; m++) { 
	        int m_end = start[m+1];
	        double xm = x[m];
	        while (l < m_end) {
	            y[row[l]] -= sparse[l]*xm;
	            l++;
	        }
	    }
	}

	/**
	 * DES: Computes the linear operation y = A*x where A is a rectangular sparse matrix
	 * 
	 * @param	n			number of columns
	 * @param	mrows		number of rows
	 * @param	y			out, vector of mrows length
	 * @param	sparse		compressed sparse column values
	 * @param	start		[n+1]
	 * @param	rows		compressed sparse column row indices
	 * @param	x			vector
	 * 
	 */
	void rectangular_times_vector(int n,int mrows,
			  double[] y,
			  double[] sparse,int[] start,int[] rows,double[] x) {
		int l, m;
		double xm;

		// y has mrows entries while x has n; each row index in rows must be below mrows.
		for(int i = 0; i < mrows; i++)
			y[i] = 0.0;

		l = 0;
	    for (m = 0; m < n; m++) { 
	        int m_end = start[m+1];
	        xm = x[m];
	        while (l < m_end) {
	            y[rows[l]] += sparse[l]*xm;
	            l++;
	        }
	    }
	}
	
    /**
     * DES: Test
     * IN:	args
     * OUT: <none>
     * 
     */
    public static void main (String[]args) {
    }

}
