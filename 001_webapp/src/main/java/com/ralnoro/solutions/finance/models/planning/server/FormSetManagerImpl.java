package com.ralnoro.solutions.finance.models.planning.server;

import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.InvalidSecurityContextException;
import com.ralnoro.solutions.finance.models.planning.FormSetID;
import com.ralnoro.solutions.finance.models.planning.dto.FormSetDTO;
import com.ralnoro.solutions.finance.models.planning.ejb.interfaces.FormSetManager;
import com.ralnoro.solutions.finance.models.util.server.FinanceDatabase;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.security.AccessDeniedException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** The finance form sets, read from the finance database. */
public class FormSetManagerImpl implements FormSetManager {

	public FormSetDTO getFormSet(FormSetID formSetId, SecurityContext security) throws AccessDeniedException, FinanceServerException {
		if (security == null || security.getName() == null) {
			throw new InvalidSecurityContextException("No user is signed on.");
		}
		String user = security.getName();
		try (Connection connection = FinanceDatabase.getConnection();
				PreparedStatement select = connection.prepareStatement(
						"SELECT NAME, DESCRIPTION, DUE_DATE, WORKFLOW_METHOD, TARGET_DIMENSION_ID, TARGET_HIERARCHY_ID, TARGET_HIERARCHY_DATE, "
								+ "EXISTS (SELECT 1 FROM FORM WHERE FORM_SET_ID = S.ID AND (AUTHOR = ? OR REVIEWER = ?)) "
								+ "OR EXISTS (SELECT 1 FROM PROCESS_ADMINISTRATOR WHERE USER_NAME = ?) FROM FORM_SET S WHERE ID = ?")) {
			select.setString(1, user);
			select.setString(2, user);
			select.setString(3, user);
			select.setInt(4, formSetId.intValue());
			try (ResultSet row = select.executeQuery()) {
				if (!row.next()) {
					throw new FinanceServerException("There is no form set " + formSetId + ".");
				}
				if (!row.getBoolean(8)) {
					throw new AccessDeniedException("User " + user + " has no form in the form set " + formSetId + ".");
				}
				FormSetDTO formSet = new FormSetDTO();
				formSet.setFormSetId(formSetId);
				formSet.setName(row.getString(1));
				formSet.setDescription(row.getString(2));
				formSet.setDueDate(row.getDate(3));
				formSet.setWorkflowMethod(row.getInt(4));
				formSet.setTargetDimensionId(new DimensionID(row.getInt(5)));
				formSet.setTargetHierarchyId(new HierarchyID(row.getInt(6)));
				formSet.setTargetHierarchyDate(row.getDate(7));
				return formSet;
			}
		} catch (SQLException e) {
			throw new FinanceServerException("Cannot read the form set " + formSetId, e);
		}
	}
}
