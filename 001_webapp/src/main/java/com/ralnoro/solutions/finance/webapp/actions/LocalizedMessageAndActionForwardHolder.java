package com.ralnoro.solutions.finance.webapp.actions;

import org.apache.struts.action.ActionForward;

/**
 * @heading Structure for holding local message and action forward
 */
public class LocalizedMessageAndActionForwardHolder {

	/**
	 * Both fields are set only in the constructor and have no setters, so a holder never changes
	 * after creation.
	 */
	private String localizedMessage;
	/**
	 * The Struts forward to return after the message has been added.
	 */
	private ActionForward forward;

	/**
	 * Constructor
	 */
	public LocalizedMessageAndActionForwardHolder(final String localizedMessage, final ActionForward forward) {
		this.localizedMessage = localizedMessage;
		this.forward = forward;
	}

	/**
	 * @return the localizedMessage
	 */
	public String getLocalizedMessage() {
		return localizedMessage;
	}

	/**
	 * @return the forward
	 */
	public ActionForward getForward() {
		return forward;
	}

}
