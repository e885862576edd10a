/*
 * Prints each descendant of a node, but not the node itself, in level order or in depth-first
 * order.
 */
package com.ralnoro.solutions.odcs.accounting;

import java.util.LinkedList;

public class BreadthFirstSearch {

public static void breadthFirst(TreeNode root) {
  LinkedList queue = new LinkedList();
  queue.addAll(root.children());
  while (!queue.isEmpty()) {
    TreeNode node = (TreeNode) queue.removeFirst();
    System.out.println(node);
    queue.addAll(node.children());
  }
}

public static void depthFirst(TreeNode root) {
  LinkedList queue = new LinkedList();
  queue.addAll(root.children());
  while (!queue.isEmpty()) {
    // Taking from the tail turns the list into a stack, so the last child added prints first.
    TreeNode node = (TreeNode) queue.removeLast();
    System.out.println(node);
    queue.addAll(node.children());
  }
}
}
