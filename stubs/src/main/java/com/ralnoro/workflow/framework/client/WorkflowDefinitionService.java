// Stand-in for the platform's com.ralnoro.workflow.framework.client.WorkflowDefinitionService (workflow.framework.client): only the members this program calls.
package com.ralnoro.workflow.framework.client;

import java.util.Set;

public interface WorkflowDefinitionService {

	Set<ProcessDefinitionInfo> getWorkflowDefinitions(QueryOptions options) throws WorkflowServiceException;

	/** Starts an instance of the definition with that id, with the data objects given; returns the instance's id. */
	String startWorkflowbyId(String definitionId, TaskDataMap data, String instanceName) throws WorkflowServiceException;
}
