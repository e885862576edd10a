// Stand-in for the platform's com.ralnoro.workflow.framework.client.WorkflowServiceException (workflow.framework.client): only the members this program calls.
package com.ralnoro.workflow.framework.client;

public class WorkflowServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public WorkflowServiceException() {
	}

	public WorkflowServiceException(String message) {
		super(message);
	}

	public WorkflowServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public WorkflowServiceException(Throwable cause) {
		super(cause);
	}
}
