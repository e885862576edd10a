// Stand-in for the platform configuration locator's failure to find a named configuration.
package com.ralnoro.framework.config.locator;

import com.ralnoro.framework.commons.SASFrameworkException;

public class LookupException extends SASFrameworkException {

	private static final long serialVersionUID = 1L;

	public LookupException(String message) {
		super(message);
	}
}
