package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.io.RemoteUtils;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTaskLogErrorException;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaRoot;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This is a helper class to examine the results of SAS execution.
 * This includes a capability to scrape the log for errors, and to handle that.
 */
public class SASHelper {
	private static final Logger logger = LogManager.getLogger(SASHelper.class);

	private static Map<String, Integer> _scanToValueMap;

    private static Integer _logScanValue;

    private static String[] _setupCode;
    private static String[] _macroResetCode;

    private static String _macroSubFolder;
    private static String[] _luaResetCode;
    private static String _luaSubFolder;    

	private static void localCheckForJVMFailure(String msgIn, String[] errLogLines) throws JVMFailureException {
		
		if ((errLogLines != null) && (errLogLines.length > 0)) {
			logger.debug("Checking for JVM failure in " + errLogLines.length + " error lines.");
			JVMFailureException e = null;
			String[] checkStrings = getJVMErrorCheckTexts();

			for (int j=0; j < checkStrings.length; j++) {
				logger.debug("Checking for JVM failure string '" + checkStrings[j] + "'.");
			}

			for (int i=0; i < errLogLines.length; i++) {
				if (errLogLines[i] == null) continue;
				if (logger.isTraceEnabled()) {
					logger.trace("Line to check is '" + errLogLines[i] + "'.");					
				}
				for (int iErr =0; iErr < checkStrings.length; iErr++) {
					// The first matching check string ends the inner loop. The outer loop keeps
					// scanning, but the exception created is the same in every case.
					if (errLogLines[i].contains(checkStrings[iErr])) {
						logger.debug("Found error string '" + checkStrings[iErr] + "' in line: " + Integer.toString(i));
						e = new JVMFailureException(msgIn, errLogLines);
						break;
					} 
					if (e != null) break;
				}
			}
			// Every error line, not just the matching one, is echoed at error level before the
			// throw.
			if (e != null) {
				logger.debug("JVM failure check found exception '" + e.getClass().getCanonicalName() + "'.");
				for (int i=0; i < errLogLines.length; i++) {
					// Null entries, which the scan skips, are still echoed here.
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.JVMFailureCheckEcho.fmt.txt", errLogLines[i]);
					logger.error(msg);
				}
				throw e;
			} 
		} else {
			logger.debug("No lines to check for JVM failure.");
		}
	}

	private static void localCheckForSecureLibraryFailure(String msgIn, String[] errLogLines) throws MvaSecureLibraryException {
		
		if ((errLogLines != null) && (errLogLines.length > 0)) {
			logger.debug("Checking for secure library failure in " + errLogLines.length + " error lines.");
			MvaSecureLibraryException sle = null;
			String checkStartString = getSecureLibStartErrorText();
			String checkOtherString = getSecureLibOtherErrorText();
			

			logger.debug("Checking for secure library failure string '" + checkStartString + "' and '" + checkOtherString + "'.");

			for (int i=0; i < errLogLines.length; i++) {
				if (errLogLines[i] == null) continue;
				if (logger.isTraceEnabled()) {
					logger.trace("Line to check is '" + errLogLines[i] + "'.");					
				}
				// Both markers must appear on the same line for a match.
				if (errLogLines[i].contains(checkStartString) && errLogLines[i].contains(checkOtherString)) {
					logger.debug("Found error string '" + checkStartString + "' and '" + checkOtherString + "' in line: " + Integer.toString(i));
					// A later match replaces the earlier exception, and they carry the same
					// message and lines.
					sle = new MvaSecureLibraryException(msgIn, errLogLines);
				} 
			}
			if (sle != null) {
				logger.debug("Secure library failure check found exception '" + sle.getClass().getCanonicalName() + "'.");
				for (int i=0; i < errLogLines.length; i++) {
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.SSLLibFailureCheckEcho.fmt.txt", errLogLines[i]);
					logger.error(msg);
				}
				throw sle;
			} 
		} else {
			logger.debug("No lines to check for secure library failure.");
		}
	}

	private static void localCheckForLockedMemberFailure(String msgIn, String[] errLogLines) throws MvaLockedMemberException {
		
		if ((errLogLines != null) && (errLogLines.length > 0)) {
			logger.debug("Checking for locked member failure in " + errLogLines.length + " error lines.");
			MvaLockedMemberException lme = null;
			String checkStartString = getLockedMemStartErrorText();
			
			logger.debug("Checking for locked member failure string '" + checkStartString + "'.");

			for (int i=0; i < errLogLines.length; i++) {
				if (errLogLines[i] == null) continue;
				if (logger.isTraceEnabled()) {
					logger.trace("Line to check is '" + errLogLines[i] + "'.");					
				}
				if (errLogLines[i].contains(checkStartString)) {
					logger.debug("Found error string '" + checkStartString + "' in line: " + Integer.toString(i));
					lme = new MvaLockedMemberException(msgIn, errLogLines);
				} 
			}
			if (lme != null) {
				logger.debug("Locked member failure check found exception '" + lme.getClass().getCanonicalName() + "'.");
				for (int i=0; i < errLogLines.length; i++) {
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.LockedMemFailureCheckEcho.fmt.txt", errLogLines[i]);
					logger.error(msg);
				}
				throw lme;
			} 
		} else {
			logger.debug("No lines to check for locked member failure.");
		}
	}

	private static void checkForJVMFailure(JobFlowTask theTask, String[] errLogLines) throws JVMFailureException {
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.jvmRetryFail.fmt.txt", new Object[] {theTask.getId(), theTask.getName()});
		localCheckForJVMFailure(msg, errLogLines);
	}

	/**
	 * Checks if a secure library failed to load.
	 * @param theTask
	 * @param errLogLines
	 * @throws MvaSecureLibraryException
	 */
	public static void checkForSecureLibraryFailure(JobFlowTask theTask, String[] errLogLines) throws MvaSecureLibraryException {
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.sslLibRetryFail.fmt.txt", new Object[] {theTask.getId(), theTask.getName()});
		localCheckForSecureLibraryFailure(msg, errLogLines);
	}

	/**
	 * Checks if a task failed because a member was locked by SAS.
	 * @param theTask node that failed
	 * @param errLogLines log lines from failure
	 * @throws MvaLockedMemberException if file was locked
	 */
	public static void checkForLockedMemberFailure(JobFlowTask theTask, String[] errLogLines) throws MvaLockedMemberException {
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.lockedMemRetryFail.fmt.txt", new Object[] {theTask.getId(), theTask.getName()});
		localCheckForLockedMemberFailure(msg, errLogLines);
	}

	public static void checkForJVMFailure(String actionIn, String[] errLogLines) throws JVMFailureException {
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.jvmRetryFailIO.fmt.txt", new Object[] {actionIn});
		localCheckForJVMFailure(msg, errLogLines);
	}

	private static int getLogScanValue() {
		// The result is cached in a static field after the first call, so a later change to the
		// system property has no effect. The check-then-set is not synchronized.
		if (_logScanValue != null) return _logScanValue.intValue();
		
		String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.mvalogscan");
		if (s == null) {
			logger.debug("No value specified for 'com.ralnoro.solutions.risk.irm.server.mvalogscan' using default value of 'scan'");
			s = "scan";
		}

		// The map lookup is case-insensitive only if the keys in _scanToValueMap are lower case.
		s = s.toLowerCase();
		Integer val = _scanToValueMap.get(s);
		if (val == null) {
			logger.debug("Invalid value specified for 'com.ralnoro.solutions.risk.irm.server.mvalogscan', value was '" + s + "', using default value of 'scan'");			
			// An unrecognised value falls back to 0, the same value the "scan" default is logged
			// as.
			val = new Integer(0);
		}
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.mvalogscan.fmt.txt", s);
		logger.info(msg);
		_logScanValue = val;
		return _logScanValue.intValue();
	}

    public static void checkLogForErrors(JobFlowTask theTask, String[] logLines) throws MvaTaskLogErrorException, JVMFailureException, MvaSecureLibraryException, MvaLockedMemberException {
    	long start = logStartMsg("Checking for errors", theTask);
    	
    	String[] errorLines = null;

    	int logScanValue = getLogScanValue();

		// Values come from the lower-cased property via _scanToValueMap, and unknown values fall
		// back to 0. Case 0 throws when error lines are found, case 1 only warns, and case 2
		// returns before logEndMsg.
		switch (logScanValue) {
		case 0:
		case 1: 
	    	// The JVM check runs before the locked-member and secure-library checks, so a log that
	    	// matches several of them surfaces as JVMFailureException.
	    	errorLines = getLogErrorLines(logLines);
	    	checkForJVMFailure(theTask, errorLines);

	    	if (theTask instanceof MvaTask) {
	    		if (isInternalTask((MvaTask) theTask)) {
	    			// The locked-member check gets the full log, not the error lines, and runs
	    			// only for MvaTask nodes that isInternalTask accepts.
	    			checkForLockedMemberFailure(theTask, logLines);
	    		}
	    	}

	    	checkForSecureLibraryFailure(theTask, errorLines);

		    if ((errorLines != null) && (errorLines.length > 0)) {
			    String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.logerrorsfound.fmt.txt", new Object[] {theTask.getId(), theTask.getName(), new Integer(errorLines.length)});
		    	// With logScanValue 0 the full log is listed and the end message logged before the
		    	// throw, because the throw skips the logEndMsg at the bottom.
		    	if (logScanValue == 0) {
		    		MvaTaskLogErrorException e = new MvaTaskLogErrorException(msg, errorLines);
		    		listLogLines(logLines);
		    		logEndMsg("Checking for errors", theTask, start);
		    		throw e;
		    	} else {
					logger.warn(msg);			    		
		    	}
		    } else {
		    	logger.debug("No error lines found for task ID='" + theTask.getId() + "' ('" + theTask.getName()+"').");
		    }
		    break;
		case 2:
			logger.debug("Log scanning is off, nothing to do!");
			return;
		default:
			break;
		}
		
    	logEndMsg("Checking for errors", theTask, start);
	}


    public static long logStartMsg(String msg, JobFlowTask taskIn) {
    	long start = System.currentTimeMillis();
    	if (!logger.isDebugEnabled()) return start;

    	logger.debug("Starting " + msg + " for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "').");    	
    	return start;
    }
    
    public static void logEndMsg(String msg, JobFlowTask taskIn, long start) {
    	long end = System.currentTimeMillis();
    	if (!logger.isDebugEnabled()) return;
    	
    	logger.debug("Finished " + msg + " for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') took " + (end-start) + "(ms).");    	
    }
    
    /**
     * Executes additional SAS code before or after executing a node.
     * 
     * By checking the preexecsascode or postexecsascode values in the properties.
     */
    public static String[] executeExtraSASNodeCode(MvaExecutionInterface theExecutor, JobFlowTask taskIn, boolean isPost, List<String> codeList) throws Exception {
        // Callers always receive a zero-length array.
        String[] out = new String[0];

    	// The post or pre property is chosen by isPost, and a blank or missing value adds no code.
    	String theCodeToRun = (isPost) ? System.getProperty("com.ralnoro.solutions.risk.irm.server.postexecsascode") : System.getProperty("com.ralnoro.solutions.risk.irm.server.preexecsascode");
    	if ((theCodeToRun == null) || (theCodeToRun.trim().length()<=0)) {
        	return out;    		
    	}

    	String[] theCode = new String[] {theCodeToRun};
    	
    	logger.debug("Executing " + (isPost ? " post-" : "pre-") + "node execution code '" +  theCodeToRun + "'");    	
    	// The code is only accumulated into codeList, and the returned array is always empty.
    	accumulateSASCode(theCode, taskIn, codeList);

    	logger.debug("Done executing " + (isPost ? " post-" : "pre-") + "node execution code '" +  theCodeToRun + "'");

    	return out;
    }

	protected static String[] getSetupCode() {
		String libPath = getIrmHelpLibraryPath();
		// One extra slot is reserved for the IRMHELP LIBNAME only when a library path exists. For
		// example, 3 setup lines plus a path gives 4 entries, and the LIBNAME lands in index 3.
		int count = _setupCode.length + ((libPath == null) ? 0 : 1);
		String[] setupCode = new String[count];
		for (int i=0; i < _setupCode.length; i++) {
			setupCode[i] = _setupCode[i];
			logger.trace("SETUP CODE: " + setupCode[i]);
		}
		if (libPath != null) {
			// getIrmHelpLibraryPath is called a second time here, so the path written is the
			// second result rather than libPath.
			String irmHelpLib = "LIBNAME IRMHELP " + getIrmHelpLibraryPath() + ";";
			setupCode[setupCode.length-1] = irmHelpLib;
		}
		return setupCode;
	}
	
	protected static String[] getMacroResetCode() {
		return _macroResetCode;
	}

	protected static String[] getFederatedAreaSetupCode(String faId, String fedRoot) {
		String[] macroResetCode = getMacroResetCode();
		// The extra 5 covers the comment line, the two SASAUTOS OPTIONS lines and the RISKEXEC and
		// LUAPATH filenames. Adding a fixed line here means raising this count, or the array index
		// overflows.
		int nLines = macroResetCode.length + 
				_luaResetCode.length +
				5;
		String[] fedSetupCode = new String[nLines];
		int idx = 0;
		String s = "/* Federated ID " + faId + " (Root: " + fedRoot + ") */";
		fedSetupCode[idx++] = s;
		
		// SASAUTOS is reset to the saved original before the macro reset code, so macros from a
		// previously set up federated area drop out of the search path before the new root is
		// prepended.
		s = "OPTIONS SASAUTOS=&IRMSAVEORGSASAUTOS;";
		fedSetupCode[idx++] = s;

		for (int i = 0; i < macroResetCode.length; i++) {
			fedSetupCode[idx++] = macroResetCode[i];
		}
		
		// The federated root's macro folder comes before the original SASAUTOS, so its macros are
		// found first.
		s = "OPTIONS SASAUTOS=('" + fedRoot + _macroSubFolder + "' &IRMSAVEORGSASAUTOS);";
		fedSetupCode[idx++] = s;

		for (int i = 0; i < _luaResetCode.length; i++) {
			fedSetupCode[idx++] = _luaResetCode[i];
		}

		String irmLuaPath = 
			(RemoteUtils.isWindows()) ?
				"!SASHOME/SASFoundation/9.4/rmifirmmva/lua" :
				"!SASHOME/SASFoundation/9.4/lua/rmifirmmva";
		
		// The federated area's Lua folder is searched before the platform Lua path.
		String riskexec = "FILENAME RISKEXEC ('" + fedRoot + _luaSubFolder + "' '" + irmLuaPath + "');";
		String risklua = "FILENAME LUAPATH ('" + fedRoot + _luaSubFolder + "' '" + irmLuaPath + "');";
		fedSetupCode[idx++] = riskexec;
		fedSetupCode[idx++] = risklua;
		
		return fedSetupCode;
	}
	
	public static void setPlatformBinClasspath(FederatedContent helper, List<String> codeList) {
		String binPath = getHighestPlatformFAJavaBinPath(helper);
		codeList.add("OPTIONS SET=CLASSPATH \"" + binPath + "\";");
	}
	
	public static String[] ensureFederatedAreaSetup(String newFaId, FederatedContent helper, MvaExecutionInterface executor, List<String> codeList, boolean isJavaNode) {
        // The returned array is never filled. Callers get _luaResetCode.length+6 null entries, and
        // the real output goes into codeList.
        String[] out = new String[_luaResetCode.length+6];
		FileVersionService service = ComputationServerEngine.getInstance().getFileVersionService();
        FederatedAreaRoot newFaRoot = helper.getFederateAreaRoot(newFaId, service);
        String faRootPath = newFaRoot.getRootPath();
		logger.debug("Setting up SASAUTOS and LUA for FA ID='" + newFaId + "' and path='" + faRootPath + "'.");

        String s = "/* Federated ID " + newFaId + " (Root: " + faRootPath + ") */";
        codeList.add(s);

		String orgSASAutosPath = executor.getSASAutos();
		// When the executor reports no SASAUTOS, IRMSAVEORGSASAUTOS is not re-assigned. The
		// generated code then uses whatever value that macro variable already holds in the
		// session.
		if (orgSASAutosPath == null) {
        	String warnMsg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.sasAutosPathNull.fmt.txt", "IRMSAVEORGSASAUTOS");
			logger.warn(warnMsg);			
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("Using path '" + orgSASAutosPath +"' to reset 'IRMSAVEORGSASAUTOS'");
			}
			// %NRQUOTE keeps special characters in the path from being resolved when the macro
			// variable is later expanded.
			s = "%LET IRMSAVEORGSASAUTOS=%NRQUOTE(" + orgSASAutosPath + ");";        
			codeList.add(s);
		}
		
        s = "OPTIONS SASAUTOS=&IRMSAVEORGSASAUTOS;";
        codeList.add(s);

        StringBuffer sasAutosBuff = new StringBuffer();
        List<String> pathList = helper.getSASAutoPaths(newFaId, service);
        
        // An empty path list only warns, and SASAUTOS is then set to the original paths alone.
        if (0 == pathList.size()) {
			logger.warn("No ucmacros path is set for SASAUTOS in federated area " + newFaId);				
        }

        // Each path is quoted and followed by a newline. For example, two paths a and b give "
        // 'a'\n  'b'\n ".
        for ( String ucMacrosPath : pathList ){
            sasAutosBuff.append(" '");
        	sasAutosBuff.append(ucMacrosPath);
        	sasAutosBuff.append("'\n ");
        }
    
        String sasAutosPath = sasAutosBuff.toString();
        logger.debug("Set SASAUTOS to path -- " + sasAutosPath);
       
        s = "OPTIONS SASAUTOS=(" + sasAutosPath +" &IRMSAVEORGSASAUTOS);";

        codeList.add(s);

        for (int i = 0; i < _luaResetCode.length; i++) {
        	codeList.add(_luaResetCode[i]);
        }
        String irmLuaPath = 
        	(RemoteUtils.isWindows()) ?
        			"!SASHOME/SASFoundation/9.4/rmifirmmva/lua" :
        			"!SASHOME/SASFoundation/9.4/lua/rmifirmmva";

        String riskexec = "FILENAME RISKEXEC ('" + faRootPath + _luaSubFolder + "' '" + irmLuaPath + "');";
        codeList.add(riskexec);
        
        String risklua = "FILENAME LUAPATH ('" + faRootPath + _luaSubFolder + "' '" + irmLuaPath + "');";        
        codeList.add(risklua);
        
        // Java nodes skip the platform classpath option, and all other nodes get it appended last.
        if (!isJavaNode) {
        	setPlatformBinClasspath(helper, codeList);
        }
        
        return out;
	}
    private static void logAndThrowRankException(JobFlowTask taskIn, Throwable cause, String rankOne, String rankTwo) throws MvaExecutionException {
    	String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.rankMismatch.fmt.txt", new Object[] {taskIn.getId(), taskIn.getName(), rankOne, rankTwo});
    	
    	MvaExecutionException mvae = ((cause == null) ? new MvaExecutionException(msg) : new MvaExecutionException(msg, cause));
    	logger.error(msg, mvae);
    	throw mvae;
    }
	/**
	 * Returns the value of rank that is found on all partitioned data. If there is non partitioned data it will be skipped.
	 * 
	 * If rank is found on partitioned data and it differs, it will log and throw an exception.
	 * 
	 * @param taskIn
	 * @return value of rank that is found on all partitioned data.
	 * @throws MvaExecutionException
	 */
	static Integer checkRankOnAllData(JobFlowTask taskIn) throws MvaExecutionException {
		Integer curRank = null;
		String firstRankData = null;

		boolean checkSkip = (taskIn instanceof MvaTask);
		// Pass 0 reads the inputs and pass 1 reads the outputs, so the first partitioned input
		// sets the reference rank that the outputs must match.
		for(int i=0; i<2; i++) {
			Set<TaskData> data = ((i==0) ? taskIn.getInputData() : taskIn.getOutputData());
			for (TaskData curData : data) {
				
				int curHash = curData.hashCode();
				if (checkSkip) {
					// Added inputs on an MvaTask are found by hashCode, so a TaskData whose hash
					// changes after it is registered is no longer skipped.
					if (((MvaTask) taskIn).isAddedInput(curHash)) {
						logger.debug("Skipping rank check on added input '" + curData.getName() + "'.");					
						continue;
					}
				}
				
				String threeLevelName = NameHelper.makeThreeLevelName(curData);
				logger.debug("Checking rank on '" + threeLevelName + "'.");
				
				// Non-partitioned data is skipped. When nothing is partitioned, null is returned.
				if (!curData.isPartition()) continue;
				logger.debug("Data Object '" +threeLevelName + "' is partitioned.");
				String rankStrg = curData.getProperty("rank");

				// A missing rank always throws, because logAndThrowRankException never returns
				// normally.
				if (rankStrg == null) {
					logger.debug("Rank on '" + threeLevelName + "' was null!");
					logAndThrowRankException(taskIn, null, "?", "?");
				}
				try {
					int rank = Integer.parseInt(rankStrg);
					if (curRank == null) {
						logger.debug("Assigning initial rank=" + rank + " from '" +threeLevelName + "'.");
						firstRankData = threeLevelName;
						curRank = new Integer(rank);
					} else {
						if (rank != curRank.intValue()) {
							logger.debug("Rank (" + rank + ") on '" + threeLevelName + "' did not match initial rank(" + curRank.intValue() + ") found on '" + firstRankData + "'.");
							logAndThrowRankException(taskIn, null, curRank.toString(), Integer.toString(rank));
						}
					}
				} catch(NumberFormatException e) {
					// A rank that is not a number reports "?" as the second rank, keeping the
					// first rank when one has been seen.
					logAndThrowRankException(taskIn, e, ((curRank == null) ? "?" : curRank.toString()), "?");
				}
			}
		}
		return curRank;
	}

	private static final void logAndThrowIllegalRecombineNode(JobFlowTask taskIn) throws IllegalArgumentException {
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalRecombineNode.fmt.txt", new Object[] {taskIn.getId(), taskIn.getName()});
		IllegalArgumentException e = new IllegalArgumentException(msg);
		logger.error(msg, e);
		throw e;
	}

	/**
	 * Sets up the recombine task by injecting the following macro variables:
     *    MAX_RANK -- the given cardinality
     *    LIBPREFIX -- always 'LP'
     *    TABLEIN -- library and member name of the partitioned input
     *    TABLEOUT -- library and member name of the output
     *    
     *  This is restricted to a single partition and a single (non-partition) output.
	 * @param taskIn the recombine task
	 * @param cardinality number of partitions
	 * @throws IllegalArgumentException node has multiple invalid inputs or outputs
	 */
	public static void setupRecombineTask(MvaTask taskIn, int cardinality) throws IllegalArgumentException {
		if (taskIn == null) {
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nullTask.txt");
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}
		
		String inputLibAndMember = null;
		String outputLibAndMember = null;
		// Exactly one partitioned input is allowed, and non-partitioned inputs are ignored.
		for (TaskData curData : taskIn.getInputData()) {
			if (curData == null) continue;
			
			if (!curData.isPartition()) continue;
			
			// A second partitioned input throws.
			if (inputLibAndMember != null) {
				logAndThrowIllegalRecombineNode(taskIn);
			}
			String libname = curData.getLibname();
			String member = curData.getBaseName();
			if ((libname == null) || (member == null)) {
				logAndThrowIllegalRecombineNode(taskIn);
			}
			
			// Names are upper-cased into LIB.MEMBER form.
			inputLibAndMember = libname.toUpperCase()+"."+member.toUpperCase();
		}

		if (inputLibAndMember == null) {
			logAndThrowIllegalRecombineNode(taskIn);
		}

		// Exactly one output is required, and it must not be partitioned.
		for (TaskData curData : taskIn.getOutputData()) {
			if (curData == null) continue;
			
			if (curData.isPartition()) {
				logAndThrowIllegalRecombineNode(taskIn);
			}
			
			if (outputLibAndMember != null) {
				logAndThrowIllegalRecombineNode(taskIn);
			}
			String libname = curData.getLibname();
			String member = curData.getBaseName();
			if ((libname == null) || (member == null)) {
				logAndThrowIllegalRecombineNode(taskIn);
			}
			
			outputLibAndMember = libname.toUpperCase()+"."+member.toUpperCase();
		}

		if (outputLibAndMember == null) {
			logAndThrowIllegalRecombineNode(taskIn);
		}
		
		taskIn.addMacroVariable("MAX_RANK", Integer.toString(cardinality)); // Assumes &LIBPREFIX&i.&TABLEIN are all contiguous and there are &MAX_RANK of them
		// The library prefix is always LP, so the recombine code expects libraries LP1 to
		// LP&MAX_RANK.
		taskIn.addMacroVariable("LIBPREFIX", "LP");
		taskIn.addMacroVariable("TABLEIN", inputLibAndMember);
		taskIn.addMacroVariable("TABLEOUT", outputLibAndMember);
	}

}
