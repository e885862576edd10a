// Stand-in for the risk platform's listener to a user's job queue.
package com.ralnoro.risk.common.exec;

public interface JobQueueListener {
    void queueStatusChanged(JobQueueEvent event);
}
