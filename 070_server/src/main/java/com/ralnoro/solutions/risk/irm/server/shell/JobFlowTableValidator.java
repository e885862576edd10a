package com.ralnoro.solutions.risk.irm.server.shell;

import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowTaskImmutable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * This class will be notified when a unique <code>JobFlowTaskImmutable</code>
 * instance is encountered by 1 component in shell.
 *
 * It performs the following basic checks:
 * 1) No duplicate output table in 2 tasks
 * 2) Token table substitution must be handled
 *
 */
public class JobFlowTableValidator implements Observer{
	/**
	 * List of job flow task that was received through update() method.
	 */
	private final LinkedList<JobFlowTaskImmutable> taskList;
	/**
	 * [resolvedOutputTableName]->[JobFlowTaskImmutable that contains the output table]
	 */
	private final Map<String,JobFlowTaskImmutable> resolvedOutputTable2TaskMap;
	/**
	 * [resolvedInputTableName]->[set of JobFlowTaskImmutable that contains the input table]
	 */
	private final Map<String,Set<JobFlowTaskImmutable>> resolvedInputTable2SetOfTasksMap;
	/**
	 * [JobFlowTaskImmutable]->[set of resolved input table]
	 */
	private final Map<JobFlowTaskImmutable,Set<String>> task2SetOfResolvedInputTableMap;
	/**
	 * [JobFlowTaskImmutable]->[set of resolve output table]
	 */
	private final Map<JobFlowTaskImmutable,Set<String>> task2SetOfResolvedOutputTableMap;

	public JobFlowTableValidator() {
		super();
		this.taskList = new LinkedList<JobFlowTaskImmutable>();
		this.resolvedOutputTable2TaskMap = new HashMap<String,JobFlowTaskImmutable>();
		this.resolvedInputTable2SetOfTasksMap = new HashMap<String,Set<JobFlowTaskImmutable>>();
		this.task2SetOfResolvedInputTableMap = new HashMap<JobFlowTaskImmutable,Set<String>>();
		this.task2SetOfResolvedOutputTableMap = new HashMap<JobFlowTaskImmutable,Set<String>>();
	}
	public List<JobFlowTaskImmutable> getTaskList() {
		return this.taskList;
	}
	public Map<String, JobFlowTaskImmutable> getResolvedOutputTable2TaskMap() {
		return resolvedOutputTable2TaskMap;
	}
	public Map<String, Set<JobFlowTaskImmutable>> getResolvedInputTable2SetOfTasksMap() {
		return resolvedInputTable2SetOfTasksMap;
	}
	public Map<JobFlowTaskImmutable, Set<String>> getTask2SetOfResolvedInputTableMap() {
		return task2SetOfResolvedInputTableMap;
	}
	public Map<JobFlowTaskImmutable, Set<String>> getTask2SetOfResolvedOutputTableMap() {
		return task2SetOfResolvedOutputTableMap;
	}
	@Override
	public void update(Observable o, Object arg) {
		// Only task notifications are handled; any other observable is ignored. The task is added
		// to taskList before validation, so it stays listed even if a duplicate output table
		// throws below.
		if(o instanceof JobFlowTaskImmutable){
			final JobFlowTaskImmutable task=(JobFlowTaskImmutable)o;
			this.taskList.add(task);
			Map<String,String> tokenToValueMap=null;
			// Tokens and values are paired by position: the value at index i replaces the token at
			// index i. If a token repeats, the later value wins.
			final ArrayList<String> tableSubTokenArray=task.getTableSubstitutionTokenArray();
			tokenToValueMap=new HashMap<String,String>();
			final ArrayList<String> tableSubValueArray=task.getTableSubstitutionValueArray();
			int index=0;
			for(final String token:tableSubTokenArray){
				// The value array must hold at least as many entries as the token array, or get()
				// throws IndexOutOfBoundsException.
				tokenToValueMap.put(token, tableSubValueArray.get(index++));
			}
			// input tables are only recorded here; matching them against the output
			// tables of other tasks needs the full set of tasks.
			final ArrayList<String> inputTableArray=task.getInputTableArray();
			final ArrayList<String> resolvedInputTableArray=
					replaceSubstitution(inputTableArray,tokenToValueMap,task.getTaskName());
			// The task's inputs are stored as a set, so a table listed twice in one task is
			// recorded once.
			this.task2SetOfResolvedInputTableMap.put(task, new HashSet<String>(resolvedInputTableArray));
			// This builds the reverse index. Several tasks may read the same resolved input table,
			// so each table maps to a set of tasks.
			for(final String resolvedInputTable:resolvedInputTableArray){
				if(this.resolvedInputTable2SetOfTasksMap.containsKey(resolvedInputTable)){
					final Set<JobFlowTaskImmutable> taskSet=this.resolvedInputTable2SetOfTasksMap.get(resolvedInputTable);
					taskSet.add(task);
				}
				else{
					final Set<JobFlowTaskImmutable> taskSet=new HashSet<JobFlowTaskImmutable>();
					taskSet.add(task);
					this.resolvedInputTable2SetOfTasksMap.put(resolvedInputTable, taskSet);
				}
			}
			// each resolved output table may be produced by one task only
			final ArrayList<String> outputTableArray=task.getOutputTableArray();
			// Outputs use the same token map as the inputs. For example, if "%OUT" maps to
			// "WORK.A", then "%OUT" and a literal "WORK.A" count as the same table.
			final ArrayList<String> resolvedOutputTableArray=replaceSubstitution(outputTableArray,tokenToValueMap,task.getTaskName());
			this.task2SetOfResolvedOutputTableMap.put(task, new HashSet<String>(resolvedOutputTableArray));
			for(final String resolvedOutputTable:resolvedOutputTableArray){
				// The check spans every task seen so far, across all job flows. Outputs of the
				// current task are added one at a time, so a task listing the same output twice
				// also fails here.
				if(this.resolvedOutputTable2TaskMap.containsKey(resolvedOutputTable)){
					throw new IllegalJobFlowDefinitionException("Illegal job flow task output table \""+
							resolvedOutputTable+"\" is found in task \""+task.getTaskName()+"\". "+
							"No duplicate output table is allowed.");
				}
				else{
					this.resolvedOutputTable2TaskMap.put(resolvedOutputTable, task);
				}
			}
		}
	}
	/**
	 * Resolves each table name of a task. Names starting with "%" are looked up as substitution
	 * tokens; all other names are kept as they are. The result keeps the input order and length.
	 */
	private ArrayList<String> replaceSubstitution(
			final ArrayList<String> tableArray,
			final Map<String,String> tokenToValueMap,
			final String taskName
			){
		final ArrayList<String> resolvedTableNameArray=new ArrayList<String>();
		for(final String tableName:tableArray){
			if(tableName.startsWith("%")){
				if(null==tokenToValueMap){
					throw new IllegalJobFlowDefinitionException("Illegal job flow task table substitution token \""+
							tableName+"\" is found in task \""+
							taskName+"\". "+
							"No corresponding table substitution value is defined.");
				}
				// The lookup needs an exact, case-sensitive match on the full name, including the
				// "%".
				final String resolvedTableName=tokenToValueMap.get(tableName);
				// A token with no entry in the map is rejected rather than passed through, so no
				// unresolved "%" name ever reaches the table maps.
				if(null==resolvedTableName){
					throw new IllegalJobFlowDefinitionException("Illegal job flow task table substitution token \""+
							tableName+"\" is found in task \""+
							taskName+"\". "+
							"No corresponding table substitution value is defined.");
				}
				resolvedTableNameArray.add(resolvedTableName);
			}
			else{
				// short cut if this is a literal table name as it needs no resolution.
				resolvedTableNameArray.add(tableName);
			}
		}
		return resolvedTableNameArray;
	}
}
