package com.ralnoro.solutions.odcs.accounting;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class guarantees the children of a tree node to
 * be inserted into the list prior to the parent.  The order inside
 * the siblings needn't carry information, but the family is always
 * grouped together.  The children are always postIndex-ordered prior
 * to the parent.
 */
public final class FlatTimeTree {
    
    private final ArrayList<TreeNode> chronological = new ArrayList<>();
    
    // the root itself is not added, only its descendants
    public FlatTimeTree(TreeNode root) {
        Iterator iter = root.children().iterator();
        while (iter.hasNext()) {
            TreeNode kid = (TreeNode) iter.next();
            depthFirst(kid);
        }
    }        
        
    public FlatTimeTree(TreeNode[] roots) {
        for (int i = 0; i < roots.length; i++) {
            depthFirst(roots[i]);
        }
    }
    
    // adds the children before the node and records the node's post-order index
    void depthFirst(TreeNode t) {
        Iterator iter = t.children().iterator();
        while (iter.hasNext()) {
            TreeNode kid = (TreeNode) iter.next();
            depthFirst(kid);
        }
        chronological.add(t);
        // postIndex is the node's position in the list, so a node always has a larger index than
        // any of its descendants.
        t.info().postIndex = chronological.size() - 1;
    }
    
    public ArrayList<TreeNode> getChronologicalOrderedList() {
        return chronological;
    }
    
    public static ArrayList<TreeNode> order(TreeNode root) {
        FlatTimeTree ftt = new FlatTimeTree(root);
        return ftt.getChronologicalOrderedList();
    }    

}
