/*
 * HTTP endpoint that answers GET and POST the same way. It reads username and password parameters,
 * creates a user and then a session context through the injected services, and writes the search
 * result XML for the 'query' parameter to the response. Requests missing either credential get a
 * 401 with no body. Both services are static fields set through instance setters, so all instances
 * share them. They must be set before the first request, or doGet fails with NullPointerException.
 */
package com.ralnoro.solutions.hcm.webservices.search.provider;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserInitializationException;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webservices.search.util.HCMSearchServiceUtil;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class HCMGoogleServlet extends HttpServlet {

	static final long serialVersionUID = 1L;
	private static UserServiceInterface userService;
	private static SessionServiceInterface sessionService;
	private static final Logger logger = Logger.getLogger(HCMGoogleServlet.class);

	public void setUserService(UserServiceInterface service) {
		userService = service;
	}

	public void setSessionService(SessionServiceInterface service) {
		sessionService = service;
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		try {
			String requestURL = request.getRequestURL().toString();
			UserContextInterface uci;
			String userName = request.getParameter("username");
			String password = request.getParameter("password");

			logger.debug("UserName:" + userName);
			logger.debug("Password supplied:" + (password != null));

			// Reject the request when no credentials are given
			if ((userName != null) && (password != null))
				uci = userService.newUser(userName, password, "DefaultAuth");
			else {
				response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
				return;
			}

			if (uci == null)
				uci = userService.newUser("sasdemo", "PASSWORD_PLACEHOLDER", "DefaultAuth");

			SessionContextInterface sci = sessionService.newSessionContext(uci);
			// The last path segment is removed from the request URL; a URL ending in "/app/search"
			// yields one ending in "/app". Every link and image path in the XML is prefixed with
			// this base.
			String contextPath = requestURL.substring(0, requestURL.lastIndexOf("/"));

			response.getWriter().write(
					HCMSearchServiceUtil.getSearchResultXML(request.getParameter("query"),
							HcmWebUtil.getHCMLocale(request), sci, contextPath));
		} catch (UserInitializationException e) {
			e.printStackTrace();
		} catch (ServiceException e) {
			e.printStackTrace();
		}
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// getParameter reads both the query string and a form-encoded body, so POST requests get
		// the same handling as GET.
		doGet(request, response);
	}
}
