/*
 * Builds a three-level tree in which each non-leaf node gets three children, then runs the
 * breadth-first and depth-first traversals from BreadthFirstSearch over it, printing a label
 * before each. recurse creates and numbers the nodes, using a one-element array as a counter that
 * every recursive call shares. copyIntoArray and print walk the same structure parent-first,
 * visiting children through children().
 */
package com.ralnoro.solutions.odcs.accounting.test;

import com.ralnoro.solutions.odcs.accounting.BreadthFirstSearch;
import com.ralnoro.solutions.odcs.accounting.NodeInfo;
import com.ralnoro.solutions.odcs.accounting.TreeNode;

import java.util.ArrayList;
import java.util.Iterator;

import junit.framework.TestCase;
import junit.textui.TestRunner;

public final class TestTraversal extends TestCase
{
    public static void main(String[] args)
    {
        // The Class object is looked up once and kept in testTraversalClass, so later calls to
        // main reuse it instead of calling classForName again.
        TestRunner.run(testTraversalClass == null ? (testTraversalClass = classForName("com.ralnoro.solutions.odcs.accounting.test.TestTraversal")) : testTraversalClass);
    }

    protected void setUp() throws Exception
    {
        super.setUp();
    }

    protected void tearDown() throws Exception
    {
        super.tearDown();
    }

    public TestTraversal(final String testMethodName)
    {
        super(testMethodName);
    }

    public void test1()
    {
        final TreeNode tree = new TreeNode();
        // Numbering starts at level 1 under an empty root, so the tree holds 3 + 9 + 27 = 39
        // numbered nodes below the root.
        recurse(tree, 1, 3, 3, new int[1]);

        // breadth-first traversal
        System.out.println("breadthFirst");
        BreadthFirstSearch.breadthFirst(tree);

        // depth-first traversal
        System.out.println("depthFirst");
        BreadthFirstSearch.depthFirst(tree);
    }

    int recurse(
                final TreeNode parent,
                final int level,
                final int maxLevel,
                final int childCount,
                final int[] treeOrdinal
                )
    {
        // Nodes are numbered depth-first as they are created: the first level-1 child gets ordinal
        // 1, its first child 2, that node's first child 3, and that node's next sibling 4.
        for (int jChild = 1; jChild <= childCount; ++jChild)
        {
            final NodeInfo child = new NodeInfo();
            child.treeOrdinal = ++treeOrdinal[0];
            child.level = level;
            child.siblingOrdinal = jChild;
            // rateKey cycles through 1 to 5 by ordinal; for example, ordinal 7 gives 1 + 7 % 5 =
            // 3.
            child.rateKey = 1 + (child.treeOrdinal % 5);

            final TreeNode tn = new TreeNode(parent, child);
            // Nodes at maxLevel get no children, which ends the recursion.
            if (level < maxLevel)
            {
                recurse(tn, level + 1, maxLevel, childCount, treeOrdinal);
            }
        }
        // Returns the last ordinal handed out, which is 39 for the top call in test1.
        return treeOrdinal[0];
    }

    void copyIntoArray(TreeNode tn, ArrayList targetTimes)
    {
        TreeNode nReal = tn;
        // A node whose parent() is null is not collected, though its children are still visited
        // and added in parent-before-children order.
        if (nReal.parent() != null)
        {
            targetTimes.add(nReal);
        }

        for (Iterator it = tn.children().iterator(); it.hasNext(); )
        {
            TreeNode child = (TreeNode) it.next();
            copyIntoArray(child, targetTimes);
        }
    }

    void print(TreeNode tn)
    {
        // A node with a null parent() prints nothing, but its children are still printed.
        if (tn.parent() != null)
        {
            NodeInfo nInfo = tn.info();
            // Indents three spaces per level, so a level-3 node is printed after nine spaces.
            for (int jIndent = 0; jIndent < nInfo.level; ++jIndent)
            {
                System.out.print("   ");
            }
            System.out.println(
                "to=" + nInfo.treeOrdinal +
                " l=" + nInfo.level +
                " so=" + nInfo.siblingOrdinal +
                " rk=" + nInfo.rateKey
            );
        }
        for (Iterator it = tn.children().iterator(); it.hasNext(); )
        {
            TreeNode child = (TreeNode) it.next();
            print(child);
        }
    }




    // Loads a class by name, turning a missing class into an error.
    static Class classForName(String name)
    {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            // NoClassDefFoundError is unchecked, so callers such as main need no throws clause,
            // and the message of the caught exception is kept.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    static Class testTraversalClass;
}
