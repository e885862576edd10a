// Stand-in for the platform web framework's page helper: the page title, help topic and messages of a request.
package com.ralnoro.framework.webapp.helpers;

import javax.servlet.http.HttpServletRequest;

import com.ralnoro.framework.webapp.servlet.RequestDelegate;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.framework.webapp.util.WebKey;

public class VisualsHelper {

	public static final String PAGE_TITLE = "sas.framework.page_title";

	public static final String HELP_TOPIC = "sas.framework.help_topic";

	public static final String TITLE_ADD_ON = "sas.framework.title_add_on";

	public static void setPageTitle(String title, HttpServletRequest request) {
		request.setAttribute(PAGE_TITLE, title);
	}

	public static void setTitleAddOn(String title, HttpServletRequest request) {
		request.setAttribute(TITLE_ADD_ON, title);
	}

	public static void setHelpTopic(String topic, HttpServletRequest request) {
		request.setAttribute(HELP_TOPIC, topic);
	}

	public static final String CONTENT = "sas.framework.content";

	/** The page (a path of the web application) shown in the content area of the page. */
	public static void setContent(String path, HttpServletRequest request) {
		request.setAttribute(CONTENT, path);
	}

	public static Messages getMessages(HttpServletRequest request) {
		return RequestDelegate.getMessages(request);
	}

	public static void saveMessages(HttpServletRequest request, Messages messages) {
		request.setAttribute(WebKey.MESSAGES, messages);
	}
}
