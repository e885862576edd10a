/*
 * Reads one form row by id straight from the finance database through JDBC and maps its twelve
 * columns, by position, onto a FormDTO; a missing row or a SQLException becomes a
 * FinanceClientException.
 */
package com.ralnoro.solutions.finance.models.planning.client;

import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.FormSetID;
import com.ralnoro.solutions.finance.models.planning.dto.FormDTO;
import com.ralnoro.solutions.finance.models.util.server.FinanceDatabase;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Client of the planning forms: reads a stored form. */
public class FormManagerDelegate {

	public FormDTO getForm(FormID id, SecurityDTO security) throws FinanceClientException {
		try (Connection connection = FinanceDatabase.getConnection();
				PreparedStatement select = connection.prepareStatement(
						"SELECT ID, NAME, DESCRIPTION, FORM_STATE, AUTHOR, REVIEWER, FORM_SET_ID, TARGET_MEMBER_ID, LOCKED, CHECKED_OUT, CHECKOUT_USER, CHECKOUT_TIME FROM FORM WHERE ID = ?")) {
			select.setInt(1, id.intValue());
			try (ResultSet row = select.executeQuery()) {
				// Only the first matching row is read; no row means the id names no form.
				if (!row.next()) {
					throw new FinanceClientException("No form has the id " + id);
				}
				FormDTO form = new FormDTO();
				form.setId(row.getInt(1));
				form.setName(row.getString(2));
				form.setDescription(row.getString(3));
				form.setState(row.getString(4));
				form.setAuthor(row.getString(5));
				form.setReviewer(row.getString(6));
				// The form set and target member ids are wrapped in their typed classes; getInt
				// turns a SQL NULL into 0.
				form.setFormSetId(new FormSetID(row.getInt(7)));
				form.setTargetMemberId(new MemberID(row.getInt(8)));
				form.setLocked(row.getBoolean(9));
				// The CHECKED_OUT int is boxed into the Integer check-out state, so here it is
				// never null.
				form.setCheckOutState(row.getInt(10));
				form.setCheckoutUser(row.getString(11));
				// The Timestamp is stored in the Date field.
				form.setCheckoutTime(row.getTimestamp(12));
				return form;
			}
		} catch (SQLException e) {
			throw new FinanceClientException("Cannot read the form " + id, e);
		}
	}
}
