/*
 * Reads form sets and their member and model lists from FinanceDatabase, one connection per call.
 * getFormSet alone checks the user, and its tenth selected column carries the access rule in the
 * same query. That column is true when the user authors or reviews a form of the set or is a
 * process administrator, so one round trip both loads and authorizes. The other two methods read
 * by form set id only and ignore the context. SQLExceptions become FinanceServerExceptions naming
 * the set.
 */
package com.ralnoro.solutions.finance.models.planning.server;

import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.InvalidSecurityContextException;
import com.ralnoro.solutions.finance.models.planning.FormSetID;
import com.ralnoro.solutions.finance.models.planning.dto.FormSetDTO;
import com.ralnoro.solutions.finance.models.planning.ejb.interfaces.FormSetManager;
import com.ralnoro.solutions.finance.models.util.server.FinanceDatabase;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.AccessDeniedException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The finance form sets, read from the finance database. */
public class FormSetManagerImpl implements FormSetManager {

	public FormSetDTO getFormSet(FormSetID formSetId, SecurityContext security) throws AccessDeniedException, FinanceServerException {
		// A missing context or user name fails before any database access.
		if (security == null || security.getName() == null) {
			throw new InvalidSecurityContextException("No user is signed on.");
		}
		String user = security.getName();
		try (Connection connection = FinanceDatabase.getConnection();
				PreparedStatement select = connection.prepareStatement(
						"SELECT NAME, DESCRIPTION, DUE_DATE, WORKFLOW_METHOD, TARGET_DIMENSION_ID, TARGET_HIERARCHY_ID, TARGET_HIERARCHY_DATE, CYCLE_ID, TEMPLATE_ID, "
								+ "EXISTS (SELECT 1 FROM FORM WHERE FORM_SET_ID = S.ID AND (AUTHOR = ? OR REVIEWER = ?)) "
								+ "OR EXISTS (SELECT 1 FROM PROCESS_ADMINISTRATOR WHERE USER_NAME = ?) FROM FORM_SET S WHERE ID = ?")) {
			// The user name fills the three user placeholders in order (AUTHOR, REVIEWER, then
			// PROCESS_ADMINISTRATOR.USER_NAME), and the set id is the fourth.
			select.setString(1, user);
			select.setString(2, user);
			select.setString(3, user);
			select.setInt(4, formSetId.intValue());
			try (ResultSet row = select.executeQuery()) {
				// A missing set is checked before access, so it is reported as a
				// FinanceServerException, never as an AccessDeniedException.
				if (!row.next()) {
					throw new FinanceServerException("There is no form set " + formSetId + ".");
				}
				// Column 10 is the EXISTS ... OR EXISTS expression; false means the user has no
				// form in the set and is no administrator.
				if (!row.getBoolean(10)) {
					throw new AccessDeniedException("User " + user + " has no form in the form set " + formSetId + ".");
				}
				FormSetDTO formSet = new FormSetDTO();
				formSet.setFormSetId(formSetId);
				formSet.setName(row.getString(1));
				formSet.setDescription(row.getString(2));
				formSet.setDueDate(row.getDate(3));
				formSet.setWorkflowMethod(row.getInt(4));
				// getInt reads a NULL column as 0, so a set without TARGET_DIMENSION_ID gets new
				// DimensionID(0), and likewise for the hierarchy, cycle and template.
				formSet.setTargetDimensionId(new DimensionID(row.getInt(5)));
				formSet.setTargetHierarchyId(new HierarchyID(row.getInt(6)));
				formSet.setTargetHierarchyDate(row.getDate(7));
				formSet.setCycleId(row.getInt(8));
				formSet.setDefaultFormTemplateId(row.getInt(9));
				return formSet;
			}
		} catch (SQLException e) {
			throw new FinanceServerException("Cannot read the form set " + formSetId, e);
		}
	}

	public MemberID[] getMembersForFormSet(FormSetID formSetId, MemberID targetMemberId, SecurityContext security) throws FinanceServerException {
		try {
			// Selects the form targeting the member itself plus the forms whose parent form in the
			// same set targets it. For example, if form 1 targets member 10 and is the parent of
			// form 2 (member 11) and form 3 (member 12), target 10 gives [10, 11, 12] in form id
			// order. Grandchildren are not included.
			List<MemberID> members = FinanceDatabase.getMembers("SELECT F.TARGET_MEMBER_ID FROM FORM F WHERE F.FORM_SET_ID = ? AND (F.TARGET_MEMBER_ID = ? "
					+ "OR F.PARENT_FORM_ID IN (SELECT P.ID FROM FORM P WHERE P.FORM_SET_ID = ? AND P.TARGET_MEMBER_ID = ?)) ORDER BY F.ID",
					formSetId.intValue(), targetMemberId.intValue(), formSetId.intValue(), targetMemberId.intValue());
			// The array is empty when no form matches, including when the member is unknown.
			return members.toArray(new MemberID[members.size()]);
		} catch (SQLException e) {
			throw new FinanceServerException("Cannot read the members of the form set " + formSetId, e);
		}
	}

	public Map<Integer, Integer> getVCubeAnalysisMap(FormSetID formSetId, SecurityContext security) throws FinanceServerException {
		try (Connection connection = FinanceDatabase.getConnection();
				PreparedStatement select = connection.prepareStatement("SELECT VCUBE_ID, ANALYSIS_ID FROM FORM_SET_MODEL WHERE FORM_SET_ID = ? ORDER BY VCUBE_ID")) {
			select.setInt(1, formSetId.intValue());
			// The LinkedHashMap keeps ascending VCUBE_ID order; a vcube listed twice keeps the
			// analysis of its last row, and a set without models gives an empty map.
			Map<Integer, Integer> analyses = new LinkedHashMap<Integer, Integer>();
			try (ResultSet rows = select.executeQuery()) {
				while (rows.next()) {
					analyses.put(rows.getInt(1), rows.getInt(2));
				}
			}
			return analyses;
		} catch (SQLException e) {
			throw new FinanceServerException("Cannot read the models of the form set " + formSetId, e);
		}
	}
}
