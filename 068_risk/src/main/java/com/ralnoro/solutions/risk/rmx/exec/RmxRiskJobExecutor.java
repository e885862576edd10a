/*
 * Queues risk jobs per user and keeps an optional JobRegistry in step with the queues. execute
 * registers the job under the session user's name, then restart attaches this executor as a
 * listener on that user's queue and adds the job. When a queue reports a removed job, the listener
 * deregisters that job by id. A registry failure is logged and never stops the job from being
 * queued.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.exec.DefaultRiskJobExecutor;
import com.ralnoro.risk.common.exec.JobQueueEvent;
import com.ralnoro.risk.common.exec.JobQueueListener;
import com.ralnoro.risk.common.exec.RiskJob;
import com.ralnoro.risk.common.exec.RiskJobQueue;

import org.apache.log4j.Logger;

public class RmxRiskJobExecutor extends DefaultRiskJobExecutor implements JobQueueListener {

    private Logger log = Logger.getLogger(RmxRiskJobExecutor.class);
    
    private JobRegistry _jobRegistry;

    /**
     * Skips registration, so a job that is restarted directly is queued without being added to the
     * registry.
     */
    public void restart(String userKey, RiskJob job) throws Exception {
        RiskJobQueue userQueue = getUserQueue(userKey);
        userQueue.addQueueListener(this);
        userQueue.addJob(job);
    }

    public void execute(RiskSession session, RiskJob job) throws Exception {
        log.debug("starting execution for job " + job + " - session is " + session);
        
        String userKey = session.getUser().getName();
        
        // The registry is optional, and with none set jobs are only queued.
        if (_jobRegistry != null) {
            try {
                _jobRegistry.registerJob(userKey, job);
            } catch (Exception e) {
                log.error(e,e);
            }
        }
        // Runs even when registration threw, because the exception is caught and logged above.
        restart(userKey, job);
    }

    public void setJobRegistry(JobRegistry jobRegistry) {
        _jobRegistry = jobRegistry;
    }

    @Override
    public void queueStatusChanged(JobQueueEvent event) {
        // Deregistration failures are only logged, so one bad job id does not break the queue's
        // event delivery.
        if (_jobRegistry != null) {
            if ("job.removed" == event.getEventType()) {
                try {
                    _jobRegistry.deregisterJob(event.getJob().getId());
                } catch (Exception e) {
                    log.error(e,e);
                }
            }
        }
    }
}
