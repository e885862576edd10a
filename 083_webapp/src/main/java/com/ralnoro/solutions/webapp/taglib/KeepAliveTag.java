package com.ralnoro.solutions.webapp.taglib;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.taglib.UITagSupport;

import java.io.IOException;
import java.rmi.RemoteException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import org.apache.log4j.Logger;

/**
 * This tag is used to send a keepalive request to BIPlatform service.  It will
 * use the SessionContext entity key in order to keep our portal user's session
 * alive.
 */
public class KeepAliveTag extends UITagSupport
{
    /**
     * The session key is appended directly, so the key must already be safe to place in a URL.
     */
    private static final String BASE_SERVLET_STRING= "/KeepAlive?saspfs_sessionid=";

    /** Logger */
    private static final Logger logger = Logger.getLogger(KeepAliveTag.class);

    /**
     * Shared by all tag instances and filled lazily by getLocator.
     */
    private static CommonLocator commonLocator;

    /**
     * Writes a script element whose source is the platform service keep-alive URL, e.g. serviceUri
     * + "/KeepAlive?saspfs_sessionid=" + key.
     */
    public int doStartTag() throws JspException
    {
	   Exception exception = null;
        try
        {
            // With no platform session there is nothing to keep alive, so no output is written.
            String sessionKey= ServicesDelegate.getSessionEntityKey( (HttpServletRequest) pageContext.getRequest() );
            //No session key, nothing to do
            if(sessionKey == null)
                return SKIP_BODY;

            //Retrieve BIPSerice URI
            String serviceUri = getLocator().getApplicationInfo("BIP Service").getUri();

            //Create request string
            String requestString = BASE_SERVLET_STRING + sessionKey;

            //Print out script block
            JspWriter writer= pageContext.getOut();
            writer.println( "<script language=\"javascript\" src=\"" + serviceUri + requestString + "\"></script>" );

        }
        catch( SASFrameworkException ex )
        {
            //Keep the exception for logging
            exception = ex;
        }
        catch( RemoteException ex )
        {
            //Keep the exception for logging
            exception = ex;
        }
        catch( IOException ex )
        {
            //Keep the exception for logging
            exception = ex;
        }

        // Failures are logged but never thrown, so the page still renders when the keep-alive
        // cannot be emitted.
        if( exception != null )
        {
            logger.error( "Unable to keep portal session alive." );
            logger.error( exception.getMessage(), exception );
        }
        return SKIP_BODY;
    }

    /**
     * Returns the singleton CommonLocator instance
     */
    private synchronized CommonLocator getLocator()
    {
        if(commonLocator == null)
            commonLocator = CommonLocator.getInstance();

        return commonLocator;
    }
}
