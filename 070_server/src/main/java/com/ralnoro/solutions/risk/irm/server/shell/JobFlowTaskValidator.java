/*
 * Validates each job flow task that is announced to this observer. When the observable is a
 * JobFlowImmutable task, update runs a fixed chain of checks on its name, source type and file,
 * execution type, partition cardinality table, substitution token and value arrays, token
 * resolution and table names, and the checks throw on failure, which stops the chain. When the
 * notification argument is a JobFlowImmutable, the task name is also recorded under that job
 * flow's name in a map kept across calls, so a second task with the same name in the same flow is
 * rejected. Other observables are ignored.
 */
package com.ralnoro.solutions.risk.irm.server.shell;

import com.ralnoro.solutions.risk.irm.server.shell.api.IllegalTaskNodeException;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowTaskImmutable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * This class will be notified when a unique <code>JobFlowTaskImmutable</code>
 * instance is encountered by 1 component in shell.
 *
 * It performs the following basic checks:
 * 1) Task name is uniquely defined in the same job flow.
 *
 */
public class JobFlowTaskValidator implements Observer{

	// list of taskName in the 1st level of JobFlowTask in each JobFlow
	// this is for the purpose of verifying that List<JobFlowTask> in JobFlow
	// doesn't contain duplications.
	private final Map<String,Set<String>> jobFlowName2TaskNameSet;

	/**
	 * The map starts empty and is never cleared, so names from earlier notifications stay
	 * recorded; reusing one instance for unrelated definitions would report their shared task
	 * names as duplicates.
	 */
	public JobFlowTaskValidator() {
		this.jobFlowName2TaskNameSet=new HashMap<String,Set<String>>();
	}
	@Override
	public void update(Observable o, Object arg) {
		if(o instanceof JobFlowTaskImmutable){
			final JobFlowTaskImmutable task=(JobFlowTaskImmutable)o;
			// The name is checked first because later error messages embed it and the uniqueness
			// check would otherwise record a null or empty name.
			validateTaskName(task.getTaskName());
			// Only tasks notified with their job flow as the argument take part in the uniqueness
			// check; tasks notified with any other argument are not compared by name.
			if(arg instanceof JobFlowImmutable){
				// this is 1st level task. We should make sure there is no 2 tasks have the same name in the same job flow.
				final JobFlowImmutable jobFlow=(JobFlowImmutable)arg;
				validateUniqueTaskNameInJobFlow(task.getTaskName(),jobFlow.getJobFlowName());
			}
			validateTaskSourceType(task.getTaskSourceType(),task.getTaskName());
			validateTaskSourceFile(task.getTaskSourceFile(),task.getTaskName());
			validateTaskExecutionType(task.getTaskExecutionType(),task.getTaskName());
			// This runs after validateTaskExecutionType, so the type passed in is already known to
			// be non-empty and one of the three allowed values.
			validateCardinalityTable(task.getCardinalityTable(),task.getTaskName(),task.getTaskExecutionType());
			// Tokens and values pair up by position, token i with value i, so for example tokens
			// ["%a","%b"] with values ["t1"] fail here.
			validateTokenArrayAndValueArraySizeMatch(
					task.getTableSubstitutionTokenArray(),
					task.getTableSubstitutionValueArray(),
					task.getTaskName()
					);
			// The results of resolveSubstitutionToken are discarded, so this step has an effect
			// only through what that call does with a name it cannot resolve.
			validateTokenInTableArray(task);
			validateTableArray(task.getInputTableArray(),task.getTaskName());
			validateTableArray(task.getOutputTableArray(),task.getTaskName());
		}
	}
	private void validateTableArray(
			final ArrayList<String> tableArray,
			final String taskName){
		// no table are allowed containing "=" sign. That should have been resolved.
		for(final String tableName:tableArray){
			// A name such as "a=b" is rejected; the check runs on the raw names, so a token name
			// passes as long as it has no "=".
			if(tableName.contains("=")){
				throw new IllegalTaskNodeException("Illegal table name \""+tableName+"\" was found in task \""+taskName+"\"");
			}
		}
	}
	private void validateCardinalityTable(
			final String cardinalityTable,
			final String taskName,
			final String taskExecutionType){
		// partition task must have a cardinality table
		if(
				null!=taskExecutionType&&
				taskExecutionType.equalsIgnoreCase("partition")
				){
			// Null and zero length both fail; a name of only spaces passes because only the length
			// is tested.
			if(
					null==cardinalityTable||
					0==cardinalityTable.length()
					){
				throw new IllegalJobFlowDefinitionException("Illegal Partition task \""+taskName+"\" is found. "+
						"Cardinality table can't be empty string.");
			}
		}
	}
	private void validateTaskName(
			final String taskName){
		if(
				null==taskName||
				0==taskName.length()){
			throw new IllegalJobFlowDefinitionException(
					"Illegal job flow task name is found. Job flow task name can't be empty string.");
		}
	}
	private void validateUniqueTaskNameInJobFlow(
			final String taskName,
			final String jobFlowName){
		if(
				null==jobFlowName||
				0==jobFlowName.length()){
			throw new IllegalJobFlowDefinitionException(
					"Illegal job flow name is found. Job flow name can't be empty string.");
		}
		// The first task seen for a flow creates that flow's empty set; the lookups are
		// case-sensitive, so "TaskA" and "taska" count as different names.
		if(!this.jobFlowName2TaskNameSet.containsKey(jobFlowName)){
			this.jobFlowName2TaskNameSet.put(jobFlowName, new HashSet<String>());
		}
		final Set<String> taskNameSet=this.jobFlowName2TaskNameSet.get(jobFlowName);
		if(taskNameSet.contains(taskName)){
			throw new IllegalJobFlowDefinitionException(
					"Duplicate job flow task name \""+taskName+"\" is found in job flow \""+jobFlowName+"\".");
		}
		else{
			taskNameSet.add(taskName);
		}
	}
	private void validateTaskSourceType(
			final String taskSourceType,
			final String taskName){
		if(
				null==taskSourceType||
				0==taskSourceType.length()){
			throw new IllegalJobFlowDefinitionException(
					"Illegal job flow task source type is found in task \""+taskName+"\". "+
					"Job flow task source type can't be empty string.");
		}
		// equalsIgnoreCase also accepts forms such as "SAS" or "Java"; null was already rejected
		// above, so this call cannot hit a null.
		if(
				!taskSourceType.equalsIgnoreCase("sas")&&
				!taskSourceType.equalsIgnoreCase("java")
				){
			throw new IllegalJobFlowDefinitionException(
					"Illegal job flow task source type \""+taskSourceType+"\" is found in task \""+taskName+"\". "+
					" Job flow task source type can be \"java\" or \"sas\".");
		}
	}
	private void validateTaskSourceFile(
			final String taskSourceFile,
			final String taskName){
		if(
				null==taskSourceFile||
				0==taskSourceFile.length()){
			throw new IllegalJobFlowDefinitionException(
					"Illegal job flow task source file is found in task \""+taskName+"\". "+
					" Job flow task source file can't be empty string.");
		}
	}
	private void validateTaskExecutionType(
			final String taskExecutionType,
			final String taskName){
		if(
				null==taskExecutionType||
				0==taskExecutionType.length()){
			throw new IllegalJobFlowDefinitionException(
					"Illegal job flow task execution type is found in task \""+taskName+"\". "+
					" Job flow task execution type can't be empty string.");
		}
		// The comparison ignores case, so "Partition" or "RECOMBINE" also pass.
		if(
				!taskExecutionType.equalsIgnoreCase("partition")&&
				!taskExecutionType.equalsIgnoreCase("recombine")&&
				!taskExecutionType.equalsIgnoreCase("computational")
				){
			throw new IllegalJobFlowDefinitionException(
					"Illegal job flow task source type \""+taskExecutionType+"\" is found in task \""+taskName+"\". "+
					"Job flow task source type can be \"partition\", \"recombine\" or \"computational\".");
		}
	}
	private void validateTokenArrayAndValueArraySizeMatch(
			final ArrayList<String> tableSubTokenArray,
			final ArrayList<String> tableSubValueArray,
			final String taskName){
		if(tableSubTokenArray.size()!=tableSubValueArray.size()){
			throw new IllegalJobFlowDefinitionException(
					"The number of element in table substitution token/value array"+
					" doesn't match in task \""+taskName+"\".");
		}
	}
	private void validateTokenInTableArray(
			final JobFlowTaskImmutable task){
		for(final String table:task.getInputTableArray()){
			task.resolveSubstitutionToken(table);
		}
		for(final String table:task.getOutputTableArray()){
			task.resolveSubstitutionToken(table);
		}
	}
}
