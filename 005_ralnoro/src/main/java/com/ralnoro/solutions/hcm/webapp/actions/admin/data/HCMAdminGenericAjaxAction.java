/*
 * Lets the page store a string in the session under a name it picks, as an ajax call that forwards
 * nowhere. It writes only when the attribute is missing or already a String, so session objects of
 * other types are never replaced. getAction requires only the admin link.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HCMAdminGenericAjaxAction extends HCMBaseAction {

	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String attributeName = request
				.getParameter("attributename");
		String attributeValue = request
				.getParameter("attributevalue");
		HttpSession session = request.getSession();
		Object currentValue = session.getAttribute(attributeName);
		// For example, a name that already holds a table model is left unchanged, while a name
		// holding "a" is replaced by the new value.
		if (currentValue == null || currentValue instanceof String) {
			session.removeAttribute(attributeName);
			session.setAttribute(attributeName, attributeValue);
		}
		// Returning null means Struts forwards to no view, so this method renders no response
		// body.
		return null;
	}

	/**
	 * Only the admin home link key is needed, whatever attribute is written.
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
		return new RequestTypeDTO(actionList);
	}

}
