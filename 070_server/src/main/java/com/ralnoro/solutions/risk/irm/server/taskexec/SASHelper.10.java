package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.model.ConfigArea;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.Libname;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskConstants;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Core selection and dependency helpers for job flow tasks, data objects and
 * view instantiation.
 */
public class SASHelper {

	private static final Logger logger = LogManager.getLogger(SASHelper.class);

	/**
	 * Method to get the maximum number of cores to use for non-binding jobs.
	 * This method tests for the system property
	 * "com.ralnoro.solutions.risk.irm.server.maxcores", which if specified with a
	 * valid positive integer is used instead of the passed in default value.
	 * 
	 * @param defaultValue
	 *            The number of cores to use if no valid override is given.
	 * @return The maximum number of cores that can be used by simultaneous non-
	 * binding jobs.
	 */
	public static int getMaximumNumberOfCoresToUseNonBinding(int defaultValue) {
		// An override is used only if it parses as an integer greater than zero. For example, "8"
		// yields 8, while "0", "-2" or "abc" fall back to defaultValue with a warning.
		int coresOut = defaultValue;

		String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.maxcores");

		if (s == null) {
			logger.debug("Maximum number of cores property 'com.ralnoro.solutions.risk.irm.server.maxcores"
					+ "' was not specified, using default maximum number of cores of: "
					+ Integer.toString(defaultValue));
			coresOut = defaultValue;
		} else {
			try {
				int tmp = Integer.parseInt(s);

				// Zero and negative values are rejected, because a job limit of no cores would
				// block every non-binding job.
				if (tmp <= 0) {
					coresOut = defaultValue;
					String msg = ServerLocaleHelper
							.getFormattedMessage("irm.server.warn.maxCoresOverrideInvalid.fmt.txt",
									new Object[] { Integer.toString(tmp),
											new Integer(defaultValue) });
					logger.warn(msg);
				} else {
					coresOut = tmp;
					String msg = ServerLocaleHelper
							.getFormattedMessage("irm.server.info.maxCoresOverride.fmt.txt",
									new Object[] { new Integer(coresOut) });
					logger.info(msg);
				}
			} catch (NumberFormatException e) {
				coresOut = defaultValue;
				String msg = ServerLocaleHelper
						.getFormattedMessage("irm.server.warn.maxCoresOverrideInvalid.fmt.txt",
								new Object[] { s, new Integer(defaultValue) });
				logger.warn(msg);
			}
		}

		return coresOut;
	}

	/**
	 * This method calculates the number of cores to reserve for the mid-tier.
	 * 
	 * @param totalCores
	 *            The total number of cores to use.
	 * @param isLocalInstall
	 *            Whether or not the mid-tier is collocated with SAS.
	 * @return The number of cores to reserve for the mid-tier.
	 */
	public static int getNumberofCoresToReserveForMidTierNonBinding(
			int totalCores, boolean isLocalInstall) {
		int nCoresOut = 0;

		// Cores are reserved only when the mid-tier shares the machine with the workspace servers.
		// Otherwise 0 is returned.
		if (isLocalInstall == false) {
			logger.debug("Mid-tier and workspace servers are not collocated, no cores will be reserved for mid-tier.");
			return nCoresOut;
		}

		logger.debug("Mid-tier and workspace servers are collocated, calculating cores to be reserved for mid-tier.");

		// If java options exist to override the default, use them, otherwise
		// use IRM system defaults
		long defaultMidTier = (totalCores <= TaskConstants.SMALL_SYSTEM_CORES_CUTOFF) ? TaskConstants.SMALL_SYSTEM_MIDTIER_DEFAULT
				: TaskConstants.LARGE_SYSTEM_MIDTIER_DEFAULT;
		// The long property value is narrowed to int.
		nCoresOut = (int) getLongProperty(
				"com.ralnoro.solutions.risk.irm.server.mid.cores", defaultMidTier);

		logger.debug("Reserving " + Integer.toString(nCoresOut)
				+ " cores for the mid-tier.");

		return nCoresOut;
	}

	/**
	 * Routine to locate the target task containing an input or output data
	 * object matching the specified data key.
	 * 
	 * @param allTasks
	 *            The list of tasks to search through.
	 * @param dataKey
	 *            The key of the data object to match.
	 * @return The task that contains the data, null if not found.
	 */
	private static JobFlowTask findTaskWithDataKey(List<JobFlowTask> allTasks,
			long dataKey) {
		// Returns null for a null or empty list and when no task matches. Null tasks and null data
		// entries are skipped.
		if (allTasks == null || allTasks.size() <= 0) {
			if (logger.isDebugEnabled()) {
				logger.debug("Cannot locate data key=" + Long.toString(dataKey)
						+ " because task list is empty.");
			}

			return null;
		}

		for (JobFlowTask curTask : allTasks) {
			if (curTask == null)
				continue;

			if (logger.isDebugEnabled()) {
				logger.debug("Checking job flow task '" + curTask.getName()
						+ "' for data key=" + Long.toString(dataKey));
			}

			Set<TaskData> inputs = curTask.getInputData();

			if (inputs == null || inputs.size() <= 0) {
				if (logger.isDebugEnabled()) {
					logger.debug("Job flow task '" + curTask.getName()
							+ "' has no inputs.");
				}

				continue;
			}

			for (TaskData curData : inputs) {
				if (curData == null)
					continue;

				if (curData.getKey() == dataKey) {
					if (logger.isDebugEnabled()) {
						logger.debug("Job flow task '" + curTask.getName()
								+ "' input '" + curData.getName()
								+ "' matches view key="
								+ Long.toString(dataKey) + ".");
					}

					return curTask;
				}
			}

			Set<TaskData> outputs = curTask.getOutputData();

			if (outputs == null || outputs.size() <= 0) {
				if (logger.isDebugEnabled()) {
					logger.debug("Job flow task '" + curTask.getName()
							+ "' has no outputs.");
				}
				continue;
			}

			for (TaskData curData : outputs) {
				if (curData == null)
					continue;

				if (curData.getKey() == dataKey) {
					if (logger.isDebugEnabled()) {
						logger.debug("Job flow task '" + curTask.getName()
								+ "' output '" + curData.getName()
								+ "' matches view key="
								+ Long.toString(dataKey) + ".");
					}

					return curTask;
				}
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Could not locate data key="
					+ Long.toString(dataKey) + " in the list of tasks.");
		}

		return null;
	}

	/**
	 * Test whether the given data key is an input
	 * 
	 * @param taskIn
	 *            The task to test.
	 * @param dataKey
	 *            The data key to match.
	 * @return True if the data key is an input of the task, otherwise false.
	 */
	private static boolean isTaskDataInput(JobFlowTask taskIn, long dataKey) {
		Set<TaskData> inputs = taskIn.getInputData();

		if (inputs == null || inputs.size() < 0) {
			if (logger.isDebugEnabled()) {
				logger.debug("Job flow task '" + taskIn.getName()
						+ "' has no inputs.");
			}

			return false;
		}

		for (TaskData curData : inputs) {
			if (curData == null) {
				continue;
			}

			if (curData.getKey() == dataKey) {
				if (logger.isDebugEnabled()) {
					logger.debug("Job flow task '" + taskIn.getName()
							+ "' has input '" + curData.getName()
							+ "' matching data key=" + Long.toString(dataKey)
							+ ".");
				}
				return true;
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Job flow task '" + taskIn.getName()
					+ "' did not have input  matching data key="
					+ Long.toString(dataKey) + ".");
		}

		return false;
	}

	/**
	 * Test whether the task contains any views as inputs.
	 * 
	 * @param taskIn
	 *            The task to test.
	 * @return True if the provided task has views as inputs, otherwise false.
	 */
	private static boolean taskHasViewInputs(JobFlowTask taskIn) {
		Set<TaskData> inputs = taskIn.getInputData();

		if (inputs == null || inputs.size() < 0) {
			if (logger.isDebugEnabled()) {
				logger.debug("Job flow task '" + taskIn.getName()
						+ "' has no inputs.");
			}
			return false;
		}
		for (TaskData curData : inputs) {
			if (curData == null) {
				continue;
			}

			String ext = curData.getExtension();

			if (ext == null) {
				continue;
			}

			ext = ext.trim().toLowerCase();

			if (ext.equals("sas7bvew")) {
				if (logger.isDebugEnabled()) {
					logger.debug("Task '" + taskIn.getName()
							+ "' has at least one view as input.");
				}
				return true;
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Task '" + taskIn.getName()
					+ "' had no views as input.");
		}
		return false;
	}

	/**
	 * Process a data set and return a set of disctinct data library objects.
	 * 
	 * @param dataIn
	 *            The data to process in to discinct library definitions.
	 * @param libsSoFar
	 *            The map of distinct library names to base libname paths.
	 * @return A list of distinct data libraries.
	 */
	private static List<TaskData> processTaskData(Set<TaskData> dataIn,
			Map<String, Set<String>> libsSoFar) {
		List<TaskData> out = new ArrayList<>();

		if (dataIn == null || dataIn.size() <= 0) {
			if (logger.isDebugEnabled()) {
				logger.debug("No task data to process.");
			}

			return out;
		}

		// libsSoFar is mutated here and shared by the caller, so the result depends on which data
		// sets were processed earlier with the same map.
		for (TaskData curData : dataIn) {
			if (curData == null) {
				continue;
			}

			logger.debug("Processing task data '" + curData.getName()
					+ "' for inclusion.");

			String libname = curData.getLibname();

			if (libname == null) {
				if (logger.isDebugEnabled()) {
					logger.debug("Skipping task data '" + curData.getName()
							+ "' because library is null.");
				}
				continue;
			}

			// Library names are trimmed and uppercased, so "work " and "WORK" share one entry in
			// libsSoFar.
			libname = libname.trim().toUpperCase();

			Set<String> paths = libsSoFar.get(libname);

			if (paths == null) {
				paths = new HashSet<>();
				libsSoFar.put(libname, paths);
			}

			// Data with a valid libref is deduplicated by raw path. The first data object seen for
			// a given library and raw path is kept, and later ones with the same pair are dropped.
			if (curData.isLibrefValid()) {
				String rawPath = curData.getRawPath();
				if (!paths.contains(rawPath)) {
					if (logger.isDebugEnabled()) {
						logger.debug("Path '" + rawPath
								+ "' is new for library '" + libname + "'");
					}
					paths.add(rawPath);
					out.add(curData);
				}
			} else {
				// Without a valid libref, the directory is compared instead. For a single file,
				// "/a/b/t.sas7bdat" becomes "/a/b". A collection already names a directory, so its
				// path is used as is.
				String libPath = IOUtils.normalizePath(curData.getPath());
				if (!curData.isCollection()) {
					libPath = IOUtils.getStringBeforeLastSlash(libPath);
				}
				if (paths.contains(libPath)) {
					continue;
				} else {
					out.add(curData);
				}
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug(" A total of " + Integer.toString(out.size())
					+ " libraries were processed.");
		}

		return out;
	}

	/**
	 * Simple routine to return all data for inclusion in a list. Takes the libname
	 * and original path into account, if it is unique to the libname, it is
	 * included in the output list, otherwise it is not included.
	 * 
	 * @param taskIn
	 *            The task to process.
	 * @param pathsSoFar
	 *            The map of libnames to original paths that have already been seen
	 *            for the given task.
	 * @param doInputs
	 *            If true, inputs are considered, otherwise only outputs are
	 *            considered.
	 * @return List of all data that is unique/discinct, based on the original path
	 *         and libname to be included in the task as input data.
	 */
	private static List<TaskData> includeTaskData(JobFlowTask taskIn,
			Map<String, Set<String>> pathsSoFar, boolean doInputs) {
		if (logger.isDebugEnabled()) {
			logger.debug("Checking if task ID='" + taskIn.getId() + "' ('"
					+ taskIn.getName()
					+ "') should be included as dependent task doInputs="
					+ Boolean.toString(doInputs) + ".");
		}

		// Non-MvaTask tasks are only logged here. Their data is still processed below.
		if (!(taskIn instanceof MvaTask)) {
			logger.debug("Task ID='" + taskIn.getId() + "' ('"
					+ taskIn.getName()
					+ "') is not an instance of MvaTask, no inputs will be added.");
		}

		Set<TaskData> data = (doInputs) ? taskIn.getInputData() : taskIn
				.getOutputData();

		List<TaskData> dataToBeAdded = processTaskData(data, pathsSoFar);

		// processTaskData never returns null, but the count still guards against it.
		int count = (dataToBeAdded == null) ? 0 : dataToBeAdded.size();

		if (logger.isDebugEnabled()) {
			logger.debug("Processing task data for task ID='" + taskIn.getId()
					+ "' ('" + taskIn.getName() + "') returned "
					+ Integer.toString(count) + " task data.");
		}

		return dataToBeAdded;
	}

	/**
	 * This method adds the data objects of the dependent tasks to the given
	 * task as inputs.
	 * 
	 * @param theTaskToUpdate
	 *            The task to update.
	 * @param taskDependencies
	 *            The list of tasks that are dependent for this task.
	 * @throws IllegalArgumentException
	 *             If "theTaskToUpdate" argument is null; taskDependencies can
	 *             be null.
	 * @return The number of data objects added to the task.
	 */
	public static int addRequiredDataOjectsToTask(
			JobFlowTask theTaskToUpdate, List<JobFlowTask> taskDependencies)
			throws IllegalArgumentException {
		// The debug entry log runs before the null check, so it is guarded against a null task.
		if (theTaskToUpdate != null && logger.isDebugEnabled()) {
			logger.debug("Finding dependent data objects for task ID='"
					+ theTaskToUpdate.getId() + "' ('"
					+ theTaskToUpdate.getName() + "')");
		}

		if (theTaskToUpdate == null) {
			if (logger.isDebugEnabled()) {
				logger.debug("Task to update is null!");
			}
			String msg = ServerLocaleHelper
					.getMessage("irm.server.error.invalidInstantiateViewArgs.txt");
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}

		// Only an MvaTask can record additional inputs. Any other task type returns 0 without
		// changes.
		if (!(theTaskToUpdate instanceof MvaTask)) {
			logger.debug("The task ID='" + theTaskToUpdate.getId() + "' ('"
					+ theTaskToUpdate.getName()
					+ "') is not an intsance of MvaTask, no inputs will be added.");
			return 0;
		}

		// A null or empty dependency list adds nothing and returns 0.
		if (taskDependencies == null || taskDependencies.size() <= 0) {
			logger.debug("The list of dependent tasks is null or empty, nothing will be updated.");
			return 0;
		}

		int nAdded = 0;

		/**
		 * Get the list of libnames inside this task itself, since they are already
		 * being used in this task, we don't want to duplicate a libname that already
		 * exists!
		 */

		Map<String, Set<String>> libsToPaths = new HashMap<>();

		// The task's own inputs and outputs are processed first only to seed libsToPaths, so that
		// dependent tasks cannot contribute a library path this task already uses. The returned
		// lists are replaced in the loop below, so this seeding must stay ahead of the loop.
		List<TaskData> inputsToAdd = includeTaskData(theTaskToUpdate,
				libsToPaths, true);
		List<TaskData> outputsToAdd = includeTaskData(theTaskToUpdate,
				libsToPaths, false);

		// libsToPaths is shared across every dependency and both directions, so a library path
		// contributed by an earlier task is not added again by a later one. The order of
		// taskDependencies decides which task's data object wins.
		for (JobFlowTask curTask : taskDependencies) {
			inputsToAdd = includeTaskData(curTask, libsToPaths, true);

			int count = (inputsToAdd == null) ? 0 : inputsToAdd.size();

			if (logger.isDebugEnabled()) {
				logger.debug("Task ID='"
						+ curTask.getId() + "' ('" + curTask.getName()
						+ "') contributed " + Integer.toString(count)
						+ " inputs to ask ID='" + theTaskToUpdate.getId()
						+ "' ('" + theTaskToUpdate.getName()
						+ "').");
			}

			for (int i = 0; i < count; i++) {
				TaskData curData = inputsToAdd.get(i);

				// Partitioned data is never added as a dependency input, and it does not count
				// toward nAdded.
				if (curData.isPartition()) {
					logger.debug("Partitioned input data '" + curData.getName()
							+ "' is partitioned and will not be added.");
					continue;
				}

				// The hash of the data object is registered with the MvaTask as an additional
				// input before the object itself is added, so both records stay in step for each
				// added item.
				int hashCode = curData.hashCode();
				((MvaTask) theTaskToUpdate).addAdditionalInput(hashCode);
				theTaskToUpdate.addInputData(inputsToAdd
						.get(i));
				nAdded++;
			}

			// Outputs of a dependency become inputs of the task being updated, because the updated
			// task reads what the dependency produced.
			outputsToAdd = includeTaskData(curTask, libsToPaths, false);

			count = (outputsToAdd == null) ? 0 : outputsToAdd.size();

			if (logger.isDebugEnabled()) {
				logger.debug("Task ID='"
						+ curTask.getId() + "' ('" + curTask.getName()
						+ "') contributed " + Integer.toString(count)
						+ " outputs to ask ID='" + theTaskToUpdate.getId()
						+ "' ('" + theTaskToUpdate.getName()
						+ "') as inputs.");
			}

			for (int i = 0; i < count; i++) {
				TaskData curData = outputsToAdd.get(i);

				if (curData.isPartition()) {
					logger.debug("Partitioned output data '" + curData.getName()
							+ "' is partitioned and will not be added.");
					continue;
				}
				
				int hashCode = curData.hashCode();
				((MvaTask) theTaskToUpdate).addAdditionalInput(hashCode);
				theTaskToUpdate.addInputData(outputsToAdd
						.get(i));
				nAdded++;
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("A total of " + Integer.toString(nAdded)
					+ " dependent data objects were added to task ID='"
					+ theTaskToUpdate.getId() + "' ('"
					+ theTaskToUpdate.getName() + "')");
		}

		return nAdded;
	}

	/**
	 * Builds a collection task data object for a library of an FA, or returns
	 * null if the library path cannot be used as is.
	 */
	private static TaskData getTaskDataFromLibrary(String libnameIn,
			String faId, Libname libnameObj, String faRootPathIn) {
		TaskData out = null;

		String uppercaseLibname = libnameIn.toUpperCase();
		String rawPath = libnameObj.getRawPath();
		String path = libnameObj.getPath();

		// External librefs are returned before the raw path check, so they are kept even when
		// their raw path is null.
		boolean external = libnameObj.isLibref();
		if (external) {
			logger.debug("Library '" + libnameIn + "' is external.");

			out = new TaskData("From Raw Path " + libnameIn);
			out.setFederatedAreaId(faId);
			out.setLibname(uppercaseLibname);
			out.setCollection(true);
			out.setLibref(libnameObj.getLibref());
			out.setRawPath(rawPath);
			out.setPath(path);

			return out;
		}

		if (rawPath == null) {
			logger.debug("Raw path is null for library '" + libnameIn
					+ "' cannot verify library.");
			return null;
		}

		// A path with a dynamic parameter is not resolved here, so null is
		// returned for it.

		int idx = rawPath.indexOf("%bd");
		if (idx >= 0) {
			logger.debug("Path '" + path
					+ "' contains dynamic '"
					+ "%bd" + "', library '"
					+ libnameIn + "' returning null.");
			return null;
		}

		idx = rawPath.indexOf("%cs");
		if (idx >= 0) {
			logger.debug("Path '" + path
					+ "' contains dynamic '"
					+ "%cs" + "', library '"
					+ libnameIn + "' returning null.");
			return null;
		}

		logger.debug("Library '" + libnameIn + "' is standard library.");

		out = new TaskData("From Raw Path " + libnameIn);
		out.setFederatedAreaId(faId);
		out.setLibname(uppercaseLibname);
		out.setCollection(true);
		out.setLibref(null);
		out.setRawPath(rawPath);
		out.setPath(path);

		return out;
	}

	/**
	 * Method to fill-in the code needed to instantiate a view that happens to
	 * reside in an FA, or perhaps more correctly, NOT in a flow.
	 * 
	 * @param service
	 *            The file service to read the FA from.
	 * @param viewNodeIn
	 *            The node data.
	 * @param taskToUpdate
	 *            The task (flow) to update.
	 * @throws IllegalArgumentException
	 *             If an argument is invalid or the FA cannot be found.
	 */
	public static void setupViewInFAInstantiation(FileService service,
			NodeData viewNodeIn, JobFlowTask taskToUpdate)
			throws IllegalArgumentException {
		logger.debug("Getting view instantiation code for view in a FA.");

		// All three arguments are required, and the view must carry an FA id. Each missing one is
		// logged before a single exception is thrown.
		if (viewNodeIn == null || viewNodeIn.getFederatedAreaId() == null
				|| taskToUpdate == null) {
			if (logger.isDebugEnabled()) {
				if (viewNodeIn == null) {
					logger.debug("Input view node data is null!");
				}
				if (viewNodeIn != null && viewNodeIn.getFederatedAreaId() == null) {
					logger.debug("Input view node data FA Id is null!");
				}
				if (taskToUpdate == null) {
					logger.debug("Task to update is null!");
				}
			}

			String msg = ServerLocaleHelper
					.getMessage("irm.server.error.invalidInstantiateViewArgs.txt");
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Getting view instantiation code for input view '"
					+ viewNodeIn.getName() + "'.");
		}

		String viewFaId = viewNodeIn.getFederatedAreaId();
		// An unknown FA id is reported as an IllegalArgumentException rather than returning
		// quietly.
		FederatedArea fa = service.getFederatedArea(viewFaId);

		if (fa == null) {
			String msg = ServerLocaleHelper
					.getFormattedMessage("irm.server.error.invalidFederatedAreaID.fmt.txt",
							viewFaId);
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}

		String faRootPath = IOUtils.normalizePath(fa.getRemoteRootPath());
		ConfigArea cfgArea = fa.getConfigArea();
		Map<String, Libname> libnames = (cfgArea == null) ? null : cfgArea
				.getLibnames();
		// An FA with no config area or no library mappings adds nothing and does not throw.
		if (cfgArea == null || libnames == null || libnames.size() <= 0) {
			logger.debug("No library mappings for FA Id='" + viewFaId
					+ "', no libraries will be added.");
			return;
		}

		// Each resolvable library of the FA becomes an input of the task. Null keys, null mappings
		// and unresolvable paths are skipped silently.
		for (String curLibnameKey : libnames.keySet()) {
			if (curLibnameKey == null) {
				continue;
			}
			logger.debug("Processing library '" + curLibnameKey + "'");

			Libname curLibname = libnames.get(curLibnameKey);

			if (curLibname == null) {
				logger.debug("No libname for library '" + curLibnameKey
						+ "', skipping.");
				continue;
			}

			TaskData newInput = getTaskDataFromLibrary(curLibnameKey, viewFaId,
					curLibname, faRootPath);
			if (newInput == null) {
				logger.debug("Could not resolve full path, skipping libname '"
						+ curLibnameKey + "'.");
				continue;
			}

			logger.debug("Adding new input for libname '" + curLibnameKey
					+ "'.");
			taskToUpdate.addInputData(newInput);
		}

		return;
	}

	/**
	 * Method to fill-in the code needed to instantiate a view.
	 * 
	 * @param instanceIn
	 *            The running instance of the flow.
	 * @param viewNodeIn
	 *            The node data.
	 * @param taskToUpdate
	 *            The task (flow) to update.
	 * @throws IllegalArgumentException
	 *             If an argument is null or the instance has no tasks.
	 * @throws IllegalStateException
	 *             If no task of the instance holds the view.
	 */
	public static void setupViewForInstantiation(JobFlowInstance instanceIn,
			NodeData viewNodeIn, JobFlowTask taskToUpdate)
			throws IllegalArgumentException, IllegalStateException {
		logger.debug("Getting view instantiation code for view in a flow.");

		// All arguments are required, and each missing one is logged before a single exception is
		// thrown.
		if (instanceIn == null || viewNodeIn == null || taskToUpdate == null) {
			if (logger.isDebugEnabled()) {
				if (instanceIn == null) {
					logger.debug("Instance is null!");
				}
				if (viewNodeIn == null) {
					logger.debug("View node is null!");
				}
				if (taskToUpdate == null) {
					logger.debug("task to update is null!");
				}
			}

			String msg = ServerLocaleHelper
					.getMessage("irm.server.error.invalidInstantiateViewArgs.txt");
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}

		long viewNodeKey = viewNodeIn.getKey();

		if (logger.isDebugEnabled()) {
			logger.debug("Getting view instantiation code for instance key="
					+ Long.toString(instanceIn.getKey())
					+ " and view node key=" + Long.toString(viewNodeKey));
		}

		JobFlowTask theTask = null;

		// An instance with a null or empty task list falls through to the IllegalArgumentException
		// at the end of this method.
		List<JobFlowTask> allTasks = instanceIn.getAllTasks();
		if (allTasks != null && allTasks.size() > 0) {
			// The first task whose inputs or outputs hold the view key is used. A task's inputs
			// are checked before its outputs.
			theTask = findTaskWithDataKey(allTasks, viewNodeKey);

			if (theTask == null) {
				String msg = ServerLocaleHelper
						.getFormattedMessage("irm.server.error.noTaskInstantiateView.fmt.txt",
								new Object[] { instanceIn.getName(),
										viewNodeIn.getName() });
				IllegalStateException ise = new IllegalStateException(msg);
				logger.error(msg, ise);
				throw ise;
			}

			// When the view is an output of its task and that task reads no views, only that
			// task's data is needed. Otherwise the view may depend on other views, so the data of
			// every task in the instance is added.
			boolean isInput = isTaskDataInput(theTask, viewNodeKey);
			boolean hasViewsAsInputs = taskHasViewInputs(theTask);

			if (!isInput && !hasViewsAsInputs) {
				if (logger.isDebugEnabled()) {
					logger.debug("Job flow task '" + theTask.getName()
							+ "' is an output view with no views as input.");
				}
				List<JobFlowTask> oneTask = new ArrayList<>();
				oneTask.add(theTask);
				addRequiredDataOjectsToTask(taskToUpdate, oneTask);
			} else {
				addRequiredDataOjectsToTask(taskToUpdate, allTasks);
			}

			return;
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Instance with key="
					+ Long.toString(instanceIn.getKey()) + " has no tasks!");
		}
		String msg = ServerLocaleHelper
				.getMessage("irm.server.error.invalidInstantiateViewArgs.txt");
		IllegalArgumentException iae = new IllegalArgumentException(msg);
		logger.error(msg, iae);
		throw iae;
	}

	/**
	 * Simple logging routine to log a set of string lines created by a SAS log.
	 * 
	 * @param logLines
	 *            The log info to be logged.
	 */
	private static void listLogLines(String[] logLines) {
		// Error lines are written only when debug and trace are both off, which keeps them from
		// being logged twice.
		boolean debugIsOn = (logger.isDebugEnabled() || logger.isTraceEnabled());

		if (debugIsOn) {
			logger.debug("Debug is enabled, error lines already logged.");
			return;
		}

		if (logLines == null || logLines.length <= 0) {
			logger.debug("No error lines to log.");
			return;
		}

		// Each non-null line is logged at error level, in order.
		for (String curLogLine : logLines) {
			if (curLogLine == null) {
				continue;
			}

			logger.error(curLogLine);
		}

		return;
	}

}
