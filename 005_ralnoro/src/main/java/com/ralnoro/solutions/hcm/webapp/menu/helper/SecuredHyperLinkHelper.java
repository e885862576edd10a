package com.ralnoro.solutions.hcm.webapp.menu.helper;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.webapp.util.SecurityUtil;

import javax.servlet.http.HttpServletRequest;

/**
 * This class provides the API to generate a secured HyperLink.
 * 
 * 
 */
public class SecuredHyperLinkHelper {

	/**
	 * Constructor
	 */
	private SecuredHyperLinkHelper() {
	}

	/**
	 * This method returns the HyperLink in the HTML format
	 * 
	 * @param resourceKey
	 * @param request
	 * @return the HTML code
	 * @throws HCMCoreException
	 */
	public static String getSecuredHTMLCode(final String resourceKey,
			final HttpServletRequest request) throws HCMCoreException {
		// Delegates directly to SecurityUtil. Any HCMCoreException it throws propagates to the
		// caller.
		return SecurityUtil.getSecuredHTMLCode(resourceKey, request);
	}

	/**
	 * This method returns the HyperLink in the HTML format
	 * 
	 * @param resourceKey
	 * @param renderTemplate
	 * @param request
	 * @return the HTML code
	 * @throws HCMCoreException
	 */
	public static String getSecuredHTMLCode(final String resourceKey,
			final String renderTemplate, final HttpServletRequest request)
			throws HCMCoreException {
		// Same as the two-argument form, with an extra render template passed through to
		// SecurityUtil.
		return SecurityUtil.getSecuredHTMLCode(resourceKey, renderTemplate,
				request);
	}

}
