// Stand-in for the platform's failure of a stored process execution.
package com.ralnoro.services.storedprocess;

import com.ralnoro.services.ServiceException;

public class ExecutionException extends ServiceException {

	private static final long serialVersionUID = 1L;

	public ExecutionException(String message) {
		super(message);
	}
}
