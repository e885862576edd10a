/*
 * Generates symbol codes for the metadata columns of a table as an Ajax endpoint that writes the
 * response body itself. With partial=true it computes one symbol for a single column, avoiding the
 * symbols the table already uses, and returns it as a JSON object. Otherwise it generates symbols
 * for every column of the table and saves them through AdminDataBroker, writing an empty body.
 * getAction uses the same partial test to choose between the column-level and table-level rights.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.admin.helper.MetaColumnSymbolGenerationHelper;
import com.ralnoro.solutions.hcm.core.common.json.util.JSONException;
import com.ralnoro.solutions.hcm.core.common.json.util.JSONObject;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HCMAdminDataGenerateSymbolsAjaxAction extends HCMBaseAction {
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(HCMAdminDataGenerateSymbolsAjaxAction.class.getName());

	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException,
			JSONException, IOException {
		String columnLevel = request.getParameter("partial");

		if ("true".equals(columnLevel)) {
			List<String> symbolsList = new ArrayList<String>();
			List<HcmMetaColumn> hcmMetaColumnList = new ArrayList<HcmMetaColumn>();
			String tableId = request.getParameter("tableid");
			String columnId = request.getParameter("columnid");
			List<HcmMetaColumn> metaColumnList = AdminCustomizeBroker
					.getColumnsForTableId(tableId);

			// collect the symbols already in use and the column to generate a symbol for
			for (HcmMetaColumn hcmMetaColumn : metaColumnList) {
				// Null and empty symbol codes are skipped, so only real symbols count as taken.
				if (hcmMetaColumn.getSymbolCd() != null
						&& !hcmMetaColumn.getSymbolCd().equals("")) {
					symbolsList.add(hcmMetaColumn.getSymbolCd());
				}

				// The id is turned into a string to compare with the raw parameter. A missing
				// columnid matches no column, so the target list stays empty.
				if ((hcmMetaColumn.getId() + "").equals(columnId)) {
					hcmMetaColumnList.add(hcmMetaColumn);
				}

			}

			Map<String, String> columnNameMap = new MetaColumnSymbolGenerationHelper()
					.generateMetaColumnSymbols(hcmMetaColumnList, symbolsList);

			// Only the first entry of the generated map is used. An empty map, for example when no
			// column matched, leaves the symbol as the empty string, which is what the JSON then
			// carries.
			String symbol = "";
			for (Map.Entry<String, String> entry : columnNameMap.entrySet()) {
				symbol = entry.getValue();
				break;
			}

			logger.debug("Creating unique symbol for column. tableId : "
					+ tableId + " columnId : " + columnId);

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("symbol", symbol);
			response.getWriter().print(jsonObject.toString());
		} else {
			String tableId = request.getParameter("tableid");
			List<HcmMetaColumn> hcmMetaColumnList = AdminCustomizeBroker
					.getColumnsForTableId(tableId);
			// This overload gets no list of used symbols, so the whole table's columns are handled
			// together and the result is saved directly.
			Map<String, String> columnNameMap = new MetaColumnSymbolGenerationHelper()
					.generateMetaColumnSymbols(hcmMetaColumnList);

			AdminDataBroker.saveSymbols(columnNameMap, tableId);

			logger.debug("Creating unique symbols for table. TableId : "
					+ tableId);
			response.getWriter().print("");
		}

		// Returning null stops Struts from forwarding, because the JSON or empty body has already
		// been written to the response.
		return null;
	}

	/**
	 * The required rights follow the same "partial" test as executeSpecific, so column-level and
	 * table-level generation are checked separately, on top of the admin home-page right.
	 */
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		String isColumnLevel = request.getParameter("partial");
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
		if ("true".equals(isColumnLevel)) {
			actionList
					.add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_GENERATE_COLUMN_SYMBOL
							.toString());
		} else {
			actionList
					.add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_GENERATE_TABLE_SYMBOL
							.toString());
		}

		return new RequestTypeDTO(actionList);
	}
}
