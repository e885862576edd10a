package com.ralnoro.solutions.risk.irm.mid.management;

import com.ralnoro.solutions.risk.irm.mid.Server;
import com.ralnoro.solutions.risk.irm.mid.SessionImpl;
import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.mid.management.api.ServerManagementService;
import com.ralnoro.solutions.risk.irm.mid.util.patterns.observer.Publisher;
import com.ralnoro.solutions.risk.irm.mid.util.patterns.observer.Subscriber;
import com.ralnoro.solutions.risk.irm.mid.util.patterns.observer.SubscriberEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * The ServerManagementService implements a number of methods around
 * server tasks and events.
 * <p/>
 * Class provides a variety of different mechanisms through which
 * server tasks can be managed.
 *
 * <p/>If present, the event publisher references the general
 * purpose global Publisher. If not present a local publisher
 * will be created.
 *
 */
public class ServerManagementServiceImpl
    implements Startup, Subscriber, ServerManagementService
{
    private final static Logger logger =
        Logger.getLogger( ServerManagementServiceImpl.class );

    /**
     * The maximum number of background tasks that can be running at the same time
     */
    public static final int MAX_NO_BACKGROUND_TASKS = 5;

    /**
     * The local Publisher: If present, it references the general
     * purpose global Publisher. If not present a local publisher
     * will be created.
     */
    private Publisher _publisher;

    /**
     * Contains all of the registered ServerBackgroundTask executable objects.
     */
    private Hashtable _backgroundTasks;

    /**
     * Singleton instance: there is only one instance
     */
    private static ServerManagementServiceImpl _instance;

    /**
     * True if has been initialized and started
     */
    private boolean _started;

    /**
     * Default constructor
     * <p/>
     * ServerManagementService implements a number of methods around
     * server tasks and events.
     * <p/>
     * The Service's publisher is set to the global Publisher.
     */
    public ServerManagementServiceImpl()
    {
        // if present this is the global publisher
        setPublisher(Server.getServer().getPublisher());

        // A local publisher is used when the server has no global one.
        if ( _publisher == null )
        {
            logger.debug(
                "~ Global event publisher not set. Creating a local server manager service publisher!" );

            _publisher = new Publisher();
        }

        _started = false;
        // Each new instance replaces the singleton used by startService() and getInstance().
        _instance = this;
        _backgroundTasks = new Hashtable();
    }

    /**
     * Starts the server management service. A number of ServerBackgroundTasks are started.
     */
    public synchronized void start()
    {
        if ( isStarted() ) {
            logger.warn("~ Cannot start service. ServerManagementService already started." );
            return;
        }

        logger.debug("- Starting ServerManagementService: " + this );

        // the two default server tasks
        addBackgroundTask(
            "com.ralnoro.solutions.risk.irm.mid.management.ServerSessionSweeper", true );

        addBackgroundTask(
            "com.ralnoro.solutions.risk.irm.mid.management.MetadataConnectionSweeper", true );

        SimpleDateFormat timeFormat = new SimpleDateFormat( "h:mm a" );
        Date taskStartTime = null;

        String strTaskStartTime = null;
        String strPeriod = null;
        long period = 0;

        _started = true;
    }

    /**
     * Stops the service and terminates all background tasks
     */
    public synchronized void stop()
    {
        if ( !isStarted() )
        {
            logger.warn("~ Cannot stop service. ServerManagementService is already stopped.");
            return;
        }

        removeAllBackgroundTasks();

        logger.debug("- Stopping ServerManagementService: " + this );

        _started = false;
    }

    /**
     * Stops all the background tasks, removes them, and clears the backgroundTask table.
     * This method is only called at the server's shutdown.
     *
     * @return true if all tasks were removed
     */
    public boolean removeAllBackgroundTasks()
    {
        logger.debug("- ServerManagementService: Stopping all background tasks." );

        Iterator it = null;
        ServerBackgroundTask currTask = null;
        boolean next = true;

        // The lock covers only the snapshot and hasNext(), so it does not make concurrent changes
        // safe for the iterator's next() call.
        synchronized (_backgroundTasks) {
            Set set = _backgroundTasks.entrySet();
            // Returns false when no tasks are registered, even though nothing was left to stop.
            if ( set.size() == 0 )
                return false;
            it = set.iterator();
        }

        while ( next )
        {
            synchronized (_backgroundTasks) {
                next = it.hasNext();
            }

            if ( !next )
                continue;

            Map.Entry entry = (Map.Entry) it.next();

            currTask = (ServerBackgroundTask) entry.getValue();

            if ( currTask != null ) {
                currTask.stop();
            }
        }

        // stop all tasks and clear the table
        _backgroundTasks.clear();

        return true;
    }

    /**
     * Instantiates (using its default constructor) and initializes the back ground task specified by
     * <i>className</i>. The background task is added to the back ground task table and can be later
     * retrieved from the table using only its class name.
     * <p/>
     * The <i>className</i> attribute must refer to a fully qualified class name that is derived from
     * ServerBackgroundTask class.
     * <p/>
     * The <i>start</i> flag indicates whether the task will be started immediately upon invoking this method.
     * <p/>
     * The method returns <i>true</i> if the:
     *    - className attribute is valid
     *    - ServerBackgroundTask was successfully instantiated and initialized
     *    - ServerBackgroundTask was successfully added to the backgroundTask table
     *
     * @param className the fully qualified name of the ServerBackgroundTask class that should be initialized
     * @param period the period in seconds; if not positive, the task's own period is used
     * @param startTime in case we want to override server default
     * @param start - if true, the task will be started immediately
     * @return true if the service was successfully added
     */
    public boolean addBackgroundTask(
        String className, long period, Date startTime, boolean start )
    {
        if ( (className == null) || ( className.length() == 0 ) ) {
            logger.error("~ Cannot add background task. Invalid className." );
            return false;
        }

        Class theClass = null;

        try {
            theClass = Class.forName( className );
            // Rejects classes that are not ServerBackgroundTask subclasses before creating an
            // instance; the class needs a public no-arg constructor.
            if ( !ServerBackgroundTask.class.isAssignableFrom( theClass ) )
            {
                logger.error("~ Cannot add background task: " +
                        className + ". Class must be a ServerBackgroundTask." );
                return false;
            }

        } catch (ClassNotFoundException e) {
            logger.error( e );
            return false;
        }

        boolean ok = true;
        ServerBackgroundTask aTask = null;

        try
        {
            aTask = (ServerBackgroundTask) theClass.newInstance();
            aTask.setName( theClass.getSimpleName() );
        }
        catch (Exception e) {
            logger.error( e );
            ok = false;
        }

        if ( aTask != null )
        {
            logger.debug( "- ServerManagementService: Adding background task: " + aTask.getClass().getName() );

            // if a period has been set, override the init
            if ( period <= 0 )
                ok = aTask.init( this );
            else
                ok = aTask.init( this, period );

            if ( ok ) {
                if ( startTime != null )
                    aTask.setStartTime( startTime );
                if ( start )
                    aTask.start();
            }
        }

        // Also reached when instantiation failed with ok still false; when ok is true, aTask is
        // set.
        if ( ok )
        {
            Long id = new Long( aTask.getId() );

            // make sure we don't overwrite an existing value
            synchronized (_backgroundTasks) {
                // Keys are task ids, so a duplicate id is refused; the refused task has already
                // started and is left running.
                if ( _backgroundTasks.containsKey(id) ) {
                    logger.error( "~ Task instance already added: " + id );
                    ok = false;
                }
                else
                {
                    _backgroundTasks.put(id, aTask);
                    logger.debug( "- ServerManagementService: Added background task: " + aTask );
                }
            }
        }

        return ok;
    }

    /**
     * Adds a task using its default period
     * @param className fully qualified class name of task
     * @param start if true, the task will be started immediately
     * @return true if task added successfully
     */
    public boolean addBackgroundTask(String className, boolean start) {
        return addBackgroundTask( className, 0, null, start );
    }

    /**
     * Retrieves the task instance that was added using the specified className from the
     * hash table of tasks. The first instance of the tasks is returned if there are two
     * instances running simultaneously.
     * <p/>
     * @param className the fully qualified name of the task class to retrieve
     * @param id the ID of the task if known, otherwise 0
     * @return null if there is no such task running
     */
    public ServerBackgroundTask getBackgroundTask( String className, long id )
    {
        // A non-zero id is a direct lookup and ignores className.
        if ( id != 0 ) {
            return (ServerBackgroundTask) _backgroundTasks.get( new Long(id) );
        }

        Iterator it = null;
        ServerBackgroundTask currTask = null;
        boolean next = true;

        synchronized (_backgroundTasks) {
            Set set = _backgroundTasks.entrySet();
            if ( set.size() == 0 )
                return null;
            it = set.iterator();
        }

        while ( next )
        {
            synchronized (_backgroundTasks) {
                next = it.hasNext();
            }

            if ( !next )
                continue;

            Map.Entry entry = (Map.Entry) it.next();

            currTask = (ServerBackgroundTask) entry.getValue();

            // Matches by exact class name; with several instances, the first one the Hashtable
            // iteration returns wins.
            if (    ( currTask != null )
                 && ( currTask.getClass().getName().equals(className) ) )
            {
                break;
            }

            currTask = null;
        }

        return currTask;
    }

    /**
     * Calls getBackgroundTask( className, 0L ).
     * <p/>
     * @param className a fully qualified task class name
     * @return null if there is no such task running
     */
    public ServerBackgroundTask getBackgroundTask( String className )
    {
        return getBackgroundTask( className, 0L );
    }

    /**
     * Removes the task instance with the specified className from the hash table of tasks.
     * The first instance of the task is removed if there are two instances running simultaneously.
     * <p/>
     * @param className the fully qualified name of the task class to remove
     * @param id the ID of the task if known, otherwise 0
     * @return the removed task or null if there is no such task running
     */
    public ServerBackgroundTask removeBackgroundTask( String className, long id )
    {
        ServerBackgroundTask task = getBackgroundTask( className, id );
        if ( task == null ) {
            logger.warn("Cannot find background task: " + className + "(" + id + ") to remove!");
        }
        else
        {
            synchronized (_backgroundTasks) {
                // stop the task and remove it from the table
                task.stop();
                // The id is autoboxed to Long, which matches the keys stored by addBackgroundTask.
                _backgroundTasks.remove(task.getId());

                logger.debug( "- ServerManagementService: Removed background task: " +
                              className + "(" + id + ")" );
            }
        }

        return task;
    }

    /**
     * Normally set from constructor, this should rarely, if ever be called.
     *
     * @param publisher - the publisher for the service
     */
    public void setPublisher( Publisher publisher ) {
        _publisher = publisher;
    }

    /**
     * Place holder
     *
     * @param event the event
     * @return true if the event is successfully handled
     */
    public boolean onNotify( SubscriberEvent event )
    {
        return false;
    }

    /**
     * This method starts the static instance of the ServerManagementService.
     */
    public synchronized static void startService()
    {
        // if present, here is where we initialize
        if ( _instance != null )
            _instance.start();
    }

    /**
     * This method stops the static instance of the ServerManagementService and
     * is only used for shutdown.
     */
    public synchronized static void stopService()
    {
        if ( _instance != null )
            _instance.stop();
    }
    
    /**
     * @return true if the service is started
     */
    public boolean isStarted()
    {
        return _started;
    }

    /**
     * Singleton pattern: return the instance of this
     *
     * @return instance of this class
     */
    public static ServerManagementServiceImpl getInstance()
    {
        return _instance;
    }

    public String getSessionSummary(long id)
    {
        String session = "Cannot find sesion: " + id;
        SessionImpl theSession = getSession(id);
        if (theSession != null) {
            session = theSession.toString();
        }
            
        return session;
    }

    /**
     * Linear scan over the session map; returns null if no session has the id.
     */
    public SessionImpl getSession(long id)
    {
        SessionImpl session = null;
        Iterator it = null;
        Set set = SessionImpl.getSessionMap().entrySet();
        it = set.iterator();

        SessionImpl currSession = null;

        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry) it.next();

            currSession = (SessionImpl) entry.getValue();

            if (currSession != null && currSession.getId() == id) {
                session = currSession;
                break;
            }
        }

        return session;
    }

    public String getSessions()
    {
        String session = "";
        Iterator it = null;
        Set set = SessionImpl.getSessionMap().entrySet();
        it = set.iterator();

        SessionImpl currSession = null;

        int i = 1;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();

            currSession = (SessionImpl) entry.getValue();

            if (currSession != null) {
                // Joins sessions with HTML breaks; an empty map gives an empty string.
                session = session + "<br>" + currSession.toString();
            }
            i++;
        }

        return session;
    }
}
