/*
 * Event name constants, each equal to its own identifier, for task start and completion.
 */
package com.ralnoro.solutions.risk.irm.server.task;

public interface JobFlowTaskEvent
{	
	String JOBFLOW_TASK_STARTED = "JOBFLOW_TASK_STARTED";
	String JOBFLOW_TASK_COMPLETED = "JOBFLOW_TASK_COMPLETED";
}
