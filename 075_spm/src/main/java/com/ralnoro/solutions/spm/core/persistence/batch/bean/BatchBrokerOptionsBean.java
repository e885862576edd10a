/*
 * Holds the options of a batch broker run as fields with getters and setters and no logic between
 * them. The constructor sets six flags to false. The String fields, dataFiles and action are left
 * at Java defaults, so they read null or 0 until set. Related pairs such as invokeByProjectID and
 * projectId, or importerMode and importTableId, are set independently, and nothing here keeps them
 * consistent.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import java.io.File;

public class BatchBrokerOptionsBean {
	
	private boolean importerMode;
	private boolean invokeByProjectID;
	private File[] dataFiles;
	private String importTableId;
	/**
	 * No default is assigned, so action reads 0 until setAction is called.
	 */
	private int action;
	private String owner;
	private String projectId;
	/**
	 * filterFile and outputDirectory are kept as plain strings, and nothing here checks that they
	 * name existing paths.
	 */
	private String filterFile;
	private String outputDirectory;
	
	private String invalidFolderCharacters;
	private String inputEncoding;
	private boolean localLogAppend;
	private boolean localLogAttach;
	/**
	 * migrate and quickEntryMode are initialized where declared. The constructor sets migrate to
	 * false again but leaves quickEntryMode to this initializer.
	 */
	private boolean migrate = false;
	private boolean quickEntryMode = false;
	private boolean useIntegerKeywords;
	private String versionIn;

	/**
	 * Runs after the field initializers, so the values written here are the ones a new instance
	 * ends up with.
	 */
	public BatchBrokerOptionsBean() {
		this.migrate = false;
		this.localLogAttach = false;
		this.localLogAppend = false;
		this.invokeByProjectID = false;
		this.importerMode = false;
		this.useIntegerKeywords = false;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getOutputDirectory() {
		return outputDirectory;
	}

	public void setOutputDirectory(String outputDirectory) {
		this.outputDirectory = outputDirectory;
	}

	public String getInvalidFolderCharacters() {
		return invalidFolderCharacters;
	}

	public void setInvalidFolderCharacters(String invalidFolderCharacters) {
		this.invalidFolderCharacters = invalidFolderCharacters;
	}

	public String getInputEncoding() {
		return inputEncoding;
	}

	public void setInputEncoding(String inputEncoding) {
		this.inputEncoding = inputEncoding;
	}

	public boolean isLocalLogAppend() {
		return localLogAppend;
	}

	public void setLocalLogAppend(boolean localLogAppend) {
		this.localLogAppend = localLogAppend;
	}

	public boolean isLocalLogAttach() {
		return localLogAttach;
	}

	public void setLocalLogAttach(boolean localLogAttach) {
		this.localLogAttach = localLogAttach;
	}

	public boolean isMigrate() {
		return migrate;
	}

	public void setMigrate(boolean migrate) {
		this.migrate = migrate;
	}

	public boolean isQuickEntryMode() {
		return quickEntryMode;
	}

	public void setQuickEntryMode(boolean quickEntryMode) {
		this.quickEntryMode = quickEntryMode;
	}

	public boolean isUseIntegerKeywords() {
		return useIntegerKeywords;
	}

	public void setUseIntegerKeywords(boolean useIntegerKeywords) {
		this.useIntegerKeywords = useIntegerKeywords;
	}

	public String getImportTableId() {
		return importTableId;
	}

	public void setImportTableId(String importTableId) {
		this.importTableId = importTableId;
	}

	public boolean isImporterMode() {
		return importerMode;
	}

	public void setImporterMode(boolean importerMode) {
		this.importerMode = importerMode;
	}

	public File[] getDataFiles() {
		return dataFiles;
	}

	/**
	 * Keeps the caller's array itself, so later changes to that array show through getDataFiles.
	 */
	public void setDataFiles(File[] dataFiles) {
		this.dataFiles = dataFiles;
	}

	public boolean isInvokeByProjectID() {
		return invokeByProjectID;
	}

	/**
	 * Setting this flag neither sets nor checks projectId, so a caller relying on one must also
	 * set the other.
	 */
	public void setInvokeByProjectID(boolean invokeByProjectID) {
		this.invokeByProjectID = invokeByProjectID;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getFilterFile() {
		return filterFile;
	}

	public void setFilterFile(String filterFile) {
		this.filterFile = filterFile;
	}

	public String getVersionIn() {
		return versionIn;
	}

	public void setVersionIn(String versionIn) {
		this.versionIn = versionIn;
	}

}
