/*
 * Answers an Ajax request about one table chosen on an admin customize page by writing a JSON
 * object straight to the response instead of forwarding to a page. For a non-empty table parameter
 * it collects the labels and names of the table's visible columns and the hierarchy codes mapped
 * to that table. For an empty value the three arrays are written empty. getAction requires only
 * the admin home link permission.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.common.json.util.JSONArray;
import com.ralnoro.solutions.hcm.core.common.json.util.JSONException;
import com.ralnoro.solutions.hcm.core.common.json.util.JSONObject;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HcmAdminCustomizeNewEmployeeProfileAjaxAction extends HCMBaseAction {
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(HcmAdminCustomizeNewEmployeeProfileAjaxAction.class.getName());

	/**
	 * Returns null because the JSON written to the response is the whole reply. The object has the
	 * keys columnLabel, columnName and hierarchyMapping; the first two are parallel, so index i in
	 * each refers to the same column.
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException, JSONException, IOException {

		String selectedTable = request
				.getParameter(HCMWebConstants.RequestParameterConstants.AdminSelectedTable.toString());
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonColumnNameArray = new JSONArray();
		JSONArray jsonColumnLabelArray = new JSONArray();
		JSONArray hierarchyMappingsArray = new JSONArray();

		// Only an empty string skips the lookups; the response still carries all three keys with
		// empty arrays.
		if (!"".equals(selectedTable)) {

			List<HcmMetaColumn> columnList = HCMWebCustomizeUtil.getColumnsList(selectedTable);

			for (HcmMetaColumn hcmMetaColumn : columnList) {
				// Columns whose isHidden value is not 0 are left out of both arrays, so labels and
				// names stay aligned.
				if (hcmMetaColumn.getIsHidden() == 0) {
					jsonColumnLabelArray.put(hcmMetaColumn.getColumnLabel());
					jsonColumnNameArray.put(hcmMetaColumn.getHcmColumnName());
				}
			}
			List<HierarchyMapping> hierarchyMappingList = HCMWebCustomizeUtil
					.getHierarchyMappingsForTable(selectedTable);
			// Each hierarchy mapping found for the table adds its hierarchy code, in list order.
			for (HierarchyMapping hierarchyMapping : hierarchyMappingList) {
				hierarchyMappingsArray.put(hierarchyMapping.getHierarchyCode());
			}

		}

		logger.debug("Fetching key attribute columns, Link attributes columns and hierarchy mappings");

		jsonObject.put("columnLabel", jsonColumnLabelArray);
		jsonObject.put("columnName", jsonColumnNameArray);
		jsonObject.put("hierarchyMapping", hierarchyMappingsArray);
		// Writes the object as the response body.
		response.getWriter().print(jsonObject.toString());
		return null;
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		/* List of required Actions (for which user should have permission) */
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());

		return new RequestTypeDTO(actionList);
	}
}
