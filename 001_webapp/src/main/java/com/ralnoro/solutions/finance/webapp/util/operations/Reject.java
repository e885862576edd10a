/*
 * Allowed under the base rule: the form is not checked out and lists REJECT.
 */
package com.ralnoro.solutions.finance.webapp.util.operations;

public class Reject extends AbstractFormOperation {
	public Reject() {
		super("REJECT");
	}
}
