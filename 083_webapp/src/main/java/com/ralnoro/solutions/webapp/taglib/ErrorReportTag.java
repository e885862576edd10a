package com.ralnoro.solutions.webapp.taglib;

import com.ralnoro.framework.config.ApplicationConfiguration;
import com.ralnoro.framework.config.ApplicationInfo;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.config.FrameworkDelegate;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.taglib.UITagSupport;
import com.ralnoro.services.events.EventFactory;
import com.ralnoro.services.events.EventInterface;
import com.ralnoro.services.events.broker.EventBrokerServiceInterface;
import com.ralnoro.solutions.services.messaging.WebAppErrorReport;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.solutions.webapp.i18n.RB;
import com.ralnoro.solutions.webapp.util.WebAppErrorReportFactory;

import java.rmi.RemoteException;
import java.rmi.dgc.VMID;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
* <code>ErrorReportTag</code> generates error reports 
* on behalf of Solutions
* web applications. The report is sent as an event to the
* event broker service.  This code reads it's email parameters
* out of the application configuration:
*
* <LI>Email.AdminEmailAddress</LI>
* <LI>Email.SMTPHost</LI>
* <LI>Email.Charset</LI>
* <LI>Email.HTMLFormatFlag</LI>
*/

public class ErrorReportTag extends UITagSupport {

	private static final String RB_KEY = "ErrorReportTag.";
	
	/** 
	* Process the error reporting information.
	* @exception JspException when error occurs
	*/
	public int doStartTag() throws JspException {
		HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
		// This is the standard servlet error attribute, so a report is only produced when the
		// container forwarded here with an exception.
		Throwable cause = (Throwable)request.getAttribute("javax.servlet.error.exception");
		if (cause == null) {
			return (SKIP_BODY);
		}
		EventBrokerServiceInterface broker = null;
		EventInterface event = null;
		
		try {
			broker = SASServicesFactory.getEventBrokerService();
			EventFactory ef = new EventFactory();
			event = ef.newEvent("SAS.Solutions.ErrorOccurred");
			// set the identity and credentials of this event.  Very important!
			VMID vmid = new VMID();
			event.setIdentity(vmid.toString());
			event.setCredentials("name", "password", "domain");
			event.setPriority(10);
			event.setFrom(RB.getStringResource("ErrorAction.default.sent.from.name.txt"));
			event.setResponseType("none");
			
			// setup the information that the event properties needs... most important is the
			// type.
			ApplicationConfiguration appConfig = FrameworkDelegate.getApplicationConfiguration(request);
        		ApplicationInfo appInfo = CommonLocator.getInstance().getApplicationInfo(appConfig.getApplicationKey());

			HashMap eventProperties = new HashMap();
			eventProperties.put("Email.to",appConfig.getProperty("Email.AdminEmailAddress"));
			eventProperties.put("Email.DefaultFrom",RB.getString("ErrorAction.default.sent.from.name.txt"));
			eventProperties.put("Email.Subject",RB.getString("ErrorAction.default.type.txt"));
			eventProperties.put("Email.SMTPHost",appConfig.getProperty("Email.SMTPHost"));
			eventProperties.put("Email.Charset",appConfig.getProperty("Email.Charset"));
			// Tells receivers that the body holds a WebAppErrorReport.
			eventProperties.put("sas_solutions_ERROR_TYPE","WebAppErrorReport.");
			event.setProperties(eventProperties);

			// Get the factory and use that to create the actual error report
			// object.
			WebAppErrorReport error = WebAppErrorReportFactory.newReport(cause,request);
			// The application name uses the JVM's default locale, not the user's.
			error.setType(appConfig.getApplicationName(Locale.getDefault(), this));
			// writes the version out and other system properties
			error.setApplicationVersion(appConfig.getBuildVersion());
			error.setApplicationBuildDate(appConfig.getBuildDate());
			error.setSoftwareComponentInfo(appInfo);

			// Add other exception/user information.
			error.setUserName(getUserName(request));
			error.setSystemProperties(System.getProperties());
			// A missing or non-"true" flag gives plain-text format.
			error.setFormatHTML(Boolean.valueOf(appConfig.getProperty("Email.HTMLFormatFlag")).booleanValue());

			// data is already set for our own handling... but stringize to the event
			// body is what we need to store the information.
			event.setBody(error.toString());
			
			// pass the event off to the broker service.  We really want this handled 
			// asynchronously so that we don't wait around here.
			broker.sendAsyncEvent((String)event.serialize(0), null);
			
		} catch (Throwable e) {
			System.err.println(RB.getString("ErrorAction.failed.error.report.cause.txt"));
			System.err.println(e.getMessage());
			e.printStackTrace();
			throw new JspException("ErrorReportTag. " + e.getMessage());
		}
		
		return (SKIP_BODY);
	}
	
	/**
	 * Always returns a name. Lookup failures and a null name all fall back to the localized
	 * "unknown" text.
	 */
	protected String getUserName(HttpServletRequest request) {
		String name = null;
		try {
			name = ServicesDelegate.getUserContext(request).getName();
		} catch (RemoteException re) {
			name = RB.getString(RB_KEY + "unknown.name.txt");
		} catch (SASServicesException re) {
			name = RB.getString(RB_KEY + "unknown.name.txt");			
		}
		if (name == null) {
			name = RB.getString(RB_KEY + "unknown.name.txt");
		}
		return (name);
	}
}
