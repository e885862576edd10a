/*
 * Wraps an incoming request once in a RequestOverrideWrapper so that scheme, host, port and
 * context path can be replaced. The replacements come from filter init parameters or from
 * X-SAS-Proxy-* request headers, and for each value a header wins over the configured setting.
 * init reads the configured values once. doFilter marks the request with an attribute so that
 * later passes through the chain do not wrap it again, and it wraps only when some override
 * exists.
 */
package com.ralnoro.webapp.servlet.filters;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class RequestOverrideFilter implements Filter
{
   
   public static final String PROTOCOL_PARAM = "protocol";
   public static final String HOST_PARAM = "host";
   public static final String PORT_PARAM = "port";
   public static final String CONTEXT_PARAM = "context-path";
   
   private static final String EXECUTED_TOKEN = "sas.wik.request.override.exec";
   
   private String _protocol;
   private String _host;
   private String _contextPath;
   /**
    * -1 means no configured port; the wrapper treats -1 as a fallback to the real server port.
    */
   private int _port = -1;
   
   /**
    * 
    * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
    */
   public void init(FilterConfig config) throws ServletException
   {
      _protocol = config.getInitParameter( PROTOCOL_PARAM );
      _host = config.getInitParameter( HOST_PARAM );
      _contextPath = config.getInitParameter( CONTEXT_PARAM );
      if( config.getInitParameter( PORT_PARAM ) != null )
      {
         try
         {
            // A non-numeric value such as "abc" leaves the port at -1, as if it were not
            // configured.
            _port = Integer.parseInt( config.getInitParameter( PORT_PARAM ) );
         }
         catch( NumberFormatException nfe )
         {
            _port = -1;
         }
      }
   }
   
   /**
    * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
    */
   public void doFilter(ServletRequest request, ServletResponse response,
      FilterChain chain) throws ServletException, IOException
   {
      HttpServletRequest httpRequest = (HttpServletRequest)request;
      // hasProcessed runs first and sets the marker even when no override applies, so a request
      // that reaches this filter again is never wrapped later.
      if( !hasProcessed( request ) && useOverrides( httpRequest ) )
      {
         String contextPath = _contextPath;
         String protocol = _protocol;
         String host = _host;
         int port = _port;
         
         // proxy headers take precedence over the configured values
         String dynContextPath = httpRequest.getHeader("X-SAS-Proxy-Prefix");
         String dynProtocol = httpRequest.getHeader("X-SAS-Proxy-Protocol");
         String dynHost = httpRequest.getHeader("X-SAS-Proxy-Host");
         String dynPort = httpRequest.getHeader("X-SAS-Proxy-Port");
         
         if( dynContextPath != null ) contextPath = dynContextPath;
         if( dynProtocol != null ) protocol = dynProtocol;
         if( dynHost != null ) host = dynHost;
         // This parse has no catch, so a non-numeric port header ends the call with
         // NumberFormatException. A header of "8443" replaces a configured port of 80.
         if( dynPort != null ) port = Integer.parseInt( dynPort );
         request = new RequestOverrideWrapper( request, protocol, host, contextPath,
            port );
      }
         
      // The chain always continues: with the wrapper when overrides applied, and with the original
      // request otherwise.
      chain.doFilter ( request,response );
   }
   
   public void destroy()
   {
   }

   /**
    * Marks the request as processed; returns true if it already was.
    */
   private boolean hasProcessed( ServletRequest request )
   {
      boolean retval = request.getAttribute( EXECUTED_TOKEN ) != null;
      if( !retval ) request.setAttribute( EXECUTED_TOKEN, "true" );
      return( retval );
   }

   /**
    * Returns true if any override is configured or sent as a proxy header.
    */
   private boolean useOverrides( HttpServletRequest request )
   {
      // Configured values are checked first; the headers are read only when nothing is configured.
      boolean retval = _protocol != null || _host != null || _port > -1 ||
         _contextPath != null;
      if( !retval )
      {
         retval = request.getHeader("X-SAS-Proxy-Prefix") != null ||
            request.getHeader("X-SAS-Proxy-Protocol") != null ||
            request.getHeader("X-SAS-Proxy-Host") != null ||
            request.getHeader("X-SAS-Proxy-Port") != null;
      }
      return( retval );
   }
   
}
