/*
 * Read-only job flow model built by Jackson from JSON. It adds a nested list of child flows of the
 * same type to the common fields, so a definition forms a tree.
 */
package com.ralnoro.solutions.risk.irm.server.shell.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

// This definition does not declare any file reference.
public class JobFlowImmutable extends AbstractJobFlowModel {
	protected ArrayList<JobFlowImmutable> subjobflow_array;

	@JsonCreator
	public JobFlowImmutable(@JsonProperty("jobflow_name") String jobflow_name,
			@JsonProperty("category_id") String category_id,
			@JsonProperty("subjobflow_array") ArrayList<JobFlowImmutable> subjobflow_array,
			@JsonProperty("jobflow_task_array")
			ArrayList<JobFlowTaskImmutable> jobflow_task_array,
			@JsonProperty("visual_input_table_array") ArrayList<String> visual_input_table_array,
			@JsonProperty("visual_output_table_array") ArrayList<String> visual_output_table_array) {
		super(jobflow_name, category_id, jobflow_task_array,
				visual_input_table_array, visual_output_table_array);

		// Null children become an empty list, so walking the tree needs no null checks.
		this.subjobflow_array = emptyIfNull(subjobflow_array);
		// Marks the new object changed, so hasChanged() reports true from the start.
		setChanged();
	}

	@JsonProperty("subjobflow_array")
	public ArrayList<JobFlowImmutable> getSubJobflowArray() {
		return subjobflow_array;
	}

}
