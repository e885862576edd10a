/*
 * Carries one workflow action between layers. It holds the action name, set by the one-argument
 * constructor or setName, and an optional message that stays null until setMessage is called.
 */
package com.ralnoro.solutions.finance.models.workflow.dto;

import java.io.Serializable;

/** A workflow action (SUBMIT, APPROVE, ...) with the comment that goes with it. */
public class ActionDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String message;

	public ActionDTO() {
	}

	public ActionDTO(String name) {
		this.name = name;
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
}
