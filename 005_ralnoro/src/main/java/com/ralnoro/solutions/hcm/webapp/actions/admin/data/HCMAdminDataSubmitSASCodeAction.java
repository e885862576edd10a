/*
 * Submits the SAS code from the "sascode" request parameter and waits for it to finish. When the
 * "etljob" parameter is "1", it also creates an ETL job named "HCMETLJob" from the same code.
 * Every path then adds the same info message, echoes the code back to the request, clears the back
 * link and returns the dialog forward. getAction requires both the admin home link key and the
 * add-table key.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HCMAdminDataSubmitSASCodeAction extends HCMBaseAction {

	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response) throws HCMCoreException {
		
		String sasCode =request.getParameter("sascode");
		// The returned log reader is not read, so the info message added below does not depend on
		// how the run ended.
		HcmWebUtil.submitSASCodeAsyncWithWait(sasCode, request);
		
		//Retrieve the etljob parameter from the request.
		String etlJobPresent = request.getParameter("etljob");
		
		//Create a ETL Job from the SAS Code if etlJobPresent is "1"
		if(etlJobPresent!=null && "1".equals(etlJobPresent)){
			
			
		// This runs only after the code has been submitted and waited on, and it uses the same
		// code text.
		HCMWebDataUtil.createELTJob(request,sasCode,"HCMETLJob");	
			
			
		} 
		
		VisualsHelper.getMessages(request).addInfo(RB.getString("Admin.Data.addtable.info.executesascode.message.txt", HcmWebUtil.getHCMLocale(request)));
		
		// Returning the code to the page lets the dialog show what was submitted.
		request.setAttribute("sascode", sasCode);

		NavigationUtility.clearBackToLink(request);

		return StrutsHelper.forwardDialog(mapping, request);
    }
	
	/**
	 * Authorization lists two keys, the admin home link and the add-table permission.
	 */
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
		actionList.add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_ADD_TABLE.toString());
		return new RequestTypeDTO(actionList);
	}

}
