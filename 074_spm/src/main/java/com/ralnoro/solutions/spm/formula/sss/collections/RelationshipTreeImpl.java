/*
 * Keeps a tree of arbitrary ids in a map from id to TreeNode, where each node holds its parent id,
 * an ordered child list, user data and cached preorder, postorder and level numbers. Nodes added
 * without a parent hang under an implicit root object that is never stored in the map, and setRoot
 * can name one explicit top node instead. Mutators call markDirty, and queries that need numbering
 * (getLevel, isDescendant, getChildrenAtLevel, dumpTree) first call optimize, which renumbers
 * every node by depth-first walks starting from getChildren(). Descendant checks then reduce to
 * comparing preorder and postorder numbers.
 */
package com.ralnoro.solutions.spm.formula.sss.collections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RelationshipTreeImpl implements RelationshipTree, Serializable {

    /**
     * Parent value for top-level nodes; children of it are found by scanning the map, since it has
     * no TreeNode.
     */
    Object implicitRoot = new RootNode();
    /**
     * When set, getChildren() returns only this id, so every walk and top-level listing starts
     * here.
     */
    Object root = null;
    Map tree = new HashMap();

    /**
     * True while preorder, postorder and level values match the current structure.
     */
    boolean optimized = false;
    boolean idomOptimized = false;

    /*
     *	RootNode is used to support mulitple children at top
     *	of the tree.
     */
    private class RootNode implements Serializable {
        String id = "IMPLICIT-ROOT";

        public String toString() {
            return id;
        }

        /**
         * Every RootNode equals every other, so a copied tree's implicit root matches the
         * original's.
         */
        public boolean equals(Object obj) {
            boolean rc = false;
            if (obj instanceof RootNode) {
                rc = true;
            }
            return rc;
        }
    }

    public RelationshipTree copy() {
        // Copies in two passes: first each node with its children cleared, then child links
        // rebuilt in the original order from the new nodes, so the copy shares ids and user data
        // but no node objects.
        RelationshipTreeImpl t = new RelationshipTreeImpl();
        t.implicitRoot = implicitRoot;
        t.root = root;

        Object key;
        TreeNode n;
        Iterator iter = tree.keySet().iterator();
        while (iter.hasNext()) {
            key = iter.next();
            n = getTreeNode(key);
            t.tree.put(key, n.copy());
        }
        iter = tree.keySet().iterator();
        while (iter.hasNext()) {
            key = iter.next();
            Iterator childIDs = getTreeNode(key).getChildIDs().iterator();
            while (childIDs.hasNext()) {
                t.getTreeNode(key).addChild(t.getTreeNode(childIDs.next()));
            }
        }
        // The new tree starts unoptimized, so this computes its numbering.
        t.optimize();
        return t;
    }

    /*
     *	Set a tree single root (as opposed to a list)</br>
     *
     *	@param Object id the root
     */
    public void setRoot(Object id) {
        // A new id gets a fresh node; an existing node gets its parent cleared, so it no longer
        // counts as an implicit-root child.
        TreeNode n = getTreeNode(id);
        if (n == null) {
            tree.put(id, new TreeNode(id));
        } else {
            n.parent = null;
        }
        root = id;
        markDirty();
    }

    public Object getRoot() {
        // With no explicit root, callers get the implicit root object, which they can pass back to
        // addChild, getChildren and similar methods.
        if (root == null) {
            return implicitRoot;
        } else {
            return root;
        }
    }

    public void addChild(Object child) {
        addChild(child, implicitRoot);
    }

    public void addChild(Object child, Object parent) {
        // Creates the child's node if needed, detaches it from any old parent, then links it under
        // the new one. Example: addChild("b", "a") with "a" unknown creates b, sets b.parent to
        // "a", adds "a" under the implicit root, then appends b to a's children.
        TreeNode me = getTreeNode(child);
        if (me == null) {
            me = new TreeNode(child);
            tree.put(child, me);
        }
        if (me.parent != null) {
            removeChild(me, me.parent);
        }
        addChildNode(me, parent);
        // Also re-links any node whose parent field already names this child; duplicates are
        // skipped by TreeNode.addChild.
        checkParent(child);

        markDirty();
    }

    public int getLevel(Object id) {
        if (!optimized) {
            optimize();
        }
        // Unknown ids give -1; top-level nodes have level 0.
        int level = -1;
        TreeNode n = getTreeNode(id);
        if (n != null) {
            level = n.level;
        }
        return level;
    }

    public boolean isLeaf(Object id) {
        // Unknown ids count as leaves, except the implicit root while the tree holds any node.
        boolean rc = true;
        TreeNode n = getTreeNode(id);
        if (n != null) {
            rc = (n.children == null);
        } else {
            if (id.equals(implicitRoot) && tree.size() > 0) {
                rc = false;
            }
        }
        return rc;
    }

    public boolean isDescendant(Object child, Object parent) {
        return isDescendant(child, parent, true);
    }

    public boolean isDescendant(Object child, Object parent, boolean includeSelf) {
        if (!optimized) {
            optimize();
        }
        boolean rc = false;
        if (child != null && parent != null) {
            if (child.equals(parent)) {
                rc = includeSelf;
            } else {
                TreeNode c = getTreeNode(child);
                TreeNode p = getTreeNode(parent);
                if (c != null && p != null) {
                    // Interval test: for a with children b and c, preorder gives a=1, b=2, c=3 and
                    // postorder gives b=1, c=2, a=3, so c lies under a because 3 >= 1 and 2 <= 3.
                    rc = (c.preorder >= p.preorder && c.postorder <= p.postorder);
                }
            }
        }
        return rc;
    }

    /**
     * Finds the nearest shared ancestor: the common parent if both nodes share one, otherwise the
     * first ancestor of child1 that strictly contains child2. Gives null for unknown ids or when
     * either node has no parent.
     */
    public Object getImmediateDominator(Object child1, Object child2) {
        TreeNode c1 = getTreeNode(child1);
        TreeNode c2 = getTreeNode(child2);
        Object dominator = null;
        TreeNode n;

        if (c1 != null && c2 != null) {
            if (c1.parent != null && c2.parent != null) {
                if (c1.parent.equals(c2.parent)) {
                    dominator = c1.parent;
                } else {
                    for (Object p = c1.parent; p != null; p = n.parent) {
                        if (isDescendant(child2, p, false)) {
                            dominator = p;
                            break;
                        }
                        n = getTreeNode(p);
                        // The implicit root has no node, so the climb stops there without a
                        // result.
                        if (n == null) {
                            break;
                        }
                    }
                }
            }
        }
        return dominator;
    }

    public Object getParent(Object id) {
        Object parent = null;
        TreeNode n = getTreeNode(id);
        if (n != null) {
            parent = n.parent;
        }
        return parent;
    }

    public Iterator getAll() {
        // Covers every stored id but never the implicit root.
        return tree.keySet().iterator();
    }

    public int getChildCount(Object parent) {
        TreeNode p = getTreeNode(parent);
        if (p != null) {
            if (p.children != null) {
                return p.children.size();
            } else {
                return 0;
            }
        } else {
            // Counts only nodes whose parent is the implicit root; an explicit root has a null
            // parent and is not counted here.
            if (parent.equals(implicitRoot)) {
                int i = 0;
                TreeNode n;
                Iterator nodes = tree.values().iterator();
                while (nodes.hasNext()) {
                    n = (TreeNode) nodes.next();
                    if (n.parent != null && n.parent.equals(implicitRoot)) {
                        i++;
                    }
                }
                return i;
            } else {
                return 0;
            }
        }
    }

    public Object getChild(Object parent, int index) {
        TreeNode p = getTreeNode(parent);
        if (p != null) {
            if (p.children == null) {
                return null;
            }
            TreeNode n = null;
            try {
                n = (TreeNode) p.children.get(index);
            } catch (IndexOutOfBoundsException e) {
                ;
            }
            if (n != null) {
                return n.id;
            } else {
                return null;
            }
        } else {
            if (parent.equals(implicitRoot)) {
                // Steps through the top-level list, which holds only the explicit root when one is
                // set.
                Iterator childI = getChildren();
                for (int i = 0; i < index; i++) {
                    if (childI.hasNext()) {
                        childI.next();
                    }
                }
                if (childI.hasNext()) {
                    return childI.next();
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    public Iterator getChildren() {
        // Nodes under the implicit root come out in HashMap iteration order, which is unspecified
        // and not insertion order.
        List l = new ArrayList();
        TreeNode n;
        if (root != null) {
            l.add(root);
        } else {
            Iterator nodes = tree.values().iterator();
            while (nodes.hasNext()) {
                n = (TreeNode) nodes.next();
                if (n.parent != null && n.parent.equals(implicitRoot)) {
                    l.add(n.id);
                }
            }
        }
        return l.iterator();
    }

    public Iterator getChildren(Object parent) {
        TreeNode p = getTreeNode(parent);
        List l = new ArrayList();
        if (p != null) {
            // Child ids in insertion order; an unknown id that is not the implicit root gives an
            // empty iterator.
            l = p.getChildIDs();
        } else {
            if (parent.equals(implicitRoot)) {
                return getChildren();
            }
        }
        return l.iterator();
    }

    public Iterator getChildrenAtLevel(Object parent, int level) {
        if (!optimized) {
            optimize();
        }
        List list = new ArrayList();
        getChildrenAtLevel(parent, level, list);
        return list.iterator();
    }

    /**
     * Collects nodes under parent at exactly the given level, recursing only through shallower
     * nodes; relies on levels set by optimize.
     */
    protected void getChildrenAtLevel(Object parent, int level, List list) {
        Iterator i = getChildren(parent);
        Object id;
        TreeNode n;
        while (i.hasNext()) {
            id = i.next();
            n = getTreeNode(id);
            if (n.level == level) {
                list.add(n.id);
            } else if (n.level < level) {
                getChildrenAtLevel(n.id, level, list);
            }
        }
    }

    public Object getLeftSibling(Object id) {
        Object left = null;
        TreeNode n = getTreeNode(id);
        TreeNode p;
        if (n != null) {
            // Nodes under the implicit root, and the explicit root itself, have no parent node, so
            // they report no siblings.
            p = getTreeNode(n.parent);
            if (p != null) {
                left = p.getLeftSibling(n);
            }
        }
        return left;
    }

    public Object getRightSibling(Object id) {
        Object right = null;
        TreeNode n = getTreeNode(id);
        TreeNode p;
        if (n != null) {
            p = getTreeNode(n.parent);
            if (p != null) {
                right = p.getRightSibling(n);
            }
        }
        return right;
    }

    public Object getLeftSiblingInLevel(Object parent, Object id) {
        // Siblings here are neighbours among all nodes at id's level under parent, so they may be
        // cousins, ordered depth first.
        return getLeftSibling(getChildrenAtLevel(parent, getLevel(id)), id);
    }

    public Object getRightSiblingInLevel(Object parent, Object id) {
        return getRightSibling(getChildrenAtLevel(parent, getLevel(id)), id);
    }

    protected Object getLeftSibling(Iterator i, Object id) {
        Object left = null;
        Object key;
        Object last = null;
        while (i.hasNext()) {
            key = i.next();
            // Returns the element just before id; null if id is first or absent.
            if (key.equals(id)) {
                if (last != null) {
                    left = last;
                }
                break;
            } else {
                last = key;
            }
        }
        return left;
    }

    protected Object getRightSibling(Iterator i, Object id) {
        Object right = null;
        Object key;
        while (i.hasNext()) {
            key = i.next();
            if (key.equals(id)) {
                // Null when id is last or absent.
                if (i.hasNext()) {
                    right = i.next();
                }
                break;
            }
        }
        return right;
    }

    public int size() {
        return tree.size();
    }

    public Object getData(Object id) {
        Object data = null;
        TreeNode n = getTreeNode(id);
        if (n != null) {
            data = n.userData;
        }
        return data;
    }

    public Object setData(Object id, Object value) {
        Object previousData = null;
        TreeNode n = getTreeNode(id);
        if (n != null) {
            // Unknown ids leave the tree unchanged and return null.
            previousData = n.userData;
            n.userData = value;
        }
        return previousData;
    }

    protected TreeNode getTreeNode(Object id) {
        return (TreeNode) tree.get(id);
    }

    protected void markDirty() {
        // Forces the next numbering query to recompute rather than read stale values.
        optimized = false;
        idomOptimized = false;
    }

    protected void removeChild(TreeNode c, Object parent) {
        TreeNode p = getTreeNode(parent);
        if (p != null) {
            p.removeChild(c);
        }
    }

    protected void addChildNode(TreeNode c, Object parent) {
        c.parent = parent;
        // Under the implicit root only the parent field is set; there is no child list to update.
        if (!implicitRoot.equals(parent)) {
            TreeNode p = getTreeNode(parent);
            if (p == null) {
                // An unknown parent is first added under the implicit root, so every parent
                // reference resolves to a node.
                addChild(parent);
                p = getTreeNode(parent);
            }
            p.addChild(c);
        }
    }

    protected void checkParent(Object parent) {
        // The caller has just created or found this node, so p is non-null.
        TreeNode p = getTreeNode(parent);
        Iterator i = tree.values().iterator();
        TreeNode n;
        while (i.hasNext()) {
            n = (TreeNode) i.next();
            if (parent.equals(n.parent)) {
                p.addChild(n);
            }
        }
    }

    public void optimize() {
        if (!optimized) {
            // Both numberings count from 1 across all top-level subtrees, so the numbers are
            // unique tree-wide, as the interval test in isDescendant needs.
            preorder();
            postorder();
            optimized = true;
            level();
        }
    }

    protected void preorder() {
        Iterator i = getChildren();
        int value = 1;
        while (i.hasNext()) {
            value = preorder(i.next(), value);
        }
    }

    protected int preorder(Object id, int value) {
        if (id != null) {
            TreeNode n = getTreeNode(id);
            // Takes the number before visiting children, so an ancestor's preorder is below all of
            // its descendants'; the return value is the next free number.
            n.preorder = value++;
            Iterator i = getChildren(id);
            while (i.hasNext()) {
                value = preorder(i.next(), value);
            }
        }
        return value;
    }

    protected void postorder() {
        Iterator i = getChildren();
        int value = 1;
        while (i.hasNext()) {
            value = postorder(i.next(), value);
        }
    }

    protected int postorder(Object id, int value) {
        if (id != null) {
            TreeNode n = getTreeNode(id);
            Iterator i = getChildren(id);
            while (i.hasNext()) {
                value = postorder(i.next(), value);
            }
            // Numbered after its children, so an ancestor's postorder exceeds all of its
            // descendants'.
            n.postorder = value++;
        }
        return value;
    }

    protected void level() {
        Iterator i = getChildren();
        while (i.hasNext()) {
            level(i.next(), 0);
        }
    }

    protected void level(Object id, int l) {
        if (id != null) {
            TreeNode n = getTreeNode(id);
            n.level = l;
            Iterator i = getChildren(id);
            while (i.hasNext()) {
                level(i.next(), l + 1);
            }
        }
    }

     public void dumpTree() {
        if (!optimized) {
			optimize();
        }
        // Prints each node with one extra space of indent per depth.
        System.out.println("Tree:");
        String indent = "";
        Iterator iterator = getChildren();
        while (iterator.hasNext()) {
            dumpNode(iterator.next(), indent);
        }
    }

    protected void dumpNode(Object id, String indent) {
        TreeNode n;
        if (id != null) {
            n = getTreeNode(id);
            if (n == null) {
                System.out.println(indent + "(null)");
            } else {
                System.out.println(indent + n);
                Iterator i = getChildren(id);
                while (i.hasNext()) {
                    // Ids without a node print as "(null)".
                    dumpNode(i.next(), indent + " ");
                }
            }
        }
    }

    private class TreeNode implements Serializable {
        public Object id = null;
        public Object parent = null;
        public LinkedList children = null;
        public int preorder = 0;
        public int postorder = 0;
        public Object userData = null;
        public int[] idom = null;
        public int level = 0;

        private TreeNode(Object id) {
            this.id = id;
        }

        protected TreeNode copy() {
            // Children are left null here and re-linked by the outer copy.
            TreeNode n = new TreeNode(id);
            n.parent = parent;
            n.children = null;
            n.preorder = preorder;
            n.postorder = postorder;
            n.userData = userData;
            n.idom = idom;
            n.level = level;
            return n;
        }

        public void addChild(TreeNode child) {
            if (children == null) {
                children = new LinkedList();
            }
            // TreeNode does not override equals, so this check is by identity and blocks adding
            // the same node twice.
            if (!children.contains(child)) {
                children.add(child);
            }
        }

        public void removeChild(TreeNode child) {
            if (children != null) {
				children.remove(child);
				if (children.size() == 0) {
					// An emptied list is reset to null, because isLeaf treats null children as the
					// leaf test.
					children = null;
				}
			}
        }

		public List getChildIDs() {
			List l = new ArrayList();
			if (children != null) {
				TreeNode n;
				for (int i = 0; i < children.size(); i++) {
					 n = (TreeNode)children.get(i);
					 l.add(n.id);
				}
			}
			return l;
		}

        public Object getLeftSibling(Object child) {
            Object left = null;
            if (children != null) {
                // An absent child gives indexOf -1, so index is -2 and the result is null.
                int index = children.indexOf(child) - 1;
                if (index >= 0) {
                    left = ((TreeNode) children.get(index)).id;
                }
            }
            return left;
        }

        public Object getRightSibling(Object child) {
            Object right = null;
            if (children != null) {
                int index = children.indexOf(child);
                if (index >= 0) {
                    index++;
                    if (index < children.size()) {
                        right = ((TreeNode) children.get(index)).id;
                    }
                }
            }
            return right;
        }

        public String toString() {
            // Used by dumpTree; shows the cached numbers, which are current only after optimize.
            return "[" + id + " parent=" + parent + " children=" + getChildIDs() + " pre=" + preorder + " post=" + postorder + " level=" + level + "]";
        }
    }
}
