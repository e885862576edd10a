/*
 * Extends the base return servlet so that a failure in its handling becomes a redirect to a
 * default form-manager URL, and the session is cleaned afterwards. That URL starts as a localhost
 * address. It is replaced by the registered application URL from the configuration service when
 * setConfigurationService is called, unless development mode is detected. When the session holds
 * both a form id and a form type, they are appended as query parameters.
 */
package com.ralnoro.solutions.finance.webapp.servlet;

import com.ralnoro.framework.config.ApplicationRegistration;
import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.solutions.finance.webapp.util.FinanceWebKey;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public class ReturnServlet extends com.ralnoro.svcs.webapp.servlet.ReturnServlet {

	private static final long serialVersionUID = 1L;
	private static final String LOCALHOST_DEVELOPMENT_MODE_URL = "http://localhost:7001/SASFinance/ListView.do";
	private static final String FMSVM = "fmsvm";
	private final transient Logger logger = Logger.getLogger(this.getClass());
	/**
	 * Keeps its localhost value until setConfigurationService looks up the registered URL outside
	 * development mode.
	 */
	private String defaultFormManagerReturnUrl = LOCALHOST_DEVELOPMENT_MODE_URL;

	private transient ConfigurationServiceInterface configurationService;

	private String getDefaultFormManagerReturnUrl(HttpServletRequest request) {
		HttpSession session = request.getSession();
		String formId = (String) session.getAttribute("FormID");
		String formType = (String) session.getAttribute(FinanceWebKey.FORM_TYPE);

		// Both attributes are required, for example formId "42" and type "T" give base +
		// "?FormID=42&" + FORM_TYPE + "=T"; otherwise the bare URL is used.
		if (null != formId && null != formType) {
			StringBuilder sb = new StringBuilder(defaultFormManagerReturnUrl);
			return sb.append("?")
					.append("FormID")
					.append("=").append(formId)
					.append("&").append(FinanceWebKey.FORM_TYPE)
					.append("=").append(formType).toString();
		}
		return defaultFormManagerReturnUrl;
	}

	@Override
	public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException {

		// Fetched before delegating so the catch block has the session even if super.service fails
		// part-way.
		HttpSession session = request.getSession();

		try {
			// Any Throwable from the parent, including Errors, is caught and turned into a
			// redirect.
			super.service(request, response);
		} catch (Throwable t) {
			// On any failure, redirect to the default form manager return URL.
			logger.warn("Caught an exception from the " + super.getClass().getName() + ".service(" + "HttpServletRequest"
					+ ", " + "HttpServletResponse" + ") method invocation.", t);
			try {
				response.sendRedirect(getDefaultFormManagerReturnUrl(request));
			} catch (IOException ioe) {
				throw new ServletException("Caught an exception trying to redirect the user's browser to " + "the default"
						+ " form manager return URL.", ioe);
			} finally {
				// Runs whether or not the redirect succeeded.
				cleanSession(session);
			}
		}
	}

	private void lookupDefaultFormManagerReturnUrl() {

		if (inDevelopmentMode()) {
			return;
		}

		// Reaches the configuration service, so it must run only after the field above has been
		// assigned.
		ApplicationRegistration applicationRegistration = configurationService.getApplication(
				"Financial Mgmt 5.1").getRegistration();

		this.defaultFormManagerReturnUrl = applicationRegistration.getUrl();
	}

	private boolean inDevelopmentMode() {

		String sasDevelopmentMode = System.getProperty("sas.development.mode");
		String envFactoryLocation = System.getProperty("env.factory.location");
		// Both conditions are required: sas.development.mode equal to "TRUE" ignoring case, and
		// env.factory.location containing "fmsvm" in any case.
		return ((null != sasDevelopmentMode) && "TRUE".equalsIgnoreCase(sasDevelopmentMode)
				&& (null != envFactoryLocation) && envFactoryLocation.toLowerCase().contains(FMSVM));
	}

	/**
	 * Sets the configuration service and looks up the default form manager return URL, unless in development mode.
	 * 
	 * @param configurationService
	 *            the configuration service
	 */
	public void setConfigurationService(ConfigurationServiceInterface configurationService) {
		this.configurationService = configurationService;

		// The lookup happens here, so the URL is resolved only when the service is injected.
		lookupDefaultFormManagerReturnUrl();
	}

	@Override
	public String toString() {
		return this.getClass().getName() + "; defaultFormManagerReturnUrl=" + "\""
				+ this.defaultFormManagerReturnUrl + "\"";
	}
}
