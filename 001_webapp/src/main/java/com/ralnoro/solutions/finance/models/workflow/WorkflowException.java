/*
 * Base of the workflow exceptions: a FinanceServerException that carries a message and no cause.
 */
package com.ralnoro.solutions.finance.models.workflow;

import com.ralnoro.solutions.finance.models.FinanceServerException;

/** A workflow action on a form failed. */
public class WorkflowException extends FinanceServerException {

	private static final long serialVersionUID = 1L;

	public WorkflowException(String message) {
		super(message);
	}
}
