/*
 * Solves Ax = b either densely, by inverting A with GaussJordan and multiplying by b, or
 * iteratively, by compressing (row, column, value) triples into a CompressedSparseColumn and
 * running ConjugateGradientSquared from a zero start. The sparse path allocates every work vector
 * itself and returns only x, dropping the iteration count and residual.
 */
package com.ralnoro.solutions.odcs.algebra;

import com.ralnoro.solutions.odcs.client.util.MaximumIterationsException;
import com.ralnoro.solutions.odcs.client.util.SingularMatrixException;

public class SimultaneousEquations
{
    public SimultaneousEquations() { }
        
    double[] solveDense(double[][] A, double[] b) throws SingularMatrixException
    {
        double[] x = null;
        GaussJordan gj = new GaussJordan();
        // The full inverse is formed and then applied, so a singular A throws before any
        // multiplication.
        x = gj.multiply(gj.invert( A ),b);
        return x;
    }
    
    double[] solveSparse(int[] rowInd, int[] colInd, double[] data, double[] b) 
                         throws SingularMatrixException, MaximumIterationsException { 
        // At least one triple is needed, because the conversion reads the last sorted triple to
        // size its column starts.
        CompressedSparseColumn csc = new CompressedSparseColumn(rowInd, colInd, data);
        // Fixed defaults for the short form: relative residual below 0.001, at most 10000
        // iterations before MaximumIterationsException.
        double epsilon = 1.e-3;
        int numIterations = 10000;
        return solveSparse(csc, b, epsilon, numIterations);
    }//end solveSparse
    
    double[] solveSparse(CompressedSparseColumn csc, double[] b, double epsilon, int numIterations) 
        throws SingularMatrixException, MaximumIterationsException { 
            double[] data = csc.getValues();
            int[] rowind = csc.getRowind();
            int[] colind = csc.getColptr();
            ConjugateGradientSquared cgs = new ConjugateGradientSquared();
            boolean x_plain = false; //no initial guess
            // The system size comes from b, not from the compressed matrix, so b must match the
            // matrix dimension.
            int n = b.length;
            int maxiterations = numIterations;
            double tolerance = epsilon;
            double [] residual = new double [1];
            int [] iterations = new int [1];
            double [] x_vec = new double[n];
            double [] p_vec = new double[n];
            double [] phat_vec = new double[n];
            double [] q_vec = new double[n];
            double [] qhat_vec = new double[n];
            double [] r_vec = new double[n];
            double [] r0_vec = new double[n];
            cgs.cgs_plain(n, maxiterations, tolerance, x_plain, data, colind, rowind, b, x_vec,
                            p_vec, phat_vec, q_vec, qhat_vec, r_vec, r0_vec, iterations, residual);
            return x_vec;
    }//end solveSparse
    
    public static void main( String [] argv ) throws SingularMatrixException, MaximumIterationsException
    {
        // The exact solution is {0.5, 0.25}, since 0.5 + 2*0.25 = 1 and 4*0.25 = 1; the loop
        // prints the dense and sparse answers side by side.
        double [][] A = { {1,2}, {0, 4} };
        double [] b = {1,1};

        SimultaneousEquations se = new SimultaneousEquations();
        double [] xDense = se.solveDense(A, b);
        
        //matrix A as (row,column,value) triples
        int [] rowInd = {0,0,1};
        int [] colInd = {0,1,1};
        double [] data =  {1,2,4};
        double [] xSparse = se.solveSparse(rowInd, colInd, data,b);
        
        for(int i=0; i < xDense.length; i++)
        {
            System.out.println(xDense[i] +" " + xSparse[i] );
        }
    }
    
}//end class
