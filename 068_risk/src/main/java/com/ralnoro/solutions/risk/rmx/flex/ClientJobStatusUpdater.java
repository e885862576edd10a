/*
 * Pushes job and task status changes for one session to Flex clients on the "statusService"
 * destination. As a queue listener it reacts to added, started and removed jobs, and on start it
 * subscribes to the job's progress. Each progress step subscribes it to the status of the current
 * task, and every task status change sends a "job.progressed" message. Job removal and finished
 * tasks unsubscribe it. When the session is about to be destroyed, the _disable flag stops all
 * further sends, and listeners detach at their next callback. The message broker must be set
 * before any event arrives.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.common.NotificationLevel;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.RiskSessionListener;
import com.ralnoro.risk.common.exec.ExecutionStatus;
import com.ralnoro.risk.common.exec.ExecutionStatusListener;
import com.ralnoro.risk.common.exec.JobQueueEvent;
import com.ralnoro.risk.common.exec.JobQueueListener;
import com.ralnoro.risk.common.exec.ProgressListener;
import com.ralnoro.risk.common.exec.RiskJob;
import com.ralnoro.risk.common.exec.StoredProcessJob;
import com.ralnoro.risk.common.exec.StoredProcessJobTask;
import com.ralnoro.risk.common.web.RiskSessionHolder;
import com.ralnoro.solutions.risk.rmx.exec.AnalysisJob;
import com.ralnoro.solutions.risk.rmx.exec.RmxStoredProcessJob;
import com.ralnoro.solutions.risk.rmx.exec.RmxStoredProcessJobTask;

import flex.messaging.MessageBroker;
import flex.messaging.messages.AsyncMessage;
import flex.messaging.util.UUIDUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ClientJobStatusUpdater implements JobQueueListener, ProgressListener<RiskJob>, ExecutionStatusListener, RiskSessionListener {

    private Logger log = Logger.getLogger(ClientJobStatusUpdater.class);
    
    private PlaypenService _playpenService;
    private RiskSession _session;
    private ReportService _reportService;
    private MessageBroker _messageBroker;
    /**
     * Set only by sessionWillBeDestroyed and never cleared. Every callback checks it, so
     * subscriptions drop off lazily as events arrive.
     */
    private boolean _disable = false;
    
    public ClientJobStatusUpdater(RiskSession session) {
        _session = session;
        // Registering here is how the updater learns about session teardown.
        _session.addSessionListener(this);
    }
    
    public void setPlaypenService(PlaypenService playpenService) {
        _playpenService = playpenService;
    }

    public void setReportService(ReportService reportService) {
        _reportService = reportService;
    }

    public void setMessageBroker(MessageBroker messageBroker) {
        _messageBroker = messageBroker;
    }

    /**
     * Always puts the "job" map. The "tasks" list is added only when isGetTasks is true, the job
     * is an AnalysisJob and a playpen service is set. RiskSessionHolder is pointed at this
     * updater's session before the service is called.
     */
    private void addJobInfo(RmxStoredProcessJob job, Map<String, Object> eventMsg, boolean isGetTasks) {
        if (isGetTasks && job instanceof AnalysisJob) { // only for analysis jobs (not for other types)
            RiskSessionHolder.setSession(_session);
            if (_playpenService != null) {
                try {
                    eventMsg.put("tasks", _playpenService.getTasks());
                } catch (Exception e) {
                    log.error(e.getMessage(), e);
                }
            }
        }
        eventMsg.put("job", TaskExecutionService.createJobMap(job));
    }
    
    /**
     * Analysis jobs get "cubes" only when CUBE_OUTPUT is "YES"; every other job gets "reports". A
     * failure is logged and the message is still sent without these entries.
     */
    private void addStatusUpdate(RmxStoredProcessJob job, Map<String, Object> eventMsg) {
        RiskSessionHolder.setSession(_session);
        try {
            if (job instanceof AnalysisJob) {
                if ("YES".equals(((StoredProcessJob) job).getJobParameters().get(RmxStoredProcessJob.CUBE_OUTPUT)))
                    eventMsg.put("cubes", _reportService.getCubes());
            } else {
                eventMsg.put("reports", _reportService.getReports());
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
    }
    
    @Override
    public void queueStatusChanged(JobQueueEvent event) {
        String eventType = event.getEventType();
        // Any other queue event type is ignored.
        if (!("job.added".equals(eventType) || "job.started".equals(eventType) || "job.removed".equals(eventType))) {
            return;
        }

        Map<String, Object> eventMsg = new HashMap<String, Object>();
        RiskJob rjob = event.getJob();
        
        // Only RMX stored-process jobs carry the fields this updater reports, so other jobs are
        // skipped.
        if (!(rjob instanceof RmxStoredProcessJob)) return;
        
        RmxStoredProcessJob job = (RmxStoredProcessJob) rjob;
        
       // A started event only subscribes to progress and sends no message.
       if ("job.started".equals(eventType)) {
            job.addProgressListener(this);
            return;
        } else if ("job.removed".equals(eventType)) {
            // Unsubscribing comes before the _disable check, so the job is detached even after the
            // session is going away.
            job.removeProgressListener(this);
            if (_disable) return;
            addStatusUpdate(job, eventMsg);
        }
        

        eventMsg.put("eventType", eventType);
        // Only added events carry the mapping tables.
        if ("job.added".equals(eventType)) {
            if (_playpenService != null) {
                try {
                    eventMsg.put("mappingTables", _playpenService.getMappingTables());
                } catch (Exception e) {
                    log.error(e.getMessage(), e);
                }
            }
        }
        

        // Only a canceled job requests the task list. For example, a canceled AnalysisJob being
        // removed carries "tasks", but a completed one does not.
        if (job.getStatus() == ExecutionStatus.CANCELED) {
            addJobInfo(job, eventMsg, true);
        } else {
            addJobInfo(job, eventMsg, false);
        }
        
        sendMessage(eventMsg);
    }

    private void sendMessage(Map<String, Object> eventMsg) {
        // This check also covers messages built by statusChanged after teardown.
        if (_disable) return;
        
        // The client id and the "sessionId" header are both the session id, and each message gets
        // a fresh UUID and timestamp.
        String clientID = _session.getId();

        AsyncMessage msg = new AsyncMessage(); 

        msg.getHeaders().put("sessionId", _session.getId());

        msg.setDestination("statusService");

        msg.setClientId(clientID); 

        msg.setMessageId(UUIDUtils.createUUID()); 

        msg.setTimestamp(System.currentTimeMillis());

        msg.setBody(eventMsg); 

        _messageBroker.routeMessageToService(msg, null);
    }
    
    @Override
    public void progressUpdate(int currentPos, int finalPos, RiskJob source) {
        // currentPos is used as a 1-based index: currentPos 3 subscribes to tasks.get(2), the
        // third task.
        if (!(source instanceof RmxStoredProcessJob)) return;
        
        RmxStoredProcessJob job = (RmxStoredProcessJob) source;
        
        if (_disable) {
            job.removeProgressListener(this);
            return;
        }
        
        List<StoredProcessJobTask> tasks = job.getTasks();
        
        tasks.get(currentPos - 1).addStatusListener(this);
    }

    public void statusChanged(Object source, ExecutionStatus status){
        if (!(source instanceof RmxStoredProcessJobTask)) return;
        
        RmxStoredProcessJobTask task = (RmxStoredProcessJobTask) source;
        
        // The listener leaves on a finished status or after teardown, but a message is still built
        // for this last change.
        if (ExecutionStatus.isFinished(status) || _disable) {
            task.removeStatusListener(this);
        }
        
        // The cast relies on every RmxStoredProcessJobTask belonging to an RmxStoredProcessJob.
        RmxStoredProcessJob job = (RmxStoredProcessJob) task.getJob();
        
        Map<String, Object> eventMsg = new HashMap<String, Object>();
        eventMsg.put("eventType", "job.progressed");
        
        // A finished, non-canceled task sends reports or cubes plus the task list, while canceled
        // or running tasks send only the job map.
        if (status != ExecutionStatus.CANCELED && ExecutionStatus.isFinished(status)) {
            addStatusUpdate(job, eventMsg);
            addJobInfo(job, eventMsg, true);
        } else {
            addJobInfo(job, eventMsg, false);
        }
        
        sendMessage(eventMsg);
    }

    public void sessionWillBeDestroyed(RiskSession session, NotificationLevel level) {
        // stop sending updates once the session goes away
        _disable = true;
        // Detaching here means later session notifications no longer reach this updater.
        _session.removeSessionListener(this);
    }

    /**
     * Nothing is needed here, because all teardown happens in sessionWillBeDestroyed.
     */
    public void sessionDestroyed(RiskSession session) {
    }

}
