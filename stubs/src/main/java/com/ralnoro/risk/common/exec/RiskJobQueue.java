// Stand-in for the risk platform's per-user job queue.
package com.ralnoro.risk.common.exec;

import java.util.List;

public interface RiskJobQueue {
    List<RiskJob> getJobs();

    void addQueueListener(JobQueueListener listener);

    void removeQueueListener(JobQueueListener listener);

    void addJob(RiskJob job) throws Exception;

    int getJobCount();

    /** The job running now, or null. */
    RiskJob getCurrentExecution();
}
