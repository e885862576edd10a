/*
 * Runs one user's jobs one at a time, in the order they were added. Jobs sit in a list whose head
 * is the running job. offerNext submits the head to the shared executor unless it is already
 * current. A job stays listed until it reports a finished status; it is then removed and the next
 * head is offered. The queue registers itself as status and progress listener on each job and
 * turns those callbacks into JobQueueEvents for its own listeners. Suspension stops new
 * submissions and rejects new jobs but leaves a running job alone.
 */
package com.ralnoro.solutions.risk.exec;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;

import org.apache.log4j.Logger;

public class DefaultRiskJobQueue implements RiskJobQueue,
		ExecutionStatusListener, ProgressListener<RiskJob> {

	private List<JobQueueListener> _listeners = new ArrayList<JobQueueListener>();
	/**
	 * The head is the running job or the next one to submit; being a Vector, its reads from other
	 * threads, such as getJobCount, are synchronized.
	 */
	private List<RiskJob> _jobs = new Vector<RiskJob>();
	private volatile boolean _suspended;
	private String _userKey;
	/**
	 * Volatile because cancelJobs reads it from another thread; it is null when nothing runs.
	 */
	private volatile RiskJob _currentExecution;
	private ExecutorService _executor;
	static Logger log = Logger.getLogger(DefaultRiskJobQueue.class);

	public DefaultRiskJobQueue(String userKey, ExecutorService executor) {
		_userKey = userKey;
		_executor = executor;
	}

	public void addQueueListener(JobQueueListener listener) {
		if (!_listeners.contains(listener))
			_listeners.add(listener);
	}

	public RiskJob getCurrentExecution() {
		return _currentExecution;
	}

	public List<RiskJob> getJobs() {
		return new ArrayList<RiskJob>(_jobs);
	}

	public void removeQueueListener(JobQueueListener listener) {
		if (_listeners.contains(listener))
			_listeners.remove(listener);
	}

	/**
	 * Iterates a copy so a listener may add or remove listeners during the callback.
	 */
	protected void fireEvent(JobQueueEvent event) {
		List<JobQueueListener> listeners = new ArrayList<JobQueueListener>(
				_listeners);
		for (JobQueueListener listener : listeners) {
			listener.queueStatusChanged(event);
		}
	}

	public synchronized void addJob(RiskJob job)
			throws ExecutorNotAvailableException {
		// A suspended queue rejects work instead of holding it, so callers must handle
		// ExecutorNotAvailableException.
		if (isSuspended())
			throw new ExecutorNotAvailableException();
		job.addStatusListener(this);
		job.addProgressListener(this);
		_jobs.add(job);
		// Submits only if the queue was idle: with A running, adding B leaves A current and B
		// waits.
		offerNext();
		fireEvent(new JobQueueEvent(JobQueueEvent.JOB_ADDED, job));
	}

	public int getJobCount() {
		return _jobs.size();
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("jobQueue for " + _userKey + " [").append(getJobCount())
				.append("]\n");
		for (RiskJob job : _jobs) {
			buf.append("   ").append(job).append("\n");
		}
		return buf.toString();
	}

	private void removeJob(RiskJob job) {
		_jobs.remove(job);
		job.removeStatusListener(this);
		job.removeProgressListener(this);
		fireEvent(new JobQueueEvent(JobQueueEvent.JOB_REMOVED, job));
		// Offered after removal so the new head, if any, starts; a suspended queue skips this, and
		// resume offers it later.
		offerNext();
	}

	private synchronized void offerNext() {
		if (isSuspended())
			return;
		RiskJob nextJob = nextJob();
		// The identity check stops the running head from being submitted a second time when
		// another job is added.
		if (nextJob == null || nextJob == _currentExecution) {
			return;
		}
		_currentExecution = nextJob;
		log.debug("current execution = " + _currentExecution);
		_executor.submit(nextJob);
	}

	private RiskJob nextJob() {
		if (_jobs.size() > 0)
			return _jobs.get(0);
		return null;
	}

	public void statusChanged(Object source, ExecutionStatus status) {
		if (!(source instanceof RiskJob))
			return;

		RiskJob job = (RiskJob) source;
		// Any status that is not finished, including RUNNING, is reported as JOB_STARTED.
		String type = JobQueueEvent.JOB_STARTED;
		if (ExecutionStatus.isFinished(status)) {
			type = JobQueueEvent.JOB_COMPLETED;
			log.debug("setting currentexecution to null");
			synchronized (this) {
				// Cleared only for the job it names, so a finished job that is not current leaves
				// the running one in place.
				if (job == _currentExecution)
					_currentExecution = null;
			}
		}
		fireEvent(new JobQueueEvent(type, job));
		// Reference comparison holds because type is always one of the two constants assigned
		// above.
		if (type == JobQueueEvent.JOB_COMPLETED) {
			removeJob(job);
		}
	}

	public void progressUpdate(int currentPos, int finalPos, RiskJob job) {
		fireEvent(new JobQueueEvent(JobQueueEvent.JOB_PROGRESSED, job));
	}

	/**
	 * Only blocks future submissions; the current job keeps running.
	 */
	public synchronized void suspend() {
		log.debug("Suspending user queue " + this);
		_suspended = true;
	}

	public synchronized void resume() {
		log.debug("Resuming user queue " + this);
		_suspended = false;
		offerNext();
	}

	public synchronized boolean isSuspended() {
		return _suspended;
	}

}
