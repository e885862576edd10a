/*
 * Saves one job flow instance through the job flow service and, if asked, submits it for
 * execution. The constructor records the current status and sets PENDING at once, so the instance
 * shows as pending while this task waits; after a successful save, run puts the recorded status
 * back. All of run's work holds the instance's monitor.
 */
package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JobFlowInstanceRunnable implements Runnable {

  private static final Logger Logger = LogManager.getLogger(JobFlowInstanceRunnable.class);

  private JobFlowStatus _prevStatus;
  private JobFlowInstance _instance;
  private boolean _runInstance;
  private JobFlowService _jobFlowService;
      
  public JobFlowInstanceRunnable(JobFlowInstance instance, boolean runInstance) {
        	  
    _instance = instance;
    _runInstance = runInstance;
    
    if (_instance != null) {
      _prevStatus = _instance.getStatus();
      _instance.setStatus(JobFlowStatus.PENDING);
    }
    _jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
  }
  
  @Override
  public void run() {
      	  
    if (_instance == null) {
      Logger.error("Cannot save & run a null instance !");
      return;
    }
    
    synchronized (_instance) {
      try {
        _jobFlowService.saveJobFlowInstance(_instance);
        // The status is restored only after a successful save; if the save fails, it ends as
        // COMPLETED_ERROR instead.
        _instance.setStatus(_prevStatus);
      } catch (Exception ex) {
        _instance.setStatus(JobFlowStatus.COMPLETED_ERROR);
        long key = _instance.getKey();
        if (_instance.isSubFlow()) {
          // For a subflow, the delete targets the root process key, so the whole root hierarchy is
          // removed, not just the subflow.
          key = _instance.getRootProcessKey();
        }
        try {
          _jobFlowService.deleteJobFlowInstance(key, true);
          Logger.error(ex);
          Logger.debug("Delete instance " + key + " and children. See exception above!");
        } catch (Exception ex1) {
          // cleanup failures are ignored; the original exception is rethrown below
        }
        // Cleanup errors are swallowed so the caller sees the save failure, wrapped unchecked, and
        // execution is skipped.
        throw new RuntimeException(ex);
      }
      
      if (_runInstance) {
        // now submit to the job flow service for execution
        _jobFlowService.execute(_instance);
      }
    }
  }

}
