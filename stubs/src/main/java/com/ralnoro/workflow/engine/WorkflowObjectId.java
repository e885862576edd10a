// Stand-in for the platform's com.ralnoro.workflow.engine.WorkflowObjectId (workflow.engine): only the members this program calls.
package com.ralnoro.workflow.engine;

public class WorkflowObjectId {

	private final String id;

	public WorkflowObjectId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
