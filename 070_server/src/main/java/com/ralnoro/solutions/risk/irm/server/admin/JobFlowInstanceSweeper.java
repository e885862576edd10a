/*
 * Background task that asks the job flow service to reset up to a configured number of job flow
 * instances each period. The constructor reads the interval in seconds and the maximum count from
 * system properties, falling back to 300 seconds and 100. An interval property of zero or less
 * disables the task, and isValid then reports false. A fixed key of 1001 lets the task be found
 * and removed by key.
 */
package com.ralnoro.solutions.risk.irm.server.admin;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.util.StringUtils;

/**
 * Periodically resets running JobFlowInstance objects through the job flow service.
 * This is to clean up JobFlowInstance and JobFlowTaskInstance
 * entities that were not properly completed.
 */
public class JobFlowInstanceSweeper extends ServerBackgroundTask {

    public final static Logger Logger = LogManager.getLogger(JobFlowInstanceSweeper.class);

    private final static String PROPERTY_JOBFLOW_SWEEP_INTERVAL =
            "com.ralnoro.solutions.risk.irm.server.jobflowsweep.interval";

    private final static String PROPERTY_JOBFLOW_SWEEP_MAX =
            "com.ralnoro.solutions.risk.irm.server.jobflowsweep.max";

    private final static long DEFAULT_SWEEP_INTERVAL = 5 * 60; // 5 minutes in seconds
    private static final int DEFAULT_SWEEP_JOBFLOW_MAX = 100;

    protected int _maxJobFlowCount;

    public JobFlowInstanceSweeper() {

        boolean enabled = true;
        // 0 and -1 act as "not configured" markers for the defaults block below.
        _period = 0;
        _maxJobFlowCount = -1;

        try {
            String value = System.getProperty(PROPERTY_JOBFLOW_SWEEP_INTERVAL);
            if (StringUtils.isEmpty(value) == false)  {
                // "60" gives a 60-second period. "0" disables the task, and the period stays 0
                // whatever the max property holds.
                _period = Integer.parseInt(value);
                if (_period <= 0) {
                    Logger.warn("Background task '" + this + "' is not enabled!");
                    enabled = false;
                }
            }
            value = System.getProperty(PROPERTY_JOBFLOW_SWEEP_MAX);
            if (StringUtils.isEmpty(value) == false)  {
                _maxJobFlowCount = Integer.parseInt(value);
            }
        } catch (NumberFormatException e) {
            // ignore defaults instead
            _period = 0;
            // A non-numeric value in either property resets both markers; unless the interval had
            // already disabled the task, the defaults then apply.
            _maxJobFlowCount = -1;
        }

        if (enabled) {
            if (_period <= 0) {
                _period = DEFAULT_SWEEP_INTERVAL;
            }
            if (_maxJobFlowCount < 0) {
                _maxJobFlowCount = DEFAULT_SWEEP_JOBFLOW_MAX;
            }
        }

        Logger.debug("Created " + this.toString());

        // Use a constant for now, so we can remove instances on shutdown.
        this.setKey(1001L);

    }

    /**
     * The worker thread already holds this monitor when it calls run, so calls from elsewhere wait
     * until the current sweep finishes.
     */
    public synchronized boolean run() {

        if (!isValid()) {
            return false;
        }

        try {
            setState(ServerBackgroundTask.EXECUTING);

            JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();

            if (jobFlowService != null) {
                Logger.debug("Running jobflow instance sweeper...");

                // Passes the configured maximum as the limit and logs the count that the service
                // returns.
                int n = jobFlowService.resetJobFlowInstances(_maxJobFlowCount);

                Logger.info("Done running jobflow instance sweeper: " + n);
            }

        } catch (Throwable e) {
            // Every Throwable is caught, so the worker loop keeps running, and run still returns
            // true.
            Logger.error(e.getMessage(), e);
            // Reschedule the task again even on error
        } finally {
            // DONE replaces EXECUTING on both success and failure.
            setState(ServerBackgroundTask.DONE);
        }

        return true;
    }

    public boolean isValid() {
        // False when the interval disabled the task (period 0) or no count was settled (-1).
        return _period > 0 && _maxJobFlowCount >= 0;
    }

    @Override
    public String toString() {
        return getName() + " [" +getKey() + "]" +
               " - Period = " + _period + "; Max = " + _maxJobFlowCount;
    }

    @Override
    public boolean init() {
        // Uses the configured period; an interval property of "5" makes the base init return
        // false, because it is under MIN_PERIOD.
        return super.init(_period);
    }
}
