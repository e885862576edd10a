// Stand-in for the platform's com.ralnoro.workflow.framework.client.WorkflowDefinitionService (workflow.framework.client): only the members this program calls.
package com.ralnoro.workflow.framework.client;

public interface WorkflowDefinitionService {
}
