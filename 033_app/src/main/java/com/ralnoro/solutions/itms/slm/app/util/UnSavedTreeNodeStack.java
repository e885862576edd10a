package com.ralnoro.solutions.itms.slm.app.util;

import java.util.Enumeration;
import java.util.Stack;

import javax.swing.JTree;

/**
 * Utility class to keep track of unsaved trees.
 *
 */

public class UnSavedTreeNodeStack {

	/**
	 * One stack shared by the whole application; pop on an empty stack throws EmptyStackException.
	 */
	private static Stack stack = new Stack();

	/**
	 * @return the most recently pushed tree.
	 */
	public static javax.swing.JTree pop() {
		return (javax.swing.JTree) stack.pop();
	}

	/**
	 * @param object JTree 
	 */
	public static void push(javax.swing.JTree object) {
		stack.push(object);
	}

	/**
	 * @return a Enumeration.
	 */
	public static Enumeration elements() {
		return stack.elements();
	}
}
