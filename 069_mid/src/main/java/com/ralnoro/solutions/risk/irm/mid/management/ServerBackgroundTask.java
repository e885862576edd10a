package com.ralnoro.solutions.risk.irm.mid.management;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * ServerBackgroundTask provides a mechanism to repeatedly run a task every <i>period</i> seconds. The
 * task is to run each time the {@link #run()} method is invoked. If a task is in process when the
 * next operation $period seconds away, the next occurrence will be omitted.
 * <p/>
 * The task should be in $EXECUTING state when it is under execution.
 */
public abstract class ServerBackgroundTask
    extends NamedEntity
{
    private final static Logger logger = Logger.getLogger( ServerBackgroundTask.class );

    /**
     * Task states
     */
    public static final int INVALID      = 0;
    /**
     * States are plain ints; start() accepts only INITIALIZED, and the thread skips a run while
     * EXECUTING.
     */
    public static final int INITIALIZED  = 1;
    public static final int SCHEDULED    = 2;
    public static final int DONE         = 3;
    public static final int CANCELLED    = 4;
    public static final int EXECUTING    = 5;

    /**
     * The smallest runnable period (in seconds) for any background task
     */
    public static final long MIN_PERIOD = 10;

    /**
     * ServerBackgroundThread runs a ServerBackgroundTask every _period seconds. The
     * thread can be cancelled or rescheduled.
     *
     */
    private static class ServerBackgroundThread
        extends Thread
    {
        /**
         * The task to fire
         */
        private ServerBackgroundTask _task;

        /**
         * The number of seconds to wait before firing another task
         */
        private long _period;

        /**
         * Leave thread behind!!!
         */
        void cancel()
        {
            synchronized ( this )
            {
                _period = 0;
            }
         }

        /**
         * Default constructor
         */
        public ServerBackgroundThread()
        {
            _period = 0;
        }

        /**
         * Executes the task that is wrapped by the parent. Running the task
         * only when its not executing.
         */
        public void run()
        {
            // With no schedule the thread ends at once; cancel() sets the period to 0, which ends
            // the loop after the current sleep.
            if ( ( _period <= 0 ) || ( _task == null ) )
            {
                return;
            }

            while ( _period > 0 )
            {
                Thread.yield();

                try
                {
                    // Sleeps before the first run, so the task first fires one full period after
                    // start. A period of 10 sleeps 10000 ms.
                    sleep( _period*1000 );
                }
                catch (InterruptedException e) {
                    logger.error( e );
                }

                logger.debug( "- Running background task: " + _task.getClass().getName() );

                // Locks the task so the state check and run() cannot interleave with other
                // synchronized task methods.
                synchronized( _task )
                {
                    synchronized ( this )
                    {
                        if ( _period <= 0 )
                            break;
                    }

                    if ( _task.getState() != ServerBackgroundTask.EXECUTING )
                    {
                        // run the task
                        _task.run();

                        logger.debug(
                            "- Done running background task: " + _task.getClass().getName() );
                    }
                    else {
                        logger.debug(
                            "- Background task: " + _task.getClass().getName() + " is already running.");
                    }
                }
            }
        }

        /**
         * Schedules a given task to run every period seconds.
         *
         * @param task a ServerBackgroundTask
         * @param period a positive delay in seconds
         */
        public void schedule( ServerBackgroundTask task, long period )
        {
            if ( period <= 0 )
                throw new RuntimeException(
                    "Cannot schedule heartbeat task. Negative delay." );
            if ( task == null )
                throw new RuntimeException(
                    "Cannot schedule heartbeat task. Invalid task." );

            synchronized ( this )
            {
                _period = period;
                _task = task;
            }

            // Thread.start() may be called only once, so calling schedule twice on the same thread
            // throws IllegalThreadStateException.
            start();
        }

        /**
         * Sets the thread's task and delay.
         * <p/>
         * @param task a ServerBackgroundTask object
         * @param period a positive delay before task can be fired again
         */
        public void reschedule( ServerBackgroundTask task, long period )
        {
            if ( period <= 0 )
                throw new RuntimeException(
                    "Cannot schedule heartbeat task. Negative delay." );
            if ( task == null )
                throw new RuntimeException(
                    "Cannot schedule heartbeat task. Invalid task." );

            synchronized ( this )
            {
                _period = period;
                _task = task;
            }
        }
    }

    /**
     * The ServerManagementService that is responsible for the task
     */
    private ServerManagementServiceImpl _service;

    /**
     * The state of the task
     */
    private int _state;

    /**
     * The timer that runs a given ServerBackgroundTask
     */
    private ServerBackgroundThread _thread;

    /**
     * The number of seconds to wait between each execution cycle to call run().
     */
    protected long _period;

    /**
     * The time from which the task will run.
     */
    protected Date _startTime;

    /**
     * Default constructor
      */
    public ServerBackgroundTask() {
        // default values
        setPeriod( 0 );
        setState( INVALID );

        // map ref to self
        long id = createUniqueKey();
        setKey( id );
    }

    /**
     * Init the server background task using <i>_period</i>
     *
     * @param serverManager the ServerManagementServiceImpl to associate with task
     * @return true if initialization succeeds
     */
    public boolean init(ServerManagementServiceImpl serverManager)
    {
        return init(serverManager, _period);
    }

    /**
     * Init the server background task
     *
     * @param serverManager the ServerManagementServiceImpl to associate with task
     * @param period the period in seconds on which to run the server task
     * @return true if initialization succeeds
     */
    public boolean init(ServerManagementServiceImpl serverManager, long period)
    {
        synchronized( this )
        {
            logger.debug( "- Initializing background task: " + getClass().getName() );

            // Any state other than INITIALIZED passes this check, so a cancelled or finished task
            // can be initialised again.
            if ( _state == INITIALIZED ) {
                logger.debug( "~ Server background task already initialized: " + this );
                throw new IllegalStateException(
                    "Server background task already initialized: " + this );
            }

            // a task cannot run every millisecond
            if ( period < MIN_PERIOD )
            {
                logger.warn( "~ ServerBackgroundTask period is not valid: " +
                             period +
                             " is less than min. of " + MIN_PERIOD  );
                return false;
            }

            setPeriod(period);

            setServerManager( serverManager );

            // The thread is created only once; if a thread already exists, the state does not
            // return to INITIALIZED.
            if ( _thread == null )
            {
                // create the thread
                _thread = new ServerBackgroundThread();
                _thread.setName( getName() + " - " + getId() );

                // this is what it is waiting for
                _state = INITIALIZED;
            }

            return true;
        }
    }

    /**
     * Calls the run method of the server task every _period seconds. If the task is not valid,
     * not initialized, or already executing, the call is ignored.
     */
    public void start()
    {
        synchronized( this )
        {
            // make sure the init method was called
            if ( _state != INITIALIZED )
            {
                logger.debug( "~ Server background task is not initialized: " + this );

                return;
            }

            if ( _state == EXECUTING ) {
                logger.debug(
                    "~ Server background task is already running: " + this );
                throw new IllegalStateException(
                    "Server background task is already running: " + this );
            }

            // what do we schedule?
            if ( !isValid() )
            {
                logger.debug( "~ Ignoring server background task. Task is not valid: " + this );

                return;
            }

            // can only stop tasks that are being run by thread
            if ( _thread != null )
            {
                // Successful start leaves the state at INITIALIZED; the task sets it during its
                // own runs.
                _thread.schedule( this, _period );
            }
        }
    }

    /**
     * Cancels all runs of this task
     */
    public void stop()
    {
        // Only sets the thread's period to zero; the thread exits after its current sleep and is
        // never joined.
        synchronized( this )
        {
            if ( _thread != null )
            {
                logger.debug( "- Stopping server background task: " + this );

                // leave thread behind!!!
                _thread.cancel();
                _state = CANCELLED;
            }
        }
    }

    /**
     * @return the period a task runs every n seconds
     */
    public long getPeriod()
    {
        synchronized (this) {
            return _period;
        }
    }

    /**
     * @param period the number of seconds between each task
     */
    public void setPeriod(long period)
    {
        synchronized (this) {
            _period = period;
        }
    }

    /**
     * Change the <i>_period</i> of the thread, reschedule, run every <i>period</i> s
     *
     * @param period the new period to set
     */
    public void reschedule(long period)
    {
        // Assumes init() has created the thread; before that, _thread is null.
        synchronized (this) {
            _period = period;
            _thread.reschedule(this, period);
        }
    }

    /**
     * @return the ServerManagementServiceImpl that instantiated the task
     */
    public ServerManagementServiceImpl getServerManager()
    {
        synchronized (this) {
            return _service;
        }
    }

    /**
     * @param serverManager set instantiating ServerManagementServiceImpl
     */
    public void setServerManager( ServerManagementServiceImpl serverManager )  {
        synchronized (this) {
            _service = serverManager;
        }
    }

    /**
     * @return the task's state
     */
    public int getState()
    {
        synchronized (this) {
            return _state;
        }
    }

    /**
     * @param state the state of the task
     */
    public void setState( int state )
    {
        synchronized (this) {
            _state = state;
        }
    }

    /**
     * Cancelled is not the same as INVALID
     *
     * @return true if the task is CANCELLED
     */
    public boolean isCanceled()
    {
        synchronized (this) {
            return ( _state == CANCELLED );
        }
    }

    /**
     * Must override this method with implementation.
     * <p/>
     * @return true if the task was run
     */
    public abstract boolean run();

    /**
     * Must override this method with implementation
     * @return true if the task is valid.
     */
    public abstract boolean isValid();

    /**
     * Used for debugging output. Prints the task's name, task id, period and start time.
     */
    public String toString()
    {
        return getName() + "  [" + getId() + "]" +
               " - Period = " + _period + "; Start = " + _startTime;
    }

    /**
     * @return start time for this task
     */
    public Date getStartTime() {
        return _startTime;
    }

    /**
     * @param startTime when to start firing this task
     */
    public void setStartTime(Date startTime) {
        this._startTime = startTime;
    }
}
