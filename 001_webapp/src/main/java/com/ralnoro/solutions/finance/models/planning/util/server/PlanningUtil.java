/*
 * Answers one question for the planning code: whether the signed-on user is listed in
 * PROCESS_ADMINISTRATOR, read through a fresh FinanceDatabase connection on every call.
 */
package com.ralnoro.solutions.finance.models.planning.util.server;

import com.ralnoro.solutions.finance.models.util.server.FinanceDatabase;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class PlanningUtil {

	/**
	 * Private, so the class of static methods is never instantiated.
	 */
	private PlanningUtil() {
	}

	/** Whether the user of the context administers the planning process (sees and acts on every form). */
	public static boolean isUserProcessAdministrator(SecurityContext security) throws ClientException {
		if (security == null) {
			throw new ClientException("No user is signed on.");
		}
		try (Connection connection = FinanceDatabase.getConnection();
				PreparedStatement select = connection.prepareStatement("SELECT 1 FROM PROCESS_ADMINISTRATOR WHERE USER_NAME = ?")) {
			// A context without a name binds NULL, which equals no USER_NAME, so the answer is
			// false rather than an error.
			select.setString(1, security.getName());
			try (ResultSet row = select.executeQuery()) {
				return row.next();
			}
		} catch (SQLException e) {
			// The SQLException is kept as the cause through initCause.
			ClientException failure = new ClientException("Cannot read the process administrators.");
			failure.initCause(e);
			throw failure;
		}
	}
}
