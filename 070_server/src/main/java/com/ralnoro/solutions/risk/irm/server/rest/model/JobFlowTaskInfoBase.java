/*
 * Job flow tasks are exposed as a REST base that adds a process key, a root process key and an
 * always-execute flag to NamedEntity. copyFrom(JobFlowTask) takes the key, name, process key and
 * flag but leaves the root process key unchanged. copyFrom(JobFlowTaskInfoBase) runs the inherited
 * copy and then takes all three fields.
 */
package com.ralnoro.solutions.risk.irm.server.rest.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;

public class JobFlowTaskInfoBase extends NamedEntity {
    public JobFlowTaskInfoBase() {
        _processKey = 0;
        _rootProcessKey = 0;
        _alwaysExecute = false;
    }

    /**
     * Only the NamedEntity copy runs, so both process keys start at zero and the flag starts
     * false.
     */
    public JobFlowTaskInfoBase(JobFlowTaskInfoBase rhs) {
        super(rhs);
    }

    /**
     * The task has no root process key, so it remains zero here.
     */
    public JobFlowTaskInfoBase(JobFlowTask rhs) {
        super(rhs);
        copyFrom(rhs);
        setKey(rhs.getKey());
    }

    public void copyFrom(JobFlowTaskInfoBase rhs) {
        super.copyFrom(rhs);
        _processKey = rhs._processKey;
        _rootProcessKey = rhs._rootProcessKey;
        _alwaysExecute = rhs._alwaysExecute;
    }

    /**
     * Only the key and name of the inherited state are set, through setters.
     */
    public void copyFrom(JobFlowTask rhs) {
        setKey(rhs.getKey());
        setName(rhs.getName());
        _processKey = rhs.getProcessKey();
        _alwaysExecute = rhs.isAlwaysExecute();
    }

    public void setAlwaysExecute(boolean value) {
        _alwaysExecute = value;
    }

    public boolean isAlwaysExecute() {
        return _alwaysExecute;
    }

    public void setProcessKey(long value) {
        _processKey = value;
    }

    public long getProcessKey() {
        return _processKey;
    }

    public void setRootProcessKey(long value) {
        _rootProcessKey = value;
    }

    public long getRootProcessKey() {
        return _rootProcessKey;
    }

    protected long _processKey;
    /**
     * This stays at its current value when copying from a JobFlowTask; only the other copyFrom or
     * the setter changes it.
     */
    protected long _rootProcessKey;
    protected boolean _alwaysExecute;
}
