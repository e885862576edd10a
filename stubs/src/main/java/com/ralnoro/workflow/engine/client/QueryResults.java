// Stand-in for the result of the platform's workflow engine query (workflow.engine.client): the processes found.
package com.ralnoro.workflow.engine.client;

import com.ralnoro.workflow.engine.mediation.ProcessMediationObject;
import java.util.Set;

public class QueryResults {

	private final Set<ProcessMediationObject> processes;

	public QueryResults(Set<ProcessMediationObject> processes) {
		this.processes = processes;
	}

	public Set<ProcessMediationObject> getProcesses() {
		return processes;
	}
}
