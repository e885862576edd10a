/*
 * Handles a request that reaches the error page with an exception stored in the request attribute
 * "com.ralnoro.web.EXCEPTION". It logs that exception to the console. It then builds an
 * error-report event, with email settings from the application configuration and a body from
 * WebAppErrorReportFactory, and sends it asynchronously through the event broker service. Finally
 * it forwards back through StrutsHelper. A request-scoped marker limits reporting to one pass per
 * request; a later pass for the same request only logs. Exceptions raised while building or
 * sending the report are caught and written to stderr, and the normal forward still follows.
 */
package com.ralnoro.solutions.webapp.actions;

import com.ralnoro.framework.config.ApplicationConfiguration;
import com.ralnoro.framework.config.ApplicationInfo;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.config.FrameworkDelegate;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.services.events.EventFactory;
import com.ralnoro.services.events.EventInterface;
import com.ralnoro.services.events.broker.EventBrokerServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.mail.Mail;
import com.ralnoro.solutions.services.messaging.WebAppErrorReport;
import com.ralnoro.solutions.webapp.i18n.RB;
import com.ralnoro.solutions.webapp.util.WebAppErrorReportFactory;

import java.rmi.RemoteException;
import java.rmi.dgc.VMID;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ErrorAction extends Action  {

    /** RB_KEY - The resource bundle key prefix. */
    public static final String RB_KEY = "ErrorAction.";

    /**
     * Request attribute key for the once-per-request marker. Request attributes persist across
     * forwards within the same request, so a re-entry into this action finds it set and skips
     * reporting.
     */
    private static final String ERROR_PROCESSED = "Error.Already.Processed";

    /**
     * Shared locator created once when the class loads. It supplies both this application's info
     * and the "BIP Service" info used for the refresh URL.
     */
    private static CommonLocator commonLocator = CommonLocator.getInstance();
    
    public ErrorAction() {
        super();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
     *      org.apache.struts.action.ActionForm,
     *      javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {

    	// Everything from the marker check to the page title sits in this try, so a failure in any
    	// service call, config lookup or report step lands in the catch below.
    	try {
            // A missing attribute yields null. Then only a console note is printed, and reporting
            // still goes ahead with a null throwable.
            Throwable throwable = (Throwable)
        		request.getAttribute("com.ralnoro.web.EXCEPTION");
            if (throwable == null) {
            	System.out.println("No exception found.");
            } else {
            	// dump throwable out to console log
            	throwable.printStackTrace();
            }    		
    		// if request ERROR_PROCESSED attribute is set, then exception has
    		// already been processed once.
            if (request.getAttribute(ERROR_PROCESSED) != null) {
            	// dump exceptions out to console to avoid infinite loop of error reports
            	System.err.println(
            			RB.getString("ErrorAction.failed.error.report.txt"));
        		// On the repeat pass the same stored exception is re-read and written to stderr,
        		// message first and then stack trace.
        		Throwable t = (Throwable)
        			request.getAttribute("com.ralnoro.web.EXCEPTION");
        		if (t != null) {
        			System.err.println(t.getMessage());
        			t.printStackTrace();
        		}
                // return to the calling page, or to application root index.jsp, if null
                return StrutsHelper.forward(mapping, request);
            }
    	
            // Setup mark to prevent infinite looping exceptions and set request
            // perameters
            request.setAttribute(ERROR_PROCESSED, "true");
            
            // Get Event Broker Service Interface
            EventBrokerServiceInterface eventBrokerService =
                ServicesDelegate.getServicesFacade(request).
                	getEventBrokerService();
    
            // Create Event
            EventInterface ei = new EventFactory().
                newEvent("SAS.Solutions.ErrorOccurred");
            // A fresh java.rmi.dgc.VMID rendered as a string gives each report event its own
            // identity.
            ei.setIdentity((new VMID())+"");
            ei.setCredentials("name", "password", "domain");
            ei.setPriority(10);
            ei.setFrom(RB.
                getStringResource("ErrorAction.default.sent.from.name.txt"));
            // A response type of "none" goes with the asynchronous send below, which passes null
            // as its second argument.
            ei.setResponseType("none");
    
            // User Error Event properties
            ApplicationConfiguration ac = FrameworkDelegate.
            	getApplicationConfiguration(request);
            // Looked up by the configuration's application key. It supplies the host server name
            // for sender validation and the component info attached to the report.
            ApplicationInfo appInfo = commonLocator.getApplicationInfo(
            	ac.getApplicationKey());
            HashMap properties = new HashMap();
            // Validate From email address
            String emailFrom = Mail.validateFrom(
            	RB.getString("ErrorAction.default.sent.from.name.txt",
                    Locale.US),
                appInfo.getHostServerName());
            // Every Email.* entry is copied straight from the application configuration, except
            // the validated sender and the localized subject.
            properties.put("Email.to",
            	ac.getProperty("Email.AdminEmailAddress"));
            properties.put("Email.DefaultFrom",
            	emailFrom);
            properties.put("Email.Subject",
            	RB.getString("ErrorAction.default.type.txt"));
            properties.put("Email.SMTPHost",
            	ac.getProperty("Email.SMTPHost"));
            properties.put("Email.SMTPPort",
            	ac.getProperty("Email.SMTPPort"));
            properties.put("Email.Charset",
            	ac.getProperty("Email.Charset"));
            // Stores the report class's simple name with a trailing dot. For example,
            // "com.ralnoro.solutions.services.messaging.WebAppErrorReport" is cut after its last
            // '.', giving "WebAppErrorReport.".
            properties.put("sas_solutions_ERROR_TYPE",
                WebAppErrorReport.class.getName().substring(
                    WebAppErrorReport.class.getName().lastIndexOf('.') + 1) +
                ".");
            ei.setProperties(properties);
    
            // Get Report Exception and Build Message
            Locale locale = Locale.getDefault();
            // Builds the report from the stored exception, which may be null, and from the
            // request.
            WebAppErrorReport tableReport = WebAppErrorReportFactory.
                newReport((Throwable)  request.
                getAttribute("com.ralnoro.web.EXCEPTION"), request);
            // Locale.getDefault() is the server's locale, not the user's. It is used for both the
            // application name and the page title.
            tableReport.setType(ac.getApplicationName(locale, this));
            tableReport.setApplicationVersion(ac.getBuildVersion());
            tableReport.setApplicationBuildDate(ac.getBuildDate());
            tableReport.setSoftwareComponentInfo(appInfo);
            // getUserName substitutes a localized "unknown" text when the user context cannot be
            // read.
            tableReport.setUserName(getUserName(request));
            // last is system properties
            tableReport.setSystemProperties(System.getProperties());
            // check for HTML Format
            tableReport.setFormatHTML(Boolean.valueOf(ac.
               getProperty("Email.HTMLFormatFlag")).booleanValue());
    
            // Set Event Body
            ei.setBody(tableReport.toString());
    
            // Fire Event
            eventBrokerService.sendAsyncEvent((String) ei.serialize(0), null);
    
            // Refresh the error page after a delay
            request.setAttribute("sas.framework.meta_refresh_int",
                new Integer(60));
            // Paired with the 60-second interval set just above, this points the page refresh at
            // the URI of the "BIP Service" application.
            request.setAttribute("sas.framework.meta_refresh_url",
                commonLocator.getApplicationInfo("BIP Service").getUri());

            // Set Page Title
            VisualsHelper.setPageTitle(RB.getString("pageError.title.txt", locale), request);
            
	    } catch (Exception t) {
	    	// Reporting failed, so everything goes to stderr: the failure text, the original
	    	// exception, the cause text, and finally the exception that broke reporting.
	    	System.err.println(
    			RB.getString("ErrorAction.failed.error.report.txt"));
			// The stored value is read as a Throwable, so an Error stored there is logged as well.
			Throwable x = (Throwable)
				request.getAttribute("com.ralnoro.web.EXCEPTION");
			if (x != null) {
				System.err.println(x.getMessage());
				x.printStackTrace();
			}
			
	    	System.err.println(
    			RB.getString("ErrorAction.failed.error.report.cause.txt"));
	    	// This is the exception thrown while reporting, as opposed to the one being reported.
	    	System.err.println(t.getMessage());
	    	t.printStackTrace();
        }

        // Return to UI
        return StrutsHelper.forward(mapping, request);
    }

    /**
     * Returns the name from the request's user context. A RemoteException or SASServicesException
     * yields the localized unknown-name text instead, so report building continues.
     */
    protected String getUserName(HttpServletRequest request) {
        String userName = null;
        try {
            UserContextInterface uci = ServicesDelegate.getUserContext(request);
            userName = uci.getName();
        } catch (RemoteException e) {
            userName = RB.getString("ErrorAction.unknown.name.txt");
        } catch (SASServicesException e) {
            userName = RB.getString("ErrorAction.unknown.name.txt");
        }
        return userName;
    }
    
    
}
