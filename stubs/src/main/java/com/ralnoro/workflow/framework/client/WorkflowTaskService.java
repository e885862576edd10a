// Stand-in for the platform's com.ralnoro.workflow.framework.client.WorkflowTaskService (workflow.framework.client): only the members this program calls.
package com.ralnoro.workflow.framework.client;

public interface WorkflowTaskService {

	Task getDetails(String taskId) throws WorkflowServiceException;

	void setDataObjects(String taskId, TaskDataMap data) throws WorkflowServiceException;

	void perform(String taskId, TaskDataMap data, Transition transition) throws WorkflowServiceException;

	void claim(String taskId) throws WorkflowServiceException;

	void release(String taskId) throws WorkflowServiceException;
}
