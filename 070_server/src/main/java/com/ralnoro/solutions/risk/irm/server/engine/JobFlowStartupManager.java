package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;

import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <code>JobFlowStartupManager</code> runs a startup task for job flow service
 * asynchronously, such as deleting default job flow instances.
 * See {@link #deleteDefaultInstances()} for additional information.
 */
public class JobFlowStartupManager implements Startup {
   
  private static final Logger Logger = LogManager.getLogger(JobFlowStartupManager.class);
  
  /**
   * Constant used as action name in {@link #deleteDefaultInstances()} when the
   * method acquires the engine lock.
   */
  private static final String ACTION_DELETE_DEFAULT_INSTANCES = "action_delete_default_instances";
  
  /**
   * Maximum number of threads used for this job.
   */
  private static final int MAX_NO_THREADS = 3;

  /**
   * Default time in seconds (60) for job flow startup to complete all pending
   * processing.
   */
  private static final int DEFAULT_TIMEOUT = 60;
  
  /**
   * Job flow service for which this startup processing is running.
   */
  private JobFlowService _jobFlowService;
  
  /**
   * Executor service used for running multiple tasks in parallel such as
   * deleting default job flow instances asynchronously at startup.
   */
  private ExecutorService _executorService;
  
  /**
   * Indicates (true) that this startup manager has been started.
   */
  private boolean _initialized = false;

  /**
   * Constructor.
   * @param jobFlowService job flow service for which this startup manager is
   * used.
   */
  public JobFlowStartupManager(JobFlowService jobFlowService) {
  
    _jobFlowService = jobFlowService;
    // we use the platform default thread factory
    _executorService = Executors.newFixedThreadPool(MAX_NO_THREADS);
  }
  
  @Override
  public void start() {
    
    synchronized (this) {
      if (!_initialized) {
        Logger.info("Initializing JobFlowStartupManager...");
        if (_executorService.isShutdown()) {
          _executorService = Executors.newFixedThreadPool(MAX_NO_THREADS);
        }
        // The startup work runs on the pool, so start() returns before default instances are
        // deleted; the flag guarantees the task is submitted at most once per start.
        _executorService.execute(new JobFlowStartupRunnable(this));
        _initialized = true;
        Logger.info("Done initializing JobFlowStartupManager.");
      }
    }

  }
  
  @Override
  public void stop() {
    
    synchronized (this) {
      if (_initialized) {
        // Waits at most DEFAULT_TIMEOUT seconds (60) for pending work. After shutdown the executor
        // cannot accept tasks, so a later start() creates a new executor before submitting.
        shutdown(DEFAULT_TIMEOUT);
        _initialized = false;
        Logger.info("Stopped JobFlowStartupManager...");
      }
    }
  }

  @Override
  public boolean isStarted() {
    // Read without the monitor used by start() and stop(), so a caller on another thread may see a
    // stale value.
    return _initialized;
  }
  
  /**
   * Shuts down the executor service so that no new tasks are accepted.
   * Already submitted tasks are not aborted. If timeout is greater than zero,
   * then this method waits for tasks to complete up to specified timeout and
   * then returns.
   * 
   * @param timeout in seconds. 
   */
  public void shutdown(long timeout) {

    _executorService.shutdown();
    
    if (timeout > 0) {
      try {
        // The result of awaitTermination is ignored; if tasks are still running after the timeout,
        // this method returns anyway and they keep running.
        _executorService.awaitTermination(timeout, TimeUnit.SECONDS);
      } catch (InterruptedException ex) {
        // The interrupt is logged and the method returns without waiting further.
        Logger.error(ex);
      }
    }
  }
  
  /**
   * Deletes default job flow instances designed to run on startup of job flow
   * service.
   * <p/>
   * If exception is raised while deleting an instance, the corresponding
   * exception is logged and this method continues with next default instance
   * until there is no other instance to delete. Errors and exceptions are
   * ignored and not re-thrown.
   * 
   * @return number of default job flow instances processed. Note that if an
   * exception is raised outside of a single deletion, processing ceases and
   * the number of instances processed up to that point is returned.
   */
  int deleteDefaultInstances() {

    // Counts instances attempted, not instances deleted: n is incremented even when a deletion
    // failed and was only logged.
    int n = 0;
    try {
    
      // no other thread is allowed to delete default instances while we go through process
      ComputationServerEngine.getInstance().lock(ACTION_DELETE_DEFAULT_INSTANCES);
      
      Logger.debug("Deleting default job flow instances...");
      Collection<JobFlowInstance> instances = _jobFlowService.getDefaultJobFlowInstances();
      for (JobFlowInstance instance : instances) {
        try {
          _jobFlowService.deleteDefaultJobFlowInstance(instance);
        } catch (Throwable ex) {
          Logger.warn("Cannot delete default job flow instance " + instance + " at startup: " + ex.getMessage());
        }
        // Yielding between deletions lets other threads run during a long startup sweep.
        Thread.yield();
        n++;
      }
      Logger.debug("Done deleting " + n + " default job flow instances.");
    } catch (Exception ex) {
      Logger.warn("Got an error while deleting default instances ate startup: " + ex.getMessage());
    } finally {
      // Unlock runs even if lock() itself threw, so the engine lock implementation must tolerate
      // an unlock without a matching lock.
      ComputationServerEngine.getInstance().unlock(ACTION_DELETE_DEFAULT_INSTANCES);
    }
    return n;
  }
  
  /**
   * Clears the default instances of the previous run (see {@link #deleteDefaultInstances()});
   * the definitions get new default instances when they are next asked for.
   *
   * @return number of default job flow instances processed.
   */
  int createStartupJobFlowInstances() {
    return deleteDefaultInstances();
  }

  /**
   * Runs the instances flagged as startup instances that are neither running nor completed.
   *
   * @return number of instances started.
   */
  int runStartupJobFlowInstances() {
    int n = 0;
    for (JobFlowInstance instance : _jobFlowService.getJobFlowInstances(null)) {
      JobFlowStatus status = instance.getStatus();
      if (instance.isStartup() && status != JobFlowStatus.RUNNING && status != JobFlowStatus.COMPLETED_SUCCESS
          && status != JobFlowStatus.COMPLETED_ERROR) {
        try {
          _jobFlowService.execute(instance);
          n++;
        } catch (Exception ex) {
          Logger.warn("Cannot run startup job flow instance " + instance + ": " + ex.getMessage());
        }
      }
    }
    return n;
  }

}
