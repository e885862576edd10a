// Stand-in for the platform's error when no deployed service matches a service template.
package com.ralnoro.services.discovery;

import com.ralnoro.services.ServiceException;

public class ServiceNotAvailableException extends ServiceException {

	private static final long serialVersionUID = 1L;

	public ServiceNotAvailableException(String message) {
		super(message);
	}
}
