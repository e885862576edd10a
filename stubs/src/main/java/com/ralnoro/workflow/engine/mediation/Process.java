// Stand-in for the platform's com.ralnoro.workflow.engine.mediation.Process (workflow.engine.mediation): the type of a process instance, named when one is deleted.
package com.ralnoro.workflow.engine.mediation;

public class Process extends ProcessMediationObject {

	public Process(String id, String label) {
		super(id, label);
	}
}
