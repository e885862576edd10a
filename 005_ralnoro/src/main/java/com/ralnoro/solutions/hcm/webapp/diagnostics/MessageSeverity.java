package com.ralnoro.solutions.hcm.webapp.diagnostics;

/**
 * 
 * This enum defines the severity of the message in the node
 *
 */
public enum MessageSeverity {

	Success("Success"),
	Failure("Failure"),
	Warning("Warning"),
	Info("Info");

	private final String value;
	
	MessageSeverity(String value) {
		this.value = value;
	}
	
	/**
	 * The label returned here matches the constant name, so the text stays the same as name().
	 */
	public String toString() {
		return this.value;
	}
}
