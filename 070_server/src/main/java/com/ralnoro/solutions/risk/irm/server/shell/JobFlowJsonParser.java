/*
 * Reads a job flow tree from json with Jackson's ObjectMapper and can print that tree to standard
 * output for inspection. The two parse overloads take a string or a file, map it straight onto
 * JobFlowImmutable and pass Jackson's exceptions through to the caller. iterateJobFlowImmutable
 * walks the tree depth first, printing a flow's name and visual tables, then its sub flows, then
 * its tasks with their fields and table lists.
 */
package com.ralnoro.solutions.risk.irm.server.shell;

import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowTaskImmutable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class JobFlowJsonParser {
	
	/**
	 * Created once per parser and reused by both parse methods.
	 */
	private ObjectMapper objectMapper = null;

	public JobFlowJsonParser() {
		this.objectMapper = new ObjectMapper();
	}
	
	private void printOutMessage(String message) {
		System.out.println(message);
	}
	
	/**
	 * Skips whichever part is null, so a null value prints only its label and a null label prints
	 * only the value.
	 */
	protected void iterateItem(String helperString, Object object) {
		StringBuffer buff = new StringBuffer();
		if(null != helperString)
			buff.append(helperString);
		if(null != object)
			buff.append(object.toString());
		printOutMessage(buff.toString());
	}
	
	public void iterateJobFlowImmutable(JobFlowImmutable jobflow) {
		
		iterateItem("jobflow.name = ", jobflow.getJobFlowName());
		
		for(String table:jobflow.getVisualInputTableArray())
			printOutMessage("Visual input table: " + table);
		
		for(String table:jobflow.getVisualOutputTableArray())
			printOutMessage("Visual output table: " + table);
		
		ArrayList<JobFlowImmutable> subJobFlowArray = jobflow.getSubJobflowArray();
		// Sub flows are printed before the flow's own tasks, between enter and exit markers so the
		// nesting can be followed in the output.
		if(null != subJobFlowArray) {
			printOutMessage("Enter into sub job flow.");
			for(JobFlowImmutable subJobFlow: subJobFlowArray)
				iterateJobFlowImmutable(subJobFlow);
			printOutMessage("Exit from sub job flow.");
		}
		
		ArrayList<JobFlowTaskImmutable> jobFlowTaskArray = jobflow.getJobFlowTaskArray();
		if(null != jobFlowTaskArray) {
			printOutMessage("Enter into job flow task.");
			for(JobFlowTaskImmutable task: jobFlowTaskArray)
				iterateJobFlowTaskImmutable(task);
			printOutMessage("Exit from job flow task.");
		}
	}
	
	private void iterateJobFlowTaskImmutable(JobFlowTaskImmutable task) {
		iterateItem("task.name = ", task.getTaskName());
		iterateItem("task.source_file = ", task.getTaskSourceFile());
		iterateItem("task.source_type = ", task.getTaskSourceType());
		iterateItem("task.execution_type = ", task.getTaskExecutionType());
		
		iterateStringArray("Iterate input table array", task.getInputTableArray());
		iterateStringArray("Iterate output table array", task.getOutputTableArray());
		iterateStringArray("Iterate table substitution token array", task.getTableSubstitutionTokenArray());
		iterateStringArray("Iterate table substitution value table array", task.getTableSubstitutionValueArray());
	}
	
	/**
	 * Numbers items starting from 1; a null list prints nothing at all, while an empty list prints
	 * only the header.
	 */
	private void iterateStringArray(String helperMessage, ArrayList<String> strArray) {
		if(null != strArray) {
			printOutMessage(helperMessage);
			int i = 1;
			for(String item: strArray)
				iterateItem("item " + i++ + ": ", item);
		}
	}
	
	/**
	 * Throws Jackson's parse or mapping exceptions when the json does not fit the model.
	 */
	public JobFlowImmutable parseIntoJobFlowImmutable(String jsonString) throws JsonParseException,
																JsonMappingException, IOException {
		return this.objectMapper.readValue(jsonString, JobFlowImmutable.class);
	}
	
	public JobFlowImmutable parseIntoJobFlowImmutable(File jsonFile) throws JsonParseException,
																JsonMappingException, IOException {
		return this.objectMapper.readValue(jsonFile, JobFlowImmutable.class);
	}
		
	/**
	 * Manual entry point that parses a sample file and prints its tree, printing the stack trace
	 * on failure.
	 */
	public static void main(String[] args) {
		JobFlowJsonParser parser = new JobFlowJsonParser();
		File jsonFile = new File("/home/devuser/repo/gitlab/scripting-client-prototype/model/json-sample/correct/visual_data_jobflow.json");
		try {
			JobFlowImmutable jobflow = parser.parseIntoJobFlowImmutable(jsonFile);
			parser.iterateJobFlowImmutable(jobflow);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
}
