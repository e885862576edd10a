package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.servlet.tbeans.menus.popupmenu.html.PopupMenu;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;

import javax.servlet.http.HttpServletRequest;

/**
 * A convenience class to get menu model Lists for JSP components.
 * 
 */
public class ActionListHelperForFormListView extends AbstractActionListHelper {

	/**
	 * The key used to retrieve the <code>ActionList</code> for popup menu
	 * displayed on each table row in the form list view.
	 */
	public static final String TABLE_ROW_ACTION_LIST_KEY = "TableRow";

	/**
	 * Constructor.
	 */
	public ActionListHelperForFormListView() {
		super();
	}

	/**
	 * @return the key used to retrieve the {@link ActionList} corresponding
	 *         to popup menu displayed on each table row in the form list view.
	 */
	@Override
	protected String getTableRowActionListKey() {
		return TABLE_ROW_ACTION_LIST_KEY;
	}

	/**
	 * Returns the {@link PopupMenu} for the specified table row.
	 * 
	 * @param request
	 *            the HttpServletRequest for this request
	 * @param rowNumber
	 *            the number of the table row
	 * @param formIDO
	 *            the form shown in the row
	 * @return the popup menu for the row
	 */
	public PopupMenu getFormListTableRowPopupMenu(HttpServletRequest request, int rowNumber, IFormIDO formIDO) {

		// The row number makes each popup menu's component ID unique on the page, for example
		// "tableRowMenu3".
		final PopupMenu rowMenu = new PopupMenu(TABLE_ROW_MENU_COMPONENT_ID_PREFIX +
			rowNumber);
		rowMenu.setRequest(request);
		// Unwrapping here means the workflow method and the substituted ID, type and name come
		// from the underlying form.
		rowMenu.setModel(this.getRowMenuModel(request, FormUtils.unwrap(formIDO)));
		return rowMenu;

	}

}
