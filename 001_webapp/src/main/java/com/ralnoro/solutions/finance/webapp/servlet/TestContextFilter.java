package com.ralnoro.solutions.finance.webapp.servlet;

import com.ralnoro.solutions.finance.webapp.util.TestContextHolder;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * A {@link Filter} that marks the current thread as running in a test context
 * (via {@link TestContextHolder}) when development mode is on and the testing
 * cookie is present, and clears that state after the request.
 *
 */
public class TestContextFilter implements Filter {

	private static final String TRUE = "true";

	private boolean sasDevelopmentMode;

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#destroy()
	 */
	public void destroy() {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	public void doFilter(ServletRequest req, ServletResponse response, FilterChain filterChain) throws IOException, ServletException {
		final HttpServletRequest request = (HttpServletRequest) req;
		try {
			// Both conditions must hold: development mode read once in init, and a cookie on this
			// very request. Without either one, the holder is set to false rather than left unset.
			TestContextHolder.setTestContext(isInTestContext(request));
			filterChain.doFilter(request, response);
		} finally {
			// Clearing in finally keeps a pooled worker thread from carrying test state into the
			// next request, even when the chain throws.
			clear();
		}
	}

	/**
	 * Clear the context
	 */
	private void clear() {
		TestContextHolder.clear();
	}

	/**
	 * Checks if the required system property and request cookie attributes are
	 * set.
	 *
	 * @param request the current servlet request.
	 * @return true if they are, false if not.
	 */
	private Boolean isInTestContext(HttpServletRequest request){
		return sasDevelopmentMode && hasSasTestingCookieSet(request);
	}

	/**
	 * Checks if the given request contains a cookie with a specific name (sas.testing.cookie).
	 *
	 * @param request the {@link HttpServletRequest} to check.
	 * @return <code>true</code> if the cookie is found; <code>false</code> otherwise.
	 */
	private boolean hasSasTestingCookieSet(HttpServletRequest request) {
		final Cookie[] cookies = request.getCookies();

		// getCookies returns null when the request has no cookies, so that case means no testing
		// cookie.
		if (null != cookies) {
			for (Cookie cookie : cookies) {
				// The cookie name is compared without regard to case, and only the cookie's
				// presence counts; its value is never read.
				if ("sas.testing.cookie".equalsIgnoreCase(cookie.getName())) {
					return true;
				}
			}
		}

		return false;
	}

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
	 */
	public void init(FilterConfig filterConfig) throws ServletException {
		try {
			// The property is read once per filter instance, so changing it later has no effect
			// until init runs again. A missing property compares as not equal, which leaves the
			// mode off.
			sasDevelopmentMode = TRUE.equalsIgnoreCase(System.getProperty("sas.development.mode"));
		} catch (SecurityException e) {
			// If a security manager forbids reading the property, development mode stays off.
			sasDevelopmentMode = false;
		}
	}
}
