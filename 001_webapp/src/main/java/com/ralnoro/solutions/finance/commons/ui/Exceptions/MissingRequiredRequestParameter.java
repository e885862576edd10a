/*
 * A checked exception that builds its own message from the missing parameter's name and keeps that
 * name for the handler; for example, "id" gives "The request has no id parameter."
 */
package com.ralnoro.solutions.finance.commons.ui.Exceptions;

/** A request lacks a parameter that the action requires. */
public class MissingRequiredRequestParameter extends Exception {

	private static final long serialVersionUID = 1L;

	private final String parameterName;

	public MissingRequiredRequestParameter(String parameterName) {
		super("The request has no " + parameterName + " parameter.");
		this.parameterName = parameterName;
	}

	public String getParameterName() {
		return parameterName;
	}
}
