/*
 * Opens every finance connection and creates the schema on first use. getConnection checks the
 * metadata for a FORM table and, when there is none, runs the classpath script with H2's
 * RUNSCRIPT. Callers own each returned connection and must close it. getMembers is the shared
 * helper for one-column member queries.
 */
package com.ralnoro.solutions.finance.models.util.server;

import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * The finance planning database: the JDBC URL of system property <code>finance.jdbc.url</code>, else an H2
 * database in memory. A database without the FORM table is given the schema and forms of
 * <code>com/ralnoro/solutions/finance/models/finance.sql</code>.
 */
public final class FinanceDatabase {

	public static final String URL_PROPERTY = "finance.jdbc.url";

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory H2 database for the life of the JVM instead of
	 * dropping it when its last connection closes.
	 */
	private static final String DEFAULT_URL = "jdbc:h2:mem:finance;DB_CLOSE_DELAY=-1";

	private static final String SCHEMA = "classpath:com/ralnoro/solutions/finance/models/finance.sql";

	private FinanceDatabase() {
	}

	/**
	 * Synchronized so two first calls cannot both find no FORM table and run the script twice; the
	 * URL property is read again on every call.
	 */
	public static synchronized Connection getConnection() throws SQLException {
		Connection connection = DriverManager.getConnection(System.getProperty(URL_PROPERTY, DEFAULT_URL));
		try (ResultSet tables = connection.getMetaData().getTables(null, null, "FORM", null)) {
			if (!tables.next()) {
				try (Statement statement = connection.createStatement()) {
					statement.execute("RUNSCRIPT FROM '" + SCHEMA + "'");
				}
			}
		}
		return connection;
	}

	/** The members (ODCS member ids) that the query of the parameters selects. */
	public static List<MemberID> getMembers(String query, int... parameters) throws SQLException {
		try (Connection connection = getConnection(); PreparedStatement select = connection.prepareStatement(query)) {
			// Parameters bind in order to placeholders 1 to n, so the varargs must match the
			// query's placeholders one for one; the first column of each row is read as the member
			// id.
			for (int i = 0; i < parameters.length; i++) {
				select.setInt(i + 1, parameters[i]);
			}
			List<MemberID> members = new ArrayList<MemberID>();
			try (ResultSet rows = select.executeQuery()) {
				while (rows.next()) {
					members.add(new MemberID(rows.getInt(1)));
				}
			}
			return members;
		}
	}
}
