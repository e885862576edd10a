/*
 * Acts as the error target: it finds the exception the container or Struts stored on the request
 * and logs it with the originally requested URI. It then redirects the browser, under the context
 * path, to one of two pages configured as init parameters. A connection-reset write error goes to
 * its own page and any other case, including no exception, goes to the general error page. A
 * failure while handling is only logged.
 */
package com.ralnoro.solutions.finance.webapp.servlet;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class ExceptionHandlingServlet extends HttpServlet {

	/**
	 * Attribute the container sets on a forwarded request to hold the URI the client first asked
	 * for.
	 */
	public static final String JAVAX_SERVLET_FORWARD_REQUEST_URI = "javax.servlet.forward.request_uri";
	public static final String JAVAX_SERVLET_JSP_JSP_EXCEPTION = "javax.servlet.jsp.jspException";
	/**
	 * Init parameter names whose values are page paths relative to the context path.
	 */
	public static final String IS_CONNECTION_RESET_BY_PEER_PAGE_URL = "isConnectionResetByPeerPageUrl";
	public static final String ERROR_PAGE_URL = "errorPageURL";

	private static final long serialVersionUID = 1L;
	private final Logger logger = Logger.getLogger(this.getClass());
	private String errorPageUrl;
	private String isConnectioPageUrl;
	private String isConnectionResetByPeerPageUrl;

	public void init() {
		logger.info(this.getClass().getName() + " initializing");
		errorPageUrl = getInitParameter(ERROR_PAGE_URL);

		isConnectionResetByPeerPageUrl = getInitParameter(IS_CONNECTION_RESET_BY_PEER_PAGE_URL);
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) {
		doGet(request, response);
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response) {
		Throwable exception = null;
		try {
			logger.debug("Handling exception in ExceptionHandlingServlet");
			// The Struts exception attribute wins; the JSP exception attribute is read only when
			// Struts stored none.
			Object obj = request.getAttribute("org.apache.struts.action.EXCEPTION");
			if (null == obj) {
				obj = request.getAttribute(JAVAX_SERVLET_JSP_JSP_EXCEPTION);
			}
			// A non-Throwable attribute value is ignored, so exception stays null and the general
			// error page is used.
			if (null != obj && obj instanceof Throwable) {
				exception = (Throwable) obj;
			}
			Object requestUri = request.getAttribute(JAVAX_SERVLET_FORWARD_REQUEST_URI);

			if (logger.isDebugEnabled()) {
				logger.debug("Request URI: " + requestUri);
			}

			logger.error("Handling an exception for request: " + (String) requestUri, exception);

			// store the exception on the request
			request.setAttribute(JAVAX_SERVLET_JSP_JSP_EXCEPTION, exception);

			StringBuilder redirectUrl = new StringBuilder(request.getContextPath());
			
			if (isConnectionResetByPeerException(exception)) {
				redirectUrl.append(isConnectionResetByPeerPageUrl);
			} else {
				redirectUrl.append(errorPageUrl);
			}
			response.sendRedirect(redirectUrl.toString());
		} catch (Exception e) {
			if (null != exception) {
				logger.error("Caught an exception while trying to handle exception " + exception.getClass().getName(),
						e);

			} else {
				logger.error("Caught an exception while trying to handle an exception.", e);
			}
		}
	}

	/**
	 * Returns false for a null exception or a null message, and checks only the top-level message,
	 * not its causes.
	 */
	private boolean isConnectionResetByPeerException(Throwable exception) {
		return (null != exception && null != exception.getMessage() && exception.getMessage().contains(
				"Connection reset by peer: socket write error"));
	}
}
