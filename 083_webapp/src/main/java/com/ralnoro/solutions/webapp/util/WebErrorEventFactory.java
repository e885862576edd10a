/*
 * Builds an error-report event from an exception and its request and sends it asynchronously
 * through the event broker, with email dispatch properties taken from the application
 * configuration. The four overloads all end in the one taking an ApplicationConfiguration and a
 * subject prefix. The appKey variants look up the configuration through the shared CommonLocator.
 * The appKey variant without a prefix reuses appKey as the prefix, while the configuration variant
 * without a prefix uses the localized application name. Failures inside the try blocks are logged
 * rather than thrown, so error-handling callers are not interrupted by a second error.
 */
package com.ralnoro.solutions.webapp.util;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.config.ApplicationConfiguration;
import com.ralnoro.framework.config.ApplicationInfo;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.services.events.EventFactory;
import com.ralnoro.services.events.EventInterface;
import com.ralnoro.services.events.broker.EventBrokerServiceInterface;
import com.ralnoro.solutions.mail.Mail;
import com.ralnoro.solutions.services.messaging.WebAppErrorReport;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.solutions.webapp.i18n.RB;

import java.rmi.dgc.VMID;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * This class contains utility methods for sending error events.<p>
 */
public class WebErrorEventFactory
{
    // === Constants ======================================================
    
    public static final String RB_KEY = "ErrorAction.";

    // === Class members ========================================================
    
    /** Initialize the logger */
    private static final Logger logger = Logger.getLogger(WebErrorEventFactory.class);
    
    /**  Used to get the configuration object via the application key. */
    private static CommonLocator commonLocator = CommonLocator.getInstance();
    
    // === Methods ==============================================================
    
    /**
     * Sends an ErrorOccurredEvent using the application key as subject prefix
     */
    public static void sendWebAppErrorEvent(
    		HttpServletRequest request, 
    		Exception e, 
    		String appKey, 
    		Object userObject, 
    		String userNamePU, 
    		Locale locale)
    {
        try {
            // appKey serves both as the configuration lookup key and as the subject prefix.
            sendWebAppErrorEvent(
                request, 
                e, 
                commonLocator.getApplicationConfiguration(appKey), 
                userObject, 
                userNamePU, 
                locale,
                appKey);
        } catch(SASFrameworkException e2) {
            // If the configuration lookup fails, nothing is sent and the error is only logged.
            logger.error(e2.getMessage(), e2);
        }
    }

    /**
     * Sends an ErrorOccurredEvent with default settings and a subject prefix
     */
    public static void sendWebAppErrorEvent(
	    HttpServletRequest request, 
	    Exception e, 
	    String appKey, 
	    Object userObject, 
	    String userNamePU, 
	    Locale locale, 
	    String strPrefix)
    {
        try {
            // Same as the overload above, but the caller chooses the subject prefix.
            sendWebAppErrorEvent(
                request, 
                e, 
                commonLocator.getApplicationConfiguration(appKey), 
                userObject, 
                userNamePU, 
                locale,
                strPrefix);
        } catch(SASFrameworkException e2) {
            logger.error(e2.getMessage(), e2);
        }
    }

    /**
     * Sends an ErrorOccurredEvent using the application name as subject prefix
     */
    public static void sendWebAppErrorEvent(
    		HttpServletRequest request, 
    		Exception e, 
    		ApplicationConfiguration appCfg, 
    		Object userObject, 
    		String userNamePU, 
    		Locale locale)
    {
        // The application name is computed from locale and userObject. This call sits outside any
        // try, so an exception from getApplicationName is not caught here.
        sendWebAppErrorEvent(
            request, 
            e, 
            appCfg, 
            userObject, 
            userNamePU, 
            locale,
            appCfg.getApplicationName(locale,userObject));
    }

    /**
     * Sends an ErrorOccurredEvent
     * Configuration is used to populate error report information
     */
    public static void sendWebAppErrorEvent(
    		HttpServletRequest request, 
    		Exception e, 
    		ApplicationConfiguration appCfg, 
    		Object userObject, 
    		String userNamePU, 
    		Locale locale, 
    		String strPrefix)
    {
        try {
            // Get the Event Broker
            EventBrokerServiceInterface eventBroker = SASServicesFactory.getEventBrokerService();

            //Create event with the factory
            EventInterface event = new EventFactory().newEvent("SAS.Solutions.ErrorOccurred");
            // A new VMID gives each event its own identifier.
            event.setIdentity(new VMID().toString());
            event.setCredentials("name","password","domain");
            event.setPriority(10);
            // The sender name always comes from the US-locale bundle, whatever locale was passed
            // in. It is reused below for the default From address.
            String strFrom = RB.getString(RB_KEY + "default.sent.from.name.txt",Locale.US);
            event.setFrom(strFrom);
            event.setResponseType("none");
            //Get ApplicationInfo from Common Locator
            ApplicationInfo appInfo = commonLocator.getApplicationInfo(appCfg.getApplicationKey());
            //Set dispatcher properties
            HashMap properties = new HashMap();
            // The recipient is the configured admin address.
            properties.put("Email.to",appCfg.getProperty("Email.AdminEmailAddress"));
            // The sender name is passed to Mail.validateFrom together with the application's host
            // server name.
            properties.put("Email.DefaultFrom", 
        	Mail.validateFrom(strFrom, appInfo.getHostServerName()));
            
            // An empty prefix gives a subject that is just the localized default text. For
            // example, the prefix "Portal" gives "Portal: " followed by that text. A null prefix
            // takes the else branch and becomes "null: ...".
            if ("".equals(strPrefix)){
                properties.put("Email.Subject", RB.getString(RB_KEY + "default.type.txt"));
            } else {
                properties.put("Email.Subject", strPrefix + ": " + RB.getString(RB_KEY + "default.type.txt"));
            }
            
            properties.put("Email.SMTPHost", appCfg.getProperty("Email.SMTPHost"));
            properties.put("Email.Charset", appCfg.getProperty("Email.Charset"));
            properties.put("sas_solutions_ERROR_TYPE","WebAppErrorReport.");
            event.setProperties(properties);

            //Create the report and include the exception
            WebAppErrorReport report = WebAppErrorReportFactory.newReport(e, request);
            //Set report type (short phrase) using the application name
            report.setType(appCfg.getApplicationName(locale,userObject)); 
            report.setApplicationVersion(appCfg.getBuildVersion());
            report.setApplicationBuildDate(appCfg.getBuildDate());
            report.setSoftwareComponentInfo(appInfo);
            report.setUserName(userNamePU);
            //System Information
            report.setSystemProperties(System.getProperties());
            // Boolean.valueOf yields false when the property is missing or not "true" (ignoring
            // case), so the report defaults to non-HTML.
            report.setFormatHTML(Boolean.valueOf(appCfg.getProperty("Email.HTMLFormatFlag")).booleanValue());
            
            // The report's string form becomes the event body, so the format flag must be set
            // before this call.
            event.setBody(report.toString());
            
            // The serialized event is cast to String before being handed to the broker. Being
            // asynchronous, it does not wait for delivery.
            eventBroker.sendAsyncEvent((String)event.serialize(0), null);

        } catch(Exception e2) {
            // Catching Exception means a failure at any step above, including a null configuration
            // value, cancels the send and is only logged.
            logger.error(e2.getMessage(), e2);
            // Do nothing -- all exceptions have been logged.
        } 
    }

}
