// Stand-in for the platform web framework's help link tag: a link to the topic of the docset, under the configured
// help address ("WebApp.HelpURL").
package com.ralnoro.framework.webapp.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspException;

import com.ralnoro.framework.config.ApplicationConfiguration;

public class HelpTag extends UITagSupport {

	private static final long serialVersionUID = 1L;

	private String docset;

	private String topic;

	public String getDocset() {
		return docset;
	}

	public void setDocset(String docset) {
		this.docset = docset;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	/** The docset of the link: the tag's, else the configuration's "WebApp.DocSet". */
	protected String getDefinedDocSet(ApplicationConfiguration appConfig) {
		return docset != null ? docset : appConfig.getProperty("WebApp.DocSet");
	}

	public int doStartTag() throws JspException {
		ApplicationConfiguration configuration = getApplicationConfiguration();
		try {
			pageContext.getOut().print("<a href=\"" + configuration.getProperty("WebApp.HelpURL") + "/"
					+ getDefinedDocSet(configuration) + "/" + topic + "\" target=\"help\">");
		} catch (IOException e) {
			throw new JspException(e);
		}
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		try {
			pageContext.getOut().print("</a>");
		} catch (IOException e) {
			throw new JspException(e);
		}
		return EVAL_PAGE;
	}
}
