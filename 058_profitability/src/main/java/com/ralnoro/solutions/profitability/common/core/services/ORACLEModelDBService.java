/*
 * Runs Oracle DDL scripts and maintenance statements against a model database and returns a list
 * of strings logging each statement with a success note or an error message. createDatabase and
 * updateDatabase read a script through SasWorkspaceService, split it on the word GO, put the
 * upper-cased schema name in place of the placeholder, and run each piece through runSQL. Each of
 * these methods, and deleteDatabase, stores a pooled connection's JDBC connection in the shared
 * connection field, which runSQL relies on and which their finally blocks close. updateDataVersion
 * records the version in previousVersion and writes it to the DatabaseVersion table through
 * updateDB.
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

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The ORACLEModelDBService class implements methods to support features on 
 * an ORACLE Profitability Database
 * 
 * 
 */
public class ORACLEModelDBService implements IModelDatabaseService {

	
	/**
	 * ORACLEModelDBService
	 * @param server
	 */
	public ORACLEModelDBService(IServer server) { this.server = server; }
	
	/*(non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IModelDatabaseService#createDatabase(com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration)
	 */
	public ArrayList createDatabase(IServerConfiguration config) throws ProfitabilityManagementException {

		// Lines of the returned log; when statements fail, the same list is attached to the thrown
		// CodeExecutionException instead of being returned.
		ArrayList executedCode = new ArrayList();
		// Set when any statement fails; the remaining pieces still run, and the failure is
		// reported only after the loop and the connection close.
		boolean bErrorOccurred = false;

		try {

			SasWorkspaceService service = new SasWorkspaceService(this.server);

			// The connection field is replaced only when a pooled connection is returned.
			IPooledConnection conn = server.getConnection(config.getDBHibernateConfiguration(), config.getDatabaseInfo().getDatabaseType());

			if (conn != null) {
				this.connection = conn.getConnection();
			}

			// With codeFileExtn the name becomes CreateDatabase.ORA.
			String codeFileName = "CreateDatabase" + codeFileExtn;

			StringBuffer codeBuffer = service.readTextFile(config.getSasCodeFolder(), codeFileName);
			String code = codeBuffer.toString();
			// An empty script runs nothing and returns an empty log.
			if (code.length() > 0) {
				// Each piece of text between occurrences of the standalone word "GO" runs as one
				// separate statement, in file order.
				String[] SQLCodeSplitOnGO = code.split("\\bGO\\b");
				if (SQLCodeSplitOnGO != null && SQLCodeSplitOnGO.length > 0) {

					String line = "";
					StringBuilder ddlBuffer = new StringBuilder();

					// Upper-cased for each piece, so a schema named pm appears as PM in the
					// statements.
					String schemaName = config.getDatabaseInfo().getDatabaseSchemaName();

					for (int i = 0; i < SQLCodeSplitOnGO.length; i++) {
						try {

							line = SQLCodeSplitOnGO[i];

							// Example: CREATE TABLE <<PM_SCHEMA>>.T (...) with schema pm becomes
							// CREATE TABLE PM.T (...); the check looks for the placeholder after
							// the first character of the piece.
							if (line.indexOf(SCHEMA_PLACE_HOLDER) > 0)
								line = line.replaceAll(SCHEMA_PLACE_HOLDER, schemaName.toUpperCase());

							// A piece starting with a space is trimmed and given one space on each
							// side; other pieces keep their whitespace.
							if (line.startsWith(" ")) {

								line = " " + line.trim() + " ";
							}

							// Blank pieces, such as whitespace after the last GO, are skipped
							// before anything is logged or run.
							if (line.trim().length() == 0)
								continue;

							ddlBuffer.append(line);
							// The statement is logged before it runs, so a failing statement is
							// still followed in the log by its ERROR lines.
							executedCode.add(ddlBuffer.toString().trim());

							this.runSQL(ddlBuffer);

							executedCode.add("NOTE: " + Resources.getString("ModelDBService.DDL.Execute.Success.txt"));
							executedCode.add(ORACLEModelDBService.LINE_SEPARATOR);

						} catch (SQLException e) {
							// A failed statement is logged and flagged, and the loop goes on with
							// the next piece instead of stopping.
							_log.error(e);

							bErrorOccurred = true;

							executedCode.add("ERROR: " + Resources.getString("ModelDBService.DDL.Execute.ERROR.txt"));

							executedCode.add(e.getMessage());

						}
						// A fresh buffer for each piece keeps statements from running together.
						ddlBuffer = new StringBuilder();
					}

				}
			}

		} catch (JdbcConnectionException e) {
			// A connection failure aborts at once with a connection error, and no log is returned.
			_log.error(e);
			ProfitabilityManagementException ex = new ProfitabilityManagementException(Resources.getString("ModelDatabaseService.Error.Connection.Failed.txt"),e);
			throw ex;

		} catch (ProfitabilityManagementException e) {
			_log.error(e);
			// Script loading and other application errors are rethrown with their message replaced
			// by the cannot-load text.
			e.setMessage(Resources.getString("ModelDatabaseService.Error.CannotLoadDatabaseCode.txt"));

			throw e;
		} finally {
			// Runs on every path, so the connection is closed before either the collected error or
			// the log leaves the method.
			try {
				if (this.connection != null)
					this.connection.close();
			} catch (SQLException e) {
				_log.error(e);

			}
		}

		// Example: three pieces where the second fails give a log of all three attempts, carried
		// by a CodeExecutionException.
		if (bErrorOccurred) {

			CodeExecutionException ex = new CodeExecutionException(Resources.getString("ModelDatabaseService.Error.Failure.Executing.Scripts.txt"));

			ex.setSasLogList(executedCode);

			throw ex;
		}

		return executedCode;

	}

	/*(non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IModelDatabaseService#databaseExists(com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration)
	 */
	public boolean databaseExists(IServerConfiguration config) {

		return false;
	}

	/*(non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IModelDatabaseService#deleteDatabase(com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration)
	 */
	public ArrayList deleteDatabase(IServerConfiguration serverConfig) throws CodeExecutionException {

		// Unlike createDatabase, any failure stops the method at once, so the drop is tried only
		// after the procedure call succeeds.
		ArrayList executedCode = new ArrayList();

		try {

			IPooledConnection conn = server.getConnection(serverConfig.getDBHibernateConfiguration(), serverConfig.getDatabaseInfo().getDatabaseType());

			if (conn != null) {
				this.connection = conn.getConnection();
			}

			String schemaName = serverConfig.getDatabaseInfo().getDatabaseSchemaName();

			// A JDBC call escape that runSQL sends through prepareCall because CALL follows the
			// opening brace; with schema pm it becomes { CALL PM.SASPM_DEL_OBJS() }.
			String code = "{ CALL " + SCHEMA_PLACE_HOLDER + ".SASPM_DEL_OBJS() }";
			StringBuilder ddlBuffer = new StringBuilder();

			if (code.length() > 0) {

				if (code.indexOf(SCHEMA_PLACE_HOLDER) > 0)
					code = code.replaceAll(SCHEMA_PLACE_HOLDER, schemaName.toUpperCase());

				ddlBuffer.append(code);
				this.runSQL(ddlBuffer);
				executedCode.add(code);
				executedCode.add("NOTE: " + Resources.getString("ModelDBService.DDL.Execute.Success.txt"));
				executedCode.add(ORACLEModelDBService.LINE_SEPARATOR);

			}
			ddlBuffer = new StringBuilder();
			// The procedure is dropped only after it has run, since dropping it first would leave
			// nothing to call.
			code = "DROP PROCEDURE " + SCHEMA_PLACE_HOLDER + ".SASPM_DEL_OBJS";
			if (code.length() > 0) {

				if (code.indexOf(SCHEMA_PLACE_HOLDER) > 0)
					code = code.replaceAll(SCHEMA_PLACE_HOLDER, schemaName.toUpperCase());

				ddlBuffer.append(code);
				this.runSQL(ddlBuffer);
				executedCode.add(code);

				executedCode.add("NOTE: " + Resources.getString("ModelDBService.DDL.Execute.Success.txt"));
				executedCode.add(ORACLEModelDBService.LINE_SEPARATOR);
			}
		} catch (JdbcConnectionException e) {
			// A connection failure is wrapped without attaching the log list, unlike the two
			// failure paths below.
			_log.error(e);

			executedCode.add("ERROR: " + Resources.getString("ModelDBService.DDL.Execute.ERROR.txt"));

			executedCode.add(e.getMessage());

			throw new CodeExecutionException(Resources.getString("ModelDatabaseService.Error.CannotLoadDatabaseCode.txt"), e);

		} catch (SQLException e) {
			// A failed call or drop attaches the log, including its ERROR lines, to the thrown
			// exception.
			_log.error(e);

			executedCode.add("ERROR: " + Resources.getString("ModelDBService.DDL.Execute.ERROR.txt"));

			executedCode.add(e.getMessage());

			CodeExecutionException ex = new CodeExecutionException(Resources.getString("ModelDatabaseService.Error.CannotLoadDatabaseCode.txt"), e);

			ex.setSasLogList(executedCode);

			throw ex;

		} catch (ProfitabilityManagementException e) {
			_log.error(e);

			executedCode.add("ERROR: " + Resources.getString("ModelDBService.DDL.Execute.ERROR.txt"));

			executedCode.add(e.getMessage());

			CodeExecutionException ex = new CodeExecutionException(Resources.getString("ModelDatabaseService.Error.CannotLoadDatabaseCode.txt"), e);

			ex.setSasLogList(executedCode);

			throw ex;

		} finally {
			// The connection is closed even while an exception is on its way out.
			try {
				if (this.connection != null)
					this.connection.close();
			} catch (SQLException e) {
				_log.error(e);
			}
		}

		return executedCode;

	}

	/*(non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IModelDatabaseService#registerTables(com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary)
	 */
	public ArrayList registerTables(SASLibrary library) throws CodeExecutionException {

		return new ArrayList();
	}

	/*(non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IModelDatabaseService#rollBackDataVersion(com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration, java.lang.Integer)
	 */
	public void rollBackDataVersion(IServerConfiguration configuration, Integer version) throws ProfitabilityManagementException {

	}

	/*(non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IModelDatabaseService#updateDataVersion(com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration, java.lang.Integer)
	 */
	public void updateDataVersion(IServerConfiguration configuration, Integer currentVersion) throws ProfitabilityManagementException {

		this.previousVersion = currentVersion;
		this.updateDB(configuration, currentVersion, false);
	}

	/*(non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IModelDatabaseService#updateDatabase(com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration, int)
	 */
	public ArrayList updateDatabase(IServerConfiguration config, int version) throws ProfitabilityManagementException {

		// Follows createDatabase, but names the script by version and logs pieces differently.
		ArrayList executedCode = new ArrayList();
		boolean bErrorOccurred = false;
		try {

			SasWorkspaceService service = new SasWorkspaceService(this.server);

			IPooledConnection conn = server.getConnection(config.getDBHibernateConfiguration(), config.getDatabaseInfo().getDatabaseType());

			if (conn != null) {
				this.connection = conn.getConnection();
			}
			// Version 5 gives UpdateDatabase_5.ORA.
			String codeFileName = "UpdateDatabase_" + String.valueOf(version) + codeFileExtn;

			StringBuffer codeBuffer = service.readTextFile(config.getSasCodeFolder(), codeFileName);
			String code = codeBuffer.toString();
			if (code.length() > 0) {
				String[] SQLCodeSplitOnGO = code.split("\\bGO\\b");
				if (SQLCodeSplitOnGO != null && SQLCodeSplitOnGO.length > 0) {

					String line = "";
					StringBuilder ddlBuffer = new StringBuilder();

					String schemaName = config.getDatabaseInfo().getDatabaseSchemaName();

					for (int i = 0; i < SQLCodeSplitOnGO.length; i++) {
						try {

							line = SQLCodeSplitOnGO[i];

							// When a piece holds the schema placeholder, it is replaced here and
							// appended to the buffer once by the branches below.
							if (line.indexOf(SCHEMA_PLACE_HOLDER) > 0) {

								line = line.replaceAll(SCHEMA_PLACE_HOLDER, schemaName.toUpperCase());

								// The replaced text is logged here; if it does not start with a
								// space it is logged again by the else branch below.
								executedCode.add(line + ORACLEModelDBService.LINE_SEPARATOR);
							}

							// Pieces starting with a space are trimmed, padded and buffered
							// without a log line of their own.
							if (line.startsWith(" ")) {

								line = " " + line.trim() + " ";

								ddlBuffer.append(line);

							} else if (line.length() > 0) {
								ddlBuffer.append(line);
								executedCode.add(line + ORACLEModelDBService.LINE_SEPARATOR);
							}

							// An empty or blank buffer is skipped.
							if (ddlBuffer.toString().trim().length() == 0)
								continue;
							// The buffer text is logged only after a successful run; a failed
							// statement appears in the log only through the lines added above.
							this.runSQL(ddlBuffer);
							executedCode.add(ddlBuffer.toString());
							executedCode.add("NOTE: " + Resources.getString("ModelDBService.DDL.Execute.Success.txt"));
							executedCode.add(ORACLEModelDBService.LINE_SEPARATOR);

						} catch (SQLException e) {
							_log.error(e);

							bErrorOccurred = true;

							executedCode.add("ERROR: " + Resources.getString("ModelDBService.DDL.Execute.ERROR.txt"));

							executedCode.add(e.getMessage());

						}
						// A continue for a blank buffer skips this reset, so that whitespace stays
						// at the front of the next piece's buffer.
						ddlBuffer = new StringBuilder();
					}

				}
			}

		} catch (JdbcConnectionException e) {
			_log.error(e);

			ProfitabilityManagementException ex = new ProfitabilityManagementException(Resources.getString("ModelDatabaseService.Error.Connection.Failed.txt"),e);
			throw ex;

		} catch (ProfitabilityManagementException e) {
			_log.error(e);
			e.setMessage(Resources.getString("ModelDatabaseService.Error.CannotLoadDatabaseCode.txt"));

			throw e;
		} finally {
			try {
				if (this.connection != null)
					this.connection.close();
			} catch (SQLException e) {
				_log.error(e);

			}
		}

		// As in createDatabase, failures are reported only after every piece has been tried and
		// the connection closed.
		if (bErrorOccurred) {

			CodeExecutionException ex = new CodeExecutionException(Resources.getString("ModelDatabaseService.Error.Failure.Executing.Scripts.txt"));

			ex.setSasLogList(executedCode);

			throw ex;
		}

		return executedCode;

	}

	/**
	 * Runs the buffered SQL, as a stored procedure call when it contains CALL
	 * 
	 * @param ddlBuffer
	 * @throws SQLException
	 */
	private void runSQL(StringBuilder ddlBuffer) throws SQLException {
		// Uses the shared connection field, which the calling public method must already have set.
		String sql = ddlBuffer.toString();
		Statement stmt = null;
		CallableStatement proc = null;

		// Any CALL after the first character selects a CallableStatement, as in { CALL
		// PM.SASPM_DEL_OBJS() } where it sits at index 2; other text, such as the DROP PROCEDURE
		// statement, runs as a plain Statement.
		if (sql.indexOf("CALL") > 0) {
			proc = connection.prepareCall(sql.trim());
			proc.execute();
			proc.close();
		} else {
			stmt = connection.createStatement();
			_log.debug("ORACLEModelDBService.runSQL()::" + ddlBuffer.toString().trim());
			stmt.execute(sql);
			stmt.close();
		}
	}

	/**
	 * updateDB
	 * 
	 * @param configuration
	 * @param version
	 * @param rollBack
	 * @throws ProfitabilityManagementException
	 */

	private void updateDB(IServerConfiguration configuration, Integer version, boolean rollBack) throws ProfitabilityManagementException {

		// MessageFormat fills {0} with the schema, {1} with the table name and {2} with the
		// version.
		String sql = "UPDATE {0}.{1} SET Version = {2}";
		String finalSQL = "";
		Integer version2Use = new Integer(-1);
		// On rollback the value stored by updateDataVersion is used instead of the argument.
		if (!rollBack) {
			version2Use = version;
		} else {
			version2Use = this.previousVersion;
		}
		String schemaName = configuration.getDatabaseInfo().getDatabaseSchemaName();

		// Schema PM and version 3 give UPDATE PM.DatabaseVersion SET Version = 3.
		finalSQL = MessageFormat.format(sql, schemaName, "DatabaseVersion", version2Use);

		// A local connection, separate from the shared field, obtained and closed within this
		// method.
		IPooledConnection connection = null;
		ResultSet rs = null;
		Statement stmt = null;

		try {
			if (connection == null) {
				connection = server.getConnection(configuration.getDBHibernateConfiguration(), configuration.getDatabaseInfo().getDatabaseType());
			}
			if (connection != null) {
				stmt = connection.getConnection().createStatement();

				stmt.executeUpdate(finalSQL);
				// The configuration's version changes only after the update statement succeeds.
				configuration.setDBVersion(version2Use);

			}
		} catch (SQLException e) {
			_log.error(e);
			throw new ProfitabilityManagementException(Resources.getString("SAS9xModelDBService.Update.DB.ERROR.txt"), e);
		}

		// Errors while closing are only logged, so a successful update is not reported as failed.
		try {
			if (rs != null)
				rs.close();

			if (stmt != null)
				stmt.close();

			if (connection != null)
				connection.close();

		} catch (Exception e) {

			_log.error(e);

		}
	}

	/**
	 * Version last passed to updateDataVersion, and -1 until then; updateDB reads it on rollback.
	 */
	private Integer previousVersion = new Integer(-1);

	/**
	 * Source of pooled connections, set by the constructor.
	 */
	private IServer server = null;

	/**
	 * Connection shared between the public methods and runSQL; each public method that sets it
	 * also closes it in its finally block.
	 */
	private Connection connection = null;
	private static final Log _log = LogFactory.getLog(ORACLEModelDBService.class);

	private static final String codeFileExtn = ".ORA";
	/**
	 * Token in scripts and statements replaced by the upper-cased schema name; replaceAll reads it
	 * as a regular expression, in which it has no special characters.
	 */
	private static final String SCHEMA_PLACE_HOLDER = "<<PM_SCHEMA>>";

	/**
	 * Platform line separator added to the log after each statement's result.
	 */
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");

}
