/*
 * Job that keeps a template runner for publishing results, plus an optional factory, and gives out
 * a new publish runner on each newPublishTask call. If a factory is set, the factory makes the
 * runner. Otherwise the runner is built from the template's path, parameters and stored process
 * factory, with the caller's task context and execution context added. TaskUtil reads the job
 * parameters to decide whether publishing applies at all.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.exec.DefaultStoredProcessRunner;
import com.ralnoro.risk.common.exec.StoredProcessRunner;
import com.ralnoro.solutions.risk.rmx.TaskUtil;

public class AnalysisJob extends RmxStoredProcessJob {
    
    /**
     * Parameter key under which newPublishTask stores the caller's task context on each publish
     * runner it builds.
     */
    public static final String TASK_CONTEXT = "TASK_CONTEXT";
    
    private StoredProcessRunner _publishTask;
    private PublishTaskFactory _publishTaskFactory;

    /**
     * @return the publishTask
     */
    public StoredProcessRunner getPublishTask() {
        return _publishTask;
    }

    /**
     * @param publishTask the publishTask to set
     */
    public void setPublishTask(StoredProcessRunner publishTask) {
        _publishTask = publishTask;
    }
    
    public boolean isPublishSet() {
        return TaskUtil.isPublishSet(getJobParameters());
    }
    
    public void setPublishTaskFactory(PublishTaskFactory f) {
        _publishTaskFactory = f;
    }
    
    public StoredProcessRunner newPublishTask(RiskSession executionContext, String taskContext) {
        // A configured factory takes precedence, and the template runner is then not consulted.
        if (_publishTaskFactory != null)
            return _publishTaskFactory.newPublishTask(executionContext, taskContext);
        DefaultStoredProcessRunner publishTask = new DefaultStoredProcessRunner(_publishTask.getPath(), _publishTask.getParameters());
        publishTask.setStoredProcessFactory(_publishTask.getStoredProcessFactory());
        publishTask.setParameters(_publishTask.getParameters());
        publishTask.setParameter(TASK_CONTEXT, taskContext);
        publishTask.setExecutionContext(executionContext);
        return publishTask;
    }

}
