package com.ralnoro.solutions.odcs.algebra;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * An efficient integer storage scheme for a sparse matrix.
 * <p>
 * The matrix <i>A</i> is represented by three arrays: 
 * {@link #getColptr colptr}, {@link #getRowind rowind}, and {@link #getValues data}.
 * For example, the matrix:
 * <pre>
 *    1  -3  .  -1  .
 *    .   .  -2  .  3
 *    2   .  .   .  .
 *    .   4  .  -4  .
 *    5   .  -5  .  6
 * </pre>
 * can be given as the (row,column,value) triples:
 * <pre>
 * data    : 1 -3 -1 -2 3 2 4 -4 5 -5 6
 * rowind  : 0  0  0  1 1 2 3  3 4  4 4
 * colind  : 0  1  3  2 4 0 1  3 0  2 4
 * </pre>
 * and is stored with the column starts:
 * <pre>
 * colptr  : 0  3  5  7  9 11
 * </pre>
 */
public final class CompressedSparseColumn
{
   private int    [] rowind;
   private int    [] colptr;
   private double [] values;
   private int size;
   
   /**
    * Compress from a description of a sparsely populated matrix
    * as lists of (row,column,value) triples.
    */
   public CompressedSparseColumn( int [] rows, int [] columns, double [] vals )
   {
      // The three arrays are read in step, so columns and vals must be at least as long as rows.
      Object [] triples = new Object [rows.length];
      
      for ( int i=0; i < rows.length; i++ )
      {
         triples[i] = new Triple( rows[i], columns[i], vals[i] );
      }
      /* sort the triples */
      Arrays.sort( triples );
      /* convert to efficient representation */
      convert( triples );
   }
   
   /**
    * Compress from a full sized matrix,
    * including only non zero elements.
    */
   public CompressedSparseColumn( double [][] matrix )
   {
      // Zero entries are skipped, so an all-zero or empty matrix leaves the list empty and convert
      // fails.
      ArrayList list = new ArrayList();
      for ( int row=0; row < matrix.length; row++ )
      {
         for ( int column=0; column < matrix[row].length; column++ )
         {
            if( matrix[row][column] != 0.0  )
            {
               list.add( new Triple( row, column, matrix[row][column] ) );
            }
         }
      }
      Object [] triples = list.toArray();
      Arrays.sort( triples );
      /* convert to efficient representation */
      convert( triples );
   }
   
   private void convert( Object [] triples )
   {
      // The highest column index comes from the last triple, which is only valid because the
      // triples are sorted first; an empty input throws here.
      size = ((Triple)triples[triples.length-1]).column;
      int num_el = triples.length;
      values = new double[num_el];
      /*
       *  these arrays have enough space, although not all
       *  will be used for small sparse matrices.
       */
      rowind = new int[num_el];
      // One slot per column up to the highest index, plus one for the end; colptr[0] stays 0 as
      // the start of the first column.
      colptr = new int[size + 2];
      int last_column = -1;
      int element_count = 0;
      /*
       *  now store the integer arrays
       */
      for ( int row = 0; row < num_el; row++ )
      {
         Triple triple = (Triple)triples[row];
            
         values[element_count] = triple.value;
         rowind[element_count] = triple.row;
            
         last_column = triple.column;
            
         element_count++;
         // Each element records the running count as the end of its own column; for the class
         // example, after the three column-0 elements colptr[1] becomes 3.
         colptr[last_column + 1] = element_count;
      } 
      // a column with no entries ends where the previous one ended
      for ( int col = 1; col < colptr.length; col++ )
      {
         if ( colptr[col] < colptr[col-1] ) colptr[col] = colptr[col-1];
      }
   }
   
   /**
    * These getters return the internal arrays, so changes made by the caller alter this object.
    */
   public int [] getColptr()
   {
      return colptr;
   }
   public int [] getRowind()
   {
      return rowind;
   }
   public double [] getValues()
   {
      return values;
   }
   
   
   public static void main( String [] argv )
   {
      /*
       *  set up a simple example convert to sparse coded integers
       */
      double [] data =   {1,-3,-1,-2,3,2,4,-4,5,-5,6};
      int [] rowind = {0,0,0,1,1,2,3,3,4,4,4};
      int [] colind = {0,1,3,2,4,0,1,3,0,2,4};
      CompressedSparseColumn csc = new CompressedSparseColumn( rowind, colind, data );
      System.out.println( csc );
      /*
       * compress a full matrix
       */
      double [][] matrix =  { {1,-3,0,-1,0},
                              {0,0,-2,0,3},
                              {2,0,0,0,0},
                              {0,4,0,-4,0},
                              {5,0,-5,0,6} };
      csc = new CompressedSparseColumn( matrix );
      System.out.println( csc );
   }
   
   static String pint( int [] array )
   {
      StringBuffer sb = new StringBuffer();
      for ( int i=0; i < array.length; i++ )
      {
         sb.append( i + "\t" + array[i] + "\n" );
      }
      return sb.toString();
   }
   static String pdbl( double [] array )
   {
      StringBuffer sb = new StringBuffer();
      for ( int i=0; i < array.length; i++ )
      {
         sb.append( i + "\t" + array[i] + "\n" );
      }
      return sb.toString();
   }
   
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append( "CompressedSparseColumn" + "\n" );
      sb.append( "Data" + "\n" );
      sb.append( pdbl( values ) );
      sb.append( "Row Indices" + "\n" );
      sb.append( pint( rowind ) );
      sb.append( "Column Start" + "\n" );
      sb.append( pint( colptr ) );
      return sb.toString();
   }
}
