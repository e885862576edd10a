package com.ralnoro.solutions.odcs.metadata.event;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.odcs.client.ODCSCreateException;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBean;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBeanHome;

import java.io.IOException;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;

/**
 * Receives ODCS change events through a socket server and dispatches them
 * to the registered listeners. Listeners must be added before init() is called;
 * init() starts the socket server and registers the listened-for event types with ODCS,
 * retrying in the background if ODCS is not yet available.
 */
public class ODCSEventAgent {

    protected Logger logger =
            Logger.getLogger(ODCSEventAgent.class.getName());

    private static final ODCSEventAgent SINGLETON = new ODCSEventAgent();


    private final ConcurrentReaderHashMap senders = new ConcurrentReaderHashMap();
    private final ConcurrentReaderHashMap posters = new ConcurrentReaderHashMap();

    private SimpleSocketServer server;

    private boolean inited;


    public static ODCSEventAgent getInstance() {
        return SINGLETON;
    }

    private ODCSEventAgent() {
    }

    public void init() throws IOException {
        init(null, 0);
    }

    public synchronized void init(InetAddress host, int port) throws IOException {

        if (inited) {
            throw new IllegalStateException("init() has already been called");
        }

        server = new SimpleSocketServer(host, port) {
            protected void handlePost(Object obj) {
                ODCSEventAgent.this.handlePost((ODCSChangeEvent) obj);
            }

            protected Object handleSend(Object obj) {
                return ODCSEventAgent.this.handleSend((ODCSChangeEvent) obj);
            }
        };
        // The server must be started before registering, because register0 reports its local
        // address and port to ODCS.
        server.start();

        Set posted = senders.keySet();
        Set sent = posters.keySet();


        // The senders map holds vetoable listeners, so those event types are registered with
        // veto=true. The posters map holds plain listeners and uses veto=false.
        Class[] ponderClasses = (Class[]) posted.toArray(new Class[posted.size()]);
        register(ponderClasses, true);

        Class[] postClasses = (Class[]) sent.toArray(new Class[sent.size()]);
        register(postClasses, false);


        // inited is set only after both registrations have either finished or been handed to a
        // background thread. A fatal registration error leaves the server running with inited
        // false.
        inited = true;

    }

    public synchronized void destroy() {

        if (!inited) {
            return;
        }

        server.stop();
    }


    private void register(final Class[] eventClasses, final boolean veto) {
        if (eventClasses.length == 0) {
            return;
        }
        boolean done = register0(eventClasses, veto);
        if (done) {
            return;
        }
        if (logger.isInfoEnabled()) {
            logger.info("Initialization of the ODCSEventAgent will be completed in the background - " +
                    "ODCS doesn't appear to have completed initialization");
        }
        Thread thread = new Thread(ODCSEventAgent.class.getName() + "-initializer") {
            public void run() {
                int n = 1;
                while (true) {
                    try {
                        // An interrupt stops the retries silently, leaving those event types
                        // unregistered.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        return;
                    }
                    boolean done = register0(eventClasses, veto);
                    if (done) {
                        return;
                    }
                    // Attempts are 2 seconds apart, so 30 attempts is about one minute. After 5
                    // minutes the log level escalates from warn to error.
                    if (n % 30 == 0) {       // every 30 attempts, about once a minute
                        String msg = "Initialization of the ODCSEventAgent is still pending after " + (n / 30) +
                                " minutes";
                        if ((n / 30) < 5) {
                            logger.warn(msg);
                        } else {
                            logger.error(msg);
                        }
                    }
                    n++;
                }
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * @return true if the registration has completed and no more attempts
     *         should be made.
     */
    boolean register0(Class[] eventClasses, boolean veto) {
        boolean done = true;
        try {
            InitialContext ctx = new InitialContext();
            Object obj = ctx.lookup("sas/solutions/odcs/MetaData");
            ODCSMetaDataBeanHome home = (ODCSMetaDataBeanHome)
                    PortableRemoteObject.narrow(obj, ODCSMetaDataBeanHome.class);
            ODCSMetaDataBean remote = home.create();

            InetAddress address = server.getLocalInetAddress();
            int port = server.getLocalPort();
            if (veto) {
                remote.registerVetoableChangeEventListener(address, port, eventClasses);
            } else {
                remote.registerChangeEventListener(address, port, eventClasses);
            }
        } catch (NamingException e) {
            // ODCS not available yet; retry later
            done = false;
        } catch (CreateException e) {
            // ODCS not available yet; retry later
            done = false;
        } catch (RemoteException e) {
            // A RemoteException caused by ODCSCreateException means ODCS is still initializing, so
            // registration is retried. Any other RemoteException is fatal.
            if (e.getCause() instanceof ODCSCreateException) {
                // ODCS not initialized yet; retry later
                done = false;
            } else {
                String msg =
                        "registration of the ODCSEventAgent with ODCS failed";
                logger.fatal(msg, e);
                // When this happens on the background retry thread, the exception ends that thread
                // without reaching init's caller.
                throw (IllegalStateException) new IllegalStateException().initCause(e);
            }
        }
        return done;
    }

    /*
    * Fire a change event to all vetoable listeners.
    */
    Object handleSend(ODCSChangeEvent event) {
        Set vetoes = new HashSet();
        Class eventClass = event.getClass();
        // Lookup is by the exact event class, so listeners registered for a superclass do not
        // receive subclass events.
        EventListenerList list = (EventListenerList) senders.get(eventClass);
        if (list == null) {
            return null;
        }
        Object[] listeners = list.getListenerList();
        VetoableODCSChangeListener listener;

        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == VetoableODCSChangeListener.class) {
                listener = (VetoableODCSChangeListener) listeners[i + 1];
                try {
                    listener.vetoableODCSChange(event, vetoes);
                } catch (Throwable T) {
                    T.printStackTrace();
                }
            }
        }
        // A null result means no veto. Otherwise the set holds whatever the listeners added.
        return vetoes.size() == 0 ? null : vetoes;
    }

    /**
     * Fire a change event only to post change listeners
     */
    void handlePost(ODCSChangeEvent event) {
        Class eventClass = event.getClass();
        EventListenerList list = (EventListenerList) posters.get(eventClass);
        if (list == null) {
            return;
        }
        Object[] listeners = list.getListenerList();
        ODCSChangedListener listener;

        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ODCSChangedListener.class) {
                listener = (ODCSChangedListener) listeners[i + 1];
                // Unlike handleSend, an exception here stops notification of the remaining
                // listeners and propagates to the server.
                listener.odcsChanged(event);
            }
        }
    }


    private static EventListenerList getListenerList(Map map, Class eventClass) {

        // This synchronizes on the map so that the check and the insert happen as one step.
        // Readers of the map do not lock.
        synchronized (map) {
            EventListenerList ell = (EventListenerList) map.get(eventClass);
            if (ell == null) {
                ell = new EventListenerList();
                map.put(eventClass, ell);
            }
            return ell;
        }
    }

    private void throwIfNotODCSChangeEvent(Class eventClass) {
        if (!(ODCSChangeEvent.class.isAssignableFrom(eventClass))) {
            throw new IllegalArgumentException(
                    eventClass.getName() + " is not a derivitive of " + ODCSChangeEvent.class);
        }
    }

    private void throwIfInited() {
        if (inited) {
            throw new IllegalStateException("the agent has already been intialized");
        }
    }

    /**
     * Register a listener to listen for ODCS Change Events.
     *
     * @param listener   the ODCSChangedListener to be added
     * @param eventClass the ODCSChangeEvent type to listen for
     */
    public synchronized void addListener(ODCSChangedListener listener, Class eventClass) {
        // Listeners must be added before init(), because the event types are registered with ODCS
        // only once, during init.
        throwIfInited();
        throwIfNotODCSChangeEvent(eventClass);
        EventListenerList el = getListenerList(posters, eventClass);
        el.add(ODCSChangedListener.class, listener);
    }

    /**
     * Register a listener to listen for ODCS Change Events.
     *
     * @param listener   the VetoableODCSChangeListener to be added
     * @param eventClass the ODCSChangeEvent type to listen for
     */
    public synchronized void addListener(VetoableODCSChangeListener listener, Class eventClass) {
        throwIfInited();
        throwIfNotODCSChangeEvent(eventClass);
        EventListenerList el = getListenerList(senders, eventClass);
        el.add(VetoableODCSChangeListener.class, listener);
    }


}
