/*
 * Exercises CompressedIndexTree against one fixed ten-member hierarchy that setUp rebuilds before
 * every test, checking each navigation query against hand-written tables indexed by node position.
 * Together the tables fix the tree's layout: 14 nodes numbered so that children come before their
 * parent, with root 13 holding nodes 3, 7, 11 and 12, and each of 3, 7 and 11 holding three
 * leaves. Helpers at the end compare arrays with or without order and build boolean masks. The
 * suite runs whole, or from main as one named test.
 */
package com.ralnoro.solutions.odcs.util.test;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestCompressedIndexTree extends TestCase {

    /**
     * Rebuilt by setUp for each test, so setData in testData cannot leak into other tests. The
     * layout asserted below, as index:member id, is: 13:1 is the root, and its children are 3:2,
     * 7:3, 11:4 and 12:1. 3 holds 0:5, 1:6 and 2:2; 7 holds 4:7, 5:8 and 6:3; 11 holds 8:9, 9:10
     * and 10:4. Nodes 2, 6, 10 and 12 are the ones isVC reports, and each repeats its parent's
     * member id.
     */
    private CompressedIndexTree tree;

    public TestCompressedIndexTree(String name) {
        super(name);
    }

    /**
     * Runs through the text runner; pass one test method name as the first argument to run just
     * that test.
     */
    public static void main(String[] args) {
        TestRunner.run(suite(args));
    }

    public static Test suite() {
        return suite(new String[0]);
    }

    /**
     * With no arguments the suite holds every public test method found by reflection; otherwise
     * args[0] names one method, since a JUnit 3 TestCase runs the method matching its name. Only
     * args[0] is read.
     */
    public static Test suite(String[] args) {
        TestSuite suite;
        if (args.length == 0) {
            suite = new TestSuite(TestCompressedIndexTree.class);
        } else {
            suite = new TestSuite();
            suite.addTest(new TestCompressedIndexTree(args[0]));
        }
        return suite;
    }

    protected void setUp() throws Exception {
        super.setUp();
        int memberId = 0;
        int colorId = 0;
        // memberId and colorId are 0 for every entry, and the second argument runs 1 to 10 to
        // match the Member ids below. In each entry the third argument equals the id whose node
        // the tests expect as its parent (0 for id 1, the root), and the fourth counts 0, 1, 2
        // among entries sharing that third value.
        HierarchyMember[] members = new HierarchyMember[] {
                new HierarchyMember(memberId, 1, 0, 0, colorId),
                new HierarchyMember(memberId, 2, 1, 0, colorId),
                new HierarchyMember(memberId, 3, 1, 1, colorId),
                new HierarchyMember(memberId, 4, 1, 2, colorId),
                new HierarchyMember(memberId, 5, 2, 0, colorId),
                new HierarchyMember(memberId, 6, 2, 1, colorId),
                new HierarchyMember(memberId, 7, 3, 0, colorId),
                new HierarchyMember(memberId, 8, 3, 1, colorId),
                new HierarchyMember(memberId, 9, 4, 0, colorId),
                new HierarchyMember(memberId, 10, 4, 1, colorId) };

        // One definition for each id 1 to 10, with the id repeated as text.
        Member[] memberDefns = new Member[] {
                new Member(0, 1, "1", 1),
                new Member(0, 2, "2", 1),
                new Member(0, 3, "3", 1),
                new Member(0, 4, "4", 1),
                new Member(0, 5, "5", 1),
                new Member(0, 6, "6", 1),
                new Member(0, 7, "7", 1),
                new Member(0, 8, "8", 1),
                new Member(0, 9, "9", 1),
                new Member(0, 10, "10", 1) };

        tree = new CompressedIndexTree(members, memberDefns, true);

        // Ten members give fourteen nodes because ids 1 to 4, the ones with children, each take a
        // second leaf node (2, 6, 10, 12 in testIsVC): 10 + 4 = 14. setUp runs before each test,
        // so a failure here fails every test.
        Assert.assertTrue(tree.size() == 14);
    }

    protected void tearDown() throws Exception {
        super.tearDown();
    }

    //helper method to see some output
    public void print() {
        // JUnit does not run this method, because its name lacks the test prefix; call it from a
        // test to see the layout.
        System.out.println(tree.toString());
    }

    public void testIdxFromIds() {
        // values[k] is the index expected for id k+1. Ids 1 to 4 map to their parent node (13, 3,
        // 7, 11), not to the isVC node that shares the id (12, 2, 6, 10).
        short[] values = { 13, 3, 7, 11, 0, 1, 4, 5, 8, 9 };
        for (int i = 0; i < values.length; i++) {
            Assert
                    .assertTrue("idx[" + (i + 1) + "] is " + tree.idx(i + 1)
                            + " expecting " + values[i], tree.idx(i + 1) == values[i]);
        }
    }

    public void testIdFromIdxs() {
        // Each pair of equal ids is an isVC leaf followed directly by the parent holding it: 2 at
        // 2 and 3, 3 at 6 and 7, 4 at 10 and 11, and 1 at 12 and 13.
        int[] values = { 5, 6, 2, 2, 7, 8, 3, 3, 9, 10, 4, 4, 1, 1 };
        for (short i = 0; i < values.length; i++) {
            Assert.assertTrue("id[" + i + "] is " + tree.id(i) + " expecting "
                    + values[i], tree.id(i) == values[i]);
        }
    }

    public void testIsLeaf() {
        // Every node without children counts as a leaf, the four isVC nodes included; only 3, 7,
        // 11 and 13 are not leaves.
        boolean[] leafs = booleanArray(14, new int[] { 0, 1, 2, 4, 5, 6, 8, 9,
                10, 12 });
        for (short i = 0; i < leafs.length; i++) {
            Assert.assertTrue("isLeaf[" + i + "] is " + tree.isLeaf(i)
                    + " expecting " + leafs[i], tree.isLeaf(i) == leafs[i]);

        }
    }

    public void testIsVC() {
        boolean[] vcs = booleanArray(14, new int[] { 2, 6, 10, 12 });
        for (short i = 0; i < vcs.length; i++) {
            Assert.assertTrue("isVC[" + i + "] is " + tree.isVC(i)
                    + " expecting " + vcs[i], tree.isVC(i) == vcs[i]);

        }
    }

    public void testParent() {
        // -1 marks the root. Node 12 hangs directly off 13, unlike the other isVC nodes, which sit
        // under 3, 7 and 11.
        int[] parents = { 3, 3, 3, 13, 7, 7, 7, 13, 11, 11, 11, 13, 13, -1 };
        for (short i = 0; i < parents.length; i++) {
            Assert.assertTrue("parent[" + i + "] is " + tree.parent(i)
                    + " expecting " + parents[i], tree.parent(i) == parents[i]);
        }
    }

    public void testChildren() {
        // Expected children of each index, listed in index order because eqArray compares position
        // by position; leaves give an empty array.
        short[][] children = {
                {},
                {},
                {},
                { 0, 1, 2 },
                {},
                {},
                {},
                { 4, 5, 6 },
                {},
                {},
                {},
                { 8, 9, 10 },
                {},
                { 3, 7, 11, 12 } };

        for (short i = 0; i < children.length; i++) {
            Assert.assertTrue("children[" + i + "] is "
                    + Utils.toString(tree.children(i)) + " expecting "
                    + Utils.toString(children[i]),
                    eqArray(tree.children(i), children[i]));

        }
        // children() with no argument returns the top-level nodes, which for the full tree is only
        // the root 13.
        Assert.assertTrue("root children was "
                + Utils.toString(tree.children()) + " expecting [13] ", eqArray(
                tree.children(), new short[] { 13 }));
    }

    public void testAncestors() {
        // Ancestors run nearest first and end at the root. A node never lists itself, and the root
        // has none.
        short[][] ancestors = {
                { 3, 13 },
                { 3, 13 },
                { 3, 13 },
                { 13 },
                { 7, 13 },
                { 7, 13 },
                { 7, 13 },
                { 13 },
                { 11, 13 },
                { 11, 13 },
                { 11, 13 },
                { 13 },
                { 13 },
                {} };
        for (short i = 0; i < ancestors.length; i++) {
            Assert.assertTrue("ancest[" + i + "] is "
                    + Utils.toString(tree.ancestors(i)) + " expecting "
                    + Utils.toString(ancestors[i]), eqArray(tree.ancestors(i),
                    ancestors[i]));

        }
    }

    public void testIsDescendant() {
        // Row i, column j holds isDescendant(j, i, true). With true as the third argument each
        // node counts as its own descendant, so every row sets its own index. Row 13 lists 12
        // twice, which booleanArray simply sets twice.
        boolean[][] ancestors = {
                booleanArray(14, new int[] { 0 }),
                booleanArray(14, new int[] { 1 }),
                booleanArray(14, new int[] { 2 }),
                booleanArray(14, new int[] { 3, 0, 1, 2 }),                
                booleanArray(14, new int[] { 4 }),
                booleanArray(14, new int[] { 5 }),
                booleanArray(14, new int[] { 6 }),
                booleanArray(14, new int[] { 7, 4, 5, 6 }),
                booleanArray(14, new int[] { 8 }),
                booleanArray(14, new int[] { 9 }),
                booleanArray(14, new int[] { 10 }),
                booleanArray(14, new int[] { 11, 8, 9, 10 }),
                booleanArray(14, new int[] { 12 }),
                booleanArray(14, new int[] { 13, 3, 7, 11, 12, 0, 1, 2, 4, 5, 6, 8, 9, 10, 12}) };
        
        for (short i = 0; i < ancestors.length; i++) {
            for (short j = 0; j < ancestors[i].length; j++) {
                Assert.assertTrue("isDesc[" + i + "][" + j + "]" + "  is "
                        + tree.isDescendant(j, i, true) + " expecting "
                        + ancestors[i][j], tree.isDescendant(j, i, true) == ancestors[i][j]);
                
            }
        }
    }

    public void testDescendants() {
        // Unlike the isDescendant rows, these lists leave out the node itself. They are compared
        // unordered, so only membership matters.
        short[][] descendants = {
                {},
                {},
                {},
                { 0, 1, 2 },                
                {},
                {},
                {},
                { 4, 5, 6 },
                {},
                {},
                {},
                { 8, 9, 10 },
                {},
                { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12} };
        for (short i = 0; i < descendants.length; i++) {
            Assert.assertTrue("desc[" + i + "] is "
                    + Utils.toString(tree.descendants(i)) + " expecting "
                    + Utils.toString(descendants[i]), eqArrayUnordered(tree
                    .descendants(i), descendants[i]));

        }
    }

    public void testNonDescendants() {
        // Each row holds every index except the node and its descendants, so ancestors are
        // included: row 3 drops 0 to 3 but keeps 13. The root's row is empty.
        short[][] nondescendants = { 
                { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 },
                { 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 },
                { 0, 1, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 },
                { 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 },
                { 0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13 },
                { 0, 1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12, 13 },
                { 0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13 },
                { 0, 1, 2, 3, 8, 9, 10, 11, 12, 13 },
                { 0, 1, 2, 3, 4, 5, 6, 7, 9, 10, 11, 12, 13 },
                { 0, 1, 2, 3, 4, 5, 6, 7, 8, 10, 11, 12, 13 },
                { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 13 },
                { 0, 1, 2, 3, 4, 5, 6, 7, 12, 13 },
                { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13 },
                {} };

        for (short i = 0; i < nondescendants.length; i++) {
            Assert.assertTrue("NonDescendants[" + i + "] was "
                    + Utils.toString(tree.nonDescendants(i)) + " expected "
                    + Utils.toString(nondescendants[i]), eqArrayUnordered(tree
                    .nonDescendants(i), nondescendants[i]));

        }

    }

    public void testIdom() {
        // idoms[i][j] is the nearest node that is i or one of its ancestors and also j or one of
        // its ancestors. For example, idom(0,1) is 3, their shared parent. idom(0,4) is 13,
        // because 0 sits under 3 and 4 under 7. idom(0,3) is 3, since 3 is 0's parent. The
        // diagonal gives the node itself, and the table is symmetric.
        short[][] idoms = {
                { 0, 3, 3, 3, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13 },
                { 3, 1, 3, 3, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13 },
                { 3, 3, 2, 3, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13 },
                { 3, 3, 3, 3, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13 },
                { 13, 13, 13, 13, 4, 7, 7, 7, 13, 13, 13, 13, 13, 13 },
                { 13, 13, 13, 13, 7, 5, 7, 7, 13, 13, 13, 13, 13, 13 },
                { 13, 13, 13, 13, 7, 7, 6, 7, 13, 13, 13, 13, 13, 13 },
                { 13, 13, 13, 13, 7, 7, 7, 7, 13, 13, 13, 13, 13, 13 },
                { 13, 13, 13, 13, 13, 13, 13, 13, 8, 11, 11, 11, 13, 13 },
                { 13, 13, 13, 13, 13, 13, 13, 13, 11, 9, 11, 11, 13, 13 },
                { 13, 13, 13, 13, 13, 13, 13, 13, 11, 11, 10, 11, 13, 13 },
                { 13, 13, 13, 13, 13, 13, 13, 13, 11, 11, 11, 11, 13, 13 },
                { 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 12, 13 },
                { 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13 } };

        for (short i = 0; i < idoms.length; i++) {
            for (short j = 0; j < idoms[i].length; j++) {
                Assert.assertTrue("idom[" + i + "][" + j + "]" + "  is "
                        + tree.idom(i, j) + " expecting " + idoms[i][j], tree
                        .idom(i, j) == idoms[i][j]);
            }
        }
    }

    public void testSibblings() {
        
        // Siblings are looked up only under the same parent: 2 is the last child of 3, so its
        // right sibling is -1 rather than 4. 12 follows 11 under the root, and the root has no
        // sibling on either side.
        short[] right = {1, 2, -1, 7, 5, 6, -1, 11, 9, 10, -1, 12, -1, -1 };
        for (short i = 0; i < right.length; i++) {
            Assert.assertTrue("rightSibbling[" + i + "] is " +tree.rightSibling(i) + " expecting " + right[i], 
                    tree.rightSibling(i) == right[i]);
        }
        short[] left = {-1, 0, 1, -1, -1, 4, 5, 3, -1, 8, 9, 7, 11,  -1 };
        for (short i = 0; i < left.length; i++) {
            Assert.assertTrue("leftSibbling[" + i + "] is " +tree.leftSibling(i) + " expecting " + left[i], 
                    tree.leftSibling(i) == left[i]);
        }
    }
    
    public void testLevel() {
        // Depth from the root: 0 for 13, 1 for its four children, and 2 for the leaves under 3, 7
        // and 11.
        short[] levels = {2, 2, 2, 1, 2, 2, 2, 1, 2, 2, 2, 1, 1, 0 };
        for (short i = 0; i < levels.length; i++) {
            Assert.assertTrue("level[" + i + "] is " +tree.level(i) + " expecting " + levels[i], 
                    tree.level(i) == levels[i]);
        }
    }

    public void testPeer(){
        // Each row is {node, offset, expected}. Unlike siblings, peers cross parents. The level-2
        // nodes in index order are 0,1,2,4,5,6,8,9,10, so node 8 sits at position 6. Offset -6
        // reaches position 0 (node 0), -7 falls off the front, +2 reaches node 10 and +3 runs past
        // the end; both misses give -1. For {4,4,9}, node 4 is at position 3 and position 7 holds
        // node 9.
        short[][] testCases = new short[][] {
                {8, -7, -1},
                {8, -6, 0 },
                {8, -1, 6 },
                {8, 0, 8},
                {8, 1, 9},
                {8, 2, 10},
                {8, 3, -1},
                {0, -1, -1},
                {4, 4, 9}};
        for (short i = 0; i < testCases.length; i++) {
            Assert.assertTrue("peer of " + testCases[i][0] + " relative " + testCases[i][1] + " is " +tree.peer(testCases[i][0], testCases[i][1]) + " expecting " + testCases[i][2], 
                    tree.peer(testCases[i][0], testCases[i][1]) == testCases[i][2]);
        }
    }
    
    
    public void testRightMostChild() {
        // Only nodes with children have one, and it is the last child in index order. For every
        // parent in this fixture that is its isVC node (2, 6, 10, 12).
        short[] rmostChild = { -1, -1, -1, 2, -1, -1, -1, 6, -1, -1, -1, 10,
                -1, 12 };
        for (short i = 0; i < rmostChild.length; i++) {
            Assert.assertTrue("rmostChild[" + i + "] is "
                    + tree.rightMostChild(i) + " expecting " + rmostChild[i],
                    tree.rightMostChild(i) == rmostChild[i]);

        }

        
    }
    
    public void testRightMostDescendant() {
        // Same values as rightMostChild, because every last child here is a leaf with nothing
        // deeper. 13 gives 12 rather than 10 because 12 is its last child.
        short[] rmostDesc = { -1, -1, -1, 2, -1, -1, -1, 6, -1, -1, -1, 10,
                -1, 12};
        for (short i = 0; i < rmostDesc.length; i++) {
            Assert.assertTrue("rmostDesc[" + i + "] is "
                    + tree.rightMostDescendant(i) + " expecting " + rmostDesc[i],
                    tree.rightMostDescendant(i) == rmostDesc[i]);

        }

        
    }

    public void testVCOf() {
        // vcOf maps a parent to its isVC node (3 to 2, 7 to 6, 11 to 10, 13 to 12); every other
        // index gives -1.
        short[] anc = { -1, -1, -1, 2, -1, -1, -1, 6, -1, -1, -1, 10,
                -1, 12};
        for (short i = 0; i < anc.length; i++) {
            Assert.assertTrue("vcOf[" + i + "] is "
                    + tree.vcOf(i) + " expecting " + anc[i],
                    tree.vcOf(i) == anc[i]);

        }
    }
    
    public void testNonVCOf() {
        // The inverse of vcOf: each isVC node maps back to the parent that shares its id, and
        // every other index gives -1.
        short[] anc = { -1, -1, 3, -1, -1, -1, 7, -1, -1, -1, 11,
                -1, 13, -1};
        for (short i = 0; i < anc.length; i++) {
            Assert.assertTrue("nonVCOf[" + i + "] is "
                    + tree.nonVCOf(i) + " expecting " + anc[i],
                    tree.nonVCOf(i) == anc[i]);

        }
    }

    public void testUniqueMembers() {
        // Each of the ten ids appears once, even though ids 1 to 4 occupy two nodes each.
        int[] members = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
        Assert.assertTrue("unique member ids was "
                + Utils.toString(tree.uniqueMemberIds()) + " expected "
                + Utils.toString(members),
                eqArrayUnordered(tree.uniqueMemberIds(), members));

    }

    public void testMembers() {
        // Same per-index ids as testIdFromIdxs, in index order with duplicates included, so the
        // order-sensitive eqArray is used.
        int[] members = { 5, 6, 2, 2, 7, 8, 3, 3, 9, 10, 4, 4, 1, 1 };
        Assert.assertTrue("member ids was " + Utils.toString(tree.memberIds())
                + " expected " + Utils.toString(members), eqArray(tree
                .memberIds(), members));

    }

    public void testVCs() {
        short[] vcs = { 2, 6, 10, 12 };
        Assert.assertTrue("vcs was " + Utils.toString(tree.vcs())
                + " expected " + Utils.toString(vcs),
                eqArrayUnordered(tree.vcs(), vcs));

    }

    public void testData() {
        // The values need no seed because the check is on identity. Each new Integer is a distinct
        // object, and == after the cast asserts that getData returns the very object passed to
        // setData, not merely an equal value.
        Random r = new Random();
        Object[] data = new Object[14];
        for (short i = 0; i < data.length; i++) {
            data[i] = new Integer(r.nextInt(32));
            tree.setData(i, data[i]);
        }
        for (short i = 0; i < data.length; i++) {
            Assert.assertTrue((Integer)tree.getData(i) == data[i]);
        }
    }
    
    public void testAbsRangeValid1() {
        // Absolute form: the range runs from node 3 to node 12 inclusive across the nodes on 3's
        // level in index order, which here are all four level-1 nodes.
        short[] expected = {3, 7, 11, 12};
        VarShortArray array = new VarShortArray(tree.size());
        tree.membersInRange((short)3, (short)12, array);
        short[] result = array.toArray();
        Assert.assertTrue("range was " + Utils.toString(result) + " expected " + Utils.toString(expected), 
                eqArray(expected, result));       
    }
    
    public void testAbsRangeValid2() {
        // From node 1 to node 9 along level 2, crossing from under 3 to under 7 and 11; nodes 0
        // and 10 lie outside the range.
        short[] expected = {1, 2, 4, 5, 6, 8, 9};
        VarShortArray array = new VarShortArray(tree.size());
        tree.membersInRange((short)1, (short)9, array);
        short[] result = array.toArray();
        Assert.assertTrue("range was " + Utils.toString(result) + " expected " + Utils.toString(expected), 
                eqArray(expected, result));       
    }
    
    public void testAbsRangeValid3() {
        // These are neighbouring peers under different parents: 2 is last under 3 and 4 is first
        // under 7, so only these two come back.
        short[] expected = {2, 4};
        VarShortArray array = new VarShortArray(tree.size());
        tree.membersInRange((short)2, (short)4, array);
        short[] result = array.toArray();
        Assert.assertTrue("range was " + Utils.toString(result) + " expected " + Utils.toString(expected), 
                eqArray(expected, result));       
    }
    
    public void testRelRangeValid1() {
        // Relative form with int offsets from node 4, which is at position 3 among the level-2
        // nodes. Offset -2 gives position 1 (node 1) and +3 gives position 6 (node 8); both ends
        // are inclusive.
        short[] expected = {1, 2, 4, 5, 6, 8};
        VarShortArray array = new VarShortArray(tree.size());
        tree.membersInRange((short)4, -2, 3, array);
        short[] result = array.toArray();
        Assert.assertTrue("range was " + Utils.toString(result) + " expected " + Utils.toString(expected), 
                eqArray(expected, result));       
    }
    
    public void testRelRangeValid2() {
        // Same offsets swapped, so the walk runs from +3 down to -2 and the result comes out in
        // reverse order.
        short[] expected = {8, 6, 5, 4, 2, 1};
        VarShortArray array = new VarShortArray(tree.size());
        tree.membersInRange((short)4, 3, -2, array);
        short[] result = array.toArray();
        Assert.assertTrue("range was " + Utils.toString(result) + " expected " + Utils.toString(expected), 
                eqArray(expected, result));       
    }
    

    public void testRelRangeOOB1() {
        // Offsets -6 to +6 from position 3 cover positions -3 to 9. The three positions before the
        // start and the one past node 10 (position 8) each yield -1, so the result keeps one entry
        // per offset, 13 in all.
        short[] expected = {-1, -1, -1, 0, 1, 2, 4, 5, 6, 8, 9, 10, -1};
        VarShortArray array = new VarShortArray(tree.size());
        tree.membersInRange((short)4, -6, 6, array);
        short[] result = array.toArray();
        Assert.assertTrue("range was " + Utils.toString(result) + " expected " + Utils.toString(expected), 
                eqArray(expected, result));       
    }
    
    public void testRelRangeValid3() {
        // The expected values read the short-cast 8 as node 8 itself, not as an offset. The walk
        // starts one before node 4 (node 2) and stops at node 8.
        short[] expected = {2, 4, 5, 6, 8};
        VarShortArray array = new VarShortArray(tree.size());
        tree.membersInRange((short)4, -1, (short)8, array);
        short[] result = array.toArray();
        Assert.assertTrue("range was " + Utils.toString(result) + " expected " + Utils.toString(expected), 
                eqArray(expected, result));       
    }
    
    
    public void testRelRangeOOB2() {
        // Start offset -5 from position 3 is position -2, which gives two -1 entries before node
        // 0; the end is node 8, as in testRelRangeValid3.
        short[] expected = {-1, -1, 0, 1, 2, 4, 5, 6, 8};
        VarShortArray array = new VarShortArray(tree.size());
        tree.membersInRange((short)4, -5, (short)8, array);
        short[] result = array.toArray();
        Assert.assertTrue("range was " + Utils.toString(result) + " expected " + Utils.toString(expected), 
                eqArray(expected, result));       
    }
    
    public void testRelRangeValid4() {
        // Here the start is the short-cast node 1, and the end is the int offset +2 from node 4,
        // which is position 5, node 6.
        short[] expected = {1, 2, 4, 5, 6};
        VarShortArray array = new VarShortArray(tree.size());
        tree.membersInRange((short)4, (short)1, 2, array);
        short[] result = array.toArray();
        Assert.assertTrue("range was " + Utils.toString(result) + " expected " + Utils.toString(expected), 
                eqArray(expected, result));       
    }
    
    public void testRelRangeOOB3() {
        // Starts at node 8 (position 6) and ends at offset +4 from node 9 (position 7), which is
        // position 11. Positions 9 to 11 lie past node 10 and come back as -1.
        short[] expected = {8, 9, 10, -1, -1, -1};
        VarShortArray array = new VarShortArray(tree.size());
        tree.membersInRange((short)9, (short)8, 4, array);
        short[] result = array.toArray();
        Assert.assertTrue("range was " + Utils.toString(result) + " expected " + Utils.toString(expected), 
                eqArray(expected, result));       
    }
    
    public void testSubtree01(){
        // The subtree is built from the full tree and a set of its indexes, and it keeps the
        // original index numbers. So the root is still 13, and its kept children 3 and 7 come in
        // index order. Node 0 is kept but not checked here.
        ShortSet idxs = new ShortSet(
                            new short[]{0, 3, 13, 7}); 
        CompressedIndexTree subtree = new CompressedIndexTree(tree, idxs);
        
        short[] rootnodes = subtree.children();
        Assert.assertEquals(1, rootnodes.length);
        Assert.assertEquals(13, rootnodes[0]);
        short[] child1 = subtree.children((short)13);
        Assert.assertEquals(2, child1.length);
        Assert.assertEquals(3, child1[0]);
        Assert.assertEquals(7, child1[1]);        
    }
    
    public void testSubtree02(){
        // Without 13 in the set, 7 and 11 have no kept parent and become the top-level nodes,
        // listed in index order. Each has only its one selected child.
        ShortSet idxs = new ShortSet(
                            new short[]{7, 5, 11, 9}); 
        CompressedIndexTree subtree = new CompressedIndexTree(tree, idxs);
        
        short[] rootnodes = subtree.children();
        Assert.assertEquals(2, rootnodes.length);
        Assert.assertEquals(7, rootnodes[0]);
        Assert.assertEquals(11, rootnodes[1]);
        short[] child1 = subtree.children((short)7);
        Assert.assertEquals(1, child1.length);
        Assert.assertEquals(5, child1[0]);
        child1 = subtree.children((short)11);
        Assert.assertEquals(1, child1.length);
        Assert.assertEquals(9, child1[0]);
        
    }
    
    

    /**
     * Order-insensitive comparison for arrays of distinct values. Each step must remove a
     * different element from the set, so if a repeats a value, its set is smaller than b's length
     * and the result is false.
     */
    private boolean eqArrayUnordered(short[] a, short[] b) {
        if (a.length != b.length) {
            return false;
        }
        // Sized at twice the length, so with HashSet's default load factor the set never resizes
        // while filling.
        Set set = new HashSet(a.length * 2);
        for (int i = 0; i < a.length; i++) {
            set.add(new Short(a[i]));
        }
        for (int i = 0; i < b.length; i++) {
            // remove returns false for a value that is absent or already taken, which ends the
            // match early.
            if (!set.remove(new Short(b[i]))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same check for int arrays; used for the member id lists.
     */
    private boolean eqArrayUnordered(int[] a, int[] b) {
        if (a.length != b.length) {
            return false;
        }
        Set set = new HashSet(a.length * 2);
        for (int i = 0; i < a.length; i++) {
            set.add(new Integer(a[i]));
        }
        for (int i = 0; i < b.length; i++) {
            if (!set.remove(new Integer(b[i]))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Order-sensitive comparison, element by element; the length check comes first so the loop
     * stays inside both arrays.
     */
    private boolean eqArray(short[] a, short[] b) {
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * int version of eqArray, used for memberIds.
     */
    private boolean eqArray(int[] a, int[] b) {
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a mask of size entries with only the listed indexes set true. An index outside
     * 0..size-1 throws ArrayIndexOutOfBoundsException, and a repeated index is harmless.
     */
    private boolean[] booleanArray(int size, int[] bits) {
        boolean[] result = new boolean[size];
        for (int i = 0; i < bits.length; i++) {
            result[bits[i]] = true;
        }

        return result;
    }
}
