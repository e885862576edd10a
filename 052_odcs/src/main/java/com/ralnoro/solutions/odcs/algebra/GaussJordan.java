/*
 * Inverts dense square matrices by Gauss-Jordan reduction and multiplies a matrix by a vector,
 * plus two helpers that test an inverse's diagonal and rescale its rows. The public invert copies
 * the input into a 1-based augmented array, the private invert reduces it in place, and the right
 * half is copied back out, so the caller's matrix is never modified. Pivoting happens only when a
 * diagonal element is exactly zero, and a column with no nonzero pivot raises
 * SingularMatrixException.
 */
package com.ralnoro.solutions.odcs.algebra;

import com.ralnoro.solutions.odcs.client.util.SingularMatrixException;

import java.text.DecimalFormat;

public final class GaussJordan
{
   private static final double ZERO = 00.0;
   private static final double ONE = 1.0;
   
   public GaussJordan()
   {
   }
  
   /**
    * Post-multiply an matrix by a vector.
    */
   public double [] multiply( double [][] m, double [] v)
   {
      // The vector length sets both loop bounds, so m must have at least that many rows and
      // columns; extra columns are ignored. Example: m = {{1,2},{3,4}} and v = {1,1} give {3,7}.
      int size = v.length;
      double [] product = new double [size];
      for ( int i=0; i < size; i++ )
      {
         for ( int j=0; j < size; j++ )
         {
            product[i] += (m[i][j] * v[j]);
         }
      }
      return product;
   }
   
   /**
    * Get inverse of matrix by Gauss-Jordan reduction.
    */
   public double [][] invert( double [][] m ) throws SingularMatrixException
   {
      int n = m.length;
      /*
       * Gauss-Jordan reduction requires an augmented matrix
       * which needs room for an increased size of arrays
       * and they use 1 based storage so make one extra
       */
      double [][] temp = new double [n+1][0];
      for ( int i=0; i < temp.length; i++ )
      {
         // Each row holds the n matrix columns and n identity columns, plus an unused column 0;
         // row 0 is also unused, so indices run from 1 to n and 1 to 2n.
         temp[i] = new double [2*n+2];
      }
      /* copy input into augmented arrays */
      for ( int i=0; i < n; i++ )
      {
         for ( int j=0; j < n; j++ )
         {
            temp[i+1][j+1] = m[i][j];
         }
      }
      // After reduction the left half is the identity and the right half, columns n+1 to 2n, holds
      // the inverse read below.
      invert( temp, n );
      /* copy our portion of output back */
      double [][] output = new double [n][0];
      for ( int i=0; i < n; i++ )
      {
         output[i] = new double [n];
      }
      for ( int i=0; i < n; i++ )
      {
         for ( int j=0; j < n; j++ )
         {
            output[i][j] = temp[i+1][n+j+1];
         }
      }
      return output;
   }
   
   private double [][] invert( double [][]a, int n ) throws SingularMatrixException
   {
      int m = 2 * n;
      
      /*  Augment matrix with Identity */
      for ( int row=1; row <= n; row++ )
      {
         for ( int column=1; column <= n; column++ )
         {
            a[row][column+n] = ZERO;
         }
         a[row][row+n] = ONE;
      }
      
      /* reduce each row */
      for ( int row=1; row <= n; row++ )
      {
         /* exchange a zero diagonal element with a lower row's nonzero one */
         for ( int row2=row+1; row2 <= n && a[row][row] == ZERO; row2++ )
         {
            // The loop condition is rechecked after each swap, so only the first lower row with a
            // nonzero entry is swapped in; swapping row references also moves the augmented half.
            if ( a[row2][row] != ZERO )
            {
               double [] swap = a[row];
               a[row] = a[row2];
               a[row2] = swap;
            }
         }
         /* normalize diagonal element */
         double divisor = a[row][row];
         // Reached only when no row below has a nonzero entry in this column, since only an
         // exactly zero pivot is treated as missing.
         if ( divisor == ZERO )
         {
            throw new SingularMatrixException();           
         }
         for ( int column=1; column <= m; column++ )
         {
            a[row][column] /= divisor;
         }
         /* reduce off diagonal elements */
         for ( int row2=1; row2 <= n; row2++ )
         {
            // Every other row, above as well as below, is cleared in this column, which is what
            // leaves the left half as the identity and not just triangular.
            if ( row2 - row != 0 )
            {
               double factor = a[row2][row];
               for ( int column2=1; column2 <= m; column2++ )
               {
                  a[row2][column2] -= factor *a[row][column2];
               }
            }
         }
      }
      return a;
   }
   
   /**
    * Returns true as soon as any diagonal element is not exactly 1.0; an empty matrix gives false.
    */
   public boolean isCyclic( double [][] matrix )
   {
      for ( int i=0; i < matrix.length; i++ )
      {
         if ( matrix[i][i] != ONE )
         {
            return true;
         }
      }
      return false;
   }
   
   /**
    * For each row whose inverse diagonal is not exactly 1.0, one plus the original column entries
    * at every other index joined to it by nonzero inverse entries both ways scales that row of the
    * inverse. With main's matrix all inverse entries are nonzero, so row 0 gets 1 + 0 + (-0.2) =
    * 0.8, row 1 gets 1 - 0.8 = 0.2 and row 2 gets 1 - 0.7 = 0.3.
    */
   public double [][] adjustForCycles( double [][] original, double [][] inverted )
   {
      double [] adjustment = new double [ original.length ];
      for ( int i=0; i < original.length; i++ )
      {
         adjustment[i] = ONE;
      }
      for ( int from=0; from < original.length; from++ )
      {
         /*
          * if matrix element drops out
          * then adjustment will be needed
          */
         if ( inverted[from][from] != ONE )
         {
            for ( int to=0; to < original.length; to++ )
            {
               if ( from != to )
               {
                  if ( inverted[from][to] != ZERO &&
                       inverted[to][from] != ZERO )
                  {
                     adjustment[from] += original[to][from];
                  }
               }
            }
         }
      }
      /* multiply elements of adjustment
       * into each row of inverted
       */
      double[][] output = new double[original.length][original.length];
      for ( int from=0; from < inverted.length; from++ )
      {
         for ( int to=0; to < inverted.length; to++ )
         {
            output[from][to] = inverted[from][to] * adjustment[from];
         }
      }
      return output;
   }
       
   public static void main( String [] argv ) throws SingularMatrixException
   {
      DecimalFormat df = new DecimalFormat();
      df.setMaximumFractionDigits( 2 );
      df.setMinimumFractionDigits( 2 );
      GaussJordan gj = new GaussJordan();
      double [] req_dose = { 40000., 20000., 10000. };
      double [][] matrix = { {1.,-0.8,0.},  {0.,1.,-0.7},  {-0.2,0.,1.} };
      double [][] temp = gj.invert( matrix );
      /*
       * print matrix A, then its inverse A-1
       */
      for ( int row=0; row < matrix.length; row++ )
      {
         for ( int column=0; column < matrix.length; column++ )
         {
            System.out.print( df.format(matrix[row][column]) + " " );
         }
         System.out.println();
      }
      for ( int row=0; row < matrix.length; row++ )
      {
         for ( int column=0; column < matrix.length; column++ )
         {
            System.out.print( df.format(temp[row][column]) + " " );
         }
         System.out.println();
      }
      double [] result = gj.multiply( temp, req_dose );
      for ( int i=0; i < result.length; i++ )
      {
         System.out.println( df.format( result[i] ) + "" );
      }
      /*
       * show adjusted case for nontrivial drop out, assuming above
       * is already in matrix temp.
       */
      if ( gj.isCyclic( temp ) == true )
      {
         // For this matrix the determinant is 0.888, so the inverse diagonal is about 1.126 and
         // the adjusted branch is always taken.
         double [][] new_temp = gj.adjustForCycles( matrix, temp );
         System.out.println( "adjusted for cycles:" );
         for ( int row=0; row < matrix.length; row++ )
         {
            for ( int column=0; column < matrix.length; column++ )
            {
               System.out.print( df.format(new_temp[row][column]) + " " );
            }
            System.out.println();
         }
         result = gj.multiply( new_temp, req_dose );
         for ( int i=0; i < result.length; i++ )
         {
            System.out.println( df.format( result[i] ) + "" );
         }
      }
   }
}
