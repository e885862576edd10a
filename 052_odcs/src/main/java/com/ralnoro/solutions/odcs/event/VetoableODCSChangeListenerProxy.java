/*
 * Acts as a vetoable listener by sending the event through the wrapped SimpleSocketServer and
 * adding any returned reasons to the caller's collection. EventManager turns a non-empty
 * collection into a ReferentialConstraintException.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.SimpleSocketServer;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;

import java.io.IOException;
import java.util.Collection;

public final class VetoableODCSChangeListenerProxy extends ListenerProxy implements VetoableODCSChangeListener
{
  public VetoableODCSChangeListenerProxy(SimpleSocketServer client)
  {
    super(client);
  }

  public void vetoableODCSChange(ODCSChangeEvent event, Collection reasons)
  {
		try {
      // The reply must be a Collection or null. Null adds nothing, so it raises no objection.
      Collection col = (Collection)client.send(event);
      if (col != null) {
        reasons.addAll(col);
      }
		} catch (IOException ioe) {
			// Failures from send are rethrown unchecked and keep the original message. They stop
			// the veto loop in EventManager.
			throw (IllegalStateException)new IllegalStateException(ioe.getMessage()).initCause(ioe);
		} catch(ClassNotFoundException cnfe){
			throw (IllegalStateException)new IllegalStateException(cnfe.getMessage()).initCause(cnfe);
    }
  }
}
