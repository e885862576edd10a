package com.ralnoro.solutions.odcs.accounting;

import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;

public final class RateTrees {
/**
 * Both maps are keyed by rate type. Each stack starts with its tree's root on the bottom.
 */
private final TreeMap treeMap = new TreeMap();
private final TreeMap stackMap = new TreeMap();

public RateTrees() {
}

/**
 * Start a new tree for a particular rate type. The stack will contain just this root.
 * @param rateType The code associated with the type
 * @return The root node.
 */

TreeNode addRoot(int rateType) {
  Integer rateTypeKey = key(rateType);
  Object root = treeMap.get(rateTypeKey);
  if (root == null) {
    root = new TreeNode();
    treeMap.put(rateTypeKey, root);
    Stack rootStack = new Stack();
    stackMap.put(rateTypeKey, rootStack);
    rootStack.push(root);
  }
  return ((TreeNode) root);
}

/**
 * Add node to the rate tree at the head of the currently being built stack of elements.
 * @param rateTypeKey the code associated with the type
 * @param node the tree node to be added
 * @return added node
 */
TreeNode push(int rateTypeKey, TreeNode node) {
  // addRoot must have been called for this rate type first, or the stack is null. The node becomes
  // a child of the current top.
  Stack nodeStack = stack(rateTypeKey);
  TreeNode parent = (TreeNode) nodeStack.peek();
  parent.sameRateChildren().add(node);
  return (TreeNode) nodeStack.push(node);
}

TreeNode pop(int rateTypeKey) {
  return (TreeNode) stack(rateTypeKey).pop();
}

TreeNode peek(int rateTypeKey) {
  return (TreeNode) stack(rateTypeKey).peek();
}

Stack stack(int rateTypeKey) {
  return (Stack) stackMap.get(key(rateTypeKey));
}

Integer key(int rateTypeKey) {
  return new Integer(rateTypeKey);
}

void print() {
  System.out.println("individual trees by rate type");
  Iterator iter = treeMap.entrySet().iterator();
  while (iter.hasNext()) {
    Map.Entry entry = (Map.Entry) iter.next();
    Object key = entry.getKey();
    Object value = entry.getValue();
    Integer rateTypeKey = (Integer) key;
    TreeNode root = (TreeNode) value;
    System.out.println("Rate = " + rateTypeKey);
    print(root, 1);
  }
}

private void print(TreeNode node, int level) {
  // The root has no parent, so it is not printed; only its descendants are listed.
  if (node.parent() != null) {
    NodeInfo info = node.info();
    for (int i = 0; i < level; i++) {
      System.out.print("   ");
    }
    System.out.println("to=" + info.treeOrdinal + " l=" + info.level + " so=" + info.siblingOrdinal + " rk=" + info.rateKey);
  }
  Iterator iter = node.sameRateChildren().iterator();
  while (iter.hasNext()) {
    TreeNode child = (TreeNode) iter.next();
    print(child, level + 1);
  }
}

}
