package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

/**
 * Serializable request for a calculation, sent between listeners; new fields change the serialized
 * form.
 */
public class CalculateEventMessage implements Serializable  {
	private static final long serialVersionUID = 1L;

	private String userId;
	private String scEntityKey;
	private String projectId;
    private String projectName;
	private String languageId;
	private Locale locale;
	private String periodId;
	private Date startDate;
	private Date endDate;
	private boolean migrateCells;
	private boolean removeMigratedCells;
	private String scorecardId;
	private boolean includeChildren;
	
	/**
	 * No-argument constructor for frameworks that fill the fields through the setters.
	 */
	public CalculateEventMessage() {
	}

    public CalculateEventMessage(String projectId, String scorecardId,
    		boolean migrateCells, boolean removeMigratedCells,
            Date startDate, Date endDate, String periodId,
            String languageId, Locale locale, String userId, String entityKey,
            String projectName, boolean includeChildren
    		) {
    	
        // These checks run only when assertions are enabled; otherwise invalid ids are accepted
        // silently.
        assert Utility.stringIsValid(projectId, false, false);
        assert Utility.stringIsValid(languageId, false, false);
        
        
        this.userId = userId;
        // The entity key is kept in scEntityKey but exposed as getEntityKey.
        this.scEntityKey = entityKey;
        this.projectId = projectId;
        this.scorecardId = scorecardId;
        this.includeChildren = includeChildren;
        
        this.projectName = projectName;
        this.languageId = languageId;
        this.locale = locale;
        this.periodId = periodId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.migrateCells = migrateCells;
        this.removeMigratedCells = removeMigratedCells;
    }

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @return the entityKey
	 */
	public String getEntityKey() {
		return scEntityKey;
	}

	/**
	 * @return the projectId
	 */
	public String getProjectId() {
		return projectId;
	}

	/**
	 * @return the projectName
	 */
	public String getProjectName() {
		return projectName;
	}

	/**
	 * @return the languageId
	 */
	public String getLanguageId() {
		return languageId;
	}

	/**
	 * @return the locale
	 */
	public Locale getLocale() {
		return locale;
	}

	/**
	 * @return the periodId
	 */
	public String getPeriodId() {
		return periodId;
	}

	/**
	 * @return the startDate
	 */
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * @return the endDate
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * @return the migrateCells
	 */
	public boolean isMigrateCells() {
		return migrateCells;
	}

	/**
	 * @return the removeMigratedCells
	 */
	public boolean isRemoveMigratedCells() {
		return removeMigratedCells;
	}

	/**
	 * @param id the userId to set
	 */
	public void setUserId(String id) {
		userId = id;
	}

	/**
	 * @param scEntityKey the entityKey to set
	 */
	public void setEntityKey(String scEntityKey) {
		this.scEntityKey = scEntityKey;
	}

	/**
	 * @param projectId the projectId to set
	 */
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	/**
	 * @param projectName the projectName to set
	 */
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	/**
	 * @param languageId the languageId to set
	 */
	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	/**
	 * @param locale the locale to set
	 */
	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/**
	 * @param periodId the periodId to set
	 */
	public void setPeriodId(String periodId) {
		this.periodId = periodId;
	}

	/**
	 * @param startDate the startDate to set
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * @param migrateCells the migrateCells to set
	 */
	public void setMigrateCells(boolean migrateCells) {
		this.migrateCells = migrateCells;
	}

	/**
	 * @param removeMigratedCells the removeMigratedCells to set
	 */
	public void setRemoveMigratedCells(boolean removeMigratedCells) {
		this.removeMigratedCells = removeMigratedCells;
	}

	@Override
	public String toString () {
    	StringBuffer sb = new StringBuffer();
    	String str = getProjectId();
    	if (null == str || "".equals(str)) {str = "Unspecified project id";}
    	sb.append("Project id: ").append(str);
    	str = getProjectName();
    	if (null == str || "".equals(str)) {str = "Unspecified project name";}
    	sb.append(";Project name: ").append(str);
    	str = getPeriodId();
    	if (null == str || "".equals(str)) {str = "Unspecified period id";}
    	sb.append(";Period id: ").append(str);
    	str = getLanguageId();
    	if (null == str || "".equals(str)) {str = "Unspecified language id";}
    	sb.append(";Language id: ").append(str);
    	if (null == getStartDate()) {str = "Unspecified start date";}
    	else {str = getStartDate().toString();}
    	sb.append(";Start Date: ").append(str);
    	if (null == getEndDate()) {str = "Unspecified end date";}
    	else {str = getEndDate().toString();}
    	sb.append(";End Date: ").append(str);
    	if (null == getLocale()) {str = "Unspecified locale";}
    	else {str = getLocale().toString();}
    	sb.append(";Locale: ").append(str);
    	str = Boolean.toString(isMigrateCells());
    	sb.append(";Migrate Cells: ").append(str);
    	str = Boolean.toString(isRemoveMigratedCells());
    	sb.append(";Remove Migrated Cells: ").append(str);
    	str = getUserId();
    	if (null == str || "".equals(str)) {str = "Unspecified user id";}
    	sb.append(";User id: ").append(str);
    	str = getEntityKey();
    	if (null == str || "".equals(str)) {str = "Unspecified entity key";}
    	sb.append(";Entity key: ").append(str);
    	
    	return sb.toString();
    }

	/**
	 * @return the scorecardId
	 */
	public String getScorecardId() {
		return scorecardId;
	}

	/**
	 * @param scorecardId the scorecardId to set
	 */
	public void setScorecardId(String scorecardId) {
		this.scorecardId = scorecardId;
	}

	/**
	 * @return the includeChildren
	 */
	public boolean isIncludeChildren() {
		return includeChildren;
	}

	/**
	 * @param includeChildren the includeChildren to set
	 */
	public void setIncludeChildren(boolean includeChildren) {
		this.includeChildren = includeChildren;
	}
	

}
