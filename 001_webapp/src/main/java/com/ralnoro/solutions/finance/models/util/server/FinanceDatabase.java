package com.ralnoro.solutions.finance.models.util.server;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The finance planning database: the JDBC URL of system property <code>finance.jdbc.url</code>, else an H2
 * database in memory. A database without the FORM table is given the schema and forms of
 * <code>com/ralnoro/solutions/finance/models/finance.sql</code>.
 */
public final class FinanceDatabase {

	public static final String URL_PROPERTY = "finance.jdbc.url";

	private static final String DEFAULT_URL = "jdbc:h2:mem:finance;DB_CLOSE_DELAY=-1";

	private static final String SCHEMA = "classpath:com/ralnoro/solutions/finance/models/finance.sql";

	private FinanceDatabase() {
	}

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
}
