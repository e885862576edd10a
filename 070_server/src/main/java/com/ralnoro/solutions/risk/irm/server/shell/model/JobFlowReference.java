/*
 * Points from one job flow to another by category id, flow name and whether the target sits in the
 * subflow folder. These match the arguments of JobFlowDefinitionsGraph.getVertex, and Jackson
 * reads and writes them under fixed JSON names.
 */
package com.ralnoro.solutions.risk.irm.server.shell.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class JobFlowReference {
	private String category_id;
	private String jobflow_name;
	private boolean is_in_subflow_folder;
	
	@JsonCreator
	public JobFlowReference(@JsonProperty("category_id") String category_id,
							@JsonProperty("jobflow_name") String jobflow_name,
							@JsonProperty("is_in_subflow_folder") boolean is_in_subflow_folder){
		this.category_id = category_id;
		this.jobflow_name = jobflow_name;
		this.is_in_subflow_folder = is_in_subflow_folder;
	}

	@JsonProperty("category_id")
	public String getCategoryId() {
		return this.category_id;
	}

	@JsonProperty("jobflow_name")
	public String getJobFlowName() {
		return this.jobflow_name;
	}
	
	@JsonProperty("is_in_subflow_folder")
	public boolean isInSubflowFolder() {
		return this.is_in_subflow_folder;
	}
}
