package com.ralnoro.solutions.webapp.servlet;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.config.ApplicationInfo;
import com.ralnoro.framework.config.locator.CommonLocator;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/** <code>SecurityFilter</code> overrides the core SecurityFilter
* to redirect to the BIP service or the common logon page. 
*/

public class SecurityFilter extends
		com.ralnoro.framework.webapp.servlet.SecurityFilter {

	/** Logging information */
	private static final Logger logger = Logger.getLogger(SecurityFilter.class);
	
   /**
	* Redirect the user to any other page than the one requested.
	* This method is provided so that 
	* extending filters can do some redirection instead of the
	* next item in the chain.
	* @param request the HTTP Servlet request object
	* @param response the HTTP servlet response object
	* @exception IOException if an exception occurs while handling
	*	the chaining.
	*/
	protected void redirect(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// Both branches send a redirect and neither calls the chain, so the requested page is
		// never served from here. A SASFrameworkException is only logged, which leaves the
		// response without a redirect.
		try {
			// Get the Common services Locator so we can get the info we need.
			CommonLocator locator = CommonLocator.getInstance();
			// Check for whether we need to redirect to the landing page - we need to
			// redirect if there's a directive on the request.
			String directive = request.getParameter("_directive");
			// process based on whether there's a directive.
			if (directive == null || directive.trim().length() < 1) {
				// With no directive, or one that is only whitespace, the user goes to the BIP
				// Service URI.
				ApplicationInfo bipInfo = locator.getApplicationInfo("BIP Service");
				String redirect = bipInfo.getUri();
				// A trailing slash is added only when missing, so a URI of "/bip" and one of
				// "/bip/" both redirect to "/bip/" followed by the parameters.
				if (!redirect.endsWith("/")) {
					redirect += "/";
				}
				response.sendRedirect(response.encodeRedirectURL(appendParameters(redirect, request)));
			} else {
				ApplicationInfo commonInfo = locator
						.getApplicationInfo("Solutions Common");
				// With a directive we redirect to the common logon page.
				String redirect = commonInfo.getUri() + "/LogonCreate.do";
				// The page name is appended with its own leading slash, so this branch relies on
				// the Solutions Common URI having no trailing slash.
				response.sendRedirect(response.encodeRedirectURL(appendParameters(redirect, request)));
			}
		} catch (SASFrameworkException sfe) {
			// The error is logged and not rethrown, so the caller sees a normal return.
			logger.error(sfe.getMessage(), sfe);
		}
	}
}
