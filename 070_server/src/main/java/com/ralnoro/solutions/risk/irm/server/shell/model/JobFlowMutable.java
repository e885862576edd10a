/*
 * Editable job flow model that adds child flows, references to other flows and an MD5 hash string
 * of a BPMN file to the common fields, each mapped to a JSON property for Jackson. Unlike
 * JobFlowImmutable it offers setters and does not mark itself changed when built. Instances serve
 * as vertices of JobFlowDefinitionsGraph.
 */
package com.ralnoro.solutions.risk.irm.server.shell.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class JobFlowMutable extends AbstractJobFlowModel {
	protected ArrayList<JobFlowMutable> subjobflow_array;
	/**
	 * Each entry names a flow by category, name and subflow flag, the same three values
	 * JobFlowDefinitionsGraph uses to look a flow up.
	 */
	protected ArrayList<JobFlowReference> jobflow_reference_array;
	protected String bpmn_file_md5_hash;

	@JsonCreator
	public JobFlowMutable(@JsonProperty("jobflow_name") String jobflow_name,
						@JsonProperty("category_id") String category_id, 
						@JsonProperty("bpmn_file_md5_hash") String bpmn_file_md5_hash,
						@JsonProperty("subjobflow_array") ArrayList<JobFlowMutable> subjobflow_array,
						@JsonProperty("jobflow_reference_array") ArrayList<JobFlowReference> jobflow_reference_array,
						@JsonProperty("jobflow_task_array") ArrayList<JobFlowTaskImmutable> jobflow_task_array,
						@JsonProperty("visual_input_table_array") ArrayList<String> visual_input_table_array,
						@JsonProperty("visual_output_table_array") ArrayList<String> visual_output_table_array){
		super(jobflow_name, category_id, jobflow_task_array, visual_input_table_array, visual_output_table_array);
		
		this.bpmn_file_md5_hash = bpmn_file_md5_hash;
		this.subjobflow_array = emptyIfNull(subjobflow_array);
		this.jobflow_reference_array = emptyIfNull(jobflow_reference_array);
	}

	@JsonProperty("jobflow_reference_array")
	public ArrayList<JobFlowReference> getJobFlowReferenceArray() {
		return jobflow_reference_array;
	}
	
	public void setJobFlowReferenceArray(ArrayList<JobFlowReference> jobflow_reference_array) {
		// Setters store the argument as given, so a null passed here stays null, unlike in the
		// constructor.
		this.jobflow_reference_array = jobflow_reference_array;
	}

	@JsonProperty("subjobflow_array")
	public ArrayList<JobFlowMutable> getSubJobflowArray() {
		return subjobflow_array;
	}
	
	public void setSubJobflowArray(ArrayList<JobFlowMutable> subjobflow_array) {
		this.subjobflow_array = subjobflow_array;
	}
	
	@JsonProperty("bpmn_file_md5_hash")
	public String getBpmnFileMd5Hash() {
		return bpmn_file_md5_hash;
	}
	
	public void setBpmnFileMd5Hash(String hash) {
		this.bpmn_file_md5_hash = hash;
	}
}
