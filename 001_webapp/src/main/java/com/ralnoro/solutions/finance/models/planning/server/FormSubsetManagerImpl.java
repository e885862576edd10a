/*
 * Builds the user's form list in one pass. The forms query picks every form the user authors or
 * reviews, or every form when the user is a process administrator. For each row, a second prepared
 * statement, reused across rows, fetches the action names the user's roles allow in the form's
 * state. Both statements share one connection, so the inner query runs while the outer result set
 * is still open. The role flags come only from comparing the user name with AUTHOR and REVIEWER,
 * never from the administrator rule.
 */
package com.ralnoro.solutions.finance.models.planning.server;

import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.InvalidSecurityContextException;
import com.ralnoro.solutions.finance.models.planning.FormSetID;
import com.ralnoro.solutions.finance.models.planning.dto.FormIDO;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.models.planning.ejb.interfaces.FormSubsetManager;
import com.ralnoro.solutions.finance.models.util.server.FinanceDatabase;
import com.ralnoro.solutions.finance.models.workflow.dto.ActionDTO;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The planning forms of a user, read from the finance database. */
public class FormSubsetManagerImpl implements FormSubsetManager {

	public Collection<IFormIDO> getAllValidForms(SecurityContext security, Locator locator) throws FinanceServerException {
		if (security == null || security.getName() == null) {
			throw new InvalidSecurityContextException("No user is signed on.");
		}
		String user = security.getName();
		try (Connection connection = FinanceDatabase.getConnection();
				PreparedStatement forms = connection.prepareStatement(
						"SELECT ID, NAME, DESCRIPTION, FORM_STATE, WORKFLOW_METHOD, REVIEW_ORDER, DUE_DATE, AUTHOR, REVIEWER, CHECKED_OUT, FORM_SET_ID, TARGET_MEMBER_ID FROM FORM "
								+ "WHERE AUTHOR = ? OR REVIEWER = ? OR EXISTS (SELECT 1 FROM PROCESS_ADMINISTRATOR WHERE USER_NAME = ?) ORDER BY ID");
				PreparedStatement actions = connection.prepareStatement(
						"SELECT DISTINCT ACTION_NAME FROM WORKFLOW_ACTION WHERE FORM_STATE = ? AND ((USER_ROLE = 'AUTHOR' AND ?) OR (USER_ROLE = 'REVIEWER' AND ?)) ORDER BY ACTION_NAME")) {
			// The administrator EXISTS does not depend on the row, so for an administrator every
			// form matches; rows come in ID order.
			forms.setString(1, user);
			forms.setString(2, user);
			forms.setString(3, user);
			Collection<IFormIDO> result = new ArrayList<IFormIDO>();
			try (ResultSet rows = forms.executeQuery()) {
				while (rows.next()) {
					FormIDO form = new FormIDO();
					form.setId(rows.getInt(1));
					form.setName(rows.getString(2));
					form.setDescription(rows.getString(3));
					form.setState(rows.getString(4));
					form.setWorkflowMethod(rows.getInt(5));
					form.setReviewOrder(rows.getInt(6));
					form.setDueDate(rows.getDate(7));
					// A case-sensitive match against the column; a NULL AUTHOR or REVIEWER gives
					// false.
					form.setAuthor(user.equals(rows.getString(8)));
					form.setReviewer(user.equals(rows.getString(9)));
					// Current reviewer only when the user is the reviewer and the state is exactly
					// "SUBMITTED"; any other state, or a user who is only the author, gives false.
					form.setCurrentReviewer(form.isReviewer() && "SUBMITTED".equals(form.getState()));
					form.setCheckOutState(rows.getInt(10));
					form.setGenericFormSetId(new FormSetID(rows.getInt(11)));
					form.setTargetMemberId(new MemberID(rows.getInt(12)));
					// The parameters are set again for every form, so no value carries over from
					// the previous row. The two booleans fill the "AND ?" tests and choose actions
					// granted to the author role, the reviewer role or both, with DISTINCT merging
					// a name granted to both. An administrator who neither authors nor reviews the
					// form gets an empty list.
					actions.setString(1, form.getState());
					actions.setBoolean(2, form.isAuthor());
					actions.setBoolean(3, form.isReviewer());
					List<ActionDTO> allowed = new ArrayList<ActionDTO>();
					try (ResultSet names = actions.executeQuery()) {
						while (names.next()) {
							allowed.add(new ActionDTO(names.getString(1)));
						}
					}
					form.setActions(allowed);
					result.add(form);
				}
			}
			return result;
		} catch (SQLException e) {
			throw new FinanceServerException("Cannot read the forms of " + user, e);
		}
	}
}
