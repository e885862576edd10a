/*
 * JUnit tests for BitArray. In a 1000-bit array, fixed positions on both sides of 32 and 64 are
 * set or cleared, and then every position is read back. In the random tests, seeded random
 * positions are written to both a HashSet and a BitArray, and the two are compared over the full
 * range. main and suite run every test method of the class.
 */
package com.ralnoro.solutions.odcs.util.test;

import com.ralnoro.solutions.odcs.util.BitArray;

import java.util.BitSet;
import java.util.HashSet;
import java.util.Random;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestBitArray extends TestCase
{

   public TestBitArray( String s)
   {
      super(s); 
   }


   public static  Test suite()
   {
      return new TestSuite(testBitArrayClass == null ? (testBitArrayClass = classForName("com.ralnoro.solutions.odcs.util.test.TestBitArray")) : testBitArrayClass); 
   }


   public static void main(String[] args)
   {
      TestRunner.run(suite());
   }


   public static TestSuite getTests()
   {
      TestSuite retVal = new TestSuite();

      retVal.addTest(new TestBitArray("testReverseMaps"));

      return retVal;
   }

   public void testBoundaryValues() throws Exception
   {
      // Positions 0-1, 30-33 and 62-65 cover the start of the array and both sides of 32 and 64.
      BitArray bits = new BitArray(1000);
      bits.set(0);
      bits.set(1);
      bits.set(30);
      bits.set(31);
      bits.set(32);
      bits.set(33);
      bits.set(62);
      bits.set(63);
      bits.set(64);
      bits.set(65);

      // Every position is checked, so both a lost bit and a stray extra bit make the test fail.
      for (int i = 0; i < 1000; i++)
      {
         boolean val = bits.get(i);

         if (i == 0 || i == 1 || i == 30 || i == 31 || i == 32 || i == 33 || i == 62 || i == 63 || i == 64 || i == 65)
            assertTrue("False negative at " + i, val);
         else
            assertTrue("False positive at " + i, !val);
      }

   }


   public void testClearValues() throws Exception
   {
      BitArray bits = new BitArray(1000);

      // All bits are set first, so each clear below can be checked against neighbours that are
      // still true.
      for (int i = 0; i < 1000; i++)
         bits.set(i);

      bits.clear(0);
      bits.clear(1);
      bits.clear(30);
      bits.clear(31);
      bits.clear(32);
      bits.clear(33);
      bits.clear(62);
      bits.clear(63);
      bits.clear(64);
      bits.clear(65);

      for (int i = 0; i < 1000; i++)
      {
         boolean val = bits.get(i);

         if (i == 0 || i == 1 || i == 30 || i == 31 || i == 32 || i == 33 || i == 62 || i == 63 || i == 64 || i == 65)
            assertTrue("False positive at " + i, !val);
         else
            assertTrue("False negative at " + i, val);
      }

   }


   public void testRand1() throws Exception
   {
      // This draws 1000 positions over 10000 bits with seed 1234567.
      testRandom(1234567, 10000, 1000);
   }


   public void testRand2() throws Exception
   {
      // This draws 100000 positions over 100000000 bits, and the check loop then reads every one
      // of the 100 million positions.
      testRandom(65431, 100000000, 100000);
   }

   private BitSet buildRandomBitSet(Random r, int size, int numtosets)
   {
      BitSet retval = new BitSet(size);

      for (int i = 0; i < numtosets; i++)
         retval.set(r.nextInt(size));

      return retval;
   }

   /**
    * A repeated draw sets the same bit again, so fewer than numtosets bits may end up set.
    */
   private BitArray buildRandom(Random r, int size, int numtosets)
   {
      BitArray retval = new BitArray(size);

      for (int i = 0; i < numtosets; i++)
         retval.set(r.nextInt(size));

      return retval;
   }

   /**
    * Duplicate draws collapse in the set, matching the repeated sets in buildRandom.
    */
   private HashSet buildRandomSet(Random r, int size, int numtosets)
   {
      HashSet retval = new HashSet();

      for (int i = 0; i < numtosets; i++)
      {
         int val = r.nextInt(size);
         retval.add(new Integer(val));
      }

      return retval;
   }

   /**
    * The test is correct only if both builders call nextInt(size) the same number of times in the
    * same order, so that resetting the seed replays the same positions.
    */
   private void testRandom(long seed, int size, int numtosets)
   {
      Random r = new Random(seed);

      HashSet set = buildRandomSet(r, size, numtosets);

      // same seed, so the bit array gets the same positions as the set
      r.setSeed(seed);

      BitArray bits = buildRandom(r, size, numtosets);

      // For example, in testRand1 all 10000 positions are read, and each must be true exactly when
      // its Integer is in the set.
      for (int i = 0; i < size; i++)
      {
         boolean val = bits.get(i);

         if (set.contains(new Integer(i)))
            assertTrue(val);
         else
            assertTrue(!val);
      }
   }


   /**
    * Cached Class object used by suite.
    */
   static Class testBitArrayClass;

   static  Class classForName(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
