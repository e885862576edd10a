package com.ralnoro.solutions.risk.irm.server.jobflowexec;

import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Thread synchronization data related to a job flow instance
 */
public class JobFlowInstExecution implements Serializable {

    private static final long serialVersionUID = 1L;

    public final JobFlowInstance jobFlowInstance;

    public final Lock executionLock = new ReentrantLock();

    /**
     * This lock is used to block other parallel paths from execution
     */
    public final Lock blockExecutionLock = new ReentrantLock();

    /**
     * Maps a string key to the task execution holding it. Set by callers, and null until then.
     */
    private Map<String, TaskExecution> lockedEntryMap;

    public JobFlowInstExecution(JobFlowInstance flowInst) {
        jobFlowInstance = flowInst;
    }

    public void setLockedEntryMap(Map<String, TaskExecution> lockedEntryMap) {
        this.lockedEntryMap = lockedEntryMap;
    }

    public Map<String, TaskExecution> getLockedEntryMap() {
        return lockedEntryMap;
    }
}
