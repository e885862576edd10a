/*
 * Base array type whose factory always builds an MD4; its own set and get do nothing.
 */
package com.ralnoro.solutions.odcs.util.test;

public class MDArray
{

   public static MDArray newMDArray(int[] sizevec)
   {
      return new MD4(sizevec);
   }

   public void set(int[] a, double d)
   {
   }

   public double get(int[] a)
   {
      return 0;
   }

}
