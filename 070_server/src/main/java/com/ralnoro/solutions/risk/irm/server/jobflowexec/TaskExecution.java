/*
 * Wraps one JobFlowTask as a node of an execution graph, with predecessor and successor sets, an
 * execution depth and a task definition id that is used to spot repeated work. The id is built
 * once in the constructor from the task's federated area and implementation, plus the top-level
 * flow key when the task has non-persistent output, plus a random UUID when the task must always
 * run. Ordering and equality both compare depth, then the id, then the task key. Status is read
 * from and written to the wrapped task, and Observable's setChanged is made public for callers.
 */
package com.ralnoro.solutions.risk.irm.server.jobflowexec;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.DataProperty;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.ExecutionStatus;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.pooling.DataObjectPoolingService;
import com.ralnoro.solutions.risk.irm.server.pooling.GraphPathHash;
import com.ralnoro.solutions.risk.irm.server.pooling.Output;
import com.ralnoro.solutions.risk.irm.server.pooling.OutputPool;
import com.ralnoro.solutions.risk.irm.server.task.CASTask;
import com.ralnoro.solutions.risk.irm.server.task.JavaTask;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.PythonTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.taskexec.ParallelExecTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TaskExecution extends Observable
		implements
			Comparable<TaskExecution>,
			Serializable {
	private static final long serialVersionUID = 1L;

	public final JobFlowTask task;
	/**
	 * TreeSet with natural ordering, so compareTo decides membership: two executions with the same
	 * depth, id and task key count as one entry.
	 */
	private Set<TaskExecution> predecessors;
	private Set<TaskExecution> successors;
	public final JobFlowInstance parentFlowInst;
	public final JobFlowInstance topLevelParentFlowInst;
	public enum OutputDupFlag {
		NOT_DUPLICATED, DUPLICATED_NOT_EXECUTE, DUPLICATED_EXECUTE
	};
	private ExecutionStatus _status = ExecutionStatus.UNKNOWN;
	private final String taskDefId;
	private GraphPathHash graphPathHash;
	/**
	 * Caches filled lazily on first call; later changes to the task's data are not reflected.
	 */
	private String taskAndSortedInputNames;
	private List<String> orderedInputNameList;
	private List<String> orderedOutputNameList;
	private int execDepth;
	/**
	 * Counts how many parents have reached this node, so a node fed by several tasks can be told
	 * apart from one fed by a single task.
	 */
	private int visitCountByParent;
	private OutputDupFlag outputDupFlag = OutputDupFlag.NOT_DUPLICATED;

	private static final Logger logger = LogManager
			.getLogger(TaskExecution.class);
	/**
	 * Stays null until the first addDuplicatedDependentTask call.
	 */
	private Set<TaskExecution> dependentDupTaskSet;
	private Output output;
	private boolean hasNonPersistentOutput;

	/**
	 * Whether the output link of this task has been set.
	 */
	private boolean outputLinkSet;

	public boolean isOutputLinkSet() {
	    return outputLinkSet;
	}

	public void setOutputLinkSet(boolean outputLinkSet) {
	    this.outputLinkSet = outputLinkSet;
	}

	/**
	 * Non-null only when isAlwaysRunTask held at construction; it is also appended to the id, so
	 * an always-run execution never shares an id with another.
	 */
	public final UUID uuid;

	/**
	 * Returns true if this task has to run even when it is duplicated.
	 */
	public boolean isAlwaysRun() {
		return (uuid != null);
	}

	public Output getOutput() {
		return output;
	}

	public void setOutput(Output output) {
		this.output = output;
	}

	public GraphPathHash getGraphPathHash() {
		return graphPathHash;
	}

	public void setGraphPathHash(GraphPathHash graphPathHash) {
		this.graphPathHash = graphPathHash;
	}

	public OutputDupFlag getOutputDupFlag() {
		return outputDupFlag;
	}

	public void setOutputDupFlag(OutputDupFlag outputDupFlag) {
		this.outputDupFlag = outputDupFlag;
	}

	/**
	 * For example, an id of "FA1::code.sas" becomes "FA1::code.sas::debug".
	 */
	public String getTaskDefId(boolean debug) {
		// In debug mode the id gets a "::debug" suffix
		return debug ? taskDefId + federatedAreaSeparator + "debug" : taskDefId;
	}

	/**
	 * Visit count by parent is for checking TaskExecution that has input
	 * depended on more than one task.
	 */
	public int getVisitCountByParent() {
		return visitCountByParent;
	}

	/**
	 * Pre-increment, so the first call returns 1.
	 */
	public int incrementAndGetVisitCountByParent() {
		return ++visitCountByParent;
	}

	public int getExecDepth() {
		return execDepth;
	}

	public void setExecDepth(int execDepth) {
		this.execDepth = execDepth;
	}

	public ExecutionStatus getStatus() {
		// When a task is present it is the source of truth, and the _status field is ignored.
		if (task != null) {
			return task.getExecutionStatus();
		}
		return _status;
	}

	public void setStatus(ExecutionStatus status) {
		if (task != null) {
			task.setExecutionStatus(status);
		} else {
			this._status = status;
		}
	}

	public Set<TaskExecution> getDuplicatedDependentTaskSet() {
		// Null until a duplicate has been added, so callers must check for null.
		return dependentDupTaskSet;
	}

	public void addDuplicatedDependentTask(TaskExecution dupTastExec) {
		if (dependentDupTaskSet == null) {
			dependentDupTaskSet = new HashSet<>();
		}
		dependentDupTaskSet.add(dupTastExec);
	}

	public TaskExecution(JobFlowTask task, JobFlowInstance parentFlow,
			JobFlowInstance topParentFlow) {
		this.task = task;
		// Copied from the task, but getStatus and setStatus keep going to the task while it is
		// set.
		this._status = task.getExecutionStatus();
		predecessors = new TreeSet<>();
		successors = new TreeSet<>();
		parentFlowInst = parentFlow;
		topLevelParentFlowInst = topParentFlow;

		// The uuid has to be assigned before makeTaskdefid runs, because that method appends it to
		// the id.
		if (isAlwaysRunTask(topParentFlow, task)) {
			uuid = UUID.randomUUID();
		} else {
			uuid = null;
		}

		// Must also come before makeTaskdefid, which reads this flag to decide whether to add the
		// flow key.
		hasNonPersistentOutput = hasNonPersistentOutput();
		// Passes the immediate parent flow; makeTaskdefid uses its key to look up the root job
		// flow instance.
		taskDefId = makeTaskdefid(parentFlowInst);
	}

	private static boolean hasAlwaysrunProperty(JobFlowTask task) {
		boolean hasAlwaysRunProperty = false;
		for (DataProperty dp : task.getProperties().values()) {
			String name = dp.getName();

			// Remove all spaces
			if (name != null) {
				// Stripping spaces lets a property named "alwaysExecute = yes" match as well.
				name = name.replaceAll(" ", "");
			}

			if (name != null
					&& (name.equalsIgnoreCase("alwaysExecute=yes")
					|| name.equalsIgnoreCase("alwaysExecute=true"))) {
				hasAlwaysRunProperty = true;
				break;
			}
		}
		return hasAlwaysRunProperty;
	}

	/**
	 * Return true if this TaskExecution need to be executed even if there is
	 * task definition & predecessor inputs data duplicated in the fua tree
	 *
	 * @param instance
	 * @param task
	 */
	public static boolean isAlwaysRunTask(JobFlowInstance instance, JobFlowTask task) {
		String parentFlowFA = instance.getFederatedAreaId();
		// Any one condition is enough; for example, a task with no input data always runs.
		if (task.isAlwaysExecute() || JobFlowExecutor.alwaysRunFAIdSet.contains(parentFlowFA)
				|| hasAlwaysrunProperty(task) || task.getInputData().size() == 0
				|| hasNonCasLibrefOrViewInFaInputdata(task)
				) {
			return true;
		}
		return false;
	}

	private static boolean hasNonCasLibrefOrViewInFaInputdata(JobFlowTask task) {
		Set<TaskData> dataSet = task.getInputData();
		FileVersionService fvService = ComputationServerEngine.getInstance()
				.getFileVersionService();
		for (TaskData data : dataSet) {
			// Input that has a valid libref but no valid CAS lib forces the task to run.
			if (data.isLibrefValid() && !data.isCasLibValid()) {
				return true;
			}

			// View data outside the persistent area data folder also forces a run.
			if ("sas7bvew".equalsIgnoreCase(data.getExtension())
					&& !fvService.isInPersistentAreaDataFolder(data.getPath())) {
				return true;
			}

		}
		return false;
	}

	public List<String> getSortedInputDataNameUppercaseList() {

		if (orderedInputNameList == null) {
			// The sort key puts "%macroVar%" before the uppercase name, so inputs sort first by
			// macro variable. Since '%' sorts before letters, macro-bound inputs come ahead of
			// plain ones. Identical keys collapse into one entry.
			TreeSet<String> sortedInputSet = new TreeSet<>();
			for (TaskData taskData : task.getInputData()) {
				String macroVar = taskData.getMacroVar();
				if (null != macroVar && macroVar.length() > 0) {
					sortedInputSet.add("%" + macroVar + "%"
							+ taskData.getName().toUpperCase());
				} else {
					sortedInputSet.add(taskData.getName().toUpperCase());
				}
			}

			orderedInputNameList = new ArrayList<String>();
			for (String name : sortedInputSet) {
				// The macro prefix is removed after sorting. Example: input a bound to X and input
				// b with no macro give keys "%X%A" and "B", and the list becomes [A, B].
				orderedInputNameList.add(name.replaceAll("^%.*%", ""));
			}
		}
		return orderedInputNameList;

	}

	public List<String> getSortedOutputDataNameUppercaseList() {

		if (orderedOutputNameList == null) {
			// Same scheme as the input list, applied to the output data.
			TreeSet<String> sortedOutputSet = new TreeSet<>();
			for (TaskData taskData : task.getOutputData()) {
				String macroVar = taskData.getMacroVar();
				if (null != macroVar && macroVar.length() > 0) {
					sortedOutputSet.add("%" + macroVar + "%"
							+ taskData.getName().toUpperCase());
				} else {
					sortedOutputSet.add(taskData.getName().toUpperCase());
				}
			}

			orderedOutputNameList = new ArrayList<String>();

			for (String name : sortedOutputSet) {
				orderedOutputNameList.add(name.replaceAll("^%.*%", ""));
			}
		}
		return orderedOutputNameList;

	}

	public String getTaskAndSortedInputNames() {
		if (taskAndSortedInputNames == null) {
			// Builds "id:NAME1,NAME2,". The trailing character is then cut off, giving
			// "FA::impl:A,B".
			StringBuffer sb = new StringBuffer(taskDefId);
			sb.append(':');
			for (String inputName : getSortedInputDataNameUppercaseList()) {
				sb.append(inputName).append(",");
			}
			// remove last , from input list
			if (sb.length() > 0) {
				// The buffer always holds at least the id and ':'. With no inputs the cut removes
				// the ':' itself, leaving just the id.
				sb.setLength(sb.length() - 1);
			}
			taskAndSortedInputNames = sb.toString();
		}
		return taskAndSortedInputNames;
	}

	public JobFlowInstance getTopLevelParentFlowInst() {
		return topLevelParentFlowInst;
	}

	public JobFlowInstance getParentFlowInst() {
		return parentFlowInst;
	}

	public void addPredecessor(TaskExecution taskExec) {
		predecessors.add(taskExec);
	}

	public void addSuccseeors(TaskExecution taskExec) {
		successors.add(taskExec);
	}

	public Set<TaskExecution> getPredecessors() {
		return predecessors;
	}

	/**
	 * Orders by depth, then by id plus sorted input names, then by task key. Tasks with the same
	 * definition and the same inputs at one depth therefore sit next to each other, separated only
	 * by key.
	 */
	public static Comparator<TaskExecution> taskExecComparatorByDepthAndGraphpathSegment = new Comparator<TaskExecution>() {
		@Override
		public int compare(TaskExecution t1, TaskExecution t2) {
			if (t1.getExecDepth() != t2.getExecDepth()) {
				return t1.getExecDepth() - t2.getExecDepth();
			} else {
				String taskAndDataStr1 = t1.getTaskAndSortedInputNames();
				String taskAndDataStr2 = t2.getTaskAndSortedInputNames();
				if (!taskAndDataStr1.equals(taskAndDataStr2)) {
					return taskAndDataStr1.compareTo(taskAndDataStr2);
				} else {
					return (int) (t1.task.getKey() - t2.task.getKey());
				}
			}
		}
	};

	/**
	 * The same ordering without the input-name step, so ties at one depth fall straight to the
	 * task key.
	 */
	public static Comparator<TaskExecution> taskExecComparatorByDepth = new Comparator<TaskExecution>() {
		@Override
		public int compare(TaskExecution t1, TaskExecution t2) {
			if (t1.getExecDepth() != t2.getExecDepth()) {
				return t1.getExecDepth() - t2.getExecDepth();
			} else {
				return (int) (t1.task.getKey() - t2.task.getKey());
			}
		}
	};

	/**
	 * Returns a new copy each time, so changes to it do not affect the predecessor set.
	 */
	public SortedSet<TaskExecution> getSortedPredecessors() {
		SortedSet<TaskExecution> ss = new TreeSet<>(
				taskExecComparatorByDepthAndGraphpathSegment);
		ss.addAll(getPredecessors());
		return ss;
	}

	public Set<TaskExecution> getSuccessors() {
		return successors;
	}

	public long getKey() {
		if (task != null) {
			long key = task.getKey();
			return key;
		} else {
			// Thrown when there is no wrapped task to take the key from.
			throw new RuntimeException(
					"TaskExecution can only contain JobFlowTask, StartEvent or EndEvent.");
		}
	}

	public String getDisplayName() {
		// Newlines in the task name become spaces so the name fits on one log line.
		String name = task.getName().replaceAll("\\n", " ") + "(key: "
				+ (task.getKey()) + ", parent flow: "
				+ parentFlowInst.getName() + ", bpmn: "
				+ parentFlowInst.getJobFlowDefinitionFile() + ")";
		return name;
	}

	public String toString() {
		return getDisplayName();
	}

	/**
	 * Widens Observable's protected setChanged so callers can mark a change before calling
	 * notifyObservers.
	 */
	public void setChanged() {
		super.setChanged();
	}

	@Override
	public int compareTo(TaskExecution t2) {

		// Uses the same three fields as equals, so the TreeSets treat these executions the same
		// way equality does.
		if (this.getExecDepth() != t2.getExecDepth()) {
			return getExecDepth() - t2.getExecDepth();
		} else if (!taskDefId.equals(t2.taskDefId)) {
			return taskDefId.compareTo(t2.taskDefId);
		} else {
			return (int) (task.getKey() - t2.task.getKey());
		}
	}

	@Override
	public boolean equals(Object obj) {

		if (null == obj) {
			return false;
		} else if (!(obj instanceof TaskExecution)) {
			return false;
		}
		TaskExecution t2 = (TaskExecution) obj;

		if (this.getExecDepth() != t2.getExecDepth()) {
			return false;
		} else if (!taskDefId.equals(t2.taskDefId)) {
			return false;
		} else {
			return (task.getKey() == t2.task.getKey());
		}
	}

	private String graphPathSegment;

	/**
	 * The value is a String, returned as Object.
	 */
	public Object getGraphSegment() {
		return graphPathSegment;
	}

	public void setGraphPathSegment(String graphPathSegment) {
		this.graphPathSegment = graphPathSegment;
	}

	/**
	 * Returns the effective pool path of the first non-persistent output whose normalized name
	 * equals the given name. Outputs with a null path are skipped, and null is returned when
	 * nothing matches.
	 */
	public String getNonPersistentOutputDataPathByName(String name) {
		Set<TaskData> set = task.getOutputData();
		for (TaskData data : set) {
			if (JobFlowExecutor.isNonPersistentData(data)
					&& data.getPath() != null) {
				String dName = DataObjectPoolingService.getNormalizedName(data);
				if (dName.equals(name)) {
					return OutputPool.getEffectiveTaskDataPath(data);
				}
			}
		}
		return null;
	}

	private boolean hasNonPersistentOutput() {
		Set<TaskData> set = task.getOutputData();
		// A null output set counts as having no non-persistent output.
		if (set == null) {
			return false;
		}

		for (TaskData data : set) {
			if (JobFlowExecutor.isNonPersistentData(data)) {
				return true;
			}
		}
		return false;
	}

	private static final String federatedAreaSeparator = "::";

	/**
	 * The implementation part depends on the task type: the SAS code path, Java class name, CAS
	 * source or Python code path. Any other type throws, which makes the constructor fail.
	 */
	private String makeTaskdefid(JobFlowInstance topLevelParentInstance) {
		String federatedId = task.getFederatedAreaId();

		String implementation = null;
		if (task instanceof MvaTask) {
			MvaTask mvaTask = (MvaTask) task;
			implementation = mvaTask.getSasCodePath();
		} else if (task instanceof JavaTask) {
			JavaTask javaTask = (JavaTask) task;
			implementation = javaTask.getJavaClassName();

			// For Java class in time machine, use fedid from class mapping of
			// source fau if the Java class isn't checked out in target FA
			if (federatedId == null && !implementation.equals(ParallelExecTask.class.getName())) {

				JobFlowService jobflowService = ComputationServerEngine
						.getInstance().getJobFlowService();
				JobFlowInstance rootJobFlowInstance = jobflowService
						.getRootJobFlowInstance(
								topLevelParentInstance.getKey());
				String limitFedId = null;
				if(null != rootJobFlowInstance && rootJobFlowInstance.isTimeMachine()) {
	                if (logger.isDebugEnabled()) {
	                    logger.debug("Checking for source FA Id on root level instance key=" +
	                            Long.toString(rootJobFlowInstance.getKey()) + " searching for class '" + implementation + "'.");
	                }
	                limitFedId = rootJobFlowInstance.getSourceFederatedAreaId();
	                if (logger.isDebugEnabled()) {
	                    if (limitFedId == null) {
	                        logger.debug("No source FA Id for class '" + implementation + "'.");
	                    } else {
	                        logger.debug("Using source FA Id '" + limitFedId + "' for class '" + implementation + "'.");
	                    }
	                }

				}
				federatedId = ComputationServerEngine.getInstance()
						.getDataObjectPoolingService()
						.getJavaTaskFaId(javaTask, limitFedId);
			}

		} else if (task instanceof CASTask) {
			CASTask casTask = (CASTask) task;
			implementation = casTask.getSource();
		} else if (task instanceof PythonTask) {
            PythonTask pyTask = (PythonTask) task;
            implementation = pyTask.getPyCodePath();
		}else {
			throw new IllegalArgumentException("Unsupported task type.");
		}

		// Base id is "federatedId::implementation".
		StringBuffer key = new StringBuffer(federatedId + federatedAreaSeparator
				+ implementation);
		if (hasNonPersistentOutput) {
			// Adding the top-level flow key stops non-persistent outputs from different flows from
			// matching, for example "FA1::path::flow42".
			key.append(federatedAreaSeparator).append("flow").append(topLevelParentFlowInst.getKey());
		}
		if (uuid != null) {
			key.append(federatedAreaSeparator).append("uuid").append(uuid.toString());
		}
		return key.toString();

	}

}
