/*
 * A mutable form bean for one diagnostics module: its id and name, its DOM node, whether it is
 * custom, whether it is chosen to run, and its tests.
 */
package com.ralnoro.solutions.diagnostics.webapp.form;

import java.util.List;

import org.w3c.dom.Node;

/**
 * A module of a solution's diagnostics (or a custom JUnit module): its element in the solution's
 * configuration, whether it is to be run and its tests.
 */
public class ModuleDetails {

	private String moduleId;
	private String moduleName;
	private boolean verifyOn;
	private boolean custom;
	private Node node;
	private List<TestDetails> testList;

	public String getModuleId() { return moduleId; }
	public void setModuleId(String moduleId) { this.moduleId = moduleId; }
	public String getModuleName() { return moduleName; }
	public void setModuleName(String moduleName) { this.moduleName = moduleName; }
	public boolean isVerifyOn() { return verifyOn; }
	public void setVerifyOn(boolean verifyOn) { this.verifyOn = verifyOn; }
	/**
	 * verifyOn is exposed under two property names, verifyOn and isVerifyOn, both reading and
	 * writing the same field, so a form using either name stays in step.
	 */
	public boolean getIsVerifyOn() { return verifyOn; }
	public void setIsVerifyOn(boolean verifyOn) { this.verifyOn = verifyOn; }
	public boolean isCustom() { return custom; }
	public void setCustom(boolean custom) { this.custom = custom; }
	public Node getNode() { return node; }
	public void setNode(Node node) { this.node = node; }
	public List<TestDetails> getTestList() { return testList; }
	public void setTestList(List<TestDetails> testList) { this.testList = testList; }
}
