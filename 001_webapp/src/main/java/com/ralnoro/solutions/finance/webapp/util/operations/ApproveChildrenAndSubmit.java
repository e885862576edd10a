/*
 * Allowed under the base rule: the form is not checked out and lists SUBMITAPPROVE.
 */
package com.ralnoro.solutions.finance.webapp.util.operations;

public class ApproveChildrenAndSubmit extends AbstractFormOperation {
	public ApproveChildrenAndSubmit() {
		super("SUBMITAPPROVE");
	}
}
