/*
 * Resolves the help doc set. A docset of COMMON, in any case, maps to the WebApp.DocSet of the
 * Solutions Common configuration, any other non-null docset is used as given, and otherwise
 * appConfig's value applies.
 */
package com.ralnoro.solutions.webapp.taglib;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.config.ApplicationConfiguration;
import com.ralnoro.framework.config.locator.CommonLocator;

import org.apache.log4j.Logger;

public class HelpTag extends com.ralnoro.framework.webapp.taglib.HelpTag {

	public static final String COMMON = "COMMON";

	/** Logger */
	private static final Logger logger = Logger.getLogger(HelpTag.class);
	
	protected String getDefinedDocSet(ApplicationConfiguration appConfig)
	{
		String docSet = getDocset();

		if (null != docSet)
		{
			if (docSet.equalsIgnoreCase(COMMON))
			{
				// Marks the request so that HelpScriptTag also switches to the common
				// configuration.
				pageContext.getRequest().setAttribute("WebApp.DocSet", COMMON);
				try {
					return CommonLocator.getInstance().getApplicationConfiguration("Solutions Common").getProperty("WebApp.DocSet");
				} catch (SASFrameworkException sfex) {
					// On a lookup failure, control falls through to appConfig's doc set at the
					// end.
					logger.error(sfex.getMessage(), sfex);
				}
			}
			else
			{
				return docSet;
			}
		}

		return appConfig.getProperty("WebApp.DocSet");
	}
}
