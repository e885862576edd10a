/*
 * Snapshot handed to callers of SASLogReader; its setters are package-private, so only classes in
 * this package fill it.
 */
package com.ralnoro.solutions.hcm.core.sasexecution;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Holds the log lines and the status for a given execution. 
 *
 */
public class SASLogDTO {
	/**
	 * -1 lies outside the codes 0 to 3, so it marks a DTO that has not been filled yet.
	 */
	private int status = -1;
	private String log = null;
    private boolean isOperationComplete = false;
	private Map<LineTypes, List<Integer>> lineTypeMap = new HashMap<LineTypes, List<Integer>>();
	
	/**
	 * 
	 * @return status
	 */
	public int getStatus() {
		return status;
	}

	void setStatus(int status) {
		this.status = status;
	}
	
	/**
	 * Returns the log 
	 * @return log
	 */
	public String getLog() {
		return log;
	}

	void setLog(String log) {
		this.log = log;
	}


	/**
	 * Returns the boolean flag based on whether the operation is complete or not
	 * @return isOperationComplete
	 */
	public boolean isOperationComplete() {
		return isOperationComplete;
	}
	
	void setOperationComplete(boolean isOperationComplete) {
	    this.isOperationComplete = isOperationComplete; 
	}
	
	/**
	 * Returns all the line numbers of a particular type 
	 * @param lineType
	 * @return list of lines
	 */
	public List<Integer> getLinesOfaType(LineTypes lineType) {
		// Returns null for a category never set; after a refresh, every category is set.
		return lineTypeMap.get(lineType);
	}

	void setLinesOfaType(LineTypes lineType, List<Integer> lines) {
		this.lineTypeMap.put(lineType, lines);
	}
}
