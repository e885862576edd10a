// Stand-in for the platform web framework's tag of a form field: its property, style class and page key, and its
// texts from the web application's Struts message resources.
package com.ralnoro.framework.webapp.taglib;

import org.apache.struts.Globals;
import org.apache.struts.util.MessageResources;

public class BaseTextElement extends BaseTemplateSupport {

	private static final long serialVersionUID = 1L;

	private String property;

	private String styleClass;

	private String pageKey;

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public String getStyleClass() {
		return styleClass;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public String getPageKey() {
		return pageKey;
	}

	public void setPageKey(String pageKey) {
		this.pageKey = pageKey;
	}

	/** The message of the key in the user's locale; the key itself when there is none. */
	protected String getTextFromResource(String key) {
		MessageResources resources = (MessageResources) pageContext.getServletContext().getAttribute(Globals.MESSAGES_KEY);
		String text = resources == null ? null : resources.getMessage(getUserLocale(), key);
		return text == null ? key : text;
	}
}
