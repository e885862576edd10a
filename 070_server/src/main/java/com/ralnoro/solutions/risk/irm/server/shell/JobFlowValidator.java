package com.ralnoro.solutions.risk.irm.server.shell;

import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowImmutable;

import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * This class will be notified when a unique <code>JobFlowImmutable</code>
 * instance is encountered by 1 component in shell.
 *
 * It performs the following basic checks:
 * 1) Job flow name under the job flow object must be unique.
 *
 */
public class JobFlowValidator implements Observer{
	// names of the job flows seen so far
	private final Set<String> jobFlowNameSet;

	public JobFlowValidator() {
		this.jobFlowNameSet=new HashSet<String>();
	}

	@Override
	public void update(Observable o, Object arg) {
		// Names are recorded before they are validated, so a second job flow with the same name
		// fails as a duplicate even if the name is empty.
		if(o instanceof JobFlowImmutable){
			final JobFlowImmutable jobFlow=(JobFlowImmutable)o;
			final String jobFlowName=jobFlow.getJobFlowName();
			if(this.jobFlowNameSet.contains(jobFlowName)){
				throw new IllegalJobFlowDefinitionException("Duplicate job flow name \""+jobFlowName+"\" is found.");
			}
			else{
				this.jobFlowNameSet.add(jobFlowName);
			}
			validateJobFlowName(jobFlow.getJobFlowName());
			validateEmptyJobFlow(jobFlow);
		}
	}

	private void validateEmptyJobFlow(final JobFlowImmutable jobFlow){
		// A flow must contain at least one task or one sub job flow. Nested flows with content of
		// their own still count.
		if(
				0==jobFlow.getJobFlowTaskArray().size()&&
				0==jobFlow.getSubJobflowArray().size()){
			throw new IllegalJobFlowDefinitionException(
					"Illegal job flow \""+jobFlow.getJobFlowName()+"\" is empty!");
		}
	}
	private void validateJobFlowName(
			final String jobFlowName){
		if(
				null==jobFlowName||
				0==jobFlowName.length()){
			throw new IllegalJobFlowDefinitionException(
					"Illegal job flow name is found."+
					" Job flow name can't be empty string.");
		}
	}
}
