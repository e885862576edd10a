/*
 * Holds the result of one log read: the text gathered, a status code from
 * SASCodeSubmissionOperation, the count of lines read, and per-category lists of line numbers
 * counted from 1 within that read.
 */
package com.ralnoro.solutions.hcm.core.sasexecution;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * ExecutionStatus holds the log and the log lines for a given execution 
 *
 */
class ExecutionStatus  {
	private String logs;
	private int status;
	private int numberOfLinesRead = 0;
	
	private Map<LineTypes, List<Integer>> lineTypesMap = new HashMap<LineTypes,  List<Integer>> ();
	
	String getLogs() {
		return logs;
	}
	
	void setLogs(String logs) {
		this.logs = logs;
	}

	int getStatus() {
		return status;
	}
	
	void setStatus(int status) {
		this.status = status;
	}
	
	int getNumberOfLinesRead() {
		return numberOfLinesRead;
	}
	
	void setNumberOfLinesRead(int numberOfLinesRead) {
		this.numberOfLinesRead = numberOfLinesRead; 
	}
	
	/**
	 * Creates and stores an empty list on first request, so callers never get null and can append
	 * directly.
	 */
	List<Integer> getLinesOfType(LineTypes lineType) {
		List<Integer> lineTypeList = lineTypesMap.get(lineType);
		
		if (lineTypeList == null) {
			lineTypeList = new ArrayList<Integer>();
			lineTypesMap.put(lineType, lineTypeList);
		}
		
		return lineTypeList;
	}
	
}
