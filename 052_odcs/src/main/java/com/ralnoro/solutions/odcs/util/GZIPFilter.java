/*
 * Compresses the response body with gzip when the configuration flag is on, both request and
 * response are HTTP, and an Accept-Encoding header mentions gzip. Otherwise the request passes
 * down the chain unchanged. A compressed response goes through a GZIPResponseWrapper, which is
 * handed down the chain and then closed so the gzip output is finished.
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

/**
 * Simple servlet filter that compresses HttpResponse body using GZIP compression if
 * client accepts the content-encoding.
 */
public final class GZIPFilter implements Filter {

    public void init(FilterConfig arg0) {
    }

    public void doFilter(ServletRequest request, ServletResponse response,
            FilterChain chain) throws IOException, ServletException {
        if (ODCSConfig.SUPPORT_SOAP_COMPRESSION &&
                (response instanceof HttpServletResponse) &&
                (request instanceof HttpServletRequest)) {
            HttpServletResponse httpResponse = (HttpServletResponse)response;
            HttpServletRequest  httpRequest  = (HttpServletRequest)request;
            
            // Make sure we aren't already in a filter chain
            if (httpRequest.getAttribute("servlet.gzip.filter") != null) {
                chain.doFilter(request, response);
            } else {
                // Marks the request so that a later pass of the same request through this filter
                // goes straight down the chain instead of wrapping the response a second time.
                httpRequest.setAttribute("servlet.gzip.filter", "true");
    
                boolean supportsGZIPCompression = false;
    
                Enumeration enumAcceptEncodings = httpRequest.getHeaders("Accept-Encoding");
    
                while (enumAcceptEncodings.hasMoreElements()) {   
                    String encoding = (String)enumAcceptEncodings.nextElement();   
                    // This is a substring match, so a value like "gzip, deflate" or "x-gzip"
                    // counts. Quality values are not examined.
                    if (encoding.indexOf("gzip") != -1) {   
                        supportsGZIPCompression = true;
                        break;  
                    }
                } 
    
                // If we can't support GZIP, then never mind
                if (!supportsGZIPCompression) {
                    chain.doFilter(request, response);
                } else {
                    GZIPResponseWrapper responseWrapper = null;
    
                    try {
                        responseWrapper = new GZIPResponseWrapper(httpResponse);
    
                        chain.doFilter(request, responseWrapper);
                    } finally {
                        // The null check covers a failure in the wrapper's constructor. Closing in
                        // finally finishes the gzip output even when the chain throws.
                        if (responseWrapper != null) {
                            responseWrapper.close();
                        }
                    }
    
                }
            }
        } else {
            chain.doFilter(request, response);
        }
    }
    
    public void destroy() {
    }
}
