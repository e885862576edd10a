/*
 * Base class for Struts actions that run as Spring-managed beans. Setters give them the platform
 * services facade, the audit and configuration services and an error reporter. It also supplies
 * the user's locale and the URLs of the Solutions Common application. execute passes straight to
 * the subclass's executeAction without catching anything, so its exceptions reach Struts
 * unchanged. The URLs are looked up through CommonLocator on every call, and a lookup failure
 * becomes FinanceServerException.
 */
package com.ralnoro.solutions.finance.commons.ui.strutsactions;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.solutions.audit.client.AuditDelegate;
import com.ralnoro.solutions.finance.commons.ui.util.ErrorReporter;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.util.Enumeration;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.springframework.web.struts.ActionSupport;

/** A Struts action of the planning forms pages, run as a Spring bean with the platform services facade. */
public abstract class FormAction extends ActionSupport {

	/**
	 * Named after the concrete subclass, since getClass runs on the actual instance.
	 */
	protected Logger logger = Logger.getLogger(getClass());

	/**
	 * Injected by setter and null until the bean is wired, as are auditService,
	 * configurationService and errorReporter below.
	 */
	protected WebappServicesFacadeInterface servicesFacade;

	protected AuditDelegate auditService;

	protected ConfigurationServiceInterface configurationService;

	protected ErrorReporter errorReporter;

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return executeAction(mapping, form, request, response);
	}

	public abstract ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception;

	/** The user's locale. */
	protected Locale getLocale() {
		// Read from the thread's LocaleHolder, not from the request, so it is the locale the
		// framework bound for this thread.
		return LocaleHolder.getLocale();
	}

	protected void logRequestParameters(HttpServletRequest request) {
		// Parameters are logged only at debug level, one line per name; getParameter gives only
		// the first of several values.
		if (logger.isDebugEnabled()) {
			for (Enumeration names = request.getParameterNames(); names.hasMoreElements();) {
				String name = (String) names.nextElement();
				logger.debug(name + "=" + request.getParameter(name));
			}
		}
	}

	public void setServicesFacade(WebappServicesFacadeInterface servicesFacade) {
		this.servicesFacade = servicesFacade;
	}

	public void setErrorReporter(ErrorReporter errorReporter) {
		this.errorReporter = errorReporter;
	}

	public void setConfigurationService(ConfigurationServiceInterface configurationService) {
		this.configurationService = configurationService;
	}

	public void setAuditService(AuditDelegate auditService) {
		this.auditService = auditService;
	}

	/** The URL of the servlet that serves the files of the content server (the Solutions Common application's). */
	protected String getDAVFileServletURL() throws FinanceServerException {
		return getSolutionsCommonURL() + "/DAVFileServlet";
	}

	/** The URL of the Comment Manager (the Solutions Common application's) for the comments on the form. */
	protected String getCommentManagerURL(String formId) throws FinanceServerException {
		// The form id is appended as given; e.g. id 42 gives the Solutions Common URI followed by
		// /Comments.do?FormID=42.
		return getSolutionsCommonURL() + "/Comments.do?FormID=" + formId;
	}

	private static String getSolutionsCommonURL() throws FinanceServerException {
		try {
			// Resolved on every call; nothing is cached here.
			return CommonLocator.getInstance().getApplicationInfo("Solutions Common").getUriWithHostName();
		} catch (SASFrameworkException e) {
			// The framework exception is wrapped so callers deal only with FinanceServerException.
			throw new FinanceServerException(e);
		}
	}
}
