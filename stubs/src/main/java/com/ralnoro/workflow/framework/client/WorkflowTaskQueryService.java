// Stand-in for the platform's com.ralnoro.workflow.framework.client.WorkflowTaskQueryService (workflow.framework.client): only the members this program calls.
package com.ralnoro.workflow.framework.client;

import java.util.Set;

public interface WorkflowTaskQueryService {

	/** The active tasks of the user the current thread serves. */
	Set<WorkListItem> getWorkList(WorkListQueryOptions options) throws WorkflowServiceException;
}
