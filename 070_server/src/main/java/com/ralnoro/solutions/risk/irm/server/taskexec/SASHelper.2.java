package com.ralnoro.solutions.risk.irm.server.taskexec;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaFile;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Static helpers that build and issue SAS LIBNAME statements for a job flow task, and that work
 * out partition and recombine details from the task's input and output data.
 */
public class SASHelper {

	/**
	 * Key used in map returned by assignLibraries to store the array of 
	 * libnames that were assigned for the task.
	 */
	public static final Integer LIBREFS_KEY = new Integer(1);

	/**
	 * Key used in map returned by assignLibraries to store log lines
	 * from the assign libraries command.
	 */
	public static final Integer LOG_LINES_KEY = new Integer(2);

	/**
	 * Logger
	 */
	private static final Logger logger = LogManager.getLogger(SASHelper.class);

	/**
	 * Default value for echoLogLines.
	 */
	private static final Boolean DEFAULT_ECHO_LOG_LINES = new Boolean(true);

	/**
	 * Value read from system properties or null if we have not read it yet.  A non-null value
	 * indicates that the value has been read.
	 */
	private static Boolean _echoLogLines = null;

	/**
	 * Default value to cleanup work library.  The value is new Boolean(true).
	 */
	private static final Boolean DEFAULT_CLEANUP_WORK = new Boolean(true);

	/**
	 * Value of cleanup work as set via system property, or DEFAULT_CLEANUP_WORK
	 * if no usable system property was found.  Null until it has been read.
	 */
	private static Boolean _cleanupWork = null;

	/**
	 * Checks the value of the property 
	 * "com.ralnoro.solutions.risk.irm.server.echowsloglines".  If the
	 * value is "Y", "YES", "T" or "TRUE" then it returns true; if it is
	 * "N", "NO", "F" or "FALSE" it returns false.  Otherwise, it
	 * returns DEFAULT_ECHO_LOG_LINES.
	 * 
	 * @return boolean telling us if workspace output log lines
	 * should be echoed to the log.
	 */
	public static boolean getEchoLogLines() {
		// The value is read from system properties once and cached, so later changes to the
		// property have no effect.
		if (_echoLogLines != null) {
			return _echoLogLines.booleanValue();
		}
		// Unset and unrecognised values both fall back to DEFAULT_ECHO_LOG_LINES; matching ignores
		// case, so "yes" and "True" count as true.
		String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.echowsloglines");
		if (s != null) {
			logger.debug("Found value '" + s + "' for property '" + 
					"com.ralnoro.solutions.risk.irm.server.echowsloglines" + "'.");
			if (s.equalsIgnoreCase("Y") || s.equalsIgnoreCase("YES") || 
					s.equalsIgnoreCase("T") || s.equalsIgnoreCase("TRUE")) {
				logger.debug("Setting echo of workspace log lines to true");
				_echoLogLines = new Boolean(true);
			} else if (s.equalsIgnoreCase("N") || s.equalsIgnoreCase("NO") || 
					s.equalsIgnoreCase("F") || s.equalsIgnoreCase("FALSE")) {
				logger.debug("Setting echo of workspace log lines to false");
				_echoLogLines = new Boolean(false);
			} else {
				_echoLogLines = DEFAULT_ECHO_LOG_LINES;
			}
		} else {
			_echoLogLines = DEFAULT_ECHO_LOG_LINES;
		}

		// Write final value to log file.
		String msg = ServerLocaleHelper.getFormattedMessage(
				"irm.server.info.wsechologlines.fmt.txt", 
				_echoLogLines.toString());
		// The chosen value is logged once, on the first call only, because every later call
		// returns at the cached branch above.
		logger.info(msg);
		return _echoLogLines.booleanValue();
	}

	/**
	 * Checks the value of the property 
	 * "com.ralnoro.solutions.risk.irm.server.cleanupwork".  If the
	 * value is "Y", "YES", "T" or "TRUE" then it returns true; if it is
	 * "N", "NO", "F" or "FALSE" it returns false.  Otherwise, it
	 * returns DEFAULT_CLEANUP_WORK.  The value is only read once.
	 * 
	 * @return Boolean telling us if we should cleanup the work
	 * library within the workspace session.
	 */
	private static synchronized boolean getCleanupWorkLibrary() {
		// Synchronized, so the property is parsed and its value logged at most once even when
		// called from several threads.
		if (_cleanupWork != null) {
			return _cleanupWork.booleanValue();
		}
		// Same accepted words as getEchoLogLines. Anything else, such as "1", gives
		// DEFAULT_CLEANUP_WORK.
		String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.cleanupwork");
		if (s != null) {
			logger.debug("Found value '" + s + "' for property '" + 
					"com.ralnoro.solutions.risk.irm.server.cleanupwork" + "'.");
			if (s.equalsIgnoreCase("Y") || s.equalsIgnoreCase("YES")
					|| s.equalsIgnoreCase("T") || s.equalsIgnoreCase("TRUE")) {
				logger.debug("Setting cleanup of workspace to true");
				_cleanupWork = new Boolean(true);
			} else if (s.equalsIgnoreCase("N") || s.equalsIgnoreCase("NO")
					|| s.equalsIgnoreCase("F") || s.equalsIgnoreCase("FALSE")) {
				logger.debug("Setting cleanup of workspace to false");
				_cleanupWork = new Boolean(false);
			} else {
				_cleanupWork = DEFAULT_CLEANUP_WORK;
			}
		} else {
			_cleanupWork = DEFAULT_CLEANUP_WORK;
		}

		// Write final value to log file.
		String msg = ServerLocaleHelper.getFormattedMessage(
				"irm.server.info.cleanupws.fmt.txt", _cleanupWork.toString());
		logger.info(msg);
		return _cleanupWork.booleanValue();
	}

	/**
	 * Uses helper to look up the output libnames in the task outputs
	 * and then takes those names and does a lookup to get the corresponding
	 * paths.  It returns the libnames to paths map.  Outputs whose path
	 * cannot be resolved are skipped with a warning.
	 * 
	 * @param helper
	 *            helper object used to get output libnames.
	 * @param taskIn
	 *            task whose output libnames need to be resolved.
	 * @return map of libnames to paths.  The libnames are always in upper case.
	 * @throws MvaExecutionException
	 *             if the same output libname resolves to different paths.
	 */
	private static Map<String,String> getOutputDataPaths(FederatedContent helper, JobFlowTask taskIn) 
			throws MvaExecutionException {
		// Keys are upper-cased libnames, so "out" and "OUT" name the same library and must resolve
		// to the same path.
		Map<String,String> out = new HashMap<String,String>();
		logger.debug("Getting all output libraries for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "').");
		Set<TaskData> taskDatas = taskIn.getOutputData();
		// Null or empty output data gives an empty map rather than null, so callers can always
		// call size().
		if (taskDatas == null || taskDatas.size() <= 0) {
			logger.debug("No output libraries to get for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "'.");
			return out;
		}
		for (TaskData curData : taskDatas) {
			String libname = getLibrefPart(curData, taskIn.getName());
			if (libname == null) {
				continue;
			}
			// Outputs whose libref is already valid are treated as external libraries, so they get
			// no path-based LIBNAME here.
			if (curData.isLibrefValid()) {
				logger.debug("Skipping external library '" + libname + "' as it is not a simple library.");
				continue;
			}
			String libnameUpper = libname.toUpperCase();
			String rawPath = curData.getRawPath();
			// An explicit raw path wins. The federated library mapping is used only when the data
			// has no raw path.
			if (rawPath == null) {
				// No raw path, so look up this output library
				// in the mappings file (if it exists).
				FederatedAreaFile fedFile = helper.findLibraryMapping(libname);
				if (fedFile != null) {
					logger.debug("Resolved output library '" + libname + "' using mapping file from federated area ID='" + fedFile.getFederatedID() + "'.");
					rawPath = fedFile.getFilename();
				}
			}
			String resolvedPath = NameHelper.resolvePath(rawPath);
			// An unresolved path is only warned about and skipped, so a missing output library
			// does not stop the task here. The caller's mustHaveOutputLibs check is what turns an
			// empty result into an error.
			if (resolvedPath == null) {
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.couldNotFindStaticFile.fmt.txt", 
						new Object[] { curData.getLibname(), curData.getBaseName(), curData.getExtension() });
				logger.warn(msg);
				msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noLibnameAssign.fmt.txt", 
						new Object[] { curData.getLibname(), curData.getBaseName(), curData.getExtension(), taskIn.getId(), taskIn.getName() });
				logger.warn(msg);
				continue;
			} else {
				// Paths are normalized before comparing, so two spellings of one directory do not
				// count as a conflict.
				resolvedPath = IOUtils.normalizePath(resolvedPath);
			}	
			// A second output on the same libname is allowed only if it resolves to the identical
			// normalized path. Any other path throws.
			String oldPath = out.get(libnameUpper);
			if (oldPath != null && !oldPath.equals(resolvedPath)) {
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.libOutNotSamePath.fmt.txt", 
						new Object[] { 
							libnameUpper, taskIn.getId(), taskIn.getName(), oldPath, resolvedPath
						});
				MvaExecutionException mve = new MvaExecutionException(msg);
				logger.error(msg, mve);
				throw mve;
			}
			out.put(libnameUpper, resolvedPath);
		}
		logger.debug("Fetched " + out.size() + " output library paths for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "').");
		return out;
	}

	/**
	 * Merges input libnames and output libnames into a single
	 * set of lists.  Each list is ordered with the first item being
	 * the output path followed by the input paths.  There should only
	 * be one output libname per library.
	 * 
	 * @param inputLibs
	 *            input libraries.
	 * @param outputLibs
	 *            output libraries
	 * @return libnames and paths with each librefs with one or more
	 * paths.
	 */
	private static Map<String,List<String>> mergeLibnames(Map<String,List<String>> inputLibs, 
			Map<String,String> outputLibs) {
		// Each resulting list has at most one output path, at index 0, followed by input paths in
		// their original order with duplicates removed.
		Map<String,List<String>> mergedLibs = new HashMap<String,List<String>>();

		// Map of all unique libraries.
		Map<String,Set<String>> uniqueLibs = new HashMap<String,Set<String>>();

		// Fill in all input libnames and paths.
		Iterator<String> inputLibsIter = inputLibs.keySet().iterator();
		while (inputLibsIter.hasNext()) {
			String libname = inputLibsIter.next();
			// uniqueLibs tracks the paths already placed for each libname, so a path repeated
			// across inputs appears once.
			Set<String> uniquePathsThisLib = uniqueLibs.get(libname);
			if (uniquePathsThisLib == null) {
				uniquePathsThisLib = new HashSet<String>();
				uniqueLibs.put(libname, uniquePathsThisLib);
			}
			List<String> curMergedPathsThisLib = mergedLibs.get(libname);
			if (curMergedPathsThisLib == null) {
				curMergedPathsThisLib = new ArrayList<String>();
				mergedLibs.put(libname, curMergedPathsThisLib);
			}
			List<String> curInputPaths = inputLibs.get(libname);
			// A libname whose input path list is null still gets an empty list in mergedLibs.
			if (curInputPaths == null) {
				continue;
			}
			Iterator<String> inputPathsIter = curInputPaths.iterator();
			while (inputPathsIter.hasNext()) {
				String curInputPath = inputPathsIter.next();
				if (uniquePathsThisLib.contains(curInputPath)) {
					continue;
				}
				uniquePathsThisLib.add(curInputPath);
				curMergedPathsThisLib.add(curInputPath);
			}	
		}

		// Put outputs libs first
		Iterator<String> outputLibsIter = outputLibs.keySet().iterator();
		while (outputLibsIter.hasNext()) {
			String outLibname = outputLibsIter.next();
			Set<String> uniquePathsThisLib = uniqueLibs.get(outLibname);
			if (uniquePathsThisLib == null) {
				uniquePathsThisLib = new HashSet<String>();
				uniqueLibs.put(outLibname, uniquePathsThisLib);
			}
			String outLibRef = outputLibs.get(outLibname);
			// If the output path is already among the input paths it is not added again and is not
			// moved to the front. For example, inputs A=[p1,p2] and output A=p2 give [p1,p2],
			// while output A=p3 gives [p3,p1,p2].
			if (uniquePathsThisLib.contains(outLibRef)) {
				continue;
			}
			List<String> curMergedPathsThisLib = mergedLibs.get(outLibname);
			if (curMergedPathsThisLib == null) {
				curMergedPathsThisLib = new ArrayList<String>();
				mergedLibs.put(outLibname, curMergedPathsThisLib);
			}
			// Inserting at index 0 puts the output path first in the concatenated LIBNAME, which
			// is where the library's first path sits.
			curMergedPathsThisLib.add(0,outLibRef);
		}
		return mergedLibs;
	}

	/**
	 * Creates key of form libname.member in upper case to uniquely
	 * identify a lib.member combination.
	 * 
	 * @param dataIn
	 *            task data to create key from.
	 * @return key of the form libname.member but in upper case.  If
	 * the member is null then key is just the upper case version of
	 * the libname.  If the data or libname is null then method returns null.
	 */
	private static String getLibnameAndMemberKey(TaskData dataIn) {
		// Returns null rather than throwing, so callers can skip data without a libname.
		if (dataIn == null) {
			return null;
		}
		String libname = dataIn.getLibname();
		String member = dataIn.getBaseName();
		if (libname == null) {
			return null;
		}
		if (member == null) {
			return libname.toUpperCase();
		}
		// For example, libname "work" and member "tab" give "WORK.TAB".
		return libname.toUpperCase() + "." + member.toUpperCase();
	}

	/**
	 * Returns cardinality of task data if it is a partition or null
	 * if it is not.
	 * 
	 * @param taskIn
	 *            task to check.
	 * @param taskData
	 *            task data containig cardinality.
	 * @return card cardinality or null if no cardinality at all.
	 * @throws MvaExecutionException
	 *             if taskData is a partition but has no valid cardinality.
	 */
	private static Integer getCardinalityFromTaskDataOrTask(JobFlowTask taskIn, TaskData taskData) 
			throws MvaExecutionException {
		// Not a partition so defined no cardinality.
		if (!taskData.isPartition()) {
			// Non-partitioned data always yields null. Only partitioned data can throw.
			return null;
		}
		// First check taskData for the cardinality.
		String s = taskData.getProperty("cardinality");
		// If not found, try looking for cardinality on the task itself
		if (s == null) {
			s = (String)taskIn.getTaskProperty("cardinality");
		}
		if (s == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noCardinality.fmt.txt", 
					new Object[] { taskData.getName(), taskIn.getId(), taskIn.getName() });
			MvaExecutionException mve = new MvaExecutionException(msg);
			logger.error(msg, mve);					
			throw mve;
		}
		Integer out = null;
		try {
			// A missing value and a non-integer value raise the same error message. Zero and
			// negative values parse and are returned unchanged.
			int tmp = Integer.parseInt(s);
			out = new Integer(tmp);
		} catch (NumberFormatException nfe) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noCardinality.fmt.txt", 
					new Object[] { taskData.getName(), taskIn.getId(), taskIn.getName() });
			MvaExecutionException mve = new MvaExecutionException(msg, nfe);
			logger.error(msg, mve);					
			throw mve;			
		}
		return out;
	}

	/**
	 * Checks if the specified task is a recombine node.  A task is a recombine
	 * node if none of its outputs are partitioned and at least one of its inputs
	 * is partitioned, with all partitioned inputs having the same cardinality.
	 * 
	 * @param taskIn
	 *            task to check.
	 * @return cardinality of the recombine node or null if it is not a
	 * recombine node.
	 * @throws MvaExecutionException
	 *             if the partitioned inputs of the task do not have
	 * matching cardinality.
	 */
	public static Integer isRecombineNode(JobFlowTask taskIn) 
			throws MvaExecutionException {
		Integer out = null;
		// No outputs should be partitioned.
		boolean noOutputsArePartitioned = true;
		// Any partitioned output rules the task out, so the loop stops at the first one.
		Iterator<TaskData> outputIter = taskIn.getOutputData().iterator();
		while (outputIter.hasNext()) {
			TaskData curData = outputIter.next();
			logger.debug("Checking output '" + curData.getName() + "' for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') to see if it is partitioned.");
			if (curData.isPartition()) {
				noOutputsArePartitioned = false;
				logger.debug("Output '" + curData.getName() + "'  for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') is partitioned.");
				break;
			}
			logger.debug("Output '" + curData.getName() + "'  for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') is not partitioned.");
		}
		if (!noOutputsArePartitioned) {
			logger.debug("At least one output for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') is partitioned, it is not a recombine node.");
			return null;
		}
		// Check that all inputs that are partitioned have *same* cardinality
		boolean atleastOneInputisPartitioned = false;
		Iterator<TaskData> inputIter = taskIn.getInputData().iterator();
		while (inputIter.hasNext()) {
			TaskData curData = inputIter.next();
			logger.debug("Checking input '" + curData.getName() + "' for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') to see if it is partitioned.");
			// This can throw if a partitioned input has no usable cardinality, even though the
			// task might otherwise not be a recombine node.
			Integer tmp = getCardinalityFromTaskDataOrTask(taskIn, curData);
			if (tmp != null) {
				atleastOneInputisPartitioned = true;
				logger.debug("Input '" + curData.getName() + "'  for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') is partitioned.");
				// The first partitioned input sets the expected cardinality. Every later
				// partitioned input must match it exactly.
				if (out == null) {
					out = tmp;
				} else if (out.intValue() != tmp.intValue()) {
					// Cardinality mismatch is an illegal state.
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.cardinalityMismatch.fmt.txt", 
							new Object[] { curData.getName(), taskIn.getId(), taskIn.getName() });
					MvaExecutionException mve = new MvaExecutionException(msg);
					logger.error(msg);					
					throw mve;						
				}
			} else {
				logger.debug("Input '" + curData.getName() + "'  for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') is not partitioned.");
			}
		}
		// A task with no inputs, or with only non-partitioned inputs, is not a recombine node.
		if (!atleastOneInputisPartitioned) {
			logger.debug("No inputs for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') are partitioned, it is not a recombine node.");
			return null;
		}
		// Checks passed so out should now be the common cardinality for
		// all partitioned inputs.
		return out;
	}

	/**
	 * Returns the input paths of the task.  Partitioned inputs are expanded
	 * to one path per partition when a cardinality is given.
	 * 
	 * @param taskIn
	 *            task to check.
	 * @param cardinality
	 *            cardinality of task (can be null).
	 * @return array of paths.
	 */
	public static String[] getPartitionedInputDirectoryPaths(JobFlowTask taskIn, Integer cardinality) { 
		// Non-partitioned inputs and partitioned inputs with a null cardinality each add exactly
		// one path, their unexpanded getPath().
		logger.debug("Resolving partitioned paths for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");
		String[] out = new String[0];
		List<String> pathsOuts = new ArrayList<String>();
		Iterator<TaskData> inputIter = taskIn.getInputData().iterator();
		while (inputIter.hasNext()) {
			TaskData curData = inputIter.next();
			if (!curData.isPartition()) {
				logger.debug("Input data '" + curData.getName() + "' is not partitioned, returning path '" + curData.getPath() + "'.");
				pathsOuts.add(curData.getPath());
				continue;
			} 
			if (cardinality == null) {
				logger.debug("Input data has no cardinality for '" + curData.getName() + "' so returning path '" + curData.getPath() + "'.");
				pathsOuts.add(curData.getPath());
				continue;
			}
			// Get all partitioned paths
			for (int i = 0; i < cardinality.intValue(); i++) {
				int rank = i + 1;
				String rawPath = NameHelper.getPartitionedRawPath(taskIn.getName(), curData, rank);
				String path = NameHelper.resolvePath(rawPath);
				// The path is the partition directory plus "/base.ext", so each entry names a file
				// rather than a directory.
				path += "/" + curData.getBaseName() + "." + curData.getExtension();
				logger.debug("Resolved partition input path'" + path + "' for partitioned input '" + curData.getName() + "' for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");
				pathsOuts.add(path);
			}
		}
		out = (String[]) pathsOuts.toArray(new String[pathsOuts.size()]);
		return out;
	}

	/**
	 * Returns map of input partitioned libnames.  The outer map is keyed
	 * by the table name (LIBNAME.MEMBER in upper case) and maps to an inner
	 * map that maps from a generated partitioned library name (LP1, LP2, ...)
	 * to the quoted path of that partition.
	 * 
	 * @param taskIn
	 *            task to check for partitioned inputs.
	 * @return map keyed by LIBNAME.MEMBER of maps of partitioned libs to paths
	 * @throws MvaExecutionException
	 *             if the any task data says it is partitioned but doesn't set
	 * a valid cardinality.
	 */
	public static Map<String,Map<String,String>> getPartitionedInputLibraries(JobFlowTask taskIn) 
			throws MvaExecutionException { 
		// Key by LIBNAME.MEMBER
		Map<String,Map<String,String>> memberToLibnameMap = new HashMap<String,Map<String,String>>();
		// The counter runs across all inputs of the task, so generated libnames stay unique. Two
		// inputs with cardinality 2 get LP1, LP2 and LP3, LP4.
		String libPrefix = "LP";
		int libIdx = 1;
		Iterator<TaskData> inputIter = taskIn.getInputData().iterator();
		while (inputIter.hasNext()) {
			TaskData curData = inputIter.next();
			if (!curData.isPartition()) {
				continue;
			} 
			// Inputs with an already valid libref are left out, as they are in getOutputDataPaths.
			if (curData.isLibrefValid()) {
				continue;
			}
			Integer cardinality = getCardinalityFromTaskDataOrTask(taskIn, curData);
			// getCardinalityFromTaskDataOrTask returns null only for non-partitioned data, so this
			// guard does not skip partitioned inputs that reach it.
			if (cardinality == null) {
				// No cardinality so no partitioned inputs.
				continue;
			}
			String key = getLibnameAndMemberKey(curData);
			if (key == null) {
				continue;
			}
			
			// Get partitioned library references.
			for (int i = 0; i < cardinality.intValue(); i++) {
				int rank = i + 1;
				// Store at KEY.
				Map<String,String> libnameToPath = memberToLibnameMap.get(key);
				if (libnameToPath == null) {
					libnameToPath = new HashMap<String,String>();
					memberToLibnameMap.put(key, libnameToPath);
				}
				String rawPath = NameHelper.getPartitionedRawPath(taskIn.getName(), curData, rank);
				rawPath = NameHelper.resolvePath(rawPath);
				// Create a unique libname for this item.
				String libname = libPrefix + Integer.toString(libIdx++);
				logger.debug("Creating library '" + libname + "' using path '" + rawPath + "' for partitioned input '" + curData.getName() + "' for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");
				// The path is stored already wrapped in single quotes, which assignLibraries
				// relies on when it builds the LIBNAME statement.
				libnameToPath.put(libname, "'" + rawPath + "'");
			}
		}
		return memberToLibnameMap;
	}

	/**
	 * Returns count of number of libraries in map of maps.
	 * 
	 * @param libsByTable
	 *            map whose values are maps that map from library name to path.
	 * @return number of libraries.  If any of the maps are null
	 * they are skipped.
	 */
	private static int countTotalPartitionedLibraries(
			Map<String,Map<String,String>> libsByTable) {
		// A null outer map or a null inner map counts as zero libraries.
		int count = 0;
		// Handle case where map or lib map is null.
		if (libsByTable == null) {
			return count;
		}
		Iterator<String> iter = libsByTable.keySet().iterator();
		while (iter.hasNext()) {
			String key = (String)iter.next();
			Map<String,String> libForKey = libsByTable.get(key);
			if (libForKey == null) {
				continue;
			}
			count += libForKey.size();
		}
		return count;
	}

	/**
	 * Returns array of SAS code lines generated for the SMD conversion macro.
	 * The generated lines are written to the trace log.
	 * 
	 * @param faIDMap
	 *            map keyed by federated ID to map keyed by external
	 * library reference to map of member name to run time factors.
	 * @param paRootPath
	 *            current PA root path. 
	 * @return SAS code to do conversion.
	 */
	public static String[] getSMDConversionMacroCode(Map<String, Map<String, Map<String, String>>> faIDMap, String paRootPath) {
		
		// The code is generated before any logging, so it is returned even when trace logging is
		// off.
		String[] dynCode = generateSMDConversionMacro(faIDMap, paRootPath);
		logger.debug("Generate SMD conversion SAS code");
		if (logger.isTraceEnabled()) {
	        for (int i=0; i < dynCode.length; i++){
	        	logger.trace(dynCode[i]);
	        }
		}
		return dynCode;
	}
	
	/**
	 * Assigns a set of libraries for the input and output libraries of the 
	 * task.  The target is taken from libTargetIn.  If it is a workspace,
	 * the LIBNAME statements are accumulated into codeList.  If it is a
	 * connection, the IRMHELP library is added and each LIBNAME statement
	 * is executed using a statement created on the connection.
	 * 
	 * @param helper
	 *            object used to find all the input libnames for a task.
	 * @param federatedIdOfTask
	 *            federated ID of the task.
	 * @param theTask
	 *            task to assign libraries for.
	 * @param libTargetIn
	 *            contains information about target of where to assign
	 * the libnames (libs in workspace or libs in database).
	 * @param mustHaveInputLibs
	 *            input libraries must be assigned.
	 * @param mustHaveOutputLibs
	 *            output libraries must be assigned.
	 * @param partionedInputLibnames
	 *            keyed by shared table name (library.table) and then
	 * mapping directly to library reference to resolved physical path.
	 * @param recombineCardinalityCount
	 *            if this task is a recombine node then this will
	 * be indicate its cardinality.  This will impact where input
	 * data is found.  If null, then the task is not a recombine
	 * node.
	 * @param externalLibnameToStmt
	 *            external library assignment statements (can be null).
	 * @param codeList
	 *            list that workspace code is accumulated into.
	 * @return map holding the LIBNAME statements under LIBREFS_KEY and
	 * the log lines under LOG_LINES_KEY.
	 * @throws IllegalArgumentException
	 *             if required input or output libnames are missing for
	 * the specified task.
	 */
	public static Map<Integer,String[]> assignLibraries(FederatedContent helper, 
			String federatedIdOfTask, 
			JobFlowTask theTask, 
			Object libTargetIn, 
			boolean mustHaveInputLibs, boolean mustHaveOutputLibs,
			Map<String,Map<String,String>> partionedInputLibnames,
			Integer recombineCardinalityCount,
			Map<String,String> externalLibnameToStmt,
			List<String> codeList) 
					throws Exception {
		
		// Every exit, including the IllegalArgumentException paths, logs the end message so start
		// and end messages stay paired.
		long start = SASHelper.logStartMsg("Assigning libraries", theTask);
		MvaExecutionInterface execInterface = getExecutionInterface(libTargetIn, theTask);
		Connection jdbcConnection = getConnection(libTargetIn, theTask);
		
		// The IRMHELP library is added only for a connection target. A workspace target never gets
		// it.
		boolean addIrmHelp = (execInterface == null && jdbcConnection != null);

		Map<Integer,String[]> assignLibRefsOut = new HashMap<Integer,String[]>();
		logger.debug("Getting all input libraries for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "').");

		// Get all input libraries.
		logger.debug("Federated ID of task is '" + federatedIdOfTask + "'.");
		// The flag tells the lookup whether the task is a recombine node, which changes where
		// input data is found.
		Map<String,List<String>> inputLibnamesToPaths = helper.getTaskInputLibnames(federatedIdOfTask, theTask, recombineCardinalityCount != null);
		// Partitioned and external libraries also satisfy mustHaveInputLibs.
		// partionedInputLibnames must not be null when this check reaches it.
		if (mustHaveInputLibs && inputLibnamesToPaths.size() <= 0 && 
				partionedInputLibnames.size() <= 0 && 
				(externalLibnameToStmt == null || externalLibnameToStmt.size() <= 0) ) {
			String arg = ServerLocaleHelper.getMessage("irm.server.error.inputlibs.txt");
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nolibnames.fmt.txt", 
					new Object[] {
						arg, theTask.getName()
					});
			logEndMsg("Assigning libraries", theTask, start);
			throw new IllegalArgumentException(msg);
		}
	
		// Resolve output library paths.
		Map<String,String> outputLibnamesToPaths = getOutputDataPaths(helper, theTask);

		if (mustHaveOutputLibs && outputLibnamesToPaths.size() <= 0) {
			String arg = ServerLocaleHelper.getMessage("irm.server.error.inputlibs.txt");
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nolibnames.fmt.txt", 
					new Object[] {
						arg, theTask.getName()
					});
			logEndMsg("Assigning libraries", theTask, start);
			throw new IllegalArgumentException(msg);
		}
		
		// Combine input and output libs.
		Map<String,List<String>> mergedLibRefs = mergeLibnames(inputLibnamesToPaths, outputLibnamesToPaths);
	
		// Check if we have partition inputs.
		int partitionLibCount = countTotalPartitionedLibraries(partionedInputLibnames);
		
		// assign all inputs and outputs  
		List<String> libnameStmtsOnly = new ArrayList<String>();
		
		if (addIrmHelp) {
			// Add assignment to help library
			String libPath =  getIrmHelpLibraryPath();
			// If the help library path is null, IRMHELP is silently left out.
			if (libPath != null) {
				String libStmt =	"LIBNAME IRMHELP " + libPath + ";";
				libnameStmtsOnly.add(libStmt);
			}
		}
		
		// Add libnames for all of the inputs and outputs make sure outputs are assigned as first one
		Iterator<String> mergedLibRefsIter = mergedLibRefs.keySet().iterator();
		while (mergedLibRefsIter.hasNext()) {
			String libname = mergedLibRefsIter.next();
			// Order is important so output path is first.
			List<String> paths = mergedLibRefs.get(libname);
			String libref = getBaseLibraryAssignment(libname, paths);
			libnameStmtsOnly.add(libref);			
		}
		
		// Add paritioned libnames.
		if (partitionLibCount > 0) {
			Iterator<String> iter = partionedInputLibnames.keySet().iterator();
			while (iter.hasNext()) {
				String key = (String)iter.next();
				Map<String,String> libToPath = partionedInputLibnames.get(key);
				if (libToPath == null) {
					continue;
				}
				Iterator<String> curLibsIter = libToPath.keySet().iterator();
				while (curLibsIter.hasNext()) {
					String libname = curLibsIter.next();
					String path = libToPath.get(libname);
					// No space is added because the stored path already starts with its quote,
					// giving for example "LIBNAME LP1'/x/y';".
					String libref = "LIBNAME " + libname + path + ";";
					libnameStmtsOnly.add(libref);
				}
			}
		}

		// Add all external library assignments.
		if (externalLibnameToStmt != null && externalLibnameToStmt.size() > 0) {
			Iterator<String> iter = externalLibnameToStmt.values().iterator();
			while (iter.hasNext()) {
				String libStmt = iter.next();
				libnameStmtsOnly.add(libStmt);
			}
		}

		// The log lines stay an empty array on both paths, so LOG_LINES_KEY always maps to a
		// non-null value.
		String[] logLines = new String[0];
		if (execInterface != null) {
			// We assign the library using the workspace.
			logger.debug("Assigning libnames using workspace.");
			String[] code = libnameStmtsOnly.toArray(new String[libnameStmtsOnly.size()]);
			// For a workspace target the statements are only appended to codeList. They are not
			// run here.
			SASHelper.accumulateSASCode(code, theTask, codeList);

		} else if (jdbcConnection != null) {
			// We assign the library using connection.
			logger.debug("Assigning libnames using connection.");
			// Statements run one at a time in list order. An exception stops the loop and is
			// thrown to the caller.
			Statement stmt = jdbcConnection.createStatement();
			Iterator<String> iter = libnameStmtsOnly.iterator();
			while (iter.hasNext()) {
				String curStmt = iter.next();
				logger.debug("Executing: " + curStmt);
				stmt.executeUpdate(curStmt);
			} 
			stmt.close();
		}

		// The same statement list is returned whichever target was used. If the target is neither
		// a workspace nor a connection, nothing is run, but the statements are still returned.
		String[] libsCode = libnameStmtsOnly.toArray(new String[libnameStmtsOnly.size()]);
		assignLibRefsOut.put(LIBREFS_KEY, libsCode);
		assignLibRefsOut.put(LOG_LINES_KEY, logLines);

		logEndMsg("Assigning libraries", theTask, start);
		return assignLibRefsOut;
	}
	
	/**
	 * Returns string to hook the libname to the given libref and path in SAS.  The path
	 * passed in cannot already contain any quoting characters.
	 * 
	 * @param libname
	 *            libname to assign.
	 * @param paths
	 *            list of paths to assign.  The paths should not be quoted but
	 * this method will quote them without otherwise escaping characters.
	 * @return SAS code used to assign path to libref.  This property will end with
	 * the ';' character.  This method does no validation to ensure that the
	 * paths are valid.
	 */
	private static String getBaseLibraryAssignment(String libname, List<String> paths) {
		// Paths are wrapped in single quotes with no escaping, so a path containing a quote yields
		// invalid SAS.
		logger.debug("Getting base library assignments for '" + libname + "'.");
		String libref = null;
		StringBuffer libPathsBuf = new StringBuffer();
		// Parentheses are used only for more than one path. For example, [a] gives "LIBNAME L 'a'
		// ;" and [a,b] gives "LIBNAME L  ('a' 'b' );".
		if (paths.size() > 1) {
			libPathsBuf.append(" (");
		}
		Iterator<String> pathIter = paths.iterator();
		while (pathIter.hasNext()) {
			String curPath = pathIter.next();
			libPathsBuf.append("'");
			libPathsBuf.append(curPath);
			libPathsBuf.append("' ");
		}
		if (paths.size() > 1) {
			libPathsBuf.append(")");
		}
		String allPaths = libPathsBuf.toString();
		// An empty path list gives "LIBNAME L  ;" with no path.
		libref = "LIBNAME " + libname + " " + allPaths + ";";
		return libref;
	}
}
