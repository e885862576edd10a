/*
 * Forwards vetoable change events to a remote listener and merges the references it sends back
 * into the caller's veto collection.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.SimpleSocketServer;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;

import java.io.IOException;
import java.util.Collection;

/** Socket proxy for VetoableODCSChangeListeners.
 */
public final class VetoableODCSChangeListenerProxy extends ListenerProxy implements VetoableODCSChangeListener
{
    public VetoableODCSChangeListenerProxy(SimpleSocketServer client)
    {
        super(client);
    }

    /* Sends the event to the remote listener and collects any vetoes it returns. */
    public void vetoableODCSChange(ODCSChangeEvent e, Collection vetos)
    {
        try
        {
            // Unlike post, send returns a value; it is cast to Collection, and a null reply adds
            // no vetoes, so this listener does not block the change.
            Collection c = (Collection)client.send(e);
            if (c != null)
                vetos.addAll(c);
        }
        catch (IOException x)
        {
            // Both checked failures become IllegalStateException keeping message and cause; being
            // unchecked, they end EventManager's veto loop early.
            throw (IllegalStateException)new IllegalStateException(x.getMessage()).initCause(x);
        }
        catch (ClassNotFoundException x)
        {
            throw (IllegalStateException)new IllegalStateException(x.getMessage()).initCause(x);
        }
    }

}
