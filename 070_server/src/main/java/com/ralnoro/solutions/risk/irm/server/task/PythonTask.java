/*
 * Models a job-flow task whose code is a Python file, kept only as a path string. The constructor
 * hands the id, name and each input and output TaskData to the JobFlowTask parent, and clone
 * builds a copy through copyFrom and then resetKey.
 */
package com.ralnoro.solutions.risk.irm.server.task;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Set;

public class PythonTask  extends JobFlowTask {
	/**
	 * Path to the Python code file
	 */
	protected String pyCodePath;
	
	public PythonTask() {
		super();
	}
	@JsonIgnore
	public boolean isRemote() {
		// Fixed value: every PythonTask reports itself as remote, whatever its state.
		return true;
	}
	
	public String getPyCodePath() {
		return pyCodePath;
	}

	public void setPyCodePath(String pyCodePath) {
		this.pyCodePath = pyCodePath;
	}

	/**
	 * Both sets must be non-null, since each is iterated without a check.
	 */
	public PythonTask(String id, String taskName, String pyCodePath, Set<TaskData> inputData
			, Set<TaskData> outputData) {
		super.setId(id);
		super.setName(taskName);
		this.setPyCodePath(pyCodePath);
		// Input data is added through addInputData and output data through addOutputData.
		for (TaskData in : inputData) {
			super.addInputData(in);
		}
		for (TaskData out : outputData) {
			super.addOutputData(out);
		}
	}
	
	@Override
	public PythonTask clone() {
		PythonTask clone = new PythonTask();
		clone.setPyCodePath(pyCodePath);
		clone.copyFrom(this);
		clone.resetKey();
		return clone;
	}
	
	@Override
	public String toString() {
		return super.toString();
	}
}
