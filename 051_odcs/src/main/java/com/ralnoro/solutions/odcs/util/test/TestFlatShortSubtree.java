/*
 * JUnit tests for FlatShortSubTree over a CompressedIndexTree that setUp rebuilds from ten
 * HierarchyMember and ten Member objects. Each test passes an axis, an array of tree positions
 * from 0 to 13, and sometimes a ShortSet of nonadditive positions. It then compares
 * getIndirectionVector and getRollups with literal expected arrays through the eqArray helpers. In
 * the expected data, the indirection vector has one entry per tree position, holding the axis
 * index of that position or of its nearest ancestor on the axis, or -1 when there is none. Each
 * rollup pair gives the axis indexes of a child and its parent.
 */
package com.ralnoro.solutions.odcs.util.test;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.FlatShortSubTree;

import junit.framework.TestCase;
import junit.textui.TestRunner;

public class TestFlatShortSubtree extends TestCase
{

   public TestFlatShortSubtree(String s)
   {
      super(s); 
   }


   public static void main(String[] args)
   {
      // Runs every test method of the class after caching the Class object.
      TestRunner.run(testFlatShortSubtreeClass == null ? (testFlatShortSubtreeClass = classForName("com.ralnoro.solutions.odcs.util.test.TestFlatShortSubtree")) : testFlatShortSubtreeClass);
   }

   private CompressedIndexTree tree;

   private HierarchyMember[] hms;

   protected void setUp() throws Exception
   {
      super.setUp();

      // All hierarchy members share dimension 0 and attribute value 0.
      final int dim = 0 ;
      final int attrs = 0 ;

      hms = new HierarchyMember[]
      { new HierarchyMember(dim, 1, 0, 0, attrs),
            new HierarchyMember(dim, 2, 1, 0, attrs),
            new HierarchyMember(dim, 3, 1, 1, attrs),
            new HierarchyMember(dim, 4, 1, 2, attrs),
            new HierarchyMember(dim, 5, 2, 0, attrs),
            new HierarchyMember(dim, 6, 2, 1, attrs),
            new HierarchyMember(dim, 7, 3, 0, attrs),
            new HierarchyMember(dim, 8, 3, 1, attrs),
            new HierarchyMember(dim, 9, 4, 0, attrs),
            new HierarchyMember(dim, 10, 4, 1, 0)
      };

      Member[] vcs =
      { new Member(0, 1, "1", 1), new Member(0, 2, "2", 1), new Member(0, 3, "3", 1), new Member(0, 4, "4", 1),
            new Member(0, 5, "5", 1), new Member(0, 6, "6", 1), new Member(0, 7, "7", 1), new Member(0, 8, "8", 1), new Member(0, 9, "9", 1), new Member(0, 10, "10", 1) };

      // setUp runs before each test, so every test gets a fresh tree.
      tree = new CompressedIndexTree(hms, vcs, true);
   }


   protected void tearDown() throws Exception
   {
      super.tearDown();
   }


   public void testAllMember()
   {
      FlatShortSubTree subtree = new FlatShortSubTree(tree, new short[]
            { 13 });

      /*
       * all nodes will be zero, since it does not hold how much of the row
       * dimensions it captures it is taken in context of repetition vectors
       */
      eqArray("indirectionVector", subtree.getIndirectionVector(), new short[]
            { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });

      eqArray("rollup", subtree.getRollups(), new short[][]
            {});
   }


   public void testUnorderedRollup()
   {
      // Positions 0 to 3 fold into axis index 0 (position 3) and the rest into index 1 (position
      // 13), with one rollup from 3 to 13.
      FlatShortSubTree subtree = new FlatShortSubTree(tree, new short[]
            { 3, 13 });

      eqArray("indirectionVector", subtree.getIndirectionVector(), new short[]
            { 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 });

      eqArray("rollup", subtree.getRollups(), new short[][]
            {
                  { 0, 1 },
            });

   }


   public void testVCAndNonVCOnAxis()
   {
      // Only positions 8 to 11 fall under 11 or 10. Position 10 maps to its own index 1, the
      // others map to 11 at index 0, and every other position gets -1.
      FlatShortSubTree subtree = new FlatShortSubTree(tree, new short[]
            { 11, 10 });
      /* both vcs and other vcs on the axis */
      eqArray("indirectionVector", subtree.getIndirectionVector(), new short[]
            { -1, -1, -1, -1, -1, -1, -1, -1, 0, 0, 1, 0, -1, -1 });

      eqArray("rollup", subtree.getRollups(), new short[][]
            { { 1, 0 }, });

   }


   public void testAllNonVCsOnAxis()
   {
      // The axis indexes are: 13 is 0, 3 is 1, 7 is 2, 11 is 3, and 0, 1, 4, 5, 8, 9 are 4 to 9.
      // Positions 2, 6 and 10 are off the axis and take their parent's index, so position 2 maps
      // to 1. A pair such as {4, 1} means position 0 rolls into position 3.
      FlatShortSubTree subtree = new FlatShortSubTree(tree, new short[]
            { 13, 3, 7, 11, 0, 1, 4, 5, 8, 9 });
      eqArray("indirectionVector", subtree.getIndirectionVector(), new short[]
            { 4, 5, 1, 1, 6, 7, 2, 2, 8, 9, 3, 3, 0, 0 });

      eqArray("rollup", subtree.getRollups(), new short[][]
            { { 4, 1 }, { 5, 1 }, { 6, 2 }, { 7, 2 }, { 8, 3 }, { 9, 3 }, { 1, 0 }, { 2, 0 }, { 3, 0 }, });
   }


   public void testOnlyVCsOnAxis()
   {
      // No axis position lies under another, so there are no rollups, and every position outside
      // the four listed gets -1.
      FlatShortSubTree subtree = new FlatShortSubTree(tree, new short[]
            { 2, 6, 10, 12 });

      eqArray("indirectionVector", subtree.getIndirectionVector(), new short[]
            { -1, -1, 0, -1, -1, -1, 1, -1, -1, -1, 2, -1, 3, -1 });

      eqArray("rollup", subtree.getRollups(), new short[][]
            {});
   }


   public void testEveryoneOnAxis()
   {
      /* both vcs and other vcs on the axis */
      FlatShortSubTree subtree = new FlatShortSubTree(tree, new short[]
            { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 });

      // With the identity axis the rollups spell out the tree: 0-2 under 3, 4-6 under 7, 8-10
      // under 11, and 3, 7, 11 and 12 under 13.
      eqArray("indirectionVector", subtree.getIndirectionVector(), new short[]
            { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 });

      eqArray("rollup", subtree.getRollups(), new short[][]
            { { 0, 3 }, { 1, 3 }, { 2, 3 }, { 4, 7 }, { 5, 7 }, { 6, 7 }, { 8, 11 }, { 9, 11 }, { 10, 11 }, { 3, 13 }, { 7, 13 },
                  { 11, 13 }, { 12, 13 } });
   }


   public void testNonAdditiveMember()
   {
      ShortSet na = new ShortSet();
      na.add((short) 1);

      // Position 1 is marked nonadditive. It keeps its own axis index 2 in the indirection vector,
      // but no pair rolls it into position 3, which leaves only the rollup from 3 to 13.
      FlatShortSubTree subtree = new FlatShortSubTree(tree, new short[]
            { 13, 3, 1 }, na);

      eqArray("indirectionVector", subtree.getIndirectionVector(), new short[]
            { 1, 2, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });

      eqArray("rollup", subtree.getRollups(), new short[][]
            { { 1, 0 }, });
   }


   /**
    * The first array is the actual value and the second the expected one, as the messages show.
    * The outer lengths must match, and then each expected row is compared element by element.
    */
   private void eqArray(String name, short[][] will, short[][] is)
   {
      assertTrue(name + "vector lengths differ: " + "actual.length = " + will.length + " expected.length = " + is.length + "\n actual:\n" + Utils.toString(will)
            + "\n expected:\n" + Utils.toString(is), will.length == is.length);

      for (int i = 0; i < is.length; i++)
      {
         for (int j = 0; j < is[i].length; j++)
         {
            assertTrue(name + " element at index " + i + " has mismatch, was " + Utils.toString(will[i]) + " expecting " + Utils.toString(is[i]) + "\n actual:\n"
                  + Utils.toString(will) + "\n expected:\n" + Utils.toString(is), will[i][j] == is[i][j]);
         }
      }
   }


   /**
    * Lengths are compared before the elements, so the loop over the actual array stays within the
    * expected one.
    */
   private void eqArray(String name, short[] will, short[] is)
   {
      assertTrue(name + "vector lengths differ: " + "actual.length = " + will.length + " expected.length = " + is.length + "\n actual:\n" + Utils.toString(will)
            + "\n expected:\n" + Utils.toString(is), will.length == is.length);

      for (int i = 0; i < will.length; i++)
      {
         assertTrue(name + " element at index " + i + " has mismatch, was " + will[i] + " expecting " + is[i] + "\n actual:\n" + Utils.toString(will)
               + "\n expected:\n" + Utils.toString(is), will[i] == is[i]);
      }
   }


   /**
    * Cached Class object used by main.
    */
   static Class testFlatShortSubtreeClass;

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
