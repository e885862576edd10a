/*
 * Deletes the employee profile named by a request parameter and reports the outcome to the admin.
 * It finds the matching document among the HCM documents of type "EmployeeProfile" and deletes it.
 * On success it sends a delete event alert, using the repository id and name read before the
 * deletion. Whatever the outcome, it drops the cached customize tree, resets the admin customize
 * menus and forwards to the generic success page, where an info or error message tells the user
 * what happened.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HCMAdminCustomizeEmployeeProfileDeleteAction extends HCMBaseAction
{

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminCustomizeEmployeeProfileDeleteAction.class.getName());

	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws HCMCoreException
	{

		HttpSession session = request.getSession();
		String currentEmployeeProfile = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeCurrentEmployeeProfile.toString());
		
		SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
	    // A null list is accepted and simply leaves no document found, which leads to the error
	    // path below.
	    List<MetadataInterface> documentList =  HcmCoreUtil.getHCMDocuments(securityDTO, "EmployeeProfile");
	   
	    MetadataInterface document = null;
	    
	    if (documentList != null)
        {
            // Names are compared exactly and case-sensitively, and the first match wins. A lookup
            // error on one document is logged, and the loop moves on to the next document.
            for (MetadataInterface _document : documentList)
            {
                try
                {
                    if (_document.getName().equals(currentEmployeeProfile))
                    {
                    	document = _document;
                        break;
                    }
                } catch (RemoteException | com.ralnoro.services.ServiceException e)
                {
                    logger.error("Remote Exception while deleting Employee Profile "+currentEmployeeProfile);
                }
            }
        }
	    
	    boolean successfullyDeleted = false;
	    String reposId = null;
	    String itemName = null;   
	    
	    if (document != null){
	    	
	    	// The id and name are read before deleting because the alert needs them afterwards. If
	    	// reading them fails, they stay null and the deletion still goes ahead.
	    	try{
	    		reposId = document.getReposId();
	    		itemName = document.getName();
	    	}catch(Exception e){
	    		logger.error("Exception getting document repos id and name");
	    	}
	    	successfullyDeleted = HCMWebCustomizeUtil.deleteEmployeeProfile(document);
	    }
		
	    // A missing document and a failed deletion both end in the same general error message.
	    if(successfullyDeleted){
	    	boolean alertSent = HcmWebUtil.sendDeleteEventAlert(request, reposId, itemName);
	    	// The alert result is only logged; a failed alert does not change the message the user
	    	// sees.
	    	if (alertSent){
	    		logger.info("Successfully sent delete alert for "+currentEmployeeProfile);
	    	}else{
	    		logger.info("Could not send delete alert for "+currentEmployeeProfile);
	    	}
			// report back to user
			VisualsHelper.getMessages(request).addInfo(RB.getString("Admin.Customize.empprofiledelete.info.profilegeneral.message.txt", HcmWebUtil.getHCMLocale(request)));
			logger.info("Successfully deleted Employee Profile "+currentEmployeeProfile);
	    }else{
	    	VisualsHelper.getMessages(request).addError(RB.getString("Admin.Customize.empprofiledelete.error.profilegeneral.message.txt", HcmWebUtil.getHCMLocale(request)));
	    	logger.info("Not able to delete Employee Profile "+currentEmployeeProfile);
	    }
		
		// drop the cached customize tree and reset the admin customize menus
		session.removeAttribute("hcmCustomizeTree");
		HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.CustomizeSecondaryMenu.toString(), request);
		HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.CustomizeTab.toString(), request);			
		
		// Success and failure use the same forward, and only the queued message differs.
		return StrutsHelper.forward(mapping, HCMWebConstants.StrutsForwardConstants.AdminGenericSuccessForward.toString());		
	}

	/**
	 * Lists the security keys for the delete request: the admin home-page link and the
	 * delete-employee-profile key.
	 */
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    {
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
        actionList.add(HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_DELETE_EEP.toString());
        return new RequestTypeDTO(actionList);
    }
}
