/*
 * Submits the SAS code "%hcmlib;%fmtupdt();", waits for it to finish, and turns the log status
 * into a localized info or error message for the page. Any exception during submission produces
 * the same error message instead of escaping. The action always forwards to "success", and
 * getAction secures it with the admin home-page link key.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.sasexecution.SASCodeSubmissionOperation;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogReader;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HCMRebuildFormatsCatalogAction extends HCMBaseAction {
	
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException {
	
		Messages messages = VisualsHelper.getMessages(request);
		try {
	        StringBuilder code = new StringBuilder();
	        code.append("%hcmlib;%fmtupdt();");
	        SASLogReader logReader = HcmWebUtil.submitSASCodeAsyncWithWait(
	                code.toString(), request);
	        
	        // Check logs for SAS Errors
	        int returnCode = logReader.getSASLogDTO().getStatus();
	        // Only SASERRORS and NOSASERRORS produce a message. Any other status leaves the page
	        // with no message.
	        if (returnCode == SASCodeSubmissionOperation.SASERRORS) {
	            messages.addError(RB.getString(
	                   "Admin.data.format.rebuild.catalog.error.txt", 
	                   HcmWebUtil.getHCMLocale(request)));
	        } else if (returnCode == SASCodeSubmissionOperation.NOSASERRORS) {
	    		messages.addInfo(RB.getString(
	    		        "Admin.data.format.rebuild.catalog.success.txt", 
	                    HcmWebUtil.getHCMLocale(request)));
	        }
	    } catch (Exception e) {
            // A failed submission or log read adds the error message and prints the stack trace.
            // Execution then continues to the forward, with no exception thrown from this method.
            messages.addError(RB.getString("Admin.data.format.rebuild.catalog.error.txt", HcmWebUtil.getHCMLocale(request)));;
            HCMCoreException hcmCoreEx = new HCMCoreException(
            	    "Exception @HCMRebuildFormatsCatalogAction.execute()");        
            e.printStackTrace();
            hcmCoreEx.initCause(e);
        }
		
		// The forward is the same whether the rebuild succeeded or failed. The outcome reaches the
		// user only through the messages added above.
		return mapping.findForward("success");
	
	}
	
    /**
	 * Determines the action to be secured.
	 */
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, 
            HttpServletRequest request, HttpServletResponse response) {
        // Checks access against the same admin home-page link key used by the other admin data
        // actions.
        return new RequestTypeDTO(
            HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
        
    } 
	
}
