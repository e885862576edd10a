package com.ralnoro.solutions.risk.iom;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SASIOMCommon.ISessionControl;
import com.ralnoro.iom.SASIOMCommon.ISessionControlHelper;
import com.ralnoro.services.connection.ConnectionInterface;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.log4j.Logger;

/**
 * Dynamic proxy to allow control of the busy state when IOM System Control Services are used to acquire/pool 
 * active (previously instantiation, busy through various flows ...) Workspace objects from the IOM server.
 */
public class BusyAwareInvocationHandler implements InvocationHandler {
	/**
	 * Method names are matched by string against the proxied interface, so renaming them in that
	 * interface silently disables this handling.
	 */
	private final static String CLOSE = "Close";
	private final static String SET_BUSY = "setBusy";
	private final static String KILL = "kill";

	private ConnectionInterface _connection;
	private IWorkspace _iWorkspace;

    private boolean _busy;

    private Logger log = Logger.getLogger(BusyAwareInvocationHandler.class);

	/**
	 * Default wait for the busy flag to clear is one hour (1000 * 60 * 60 ms).
	 */
	private int _timeout = 1000*60*60;

	/**
	 * Constructor for BusyAwareInvocationHandler-wrapped Workspace instances
	 * @param connection the Connection object that controls the physical IOM connection 
	 * (effectively the borrowed workspace belongs to that Connection)
	 * @param iWorkspace the Workspace instance from the IOM Server
	 */
	public BusyAwareInvocationHandler(ConnectionInterface connection,
			IWorkspace iWorkspace) {
		this._connection = connection;
		this._iWorkspace = iWorkspace;
		
	}

	/**
	 * Set the timeout (in milliseconds) to wait for the Connection to free up
	 * after calling Close on that Connection object (resources previously acquired
	 * using that Connection object ...).  Typically this wait is fast - but if an
	 * underlying resource gets blocked (client introduced wait, server introduced
	 * wait, etc) then the wait could be longer ...
	 * @param timeout millisecond timeout value for waits associated with Workspace.Close
	 */
	public void setTimeout(int timeout) {
		this._timeout = timeout;
	}

	/**
	 * main functionality of InvocationHandler
	 * @param proxy proxy base component
	 * @param method method to invoke
	 * @param args method arguments
	 * 
	 * @return result (if applicable) of method invocation
	 * 
	 * @throws Throwable any exception
	 */
	@Override
	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
		String methodName = method.getName();
		Object result = null;
		
		// first check to see if the method called was kill
		if (KILL.equals(methodName)) {
			// Kill is handled here and never forwarded to the workspace.
			kill();
			return null;
		}
		
		// next check to see if the method is setBusy
		if (SET_BUSY.equals(method.getName())) {
			// Null is returned because setBusy is void; a null argument would throw on unboxing.
			setBusy((Boolean) args[0]);
			
			// void return is apparently the right choice in the case of setBusy
			return null;
		}

		// The workspace call is made before the Close check, so Close reaches the workspace first
		// and only then is the connection released.
		try {
			result = method.invoke(_iWorkspace, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		
		if (CLOSE.equals(method.getName())) {
			// Close is watched to make sure the workspace is fully released before closing the
			// connection object ...
			
			log.debug("Making sure connection is free...");
			// A connection still busy after the timeout is killed instead of closed, so a stuck
			// server session does not stay pinned.
			if (!waitUntilNotBusy()) {
				kill();				
			} else {
				log.debug("Connection free - closing...");
				_connection.close();				
			}

		}

		return result;
	}
	
	/*
	 * This method sends a kill signal to the IOM connection, and also closes the connection. It is used to kill the dead IOM workspaces.
	 * 
	 */
	private void kill() throws Exception {
		log.debug("Killing connection...");
		// now kill the IOM connection itself
		ISessionControl sessionControl = ISessionControlHelper
				.narrow(_connection.getObject());
		// Kill ends the server session before the connection is closed.
		sessionControl.Kill((short)1);		
		_connection.close();
	}

	/**
	 * set the busy state for this object (flagging to unblock any threads waiting on that busy state to transition to 
	 * a not-busy state)
	 * @param busy boolean indicator of busy state
	 */
	public synchronized void setBusy(boolean busy) {
		_busy = busy;

		// Wakes any thread blocked in waitUntilNotBusy so it can check the flag again.
		notifyAll();
	}

	/**
	 * wait until Workspace is not busy (used to ensure Workspace is free for IOM-level releasing)
	 * 
	 * @return true if free entry in Connection Status set, false otherwise
	 */
	private synchronized boolean waitUntilNotBusy() {
		// while busy, wait for state change -- if busy is false, notification is invoked ...
		while (true) {
			// Only one timed wait is made; a wakeup that still finds the workspace busy counts as
			// a failure rather than waiting again.
			if (!_busy) {
				break;
			}
			try {
				// wait at most the configured timeout after Close is called in requestor
				wait(_timeout);
				
				// still busy after waiting, give up
				if (_busy) {
					return false;
				}
				
			} catch (InterruptedException e) {
				e.printStackTrace();
				return false;
			}
		}	
		
		return true;
	}

}
