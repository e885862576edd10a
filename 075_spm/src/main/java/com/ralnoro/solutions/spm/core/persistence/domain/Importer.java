/*
 * Holds the settings for one import job: its configuration text, page validity list, owning
 * project, an integer status, a security owner id and the timestamp of its last run. Name,
 * description and id come from LabeledEntity. Every field has only a plain getter and setter, with
 * no checks, so status and lastRun hold whatever the caller last stored.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import java.sql.Timestamp;

public class Importer extends LabeledEntity {
	
	private String configData;
	private String pageValidList;
	private String projectId;
	private int status;
	private String securityOwnerId;
	private Timestamp lastRun;
	
	public String getProjectId() {
		return projectId;
	}
	
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	
	public String getConfigData() {
		return configData;
	}
	
	public void setConfigData(String configData) {
		this.configData = configData;
	}

	public String getPageValidList() {
		return pageValidList;
	}

	public void setPageValidList(String pageValidList) {
		this.pageValidList = pageValidList;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Timestamp getLastRun() {
		return lastRun;
	}

	public void setLastRun(Timestamp lastRun) {
		this.lastRun = lastRun;
	}

	public String getSecurityOwnerId() {
		return securityOwnerId;
	}

	public void setSecurityOwnerId(String securityOwnerId) {
		this.securityOwnerId = securityOwnerId;
	}
}
