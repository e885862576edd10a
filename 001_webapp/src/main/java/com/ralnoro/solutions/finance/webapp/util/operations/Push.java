/*
 * Allowed under the base rule: the form is not checked out and lists PUSH.
 */
package com.ralnoro.solutions.finance.webapp.util.operations;

public class Push extends AbstractFormOperation {
	public Push() {
		super("PUSH");
	}
}
