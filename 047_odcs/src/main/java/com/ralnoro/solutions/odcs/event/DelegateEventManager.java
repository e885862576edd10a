/*
 * Wraps the EventManager that EventManager.getEventManager returns for a given event class and
 * forwards listener registration and vetoable firing to it. fireChangeEvent also passes each
 * change event and that manager's changed-listeners to the TxnChangeNotificationManager singleton.
 * Subclasses only pick the event class and hold one eager static instance.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.ReferentialConstraintException;
import com.ralnoro.solutions.odcs.client.event.EventManager;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangedListener;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.data.TxnChangeNotificationManager;

public class DelegateEventManager extends EventManager
{
  /**
   * Chosen once in the constructor and never reassigned, so every call on this wrapper reaches the
   * same inner manager.
   */
  private EventManager eventMgr;

  public DelegateEventManager(Class evtClass)
  {
    this.eventMgr = EventManager.getEventManager(evtClass);
  }

  /**
   * The add and remove methods lock this wrapper, but the fire methods take no lock on it.
   */
  public synchronized void addListener(VetoableODCSChangeListener listener) {
    eventMgr.addListener(listener);
  }

  public synchronized void addListener(ODCSChangedListener listener) {
    eventMgr.addListener(listener);
  }

  public synchronized void removeListener(ODCSChangedListener listener) {
    eventMgr.removeListener(listener);
  }

  public synchronized void removeListener(VetoableODCSChangeListener listener) {
    eventMgr.removeListener(listener);
  }

  public void fireVetoableChangeEvent(ODCSChangeEvent e)
    throws ReferentialConstraintException
  {
    eventMgr.fireVetoableChangeEvent(e);
  }

  public void fireChangeEvent(ODCSChangeEvent e) throws ReferentialConstraintException
  {
    eventMgr.fireChangeEvent(e);
    // This runs only after the inner manager has fired without throwing. The same event then goes
    // to the transaction manager with the inner manager's current changed-listeners.
    TxnChangeNotificationManager.getInstance().fireEvent(e, eventMgr.getODCSChangedListeners());
  }
}
