/*
 * Reads every user-to-employee pair from the security table over a connection from the connection
 * factory. A failure to connect or to query is wrapped in a DiagnosticsException.
 */
package com.ralnoro.solutions.diagnostics.test;

import com.ralnoro.solutions.diagnostics.test.exceptions.DiagnosticsException;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

/**
 * Checks of the HCM database: the users mapped to an employee.
 */
public class DatabaseDiagnostic {

	/** User id to employee id, from the user-to-employee table. */
	public Map<String, String> getUserEmployeeMapping() throws DiagnosticsException {
		Map<String, String> mapping = new HashMap<String, String>();
		// Try-with-resources closes the result set, the statement and the connection in that
		// order, also when reading fails midway.
		try (Connection connection = ConnectionFactoryImpl.getInstance().getConnection();
				Statement st = connection.createStatement();
				ResultSet rs = st.executeQuery("SELECT USER_ID, EMPLOYEE_ID FROM " + PersistenceConstants.HCM_SECURITY_USEREMP_TABLE)) {
			while (rs.next()) {
				// Column 1 is the user id and column 2 the employee id; a user id read twice keeps
				// the last employee, since put replaces the earlier value.
				mapping.put(rs.getString(1), rs.getString(2));
			}
		} catch (SQLException | HCMCoreException e) {
			// Both the SQL failure and the factory's HCMCoreException become one checked exception
			// that keeps the cause.
			throw new DiagnosticsException("The user to employee mapping cannot be read", e);
		}
		return mapping;
	}
}
