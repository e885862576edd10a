/*
 * Overrides the scheme, server name, port and context path of the wrapped request. Each falls back
 * to the real value when its override is null, or when the port is -1.
 */
package com.ralnoro.webapp.servlet.filters;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

public class RequestOverrideWrapper extends HttpServletRequestWrapper
{

   private String _protocol;
	private String _host;
	private String _contextPath;
	private int _port;

	public RequestOverrideWrapper( ServletRequest request, String protocol, String host, String contextPath,
      int port )
	{
		super( (HttpServletRequest)request );
		_protocol = protocol;
		_host = host;
		_port = port;
		_contextPath = contextPath;
		if( _contextPath != null && !_contextPath.startsWith( "/" ) )
      {
		   // Normalises, for example, "proxy" to "/proxy" so that the prefix joins the real
		   // context path.
		   _contextPath = "/"+_contextPath;
      }
	}

	// public override
	public String getScheme()
	{
		if( _protocol == null ) return( super.getScheme() );
		return( _protocol );
	}
	
	// public override
	public String getServerName()
	{
		if( _host == null ) return( super.getServerName() );
		return( _host );
	}
	
	// public override
	public int getServerPort()
	{
		if( _port == -1 ) return( super.getServerPort() );
		return( _port );
	}
	
	// public override; the override is prefixed to the real context path
	public String getContextPath()
	{
      if( _contextPath == null ) return( super.getContextPath() );
      // The override is a prefix, not a replacement: "/proxy" with a real context path of "/app"
      // yields "/proxy/app".
      StringBuffer buf = new StringBuffer().append( _contextPath );
      buf.append( super.getContextPath() );
		return( buf.toString() );
	}

}
