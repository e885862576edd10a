// Stand-in for the platform's com.ralnoro.workflow.framework.client.Transition (workflow.framework.client): only the members this program calls.
package com.ralnoro.workflow.framework.client;

public class Transition {

	private final String label;

	private final String target;

	public Transition(String label, String target) {
		this.label = label;
		this.target = target;
	}

	public String getLabel() {
		return label;
	}

	/** The activity the transition leads to; blank: the end of the process. */
	public String getTarget() {
		return target;
	}
}
