// Stand-in for the risk platform's execution states of jobs and tasks.
package com.ralnoro.risk.common.exec;

public enum ExecutionStatus {
    WAITING, RUNNING, CANCELED, FAILED, COMPLETED, COMPLETED_WITH_ERRORS;

    public static boolean isFinished(ExecutionStatus status) {
        return status == CANCELED || status == COMPLETED || status == FAILED || status == COMPLETED_WITH_ERRORS;
    }
}
