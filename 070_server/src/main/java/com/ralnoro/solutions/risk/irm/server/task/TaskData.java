package com.ralnoro.solutions.risk.irm.server.task;

import com.ralnoro.solutions.risk.irm.server.model.NodeData;

import javax.persistence.PrimaryKeyJoinColumn;

/**
 * Single SAS DATA referenced by a MVA
 * 
 * Individual tasks are later examined for upstream and downstream dependencies
 * 
 *
 */
@PrimaryKeyJoinColumn(name = "key")
public class TaskData extends NodeData {
	
	public TaskData() {
		super();
	}

	public TaskData(String name) {
		super(name);
	}
	
	/**
	 * The copy is made through copyFrom into a new instance, so it keeps whatever NodeData copies.
	 */
	@Override
	public TaskData clone() {
		TaskData data = new TaskData();
		data.copyFrom(this);
		return data;
	}
}
