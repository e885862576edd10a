/*
 * Forwards change events to a remote listener by posting them over its SimpleSocketServer.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangedListener;
import com.ralnoro.solutions.odcs.client.event.SimpleSocketServer;

import java.io.IOException;

/** Socket proxy for the ODCSChangedListeners.
 */
public final class ODCSChangedListenerProxy extends ListenerProxy implements ODCSChangedListener
{
    public ODCSChangedListenerProxy(SimpleSocketServer client)
    {
        super(client);
    }

    /* Posts the event to the remote listener. */
    public void odcsChanged(ODCSChangeEvent e)
    {
        try
        {
            client.post(e);
        }
        catch (IOException x)
        {
            // The IOException is wrapped in an unchecked IllegalStateException with the original
            // as cause, because odcsChanged declares no checked exceptions.
            throw (IllegalStateException)new IllegalStateException().initCause(x);
        }
    }

}
