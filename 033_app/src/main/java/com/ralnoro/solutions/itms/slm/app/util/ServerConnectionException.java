package com.ralnoro.solutions.itms.slm.app.util;

import com.ralnoro.util.ChainedException;

/**
 * This class is the Exception object to represent errors resulting from problems connecting
 * with the remote server.
 *
 */

public class ServerConnectionException extends ChainedException {
	/** The Constructor ServerConnectionException. */
	public ServerConnectionException() {
	}

	public ServerConnectionException(String msg) {
		super(msg);
	}

	public ServerConnectionException(Throwable t) {
		// Chains the cause with a null message.
		this(t, null);
	}

	public ServerConnectionException(Throwable t,
								   String msg) {
		super(t, msg);
	}
}
