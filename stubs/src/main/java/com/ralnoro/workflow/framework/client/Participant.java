// Stand-in for the platform's com.ralnoro.workflow.framework.client.Participant (workflow.framework.client): only the members this program calls.
package com.ralnoro.workflow.framework.client;

public class Participant {

	/** The roles a participant has in a task. */
	public enum WorkflowRole {
		POTENTIAL_OWNER, ACTUAL_OWNER
	}

	private final String name;

	private final WorkflowRole role;

	public Participant(String name, WorkflowRole role) {
		this.name = name;
		this.role = role;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return "user";
	}

	public WorkflowRole getRole() {
		return role;
	}
}
