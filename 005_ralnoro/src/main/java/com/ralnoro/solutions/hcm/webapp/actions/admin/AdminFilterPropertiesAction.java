package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminSecurityBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.model.FilterDTO;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * -Filter properties can be viewed and modified here. -Filter properties is a
 * Dialog not a part of page
 */
public class AdminFilterPropertiesAction extends HCMBaseAction {

	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException {
		Locale hcmLocale = HcmWebUtil.getHCMLocale(request);
		// Getting parameters from request
		String scope = null;
		FilterDTO filterDTO = null;
		String identityType = null;
		// getting values from request
		identityType = "U";// default identity type to "U"
		String starFilter = request.getParameter("accessAll");
		String name = request.getParameter("user");
		scope = request.getParameter("scope");
		String table  = request.getParameter("table");
		String column =  request.getParameter("column");
		String operator = request.getParameter("operator");
		String value = request.getParameter("value");
		if (scope != null && !"".equals(scope)) {
			// Only the first letter of the scope is kept, upper-cased, so a scope of "group" gives
			// identity type "G"; a null or empty scope leaves the default "U".
			identityType = scope.substring(0, 1).toUpperCase();
		}

		// check if user is trying to add/modify filter details
		String action = request.getParameter("action1");
		// Filter type is "C" unless "access all" applies, in which case both the save and the
		// display branches switch it to "T".
		String filterType = "C"; // default filter type -- C – Column
		// -Filter to be saved only when the "ADD" action is requested
		if (action != null && "ADD".equals(action)) {
			
			// check for the existence of table first
			List<TableMetaBean> list = AdminSecurityBroker.getTablesList();
			boolean found = false;
			for (TableMetaBean tableMetaBean : list) {
				// Table names from the broker are trimmed and compared without case, so " Emp "
				// matches a request table of "emp". A null table never matches and falls into the
				// error branch.
				if (tableMetaBean.getName().trim().equalsIgnoreCase(table)) {
					found = true;
					break;
				}
			}
			
			if (!found) { // table not found and so show an error to the user
				
				Messages message = VisualsHelper.getMessages(request);
				message.addError(
						RB
								.formatString(
										"Admin.Security.Filter.FilterModified.Message.Failure.TableAlreadyDelete.txt",
										hcmLocale, table));
			} else {
				// here, user entered the filter values, so make
				// sure that these values are saved
				// or modified accordingly
	
				// if 'access all' checked then we would be setting filter type
				// as 'T'(Table representation of selection)
				if (starFilter != null) {
					column = "*";
					operator = "*";
					value = "*";
					filterType = "T";
				}
				
				filterDTO = new FilterDTO();
				filterDTO.setColumnName(column);
				filterDTO.setName(name);
				filterDTO.setDataType("C");
				filterDTO.setFilterType(filterType);
				filterDTO.setOperator(operator);
				filterDTO.setValue(value);
				filterDTO.setTableName(table);
				filterDTO.setIdentityType(identityType);
	
				// This is the filter stored when the dialog was opened; the broker gets both the
				// original and the edited filter. If the dialog was never opened in this session
				// it is null.
				FilterDTO filterDTOSession = (FilterDTO) request.getSession()
						.getAttribute("FILTER_DTO_ORIG");
				boolean result = AdminSecurityBroker.updateRLSFilter(
						filterDTOSession, filterDTO);
				// A false result adds no message, so a failed update is silent to the user.
				if (result) {
					Messages message = VisualsHelper.getMessages(request);
					message
							.addInfo(RB
									.getString("Admin.Security.Filter.FilterModified.Message.txt", hcmLocale));
				}
			}
		} else if (action == null) { // get the values from the request and
			// populate the filter screen

			// setting the request attributes for the dialog
			request.setAttribute("AddFilterUser", name);
			request.setAttribute("Table", table);
			request.setAttribute("Scope", scope);
			request.setAttribute("operator", operator);

			// getting the table meta data
			List<TableMetaBean> list = new ArrayList<TableMetaBean>();
			// The table list holds a single bean built from the request's table name, so the
			// dialog offers only that table.
			TableMetaBean bean = new TableMetaBean();
			bean.setName(table);
			list.add(bean); 
			List<ColMetaBean> columnList = AdminSecurityBroker
					.getColumnsMetaData(table);

			// set the request attributes representing filter meta data values
			request.setAttribute("TableList", list);
			request.setAttribute("ColumnList", columnList);

			// when no column filter is specified, then the filter is default
			// -- "All users have access on all columns" filter
			if ("*".equals(column) && "*".equals(operator)) {
				request.setAttribute("accessAll", "StarFilter");
				filterType = "T";
			}

			filterDTO = new FilterDTO();
			filterDTO.setColumnName(column);
			filterDTO.setName(name);
			filterDTO.setDataType("C");
			filterDTO.setFilterType(filterType);
			filterDTO.setOperator(operator);
			filterDTO.setValue(value);
			filterDTO.setTableName(table);
			filterDTO.setIdentityType(identityType);
			
			// Saved so that the later "ADD" request can send the pre-edit filter to
			// updateRLSFilter alongside the edited one.
			request.getSession().setAttribute("FILTER_DTO_ORIG", filterDTO);

			request.setAttribute("PageTitle", "Filter Properties");
			MenuHelper.setMenus(null, null, request);
			VisualsHelper.setPageTitle(RB.get("Admin.Security.Filter.Title.FilterProperties.txt",hcmLocale), request);

			return StrutsHelper.forwardDialog(mapping, request);
		}
		// The session can redirect the post-save forward; without that attribute it returns to
		// "filterProperties".
		String toAction = (String) request.getSession().getAttribute(
				"PropertiesToScreen");
		if (toAction == null)
			toAction = "filterProperties";
		return StrutsHelper.forward(mapping, toAction);
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		return new RequestTypeDTO(
				HCMObjectSecurityKey.AdminSecurityConstants.RLS_SHOW_FILTER_PROPERTIES
						.toString());
	}

}
