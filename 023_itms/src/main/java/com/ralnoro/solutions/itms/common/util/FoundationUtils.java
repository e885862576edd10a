/*
 * Runs server-side library, option and macro-variable work for a workspace server, and builds code
 * text that creates empty tables. Library creation first checks the path by assigning and clearing
 * a libref. Only when that fails does it pick a directory-based or mainframe path from the
 * normalised operating system name, submit generated code, and check again. Most server reads go
 * through getMacroValue or getSASOption, which run a query over the server's SQL connection and
 * then close it. The return-code helpers rely on the two shared macro variable names being reset
 * by initializeRc before the action runs and read by getRc or getMsg after it.
 */
package com.ralnoro.solutions.itms.common.util;

import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IPhysicalTable;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.other.IServer;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.solutions.itms.models.data.AbstractAggregateTable;
import com.ralnoro.solutions.itms.models.data.PathCreationException;
import com.ralnoro.solutions.itms.models.transformation.CodegenUtils;
import com.ralnoro.solutions.itms.models.transformation.TableInitCG;
import com.ralnoro.solutions.itms.models.utils.LibraryUtil;
import com.ralnoro.solutions.itms.models.utils.ServerLogger;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsAppServerCodeException;
import com.ralnoro.workspace.WsAppServerFailException;
import com.ralnoro.workspace.WsAppServerLibraryException;

import java.rmi.RemoteException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

public class FoundationUtils {

	/**
	 * Names of the server macro variables that initializeRc resets and getRc, getStatus and getMsg
	 * read back; they are public and non-final, so reassigning one changes what all of those
	 * methods use.
	 */
	static public String RCMACNAME = "action_rc";
	static public String MSGMACNAME = "action_msg";

	/**
	 * The admin path is root plus the "admin" segment with no adapter segment in between.
	 */
	static public String getDefaultAdminLibraryPath(String root, WsAppServer wsAppServer) {
	   return getDefaultLibraryPath(root,null,"admin", wsAppServer);
	}

	/**
	 * Appends adapterKey, then pathSuffix, each through LibraryUtil.assemblePath with the server
	 * OS; null or empty segments are skipped, so root "/d", key "k1", suffix "admin" becomes
	 * assemblePath(assemblePath("/d","k1",os),"admin",os), while both empty returns root
	 * unchanged.
	 */
	static public String getDefaultLibraryPath(String root, String adapterKey, String pathSuffix, WsAppServer wsAppServer) {
		String os = getOperatingSystem(wsAppServer);
		String assembledPath = root;
		if (adapterKey != null && adapterKey.length() > 0)
			assembledPath = LibraryUtil.assemblePath(assembledPath, adapterKey, os);
		if (pathSuffix != null && pathSuffix.length() > 0) 
			assembledPath = LibraryUtil.assemblePath(assembledPath, pathSuffix, os);
		return assembledPath;
	}

	/**
	 * A location counts as valid when a libref can be assigned to it; the libref is cleared
	 * straight away so the check leaves no assignment behind.
	 */
	static public boolean validateLibrary(WsAppServer wsAppServer,
			String libRefName, String libPath) {
		return assignLibrary(wsAppServer, libRefName, libPath,true);
	}
	/**
	 * Both caught exception types turn into false, and so does a failing clear after a successful
	 * assign; with clearAfter false the libref stays assigned for the caller to use and clear.
	 */
	static public boolean assignLibrary(WsAppServer wsAppServer,String libRefName, String libPath,boolean clearAfter) {
	     boolean validLibrary = false;
	        try {
				wsAppServer.assignLibref(libRefName, "BASE", libPath, "");
				if (clearAfter)
					wsAppServer.clearLibref(libRefName);
		         validLibrary = true;
			} catch (WsAppServerLibraryException asle) {
				// fail safely
			} catch (WsAppServerFailException aske) {
				 // fail safely
			}
	        return validLibrary;
	}

	static public boolean createPhysicalLibrary(WsAppServer wsAppServer,
			SASLibrary library) throws PathCreationException, RemoteException {
		// The physical path comes from the library metadata, not from the libref.
		String path = LibraryUtil.getLibraryPath(library);
		return createPhysicalLibrary(wsAppServer, library.getLibref(), path);
	}

	static public boolean createPhysicalLibrary(WsAppServer wsAppServer,
			String libRefName, String libPath) throws PathCreationException {
		boolean success = false;
		// Check if the physical location already exists before applying changes
		if (validateLibrary(wsAppServer, libRefName, libPath)) {
			success =true;
		} else {

			// Switch on Operating System
			// Dispatch
			String os = getOperatingSystem(wsAppServer);
			// getOperatingSystem returns "OS", "Win" or "Unix", so cutting to three upper-case
			// characters turns "Unix" into "UNI", which falls to the Unix branch; the
			// case-insensitive compare still matches "WIN" to "Win".
			if (os.length() > 3) {
				os = os.substring(0, 3).toUpperCase(Locale.US);
			}
			if ("Win".equalsIgnoreCase(os)) {
				createWindowsLibrary(wsAppServer, libPath);
			} else if ("OS".equalsIgnoreCase(os)) {
				createMVSPhysicalLibrary(wsAppServer, libRefName, libPath);
			} else { // default to unix
				createUnixLibrary(wsAppServer, libPath);
			}
			// Success is judged only by a second assign-and-clear, not by the submission; on
			// failure the text in the action_msg macro variable is shown in a dialog and then
			// carried in the exception.
			success = validateLibrary(wsAppServer, libRefName, libPath);
			if (!success) {
				String reason = FoundationUtils.getMsg(wsAppServer);
				// Report the error, then throw
				showErrorMsg(libPath, reason);
				throw new PathCreationException(reason);
			}
			
		}
		return success;
	}

	/*
	 * Create Windows library.
	 */
	private static void createWindowsLibrary(WsAppServer wsAppServer,
			String libPath) throws PathCreationException {
		String delimiter = "\\";
		createDirectoryBasedLibrary(wsAppServer, libPath, delimiter);
	}

	/*
	 * Create Unix library.
	 */
	private static void createUnixLibrary(WsAppServer wsAppServer, String libPath)
			throws PathCreationException {
		String delimiter = "/";
		createDirectoryBasedLibrary(wsAppServer, libPath, delimiter);
	}

	/*
	 * Create directory based library.
	 */
	private static void createDirectoryBasedLibrary(WsAppServer wsAppServer,
			String libPath, String delimiter) throws PathCreationException {
		// The delimiter given by the Windows or Unix wrapper is handed to LibraryUtil's code
		// generator. Both server exception types are wrapped in PathCreationException, so callers
		// handle a single type.
		String code = LibraryUtil.createDirectoryBasedLibrary(libPath, delimiter);
		
		try {
			ServerLogger.submitSASCode(wsAppServer, code);
		} catch (WsAppServerCodeException badcode) {
			throw new PathCreationException(badcode);
		} catch (WsAppServerFailException fail) {
			throw new PathCreationException(fail);
		}
	}

	/*
	 * Create a physical MVS library from a SASLibrary object
	 */
	public static void createMVSPhysicalLibrary(WsAppServer wsAppServer,
			SASLibrary library) throws PathCreationException, RemoteException {
		createMVSPhysicalLibrary(wsAppServer, library.getLibref(),
				LibraryUtil.getLibraryPath(library));
	}

	public static void createMVSPhysicalLibrary(WsAppServer wsAppServer,
			String libref, String path) throws PathCreationException {
		// Get the device and space options from the workspace server
		String device = getSASOption(wsAppServer, "FILEDEV");
		String noOfVolumes = getSASOption(wsAppServer,
				"DEFAULT_VOLUME_IS_1");
		String primary = getSASOption(wsAppServer, "FILESPPRI");
		String secondary = getSASOption(wsAppServer, "FILESPSEC");
		createMVSPhysicalLibrary(wsAppServer, libref, path, device,
				noOfVolumes, primary, secondary);
	}

	public static void createMVSPhysicalLibrary(WsAppServer wsAppServer,
			SASLibrary library, String device, int noOfVolumes, int primary,
			int secondary) throws PathCreationException, RemoteException {
		// Numbers are turned into their decimal text, e.g. 2, 10, 5 become "2", "10", "5".
		createMVSPhysicalLibrary(wsAppServer, library, device,
				Integer.toString(noOfVolumes), Integer.toString(primary),
				Integer.toString(secondary));
	}

	public static void createMVSPhysicalLibrary(WsAppServer wsAppServer,
			SASLibrary library, String device, String noOfVolumes,
			String primary, String secondary) throws PathCreationException,
			RemoteException {
		createMVSPhysicalLibrary(wsAppServer, library.getLibref(), LibraryUtil
				.getLibraryPath(library), device, noOfVolumes, primary,
				secondary);
	}
	
	public static boolean createMVSPhysicalLibrary(WsAppServer wsAppServer,
			String libref, String path, String device, String noOfVolumes,
			String primary, String secondary) throws PathCreationException {
		// A null path returns false before any server call; after that the method returns true or
		// throws, so false means only a null path.
		if (path == null)
			return false;
		
		boolean isSuccess = validateLibrary(wsAppServer, libref, path);
		
		if (isSuccess)
		return true;
		
		// Check if the path is an HFS path
		if (LibraryUtil.isHFSLibrary(path))
			createUnixLibrary(wsAppServer, path);
		else {

			try {
				String code = LibraryUtil.createMVSPhysicalLibrary(libref, path, 
						device, noOfVolumes, primary, secondary);
				ServerLogger.submitSASCode(wsAppServer, code);
			} catch (WsAppServerCodeException badcode) {
				throw new PathCreationException(badcode);
			} catch (WsAppServerFailException fail) {
				throw new PathCreationException(fail);
			}
		
		}
		isSuccess = validateLibrary(wsAppServer, libref, path);
		if ( !isSuccess) 
		{
			String reason = FoundationUtils.getMsg(wsAppServer);
			// Report the error, then throw
			showErrorMsg(path,reason);
			throw new PathCreationException(reason);
		}

		return isSuccess;

	}

	/*
	 * Reads a macro variable by writing it to work.macro and querying that
	 * table; returns an empty string on failure.
	 */
	static public String getMacroValue(WsAppServer wsAppServer, String macroName) {
		// The empty string is what callers get on any caught failure; a result set that opens but
		// has no row raises SQLException and also ends here.
		String value = "";
		try {

			// The value sits inside double quotes so the macro reference resolves as the DATA step
			// is compiled, which leaves a one-row table work.macro holding it in column value.
			ServerLogger
					.submitSASCode(wsAppServer,
							"data work.macro; value=\"&" + macroName + "\"; put value=;\n run;\n");
			ResultSet results = wsAppServer.openSQLConnection()
					.createStatement()
					.executeQuery("Select macro.value from work.macro");
			// Only the first row is read; the SQL connection is closed only on the success path.
			results.next();
			value = results.getString("value");

			// Close the result set and connection
			results.close();
			wsAppServer.closeSQLConnection();
		} catch (WsAppServerFailException e) {
		} catch (WsAppServerCodeException e) {
		} catch (SQLException e) {
		}
		return value;

	}

	/**
	 * Unlike getMacroValue, failure yields null rather than an empty string.
	 */
	public static String getSASOption(WsAppServer wsAppServer, String optionName) {
		String value = null;
		// Pseudo-option answered without server access
		if (optionName.equals("DEFAULT_VOLUME_IS_1"))
			return "1";
		try {
			// Return this select statement into a string variable
			String query = "Select setting from dictionary.options where optname=\""
					+ optionName + "\"";
			ResultSet results = wsAppServer.openSQLConnection()
					.createStatement().executeQuery(query);
			results.next();
			value = results.getString("setting");

			// Close the result set and connection
			results.close();
			wsAppServer.closeSQLConnection();
		} catch (WsAppServerFailException e) {
		} catch (SQLException e) {
		}
		return value;

	}

	public static void setSASOption(WsAppServer wsAppServer, String optionName,
			String optionValue) {
		try {
			// A code session is opened before the OPTIONS statement is submitted; any caught
			// failure is silently ignored, so the option may be left unchanged with no signal.
			wsAppServer.openSASCodeSession();
			String code = "OPTIONS " + optionName + "=" + optionValue + ";";
			ServerLogger.submitSASCode(wsAppServer, code);

		} catch (WsAppServerFailException e) {
		} catch (WsAppServerCodeException e) {
		}
	}

	public static void setSASOption(WsAppServer wsAppServer, String optionName,
			int optionValue) {
		// e.g. setSASOption(s, "FILESPPRI", 10) submits "OPTIONS FILESPPRI=10;".
		setSASOption(wsAppServer, optionName, Integer.toString(optionValue));
	}

	public static void showErrorMsg(String dirName) {
		String msg = CommonResource.messageString(
				"Common.Create.Directory.Error.msg.fmt", dirName) + "\n";
		// Message text comes from CommonResource keys; the final 0 is passed to
		// MessageUtil.displayMessage as given.
		MessageUtil.displayMessage(msg, CommonResource
				.getString("Common.Error.txt"), 0);
	}

	public static void showErrorMsg(String dirName, String reason) {
		String msg = CommonResource.messageString(
				"Common.Create.Directory.ErrorWithReason.msg.fmt", dirName, reason);
		MessageUtil.displayMessage(msg.trim(), CommonResource
				.getString("Common.Error.txt"), 0);
	}

	public static void initializeRc(WsAppServer server)
			throws WsAppServerFailException, WsAppServerCodeException {
		// Call this before the server code that sets action_rc and action_msg, so a later getRc
		// does not pick up an earlier action's values.
		ServerLogger.submitSASCode(server, "%LET " + RCMACNAME
				+ "=0; \n %LET " + MSGMACNAME + "= ;");

	}

	/*
	 * net return code of method call, 0 = success by convention, 1-999 return
	 * code from failed call, return code 999 returned if no valid value could
	 * be read
	 */
	public static int getRc(WsAppServer server) {
		// Empty or non-numeric text keeps 999: "4" gives 4, "" gives 999, "abc" gives 999.
		int intRes = 999; // default return code if no value was set
		try {
			String result = getMacroValue(server, RCMACNAME);
			if (result != null && result.length() > 0) {
				intRes = Integer.valueOf(result);
			}
		} catch (NumberFormatException nfe) {
			// fail safely -- assume return code was not valid
		}
		return (intRes);
	}

	/*
	 * returns true only if return code is 0, meaning success by convention
	 */
	public static boolean getStatus(WsAppServer server) {
		// Any non-zero code, including 999 for an unreadable value, counts as failure.
		int intRes = getRc(server);
		return (intRes == 0);
	}

	public static String getMsg(WsAppServer server) {
		String msg = FoundationUtils.getMacroValue(server, MSGMACNAME);
		return (msg);
	}

	// Helper method to determine the server operating system.
	// Returns one of "OS", "Win" or "Unix".
	static public String getOperatingSystem(WsAppServer server) {
		String os = null;
		try {
			// Normalisation: a case-insensitive "OS" becomes "OS"; otherwise the first three
			// characters are compared with "Win", so "WIN_PRO" gives "Win" and "Linux" gives
			// "Unix". On WsAppServerFailException an error dialog is shown and null is returned.
			os = server.getOperatingSystem();
			
			// "OS" denotes the z/OS mainframe
			if ("OS".equalsIgnoreCase(os))
			{
			  os="OS";
			}
			else
			{
			  // normalize to "Win" or "Unix" by the first three characters
			  int osL=os.length();
			  if (osL > 3) osL=3;
			  if (osL > 0) os=os.substring(0,osL);
			  if ("Win".equalsIgnoreCase(os))
			  {
			    os="Win";
			  }
			  else
			  {
			    os="Unix";
			  }
			}
		} catch (WsAppServerFailException ex) {
			String localizedMessage = ex.getLocalizedMessage();
			if (localizedMessage != null) {
				MessageUtil.displayMessage(CommonResource.messageString(
						"WsAppServer.Error.msg.fmt", localizedMessage),
						CommonResource.getString("Common.Error.txt"),
						0);
			} else {
				MessageUtil.displayMessage(CommonResource.getString(
						"WsAppServer.Error.msg.txt"), CommonResource
						.getString("Common.Error.txt"), 0);
			}
		}
		return os;
	}

	private static String generateStringToExternalFile(String text,
			String fileref) {
		// Builds a DATA _null_ step that copies each line of the in-stream text to the fileref
		// through a cards4 block ended by ";;;;". The text therefore must not contain a line
		// starting with ";;;;", and output lines are limited by lrecl=1024.
		StringBuffer sb = new StringBuffer(128);
		sb.append("data _null_;\n ").append("file ").append(fileref).append(
				" lrecl=1024;\n ").append("input byte pib1.;\n ").append(
				"put _infile_;\n ").append("cards4;\n ").append(text).append(
				";;;;\n RUN;\n");
		return sb.toString();
	}

	public static boolean writeStringToSourceEntry(WsAppServer server,
			String text, String sourceEntry) {
		boolean succeeded = false;
		try {
			// Parse sourceEntry for libref
			String[] elements = sourceEntry.split("\\.");
			if (elements.length > 0) {
				String libref = elements[0];
				if (server.isLibrefAssigned(libref)) {
					StringBuffer sb = new StringBuffer(128);
					sb.append("filename catent catalog \"").append(
							sourceEntry.trim()).append("\";\n ").append(
							generateStringToExternalFile(text, "CATENT"));
					ServerLogger.submitSASCode(server, sb.toString());
					// True means the code was submitted without a server exception; whether the
					// entry was written is not checked.
					succeeded = true;
				}
			}
		} catch (WsAppServerCodeException codeEx) {
			codeEx.printStackTrace();
		} catch (WsAppServerFailException failEx) {
			failEx.printStackTrace();
		}
		return succeeded;
	}

	public static boolean catalogExists(WsAppServer server, String catName) {
		boolean isThere = false;
		StringBuffer sb = new StringBuffer(64);
		// CEXISTS is evaluated through %SYSFUNC into macro variable CEXIST, which is then read
		// back through getMacroValue.
		sb
				.append("%LET CEXIST=%SYSFUNC(CEXISTS(").append(catName).append(
						"));\n");
		try {
			ServerLogger.submitSASCode(server, sb.toString());
			int intRes = 999; // default return code if no value was set
			String result = getMacroValue(server, "CEXIST");
			// An empty or non-numeric read throws NumberFormatException, caught below, so the
			// result stays false; only exactly 1 gives true.
			intRes = Integer.valueOf(result);

			if (intRes == 1) {
				isThere = true;
			}
		} catch (WsAppServerCodeException codeEx) {
		} catch (WsAppServerFailException failEx) {
		} catch (NumberFormatException nfe) {
			// fail safely -- assume return code was not valid
		}
		return isThere;
	}

	public static void generateCreateEmpty(ICodeSegment codeSeg,
			IPhysicalTable table, IServer server, boolean replace) {
		// The generated step sits in macro _CREATEIF and runs only when the itmsrc macro variable
		// is 4 or less. The macro is defined and then called at once.
		codeSeg.addSourceCode("%MACRO _CREATEIF;\n").addSourceCode(
				"  %if (&itmsrc le 4) %then %do;\n");
		// Without replace, the table is created only when EXIST reports it missing, checked with
		// member type VIEW for views. For example, the code reads %IF %SYSFUNC(EXIST(lib.t))=0
		// %THEN %DO; ... %END;.
		if (replace == false) {
			codeSeg.addSourceCode("%IF %SYSFUNC(EXIST(");
			generateDatasetName(codeSeg, table, server);
			if (table.isView()) {
				codeSeg.addSourceCode(",VIEW");
			}
			codeSeg.addSourceCode("))=0 %THEN %DO;\n");
		}
		
		codeSeg.addSourceCode("DATA ");
		
		ITable[] tables = {table};  // only the array form is supported, so wrap the single table
		// This line generates "libname.tablename" for the dataset.
		TableInitCG.generateDatasetRef(tables, codeSeg);
			
		if (table.isView()) {
			// A view is defined as "DATA name / VIEW = name", using the quoted full name from
			// generateDatasetName.
			codeSeg.addSourceCode(" / VIEW = ");
			generateDatasetName(codeSeg, table, server);
		}

		codeSeg.addSourceCode(";\n");
		
		// Column attributes come first, then a name=name statement for each column. STOP before
		// RUN ends the step before any row is written, so the result has the columns but no rows.
		CodegenUtils.genAttribs(tables,codeSeg);
		
		generateInitializeColumnStmts(codeSeg, table);		
		
		codeSeg.addSourceCode("STOP;\n").addSourceCode("RUN;\n");
		if (replace == false)
			codeSeg.addSourceCode("%END;\n");
		codeSeg.addSourceCode("%end; /* ITMSRC le 4 */\n").addSourceCode(
				"%MEND _CREATEIF;\n").addSourceCode("%_CREATEIF;\n");
	}

	public static void generateDatasetName(ICodeSegment codeSeg,
			IPhysicalTable table, IServer server) {
		try {
			// On BadLibraryDefinitionException the stack trace is printed and nothing is appended
			// to the segment.
			codeSeg.addSourceCode(table.getFullNameQuotedAsNeeded(server,false,false));
		} catch (BadLibraryDefinitionException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates a StringBuffer containing the name of the status data set for an
	 * aggregate table.
	 * 
	 * @param tab
	 *            AbstractAggregateTable
	 * @return StringBuffer
	 */
	protected static StringBuffer getStatusDataSetName(
			AbstractAggregateTable tab) {
		StringBuffer tableName = new StringBuffer();
		// The name joins the library's libref, ".STATUS_" and the table's ID name form, e.g.
		// libref "AGG" and ID form "T1" give "AGG.STATUS_T1".
		tableName.append(tab.getLibrary().getLibref()).append(".STATUS_").append(CodegenUtils
				.getSASNameFormOfID(tab));

		return tableName;
	}

	/**
	 * Returns the compress option for the SAS code generated when creating a
	 * physical table
	 * 
	 * @param table
	 *            IPhysicalTable
	 */
	public String generateCompressOption(IPhysicalTable table) {
		// This is an instance method, unlike the rest of the class, so it needs a FoundationUtils
		// object.
		if (table.isCompressed()) {
			return "COMPRESS=YES";
		}
		return "COMPRESS=NO";
	}

	public static void generateInitializeColumnStmts(ICodeSegment codeSeg,
			IPhysicalTable table) {
		// One "name=name;" statement per column, e.g. columns A and B give "A=A;\nB=B;\n". With no
		// columns, nothing is added.
		IColumn[] cols = table.getColumns();
		for (int i = 0; i < cols.length; i++) {
			IColumn col = cols[i];
			String colName = col.getName();
			codeSeg.addSourceCode(colName).addSourceCode("=").addSourceCode(
					colName).addSourceCode(";\n");
		}
	}
	
}
