/*
 * Wraps the publishing of one job flow instance as a Runnable, so it can be handed to a thread or
 * executor; the job flow service is taken from the engine singleton when the task is built, and
 * run hands the stored instance, comments and user id to it.
 */
package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JobFlowInstancePublisher implements Runnable {

	  private static final Logger Logger = LogManager.getLogger(JobFlowInstancePublisher.class);
	
	  private JobFlowInstance _instance;
	  private String _comments;
	  private String _userId;
	  
	  private JobFlowService _jobFlowService;
	  
      public JobFlowInstancePublisher(JobFlowInstance instance, String comments, String userId, JobFlowStatus oldStatus) {
    	  _instance = instance;
    	  _userId = userId;
    	  _comments = comments;
  		  _jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();  
      }
     
      @Override
      public void run() {

    	  if (_instance == null) {
    		  Logger.error("Cannot publish a null instance !");
    		  return;
    	  }
    	  
    	  try {
        	  _jobFlowService.doPublishInstance(_instance, _comments, _userId);
    	  } catch (Exception ex) {
    		  // A failed publish leaves the instance marked PUBLISH_ERROR before the exception is
    		  // rethrown to the running thread.
    		  _instance.setStatus(JobFlowStatus.PUBLISH_ERROR);
    		  Logger.error("Job flow instance " + _instance.getName() + " failed to publish");
    		  throw ex;
    	  }
      }

}
