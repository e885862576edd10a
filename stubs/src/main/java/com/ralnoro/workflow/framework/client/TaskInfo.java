// Stand-in for the platform's com.ralnoro.workflow.framework.client.TaskInfo (workflow.framework.client): only the members this program calls.
package com.ralnoro.workflow.framework.client;

public class TaskInfo {

	private final String id;

	private final String label;

	public TaskInfo(String id, String label) {
		this.id = id;
		this.label = label;
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}
}
