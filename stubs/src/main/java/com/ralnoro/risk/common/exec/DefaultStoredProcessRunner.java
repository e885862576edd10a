// Stand-in for the risk platform's stored process runner: runs the stored process at a path with the runner's parameters.
package com.ralnoro.risk.common.exec;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.storedprocess.Execution2Interface;
import com.ralnoro.services.storedprocess.StoredProcess2Interface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class DefaultStoredProcessRunner implements StoredProcessRunner {
    private PathUrl path;
    private String id = UUID.randomUUID().toString();
    private final Map<String, String> parameters = new ConcurrentHashMap<String, String>();
    private final List<ExecutionStatusListener> listeners = new ArrayList<ExecutionStatusListener>();
    private volatile ExecutionStatus status = ExecutionStatus.WAITING;
    private volatile boolean cancelPending;
    private long startTime = -1;
    private long endTime = -1;
    private RiskSession executionContext;
    private StoredProcessFactory storedProcessFactory;
    private Execution2Interface execution;

    public DefaultStoredProcessRunner() {
    }

    public DefaultStoredProcessRunner(PathUrl path, Map<String, String> parameters) {
        this.path = path;
        setParameters(parameters);
    }

    public PathUrl getPath() {
        return path;
    }

    protected void setPath(PathUrl path) {
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** A copy: what a caller filters for display is not taken from the run. */
    public Map<String, String> getParameters() {
        return new HashMap<String, String>(parameters);
    }

    /** Null values are skipped. */
    public void setParameters(Map<String, String> parameters) {
        if (parameters != null) {
            for (Map.Entry<String, String> e : parameters.entrySet()) {
                setParameter(e.getKey(), e.getValue());
            }
        }
    }

    public void setParameter(String name, String value) {
        if (value != null) {
            parameters.put(name, value);
        }
    }

    public void setExecutionContext(RiskSession session) {
        executionContext = session;
    }

    public RiskSession getExecutionContext() {
        return executionContext;
    }

    public StoredProcessFactory getStoredProcessFactory() {
        return storedProcessFactory;
    }

    public void setStoredProcessFactory(StoredProcessFactory factory) {
        storedProcessFactory = factory;
    }

    public ExecutionStatus getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public synchronized void addStatusListener(ExecutionStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeStatusListener(ExecutionStatusListener listener) {
        listeners.remove(listener);
    }

    protected void setStatus(ExecutionStatus newStatus) {
        if (newStatus == status || ExecutionStatus.isFinished(status)) {
            return;
        }
        if (newStatus == ExecutionStatus.RUNNING) {
            startTime = System.currentTimeMillis();
        } else if (ExecutionStatus.isFinished(newStatus)) {
            endTime = System.currentTimeMillis();
        }
        status = newStatus;
        List<ExecutionStatusListener> copy;
        synchronized (this) {
            copy = new ArrayList<ExecutionStatusListener>(listeners);
        }
        for (ExecutionStatusListener l : copy) {
            l.statusChanged(this, newStatus);
        }
    }

    /** Hook on the finished status before it is set; the default keeps it. */
    protected ExecutionStatus postProcess(ExecutionStatus finished) {
        return finished;
    }

    public void run() {
        if (cancelPending) {
            setStatus(ExecutionStatus.CANCELED);
            return;
        }
        setStatus(ExecutionStatus.RUNNING);
        ExecutionStatus result;
        try {
            StoredProcess2Interface sp = storedProcessFactory.getStoredProcess(executionContext, path);
            sp.setParameterValue("TASK_ID", id);
            for (Map.Entry<String, String> e : parameters.entrySet()) {
                sp.setParameterValue(e.getKey(), e.getValue());
            }
            synchronized (this) {
                execution = sp.execute(false, null, false, null);
            }
            execution.waitForCompletion();
            result = cancelPending ? ExecutionStatus.CANCELED
                : execution.getExceptions().length > 0 ? ExecutionStatus.COMPLETED_WITH_ERRORS : ExecutionStatus.COMPLETED;
        } catch (Exception e) {
            result = cancelPending ? ExecutionStatus.CANCELED : ExecutionStatus.FAILED;
        }
        setStatus(postProcess(result));
    }

    public synchronized void cancel() {
        cancelPending = true;
        if (execution != null) {
            execution.abort();
        }
    }
}
