// Stand-in for the risk platform's job: a runnable unit with status, progress and its own execution session.
package com.ralnoro.risk.common.exec;

import com.ralnoro.risk.common.RiskSession;

public interface RiskJob extends Runnable {
    void addProgressListener(ProgressListener<RiskJob> listener);

    void removeProgressListener(ProgressListener<RiskJob> listener);

    void addStatusListener(ExecutionStatusListener listener);

    void removeStatusListener(ExecutionStatusListener listener);

    void cancel() throws Exception;

    long getStartTime();

    long getEndTime();

    String getId();

    String getName();

    ExecutionStatus getStatus();

    float getProgress();

    RiskSession getExecutionContext() throws Exception;
}
