/*
 * Builds a synthetic TreeNode/NodeInfo tree, prints it, and passes it with a list of chosen values
 * to RollupRateTree, then prints the buckets and the from/to rollup pairs that solve produces.
 * recurse gives each node a pre-order ordinal, a level, a sibling position and a rateKey cycling
 * through 1..5. fillInNodeInfo is a separate numbering pass that also records exit positions and a
 * code-to-ordinal map. Nothing is asserted, so test1 passes whenever the calls complete.
 */
package com.ralnoro.solutions.odcs.accounting.test;

import com.ralnoro.solutions.odcs.accounting.NodeInfo;
import com.ralnoro.solutions.odcs.accounting.RollupRateTree;
import com.ralnoro.solutions.odcs.accounting.TreeNode;
import com.ralnoro.solutions.odcs.util.test.TimeSpaceTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

public class TestAccountingHierarchy extends TestCase {
    /**
     * The main entry point for the Junit testcases.
     *
     * @param args
     */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(TestAccountingHierarchy.class);
    }

    /**
     * set up all the tests
     *
     * @exception Exception
     */
    protected void setUp() throws Exception {
        super.setUp();
    }

    /**
     * tear down all the tests
     *
     * @exception Exception
     */
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    public TestAccountingHierarchy(String name) {
        super(name);
    }

    public void testDwin() {
    }

    void fillInNodeInfo(TreeNode node, int level, int[] order,
        Map map) {
        // order[0] advances once on entry and once on exit of every node, and order[1] counts
        // entries only; starting from {0,0}, a root with two leaf children gets ordinals 0, 1, 2
        // and postIndex 2 and 4 for the leaves, 5 for the root.
        order[0]++;
        int treeOrdinal = order[1]++;
        NodeInfo nodeInfo = node.info();
        Integer oi = new Integer(treeOrdinal);
        map.put(nodeInfo.code, oi);
        nodeInfo.treeOrdinal = treeOrdinal;
        nodeInfo.level = level;
        int siblingOrdinal = 0;
        for (TreeNode child : node.children()) {
            NodeInfo info = child.info();
            // Sibling ordinals start at 1 and are set on the child before it is visited.
            siblingOrdinal++;
            info.siblingOrdinal = siblingOrdinal;
            fillInNodeInfo(child, level + 1, order, map);
        }
        nodeInfo.postIndex = order[0]++;
    }

    public void test1() {
        TreeNode rootNode = new TreeNode();
        TimeSpaceTracker tt = new TimeSpaceTracker();
        // With depth 4 and 3 branches, nodes exist on levels 1 to 3 only, giving 3 + 9 + 27 = 39;
        // the root itself is not counted.
        int nnodes = recurse(rootNode, 1, 4, 3, new int[1]);
        tt.println("allocate tree ");
        System.out.println(nnodes);
        tt.start();
        boolean verbose = true;
        if (verbose) {
            print(rootNode);
        }
        int[] chosen = new int[] {
            1,
            2,
            3,
            10,
            20
        };
        RollupRateTree rrt = new RollupRateTree(rootNode, chosen);
        tt.start();
        // The result maps and rollups are read only after solve has run.
        rrt.solve();
        tt.println("reduction");
        tt.start();
        Map bucketMap = rrt.bucketMap();
        Map bucketTypeMap = rrt.bucketTypeMap();
        Map bucketCollection = rrt.bucketCollection();
        List rollups = rrt.rollups();
        tt.println("resultSetgeneration");
        System.out.println("bucketCollection.size=" +
            bucketCollection.size());
        if (verbose) {
            System.out.print("chosen elements:");
            for (int i = 0; i < chosen.length; i++) {
                System.out.print(chosen[i] + " ");
            }
            System.out.println();
            System.out.println("bucketMap:" + bucketMap);
            System.out.println("bucketTypeMap:" + bucketTypeMap);
            System.out.println("bucketCollection:" + bucketCollection);
            System.out.println("rollups");
            for (int i = 0, n = rollups.size(); i < n; i++) {
                // Each rollup is an int pair, with index 0 printed as the source and index 1 as
                // the target.
                int[] rollup = (int[]) rollups.get(i);
                System.out.println("   from=" + rollup[0] + " to=" + rollup[1]);
            }
        }
    }

    // Builds a tree with the given number of branches per node down to the
    // given depth; returns the number of nodes created.
    int recurse(TreeNode tn, int level, int depth, int branches,
        int[] counter) {
        // counter[0] is shared by all calls, so ordinals run 1, 2, 3, ... in pre-order across the
        // whole tree and its final value is the node count; rateKey is k % 5 + 1, so k = 7 gives
        // 3. Recursion stops at level depth - 1.
        for (int i = 1; i <= branches; i++) {
            NodeInfo info = new NodeInfo();
            info.treeOrdinal = ++counter[0];
            int k = counter[0] = info.treeOrdinal;
            info.level = level;
            info.siblingOrdinal = i;
            info.rateKey = (k % 5) + 1;
            TreeNode ctn = new TreeNode(tn, info);
            if (level < depth - 1) {
                recurse(ctn, level + 1, depth, branches, counter);
            }
        }
        return counter[0];
    }

    void copyIntoArray(TreeNode treeNode, ArrayList into) {
        // The root has no parent and is skipped, so the list holds every other node in pre-order.
        if (treeNode.parent() != null) {
            into.add(treeNode);
        }
        for (TreeNode child : treeNode.children()) {
            copyIntoArray(child, into);
        }
    }

    void print(TreeNode tn) {
        print(tn, 0);
    }

    void print(TreeNode tn, int level) {
        // The root is not printed; its children sit at level 1 and get one three-space indent.
        if (tn.parent() != null) {
            NodeInfo info = tn.info();
            for (int i = 0; i < level; i++) {
                System.out.print("   ");
            }
            System.out.println(info);
        }
        for (TreeNode child : tn.children()) {
            print(child, level + 1);
        }
    }
}
