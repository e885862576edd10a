package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.solutions.finance.commons.ui.enums.FormStatus;
import com.ralnoro.solutions.finance.commons.ui.enums.UserRole;
import com.ralnoro.solutions.finance.commons.ui.enums.WorkflowDirection;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.webapp.i18n.RB;

import java.util.Locale;
import java.util.MissingResourceException;

import org.apache.log4j.Logger;

/**
 * Helper class providing common methods whose responsibilities are related to planning form
 * workflow states and workflow state texts.
 * 
 */
public class UserWorkflowContextSensitiveStatusHelper {
	private static final String CHECKEDOUT = FormStatus.CHECKEDOUT.status();
	private static final String FORM_LIST_DOT_STATE_DOT = "formList.state.";
	private static final String DOT = ".";
	private static final String DOT_TXT = ".txt";
	private static final Logger LOGGER = Logger.getLogger(UserWorkflowContextSensitiveStatusHelper.class);

	
	
	/**
	 * Ensures no one instantiates this class
	 */
	private UserWorkflowContextSensitiveStatusHelper() {
		super();
	}

	/**
	 * Returns the localized form state text based on the specified form, the specified locale, and whether the
	 * current user is process administrator
	 * 
	 * @param aForm
	 * @param isUserPA - whether the user is a process administrator
	 * @param locale - the locale
	 * @return the localized form status text
	 */
	public static final String getLocalizedFormState(IFormIDO aForm, boolean isUserPA, Locale locale) {
		String localizedFormStatus;
		String i18nFormStateKey = getI18nFormStateKey(aForm,isUserPA);
		try {
			// A missing key falls back to the raw form state and logs the key, so the caller
			// always gets some text.
			localizedFormStatus = RB.getString(i18nFormStateKey, locale);
		} catch (MissingResourceException e) {
			LOGGER.error("Missing resource key; key=\"" + i18nFormStateKey + "\"");
			localizedFormStatus = aForm.getState();
		}
		return localizedFormStatus;
	}

	/**
	 * Returns the localized form state, ignoring the context - checked out by current user or by parent or someone else
	 * @param aForm
	 * @param isUserPA
	 * @param locale
	 * @return
	 */
	public static final String getLocalizedFormStateIgnoringFormCheckoutState(IFormIDO aForm, boolean isUserPA, Locale locale) {
		String localizedFormStatus;
		String i18nFormStateKey = getI18NformStateKeyIgnoringFormCheckoutState(aForm, isUserPA);
		try {
			localizedFormStatus = RB.getString(i18nFormStateKey, locale);
		} catch (MissingResourceException e) {
			LOGGER.error("Missing resource key; key=\"" + i18nFormStateKey + "\"");
			localizedFormStatus = aForm.getState();
		}
		return localizedFormStatus;
	}

	/**
	 * Returns the resource key of the form state text; checked out forms get the checked out state key.
	 * 
	 * @param aForm
	 * @param isUserPA
	 * @return
	 */
	public static final String getI18nFormStateKey(IFormIDO aForm,boolean isUserPA) {
		// A checked-out form always gets the single checked-out key, whatever its workflow
		// direction or the user's role.
		if (FormUtils.isCheckedOut(aForm)) {
			return FORM_LIST_DOT_STATE_DOT+CHECKEDOUT+DOT_TXT;
		} else {
			return getI18NformStateKeyIgnoringFormCheckoutState(aForm,isUserPA);
		}
	}

	/**
	 * Returns the resource key of the form state text built from the workflow direction, the user role and the form state.
	 * 
	 * @param aForm
	 * @param isUserPA
	 * @return
	 */
	@SuppressWarnings("deprecation")
	private static String getI18NformStateKeyIgnoringFormCheckoutState(IFormIDO aForm, boolean isUserPA) {
		// The key pattern is formList.state.<direction>.<role>.<state>.txt; for example, direction
		// and role values of up and author with state READY give
		// formList.state.up.author.READY.txt.
		String formStatusKey = FORM_LIST_DOT_STATE_DOT+WorkflowDirection.workflowDirectionOf(aForm).getWorkflowDirection() + DOT + getUserRole(aForm,isUserPA).roleKey() + DOT
				+ aForm.getState()
				+ DOT_TXT;
		// For a user who is not a process administrator, a COMPLETED form with workflow method 0
		// gets the role-free key formList.state.COMPLETED.txt.
		if (!isUserPA && aForm.getWorkflowMethod()==0 && "COMPLETED".equals(aForm.getState())) {
			formStatusKey=FORM_LIST_DOT_STATE_DOT+aForm.getState()+DOT_TXT;
		}
		return formStatusKey;
	}

	/**
	 * Returns the role the current user plays with respect to the specified form. A Process Administrator always gets
	 * the Process Administrator role. Any other user can be a reviewer, an author - or both. In that case, this code
	 * returns either the author role or the reviewer role, depending upon what the form's status is. If the form is
	 * awaiting the author to do something, then the Author role is returned. Otherwise the Reviewer (or Current
	 * Reviewer) role is returned.
	 * 
	 * @param aForm
	 * @return The user's role
	 */
	public static final UserRole getUserRole(IFormIDO aForm,boolean isUserPA) {
		UserRole userRole = UserRole.None;
		if (isUserPA) {
			return UserRole.ProcessAdministrator;
		}
		// A user who is both author and reviewer is treated as author while the form is in an
		// author state, and as reviewer otherwise.
		if (aForm.isAuthor() && aForm.isReviewer()) {//Could be both a reviewer and an author. This is really just a special case of the "last four "else if" statements.
			if (aForm.getState().equals("READY") ||//$NON_NLS-1$
					aForm.getState().equals("EDITED") ||//$NON_NLS-1$
					aForm.getState().equals("SUBMITTABLE") ||//$NON_NLS-1$
					aForm.getState().equals("APPROVEALL") ||//$NON_NLS-1$
					aForm.getState().equals("REJECTED")) {//$NON_NLS-1$
				userRole = UserRole.Author;
			} else {
				userRole = aForm.isCurrentReviewer() == true ? UserRole.CurrentReviewer : UserRole.Reviewer;//This could be because the form is PREAPPROVED - or APPROVED - or WAITING
			}
		} else {
			//If none of the following conditions are true, then the user role is None.
			userRole = aForm.isCurrentReviewer() == true ? UserRole.CurrentReviewer : aForm.isReviewer() == true ? UserRole.Reviewer : aForm.isAuthor() == true ? UserRole.Author
					: aForm.isDescendent() == true ? UserRole.Parent : UserRole.None;
		}
		return userRole;
	}
}
