/*
 * Reads attachments with one parameterized JDBC query: the object type name and the id's int value
 * select the rows, each row becomes an AttachmentDTO, and a SQLException is rethrown as a
 * FinanceServerException.
 */
package com.ralnoro.solutions.finance.models.core.server;

import com.ralnoro.solutions.finance.models.BaseEntityID;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.core.dto.AttachmentDTO;
import com.ralnoro.solutions.finance.models.core.ejb.interfaces.AttachmentManager;
import com.ralnoro.solutions.finance.models.util.server.FinanceDatabase;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** The attachments of the finance database. */
public class AttachmentManagerImpl implements AttachmentManager {

	public List getAttachments(BaseEntityID formSetId, String objectTypeName, SecurityContext security) throws FinanceServerException {
		// Try-with-resources closes the statement and then the connection, also when the query or
		// the mapping fails.
		try (Connection connection = FinanceDatabase.getConnection();
				PreparedStatement select = connection.prepareStatement(
						"SELECT NAME, PATH, DESCRIPTION, DOC_TYPE FROM ATTACHMENT WHERE OBJECT_TYPE_NAME = ? AND OBJECT_ID = ? ORDER BY NAME")) {
			select.setString(1, objectTypeName);
			// intValue unboxes the id; the same number is matched under whatever type name the
			// caller passes.
			select.setInt(2, formSetId.intValue());
			List<AttachmentDTO> attachments = new ArrayList<AttachmentDTO>();
			try (ResultSet rows = select.executeQuery()) {
				while (rows.next()) {
					AttachmentDTO attachment = new AttachmentDTO();
					attachment.setName(rows.getString(1));
					attachment.setPath(rows.getString(2));
					attachment.setDescription(rows.getString(3));
					attachment.setDocType(rows.getString(4));
					attachments.add(attachment);
				}
			}
			// When no rows match, the result is an empty list, not null.
			return attachments;
		} catch (SQLException e) {
			// The id's toString is its number, so the message reads like "Cannot read the
			// attachments of FormSet 42".
			throw new FinanceServerException("Cannot read the attachments of " + objectTypeName + " " + formSetId, e);
		}
	}
}
