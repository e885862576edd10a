/*
 * Keeps a forest of int ids with an optional data object each, so hierarchy rows can be loaded in
 * any order and then queried for ancestry, levels and traversal orders. Nodes live in a map by id
 * and hang off a private root node with id -1. byIndex records the order in which nodes were first
 * added. Every change clears preOrder, and build recomputes pre-order, post-order and levels in
 * one walk the next time an order or level is asked for. Level queries such as atLevel, getPeer
 * and getNodesInRange scan all descendants and look up each node's cached level.
 */
package com.ralnoro.solutions.collections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A forest of int node ids (hierarchy members), each node holding an optional data object.
 * Roots hang under a virtual root whose id is -1: a parent of -1 (or of 0 or below, or the
 * child itself) means "root", and passing -1 as a node asks about the whole forest.
 * Roots are at level 1. A parent that is not yet in the tree is added as a root without data,
 * and moves when it is added itself, so rows may arrive in any order.
 */
public class FastRelationshipTree implements Serializable {

    /**
     * Package-private, but the serialization runtime still uses it as the stream version.
     */
    static final long serialVersionUID = 1L;

    /** The id of the virtual root above all roots. */
    public static final int ROOT = -1;

    /**
     * The children list gives the order of siblings, and traversals follow it.
     */
    private static class Node implements Serializable {
        final int id;
        Node parent;
        final ArrayList<Node> children = new ArrayList<Node>();
        Object data;

        Node(int id) {
            this.id = id;
        }
    }

    /**
     * The root node's id -1 is what getParent and the ancestor walks return for a top-level node.
     */
    private final Node root = new Node(ROOT);
    /**
     * Holds every real node but never the root, so size() and contains() count only real ids.
     */
    private final Map<Integer, Node> nodes = new HashMap<Integer, Node>();
    /**
     * Grows only: a node is appended on its first add and keeps its place when moved.
     */
    private final ArrayList<Node> byIndex = new ArrayList<Node>();

    /** Pre-order ids, pre- and post-order positions, levels: rebuilt after a change. */
    private transient int[] preOrder, postOrder;
    /**
     * Maps an id to {pre-order position, post-order position, level}. It is transient like the
     * arrays, so after deserialization preOrder is null and build runs again.
     */
    private transient Map<Integer, int[]> orderInfo;

    public FastRelationshipTree() {
    }

    // ---- building

    /** Adds the node as a root. */
    public void addChild(int child) {
        addChildAt(child, ROOT, -1);
    }

    /** Adds child as the last child of parent. */
    public void addChild(int child, int parent) {
        addChildAt(child, parent, -1);
    }

    /** Adds a root at the position among the roots (-1: last), with its data. */
    public void addChildAt(int child, int position, Object data) {
        addChildAt(child, ROOT, position, data);
    }

    /** Adds child under parent at the position among its siblings (-1: last), with its data. */
    public void addChildAt(int child, int parent, int position, Object data) {
        addChildAt(child, parent, position);
        nodes.get(child).data = data;
    }

    /** Adds child under parent at the position among its siblings (-1: last); data is kept. */
    public void addChildAt(int child, int parent, int position) {
        // Adding a known id moves it: the node is taken from its old parent's children and keeps
        // its data and its own subtree.
        Node c = nodes.get(child);
        if (c == null) {
            c = new Node(child);
            nodes.put(child, c);
            byIndex.add(c);
        } else {
            c.parent.children.remove(c);
        }
        // Any parent id of 0 or below, or equal to the child, hangs the child under the root. So
        // id 0 can never act as a parent.
        Node p = (parent <= 0 || parent == child) ? root : nodes.get(parent);
        // A missing parent is created as a data-less root through addChild. When its own row
        // arrives later, the move branch above re-hangs it with its children.
        if (p == null) {
            addChild(parent);
            p = nodes.get(parent);
        }
        c.parent = p;
        // Out-of-range positions append. For example, with two children position 2 or -1 appends,
        // and position 0 inserts first.
        if (position < 0 || position > p.children.size())
            p.children.add(c);
        else
            p.children.add(position, c);
        // Nulling preOrder marks all cached orders and levels stale.
        preOrder = null;
    }

    /** Sets the node's data. @return the old data, or null if the node is not in the tree */
    public Object setData(int id, Object data) {
        Node n = nodes.get(id);
        if (n == null)
            return null;
        Object old = n.data;
        n.data = data;
        return old;
    }

    // ---- nodes

    public Object getData(int id) {
        Node n = nodes.get(id);
        return n == null ? null : n.data;
    }

    public boolean contains(int id) {
        return nodes.containsKey(id);
    }

    public int size() {
        return nodes.size();
    }

    /** @return the position at which the node was first added, or -1 */
    public int getArrayIndex(int id) {
        Node n = nodes.get(id);
        // A linear search of byIndex, so it costs O(n) per call.
        return n == null ? -1 : byIndex.indexOf(n);
    }

    public int getIdFromIndex(int index) {
        return byIndex.get(index).id;
    }

    /** @return the parent's id, or -1 for a root or a node not in the tree */
    public int getParent(int id) {
        Node n = nodes.get(id);
        // For a root, parent is the root node, whose id is -1.
        return n == null ? ROOT : n.parent.id;
    }

    public boolean isLeaf(int id) {
        // Uses node(), so -1 asks whether the forest is empty. An unknown id counts as a leaf.
        Node n = node(id);
        return n == null || n.children.isEmpty();
    }

    /** @return the ids of the roots */
    public Iterator<Integer> getChildren() {
        return getChildren(ROOT);
    }

    public Iterator<Integer> getChildren(int id) {
        return getChildrenList(id).iterator();
    }

    public List<Integer> getChildrenList(int id) {
        List<Integer> re = new ArrayList<Integer>();
        Node n = node(id);
        if (n != null)
            for (Node c : n.children)
                re.add(c.id);
        return re;
    }

    public List<Object> getChildrenData(int id) {
        List<Object> re = new ArrayList<Object>();
        Node n = node(id);
        if (n != null)
            for (Node c : n.children)
                re.add(c.data);
        return re;
    }

    public List<Integer> getRootList() {
        return getChildrenList(ROOT);
    }

    public List<Object> getRootData() {
        return getChildrenData(ROOT);
    }

    /** @return the node's position among its siblings, or -1 */
    public int getChildIndex(int id) {
        Node n = nodes.get(id);
        return n == null ? -1 : n.parent.children.indexOf(n);
    }

    public int getLeftSibling(int id) {
        return sibling(id, -1);
    }

    public int getRightSibling(int id) {
        return sibling(id, 1);
    }

    /** @return the last node down the last children from id (id itself if it is a leaf) */
    public int getRightMostDescendant(int id) {
        Node n = node(id);
        if (n == null)
            return ROOT;
        while (!n.children.isEmpty())
            n = n.children.get(n.children.size() - 1);
        return n.id;
    }

    // ---- descendants

    /** @return true if id1 is id2 or below it (directDescendant: id2 or a child of it) */
    public boolean isDescendant(int id1, int id2, boolean directDescendant) {
        Node n = nodes.get(id1);
        if (n == null)
            return false;
        // The same id or a direct child answers true before the directDescendant cut-off. So
        // isDescendant(5, 1, true) is false, because 5's parent is 2.
        if (id1 == id2 || n.parent.id == id2)
            return true;
        if (directDescendant)
            return false;
        for (Node p = n.parent; p != root; p = p.parent)
            if (p.id == id2)
                return true;
        // Every node in the tree is below the virtual root.
        return id2 == ROOT;
    }

    public boolean isDescendant(int id1, int id2) {
        return isDescendant(id1, id2, false);
    }

    /** @return the nodes below id in pre-order, or only its children when directDescendant */
    public Iterator<Integer> getDescendants(int id, boolean directDescendant) {
        if (directDescendant)
            return getChildren(id);
        List<Integer> re = new ArrayList<Integer>();
        Node n = node(id);
        if (n != null)
            for (Node c : n.children)
                preOrder(c, re);
        return re.iterator();
    }

    public Iterator<Integer> getDescendants(int id) {
        return getDescendants(id, false);
    }

    /** @return the lowest node that is (or is above) both nodes, or -1 */
    public int getImmediateDominator(int id1, int id2) {
        // a == null or b == null covers -1 as well, since the root is not in nodes.
        Node a = nodes.get(id1), b = nodes.get(id2);
        if (a == null || b == null)
            return ROOT;
        // For each ancestor of a, nearest first, scans all ancestors of b, so the first match is
        // the lowest common one. For 4 and 3: 4 and 2 match nothing, 1 matches, giving 1. Nodes
        // under different roots give -1. The cost is O(depth²).
        for (Node p = a; p != root; p = p.parent)
            for (Node q = b; q != root; q = q.parent)
                if (p == q)
                    return p.id;
        return ROOT;
    }

    // ---- levels and orders

    /** @return 1 for a root, 0 for -1, -1 for a node not in the tree */
    public int getLevel(int id) {
        if (id == ROOT)
            return 0;
        // Reads the level cached by build, rebuilding after a change.
        int[] info = info(id);
        return info == null ? -1 : info[2];
    }

    /** @return how many levels the subtree headed by id spans (the whole forest for -1) */
    public int getMaximumNumberOfLevels(int id) {
        // For -1, top is 0 and the answer is the deepest level. Otherwise the span counts both
        // ends: for node 2 at level 2 with leaves at level 3, that is 3 - 2 + 1 = 2.
        int top = getLevel(id), max = top;
        for (Iterator<Integer> it = getDescendants(id); it.hasNext();)
            max = Math.max(max, getLevel(it.next()));
        return id == ROOT ? max : max - top + 1;
    }

    /** @return the nodes below parent (-1: the forest) at the given level, in pre-order */
    public Iterator<Integer> getChildrenAtLevel(int parent, int level) {
        return atLevel(parent, level).iterator();
    }

    public Iterator<Integer> getNodesAtLevel(int level) {
        return getChildrenAtLevel(ROOT, level);
    }

    public int getLeftSiblingInLevel(int parent, int id) {
        // The level is absolute, and only nodes under parent are neighbours, in pre-order.
        return neighbour(atLevel(parent, getLevel(id)), id, -1);
    }

    public int getRightSiblingInLevel(int parent, int id) {
        return neighbour(atLevel(parent, getLevel(id)), id, 1);
    }

    /** @return the node offset places from id among all nodes of its level, or -1 */
    public int getPeer(int id, int offset) {
        return neighbour(atLevel(ROOT, getLevel(id)), id, offset);
    }

    /** @return the nodes of from's level, in pre-order, from from to to */
    public int[] getNodesInRange(int from, int to) {
        // i < 0 means from is unknown. If to is at another level or before from, j is -1 or less
        // than i and the result is empty.
        List<Integer> level = atLevel(ROOT, getLevel(from));
        int i = level.indexOf(from), j = level.indexOf(to);
        if (i < 0 || j < i)
            return new int[0];
        int[] re = new int[j - i + 1];
        for (int k = 0; k < re.length; k++)
            re[k] = level.get(i + k);
        return re;
    }

    public int[] getPreOrderArray() {
        build();
        // A clone, so callers cannot corrupt the cached order.
        return preOrder.clone();
    }

    public int[] getPostOrderArray() {
        build();
        return postOrder.clone();
    }

    /** @return the node's position in getPreOrderArray, or -1 */
    public int getNodePreOrder(int id) {
        int[] info = info(id);
        return info == null ? -1 : info[0];
    }

    /** @return the node's position in getPostOrderArray, or -1 */
    public int getNodePostOrder(int id) {
        int[] info = info(id);
        return info == null ? -1 : info[1];
    }

    // ---- copies

    /** @return a tree of the same shape; the data objects are shared */
    public FastRelationshipTree copy() {
        FastRelationshipTree re = new FastRelationshipTree();
        // Pre-order adds every parent before its children, and appending rebuilds each sibling
        // order as it was.
        for (int id : getPreOrderArray()) {
            Node n = nodes.get(id);
            re.addChildAt(id, n.parent.id, -1, n.data);
        }
        return re;
    }

    /**
     * @return a tree of the given nodes only, each under its nearest given ancestor, with its data
     * @param customizer not used; may be null
     */
    public FastRelationshipTree getSubTree(Integer[] ids, Object customizer) {
        java.util.Set<Integer> keep = new java.util.HashSet<Integer>(java.util.Arrays.asList(ids));
        FastRelationshipTree re = new FastRelationshipTree();
        for (int id : getPreOrderArray()) {
            if (!keep.contains(id))
                continue;
            // Climbs to the nearest kept ancestor, or to the root (-1), which makes the node a
            // root in the new tree. Keeping {1, 4, 5} hangs 4 and 5 directly under 1.
            Node p = nodes.get(id).parent;
            while (p != root && !keep.contains(p.id))
                p = p.parent;
            re.addChildAt(id, p.id, -1, nodes.get(id).data);
        }
        return re;
    }

    /** Prints the tree, one node a line, indented by level. */
    public void dumpTree() {
        for (int id : getPreOrderArray()) {
            StringBuffer line = new StringBuffer();
            // Two spaces for each level below the roots.
            for (int i = 1; i < getLevel(id); i++)
                line.append("  ");
            System.out.println(line.append(id).append(' ').append(getData(id)));
        }
    }

    // ---- helpers

    private Node node(int id) {
        // The only lookup that maps -1 to the root node; nodes.get(-1) is always null.
        return id == ROOT ? root : nodes.get(id);
    }

    private int sibling(int id, int step) {
        Node n = nodes.get(id);
        if (n == null)
            return ROOT;
        int i = n.parent.children.indexOf(n) + step;
        // -1 when the step leaves the sibling list, or when the node is unknown.
        return i < 0 || i >= n.parent.children.size() ? ROOT : n.parent.children.get(i).id;
    }

    private static int neighbour(List<Integer> list, int id, int offset) {
        int i = list.indexOf(id);
        if (i < 0 || i + offset < 0 || i + offset >= list.size())
            return ROOT;
        return list.get(i + offset);
    }

    private List<Integer> atLevel(int parent, int level) {
        List<Integer> re = new ArrayList<Integer>();
        for (Iterator<Integer> it = getDescendants(parent); it.hasNext();) {
            int id = it.next();
            if (getLevel(id) == level)
                re.add(id);
        }
        return re;
    }

    private static void preOrder(Node n, List<Integer> out) {
        out.add(n.id);
        for (Node c : n.children)
            preOrder(c, out);
    }

    private int[] info(int id) {
        build();
        return orderInfo.get(id);
    }

    private void build() {
        // A non-null preOrder means all three caches are current.
        if (preOrder != null)
            return;
        preOrder = new int[nodes.size()];
        postOrder = new int[nodes.size()];
        orderInfo = new HashMap<Integer, int[]>();
        // Next free position in pre-order [0] and post-order [1], shared across the recursive
        // walk.
        int[] counters = new int[2];
        for (Node c : root.children)
            walk(c, 1, counters);
    }

    /**
     * A node takes its pre-order position before its children and its post-order position after
     * them. With the roots 1 and 9 of 1 -> 2 -> 4, node 4 gets pre 2, post 0 and level 3.
     */
    private void walk(Node n, int level, int[] counters) {
        int[] info = { counters[0], 0, level };
        preOrder[counters[0]++] = n.id;
        for (Node c : n.children)
            walk(c, level + 1, counters);
        info[1] = counters[1];
        postOrder[counters[1]++] = n.id;
        orderInfo.put(n.id, info);
    }
}
