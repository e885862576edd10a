// Stand-in for the platform web framework's filter base: the subclass's work runs once per request (not again on its forwards and includes), unless the subclass excludes the request.
package com.ralnoro.framework.webapp.servlet;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public abstract class OncePerRequestFilter implements Filter {

	public void init(FilterConfig filterConfig) throws ServletException {
	}

	public final void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		String done = getClass().getName() + ".FILTERED";
		if (request.getAttribute(done) != null || shouldNotFilter(request)) {
			chain.doFilter(request, response);
			return;
		}
		request.setAttribute(done, Boolean.TRUE);
		onDoFilter(request, response, chain);
	}

	/** Whether the request is left alone; none is by default. */
	protected boolean shouldNotFilter(ServletRequest request) {
		return false;
	}

	protected abstract void onDoFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException;
}
