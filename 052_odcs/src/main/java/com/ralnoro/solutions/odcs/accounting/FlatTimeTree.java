/*
 * Flattens trees into a list in post-order, so each node comes after all of its children, and sets
 * each node's NodeInfo.postIndex to its position in that list. Given a single root, the root
 * itself is left out and only its subtrees are listed; given an array, every array element is
 * listed after its own subtree.
 */
package com.ralnoro.solutions.odcs.accounting;

import java.util.ArrayList;
import java.util.Iterator;

public final class FlatTimeTree {
  private final ArrayList chronological;

  public FlatTimeTree(TreeNode root) {
    chronological = new ArrayList();
    Iterator iter = root.children().iterator(); 
    while (iter.hasNext()) {
      TreeNode child = (TreeNode) iter.next();
      depthFirst(child);
    }
  }

  public FlatTimeTree(TreeNode root[]) {
    chronological = new ArrayList();
    for (int i = 0; i < root.length; i++) {
      depthFirst(root[i]);
    }
  }

  void depthFirst(TreeNode root) {
    Iterator iter = root.children().iterator();
    while (iter.hasNext()) {
      TreeNode child = (TreeNode) iter.next();
      depthFirst(child);
    }
    chronological.add(root);
    NodeInfo info = root.info();
    info.postIndex = chronological.size() - 1;
  }

  public ArrayList getChronologicalOrderedList() {
    return chronological;
  }

  public static ArrayList order(TreeNode root) {
    FlatTimeTree gft = new FlatTimeTree(root);
    return gft.getChronologicalOrderedList();
  }

}
