/*
 * A plain serializable holder for one code record: its id, the code text, and the log, return code
 * and date of a run.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import java.io.Serializable;
import java.util.Date;

/**
 * The code that computes a new employee's plan targets on the analytics server, with the log,
 * return code and date of its last run.
 */
public final class SASCode implements Serializable {

	private static final long serialVersionUID = 1L;

	private int sasCodeId;

	private String sasCode;

	private String sasLog;

	private int returnCode;

	/**
	 * The setter keeps the caller's Date object itself, so later changes to that Date change this
	 * record's run date.
	 */
	private Date runDate;

	public int getSasCodeId() {
		return sasCodeId;
	}

	public void setSasCodeId(int sasCodeId) {
		this.sasCodeId = sasCodeId;
	}

	public String getSasCode() {
		return sasCode;
	}

	public void setSasCode(String sasCode) {
		this.sasCode = sasCode;
	}

	public String getSasLog() {
		return sasLog;
	}

	public void setSasLog(String sasLog) {
		this.sasLog = sasLog;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public Date getRunDate() {
		return runDate;
	}

	public void setRunDate(Date runDate) {
		this.runDate = runDate;
	}
}
