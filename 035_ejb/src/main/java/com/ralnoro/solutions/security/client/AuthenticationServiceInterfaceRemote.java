package com.ralnoro.solutions.security.client;

/**
 * The authentication service of the solutions' shared services.
 */
public interface AuthenticationServiceInterfaceRemote {
	/** Answers when the service is up. */
	void touch();
}
