// Stand-in for the risk platform's job of stored process tasks run in order in one execution session.
package com.ralnoro.risk.common.exec;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.RiskSessionFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class StoredProcessJob implements RiskJob {
    private final String id = UUID.randomUUID().toString();
    private String name;
    private String user;
    private Locale locale = Locale.getDefault();
    private final List<StoredProcessJobTask> tasks = new ArrayList<StoredProcessJobTask>();
    private final Map<String, String> jobParameters = new HashMap<String, String>();
    private final List<ExecutionStatusListener> statusListeners = new ArrayList<ExecutionStatusListener>();
    private final List<ProgressListener<RiskJob>> progressListeners = new ArrayList<ProgressListener<RiskJob>>();
    private RiskSessionFactory<String> executionContextFactory;
    private RiskSession executionContext;
    private volatile ExecutionStatus status = ExecutionStatus.WAITING;
    private volatile boolean cancelPending;
    private long startTime = -1;
    private long endTime = -1;
    private int current;
    private int errorCount;

    public StoredProcessJob() {
        jobParameters.put("JOB_ID", id);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void addTask(StoredProcessJobTask task) {
        task.setJob(this);
        tasks.add(task);
    }

    public List<StoredProcessJobTask> getTasks() {
        return new ArrayList<StoredProcessJobTask>(tasks);
    }

    public void setJobParameter(String name, String value) {
        jobParameters.put(name, value);
    }

    public void setJobParameters(Map<String, String> parameters) {
        jobParameters.putAll(parameters);
    }

    public Map<String, String> getJobParameters() {
        return new HashMap<String, String>(jobParameters);
    }

    public int getErrorCount() {
        return errorCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public ExecutionStatus getStatus() {
        return status;
    }

    public float getProgress() {
        if (tasks.isEmpty()) {
            return 0f;
        }
        return (ExecutionStatus.isFinished(status) ? tasks.size() : current) / (float) tasks.size();
    }

    public void setExecutionContextFactory(RiskSessionFactory<String> factory) {
        executionContextFactory = factory;
    }

    /** The session the tasks run in, made once per job for the job's user. */
    public synchronized RiskSession getExecutionContext() throws Exception {
        if (executionContext == null) {
            executionContext = executionContextFactory.createSession(user, locale);
        }
        return executionContext;
    }

    public synchronized void addStatusListener(ExecutionStatusListener l) {
        if (l != null && !statusListeners.contains(l)) statusListeners.add(l);
    }

    public synchronized void removeStatusListener(ExecutionStatusListener l) {
        statusListeners.remove(l);
    }

    public synchronized void addProgressListener(ProgressListener<RiskJob> l) {
        if (!progressListeners.contains(l)) progressListeners.add(l);
    }

    public synchronized void removeProgressListener(ProgressListener<RiskJob> l) {
        progressListeners.remove(l);
    }

    private void setStatus(ExecutionStatus newStatus) {
        status = newStatus;
        List<ExecutionStatusListener> copy;
        synchronized (this) {
            copy = new ArrayList<ExecutionStatusListener>(statusListeners);
        }
        for (ExecutionStatusListener l : copy) {
            l.statusChanged(this, newStatus);
        }
    }

    public void cancel() throws Exception {
        cancelPending = true;
        for (int i = tasks.size() - 1; i >= 0; i--) {
            tasks.get(i).cancel();
        }
        if (status == ExecutionStatus.WAITING) {
            setStatus(ExecutionStatus.CANCELED);
        }
    }

    /** Runs the tasks in order; FAILED if all fail, COMPLETED_WITH_ERRORS if some do. The end is told while the job's session is open. */
    public void run() {
        synchronized (this) {
            if (cancelPending || status != ExecutionStatus.WAITING) return;
        }
        startTime = System.currentTimeMillis();
        setStatus(ExecutionStatus.RUNNING);
        int failures = 0;
        int canceled = 0;
        for (current = 0; current < tasks.size(); current++) {
            StoredProcessJobTask task = tasks.get(current);
            List<ProgressListener<RiskJob>> copy;
            synchronized (this) {
                copy = new ArrayList<ProgressListener<RiskJob>>(progressListeners);
            }
            for (ProgressListener<RiskJob> l : copy) {
                l.progressUpdate(current + 1, tasks.size(), this);
            }
            ExecutionStatus s = ExecutionStatus.FAILED;
            try {
                task.setExecutionContext(getExecutionContext());
                task.setParameters(getJobParameters());
                task.setParameter("TASK_INDEX", Integer.toString(current + 1));
                task.setParameter("JOB_TASK_COUNT", Integer.toString(tasks.size()));
                task.run();
                s = task.getStatus();
            } catch (Exception e) {
                // the task counts as failed
            }
            if (s == ExecutionStatus.FAILED) failures++;
            else if (s == ExecutionStatus.COMPLETED_WITH_ERRORS) errorCount++;
            else if (s == ExecutionStatus.CANCELED) canceled++;
        }
        endTime = System.currentTimeMillis();
        ExecutionStatus result = canceled > 0 ? ExecutionStatus.CANCELED
            : failures > 0 && failures >= tasks.size() ? ExecutionStatus.FAILED
            : failures + errorCount > 0 ? ExecutionStatus.COMPLETED_WITH_ERRORS : ExecutionStatus.COMPLETED;
        errorCount += failures;
        setStatus(result);
        if (executionContext != null) {
            executionContext.destroy();
        }
    }
}
