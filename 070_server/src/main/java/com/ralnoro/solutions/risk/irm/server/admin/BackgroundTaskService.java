/*
 * Registers ServerBackgroundTask instances that are created by reflection from a class name, and
 * keeps them in a concurrent map keyed by each task's key. addBackgroundTask loads and
 * instantiates the class, initializes it with either its own default or a given period, optionally
 * sets a start time and starts its thread, and only then records it. Lookups go by key, or by
 * scanning for the first task with a given class name; removal stops a task before dropping it.
 * start and stop only toggle the flag that isStarted reports.
 */
package com.ralnoro.solutions.risk.irm.server.admin;

import com.ralnoro.solutions.risk.irm.mid.Startup;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class keeps track of the server background tasks.
 */
public class BackgroundTaskService implements Startup {

    private static final Logger logger = LogManager.getLogger(BackgroundTaskService.class);

    /**
     * Maps each task key to its task. The check-then-put and the class-name scan also lock on the
     * map itself, so each of them runs as one step.
     */
    private ConcurrentHashMap<Long, ServerBackgroundTask> _backgroundTasks;
    private boolean _started = false;
    private static BackgroundTaskService Instance;


    // For Singleton pattern
    public static BackgroundTaskService getInstance() {
        // Created on the first call and reused afterwards.
        if (Instance == null) {
            Instance = new BackgroundTaskService();
        }
        return Instance;
    }

    private BackgroundTaskService() {
        _backgroundTasks = new ConcurrentHashMap<>();
    }

    public void start() {
        if (isStarted()) {
            logger.warn("BackgroundTaskService already started!");
            return;
        }
        logger.info("Starting BackgroundTaskService...");

        _started = true;

        logger.info("Started BackgroundTaskService.");
    }

    public void stop() {
        if (isStarted() == false) {
            logger.debug("BackgroundTaskService is already stopped!");
            return;
        }
        logger.info("Stopped BackgroundTaskService." + this);

        _started = false;
    }

    public boolean isStarted() {
        return _started;
    }

    /**
     * Add a background task that will be run if valid.
     *
     * @param theClass The class to be added; must be a ServerBackgroundTask.
     * @param <T> The type of the class to be added.
     * @return Whether the task was added.
     */
    public <T> boolean addBackgroundTask(final Class<T> theClass) {
        // A period of -1 sends the task to its no-argument init, which picks its own period; there
        // is no start time, and the task is started at once.
        return addBackgroundTask(theClass.getName(), -1, null, true);
    }

    /**
     * Returns false for an empty name, an unknown class, a class that is not a
     * ServerBackgroundTask, a failed instantiation, a failed init, or a key that is already
     * registered.
     */
    public boolean addBackgroundTask(final String className,  final long period, final Date startTime, boolean start) {

        if (StringUtils.isEmpty(className)) {
            logger.error("Cannot add background task. Invalid className.");
            return false;
        }

        Class theClass = null;
        try {
            theClass = Class.forName(className);
            // The subtype is checked before instantiation, so the cast to ServerBackgroundTask
            // below cannot fail for class type.
            if ( ServerBackgroundTask.class.isAssignableFrom(theClass) == false) {
                logger.error("Cannot add background task: " + className +
                        ". Class must be a ServerBackgroundTask.");
                return false;
            }

        } catch (ClassNotFoundException e) {
            logger.error(e);
            return false;
        }

        boolean ok = true;
        ServerBackgroundTask aTask = null;
        try {
            // Instantiation requires an accessible no-argument constructor; any exception leaves
            // aTask null and ok false.
            aTask = (ServerBackgroundTask)theClass.newInstance();
            // The name must be set before init, because init names the worker thread from
            // getName() and getKey(); for the sweeper the thread becomes
            // "JobFlowInstanceSweeper-1001".
            aTask.setName(theClass.getSimpleName());
        } catch (Exception e) {
            logger.error(e);
            ok = false;
            // fall thru
        }

        if (aTask != null) {
            logger.debug("Adding background task: " + aTask.getClass().getName());
            // With a period of zero or less, the task chooses its own period. Otherwise
            // init(period) rejects anything under MIN_PERIOD: a period of 5 returns false, so the
            // task is neither started nor registered.
            if (period <= 0) {
                ok = aTask.init();
            } else {
                ok = aTask.init(period);
            }
            if (ok) {
                if (startTime != null) {
                    aTask.setStartTime(startTime);
                }
                if (start) {
                    aTask.start();
                }
            }
        }
        // When ok is true, aTask is non-null, because every path that leaves it null sets ok to
        // false.
        if (ok) {
            long id = aTask.getKey();
            synchronized (_backgroundTasks) {
                // Tasks that use a constant key, such as the sweeper's 1001, can be registered
                // only once.
                if (_backgroundTasks.containsKey(id)) {
                    logger.error("Task instance already added: " + id);
                    ok = false;
                } else {
                    _backgroundTasks.put(id, aTask);
                    logger.debug("Added background task: " + aTask);
                }
            }

        }

        return ok;
    }

    /**
     * Resolves the task by id or by class name, stops its worker, and removes it under its own
     * key. Returns the task, or null when nothing matched.
     */
    public ServerBackgroundTask removeBackgroundTask(final String className, final long id)  {
        ServerBackgroundTask task = getBackgroundTask(className, id);
        if (task == null) {
            logger.warn("Cannot find background task: " + className + "(" + id + ") to remove!");
        } else {
            synchronized (_backgroundTasks) {
                task.stop();
                _backgroundTasks.remove(task.getKey());
                logger.debug("Removed background task: " + className + "(" + id + ")");
            }
        }
        return task;

    }

    public ServerBackgroundTask getBackgroundTask (final String className)  {
        return getBackgroundTask(className, 0);
    }

    public ServerBackgroundTask getBackgroundTask (final String className, final long id)  {

        // A non-zero id takes precedence, and the class name is then ignored.
        if (id != 0) {
            return _backgroundTasks.get(id);
        }

        if (StringUtils.isEmpty(className)) {
            return null;
        }

        synchronized (_backgroundTasks) {
            ServerBackgroundTask task = null;
            // Returns the first task whose fully qualified class name matches exactly.
            // ConcurrentHashMap iteration order is unspecified, so with several tasks of one class
            // the one returned is not determined.
            for (Map.Entry<Long, ServerBackgroundTask> entry : _backgroundTasks.entrySet()) {
                ServerBackgroundTask item = entry.getValue();
                if (item != null && item.getClass().getName().equals(className)) {
                    task = item;
                    break;
                }
            }
            return task;
        }

    }
}
