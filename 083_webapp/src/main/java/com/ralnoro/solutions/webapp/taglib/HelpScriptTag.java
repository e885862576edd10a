/*
 * Returns the "Solutions Common" configuration for requests marked COMMON, and the parent's
 * configuration otherwise.
 */
package com.ralnoro.solutions.webapp.taglib;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.config.ApplicationConfiguration;
import com.ralnoro.framework.config.locator.CommonLocator;

import org.apache.log4j.Logger;

public class HelpScriptTag extends com.ralnoro.framework.webapp.taglib.HelpScriptTag
{
	//Logger
	Logger logger = Logger.getLogger(HelpScriptTag.class);

	 public ApplicationConfiguration getApplicationConfiguration()
	{
		// HelpTag.getDefinedDocSet sets this marker, so that tag must run earlier in the same
		// request for this branch to apply.
		if ("COMMON".equals((String) super.pageContext.getRequest().getAttribute("WebApp.DocSet")))
		{
			try{
				return CommonLocator.getInstance().getApplicationConfiguration("Solutions Common");
			}catch(SASFrameworkException sfex){
				// On a lookup failure, control falls through to the parent's configuration.
				logger.error(sfex.getMessage(),sfex);
			}
		}
		return super.getApplicationConfiguration();
	}
}
