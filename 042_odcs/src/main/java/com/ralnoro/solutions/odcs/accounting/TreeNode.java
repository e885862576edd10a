/*
 * A tree node whose parent is fixed at construction; the constructor appends each new node to its
 * parent's children, so creating nodes top-down builds the child lists. A node without a parent
 * serves as the root, as the no-argument constructor makes.
 */
package com.ralnoro.solutions.odcs.accounting;

import java.util.ArrayList;

public final class TreeNode {

    private final ArrayList children = new ArrayList();
    private final ArrayList sameRateChildren = new ArrayList();
    private final TreeNode parent;
    private NodeInfo info;

    public TreeNode() {
        this(null, null);
    }

    public TreeNode(TreeNode parent, NodeInfo info) {
        this.parent = parent;
        this.info = info;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    /**
     * Returns the live list rather than a copy, so changes through it alter the tree.
     */
    public ArrayList children() {
        return children;
    }

    public ArrayList sameRateChildren() {
        return sameRateChildren;
    }

    public TreeNode parent() {
        return parent;
    }

    public NodeInfo info() {
        return info;
    }

    public void setInfo(NodeInfo info) {
        this.info = info;
    }

    public String toString() {
        return info.toString();
    }
}
