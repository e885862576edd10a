/*
 * Copies a form id and form type from request parameters into the session, then always passes the
 * request on down the chain. The session is written only when both parameters are non-empty, so
 * one without the other leaves earlier session values in place. One path, /MultiSelectCheckbox.do,
 * is skipped in addition to whatever the parent filter already skips.
 */
package com.ralnoro.solutions.finance.webapp.servlet;

import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.solutions.finance.webapp.util.FinanceWebKey;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * Sets the <code>selectedFormId</code> and <code>selectedFormType</code> session <code>String</code> attributes to
 * the values of the <code>FormID</code> and form type request parameters, respectively, if both request parameters
 * have values.
 */
public class FormOfInterestFilter extends OncePerRequestFilter implements Filter {

	/**
	 * Debug message prefixes; the value and a closing quote are appended when logged.
	 */
	private static final String SETTING_FORM_ID = "Setting the session's \"selectedFormId\" attribute to be \"";

	private static final String SETTING_FORM_TYPE = "Setting the session's \"selectedFormType\" attribute to be \"";

	/**
	 * Set to null in destroy, so the filter must not run after destruction.
	 */
	private Logger logger = Logger.getLogger(this.getClass());

	public void destroy() {
		logger = null;
	}

	@Override
	protected void onDoFilter(ServletRequest req, ServletResponse response, FilterChain chain) throws IOException,
			ServletException {

		HttpServletRequest request = (HttpServletRequest) req;

		String formOfInterestId = request.getParameter("FormID");
		String formOfInterestType = request.getParameter(FinanceWebKey.FORM_TYPE);

		if (isNotNullNorEmpty(formOfInterestId) && isNotNullNorEmpty(formOfInterestType)) {
			// getSession() creates a session if none exists, but only once both values are known
			// to be present.
			HttpSession session = request.getSession();
			if (logger.isDebugEnabled()) {
				logger.debug(SETTING_FORM_ID + formOfInterestId + "\"");
				logger.debug(SETTING_FORM_TYPE + formOfInterestType + "\"");
			}

			session.setAttribute("selectedFormId", formOfInterestId);
			session.setAttribute("selectedFormType", formOfInterestType);
		}
		// Runs on every filtered request, whether or not the session was changed.
		chain.doFilter(req, response);
	}

	/**
	 * @param str
	 *            A <code>String</code>.
	 * @return A <code>boolean</code> value indicating whether or not the supplied <code>String</code> is neither
	 *         <code>null</code> nor of "zero" length.
	 */
	private static boolean isNotNullNorEmpty(String str) {

		return ((null != str) && (0 != str.length()));
	}

	@Override
	protected boolean shouldNotFilter(ServletRequest req) {

		// The parent's decision comes first; the path check only adds exclusions and never
		// re-enables a request the parent skips.
		boolean retValue = super.shouldNotFilter(req);

		if (!retValue) {
			HttpServletRequest request = (HttpServletRequest) req;
			String contextRoot = request.getContextPath();
			String requestURI = request.getRequestURI();
			// Strips the context path, so "/app/MultiSelectCheckbox.do" under context "/app"
			// becomes "/MultiSelectCheckbox.do"; the query string is not part of the URI.
			String requestPath = requestURI.substring(contextRoot.length());

			if ("/MultiSelectCheckbox.do".equals(requestPath)) {
				retValue = true;
			}
		}

		return retValue;
	}

}
