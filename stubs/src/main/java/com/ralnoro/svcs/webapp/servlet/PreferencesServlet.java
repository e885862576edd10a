// Stand-in for the platform's servlet that sends the user to a directive of another application, with the link back to this one.
package com.ralnoro.svcs.webapp.servlet;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class PreferencesServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	/** Each request is sent on with the back link (parameter "url") and a new session request id. */
	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		HashMap params = new HashMap();
		params.put("url", getUrl(request));
		doRedirect(request, response, params, UUID.randomUUID().toString());
	}

	protected abstract void doRedirect(HttpServletRequest request, HttpServletResponse response, HashMap paramsMap, String guid)
			throws IOException, ServletException;

	/** The page to come back to: the referring page, else this application's start. */
	protected String getUrl(HttpServletRequest request) {
		String referrer = request.getHeader("Referer");
		return referrer != null ? referrer
				: request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + request.getContextPath() + "/";
	}
}
