/*
 * A WorkflowException, and so a FinanceServerException, for a refused action; it carries a message
 * only.
 */
package com.ralnoro.solutions.finance.models.workflow;

/** The workflow action cannot be taken on the form in its state, or not by this user. */
public class InvalidActionForStateException extends WorkflowException {

	private static final long serialVersionUID = 1L;

	public InvalidActionForStateException(String message) {
		super(message);
	}
}
