// Stand-in for the platform's com.ralnoro.workflow.engine.mediation.ProcessMediationObject (workflow.engine.mediation): only the members this program calls.
package com.ralnoro.workflow.engine.mediation;

public class ProcessMediationObject {

	private final String id;

	private final String label;

	public ProcessMediationObject(String id, String label) {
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
