/*
 * Solves a sparse square system Ax=b in CSC form by conjugate gradient squared iterations, built
 * on the inherited vector helpers. The caller supplies every work array with length at least n. r1
 * holds the running residual and r2 a fixed random shadow vector. The loop stops once the residual
 * norm, scaled by the size of b, falls below tol.
 */
package com.ralnoro.solutions.odcs.algebra;

import com.ralnoro.solutions.odcs.client.util.MaximumIterationsException;
import com.ralnoro.solutions.odcs.client.util.SingularMatrixException;

public class ConjugateGradientSquared extends Algebra {

	// Solve n x n sparse system Ax=b
	//
	// returns 0 on success; throws MaximumIterationsException when
	// max_iters is exceeded and SingularMatrixException on a zero divisor

	public int cgs_plain(int n,int max_iters,double tol,boolean warm_start,double[] value,int[] col_start,int[] row_index,double[] b,double[] x,double[] p,double[] u,double[] q,double[] z,double[] r1,double[] r2,int[] iters,double[] resid) throws SingularMatrixException, MaximumIterationsException {
		int i;
		double r, aa, bb, bb1, rr;
		double invconstant;
		int iter = 0;
		if (warm_start)
			b_minus_sparse_x(n, r1, b, value, col_start, row_index, x);
		else{
			set(n, x, 0);
			copy(n, r1, b);
		}
		// The shadow vector is random, so the iteration count can differ between runs on the same
		// input.
		for (i = 0; i < n; i++)
			r2[i] =Math.random();
		copy(n, p, r1);
		copy(n, u, r1);
		// Adding 1 keeps the divisor nonzero when b is all zero; for example, a norm of 3 gives 4.
		invconstant = 1 +Math.sqrt(square(n, b));

		bb = inner(n, r1, r2);
		while (true){
			r =Math.sqrt(square(n, r1)) / invconstant;
			if (r < tol){
				if (null != iters)
					iters[0] = iter;
				if (null != resid)
					resid[0] =r;
				return 0;
			}
			if (++iter > max_iters)
				throw new MaximumIterationsException();
			sparse_times_vector(n, z, value, col_start, row_index, p);
			bb1 = inner(n, z, r2);
			if (0 == bb1)
				throw new SingularMatrixException();
			aa = bb / bb1;
			for (i = 0; i < n; i++)
				q[i] = u[i] - aa * z[i];
			// From here u holds u+q, so x and r1 both move along that sum with step aa.
			plus(n, u, q);
			sparse_times_vector(n, z, value, col_start, row_index, u);
			y_plus_ax(n, x, aa, u);
			y_plus_ax(n, r1, -aa, z);
			rr = inner(n, r1, r2);
			if (0 == bb)
				throw new SingularMatrixException();
			bb1 = rr / bb;
			for (i = 0; i < n; i++){
				u[i] = r1[i] + bb1 * q[i];
				p[i] = u[i] + bb1 * (q[i] + bb1 * p[i]);
			}
			bb = rr;
		}
	}

	public static void main(String[] args) {

	}
}
