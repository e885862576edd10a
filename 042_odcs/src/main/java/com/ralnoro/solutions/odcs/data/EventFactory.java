/*
 * Base for factories that deliver database change events to local listeners. When this process is
 * not a slave, it also forwards the events flagged as remote to registered peer servers. Each
 * instance registers itself with CacheUpdateFactory under its runtime class name when it is built.
 * fireEvents and registerListener are synchronized on the instance. One CacheUpdateDelegate per
 * peer host:port is cached and reused across calls.
 */
package com.ralnoro.solutions.odcs.data;

import EDU.oswego.cs.dl.util.concurrent.CopyOnWriteArrayList;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.CacheUpdateDelegate;
import com.ralnoro.solutions.odcs.client.model.ServerDTO;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 *  Abstract base class of event factories.
 */
public abstract class EventFactory
{
  private static final Logger logger = Logger.getLogger( EventFactory.class );
  /**
   * Copy-on-write list, so iterating it in fireEvents works on a snapshot that later additions do
   * not disturb.
   */
  private final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
  /**
   * Maps "host:port" strings to the CacheUpdateDelegate built for that peer.
   */
  private ConcurrentHashMap delegateCache = new ConcurrentHashMap();

  public EventFactory()
  {
    // getClass().getName() yields the concrete subclass name, which is the same name passed to
    // dlgt.fireEvents when forwarding.
    CacheUpdateFactory.getInstance().registerListener( getClass().getName(), this );
  }

  public boolean hasChangesPending()
  {
    return TxnManager.getInstance().hasChangesPending( this );
  }

  public synchronized void fireEvents( List events )
  {
    if ( logger.isDebugEnabled() )
      logger.debug( "firing " + events.size() + " events in factory " + getClass().getName() );

    // Each listener receives every event in list order before the next listener starts. Exceptions
    // are caught per event, so one failing callback does not stop the remaining events or
    // listeners.
    for ( Iterator listenerIter = listeners.iterator(); listenerIter.hasNext(); )
    {
      DBEventListener listener = ( DBEventListener ) listenerIter.next();
      for ( Iterator eventIter = events.iterator(); eventIter.hasNext(); )
      {
        DBEvent e = ( DBEvent ) eventIter.next();
        try
        {
          listener.dataChanged( e );
        }
        catch ( Exception x )
        {
          logger.fatal( "an exception occurred in a DBEventListener.dataChanged() callback", x );
          // do NOT rethrow
        }
      } // foreach event
    } // foreach listener

    // check if we can propagate these events ...
    if ( !ODCSConfig.isSlave() )
    {
      // populate list of remote events
      List remotes = new LinkedList();
      for ( Iterator eventIter = events.iterator(); eventIter.hasNext(); )
      {
        DBEvent e = (DBEvent) eventIter.next();
        // The flag is cleared on the event object itself, so after this call the same events are
        // no longer marked remote.
        if ( e.isRemoteEvent() )
        {
          e.setRemoteEvent( false ); // clear the flag before forwarding
          remotes.add( e );
        }
      }

      ServerDTO[] servers = ServerFactory.getInstance().getRegisteredServers();
      if ( remotes.size() > 0 )
      {
        for ( int i = 0; i < servers.length; i++ )
        {
          ServerDTO server = servers[ i ];
          // Only servers whose type is 0 receive the forwarded events.
          if ( server.getServerType() == 0 )
          {
            try
            {
              String key = server.getHost() + ":" + server.getPort();
              CacheUpdateDelegate dlgt = ( CacheUpdateDelegate ) delegateCache.get( key );
              if ( dlgt == null )
              {
                // The delegate is built lazily from the server's environment properties the first
                // time that host:port is seen.
                dlgt = new CacheUpdateDelegate( server.getEnvironmentProperties() );
                delegateCache.put( key, dlgt );
              }
              dlgt.fireEvents( getClass().getName(), remotes );
            }
            catch( Exception e )
            {
              // Any exception from building the delegate or sending deregisters that server by id,
              // and the loop moves on to the next server.
              logger.error( "suspect server \"" + server.toString() + "\" may have gone down, deregistering it", e );
              // deregister the unreachable server
              ServerFactory.getInstance().deregisterServer( server.getID() );
            }
          }
        } // foreach remote server
      } // remotes.size() > 0
    } // propagate events to remote peers
  } // fireEvents()

  public synchronized void registerListener( DBEventListener listener )
  {
    if ( logger.isDebugEnabled() )
      logger.debug( "added listener " + listener.getClass().getName() + " to class " + getClass().getName() );

    listeners.add( listener );
  }

}
