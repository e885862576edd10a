/*
 * Shows and updates the settings of one hierarchy. The selected hierarchy comes from the request
 * parameter or, when that is missing or empty, from the session, and is written back to both so
 * later requests keep it. With the "savaChanges" command it stores the chosen employee and
 * department icon file names and the default information-source table, then adds an info message;
 * otherwise it reads the current default source. Both paths then load the mapping table model,
 * flag an error if a mapped table or column was deleted, and expose the icons, dimension and edit
 * link before forwarding. getAction adds the edit key only for the save command.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.TableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class is responsible for the processing request for displaying the hierarchy mapping details for a particular hierarchy and forwards the requests to
 * "HcmAdminMapHierarchiesDetails.jsp" jsp page.
 */
public class HCMAdminDataHirerachiesDetailsAction extends HCMBaseAction {
	/**
	 * Logger for this class
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminDataHirerachiesDetailsAction.class.getName());

	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws HCMCoreException {

		HttpSession session = request.getSession();

		// The request parameter is tried first, then the session. If both are absent the value
		// stays null, and passing null to setAttribute removes the attribute in both scopes.
		String hierarchyMapping = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataHierarchySelectedHierarchyNode.toString());
		if (hierarchyMapping == null || hierarchyMapping.equals("")) {
			hierarchyMapping = (String) session.getAttribute(HCMWebConstants.SessionAttributeConstants.AdminDataHierarchySelectedHierarchyNode.toString());
		}
		request.setAttribute(HCMWebConstants.SessionAttributeConstants.AdminDataHierarchySelectedHierarchyNode.toString(), hierarchyMapping);
		session.setAttribute(HCMWebConstants.SessionAttributeConstants.AdminDataHierarchySelectedHierarchyNode.toString(), hierarchyMapping);
		
		
		
		String cmd = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());
		
		// Records the hierarchy-details message location on the request before any message below
		// is added.
		request.setAttribute("MESSAGE_LOC",HCMWebConstants.MessageLocationConstants.AdminDataHierarchyDetails.toString());
		
		// "savaChanges" must match exactly as spelled, both here and in getAction.
		if ("savaChanges".equals(cmd)) {
			String infoTableName = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataHierarchyMappingCombo.toString());
			String employeeImageFullPath = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataHierarchySelectedEmployeeIcon.toString());
			String departmentImageFullPath = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataHierarchySelectedDeptIcon.toString());
			String employeeImageName = "";
			String departmentImageName = "";
			if (employeeImageFullPath != null && !employeeImageFullPath.equals("")) {
				// skip to the last path segment
				StringTokenizer st = new StringTokenizer(employeeImageFullPath, "/");
				// i never changes, while countTokens() counts only tokens not yet read, so the
				// loop reads tokens until one remains. For example,
				// "images/hierarchyImages/emp.gif" has 3 tokens; two are skipped and "emp.gif" is
				// kept. A value made only of slashes has no token, and nextToken then throws
				// NoSuchElementException.
				int i = 1;
				while (i < st.countTokens()) {
					st.nextToken();
				}
				employeeImageName = st.nextToken();
			}
			if (departmentImageFullPath != null && !departmentImageFullPath.equals("")) {
				// Same last-segment reduction for the department icon path.
				StringTokenizer st = new StringTokenizer(departmentImageFullPath, "/");
				int i = 1;
				while (i < st.countTokens()) {
					st.nextToken();
				}
				departmentImageName = st.nextToken();
			}
			
			// Icons are stored first. The hierarchy's existing defaults are then reset, and only
			// afterwards is infoTableName set as the default, so the reset comes before the new
			// choice is written.
			HCMWebDataUtil.setDefaultImageForHierarchy(hierarchyMapping, employeeImageName, departmentImageName);
			HCMWebDataUtil.resetDefaultMappingsForHierarchy(hierarchyMapping);
			HCMWebDataUtil.setDefaultMappingForHierarchy(hierarchyMapping, infoTableName);
			// The chosen table is echoed back so the page shows it as selected without reading it
			// again.
			request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataHierarchyInfoSource.toString(), infoTableName);
			Messages messages = VisualsHelper.getMessages(request);
			// The info message text comes from the resource bundle for the request's locale.
			String msg = RB.getString("Admin.Data.hierarchiesdetails.save.message.txt", HcmWebUtil.getHCMLocale(request));
			messages.addInfo(msg);
			logger.info("Modfied hierarchy details for hierarchy : " +  hierarchyMapping + " successfully.");
		} else {
			// At least one entry is required: get(0) on an empty list throws
			// IndexOutOfBoundsException. When there are several entries, only the first is used.
			List<HierarchyMapping> defaultInformationSourceList = HCMWebDataUtil.getDefaultInformationSourceForHierarchy(hierarchyMapping);
			HierarchyMapping defaultHierarchyMapping = defaultInformationSourceList.get(0);
			request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataHierarchyInfoSource.toString(), defaultHierarchyMapping.getInfoTableName());
		}

		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataContent.toString(), "/HcmAdminMapHierarchiesDetails.jsp");
		// The model is loaded after any save, so the table reflects the changes just made.
		TableModel hierarchyDetailsTableModel = HCMWebDataUtil.getHierarchiesMappingsDetailTableModel(hierarchyMapping, HcmWebUtil.getHCMLocale(request));
		// When the model shows a deleted table or column, an error message is added, but the page
		// is still rendered with that model.
		if(HCMWebDataUtil.isHierarchyTableOrColumnDeleted(hierarchyDetailsTableModel)){
			Messages messages = VisualsHelper.getMessages(request);
			String msg = RB.getString("Admin.Data.hierarchy.mapping.error.txt", HcmWebUtil.getHCMLocale(request));
			messages.addError(msg);
		}
		
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataHierarchyDetailsTableModel.toString(),hierarchyDetailsTableModel);
		
		HierarchyDTO hierarchyDTO=HCMWebDataUtil.getSelectedEmployeeImage(hierarchyMapping);
		// The stored values are bare file names, as saved above, so the image folder is prefixed
		// to form a relative URL. For example, "emp.gif" becomes "images/hierarchyImages/emp.gif".
		request.setAttribute("SELECTED_EMPLOYEE_IMAGE", "images/hierarchyImages/" + hierarchyDTO.getImgEmpNode());
		request.setAttribute("SELECTED_DEPARTMENT_IMAGE", "images/hierarchyImages/" + hierarchyDTO.getImgDeptNode());
		request.setAttribute("hierarchyDimension",hierarchyDTO.getDimensionCd());
		// Uses the same placeholders as the hierarchy list page, wrapped in its own table row.
		// Here the link is built for the edit-hierarchy-details key.
		String template = "<tr>" +
            "<td>" +
              "<table>" +
                "<tr>" +
                  "<td class=\"commonLabel\"><img src=\"{image}\" /></td>" +
                  "<td class=\"commonLabel\"><a href=\"{url}\">{text}</a></td>" +
                "</tr>" +
              "</table>" +
            "</td>" +
         "</tr>";
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminGeneralApplyChanges.toString(), HCMWebDataUtil.getApplyChangesCode(
				HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_EDIT_HIERARCHY_DETAILS.toString(), template, request));
		
		logger.debug("Listing available hierarchy mappings and other options for hierarchy : " + hierarchyMapping);

		HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.DataSecondaryMenu.toString(), request);
		HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.DataTab.toString(), request);

		return StrutsHelper.forward(mapping, request);
	}

	/**
	 * The edit key is required only when the save command is sent; plain viewing needs just the
	 * admin home-page key.
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
		String command = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());
		if ("savaChanges".equals(command)) {
			actionList.add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_EDIT_HIERARCHY_DETAILS.toString());
		}
		return new RequestTypeDTO(actionList);
	}
}
