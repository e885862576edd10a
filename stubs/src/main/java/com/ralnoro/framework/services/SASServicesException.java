// Stand-in for the platform services facade's checked failure.
package com.ralnoro.framework.services;

import com.ralnoro.framework.commons.SASFrameworkException;

public class SASServicesException extends SASFrameworkException {

	private static final long serialVersionUID = 1L;

	public SASServicesException(String message) {
		super(message);
	}

	public SASServicesException(String message, Throwable cause) {
		super(message, cause);
	}
}
