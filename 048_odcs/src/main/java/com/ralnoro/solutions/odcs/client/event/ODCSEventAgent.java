package com.ralnoro.solutions.odcs.client.event;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.odcs.client.AdminDelegate;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;

/**
 * Transport layer for change notifications from ODCS via a {@link SimpleSocketServer}
 *
 */
public final class ODCSEventAgent {
    /**
     * The agent is a singleton, so there is one server and one set of listener maps per class
     * loader.
     */
    protected Logger logger = Logger.getLogger(ODCSEventAgent.class);

    private static final ODCSEventAgent SINGLETON = new ODCSEventAgent();

    /**
     * Keyed by event class; listeners here may veto, and ODCS waits for their answer through
     * handleSend.
     */
    private final ConcurrentReaderHashMap/*<Class<? extends ODCSChangeEvent>, EventListenerList<VetoableODCSChangeListener>>*/ senders =
        new ConcurrentReaderHashMap();
    /**
     * Keyed by event class; listeners here are only told about changes through handlePost.
     */
    private final ConcurrentReaderHashMap/*<Class<? extends ODCSChangeEvent>, EventListenerList<ODCSChangedListener>>*/ posters = new ConcurrentReaderHashMap();

    private SimpleSocketServer server;
    private boolean inited;
    private AdminDelegate adminDlgt = new AdminDelegate(null);

    public static ODCSEventAgent getInstance() {
        return SINGLETON;
    }

    private ODCSEventAgent() {
    }

    /**
     * Setup the server so that it binds to a local address on any port
     * and register all event listener classes with ODCS.
     *
     * @throws IOException
     * @throws IllegalStateException if the method is called more than once.
     */
    public void init() throws IOException {
        init(null, 0);
    }

    /**
     * Setup the server so that it binds to the given address and port
     * and register all event listener classes with ODCS.
     *
     * @throws IOException
     * @throws IllegalStateException if the method is called more than once.
     */
    public synchronized void init(InetAddress address, int port) throws IOException {
        // Listeners must all be added before this, since only event classes present now are
        // registered with ODCS.
        if (inited)
            throw new IllegalStateException("init() has already been called");

        server = new SimpleSocketServer(address, port) {
            protected void handlePost(Object o) {
                ODCSEventAgent.this.handlePost((ODCSChangeEvent) o);
            }

            protected Object handleSend(Object o) {
                return ODCSEventAgent.this.handleSend((ODCSChangeEvent) o);
            }
        };
        // The server is started before registering, because registration reports its bound address
        // and port.
        server.start();

        Set set = senders.keySet();
        register((Class[]) set.toArray(new Class[set.size()]), true);

        set = posters.keySet();
        register((Class[]) set.toArray(new Class[set.size()]), false);

        // Set last, so a failure in the steps above leaves the agent uninitialized and init may be
        // called again.
        inited = true;
    }

    public synchronized void destroy() {
        // Does nothing before init; inited stays true afterwards, so the agent cannot be
        // initialized again.
        if (!inited)
            return;
        server.stop();
    }

    // registers with ODCS, retrying in a background thread until ODCS accepts the registration
    private void register(final Class[] eventTypes, final boolean vetoable) {
        // An empty list of event types needs no registration with ODCS.
        if (eventTypes.length == 0)
            return;

        if (!register0(eventTypes, vetoable)) {
            if (logger.isInfoEnabled())
                logger.info("Initialization of the ODCSEventAgent will be completed in the background - ODCS doesn't appear to have completed initialization");

            final Thread t = new Thread(ODCSEventAgent.class.getName() + "-initializer") {
                public void run() {
                    // Retries every 2 seconds without limit until registration succeeds or the
                    // thread is interrupted.
                    for (int i = 1; true; i++) {
                        try {
                            Thread.sleep(2000); // sleep 2s
                        } catch (InterruptedException ie) {
                            return;
                        }
                        if (register0(eventTypes, vetoable))
                            return;
                        // Every 30 tries, about one minute; warnings for the first four minutes,
                        // errors from the fifth on.
                        if (i % 30 == 0) { //once per minute
                            String msg = "Initialization of the ODCSEventAgent is still pending after " + i / 30 + " minutes";
                            if (i / 30 < 5) {
                                logger.warn(msg);
                            } else {
                                logger.error(msg);
                            }
                        }
                    }
                }
            };
            // Daemon, so a pending registration never keeps the JVM alive.
            t.setDaemon(true);
            t.start();
        }
    }

    /**
     * Returns false only for ODCSRuntimeException; any other exception propagates to the caller.
     */
    boolean register0(Class[] eventTypes, boolean vetoable) {
        //NB: we must lookup the address/port as it's not predetermined!
        try {
            //ODCSRuntimeException is thrown if ODCS hasn't finished inititalizing
            InetAddress addr = server.getLocalInetAddress();
            int port = server.getLocalPort();

            if (vetoable) {
                adminDlgt.registerVetoableChangeEventListener(addr, port, eventTypes);
            } else {
                adminDlgt.registerChangeEventListener(addr, port, eventTypes);
            }
            return true;
        } catch (ODCSRuntimeException e) {
            logger.debug("registration of the ODCSEventAgent with ODCS failed: " + e.getMessage());
            return false;
        }
    }

    Object handleSend(ODCSChangeEvent change) {
        HashSet vetoes = new HashSet();

        Class key = change.getClass();
        // Lookup is by the exact event class, so listeners for a superclass do not receive
        // subclass events.
        EventListenerList listenerList = (EventListenerList) senders.get(key);
        if (listenerList == null)
            return null;

        Object[] listeners = listenerList.getListenerList();
        // The list holds class and listener pairs, so it steps by 2, walking from the most
        // recently added.
        for (int i = listeners.length - 2; i >= 0; i -= 2) { //walk backwards
            if (listeners[i] == VetoableODCSChangeListener.class) {
                VetoableODCSChangeListener vl = (VetoableODCSChangeListener) listeners[i + 1];
                try {
                    vl.vetoableODCSChange(change, vetoes);
                } catch (Throwable e) {
                    //squash any problem(s) here so the remaining listeners still run
                    e.printStackTrace();
                }
            }
        }

        // Returns null when no listener vetoed, otherwise the set of vetoes collected.
        return vetoes.size() == 0 ? null : vetoes;
    }

    void handlePost(ODCSChangeEvent change) {
        Class key = change.getClass();
        EventListenerList listenerList = (EventListenerList) posters.get(key);
        if (listenerList == null)
            return;

        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) { //walk backwards
            if (listeners[i] == ODCSChangedListener.class) {
                ODCSChangedListener l = (ODCSChangedListener) listeners[i + 1];
                // Unlike handleSend, an exception from one listener stops the rest and propagates.
                l.odcsChanged(change);
            }
        }
    }

    private static EventListenerList getListenerList(Map map, Class type) {
        // Locks the map so two callers cannot both create a list for the same type.
        synchronized (map) {
            EventListenerList returnValue = (EventListenerList) map.get(type);
            if (returnValue == null) {
                returnValue = new EventListenerList();
                map.put(type, returnValue);
            }
            return returnValue;
        }
    }

    private void throwIfNotODCSChangeEvent(Class type) {
        if (!ODCSChangeEvent.class.isAssignableFrom(type))
            throw new IllegalArgumentException(type.getName() + " is not a derivitive of " + ODCSChangeEvent.class.toString());
    }

    private void throwIfInited() {
        if (inited)
            throw new IllegalStateException("the agent has already been intialized");
    }

    /**
     * Adds an {@link ODCSChangedListener} of the desired {@link ODCSChangeEvent} type.
     *
     * @param l
     * @param type
     */
    public synchronized void addListener(ODCSChangedListener l, Class type) {
        // Adding after init is rejected, because the new type would never be registered with ODCS.
        throwIfInited();
        throwIfNotODCSChangeEvent(type);

        EventListenerList listenerList = getListenerList(posters, type);
        listenerList.add(ODCSChangedListener.class, l);
    }

    public synchronized void addListener(VetoableODCSChangeListener l, Class type) {
        throwIfInited();
        throwIfNotODCSChangeEvent(type);

        EventListenerList listenerList = getListenerList(senders, type);
        // Adding the same listener twice means it is called twice per event.
        listenerList.add(VetoableODCSChangeListener.class, l);
    }
}
