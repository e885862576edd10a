package com.ralnoro.solutions.finance.commons.ui.services;

import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.models.workflow.WorkflowException;
import com.ralnoro.solutions.finance.models.workflow.dto.ActionDTO;

/** Workflow actions of the signed-on user on forms. */
public interface WorkflowService {

	/**
	 * Takes the action on the form. Returns null when it is taken, else the messages that tell why not (the form is
	 * being updated by another user).
	 */
	Messages invokeAction(IFormIDO form, ActionDTO action) throws FinanceClientException, WorkflowException;
}
