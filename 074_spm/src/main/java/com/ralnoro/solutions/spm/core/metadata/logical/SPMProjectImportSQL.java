/*
 * Replays an exported SQL script against the SPM database, reading the script once, line by line,
 * in three fixed sections: time definitions, one block per project, then templates. run executes
 * importSQL, typically on a worker thread, and reports the result code and a status text through
 * the shared ExportImportTransferObject, which also supplies the options, the selected project ids
 * and the user, and collects error messages. Marker comment lines in the script pick the action:
 * skip a section, import alerts or comments through service wrappers, recompile formulas, or reset
 * ownership at the end of a project. Every other line is joined with the lines after it into a
 * statement ending in a semicolon, run, and committed on its own. A failing statement is recorded
 * and the import goes on.
 */
package com.ralnoro.solutions.spm.core.metadata.logical;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.formula.Formula;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.brokers.ProjectBroker;
import com.ralnoro.solutions.spm.core.persistence.sqlmap.SqlClient;
import com.ralnoro.solutions.spm.core.security.Capabilities;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.alerts.client.Alert;
import com.ralnoro.svcs.alerts.client.AlertCondition;
import com.ralnoro.svcs.alerts.client.AlertsServiceInterface;
import com.ralnoro.svcs.comments.client.CommentAdminServiceInterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runnable wrapper around the static importSQL. One instance imports one script from the reader it
 * is given.
 */
public class SPMProjectImportSQL implements Runnable {

	private final static Logger logger =
			Logger.getLogger(SPMProjectImportSQL.class.getName());
	/**
	 * Version label passed to the alert and comment wrappers when they rebuild objects from
	 * exported properties.
	 */
	private final static String STM_VERSION= "Strategy Mgmt 5.4.00.00";
	//Actual SQL Statement should start with one of the following
	private final static String SQLCOMMENT = "--";
	/**
	 * An "INSERT INTO" prefix may be rewritten to "REPLACE INTO" so that a row whose key already
	 * exists is overwritten instead of raising a duplicate-key error.
	 */
	private final static String SQLSELECT = "SELECT";
	private final static String SQLINSERT = "INSERT INTO";
	private final static String SQLREPLACE = "REPLACE INTO";
	private final static String SQLUPDATE = "UPDATE";

	/**
	 * Placeholders are #value# (project id) and #userid#. It matches elements held directly by the
	 * project and elements held by any scorecard of that project.
	 */
	private final static String resetElementpermissionsSQL =
			"UPDATE sas_element el, sas_scorecard sc  set el.SECURITYOWNERID='#userid#', el.SECURITYUSETYPE='C'  WHERE (el.containerid=sc.id AND sc.projectid='#value#' ) OR el.containerid='#value#';";

	private final static String resetScorecardpermissionsSQL =
			"UPDATE sas_scorecard sc set sc.SECURITYOWNERID='#userid#', sc.SECURITYUSETYPE='C' WHERE sc.projectid='#value#';";

	/**
	 * The project gets use type 'E', while its scorecards and elements get 'C' from the two
	 * statements above.
	 */
	private final static String resetProjectPermissionsSQL =
			"UPDATE sas_project pj set pj.SECURITYOWNERID='#userid#', pj.SECURITYUSETYPE='E' where id='#value#';";

	private final static String resetTemplatePermissionSQL =
			"UPDATE sas_projecttemplate tm SET tm.SECURITYOWNERID='#userid#' WHERE tm.id IN (SELECT templateid from sas_project where id IN ('#projectdumplist#') AND templateid NOT IN ('893207de-9b74-40bf-bb59-63625d7845d9', 'bf30ad53-ac19-7ef8-01fe-e6fc09d5cdaf') GROUP BY templateid);";

	/**
	 * One permission-rule row for #userid# on object #value# of type #objtype#. The mask and
	 * permission values are fixed.
	 */
	private final static String defaultPermissionSQL =
		"INSERT INTO sas_permissionrule (OBJECT_ID, OBJECT_TYPE, IDENTITY, IDENTITY_TYPE, PERMISSION_TYPE, PERMISSIONS_MASK, PERMISSIONS, ORDERBY) VALUES\t('#value#', '#objtype#', '#userid#', 1, 0, '255', '247', 0);";

	private final static String selectTemplatesForProjectsSQL =
		"SELECT id  FROM sas_projecttemplate WHERE id IN (SELECT templateid from sas_project where id IN ('#value') AND templateid NOT IN ('893207de-9b74-40bf-bb59-63625d7845d9', 'bf30ad53-ac19-7ef8-01fe-e6fc09d5cdaf') GROUP BY templateid);";


	/**
	 * Created in the constructor. It is closed both by importSQL's finally block and by run's
	 * finally block; closing a BufferedReader a second time has no effect.
	 */
	private BufferedReader reader;
	private ExportImportTransferObject eito;

	public SPMProjectImportSQL (ExportImportTransferObject eito,
			Reader reader) {
		this.eito = eito;
		this.reader = new BufferedReader(reader);
	}

	@Override
	public void run() {
		try {
			// Failures inside the script reach the caller only as importSQL's return code and
			// through eito. Only an exception that escapes importSQL lands in the catch below,
			// which reports status 8 with the message.
			int rc =
				SPMProjectImportSQL.importSQL (eito, this.reader);
			eito.setSubOpState("SPMProject import completed");
			eito.setSubOpStatus(rc);
		}catch (Exception ex) {
			logger.log(Level.INFO, ex.getMessage(), ex);
			eito.setSubOpState("SPMProject Import SQL Failed:" + ex.getMessage());
			eito.setSubOpStatus(8);
		} finally {
			try {
				this.reader.close();
			} catch (Exception ignore){
			}
		}
	}

	public ExportImportTransferObject getExportImportTransferObject() {
		return this.eito;
	}
	/**
	 * Import the project(s) from a single SQL script
	 *
	 *
	 * @param eito
	 * @param reader script to read from
	 * @return
	 */
	public static int importSQL (ExportImportTransferObject eito, BufferedReader reader) {
		// Stays 0 unless a precondition fails or an exception ends the reading loop; those cases
		// set -8. A single failed statement does not change rc; handleSQLError records it in eito
		// instead.
		int rc = 0;
		Statement statement = null;
		ResultSet rs = null;
		Connection connection = null;
		boolean bExportCapability = false;
		boolean bPermssionsAdmin = false;
		@SuppressWarnings("unused")
		Level logLevel = logger.getLevel();
		UserContextInterface uci = null;
		@SuppressWarnings("unused")
		SessionContextInterface sci = null;


		// Session validity is checked before any capability lookup or database work.
		if (!SPMProjectExportSQL.isUserSessionValid(eito)) {
			eito.setLastOpMsg(RB.getString("peis.invalid.session.login.ex.txt"));
			return -8;
		}

		// If the user context or capability lookup throws, both flags stay false. The
		// export-capability check below then rejects the import instead of passing the exception
		// on.
		try {
			uci = CoreHelper.getUserContext(eito.getEntityKey());
			sci = uci.getSessionContext();
			bExportCapability = Capabilities.hasCapability (uci, "Admin.Export");
			bPermssionsAdmin = Capabilities.hasCapability (uci, "Administer.Permissions");
		}catch (Exception ex) {

		}

		if (! bExportCapability) {
			eito.setLastOpMsg(RB.getString("peis.user.not.assigned.export.capability.ex.txt"));
			return -8;
		}
		//Parse Options
		String sqlInsertInto = "INSERT INTO ";
		String projectId = "";
		// Each flag is true only when its option value is exactly "true". A missing key or any
		// other value counts as false.
		Map optionsMap = eito.getOptionsStringAsMap();

		boolean bIncTimedefs = "true".equals(optionsMap.get("IncludeTimeDefinition"));
		boolean bIncTemplates = "true".equals(optionsMap.get("IncludeTemplate"));
		// The script's security section is applied only if it was requested and the user holds
		// "Administer.Permissions". Otherwise each project's ownership is reset at its end marker.
		boolean bIncSecurity = "true".equals(optionsMap.get("IncludeSecurity")) && bPermssionsAdmin;
		boolean bRepUpdContent = "true".equals(optionsMap.get("ReplaceUpdateContent"));
		@SuppressWarnings("unused")
		boolean bImportIgnoreDup = "true".equals(optionsMap.get("ImportIgnoreDup"));
		boolean bDeleteExisting = "true".equals(optionsMap.get("DeleteExisting"));
		boolean bIncAlerts = "true".equals(optionsMap.get("IncludeAlerts"));
		boolean bIncComments = "true".equals(optionsMap.get("IncludeComments"));

		if (Thread.interrupted()) {
			logger.info("The Thread was in an Interrupted state before calling getSpmConnection");
		}
		connection = SPMProjectExportSQL.getSpmConnection();

		String projectIdListStr = eito.getProjectList();
		// The list only needs to be non-empty. Membership is later tested with contains on this
		// string, not by splitting it into ids.
		if ( projectIdListStr.length() == 0) {
			String eMsg = RB.getString ("peis.import.no.projects.selected.warn.msg.txt");
			eito.setLastOpMsg(eMsg);
			rc =  -8;
			return rc;
		}

		try {
			// Everything before the time definition start marker is discarded. The loop below ends
			// at the end marker or at end of file.
			String line = readToLineMarker("-- Start Timedef SQL", reader);

			while (line != null && ! line.startsWith("-- End Timedef SQL")) {
				// When time definitions are excluded, lines carrying this prefix have it removed
				// and run as statements. When they are included, the prefixed lines stay comments
				// and are skipped.
				if ( (!bIncTimedefs) && (line.startsWith("-- IF NOTIMEDEF ")))
					line = line.substring("-- IF NOTIMEDEF ".length());

				// readLine strips line terminators, so in practice this skips empty lines, comment
				// lines and lines beginning with a space.
				if ((line.length() == 0) ||
						(line.startsWith(SQLCOMMENT)) ||
						(line.charAt(0) == ' ') ||
						(line.charAt(0) == '\n')){
					line = reader.readLine();
					continue;	//Skip comment, blank line, etc
				}

				StringBuilder sqlStatement = readSqlStatement (line, reader);
				// In this section an INSERT always becomes a REPLACE, whatever
				// ReplaceUpdateContent says. A statement shorter than the prefix makes substring
				// throw, and the outer catch then ends the import with rc -8.
				if (SQLINSERT.equals(sqlStatement.substring( 0, SQLINSERT.length()))) {
					sqlStatement.replace( 0, SQLINSERT.length(), SQLREPLACE );
				}
				String sqlStatementStr = sqlStatement.toString();
				//If recompile then statement starts with SELECT; Always do that
				if (bIncTimedefs || sqlStatementStr.startsWith (SQLSELECT)) {
					Object errorStr = sqlExecute(connection, statement, sqlStatementStr);
					handleSQLError (errorStr, sqlStatementStr, eito);
				}

				line = reader.readLine();
			}
			if (bIncTimedefs) {
				//if we just imported timedefs, flush timedef cache
				SqlClient.flushDataCache("TimeDef.resultTimeDefCache");
			}
			// After the time definition section, skip forward to the first project block. At end
			// of file, line stays null and every remaining loop is skipped.
			if (line != null)
				line =
					readToLineMarker("-- SQL For ProjectId: ", reader);

			// Handles project blocks until the first template start marker. Each marker test below
			// either consumes lines and continues, or falls through to the generic comment skip or
			// statement execution.
			while (line != null  && ! line.startsWith("-- Start Template SQL for: ")) {
				if (line.startsWith("-- SQL For ProjectId: ")) {
					// The id is the 36 characters right after the marker. A shorter line makes
					// substring throw, which ends the whole import through the outer catch.
					projectId = line.substring(
							"-- SQL For ProjectId: ".length(),
							"-- SQL For ProjectId: ".length() + 36);
					// An unselected project is skipped to its end marker, then on to the next
					// project marker or the template start marker, without running any of its
					// statements.
					if (! projectIdListStr.contains(projectId)) {
						line = readToLineMarker("-- End SQL For ProjectId: ", reader);
						line = readToLineMarkers2("-- SQL For ProjectId: ", "-- Start Template SQL for: ", reader);
						continue;
					}

					// The project's marker line is added to the error messages as a progress
					// trail, even when nothing fails.
					eito.addErrorMsg(line);
					// The existing project is deleted before its rows are inserted again.
					// deleteProject throws on failure, which stops the entire import with rc -8.
					if (bDeleteExisting)
						deleteProject (eito.getEntityKey(), projectId, eito);
				}

				//Check if skipping security section
				if (( ! bIncSecurity) && (line.startsWith("-- Start Security SQL"))) {
					line = readToLineMarker("-- End Security SQL", reader);
					continue;
				}

				// processAlertsForProject reads up to the section end marker. line still holds the
				// start marker, which is then skipped as a comment further down. When alerts are
				// excluded, line becomes the end marker and is skipped the same way.
				if (line.startsWith("-- Start Alerts Section")) {
					if (! bIncAlerts) {
						line = readToLineMarker("-- End Alerts Section", reader);
					}
					else {
						processAlertsForProject(eito, optionsMap, projectId, reader);
					}
				}

				// Comments are handled the same way as alerts above: the start or end marker left
				// in line is skipped later as a comment line.
				if (line.startsWith("-- Start Comments Section")) {
					if (! bIncComments) {
						line = readToLineMarker("-- End Comments Section", reader);
					}
					else {
						processCommentsForProject(eito, optionsMap, projectId, reader);
					}
				}

				// Ownership is reset only after all of the project's rows are in, and only when
				// the security section was not imported.
				if (line.startsWith("-- End SQL For ProjectId: ")) {
					if (! bIncSecurity) {
						resetProjectSecurity(connection, statement, projectId, eito.getUserId(), eito);
					}
					//Skip to next projectid
					line = readToLineMarkers2("-- SQL For ProjectId: ", "-- Start Template SQL for: ", reader);
					continue;
				}
				// The text after the prefix is a query returning a low and a high formula key id.
				// The range is recompiled, and the marker line itself is never run as SQL.
				if (line.startsWith("-- FORMULA RECOMPILE ")) {
					importRecompileFormulas (connection, statement,
							line.substring("-- FORMULA RECOMPILE ".length()),  eito);
					line = reader.readLine();
					continue;

				}

				if ((line.length() == 0) ||
					(line.startsWith(SQLCOMMENT)) ||
					(line.charAt(0) == ' ') ||
					(line.charAt(0) == '\n')){
					line = reader.readLine();
					continue;	//Skip comment, blank line, etc
				}

				StringBuilder sqlStatement = readSqlStatement (line, reader);
				// In project blocks an INSERT becomes a REPLACE only when ReplaceUpdateContent is
				// set, so by default a row with an existing key fails and is recorded.
				if ((bRepUpdContent) &&
						(SQLINSERT.equals(sqlStatement.substring( 0, SQLINSERT.length())))) {
					sqlStatement.replace( 0, SQLINSERT.length(), SQLREPLACE );
				}
				String sqlStatementStr = sqlStatement.toString();
				// Each statement gets its own Statement and commit. A failure is recorded through
				// handleSQLError and the loop moves on to the next line.
				Object errorStr = sqlExecute(connection, statement, sqlStatementStr);
				handleSQLError (errorStr, sqlStatementStr, eito);
				line = reader.readLine();
			}

			// line is now the first template start marker or null.
			while (line != null) {
				// With templates excluded, this jumps from one end marker to the next until end of
				// file, so every template section is passed over.
				if (! bIncTemplates) {
					line = readToLineMarker ("-- End Template SQL for: " , reader);
					continue;
				}
				//Stop at the end of the template section
				if (line.startsWith("-- End Template SQL for: ")) {
					break;
				}

				if ((line.length() == 0) ||
					(line.startsWith(SQLCOMMENT)) ||
					(line.charAt(0) == ' ') ||
					(line.charAt(0) == '\n')){
					line = reader.readLine();
					continue;	//Skip comment, blank line, etc
				}
				StringBuilder sqlStatement = readSqlStatement (line, reader);
				// Templates are also replaced when DeleteExisting is set, so a template already
				// present is overwritten instead of failing.
				if ( (bRepUpdContent || bDeleteExisting) && // if updateing templates then replace, not insert
						(SQLINSERT.equals(sqlStatement.substring( 0, SQLINSERT.length())))) {
					sqlStatement.replace( 0, SQLINSERT.length(), SQLREPLACE );
				}
				String sqlStatementStr = sqlStatement.toString();
				Object errorStr = sqlExecute(connection, statement, sqlStatementStr);
				handleSQLError (errorStr, sqlStatementStr, eito);
				line = reader.readLine();
			}

			//Read the remainder of the file
			while (line != null) {
				line = reader.readLine();
			}
			logger.info("Read EOF on importSQL");
		}catch (Exception gEx) {
			//Not just SQL Exception
			gEx.printStackTrace();
			rc = -8;
		}finally {
			try {
				reader.close();
				connection.close();
			}catch (IOException io) {
				logger.info(io.getMessage());
			}
			catch (SQLException io) {
				logger.info(io.getMessage());
			}
		}
		return rc;
	}

	/**
	 * Create Java object from the Alert properties
	 *
	 * EXAMPLE SRC:
	 * -- Start Alerts Section
	 *  -- Alert Encoded Object:
	 *  -- alertCategory=ATTRIBUTE
	 *  -- application=spm
	 * ...
	 *  -- End Alert Encoded Object
	 * -- End Alerts Section
	 *
	 * This is a list of properites
	 *
	 * @param eito ExportImportTransferObject override basic errors in
	 * @param optionsMap Options map given the user ImportExport options
	 * @param projectId
	 * @param reader to read the encoded alerts from
	 */
	private static void processAlertsForProject (ExportImportTransferObject eito, Map optionsMap, String projectId,
			BufferedReader reader) throws IOException {

		// Each encoded object is read as a property list, loaded into the wrapper, rebuilt as an
		// Alert and registered. The reader is left after the section end marker or at end of file.
		AlertsServiceInterface alertService = CoreHelper.getAlertService();
		SPMAlertExportImportWrapper alertWrapper = new SPMAlertExportImportWrapper ();
		// Holds the element ids whose existing alerts have already been deleted in this section.
		// With it, several imported alerts on one element trigger only one delete, made before the
		// first register.
		Map<String,String> elementIdMap = new HashMap<String,String>(1000);

		boolean bDeleteExisting = "true".equals(optionsMap.get("DeleteExisting"));

		try {
			String line = reader.readLine();
			while (line != null && ! line.startsWith("-- End Alerts Section") ){
				if (line.startsWith("-- Alert Encoded Object:")) {
					List<String> alertProps = readPropList (reader, "-- End Alert Encoded Object");
		    		alertWrapper.setAlertAsPropList(alertProps);
					Alert alert = alertWrapper.getAlert(STM_VERSION);
					// delete the existing alerts of the element once, before registering the first imported one
					if (bDeleteExisting) {
						// Only the first condition with attribute "ELE" is looked at. Its object
						// value is taken as the element id.
						List<AlertCondition> condList = alert.getConditions();
						for (AlertCondition ac : condList){
							if ("ELE".equals(ac.getAttribute())) {
								String elementId = ac.getObjectValue();
								if (! elementIdMap.containsKey(elementId)) {
									alertService.deleteAlertsWithObjectValue("ELE", ac.getObjectValue());
									elementIdMap.put(elementId, "1");
								}
								break;	//done
							}
						}
					}
					alertService.register(alert);
				}
				// Moves on to the next encoded object or the section end. The loop condition then
				// ends at the end marker or at null.
				line = readToLineMarkers2("-- Alert Encoded Object:", "-- End Alerts Section", reader);
			}
		}catch (Exception ex) {
			// Any failure stops this section and is recorded as an error. The main loop then
			// carries on reading from wherever the reader now stands.
			handleSQLError (ex, "AlertServiceInterface.register(alert);",  eito);
		}
	}

	/**
	 * Create Java object from the Comment properties
	 *
	 * EXAMPLE SRC:
	 * -- Start Comments Section
	 *  -- Comment Encoded Object:
	 * ...
	 *  -- End Comment Encoded Object
	 * -- End Comments Section
	 *
	 * This is a list of properites
	 *
	 * @param eito ExportImportTransferObject override basic errors in
	 * @param optionsMap Options map given the user ImportExport options
	 * @param projectId
	 * @param reader to read the encoded comments from
	 */
	private static void processCommentsForProject (ExportImportTransferObject eito, Map optionsMap, String projectId,
			BufferedReader reader) throws IOException {

		CoreHelper.getCommentService();
		CommentAdminServiceInterface commentAdminService = CoreHelper.getCommentAdminService();
		CoreHelper.getAttachmentService();
		SPMCommentExportImportWrapper commentWrapper = new SPMCommentExportImportWrapper();

		// Holds the object ids whose existing comments were deleted in this section, so each
		// object's comments are deleted only once, before its first imported comment.
		Map<String,String> elementIdMap = new HashMap<String,String>(1000);
		boolean bDeleteExisting = "true".equals(optionsMap.get("DeleteExisting"));

		try {
			String line = reader.readLine();
			while (line != null && ! line.startsWith("-- End Comments Section") ){
				if (line.startsWith("-- Comment Encoded Object:")) {
					List<String> commentProps = readPropList (reader, "-- End Comment Encoded Object");
					commentWrapper.setCommentAsPropList(commentProps);

					//if deleteExisting then delete the existing comments of the object once
					if (bDeleteExisting) {
						String elementId = commentWrapper.getProperty("objectId");
						if (! elementIdMap.containsKey(elementId)) {
							// A non-numeric objectType throws NumberFormatException. The catch
							// below records it, and the rest of the section is left to the main
							// loop.
							Long objectType = Long.parseLong(commentWrapper.getProperty("objectType"));
							commentAdminService.delete (objectType, elementId);
							elementIdMap.put(elementId, "1");
						}
					}
					commentWrapper.getComment (STM_VERSION);
				}
				line = readToLineMarkers2("-- Comment Encoded Object:", "-- End Comments Section", reader);
			}
		}catch (Exception ex) {
			handleSQLError (ex, "Import Comments (CommentService or CommentAdminService);",  eito);
		}
	}

	/**
	 * Execute an SQL Statement
	 *
	 * @param connection
	 * @param statement
	 * @param sqlStatement
	 * @return the exception caught, or null on success
	 */
	private static Object sqlExecute (Connection connection, Statement statement, String sqlStatement) {
		// Closes the statement after running it, so no result set can be read afterwards.
		return sqlExecute (connection, statement, sqlStatement, true);
	}

	/**
	 * Execute an SQL Statement
	 *
	 * @param connection
	 * @param statement
	 * @param sqlStatement
	 * @param statementClose call close on execute instead of leaving open so can do resultset fetch
	 * @return the exception caught, or null on success
	 */
	private static Object sqlExecute (Connection connection,
			Statement statement,
			String sqlStatement, boolean statementClose) {

		// The new Statement is assigned only to this method's parameter; a caller's Statement
		// variable does not change. The caught exception is returned instead of thrown, for
		// handleSQLError to turn into a message.
		Object errorStr = null;
		try {
			statement = connection.createStatement();
			statement.execute(sqlStatement);
			// With autocommit off, each statement is committed at once, so every statement is its
			// own transaction.
			if (! connection.getAutoCommit())
				connection.commit();
		}  catch (Exception ex) {
			errorStr = ex;
		}
		if (statementClose) {
			try {
				statement.close();
			}catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return errorStr;
	}
	/**
	 * Recompile the formulas whose key ids lie in the range returned by sqlStatement
	 *
	 * @param connection
	 * @param statement
	 * @param sqlStatement
	 * @param eito
	 */
	private static void importRecompileFormulas (Connection connection,
			Statement statement,
			String sqlStatement,
			ExportImportTransferObject eito ) {

		ResultSet rs = null;
		try {
			statement = connection.createStatement();
			// execute returns true only when the query produced a result set.
			if ( statement.execute(sqlStatement) ) {
				rs = statement.getResultSet();
			}
			// No result or no rows means there is no range to recompile.
			if (rs == null || ! rs.next())
				return;

			// Column 1 is the low key id and column 2 the high key id. The high id itself is
			// excluded from the range.
			int lowkeyid = rs.getInt(1);
			int highkeyid = rs.getInt(2);

			Formula spmFormula = new Formula (null, null);
			ArrayList<String> idList = new ArrayList<String> (10000);
			int f1base = lowkeyid;
			int MAX_NFORMULAS = 10000;
			// Ids are sent in batches of at most 10000. For low 5 and high 20012 the batches are 5
			// to 10004, 10005 to 20004 and 20005 to 20011. When low is at least high, nothing is
			// recompiled.
			while (f1base < highkeyid) {
				for (int ix=0; ix< MAX_NFORMULAS && (f1base + ix) < highkeyid; ix++) {
					idList.add(Integer.toString(f1base+ix));
				}
				if (idList.size() > 0) {
					spmFormula.reCompileFormulas (idList);
				}
				f1base += MAX_NFORMULAS;
				idList.clear();
			}
		}catch (Exception sqlException) {
			sqlException.printStackTrace();
			handleSQLError (sqlException, sqlStatement, eito );
		}
	}
	/**
	 * Handle any logging or general SQL Error handling
	 *
	 * @param errorObj Could be SQLException, Exception, String message
	 * @param sqlStatement last SQL Statement attempted
	 * @param eito @see {@link ExportImportTransferObject}
	 */
	private static void handleSQLError (Object errorObj, String sqlStatement,
			 ExportImportTransferObject eito) {
		// A null error means success. This lets callers pass sqlExecute's result straight in
		// without checking it.
		if ( errorObj == null )
			return;

		String errorStr = null;
		// Builds a message with the vendor error code, SQL state, text and statement. It is logged
		// only when the logger level is set to exactly FINE.
		if (errorObj instanceof SQLException) {
			SQLException sqlEx = (SQLException)errorObj;
			errorStr = "SQL Error Code(State): " +sqlEx.getErrorCode() + "(" + sqlEx.getSQLState() + ")" + " SQL Error Text: " + sqlEx.getMessage() + " Last SQL Statement: " + sqlStatement;
			if (Level.FINE.equals(logger.getLevel())) {
				logger.info(errorStr);
			}
		}else if (errorObj instanceof Exception) {
			Exception sqlEx = (Exception)errorObj;
			errorStr = "Execption caught: " + sqlEx.getCause() + " Exception Error Text: " + sqlEx.getMessage() + " Last SQL Statement: " + sqlStatement;
			logger.info(errorStr);
		}else if (errorObj instanceof String) {
			//Message already built
			if (Level.FINE.equals(logger.getLevel())) {
				logger.info(errorStr);
			}
		}

		// Every non-null error is added to the message list, becomes the last message, and sets
		// the requested-operation status to -8. importSQL's own return code is a separate value.
		eito.addErrorMsg(errorStr);
		eito.setLastOpMsg(errorStr);
		eito.setReqOpStatus(-8);
	}



	/**
	 * Read the following lines to build a list of properties, up to the terminator line
	 *
	 * @param reader flat file to read from
	 * @param terminator line prefix that ends the property list
	 * @throws IOException can throw an IOexception
	 */
	private static List<String>  readPropList (BufferedReader reader, String terminator) throws IOException {
		// A line starting with "-- " begins a new property, with those three characters removed.
		// Any other line is appended directly to the current property. For example, "-- a=1", "--
		// b=x", "yz" and then the terminator give ["a=1", "b=xyz"].
		String line;
		line = reader.readLine();
		List<String> props = new ArrayList<String>(40);
		String propString = "";
		while (line != null ) {
			// The terminator is checked before the "-- " prefix because it also starts with "-- ".
			// If the terminator comes first, the list holds one empty string. At end of file
			// without a terminator, the last property is not added.
			if (line.startsWith(terminator)) {
				props.add(propString);
				break;
			}
			else if (line.startsWith("-- ")) {
				if (propString.length()> 0)
					props.add(propString);
				propString = line.substring(3);
			}
			else {
				propString += line;
			}
			line = reader.readLine();
		}
		return props;
	}

	/**
	 * Process a line and read all other associated lines to build a multi-line SQL statement
	 *
	 * @param line line to scan
	 * @param reader flat file to read from
	 * @throws IOException can throw an IOexception
	 */
	private static StringBuilder  readSqlStatement (String line, BufferedReader reader) throws IOException {

		// Lines are appended with no newline or space between them, so any spacing between parts
		// must already be in the lines. The trailing semicolon is kept. At end of file, whatever
		// was gathered is returned.
		StringBuilder sb = new StringBuilder(1024);
		while (line != null ) {
			sb.append(line);
			if (line.endsWith(";")) {
				break;
			}
			//Doesn't end with a semicolon, read next line
			line = reader.readLine();
		}
		return sb;
	}

	/**
	 * Read forward to the first line starting with srchText
	 *
	 * @param srchText String to search for in lines
	 * @param reader to read from
	 * @return the matching line, or null at end of file
	 * @throws IOException
	 */
	private static String readToLineMarker (String srchText, BufferedReader reader) throws IOException {
		String line;
		// The search starts at the next line read, so the caller's current line is never tested,
		// even if it already matches.
		line = reader.readLine();
		while (line != null  && ! line.startsWith(srchText)) {
			line = reader.readLine();
		}
		return line;
	}
	/**
	 * Read forward to the first line starting with srchText1 or srchText2
	 *
	 * @param srchText1 String to search for in lines
	 * @param srchText2 String to search for in lines
	 * @param reader to read from
	 * @return the matching line, or null at end of file
	 * @throws IOException
	 */
	private static String readToLineMarkers2 (String srchText1, String srchText2,  BufferedReader reader) throws IOException {
		String line;
		// Same as readToLineMarker, but it stops at whichever of the two prefixes appears first.
		// Callers then check which one they got.
		line = reader.readLine();
		while (line != null  &&
				! line.startsWith(srchText1) &&
				! line.startsWith(srchText2)) {
			line = reader.readLine();
		}
		return line;
	}


	/**
	 * Update sas_project set securitytype='E' based on projectId
	 * Update sas_scorecard set securitytype='C' based on projectid=projectId
	 * Update sas_element set securitytype='C' based on containerid=projectId  or containerid=scorecardid
	 * Add a default permission rule for the new owner on the project
	 * @param connection ambient db connection
	 * @param statement Statement from caller
	 * @param projectId projectid on which to filter
	 * @param newOwner user to set to new permission owner
	 * @param eito override information (ie add error message etc
	 * @throws SQLException can throw SQLException
	 */
	private static void resetProjectSecurity (Connection connection,
			Statement statement,
			String projectId, String newOwner, ExportImportTransferObject eito) throws SQLException {

		// Runs four statements in order: project owner with type 'E', scorecard owner with 'C',
		// element owner with 'C', then a default permission rule on the project for the new owner.
		// Each failure is recorded and the later statements still run.
		String sqlStatementStr = resetProjectPermissionsSQL;
		// The id and user are put into the SQL text as they are; the statement takes no bind
		// parameters.
		sqlStatementStr = sqlStatementStr.replace("#value#", projectId);
		sqlStatementStr = sqlStatementStr.replace("#userid#", newOwner);
		Object errorStr = sqlExecute(connection, statement, sqlStatementStr);
		handleSQLError (errorStr, sqlStatementStr, eito);

		sqlStatementStr = resetScorecardpermissionsSQL;
		sqlStatementStr = sqlStatementStr.replace("#value#", projectId);
		sqlStatementStr = sqlStatementStr.replace("#userid#", newOwner);
		errorStr = sqlExecute(connection, statement, sqlStatementStr);
		handleSQLError (errorStr, sqlStatementStr, eito);

		sqlStatementStr = resetElementpermissionsSQL;
		sqlStatementStr = sqlStatementStr.replace("#value#", projectId);
		sqlStatementStr = sqlStatementStr.replace("#userid#", newOwner);
		errorStr = sqlExecute(connection, statement, sqlStatementStr);
		handleSQLError (errorStr, sqlStatementStr, eito);

		//Add permissionsrule to share
		sqlStatementStr = defaultPermissionSQL;
		sqlStatementStr = sqlStatementStr.replace("#value#", projectId);
		sqlStatementStr = sqlStatementStr.replace("#userid#", newOwner);
		// The object type written to the permission rule for a project is "SPMProject".
		sqlStatementStr = sqlStatementStr.replace("#objtype#", "SPMProject");
		errorStr = sqlExecute(connection, statement, sqlStatementStr);
		handleSQLError (errorStr, sqlStatementStr, eito);
	}

	/**
	 * reset template security for the given project
	 *
	 * @param connection database connection that is ambient during import
	 * @param statement Statement from caller
	 * @param projectListStr List of Projectids (bind values to '.. IN (#....)'
	 * @param newOwner userid of request (not user object)
	 * @param eito override information (ie add error message etc
	 */
	private static void resetTemplateSecurity (Connection connection,
			Statement statement,
			String projectListStr, String newOwner, ExportImportTransferObject eito) {

		ResultSet rs = null;
		List<String> addTemplatePermList  = new ArrayList<String>();
		//set the new owner on the templates of the projects
		String sqlStatementStr = resetTemplatePermissionSQL;
		sqlStatementStr = sqlStatementStr.replace("#projectdumplist#", projectListStr);
		sqlStatementStr = sqlStatementStr.replace("#userid#", newOwner);
		Object errorStr = sqlExecute(connection, statement, sqlStatementStr);
		handleSQLError (errorStr, sqlStatementStr, eito);

		//Get Templateids for statement as resultset
		sqlStatementStr = selectTemplatesForProjectsSQL;
		sqlStatementStr = sqlStatementStr.replace("#projectdumplist#", projectListStr);
		sqlStatementStr = sqlStatementStr.replace("#userid#", newOwner);
		errorStr = sqlExecute(connection, statement, sqlStatementStr, false);
		handleSQLError (errorStr, sqlStatementStr, eito);

		try {
			if (errorStr == null) {
				rs = statement.getResultSet();
				while (rs.next()) {
					String templateId = rs.getString ("ID");
					//Add permissionsrule to share
					sqlStatementStr = defaultPermissionSQL;
					sqlStatementStr = sqlStatementStr.replace("#value#", templateId);
					sqlStatementStr = sqlStatementStr.replace("#userid#", newOwner);
					sqlStatementStr = sqlStatementStr.replace("#objtype#", "SPMTemplate");
					addTemplatePermList.add(sqlStatementStr);
				}
				rs.close();
				statement.close();
			}

			//Do permission adds once cursors from resultset are closed
			for (String insert : addTemplatePermList) {
				errorStr = sqlExecute(connection, statement, insert);
				handleSQLError (errorStr, sqlStatementStr, eito);
			}
		}catch (SQLException sqlEx) {
			logger.log(Level.INFO, sqlEx.getMessage(), sqlEx);
		}
	}


	/**
	 * Use projectBroker to delete project before import
	 * @param entityKey entity key
	 * @param projectId projectid
	 * @param eito override information (ie add error message etc
	 * @return 0 on success
	 * @throws Exception if the delete fails
	 */
	private static int deleteProject (String entityKey, String projectId, ExportImportTransferObject eito) throws Exception {

		// Returns 0 when deleteQuick succeeds. On failure it logs, formats a message into eito as
		// both an added error and the last message, and throws a new Exception carrying only the
		// message, which ends importSQL's reading loop.
		int rc = -1;
		ProjectBroker pb = new ProjectBroker (entityKey);
		try {
			pb.deleteQuick(projectId);
			rc = 0;
		} catch (Exception ex ) {
			logger.log(Level.INFO, "Project Broker deleteQuick failed", ex);
			String eMsg = RB.formatString("peis.import.delete.quick.failed.fmt.txt", ex.getMessage() );
			eito.addErrorMsg (eMsg);
			eito.setLastOpMsg(eMsg);
			throw new Exception (ex.getMessage());
		}
		return rc;
	}
}
