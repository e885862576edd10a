package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

import javax.servlet.http.HttpServletRequest;

/**
 * A convenience class to get menu model Lists for JSP components related to the
 * Form Summary View.
 * 
 */
public class ActionListHelperForFormDetailsView extends
		ActionListHelperForFormListView {

	/**
	 * The key used to retrieve the <code>ActionList</code> for the Secondary
	 * Menu on the Form Summary (aka Form Details) View
	 */
	public static final String FORM_SUMMARY_SECONDARY_MENU_KEY = "AllFormActionsMenu";

	/**
	 * Constructor.
	 */
	public ActionListHelperForFormDetailsView() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.finance.webapp.util.ActionListHelperForFormListView#isMenuItemEnabled(java.lang.String, com.ralnoro.solutions.finance.models.planning.dto.IFormIDO, javax.servlet.http.HttpServletRequest)
	 */
	@Override
	protected boolean isMenuItemEnabled(String command, IFormIDO formIDO, HttpServletRequest requestIgnored) {
		// Refresh has no FormOperation, so without this override the base check would report it as
		// disabled.
		if ("Refresh".equals(command)) {
			return true; // always present on Summary View
		}
		return super.isMenuItemEnabled(command, formIDO, requestIgnored);
	}

	/**
	 * Populates the {@value #FORM_SUMMARY_SECONDARY_MENU_KEY} with information
	 * about the passed in {@link IFormIDO}.
	 * 
	 * @param request
	 *            the {@link HttpServletRequest} object to place the data on
	 * @param formIDO
	 *            the {@link IFormIDO} to gather the menu item state information
	 *            for
	 */
	public void populateSecondaryMenuForForm(HttpServletRequest request,
			IFormIDO formIDO) {

		// The form is unwrapped before the checks so the operations see the underlying form.
		formIDO = FormUtils.unwrap(formIDO);

		final HttpServletRequest requestLocal = request;
		populateStateFromRequest(requestLocal);

		final ActionList actionList = getActionList(FORM_SUMMARY_SECONDARY_MENU_KEY);

		for (Object obj : actionList.getActions()) {
			if (obj instanceof Action) {
				final Action action = (Action) obj;
				final String command = (String) action.getValue("ActionCommandKey");

				// Actions without a command key are removed too; MenuHelper.removeMenu then
				// receives null as the key.
				if (null == command || !isMenuItemEnabled(command, formIDO, requestLocal)) {
					MenuHelper.removeMenu(command, requestLocal);
				}
			}
		}

	}

}
