// Stand-in for the risk platform's job queue event: a job added, started, completed or removed.
package com.ralnoro.risk.common.exec;

public class JobQueueEvent {
    public static final String JOB_ADDED = "job.added";
    public static final String JOB_REMOVED = "job.removed";
    public static final String JOB_STARTED = "job.started";
    public static final String JOB_COMPLETED = "job.completed";

    private final String eventType;
    private final RiskJob job;

    public JobQueueEvent(String eventType, RiskJob job) {
        this.eventType = eventType;
        this.job = job;
    }

    public String getEventType() {
        return eventType;
    }

    public RiskJob getJob() {
        return job;
    }
}
