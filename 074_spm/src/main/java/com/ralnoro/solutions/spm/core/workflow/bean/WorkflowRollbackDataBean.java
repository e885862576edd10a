/*
 * A mutable holder of the values that the rollback of one workflow step is given: the instance and
 * task it belongs to, the task's data objects and an int type. It has getters and setters only and
 * checks nothing.
 */
package com.ralnoro.solutions.spm.core.workflow.bean;

import java.util.ArrayList;

/**
 * What a workflow step needs to be rolled back: the workflow instance, the task and its data objects.
 */
public class WorkflowRollbackDataBean {

	private String workflowInstanceId;
	private String taskName;
	/**
	 * The list is held as it is handed in, not copied, so later changes the caller makes to it
	 * show here too.
	 */
	private ArrayList<WorkflowDataBean> dataObjects;
	/**
	 * Starts at 0; no values of it are defined here.
	 */
	private int type;
	private String taskId;

	public String getWorkflowInstanceId() {
		return workflowInstanceId;
	}

	public void setWorkflowInstanceId(String workflowInstanceId) {
		this.workflowInstanceId = workflowInstanceId;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public ArrayList<WorkflowDataBean> getDataObjects() {
		return dataObjects;
	}

	public void setDataObjects(ArrayList<WorkflowDataBean> dataObjects) {
		this.dataObjects = dataObjects;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
}
