/*
 * Each instance registers itself with CacheUpdateFactory under its name when constructed, and
 * keeps its own list of DBEventListener objects. fireEvents and rollbackEvents pass through
 * sendEvents, which gives every event to every listener as a data change or a rollback. On a
 * server that is not read-only, events flagged as remote are then forwarded, if the config allows
 * it, to the read-only server through one CacheUpdateDelegate that all factories share.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.CacheUpdateDelegate;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

public abstract class EventFactory
{
  
  private static final Logger logger = Logger.getLogger(EventFactory.class);
  /**
   * Shared by all factories and guarded by the EventFactory.class lock; delegateServer records
   * which connection the cached delegate was built for.
   */
  private static CacheUpdateDelegate delegate = null;
  private static ServerConnection delegateServer = null;

  private static final String ROLLBACK = "rollback";
  private static final String DATA_CHANGED = "dataChanged";
  /**
   * A copy-on-write list lets sendEvents iterate a snapshot while registerListener adds listeners.
   */
  private final CopyOnWriteArrayList<DBEventListener> listeners = new CopyOnWriteArrayList<DBEventListener>();

  protected int factoryId;
  protected String factoryName;

  public EventFactory(){
	  this(0);
  }
  
  public EventFactory(int factoryId){
	  this.factoryId = factoryId;
	  // getName runs while the object is being constructed and caches its result, so the
	  // registered name is fixed from the factoryId given here.
	  CacheUpdateFactory.getInstance().registerListener(getName(), this);
  }

  public String getName(){
	  
	  if(factoryName==null){
		  //append factoryId if nonzero
		  if(factoryId==0){
			  factoryName = getClass().getName();
		  }else{
			  // For example, class com.x.Foo with factoryId 3 gives the name "com.x.Foo3".
			  factoryName = getClass().getName()+this.factoryId;
		  }
	  }
	  return factoryName;
  }

  /**
   * Register a listener for DBEvent broadcast / rollback on this instance.
   *
   * @param listener
   */
  public synchronized void registerListener(DBEventListener listener)
  {
    if (logger.isDebugEnabled())
      logger.debug("added listener " + listener.getClass().getName()
          + " to class " + this.getClass().getName());
    listeners.add(listener);
  }

  /**
   * returns true if there are changes to be distributed by this factory in the transaction
   *
   */
  public boolean hasChangesPending()
  {
    return TxnManager.getInstance().hasChangesPending(this);
  }

  /**
   * Roll back registered events.
   *
   * @param events
   */
  public synchronized void rollbackEvents(List<DBEvent> events)
  {
    sendEvents(events, ROLLBACK);
  }

  /**
   * Fire registered events.
   *
   * @param events
   */
  public synchronized void fireEvents(List<DBEvent> events)
  {
    sendEvents(events, DATA_CHANGED);
  }

  /**
   * Send the event list to the listeners. If remote event(s) are present and
   * this is not a read-only server, send them to the read-only server.
   *
   * @param events
   * @param eventType
   */
  protected synchronized void sendEvents(
      List<DBEvent> events,
      String eventType)
  {

    // fire local listeners

    if (logger.isDebugEnabled())
      logger.debug("firing " + events.size() + " events in factory " + this.getName());

    for (DBEventListener listener : listeners)
    {
      for (DBEvent evt : events)
      {
        try
        {
          // Any event type other than these two constants reaches no listener.
          if (eventType.equals(ROLLBACK))
            listener.rollbackEvent(evt);
          else if (eventType.equals(DATA_CHANGED))
          {

            if (logger.isDebugEnabled())
            {
              StringBuilder sb = new StringBuilder();
              sb.append("fire data change event:");
              sb.append("\n   event type: ").append(evt.getEntities());
              sb.append("\n   isRemote: ").append(evt.isRemoteEvent());
              sb.append("\n   listener: ").append(listener.getClass().getName());
              sb.append("\n   occuring in factory: ").append(this.getName()).append(" - "
                  + this.getClass().getName());
              logger.debug(sb.toString());
            }

            listener.dataChanged(evt);
          }
        }
        catch (Exception x)
        {
          // Failures are logged per listener and event and not rethrown, so the remaining
          // listeners and events are still processed.
          logger.fatal("an exception during in local " + eventType, x);
        }
      }
    }

    if(!ODCSConfig.IS_READONLY_SERVER){
    // master server - send remote DBEvents to read-only servers
    List<DBEvent> remoteEvents = new LinkedList<DBEvent>();

    for (DBEvent e : events)
    {
      if(e.isRemoteEvent())
      {
        // The flag is cleared on the caller's event object, so passing the same event again does
        // not forward it a second time.
        e.setRemoteEvent(false);
        remoteEvents.add(e);

        if (logger.isDebugEnabled())
          logger.debug("Master server, sending event "+e.getEntities()+" to remote server");
      }
    }

    if (remoteEvents.size() > 0 && ODCSConfig.SEND_REMOTE_DBEVENTS)
    {
      // send this list to read-only servers

    	ServerConnection serverConn = ServerFactory.getInstance().getReadOnlyServer();
    // With no read-only server, the method returns quietly; local listeners have already been
    // notified.
    if (serverConn==null)
      return;

    try {

      //don't create more interceptors than necessary
      CacheUpdateDelegate d;
      synchronized (EventFactory.class) {
        // Connections are compared by reference, so any different connection object causes a new
        // delegate to be built.
        if (delegate ==null || delegateServer != serverConn) {
          delegate = new CacheUpdateDelegate(serverConn.getHTTPServiceName(),serverConn.getHTTPServiceRootUrl());
          delegateServer = serverConn;
        }
        // The delegate is copied to a local so the remote call runs outside the class lock.
        d = delegate;
      }

      if (eventType.equals(ROLLBACK))
        d.rollbackEvents(this.getName(), remoteEvents);
      else if (eventType.equals(DATA_CHANGED))
        d.fireEvents(this.getName(), remoteEvents);
    }
    catch (Exception e) {
         String msg = "suspect server \""+serverConn.toString()+"\" may have gone down";
         logger.error(msg,e);
         // Unlike local listener failures, a failed remote send is rethrown to the caller.
         throw new ODCSRuntimeException(msg,e);
    }

  }
  }
}}
