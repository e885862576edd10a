/*
 * Solves a sparse linear system by conjugate gradient squared iteration, using the vector and
 * matrix-vector helpers inherited from Algebra. The caller supplies the matrix arrays, b, x and
 * the six work vectors, each at least n long, and all but b and the matrix are overwritten. The
 * loop ends once the residual norm over one plus the norm of b falls below the tolerance. Failures
 * are thrown as exceptions, and the iteration count and final residual go back through optional
 * one-element arrays.
 */
package com.ralnoro.solutions.odcs.algebra;

import com.ralnoro.solutions.odcs.client.util.MaximumIterationsException;
import com.ralnoro.solutions.odcs.client.util.SingularMatrixException;

/** 
 * Solves sparse linear systems by the conjugate gradient squared method.
 */
public class ConjugateGradientSquared
    extends Algebra
{
    /** 
     * Conjugate gradient squared iteration on a sparse matrix.
     * Returns 0 once the relative residual falls below the tolerance.
     */

    public int cgs_plain( int n, 
                          int maxiterations, 
                          double tolerance, 
                          boolean xplain,
                          double []csr_entries, 
                          int []csr_col_pointer, 
                          int []csr_row_indices, 
                          double []b_vec, 
                          double []x_vec, 
                          double []p_vec, 
                          double []phat_vec, 
                          double []q_vec, 
                          double []qhat_vec, 
                          double []r_vec, 
                          double []r0_vec, 
                          int [] iterations, 
                          double [] residual) 
        throws SingularMatrixException, MaximumIterationsException
    {
        int iter = 0;

        // With xplain set, the existing x_vec is the starting guess and the residual is formed
        // from b, the matrix and x; otherwise x starts at zero, so the residual is just b.
        if( xplain )
        {
            b_minus_sparse_x(n,r_vec,b_vec,csr_entries,csr_col_pointer,csr_row_indices,x_vec);
        }
        else
        {
            set(n,x_vec,0.0);
            copy(n,r_vec,b_vec);

        }
        for(int i=0; i<n; i++)
        {
            // The shadow vector comes from Math.random in [0,1), so repeated runs on the same
            // input can take different paths; it stays fixed for the whole solve.
            r0_vec[i] = Math.random(); /* some random start value */
        }

        copy(n, p_vec, r_vec);
        copy(n, phat_vec, r_vec);

        // Example: b = {3,4} gives normb = 1 + 5 = 6, so with x starting at zero the first
        // residual is 5/6, about 0.83.
        double normb = 1+Math.sqrt(square(n,b_vec)); /* + 1 deals with RHS which are 0 */
        double residual_ = Math.sqrt(square(n,r_vec))/normb;
        double rho_n = inner(n,r_vec,r0_vec);
        // The negated test keeps looping on a NaN residual, since every comparison with NaN is
        // false; such a run ends only at the iteration limit.
        while( !(residual_ < tolerance) )
        {
            residual_ = Math.sqrt(square(n,r_vec))/normb;
            if( residual_ < tolerance )
                break;

            iter++;
            if ( iter > maxiterations )
                throw new MaximumIterationsException();

            sparse_times_vector(n,qhat_vec,csr_entries,csr_col_pointer,csr_row_indices,p_vec);
            double r0_dot_qhat = inner(n,qhat_vec,r0_vec);
            /*
             *  Evaluate coefficient for next iteration
             */
            if( r0_dot_qhat == 0.0 )
                throw new SingularMatrixException();

            double alpha = rho_n/r0_dot_qhat;
            /* 
             *  Put current approx in x_vec
             */
            for( int j =0;j<n;j++)
            {
                q_vec[j] = phat_vec[j]-alpha*qhat_vec[j];
            }
            plus(n, phat_vec,q_vec);
            sparse_times_vector(n,qhat_vec,csr_entries,csr_col_pointer,csr_row_indices,phat_vec);
            y_plus_ax(n,x_vec,alpha,phat_vec);

            /* new residual r_vec */
            y_plus_ax(n,r_vec,-alpha,qhat_vec);

            double rho_n_plus_1 = inner(n,r_vec,r0_vec);
            if( rho_n == 0.0 )
                throw new SingularMatrixException();

            double beta = rho_n_plus_1/rho_n;
            rho_n = rho_n_plus_1;
            /* update the search directions */
            for( int j3 =0;j3<n;j3++)
            {
                phat_vec[j3] = r_vec[j3]+beta*q_vec[j3];
                p_vec[j3] = phat_vec[j3] + beta*(q_vec[j3]+beta*p_vec[j3]);
            }
        }

        // A null array skips the output, so callers may pass null for either result.
        if ( null == iterations ){}
        else iterations[0] = iter;

        if ( null == residual ){}
        else residual[0] = residual_;
        return(0);
    }
    public static void main(String []args)
    {
    }
}
