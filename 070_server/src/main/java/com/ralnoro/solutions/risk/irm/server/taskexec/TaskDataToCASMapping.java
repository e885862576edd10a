package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.task.TaskData;

public class TaskDataToCASMapping {
	
	private boolean isCasOnly;
	private boolean isOutput;
	private String key;
	private String tempName;
	private CASLib casLib;
	private ExternalLibRef libRef;
	private TaskData originalTaskData;
	
	/**
	 * Used to map TaskData to a specific libref and CASLib object.
	 */
	public TaskDataToCASMapping(String keyIn, CASLib casLibIn, Boolean isCasOnlyIn, String tempNameIn,
    		ExternalLibRef libRefIn, TaskData taskDataIn, boolean isOutputIn ) {
		
		this.key = keyIn;
		this.casLib = casLibIn;
		this.tempName = tempNameIn;
		this.libRef = libRefIn;
		this.isCasOnly = isCasOnlyIn;
		this.originalTaskData = taskDataIn;
		this.isOutput = isOutputIn;
	}
	
	public ExternalLibRef getLibRef() {
		return libRef;
	}
	
	public boolean isCasOnly() {
		return isCasOnly;
	}

	public void setCasOnly(boolean isCasOnly) {
		this.isCasOnly = isCasOnly;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getTempName() {
		return tempName;
	}

	public void setTempName(String tempName) {
		this.tempName = tempName;
	}

	public CASLib getCasLib() {
		return casLib;
	}
	
	public TaskData getTaskData() {
		return originalTaskData;
	}
	
	/**
	 * Determine if this data association uses a simple library reference or a CAS lib.
	 * 
	 * @return true if the association is to a simple libref, false otherwise.
	 */
	public boolean isSimpleLibrary() {
		
		/*
		 * If this is not a cas library and no external libref was specified, then it is
		 * a simple libref association.
		 */
		return (libRef == null) && (isCasOnly == false);
	}

	public boolean isOuptut() {
		return isOutput;
	}
}
