package com.ralnoro.solutions.finance.models.planning.server;

import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.dto.AuthorDTO;
import com.ralnoro.solutions.finance.models.planning.dto.ReviewerDTO;
import com.ralnoro.solutions.finance.models.planning.ejb.interfaces.FormManager;
import com.ralnoro.solutions.finance.models.util.server.FinanceDatabase;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

/** The finance planning forms of the finance database: each has one author and one reviewer, both users. */
public class FormManagerImpl implements FormManager {

	public List<AuthorDTO> getAuthors(FormID formId, SecurityContext security) throws FinanceServerException {
		AuthorDTO author = new AuthorDTO();
		author.setName(getUser(formId, "AUTHOR"));
		return Collections.singletonList(author);
	}

	public List<ReviewerDTO> getReviewers(FormID formId, SecurityContext security) throws FinanceServerException {
		ReviewerDTO reviewer = new ReviewerDTO();
		reviewer.setName(getUser(formId, "REVIEWER"));
		return Collections.singletonList(reviewer);
	}

	/** The user of the column (AUTHOR or REVIEWER) of the form. */
	private static String getUser(FormID formId, String column) throws FinanceServerException {
		try (Connection connection = FinanceDatabase.getConnection();
				PreparedStatement select = connection.prepareStatement("SELECT " + column + " FROM FORM WHERE ID = ?")) {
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
