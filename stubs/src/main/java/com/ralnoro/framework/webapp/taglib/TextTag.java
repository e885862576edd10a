// Stand-in for the platform web framework's text tag: writes its text (the message of its key when it has one) as HTML.
package com.ralnoro.framework.webapp.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TextTag extends BaseTextElement {

	private static final long serialVersionUID = 1L;

	private String key;

	private String text;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** The text, HTML-escaped. */
	public String getTextHTML() {
		String value = key != null ? getTextFromResource(key) : text;
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	public int doEndTag() throws JspException {
		try {
			pageContext.getOut().print(getTextHTML());
		} catch (IOException e) {
			throw new JspException(e);
		}
		return EVAL_PAGE;
	}
}
