/*
 * Gzips HTTP responses when the ODCSConfig compression flag is on and the client's Accept-Encoding
 * headers mention gzip. doFilter first marks the request with an attribute, so that a later pass
 * of this filter over the same request goes straight down the chain instead of wrapping the
 * response again. When gzip is accepted, the rest of the chain writes into a GZIPResponseWrapper,
 * which is closed in a finally block so the gzip stream is finished even if the chain throws.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.ODCSConfig;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class GZIPFilter implements Filter {

	public void init(FilterConfig filterConfig) {};

	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain) throws IOException, ServletException {
		
		// Non-HTTP traffic, or the flag being off, falls through to the plain chain call in the
		// else branch.
		if(ODCSConfig.SUPPORT_SOAP_COMPRESSION && servletResponse instanceof HttpServletResponse && servletRequest instanceof HttpServletRequest) {
		
			HttpServletResponse response = (HttpServletResponse)servletResponse;
			HttpServletRequest request = (HttpServletRequest)servletRequest;
			
			if (request.getAttribute("servlet.gzip.filter") != null) {
	           //already filtered on this request, pass it straight through
	           chain.doFilter(servletRequest, servletResponse);
	           return;
	       }

	       request.setAttribute("servlet.gzip.filter", "true");//check if gzip is supported
	       boolean acceptsGZIPEncoding = false;
	       Enumeration enumeration = request.getHeaders("Accept-Encoding");
	       // A substring match, so any header value containing gzip counts, such as "deflate,
	       // gzip" or "x-gzip".
	       while (enumeration.hasMoreElements()) {
	           String s = (String) enumeration.nextElement();
	           if (s.indexOf("gzip") != -1) {
	               acceptsGZIPEncoding = true;
	               break;
	           }
	       }
	       if (!acceptsGZIPEncoding) {
	           chain.doFilter(servletRequest, servletResponse);
	           return;
	       }
	
	       GZIPResponseWrapper wrapper = null;
	       try {
	           wrapper = new GZIPResponseWrapper(response);
	           chain.doFilter(servletRequest, wrapper);
	       } finally {
	           if (wrapper != null) {
	               wrapper.close();
	           }
	       }

		} else {
	        chain.doFilter(servletRequest,servletResponse);
	    }	       
	 }
	
	public void destroy() {};

}
