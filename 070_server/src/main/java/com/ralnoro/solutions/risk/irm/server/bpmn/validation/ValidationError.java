/*
 * Immutable pair of element id and message. The validator leaves the id null for a null process,
 * and toString then begins with "null: ".
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.validation;

/**
 * One rule that a BPMN process breaks, at one of its elements.
 */
public class ValidationError {

	private final String elementId;
	private final String message;

	public ValidationError(String elementId, String message) {
		this.elementId = elementId;
		this.message = message;
	}

	public String getElementId() {
		return elementId;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return elementId + ": " + message;
	}
}
