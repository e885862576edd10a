// Stand-in for the platform web framework's configuration access: the configuration of the web application named by
// the context-param "application-name".
package com.ralnoro.framework.webapp.config;

import javax.servlet.http.HttpServletRequest;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.config.ApplicationConfiguration;
import com.ralnoro.framework.config.locator.CommonLocator;

public class FrameworkDelegate {

	public static final String APPLICATION_NAME = "application-name";

	/** The web application's configuration; null when none is configured. */
	public static ApplicationConfiguration getApplicationConfiguration(HttpServletRequest request) {
		String application = request.getSession().getServletContext().getInitParameter(APPLICATION_NAME);
		try {
			return application == null ? null : CommonLocator.getInstance().getApplicationConfiguration(application);
		} catch (SASFrameworkException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
}
