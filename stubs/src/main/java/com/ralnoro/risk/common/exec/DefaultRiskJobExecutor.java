// Stand-in for the risk platform's job executor: each user's jobs run one after another on that user's thread.
package com.ralnoro.risk.common.exec;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.util.Filter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultRiskJobExecutor implements RiskJobExecutor {
    private final Map<String, Queue> queues = new HashMap<String, Queue>();
    private final Object gate = new Object();
    private boolean suspended;

    public void suspend(RiskSession session) {
        synchronized (gate) {
            suspended = true;
        }
    }

    public void resume(RiskSession session) {
        synchronized (gate) {
            suspended = false;
            gate.notifyAll();
        }
    }

    public void cancelJobs(Filter<RiskJob> criteria, boolean allJobs) throws Exception {
        if (!allJobs) {
            return;
        }
        List<Queue> all;
        synchronized (this) {
            all = new ArrayList<Queue>(queues.values());
        }
        for (Queue q : all) {
            for (RiskJob job : q.getJobs()) {
                if (criteria.accept(job)) {
                    job.cancel();
                }
            }
        }
    }

    private void awaitResume() throws InterruptedException {
        synchronized (gate) {
            while (suspended) {
                gate.wait();
            }
        }
    }

    public void execute(RiskSession session, RiskJob job) throws Exception {
        getUserQueue(session.getUser().getName()).addJob(job);
    }

    public void restart(String userKey, RiskJob job) throws Exception {
        getUserQueue(userKey).addJob(job);
    }

    public synchronized RiskJobQueue getUserQueue(String userKey) {
        Queue q = queues.get(userKey);
        if (q == null) {
            q = new Queue();
            queues.put(userKey, q);
        }
        return q;
    }

    private class Queue implements RiskJobQueue {
        private final List<RiskJob> jobs = new ArrayList<RiskJob>();
        private final List<JobQueueListener> listeners = new ArrayList<JobQueueListener>();
        private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "risk-jobs");
            t.setDaemon(true);
            return t;
        });

        public synchronized List<RiskJob> getJobs() {
            return new ArrayList<RiskJob>(jobs);
        }

        private volatile RiskJob current;

        public RiskJob getCurrentExecution() {
            return current;
        }

        public synchronized int getJobCount() {
            return jobs.size();
        }

        public synchronized void addQueueListener(JobQueueListener listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public synchronized void removeQueueListener(JobQueueListener listener) {
            listeners.remove(listener);
        }

        private void fire(String type, RiskJob job) {
            List<JobQueueListener> copy;
            synchronized (this) {
                copy = new ArrayList<JobQueueListener>(listeners);
            }
            for (JobQueueListener l : copy) {
                l.queueStatusChanged(new JobQueueEvent(type, job));
            }
        }

        public void addJob(final RiskJob job) {
            synchronized (this) {
                jobs.add(job);
            }
            fire(JobQueueEvent.JOB_ADDED, job);
            thread.execute(() -> {
                try {
                    awaitResume();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                fire(JobQueueEvent.JOB_STARTED, job);
                current = job;
                try {
                    job.run();
                } finally {
                    current = null;
                    fire(JobQueueEvent.JOB_COMPLETED, job);
                    synchronized (Queue.this) {
                        jobs.remove(job);
                    }
                    fire(JobQueueEvent.JOB_REMOVED, job);
                }
            });
        }
    }
}
