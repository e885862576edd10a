// Stand-in for the risk platform's listener to status changes of jobs and tasks.
package com.ralnoro.risk.common.exec;

public interface ExecutionStatusListener {
    void statusChanged(Object source, ExecutionStatus status);
}
