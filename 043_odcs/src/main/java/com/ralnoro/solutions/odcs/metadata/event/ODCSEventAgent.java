/*
 * Routes ODCS change events that arrive over a socket to in-process listeners, through one
 * process-wide instance. Listeners are added per event class before init, into one map for
 * vetoable (sent) events and one for plain (posted) events. init starts a SimpleSocketServer whose
 * send and post callbacks call handleSend and handlePost. It then registers the server's address
 * and port with the remote ODCS metadata bean for every class that has listeners, and retries that
 * registration on a background daemon thread while ODCS is not yet reachable. Sent events gather
 * vetoes from the vetoable listeners and return them to the sender, while posted events are only
 * delivered.
 */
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

public class
ODCSEventAgent
{
    protected Logger
        logger = Logger.getLogger( getClass().getName() );
    
    /**
     * Created eagerly when the class loads, and the private constructor keeps it the only
     * instance.
     */
    private static final ODCSEventAgent
        SINGLETON = new ODCSEventAgent();
    
    /**
     * Both maps are keyed by exact event Class, with an EventListenerList as each value. The key
     * sets present at init decide which event classes get registered with ODCS.
     */
    private final ConcurrentReaderHashMap
        senders = new ConcurrentReaderHashMap(),
        posters = new ConcurrentReaderHashMap();
    
    private SimpleSocketServer
        server;
    
    /**
     * Set only at the end of init, after both registrations were made or handed to the retry
     * thread; from then on addListener and a second init are refused.
     */
    private boolean
        inited;
    
    /**
     * Get an instance of the {@link ODCSEventAgent}.
     * @return The {@link ODCSEventAgent}.
     */
    public static ODCSEventAgent
    getInstance()
    {
        return SINGLETON;
    }

    private ODCSEventAgent()
    {
    }
    
    /**
     * Initialize the {@link ODCSEventAgent}.
     * @throws IOException if the event server can't be started
     */
    public void
    init()
        throws IOException
    {
        // A null address and port 0 mean localhost on any free port, which the server picks when
        // it binds.
        init( null, 0 );
	}
    
    /**
     * Initialize the {@link ODCSEventAgent}.
     * @param bindAddr address to listen on, null for localhost
     * @param port port to listen on, 0 for any free port
     */
    public synchronized void
    init(
        InetAddress bindAddr,
        int port )
        throws IOException
    {
        if ( inited )
            throw new IllegalStateException( "init() has already been called" );
        
        // The anonymous subclass casts each incoming object to ODCSChangeEvent, so a peer sending
        // any other type gets a ClassCastException in its handler thread, which ends that
        // connection.
        server = new SimpleSocketServer( bindAddr, port )
        {
            protected void
	        handlePost(
                Object data )
            {
                ODCSEventAgent.this.handlePost( (ODCSChangeEvent)data );
            }
            
            protected Object
            handleSend(
                Object data )
            {
                return ODCSEventAgent.this.handleSend( (ODCSChangeEvent)data );
            }
        };
        // The server must be bound before registering, because with port 0 the real port can only
        // be read from the bound socket.
        server.start();
        
        // Classes with vetoable listeners are registered as vetoable and classes with posting
        // listeners as plain.
        Set
            set = senders.keySet();
        register( (Class[])set.toArray( new Class[set.size()] ), true );
            
        set = posters.keySet();
        register( (Class[])set.toArray( new Class[set.size()] ), false );
    
        inited = true;
    }
    
    /**
     * Destroy the {@link ODCSEventAgent}.
     */
    public synchronized void
    destroy()
    {
        // Only the socket server is stopped; the registrations held by ODCS and the inited flag
        // are left as they are.
        if ( !inited ) 
            return;
        
        server.stop();
    }
    
    private void
    register(
        final Class[] events,
        final boolean vetoable )
    {
        // With no listeners of this kind, ODCS is not contacted at all.
        if ( events.length == 0 )
            return;
        
        // The first attempt runs on the caller's thread, and the retry thread is started only when
        // it returns false.
        if ( register0( events, vetoable ) )
            return;
        
        String
            msg = "Initialization of the ODCSEventAgent will be completed in the background - ODCS doesn't appear to have completed initialization";
        if ( logger.isInfoEnabled() )
            logger.info( msg );
        
        // ODCS could be in the process of initializing, which conflicts with
        // initializing the ODCSEventAgent
        //      create a thread to handle this
        Thread
            thread = new Thread( getClass().getName()+"-initializer")
            {
                public void
                run()
                {
                    // Each pass sleeps 2000 ms before trying, so i counts attempts and 30 attempts
                    // make about a minute. At i = 30 a warning reports 1 minute, and from i = 150
                    // (5 minutes) the message is logged as an error. Interrupting the thread ends
                    // the retries.
                    for ( int i = 1;; i++ )
                    {
                        try
                        {
                            Thread.sleep( 2000 );
                        }
                        catch ( InterruptedException iex )
                        {
                            break;
                        }
                        
                        if ( register0( events, vetoable ) )
                            break;
                        
                        if ( i % 30 == 0 )
                        {
                            String
                                msg = "Initialization of the ODCSEventAgent is still pending after " + i/30 + " minutes";
                            if ( i/30 < 5 )
                                logger.warn( msg );
                            else
                                logger.error( msg );
                        }
                    }
                }
            };
        // Daemon, so pending retries never keep the JVM from exiting.
        thread.setDaemon( true );
        thread.start();
    }
    
    /**
     * Returns true once the endpoint is registered, and false when ODCS looks not yet ready: a
     * naming failure, a create failure, or a remote failure caused by ODCSCreateException. Any
     * other remote failure is logged and thrown as IllegalStateException, which either escapes
     * init or ends the retry thread.
     */
    boolean
    register0(
        Class[] events,
        boolean vetoable )
    {
        try
        {
            // try to register the ODCSEventAgent with ODCS
            InitialContext
                ic = new InitialContext();
            // Every attempt does a fresh JNDI lookup and creates a new bean, so a failed lookup is
            // retried from scratch.
            ODCSMetaDataBean
                odcs = ((ODCSMetaDataBeanHome)PortableRemoteObject.narrow(
                    ic.lookup( "sas/solutions/odcs/MetaData" ), ODCSMetaDataBeanHome.class ) ).create();
            
            // get the end point the agent's server listens on
            InetAddress
                addr = server.getLocalInetAddress();
            int
                port = server.getLocalPort();
            if ( vetoable )
                odcs.registerVetoableChangeEventListener( addr, port, events );
            else
                odcs.registerChangeEventListener( addr, port, events );
                
            return true;
        }
        catch ( NamingException nex )
        {
            return false;
        }
        catch ( CreateException cex )
        {
            return false;
        }
        catch ( RemoteException rex )
        {
            if ( rex.getCause() instanceof ODCSCreateException )
                return false;
                
            logger.fatal( "registration of the ODCSEventAgent with ODCS failed", rex );
            throw (IllegalStateException)new IllegalStateException().initCause( rex );
        }
    }
    
    /**
     * Returns null when no vetoable listener exists for the exact event class or when none added a
     * veto; otherwise it returns the set of vetoes. The HashSet merges equal vetoes coming from
     * different listeners. A listener that throws has its stack trace printed, and the remaining
     * listeners are still called.
     */
    Object
    handleSend(
	    ODCSChangeEvent
            data )
    {
        Set
            vetoSet = new HashSet();
        
        // find listeners
        Class
            eventType = data.getClass();
        // The lookup uses the event's exact runtime class, so listeners added for a superclass
        // receive nothing for its subclasses.
        EventListenerList
            listeners = (EventListenerList)senders.get( eventType );
        if ( listeners == null )
            return null;
        
        // loop backwards over the listeners for this event type to inform
        Object[]
            pairs = listeners.getListenerList();
        // getListenerList returns alternating class and listener entries, so the index steps by
        // two from the last pair, and listeners added later are informed first.
        for ( int i = pairs.length - 2; i>=0; i -=2 )
            if ( pairs[i] == VetoableODCSChangeListener.class )
            {
                VetoableODCSChangeListener
                    listener = (VetoableODCSChangeListener)pairs[i+1];
                try
                {
                    listener.vetoableODCSChange( data, vetoSet );
                }
                catch ( Throwable thr )
                {
                    thr.printStackTrace();
                }
            }
        return vetoSet.size() == 0 ? null : vetoSet;
    }
    
    /**
     * Unlike handleSend, listener exceptions are not caught here. One propagates to the server's
     * handler thread, which logs it, closes the connection and skips the remaining listeners.
     */
    void
	handlePost(
	    ODCSChangeEvent
            data )
    {
        // find the listener(s)
        Class
            eventType = data.getClass();
        EventListenerList
            listeners = (EventListenerList)posters.get( eventType );
        if ( listeners == null )
            return;
        
        // loop backwards over the listeners for this event type to inform
        Object[]
            pairs = listeners.getListenerList();
        for ( int i = pairs.length - 2; i>=0; i -= 2 )
            if ( pairs[i] == ODCSChangedListener.class )
                ((ODCSChangedListener)pairs[i+1]).odcsChanged( data );
    }
    
    /**
     * Returns the list for type, creating and storing an empty one on first use. Locking the map
     * makes the check and the put one step, so two callers cannot install separate lists.
     */
    private static EventListenerList
    getListenerList(
	    Map listeners,
	    Class type )
	{
	    EventListenerList
            list;
	    synchronized ( listeners )
	    {
	        list = (EventListenerList)listeners.get( type );
	        if ( list == null )
	        {
			    list = new EventListenerList();
	            listeners.put( type, list );
	        }
	    }
	    return list;
	}
	
    private void
    throwIfNotODCSChangeEvent(
	    Class eventType )
    {
        // Accepts ODCSChangeEvent itself and any subclass, and rejects every other class before it
        // reaches a map.
        if ( !ODCSChangeEvent.class.isAssignableFrom( eventType ) )
			throw new IllegalArgumentException( eventType.getName()
			    + " is not a derivitive of "
			    + ODCSChangeEvent.class );
    }
    
    private void
	throwIfInited()
    {
        if ( inited )
            throw new IllegalStateException( "the agent has already been intialized" );
    }
    
    /**
     * Registers a listener that is informed when events of the specified
     * type are POSTed.  Must be called before the agent is initialized.
     */
    public synchronized void
	addListener(
	    ODCSChangedListener l,
	    Class type )
    {
        // Both checks run before the map is touched, so a rejected call never adds a key that init
        // would later register.
        throwIfInited();
        throwIfNotODCSChangeEvent(type);
        EventListenerList
            list = getListenerList(posters, type);
        list.add( ODCSChangedListener.class, l );
    }
    
	/**
	 * Registers a listener that is informed when events of the specified
	 * type are SENT.  The listener can add reasons for vetoing the change.
	 * Must be called before the agent is initialized.
	 */
    public synchronized void
    addListener(
        VetoableODCSChangeListener l, 
        Class type )
    {
        throwIfInited();
        throwIfNotODCSChangeEvent(type);
        // Stored in senders, whose classes init registers with ODCS as vetoable.
        EventListenerList
            list = getListenerList(senders, type);
        list.add( VetoableODCSChangeListener.class, l );
    }
}
