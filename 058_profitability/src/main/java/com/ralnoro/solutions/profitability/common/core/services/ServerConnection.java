/*
 * Holds the current IServer either in one static field shared by all threads or, after
 * setThreadLocal, separately per thread; every accessor checks the mode flag first.
 */
package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

public class ServerConnection {
	private static IServer server = null;

	private final static ThreadLocal serverThreadLocal = new ThreadLocal();

	/**
	 * Only ever set to true; a server stored before the switch stays in the static field, and
	 * getServer then returns null for each thread until it sets its own.
	 */
	private static boolean isThreadLocal = false;

	public static void setServer(IServer ps) {
		if (isThreadLocal)
			serverThreadLocal.set(ps);
		else
			server = ps;
	}

	public static IServer getServer() {
		if (isThreadLocal)
			return (IServer) serverThreadLocal.get();
		else
			return server;
	}

	public static void closeServer() throws ProfitabilityManagementException {
		if (isThreadLocal) {
			IServer s = getServer();
			if (s != null) {
				s.close();
				setServer(null);
			}
		} else {
			if (server != null) {
				server.close();
				server = null;
			}
		}
	}

	public static void setThreadLocal() {
		isThreadLocal = true;
	}
}
