// Stand-in for the platform web framework's security filter: a request of a session with a logged-on user goes on;
// any other is redirected (by default refused with 401).
package com.ralnoro.framework.webapp.servlet;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.ralnoro.framework.webapp.helpers.FrameworkHelper;

public class SecurityFilter implements Filter {

	public void init(FilterConfig filterConfig) throws ServletException {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		HttpSession session = httpRequest.getSession(false);
		if (session != null && session.getAttribute(FrameworkHelper.USER_CONTEXT) != null) {
			chain.doFilter(request, response);
		} else {
			redirect(httpRequest, (HttpServletResponse) response);
		}
	}

	/** Sends the user elsewhere instead of serving the request. */
	protected void redirect(HttpServletRequest request, HttpServletResponse response) throws IOException {
		response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
	}

	/** The address with the request's query string added. */
	protected String appendParameters(String address, HttpServletRequest request) {
		String query = request.getQueryString();
		if (query == null || query.length() == 0) {
			return address;
		}
		return address + (address.indexOf('?') < 0 ? '?' : '&') + query;
	}

	public void destroy() {
	}
}
