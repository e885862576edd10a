/*
 * Task that, after its stored process ends, may run one publish step to RRR and fold that step's
 * result into its own status. postProcess publishes only when the status is COMPLETED or
 * COMPLETED_WITH_ERRORS, publishing is on for both the job and this task, and no publish has
 * finished yet. Once publishing has begun, cancel returns without cancelling.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.exec.ExecutionStatus;
import com.ralnoro.risk.common.exec.StoredProcessRunner;
import com.ralnoro.solutions.risk.rmx.TaskUtil;
import com.ralnoro.solutions.risk.rmx.config.RmxTaskDescriptor;

import java.util.Map;

import org.apache.log4j.Logger;

public class AnalysisTask extends RmxStoredProcessJobTask {

    private Logger log = Logger.getLogger(AnalysisTask.class);
    /**
     * Set under the lock on this task when publishing ends, so a later postProcess returns the
     * status unchanged.
     */
    private boolean _publishComplete;
    private boolean _publishStarted;
    
    public AnalysisTask(RmxTaskDescriptor descriptor, Map<String, String> taskParams) {
        super(descriptor, taskParams);
    }
    
    public AnalysisTask() {}
    
    public boolean isPublishSet() {
        return ((AnalysisJob)getJob()).isPublishSet() && !isPublishDisabledForThisTask();
    }
    
    @Override
    public void cancel() {
        if (_publishStarted) {
            // Once we start publishing results to RRR,
            // we won't interrupt that task.
            return;
        }
        super.cancel();
    }

    /**
     * Publishing is off for this task when its own parameters fail TaskUtil.isPublishSet, or when
     * LOAD_TO_RRR starts with n in any case, as in "No" or "N". A missing LOAD_TO_RRR leaves
     * publishing on.
     */
    private boolean isPublishDisabledForThisTask() {
        Map<String, String> parms = getParameters();
        if (!TaskUtil.isPublishSet(parms))
            return true;
        String publish = parms.get("LOAD_TO_RRR");
        if (publish != null && publish.toLowerCase().startsWith("n"))
            return true;
        return false;
    }

    private ExecutionStatus publishResultsToRrr() {
        // Set first, so a cancel that arrives while the publish runs is ignored.
        _publishStarted = true;
        String configurationTypeCd = getDescriptor().getName();
        RiskSession _execContext = null;
        try {
            _execContext = getJob().getExecutionContext();
        } catch (Exception e) {
            log.error(e, e);
        }
        // The descriptor name becomes the publish task context. If the execution context cannot be
        // read, the error is only logged and null is passed on.
        StoredProcessRunner publishTask = ((AnalysisJob)getJob()).newPublishTask(_execContext, configurationTypeCd);
        log.debug("Publishing process starting...");
        publishTask.run();
        log.debug("Publishing process finished");
        synchronized (this) {
            _publishComplete = true;
        }
        return publishTask.getStatus();
    }

    protected ExecutionStatus postProcess(ExecutionStatus status) {
        synchronized (this) {
            if (_publishComplete)
                return status;
            if (status != ExecutionStatus.COMPLETED && status != ExecutionStatus.COMPLETED_WITH_ERRORS)
                return status;
            if (!isPublishSet())
                return status;
        }
        // The publish runs outside the lock, so the lock is held only for the checks above.
        ExecutionStatus publishStatus = publishResultsToRrr();
        if (log.isDebugEnabled())
            log.debug("Publishing status " + publishStatus);
        // Only a failed or partly failed publish replaces the status. A COMPLETED task whose
        // publish ends COMPLETED_WITH_ERRORS returns COMPLETED_WITH_ERRORS, while a successful
        // publish keeps the original status.
        if (publishStatus == ExecutionStatus.FAILED || publishStatus == ExecutionStatus.COMPLETED_WITH_ERRORS) {
            status = publishStatus;
        }
        return status;
    }

}
