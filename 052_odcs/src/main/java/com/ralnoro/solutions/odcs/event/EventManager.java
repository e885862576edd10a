/*
 * Keeps two listener registries, vetoable and plain, and dispatches change events to them.
 * Registration is synchronized and copy-on-write: each add builds a new array, so dispatch loops
 * walk a snapshot without locking. A delete event first goes to every vetoable listener, each of
 * which may add reasons to a shared set. If any reason results, a ReferentialConstraintException
 * is thrown and the plain listeners are not notified.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.ReferentialConstraintException;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangedListener;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;

import java.util.Arrays;
import java.util.HashSet;

public class EventManager
{
	/**
	 * These shared empty arrays mean "no listeners yet". The add methods compare against them by
	 * identity to take the first-listener path.
	 */
	private static final VetoableODCSChangeListener[] VETO_LISTENER_ARRAY = new VetoableODCSChangeListener[0];
	private static final ODCSChangedListener[] LISTENER_ARRAY = new ODCSChangedListener[0];

	private VetoableODCSChangeListener[] vetoListeners = VETO_LISTENER_ARRAY;
	private ODCSChangedListener[] listeners = LISTENER_ARRAY;

	protected EventManager()
	{
	}

	public synchronized void addListener(VetoableODCSChangeListener listener)
	{
		if (this.vetoListeners == VETO_LISTENER_ARRAY) {
			this.vetoListeners = new VetoableODCSChangeListener[] { listener };
		} else {
			// Duplicates are found with equals, so adding the same listener again, or a proxy
			// equal to one already held, leaves the array unchanged.
			if (!Arrays.asList(vetoListeners).contains(listener)) {
				int length = vetoListeners.length;
				VetoableODCSChangeListener[] listeners = new VetoableODCSChangeListener[length + 1];
				System.arraycopy(vetoListeners, 0, listeners, 0, length);
				listeners[length] = listener;
				vetoListeners = listeners;
			}
		}
	}

	public synchronized void addListener(ODCSChangedListener listener)
	{
		if (this.listeners == LISTENER_ARRAY) {
			this.listeners = new ODCSChangedListener[] { listener };
		} else {
			if (!Arrays.asList(listeners).contains(listener)) {
				int length = listeners.length;
				ODCSChangedListener[] listeners = new ODCSChangedListener[length + 1];
				System.arraycopy(this.listeners, 0, listeners, 0, length);
				listeners[length] = listener;
				this.listeners = listeners;
			}
		}
	}

	private void fireVetoableChangeEvent(ODCSChangeEvent event) throws ReferentialConstraintException
	{
		// A set, so a reason given by several listeners is reported only once.
		HashSet reasons = new HashSet();
		VetoableODCSChangeListener[] listeners = vetoListeners;

		for (int i = 0; i < listeners.length; i++) {
			listeners[i].vetoableODCSChange(event, reasons);
		}
		if (reasons.size() != 0) {
			throw new ReferentialConstraintException(reasons.toArray());
		}
	}

	public void fireChangeEvent(ODCSChangeEvent event) throws ReferentialConstraintException
	{
		if (event.isDelete()) {
			fireVetoableChangeEvent(event);
		}

		ODCSChangedListener[] listeners = this.listeners;

		for (int i = 0; i < listeners.length; i++) {
			listeners[i].odcsChanged(event);
		}
	}
}
