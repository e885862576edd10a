/*
 * Takes a workflow action on a form for the thread's signed-on user. It builds a SecurityDTO from
 * the thread's SecurityContext, locks the form, invokes the action through a
 * WorkflowManagerDelegate, and unlocks in a finally block. A form that is already locked yields
 * error messages instead of an exception. A workflow failure wrapped in FinanceClientException is
 * unwrapped and rethrown as the WorkflowException itself.
 */
package com.ralnoro.solutions.finance.commons.ui.services;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.finance.commons.ui.util.FormIdentifyingInformationUtil;
import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.models.workflow.WorkflowException;
import com.ralnoro.solutions.finance.models.workflow.client.WorkflowManagerDelegate;
import com.ralnoro.solutions.finance.models.workflow.dto.ActionDTO;
import com.ralnoro.solutions.finance.webapp.i18n.RB;
import com.ralnoro.solutions.finance.webapp.util.WebHelper;
import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

/** Takes a workflow action on a form for the user of the thread's security context, with the form locked meanwhile. */
public class WorkflowServiceImpl implements WorkflowService {

	public Messages invokeAction(IFormIDO form, ActionDTO action) throws FinanceClientException, WorkflowException {
		// The security context must already be bound to the thread; it is not passed in.
		SecurityContext security = SecurityContextHolder.getSecurityContext();
		SecurityDTO securityDTO = new SecurityDTO();
		securityDTO.setUserName(security.getName());
		securityDTO.setEntityKey(security.getKey());
		FormID formId = new FormID(form.getId());
		// A non-null result means the lock was not taken, and the first entry's owner is named in
		// the message. This path returns before the try, so no unlock runs for a lock this call
		// does not hold.
		LockStatus[] locks = WebHelper.lockForm(formId, securityDTO);
		if (locks != null) {
			Messages messages = new Messages();
			messages.addError(RB.formatString("form.update.failed.locked.user.txt", LocaleHolder.getLocale(),
					FormIdentifyingInformationUtil.getFormDescriptionAndName(form), locks[0].getOwnerName()));
			return messages;
		}
		try {
			new WorkflowManagerDelegate().invokeAction(formId, action, securityDTO);
			return null;
		} catch (FinanceClientException e) {
			// Callers then see a refused workflow step as WorkflowException and any other client
			// failure as FinanceClientException.
			if (e.getCause() instanceof WorkflowException) {
				throw (WorkflowException) e.getCause();
			}
			throw e;
		} finally {
			// Runs after success and after every exception from invokeAction, so the lock taken
			// above is always released.
			WebHelper.unLockForm(formId, securityDTO);
		}
	}
}
