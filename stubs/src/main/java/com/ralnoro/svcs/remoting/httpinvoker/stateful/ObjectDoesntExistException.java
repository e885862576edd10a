// Stand-in for the platform's error for a stateful service id that no longer names an object in the session.
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

public class ObjectDoesntExistException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ObjectDoesntExistException(String message) {
		super(message);
	}
}
