/*
 * Holds a four-dimensional double array, fully allocated from the first four entries of a size
 * vector and indexed by a four-element index vector in set and get. Indexes out of range throw
 * ArrayIndexOutOfBoundsException.
 */
package com.ralnoro.solutions.odcs.util.test;

public class MD4 extends MDArray
{
   public double dv[][][][];
   
   public MD4(int[] size)
   {
      dv = new double[size[0]][][][];
      for(int i = 0; i < size[0]; i++)
      {
         dv[i] = new double[size[1]][][];
         for(int j = 0; j < size[1]; j++)
         {
            dv[i][j] = new double[size[2]][];
            for(int k = 0; k < size[2]; k++)
               dv[i][j][k] = new double[size[3]];
         }
      }
   }
   
   // METHOD TO ACCESS THE ARRAY ELEMENTS
   public void set(int[] a, double d)
   {
      dv[a[0]][a[1]][a[2]][a[3]] = d;
   };

   public double get(int[] a)
   {
      return dv[a[0]][a[1]][a[2]][a[3]];
   }
}
