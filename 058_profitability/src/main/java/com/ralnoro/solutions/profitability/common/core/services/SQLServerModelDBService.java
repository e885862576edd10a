/*
 * Runs SQL Server scripts from the configured code folder to create, delete or upgrade a model
 * database, and writes the model's version number into a version table. createDatabase,
 * deleteDatabase and updateDatabase each get a pooled connection from the server and store its
 * JDBC connection in the shared connection field that runSQL uses. Each then reads a script named
 * after the operation, splits it on lines holding only GO, and runs every batch separately. Batch
 * outcomes are gathered as log lines, and any failed batch makes the method throw a
 * CodeExecutionException carrying those lines after the connection is closed. updateDataVersion
 * writes the version through updateDB, which opens its own pooled connection.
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

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * This class is responsible for managing a new model within the SQL Server
 * database environment.
 */
public class SQLServerModelDBService implements IModelDatabaseService {
	/**
	 * Basic constructor
	 */
	public SQLServerModelDBService(IServer server) {
		// Every operation below asks this server for its database connections.
		this.server = server;
	}

	/**
	 * Creates a new model within the SQL Server environment
	 */
	public ArrayList createDatabase(IServerConfiguration config)
			throws ProfitabilityManagementException {

		// Ordered log of batch texts followed by their NOTE or ERROR lines; it is returned on
		// success or attached to the failure exception.
		ArrayList executedCode = new ArrayList();
		// Set by any failed batch but checked only after the finally block, so every batch is
		// attempted and the connection is closed before the caller sees the failure.
		boolean bErrorOccurred = false;

		try {

			// Create an SAS Service
			SasWorkspaceService service = new SasWorkspaceService(server);
			// If no pooled connection comes back, the connection field keeps whatever value it
			// already held, and runSQL uses that value.
			IPooledConnection conn = server.getConnection(config
					.getDBHibernateConfiguration(), config.getDatabaseInfo()
					.getDatabaseType());
			if (conn != null) {
				connection = conn.getConnection();
			}
			// Resolves to "CreateDatabase.sql" in the configured code folder.
			String codeFileName = "CreateDatabase" + codeFileExtn;
			StringBuffer codeBuffer = service.readTextFile(config.getSasCodeFolder(), codeFileName);
			String code = codeBuffer.toString();
			// An empty script runs no batches, and the method returns an empty list.
			if (code.length() > 0) {
				// Splits only on lines holding nothing but the batch separator "GO"
				// (case-sensitive), so identifiers or literals containing "GO" stay intact.
				// Each piece, including empty or whitespace-only ones, is run as its own batch.
				String SQLCodeSplitOnGO[] = code.split("(?m)^\\s*GO\\s*$");
				// String.split drops trailing empty pieces, so a script that ends with a GO line
				// does not yield a final empty batch.
				if (SQLCodeSplitOnGO != null && SQLCodeSplitOnGO.length > 0) {
					for (int i = 0; i < SQLCodeSplitOnGO.length; i++) {
						try {
							StringBuilder ddlBuffer = new StringBuilder();
							ddlBuffer.append(SQLCodeSplitOnGO[i]);
							// Here the batch text is logged before it runs, so a failing batch
							// still shows up, followed by its ERROR lines.
							executedCode.add(ddlBuffer.toString());
							runSQL(ddlBuffer);
							executedCode.add("NOTE: "
									+ Resources
											.getString("ModelDBService.DDL.Execute.Success.txt"));
							executedCode.add(LINE_SEPARATOR);
						} catch (SQLException e) {
							// Catching per batch lets the loop go on to the remaining batches
							// after a failure.
							_log.error(e);
							bErrorOccurred = true;
							executedCode
									.add("ERROR: "
											+ Resources
													.getString("ModelDBService.DDL.Execute.ERROR.txt"));
							executedCode.add(e.getMessage());
						}
					}
				}
			}
		} catch (JdbcConnectionException e) {
			_log.error(e);
			// Connection failures are wrapped with a connection-failed message, and the partial
			// log is not attached.
			ProfitabilityManagementException ex = new ProfitabilityManagementException(
					Resources
							.getString("ModelDatabaseService.Error.Connection.Failed.txt"),
					e);
			throw ex;
		} catch (ProfitabilityManagementException e) {
			_log.error(e);
			// Script-loading failures are rethrown as the same exception with a replaced message,
			// and no log list is attached here.
			e
					.setMessage(Resources
							.getString("ModelDatabaseService.Error.CannotLoadDatabaseCode.txt"));
			throw e;
		} finally {
			try {
				// Runs on success and on every exception path, closing the connection that runSQL
				// used.
				if (connection != null) {
					connection.close();
				}
			} catch (SQLException e) {
				_log.error(e);
			}
		}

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
	 * Depends on the connection field having been set earlier in the same operation; the update
	 * count returned by executeUpdate is not used.
	 */
	private void runSQL(StringBuilder ddlBuffer) throws SQLException {
		Statement stmt = connection.createStatement();
		_log.debug(ddlBuffer.toString());
		stmt.executeUpdate(ddlBuffer.toString());
		stmt.close();
	}

	/**
	 * Determines if the database exists
	 */
	public boolean databaseExists(IServerConfiguration config) {
		// Always reports that the database does not exist.
		return false;
	}

	/**
	 * Deletes a database from the server environment
	 */
	public ArrayList deleteDatabase(IServerConfiguration serverConfig)
			throws CodeExecutionException {
		ArrayList executedCode = new ArrayList();
		boolean bErrorOccurred = false;
		try {

			// Create an SAS Service
			SasWorkspaceService service = new SasWorkspaceService(server);
			IPooledConnection conn = server.getConnection(serverConfig
					.getDBHibernateConfiguration(), serverConfig
					.getDatabaseInfo().getDatabaseType());
			if (conn != null) {
				connection = conn.getConnection();
			}
			// Resolves to "DeleteDatabase.sql".
			String codeFileName = "DeleteDatabase" + codeFileExtn;
			StringBuffer codeBuffer = service.readTextFile(serverConfig
					.getSasCodeFolder(), codeFileName);
			String code = codeBuffer.toString();
			if (code.length() > 0) {
				String SQLCodeSplitOnGO[] = code.split("(?m)^\\s*GO\\s*$");
				if (SQLCodeSplitOnGO != null && SQLCodeSplitOnGO.length > 0) {

					for (int i = 0; i < SQLCodeSplitOnGO.length; i++) {
						try {
							StringBuilder ddlBuffer = new StringBuilder();
							ddlBuffer.append(SQLCodeSplitOnGO[i]);
							runSQL(ddlBuffer);
							// Unlike createDatabase, the batch text is logged only after it runs,
							// so a failed batch leaves just its ERROR and message lines in the
							// log.
							executedCode.add(ddlBuffer.toString());
							executedCode.add(LINE_SEPARATOR);
							executedCode.add("NOTE: "
									+ Resources
											.getString("ModelDBService.DDL.Execute.Success.txt"));
							executedCode.add(LINE_SEPARATOR);
						} catch (SQLException e) {
							_log.error(e);
							bErrorOccurred = true;
							executedCode
									.add("ERROR: "
											+ Resources
													.getString("ModelDBService.DDL.Execute.ERROR.txt"));
							executedCode.add(e.getMessage());
						}
					}
				}
			}
		} catch (JdbcConnectionException e) {
			_log.error(e);
			// Connection failures become a CodeExecutionException with the cannot-load message and
			// no log list.
			throw new CodeExecutionException(
					Resources
							.getString("ModelDatabaseService.Error.CannotLoadDatabaseCode.txt"),
					e);
		} catch (ProfitabilityManagementException e) {
			_log.error(e);
			CodeExecutionException ex = new CodeExecutionException(
					Resources
							.getString("ModelDatabaseService.Error.CannotLoadDatabaseCode.txt"),
					e);
			// Attaches whatever batches were logged before the failure.
			ex.setSasLogList(executedCode);
			throw ex;
		} finally {
			try {
				if (connection != null) {
					connection.close();
				}
			} catch (SQLException e) {
				_log.error(e);
			}
		}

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
	 * No tables are registered for SQL Server; returns an empty list.
	 */
	public ArrayList registerTables(SASLibrary library)
			throws CodeExecutionException {

		// A new empty list is returned on each call.
		return new ArrayList();
	}

	/**
	 * Rolling back the data version is not supported; does nothing.
	 */
	public void rollBackDataVersion(IServerConfiguration configuration,
			Integer version) throws ProfitabilityManagementException {

	}

	/**
	 * This method will roll the database version forward to the "point" version
	 */
	public void updateDataVersion(IServerConfiguration configuration,
			Integer currentVersion) throws ProfitabilityManagementException {

		// Stores the version for updateDB, which reads it only when rollBack is true; this call
		// passes false, so the given version is written.
		previousVersion = currentVersion;
		updateDB(configuration, currentVersion, false);
	}

	/**
	 * Updates the database code
	 */
	public ArrayList updateDatabase(IServerConfiguration config, int version)
			throws CodeExecutionException {

		ArrayList executedCode = new ArrayList();
		boolean bErrorOccurred = false;
		try {

			// Create an SAS Service
			SasWorkspaceService service = new SasWorkspaceService(server);
			IPooledConnection conn = server.getConnection(config
					.getDBHibernateConfiguration(), config.getDatabaseInfo()
					.getDatabaseType());
			if (conn != null) {
				connection = conn.getConnection();
			}
			// For version 3 this is "UpdateDatabase_3.sql"; the int is concatenated as is, so -1
			// gives "UpdateDatabase_-1.sql".
			String codeFileName = "UpdateDatabase" + "_" + version
					+ codeFileExtn;
			StringBuffer codeBuffer = service.readTextFile(config.getSasCodeFolder(), codeFileName);
			String code = codeBuffer.toString();
			if (code.length() > 0) {
				String SQLCodeSplitOnGO[] = code.split("(?m)^\\s*GO\\s*$");
				if (SQLCodeSplitOnGO != null && SQLCodeSplitOnGO.length > 0) {

					for (int i = 0; i < SQLCodeSplitOnGO.length; i++) {
						try {

							StringBuilder ddlBuffer = new StringBuilder();
							ddlBuffer.append(SQLCodeSplitOnGO[i]);
							// The batch text is logged before running, and then a separator, the
							// NOTE and another separator follow it.
							executedCode.add(ddlBuffer.toString());
							runSQL(ddlBuffer);
							executedCode.add(LINE_SEPARATOR);
							executedCode.add("NOTE: "
									+ Resources
											.getString("ModelDBService.DDL.Execute.Success.txt"));
							executedCode.add(LINE_SEPARATOR);
						} catch (SQLException e) {
							_log.error(e);
							bErrorOccurred = true;
							executedCode
									.add("ERROR: "
											+ Resources
													.getString("ModelDBService.DDL.Execute.ERROR.txt"));
							executedCode.add(e.getMessage());
						}
					}
				}
			}
		} catch (JdbcConnectionException e) {
			_log.error(e);
			throw new CodeExecutionException(
					Resources
							.getString("ModelDatabaseService.Error.CannotLoadDatabaseCode.txt"),
					e);
		} catch (ProfitabilityManagementException e) {
			_log.error(e);
			CodeExecutionException ex = new CodeExecutionException(
					Resources
							.getString("ModelDatabaseService.Error.CannotLoadDatabaseCode.txt"),
					e);
			ex.setSasLogList(executedCode);
			throw ex;
		} finally {
			try {
				if (connection != null) {
					connection.close();
				}
			} catch (SQLException e) {
				_log.error(e);
			}
		}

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
	 * Builds a single UPDATE on dbo.DatabaseVersion and runs it on a separate pooled connection,
	 * then records the written version in the configuration.
	 */
	private void updateDB(IServerConfiguration configuration, Integer version,
			boolean rollBack) throws ProfitabilityManagementException {

		// Generate the SQL Script
		String sql = "UPDATE {0}.{1} SET Version = {2}; ";
		String finalSQL = "";
		// The -1 start value is overwritten in both branches below.
		Integer version2Use = new Integer(-1);
		if (rollBack == false) {
			version2Use = version;
		} else {
			version2Use = previousVersion;
		}
		finalSQL = MessageFormat.format(sql,
				new Object[] { "dbo", "DatabaseVersion",
						version2Use });

		// Create a Connection to the database
		IPooledConnection connection = null;
		ResultSet rs = null;
		Statement stmt = null;

		try {
			// This is the local pooled connection declared just above, not the JDBC field, so a
			// new connection is always requested here and the field used by runSQL is left alone.
			if (connection == null) {
				connection = server.getConnection(configuration
						.getDBHibernateConfiguration(), configuration
						.getDatabaseInfo().getDatabaseType());
			}

			// When the server returns no connection, nothing is updated and the configuration's
			// version is left unchanged, without an error.
			if (connection != null) {
				stmt = connection.getConnection().createStatement();
				stmt.executeUpdate(finalSQL);
				// The configuration is updated only after the UPDATE statement has succeeded.
				configuration.setDBVersion(version2Use);
			}
		} catch (SQLException e) {
			_log.error(e);
			// A failed UPDATE is wrapped in a ProfitabilityManagementException, and the
			// configuration's version stays unchanged.
			throw new ProfitabilityManagementException(
					Resources.getString("SAS9xModelDBService.Update.DB.ERROR"
							+ ".txt"), e);
		} finally {
			try {
				// The statement is closed before the pooled connection, and errors while closing
				// are logged rather than thrown, so they do not hide an earlier exception.
				if (rs != null) {
					rs.close();
				}
				if (stmt != null) {
					stmt.close();
				}
				if (connection != null) {
					connection.close();
				}
			} catch (Exception e) {
				_log.error(e);
			}
		}
	}

	// Global Connection Variable
	private Integer previousVersion = new Integer(-1);
	/**
	 * Set once by the constructor and used by every operation to get connections.
	 */
	private IServer server = null;
	/**
	 * JDBC connection shared by the create, delete and update operations; each sets it before
	 * running batches and closes it in its finally block.
	 */
	private Connection connection = null;
	/**
	 * Added to each script base name to form the file read from the code folder.
	 */
	private final static String codeFileExtn = ".sql";
	private static org.apache.commons.logging.Log _log = org.apache.commons.logging.LogFactory
			.getLog(SQLServerModelDBService.class);

	/**
	 * Platform line separator, for example "\n" on Unix and "\r\n" on Windows, used to space
	 * entries in the execution logs.
	 */
	private static final String LINE_SEPARATOR = System
			.getProperty("line.separator");

}
