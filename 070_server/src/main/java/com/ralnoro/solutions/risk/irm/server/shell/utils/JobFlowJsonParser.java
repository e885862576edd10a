/*
 * Reads job flow JSON from a string or file into JobFlowImmutable or JobFlowMutable objects
 * through one Jackson ObjectMapper, and prints an immutable flow to standard output. The printing
 * walks the tree depth-first: a flow prints its name and visual tables, then recurses into each
 * sub job flow, then prints each task's fields and string lists. Every printed line goes through
 * printOutMessage, so changing that one method redirects all output.
 */
package com.ralnoro.solutions.risk.irm.server.shell.utils;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowMutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowTaskImmutable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class JobFlowJsonParser {
	/**
	 * Created once in the constructor and reused by all four parse methods, so every read uses the
	 * mapper's default settings.
	 */
	private ObjectMapper objectMapper = null;
	
	public JobFlowJsonParser() {
		//Initialize ObjectMapper instance
		objectMapper = new ObjectMapper();
	}

	private void printOutMessage(String message) {
		System.out.println(message);
	}
	
	/**
	 * Prints the prefix followed by the object's toString, skipping whichever part is null, so a
	 * null task name prints just "task.name = ".
	 */
	protected void iterateItem(String helperString, Object object) {
		StringBuffer buff = new StringBuffer();
		
		if (null != helperString) buff.append(helperString);
		if (null != object) buff.append(object.toString());
		
		printOutMessage(buff.toString());
	}
	
	/**
	 * Sub flows print before tasks, each group between enter and exit markers, and a null sub flow
	 * or task list skips its markers entirely; the two visual table lists are iterated without a
	 * null check, so they must be non-null.
	 */
	public void iterateJobFlowImmutable(JobFlowImmutable jobflow) {
		iterateItem("jobflow.name = ", jobflow.getJobFlowName());
		
		for (String table : jobflow.getVisualInputTableArray())
			printOutMessage("Visual input table: " + table);
		
		for (String table : jobflow.getVisualOutputTableArray())
			printOutMessage("Visual output table: " + table);
		
		ArrayList<JobFlowImmutable> subJobFlowArray = jobflow.getSubJobflowArray();
		if (null != subJobFlowArray) {
			printOutMessage("Enter into sub job flow.");
			for (JobFlowImmutable subJobFlow : subJobFlowArray)
				iterateJobFlowImmutable(subJobFlow);
			printOutMessage("Exit from sub job flow.");
		}
		
		ArrayList<JobFlowTaskImmutable> jobFlowTaskArray = jobflow.getJobFlowTaskArray();
		if (null != jobFlowTaskArray) {
			printOutMessage("Enter into job flow task.");
			for (JobFlowTaskImmutable task : jobFlowTaskArray)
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
	 * Items are numbered from 1 because index is post-incremented after use: a list [a, b] prints
	 * "item 1: a" then "item 2: b"; a null list prints nothing, not even the header.
	 */
	private void iterateStringArray(String helperMessage, ArrayList<String> strArray) {
		if (null != strArray) {
			printOutMessage(helperMessage);
			int index = 1;
			for (String element : strArray)
				iterateItem("item " + index++ + ": ", element);
		}
	}

	/**
	 * Jackson throws JsonParseException for malformed JSON and JsonMappingException when the JSON
	 * does not fit the target class; both are IOException subtypes.
	 */
	public JobFlowImmutable parseIntoJobFlowImmutable(String jsonString) throws JsonParseException, JsonMappingException, IOException {
		return objectMapper.readValue(jsonString, JobFlowImmutable.class);
	}
	
	public JobFlowImmutable parseIntoJobFlowImmutable(File jsonFile) throws JsonParseException, JsonMappingException, IOException {
		return objectMapper.readValue(jsonFile, JobFlowImmutable.class);
	}
	
	
	public JobFlowMutable parseIntoJobFlowMutable(String jsonString) throws JsonParseException, JsonMappingException, IOException {
		return objectMapper.readValue(jsonString, JobFlowMutable.class);
	}
	
	public JobFlowMutable parseIntoJobFlowMmutable(File jsonFile) throws JsonParseException, JsonMappingException, IOException {
		return objectMapper.readValue(jsonFile, JobFlowMutable.class);
	}
	
	/**
	 * Parses a fixed sample file and prints it; any failure is caught and its stack trace printed.
	 */
	public static void main(String[] args) {
		JobFlowJsonParser parser = new JobFlowJsonParser();
		
		File jsonFile = new File("/home/jdoe/repo/gitlab/scripting-client-prototype/model/json-sample/correct/visual_data_jobflow.json");
		try {
			JobFlowImmutable jobflow = parser.parseIntoJobFlowImmutable(jsonFile);
			parser.iterateJobFlowImmutable(jobflow);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
}
