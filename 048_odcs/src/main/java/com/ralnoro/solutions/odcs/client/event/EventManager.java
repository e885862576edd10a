/*
 * Keeps one listener registry per event class and dispatches change events through it. On the
 * first lookup, a map is built from the simple names of seventeen event classes to fresh managers,
 * and later lookups only read it. Each manager holds copy-on-write arrays of veto listeners and
 * plain change listeners: add and remove swap in a new array under the instance lock, while the
 * fire methods read the field without locking. Firing collects objections from the veto listeners
 * into one set and throws ReferentialConstraintException if any were added.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.odcs.client.ReferentialConstraintException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Event Manager per event type. A Map lookup by the event class's simple name is
 * required to obtain an event manager for a particular type.
 */
public class EventManager {

    /**
     * These are shared empty sentinels. Add compares against them by identity to decide whether to
     * start a fresh one-element array.
     */
    private static final VetoableODCSChangeListener[] VETO_LISTENER_ARRAY = new VetoableODCSChangeListener[0];
    private static final ODCSChangedListener[] LISTENER_ARRAY = new ODCSChangedListener[0];

    private VetoableODCSChangeListener[] vetoListeners = VETO_LISTENER_ARRAY;
    private ODCSChangedListener[] listeners = LISTENER_ARRAY;

    /**
     * Lazily built on first lookup. The lookup method is synchronized, so only one map is ever
     * built.
     */
    private static Map<String,EventManager> eventMgrMap = null;

    /**
     * A name outside the list below, such as "ODCSChangeEvent", returns null, and a null name
     * makes ConcurrentHashMap.get throw NullPointerException.
     */
    public static synchronized EventManager getEventManager(String clazzName) {
        if (eventMgrMap == null) {
            Class[] events = new Class[] {
                    DimensionChangeEvent.class,
                    DimensionTypeChangeEvent.class,
                    ExchangeRateChangeEvent.class,
                    ExchangeRateGroupChangeEvent.class,
                    ExchangeRateSetChangeEvent.class,
                    FactChangeEvent.class,
                    FactSetChangeEvent.class,
                    HierarchyChangeEvent.class,
                    HierarchyDefaultMemberChangeEvent.class,
                    HierarchyMemberChangeEvent.class,
                    MemberChangeEvent.class,
                    MemberPropertyValueChangeEvent.class,
                    PRateChangeEvent.class,
                    PRateGroupChangeEvent.class,
                    PRateSetChangeEvent.class,
                    PropertyChangeEvent.class,
                    VCubeChangeEvent.class
            };

            Map<String,EventManager> evtMgrMap = new ConcurrentHashMap<String,EventManager>();
            for (Class evtClazz : events) {
                evtMgrMap.put(evtClazz.getSimpleName(), new EventManager());
            }
            eventMgrMap = evtMgrMap;
        }

        return eventMgrMap.get(clazzName);
    }

    /**
     * Looks up by simple name only, so FactChangeEvent.class resolves to the "FactChangeEvent"
     * entry.
     */
    public static EventManager getEventManager(Class  clazz) {
        return getEventManager(clazz.getSimpleName());
    }

    /**
     * should not be constructed except by getEventManager() methods
     */
    protected EventManager() {
        // Do nothing
    }

    public ODCSChangedListener[] getODCSChangedListeners() {
        return listeners;
    }

    /**
     * A listener equal to one already registered is ignored, so each listener is called at most
     * once per fire. New listeners are appended, which keeps registration order.
     */
    public synchronized void addListener(VetoableODCSChangeListener listener) {

        if(vetoListeners == VETO_LISTENER_ARRAY) {
            // initialize
            vetoListeners = new VetoableODCSChangeListener[] {listener};
        } else if(!Arrays.asList(vetoListeners).contains(listener)) {
            // ensure listener not already in list
            int size = vetoListeners.length;

            // must create a copy, and add to it
            VetoableODCSChangeListener[] tmp = new VetoableODCSChangeListener[size+1];
            System.arraycopy(vetoListeners, 0 , tmp, 0, size);
            tmp[size] = listener;
            vetoListeners = tmp;
        }
    }

    public synchronized void addListener(ODCSChangedListener listener) {
        if(listeners == LISTENER_ARRAY) {
            // initialize
            listeners = new ODCSChangedListener[] {listener};
        } else if(!Arrays.asList(listeners).contains(listener)) {
            // ensure listener not already in list
            int size = listeners.length;

            // must create a copy, and add to it
            ODCSChangedListener[] tmp = new ODCSChangedListener[size+1];
            System.arraycopy(listeners, 0 , tmp, 0, size);
            tmp[size] = listener;
            listeners = tmp;
        }
    }

    /**
     * Works on a copy and publishes it as a new array. Emptying the list restores the sentinel so
     * the next add initializes again, and an unknown listener changes nothing.
     */
    public synchronized void removeListener(ODCSChangedListener listener) {
        List<ODCSChangedListener> tmp = new ArrayList<ODCSChangedListener>(Arrays.asList(listeners));

        if(tmp.remove(listener)) {
            // found and removed, update list
            if(tmp.isEmpty())
                listeners = LISTENER_ARRAY;
            else
                listeners = tmp.toArray(new ODCSChangedListener[0]);
        }
    }

    public synchronized void removeListener(VetoableODCSChangeListener listener) {
        List<VetoableODCSChangeListener> tmp = new ArrayList<VetoableODCSChangeListener>(Arrays.asList(vetoListeners));

        if(tmp.remove(listener)) {
            // found and removed, update list
            if(tmp.isEmpty())
                vetoListeners = VETO_LISTENER_ARRAY;
            else
                vetoListeners = tmp.toArray(new VetoableODCSChangeListener[0]);
        }
    }


    /**
     * All veto listeners run even after one has objected, each adding into the same set, so one
     * exception reports every objection. An empty set returns normally.
     */
    public void fireVetoableChangeEvent(ODCSChangeEvent e) throws ReferentialConstraintException {
        HashSet refs = new HashSet();
        // Taking a local copy of the reference means a concurrent add or remove, which swaps the
        // field, cannot change the array being looped over.
        VetoableODCSChangeListener[] list = vetoListeners;
        for(int i = 0 ; i < list.length ; i++)
            list[i].vetoableODCSChange(e, refs);

        if(refs.size() != 0)
            throw new ReferentialConstraintException(refs.toArray());
    }


    /**
     * Create and update events return without calling any listener.
     */
    public void fireChangeEvent(ODCSChangeEvent e) throws ReferentialConstraintException {
        if (e.isDelete()) {
            fireVetoableChangeEvent(e);
        }
    }

}
