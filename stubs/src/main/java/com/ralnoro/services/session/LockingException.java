// Stand-in for the platform's com.ralnoro.services.session.LockingException (services.session): a session lock that cannot be taken or released, a failure of the remote session service; only the members this program calls.
package com.ralnoro.services.session;

public class LockingException extends java.rmi.RemoteException {

	private static final long serialVersionUID = 1L;

	public LockingException() {
	}

	public LockingException(String message) {
		super(message);
	}

	public LockingException(String message, Throwable cause) {
		super(message, cause);
	}

	public LockingException(Throwable cause) {
		super(null, cause);
	}
}
