// Stand-in for the platform's com.ralnoro.workflow.engine.mediation.ProcessMediationObject (workflow.engine.mediation): only the members this program calls.
package com.ralnoro.workflow.engine.mediation;

public class ProcessMediationObject {
}
