// Stand-in for the risk platform's job executor: one queue per user.
package com.ralnoro.risk.common.exec;

import com.ralnoro.risk.common.RiskSession;

public interface RiskJobExecutor {
    void execute(RiskSession session, RiskJob job) throws Exception;

    RiskJobQueue getUserQueue(String userKey);

    /** Queues a job again for the given user, as after a restart of the server. */
    void restart(String userKey, RiskJob job) throws Exception;
}
