/*
 * Prepares the add-users-and-groups dialog. On first entry it sets the form's search and checkbox
 * defaults. It reads optional add and search action paths from the mapping parameter and exposes
 * them, plus the mapping name, as request attributes for the page. It then picks the help topic
 * and page title from the form's ignore-groups and radio-box flags before forwarding.
 */
package com.ralnoro.solutions.webapp.actions;

import com.ralnoro.framework.webapp.actions.DialogAction;
import com.ralnoro.solutions.webapp.forms.AddUsersAndGroupsForm;
import com.ralnoro.solutions.webapp.i18n.RB;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PrepareAddUsersAndGroupsAction extends DialogAction {

	/**
	 * Resource keys use the "PrepareAddPermissionsAction." prefix, not this class's own name.
	 */
	private static final String RB_KEY = "PrepareAddPermissionsAction.";
	private static final String DEFAULT_ADD = "/ProcessAddUsersAndGroups";
	private static final String DEFAULT_SEARCH = "/ProcessSearchUsersAndGroups";

	private static final String ADD_ACTION = "addAction";
	private static final String SEARCH_ACTION = "searchAction";
	private static final String MAPPING_NAME = "mappingName"; 

	public PrepareAddUsersAndGroupsAction() {
		super();
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Cast Form
		AddUsersAndGroupsForm apForm = (AddUsersAndGroupsForm) form;

		// Defaults apply only while the form is uninitialized. ProcessAddUsersAndGroupsAction
		// clears the flag on done, and ProcessSearchUsersAndGroupsAction clears it on cancel, so
		// the next dialog opening starts fresh.
		if (!apForm.isInitialized()) {
			apForm.setSearch("");
			// The groups box starts checked unless the form ignores groups. The users box always
			// starts checked.
			if (apForm.isIgnoreGroups()) {
				apForm.setGroups(false);
			} else {
				apForm.setGroups(true);
			}
			apForm.setUsers(true);

			apForm.setInitialized(true);
		}

		// mapping parameter holds "key:value" pairs overriding the action paths
		String parameter = mapping.getParameter();
		// The mapping must define a parameter, because the tokenizer is built from it directly.
		// Example: "addAction:/X:searchAction:/Y" gives add=/X and search=/Y. Unknown keys are
		// skipped, a key without a value is ignored, a repeated key keeps its last value, and a
		// value cannot itself contain ':'.
		StringTokenizer st = new StringTokenizer(parameter, ":");

		String addAction = null;
		String searchAction = null;

		while (st.hasMoreTokens()) {
			String key = st.nextToken();
			if (st.hasMoreTokens()) {
				String value = st.nextToken();

				if (ADD_ACTION.equals(key)) {
					addAction = value;
				} else if (SEARCH_ACTION.equals(key)) {
					searchAction = value;
				}
			}
		}

		// Any path the parameter did not supply falls back to the default Process actions.
		if (addAction == null) {
			addAction = DEFAULT_ADD;
		}

		if (searchAction == null) {
			searchAction = DEFAULT_SEARCH;
		}

		// expose add and search action paths to the page
		request.setAttribute(ADD_ACTION, addAction);
		request.setAttribute(SEARCH_ACTION, searchAction);

		request.setAttribute(MAPPING_NAME, mapping.getName());

		String hTopic = "common_permissions";
		String titleKey = null;

		// Title choice: ignore groups without radios gives the users title; ignore groups with
		// radios gives select user; groups with radios gives select user or group plus the
		// "selectowner" help topic; otherwise the general title.
		if (apForm.isIgnoreGroups() && !apForm.isUseRadioBoxes()) {
			titleKey = RB_KEY + "users.pageTitle.txt";
		} else if (apForm.isIgnoreGroups() && apForm.isUseRadioBoxes()) {
			titleKey = RB_KEY + "select.user.pageTitle.txt";
		} else if (!apForm.isIgnoreGroups() && apForm.isUseRadioBoxes()) {
			titleKey = RB_KEY + "select.user.group.pageTitle.txt";
			hTopic = "selectowner";
		} else {
			titleKey = RB_KEY + "pageTitle.txt";
		}

		setHelpTopic(hTopic, request);
		// Unlike ErrorAction, the title here uses the user's locale.
		setPageTitle(RB.getString(titleKey, getUserLocale(request)), request);

		return forward(mapping, request);
	}
}
