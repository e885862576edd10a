/*
 * Builds and caches a data-dependency graph for a nested job flow. Validators are attached to
 * every job flow and task in the tree and then notified, and the table validator's resolved input
 * and output table maps are copied in. One task execution vertex is created per task, and an edge
 * runs from each table's writer to each task that reads it. A cycle aborts the build with a
 * localized IllegalJobFlowDefinitionException; otherwise minimum input and output table sets are
 * computed for every job flow. Every getter except the inverted-map getter forces the lazy build
 * itself, and that one reaches it through the input-table getter.
 */
package com.ralnoro.solutions.risk.irm.server.shell.validator;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.DataProperty;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowGraph;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.TaskExecution;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.shell.IllegalJobFlowDefinitionException;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowTaskImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.utils.JobFlowJsonParser;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jgrapht.alg.CycleDetector;
import org.jgrapht.graph.DefaultEdge;

public class JobFlowGraphValidator {
	private final JobFlowTaskValidator taskValidator;
	private final JobFlowValidator jobFlowValidator;
	private final JobFlowTableValidator tableValidator;
	/**
	 * Filled by createTaskExecution; maps each task definition to its graph vertex and supplies
	 * the endpoints when edges are added.
	 */
	private final Map<JobFlowTaskImmutable, TaskExecution> taskImmutable2TaskExecutionMap;
	/**
	 * Reverse pairing from each created runtime task back to its definition, so callers holding a
	 * vertex's task can find where it came from.
	 */
	private final Map<JobFlowTask, JobFlowTaskImmutable> jobFlowTask2TaskImmutableMap;

	// From the last time of Data Dependency Graph construction.
	private final JobFlowImmutable rootJobFlow;
	/**
	 * Copied from the table validator once validation succeeds; null until the first build.
	 */
	private Map<String, JobFlowTaskImmutable> resolvedOutputTable2TaskMap;
	private Map<String, Set<JobFlowTaskImmutable>> resolvedInputTable2SetOfTasksMap;
	private Map<JobFlowTaskImmutable, Set<String>> task2SetOfResolvedInputTableMap;
	private Map<JobFlowTaskImmutable, Set<String>> task2SetOfResolvedOutputTableMap;
	/**
	 * Filled per job flow by the recursive minimum-set generation; the reference is final but the
	 * map is written to during the build.
	 */
	private final Map<JobFlowImmutable, Set<String>> jobFlow2SetOfMinResolvedOutputTableMap;
	private final Map<JobFlowImmutable, Set<String>> jobFlow2SetOfMinResolvedInputTableMap;
	/**
	 * Inverted view built on first request and then cached.
	 */
	private Map<String, Set<JobFlowImmutable>> minResolvedInputTable2SetOfJobFlowsMap = null;
	
	private Map<String, Set<String>> libName2TableSetMap = null;

	/**
	 * Cached build result; stays null if a build throws, so the next getter call runs the whole
	 * build again.
	 */
	private JobFlowGraph dag = null;
	
	/**
	 * Set during the build when any task's execution type is partition, ignoring case.
	 */
	private boolean isPartitionFlow = false;

	/**
	 * Each instance creates its own three validators, so the maps read back from the table
	 * validator come from the notifications this instance sends.
	 */
	public JobFlowGraphValidator(JobFlowImmutable jobFlow) {
		this.taskValidator = new JobFlowTaskValidator();
		this.jobFlowValidator = new JobFlowValidator();
		this.tableValidator = new JobFlowTableValidator();
		
		this.taskImmutable2TaskExecutionMap = new HashMap<JobFlowTaskImmutable, TaskExecution>();
		this.jobFlowTask2TaskImmutableMap = new HashMap<>();

		this.rootJobFlow = jobFlow;
		this.jobFlow2SetOfMinResolvedOutputTableMap = new HashMap<>();
		this.jobFlow2SetOfMinResolvedInputTableMap = new HashMap<>();
	}
	
	public Map<String, Set<String>> getLibName2TableSetMap() {
		//Make sure the jobflow is validated before returning the lib set map;
		getValidatedJobFlowGraph();
		return this.libName2TableSetMap;
	}

	public Map<String, Set<JobFlowImmutable>> getMinResolvedInputTable2SetOfJobFlowsMap() {
		if (minResolvedInputTable2SetOfJobFlowsMap == null) {
			minResolvedInputTable2SetOfJobFlowsMap = generateMinResolvedInputTable2SetOfJobFlowsMap();
		}
		return minResolvedInputTable2SetOfJobFlowsMap;
	}

	/**
	 * Inverts the job flow to minimum input table map so that each table lists the job flows that
	 * need it from outside themselves; a table read in a sub flow and produced nowhere in its
	 * parent maps to both flows. Reading the source map forces the graph build first.
	 */
	private Map<String, Set<JobFlowImmutable>> generateMinResolvedInputTable2SetOfJobFlowsMap() {
		Map<String, Set<JobFlowImmutable>> inputTable2JobFlowMap = new HashMap<String, Set<JobFlowImmutable>>();
		Map<JobFlowImmutable, Set<String>> flow2InputTableSetMap = this.getJobFlow2SetOfMinResolvedInputTableMap();
		for (JobFlowImmutable jobFlow : flow2InputTableSetMap.keySet()) {
			for (String resolvedInputTable : flow2InputTableSetMap.get(jobFlow)) {
				// Creates the set on the first sight of a table so later flows needing it join the
				// same set.
				if (inputTable2JobFlowMap.get(resolvedInputTable) == null) {
					inputTable2JobFlowMap.put(resolvedInputTable, new HashSet<JobFlowImmutable>());
				}
				Set<JobFlowImmutable> jobFlowSet = inputTable2JobFlowMap.get(resolvedInputTable);
				jobFlowSet.add(jobFlow);
			}
		}
		return inputTable2JobFlowMap;
	}

	
	public Map<JobFlowImmutable, Set<String>> getJobFlow2SetOfMinResolvedOutputTableMap() {
		getValidatedJobFlowGraph();
		return this.jobFlow2SetOfMinResolvedOutputTableMap;
	}
	public Map<JobFlowImmutable, Set<String>> getJobFlow2SetOfMinResolvedInputTableMap() {
		getValidatedJobFlowGraph();
		return this.jobFlow2SetOfMinResolvedInputTableMap;
	}
	public Map<JobFlowTaskImmutable, Set<String>> getTask2SetOfResolvedInputTableMap(){
		getValidatedJobFlowGraph();
		return this.task2SetOfResolvedInputTableMap;
	}
	public Map<JobFlowTaskImmutable, Set<String>> getTask2SetOfResolvedOutputTableMap(){
		getValidatedJobFlowGraph();
		return this.task2SetOfResolvedOutputTableMap;
	}
	public Map<String, Set<JobFlowTaskImmutable>> getResolvedInputTable2SetOfTasksMap(){
		getValidatedJobFlowGraph();
		return this.resolvedInputTable2SetOfTasksMap;
	}
	public Map<String, JobFlowTaskImmutable> getResolvedOutputTable2TaskMap(){
		getValidatedJobFlowGraph();
		return this.resolvedOutputTable2TaskMap;
	}
	public Map<JobFlowTask, JobFlowTaskImmutable> getJobFlowTask2TaskImmutableMap(){
		getValidatedJobFlowGraph();
		return this.jobFlowTask2TaskImmutableMap;
	}
	
	public boolean containPartitionFlow() {
		getValidatedJobFlowGraph();
		return this.isPartitionFlow;
	}

	/**
	 * Lazy entry point shared by the getters; after one successful build the same graph is
	 * returned each time.
	 */
	public JobFlowGraph getValidatedJobFlowGraph() {

		if (null == this.dag) {
			this.dag = buildValidatedJobFlowGraph();
		}
		return this.dag;
	}

	/**
	 * Validation must come first because the table validator collects its maps only while being
	 * notified.
	 */
	private JobFlowGraph buildValidatedJobFlowGraph() {
		validateJobFlow();

		// If no exception was thrown, the results collected by the table validator are valid and ready to be
		// used by later processing.
		List<JobFlowTaskImmutable> taskImmutableList = tableValidator.getTaskList();

		this.resolvedInputTable2SetOfTasksMap = tableValidator.getResolvedInputTable2SetOfTasksMap();
		this.resolvedOutputTable2TaskMap = tableValidator.getResolvedOutputTable2TaskMap();
		this.task2SetOfResolvedInputTableMap = tableValidator.getTask2SetOfResolvedInputTableMap();
		this.task2SetOfResolvedOutputTableMap = tableValidator.getTask2SetOfResolvedOutputTableMap();
		this.libName2TableSetMap = tableValidator.getLibName2TableSetMap();

		JobFlowInstance instance = new JobFlowInstance();
		JobFlowGraph graph = new JobFlowGraph(instance);

		// One vertex per task is created before any edge, so every writer and reader already has a
		// vertex when the edges are added.
		for (JobFlowTaskImmutable taskImmutable : taskImmutableList) {
			createTaskExecution(taskImmutable, instance);
			// The explicit null check is needed here, while the constant-first comparison in
			// createTaskExecution handles a null type on its own.
			if (null != taskImmutable.getTaskExecutionType() && taskImmutable.getTaskExecutionType().equalsIgnoreCase("partition")) {
				isPartitionFlow = true;
			}
		}
		for (TaskExecution te : this.taskImmutable2TaskExecutionMap.values()) {
			graph.addVertex(te);
		}

		// Adds an edge from the task that writes each table to every task that reads it; if A
		// writes T and B and C read T, edges A to B and A to C are added. A table nobody reads
		// adds no edge, and a table that no task writes never appears in this loop, so it adds
		// none either.
		for (String outputTable : this.resolvedOutputTable2TaskMap.keySet()) {
			TaskExecution sourceTaskExecution = this.taskImmutable2TaskExecutionMap.get(this.resolvedOutputTable2TaskMap.get(outputTable));

			Set<JobFlowTaskImmutable> targetTaskSet = this.resolvedInputTable2SetOfTasksMap.get(outputTable);
			if (null != targetTaskSet) {
				for (JobFlowTaskImmutable targetTask : targetTaskSet) {
					TaskExecution targetTaskExecution = this.taskImmutable2TaskExecutionMap.get(targetTask);
					graph.addEdge(sourceTaskExecution, targetTaskExecution);
				}
			}
		}

		// The cycle check runs before the minimum table sets are generated, so those sets are
		// produced only for a graph that passed it.
		CycleDetector<TaskExecution, DefaultEdge> cycleDector = new CycleDetector<TaskExecution, DefaultEdge>(graph);

		if (cycleDector.detectCycles()) {
			StringBuffer vertexSetBuffer = getCycleInfoStringBuffer(cycleDector);
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.foundCycleInDataDependencyDAG.fmt.txt", new Object[]{vertexSetBuffer.toString()});
			throw new IllegalJobFlowDefinitionException(msg);

		}

		// Generate the minimum set of input table and output table for each job flow node in validated graph;
		generateMinimumResolvedInputAndOutputTableForJobFlow(this.rootJobFlow);

		return graph;
	}

	/**
	 * Formats the vertices lying on any cycle as quoted task names in braces, for example {"A",
	 * "B"}; the order follows the set's iteration order.
	 */
	private StringBuffer getCycleInfoStringBuffer(CycleDetector<TaskExecution, DefaultEdge> cycleDector) {

		StringBuffer vertexSetBuffer = new StringBuffer();
		Set<TaskExecution> vertexSetInCycle = cycleDector.findCycles();

		vertexSetBuffer.append("{");
		boolean isFirstVertex = true;
		for (TaskExecution vertex : vertexSetInCycle) {
			if (isFirstVertex) {
				isFirstVertex = false;
			} else {
				vertexSetBuffer.append(", ");
			}
			vertexSetBuffer.append("\"");
			vertexSetBuffer.append(vertex.task.getName());
			vertexSetBuffer.append("\"");
		}
		vertexSetBuffer.append("}");
		return vertexSetBuffer;
	}

	/**
	 * Registration finishes for the whole tree before any notification, so every observer is
	 * attached by the time the first notification goes out.
	 */
	private void validateJobFlow() {
		registerValidator(rootJobFlow);
		notifyValidator(rootJobFlow);
	}

	/**
	 * Builds a runtime task named after the definition. A partition task gets a data property
	 * whose id is the task's string form; a recombine task gets one partitioned input and one
	 * non-partitioned output. Both lookup maps record the pairing.
	 */
	private void createTaskExecution(JobFlowTaskImmutable taskImmutable, JobFlowInstance instance) {
		JobFlowTask task = new MvaTask();
		task.setName(taskImmutable.getTaskName());
		if ("partition".equalsIgnoreCase(taskImmutable.getTaskExecutionType())){
			DataProperty p = new DataProperty();
			p.setValue("cardinality=");
			p.setId(task.toString());
			task.addProperty(p);
		}
		if ("recombine".equalsIgnoreCase(taskImmutable.getTaskExecutionType())){
			TaskData partitionData = new TaskData();
			partitionData.setPartition(true);
			TaskData nonPartitionData = new TaskData();
			nonPartitionData.setPartition(false);
			task.addInputData(partitionData);
			task.addOutputData(nonPartitionData);
		}
		TaskExecution taskExec = new TaskExecution(task, instance, instance);
		this.taskImmutable2TaskExecutionMap.put(taskImmutable, taskExec);
		this.jobFlowTask2TaskImmutableMap.put(task, taskImmutable);

	}

	/**
	 * Memoized post-order recursion: sub flows are handled first, their minimum sets are merged
	 * with this flow's own task tables, and any table also produced inside the flow is dropped
	 * from the inputs. Example: task t reads X and writes Y, and sub flow S reads Y and writes Z;
	 * S gets inputs {Y} and outputs {Z}, and this flow gets inputs {X} and outputs {Y, Z}.
	 */
	private void generateMinimumResolvedInputAndOutputTableForJobFlow(JobFlowImmutable jobFlow) {
		/**
		 *  If the input and output table set of this job flow has been generated before, simply ignore.
		 */
		if (this.jobFlow2SetOfMinResolvedInputTableMap.containsKey(jobFlow) || this.jobFlow2SetOfMinResolvedOutputTableMap.containsKey(jobFlow)) {
			return;
		}

		/**
		 * Add all the resolved input and output set of table of each job flow task to the status sets of this job flow; and
		 * add the minimum resolved input and output table of each sub job flow to the status sets of this job flow.
		 */
		Set<String> resolvedInputTableSet = new HashSet<String>();
		Set<String> resolvedOutputTableSet = new HashSet<String>();

		// Every task needs an entry in both task maps, since addAll with a missing (null) set
		// throws NullPointerException.
		for (JobFlowTaskImmutable task : jobFlow.getJobFlowTaskArray()) {
			resolvedInputTableSet.addAll(this.task2SetOfResolvedInputTableMap.get(task));
			resolvedOutputTableSet.addAll(this.task2SetOfResolvedOutputTableMap.get(task));
		}

		for (JobFlowImmutable subJobFlow : jobFlow.getSubJobflowArray()) {

			generateMinimumResolvedInputAndOutputTableForJobFlow(subJobFlow);

			for (String inputTable : this.jobFlow2SetOfMinResolvedInputTableMap.get(subJobFlow)) {
				resolvedInputTableSet.add(inputTable);
			}

			for (String outputTable : this.jobFlow2SetOfMinResolvedOutputTableMap.get(subJobFlow)) {
				resolvedOutputTableSet.add(outputTable);
			}
		}

		/**
		 *   Get rid of input tables that are generated locally from deeper job flows resolvedInputTableSet.
		 */
		resolvedInputTableSet.removeAll(resolvedOutputTableSet);

		// Outputs are kept in full, including tables consumed inside the flow, so a parent still
		// treats them as produced locally.
		this.jobFlow2SetOfMinResolvedInputTableMap.put(jobFlow, resolvedInputTableSet);
		this.jobFlow2SetOfMinResolvedOutputTableMap.put(jobFlow, resolvedOutputTableSet);
	}

	/**
	 * Traverse all the job flows and job flow tasks to register corresponding validator to the observer list.
	 * 
	 * 
	 * @param jobFlow
	 */
	private void registerValidator(JobFlowImmutable jobFlow) {

		// The same three validator instances are shared by all flows and tasks in the tree, so
		// they gather results across the whole tree; flows get the job flow validator, and tasks
		// get the task and table validators.
		jobFlow.addObserver(this.jobFlowValidator);

		ArrayList<JobFlowTaskImmutable> taskArray = jobFlow.getJobFlowTaskArray();

		for (JobFlowTaskImmutable task : taskArray) {

			task.addObserver(this.taskValidator);

			task.addObserver(this.tableValidator);
		}
		ArrayList<JobFlowImmutable> subJobFlowArray = jobFlow.getSubJobflowArray();

		for (JobFlowImmutable subJobFlow : subJobFlowArray) {

			registerValidator(subJobFlow);
		}

	}

	/**
	 * Notifies the flow itself, then each of its tasks with the owning flow as the argument, then
	 * recurses depth-first into sub flows.
	 */
	private void notifyValidator(JobFlowImmutable jobFlow) {

		jobFlow.notifyObservers();

		ArrayList<JobFlowTaskImmutable> taskArray = jobFlow.getJobFlowTaskArray();

		for (JobFlowTaskImmutable task : taskArray) {

			task.notifyObservers(jobFlow);
		}
		ArrayList<JobFlowImmutable> subJobFlowArray = jobFlow.getSubJobflowArray();

		for (JobFlowImmutable subJobFlow : subJobFlowArray) {

			notifyValidator(subJobFlow);
		}

	}

	/**
	 * Parses a JSON job flow file and runs the validated build, printing the stack trace of any
	 * exception, such as a cycle error.
	 */
	public static void main(String[] args) {

		JobFlowJsonParser parser = new JobFlowJsonParser();

		File jsonFile = new File(
		        "/home/devuser/repo/gitlab/scripting-client-prototype/model/json-sample/incorrect/jobflow_contain_cycle.json");

		try {
			JobFlowImmutable jobFlow = parser.parseIntoJobFlowImmutable(jsonFile);

			JobFlowGraphValidator graphValidator = new JobFlowGraphValidator(jobFlow);

			graphValidator.getValidatedJobFlowGraph();

		} catch (Exception e) {

			e.printStackTrace();
		}

	}
}
