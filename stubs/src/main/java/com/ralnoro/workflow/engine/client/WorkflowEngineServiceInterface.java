// Stand-in for the platform's com.ralnoro.workflow.engine.client.WorkflowEngineServiceInterface (workflow.engine.client): only the members this program calls.
package com.ralnoro.workflow.engine.client;

public interface WorkflowEngineServiceInterface {
}
