/*
 * Derives an action name from the URI of the request set on it, so setRequest must be called
 * before getAction or toString.
 */
package com.ralnoro.solutions.finance.webapp.beans;

import javax.servlet.http.HttpServletRequest;

public class OriginalAction {

	private HttpServletRequest request;

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public String getAction() {
		String action = request.getRequestURI();
		int lastSlashPos = action.lastIndexOf("/");
		int lastDotPos = action.lastIndexOf(".");
		// Example: /app/forms/FormList.do gives FormList, while /app/v1.2/list keeps the whole URI
		// because its dot comes before the last slash.
		if (lastDotPos >= 0 && lastDotPos > lastSlashPos)
			action = action.substring(lastSlashPos + 1, lastDotPos);
		return action;
	}
	
	public String toString() {
		return this.getAction();
	}
}
