/*
 * Runs caller-supplied SAS code on the first logical server found for the user, passing values in
 * and out through global macro variables, and returns selected log lines along with a status code.
 * submitSASCode searches for a server and opens a connection. It then declares and sets the input
 * macro variables, declares the output ones and submits the code. Next it reads output values back
 * through a JDBC view of the session's macro table and drains the log. The finally block releases
 * whichever resources were opened, whatever the outcome; addSingleQuotes serves only the
 * input-value step.
 */
package com.ralnoro.solutions.hcm.core.admin.operations;

import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SAS.IWorkspaceHelper;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryConfiguration;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryInterface;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryManager;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.webapp.ServicesFacade;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class SASCodeSubmissionOperation {

	/**
	 * Shared by all calls; errors caught during submission and cleanup are logged here rather than
	 * thrown to the caller.
	 */
	private static LoggerInterface logger = HcmCoreUtil.getLogger(SASCodeSubmissionOperation.class.getName());

	/**
	 * Status codes returned by submitSASCode; failures reach callers as one of these values rather
	 * than as exceptions.
	 */
	public static final int NOSASERRORS = 0;

	public static final int SASERRORS = 1;

	public static final int WORKSPACEERROR = 2;

	/**
	 * Submits SAS Code on the Workspace Object.
	 * 
	 * @param sasCode
	 * @param sasLog
	 * @param uCtx
	 * @param inputParameters
	 * @param outputParameters
	 * @return int NOSASERRORS = 0 SASERRORS = 1 WORKSPACEERROR = 2
	 */
	public static int submitSASCode(String sasCode, StringBuilder sasLog, UserContextInterface uCtx,
	        Map<String, String> inputParameters, Map<String, String> outputParameters) {

		// Stays NOSASERRORS unless an error log line or an exception changes it; WORKSPACEERROR
		// comes only from the early exit when the server search finds nothing.
		int returnCode = NOSASERRORS;

		// These are declared outside the try so the finally block can release whichever of them
		// were actually created.
		PlatformConnectionFactoryManager manager = null;

		PlatformConnectionFactoryInterface cf = null;

		ConnectionInterface conn = null;

		MVAConnection jdbcConnection = null;

		try {
			// Connect to a workspace
			Filter f = new Filter("ClassIdentifier", 1, "440196d4-90f0-11d0-9f41-00a024bb830c");
			f.setType("LogicalServer");

			InformationServiceInterface infoSvc = ServicesFacade.getInformationService();
			List<LogicalServerInterface> serverList = infoSvc.search(uCtx, f);

			// The early return still runs the finally block, where every resource is still null
			// and nothing is closed.
			if (serverList == null || serverList.size() < 1) {
				return WORKSPACEERROR;
			}

			manager = new PlatformConnectionFactoryManager();
			// When the search returns several servers, only the first one is used.
			cf = manager.getPlatformFactory(new PlatformConnectionFactoryConfiguration(serverList.get(0)));

			conn = cf.getConnection(uCtx);

			// Retrieve some services from the workspace
			ILanguageService langService = IWorkspaceHelper.narrow(conn.getObject()).LanguageService();

			if (inputParameters != null) {
				// Each name is declared %GLOBAL before its %LET, so the value is set at global
				// scope and stays visible to sasCode.
				for (String macroVarName : inputParameters.keySet()) {
					String stmt = "%GLOBAL " + macroVarName + ";";
					langService.Submit(stmt);
					String stringVal = inputParameters.get(macroVarName);
					// Values that parse as a double go in bare and anything else is quoted, so
					// "42" gives %LET N=42; while O'Neil gives %LET N='O''Neil';. A null value
					// makes parseDouble throw NullPointerException, which is not caught here and
					// ends in the outer catch.
					try {
						Double.parseDouble(stringVal);
					} catch (NumberFormatException nfe) {
						stringVal = addSingleQuotes(stringVal);
					}
					stmt = "%LET " + macroVarName + "=" + stringVal + ";";
					logger.debug("Setting input parameter " + macroVarName + "=" + stringVal);
					langService.Submit(stmt);
				}
			}

			// Keys are the uppercased names and values are the caller's spelling, so a row named
			// TOTAL from the macro view is written back under the caller's key total.
			Map<String, String> outputMacroNameMapping = new HashMap<String, String>();
			if (outputParameters != null) {
				for (String macroVarName : outputParameters.keySet()) {
					String stmt = "%GLOBAL " + macroVarName + ";";
					langService.Submit(stmt);
					outputMacroNameMapping.put(macroVarName.toUpperCase(), macroVarName);
				}
			}

			langService.Submit(sasCode);

			// outputParameters is both input and output: its keys name the variables, and its
			// values are overwritten with what SAS produced. Keys with no matching row keep their
			// old values.
			if (outputParameters != null) {
				IDataService dataService = IWorkspaceHelper.narrow(conn.getObject()).DataService();
				jdbcConnection = new MVAConnection(dataService, new Properties());
				Statement jdbcStatement = jdbcConnection.createStatement();
				ResultSet rs = jdbcStatement.executeQuery("SELECT NAME, VALUE FROM SASHELP.VMACRO");
				while (rs != null && rs.next()) {
					String sasMacroVarName = rs.getString("NAME").trim();
					// Output values come back trimmed, keeping the case they had in SAS.
					String value = rs.getString("VALUE").trim();
					if (sasMacroVarName != null && sasMacroVarName.length() > 0) {
						String macroVarName = outputMacroNameMapping.get(sasMacroVarName);
						if (macroVarName != null) {
							logger.debug("Retrieved output parameter " + macroVarName + "=" + value);
							outputParameters.put(macroVarName, value);
						}
					}
				}
			}

			// Creates holder objects for use with FlushLogLines
			LineTypeSeqHolder lth = new LineTypeSeqHolder();
			StringSeqHolder ssh = new StringSeqHolder();

			// Retrieves the log (source and data step messages and so on).
			// Maximum of 1000 lines of log
			langService.FlushLogLines(1000, new CarriageControlSeqHolder(), lth, ssh);

			// Collect the log lines of the kept line types; an error line
			// marks the submission as failed and is collected as well
			String[] logLines = ssh.value;
			for (int i = 0; i < logLines.length; i++) {
				int lineTypeVal = lth.value[i].value();
				switch (lineTypeVal) {
					// There is no break after case 6, so an error line falls through to the append
					// below; adding a break would drop error lines from sasLog.
					case 6:
						returnCode = SASERRORS;
					case 0:
					case 2:
					case 7:
						sasLog.append(logLines[i]).append("\n");
						break;
					default:
						break;
				}
			}

		} catch (Exception ex) {
			// Any failure, including connection or query errors, is reported as SASERRORS, not
			// WORKSPACEERROR.
			returnCode = SASERRORS;
			logger.error("SASCodeSubmission", ex);
		} finally {
			// Each close has its own try, so a failure in one still lets the later ones run.
			try {
				if (jdbcConnection != null) {
					jdbcConnection.close();
				}
			} catch (SQLException ex) {
				logger.error("SASCodeSubmission", ex);
			}

			try {
				if (cf != null) {
					cf.getAdminInterface().destroy();
				}
			} catch (ConnectionFactoryException ex) {
				logger.error("SASCodeSubmission", ex);
			}

			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Exception ex) {
				logger.error("SASCodeSubmission", ex);
			}
		}
		return returnCode;
	}

	/**
	 * For example, ab'c becomes 'ab''c'.
	 */
	private static String addSingleQuotes(String s) {
		// Embedded single quotes are doubled so the value stays one quoted literal
		return "'" + s.replace("'", "''") + "'";
	}

}
