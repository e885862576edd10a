/*
 * A mutable form bean for one solution in the diagnostics setup: its name, description,
 * configuration file name, DOM node and document, run flag, modules, and a database flag with
 * credentials. No setter checks or copies its input; the module list and DOM objects are kept as
 * given.
 */
package com.ralnoro.solutions.diagnostics.webapp.form;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * A solution named in the master diagnostics configuration: its own configuration file (and the
 * document read from it), whether it is to be diagnosed, its modules and the database user its
 * checks sign on as.
 */
public class SolutionDetails {

	private String name;
	private String description;
	private String configFileName;
	private Node node;
	private Document document;
	private boolean verifyOn;
	/**
	 * Holds the caller's list itself, so later changes to that list show here.
	 */
	private List<ModuleDetails> moduleList;
	/**
	 * A String rather than a boolean; nothing here checks its value.
	 */
	private String databaseFlag;
	private String databaseUserName;
	private String databaseUserPassword;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getConfigFileName() { return configFileName; }
	public void setConfigFileName(String configFileName) { this.configFileName = configFileName; }
	public Node getNode() { return node; }
	public void setNode(Node node) { this.node = node; }
	public Document getDocument() { return document; }
	public void setDocument(Document document) { this.document = document; }
	public boolean isVerifyOn() { return verifyOn; }
	public void setVerifyOn(boolean verifyOn) { this.verifyOn = verifyOn; }
	/**
	 * A second property name for verifyOn, sharing one field with isVerifyOn and setVerifyOn.
	 */
	public boolean getIsVerifyOn() { return verifyOn; }
	public void setIsVerifyOn(boolean verifyOn) { this.verifyOn = verifyOn; }
	public List<ModuleDetails> getModuleList() { return moduleList; }
	public void setModuleList(List<ModuleDetails> moduleList) { this.moduleList = moduleList; }
	public String getDatabaseFlag() { return databaseFlag; }
	public void setDatabaseFlag(String databaseFlag) { this.databaseFlag = databaseFlag; }
	public String getDatabaseUserName() { return databaseUserName; }
	public void setDatabaseUserName(String databaseUserName) { this.databaseUserName = databaseUserName; }
	public String getDatabaseUserPassword() { return databaseUserPassword; }
	public void setDatabaseUserPassword(String databaseUserPassword) { this.databaseUserPassword = databaseUserPassword; }
}
