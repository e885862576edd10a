package com.ralnoro.solutions.risk.irm.server.taskexec;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.task.DataObjectVerificationException;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SASHelper {
	public static final Integer LIBREFS_KEY = new Integer(1);
	public static final Integer LOG_LINES_KEY = new Integer(2);
	
	private static final Logger logger = LogManager.getLogger(SASHelper.class);
	
	private static final String [] _procAppendExecutionCode;
	
	private static void validateNormalDataSet(Object targetIn , TaskData curData, List<String> codeList) throws SQLException {
		boolean isJDBC = isJDBCConnection(targetIn);
		Connection conn = (targetIn != null && isJDBC) ? ((Connection) targetIn) : null;
		String [] code = getCheckDataSetExistsCode(codeList, curData, null, null, isJDBC);
		// SQL runs only when no codeList is given. With a codeList, getCheckDataSetExistsCode is
		// expected to collect the code instead.
		if (codeList == null && conn != null) {
			PreparedStatement stmt = null;
			try {
				for (int i = 0; i < code.length; i++) {
					logger.debug("SQL: " + code[i]);
					stmt = conn.prepareStatement(code[i]);
					stmt.executeUpdate();
				}
				// If code is empty, stmt is still null at this point.
				stmt.close();
				stmt = null;
			} finally {
				if (stmt != null) {
					stmt.close();
				}
			}
		}
	}
	
	private static void validatePartitionedDataSet(Object targetIn , TaskData curData, String libname, String memberName, Map<String, String> libnameToPath, List<String> codeList) throws SQLException {
		// A null map means no partitions are known, and nothing is verified or logged.
		if (libnameToPath == null) {
			return;
		}
		boolean isJDBC = isJDBCConnection(targetIn);
		Connection conn = (targetIn != null && isJDBC) ? ((Connection) targetIn) : null;
		String [] code = new String[0];
		int maxRank = 0;
		PreparedStatement stmt = null;
		try {
			for (String partLibname : libnameToPath.keySet()) {
				code = getCheckDataSetExistsCode(codeList, curData, partLibname, memberName, isJDBC);
				logger.debug("Verifying partitioned library '" + partLibname + "'.");
				// Partitions are counted even when there is no connection, so maxRank is the
				// number of partition libnames.
				if (conn != null) {
					for (int i = 0; i < code.length; i++) {
						logger.debug("SQL: " + code[i]);
						stmt = conn.prepareStatement(code[i]);
						stmt.executeUpdate();
					}
					// If code is empty, stmt is still null at this point.
					stmt.close();
					stmt = null;
				}
				maxRank++;
			}
		} finally {
			if (stmt != null) {
				stmt.close();
			}
		}
		logger.debug("Validated partitioned data object '" + curData.getLibname() + "." + curData.getBaseName() + "' which contains total of " + maxRank + " parititions.");
	}
	
	private static int validateSASDataSets(Object targetIn , JobFlowTask theTask, boolean inputs
			, Map<String, Map<String, String>> partitionInputLibnames, List<String> codeList) 
				throws SQLException, DataObjectVerificationException, IllegalArgumentException, MvaExecutionException {
		int nDone = 0;
		Set<TaskData> theData = 
				inputs ? theTask.getInputData()
						: theTask.getOutputData();
		if (theData != null && theData.size() > 0) {
			// A null target is rejected only when there is data to verify; an empty or null data
			// set returns 0 first.
			if (targetIn == null) {
				
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nullws.fmt.txt", new Object [] {
					theTask.getId(), theTask.getName()
				});
				
				throw new IllegalArgumentException(msg);
			}

			String curLibname = null;
			String curMembername = null;
			boolean isJDBC = isJDBCConnection(targetIn);
			try {
				for (TaskData curData : theData) {
					if (curData == null) {
						continue;
					}
					// Check for added inputs
					int thisHash = curData.hashCode();
					// Added inputs are tracked by hash code on MvaTask. Here the task is cast to
					// MvaTask only when the target is not a JDBC connection.
					boolean skip = isJDBC ? false : ((MvaTask) theTask).isAddedInput(thisHash);
					if (skip) {
						logger.debug("Skipping verification of added input '" + curData.getName() + "'.");
						continue;
					}
					curLibname = curData.getLibname();
					// Data whose libref is already valid is treated as external and is neither
					// verified nor counted.
					if (curData.isLibrefValid()) {
						logger.debug("Skipping external library '" + curLibname + "'.");
						continue;
					}
					curMembername = curData.getBaseName();
					String name = (curMembername == null) ? curLibname
							: (curLibname + "." + curMembername); 
					// Non-dataset extensions are skipped only over JDBC; other targets still
					// verify them.
					if (!NameHelper.extensionIsSASDataset(curData.getExtension(), true) && isJDBC) {
						logger.debug("Skipping non SAS data object '" + name + "'.");
						continue;
					}
					// A libname with no member is verified only when it is a collection.
					if (curMembername == null && 
							!curData.isCollection()) {
						logger.debug("Skipping non collection '" + name + "'.");
						continue;
					}
					String libAndMember = getLibnameAndMemberKey(curData);
					logger.debug("Validating data object '" + name + "'.");
					// The key from getLibnameAndMemberKey must match the keys of
					// partitionInputLibnames, or partitioned data is verified as normal data.
					if (partitionInputLibnames != null && partitionInputLibnames.containsKey(libAndMember)) {
						Map<String, String> libnameToPath = partitionInputLibnames.get(libAndMember);
						validatePartitionedDataSet(targetIn , curData, curLibname, curMembername, libnameToPath, codeList);
					} else {
						validateNormalDataSet(targetIn , curData, codeList);
					}
					nDone++;
				}
				return nDone;
			} catch (SQLException e) {
				// The names in the message are those of the last data object reached, which is the
				// one whose SQL failed.
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.dataobjectvalidationexception.fmt.txt", (curLibname + "." + curMembername));
	
				DataObjectVerificationException dve = new DataObjectVerificationException(msg, e);
				logger.error(msg, dve);
				throw dve;
			}
		} else {
			logger.debug("No tables to verify!");
			return 0;
		}
	}

	public static int validateSASDataSets(Object targetIn , JobFlowTask theTask, 
			boolean validateInput, boolean validateOutput
			, Map<String, Map<String, String>> partitionInputLibnames, List<String> codeList) throws IllegalArgumentException, DataObjectVerificationException, SQLException, MvaExecutionException {
		long start = logStartMsg("Validating SAS data sets"
				, theTask);
		int numVerified = 0;
		if (validateInput) {
			logger.debug("Validating input data objects for task ID='" + theTask.getId() + "' (" + theTask.getName() + ").");
			numVerified += validateSASDataSets(targetIn , theTask, true, partitionInputLibnames, codeList);
		}
		if (validateOutput) {
			logger.debug("Validating output data objects for task ID='" + theTask.getId() + "' (" + theTask.getName() + ").");
			numVerified += validateSASDataSets(targetIn , theTask, false, partitionInputLibnames, codeList);
		}
		logEndMsg("Validating SAS data sets", theTask, start);
		return numVerified;
	}

	public static String maskPassword(String in) {
		if (in == null) {
			return in;
		}
		final String PWD_STR = "PASSWORD";
		int idx = in.indexOf(PWD_STR);
		if (idx < 0) {
			return in;
		}
		StringBuffer buf = new StringBuffer(in);
		
		// Scanning starts just past the first "PASSWORD" only; later occurrences stay unmasked.
		// Example: PASSWORD='abc' becomes PASSWORD='XXX', with the quotes kept and the length
		// unchanged.
		int cur = idx + PWD_STR.length();
		boolean inSideQuotes = false;
		while (cur < buf.length()) {
			char curChar = buf.charAt(cur);
			// Equals signs before the opening quote are skipped, so both PASSWORD= and PASSWORD==
			// reach the value.
			if (!inSideQuotes && curChar == '=') {
				cur++;
				continue;
			}
			// An unquoted value is never masked; only characters between the first quote and the
			// next quote of either kind become 'X'.
			if (curChar != '\'' && curChar != '\"') {
				if (inSideQuotes) {
					buf.setCharAt(cur, 'X');
				}
				cur++;
			} else {
				// The first quote after the opening one ends masking, whatever its kind, so a
				// value holding the other quote character is only partly masked.
				if (inSideQuotes) {
					break;
				}
				inSideQuotes = true;
				cur++;
			}
		}
		String out = buf.toString();
		return out;
		
	}
	
	public static final String extractLibnameOnly(String libRefAssign) {
		if (libRefAssign == null) {
			logger.debug("Libref to extract was null!");
			return null;
		}
		final String LIBREF_STR = "LIBNAME";
		
		int libIdx = libRefAssign.indexOf(LIBREF_STR);
		if (libIdx < 0) {
			logger.debug("Statement does not start with LIBNAME.");
			return null;
		}
		// The first space in the whole statement is taken as the end of the LIBNAME keyword, even
		// though the keyword may appear after index 0.
		int spaceIdx = libRefAssign.indexOf(' ');
		if (spaceIdx <= 0 || spaceIdx + 1 >= libRefAssign.length()) {
			logger.debug("Could not find inital space denoting LIBNAME.");
			return null;
		}
		String theRest = libRefAssign.substring(spaceIdx + 1);
		spaceIdx = theRest.indexOf(' ');
		int quoteIdx = theRest.indexOf('\'');
		int parenIdx = theRest.indexOf('(');
		// The libname ends at the next space, else at an opening parenthesis or quote
		int theIdx = spaceIdx;
		// A later parenthesis or quote is looked at only when the rest has no space, or has one at
		// index 0. Example: for "LIBNAME mylib(" the rest is "mylib(" and the libname is "mylib".
		if (theIdx <= 0) {
			if (parenIdx > 0) {
				theIdx = parenIdx;
			} else if (quoteIdx > 0) {
				theIdx = quoteIdx;
			}
		}
		// The bound is checked against the full statement, not against theRest, so a libname right
		// at the end of theRest is still accepted.
		if (theIdx <= 0 || theIdx + 1 >= libRefAssign.length()) {
			logger.debug("Could not find trailing sequence denoting LIBNAME.");
			return null;
		}
		String theLibname = theRest.substring(0,theIdx).trim();
		// The statement is masked before it is logged because a LIBNAME assignment can carry a
		// password.
		String logText = maskPassword(libRefAssign);
		logger.debug("Returning LIBNAME '" + theLibname + "' for assignment '" + logText + "'.");
		return theLibname;
	}
	
	public static Map<Integer, String[]> deassignLibrefs(String[] theLibRefsCode, Object libTargetIn, JobFlowTask task, List<String> codeList) throws Exception {
		long start = logStartMsg("Clearing libraries", task);
		Map<Integer, String[]> out = new HashMap<Integer, String[]>();
		MvaExecutionInterface theExecutor = getExecutionInterface(libTargetIn, task);
		Connection jdbcConnection = getConnection(libTargetIn, task);
		// The set removes duplicate librefs, so each one is cleared only once. Its iteration order
		// decides the order of the CLEAR statements and of the returned librefs.
		Set<String> theLibRefs = new HashSet<String>();
		for (int i = 0; i < theLibRefsCode.length; i++) {
			String libname = extractLibnameOnly(theLibRefsCode[i]);
			if (libname == null) {
				// A null entry, or one without "LIBNAME", is skipped without a warning. A LIBNAME
				// statement whose name cannot be parsed is warned about and skipped.
				int idx = theLibRefsCode[i] == null ? -1 : theLibRefsCode[i].indexOf("LIBNAME");
				if (idx >= 0) {
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.noLibDeassign.fmt.txt", theLibRefsCode[i]);
					
					logger.warn(msg);
				}
				continue;
			}
			theLibRefs.add(libname);
		}
		String [] code = new String[theLibRefs.size()];
		String [] libRefsOut = new String[theLibRefs.size()];
		int i = 0;
		int cur = 0;
		for (String libname : theLibRefs) {
			libRefsOut[cur] = libname;
			code[cur++] = "LIBNAME " + libname + " CLEAR;";
		}
		
		// The log lines are always empty here; the map still carries them under LOG_LINES_KEY so
		// callers can read both keys.
		String [] logLines = new String[0];
		// With an MVA executor, the CLEAR statements are only added to codeList for later
		// submission and are not run here. Only the JDBC path runs them now.
		if (theExecutor != null) {
			accumulateSASCode(code, task, codeList);
		} else if (jdbcConnection != null) {
			logger.debug("Clearing libnames using connection.");
			Statement stmt = jdbcConnection.createStatement();
			for (i = 0; i < code.length; i++) {
				stmt.executeUpdate(code[i]);
			}
			stmt.close();
		}
		out.put(LIBREFS_KEY, libRefsOut);
		out.put(LOG_LINES_KEY, logLines);
		logEndMsg("Clearing libraries", task, start);
		return out;
	}

	private static String [] generateSMDConversionMacro(Map<String, Map<String, Map<String, String>>> faIDMap, String paRootPathh) {
		List<String> dynCode = new ArrayList<String>();
		// With an empty map, not even the macro definition is generated, and an empty array is
		// returned.
		if (!faIDMap.isEmpty()) {
			dynCode.add("%macro create_msgs(smd_file_dir=, smd_base_name=, target_dir=, locale_list=);");
			dynCode.add("   libname temphelp \"&target_dir\";");
			dynCode.add("   %SMD2DS(DIR=&smd_file_dir, BASENAME=&smd_base_name, LOCALE=&locale_list, LIB=temphelp);");
			dynCode.add("   %put convert SMD file &smd_file_dir &smd_base_name to directory &target_dir for locale &locale_list;");
			dynCode.add("   libname temphelp clear;");
			dynCode.add("%mend;");

			for (String faId : faIDMap.keySet()) {
				logger.debug("SMD creation -- Generating message creation code for federated id '" + faId + "'.");				
				String faName = "fa." + faId;
				Map<String, Map<String,String>> baseNameMap = faIDMap.get(faId);
				for (String baseName : baseNameMap.keySet()) {
					Map<String, String> localeMap = baseNameMap.get(baseName);
					// The "en" entry supplies the directory of the SMD file. All other locales
					// become a space-separated list with a trailing space.
					String enSMDFilePath = localeMap.get("en");
					String smdFilePath = IOUtils.normalizePath(enSMDFilePath);
					String smdPath = IOUtils.getStringBeforeLastSlash(smdFilePath);
					
					StringBuffer localeList = new StringBuffer();
					for (String locale : localeMap.keySet()) {
						if (!locale.equals("en")) {
							localeList.append(locale);
							localeList.append(" ");
						}
					}
					
					dynCode.add("%create_msgs("
							+ "  smd_file_dir  ="  + smdPath
							+ ", smd_base_name =" + baseName
							+ ", target_dir    =" + paRootPathh + "/messages/" + faName
							+ ", locale_list   =" + localeList.toString() + ");");
				}
			}
        }
		String [] out = dynCode.toArray(new String[dynCode.size()]);
		return out;
	}
	
	private static String getAdditonalSASOptions() {
		String out = "";
		String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.additionalsasoptions");
		if (s != null) {
			logger.debug("Addtional SAS options '" + s + "' will be added.");
			// A leading space separates the extra options from NOSYNTAXCHECK in the OPTIONS
			// statement.
			out = " " + s.trim();
		}
		return out;
	}
	
	public static String getSASCodePrologue() {
		String out = "";
		String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.sascode.prologue");
		if (s != null) {
			logger.debug("SAS code prologue '" + s + "' will be added.");
			out = s.trim();
		}
		return out;
	}
	
	public static String getSASCodeEpilogue() {
		String out = "";
		String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.sascode.epilogue");
		if (s != null) {
			logger.debug("SAS code epilogue '" + s + "' will be added.");
			out = s.trim();
		}
		return out;
	}
	
	public static String [] initalizeAndSetReturnCode(String macroVariableName, int value, MvaExecutionInterface executor, MvaTask taskIn, List<String> codeList) throws Exception {
		long start = logStartMsg("Initializing workspace", taskIn);
		String addOpts = getAdditonalSASOptions();
		
        StringBuffer buffer = new StringBuffer();
        // The three logging-level lines are built first so they come before the OPTIONS and %LET
        // statements in the submitted code.
        buffer.append(getLoggingLevelSASLine(true, false));
        buffer.append(getLoggingLevelSASLine(false, false));
        buffer.append(getLoggingLevelSASLine(taskIn.isDebug(), true));

        logger.debug("Debug mode: for MVA task - (" + taskIn + "), debug mode is ("
                + taskIn.isDebug() + ")");
		String [] initCode = {
				"%PUT NOTE: Workspace running on host &SYSHOSTNAME under process ID=&SYSJOBID;"

				, buffer.toString()

				, "OPTIONS OBS=MAX NOSYNTAXCHECK" + addOpts + ";"
				, "%LET " + macroVariableName.toUpperCase() + "=" + value + ";"
		};
		String [] logLines = new String[0];
		accumulateSASCode(initCode, taskIn, codeList);
		logEndMsg("Initializing workspace", taskIn, start);
		return logLines;
	}
	
	public static void addSASOutputInformation(Set<String> macroVariables, 
			MvaExecutionInterface theExecutorIn,
			JobFlowTask taskIn, List<String> codeList) throws IllegalArgumentException {
		// An empty set returns before the codeList null check, so a null codeList is allowed when
		// there is nothing to add.
		if (macroVariables == null || macroVariables.size() <= 0) {
			logger.debug("No output macro variables for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");
			return;
		}
		if (codeList == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.emptyCodeList.fmt.txt", new Object [] {
					taskIn.getId(), taskIn.getName()
			});
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}

		// Macro variable should go in as WORK.IRMEXECSTATUS
		
		logger.debug("Task ID='" + taskIn.getId() + "' ('" + 
				taskIn.getName() + "') has " + macroVariables.size() + " output macro variables.");
		
		// If the results data set is already being built in codeList, rows go to a temporary table
		// and are appended by _procAppendExecutionCode. This keeps earlier rows from being
		// overwritten.
		boolean dsExists = executionResultsDataSetExists(codeList);
		final String tableName = dsExists ? "WORK.IRMEXECSTATUSTMP"
				: "WORK.IRMEXECSTATUS";
		final String comment = "Adding output information to results";

		createExecutionDataSetHeaderCode(tableName, codeList, null, null, null, comment);
        
        StringBuffer buf = new StringBuffer();
        // Macro names are quoted as given. SASHELP.VMACRO stores names in uppercase, so lowercase
        // names will not match.
        buf.append("  SET SASHELP.VMACRO(WHERE=(NAME IN ( ");
        for (String macroName : macroVariables) {
        	buf.append("\"" + macroName + "\" ");
        }
        buf.append(")));");
        codeList.add(buf.toString());
        codeList.add("  MACRO_NAME = NAME;");
        codeList.add("  MACRO_VALUE = VALUE;");
        codeList.add("RUN ;");
        
        if (dsExists) {
    		for (int i = 0; i < _procAppendExecutionCode.length; i++) {
    			codeList.add(_procAppendExecutionCode[i]);
    		}

        }
	}
	
	private static void getMacroVariablesAndValuesFromDataSetCode(Object targetIn, TaskData taskDataIn, 
			JobFlowTask taskIn, List<String> codeList) throws IllegalArgumentException {
		// Sets one macro variable per row of the data set, from CONFIG_NAME and CONFIG_VALUE
		
		if (codeList == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.emptyCodeList.fmt.txt", new Object [] {
					taskIn.getId(), taskIn.getName()
			});
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}
		
		String libname = taskDataIn.getLibname();
		String membername = taskDataIn.getBaseName();
		codeList.add("DATA _NULL_;"); 
		codeList.add("  SET " + libname + "." + membername + ";");
		// CALL SYMPUTX creates one macro variable per row, named by CONFIG_NAME. For a repeated
		// name, the last row wins.
		codeList.add("  CALL SYMPUTX(CONFIG_NAME, CONFIG_VALUE);");
		codeList.add("RUN;");
	}

	private static Set<TaskData> getTaskData(JobFlowTask taskIn, boolean input) {
		Set<TaskData> out = null;
		out = input ? taskIn.getInputData() : taskIn.getOutputData();
		if (out != null) {
			return out;
		}
		// The three-level table names are used only when no TaskData set exists. Parts missing
		// from a name leave the matching fields unset.
		Set<String> threeLevels = input ? taskIn.getInputTables() : taskIn.getOutputTables();
		out = new HashSet<TaskData>();
		for (String curThreeLevelName : threeLevels) {
			TaskData cur = new TaskData(curThreeLevelName);
			String [] parts = NameHelper.getThreeLevelNameParts(curThreeLevelName, false);
			if (parts.length > 0) {
				cur.setLibname(parts[0]);
			}
			if (parts.length > 1) {
				cur.setBaseName(parts[1]);
			}
			if (parts.length > 2) {
				cur.setExtension(parts[2]);
			}
			out.add(cur);
		}
		return out;
	}
	
	private static String [] getMacroVariableOnTaskData(TaskData dataIn) {
		if (dataIn == null) {
			return null;
		}
		String mvarName = dataIn.getMacroVar();
		// Only values like "%NAME" count. The leading percent sign is dropped and the name is
		// uppercased, so "%in" becomes "IN".
		if (mvarName == null || !mvarName.startsWith("%") || mvarName.length() <= 1) {
			logger.debug("The TaskData '" + dataIn.getName() + "' has no macro variable defined.");
			return null;
		}
		mvarName = mvarName.substring(1).toUpperCase();
		String libname = dataIn.getLibname();
		String basename = dataIn.getBaseName();
		String ext = dataIn.getExtension();
		String mvarValue = "";
		boolean isView = ext != null && ext.equalsIgnoreCase("sas7bvew");
		// Dataset and view references are uppercased without an extension, for example "LIB.MEM".
		// Any other reference keeps its case and extension, for example "dir.file.csv".
		if (NameHelper.extensionIsSASDataset(ext, true) || isView) {
			mvarValue = libname.toUpperCase();
			if (basename != null) {
				mvarValue = mvarValue + "." + basename.toUpperCase();
			}
		} else {
			mvarValue = dataIn.getLibname();
			if (basename != null) {
				mvarValue = mvarValue + "." + basename;
			}
			if (ext != null) {
				mvarValue = mvarValue + "." + ext;
			}
		}
		logger.debug("The TaskData '" + dataIn.getName() + "' has macro variable '" + mvarName + "' with value '" + mvarValue + "'.");
		return new String [] { mvarName, mvarValue };
	}


}
