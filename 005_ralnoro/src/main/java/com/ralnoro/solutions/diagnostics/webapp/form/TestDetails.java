/*
 * A mutable form bean for one diagnostics test: its id, name, DOM node and run flag.
 */
package com.ralnoro.solutions.diagnostics.webapp.form;

import org.w3c.dom.Node;

/**
 * A test of a diagnostics module: its element in the solution's configuration and whether it is
 * to be run ("verify"). The form reads the choice as the property isVerifyOn.
 */
public class TestDetails {

	private String testId;
	private String testName;
	private boolean verifyOn;
	private Node node;

	public String getTestId() { return testId; }
	public void setTestId(String testId) { this.testId = testId; }
	public String getTestName() { return testName; }
	public void setTestName(String testName) { this.testName = testName; }
	public boolean isVerifyOn() { return verifyOn; }
	public void setVerifyOn(boolean verifyOn) { this.verifyOn = verifyOn; }
	/**
	 * The isVerifyOn pair shares the verifyOn field with isVerifyOn and setVerifyOn, so either
	 * name reads the same choice.
	 */
	public boolean getIsVerifyOn() { return verifyOn; }
	public void setIsVerifyOn(boolean verifyOn) { this.verifyOn = verifyOn; }
	public Node getNode() { return node; }
	public void setNode(Node node) { this.node = node; }
}
