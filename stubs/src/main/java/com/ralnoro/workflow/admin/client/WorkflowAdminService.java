// Stand-in for the platform's com.ralnoro.workflow.admin.client.WorkflowAdminService (workflow.admin.client): only the members this program calls.
package com.ralnoro.workflow.admin.client;

public interface WorkflowAdminService {
}
