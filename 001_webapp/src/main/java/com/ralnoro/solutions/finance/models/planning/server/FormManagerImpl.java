/*
 * Answers FormManager straight from the FORM and FORM_SET tables of FinanceDatabase, opening one
 * connection per call and closing it before the method returns. Most methods read a single column
 * of the form's row through getValue, which fails when no form has the id, so a missing form is
 * never confused with a NULL column. cancelCheckout is the only writer: it clears CHECKED_OUT and
 * then reads the whole form back through getForm. Every SQLException is wrapped in a
 * FinanceServerException that names the form.
 */
package com.ralnoro.solutions.finance.models.planning.server;

import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.client.FormManagerDelegate;
import com.ralnoro.solutions.finance.models.planning.dto.AuthorDTO;
import com.ralnoro.solutions.finance.models.planning.dto.FormDTO;
import com.ralnoro.solutions.finance.models.planning.dto.ReviewerDTO;
import com.ralnoro.solutions.finance.models.planning.ejb.interfaces.FormManager;
import com.ralnoro.solutions.finance.models.util.server.FinanceDatabase;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

/** The finance planning forms of the finance database: each has one author and one reviewer, both users. */
public class FormManagerImpl implements FormManager {

	/**
	 * The FinanceClientException of FormManagerDelegate is rewrapped with the same message and
	 * kept as the cause, so callers see only the server exception type.
	 */
	public FormDTO getForm(FormID formId, SecurityContext security) throws FinanceServerException {
		try {
			return new FormManagerDelegate().getForm(formId, (SecurityDTO) null);
		} catch (FinanceClientException e) {
			throw new FinanceServerException(e.getMessage(), e);
		}
	}

	public List<AuthorDTO> getAuthors(FormID formId, SecurityContext security) throws FinanceServerException {
		AuthorDTO author = new AuthorDTO();
		// The name is the raw AUTHOR column and is null when that column is NULL; no other
		// AuthorDTO field is filled.
		author.setName(getValue(formId, "SELECT AUTHOR FROM FORM WHERE ID = ?"));
		return Collections.singletonList(author);
	}

	public List<ReviewerDTO> getReviewers(FormID formId, SecurityContext security) throws FinanceServerException {
		ReviewerDTO reviewer = new ReviewerDTO();
		// Same shape as getAuthors, reading the REVIEWER column.
		reviewer.setName(getValue(formId, "SELECT REVIEWER FROM FORM WHERE ID = ?"));
		return Collections.singletonList(reviewer);
	}

	public FormDTO cancelCheckout(FormID formId, SecurityContext security) throws FinanceServerException {
		try (Connection connection = FinanceDatabase.getConnection();
				PreparedStatement update = connection.prepareStatement("UPDATE FORM SET CHECKED_OUT = 0 WHERE ID = ?")) {
			// When no row has the id, executeUpdate changes nothing and raises nothing; the result
			// then depends on what getForm does for that id.
			update.setInt(1, formId.intValue());
			update.executeUpdate();
		} catch (SQLException e) {
			throw new FinanceServerException("Cannot end the check-out of the form " + formId, e);
		}
		// JDBC connections start in auto-commit mode, so the update is already committed when
		// getForm reads the form back with CHECKED_OUT at 0.
		return getForm(formId, security);
	}

	public List<MemberID> getExcludedForms(FormID formId, SecurityContext security) throws FinanceServerException {
		try {
			// Ordered by MEMBER_ID; the list is empty, not an error, when the form excludes
			// nothing or does not exist.
			return FinanceDatabase.getMembers("SELECT MEMBER_ID FROM FORM_EXCLUDED_MEMBER WHERE FORM_ID = ? ORDER BY MEMBER_ID", formId.intValue());
		} catch (SQLException e) {
			throw new FinanceServerException("Cannot read the members left out of the form " + formId, e);
		}
	}

	public String getFormTemplateFileName(FormID formId, SecurityContext security) throws FinanceServerException {
		String name = getValue(formId, "SELECT S.TEMPLATE_FILE_NAME FROM FORM F JOIN FORM_SET S ON S.ID = F.FORM_SET_ID WHERE F.ID = ?");
		// A NULL TEMPLATE_FILE_NAME is an error here, while getValue has already rejected a form
		// that does not exist.
		if (name == null) {
			throw new FinanceServerException("The form set of the form " + formId + " has no workbook template.");
		}
		return name;
	}

	public MemberID getFormWriteCurrencyMemberId(FormID formId, SecurityContext security) throws FinanceServerException {
		String member = getValue(formId, "SELECT S.WRITE_CURRENCY_MEMBER_ID FROM FORM F JOIN FORM_SET S ON S.ID = F.FORM_SET_ID WHERE F.ID = ?");
		// getString gives the integer column as decimal text, so "42" becomes new MemberID(42);
		// NULL stays null, meaning the form set names no currency.
		return member == null ? null : new MemberID(Integer.parseInt(member));
	}

	public boolean isTopLevelForm(FormID formId, SecurityContext security) throws FinanceServerException {
		// True when PARENT_FORM_ID is NULL; an unknown id raises FinanceServerException instead of
		// answering false.
		return getValue(formId, "SELECT PARENT_FORM_ID FROM FORM WHERE ID = ?") == null;
	}

	/** The value the query of the form's id selects. */
	private static String getValue(FormID formId, String query) throws FinanceServerException {
		// The query must take exactly one parameter, the form id, and its first column is the
		// answer; only the first row is read.
		try (Connection connection = FinanceDatabase.getConnection(); PreparedStatement select = connection.prepareStatement(query)) {
			select.setInt(1, formId.intValue());
			try (ResultSet row = select.executeQuery()) {
				if (!row.next()) {
					throw new FinanceServerException("There is no form " + formId + ".");
				}
				return row.getString(1);
			}
		} catch (SQLException e) {
			throw new FinanceServerException("Cannot read the form " + formId, e);
		}
	}
}
