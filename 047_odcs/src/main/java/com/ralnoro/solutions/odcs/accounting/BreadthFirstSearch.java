/*
 * Prints the nodes below a given node, one per line, without printing that node itself. Both
 * methods run the same loop over one work list and differ only in which end of it they take the
 * next node from.
 */
package com.ralnoro.solutions.odcs.accounting;

import java.util.LinkedList;

public class BreadthFirstSearch {
    public static void breadthFirst(TreeNode n) {
        LinkedList list = new LinkedList();
        list.addAll(n.children());
        while (!list.isEmpty()) {
            TreeNode n2 = (TreeNode) list.removeFirst();
            System.out.println(n2);
            list.addAll(n2.children());
        }
    }

    public static void depthFirst(TreeNode n) {
        LinkedList list = new LinkedList();
        list.addAll(n.children());
        while (!list.isEmpty()) {
            TreeNode n2 = (TreeNode) list.removeLast();
            System.out.println(n2);
            list.addAll(n2.children());
        }
    }
}
