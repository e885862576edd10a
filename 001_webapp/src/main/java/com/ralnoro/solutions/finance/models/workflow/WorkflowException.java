package com.ralnoro.solutions.finance.models.workflow;

import com.ralnoro.solutions.finance.models.FinanceException;

/** A workflow action on a form failed. */
public class WorkflowException extends FinanceException {

	private static final long serialVersionUID = 1L;

	public WorkflowException(String message) {
		super(message);
	}
}
