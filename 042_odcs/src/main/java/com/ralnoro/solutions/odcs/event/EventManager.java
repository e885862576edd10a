/*
 * Keeps two copy-on-write listener arrays, one for vetoable changes and one for plain changes, and
 * dispatches an ODCSChangeEvent to them. Registration replaces a whole array under the object's
 * lock, while firing reads the current array reference without locking, so a dispatch in progress
 * works on a stable snapshot. Delete events go first to the veto listeners, which may collect
 * referencing objects. Any collected reference aborts the change with
 * ReferentialConstraintException before the plain listeners are passed to
 * TxnChangeNotificationManager.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.ReferentialConstraintException;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangedListener;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.data.TxnChangeNotificationManager;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Base class for managing ODCSChangeEvent dispathes.
 */
public class EventManager
{
    /**
     * A shared empty array used as the starting value; addListener compares by identity against it
     * to tell that no listener has been added yet.
     */
    private static final VetoableODCSChangeListener[] VETO_LISTENER_ARRAY = new VetoableODCSChangeListener[0];
    private VetoableODCSChangeListener[] vetoListeners = VETO_LISTENER_ARRAY;
    private static final ODCSChangedListener[] LISTENER_ARRAY = new ODCSChangedListener[0];
    private ODCSChangedListener[] listeners = LISTENER_ARRAY;
    
    protected EventManager()
    {
    }

    /** Adds a listener for vetoable ODCSChangeEvents.
     * @param listener
     */
    public synchronized void addListener(VetoableODCSChangeListener listener)
    {
        // Adding a listener that is already present (by equals) does nothing. Otherwise, with two
        // listeners, adding a third copies them into a new array of length 3, leaving the old
        // array unchanged for any reader holding it.
        if (vetoListeners == VETO_LISTENER_ARRAY)
            vetoListeners = new VetoableODCSChangeListener[] { listener };
        else if (!Arrays.asList(vetoListeners).contains(listener))
        {
            int size = vetoListeners.length;
            VetoableODCSChangeListener[] tmp = new VetoableODCSChangeListener[size + 1];
            System.arraycopy(vetoListeners, 0, tmp, 0, size);
            tmp[size] = listener;
            vetoListeners = tmp;
        }
    }
    
    /** Adds a listener for ODCSChangeEvents. 
     * @param listener
     */
    public synchronized void addListener(ODCSChangedListener listener)
    {
        // Same copy-on-grow rule as for veto listeners, applied to the plain listener array.
        if (listeners == LISTENER_ARRAY)
            listeners = new ODCSChangedListener[] { listener };
        else if (!Arrays.asList(listeners).contains(listener))
        {
            int size = listeners.length;
            ODCSChangedListener[] tmp = new ODCSChangedListener[size + 1];
            System.arraycopy(listeners, 0, tmp, 0, size);
            tmp[size] = listener;
            listeners = tmp;
        }
    }

    private void fireVetoableChangeEvent(ODCSChangeEvent e) throws ReferentialConstraintException
    {
        // Every veto listener runs even after one has added references, so the exception lists all
        // of them; a listener that throws ends the loop.
        HashSet refs = new HashSet();
        // Local copy of the field, so a concurrent addListener cannot swap the array during the
        // loop.
        VetoableODCSChangeListener[] vetoListeners = this.vetoListeners;
        for (int i = 0; i < vetoListeners.length; i++)
            vetoListeners[i].vetoableODCSChange(e, refs);
        if (refs.size() != 0)
            throw new ReferentialConstraintException(refs.toArray());
    }

    /** Fires the specified ODCSChangeEvent to all registered listeners.
     * @param e
     * @throws ReferentialConstraintException
     */
    public void fireChangeEvent(ODCSChangeEvent e) throws ReferentialConstraintException
    {
        // Only deletes can be vetoed; if the veto step throws, the plain listeners are not
        // notified at all.
        if (e.isDelete())
            fireVetoableChangeEvent(e);
        TxnChangeNotificationManager.getInstance().fireEvent(e, listeners);
    }

}
