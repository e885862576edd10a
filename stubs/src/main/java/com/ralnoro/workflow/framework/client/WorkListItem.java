// Stand-in for the platform's com.ralnoro.workflow.framework.client.WorkListItem (workflow.framework.client): only the members this program calls.
package com.ralnoro.workflow.framework.client;

public class WorkListItem {

	private final TaskInfo task;

	public WorkListItem(TaskInfo task) {
		this.task = task;
	}

	public TaskInfo getTask() {
		return task;
	}
}
