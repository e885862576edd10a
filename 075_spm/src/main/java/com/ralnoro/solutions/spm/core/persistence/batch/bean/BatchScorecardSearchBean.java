/*
 * Bundles the inputs for looking up an existing scorecard in one of two ways: by string id within
 * a list of a project's scorecards, or by reference number within a table of scorecard beans keyed
 * by Integer. It also carries a data file name, a purpose, a while-text and flags for error
 * logging and migration. Each constructor fills only the fields for its style of lookup and leaves
 * the rest at null, 0 or false.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import java.util.Hashtable;
import java.util.List;

/**
 * This class is only used in searches for existing scorecards and does NOT
 * implement a GUID pattern bean like the other beans in this package.
 *
 */
public class BatchScorecardSearchBean {
	/**
	 * These fields have package access, so classes in this package can read them without the
	 * getters.
	 */
	boolean logError;
	boolean migrate;
	String scorecardId;
	String dataFile;
	String purpose;
	String whileString;
	int refNumber;
	List scorecardsInProject;
	Hashtable<Integer, BatchScorecardBean> scorecardBeans;

	/**
	 * Leaves every field at its default; the two explicit assignments match those defaults.
	 */
	public BatchScorecardSearchBean(){
		scorecardId = null;
		refNumber = 0;
	}

	/**
	 * Lookup by id: refNumber stays 0, scorecardBeans stays null and migrate stays false.
	 */
	public BatchScorecardSearchBean(String scorecardId, List scorecardsInProject, String dataFile, String purpose, String whileString, boolean logError) {
		this.scorecardId = scorecardId;
		this.scorecardsInProject = scorecardsInProject;
		this.dataFile = dataFile;
		this.purpose = purpose;
		this.whileString = whileString;
		this.logError = logError;
	}

	/**
	 * Lookup by reference number: scorecardId and scorecardsInProject stay null and migrate stays
	 * false.
	 */
	public BatchScorecardSearchBean(int refNumber, Hashtable<Integer, BatchScorecardBean> scorecardBeans, String dataFile, String purpose, String whileString, boolean logError) {
		this.refNumber = refNumber;
		this.scorecardBeans = scorecardBeans;
		this.dataFile = dataFile;
		this.purpose = purpose;
		this.whileString = whileString;
		this.logError = logError;
	}

	/**
	 * Sets every field, including migrate, which only this constructor and setMigrate assign.
	 */
	public BatchScorecardSearchBean(String scorecardId, int refNumber, List scorecardsInProject, Hashtable<Integer, BatchScorecardBean> scorecardBeans, String dataFile, String purpose, String whileString, boolean logError, boolean migrate) {
		this.scorecardId = scorecardId;
		this.scorecardsInProject = scorecardsInProject;
		this.refNumber = refNumber;
		this.scorecardBeans = scorecardBeans;
		this.dataFile = dataFile;
		this.purpose = purpose;
		this.whileString = whileString;
		this.logError = logError;
		this.migrate = migrate;
	}
	
	public boolean isMigrate() {
		return migrate;
	}

	public void setMigrate(boolean migrate) {
		this.migrate = migrate;
	}

	public boolean isLogError() {
		return logError;
	}

	public void setLogError(boolean logError) {
		this.logError = logError;
	}

	public String getScorecardId() {
		return scorecardId;
	}
	
	public void setScorecardId(String scorecardId) {
		this.scorecardId = scorecardId;
	}
	
	public String getDataFile() {
		return dataFile;
	}
	public void setDataFile(String dataFile) {
		this.dataFile = dataFile;
	}
	public String getPurpose() {
		return purpose;
	}
	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}
	public String getWhileString() {
		return whileString;
	}
	public void setWhileString(String whileString) {
		this.whileString = whileString;
	}
	public int getRefNumber() {
		return refNumber;
	}
	public void setRefNumber(int refNumber) {
		this.refNumber = refNumber;
	}
	public List getScorecardsInProject() {
		return scorecardsInProject;
	}
	public void setScorecardsInProject(List scorecardsInProject) {
		this.scorecardsInProject = scorecardsInProject;
	}

	/**
	 * Returns the table itself, so edits made by the caller change this bean's contents.
	 */
	public Hashtable<Integer, BatchScorecardBean> getScorecardBeans() {
		return scorecardBeans;
	}

	public void setScorecardBeans(Hashtable<Integer, BatchScorecardBean> scorecardBeans) {
		this.scorecardBeans = scorecardBeans;
	}

}
