// Stand-in for the platform web framework's action of a page: the page title and help topic, the user and platform
// session, the error page (the "error" forward, with the exception in the request) and the page's forward.
package com.ralnoro.framework.webapp.actions;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import com.ralnoro.framework.config.ApplicationConfiguration;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.config.FrameworkDelegate;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.servlet.RequestDelegate;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.util.WebKey;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;

public abstract class VisualAction extends Action {

	public static final String ERROR = "error";

	private static final Logger logger = Logger.getLogger(VisualAction.class);

	/** Records the failure for the error page and returns the mapping's "error" forward (else its page's forward). */
	protected ActionForward error(ActionMapping mapping, HttpServletRequest request, Exception exception) {
		logger.error(exception.getMessage(), exception);
		request.setAttribute(WebKey.EXCEPTION, exception);
		RequestDelegate.getMessages(request).addError(exception.getMessage());
		ActionForward forward = mapping.findForward(ERROR);
		return forward != null ? forward : StrutsHelper.forward(mapping, request);
	}

	protected ActionForward forward(ActionMapping mapping, HttpServletRequest request) {
		return StrutsHelper.forward(mapping, request);
	}

	protected ApplicationConfiguration getApplicationConfiguration(HttpServletRequest request) {
		return FrameworkDelegate.getApplicationConfiguration(request);
	}

	protected SessionContextInterface getSessionContext(HttpServletRequest request) throws RemoteException, SASServicesException {
		return ServicesDelegate.getSessionContext(request);
	}

	protected UserContextInterface getUserContext(HttpServletRequest request) throws RemoteException, SASServicesException {
		return ServicesDelegate.getUserContext(request);
	}

	protected Locale getUserLocale(HttpServletRequest request) {
		return ServicesDelegate.getUserLocale(request);
	}

	protected void setPageTitle(String title, HttpServletRequest request) {
		VisualsHelper.setPageTitle(title, request);
	}

	protected void setHelpTopic(String topic, HttpServletRequest request) {
		VisualsHelper.setHelpTopic(topic, request);
	}

	/** The request parameters (a parameter map) as "name=value&..." , URL-encoded, leaving out the names given. */
	protected String appendParms(Map parameters, List exceptions) {
		StringBuffer sb = new StringBuffer();
		for (Iterator i = parameters.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			if (exceptions.contains(entry.getKey())) {
				continue;
			}
			String[] values = (String[]) entry.getValue();
			for (int v = 0; v < values.length; v++) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(encode((String) entry.getKey())).append('=').append(encode(values[v]));
			}
		}
		return sb.toString();
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
