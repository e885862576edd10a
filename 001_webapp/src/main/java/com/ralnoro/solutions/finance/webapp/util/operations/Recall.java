/*
 * Allowed under the base rule: the form is not checked out and lists RECALL.
 */
package com.ralnoro.solutions.finance.webapp.util.operations;

public class Recall extends AbstractFormOperation {
	public Recall() {
		super("RECALL");
	}
}
