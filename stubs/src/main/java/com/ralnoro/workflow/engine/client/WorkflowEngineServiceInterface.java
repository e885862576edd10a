// Stand-in for the platform's com.ralnoro.workflow.engine.client.WorkflowEngineServiceInterface (workflow.engine.client): only the members this program calls.
package com.ralnoro.workflow.engine.client;

import com.ralnoro.workflow.engine.WorkflowObjectId;
import com.ralnoro.workflow.framework.client.WorkflowServiceException;

public interface WorkflowEngineServiceInterface {

	void stopProcess(WorkflowObjectId id) throws WorkflowServiceException;

	void delete(WorkflowObjectId id, Class type) throws WorkflowServiceException;

	QueryResults query(QueryCriteria criteria) throws WorkflowServiceException;
}
