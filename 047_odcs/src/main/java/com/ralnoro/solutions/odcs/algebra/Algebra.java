package com.ralnoro.solutions.odcs.algebra;

/**
 * Dense-vector and sparse-matrix kernels shared by the solvers. Every method only touches indices
 * 0..n-1 (0..m-1 for rectangular output), so n may be smaller than the arrays. With n = 0 nothing
 * is read or written.
 */
public class Algebra {
	// single-vector operations

	void scale(int n,double da,double[] x){
		int i;
		for (i = 0; i < n; i++)
			x[i] *= da;
	}

	void set(int n,double[] x,double da){
		int i;
		for (i = 0; i < n; i++)
			x[i] = da;
	}

	void swap(int n,double[] x,double[] y){
		int i;
		for (i = 0; i < n; i++){
			double v = x[i];
			x[i] =y[i];
			y[i] =v;
		}
	}

	void copy(int n,double[] y,double[] x){
		int i;
		for (i = 0; i < n; i++)
			y[i] = x[i];
	}

	// vector dot product

	double inner(int n,double[] x,double[] y){
		int i;
		double d = 0;
		for (i = 0; i < n; i++)
			d += x[i] * y[i];
		return d;
	}

	// squared 2-norm of a vector

	double square(int n,double x[]){
		int i;
		double d = 0;
		for (i = 0; i < n; i++){
			double r = x[i];
			d += r * r;
		}
		return d;
	}

	// x=x+a*y

	void y_plus_ax(int n,double[] x,double da,double[] y){
		int i; // x=x+a*y
		for (i = 0; i < n; i++)
			x[i] += da * y[i];
	}

	// x=a*x+y

	void ay_plus_x(int n,double da,double[] x,double[] y){
		int i;
		for (i = 0; i < n; i++){
			// Reading x[i] into r before the store lets x and y be the same array.
			double r = x[i];
			x[i] = da * r + y[i];
		}
	}

	// x=a*x+b*y

	void ay_plus_bx(int n,double da,double[] x,double db,double[] y){
		int i;
		for (i = 0; i < n; i++){
			double r = x[i];
			x[i] = da * r + db * y[i];
		}
	}

	// element by element multiplication
	// z=x*y

	void multiply(int n,double[] z,double[] x,double[] y){
		int i;
		for (i = 0; i < n; i++)
			z[i] = x[i] * y[i];
	}

	// element by element division
	// z=x/y

	void divide(int n,double[] z,double[] x,double[] y){
		int i;
		for (i = 0; i < n; i++)
			z[i] = x[i] / y[i];
	}

	// element by element subtraction
	// z=x-y

	void subtract(int n,double[] z,double[] x,double[] y){
		int i;
		for (i = 0; i < n; i++)
			z[i] = x[i] - y[i];
	}

	// element by element addition
	// z=x+y

	void add(int n,double[] z,double[] x,double[] y){
		int i;
		for (i = 0; i < n; i++)
			z[i] = x[i] + y[i];
	}

	// multiplication by a diagonal matrix
	// y=y*diag(x)

	void times(int n,double[] y,double[] x){
		int i;
		for (i = 0; i < n; i++)
			y[i] *= x[i];
	}

	// multiplication by a diagonal matrix inverse
	// y=y*inv(diag(x))

	void slash(int n,double[] y,double[] x){
		int i;
		for (i = 0; i < n; i++)
			y[i] /= x[i];
	}

	// subtract a vector
	// y=y-x

	void minus(int n,double[] y,double[] x){
		int i;
		for (i = 0; i < n; i++)
			y[i] -= x[i];
	}

	// add a vector
	// y=y+x

	void plus(int n,double[] y,double[] x){
		int i;
		for (i = 0; i < n; i++)
			y[i] += x[i];
	}

	// y=A*x, where
	// diag is the diagonal of the matrix A(in positions 0, .. n-1)
	// value is the surdiagonal of A in CSC format
	// col_start indicates where each column of the surdiagonal starts
	// row_index is the row index of the surdiagonal in CSC format

	void symmetric_times_vector(int n,double[] y,double[] diag,double[] value,int[] col_start,int[] row_index,double[] x){
		int i;
		int i0 = 0;
		int i1;
		double d;
		double xj;
		int j;
		int k;
		// Column n-1 is never visited, so its off-diagonal entries, if any, are ignored.
		int nm1 = n - 1;
		for (i = 0; i < n; i++)
			y[i] = diag[i] * x[i];

		// now add the surdiagonal + transpose
		for (j = 0; j < nm1; j++){
			// col_start[j + 1] marks the end of column j. i0 carries over from the previous
			// column, so the columns must be stored back to back from position 0. col_start[0] is
			// never read.
			i1 = col_start[j + 1];
			xj = x[j];
			d = 0;
			for (; i0 < i1; i0++){
				k = row_index[i0];
				double v = value[i0];
				y[k] += v * xj;
				d += v * x[k];
			}
			// The transpose contributions for row j are added once, after the whole column is
			// scanned.
			y[j] += d;
		}
	}

	// y=b-A*x, where A is sparse n x n symmetric matrix
	// diag is the diagonal of the matrix A(in positions 0, .. n-1)
	// value is the surdiagonal of A in CSC format
	// col_start indicates where each column of the surdiagonal starts
	// row_index is the row index of the surdiagonal in CSC format

	void b_minus_symmetric_x(int n,double[] y,double[] b,double[] diag,double[] value,int[] col_start,int[] row_index,double[] x){
		int i;
		int i0 = 0;
		int i1;
		double d;
		double xj;
		int j;
		int k;
		int nm1 = n - 1;
		for (i = 0; i < n; i++)
			y[i] = b[i] - diag[i] * x[i];

		// now subtract the surdiagonal + transpose
		for (j = 0; j < nm1; j++){
			i1 = col_start[j + 1];
			xj = x[j];
			d = 0;
			for (; i0 < i1; i0++){
				k = row_index[i0];
				double v = value[i0];
				y[k] -= v * xj;
				d += v * x[k];
			}
			y[j] -= d;
		}
	}

	// y=y+A*x, where A is sparse n x n symmetric matrix
	// diag is the diagonal of the matrix A(in positions 0, .. n-1)
	// value is the surdiagonal of A in CSC format
	// col_start indicates where each column of the surdiagonal starts
	// row_index is the row index of the surdiagonal in CSC format

	void y_plus_symmetric_x(int n,double[] y,double[] diag,double[] value,int[] col_start,int[] row_index,double[] x){
		int i;
		int i0 = 0;
		int i1;
		double d;
		double xj;
		int j;
		int k;
		int nm1 = n - 1;
		for (i = 0; i < n; i++)
			y[i] += diag[i] * x[i];

		// now add the surdiagonal + transpose
		for (j = 0; j < nm1; j++){
			i1 = col_start[j + 1];
			xj = x[j];
			d = 0;
			for (; i0 < i1; i0++){
				k = row_index[i0];
				double v = value[i0];
				y[k] += v * xj;
				d += v * x[k];
			}
			y[j] += d;
		}
	}

	// y=A*x, where A is sparse n x n matrix, in CSC format
	// value is the sparse n x n matrix stored by column
	// col_start indicates where each column starts
	// row_index indicates the row each non-zero belongs to

	void sparse_times_vector(int n,double[] y,double[] value,int[] col_start,int[] row_index,double[] x){
		int i;
		int i0 = 0;
		int i1;
		int j;
		int k;
		double d;

		// set y to 0
		for (i = 0; i < n; i++)
			y[i] = 0;
		// now do sparse vector x vector
		for (j = 0; j < n; j++){
			i1 = col_start[j + 1];
			d = x[j];
			for (; i0 < i1; i0++){
				k = row_index[i0];
				y[k] += value[i0] * d;
			}
		}
	}

	// y=A'*x, where A is sparse n x n matrix, in CSC format
	// value is the sparse n x n matrix stored by column
	// col_start indicates where each column starts
	// row_index indicates the row each non-zero belongs to

	void transpose_times_vector(int n,double[] y,double[] value,int[] col_start,int[] row_index,double[] x){
		int i0 = 0;
		int i1;
		int j;
		double d;

		// now do sparse vector x vector
		for (j = 0; j < n; j++){
			i1 = col_start[j + 1];
			d = 0;
			for (; i0 < i1; i0++){
				d += value[i0] * x[row_index[i0]];
			}
			y[j] = d;
		}
	}

	// y=b-A*x, where A is sparse n x n matrix in CSC format
	// b is a vector
	// value is the sparse n x n matrix stored by column
	// col_start indicates where each column starts
	// row_index indicates the row each non-zero belongs to

	void b_minus_sparse_x(int n,double[] y,double[] b,double[] value,int[] col_start,int[] row_index,double[] x){
		int i;
		int i0 = 0;
		int i1;
		int j;
		int k;
		double d;

		// set y to b
		for (i = 0; i < n; i++)
			y[i] = b[i];
		// now do sparse vector x vector
		for (j = 0; j < n; j++){
			i1 = col_start[j + 1];
			d = x[j];
			for (; i0 < i1; i0++){
				k = row_index[i0];
				y[k] -= value[i0] * d;
			}
		}
	}

	// y=y+A'*x, where A is sparse n x n matrix, in CSC format
	// value is the sparse n x n matrix stored by column
	// col_start indicates where each column starts
	// row_index indicates the row each non-zero belongs to

	void y_plus_transpose_x(int n,double[] y,double[] value,int[] col_start,int[] row_index,double[] x){
		int i0 = 0;
		int i1;
		int j;
		double d;

		// now do sparse vector x vector
		for (j = 0; j < n; j++){
			i1 = col_start[j + 1];
			d = 0;
			for (; i0 < i1; i0++)
				d += value[i0] * x[row_index[i0]];
			y[j] += d;
		}
	}

	// y=y-A*x, where A is sparse n x n matrix, in CSC format
	// value is the sparse n x n matrix stored by column
	// col_start indicates where each column starts
	// row_index indicates the row each non-zero belongs to

	void y_minus_sparse_x(int n,double[] y,double[] value,int[] col_start,int[] row_index,double[] x){
		int i0 = 0;
		int i1;
		int j;
		int k;
		double d;

		// now do sparse vector x vector
		for (j = 0; j < n; j++){
			i1 = col_start[j + 1];
			d = x[j];
			for (; i0 < i1; i0++){
				k = row_index[i0];
				y[k] -= value[i0] * d;
			}
		}
	}

	// y=A*x, where A is sparse m x n matrix, in CSC format
	// value is the sparse m x n matrix stored by column
	// col_start indicates where each column starts
	// row_index indicates the row each non-zero belongs to

	void rectangular_times_vector(int n,int m,double[] y,double[] value,int[] col_start,int[] row_index,double[] x){
		int i;
		int i0 = 0;
		int i1;
		int j;
		int k;
		double d;

		// set y to 0
		for (i = 0; i < m; i++)
			y[i] = 0;
		// now do sparse vector x vector
		for (j = 0; j < n; j++){
			i1 = col_start[j + 1];
			d = x[j];
			for (; i0 < i1; i0++){
				k = row_index[i0];
				y[k] += value[i0] * d;
			}
		}
	}

	public static void main(String[] args) {

	}
}
