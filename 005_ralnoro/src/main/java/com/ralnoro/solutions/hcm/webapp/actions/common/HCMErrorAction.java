/*
 * Shows the error page as a dialog through StrutsHelper.forwardDialog and adds nothing to the
 * request itself, so it relies on error text already placed there, such as HcmErrorKey set by
 * HCMBaseAction.execute. getAction returns only the unsecured marker, which HCMBaseAction.execute
 * skips when checking permissions, so any user can reach this page.
 */
package com.ralnoro.solutions.hcm.webapp.actions.common;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class gets invoked when any exception or error occurs.
 */
public class HCMErrorAction extends HCMBaseAction {

	public HCMErrorAction() {
	}

	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		ActionForward forward = null;

		forward = StrutsHelper.forwardDialog(mapping, request);
		return forward;

	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		List<String> actionList = new ArrayList<String>();
		actionList.add(ALLOW_UNSECURED_OLS_ACTION_ID);
		return new RequestTypeDTO(actionList);
	}

}
