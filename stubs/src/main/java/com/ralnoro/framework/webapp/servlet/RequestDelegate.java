// Stand-in for the platform web framework's request helper: the page's messages, kept in the request.
package com.ralnoro.framework.webapp.servlet;

import javax.servlet.http.HttpServletRequest;

import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.framework.webapp.util.WebKey;

public class RequestDelegate {

	/** The request's messages, made on first use. */
	public static Messages getMessages(HttpServletRequest request) {
		Messages messages = (Messages) request.getAttribute(WebKey.MESSAGES);
		if (messages == null) {
			messages = new Messages();
			request.setAttribute(WebKey.MESSAGES, messages);
		}
		return messages;
	}
}
