package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.iquery.metadata.physical.SASWorkspaceServer;

/**
 * Bean used to define a datasource that will be used to read the rest of the
 * input file. This bean need to know how to register the datasource and where
 * to find the data after registering it (entitykey)
 *
 */
public class BatchImporterDatasourceBean {

	/**
	 * Key under which the data is found once the datasource has been registered.
	 */
	private String entityKey;

	private String spreadsheetFileName;
	private String spreadsheetSheet;
	private String entityId;
	/**
	 * SBIP location and its type are read only together with sbiptype; a bean with sbiptype false
	 * leaves both null.
	 */
	private String sbipURL;
	private String sbipURLType;
	/**
	 * indicator for if the datasource is an sbip datasource
	 */
	private boolean sbiptype;
	/**
	 * status indicator of if the bean is in use yet, its value is set when
	 * defining this bean object
	 */
	private boolean gotData;
	/**
	 * if the datasource needs to be registered, this indicates completion of
	 * registration action
	 */
	private boolean registered = false;
	/**
	 * indicates the source type. Initial value and default is 4
	 */
	private int sourceType;
	/**
	 * workspace server, if provided, on which the registration occurs
	 */
	private SASWorkspaceServer workspaceServer;

	/**
	 * A new bean starts with no data, as a non-SBIP source and with source type 4; registered
	 * starts false from its field initializer.
	 */
	public BatchImporterDatasourceBean() {
		gotData = false;
		sbiptype = false;
		sourceType = 4;
	}

	public boolean isSbiptype() {
		return sbiptype;
	}

	public void setSbiptype(boolean sbiptype) {
		this.sbiptype = sbiptype;
	}

	public boolean isGotData() {
		return gotData;
	}

	public void setGotData(boolean gotData) {
		this.gotData = gotData;
	}

	public int getSourceType() {
		return sourceType;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public String getSpreadsheetFileName() {
		return spreadsheetFileName;
	}

	public void setSpreadsheetFileName(String spreadsheetFileName) {
		this.spreadsheetFileName = spreadsheetFileName;
	}

	public String getSpreadsheetSheet() {
		return spreadsheetSheet;
	}

	public void setSpreadsheetSheet(String spreadsheetSheet) {
		this.spreadsheetSheet = spreadsheetSheet;
	}

	public String getEntityKey() {
		return entityKey;
	}

	public void setEntityKey(String entityKey) {
		this.entityKey = entityKey;
	}

	public SASWorkspaceServer getWorkspaceServer() {
		return workspaceServer;
	}

	/**
	 * The server may stay null when none is provided; callers must check before registering on it.
	 */
	public void setWorkspaceServer(SASWorkspaceServer workspaceServer) {
		this.workspaceServer = workspaceServer;
	}

	public boolean isRegistered() {
		return registered;
	}

	/**
	 * Set once registration completes, so the same datasource is not registered twice.
	 */
	public void setRegistered(boolean registered) {
		this.registered = registered;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getSbipURL() {
		return sbipURL;
	}

	public void setSbipURL(String sbipURL) {
		this.sbipURL = sbipURL;
	}

	public String getSbipURLType() {
		return sbipURLType;
	}

	public void setSbipURLType(String sbipURLType) {
		this.sbipURLType = sbipURLType;
	}

}
