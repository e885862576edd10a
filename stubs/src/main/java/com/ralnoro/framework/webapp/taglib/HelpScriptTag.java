// Stand-in for the platform web framework's help script tag: the configured help address ("WebApp.HelpURL") and
// docset ("WebApp.DocSet") as script variables of the page.
package com.ralnoro.framework.webapp.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspException;

import com.ralnoro.framework.config.ApplicationConfiguration;

public class HelpScriptTag extends UITagSupport {

	private static final long serialVersionUID = 1L;

	public int doStartTag() throws JspException {
		ApplicationConfiguration configuration = getApplicationConfiguration();
		try {
			pageContext.getOut().println("<script language=\"javascript\">var helpURL = '"
					+ configuration.getProperty("WebApp.HelpURL") + "'; var helpDocSet = '"
					+ configuration.getProperty("WebApp.DocSet") + "';</script>");
		} catch (IOException e) {
			throw new JspException(e);
		}
		return SKIP_BODY;
	}
}
