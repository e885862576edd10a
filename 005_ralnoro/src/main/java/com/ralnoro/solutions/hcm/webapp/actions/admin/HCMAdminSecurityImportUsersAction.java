/*
 * Triggers a user import by submitting a short SAS program that calls the %prebuild macro and then
 * the %useremp macro. The call blocks until the submitted code finishes, and nothing is forwarded
 * afterwards. getAction lists two permission keys: the admin home-page link and import users.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HCMAdminSecurityImportUsersAction extends HCMBaseAction {

	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		StringBuilder sasCode = new StringBuilder();
		// The program starts with a line separator and puts each macro call on its own line, with
		// %prebuild ahead of %useremp so they run in that order.
		sasCode.append(HcmCoreUtil.getLineSeparator()).append("%prebuild;").append(HcmCoreUtil.getLineSeparator());
		sasCode.append("%useremp;").append(HcmCoreUtil.getLineSeparator());
		// Submit the code and wait for it to finish
		HcmWebUtil.submitSASCodeAsyncWithWait(sasCode.toString(), request);
		// A null forward means this action does not select a page to show once the SAS job has
		// finished.
		return null;
	}
	
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Both keys are passed together in one request type. How they combine is decided by the
		// security check that consumes the DTO.
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
		actionList.add(HCMObjectSecurityKey.AdminSecurityConstants.IMPORT_USERS.toString());
		return new RequestTypeDTO(actionList);
	}

}
