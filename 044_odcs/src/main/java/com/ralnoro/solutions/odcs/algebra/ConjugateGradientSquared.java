package com.ralnoro.solutions.odcs.algebra;

/**
 * <p>The Conjugate Gradient Squared (CGS) method is a Krylov subspace method for solving
 *  systems of linear equations Ax = b with unsymmetric coefficient matrices. It provides
 *   a modification of the Bi-CG algorithm that avoids multiplications with the transpose 
 *   of the coefficient matrix. Every iteration needs two multiplications with the 
 *   coefficient matrix.</p>
 *    
 * <p>The coefficient matrix has to be regular (invertible). Application of this 
 *  algorithm to singular matrices can result in divergence.</p>
 *  
 * Used by {@link SimultaneousEquations}.
 */
public class ConjugateGradientSquared extends Algebra {


    /**
     * DES: A plain conjugate gradient squared routine.
     * IN:	n	- dimension 
     * 		max_iter	- maximum number of iterations
     * 		tolerance 	- tolerance of the termination 
     *      guess	- if TRUE, an intial guess x is provided
     *      values 	- compressed sparse column
     *      indices 
     *      sparse
     *      b		- right hand side vector
     *      x		- solution vector
     *      p, u, q, v, r, r_tilde - work vectors
     *      iterations	- receives the number of iterations on success, may be null
     *      residual	- receives the relative residual on success, may be null
     * OUT: 0 on success; throws MaximumIterationsException if max_iter is exceeded.
     */
    public int cgs_plain(int n,
			  int max_iter,
			  double tolerance,
			  boolean guess,
			  double[] values,
			  int[] indices,
			  int[] sparse,
			  double[] b,
			  double[] x,
              double[] p,
              double[] u,
              double[] q,
              double[] v,
              double[] r,
              double[] r_tilde,
			  int[] iterations,
			  double[] residual
			  ) throws SingularMatrixException, MaximumIterationsException
    {
		int iter = 0;

		double norm_b = 0.0;
        double inner_r_r_tilde = 0.0;
        double inner_r_r_tilde_new = 0.0;
        double inner_v_r_tilde = 0.0;
        double a = 0.0;
        double b_ = 0.0;
        double r_hat_norm = 0.0;
       
        // With a guess, r = b - A*x; otherwise x starts at zero so r equals b.
        if (true == guess) {
            b_minus_sparse_x(n, r, b, values, indices, sparse, x);
        } else {
        	set(n,x,0.0);
    		copy(n,r,b);
        }

        // The shadow residual is random, so iteration counts and rounding vary between runs.
        for(int i = 0; i < n; i++)
        	r_tilde[i] = Math.random();
        
		copy(n, p, r);
		copy(n, u, r);

        // Adding 1 keeps the denominator positive for b equal to zero; with a tiny b the test
        // becomes nearly absolute rather than relative.
        norm_b = 1.0 + Math.sqrt(square(n, b));
        inner_r_r_tilde = inner(n, r, r_tilde);

        while (true) {
            r_hat_norm = Math.sqrt(square(n, r));
            // Convergence is checked before counting an iteration, so a zero start residual
            // returns with iterations 0.
            if (r_hat_norm/norm_b < tolerance) {
                if (null != iterations) {
                    iterations[0] = iter;
                }
                if (null != residual) {
                    residual[0] = r_hat_norm / norm_b;
                }
                return(0);
            }

            iter++;
            if (iter > max_iter) {
                throw new MaximumIterationsException();
            }
            sparse_times_vector(n, v, values, indices, sparse, p);
            inner_v_r_tilde = inner(n, v, r_tilde);
            // A zero denominator would make a infinite; this breakdown is reported as a singular
            // matrix.
            if (0.0 == inner_v_r_tilde) {
                throw new SingularMatrixException();
            }

            a = inner_r_r_tilde / inner_v_r_tilde;
            for(int i = 0; i < n; i++)
            	q[i] = u[i] - a * v[i];

            for(int i = 0; i < n; i++)
            	u[i] += q[i];

           	// Second matrix product per iteration, on u = u + q, which carries both search
           	// directions.
           	sparse_times_vector(n, v, values, indices, sparse, u);
           	y_plus_ax(n, x, a, u);
           	y_plus_ax(n, r, -a, v);

            inner_r_r_tilde_new = inner(n, r, r_tilde);
            // Guards the old inner product used as divisor next.
            if (0.0 == inner_r_r_tilde) {
                throw new SingularMatrixException();
            }

            b_ = inner_r_r_tilde_new / inner_r_r_tilde;
            for(int i = 0; i < n;i++) {
            	u[i] = r[i] + b_ * q[i];
            	// u must be updated before p, since p uses the new u.
            	p[i] = u[i] + b_*(q[i] + b_*p[i]);
            }
            inner_r_r_tilde = inner_r_r_tilde_new;
        }
    }


	/**
     * DES: Empty test entry point.
     * IN:	args
     * OUT: <none>
     * 
     */
    public static void main (String[]args) {

    }
}
