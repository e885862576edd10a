/*
 * Pairs the task execution that produces non-persistent data with the set of task executions that
 * depend on it; instances are the values in a flow graph's concurrent map of non-persistent data,
 * keyed by string.
 */
package com.ralnoro.solutions.risk.irm.server.jobflowexec;

import java.io.Serializable;
import java.util.Set;

/**
 * Class for managing non-persistent data (work/temp lib).
 */
public class NonPersistentDataInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	// The task who generates the non-persistent data.
	public TaskExecution taskExec;

	private Set<TaskExecution> dependingTaskSet;

	public NonPersistentDataInfo(TaskExecution taskExec, Set<TaskExecution> dependingTaskSet) {
		this.taskExec = taskExec;
		this.dependingTaskSet = dependingTaskSet;
	}
	
	public Set<TaskExecution> getDependingTaskSet() {
		return dependingTaskSet;
	}

	public void setDependingTaskSet(Set<TaskExecution> dependingTaskSet) {
		this.dependingTaskSet = dependingTaskSet;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Task generating the temporary data: ").append(taskExec.task.getName()).append(". Tasks depending on the temporary data: ");
		// A null depending set is allowed and leaves the description ending right after its label.
		if ( dependingTaskSet != null ) {
			for ( TaskExecution taskExec : dependingTaskSet ) {
				sb.append(taskExec.task.getName()).append(" ");
			}
		}
		
		return sb.toString();
	}
}
