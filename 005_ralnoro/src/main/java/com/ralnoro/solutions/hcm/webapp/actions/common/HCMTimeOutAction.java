/*
 * Handles a timed-out session by forwarding to the mapping's "success" target. It reads the
 * session context attribute inside a try block whose failures are only logged, so the forward is
 * returned in every case. getAction returns only the unsecured marker, which HCMBaseAction.execute
 * skips when checking permissions, so a user whose session has lapsed still reaches this page.
 */
package com.ralnoro.solutions.hcm.webapp.actions.common;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This action is invoked when the session times out
 */

public class HCMTimeOutAction extends HCMBaseAction {

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(HCMTimeOutAction.class.getName());

	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		try {
			HttpSession session = request.getSession();
			SessionContextInterface sessionContext = null;
			if (session != null) {
				sessionContext = (SessionContextInterface) session
						.getAttribute("saspfs_sessionid");
			}
		} catch (Exception ex) {
			// The exception is passed as both message and throwable, and nothing is rethrown.
			logger.error(ex, ex);
		}
		return mapping.findForward("success");
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		List<String> actionList = new ArrayList<String>();
		actionList.add(ALLOW_UNSECURED_OLS_ACTION_ID);
		return new RequestTypeDTO(actionList);

	}

}
