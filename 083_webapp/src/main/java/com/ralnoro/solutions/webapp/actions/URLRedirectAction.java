package com.ralnoro.solutions.webapp.actions;

import com.ralnoro.framework.webapp.actions.Action;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * URLRedirectAction redirects the browser to a URL of this server
 * given in the URL request parameter.
 */
public class URLRedirectAction extends Action 
{

	/**
	 * Logging constants
	 */
	public static final String loggingContext = 
        URLRedirectAction.class.getName();

	/**
	 * Request parameter holding the redirect URL
	 */
	public static final String URL = "URL";
    
	/* ------------------------------------------------------------------------
	 * private data 
	 * ------------------------------------------------------------------------
	 */
    private static final Logger logger = Logger.getLogger( URLRedirectAction.class );

	/**
	 * Action.execute() implementation for redirecting the browser
     * to the URL given in the request. 
	 *
	 * @param mapping  ActionMapping object
	 * @param actionForm    associated ActionForm object
	 * @param request   servlet request object
	 * @param response  servlet response object
	 * 
	 * @return null, the response has been redirected.
	 * 
	 * @throws Exception General action exception 
	 */
	public ActionForward execute( ActionMapping      mapping,
								  ActionForm 		  actionForm,
								  HttpServletRequest  request,
								  HttpServletResponse response )
	throws Exception 
    {
        String redirectURL = request.getParameter( URL.toUpperCase() );
        if ( redirectURL == null )
		{
			redirectURL = request.getParameter( URL.toLowerCase() );
		}
        if (redirectURL == null)
        {
            throw new IllegalArgumentException( "You must specify a url to the redirection action");
        }
        java.net.URI target = java.net.URI.create( redirectURL );
        if ( target.getHost() != null ? !target.getHost().equalsIgnoreCase( request.getServerName() )
                                      : target.getScheme() != null || redirectURL.startsWith( "//" ) )
        {
            throw new IllegalArgumentException( "The url to redirect to must be on this server: " + redirectURL );
        }
        
        if ( logger.isDebugEnabled() )
            logger.debug( "Redirecting to url: " + redirectURL );
        java.util.List requiredProperties = new ArrayList();
        requiredProperties.add( URL );
        
        response.sendRedirect( redirectURL );

		return null;
		
	}
}
