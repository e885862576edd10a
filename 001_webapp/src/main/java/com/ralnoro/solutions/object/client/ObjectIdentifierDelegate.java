package com.ralnoro.solutions.object.client;

import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.util.server.FinanceDatabase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Client of the object identifiers: the id of a solution's object type. */
public class ObjectIdentifierDelegate {

	public Integer getObjectType(String solution, String name) throws FinanceClientException {
		try (Connection connection = FinanceDatabase.getConnection();
				PreparedStatement select = connection.prepareStatement("SELECT ID FROM OBJECT_TYPE WHERE SOLUTION = ? AND NAME = ?")) {
			select.setString(1, solution);
			select.setString(2, name);
			try (ResultSet row = select.executeQuery()) {
				if (!row.next()) {
					throw new FinanceClientException("No object type " + name + " of " + solution);
				}
				return row.getInt(1);
			}
		} catch (SQLException e) {
			throw new FinanceClientException("Cannot read the object type " + name, e);
		}
	}
}
