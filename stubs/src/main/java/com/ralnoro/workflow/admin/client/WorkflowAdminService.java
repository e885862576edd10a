// Stand-in for the platform's com.ralnoro.workflow.admin.client.WorkflowAdminService (workflow.admin.client): only the members this program calls.
package com.ralnoro.workflow.admin.client;

import com.ralnoro.workflow.framework.client.WorkflowServiceException;

public interface WorkflowAdminService {

	/** Activates the uploaded workflow template of that name. */
	void activate(String templateName) throws WorkflowServiceException;
}
