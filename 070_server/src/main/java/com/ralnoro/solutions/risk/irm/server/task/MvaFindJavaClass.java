package com.ralnoro.solutions.risk.irm.server.task;

import com.ralnoro.solutions.risk.irm.server.taskexec.SASHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * This is a special MvaTask that sets the launcher classpath and uses a JavaObject variable to call
 * the proxy class BootStrapJavaLauncher, which finds the federated area that holds a Java class.
 */
public class MvaFindJavaClass extends MvaTask implements
		SelfContainedSourceCode {
	
	private String _javaClass;
	private String _launcherClasspath;
	private String _limitFedId;
	private String _idsArray;
	private String _rootsArray;
	private String _readonlyArray;
	
	private static final String TASK_NAME = "Internal Find Java Class Task";
	
	/**
	 * Setup the task that will examine the system for the code to run the Java class.
	 * 
	 * @param launcherClasspath Java classpath used for our launcher proxy class
	 * @param javaClassToFind Fully qualified input java class name to be loaded
	 * @param limitFedId Which fa id this task should run within only
	 * @param idsArray Array used to represent the set of federated areas that we will search from
	 * @param rootsArray Array used to represent the instance root folder in parallel with idsArray
	 * @param readonlyArray Array used to represent the readonly states in parallel with idsArray
	 */
	public MvaFindJavaClass(String launcherClasspath, String javaClassToFind,
			String limitFedId, String idsArray, String rootsArray, String readonlyArray) {
		// The id is an underscore plus the current time in milliseconds, so two tasks built in the
		// same millisecond get the same id.
		super("_" +Long.toString(System.currentTimeMillis()),
				TASK_NAME,
				new HashSet<TaskData>(),
				new HashSet<TaskData>(), null);
		
		_launcherClasspath = launcherClasspath;
		_javaClass = javaClassToFind;
		_limitFedId = limitFedId;
		_idsArray = idsArray;
		_rootsArray = rootsArray;
		_readonlyArray = readonlyArray;
		
	}
	@Override
	public String[] getSourceCode() {
		List<String> codeLines = new ArrayList<String>();
		
		// The classpath option comes first so the launcher class can be loaded when the JavaObject
		// is declared below.
		codeLines.add("OPTIONS SET=CLASSPATH \"" + _launcherClasspath + "\";");
		
		SASHelper.createExecutionDataSetHeaderCode(
				TaskConstants.IRM_EXEC_RESULT_DATASSET,
				codeLines, 
				new String [] { "CLS_FED_ID" },
				new boolean [] { true },
				new int [] { 100 },
				 "Search for Java Class");

		// These three strings are emitted as given, so each must already be a complete SAS
		// statement that defines FAIDS, FAROOTS and FARDONLY in parallel order.
		codeLines.add("  " + _idsArray);
		codeLines.add("  " + _rootsArray);
		codeLines.add("  " + _readonlyArray);
		// Starting with an empty id means the row carries an empty CLS_FED_ID whenever the lookup
		// does not set one.
		codeLines.add("  CLS_FED_ID=\"\";");

		codeLines.add("  DECLARE JAVAOBJ launcher(\"com.ralnoro.solutions.risk.irm.server.taskexec.javaremote.BootStrapJavaLauncher\");");
		// Any earlier exception is cleared so the check below reflects only the search setup.
		codeLines.add("  launcher.callVoidMethod(\"clearException\");");
		codeLines.add("  launcher.callVoidMethod(\"addSearchFederatedAreas\", \"" +
								_limitFedId + "\", FAIDS, FAROOTS, FARDONLY);");

		// If adding the search areas failed, the exception class and message go into the result
		// row and the step stops before the class lookup runs.
		codeLines.add("  launcher.callBooleanMethod(\"hasLauncherException\", hasException);");
		codeLines.add("  IF (hasException) THEN");
		codeLines.add("    DO;");
		codeLines.add("      launcher.callStringMethod(\"getExceptionClassName\", " +
						TaskConstants.IRM_EXEC_EXCEPTION_NAME_COLUMN +
						");");
		codeLines.add("      launcher.callStringMethod(\"getExceptionMessage\", " +
						TaskConstants.IRM_EXEC_EXCEPTION_MSG_COLUMN + 
						");");
		codeLines.add("      OUTPUT;");
		// STOP after OUTPUT keeps the error row and ends the step, so the macro variable below is
		// never set on this path.
		codeLines.add("      STOP;");
		codeLines.add("    END;");
		
		// The class name is placed inside double quotes as is, so a name holding a quote would
		// break the generated statement.
		codeLines.add("  launcher.callStringMethod(\"getClassFederatedAreaId\", \"" +
					   _javaClass + "\", CLS_FED_ID);");
		// The found id reaches later code through this macro variable as well as through the
		// result data set.
		codeLines.add("  CALL SYMPUT('" + TaskConstants.IRM_CLASS_FIND_FA_ID_MACRO + "', CLS_FED_ID);");


		codeLines.add("  OUTPUT;");
		codeLines.add("RUN;");
		
		// The returned array is a fresh copy each call; the lines are rebuilt from the current
		// fields every time.
		String [] out = codeLines.toArray(new String[codeLines.size()]);
		
		return out;
	}	
	@Override
	public void addSupplementalCode(boolean append, List<String> supplementalCode) {
		//
		// No supplemental direct code needed for this class
		//
	}
}
