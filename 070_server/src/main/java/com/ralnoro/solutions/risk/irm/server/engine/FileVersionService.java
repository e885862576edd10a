/*
 * Maps job flow instances and their node data onto the file system and onto the URLs and raw paths
 * that clients and jobs see. Inputs and outputs are given absolute paths under the persistent
 * area's per-instance folder or under a federated area's landing area. Their URLs and raw paths
 * are then derived by swapping the area roots for "pa", "%pa", "%la" or an area URL base.
 * resolveJobFlowInstance resolves every output before any input, so an input linked to the
 * activity that produces it can copy that output's finished location. The override and version
 * methods rewrite node data across the root instance's whole tree of tasks and sub-flows, matching
 * by name. They work under the JobFlowService instance lock, and that service, taken from the
 * ComputationServerEngine singleton, holds the shared instance and node data state.
 */
package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.Activity;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.SubProcess;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.Task;
import com.ralnoro.solutions.risk.irm.server.core.DataNotFoundException;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.i18n.MessageService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.membership.UserManager;
import com.ralnoro.solutions.risk.irm.server.model.AuditInfoVersion;
import com.ralnoro.solutions.risk.irm.server.model.ConfigDataDefinition;
import com.ralnoro.solutions.risk.irm.server.model.ContentArea;
import com.ralnoro.solutions.risk.irm.server.model.DataArea;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowSubProcess;
import com.ralnoro.solutions.risk.irm.server.model.LandingArea;
import com.ralnoro.solutions.risk.irm.server.model.Libname;
import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.solutions.risk.irm.server.model.MvAttribute;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.model.NodeDataVersionInfo;
import com.ralnoro.solutions.risk.irm.server.model.SourceArea;
import com.ralnoro.solutions.risk.irm.server.model.SubFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.SubProcessData;
import com.ralnoro.solutions.risk.irm.server.task.CASTask;
import com.ralnoro.solutions.risk.irm.server.task.JavaTask;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.PythonTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.ClassUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Path and area helpers such as normalizePath, findFederatedArea, getPersistentArea, validatePath,
 * addPathToValidate and resolveLibref come from the FileService base class. The Startup contract
 * supplies the start/stop/isStarted lifecycle.
 */
public class FileVersionService extends FileService implements Startup {
	private static final Logger Logger = LogManager.getLogger(FileVersionService.class);
	/**
	 * Set by start and cleared by stop, so a second start after a successful one skips
	 * initialize() until stop has run.
	 */
	private boolean _initialized = false;

	/**
	 * The check and the call to initialize() sit inside the monitor on this object, so two threads
	 * calling start at once cannot both run the initialization.
	 */
	public void start() {
		synchronized (this) {
			if (!_initialized) {
				Logger.info("Starting FileVersionService...");

				initialize();

				Logger.info("Started FileVersionService.");
			}
		}
		_initialized = true;
	}

	/**
	 * Only clears the flag and logs. Calling it when not started does nothing.
	 */
	public void stop() {
		synchronized (this) {
			if (_initialized) {
				_initialized = false;
				Logger.info("Stopped FileVersionService...");
			}
		}
	}

	public boolean isStarted() {
		return _initialized;
	}

	/**
	 * Turns an area-relative path into an absolute one. Paths ending in ".bpmn" use the "fa.<id>"
	 * prefix, "pa/data" paths use the persistent root (with an access check on the instance they
	 * belong to), and landing-area or other paths swap their first segment for the federated area
	 * root. Empty input throws IllegalArgumentException, and a path that resolves to nothing
	 * throws RuntimeException.
	 */
	public String resolveFullPath(String partialPath, String userId) throws GenericServerException {
		if (StringUtils.isEmpty(partialPath)) {
			throw new IllegalArgumentException();
		}

		long instanceKey = 0;
		FederatedArea federatedArea = null;
		String thePath = null;
		String path = normalizePath(partialPath);
		// The extension is read from the raw argument, not the normalized path. Every "fa.<id>"
		// occurrence is replaced, so "fa.core/flows/f.bpmn" with root "/srv/core" becomes
		// "/srv/core/flows/f.bpmn".
		if (FilenameUtils.getExtension(partialPath).equalsIgnoreCase("bpmn")) {
			federatedArea = findFederatedArea(path, true);
			thePath = path.replace("fa." + federatedArea.getId(), federatedArea.getRootPath());
		} else if (isInPersistentDataArea(path, false)) {
			String abbrSubPath = "pa/data";

			// Example: for "pa/data/123/lib/t.sas7bdat", n - i - 1 drops the first 8 characters
			// ("pa/data/"), leaving "123/lib/t.sas7bdat". The text before the next '/' is "123",
			// so instanceKey becomes 123.
			int n = path.length();
			int i = abbrSubPath.length();
			String temp = StringUtils.right(path, n - i - 1);

			i = temp.indexOf('/');

			// With no '/' after the key segment, or a segment that does not parse as a long,
			// instanceKey stays 0 and no instance lookup is made.
			if (i != -1) {
				temp = StringUtils.left(temp, i);
				try {
					instanceKey = Long.parseLong(temp);
				} catch (Exception e) {
					// ignore error
				}
			}
			if (instanceKey != 0) {
				JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
				JobFlowInstance instance = jobFlowService.getJobFlowInstance(instanceKey);
				// A key that names no instance is only logged, and the path is still resolved
				// below.
				if (instance == null) {
					Logger.warn("Cannot find instance " + instanceKey);
				} else if (instance.isPrivate()) {
					boolean isAuthor = userId.equals(instance.getCreatedBy());
					boolean hasChangeOwnerCapability = false;
					if (!isAuthor) {
						UserInfo userInfo = null;
						UserManager userManager = UserManager.getInstance();
						userInfo = userManager.getUser(userId);
						if (userInfo != null) {
							hasChangeOwnerCapability = userInfo.hasCapability("IRM Change Ownership of Job Flow Instances");
						}
					}
					if (!isAuthor && !hasChangeOwnerCapability) {
						Message message = getApiErrorMessage(102, userId, instanceKey);
						Logger.error(message.getValue() + " --path=" + partialPath);
						throw new GenericServerException(message.getKey(), message.getValue());
					}
				} else {
					// Non-private instances leave the access decision to
					// JobFlowService.isAccessibleBy, with the same error on refusal.
					if (!jobFlowService.isAccessibleBy(instance, userId)) {
						Message message = getApiErrorMessage(102, userId, instanceKey);
						Logger.error(message.getValue() + " --path=" + partialPath);
						throw new GenericServerException(message.getKey(), message.getValue());
					}					
				}
			}
			// Only the "pa/data" text is swapped, so "pa/data/123/x" becomes "<persistent
			// root>/data/123/x".
			thePath = path.replace(abbrSubPath, getPersistentArea().getRootPath() + '/' + "data");
		} else if (isInLandingArea(path, null, false)) {
			// The first path segment (the area prefix) is replaced by the area root, so
			// "fa.core/landing_area/in.csv" becomes "<root>/landing_area/in.csv". A path with no
			// '/', or one starting with '/', leaves thePath null and ends in the exception below.
			federatedArea = findFederatedArea(path, true);
			int i = path.indexOf('/');
			if (i > 0) {
				thePath = federatedArea.getRootPath() + path.substring(i, path.length());
			}
		} else {
			federatedArea = findFederatedArea(path, true);
			int i = path.indexOf('/');
			if (i > 0) {
				thePath = federatedArea.getRootPath() + path.substring(i, path.length());
			}
		}

		if (StringUtils.isEmpty(thePath)) {
			throw new RuntimeException("Cannot resolve path: " + partialPath);
		}

		return thePath;
	}

	/**
	 * Builds a clone of the node data pointing at a file with extension ext inside the instance's
	 * persistent folder. The strings are changed on locals and set on the clone, so the argument
	 * keeps its values. data must be non-null and ext non-empty. The instance is checked by
	 * getJobFlowInstancePath.
	 */
	public NodeData resolveOutputEx(NodeData data, JobFlowInstance instance, String ext) {
		if (data == null) {
			throw new IllegalArgumentException("Invalid job flow data !");
		}

		if (ext == null || ext.length() == 0) {
			throw new IllegalArgumentException("Invalid data extension !");
		}

		String path = data.getPath();
		String url = data.getUrl();
		String rawPath = data.getRawPath();

		if (url != null) {
			// Only ".sas7bdat" text is swapped. For data with another extension, path and URL keep
			// their file names and just the extension field and name change.
			url = url.replace(".sas7bdat", "." + ext);
		}

		if (path != null) {
			path = path.replace(".sas7bdat", "." + ext);

			String iPath = this.getJobFlowInstancePath(instance);
			String paRoot = this.getPersistentArea().getRootPath();

			// Landing-area data is moved into the instance folder. Everything before the separator
			// in front of "landing_area" counts as the root, so "/srv/core/landing_area/in/t.x"
			// with instance path "/pa/data/42" becomes "/pa/data/42/landing_area/in/t.x".
			int i = path.indexOf("landing_area");
			if (i != -1) {
				String laRoot = path.substring(0, i - 1);
				path = path.replace(laRoot, iPath);

				String dir = FilenameUtils.getFullPathNoEndSeparator(path);

				// The target folder goes through the base-class validatePath before the URL
				// ("pa/…") and raw path ("%pa/…", folder only) are derived from the new path.
				validatePath(dir, false, true);

				url = path.replace(paRoot, "pa");
				rawPath = dir.replace(paRoot, "%pa");
			} else {
				// Paths already inside the instance folder are kept as they are. Persistent-area
				// paths outside it are rebased onto the instance folder, and paths elsewhere keep
				// their location but still get a validated folder and a raw path.
				if (!path.contains(iPath)) {
					if (path.contains(paRoot)) {
						path = path.replace(paRoot, iPath);
						url = path.replace(paRoot, "pa");
					}

					String dir = FilenameUtils.getFullPathNoEndSeparator(path);

					validatePath(dir, false, true);

					rawPath = dir.replace(paRoot, "%pa");
				}
			}

			// Covers data that had no raw path and was already inside the instance folder, so the
			// clone always gets a "%pa" folder path whenever path is set.
			if (rawPath == null) {
				String dir = FilenameUtils.getFullPathNoEndSeparator(path);
				rawPath = dir.replace(paRoot, "%pa");
			}
		}

		NodeData theData = data.clone();
		theData.setPath(path);
		theData.setUrl(url);
		theData.setExtension(ext);
		theData.setRawPath(rawPath);
		// The name is rebuilt as libname.baseName.ext from the original data, for example
		// "work.rates.csv".
		theData.setName(data.getLibname() + "." + data.getBaseName() + "." + ext);

		return theData;
	}

	/**
	 * Refuses read-only node data with the localized read-only error. Otherwise it overrides with
	 * setModified true and setReadonly false, recording userId and comments. An instance key that
	 * getJobFlowInstanceEx cannot resolve ends in a logged error and a null result from the
	 * delegate.
	 */
	public NodeData overrideNodeData(long instanceKey, long dataKey, String newPath, String userId, String comments) {
		JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
		JobFlowInstance instance = jobFlowService.getJobFlowInstanceEx(instanceKey);

		NodeData currentData = jobFlowService.getNodeData(instanceKey, dataKey);
		if (currentData != null && currentData.isReadOnly()) {
			String message = getServerMessage("irm.server.error.jobflowCannotModifyReadOnlyData.fmt.txt", currentData.getName());
			throw new RuntimeException(message);
		}

		return overrideNodeData(instance, dataKey, newPath, true, false, userId, comments);
	}

	/**
	 * Same as overrideNodeData(long, …), except the read-only check runs only when checkIfReadOnly
	 * is true.
	 */
	public NodeData overrideNodeDataEx(long instanceKey, long dataKey, String newPath, String userId, String comments, boolean checkIfReadOnly) {
		JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
		JobFlowInstance instance = jobFlowService.getJobFlowInstanceEx(instanceKey);

		if (checkIfReadOnly) {
			NodeData currentData = jobFlowService.getNodeData(instanceKey, dataKey);
			if (currentData != null && currentData.isReadOnly()) {
				String message = getServerMessage("irm.server.error.jobflowCannotModifyReadOnlyData.fmt.txt", currentData.getName());
				throw new RuntimeException(message);
			}
		}

		return overrideNodeData(instance, dataKey, newPath, true, false, userId, comments);
	}

	/**
	 * Passes no user, so the per-node modified info is not recorded and the node data is not saved
	 * by doOverrideNodeData.
	 */
	public NodeData overrideNodeData(JobFlowInstance instance, long dataKey, String newPath, boolean setModified, boolean setReadonly) {
		return overrideNodeData(instance, dataKey, newPath, setModified, setReadonly, null, null);
	}

	
	/**
	 * Holds the JobFlowService lock on the given instance's key for the whole override, and the
	 * finally block releases it even when doOverrideNodeData throws. A null instance is logged and
	 * yields null.
	 */
	public NodeData overrideNodeData(JobFlowInstance instance, long dataKey, String newPath, boolean setModified, boolean setReadonly, String userId, String comments) {
		if (instance == null) {
			Logger.error("Invalid instance while overriding: " + dataKey + " --path=" + newPath);
			return null;
		}
		JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
		NodeData nodeData = null;
		try {
			jobFlowService.lockJobFlowInstance(instance.getKey());
			
			nodeData = doOverrideNodeData(instance, dataKey, newPath, setModified, setReadonly, userId, comments);
		} finally {
			jobFlowService.unlockJobFlowInstance(instance.getKey());
		}
		return nodeData;
	}

	/**
	 * Copies the node data's SAS dataset into its version folder and returns the copy's full path.
	 * The instance folder is checked first through validatePath.
	 */
	public String copyNodeDataVersionFile(long instanceKey, NodeData data, int version) {
		validate(data, NodeData.class);

		String path = getJobFlowInstancePath(instanceKey);
		this.validatePath(path, true, false);

		String sourcePath = data.getPath();
		String fileName = FilenameUtils.getName(sourcePath);
		// Example: instance 42, data path "/pa/data/42/lib/t.sas7bdat", version 3 gives folder
		// "/pa/data/42/data_uploads/lib/t.sas7bdat/3" and destination ".../3/t.sas7bdat".
		String destPath = getNodeDataVersionFolder(instanceKey, sourcePath, version);
		destPath = destPath + '/' + fileName;
		copySASDataset(sourcePath, destPath);

		return destPath;
	}
	
	/**
	 * Looks the instance up by key. A missing instance reaches the overload as null and is handled
	 * by its validate call.
	 */
	public void resolveNodeDataVersion(long instanceKey, NodeData data, int version, int versionCount) {
		JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
		JobFlowInstance instance = jobFlowService.getJobFlowInstance(instanceKey);

		resolveNodeDataVersion(instance, data, version, versionCount);
	}

	/**
	 * Re-points the node data at its version copy without touching any file. It sets path, URL,
	 * raw path and version count, then stamps the version across the instance tree through
	 * updateNodeDataVersion.
	 */
	public void resolveNodeDataVersion(JobFlowInstance instance, NodeData data, int version, int versionCount) {
		validate(instance, JobFlowInstance.class);
		validate(data, NodeData.class);

		String paPath = getPersistentArea().getRootPath();
		String dataPath = data.getPath();
		String sourcePath = data.getSourcePath();
		if (sourcePath == null) {
			sourcePath = dataPath;
		}
		String fileName = null;
		String destPath = null;

		fileName = FilenameUtils.getName(sourcePath);
		// A source path inside the persistent area decides the version folder. Otherwise (for
		// example, a landing-area source) the current data path is used. The file name always
		// comes from the source path.
		if (StringUtils.startsWithIgnoreCase(sourcePath, paPath)) {
			destPath = getNodeDataVersionFolder(instance.getKey(), sourcePath, version);
		} else {
			destPath = getNodeDataVersionFolder(instance.getKey(), dataPath, version);
		}
		destPath = destPath + '/' + fileName;										
		
		// Example: destPath "/pa/data/42/data_uploads/lib/t.sas7bdat/3/t.sas7bdat" with root "/pa"
		// gives URL "pa/data/…/3/t.sas7bdat", and the raw path keeps only the folder
		// "%pa/data/…/3".
		String url = destPath.replace(paPath, "pa"); 
		String rawPath = destPath.replace(paPath, "%pa");
		rawPath = FilenameUtils.getPathNoEndSeparator(rawPath);
		
		data.setPath(destPath);
		data.setUrl(url);
		data.setRawPath(rawPath);
		data.setVersionCount(versionCount);
		this.updateNodeDataVersion(instance, data.getKey(), version, versionCount);
	}
	
	/**
	 * Wraps a bare version number with no notes and no modified date, so only the version and
	 * count are changed.
	 */
	public NodeData updateNodeDataVersion(JobFlowInstance instance, long dataKey, int version, int versionCount) {
		NodeDataVersionInfo vInfo = new NodeDataVersionInfo();
		vInfo.setVersion(version);
		return updateNodeDataVersion(instance, dataKey, vInfo, versionCount);
	}
	
	/**
	 * Stamps a version on every input across the root instance's tree whose name equals the node
	 * data's name, ignoring case. Notes and dates are applied only when given. No save call is
	 * made here. The returned object is the looked-up node data, with its own modified-info
	 * version updated.
	 */
	public NodeData updateNodeDataVersion(JobFlowInstance instance, long dataKey, NodeDataVersionInfo vInfo, int versionCount) {
		validate(instance, JobFlowInstance.class);
		validate(vInfo, NodeDataVersionInfo.class);
		
		long instanceKey = instance.getKey();
		long theInstanceKey = instanceKey;
		int version = vInfo.getVersion();
		String notes = vInfo.getNotes();
		Date modifiedDate = vInfo.getModifiedDate();
		NodeData currentData = null;

		JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
		currentData = jobFlowService.getNodeData(theInstanceKey, dataKey);
		if (currentData == null) {
			throw new IllegalStateException("Cannot find node data " + dataKey + " in instance " + theInstanceKey
					+ " to override !");
		}

		// For a sub-flow instance the walk runs over the root instance, so activities in sibling
		// sub-flows that share the data by name are updated too.
		if (instance.getRootProcessKey() > 0) {
			theInstanceKey = instance.getRootProcessKey();
			instance = jobFlowService.getJobFlowInstance(theInstanceKey);
			if (instance == null) {
				throw new IllegalStateException("Cannot find root job flow instance: " + theInstanceKey);
			}
		}
		
		String name = currentData.getName();

		
		AuditInfoVersion info = null;
		
		List<JobFlowTask> tasks = instance.getAllTasks();
		for (JobFlowTask task : tasks) {			
			Set<TaskData> inputs = task.getInputData();
			for (TaskData input : inputs) {
				if (input.getName().equalsIgnoreCase(name)) {
					info = input.getModifiedInfo();
					if (info != null) {
						info.setVersion(version);
						if (notes != null) {
							info.setNotes(notes);
						}
						if (modifiedDate != null) {
							info.setCreateDate(modifiedDate);
							info.setModifiedDate(modifiedDate);
						}
					}
					
					// A versionCount of -1 means leave the inputs' counts unchanged. The node
					// data's own count is not set here.
					if (versionCount != -1) {
						input.setVersionCount(versionCount);
					}
				}
			}
		}

		List<SubFlowInstance> subFlows = instance.getAllSubFlowInstances();
		for (SubFlowInstance subFlow : subFlows) {
			Set<SubProcessData> inputs = subFlow.getInputData();
			for (SubProcessData input : inputs) {
				if (input.getName().equalsIgnoreCase(name)) {					
					info = input.getModifiedInfo();
					if (info != null) {
						info.setVersion(version);
						if (notes != null) {
							info.setNotes(notes);
						}
						if (modifiedDate != null) {
							info.setCreateDate(modifiedDate);
							info.setModifiedDate(modifiedDate);
						}
					}
					
					if (versionCount != -1) {
						input.setVersionCount(versionCount);
					}					}
			}
		}

		// getModifiedInfo may be null here, as in the loops above.
		info = currentData.getModifiedInfo();
		if (info != null) {
			info.setVersion(version);
		}
		
		return currentData;		
	}

	/**
	 * Builds "<instance folder>/data_uploads/<sub path>/<version>". The sub path is the data path
	 * relative to the instance folder, or, for other paths, everything from "landing_area" on.
	 * Example: "/srv/core/landing_area/in/x.csv", instance 42, version 2 gives
	 * "/pa/data/42/data_uploads/landing_area/in/x.csv/2". An empty data path, or a path with
	 * neither form, throws.
	 */
	public String getNodeDataVersionFolder(long instanceKey, String dataPath, int version) {
		if (StringUtils.isEmpty(dataPath)) {
			throw new RuntimeException("Invalid node data path");
		}

		String path = getJobFlowInstancePath(instanceKey);
		String destPath = null;
		String subPath = null;

		if (dataPath.startsWith(path)) {
			int n = path.length();
			subPath = dataPath.substring(n + 1);
		} else {
			int i = dataPath.indexOf("landing_area");
			if (i == -1) {
				throw new RuntimeException("Data path " + dataPath + " not in persistent area or landing area !");
			}
			subPath = dataPath.substring(i);
		}

		destPath = path + '/' + "data_uploads" + '/' + subPath + '/' + version;
		return destPath;
	}

	/**
	 * Removes the folder "<data root>/<instanceKey>" with everything under it. A missing folder or
	 * a failed delete is only logged as a warning, never thrown.
	 */
	public void deleteJobflowInstanceData(long instanceKey) {
		validatePersistentArea();
		DataArea dataArea = getPersistentArea().getData();
		String dataPath = dataArea.getRootPath();
		String instancePath = dataPath + '/' + instanceKey;
		Logger.debug("Deleting job flow instance " + instanceKey + " data: " + instancePath
				+ "  --using FileUtils.deleteQuietly(...)");
		File file = new File(instancePath);
		if (file.exists()) {
			boolean ok = FileUtils.deleteQuietly(file);
			if (!ok) {
				Logger.warn("Cannot delete job flow instance " + instanceKey + " data: " + instancePath
						+ " --FileUtils.deleteQuietly(...) says false !");
			} else {
				Logger.debug("Done deleting job flow instance " + instanceKey + " data: " + instancePath);
			}
		} else {
			Logger.warn("Cannot delete job flow instance " + instanceKey + " data: " + instancePath
					+ " --file.exists(...) says false !");
		}
	}

	/**
	 * Clears every file under the persistent data root, which holds all instances' folders. The
	 * debug line is written after the delete call returns.
	 */
	public void deleteAllJobflowInstanceData() {
		validatePersistentArea();
		DataArea dataArea = getPersistentArea().getData();
		String dataPath = dataArea.getRootPath();
		FileUtils.deleteAllFilesInFolder(dataPath);
		Logger.debug("Deleting all job flow instance data: " + dataPath);
	}

	/**
	 * Prepares an existing, saved instance for a run. It validates both areas and registers the
	 * data root and the instance folder on the root instance's list of paths to validate. Then it
	 * resolves log file and source for each direct task, outputs for tasks and sub-flows, and
	 * finally inputs. Throws IllegalStateException for a null or new instance.
	 */
	public JobFlowInstance resolveJobFlowInstance(JobFlowInstance jobFlowInstance,
			List<ConfigDataDefinition> overrideConfigInputs,
			ConcurrentHashMap<String, String> resolvedLibRefs) {
		if (jobFlowInstance == null) {
			throw new IllegalStateException("Invalid job flow instance !");
		}

		if (jobFlowInstance.isNew()) {
			throw new IllegalStateException("Cannot run a new job flow instance !");
		}
		
		validateFederatedArea(jobFlowInstance.getFederatedAreaId());
		validatePersistentArea();

		JobFlowInstance instance = jobFlowInstance;
		long key = instance.getKey();
		long rootKey = jobFlowInstance.getRootProcessKey();

		// Sub-flow instances share their root's folder, so instance 57 under root 42 writes to
		// "<data root>/42".
		if (rootKey > 0) {
			key = rootKey;
		}

		DataArea dataArea = getPersistentArea().getData();
		String dataPath = dataArea.getRootPath();
		JobFlowInstance root = JobFlowService.getRootInstance(instance);
		addPathToValidate(dataPath, root.getPathsToValidate());
			
		String instancePath = dataPath + '/' + key;
		addPathToValidate(instancePath, root.getPathsToValidate());
		
		// getTasks and getSubFlowInstances give the activities of this instance itself, unlike the
		// getAll variants used elsewhere.
		List<JobFlowTask> tasks = instance.getTasks();
		List<SubFlowInstance> subFlows = instance.getSubFlowInstances();
		for (JobFlowTask task : tasks) {
			resolveJobFlowTaskLog(task, jobFlowInstance);
			resolveJobFlowTaskSource(task, jobFlowInstance);
			resolveJobFlowActivityOutput(task, jobFlowInstance, overrideConfigInputs, resolvedLibRefs);		
		}
		for (SubFlowInstance subFlow : subFlows) {						
			resolveJobFlowActivityOutput(subFlow, jobFlowInstance, overrideConfigInputs, resolvedLibRefs);
		}

		// Inputs come after all outputs because resolveJobFlowActivityInput copies the producing
		// activity's output path. Doing inputs first would copy unresolved locations.
		for (JobFlowTask task : tasks) {
			resolveJobFlowActivityInput(task, jobFlowInstance, overrideConfigInputs, resolvedLibRefs);
		}
		for (SubFlowInstance subFlow : subFlows) {						
			resolveJobFlowActivityInput(subFlow, jobFlowInstance, overrideConfigInputs, resolvedLibRefs);
		}

		return instance;
	}

	/**
	 * Re-resolves only the direct tasks' inputs. A new libref cache is created per call, so
	 * nothing resolved earlier is reused.
	 */
	public void resolveJobFlowTasksInput(JobFlowInstance instance, List<ConfigDataDefinition> overrideConfigInputs) {
		List<JobFlowTask> tasks = instance.getTasks();
		ConcurrentHashMap<String, String> resolvedLibRefs = new ConcurrentHashMap<String, String>();
		for (JobFlowTask task : tasks) {
			resolveJobFlowActivityInput(task, instance, overrideConfigInputs, resolvedLibRefs);
		}
	}

	/**
	 * Lists the files and folders of a collection node data, or of a sub-folder addressed by a URL
	 * under the collection's URL. It returns new NodeData entries that carry the collection's area
	 * id and libname. Throws when the instance or data is missing, the data is not a collection,
	 * or the sub-URL leaves the collection.
	 */
	public List<NodeData> getNodeDataContent(long instanceKey, long dataKey, String subUrl) {
		JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
		JobFlowInstance instance = jobFlowService.getJobFlowInstance(instanceKey);
		if (instance == null) {
			throw new IllegalStateException("Cannot find job flow instance: " + instanceKey);
		}

		NodeData data = jobFlowService.getNodeData(instanceKey, dataKey);
		if (data == null) {
			// The instance is dumped through JobFlowService.PrintInstance before failing, to help
			// trace the missing key.
			JobFlowService.PrintInstance(instance, "S1590046");
			throw new IllegalStateException("Cannot find node data " + dataKey + " in instance " + instanceKey);
		}

		if (!data.isCollection()) {
			throw new IllegalStateException("Node data " + dataKey + " in instance " + instanceKey
					+ " is not a collection !");
		}

		String rootPath = data.getPath();

		if (StringUtils.isNotEmpty(subUrl)) {
			String url = data.getUrl();

			if (!subUrl.startsWith(url)) {
				throw new IllegalStateException("Cannot find " + subUrl + " in the node data " + dataKey + " url !");
			}
			// pathFromUrl returns null when no area matches. The containment check is then skipped
			// and getFolderContent returns an empty list.
			rootPath = pathFromUrl(subUrl);
			// Both sides are normalized first, so a sub-URL whose ".." segments climb above the
			// collection's folder fails this check and throws.
			if (rootPath != null && !isWithinFolder(rootPath, data.getPath())) {
				throw new IllegalStateException("Cannot find " + subUrl + " in the node data " + dataKey + " url !");
			}
		}

		List<NodeData> content = getFolderContent(rootPath);
		for (NodeData nodeData : content) {
			nodeData.setFederatedAreaId(data.getFederatedAreaId());
			nodeData.setLibname(data.getLibname());
			String value = data.getLibname() + '.' + nodeData.getFileName();
			nodeData.setName(value);

			if (StringUtils.isEmpty(subUrl)) {
				if (data.getUrl() != null) {
					// With no sub-URL, each child URL is built by appending the child's file
					// name to the collection's URL.
					value = data.getUrl() + '/' + nodeData.getFileName();
					nodeData.setUrl(value);
				} else {
					Logger.warn("Node data " + data + " url is null !");
				}
			} else {
				// With a sub-URL the child URL is built from that sub-URL, so "…/lib/2024q1"
				// yields "…/lib/2024q1/rates.csv".
				nodeData.setUrl(subUrl + '/' + nodeData.getFileName());
			}
		}

		return content;
	}

	/**
	 * Returns "<persistent data root>/<key>", using the root process key for sub-flows. Example:
	 * data root "/pa/data", sub-flow 57 with root 42 gives "/pa/data/42". Null or new instances
	 * throw.
	 */
	public String getJobFlowInstancePath(JobFlowInstance instance) {
		if (instance == null) {
			throw new IllegalStateException("Invalid job flow instance !");
		}

		if (instance.isNew()) {
			throw new IllegalStateException("Cannot run a new job flow instance !");
		}

		long key = instance.getKey();
		
		if (instance.getRootProcessKey() > 0) {
			key = instance.getRootProcessKey();
		}

		DataArea dataArea = getPersistentArea().getData();
		String dataPath = dataArea.getRootPath();
		String instancePath = dataPath + '/' + key;

		return instancePath;
	}

	/**
	 * Only a key of 0 is rejected. The key is used as given, without checking that it belongs to a
	 * root instance.
	 */
	public String getJobFlowInstancePath(long rootInstanceKey) {
		if (rootInstanceKey == 0) {
			throw new IllegalStateException("Invalid job flow instance !");
		}
		DataArea dataArea = getPersistentArea().getData();
		String dataPath = dataArea.getRootPath();
		String instancePath = dataPath + '/' + rootInstanceKey;

		return instancePath;
	}

	/**
	 * Adds the configured URL prefix to log, doc, sub-flow and node data URLs across every task,
	 * sub-flow and result in the instance tree. Each helper skips URLs already containing the
	 * prefix, so calling this twice does not prefix twice. A null instance returns null.
	 */
	public JobFlowInstance updateJobFlowInstanceUrls(JobFlowInstance instance) {
		if (instance == null) {
			return null;
		}

		List<JobFlowTask> tasks = instance.getAllTasks();
		List<SubFlowInstance> subFlows = instance.getAllSubFlowInstances();
		Set<NodeData> results = instance.getResults();

		for (JobFlowTask task : tasks) {
			updateJobFlowTaskUrl(task);
			
			Set<TaskData> input = task.getInputData();
			for (TaskData data : input) {
				updateNodeDataUrl(data);
			}

			Set<TaskData> output = task.getOutputData();
			for (TaskData data : output) {
				updateNodeDataUrl(data);
			}
		}

		for (SubFlowInstance subFlow : subFlows) {
			updateSubFlowUrl(subFlow);
			
			Set<SubProcessData> input = subFlow.getInputData();
			for (SubProcessData data : input) {
				updateNodeDataUrl(data);
			}

			Set<SubProcessData> output = subFlow.getOutputData();
			for (SubProcessData data : output) {
				updateNodeDataUrl(data);
			}
		}
		if (results != null) {
			for (NodeData data : results) {
				updateNodeDataUrl(data);
			}
		}

		return instance;
	}

	/**
	 * Sets the log file to "<instance folder>/<lower-case short class name>_<task key>.log". For
	 * example, an MvaTask with key 7 under "/pa/data/42" gets "/pa/data/42/mvatask_7.log". Its URL
	 * is set only when the path lies under the persistent root, and stays null otherwise.
	 */
	public void resolveJobFlowTaskLog(JobFlowTask task, JobFlowInstance instance) {
		if (task == null) {
			throw new IllegalArgumentException("Invalid job flow task !");
		}

		if (instance == null) {
			throw new IllegalArgumentException("Invalid job flow instance !");
		}

		String paRoot = this.getPersistentArea().getRootPath();
		String instancePath = getJobFlowInstancePath(instance);
		String path = instancePath + '/' + ClassUtils.getShortCanonicalName(task.getClass()).toLowerCase() + "_"
				+ task.getKey() + "." + "log";
		task.setLogFile(path);
		String url = null;

		if (path.contains(paRoot)) {
			url = path.replace(paRoot, "pa");
		}
		task.setLogFileUrl(url);
		Logger.debug("Resolved log for '" + task.getName() + "' ~ path[" + path + "]");
	}

	/**
	 * Finds the source code of an Mva, Python or CAS task and the federated area that holds it,
	 * records that area's id on the task, and sets its documentation URL when the area has a doc
	 * area. Java tasks only use an area id they already carry. Other task types get no doc URL and
	 * a warning.
	 */
	public void resolveJobFlowTaskSource(JobFlowTask task, JobFlowInstance instance) {
		if (task == null) {
			throw new IllegalArgumentException("Invalid job flow task !");
		}

		if (instance == null) {
			throw new IllegalArgumentException("Invalid job flow instance !");
		}

		String url = null;
		String faId = null;
		FederatedArea fa = null;
		SourceArea sourceArea = null;
		ContentArea docArea = null;
		String source = null;
		String language = null;
		String docNotFoundMessage = null;

		// Python and CAS tasks pass a language to the source-area search, while Mva tasks leave it
		// null.
		if (task instanceof MvaTask || task instanceof PythonTask || task instanceof CASTask) {
			if (task instanceof MvaTask) {
				source = ((MvaTask) task).getSasCodePath();
			} else if (task instanceof PythonTask) {
				source = ((PythonTask) task).getPyCodePath();
				language = "py";
			} else {
				source = ((CASTask) task).getSource();
				language = "cas";
			}
			if (StringUtils.isEmpty(source)) {
				Logger.error("Task " + task.getName() + " does not have any source !");
			} else {
				faId = task.getFederatedAreaId();
				// A task without its own area id is placed in the area whose source area holds its
				// code. The search starts from the instance's source area when one is set.
				if (StringUtils.isEmpty(faId)) {
					faId = instance.getFederatedAreaId();
					String sourceFaId = instance.getSourceFederatedAreaId();
					if (sourceFaId != null) {
						sourceArea = findParentSourceArea(sourceFaId, source, language);
					} else {
						sourceArea = findParentSourceArea(null, source, language);
					}

					// With a source area set, a search that finds nothing throws a
					// GenericServerException built from API error message 204. Without one it is
					// only logged, and the task keeps an empty area id and gets no doc URL.
					if (sourceArea == null) {
						if (sourceFaId != null) {
							Logger.error("Task '" + task.getName() + "' [" + source + "] is not any federated area before " + sourceFaId);
							MessageService messageService = ComputationServerEngine.getInstance().getMessageService();
							Message message = messageService.getApiErrorMessage(204, source);
							throw new GenericServerException(message.getKey(), message.getValue());
						}
						Logger.error("Task '" + task.getName() + "' source is not any federated area !");
					} else {
						fa = sourceArea.getParent();
						task.setFederatedAreaId(fa.getId());
					}
				} else {
					fa = getFederatedArea(faId);
				}
				if (fa != null) {
					docArea = fa.getDocArea();
				}
			}
		} else if (task instanceof JavaTask) {
			// A Java task's doc area may not be known before execution. The info message set here
			// stops the generic warning further down from being logged as well.
			if (task.getFederatedAreaId() != null) {
				fa = getFederatedArea(task.getFederatedAreaId());

				if (fa != null) {
					docArea = fa.getDocArea();
				}
			}
			if (docArea == null) {
				docNotFoundMessage = "Documentation for Task " + task.getName() + " is not available before execution.";
				Logger.info(docNotFoundMessage);
			}
		}

		if (docArea == null) {
			if (docNotFoundMessage == null) {
				docNotFoundMessage = "Documentation for Task " + task.getName() + " is not available.";
				Logger.warn(docNotFoundMessage);
			}
		} else {
			url = setDocUrl(task);
		}

		Logger.info("Resolved task federated area for '" + task.getName() + "' ~ fa[" + task.getFederatedAreaId()
				+ "] - source: " + source);
		Logger.info("Resolved doc url for '" + task.getName() + "' ~ url[" + url + "]");
	}

	/**
	 * Sets and returns the task's base doc URL: "irmcontent/" plus the doc root, with the area
	 * root swapped for the area's URL base. A null doc root stores a null URL. When the area is
	 * not found, nothing is set and null is returned.
	 */
	public String setDocUrl(JobFlowTask task) {
		FederatedArea fa = getFederatedArea(task.getFederatedAreaId());
		String url = null;

		if (fa != null) {
			ContentArea docArea = fa.getDocArea();
			String path = docArea.getRootPath();

			if (path == null) {
				Logger.warn("Documentation path for Task " + task.getName() + " is null: " + docArea);
			} else {
				url = path.replace(fa.getRootPath(), getFederatedAreaUrlBase(fa.getId(), null));
				url = "irmcontent/" + url;
			}
			task.setBaseDocUrl(url);
		}
		return url;
	}

	/**
	 * Computes the source path once and caches it on the node data. Later calls return the stored
	 * value even if the data path has changed. The first call maps the data path into a
	 * landing-area path through toLandingAreaPath.
	 */
	public String resolveSourcePath(NodeData data, long instanceKey) {
		validate(data, NodeData.class);
		
		String sourcePath = data.getSourcePath();
		if (sourcePath != null) {
			return sourcePath;
		}
		
		sourcePath = toLandingAreaPath(data.getPath(), instanceKey, data.getFederatedAreaId());
		data.setSourcePath(sourcePath);
		return sourcePath;
	}
	
	/**
	 * Returns libref → resolved value for the given data, seeded with the librefs already resolved
	 * for this instance. Entries without a libref or raw path are skipped, and empty resolutions
	 * are dropped. A null instance or empty data yields an empty map.
	 */
	private Map<String, String> loadNodeDataLibrefs(JobFlowInstance instance, Set<? extends NodeData> data, List<ConfigDataDefinition> overrideConfigInputs,
			HashMap<String, String> alreadyResolvedLibrefs,ConcurrentHashMap<String, String> resolvedLibRefs) {
		Map<String, String> librefsMap = new HashMap<String, String>();
		if (instance == null || data == null || data.isEmpty()) {
			return librefsMap;
		}
		// add the librefs already resolved for this instance
		if(alreadyResolvedLibrefs != null) 
			librefsMap.putAll(alreadyResolvedLibrefs);
			
		for (NodeData item : data) {
			String libref = item.getLibref();
			String rawPath = item.getRawPath();
			if (StringUtils.isEmpty(libref) || StringUtils.isEmpty(rawPath)) {
				continue;
			}
			
			if(!librefsMap.containsKey(rawPath)){
				// resolveLibref receives the shared resolvedLibRefs cache together with the raw
				// path, and the result is stored under the item's libref.
				String value = resolveLibref(rawPath, instance, overrideConfigInputs,resolvedLibRefs);
				if (StringUtils.isNotEmpty(value)) {
					librefsMap.put(libref, value);
				}
			}
		}

		return librefsMap;
	}

	/**
	 * Gathers libref resolutions for all inputs and outputs of every task and sub-flow in the tree
	 * into one map. putAll means a later activity's value for the same libref replaces an earlier
	 * one.
	 */
	private Map<String, String> loadJobFlowDataLibrefs(JobFlowInstance instance, List<ConfigDataDefinition> overrideConfigInputs, ConcurrentHashMap<String, String> resolvedLibRefs) {
		Map<String, String> librefsMap = new HashMap<String, String>();
		if (instance == null) {
			return librefsMap;
		}
		List<JobFlowTask> tasks = instance.getAllTasks();
		List<SubFlowInstance> subFlows = instance.getAllSubFlowInstances();
		
		// get previously resolved librefs under this instance
		// in order to pass them later to loadNodeDataLibrefs method
		HashMap<String, String> alreadyResolvedLibrefs = new HashMap<String, String>();
		// From each shared-cache entry whose key begins with the instance's string form, the
		// second ':'-separated part of the key becomes the libref key.
		for(String key: resolvedLibRefs.keySet()){
			String value = resolvedLibRefs.get(key);
			if(key.startsWith(instance+""))
				alreadyResolvedLibrefs.put(key.split(":")[1], value);
		}
		
		for (JobFlowTask task : tasks) {
			Set<TaskData> inputs = task.getInputData();
			librefsMap.putAll(loadNodeDataLibrefs(instance, inputs, overrideConfigInputs, alreadyResolvedLibrefs,resolvedLibRefs));

			Set<TaskData> outputs = task.getOutputData();
			librefsMap.putAll(loadNodeDataLibrefs(instance, outputs, overrideConfigInputs, alreadyResolvedLibrefs,resolvedLibRefs));
		}

		for (SubFlowInstance subFlow : subFlows) {
			Set<SubProcessData> inputs = subFlow.getInputData();
			librefsMap.putAll(loadNodeDataLibrefs(instance, inputs, overrideConfigInputs, alreadyResolvedLibrefs,resolvedLibRefs));

			Set<SubProcessData> outputs = subFlow.getOutputData();
			librefsMap.putAll(loadNodeDataLibrefs(instance, outputs, overrideConfigInputs, alreadyResolvedLibrefs,resolvedLibRefs));
		}

		int n = 0;
		if (librefsMap != null) {
			n = librefsMap.size();
		}
		Logger.debug("Loaded " + n + " unique libref definitions in instance: " + instance);

		return librefsMap;
	}

	/**
	 * Replaces each input and output libref across the instance tree with its resolved value.
	 * Librefs that resolve to nothing stay as they were. No config overrides are passed in, so
	 * only the instance's own configuration is used.
	 */
	public void resolveJobFlowDataLibrefs(JobFlowInstance instance, ConcurrentHashMap<String, String> resolvedLibRefs) {
		if (instance == null) {
			return;
		}
		Map<String, String> librefsMap = loadJobFlowDataLibrefs(instance, null,resolvedLibRefs);

		List<JobFlowTask> tasks = instance.getAllTasks();
		List<SubFlowInstance> subFlows = instance.getAllSubFlowInstances();
		for (JobFlowTask task : tasks) {
			Set<TaskData> inputs = task.getInputData();
			for (TaskData input : inputs) {
				String libref = input.getLibref();
				if (StringUtils.isNotEmpty(libref)) {
					String value = librefsMap.get(libref);
					if (StringUtils.isNotEmpty(value)) {
						input.setLibref(value);
					}
				}
			}

			Set<TaskData> outputs = task.getOutputData();
			for (TaskData output : outputs) {
				String libref = output.getLibref();
				if (StringUtils.isNotEmpty(libref)) {
					String value = librefsMap.get(libref);
					if (StringUtils.isNotEmpty(value)) {
						output.setLibref(value);
					}
				}
			}
		}

		for (SubFlowInstance subFlow : subFlows) {
			Set<SubProcessData> inputs = subFlow.getInputData();
			for (SubProcessData input : inputs) {
				String libref = input.getLibref();
				if (StringUtils.isNotEmpty(libref)) {
					String value = librefsMap.get(libref);
					if (StringUtils.isNotEmpty(value)) {
						input.setLibref(value);
					}
				}
			}

			Set<SubProcessData> outputs = subFlow.getOutputData();
			for (SubProcessData output : outputs) {
				String libref = output.getLibref();
				if (StringUtils.isNotEmpty(libref)) {
					String value = librefsMap.get(libref);
					if (StringUtils.isNotEmpty(value)) {
						output.setLibref(value);
					}
				}
			}
		}
	}

	/**
	 * Copies each library's temp flag from the instance area's config onto every task and sub-flow
	 * input and output. Data whose libname is not configured keeps its current flag.
	 */
	public void resolveJobFlowDataTempLib(JobFlowInstance instance) {
		if (instance == null) {
			return;
		}

		FederatedArea fa = getFederatedArea(instance.getFederatedAreaId());

		List<JobFlowTask> tasks = instance.getAllTasks();
		for (JobFlowTask task : tasks) {
			Set<TaskData> inputs = task.getInputData();
			for (TaskData input : inputs) {
				Libname lib = fa.getConfigArea().getLibname(input.getLibname());
				if (lib != null) {
					input.setTemporary(lib.isTempLib());
				}
			}

			Set<TaskData> outputs = task.getOutputData();
			for (TaskData output : outputs) {
				Libname lib = fa.getConfigArea().getLibname(output.getLibname());
				if (lib != null) {
					output.setTemporary(lib.isTempLib());
				}				
			}
		}

		List<SubFlowInstance> subFlows = instance.getAllSubFlowInstances();
		for (SubFlowInstance subFlow : subFlows) {
			Set<SubProcessData> inputs = subFlow.getInputData();
			for (SubProcessData input : inputs) {
				Libname lib = fa.getConfigArea().getLibname(input.getLibname());
				if (lib != null) {
					input.setTemporary(lib.isTempLib());
				}
			}

			Set<SubProcessData> outputs = subFlow.getOutputData();
			for (SubProcessData output : outputs) {
				Libname lib = fa.getConfigArea().getLibname(output.getLibname());
				if (lib != null) {
					output.setTemporary(lib.isTempLib());
				}
			}
		}
	}

	/**
	 * Runs under the caller's lock. It finds every input across the root tree named like the node
	 * data (case ignored) and overrides each one in its own process through overrideNodeDataEx.
	 * With setModified it marks the root instance modified, sets it out of date when completed,
	 * and saves the flag. With a user it also records modified info, saves each node, and pushes
	 * the new location into ancestor instances.
	 */
	private NodeData doOverrideNodeData(JobFlowInstance instance, long dataKey, String newPath, boolean setModified, boolean setReadonly, String userId, String comments) {
		if (instance == null) {
			return null;
		}
		
		long instanceKey = instance.getKey();
		long theInstanceKey = instanceKey;
		NodeData currentData = null;
		
		JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
		currentData = jobFlowService.getNodeData(theInstanceKey, dataKey);
		if (currentData == null) {
			throw new IllegalStateException("Cannot find node data " + dataKey + " in instance " + theInstanceKey
					+ " to override !");
		}

		if (instance.getRootProcessKey() > 0) {
			theInstanceKey = instance.getRootProcessKey();
			instance = jobFlowService.getJobFlowInstance(theInstanceKey);
			if (instance == null) {
				throw new IllegalStateException("Cannot find root job flow instance: " + theInstanceKey);
			}
		}
		
		// Matching is by name, so a dataset fed to several activities is overridden everywhere in
		// one call.
		String name = currentData.getName();

		// The ancestor map is built once from the root and reused for every matched input.
		Map<String, JobFlowInstance> subToParentMap = new HashMap<String, JobFlowInstance>();
		subToParentMap = instance.getAncestorMap(subToParentMap);

		List<JobFlowTask> tasks = instance.getAllTasks();
		for (JobFlowTask task : tasks) {			
			Set<TaskData> inputs = task.getInputData();
			for (TaskData input : inputs) {
				if (input.getName().equalsIgnoreCase(name)) {					
					// task.getProcessKey() targets the instance that owns the task, which may be a
					// sub-flow rather than the root.
					NodeData data = overrideNodeDataEx(task.getProcessKey(), input.getKey(), newPath, setModified, setReadonly);
					if (setModified) {
						instance.setInputDataModified(true);
						if (userId != null) {
							data.setModifiedInfo(userId, comments);
							jobFlowService.saveNodeData(data);
							
							Set<JobFlowInstance> flowSet = JobFlowInstance.getAncestorInstances(task.getProcessKey(), subToParentMap);	
							for(JobFlowInstance flow : flowSet) {
								updateParentFlow(flow, data);
							}
						}
					}
				}
			}
		}
		
		List<SubFlowInstance> subFlows = instance.getAllSubFlowInstances();
		for (SubFlowInstance subFlow : subFlows) {
			Set<SubProcessData> inputs = subFlow.getInputData();
			for (SubProcessData input : inputs) {
				if (input.getName().equalsIgnoreCase(name)) {
					NodeData data = overrideNodeDataEx(subFlow.getProcessKey(), input.getKey(), newPath, setModified, setReadonly);
					if (setModified) {
						instance.setInputDataModified(true);
						if (userId != null) {
							data.setModifiedInfo(userId, comments);
							jobFlowService.saveNodeData(data);
							Set<JobFlowInstance> flowSet = JobFlowInstance.getAncestorInstances(subFlow.getProcessKey(), subToParentMap);	
							for(JobFlowInstance flow : flowSet) {
								updateParentFlow(flow, data);
							}
						}
					}
				}
			}
		}

		if (setModified && currentData != null) {
			instance.setInputDataModified(true);
			// Only a completed run is flagged OUT_OF_DATE. Running or new instances keep their
			// status.
			if (instance.isCompleted()) {
				instance.setStatus(JobFlowStatus.OUT_OF_DATE);
			}
			jobFlowService.saveJobFlowModifiedInputOnly(instance, instance.isInputDataModified());
		}

		if (setModified && userId != null) {
			currentData.setModifiedInfo(userId, comments);
			jobFlowService.saveNodeData(currentData);
		}
		
		return currentData;
	}

	/**
	 * Copies modified flag, path, raw path, base name, extension and URL from the overridden data
	 * onto every task input in the ancestor instance named like it (case ignored). The instance is
	 * then put back into JobFlowService so the change is kept there.
	 */
	private void updateParentFlow(JobFlowInstance instance, NodeData data) {
		if (Logger.isDebugEnabled()) {
			Logger.debug("updateParentFlow " + instance.getId() + ", key: "
					+ instance.getKey() + " for node data " + data.getKey());
		}
		List<TaskData> inputs = instance.getAllTaskInputsAsList();
		
		for(TaskData input : inputs) {
			if (input.getName().equalsIgnoreCase(data.getName())) {
				input.setModified(true);
				input.setPath(data.getPath());
				input.setRawPath(data.getRawPath());
				input.setBaseName(data.getBaseName());
				input.setExtension(data.getExtension());				
				input.setUrl(data.getUrl());
			}
		}
		
		JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
		jobFlowService.putJobFlowInstance(instance);
	}

	/**
	 * Stamps each output with the activity's node and process keys and resolves its location, so
	 * that inputs can later follow them back to their producer.
	 */
	private void resolveJobFlowActivityOutput(Activity activity, JobFlowInstance instance,
			List<ConfigDataDefinition> configInputs,
			ConcurrentHashMap<String, String> resolvedLibRefs) {
		if (activity == null) {
			throw new IllegalStateException("Invalid job flow activity !");
		}

		String instancePath = this.getJobFlowInstancePath(instance);
		JobFlowTask task = null;
		SubFlowInstance subProcess = null;
		Set<? extends NodeData> outputs = null;

		if (activity instanceof JobFlowTask) {
			task = (JobFlowTask) activity;
			outputs = task.getOutputData();
		} else if (activity instanceof JobFlowSubProcess) {
			subProcess = (SubFlowInstance) activity;
			outputs = subProcess.getOutputData();
		}

		for (NodeData output : outputs) {
			output.setNodeKey(activity.getKey());
			output.setProcessKey(activity.getProcessKey());
			resolveOutput(output, instancePath, instance, configInputs, resolvedLibRefs);
			
			Logger.debug("Resolved output for '" + activity.getName() + "' ~ path["
					+ output.getPath() + "] ~ raw path[" + output.getRawPath()
					+ "] ~ url[" + output.getUrl() + "] ~ libref[" + output.getLibref() + "]");
		}
	}

	/**
	 * Resolves each input's own location first. When the input names a producer through sourceId,
	 * it then takes the producer output's path, raw path, libref and URL. The producer is looked
	 * for as a task, then as a sub-process, then, for sub-flows, among the root instance's
	 * outputs. A producer that is a plain Task but not a JobFlowTask throws.
	 */
	private void resolveJobFlowActivityInput(Activity activity, JobFlowInstance instance,
			List<ConfigDataDefinition> configInputs,
			ConcurrentHashMap<String, String> resolvedLibRefs) {
		if (activity == null) {
			throw new IllegalStateException("Invalid job flow activity !");
		}

		JobFlowTask task = null;
		SubFlowInstance subProcess = null;
		Set<? extends NodeData> inputs = null;

		if (activity instanceof JobFlowTask) {
			task = (JobFlowTask) activity;
			inputs = task.getInputData();
		} else if (activity instanceof JobFlowSubProcess) {
			subProcess = (SubFlowInstance) activity;
			inputs = subProcess.getInputData();
		}

		JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
		for (NodeData input : inputs) {
			input.setNodeKey(activity.getKey());
			input.setProcessKey(activity.getProcessKey());
			resolveInput(input, instance, configInputs, resolvedLibRefs);

			String sourceId = input.getSourceId();
			NodeData output = null;
			if (StringUtils.isNotEmpty(sourceId)) {
				SubProcess theSubProcess = null;
				Task theTask = instance.getTask(sourceId);
				JobFlowTask sourceTask = null;
				JobFlowSubProcess sourceSubProcess = null;

				if (theTask == null) {
					theSubProcess = instance.getSubProcess(sourceId);
					if (theSubProcess == null) {
						if (instance.isSubFlow()) {
							JobFlowInstance root = jobFlowService.getJobFlowInstance(instance.getRootProcessKey());
							output = jobFlowService.findOutputNodeData(root, input.getName());
						}
						if (output == null) {
							Logger.warn("Cannot find source of output " + input.getName() + " generated by task or subprocess " + sourceId);
						}
					} else {
						sourceSubProcess = (JobFlowSubProcess) theSubProcess;
						output = sourceSubProcess.getOutputData(input.getName());
					}
				} else if (theTask instanceof JobFlowTask) {
					sourceTask = (JobFlowTask) theTask;
					output = sourceTask.getOutputData(input.getName());
				} else {
					throw new IllegalStateException("Task: " + sourceId + " of type "
							+ theTask.getClass().getName() + " is not supported !");
				}
			} else if (instance.isSubFlow()) {
				JobFlowInstance root = jobFlowService.getJobFlowInstance(instance.getRootProcessKey());
				output = jobFlowService.findOutputNodeData(root, input.getName());
			}

			// Only these four fields are copied. The temporary flag, MV attributes and area id
			// keep the values resolveInput gave.
			if (output != null) {
				input.setPath(output.getPath());
				input.setRawPath(output.getRawPath());
				input.setLibref(output.getLibref());
				input.setUrl(output.getUrl());
			}
			Logger.debug("Resolved input for '" + activity.getName() + "' ~ path["
					+ input.getPath() + "] ~ raw path[" + input.getRawPath()
					+ "] ~ url[" + input.getUrl() + "] ~ libref[" + input.getLibref() + "]");
		}
	}

	/**
	 * A libname that resolves to an external libref sets only libref and raw path, and returns
	 * without a path or URL. Any other output lives under the instance folder. Example: instance
	 * "/pa/data/42", libname "work", file "t.sas7bdat", root "/pa" gives path
	 * "/pa/data/42/work/t.sas7bdat", raw path "%pa/data/42/work" and URL
	 * "pa/data/42/work/t.sas7bdat".
	 */
	private void resolveOutput(NodeData data, String instancePath, JobFlowInstance instance, 
			List<ConfigDataDefinition> configInputs, ConcurrentHashMap<String, String> resolvedLibRefs) {
		if (data == null) {
			throw new IllegalStateException("Invalid job flow data !");
		}

		if (StringUtils.isNotEmpty(data.getLibname())) {
			Libname lib = resolveLibname(data.getLibname(), null, null, null, null, configInputs, null);
			if (lib != null && lib.isLibref()) {
				// The overload taking the Libname runs before the libref and raw path are read
				// from it.
				resolveLibref(lib, instance, configInputs, resolvedLibRefs);
				String libref = lib.getLibref();
				String rawPath = lib.getRawPath();

				data.setLibref(libref);
				data.setRawPath(rawPath);
				Logger.debug(data + " is resolved externally to: " + libref);
				return;
			}
		}

		FederatedArea fa = getFederatedArea(instance.getFederatedAreaId());
		String paRoot = this.getPersistentArea().getRootPath();
		String dir = instancePath;
		String libname = data.getLibname();
		String rawPath = instancePath + '/' + libname;
		String url = null;


		if (StringUtils.isNotEmpty(libname)) {
			dir = dir + '/' + libname;
			JobFlowInstance root = JobFlowService.getRootInstance(instance);
			// The library folder is registered on the root instance's paths to validate, not
			// checked at once.
			addPathToValidate(dir, root.getPathsToValidate());
			rawPath = instancePath.replace(paRoot, "%pa") + '/' + libname;
			if (fa != null) {
				if (fa.getConfigArea() != null) {
					Libname lib = fa.getConfigArea().getLibname(libname);
					if (lib != null) {
						if (lib.isTempLib()) {
							data.setTemporary(true);
						}
					}
				}
			}
		}
		data.setRawPath(rawPath);

		String filename = data.getFileName();
		String path = null;

		// A null file name means the output is the library folder itself, as for collections.
		if (filename == null) {
			path = dir;
		} else {
			path = dir + '/' + filename;
		}
		data.setPath(path);

		// Outputs outside the persistent root get a null URL.
		if (path.contains(paRoot)) {
			url = path.replace(paRoot, "pa");
		}
		data.setUrl(url);
	}

	/**
	 * Resolves where an input is read from. The default is the landing area of the instance's
	 * federated area. A configured library can point to another area, to an external libref, or
	 * back into the instance folder when unresolved. The path, URL, raw path, libref, temp flag,
	 * MV attributes and area id are then all written back.
	 */
	private void resolveInput(NodeData data, JobFlowInstance instance,
			List<ConfigDataDefinition> configInputs, ConcurrentHashMap<String, String> resolvedLibRefs) {
		if (data == null) {
			throw new IllegalStateException("Invalid job flow data !");
		}

		if (instance == null) {
			throw new IllegalStateException("Invalid job flow instance !");
		}

		final String currFederatedAreaId = instance.getFederatedAreaId();
		final String instancePath = getJobFlowInstancePath(instance);
		FederatedArea fa = getFederatedArea(currFederatedAreaId);
		LandingArea la = fa.getLandingArea();
		String paRoot = getPersistentArea().getRootPath();
		String laRoot = la.getRootPath();
		String faRoot = fa.getRootPath();
		String path = laRoot;
		String rawPath = laRoot;
		String url = null;
		String libref = null;
		boolean isLibref = false;
		boolean isTempLib = false;
		List<MvAttribute> mvAttributes = null;
		String libname = data.getLibname();
		String fileName = data.getFileName();
		String theFederatedAreaId = currFederatedAreaId;

		if (StringUtils.isNotEmpty(libname)) {
			// The library lookup also depends on the instance's base date, config set, entity, the
			// override config inputs and the source area.
			Libname lib = resolveLibname(libname, fileName, instance.getBaseDate(), instance.getConfigSetId(),
									instance.getEntityId(), configInputs, instance.getSourceFederatedAreaId());
			if(lib!=null)
			{
				// The library's source is the area that supplies it. When that differs from the
				// instance's area, the landing and area roots used below switch to it.
				theFederatedAreaId = lib.getSource();
				if (!theFederatedAreaId.equalsIgnoreCase(currFederatedAreaId)) {
					Logger.debug("The input " + data.getName() + " is overridden in fa." + theFederatedAreaId + " (current fa is fa." + currFederatedAreaId + ")");
					fa = getFederatedArea(theFederatedAreaId);
					la = fa.getLandingArea();
					faRoot = fa.getRootPath();
					laRoot = la.getRootPath();
				}
				libref = lib.getLibref();
				rawPath = lib.getRawPath();
				path = lib.getPath();
				isTempLib = lib.isTempLib();
				mvAttributes = lib.getMvAttributes();
				isLibref = StringUtils.isNotEmpty(libref);
				
				if(!lib.isResolved()){
					// An unresolved library inside a landing area is accepted only for "global."
					// data. For file "rates.sas7bdat" the name must equal "global.rates.sas7bdat"
					// (case ignored); otherwise a DataNotFoundException carrying the library's raw
					// path is thrown.
					if(isInLandingArea(path, null, true) )
					{
						String name = "global." + fileName;
						if (!StringUtils.equalsIgnoreCase(name, data.getName())) {
							String message = "Cannot find " + fileName + " in [" + lib.getName() + "] ~ " + lib.getRawPath();
							Logger.error(message);
							DataNotFoundException exception = new DataNotFoundException(110, "[" + lib.getName() + "] ~ " + lib.getRawPath() + '/' + fileName);
							exception.setDataPath(lib.getRawPath());
							throw exception;
						}
					}
					else{
						path =null;
					}
				}
			} else {
				path = null;
			}
			// Store refer to persistent area if not resolved
			if (!isLibref && StringUtils.isEmpty(path)) {
				path = instancePath + '/' + libname;
				rawPath = path.replace(paRoot, "%pa");
			}
		}

		boolean inputOverriden = false;
		//----------------------------------------------------------
		// Check if input override is required
		//----------------------------------------------------------
		if (!isLibref && path.startsWith(faRoot) && StringUtils.isNotEmpty(fileName)) {
			final String filePath = path.replace(faRoot, instancePath) + '/' + fileName;
			if (fileName.toLowerCase().equals("system_option.sas7bdat")) {
				rawPath = path.replace(paRoot, "%pa");
				Logger.debug("Input file " + filePath + " is overriding => " + path);
				path = filePath;
				inputOverriden = true;
			}
		}

		if (!isLibref) {
			// The redirected path already includes the file name, so it is not appended twice.
			if (!inputOverriden && (StringUtils.isNotEmpty(fileName))) {
				path = path + '/' + fileName;
			}

			// The order matters. The landing root is checked first (keeping the area id), then the
			// persistent root (clearing the area id, URL "pa/…"), then the area root. A path under
			// none of them keeps a null URL and only logs the roots.
			if (path.contains(laRoot)) {
				String baseUrl = getFederatedAreaUrlBase(theFederatedAreaId, "landing_area");
				url = path.replace(laRoot, baseUrl);
			} else if (path.contains(paRoot)) {
				theFederatedAreaId = null;
				url = path.replace(paRoot, "pa");
			} else if (StringUtils.isNotEmpty(faRoot) && path.startsWith(faRoot)) {
				url = path.replace(faRoot, getFederatedAreaUrlBase(fa.getId(), null));
			}

			if (url == null) {
				Logger.warn("Url is null! Cannot set url for input node. path=" + path);
				Logger.debug(" - laRoot = " + laRoot);
				Logger.debug(" - paRoot = " + paRoot);
				Logger.debug(" - faRoot = " + faRoot);
			}
		} else {
			// Libref inputs carry no file location. Their raw path is turned into a libref through
			// the shared cache, and no area id is kept.
			theFederatedAreaId = null;
			libref = resolveLibref(rawPath, instance, configInputs, resolvedLibRefs);
		}

		// Every field is overwritten, so earlier values, including an older URL, are replaced even
		// by null.
		data.setLibref(libref);
		data.setTemporary(isTempLib);
		data.setRawPath(rawPath);
		data.setPath(path);
		data.setUrl(url);
		data.copyMvAttributes(mvAttributes);
		data.setFederatedAreaId(theFederatedAreaId);
	}

	/**
	 * Moves one node data to newPath, which must be non-empty and have an extension. It sets the
	 * instance's modified flag (and OUT_OF_DATE when completed) under that instance's lock. It
	 * then rewrites name, base name, extension, path, URL, raw path and area id, and puts the
	 * instance back into JobFlowService. Missing instance or data throws.
	 */
	private NodeData overrideNodeDataEx(long instanceKey, long dataKey, String newPath, boolean setModified, boolean setReadonly) {
		if (!StringUtils.isNotEmpty(newPath)) {
			throw new IllegalArgumentException("Cannot override node. Empty path !");
		}

		JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
		JobFlowInstance instance = jobFlowService.getJobFlowInstance(instanceKey);
		if (instance == null) {
			throw new IllegalStateException("Cannot find job flow instance: " + instanceKey);
		}

		NodeData data = jobFlowService.getNodeData(instanceKey, dataKey);
		if (data == null) {
			throw new IllegalStateException("Cannot find node data " + dataKey + " in instance " + instanceKey
					+ " to override !");
		}
		newPath = normalizePath(newPath);

		String oldPath = data.getPath();
		
		
		try
		{
			jobFlowService.lockJobFlowInstance(instanceKey);
			
			// The flag is set to setModified, so passing false clears an earlier modified mark.
			instance.setInputDataModified(setModified);
			if (instance.isCompleted()) {
				instance.setStatus(JobFlowStatus.OUT_OF_DATE);
			}
		}
		finally
		{
			jobFlowService.unlockJobFlowInstance(instanceKey);
		}

		String ext = FilenameUtils.getExtension(newPath);
		if (!StringUtils.isNotEmpty(ext)) {
			throw new IllegalStateException("Cannot override node. Empty extension !");
		}
		String baseName = FilenameUtils.getBaseName(newPath);
		String name = baseName + "." + ext;
		// theData is the same object as data, not a copy, so every change below is made on the
		// looked-up node data.
		NodeData theData = data;
		theData.setBaseName(baseName);
		theData.setExtension(ext);
		theData.setKey(dataKey);
		theData.setPath(newPath);
		if (StringUtils.isNotEmpty(data.getLibname())) {
			// Example: newPath "/fa/core/landing_area/up/rates_v2.csv" with libname "mkt" gives
			// name "mkt.rates_v2.csv".
			name = data.getLibname() + "." + name;
		}
		theData.setName(name);

		FederatedArea fa = getFederatedArea(instance.getFederatedAreaId());
		LandingArea la = fa.getLandingArea();
		String laRoot = la.getRootPath();
		String paRoot = this.getPersistentArea().getRootPath();
		String path = newPath;
		String url = null;
		String rawPath = null;

		String dir = FilenameUtils.getFullPathNoEndSeparator(path);
		String federatedAreaId = null;

		// Landing-area paths get raw path "%la/<sub folder>" and the area's landing URL base; for
		// the example above that is "%la/up". Persistent paths get "%pa" and "pa", with the folder
		// registered for later validation. Any other path is logged and left with null URL and raw
		// path.
		if (path.contains(laRoot)) {
			validatePath(dir, false, true);
			rawPath = dir.replace(laRoot, "%la");
			String baseUrl = getFederatedAreaUrlBase(fa.getId(), "landing_area");
			url = path.replace(laRoot, baseUrl);
			federatedAreaId = fa.getId();
		} else if (path.contains(paRoot)) {
			JobFlowInstance root = JobFlowService.getRootInstance(instance);
			addPathToValidate(dir, root.getPathsToValidate());
			rawPath = dir.replace(paRoot, "%pa");
			url = path.replace(paRoot, "pa");
		} else {
			Logger.error("Cannot set url & raw path for node data " + dataKey + " in instance " + instanceKey
					+ " from path=" + newPath);
		}

		theData.setFederatedAreaId(federatedAreaId);
		theData.setUrl(url);
		theData.setRawPath(rawPath);
		data.setModified(setModified);
		data.setReadOnly(setReadonly);

		Logger.debug("Node data " + dataKey + " in instance " + instanceKey + " overridden from " + oldPath + " to "
				+ newPath);
		
		jobFlowService.putJobFlowInstance(instance);

		return theData;
	}

	/**
	 * Prefixes a non-empty URL once with the configured prefix. Prefix "api" and URL
	 * "pa/data/42/x" give "api/pa/data/42/x". A URL already containing the prefix is left alone,
	 * and null data throws.
	 */
	private void updateNodeDataUrl(NodeData data) {
		if (data == null) {
			throw new IllegalStateException("Cannot update node data url. Invalid node data !");
		}

		String url = data.getUrl();
		if (StringUtils.isNotEmpty(url) && StringUtils.isNotEmpty(this.getUrlPrefix()) && !url.contains(getUrlPrefix())) {
			data.setUrl(getUrlPrefix() + '/' + url);
		}
	}
	
	/**
	 * Same prefix rule as updateNodeDataUrl, applied to a sub-flow's URL. A null sub-flow is
	 * ignored.
	 */
	private void updateSubFlowUrl(SubFlowInstance subFlow) {
		if (subFlow != null) {
			String url = subFlow.getUrl();
			if (StringUtils.isNotEmpty(url) && StringUtils.isNotEmpty(this.getUrlPrefix()) && !url.contains(getUrlPrefix())) {
				subFlow.setUrl(getUrlPrefix() + '/' + url);
			}
		}
	}

	/**
	 * Applies the prefix rule to both the log file URL and the base doc URL. A null task is
	 * ignored.
	 */
	public void updateJobFlowTaskUrl(JobFlowTask task) {
		if (task != null) {
			String url = task.getLogFileUrl();
			if (StringUtils.isNotEmpty(url) && StringUtils.isNotEmpty(this.getUrlPrefix()) && !url.contains(getUrlPrefix())) {
				task.setLogFileUrl(getUrlPrefix() + '/' + url);
			}
			url = task.getBaseDocUrl();
			if (StringUtils.isNotEmpty(url) && StringUtils.isNotEmpty(this.getUrlPrefix()) && !url.contains(getUrlPrefix())) {
				task.setBaseDocUrl(getUrlPrefix() + '/' + url);
			}
		}
	}

	/**
	 * Reverses the URL mapping. "pa/…" goes back under the persistent root, and "fa.<id>…" goes
	 * back under that area's root. An empty URL is returned as it is, and a URL matching no area
	 * gives null. Example: prefix "api", root "/pa" and URL "api/pa/data/42/lib" give
	 * "/pa/data/42/lib".
	 */
	private String pathFromUrl(String url) {
		if (url.isEmpty()) {
			Logger.warn("Cannot lookup path. Empty url !");
			return url;
		}

		String path = url;

		// A URL that starts with the configured prefix has the prefix and its slash dropped;
		// other URLs are used as they are.
		if (StringUtils.isNotEmpty(this.getUrlPrefix()) && url.startsWith(this.getUrlPrefix() + '/')) {
			path = url.substring(this.getUrlPrefix().length() + 1, url.length());
		}

		if (!path.startsWith("pa/")) {
			Collection<FederatedArea> fas = getFederatedAreas();

			boolean found = false;
			// The first area whose "fa.<id>" text starts the path wins, and only then is the
			// prefix replaced.
			for (FederatedArea fa : fas) {
				String value = "fa." + fa.getId();
				if (path.startsWith(value)) {
					path = path.replace(value, fa.getRootPath());
					found = true;
					break;
				}
			}
			if (!found) {
				Logger.warn("Cannot find path: " + path);
				path = null;
			}
		} else {
			path = this.getPersistentArea().getRootPath()
					+ '/' + path.substring("pa".length() + 1, path.length());

		}

		return path;
	}

	/**
	 * Normalizing resolves "." and ".." segments and unifies separators. A path whose ".." climbs
	 * above the root normalizes to null and counts as outside. The "/" suffix keeps
	 * "/pa/data/42/lib2" from matching folder "/pa/data/42/lib".
	 */
	private boolean isWithinFolder(String path, String folder) {
		String thePath = FilenameUtils.normalizeNoEndSeparator(path, true);
		String theFolder = FilenameUtils.normalizeNoEndSeparator(folder, true);
		if (thePath == null || theFolder == null) {
			return false;
		}
		return thePath.equals(theFolder) || thePath.startsWith(theFolder + '/');
	}

	/**
	 * Lists rootPath's direct entries as new NodeData objects in the order listFiles returns them.
	 * Files get an extension when they have one, and folders are marked as collections. An empty
	 * rootPath gives an empty list; a path that is not a folder throws.
	 */
	private List<NodeData> getFolderContent(String rootPath) {
		List<NodeData> content = new ArrayList<NodeData>();

		if (StringUtils.isEmpty(rootPath)) {
			return content;
		}

		File folder = new File(rootPath);
		if (!folder.isDirectory()) {
			throw new IllegalStateException("Cannot get content of " + rootPath + " ...");
		}

		File[] items = folder.listFiles();
		int n = 0;
		int m = 0;
		// n counts files and m counts folders, used only for the debug line below.
		for (File item : items) {
			NodeData nodeData = new NodeData();
			String path = item.getAbsolutePath();
			String baseName = FilenameUtils.getBaseName(path);
			nodeData.setPath(path);
			nodeData.setBaseName(baseName);

			if (!item.isDirectory()) {
				String ext = FilenameUtils.getExtension(path);
				if (StringUtils.isNotEmpty(ext)) {
					nodeData.setExtension(ext);
				}
				n++;
			} else {
				nodeData.setCollection(true);
				m++;
			}

			content.add(nodeData);
		}

		Logger.debug("Loaded " + n + " files and " + m + " folders under: " + rootPath);
		return content;
	}
}
