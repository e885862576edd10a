/*
 * Runs MySQL DDL scripts against a model database schema and records what ran. createDatabase,
 * deleteDatabase and updateDatabase each get a connection from the IServer and store it in the
 * shared connection field. Each then reads a script file named after the operation (plus the
 * version for updates) from the configured code folder and splits it on "GO;". performDBOperation
 * substitutes the schema name into each piece, executes it through runSQL and appends NOTE or
 * ERROR lines to a log list, and each operation closes the connection in its finally block.
 * updateDataVersion writes a version number to the DatabaseVersion table over a separate pooled
 * connection.
 */
package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.JdbcConnectionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IModelDatabaseService;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration;

import java.io.BufferedReader;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The MySQLModelDBService class is used to manage calls to a particular model
 * database backend.
 */
public class MySQLModelDBService implements IModelDatabaseService {

	/**
	 * The server supplies pooled connections and is also passed to SasWorkspaceService, which
	 * reads the script files.
	 */
	public MySQLModelDBService(IServer server) {
		this.server = server;
	}

	@Override
	public ArrayList createDatabase(IServerConfiguration config)
			throws ProfitabilityManagementException {
		ArrayList executedCode = new ArrayList();
		// Falls back to the "pmmodel" schema when the configuration carries no database info.
		String schemaName = SCHEMA_NAME;
		boolean bErrorOccurred = false;
		if (config.getDatabaseInfo() != null) {
			schemaName = config.getDatabaseInfo().getDatabaseSchemaName();
		}
		try {
			SasWorkspaceService service = new SasWorkspaceService(this.server);
			IPooledConnection conn = server.getConnection(config
					.getDBHibernateConfiguration(), config.getDatabaseInfo()
					.getDatabaseType());
			if (conn != null) {
				connection = conn.getConnection();
			}
			// Resolves to "CreateDatabase.mySQL" in the configured code folder.
			String codeFileName = "CreateDatabase" + codeFileExtn;
			StringBuffer codeBuffer = service.readTextFile(config
					.getSasCodeFolder(), codeFileName);
			String code = codeBuffer.toString();
			// An empty script executes nothing and returns an empty log list.
			if (code.length() > 0) {
				// For example, "A GO;B GO; " splits into "A ", "B " and " "; performDBOperation
				// skips the last, blank piece.
				String[] SQLCodeSplitOnGO = code.split(SPLIT_ON_GO);
				bErrorOccurred = performDBOperation(executedCode, schemaName,
						SQLCodeSplitOnGO);
			}
		} catch (JdbcConnectionException e) {
			_log.error(e);
			ProfitabilityManagementException ex = new ProfitabilityManagementException(
					Resources
							.getString("ModelDatabaseService.Error.Connection.Failed.txt"),
					e);
			throw ex;
		} catch (ProfitabilityManagementException e) {
			_log.error(e);
			// Reuses the caught exception but replaces its message with the generic cannot-load
			// text.
			e.setMessage(Resources
					.getString("ModelDatabaseService.Error.CannotLoadDatabaseCode.txt"));

			throw e;
		} finally {
			// Runs before the error check below, so the connection is closed whether or not a
			// statement failed.
			try {
				if (connection != null)
					connection.close();
			} catch (SQLException e) {
				_log.error(e);
			}

		}
		// Failing statements do not stop the loop, so this exception is raised only after every
		// piece has been tried; it carries the full log list.
		if (bErrorOccurred) {
			CodeExecutionException ex = new CodeExecutionException(
					Resources
							.getString("ModelDatabaseService.Error.Failure.Executing.Scripts.txt"));
			ex.setSasLogList(executedCode);
			throw ex;
		}
		return executedCode;
	}

	/**
	 * Executes each script piece as its own statement and returns true if any of them threw
	 * SQLException. For each piece it logs the statement text, then either a NOTE plus a separator
	 * or an ERROR, the driver message and a separator.
	 */
	private boolean performDBOperation(ArrayList executedCode,
			String schemaName, String[] SQLCodeSplitOnGO) {
		boolean bErrorOccurred = false;
		if (SQLCodeSplitOnGO != null && SQLCodeSplitOnGO.length > 0) {
			String codeLine = "";
			StringBuilder ddlBuffer = new StringBuilder();
			for (int i = 0; i < SQLCodeSplitOnGO.length; i++) {
				try {
					codeLine = SQLCodeSplitOnGO[i];
					// Skips whitespace-only pieces, such as the remainder after the final "GO;".
					if (codeLine.trim().length() > 0) {
						if (codeLine.indexOf(SCHEMA_NAME_PLACEHOLDER) > 0) {
							// For example, with schema "sales", "CREATE TABLE
							// x.<PMMODEL_SCHEMA>_t" becomes "CREATE TABLE x.sales_t".
							codeLine = codeLine.replaceAll(
									SCHEMA_NAME_PLACEHOLDER, schemaName);
						}
						if (codeLine.startsWith(" ")) {
							codeLine = " " + codeLine.trim() + " ";
						}
						ddlBuffer.append(codeLine.trim());
						// The statement is recorded before it runs, so a failing statement still
						// appears in the log ahead of its ERROR lines.
						executedCode.add(ddlBuffer.toString().trim()); // DDL
						// Code
						runSQL(ddlBuffer); // Execute the code
						executedCode.add("NOTE: "
								+ Resources
										.getString("ModelDBService.DDL.Execute.Success.txt")); // SAS
						// Log
						executedCode.add(LINE_SEPARATOR);

					}

				} catch (SQLException e) {
					_log.error(e);
					bErrorOccurred = true;
					// Capture Error and continue
					executedCode.add("ERROR: "
							+ Resources
									.getString("ModelDBService.DDL.Execute.ERROR.txt")); // SAS
					// Log
					executedCode.add(e.getMessage()); // Error Message
					executedCode.add(LINE_SEPARATOR);
				}
				// Resets the buffer so that each piece runs alone rather than accumulating with
				// earlier pieces.
				ddlBuffer = new StringBuilder();
			}
		}
		return bErrorOccurred;
	}

	@Override
	public boolean databaseExists(IServerConfiguration config) {
		// Always reports that the database does not exist.
		return false;
	}

	@Override
	public ArrayList deleteDatabase(IServerConfiguration serverConfig)
			throws ProfitabilityManagementException {
		ArrayList executedCode = new ArrayList();
		BufferedReader input = null;
		try {
			boolean bProcExists = false;
			IPooledConnection conn = server.getConnection(serverConfig
					.getDBHibernateConfiguration(), serverConfig
					.getDatabaseInfo().getDatabaseType());
			if (conn != null) {
				connection = conn.getConnection();
			}
			String schemaName = SCHEMA_NAME;
			if (serverConfig.getDatabaseInfo() != null) {
				schemaName = serverConfig.getDatabaseInfo()
						.getDatabaseSchemaName();
			}

			// Looks up the stored procedure spDeleteObjects in the target schema through
			// information_schema.
			String sql = "Select * from information_schema.Routines where routine_schema = ?"
					+ " and specific_name = ?";
			PreparedStatement stmt = connection.prepareStatement(sql);
			stmt.setString(1, schemaName);
			stmt.setString(2, "spDeleteObjects");
			ResultSet rs = stmt.executeQuery();
			// Any returned row marks the procedure as present.
			while (rs.next()) {
				bProcExists = true;
			}
			rs.close();
			stmt.close();
			if (bProcExists) {
				// The procedure receives the schema name as its only argument. The log records the
				// call text with its placeholder, not the bound value.
				CallableStatement cs = connection.prepareCall("call spDeleteObjects(?)");
				cs.setString(1, schemaName);
				cs.execute();
				cs.close();
				executedCode.add("call spDeleteObjects(?)");
				executedCode.add(LINE_SEPARATOR);
			}
			// After the procedure call, the DeleteDatabase.mySQL script runs. Its error flag is
			// not checked, so failures show up only as ERROR lines in the returned list.
			SasWorkspaceService service = new SasWorkspaceService(this.server);
			String codeFileName = "DeleteDatabase" + codeFileExtn;
			StringBuffer codeBuffer = service.readTextFile(serverConfig
					.getSasCodeFolder(), codeFileName);
			String code = codeBuffer.toString();
			if (code.length() > 0) {
				String[] SQLCodeSplitOnGO = code.split(SPLIT_ON_GO);
				performDBOperation(executedCode, schemaName, SQLCodeSplitOnGO);
			}
		} catch (SQLException e) {
			// SQL errors from the lookup or the procedure call are rethrown without the log list
			// attached.
			_log.error(e);
			throw new CodeExecutionException(
					Resources
							.getString("ModelDatabaseService.Error.CannotLoadDatabaseCode.txt"),
					e);
		} catch (ProfitabilityManagementException e) {
			_log.error(e);
			// Other failures, such as an unreadable script, add ERROR lines and attach the log
			// collected so far to the thrown exception.
			executedCode.add("ERROR: "
					+ Resources
							.getString("ModelDBService.DDL.Execute.ERROR.txt")); // SAS
			// Log
			executedCode.add(e.getMessage()); // Error Message
			CodeExecutionException ex = new CodeExecutionException(
					Resources
							.getString("ModelDatabaseService.Error.CannotLoadDatabaseCode.txt"),
					e);
			ex.setSasLogList(executedCode);
			throw ex;
		} finally {
			try {
				if (connection != null)
					connection.close();

				if (input != null)
					input.close();
			} catch (SQLException e) {
				_log.error(e);
			} catch (IOException e) {
				_log.error(e);
			}

		}
		return executedCode;
	}

	@Override
	public ArrayList registerTables(SASLibrary library)
			throws CodeExecutionException {
		// Performs no work and always returns an empty list.
		return new ArrayList();
	}

	/**
	 * Performs no work.
	 */
	@Override
	public void rollBackDataVersion(IServerConfiguration configuration,
			Integer version) throws ProfitabilityManagementException {
	}

	@Override
	public void updateDataVersion(IServerConfiguration configuration,
			Integer currentVersion) throws ProfitabilityManagementException {
		// Remembers the version as previousVersion, which updateDB uses when asked to roll back.
		previousVersion = currentVersion;
		updateDB(configuration, currentVersion, false);

	}

	@Override
	public ArrayList updateDatabase(IServerConfiguration config, int version)
			throws ProfitabilityManagementException {
		ArrayList executedCode = new ArrayList();
		try {
			IPooledConnection conn = server.getConnection(config
					.getDBHibernateConfiguration(), config.getDatabaseInfo()
					.getDatabaseType());
			if (conn != null) {
				connection = conn.getConnection();
			}
			String schemaName = SCHEMA_NAME;

			if (config.getDatabaseInfo() != null) {

				schemaName = config.getDatabaseInfo().getDatabaseSchemaName();
			}
			SasWorkspaceService service = new SasWorkspaceService(server);
			// There are different code files dependent on DB version
			String codeFileName = "UpdateDatabase" + "_" + version
					+ codeFileExtn;
			StringBuffer codeBuffer = service.readTextFile(config
					.getSasCodeFolder(), codeFileName);
			String code = codeBuffer.toString();
			if (code.length() > 0) {
				String[] SQLCodeSplitOnGO = code.split(SPLIT_ON_GO);
				// Throws only after all pieces have been tried, with the log list attached. The
				// finally block still closes the connection.
				if (performDBOperation(executedCode, schemaName, SQLCodeSplitOnGO)) {
					CodeExecutionException ex = new CodeExecutionException(
							Resources
									.getString("ModelDatabaseService.Error.Failure.Executing.Scripts.txt"));
					ex.setSasLogList(executedCode);
					throw ex;
				}
			}
		} catch (JdbcConnectionException e) {
			// Connection failures become a CodeExecutionException without a log list.
			_log.error(e);
			throw new CodeExecutionException(
					Resources
							.getString("ModelDatabaseService.Error.CannotLoadDatabaseCode.txt"),
					e);
		} finally {
			try {
				if (connection != null)
					connection.close();

			} catch (SQLException e) {
				_log.error(e);
			}

		}
		return executedCode;
	}

	/**
	 * Uses the shared connection field, so it works only while a public operation has set that
	 * field. The whole piece is sent in one executeUpdate call.
	 */
	private void runSQL(StringBuilder ddlBuffer) throws SQLException {
		Statement stmt = connection.createStatement();

		_log.debug(ddlBuffer.toString());
		stmt.executeUpdate(ddlBuffer.toString());
		stmt.close();

	}

	/**
	 * Writes a version to the DatabaseVersion table. When rollBack is true it writes
	 * previousVersion instead of the version argument.
	 */
	private void updateDB(IServerConfiguration configuration, Integer version,
			boolean rollBack) throws ProfitabilityManagementException {
		// With schema "pmmodel" and version 5 this becomes "UPDATE pmmodel.DatabaseVersion SET
		// Version = 5; ".
		String sql = "UPDATE {0}.{1} SET Version = {2}; ";
		String finalSQL = "";
		Integer version2Use = new Integer(-1);
		if (!rollBack) {
			version2Use = version;
		} else {
			version2Use = previousVersion;
		}
		finalSQL = MessageFormat.format(sql, configuration.getDatabaseInfo()
				.getDatabaseSchemaName(), "DatabaseVersion", version2Use);

		// This local pooled connection hides the connection field, so this method neither uses nor
		// closes the shared connection.
		IPooledConnection connection = null;
		ResultSet rs = null;
		Statement stmt = null;
		try {
			if (connection == null) {
				connection = server.getConnection(configuration
						.getDBHibernateConfiguration(), configuration
						.getDatabaseInfo().getDatabaseType());
			}
			if (connection != null) {
				stmt = connection.getConnection().createStatement();

				stmt.executeUpdate(finalSQL);
				// The configuration's version is updated only after the UPDATE succeeds.
				configuration.setDBVersion(version2Use);
			}
		} catch (SQLException e) {
			_log.error(e);
			// SQL failures are wrapped with the update-error message. The finally block then
			// closes the statement and the pooled connection.
			throw new ProfitabilityManagementException(
					Resources
							.getString("SAS9xModelDBService.Update.DB.ERROR.txt"),
					e);
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (stmt != null) {
					stmt.close();
				}
				if (connection != null)
					connection.close();

			} catch (Exception e2) {
				_log.error(e2);
			}
		}

	}

	/**
	 * Holds -1 until updateDataVersion stores a version.
	 */
	private Integer previousVersion = new Integer(-1);

	private IServer server = null;

	/**
	 * Shared by createDatabase, deleteDatabase, updateDatabase and runSQL; each public operation
	 * replaces it and closes it when done.
	 */
	private Connection connection = null;
	private final static String codeFileExtn = ".mySQL";
	/**
	 * Script text marker that performDBOperation replaces with the configured schema name.
	 */
	private final static String SCHEMA_NAME_PLACEHOLDER = "<PMMODEL_SCHEMA>";
	private final static String SCHEMA_NAME = "pmmodel";
	/**
	 * Separator between statements in the script files; it is used as a regular expression in
	 * String.split.
	 */
	private final static String SPLIT_ON_GO = "GO;";
	private final static Log _log = LogFactory
			.getLog(MySQLModelDBService.class);
}
