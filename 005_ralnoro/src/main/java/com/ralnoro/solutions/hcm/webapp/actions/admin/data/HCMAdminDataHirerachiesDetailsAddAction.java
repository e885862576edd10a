/*
 * Serves the add-mapping dialog and handles its submit. With no command, it loads all hierarchies,
 * takes the first one's available tables and first-table columns, puts the three lists on the
 * request and forwards to the dialog. With any non-empty command, it forwards to the admin data
 * page. For "OK" it first builds a mapping from the posted hierarchy, table id and link field. It
 * rejects the mapping if an equal one exists; otherwise it saves it, marking it as default when it
 * is the hierarchy's first.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.admin.dto.HierarchyMappingAddDTO;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebValidationUtil;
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

/**
 * This action class is responsible for adding of mapping for hierarchy and forwards the requests to "HcmAdminMapHierarchiesAdd.jsp" jsp page.
 * 
 */
public class HCMAdminDataHirerachiesDetailsAddAction extends HCMBaseAction {
	/**
	 * Logger for this class
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminDataHirerachiesDetailsAddAction.class.getName());

	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws HCMCoreException {

		String forward = HCMWebConstants.StrutsForwardConstants.AdminGenericSuccessForward.toString();
		String cmd = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());
		
		request.setAttribute("MESSAGE_LOC","AdminDataHierarchyDetailsAdd");
		boolean errorFree = true;

		// Every non-empty command ends in the admin data forward, including an unknown command and
		// a duplicate rejected below; only the error message differs.
		if (cmd != null && !cmd.equals("")) {

			if ("OK".equals(cmd)) {
				String hierarchyCode = request.getParameter("HierarchyId");
				String tableId = request.getParameter("TableId");
				String linkFieldId = request.getParameter("LinkFieldId");
				// The posted table id is turned into the table's HCM table name, which is the
				// value the mapping stores.
				String tableName = HCMWebDataUtil.getTableFromTableId(tableId).getHcmTableName();

				HierarchyMapping hierarchyMapping = new HierarchyMapping();
				hierarchyMapping.setHierarchyCode(hierarchyCode);
				hierarchyMapping.setSrcType(1);
				hierarchyMapping.setInfoTableName(tableName);
				hierarchyMapping.setInfoTableLinkField(linkFieldId);

				// On a duplicate, errorFree blocks the whole save, including the default decision,
				// so only an error message and a log line result.
				if (HCMWebValidationUtil.isMappingExists(hierarchyMapping)) {
					errorFree = false;
					VisualsHelper.getMessages(request).addError(RB.getString("Admin.Data.hierarchies.error.duplicatehierarchy.message.txt", HcmWebUtil.getHCMLocale(request)));
					logger.info("Hierarchy Mapping with hierarchy : " +  hierarchyCode + " and table : " + tableName + " already exists.");
				}

				if (errorFree) {
					// the first mapping of a hierarchy becomes its default
					if (AdminDataBroker.getHirarchiesMappingsDetails(hierarchyCode).size() == 0) {
						hierarchyMapping.setIsDefaultAssocTable("yes");
					} else {
						hierarchyMapping.setIsDefaultAssocTable("no");
					}

					hierarchyMapping.setStoredInDb(false);
					HCMWebDataUtil.addNewMappingInDB(hierarchyMapping);
					logger.info("New hierarchy mapping with hierarchy : " +  hierarchyMapping.getHierarchyCode() + ", data source : " + hierarchyMapping.getInfoTableName() + " and link field : " + hierarchyMapping.getInfoTableLinkField() + " created successfully.");
				}

			}

			forward = HCMWebConstants.StrutsForwardConstants.AdminDataForward.toString();

			return StrutsHelper.forward(mapping, forward);
		}

		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataContent.toString(), "/HcmAdminMapHierarchiesAdd.jsp");

		List<HierarchyDTO> hierarchyList = HCMWebDataUtil.getHierarchiesList();
		// Requires at least one hierarchy: get(0) throws IndexOutOfBoundsException on an empty
		// list. The table and link-field lists match the first hierarchy, and
		// HCMAdminDataHierarchyMappingAddAjaxAction builds the same lists for another hierarchy
		// code.
		HierarchyMappingAddDTO hierarchyMappingDTO = HCMWebDataUtil.getAvailableTableListWithFirstTableColumnList(hierarchyList.get(0).getHierarchyCode());
		// The three lists are stored under fixed attribute names: the tables, the hierarchies and
		// the link fields of the first table.
		request.setAttribute("addhierarchytablelist", hierarchyMappingDTO.getHcmMetaTableList());
		request.setAttribute("addhierarchyhierarchylist", hierarchyList);
		request.setAttribute("addhierarchylinkfieldlist", hierarchyMappingDTO.getHcmMetaColumnList());

		logger.debug("Going to Create new hierarchy mapping");

		request.setAttribute("PageTitle", "Add MAppings");
		MenuHelper.setMenus(null, null, request);

		// The shown title comes from the resource bundle in the request's locale; the PageTitle
		// attribute above holds fixed text.
		VisualsHelper.setPageTitle(RB.getString("Admin.Data.visualhelper.addmappings.txt", HcmWebUtil.getHCMLocale(request)), request);

		// The back link is cleared, and forwardDialog is used here instead of the plain forward
		// used by the submit path.
		NavigationUtility.clearBackToLink(request);
		return StrutsHelper.forwardDialog(mapping, request);
	}

	/**
	 * Names the same two keys as the Ajax action, and they apply both to opening the dialog and to
	 * submitting it.
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
		actionList.add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_ADD_HIERARCHY.toString());
		return new RequestTypeDTO(actionList);
	}
}
