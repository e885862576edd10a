/*
 * Shows and edits one employee profile's details and its assigned actions. The profile and module
 * come from request parameters or, failing that, from the form, and are written back to it. Write
 * access depends on whether the profile appears in the user's write-permitted document list. With
 * access, "saveChanges" stores the edited settings, reconciles key and link attributes, refreshes
 * the matching metadata document, creates documents for profiles that lack one and saves the
 * selected actions, while "delete_action" removes one action. Every request then rebuilds the
 * action dual selector in the session, checks the profile's template, table and columns, and
 * renders the details page, read-only without access.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.tbeans.dualselector.html.DualListSelector;
import com.ralnoro.servlet.tbeans.form.html.Form;
import com.ralnoro.servlet.tbeans.form.html.ListBox;
import com.ralnoro.servlet.tbeans.html.Button;
import com.ralnoro.servlet.tbeans.html.Label;
import com.ralnoro.solutions.hcm.core.admin.beans.EmployeeProfile;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.forms.HcmAdminCustomizeActionsForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeActionUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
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

public class HcmAdminCustomizeEmployeeProfileDetailsAction extends HCMBaseAction {

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(HcmAdminCustomizeEmployeeProfileDetailsAction.class
					.getName());
	
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException,
			SASServicesException, RemoteException, com.ralnoro.services.ServiceException {
		
		HttpSession session = request.getSession();
		SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
		SessionContextInterface sci = securityDTO.getSci();
		HcmAdminCustomizeActionsForm actionForm = (HcmAdminCustomizeActionsForm) form;
		String command = actionForm.getCommand();
		String profileId = request
		.getParameter(HCMWebConstants.RequestParameterConstants
				.AdminCustomizeEEPSelectedProfileNode
				.toString());

		List<String> docList;
		try {
			// get document list for which user has Write permission
			docList = HCMWebCustomizeUtil.getFailSafeWritePermittedEEPDocumentList(request);
		} catch (Exception e) {
			// A failed permission lookup leaves an empty list, which makes the profile read-only
			// and blocks saving rather than failing the page.
			docList = new ArrayList<String>();
			logger.error("Error while fetching document permission.", e);
		}

		// The module id comes from the request parameter first and then the form, and "0" is
		// treated as module 1. For example, with no parameter and a form module id of 0, the code
		// uses 1; a non-numeric parameter makes parseInt throw NumberFormatException.
		String moduleIdString = request.getParameter("selectedmodule");
		if (moduleIdString == null)
			moduleIdString = Integer.toString(actionForm.getModuleId());
		if ("0".equals(moduleIdString))
			moduleIdString = "1";
		int moduleId = Integer.parseInt(moduleIdString);

		// The profile id falls back to the form, and both ids are written back to the form, so
		// later requests that omit the parameters still work on the same profile and module.
		if (profileId == null) {
			profileId = actionForm.getProfileKey();
		}

		boolean isDocWritePermitted = docList.contains(profileId);
		actionForm.setProfileKey(profileId);
		actionForm.setModuleIdy(moduleId);

		// Saving needs write access both to the profile being viewed and to the profileName posted
		// with the save, so a posted name the user cannot write is not saved even when the viewed
		// profile is writable.
		if ("saveChanges".equals(command) && isDocWritePermitted
				&& docList.contains(request.getParameter("profileName"))) {
			String profileName = request.getParameter("profileName");
			String templateName = request.getParameter("templateName");
			String dataSource = request.getParameter("tableid");
			String originalDataSource =request.getParameter("datasource");
			String keyAttribute = request.getParameter("employeeprofilekeyattributecombobox");
			String linkAttribute = request.getParameter("employeeprofilelinkattributecombobox");
			String hierarchy = request.getParameter("hierarchyid");
			String sHideEmployeeNodes = request.getParameter("employeeprofileviewemployeenodecheckbox");
			String sHideDepartmentNodes = request.getParameter("employeeprofileviewdeptnodecheckbox");
			int hideEmployeeNodes = 0;
			int hideDepartmentNodes = 0;
			// A checkbox counts as ticked only for the value "on" in any case; a missing or
			// different value gives 0.
			if (sHideEmployeeNodes != null
					&& sHideEmployeeNodes.equalsIgnoreCase("on"))
				hideEmployeeNodes = 1;
			if (sHideDepartmentNodes != null
					&& sHideDepartmentNodes.equalsIgnoreCase("on"))
				hideDepartmentNodes = 1;

			HCMWebCustomizeUtil.saveEditedEmployeeProfile(profileName,
					templateName, dataSource, keyAttribute, linkAttribute,
					hierarchy, hideEmployeeNodes, hideDepartmentNodes);

			// Fetched after the save, this list is used both for the attribute reconciliation and
			// for finding the metadata document to refresh.
			List<MetadataInterface> documentList = HcmCoreUtil.getHCMDocuments(securityDTO,"EmployeeProfile"); 

			// tableid carries the newly chosen table and datasource the one the page was loaded
			// with. A change drops the profile's existing attributes and seeds the key and link
			// attributes for the new table, while an unchanged table only updates those two
			// attributes.
			if(!dataSource.equals(originalDataSource)){
				HCMWebCustomizeUtil.deleteProfileAttributeForModifiedDataSource(profileName, documentList);
				HCMWebCustomizeUtil.populateKeyLinkAttrInAttrTable(profileName, keyAttribute, linkAttribute, dataSource);
				VisualsHelper.getMessages(request).addInfo(RB.get("Admin.Customize."
						+ "employeeprofiledetails.datasourcechange.apply.change.success.txt",HcmWebUtil.getHCMLocale(request)));
			} else {
				HCMWebCustomizeUtil.updateAttributesForLinkAndKey(profileName, keyAttribute, linkAttribute, dataSource);
			}

			List<String> documentNameList = new ArrayList<String>();
			MetadataInterface mi = null;
			String documentName = "";
			// One pass collects every document name for the missing-document check below and
			// timestamps each document whose name equals the saved profile; mi ends up as the last
			// such match.
			if(documentList != null) {
				for(MetadataInterface document : documentList) {
					documentName = document.getName();
					documentNameList.add(documentName);
					if(documentName.equals(profileName)) {
						mi = document;
						HcmWebUtil.updateTimeStamp(document);
					}
				}
			}
			
			logger.info("Saved modfied settings successfully for EEP : " + profileName);
			
			if(mi != null) {
				// The refresh alert is attempted only when a matching document was found, and its
				// outcome is only logged.
				boolean alertSent = HcmWebUtil.sendUpdateEventAlert(request, mi);

				if(alertSent)
					logger.info("Successfully sent refresh alert for " + profileName);
				else
					logger.info("Could not send refresh alert for " + profileName);
			}
			
			/*
			 * Also populate EEP documents which in case were not created in
			 * metadata
			 */
			List<EmployeeProfile> employeeProfileList = AdminCustomizeBroker.getEmployeeProfiles();
			// Every broker profile whose id has no same-named metadata document gets one at the
			// configured HCMDefaultEEPDocumentLocation. permissionError records whether any of
			// these creations failed, so one error message is shown however many fail.
			boolean isDocumentCreated = true;
			boolean permissionError = false;
			for(EmployeeProfile employeeProfile : employeeProfileList) {
				if(!documentNameList.contains(employeeProfile.getProfileId())) {
					String path = ConfigurationUtility.
							getPropertyValue("HCMDefaultEEPDocumentLocation");
					isDocumentCreated = HCMWebCustomizeUtil.saveEmployeeProfileDocument(
							employeeProfile.getProfileId(), employeeProfile.getDescription(), path, 
							request, sci, securityDTO.getInfoService());
					
					if(!isDocumentCreated && !permissionError) 
						permissionError = true;
				}
			}
			
			if(permissionError) {
				VisualsHelper
				.getMessages(request)
				.addError(
						RB
								.getString(
										"Admin.Customize.empprofileadd.error.profilegeneral.message.txt", HcmWebUtil.getHCMLocale(request)));
				logger.info("Auto creation of missing document fails due to permission.");
			}
			
			// hcm_actions_listbox is the name given to the dual selector's target list below, so
			// this reads the actions the user placed in the selected list; a failure here becomes
			// an error message rather than an exception.
			String[] selectedActions = request.getParameterValues("hcm_actions_listbox");
			Messages messages = VisualsHelper.getMessages(request);
            try {
            	HCMWebCustomizeActionUtil.setSelectedActions(selectedActions, profileId, moduleId);
            	messages.addInfo(RB.get("Admin.Customize."
        				+ "employeeprofiledetails.apply.change.success.txt",HcmWebUtil.getHCMLocale(request)));
            } catch (HCMCoreException ex) {
            	messages.addError(RB.get("Admin.Customize."
        				+ "employeeprofiledetails.apply.change.error.txt",HcmWebUtil.getHCMLocale(request)));
				logger.error("Exception occured.", ex);
            }
            
            // The command is cleared once the save has run, so the redisplayed form no longer
            // carries saveChanges.
            actionForm.setCommand("");
		} else if ("delete_action".equals(command) && isDocWritePermitted) {
			String deleteId = actionForm.getDeleteActionId();
			if(deleteId != null && deleteId.length() > 0) {
				int actionId = Integer.parseInt(deleteId);
				HCMWebCustomizeActionUtil.deleteAction(actionId);
			}
		}

		//Retain Dual List Selector source and target model across requests
		DualListSelector dsl = new DualListSelector();
		// Source and target come from the same call and differ only in the last argument. Both are
		// reloaded on every request after any save or delete above, so they show the stored state.
		dsl.setModel(HCMWebCustomizeActionUtil.getAvailableActions(
				moduleId, profileId, 2, request));
		dsl.setTargetModel(HCMWebCustomizeActionUtil.
				getAvailableActions(moduleId, profileId, 1, request));
		// The selector's own form handling and its move and submit buttons are turned off, and the
		// lists are tied to the HcmAdminCustomizeActionsForm form object instead.
		dsl.setFormEnabled(false);
		dsl.setMultipleSelections(true);
		dsl.setFormObject(new Form("HcmAdminCustomizeActionsForm"));
		
		Button downButton = (Button)dsl.getComponent("DUALSELECTOR_DOWN_BUTTON");
		Button upButton = (Button)dsl.getComponent("DUALSELECTOR_UP_BUTTON");
		Button submitButton = (Button)dsl.getComponent("DUALSELECTOR_SUBMIT_BUTTON");
		
		downButton.setVisible(false);
		upButton.setVisible(false);
		submitButton.setVisible(false);
		
		Label sourceLabel = (Label)dsl.getComponent("DUALSELECTOR_SOURCE_LABEL");
		Label targetLabel = (Label)dsl.getComponent("DUALSELECTOR_TARGET_LABEL");
		
		sourceLabel.setText(RB.get("Admin.Customize."
				+ "available.actions.label.txt",HcmWebUtil.getHCMLocale(request)));
		targetLabel.setText(RB.get("Admin.Customize."
				+ "selected.actions.label.txt",HcmWebUtil.getHCMLocale(request)));
		
		ListBox sourceListBox = (ListBox)dsl.getComponent("DUALSELECTOR_SOURCE");
		ListBox targetListBox = (ListBox)dsl.getComponent("DUALSELECTOR_TARGET");
		
		// Changing the choice in either list passes the chosen option's value to the page's
		// setSelectedAction script.
		sourceListBox.setOnChange("setSelectedAction(this.options[selectedIndex].value)");
		targetListBox.setOnChange("setSelectedAction(this.options[selectedIndex].value)");

		targetListBox.setName("hcm_actions_listbox");
		
		// Stored in the session under actions_selector, replacing any selector from an earlier
		// request.
		session.setAttribute("actions_selector", dsl);
		
		// Each missing piece (template, table, key or link column) adds its own error message, but
		// the page still renders.
		EmployeeProfile employeeProfile = HCMWebCustomizeUtil
				.getProfileDetailsForProfileId(profileId);

		if (!(HCMWebCustomizeUtil.isDetailedTemplateExists(employeeProfile
				.getDetailTemplateId()))) {
			VisualsHelper
					.getMessages(request)
					.addError(
							RB
									.formatString(
											"Admin.Customize.actions.template.missing.error.txt",
											HcmWebUtil.getHCMLocale(request),
											profileId));
		}

		// Key and link columns are checked only when the table exists, against that table's column
		// list.
		if (!(HCMWebCustomizeUtil.isTableExists(employeeProfile.getDataSource()))) {
			VisualsHelper
					.getMessages(request)
					.addError(
							RB
									.formatString(
											"Admin.Customize.actions.datasource.missing.error.txt",
											HcmWebUtil.getHCMLocale(request),
											profileId, employeeProfile
											.getDataSource()));
		} else {
			List<HcmMetaColumn> metaColumnList = AdminCustomizeBroker.getColumnsList(employeeProfile.getDataSource());
			if (!(HCMWebCustomizeUtil.isColumnExists(employeeProfile.getKeyAttr(), metaColumnList))) {
				VisualsHelper.getMessages(request).addError(RB.formatString("Admin.Customize.actions.keyattribute.missing.error.txt",HcmWebUtil.getHCMLocale(request),profileId, employeeProfile.getKeyAttr()));
			}
			if (!(HCMWebCustomizeUtil.isColumnExists(employeeProfile.getLinkAttr(), metaColumnList))) {
				VisualsHelper.getMessages(request).addError(RB.formatString("Admin.Customize.actions.linkattribute.missing.error.txt",HcmWebUtil.getHCMLocale(request),profileId, employeeProfile.getLinkAttr()));
			}
		}

		String from = request.getParameter("from");

		// The session copy of the profile is replaced except when the request carries from=action,
		// in which case the earlier session copy stays.
		if (!("action".equals(from))) {
			session
					.setAttribute("selectedemployeeprofiledetails",
							employeeProfile);
		}
		
		request.setAttribute("employeeprofiletemplatecomboboxmodel",
				HCMWebCustomizeUtil.getEmployeeProfileTemplateComboBoxModel());
		request.setAttribute("employeeprofiletablecomboboxmodel",
				HCMWebCustomizeUtil.getEmployeeProfileTableComboBoxModel());

		// Without write access, the apply-changes slot is set to an empty string and an info
		// message naming the profile and the user is added.
		if (!isDocWritePermitted) {
			request
					.setAttribute(
							HCMWebConstants.RequestAttributeConstants.AdminGeneralApplyChanges
									.toString(), "");
			
			VisualsHelper.getMessages(request).addInfo(RB.formatString("Admin.Customize.employeeprofiledetails.readonly.profile.message.txt",
					profileId, securityDTO.getUserName(), HcmWebUtil.getHCMLocale(request)));
		} else {
			// Row markup with {image}, {url} and {text} placeholders, passed to
			// getApplyChangesCode together with the edit-details security key.
			String template = "<tr><td><table><tr><td class=\"commonLabel\"><img src=\"{image}\" /></td><td class=\"commonLabel\"><a href=\"{url}\">{text}</a></td></tr></table></td></tr>";
			request.setAttribute(
							HCMWebConstants.RequestAttributeConstants.AdminGeneralApplyChanges
									.toString(),
							HCMWebDataUtil
									.getApplyChangesCode(
											HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_EEP_DETAILS
													.toString(), template,
											request));
		}
				
		// The details JSP is set as the content page, and the admin primary menu and customize
		// secondary menu are set, with the customize tab selected.
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.
				AdminCustomizeContent.toString(), "HcmAdminCustomizeEmployeeProfileDetails.jsp");    
		HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.
				AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.
				CustomizeSecondaryMenu.toString(), request);
		HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.
				AdminPrimaryMenu.toString(),HCMWebConstants.MenuConstants.
				CustomizeTab.toString(),request);
		return StrutsHelper.forward(mapping, request);
	}

	/**
	 * Only the saving and deleting commands add the edit-details key, so plain viewing lists just
	 * the admin link key.
	 */
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
		String command = ((HcmAdminCustomizeActionsForm) form).getCommand();
		if ("saveChanges".equals(command) || "delete_action".equals(command))
			actionList.add(HCMObjectSecurityKey.AdminCustomizeConstants.
					HCM_ADMIN_CUSTOMIZE_EDIT_EEP_DETAILS.toString());
		return new RequestTypeDTO(actionList);
	}
}
