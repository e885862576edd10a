/*
 * Opens the administration page on the tab the user last chose, which is read from the session
 * attribute "selectedAdminTab". Known values ("data", "customize", "security", "config") map to
 * forward names, while a missing or unrecognized value falls back to the data tab. getAction ties
 * the request to the home-page admin link permission.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class takes care of main page
 * for HCM Administration
 */
public class HCMAdminCommonAction extends HCMBaseAction {
	
	@Override
	public ActionForward executeSpecific(final ActionMapping mapping,
			final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
			throws Exception {
		
		//forward to the admin tab selected last, the data tab by default
		final HttpSession session = request.getSession();
		// The cast assumes whatever stored this attribute used a String; any other type would
		// throw ClassCastException here.
		final String previouslySelectedAdminTab = (String) session.getAttribute("selectedAdminTab");
		
		// This default also covers any value not matched below, for example an unknown tab name.
		String tabValue = "datatab";
		
		if(previouslySelectedAdminTab == null) {
			tabValue = "datatab";
		}else if ("data".equals(previouslySelectedAdminTab)) {
			tabValue = "datatab";
		} else if ("customize".equals(previouslySelectedAdminTab)) {
			tabValue = "customizetab";
		} else if ("security".equals(previouslySelectedAdminTab)) {
			tabValue = "securitytab";
		} else if ("config".equals(previouslySelectedAdminTab)) {
		  	 tabValue = "configurationtab";
		}		
		
		// Each tab value must be defined as a forward in the action mapping for this call to
		// resolve.
		return StrutsHelper.forward(mapping, tabValue);
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return new RequestTypeDTO(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
	}
}
