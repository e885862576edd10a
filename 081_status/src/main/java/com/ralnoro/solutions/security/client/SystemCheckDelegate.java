package com.ralnoro.solutions.security.client;

import com.ralnoro.solutions.security.ServerException;

import java.rmi.RemoteException;

/**
 * Client of the licence (system check) service.
 */
public class SystemCheckDelegate {

	/**
	 * Whether the site is licensed for the application. No licence service is available to this
	 * build, so every application is refused.
	 */
	public boolean check(String applicationName) throws RemoteException, ClientException, ServerException {
		return false;
	}
}
