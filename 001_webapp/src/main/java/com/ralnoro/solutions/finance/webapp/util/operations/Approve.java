/*
 * Allowed under the base rule: the form is not checked out and lists APPROVE.
 */
package com.ralnoro.solutions.finance.webapp.util.operations;

public class Approve extends AbstractFormOperation {
	public Approve() {
		super("APPROVE");
	}
}
