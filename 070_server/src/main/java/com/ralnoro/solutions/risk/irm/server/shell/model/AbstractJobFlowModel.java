/*
 * Holds the data every job flow model shares: name, category id, the task list, and the visual
 * input and output table names, each exposed under a fixed JSON property name through Jackson
 * annotations. The constructor replaces each null list with an empty one, so the three list
 * getters do not return null after construction, while name and category id may stay null.
 * Subclasses add their own sub-flow lists on top of these fields.
 */
package com.ralnoro.solutions.risk.irm.server.shell.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Observable;

public abstract class AbstractJobFlowModel extends Observable {
	protected String jobflow_name;
	protected String category_id;
	protected ArrayList<JobFlowTaskImmutable> jobflow_task_array;
	protected ArrayList<String> visual_input_table_array;
	protected ArrayList<String> visual_output_table_array;

	public AbstractJobFlowModel(String jobflow_name, String category_id,
			ArrayList<JobFlowTaskImmutable> jobflow_task_array,
			ArrayList<String> visual_input_table_array,
			ArrayList<String> visual_output_table_array) {
		this.jobflow_name = (jobflow_name != null ? jobflow_name : null);
		this.category_id = (category_id != null ? category_id : null);
		this.jobflow_task_array = emptyIfNull(jobflow_task_array);
		this.visual_input_table_array = emptyIfNull(visual_input_table_array);
		this.visual_output_table_array = emptyIfNull(visual_output_table_array);
	}

	@JsonIgnore
	protected <T> ArrayList<T> emptyIfNull(ArrayList<T> iterable) {
		return iterable == null ? new ArrayList<T>() : iterable;
	}

	@JsonProperty("jobflow_name")
	public String getJobFlowName() {
		return jobflow_name;
	}

	@JsonProperty("category_id")
	public String getCategoryId() {
		return category_id;
	}

	@JsonProperty("jobflow_task_array")
	public ArrayList<JobFlowTaskImmutable> getJobFlowTaskArray() {
		return jobflow_task_array;
	}

	@JsonProperty("visual_input_table_array")
	public ArrayList<String> getVisualInputTableArray() {
		return visual_input_table_array;
	}

	@JsonProperty("visual_output_table_array")
	public ArrayList<String> getVisualOutputTableArray() {
		return visual_output_table_array;
	}

}
