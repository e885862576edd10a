/*
 * Allowed under the base rule: the form is not checked out and lists SUBMIT.
 */
package com.ralnoro.solutions.finance.webapp.util.operations;

public class Submit extends AbstractFormOperation {
	public Submit() {
		super("SUBMIT");
	}
}
