package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.core.publish.Subscriber;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowExecutor;
import com.ralnoro.solutions.risk.irm.server.model.AuditInfoVersion;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatusEx;
import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.model.NodeDataVersionInfo;
import com.ralnoro.solutions.risk.irm.server.model.SubFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.SubProcessData;
import com.ralnoro.solutions.risk.irm.server.parser.JobFlowParser;
import com.ralnoro.solutions.risk.irm.server.persistence.JobFlowDataAccessService;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JobFlowService extends ComputationServiceBase
        implements Startup, PauseResume, JobFlowStatusSubscriber, Subscriber {
    private static final Logger Logger = LogManager.getLogger(JobFlowService.class);

    private JobFlowParser _bpmnParser = new JobFlowParser();
    private JobFlowExecutor _jobFlowExecutor = new JobFlowExecutor();
    private JobFlowStartupManager _jobFlowStartupManager;
    private JobflowConfigurationManager _jobflowConfigurationManager;
    private JobFlowDataAccessService _dataAccessService;
    private JobFlowDefinitionManager _jobFlowDefinitionManager;
    private JobFlowTaskManager _jobFlowTaskManager;

    /**
     * Searches every task's input and output data, then sub flow inputs and outputs, for the node
     * with the given key. Returns null when the instance is null or nothing matches.
     */
    private NodeData getNodeData(JobFlowInstance instance, long dataKey) {
        if (instance == null) {
            Logger.debug("S1590046 - getNodeData() -- instance passed is null for dataKey = " + dataKey);
            return null;
        }
        NodeData data = null;

        // locate tasks
        List<JobFlowTask> tasks = instance.getAllTasks();
        for (JobFlowTask task : tasks) {
            Set<TaskData> items = task.getInputData();
            for (TaskData item : items) {
                if (item.getKey() == dataKey) {
                    data = item;
                    break;
                }
            }
            if (data == null) {
                items = task.getOutputData();
                for (TaskData item : items) {
                    if (item.getKey() == dataKey) {
                        data = item;
                        break;
                    }
                }
            }
        }

        // Sub flows are searched only when no task data matched, so a key found in task data takes
        // priority.
        if (data == null) {
            // look in sub flow instances
            List<SubFlowInstance> subFlows = instance.getAllSubFlowInstances();
            for (SubFlowInstance subFlow : subFlows) {
                Set<SubProcessData> input = subFlow.getInputData();
                for (SubProcessData item : input) {
                    if (item.getKey() == dataKey) {
                        data = item;
                        break;
                    }
                }
                if (data == null) {
                    Set<SubProcessData> output = subFlow.getOutputData();
                    for (SubProcessData item : output) {
                        if (item.getKey() == dataKey) {
                            data = item;
                            break;
                        }
                    }
                }
                // Stops at the first sub flow that holds the key.
                if (data != null) {
                    break;
                }
            }
        }
        return data;
    }

    /**
     * Return a NodeData resolved for a given file extension.
     */
    public NodeData getNodeData(long instanceKey, long dataKey, String ext) {
        NodeData data = getNodeData(instanceKey, dataKey);
        if (data == null) {
            return null;
        }
        JobFlowInstance instance = getJobFlowInstance(instanceKey);
        NodeData theData = ComputationServerEngine.getInstance().getFileVersionService().resolveOutputEx(data, instance, ext);
        return theData;
    }

    /**
     * Version 0 always gives null. Otherwise the node is cloned and its paths, URL and audit
     * fields are taken from the stored version record, so the live node is left unchanged.
     */
    public NodeData getNodeData(long instanceKey, long dataKey, int version) {
        if (version == 0) {
            return null;
        }

        NodeData data = getNodeData(instanceKey, dataKey);
        if (data == null) {
            return null;
        }

        NodeDataVersionInfo verInfo = getNodeDataVersion(instanceKey, dataKey, version);
        if (verInfo == null) {
            return null;
        }

        // The key and modified flag are copied onto the clone explicitly, so it keeps the live
        // node's identity.
        NodeData verData = data.clone();
        verData.setKey(dataKey);
        verData.setModified(data.isModified());
        verData.setRawPath(verInfo.getRawPath());

        // accept version info paths as they are
        verData.setUrl(verInfo.getUrl());
        verData.setPath(verInfo.getPath());

        // Without audit info the version fields have nowhere to go, so null is returned instead of
        // a half-filled clone.
        AuditInfoVersion info = verData.getModifiedInfo();
        if (info == null) {
            Logger.warn("Node data " + data + " in instance " + instanceKey + " does not have audit info!");
            return null;
        }
        info.setCreateDate(verInfo.getCreateDate());
        info.setCreatedBy(verInfo.getCreatedBy());
        info.setNotes(verInfo.getNotes());
        info.setVersion(verInfo.getVersion());
        info.setName(verInfo.getName());
        return verData;
    }

    public List<NodeDataVersionInfo> getNodeDataVersions(long instanceKey, long dataKey) {
        NodeData data = getNodeData(instanceKey, dataKey);
        if (data == null) {
            Logger.warn("Cannot load versions: no node data " + dataKey +
                    " in instance " + instanceKey);
            return null;
        }
        return _dataAccessService.loadNodeDataVersions(instanceKey, dataKey, data.getSourcePath());
    }

    public NodeDataVersionInfo getNodeDataVersion(long instanceKey, long dataKey, int version) {
        NodeData data = getNodeData(instanceKey, dataKey);
        if (data == null) {
            Logger.warn("Cannot load versions: no node data " + dataKey +
                    " in instance " + instanceKey);
            return null;
        }
        // Versions of a sub flow node are stored under the root process key, so a sub flow
        // instance is mapped to its root first.
        long rootProcessKey = instanceKey;
        JobFlowInstance instance = getJobFlowInstanceEx(instanceKey);
        if (instance.isSubFlow()) {
            rootProcessKey = instance.getRootProcessKey();
        }
        return _dataAccessService.loadNodeDataVersion(rootProcessKey, dataKey, data.getSourcePath(), version);
    }

    /**
     * The instance is locked before the update rights check and unlocked in finally, even when the
     * check throws.
     */
    public void deleteNodeDataVersion(long instanceKey, long dataKey, int version, String userId) {
        JobFlowInstance instance = getJobFlowInstanceEx(instanceKey);
        try {
            lockJobFlowInstance(instanceKey);
            canUpdateJobFlowInstance(instanceKey, userId); // throws exceptions if not authorized
            deleteNodeDataVersion(instance, dataKey, version);
        } finally {
            unlockJobFlowInstance(instanceKey);
        }
    }

    public void deleteNodeDataVersion(JobFlowInstance instance, long dataKey, int version) {
        validate(instance, JobFlowInstance.class);
        NodeData data = getNodeData(instance, dataKey);
        validate(data, NodeData.class);
        // The current version cannot be deleted; API error 121 is raised instead.
        if (version == data.getVersion()) {
            // cannot delete current version
            Message message = getApiErrorMessage(121);
            throw new GenericServerException(message.getKey(), message.getValue());
        }
        boolean ok = _dataAccessService.deleteNodeDataVersion(instance.getKey(), data.getSourcePath(), version);
        if (ok) {
            Logger.debug("Deleted node data " + data + " version " + version + " in instance " + instance);
        }
    }

    public void setCurrentNodeDataVersion(long instanceKey, long dataKey, int version, String userId) {
        JobFlowInstance instance = getJobFlowInstanceEx(instanceKey);
        try {
            lockJobFlowInstance(instanceKey);
            canUpdateJobFlowInstance(instanceKey, userId);
            setCurrentNodeDataVersion(instance, dataKey, version);
        } finally {
            unlockJobFlowInstance(instanceKey);
        }
    }

    /**
     * Makes a stored version current. The versioned dataset is copied over the node's live path,
     * the version records are updated, and the instance is marked OUT_OF_DATE so its outputs are
     * known to be stale.
     */
    public void setCurrentNodeDataVersion(JobFlowInstance instance, long dataKey, int version) {
        validate(instance, JobFlowInstance.class);
        NodeData data = getNodeData(instance, dataKey);
        validate(data, NodeData.class);
        // Selecting the version that is already current only logs a warning, so nothing is copied
        // and the status does not change.
        if (version == data.getVersion()) {
            Logger.warn("Node data " + dataKey + " is already set to version " + version +
                    " in instance " + instance.getKey());
            return;
        }
        NodeDataVersionInfo vInfo = _dataAccessService.loadNodeDataVersion(instance.getKey(),
                dataKey, data.getSourcePath(), version);
        if (vInfo == null) {
            String message = "Cannot find node data " + dataKey +
                    " version " + version + " in job flow instance " + instance.getKey() + " !";
            Logger.error(message);
            throw new RuntimeException(message);
        }
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        String sourcePath = vInfo.getPath();
        String destPath = data.getPath();
        fileService.copySASDataset(sourcePath, destPath);
        fileService.updateNodeDataVersion(instance, dataKey, vInfo, -1);
        _dataAccessService.updateNodeDataVersionInfo(data, vInfo);
        // A new timestamp and the pooling service notice make consumers treat the data as freshly
        // uploaded.
        data.setTimeStamp(System.currentTimeMillis());
        ComputationServerEngine.getInstance().getDataObjectPoolingService().fileUploaded(instance, data);
        updateJobFlowInstanceStatus(instance, JobFlowStatus.OUT_OF_DATE);
    }

    public List<NodeData> getJobFlowInstanceModifiedInput(long instanceKey) {
        JobFlowInstance instance = getJobFlowInstance(instanceKey);
        if (instance == null) {
            return null;
        }
        // Read-only inputs are refreshed before the list is built so that only modified inputs
        // come back.
        updateJobFlowInstanceReadOnlyInputs(instance, true);
        return getJobFlowInstanceInput(instance, true);
    }

    public List<NodeData> getJobFlowInstanceOutput(JobFlowInstance instance) {
        validate(instance, "Invalid job flow instance !");

        List<NodeData> list = new ArrayList<NodeData>();
        List<JobFlowTask> tasks = instance.getAllTasks();
        for (JobFlowTask task : tasks) {
            Set<TaskData> outputs = task.getOutputData();
            for (NodeData output : outputs) {
                list.add(output);
            }
        }

        List<SubFlowInstance> subflows = instance.getAllSubFlowInstances();
        for (SubFlowInstance subflow : subflows) {
            Set<SubProcessData> outputs = subflow.getOutputData();
            for (SubProcessData output : outputs) {
                list.add(output);
            }
        }

        return list;
    }

    public List<NodeData> getJobFlowInstanceInput(JobFlowInstance instance) {
        validate(instance, "Invalid job flow instance !");

        List<NodeData> list = new ArrayList<NodeData>();
        List<JobFlowTask> tasks = instance.getAllTasks();
        for (JobFlowTask task : tasks) {
            Set<TaskData> inputs = task.getInputData();
            for (NodeData input : inputs) {
                list.add(input);
            }
        }

        List<SubFlowInstance> subflows = instance.getAllSubFlowInstances();
        for (SubFlowInstance subflow : subflows) {
            Set<SubProcessData> inputs = subflow.getInputData();
            for (SubProcessData input : inputs) {
                list.add(input);
            }
        }

        return list;
    }

    /**
     * Static inputs are sub flow and task inputs whose normalized path lies outside the instance's
     * own folder. Inputs with an empty path are skipped.
     */
    public List<NodeData> getJobFlowInstanceStaticInput(JobFlowInstance instance) {
        if (instance == null) {
            return null;
        }
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        String instancePath = fileService.getJobFlowInstancePath(instance);
        // Keyed by the raw path, so an input shared by several tasks appears only once. Insertion
        // order keeps sub flow inputs ahead of task inputs.
        Map<String, NodeData> map = new LinkedHashMap<>();
        // sub flows
        List<SubFlowInstance> subFlows = instance.getSubFlowInstances();
        for (SubFlowInstance subFlow : subFlows) {
            Set<SubProcessData> input = subFlow.getInputData();
            for (SubProcessData item : input) {
                String path = item.getPath();
                if (StringUtils.isNotEmpty(path)) {
                    String realPath = fileService.normalizePath(path);
                    String realInstancePath = fileService.normalizePath(instancePath);
                    if (!realPath.startsWith(realInstancePath)) {
                        map.put(path, item);
                    }
                }
            }
        }
        // tasks
        List<JobFlowTask> tasks = instance.getAllTasks();
        for (JobFlowTask task : tasks) {
            Set<TaskData> items = task.getInputData();
            for (TaskData item : items) {
                String path = item.getPath();
                if (StringUtils.isNotEmpty(path)) {
                    String realPath = fileService.normalizePath(path);
                    String realInstancePath = fileService.normalizePath(instancePath);
                    if (!realPath.startsWith(realInstancePath)) {
                        map.put(path, item);
                    }
                }
            }
        }
        List<NodeData> list = new ArrayList<>(map.values());
        return list;
    }

    /**
     * Copies each static input to the same relative location under the destination. Returns the
     * number of failures; 0 also covers a null instance.
     */
    public int copyJobFlowInstanceInputData(JobFlowInstance instance, String destination, boolean overrideNodePaths) {
        List<NodeData> list = getJobFlowInstanceStaticInput(instance);
        if (list == null) {
            return 0;
        }
        Logger.debug("Copying instance data " + instance + " to " + destination + " ...");
        int n = 0;
        int noErrors = 0;
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        // The destination folder is checked before any copy starts.
        fileService.validatePath(destination, true, false);
        for (NodeData data : list) {
            String dataPath = data.getPath();
            FederatedArea fa = fileService.findFederatedArea(dataPath, true);
            if (fa == null) {
                Logger.error("Cannot copy instance data " + dataPath + " to " + destination);
                Logger.error("The data node " + data.getName() + " path is not any federated area: " + dataPath);
                noErrors++;
                continue;
            }
            // The federated area root is stripped to get the relative path. For example, a root of
            // /fa1 and a path of /fa1/lib/x.sas7bdat under destination /out gives
            // /out/lib/x.sas7bdat.
            String path = dataPath.replace(fa.getRootPath(), "");
            path = destination + path;
            String value = FilenameUtils.getFullPathNoEndSeparator(path);
            fileService.validatePath(value, false, true);

            // SAS datasets go through the file version service, and other files are copied
            // directly. A collection is copied as a whole directory.
            if (fileService.isSASDataset(dataPath)) {
                boolean ok = fileService.copySASDataset(dataPath, path);
                // The node path is updated even when the dataset copy fails; the failure is only
                // counted.
                if (overrideNodePaths) {
                    // overwrite paths
                    data.setPath(path);
                }
                if (!ok) {
                    noErrors++;
                }
            } else {
                File src = new File(dataPath);
                File dest = new File(path);
                try {
                    // An existing target is overwritten; this case is only logged.
                    if (dest.exists()) {
                        Logger.debug("Path already exists: " + path);
                    }
                    if (data.isCollection()) {
                        FileUtils.copyDirectory(src, dest);
                    } else {
                        FileUtils.copyFile(src, dest);
                    }
                    if (overrideNodePaths) {
                        // overwrite paths
                        data.setPath(path);
                    }
                } catch (IOException e) {
                    Logger.error("Cannot copy instance data " + dataPath + " to " + path);
                    Logger.error(e);
                    noErrors++;
                    // Failed copies are not added to the success count n.
                    continue;
                }
            }
            n++;
        }
        Logger.debug("Copied " + n + " input files in instance " + instance + " to " + destination);
        if (noErrors > 0) {
            Logger.error("Found " + noErrors + " errors while copying input files in instance " + instance + " to " + destination);
        }
        return noErrors;
    }

    /**
     * Repoints each static input to the destination without copying any files. The URL is rebuilt
     * as the prefix followed by /pa/data/<instance key><relative path>. Returns the number of
     * nodes outside any federated area.
     */
    public int overrideJobFlowInstanceInputData(JobFlowInstance instance, String destination) {
        List<NodeData> list = getJobFlowInstanceStaticInput(instance);
        if (list == null) {
            return 0;
        }
        int noErrors = 0;
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        for (NodeData data : list) {
            // overrides data path to point to the destination
            String dataPath = data.getPath();
            FederatedArea fa = fileService.findFederatedArea(dataPath, true);
            if (fa == null) {
                Logger.error("The data node " + data.getName() + " path is not any federated area: " + dataPath);
                noErrors++;
                continue;
            }
            // For example, under root /fa1 the path /fa1/lib/a.csv in instance 7 gives the sub
            // path data/7/lib/a.csv.
            String subPath = dataPath.replace(fa.getRootPath(), "");
            // reconstruct the REST URL
            subPath = "data/" + instance.getKey() + subPath;
            String url = fileService.getUrlPrefix() + '/' + "pa" + '/' + subPath;
            data.setUrl(url);
            String path = dataPath.replace(fa.getRootPath(), destination);
            data.setPath(path);
        }
        if (noErrors > 0) {
            Logger.error("Found " + noErrors + " errors while updating input files in instance " + instance + " to " + destination);
        }
        return noErrors;
    }

    public void execute(long instanceKey) {
        JobFlowInstance instance = getJobFlowInstanceEx(instanceKey);
        if (instance == null) {
            String message = "Cannot find job flow instance " + instanceKey + " !";
            Logger.error(message);
            throw new RuntimeException(message);
        }
        execute(instance);
    }

    /**
     * Only the user who created the instance may run it, compared without regard to case. An empty
     * user or a missing instance returns silently.
     */
    public void execute(long instanceKey, String userId) throws GenericServerException {
        if (StringUtils.isEmpty(userId)) {
            Logger.error("User (null) cannot delete job flow instance " + instanceKey);
            return;
        }
        JobFlowInstance instance = getJobFlowInstanceEx(instanceKey);
        if (instance == null) {
            return;
        }
        if (!userId.equalsIgnoreCase(instance.getCreatedBy())) {
            String message = getServerMessage("irm.server.error.jobflowInstanceAccessDeniedRun.txt");
            throw new GenericServerException(102, message);
        }
        execute(instance);
    }

    public void execute(JobFlowInstance instance) {
        if (instance == null) {
            throw new RuntimeException("Invalid job flow instance (null) !");
        }
        long instanceKey = instance.getKey();

        // The lock is always released in the finally block, including when a status check throws.
        try {
            lockJobFlowInstance(instanceKey);
            JobFlowStatus status = instance.getStatus();
            // Published, publishing and locked instances are rejected while the lock is held, so
            // the status cannot change between this check and the switch to RUNNING.
            if (status == JobFlowStatus.PUBLISHING || status == JobFlowStatus.PUBLISHED) {
                throw new RuntimeException("Cannot run a published job flow instance: " + instance.getKey());
            } else if (status == JobFlowStatus.LOCKED) {
                throw new RuntimeException("Cannot run a locked job flow instance: " + instance.getKey());
            }
            // An instance that names a definition file but whose definition did not load is marked
            // COMPLETED_ERROR before the throw. The finally block still releases the lock.
            if (!instance.isJobFlowDefinitionLoaded() &&
                    StringUtils.isNotEmpty(instance.getJobFlowDefinitionFile())) {
                instance.setStatus(JobFlowStatus.COMPLETED_ERROR);
                throw new RuntimeException("Job flow instance " + instance +
                        " is not loaded from " + instance.getJobFlowDefinitionFile());
            }

            instance.setLastRunDate(new Date());

            saveJobFlowStatusOnly(instance, JobFlowStatus.RUNNING);
            // Saving the instance after the RUNNING status is written makes it recalculate its
            // status and sync to the database before the executor takes over.
            doPutJobFlowInstance(instance, true); // save instance to recalculate jobflow status and sync to DB
            Logger.info("Running job flow instance: " + instance);
        } finally {
            unlockJobFlowInstance(instanceKey);
        }
        // pass the job flow to the executor
        _jobFlowExecutor.execute(instance, this);
        Logger.debug("Sent job flow instance: " + instance + " to _jobFlowExecutor to run !");
        try {
            // recalculate status and save to DB
            lockJobFlowInstance(instanceKey);
            updateJobFlowInstanceStatus(instance, instance.getStatus());
        } finally {
            unlockJobFlowInstance(instanceKey);
        }
    }

    public void cancel(long instanceKey) {
        JobFlowInstance instance = getJobFlowInstance(instanceKey);
        if (instance == null) {
            String message = "Cannot find job flow instance " + instanceKey + " !";
            Logger.error(message);
            throw new RuntimeException(message);
        }
        // Cancelling takes three steps. CANCELING is saved under the lock, the executor is
        // cancelled without the lock, and CANCELLED is saved under a new lock.
        try {
            lockJobFlowInstance(instanceKey);
            JobFlowStatus status = instance.getStatus();
            Logger.debug("Cancelling job flow instance: " + instanceKey +
                    " -- status: " + status);
            // Only a RUNNING instance can be cancelled; any other status raises API error 122 and
            // the executor is never called.
            if (status != JobFlowStatus.RUNNING) {
                Message message = getApiErrorMessage(122);
                throw new GenericServerException(message.getKey(), message.getValue());
            }
            updateJobFlowInstanceStatus(instance, JobFlowStatus.CANCELING);
        } finally {
            unlockJobFlowInstance(instanceKey);
        }
        // The executor cancel runs outside the lock, so status readers can see CANCELING while it
        // is in progress.
        _jobFlowExecutor.cancel(instance);
        try {
            lockJobFlowInstance(instanceKey);
            updateJobFlowInstanceStatus(instance, JobFlowStatus.CANCELLED);
            Logger.debug("Cancelled job flow instance: " + instanceKey +
                    " -- status: " + instance.getStatus());
        } finally {
            unlockJobFlowInstance(instanceKey);
        }
    }

    public JobFlowStatus getJobFlowStatus(long instanceKey) {
        JobFlowStatus status = JobFlowStatus.UNKNOWN;
        JobFlowInstance instance = getJobFlowInstance(instanceKey);
        if (instance != null) {
            status = instance.getStatus();
        }
        return status;
    }

    public JobFlowStatusEx getJobFlowStatusEx(long instanceKey) {
        JobFlowStatusEx statusEx = new JobFlowStatusEx();
        statusEx.setKey(instanceKey);
        JobFlowInstance instance = getJobFlowInstance(instanceKey);
        // A null instance yields an empty status object with no key.
        return getJobFlowStatusEx(instance);
    }

    public JobFlowStatusEx getJobFlowStatusEx(JobFlowInstance instance) {
        JobFlowStatusEx statusEx = new JobFlowStatusEx();
        if (instance == null) {
            return statusEx;
        }
        statusEx.setKey(instance.getKey());

        JobFlowStatus status = instance.getStatus();
        statusEx.setJobFlowStatus(status);

        List<JobFlowTask> tasks = instance.getAllTasks();
        statusEx.clearTasksStatus();
        statusEx.appendTasksStatus(tasks);

        // Sub flow status covers direct sub flows only, while task status covers tasks at all
        // levels.
        List<SubFlowInstance> subFlows = instance.getSubFlowInstances();
        statusEx.clearSubFlowStatus();
        statusEx.appendSubFlowsStatus(subFlows);

        return statusEx;
    }

    public JobFlowParser getParser() {
        return this._bpmnParser;
    }

    public JobFlowExecutor getJobFlowExecutor() {
        return _jobFlowExecutor;
    }

    public JobFlowStartupManager getJobFlowStartupManager() {
        return this._jobFlowStartupManager;
    }

    public JobFlowDefinitionManager getJobFlowDefinitionManager() {
        return _jobFlowDefinitionManager;
    }

    public JobFlowTaskManager getJobFlowTaskManager() {
        return _jobFlowTaskManager;
    }

    public JobflowConfigurationManager getJobflowConfigurationManager() {
        return _jobflowConfigurationManager;
    }
}
