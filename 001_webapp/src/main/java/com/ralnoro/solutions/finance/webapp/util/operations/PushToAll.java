/*
 * Allowed under the base rule: the form is not checked out and lists PUSHTOALL.
 */
package com.ralnoro.solutions.finance.webapp.util.operations;

public class PushToAll extends AbstractFormOperation {
	public PushToAll() {
		super("PUSHTOALL");
	}
}
