/*
 * Builds a task-level data dependency graph for a job flow tree and throws when the definition is
 * invalid or the graph contains a cycle. On the first request, getValidatedJobFlowGraph attaches
 * the three validators as observers on every job flow and task and then notifies them. It turns
 * each task the table validator reports into a TaskExecution vertex and adds an edge from each
 * resolved table's producing task to every task that reads that table. After the cycle check it
 * computes, for each job flow, the tables the flow consumes but does not itself produce. Every
 * public getter forces this lazy build first, so the maps it returns are filled only after
 * validation succeeds.
 */
package com.ralnoro.solutions.risk.irm.server.shell;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.DataProperty;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowGraph;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.TaskExecution;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowTaskImmutable;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jgrapht.alg.CycleDetector;
import org.jgrapht.graph.DefaultEdge;

/**
 * Use this class to create DAG (directed acyclic graph) and do following targets.
 * 1. create DAG for JobFlow objects.
 * 2. do data dependency analysis
 * 3. validate correctness of input data from job flow model
 */
public class JobFlowGraphValidator {
	/**
	 * These three validators are shared by the whole tree: registerValidator attaches them to
	 * every flow and task, and notifyValidator triggers them.
	 */
	private final JobFlowTaskValidator taskValidator;
	private final JobFlowValidator jobFlowValidator;
	private final JobFlowTableValidator tableValidator;
	// map JobFlowTaskImmutable object to TaskExecution object
	private final Map<JobFlowTaskImmutable, TaskExecution> taskImmutable2TaskExecutionMap;
	/**
	 * Reverse lookup from each generated MvaTask back to the model task it was built from, filled
	 * by createTaskExecution.
	 */
	private final Map<JobFlowTask, JobFlowTaskImmutable> jobFlowTask2TaskImmutableMap;
	private final JobFlowImmutable rootJobFlow;	
	// resolvedOutputTable2TaskMap[t2] = task <T1>. table <t2> is an output table of <T1>;
	// resolvedInputTable2SetOfTasksMap[t3] = {<T1>, <T2>, ...}, t3 is resolved input table which will be used by some tasks, like <T1>, <T2>.
	private Map<String, JobFlowTaskImmutable> resolvedOutputTable2TaskMap;
	private Map<String, Set<JobFlowTaskImmutable>> resolvedInputTable2SetOfTasksMap;
	// task2SetOfResolvedInputTableMap[t] = {t1, t2, ...}. it shows t1, t2, ... are input tables for task t.
	private Map<JobFlowTaskImmutable, Set<String>> task2SetOfResolvedInputTableMap;
	/**
	 * Same shape as the input map above, but it lists the output tables of each task.
	 */
	private Map<JobFlowTaskImmutable, Set<String>> task2SetOfResolvedOutputTableMap;
	// define min resolved input and output tables for job flow; a min resolved input table
	// is an input table which is not produced by any task of the same job flow
	private final Map<JobFlowImmutable, Set<String>> jobFlow2SetOfMinResolvedOutputTableMap;
	/**
	 * Filled for the root flow and every nested sub flow after the cycle check; a flow's input set
	 * never contains a table that is also in its output set.
	 */
	private final Map<JobFlowImmutable, Set<String>> jobFlow2SetOfMinResolvedInputTableMap;
	/**
	 * Inverse of the min resolved input map, built lazily on the first request.
	 */
	private Map<String, Set<JobFlowImmutable>> minResolvedInputTable2SetOfJobFlowsMap = null;
	// validated graph, built on first request
	private JobFlowGraph dag = null;
	// true if any task has execution type 'partition'
	private boolean isPartitionFlow = false;
	
	/**
	 * Only stores the root flow and creates empty maps; no validation runs until a getter is
	 * called.
	 */
	public JobFlowGraphValidator(JobFlowImmutable jobFlow) {
		taskValidator = new JobFlowTaskValidator();
		jobFlowValidator = new JobFlowValidator();
		tableValidator = new JobFlowTableValidator();
		
		taskImmutable2TaskExecutionMap = new HashMap<JobFlowTaskImmutable, TaskExecution>();
		jobFlowTask2TaskImmutableMap = new HashMap<JobFlowTask, JobFlowTaskImmutable>();
		
		rootJobFlow = jobFlow;
		
		jobFlow2SetOfMinResolvedOutputTableMap = new HashMap<JobFlowImmutable, Set<String>>();
		jobFlow2SetOfMinResolvedInputTableMap = new HashMap<JobFlowImmutable, Set<String>>();
	}
	
	/**
	 * Caches the first result; building it forces graph validation, so an invalid definition or a
	 * cycle surfaces here as an exception.
	 */
	public Map<String, Set<JobFlowImmutable>> getMinResolvedInputTable2SetOfJobFlowsMap(){
		if (minResolvedInputTable2SetOfJobFlowsMap == null) {
			minResolvedInputTable2SetOfJobFlowsMap = generateMinResolvedInputTable2SetOfJobFlowsMap();
		}
		return minResolvedInputTable2SetOfJobFlowsMap;
	}
	
	/**
	 * Inverts flow-to-tables into table-to-flows. Example: flow A needs {t1, t2} and flow B needs
	 * {t2}, which gives t1 -> {A} and t2 -> {A, B}.
	 */
	private Map<String, Set<JobFlowImmutable>> generateMinResolvedInputTable2SetOfJobFlowsMap() {
		Map<String, Set<JobFlowImmutable>> inputTable2JobFlowMap = new HashMap<String, Set<JobFlowImmutable>>();
		
		Map<JobFlowImmutable, Set<String>> flow2InputTableSetMap = this.getJobFlow2SetOfMinResolvedInputTableMap();
		
		for(JobFlowImmutable jobFlow: flow2InputTableSetMap.keySet()) {
			for(String resolvedInputTable: flow2InputTableSetMap.get(jobFlow)) {
				// The first time a table is seen, it gets an empty set.
				if (inputTable2JobFlowMap.get(resolvedInputTable) == null) {
					inputTable2JobFlowMap.put(resolvedInputTable, new HashSet<JobFlowImmutable>());
				}
				Set<JobFlowImmutable> jobFlowSet = inputTable2JobFlowMap.get(resolvedInputTable);
				jobFlowSet.add(jobFlow);
			}
		}
		return inputTable2JobFlowMap;
	}
	/**
	 * Each getter below calls getValidatedJobFlowGraph only for its side effect of filling the
	 * maps it then returns.
	 */
	public Map<JobFlowImmutable, Set<String>> getJobFlow2SetOfMinResolvedOutputTableMap(){
		getValidatedJobFlowGraph();
		return jobFlow2SetOfMinResolvedOutputTableMap;
	}
	public Map<JobFlowImmutable, Set<String>> getJobFlow2SetOfMinResolvedInputTableMap(){
		getValidatedJobFlowGraph();
		return jobFlow2SetOfMinResolvedInputTableMap;
	}
	
	public Map<JobFlowTaskImmutable, Set<String>> getTask2SetOfResolvedInputTableMap(){
		getValidatedJobFlowGraph();
		return task2SetOfResolvedInputTableMap;
	}
	
	public Map<JobFlowTaskImmutable, Set<String>> getTask2SetOfResolvedOutputTableMap(){
		getValidatedJobFlowGraph();
		return task2SetOfResolvedOutputTableMap;
	}
	
	public Map<String, Set<JobFlowTaskImmutable>> getResolvedInputTable2SetOfTasksMap(){
		getValidatedJobFlowGraph();
		return resolvedInputTable2SetOfTasksMap;
	}
	
	public Map<String, JobFlowTaskImmutable> getResolvedOutputTable2TaskMap() {
		getValidatedJobFlowGraph();
		return resolvedOutputTable2TaskMap;
	}
	public Map<JobFlowTask, JobFlowTaskImmutable> getJobFlowTask2TaskImmutableMap(){
		getValidatedJobFlowGraph();
		return jobFlowTask2TaskImmutableMap;
	}
	
	public boolean containPartitionFlow() {
		getValidatedJobFlowGraph();
		return isPartitionFlow;
	}
	
	/**
	 * Builds once and caches the graph; if the build throws, dag stays null, so a later call runs
	 * the whole build again.
	 */
	public JobFlowGraph getValidatedJobFlowGraph() {
		if (null == dag) {
			dag = buildValidatedJobFlowGraph();
		}
		return dag;
	}
	
	private JobFlowGraph buildValidatedJobFlowGraph() {
		// step 1: validate job flow definition, throw an exception when error is detected.
		validateJobFlow();
		// collect table dependency results from the table validator
		List<JobFlowTaskImmutable> taskImmutableList = tableValidator.getTaskList();
		// These reads come after validateJobFlow, which has already notified the table validator
		// about every task in the tree.
		Map<String, JobFlowTaskImmutable> resolvedOutputTable2TaskImmutableMap = tableValidator.getResolvedOutputTable2TaskMap();
		Map<String, Set<JobFlowTaskImmutable>> resolvedInputTable2SetOfTaskImmutableMap = tableValidator.getResolvedInputTable2SetOfTasksMap();
		// The same validator maps are also kept in fields, for the public getters and for the min
		// resolved table computation at the end.
		resolvedInputTable2SetOfTasksMap = tableValidator.getResolvedInputTable2SetOfTasksMap();
		resolvedOutputTable2TaskMap = tableValidator.getResolvedOutputTable2TaskMap();
		
		task2SetOfResolvedInputTableMap = tableValidator.getTask2SetOfResolvedInputTableMap();
		task2SetOfResolvedOutputTableMap = tableValidator.getTask2SetOfResolvedOutputTableMap();

		// A single instance is shared by the graph and by every TaskExecution created below.
		JobFlowInstance instance = null;
		try{
			instance = new JobFlowInstance();
		}catch(Exception ex){};
		JobFlowGraph graph = new JobFlowGraph(instance);
		
		// step 2: create vertice in graph
		for(JobFlowTaskImmutable taskImmutable:taskImmutableList) {
			// create vertex
			createTaskExecution(taskImmutable, instance);
			// One partition task anywhere in the tree is enough to set the flag for the whole
			// flow.
			if(null!=taskImmutable.getTaskExecutionType() && taskImmutable.getTaskExecutionType().equalsIgnoreCase("partition")) {
				isPartitionFlow = true;
			}
		}
		// add vertex to Job flow graph
		for(TaskExecution te: taskImmutable2TaskExecutionMap.values()) {
			// Vertices are all added before any edge, because JGraphT requires both endpoints of
			// an edge to be in the graph already.
			graph.addVertex(te);
		}
		
		// step 3: create edge in graph 
		for(String outputTable: resolvedOutputTable2TaskImmutableMap.keySet()) {
			//  add edge to Job flow
			TaskExecution sourceTaskExecution = taskImmutable2TaskExecutionMap.get(resolvedOutputTable2TaskImmutableMap.get(outputTable));
			Set<JobFlowTaskImmutable> targetJobFlowTaskImmutableSet = resolvedInputTable2SetOfTaskImmutableMap.get(outputTable);
			// A table that is produced but read by no task adds no edge.
			if(null!=targetJobFlowTaskImmutableSet){
				for(JobFlowTaskImmutable targetJobFlowTaskImmutable: targetJobFlowTaskImmutableSet){
					TaskExecution targetTaskExecution = taskImmutable2TaskExecutionMap.get(targetJobFlowTaskImmutable);
					// Example: T1 writes t2 while T2 and T3 read t2, which gives the edges T1->T2
					// and T1->T3.
					graph.addEdge(sourceTaskExecution, targetTaskExecution);
				}
			}
		}
		
		// step 4: do DAG/cycle/node detection for graph data structure
		CycleDetector<TaskExecution, DefaultEdge> cycleDector = new CycleDetector<TaskExecution, DefaultEdge>(graph);
		// A cycle means that tasks depend on each other's outputs, for example T1 reads a table T2
		// writes while T2 reads one T1 writes, so no execution order exists.
		if(cycleDector.detectCycles()){
			StringBuffer vertexSetBuffer = getCycleInfoStringBuffer(cycleDector);
			throw new IllegalJobFlowDefinitionException(
					"At task level, cycles are detected when creating data dependency directed graph. One of cycles contains vertex set = " 
					+ vertexSetBuffer.toString());
		}
		// DAG: save min resolved input/output tables for each job flow defined in the root job flow
		generateMinimumResolvedInputAndOutputTableForJobFlow(rootJobFlow);
		return graph;
	}
	
	/**
	 * Formats the vertex set returned by findCycles as quoted task names separated by commas, for
	 * example {"A", "B"}.
	 */
	private StringBuffer getCycleInfoStringBuffer(CycleDetector<TaskExecution, DefaultEdge> cycleDector) {
		StringBuffer vertexSetBuffer = new StringBuffer();
		Set<TaskExecution> vertexSetInCycle = cycleDector.findCycles();
		vertexSetBuffer.append("{");
		boolean isFirstVertex = true;
		for(TaskExecution vertex: vertexSetInCycle){
			// The flag puts the separator before every name except the first.
			if(isFirstVertex){
				isFirstVertex = false;
			}else{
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
	 * Observers are attached to the whole tree before any notification is sent.
	 */
	private void validateJobFlow(){
		registerValidator(rootJobFlow);
		notifyValidator(rootJobFlow);
	}
	
	/**
	 * Wraps the model task in a fresh MvaTask with the same name, and records both directions in
	 * the maps so the edge step and the getters can find each side.
	 */
	private void createTaskExecution(JobFlowTaskImmutable taskImmutable, JobFlowInstance instance) {
		JobFlowTask task = new MvaTask();
		task.setName(taskImmutable.getTaskName());
		// partition task
		if(taskImmutable.getTaskExecutionType().equalsIgnoreCase("partition")){
			DataProperty p = new DataProperty();
	    	p.setValue("cardinality=");
	    	task.addProperty(p);
		}
		// recombine task
		if(taskImmutable.getTaskExecutionType().equalsIgnoreCase("recombine")){
			// A recombine task reads one partitioned TaskData and writes one non-partitioned
			// TaskData.
			TaskData partitionData = new TaskData();
			partitionData.setPartition(true);
	    	TaskData nonPartitionData = new TaskData();
	    	nonPartitionData.setPartition(false);
	    	task.addInputData(partitionData);		
			task.addOutputData(nonPartitionData);
		}
		TaskExecution taskExec = new TaskExecution(task, instance, instance);
		// The edge step looks up vertices through this map, so edges connect these exact
		// TaskExecution objects.
		taskImmutable2TaskExecutionMap.put(taskImmutable, taskExec);
		jobFlowTask2TaskImmutableMap.put(task, taskImmutable);
	}
	
	/**
	 * Computes each flow's boundary tables recursively: the union of its own tasks' tables and its
	 * sub flows' tables, with inputs reduced to those no part of the flow produces. Example: T1
	 * reads t1 and writes t2, and a sub flow reads t2 and writes t3; the outputs are {t2, t3} and
	 * the inputs are {t1}.
	 */
	private void generateMinimumResolvedInputAndOutputTableForJobFlow(JobFlowImmutable jobFlow) {
		// A flow already present in either map has been computed, so a flow object reached more
		// than once is processed only once.
		if(jobFlow2SetOfMinResolvedInputTableMap.containsKey(jobFlow) ||
				jobFlow2SetOfMinResolvedOutputTableMap.containsKey(jobFlow)) {
			return;
		}
		
		Set<String> resolvedInputTableSet = new HashSet<String>();
		Set<String> resolvedOutputTableSet = new HashSet<String>();
		
		// collect min resolved input/output table for tasks which belong to the job level
		for(JobFlowTaskImmutable task: jobFlow.getJobFlowTaskArray()) {
			resolvedInputTableSet.addAll(task2SetOfResolvedInputTableMap.get(task));
			resolvedOutputTableSet.addAll(task2SetOfResolvedOutputTableMap.get(task));
		}
		// collect min resolved input/output table for sub job flows
		for(JobFlowImmutable subJobFlow: jobFlow.getSubJobflowArray()) {
			// The sub flow is computed first, so its sets exist in the maps before they are merged
			// here.
			generateMinimumResolvedInputAndOutputTableForJobFlow(subJobFlow);
			for(String inputTable: jobFlow2SetOfMinResolvedInputTableMap.get(subJobFlow)) {
				resolvedInputTableSet.add(inputTable);
			}
			for(String outputTable: jobFlow2SetOfMinResolvedOutputTableMap.get(subJobFlow)) {
				resolvedOutputTableSet.add(outputTable);
			}
		}		
		// Removal runs after both unions, so a table produced by one child and consumed by another
		// drops out of the inputs.
		resolvedInputTableSet.removeAll(resolvedOutputTableSet);
		jobFlow2SetOfMinResolvedInputTableMap.put(jobFlow, resolvedInputTableSet);
		jobFlow2SetOfMinResolvedOutputTableMap.put(jobFlow, resolvedOutputTableSet);
	}
	
	/**
	 * Attaches the flow validator to every flow and both the task and table validators to every
	 * task, walking sub flows depth first.
	 */
	private void registerValidator(JobFlowImmutable jobFlow){
		jobFlow.addObserver(jobFlowValidator);
		
		ArrayList<JobFlowTaskImmutable> taskArray = jobFlow.getJobFlowTaskArray();
		for(JobFlowTaskImmutable task: taskArray){
			task.addObserver(taskValidator);
			task.addObserver(tableValidator);
		}
		
		ArrayList<JobFlowImmutable> subJobFlowArray = jobFlow.getSubJobflowArray();
		for(JobFlowImmutable subJobFlow: subJobFlowArray){
			registerValidator(subJobFlow);
		}
	}
	
	/**
	 * Notifies in the same depth-first order: the flow itself, then each of its tasks with the
	 * owning flow as argument, then its sub flows.
	 */
	private void notifyValidator(JobFlowImmutable jobFlow){
		jobFlow.notifyObservers();
		
		ArrayList<JobFlowTaskImmutable> taskArray = jobFlow.getJobFlowTaskArray();
		for(JobFlowTaskImmutable task: taskArray){
			task.notifyObservers(jobFlow);
		}
		
		ArrayList<JobFlowImmutable> subJobFlowArray = jobFlow.getSubJobflowArray();
		for(JobFlowImmutable subJobFlow: subJobFlowArray){
			notifyValidator(subJobFlow);
		}
	}
	
	/**
	 * Manual entry point that parses a sample json file and builds its graph, printing the stack
	 * trace of any failure, such as a detected cycle.
	 */
	public static void main(String[] args) {
		JobFlowJsonParser parser = new JobFlowJsonParser();
		File jsonFile = new File("/home/devuser/repo/gitlab/scripting-client-prototype/model/json-sample/incorrect/jobflow_contain_cycle.json");
		try {
			JobFlowImmutable jobFlow = parser.parseIntoJobFlowImmutable(jsonFile);
			
			JobFlowGraphValidator graphValidator = new JobFlowGraphValidator(jobFlow);
			graphValidator.getValidatedJobFlowGraph();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
