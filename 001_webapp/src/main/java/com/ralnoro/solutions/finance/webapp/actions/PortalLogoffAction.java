/*
 * Logs a portal user off by redirecting the browser to a logoff path under the same web context.
 * The redirect carries the key of the session context held in the HTTP session and the current
 * locale. executeAction gets that key from getSasSessionId and redirects only when
 * isNotNullNorEmpty accepts it.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.finance.commons.ui.strutsactions.AbstractBaseAction;

import java.io.IOException;
import java.rmi.RemoteException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PortalLogoffAction extends AbstractBaseAction {
	public static final String AMP_UNDERSCORE_LOCALE_EQ = "&_locale=";

	public static final String LOGOFF_SASPFS_SESSIONID = "/Logoff?saspfs_sessionid=";
	
	protected ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException {
		String sasSessionId = getSasSessionId(request);
		
		if (isNotNullNorEmpty(sasSessionId)) {
			// For context path /app, key abc and locale en_US the URL is
			// /app/Logoff?saspfs_sessionid=abc&_locale=en_US, and encodeRedirectURL may then add
			// the servlet session ID.
			String url = 
					response.encodeRedirectURL(request.getContextPath() + LOGOFF_SASPFS_SESSIONID + sasSessionId + AMP_UNDERSCORE_LOCALE_EQ + LocaleHolder.getLocale().toString());
			sendRedirect(response, url);
		}
		// Returning null tells Struts the response is already handled; when there is no key,
		// nothing is written at all.
		return null;
	}

	private String getSasSessionId(HttpServletRequest request) {
		SessionContextInterface sessionContext = (SessionContextInterface) request.getSession().getAttribute("saspfs_sessionid");
		if (null != sessionContext) {
			try {
				return sessionContext.getEntityKey();
			} catch (RemoteException e) {
				// A failed remote call is logged and treated like a missing context, so no
				// redirect follows.
				logger.error("Caught a RemoteException when invoking sessionContext.getEntityKey(); the request: " + request, e);
				return null;
			}
		}
		return null;
	}

	private boolean isNotNullNorEmpty(String sasSessionId) {
		return null != sasSessionId && sasSessionId.length() > 0;
	}
}
