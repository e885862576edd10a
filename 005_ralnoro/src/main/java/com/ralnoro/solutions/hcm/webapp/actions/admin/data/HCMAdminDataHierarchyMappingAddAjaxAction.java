/*
 * Answers Ajax calls from the add-hierarchy-mapping page by writing a JSON object straight to the
 * response instead of forwarding to a page. A non-empty table parameter yields the visible
 * link-field columns of that table. Failing that, a non-empty hierarchy code yields the tables
 * available to that hierarchy plus the columns of its first table, as loaded by HCMWebDataUtil.
 * getAction supplies the security keys tied to the request.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.common.json.util.JSONArray;
import com.ralnoro.solutions.hcm.core.common.json.util.JSONException;
import com.ralnoro.solutions.hcm.core.common.json.util.JSONObject;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.admin.dto.HierarchyMappingAddDTO;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This action class is responsible for processing Ajax Request for Add Hierarchy Mapping Page.
 * 
 */
public class HCMAdminDataHierarchyMappingAddAjaxAction extends HCMBaseAction {
	/**
	 * Logger for this class
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminDataHierarchyMappingAddAjaxAction.class.getName());

	/**
	 * Returns null on every path, so Struts does no forward. If neither parameter is non-empty,
	 * nothing is written and the response body stays empty.
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws HCMCoreException, JSONException, IOException {

		String tableName = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableId.toString());
		String hierarchyCode  = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataHierarchyCode.toString());
		
		// The table branch wins whenever both parameters are sent, and the hierarchy code is then
		// ignored.
		if (tableName != null && !tableName.equals("")) {
			JSONObject json = new JSONObject();

			JSONArray jsonColumnNameArray = new JSONArray();
			JSONArray jsonColumnLabelArray = new JSONArray();

			// Label and name are added in the same loop step, which keeps the two arrays parallel:
			// index i of "columnLabel" describes index i of "columnName". For example, a column X
			// with label "Name" and hidden 0, plus a column Y with hidden 1, give
			// {"columnLabel":["Name"],"columnName":["X"]}.
			List<HcmMetaColumn> columnList = HCMWebDataUtil.getLinkFieldList(tableName);
			for (HcmMetaColumn hcmMetaColumn : columnList) {
				// only columns that are not hidden
				if (hcmMetaColumn.getIsHidden() == 0) {
					jsonColumnLabelArray.put(hcmMetaColumn.getColumnLabel());
					jsonColumnNameArray.put(hcmMetaColumn.getHcmColumnName());
				}
			}
			
			logger.debug("Ajax Action for adding new Hierarchy Mappings.");

			json.put("columnLabel", jsonColumnLabelArray);
			json.put("columnName", jsonColumnNameArray);
			response.getWriter().print(json.toString());
		}else if(hierarchyCode != null && !hierarchyCode.equals("")){

			
				// Unlike the table branch, no hidden check is applied here, so every column in the
				// DTO list is sent.
				HierarchyMappingAddDTO hierarchyMappingDTO=HCMWebDataUtil.getAvailableTableListWithFirstTableColumnList(hierarchyCode);
				JSONObject json = new JSONObject();

				JSONArray jsonTableNameArray = new JSONArray();
				JSONArray jsonTableLabelArray = new JSONArray();
				JSONArray jsonColumnNameArray = new JSONArray();
				JSONArray jsonColumnLabelArray = new JSONArray();

				List<HcmMetaTable> hcmMetaTableList = hierarchyMappingDTO.getHcmMetaTableList();
				for (HcmMetaTable hcmMetaTable : hcmMetaTableList) {
					// The "tableName" array carries table ids, while "tableLabel" carries
					// descriptions. Both are filled in the same step, so they stay index-aligned.
					jsonTableNameArray.put(hcmMetaTable.getId());
					jsonTableLabelArray.put(hcmMetaTable.getDescription());
				}
				
				List<HcmMetaColumn> columnList = hierarchyMappingDTO.getHcmMetaColumnList();
				for (HcmMetaColumn hcmMetaColumn : columnList) {
					jsonColumnLabelArray.put(hcmMetaColumn.getColumnLabel());
					jsonColumnNameArray.put(hcmMetaColumn.getHcmColumnName());
				}
				
				logger.debug("Ajax Action for adding new Hierarchy Mappings.");

				json.put("tableLabel", jsonTableLabelArray);
				json.put("tableName", jsonTableNameArray);
				json.put("columnLabel", jsonColumnLabelArray);
				json.put("columnName", jsonColumnNameArray);
				// Writes all four arrays as one object, shaped as
				// {"tableLabel":[...],"tableName":[...],"columnLabel":[...],"columnName":[...]}.
				response.getWriter().print(json.toString());
		
	
	}
		return null;
	}


	/**
	 * Builds the request type from two keys, the admin home-page link and the add-hierarchy key,
	 * the same pair HCMAdminDataHirerachiesDetailsAddAction names.
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
		actionList.add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_ADD_HIERARCHY.toString());
		return new RequestTypeDTO(actionList);
	}
}
