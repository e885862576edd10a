/*
 * Acts as a plain change listener that passes each event on by posting it through the wrapped
 * SimpleSocketServer.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangedListener;
import com.ralnoro.solutions.odcs.client.event.SimpleSocketServer;

public final class ODCSChangedListenerProxy extends ListenerProxy implements ODCSChangedListener
{
	public ODCSChangedListenerProxy(SimpleSocketServer client)
	{
		super(client);
	}

	public void odcsChanged(ODCSChangeEvent event)
	{
		try {
      client.post(event);
		} catch (java.io.IOException ioe) {
			// The IOException is rethrown unchecked because this method declares no checked
			// exception. It then leaves EventManager.fireChangeEvent, and any later listeners in
			// the array are not called.
			throw (IllegalStateException)new IllegalStateException().initCause(ioe);
		}
	}
}
