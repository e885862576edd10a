/*
 * Base class for periodic server tasks. Each task owns a private worker thread that sleeps for the
 * period in seconds and then calls the task's run while holding the task's monitor. The expected
 * sequence is construction, init to validate the period and create the thread, start to launch it,
 * and stop to cancel it. The state is one of the int constants below and is read and written under
 * the task's monitor; the worker skips a run while the state is EXECUTING. Subclasses supply run,
 * isValid and a no-argument init.
 */
package com.ralnoro.solutions.risk.irm.server.admin;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class is an abstract class for running server background tasks.
 * Each task runs in its own worker thread.
 * 
 */
public abstract class ServerBackgroundTask extends NamedEntity {

    private final static Logger Logger = LogManager.getLogger(ServerBackgroundTask.class);

    public static final int INVALID = 0;
    /**
     * INITIALIZED is the only state from which start schedules the thread.
     */
    public static final int INITIALIZED = 1;
    public static final int SCHEDULED = 2;
    public static final int DONE = 3;
    public static final int CANCELLED = 4;
    public static final int EXECUTING = 5;

    /**
     * Lowest accepted period, in seconds.
     */
    public static final long MIN_PERIOD = 10;

    /**
     * This is the worker thread for running the server maintenance task.
     */
    private static class ServerBackgroundThread extends Thread {

        private ServerBackgroundTask _task;
        /**
         * Period in seconds; 0 marks the thread as cancelled and ends its loop.
         */
        private long _period = 0;

        void cancel() {
            synchronized (this) {
                // This is written under the thread object's monitor, the same one the loop checks
                // before each task call.
                _period = 0;
            }
        }

        public ServerBackgroundThread() {
        }

        public void run() {
            // A thread started without a task or a period exits at once.
            if (_period <= 0   || _task == null) {
                return;
            }
            
            while (_period > 0) {
                // Yield to other threads
                Thread.yield();
                try {
                    // A period of 300 sleeps 300,000 ms before every run, so the first run comes
                    // one full period after start; _startTime is not consulted here.
                    sleep(_period * 1000);
                } catch (InterruptedException e) {
                    // An interrupted sleep is only logged, and the task still runs in that cycle.
                    Logger.error(e);
                }

                // Now run the task we want to perform
                Logger.debug("Running background task: " + _task.getClass().getName());
                // Locks the task and then the thread. Because run executes under the task's
                // monitor, getState, setState and stop from other threads wait until it returns.
                synchronized (_task) {
                    synchronized (this) {
                        // Checked after the sleep, so a cancel made during the sleep prevents the
                        // next run.
                        if (_period <= 0) {
                            break;
                        }
                    }
                    // Skips the call while the task reports EXECUTING.
                    if (_task.getState() != ServerBackgroundTask.EXECUTING) {
                        _task.run();
                        Logger.debug("Done running background task: " + _task.getClass().getName());
                    } else  {
                        // Task is still running. Skip this period.
                        Logger.debug("Background task: " + _task.getClass().getName() + " is already running.");
                    }
                }
            }
        }

        /**
         * Validates the arguments and starts the thread. Thread.start may be called only once per
         * thread, so a second schedule on the same object throws IllegalThreadStateException.
         */
        public void schedule(final ServerBackgroundTask task, final long period) {

            if (period <= 0) {
                throw new RuntimeException("Cannot schedule heartbeat task. Negative delay.");
            }

            if (task == null) {
                throw new RuntimeException("Cannot schedule heartbeat task. Invalid task.");
            }

            synchronized (this) {
                _period = period;
                _task = task;
            }

            // Execute our background task
            start();
        }

        /**
         * Swaps the period and the task without starting the thread; a running loop uses the new
         * period from its next sleep.
         */
        public void reschedule(final ServerBackgroundTask task, final long period) {

            if (period <= 0) {
                throw new RuntimeException("Cannot schedule task task. Negative delay.");
            }

            if (task == null) {
                throw new RuntimeException("Cannot schedule task. Invalid task.");
            }

            synchronized (this) {
                _period = period;
                _task = task;
            }
        }
    }

    private int _state;
    /**
     * Created once by init and then reused; it stays null until init(period) succeeds.
     */
    private ServerBackgroundThread _thread;
    // Parameters
    protected long _period; // in seconds
    protected Date _startTime;

    public ServerBackgroundTask() {
        setPeriod(0);
        setState(INVALID);
        this.resetKey();
    }

    /**
     * Throws when the task is already INITIALIZED. A period below 10 returns false and leaves the
     * state unchanged, so 10 is accepted and 9 is rejected. The state becomes INITIALIZED only
     * when the thread is created here.
     */
    public boolean init(final long period) {

        synchronized (this) {

            Logger.debug("Initializing background task: " + this.getClass().getName());

            if (_state == INITIALIZED) {
                Logger.debug("Server background task already initialized: " + this);
                throw new IllegalStateException("Server background task already initialized: " + this);
            }

            if (period < MIN_PERIOD) {
                Logger.warn("ServerBackgroundTask " + this.getClass().getSimpleName() +
                        " period is not valid: " +
                                period + " is less than min. of " + MIN_PERIOD + " seconds !");
                return false;
            }

            setPeriod(period);
            if (_thread == null) {
                _thread = new ServerBackgroundThread();
                _thread.setName(this.getName() + "-" + this.getKey());
                _state = INITIALIZED;
            }

            return true;
        }
    }

    public abstract boolean init();

    /**
     * Starts the thread.
     */
    public void start() {
        synchronized (this) {
            // start schedules only from INITIALIZED; any other state, including CANCELLED, returns
            // quietly.
            if (_state != INITIALIZED) {
                Logger.debug("Server background task is not initialized: " + this);
                return;
            }
            if (_state == EXECUTING) {
                Logger.debug("Server background task is already running: " + this);
                throw new IllegalStateException("Server background task is already running: " + this);
            }

            // Check if the task is valid
            if (!this.isValid()) {
                // An invalid task is skipped with a warning, and its state stays INITIALIZED.
                Logger.warn("Ignoring server background task. Task is not valid: " + this);
                return;
            }

            if (_thread != null) {
                // The thread runs with the period stored by init.
                _thread.schedule(this, _period);
            }
        }
    }

    public void stop() {
        // Marks the task CANCELLED only when a thread exists; a task that was never initialized
        // keeps its state.
        synchronized (this) {
            if (_thread != null) {
                Logger.debug("Stopping server background task: " + this);
                // Cancel only zeroes the period; the thread exits after its current sleep.
                _thread.cancel();
                _state = CANCELLED;
            }
        }
    }

    public long getPeriod() {
        synchronized (this) {
            return _period;
        }
    }

    public void setPeriod(final long period) {
        synchronized (this) {
            _period = period;
        }
    }

    /**
     * Requires init to have created _thread; the new period also replaces the stored one.
     */
    public void reschedule(final long period) {
        synchronized (this) {
            _period = period;
            _thread.reschedule(this, period);
        }
    }

    public int getState() {
        synchronized (this) {
            return _state;
        }
    }

    public void setState(final int state) {
        synchronized (this) {
            _state = state;
        }
    }
    
    /**
     * True after stop has cancelled a thread.
     */
    public boolean isCanceled() {
        synchronized (this) {
            return _state == CANCELLED;
        }
    }
        
    public abstract boolean run();

    public abstract boolean isValid();

    @Override
    public String toString() {
        return getName() + " [" +getKey() + "]" +
                " - Period = " + _period + "; Start = " + _startTime;
    }

    public Date getStartTime() {
        return _startTime;
    }

    public void setStartTime(final Date time) {
        _startTime = time;
    }
}
