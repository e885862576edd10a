/*
 * Handles the admin dialog for copying an existing employee profile under a new name, description
 * and folder. With no command it shows the dialog with empty fields. "Copy" validates the input,
 * saves a new profile document and copies the current profile into it, then drops the cached
 * customize tree and forwards back to the customize page. "CANCEL" returns to that page directly.
 * Any validation or save failure falls through to show the dialog again with the entered values
 * and error messages, and each display rebuilds the folder tree from the injected file-system
 * delegate and preselects a folder.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMTreeModelUtility;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebValidationUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.content.client.VirtualFileSystemInterface;
import com.ralnoro.svcs.content.client.adapters.TreeModelAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.tree.TreeModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This action class is used to copy employee profile
 */
public class HCMAdminCustomizeEmployeeProfileCopyAction extends HCMBaseAction
{
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminCustomizeEmployeeProfileCopyAction.class.getName());
	/**
	 * File-system delegate behind the folder tree shown in the dialog; it is read only when the
	 * tree is built, so it has to be set through the setter before the dialog is displayed.
	 */
	private VirtualFileSystemInterface		vfsi;
	
	public void setVirtualFileDelegate(VirtualFileSystemInterface v) 
	{		
		vfsi=v;		
	}

	/**
	 * Reads the session context from the "HCMSecurityDTO" session attribute before looking at the
	 * command. Returns the customize-page forward after a successful copy or a cancel, and the
	 * dialog forward in every other case.
	 */
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	throws Exception
	{
	    HttpSession session = request.getSession();
	    SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
		SessionContextInterface sci = securityDTO.getSci();
	    
		String currentEmployeeProfile = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeCurrentEmployeeProfile.toString());
		// Set for every command, including the redisplay after a failed copy, so the messages
		// added below are tied to the copy dialog.
		request.setAttribute("MESSAGE_LOC", HCMWebConstants.MessageLocationConstants.AdminCustomizeEEPCopy.toString());
		                   
		String command = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());  

		if("Copy".equals(command)){
			// Stays true only while no check has failed; it gates the duplicate lookup, the save
			// and the final forward.
			boolean errorFree = true;
	        String newEmployeeProfile = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPCopyNewProfileName.toString());
	        String newEmployeeProfileDescription = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPCopyProfileDesc.toString());
	        String folderPath = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPAddFolderPath.toString());
	        
	        // save the entered employee profile name and description
	       request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPCopyName.toString(), newEmployeeProfile);
		   request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPCopyDescription.toString(), newEmployeeProfileDescription);
	        
	        // do validations
	        if ( HCMWebValidationUtil.isBlank(newEmployeeProfile.trim())){
                errorFree = false;
                VisualsHelper.getMessages(request).addError(RB.getString("Admin.Customize.empprofileadd.error.blankprofilename.message.txt", HcmWebUtil.getHCMLocale(request)));
                logger.info("Cannot create blank copy of : "+currentEmployeeProfile);
            } else if (! HCMWebValidationUtil.isAlphanumericWithUnderScore(newEmployeeProfile.trim())){
                errorFree = false;
                VisualsHelper.getMessages(request).addError(RB.getString("Admin.Customize.empprofileadd.error.invalidcharacterprofilename.message.txt", HcmWebUtil.getHCMLocale(request)));
                logger.info("Profile Name contains invalid characters.");
            }
	        
	        // The 100-character limit is measured on the raw description before trimming, so
	        // surrounding spaces count: 98 characters plus 3 spaces fails. This check runs even
	        // when the name already failed, so both errors can appear together.
	        if ( newEmployeeProfileDescription.length() > 100){
                errorFree = false;
                VisualsHelper.getMessages(request).addError(RB.getString("Admin.Customize.empprofileadd.error.profiledesctoomanycharacters.message.txt", HcmWebUtil.getHCMLocale(request)));
                logger.info("Profile Description cannot contains more than 100 characters.");
            }
	        
	        if (errorFree){
    	        // The duplicate lookup runs only after the name and description checks pass, and
    	        // it uses the trimmed name, so " Sales_1 " is looked up as "Sales_1".
    	        if(HCMWebValidationUtil.isDuplicateEmployeeProfile(newEmployeeProfile.trim())){
    	            errorFree = false;
    	            VisualsHelper.getMessages(request).addError(RB.getString("Admin.Customize.empprofileadd.error.duplicateprofilename.message.txt", HcmWebUtil.getHCMLocale(request)));
    	            logger.info("EEP with same name as "+newEmployeeProfile+" already exists.");
    	        }
	        } // end of validations
	        
	        // create EEP in case of no validation errors
	        if(errorFree){
    	        // add document and make a virtual copy
                if(HCMWebCustomizeUtil.saveEmployeeProfileDocument(newEmployeeProfile.trim(), newEmployeeProfileDescription.trim(), folderPath, request, sci, securityDTO.getInfoService()))
                {
                    // The trimmed name and description are passed here, matching the saved document.
                    HCMWebCustomizeUtil.copyEmployeeProfile(currentEmployeeProfile,newEmployeeProfile.trim(), newEmployeeProfileDescription.trim());
                    logger.debug("Copy of "+currentEmployeeProfile+" with name "+newEmployeeProfile+" created successfully.");
    				// to remember the last selected node on admin customize page
    				session.setAttribute("defaultCustomizeSelectedNodeId","employeeprofile");
                } else {
                    // A false result from the save is reported as a permission problem, the copy
                    // step is skipped, and the dialog is shown again.
                    errorFree=false;
                    VisualsHelper.getMessages(request).addError(RB.getString("Admin.Customize.empprofileadd.error.notpermittedprofile.message.txt", HcmWebUtil.getHCMLocale(request)));
                    logger.info("Cannot create copy of "+currentEmployeeProfile+" due to permission.");
                }
	        } // end of EEP creation
	        
	        // Only a fully successful copy leaves here. On failure, execution continues to the
	        // dialog setup below, and the name and description stored as request attributes above
	        // refill the form.
	        if (errorFree){
	    		// remove the cached customize tree
	    		session.removeAttribute("hcmCustomizeTree");
	    	
				// don't return from here in case of error
				String forward = HCMWebConstants.StrutsForwardConstants.AdminCustomizeForward.toString();
	            return StrutsHelper.forward(mapping, forward);
	        }
		}else if("CANCEL".equals(command)){

    		// Cancel skips all validation and saving and only preselects the employee profile node
    		// on the customize page.
    		session.setAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeDefaultSelectedNodeId.toString(),"employeeprofile");
     	
			String forward = HCMWebConstants.StrutsForwardConstants.AdminCustomizeForward.toString();
            return StrutsHelper.forward(mapping, forward);		
		}
		
		// for first time user came to copy screen
		if (command==null){
			// A first visit starts with empty fields, while a failed copy skips this block and
			// keeps the values stored earlier.
			request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPCopyName.toString(), "");
			request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPCopyDescription.toString(), "");
		}
		
		TreeModelAdapter tma = new TreeModelAdapter();
		tma.setFileSystem(vfsi);
		UserContextInterface uci = sci.getUserContext();
		// eliminate the nodes that are not selectable in the folder tree
		TreeModel model = HCMTreeModelUtility.formatHCMFolderSelector(tma.getTreeModel(), uci);
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPCopyFolderTreeModel.toString(), model);
		
		
		
		
		//default selection is the user's folder, else the first node under the root
		TreeNode selectedNode = HcmWebUtil.searchNodeByName(model,(TreeNode)model.getRoot(),"My Folder",uci.getName());
		// The fallback takes the first child of the root, so the filtered tree must keep at least
		// one node under the root.
		if (selectedNode==null){
				selectedNode = (TreeNode)model.getChild(model.getRoot(),0);
		}
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPSelectedFolderId.toString(), selectedNode.getName());	
		// The path is SBIPROOT followed by the node name; a node named "Reports" gives SBIPROOT +
		// "Reports".
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPSelectedFolderPath.toString(), HCMTreeModelUtility.SBIPROOT+selectedNode.getName());
	        
        logger.debug("Creating copy of existing eep "+currentEmployeeProfile);
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeCurrentEmployeeProfile.toString(), currentEmployeeProfile);
        
        // Sets no menus and clears the back link before forwarding to the dialog view.
        MenuHelper.setMenus(null, null, request);
        VisualsHelper.setPageTitle(RB.getString("Admin.Customize.visualhelper.copyemployeeprofile.txt", HcmWebUtil.getHCMLocale(request)), request);
        NavigationUtility.clearBackToLink(request);
        return StrutsHelper.forwardDialog(mapping, request);
	}

	/**
	 * Lists the security keys for this request: the admin home-page link and the
	 * copy-employee-profile key.
	 */
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    {
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
        actionList.add(HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_COPY_EEP.toString());
        return new RequestTypeDTO(actionList);
    }
}
