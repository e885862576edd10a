// Stand-in for the platform web framework's base JSP tag: the user, locale and configuration of the page.
package com.ralnoro.framework.webapp.taglib;

import java.rmi.RemoteException;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.tagext.TagSupport;

import com.ralnoro.framework.config.ApplicationConfiguration;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.config.FrameworkDelegate;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.services.user.UserContextInterface;

public class UITagSupport extends TagSupport {

	private static final long serialVersionUID = 1L;

	protected Locale getUserLocale() {
		return ServicesDelegate.getUserLocale((HttpServletRequest) pageContext.getRequest());
	}

	protected UserContextInterface getUserContext(HttpServletRequest request) throws RemoteException, SASServicesException {
		return ServicesDelegate.getUserContext(request);
	}

	public ApplicationConfiguration getApplicationConfiguration() {
		return FrameworkDelegate.getApplicationConfiguration((HttpServletRequest) pageContext.getRequest());
	}
}
