// Stand-in for the risk platform's job executor: one queue per user.
package com.ralnoro.risk.common.exec;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.util.Filter;

public interface RiskJobExecutor {
    void execute(RiskSession session, RiskJob job) throws Exception;

    RiskJobQueue getUserQueue(String userKey);

    /** Queues a job again for the given user, as after a restart of the server. */
    void restart(String userKey, RiskJob job) throws Exception;

    /** Holds back jobs not yet started, in every queue, until resume. */
    void suspend(RiskSession session) throws Exception;

    void resume(RiskSession session) throws Exception;

    /** Cancels the jobs the filter accepts: in every user's queue when allJobs, else none. */
    void cancelJobs(Filter<RiskJob> criteria, boolean allJobs) throws Exception;
}
