// Stand-in for the platform services' failure to initialize a service or its metadata source.
package com.ralnoro.services;

public class InitializationException extends Exception {

	private static final long serialVersionUID = 1L;

	public InitializationException(String message) {
		super(message);
	}
}
