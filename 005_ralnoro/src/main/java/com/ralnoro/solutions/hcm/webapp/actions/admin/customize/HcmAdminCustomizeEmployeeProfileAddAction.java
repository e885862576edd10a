/*
 * Handles the dialog that creates a new employee profile. On an "OK" submission with an error-free
 * form, it first saves the profile document into the chosen metadata folder. Only if that succeeds
 * does it store the profile settings through AdminCustomizeBroker and drop the cached customize
 * tree from the session, and success then forwards to the customize screen. Any other outcome,
 * such as no command or a refused save, rebuilds the dialog with a folder tree and a preselected
 * folder, the template and data-source choices, and the page title. getAction lists the security
 * keys for the request.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.forms.HcmAdminCustomizeAddEEPForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMTreeModelUtility;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeUtil;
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

public class HcmAdminCustomizeEmployeeProfileAddAction extends HCMBaseAction {
    
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(HcmAdminCustomizeEmployeeProfileAddAction.class.getName());
	
	/**
	 * File system the folder tree is built from, set through setVirtualFileDelegate; it must be
	 * set before the dialog is rendered, because it is handed to the tree adapter there.
	 */
	private VirtualFileSystemInterface vfsi;

	public void setVirtualFileDelegate(VirtualFileSystemInterface v) {
		vfsi = v;
	}
	
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
        HttpServletRequest request, HttpServletResponse response) throws Exception {

		HcmAdminCustomizeAddEEPForm actionForm = (HcmAdminCustomizeAddEEPForm)form;
		HttpSession session = request.getSession();
		SecurityDTO securityDTO = (SecurityDTO)session.getAttribute("HCMSecurityDTO");
		SessionContextInterface sci = securityDTO.getSci();
		
		// The message location is set before any branch, so errors added later in this request are
		// tied to the add dialog.
		request.setAttribute("MESSAGE_LOC", HCMWebConstants.MessageLocationConstants.AdminCustomizeEEPAdd
				.toString());
		
        String command = actionForm.getCommand();
        if(command != null) {
            if ("OK".equals(command)) {
            	
				// The checkbox counts as ticked when the parameter is present, whatever its value;
				// it is copied onto the form before the error check, so the form reflects it even
				// when the save is refused.
				String hiddenString = request.getParameter("employeeprofileviewnodecheckbox");
	    		int hiddenFlag = 0;
	    		if(hiddenString != null)
	    			actionForm.setEmployeeprofileviewnodecheckbox(true);
	    		else
	    			actionForm.setEmployeeprofileviewnodecheckbox(false);
				
                if(actionForm.isErrorFree()){        	        

                    String profileName = actionForm.getEmployeeprofilenametextbox();
					String profileDescription = actionForm.getEmployeeprofiledescriptiontextarea();
					String templateName = actionForm.getEmployeeprofileaddtemplatecombobox();
					String dataSource = actionForm.getEmployeeprofileadddatasourcecombobox();
					String keyAttribute = actionForm.getEmployeeprofilekeyattributecombobox();
					String linkAttribute = actionForm.getEmployeeprofilelinkattributecombobox();
					String hierarchyName = actionForm.getEmployeeprofileaddhierarchycombobox();
					String lStyle = "";
					String dStyle = "";
					// hiddenFlag and hiddenDeptFlag turn the checkbox states into the 0/1 integers
					// the broker takes; for example, a ticked view-node box gives hiddenFlag 1 and
					// an unticked dept box gives hiddenDeptFlag 0.
					if(hiddenString != null)
		    			hiddenFlag = 1;
					boolean hiddenDeptNode = actionForm.isEmployeeprofileviewdeptnodecheckbox();
					int hiddenDeptFlag = 0;
					if(hiddenDeptNode)
						hiddenDeptFlag = 1;
					String folderPath = actionForm.getEmployeeprofilefolderpath();
					
					/*
					 * Save employee profile document in metadata by using HCMWebCustomizeUtil.saveEmployeeProfileDocument() method
					 */
					if(HCMWebCustomizeUtil.saveEmployeeProfileDocument(profileName, profileDescription, folderPath, 
							request, sci, securityDTO.getInfoService())) {
						
						// The broker record is written only after the metadata document was saved,
						// so a folder where creation is refused leaves no profile row behind.
						AdminCustomizeBroker.saveEmployeeProfile(profileName, profileDescription, 
								templateName, dataSource, keyAttribute, 
								linkAttribute, hierarchyName, hiddenFlag, hiddenDeptFlag, lStyle, dStyle);	
						logger.debug("New Profile " + profileName + " created successfully.");
						
						//Invalidating cache
	                    session.removeAttribute(HCMWebConstants.SessionAttributeConstants
	                    		.AdminCustomizeTreeModel.toString());
					} else {	
						// Marking the form as not error-free makes the check below fail, so the
						// dialog is rebuilt and shows this message instead of forwarding.
						actionForm.setErrorFree(false);
						VisualsHelper.getMessages(request).addError(
								RB.getString("Admin.Customize.empprofileadd.error.notpermittedprofile.message.txt", HcmWebUtil.getHCMLocale(request)));
						logger.info("Creation of " + profileName + " is not permitted at " + folderPath 
								+ " location.");
					}
            	}
            }
                
			// Reached for any non-null command: a command other than "OK" saves nothing but still
			// forwards to the customize screen while the form is error-free.
			if (actionForm.isErrorFree()) {			
				/*
				 * Forward back to the customize screen
				 */
				session.removeAttribute("hcmCustomizeTree");
				String forward = HCMWebConstants.StrutsForwardConstants.AdminCustomizeForward.toString();    
				return StrutsHelper.forward(mapping, forward);
			}
        }
        
		// Reset so the next submission starts error-free; the messages for this request are
		// already queued on the request.
		actionForm.setErrorFree(true);
		
		TreeModelAdapter tma = new TreeModelAdapter();
		tma.setFileSystem(vfsi);
		UserContextInterface uci = sci.getUserContext();
		// The folder tree from the virtual file system is reshaped for the current user before
		// being published to the page.
		TreeModel model = HCMTreeModelUtility
				.formatHCMFolderSelector(tma.getTreeModel(), uci);

		request.setAttribute(HCMWebConstants.RequestAttributeConstants
				.AdminCustomizeEEPFolderTreeModel.toString(), model);
		
		// Select the user's "My Folder" node, falling back to the first child of the root
		TreeNode selectedNode = HcmWebUtil.searchNodeByName(model, (TreeNode) model.getRoot(),
				"My Folder", uci.getName());
		if(selectedNode == null)
			selectedNode = (TreeNode)model.getChild(model.getRoot(), 0);

		// The selected node's name serves both as the preselected folder id and, prefixed with
		// HCMTreeModelUtility.SBIPROOT, as the preselected folder path.
		request.setAttribute(HCMWebConstants.RequestAttributeConstants
				.AdminCustomizeEEPSelectedFolderId.toString(), selectedNode.getName());
		request.setAttribute(HCMWebConstants.RequestAttributeConstants
				.AdminCustomizeEEPSelectedFolderPath.toString(),
				HCMTreeModelUtility.SBIPROOT + selectedNode.getName());
		request
        .setAttribute(HCMWebConstants.RequestAttributeConstants.
        		AdminCustomizeEEPAddTemplateComboBoxModel.toString(),
        		HCMWebCustomizeUtil.getEmployeeProfileTemplateComboBoxModel());
		request.setAttribute("defaultEEPTemplateId", HCMWebCustomizeUtil.getDefaultEEPTemplateId());	
        request.setAttribute(HCMWebConstants.RequestAttributeConstants
        		.AdminCustomizeEEPAddDataSourceComboBoxModel.toString(), 
        		HCMWebCustomizeUtil.getEmployeeProfileTableComboBoxModel());
        
		logger.debug("Creating new EEP.");
		
		request.setAttribute("PageTitle", RB.getString("Admin.Customize." + 
				"visualhelper.employeeprofileadd.txt", HcmWebUtil.getHCMLocale(request)));
		MenuHelper.setMenus(null, null, request);
		VisualsHelper.setPageTitle(RB.getString("Admin.Customize."
				+ "visualhelper.employeeprofileadd.txt", HcmWebUtil.getHCMLocale(request)), request);
		NavigationUtility.clearBackToLink(request);
			
        // The add screen is returned as a dialog, whereas success uses the plain forward to the
        // customize screen.
        return StrutsHelper.forwardDialog(mapping, request);
    }
    
    
    /**
     * Both the admin link key and the new-employee-profile key are listed whatever the command,
     * unlike the details action, which adds its edit key only for saving commands.
     */
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {
    	List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
        actionList.add(HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_NEW_EEP.toString());
        return new RequestTypeDTO(actionList);
    }
}
