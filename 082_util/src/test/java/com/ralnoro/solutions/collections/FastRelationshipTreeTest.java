/*
 * Checks FastRelationshipTree on a small forest built with out-of-order positions and a data-less
 * root. It covers child and data lookups, late parents, ancestry, the common ancestor, traversal
 * orders, level queries and sub-trees.
 */
package com.ralnoro.solutions.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FastRelationshipTreeTest {

    /** 1 -> (2 -> (4, 5), 3); 9 a second root. */
    private static FastRelationshipTree tree() {
        FastRelationshipTree t = new FastRelationshipTree();
        // Parent 0 means a root.
        t.addChildAt(1, 0, -1, "world");
        t.addChildAt(2, 1, -1, "europe");
        t.addChildAt(3, 1, -1, "asia");
        t.addChildAt(5, 2, -1, "italy");
        // Position 0 puts 4 before 5 although 5 was added first.
        t.addChildAt(4, 2, 0, "france");
        // A root with no data, so getRootData holds null for it.
        t.addChild(9);
        return t;
    }

    @Test
    public void answersChildrenAndData() {
        FastRelationshipTree t = tree();
        assertEquals(Arrays.asList(2, 3), t.getChildrenList(1));
        assertEquals(Arrays.asList(4, 5), t.getChildrenList(2));
        assertEquals(Arrays.asList((Object) "france", "italy"), t.getChildrenData(2));
        assertEquals("europe", t.getData(2));
        assertEquals(Arrays.asList((Object) "world", null), t.getRootData());
        assertEquals(Arrays.asList(1, 9), t.getRootList());
        assertEquals(2, t.getParent(4));
        assertEquals(-1, t.getParent(1));
        assertTrue(t.isLeaf(3));
        assertNull(t.getData(7));
        // Counts 1, 2, 3, 4, 5 and 9; the virtual root is not counted.
        assertEquals(6, t.size());
    }

    @Test
    public void childAddedBeforeItsParentMovesWithIt() {
        FastRelationshipTree t = new FastRelationshipTree();
        // Parent 2 does not exist yet, so it is created as a root; adding 1 later moves 2 under 1.
        t.addChild(4, 2);
        t.addChild(2, 1);
        t.addChild(1);
        assertEquals(Arrays.asList(1), t.getRootList());
        assertEquals(Arrays.asList(4), t.getChildrenList(2));
        assertEquals(3, t.getLevel(4));
        // 1 -> 2 -> 4 spans three levels.
        assertEquals(3, t.getMaximumNumberOfLevels(-1));
    }

    @Test
    public void ancestryAndOrders() {
        FastRelationshipTree t = tree();
        assertTrue(t.isDescendant(5, 1));
        assertFalse(t.isDescendant(5, 1, true));
        assertFalse(t.isDescendant(1, 5));
        assertEquals(1, t.getImmediateDominator(4, 3));
        assertEquals(2, t.getImmediateDominator(4, 5));
        assertEquals(-1, t.getImmediateDominator(4, 9));
        assertArrayEquals(new int[] { 1, 2, 4, 5, 3, 9 }, t.getPreOrderArray());
        assertArrayEquals(new int[] { 4, 5, 2, 3, 1, 9 }, t.getPostOrderArray());
        assertEquals(Arrays.asList(4, 5), toList(t.getNodesAtLevel(3)));
        // Level 3 holds 4 then 5, so one step right from 4 is 5.
        assertEquals(5, t.getPeer(4, 1));
        assertEquals(-1, t.getRightSibling(3));
    }

    @Test
    public void subTreeHangsNodesUnderTheirNearestKeptAncestor() {
        // Node 2 is dropped, so 4 and 5 hang directly under 1.
        FastRelationshipTree sub = tree().getSubTree(new Integer[] { 1, 4, 5 }, null);
        assertEquals(Arrays.asList(4, 5), sub.getChildrenList(1));
        assertEquals("italy", sub.getData(5));
    }

    private static List<Integer> toList(java.util.Iterator<Integer> it) {
        List<Integer> re = new java.util.ArrayList<Integer>();
        while (it.hasNext())
            re.add(it.next());
        return re;
    }
}
