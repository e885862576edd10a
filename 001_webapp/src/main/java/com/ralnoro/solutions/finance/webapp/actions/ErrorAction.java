package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.svcs.webapp.util.ErrorHandlingInterface;
import com.ralnoro.svcs.webapp.util.ErrorHandlingLoggingStrategy;
import com.ralnoro.svcs.webapp.util.ErrorReport;
import com.ralnoro.svcs.webapp.util.ErrorReportHtmlFormatter;
import com.ralnoro.svcs.webapp.util.WebAppErrorReportFactory;

import java.util.Locale;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * Finance app specific error handling, extending the builtin mechanism to make
 * it add things it needs to HTML reports for display.
 */
public class ErrorAction extends com.ralnoro.svcs.webapp.actions.ErrorAction
{
	// log4j logger
	private static final Logger logger = Logger.getLogger(ErrorAction.class);

	/**
	 * Kept here as well as in the super class so that handleError can use it; it stays null until
	 * one of its setters is called.
	 */
	private ErrorHandlingInterface thisErrorHandlingStrategy;

	private ErrorHandlingLoggingStrategy errorHandlingLoggingStrategy = new ErrorHandlingLoggingStrategy();
	
	/** Error forward name */
	public static final String ERROR_FORWARD_NAME = "error";
	
	/** request attribute name for the HTML error report */
	public static final String SAS_HTML_ERROR_REPORT = "sas.html.error.report";
	
	/** request attribute name for the text error report */
	public static final String SAS_TEXT_ERROR_REPORT = "sas.text.error.report";

	public static final String SAS_DEVELOPMENT_MODE = "sas.development.mode";

	/** error report factory */
	private WebAppErrorReportFactory factory = new WebAppErrorReportFactory();

	/** default constructor */
	public ErrorAction()
	{
		super();
	}
	
	/**
	 * Sets the error handling strategy, both here and in the super class.
	 */
	@Override
	public void setErrorHandlingStrategy(ErrorHandlingInterface e){
		// Both copies must be set, or the super class and handleError would report to different
		// strategies.
		super.setErrorHandlingStrategy(e);
		thisErrorHandlingStrategy=e;
	}

	/** Sets the page content and forwards to "appcontent".
	 */
	protected ActionForward forward(ActionMapping mapping, HttpServletRequest request)
	{
		setContent(mapping, request);
		return (mapping.findForward("appcontent"));
	}

	/**
	 * Handles a Throwable: creates an error report, logs it and puts the
	 * HTML formatted report and the administrator address onto the request.
	 */
	protected void handleError(HttpServletRequest request, Throwable t)
	{
		// A new report is built for each error and logged with its ID so the entry can be matched
		// to the report shown to the user.
		ErrorReport report = factory.newReport(request, t);

		// log the error report generation event via the logging
		// subsystem
		logger.error("A SAS Application Error Report (ID#" + report.getId()
				+ ") has been generated for the exception: " + t.getMessage());

		// figure out a Locale
		Properties settings = report.getSettings();
		// The report's site setting "Locale.DefaultLocale" takes precedence over the JVM's default
		// locale.
		Locale locale = Locale.getDefault();
		if (settings.containsKey("Locale.DefaultLocale"))
		{
			String siteLocaleSetting = settings
					.getProperty("Locale.DefaultLocale");
			locale = LocaleUtil.getLocaleFromString(siteLocaleSetting);
		}


		// log the report
		errorHandlingLoggingStrategy.report(report);
		// The HTML report is formatted in the locale chosen above and placed on the request for
		// the error page.
		request.setAttribute(SAS_HTML_ERROR_REPORT,
				new ErrorReportHtmlFormatter(locale).format(report));
		// also push the administrator address onto the request for the
		// page to use
		request.setAttribute("Email.AdminEmailAddress", settings
				.getProperty("Email.AdminEmailAddress"));

		// finally, pass the report to the configured error handling strategy
		thisErrorHandlingStrategy.report(report);		
	}

	/**
	 * In a portlet the "portalcontent" forward is preferred; if it is not defined, or outside a
	 * portlet, "appcontent" is used. If neither exists, no content is set.
	 */
	private static void setContent(final ActionMapping mapping,
			final HttpServletRequest request)
	{
		ActionForward content = null;
		if (FrameworkHelper.isPortlet(request))
		{
			content = mapping.findForward("portalcontent");
		}

		if (null == content) // fall back to the normal page
		{
			content = mapping.findForward("appcontent");
		}

		if (null != content)
		{
			VisualsHelper.setContent(content.getPath(), request);
		}
	}

	/**
	 * Sets the factory used to create the report.
	 * 
	 * @param factory
	 *            - the WebAppErrorReportFactory to set
	 */
	public void setFactory(WebAppErrorReportFactory factory)
	{
		this.factory = factory;
	}


	/**
	 * Sets the errorHandlingLoggingStrategy for this object.
	 * @param errorHandlingLoggingStrategy The errorHandlingLoggingStrategy to set.
	 */
	public void setErrorHandlingLoggingStrategy(
			ErrorHandlingLoggingStrategy errorHandlingLoggingStrategy)
	{
		this.errorHandlingLoggingStrategy = errorHandlingLoggingStrategy;
	}


	/**
	 * @param thisErrorHandlingStrategy The thisErrorHandlingStrategy to set.
	 */
	public void setThisErrorHandlingStrategy(
			ErrorHandlingInterface thisErrorHandlingStrategy)
	{
		this.thisErrorHandlingStrategy = thisErrorHandlingStrategy;
	}
}
