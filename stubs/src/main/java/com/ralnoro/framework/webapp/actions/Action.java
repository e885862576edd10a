// Stand-in for the platform web framework's base Struts action: the product (application key) it belongs to.
package com.ralnoro.framework.webapp.actions;

import javax.servlet.http.HttpServletRequest;

import com.ralnoro.framework.config.ApplicationConfiguration;
import com.ralnoro.framework.webapp.config.FrameworkDelegate;

public abstract class Action extends org.apache.struts.action.Action {

	/** The key of the application the action serves; null when the web application has no configuration. */
	public String getProductKey(HttpServletRequest request) {
		ApplicationConfiguration configuration = FrameworkDelegate.getApplicationConfiguration(request);
		return configuration == null ? null : configuration.getApplicationKey();
	}
}
