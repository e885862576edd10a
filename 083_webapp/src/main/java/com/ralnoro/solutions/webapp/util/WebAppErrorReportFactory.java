package com.ralnoro.solutions.webapp.util;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.util.ClientInfo;
import com.ralnoro.solutions.services.messaging.WebAppErrorReport;
import com.ralnoro.solutions.webapp.i18n.RB;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * This class creates a WebAppErrorReport from a given Exception and 
 * HttpServletRequest.  The exception should be specific to an exception that
 * might have occurred in a generic application.  The request should contain 
 * information about the host, browser, session, etc. that was running when the
 * error occurred.
 */
public class WebAppErrorReportFactory 
{
    /** EntityLock name for error report. */
    private static final String LOCK_NAME = "ErrorReport";

    /** Logger */
    private static final Logger logger = Logger.getLogger(WebAppErrorReportFactory.class);

    /**
     * Resource bundle key prefixed for keys in this class (subclasses should
     * use their own!).
     */
    public static final String RB_KEY = "WebAppErrorReportFactory.";
    
    /**
     * Creates new WebAppErrorReport using the specified exception and
     * HttpServletRequest.
     *
     * @param exception The exception which caused the error report.
     * @param request Request object.
     * @return WebAppErrorReport containing error report.
     */
    public static WebAppErrorReport newReport( Throwable exception, 
                                               HttpServletRequest request )
    {
        // Never returns null; service failures during session-context handling are logged and the
        // report is still returned.
        WebAppErrorReport wasReport= new WebAppErrorReport();

        // Note the exception
        wasReport.setException( exception );

        // Note the host IP.
        wasReport.setHostIP( request.getRemoteAddr() );

        // Note client info
        ClientInfo clientInfo= new ClientInfo( request );
        wasReport.setBrowserType( clientInfo.getBrowserType() );
        wasReport.setBrowserVersion( clientInfo.getBrowserVersion() );
        
        // Set the session
        HttpSession session= request.getSession();

        // Set the valid username
        String userID= (String) session.getAttribute( "sas.framework.userid" );
        
        // If user has no username, default to the localized no-user text
        if ( userID == null )
        {
            userID= RB.getString( RB_KEY + "no.user.txt" ); 
        }
        wasReport.setUserName( userID );

        // Generate a Map of the HttpServletRequest attributes
        // (if they are of the type Serializable)
        Map requestAttributes= new HashMap();
        // Attribute values are stored as strings. Non-serializable values, or values whose
        // toString throws, get the localized placeholder text.
        Enumeration requestAttributeNames= request.getAttributeNames();
        String notSerializableString= RB.getString(RB_KEY + "not.serial.txt");
        
        while ( requestAttributeNames.hasMoreElements() )
        {
            String name= (String) requestAttributeNames.nextElement();
            Object attribute= request.getAttribute( name );
            
            try 
            {
                if ( attribute instanceof Serializable )
                {
                    // A value whose string form is "null" is left out, not stored as the text
                    // "null".
                    String strValue= String.valueOf(attribute);
                    // avoid adding bogus "null" values
                    if ( "null".equals( strValue ) == false )
                    {
                        requestAttributes.put(name, strValue);
                    }               
                } 
                else
                {
                    requestAttributes.put(name, notSerializableString);
                }
            } 
            catch ( Exception ex )  
            {
                requestAttributes.put(name, notSerializableString);
            }
        }

        wasReport.setRequestAttributes( requestAttributes );

        // Read the HTTP form parameters from request and create Map for them
        Map httpFormParameters= new HashMap();
        Enumeration requestParameterNames= request.getParameterNames();

        while ( requestParameterNames.hasMoreElements() )
        {
            String name= (String) requestParameterNames.nextElement();
            // Only the first value of a multi-valued parameter is recorded.
            String parameter= request.getParameter( name );

            if ( parameter != null )
                httpFormParameters.put( name, request.getParameter( name ) );
        }
        wasReport.setHttpFormParameters( httpFormParameters );


        // Generate a Map of the HttpSession attributes
        // (if they are of the type Serializable)
        Map sessionAttributes= new HashMap();
        // Session attributes use the same string and placeholder rules as request attributes.
        Enumeration sessionAttributeNames= session.getAttributeNames();
        
        while ( sessionAttributeNames.hasMoreElements() )
        {
            String name= (String) sessionAttributeNames.nextElement();
            Object attribute= session.getAttribute(name);
            
            try
            {
                if ( attribute instanceof Serializable )
                {
                    String strValue= String.valueOf(attribute);
                    // avoid adding bogus "null" values
                    if ( "null".equals( strValue ) == false )
                    {
                        sessionAttributes.put(name, strValue); 
                    }
                }
                else
                {
                    sessionAttributes.put(name, notSerializableString);
                }
            }
            catch ( Exception ex )
            {
                sessionAttributes.put(name, notSerializableString);
            } 
        }
        wasReport.setSessionAttributes( sessionAttributes );

        // Note the session ID
        wasReport.setSessionID( session.getId() );
        try 
        {
            // user's session context.
            SessionContextInterface sessContext =
                ServicesDelegate.getSessionContext( request );
            // Throws NullPointerException if the session context lookup returns null, since only
            // service and remote exceptions are caught.
            wasReport.setSessionKey( sessContext.getEntityKey() );

            // Lock the context and store the lock under the report ID
            Object lock = sessContext.lock(LOCK_NAME);
            sessContext.setAttribute( wasReport.getID(), lock );
        }
        catch ( SASServicesException ex ) 
        { 
            logger.error( ex.getMessage(), ex); 
        }
        catch ( RemoteException ex ) 
        { 
            logger.error( ex.getMessage(), ex);
        }

        // Times are stored as Date.toString text in the server's default time zone.
        wasReport.setSessionCreateTime( new Date( 
            session.getCreationTime() ).toString() );
        wasReport.setSessionLastAccessedTime( new Date( 
            session.getLastAccessedTime() ).toString() );
        
        return wasReport;
    }

}
