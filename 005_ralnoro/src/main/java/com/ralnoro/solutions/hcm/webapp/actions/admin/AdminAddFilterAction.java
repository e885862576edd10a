/*
 * Handles each step of the Add Filter dialog for row-level security, with request parameters
 * choosing which path runs. A request with AddFilterUser set opens the dialog with table and
 * column lists. One with NewTable reloads the column list after the table changes. One with
 * action1 equal to ADD builds a FilterDTO and saves it through AdminSecurityBroker. The first two
 * return the dialog page, while the add path and any request matching none of them forward to the
 * screen named in the session attribute FilterToScreen, or to appcontent when that is unset.
 */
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
 * The AdminAddFilterAction class shows "Add Filter" dialog for adding filter for
 * specific element.
 *
 */
public class AdminAddFilterAction extends HCMBaseAction {

	/**
	 * executeSpecific method is used for calling on Action 
	 * type specific service.  
	 */	
	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException {

		Locale locale = HcmWebUtil.getHCMLocale(request);
		// Defaults to U and is replaced by the upper-cased first letter of scope when scope is
		// non-empty.
		String identityType = "U";

		// get ALL_ACCESS checkbox value
		String starFilter = request.getParameter("accessAll");

		// Get user Values for each
		String name = request.getParameter("user");
		String scope = request.getParameter("scope");
		String table = request.getParameter("table");
		String columnAndType = request.getParameter("column");
		String operator = request.getParameter("operator");
		String value = request.getParameter("value");

		String column = "";
		String type = "";

		// get data type
		if (columnAndType != null) {
			int p = columnAndType.indexOf(":");
			if (p > 0) {
				column = columnAndType.substring(0, p);
				type = columnAndType.substring(p + 1);
			} else {
				column = columnAndType;
				type = "C";
			}
		}

		String AddFilterUser = request.getParameter("AddFilterUser");
		// Opening the dialog takes precedence: when this parameter is non-empty, the NewTable and
		// ADD paths below are never reached.
		if (AddFilterUser != null && !"".equals(AddFilterUser)) {
			request.setAttribute("AddFilterUser", AddFilterUser);
			String table1 = request.getParameter("Table");
			String tableName = "";
			request.setAttribute("Scope", "");

			// The first table from the broker is the default whose columns are listed when no
			// specific table was chosen; if the list is empty the default stays an empty string.
			List<TableMetaBean> list = AdminSecurityBroker.getTablesList();
			if (list != null && list.size() > 0) {
				TableMetaBean bean = list.get(0);
				tableName = bean.getName();
			}
			// A chosen table other than the Tables placeholder (compared case-insensitively)
			// narrows the table list to just that table.
			if (table1 != null && !"Tables".equalsIgnoreCase(table1)) {
				TableMetaBean bean = new TableMetaBean();
				bean.setName(table1);
				list = new ArrayList<TableMetaBean>();
				list.add(bean);
				request.setAttribute("Table", table1);
			} else {
				table1 = tableName;
			}

			List<ColMetaBean> columnList = AdminSecurityBroker
					.getColumnsMetaData(table1);
			request.setAttribute("TableList", list);
			request.setAttribute("ColumnList", columnList);
			MenuHelper.setMenus(null, null, request);
			VisualsHelper.setPageTitle(RB.get(
					"Admin.Security.Filter.Title.AddFilter.txt", locale),
					request);

			return StrutsHelper.forwardDialog(mapping, request);
		}

		// if modal dialog exists then only get the identity type
		if (scope != null && !"".equals(scope)) {
			// For example, a scope of group gives identity type G.
			identityType = scope.substring(0, 1).toUpperCase();
		}

		// get action value
		String action = request.getParameter("action1");

		// get value on table change
		String tableChanged = request.getParameter("NewTable");

		// After change of table, load values for column combobox
		if (tableChanged != null && "NewTable".equals(tableChanged)) {
			// The full table list is reloaded so the dialog can redraw both combo boxes, with the
			// new table's columns.
			List<TableMetaBean> list = AdminSecurityBroker.getTablesList();
			List<ColMetaBean> columnList = AdminSecurityBroker
					.getColumnsMetaData(table);
			request.setAttribute("NewTable", table);
			request.setAttribute("Scope", scope);
			request.setAttribute("user", name);
			request.setAttribute("ColumnList", columnList);
			request.setAttribute("TableList", list);
			request.setAttribute("PageTitle", "Add Filter");

			VisualsHelper.setPageTitle(
					RB.get("Admin.Security.Filter.Title.AddFilter.txt", locale),
					request);
			return StrutsHelper.forwardDialog(mapping, request);
		}

		// validate action is add and after complete the whole process.
		// Then close it
		if (action != null && "ADD".equals(action)) {
			// get list of all tables
			List<TableMetaBean> list = AdminSecurityBroker.getTablesList();
			boolean found = false;

			// validate selected table is not deleted
			for (TableMetaBean tableMetaBean : list) {
				if (tableMetaBean.getName().trim().equalsIgnoreCase(table)) {
					found = true;
					break;
				}
			}
			// add error message if table is deleted
			if (!found) {
				Messages message = VisualsHelper
						.getMessages(request);
				message.addError(RB.formatString(
						"admin.security.filter.add.message.Failure.TableAlreadyDelete.txt",
						locale, table));
			} else {
				String filterType = "C";
				// Any value of accessAll, even an empty one, turns the filter into a table-wide T
				// filter, with column, operator, value and data type all set to *.
				if (starFilter != null) {
					column = "*";
					operator = "*";
					value = "*";
					filterType = "T";
					type = "*";
				}

				FilterDTO filterDTO = new FilterDTO();
				filterDTO.setColumnName(column);
				filterDTO.setName(name);
				filterDTO.setDataType(type);
				filterDTO.setFilterType(filterType);
				filterDTO.setOperator(operator);
				filterDTO.setValue(value);
				filterDTO.setTableName(table);
				filterDTO.setIdentityType(identityType);
				int result = AdminSecurityBroker.addRLSFilter(filterDTO);

				// A result of zero or less adds no message of any kind.
				if (result > 0) {
					Messages message = VisualsHelper
							.getMessages(request);
					String msg = RB
							.getString(
									"admin.security.filter.add.message.txt",
									HcmWebUtil
											.getHCMLocale(request));
					message.addInfo(msg);
				}
			}
		}
		// The add path, whether it succeeded or failed, and requests matching no branch all end
		// here.
		String toAction = (String) request.getSession().getAttribute(
				"FilterToScreen");
		if (toAction == null)
			toAction = "appcontent";
		return StrutsHelper.forward(mapping, toAction);
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		return new RequestTypeDTO(HCMObjectSecurityKey.AdminSecurityConstants.RLS_ADD_FILTER.toString());
	}

}
