/*
 * Streams an Excel workbook built from two XML strings back to the browser as a download named
 * form.xls. Each XML string is read from a request attribute first, and from the session context
 * only if the request lacks it. A value taken from the session is removed as it is read. The
 * services facade must be set, normally by init from the Spring context, before doGet can look up
 * the session context. POST requests are handled exactly like GET.
 */
package com.ralnoro.solutions.finance.webapp.servlet;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.content.util.ExcelDocumentGenerator;
import com.ralnoro.solutions.finance.webapp.SpringBeanConstants;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class ExcelServlet extends HttpServlet {

	private static final String APPLICATION_VND_MS_EXCEL = "application/vnd.ms-excel";
	private static final String CONTENT_DISPOSITION = "Content-Disposition";
	private static final String ATTACHMENT_FILENAME_EQ_FORM_DOT_XLS = "attachment;filename=\"form.xls\"";
	/**
	 * Puts each logged XML document on its own line after its label.
	 */
	private static final String NEWLINE = System.getProperty("line.separator");

	private static final long serialVersionUID = 1L;
	private final transient Logger logger = Logger.getLogger(this.getClass());

	/**
	 * Set once in init, or by setServicesFacade; doGet uses it only to fetch the session context.
	 */
	private transient WebappServicesFacadeInterface services;

	@Override
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		SessionContextInterface sessionContext = null;
		Locale locale = LocaleHolder.getLocale();

		// Get the session context so we can retrieve the XML from the session
		try {
			// A lookup failure is only logged, leaving sessionContext null; the request still
			// succeeds if both XML strings are request attributes.
			sessionContext = services.getSessionContext(request);
		} catch (SASFrameworkException e) {
			logger.error(e.getMessage(), e);
		}

		// We need to check the session context attributes if request
		// attributes are null.

		// Retrieve the XML data from request and/or session context.
		String systemDefXML = (String) request.getAttribute("SystemDefXML");
		String davLocationXML = (String) request.getAttribute("DavLocationXML");

		// The session context is needed only as a fallback, so its absence is fatal only when at
		// least one XML string is missing from the request.
		if ((null == systemDefXML || null == davLocationXML) && null == sessionContext) {
			throw new ServletException(
					"No systemDefXML or davLocationXML was specified on the request and unable to retrieve session context");
		}

		// Attempt to pick up XML data from session context if it was not on request.
		if (null == systemDefXML) {
			// Each session value is consumed once: a second download with no request attributes
			// finds nothing and fails the check below.
			systemDefXML = (String) sessionContext.getAttribute("SystemDefXML");
			sessionContext.removeAttribute("SystemDefXML");
		}
		if (null == davLocationXML) {
			davLocationXML = (String) sessionContext.getAttribute("DavLocationXML");
			sessionContext.removeAttribute("DavLocationXML");
		}
		// Reached when neither the request nor the session supplied a value, for example a repeat
		// download after the session values were already removed.
		if (null == systemDefXML || null == davLocationXML) {
			throw new ServletException(
					"No systemDefXML or davLocationXML was specified on the request or session context.");
		}

		// Content type and disposition are set before the output stream is obtained and written,
		// so they go out with the response headers.
		response.setContentType(APPLICATION_VND_MS_EXCEL);
		response.addHeader(CONTENT_DISPOSITION, ATTACHMENT_FILENAME_EQ_FORM_DOT_XLS);
		ServletOutputStream sos = response.getOutputStream();
		try {
			// The generator writes the workbook directly into the response stream; nothing is
			// buffered here.
			ExcelDocumentGenerator.createExcelDocument(davLocationXML, systemDefXML, locale, sos);
			if (logger.isDebugEnabled()) {
				logger.debug("Launching excel - SystemDefXML: " + NEWLINE + systemDefXML);
				logger.debug("Launching excel - DavLocationXML: " + NEWLINE + davLocationXML);
			}
			sos.flush();
		} catch (IOException e) {
			logger.error("Caught an IOException: davLocationXML=" + NEWLINE + davLocationXML + NEWLINE +
					"systemDefXML=" + NEWLINE + systemDefXML, e);
		} finally {
			// Closed in finally so the stream is released whether generation succeeded or failed.
			sos.close();
		}
	}

	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doGet(request, response);
	}

	/**
	 * Fails at startup with Spring's IllegalStateException when no root web application context is
	 * registered.
	 */
	@Override
	public void init() {
		// The services facade is the web application's Spring bean of that name.
		setServicesFacade((WebappServicesFacadeInterface) WebApplicationContextUtils.getRequiredWebApplicationContext(
				getServletContext()).getBean(SpringBeanConstants.JSPSERVICESFACADE_BEAN_ID));
	}

	public void setServicesFacade(WebappServicesFacadeInterface servicesFacade) {
		this.services = servicesFacade;
	}
}
