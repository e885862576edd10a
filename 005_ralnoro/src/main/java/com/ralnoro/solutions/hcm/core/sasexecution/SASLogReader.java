/*
 * Gives callers a view of one asynchronous run by copying the listener's current log, status,
 * completion flag and line lists into a single SASLogDTO.
 */
package com.ralnoro.solutions.hcm.core.sasexecution;

/**
 * 
 * Object that provides the abstraction to the underlying SASCodeExecutionListener
 * implementation 
 *
 */
public class SASLogReader  {
	
	private SASCodeExecutionListener sasCodeExecutionListener = null;
	
	public SASLogReader(SASCodeExecutionListener languageEventsListener) {
		this.sasCodeExecutionListener = languageEventsListener;
	}

	private SASLogDTO logDTO = new SASLogDTO();
	
	/**
	 * Returns the log, the lines of a particular type for an active execution 
	 * @return SASLogDTO
	 */
	public SASLogDTO getSASLogDTO() {
		// Refreshes only until a refresh sees completion; after that the same object is returned
		// without touching the listener. Reading the flag before the log means a completed
		// snapshot carries the final text. Line lists are the listener's own lists, not copies.
		if (logDTO.isOperationComplete() == false) {
			logDTO.setOperationComplete(sasCodeExecutionListener.isOperationComplete());
			logDTO.setLog(sasCodeExecutionListener.getLog());
			LineTypes[] allLinesTypes = LineTypes.values();
			for (int i =0; i < allLinesTypes.length; i++) {
				LineTypes lineType = allLinesTypes[i]; 
				logDTO.setLinesOfaType(lineType, sasCodeExecutionListener.getLinesOfType(lineType));
			}
			logDTO.setStatus(sasCodeExecutionListener.getExecutionStatus());
		}
		
		return logDTO;
	}
}
