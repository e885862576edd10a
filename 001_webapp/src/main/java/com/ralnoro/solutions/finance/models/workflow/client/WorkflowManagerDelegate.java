/*
 * Takes a workflow action in a single transaction on one connection. newState checks the action
 * against the user's role and the form's state, then FORM_STATE is updated. An optional COMMENTS
 * row is inserted next, followed by an AUDIT row that points at that comment. Everything commits
 * together or, on any SQLException or refusal, rolls back. Refusals surface as
 * FinanceClientException, and database failures are wrapped in one that names the action and form.
 */
package com.ralnoro.solutions.finance.models.workflow.client;

import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.dto.FormDTO;
import com.ralnoro.solutions.finance.models.util.server.FinanceDatabase;
import com.ralnoro.solutions.finance.models.workflow.InvalidActionForStateException;
import com.ralnoro.solutions.finance.models.workflow.dto.ActionDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

/**
 * Client of the planning workflow: takes a workflow action on a form for the user, when the user's part in the
 * form (its author or its reviewer) may take it in the form's state. The form moves to the action's new state, and
 * the action is recorded in the form's audit trail with the comment, if any, that goes with it.
 */
public class WorkflowManagerDelegate {

	/**
	 * Finds the object type id of forms by solution and FormDTO.OBJECT_TYPE_NAME; the name is
	 * spliced into the SQL text, not bound.
	 */
	private static final String FORM_OBJECT_TYPE = "SELECT ID FROM OBJECT_TYPE WHERE SOLUTION = 'Financial Management Solutions' AND NAME = '"
			+ FormDTO.OBJECT_TYPE_NAME + "'";

	public void invokeAction(FormID id, ActionDTO action, SecurityDTO security) throws FinanceClientException {
		String user = security.getUserName();
		try (Connection connection = FinanceDatabase.getConnection()) {
			// Auto-commit off so the state change, comment and audit rows either all land or none
			// do.
			connection.setAutoCommit(false);
			try {
				// The check runs inside the transaction, on the same connection as the update that
				// follows.
				String newState = newState(connection, id, action.getName(), user);
				try (PreparedStatement update = connection.prepareStatement("UPDATE FORM SET FORM_STATE = ? WHERE ID = ?")) {
					update.setString(1, newState);
					update.setInt(2, id.intValue());
					update.executeUpdate();
				}
				// The same object type and timestamp go on both the comment and the audit row, so
				// the two match.
				int objectType = objectType(connection);
				Timestamp now = new Timestamp(System.currentTimeMillis());
				Integer commentId = null;
				// A null or empty message writes no comment and leaves commentId null.
				if (action.getMessage() != null && action.getMessage().length() > 0) {
					try (PreparedStatement insert = connection.prepareStatement(
							"INSERT INTO COMMENTS (OBJECT_TYPE_ID, OBJECT_ID, COMMENT_TEXT, USER_NAME, CREATED_ON) VALUES (?, ?, ?, ?, ?)",
							Statement.RETURN_GENERATED_KEYS)) {
						insert.setInt(1, objectType);
						// OBJECT_ID is stored as the text form of the FormID.
						insert.setString(2, id.toString());
						insert.setString(3, action.getMessage());
						insert.setString(4, user);
						insert.setTimestamp(5, now);
						insert.executeUpdate();
						try (ResultSet key = insert.getGeneratedKeys()) {
							// The single generated key is the new comment's id.
							key.next();
							commentId = key.getInt(1);
						}
					}
				}
				// INSERT ... SELECT takes ACTION_CODE from AUDIT_ACTION by action name; when no
				// AUDIT_ACTION row has that name, no audit row is written and the transaction
				// still commits.
				try (PreparedStatement insert = connection.prepareStatement(
						"INSERT INTO AUDIT (OBJECT_TYPE_ID, OBJECT_ID, ACTION_CODE, USER_NAME, TIME_STAMP, COMMENT_ID) "
								+ "SELECT ?, ?, CODE, ?, ?, ? FROM AUDIT_ACTION WHERE NAME = ?")) {
					insert.setInt(1, objectType);
					insert.setString(2, id.toString());
					insert.setString(3, user);
					insert.setTimestamp(4, now);
					// setObject with a null commentId writes NULL, an audit entry without a
					// comment.
					insert.setObject(5, commentId);
					insert.setString(6, action.getName());
					insert.executeUpdate();
				}
				connection.commit();
			} catch (SQLException | FinanceClientException e) {
				// Rolled back before rethrowing; a FinanceClientException from newState passes
				// through the outer catch, which handles only SQLException, unchanged.
				connection.rollback();
				throw e;
			}
		} catch (SQLException e) {
			throw new FinanceClientException("Cannot take the action " + action.getName() + " on the form " + id, e);
		}
	}

	/** The state the action leads to; refused unless the user's part in the form may take it in the form's state. */
	private static String newState(Connection connection, FormID id, String action, String user)
			throws SQLException, FinanceClientException {
		// The LEFT JOIN keeps the form row even when no action matches, so no row means no form
		// and a NULL NEW_STATE means the action is refused. For example, an author asking for an
		// action that WORKFLOW_ACTION grants only to 'REVIEWER' gets the form row with NEW_STATE
		// NULL. Only the first joined row is read.
		try (PreparedStatement select = connection.prepareStatement(
				"SELECT W.NEW_STATE, F.FORM_STATE FROM FORM F LEFT JOIN WORKFLOW_ACTION W ON W.FORM_STATE = F.FORM_STATE AND W.ACTION_NAME = ? "
						+ "AND ((W.USER_ROLE = 'AUTHOR' AND F.AUTHOR = ?) OR (W.USER_ROLE = 'REVIEWER' AND F.REVIEWER = ?)) WHERE F.ID = ?")) {
			select.setString(1, action);
			select.setString(2, user);
			select.setString(3, user);
			select.setInt(4, id.intValue());
			try (ResultSet row = select.executeQuery()) {
				if (!row.next()) {
					throw new FinanceClientException("No form has the id " + id);
				}
				String newState = row.getString(1);
				if (newState == null) {
					// The refusal carries an InvalidActionForStateException as its cause, naming
					// the user and the form's current state.
					throw new FinanceClientException("The action " + action + " is not allowed on the form " + id,
							new InvalidActionForStateException("User " + user + " may not take the action " + action
									+ " on the form " + id + " in the state " + row.getString(2)));
				}
				return newState;
			}
		}
	}

	/**
	 * Reads only the first row of FORM_OBJECT_TYPE, on the transaction's own connection.
	 */
	private static int objectType(Connection connection) throws SQLException {
		try (Statement statement = connection.createStatement(); ResultSet row = statement.executeQuery(FORM_OBJECT_TYPE)) {
			row.next();
			return row.getInt(1);
		}
	}
}
