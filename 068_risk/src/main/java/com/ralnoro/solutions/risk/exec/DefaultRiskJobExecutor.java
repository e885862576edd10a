/*
 * Queues risk jobs per user and can pause and cancel them as a whole. Each job goes to a lazily
 * created DefaultRiskJobQueue keyed by the session user's name, and all queues share one
 * ExecutorService. Each queue runs its own jobs one after another. suspend and resume must be
 * called with the same session, because suspend takes the lock and resume releases it only for its
 * holder. cancelJobs works only while suspended. The map of queues is guarded by synchronizing on
 * it for every iteration and for the lazy create.
 */
package com.ralnoro.solutions.risk.exec;

import com.ralnoro.solutions.risk.DefaultLock;
import com.ralnoro.solutions.risk.Lockable;
import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.util.Filter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

public class DefaultRiskJobExecutor implements RiskJobExecutor {

	static Logger log = Logger.getLogger(DefaultRiskJobExecutor.class);
	/**
	 * Keyed by user name. Hashtable methods are synchronized one call at a time, so iteration and
	 * check-then-put also lock on the map itself.
	 */
	private Map<String, RiskJobQueue> _userQueues = new Hashtable<String, RiskJobQueue>();
	/**
	 * Handed to each queue when it is created, so replacing it through setExecutorService reaches
	 * only queues created afterwards.
	 */
	private ExecutorService _executorService = Executors.newCachedThreadPool();
	private volatile boolean _suspended;
	private Lockable<RiskSession> _lock = new DefaultLock(this);

	public synchronized boolean isSuspended() {
		return _suspended;
	}

	/**
	 * Sums the per-queue counts, which include each queue's running job as well as its waiting
	 * ones.
	 */
	public int getJobCount() {
		int jobCount = 0;
		synchronized (_userQueues) {
			Iterator<RiskJobQueue> iterator = _userQueues.values().iterator();
			while (iterator.hasNext())
				jobCount += iterator.next().getJobCount();
		}
		return jobCount;
	}

	public void cancelJobs(RiskSession session, Filter<RiskJob> criteria,
			boolean allJobs) throws Exception {
		if (!isSuspended())
			throw new IllegalStateException("Executor must first be suspended");

		log.debug("Cancelling jobs..., allJobs = " + allJobs);
		List<RiskJobQueue> queues;
		synchronized (_userQueues) {
			// Copies the queues so the map lock is not held while jobs are cancelled and then
			// polled.
			queues = new ArrayList<RiskJobQueue>(_userQueues.values());
		}
		Iterator<RiskJobQueue> iterator = queues.iterator();
		List<RiskJob> jobsToCancel = new ArrayList<RiskJob>();
		while (iterator.hasNext()) {
			RiskJobQueue jobQ = iterator.next();
			// Without allJobs only each queue's running job is a candidate, and waiting jobs stay
			// queued.
			if (!allJobs) {
				RiskJob current = jobQ.getCurrentExecution();
				if (current != null
						&& !ExecutionStatus.isFinished(current.getStatus())
						&& criteria.accept(current))
					jobsToCancel.add(current);

			} else {
				List<RiskJob> jobs = jobQ.getJobs();
				for (RiskJob job : jobs) {
					if (criteria.accept(job)
							&& !ExecutionStatus.isFinished(job.getStatus()))
						jobsToCancel.add(job);
				}
			}
		}

		log.debug("jobs to cancel ..." + jobsToCancel);
		for (RiskJob job : jobsToCancel) {
			try {
				log.debug("cancelling " + job);
				job.cancel();
			} catch (Exception e) {
				log.error(e, e);
			}
		}

		log.debug("Waiting for confirmation on cancellation requests...");
		// Polls every 500 ms until each cancelled job reports a finished status; an interrupt only
		// restarts the wait.
		while (jobsStillRunning(jobsToCancel)) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				// don't care
			}

		}
		log.debug("Jobs cancelled");
	}

	private boolean jobsStillRunning(List<RiskJob> jobs) {
		for (RiskJob job : jobs) {
			if (!ExecutionStatus.isFinished(job.getStatus()))
				return true;
		}

		return false;
	}

	/**
	 * suspend all job queues
	 */
	public void suspend(RiskSession session) throws Exception {
		// Taken first, so the same session must later be passed to resume, which releases it.
		_lock.lock(session);

		log.debug("****** suspending job executor ********");
		if (this.isSuspended())
			return;

		synchronized (_userQueues) {
			// Set under the map lock, so getUserQueue, which reads it under the same lock, cannot
			// create an unsuspended queue while this loop runs.
			_suspended = true;
			Iterator<RiskJobQueue> iterator = _userQueues.values().iterator();
			while (iterator.hasNext()) {
				iterator.next().suspend();
			}

		}
		log.debug("****** job executor suspended ********");
	}

	/**
	 * resume all job queues
	 */
	public synchronized void resume(RiskSession session) {
		log.debug("****** resuming job executor  ********");
		// Only the session that suspended may resume, and the check compares session objects, not
		// users.
		if (this._lock.getLockHolder() != session)
			throw new IllegalStateException("Lock was not acquired");

		_suspended = false;
		synchronized (_userQueues) {
			Iterator<RiskJobQueue> iterator = _userQueues.values().iterator();
			while (iterator.hasNext()) {
				iterator.next().resume();
			}
		}
		// Released last, after each queue has been resumed and offered its next job.
		_lock.unlock(session);
		log.debug("******* job executor resumed **********");

	}

	public void setExecutorService(ExecutorService execService) {
		_executorService = execService;
	}

	private RiskJobQueue getUserQueue(String userKey) {
		RiskJobQueue result;
		synchronized (_userQueues) {
			RiskJobQueue queue = _userQueues.get(userKey);
			// Created on first use for a user. A queue created during suspension is suspended at
			// once, so addJob on it throws ExecutorNotAvailableException.
			if (queue == null) {
				queue = new DefaultRiskJobQueue(userKey, _executorService);
				this._userQueues.put(userKey, queue);
				if (_suspended)
					queue.suspend();
			}
			result = queue;
		}
		return result;
	}

	public void execute(RiskSession session, RiskJob job) throws Exception {
		log.debug("starting execution for job " + job + " - session is "
				+ session);
		RiskJobQueue userQueue = getUserQueue(session);

		userQueue.addJob(job);

	}

	public RiskJobQueue getUserQueue(RiskSession session) {
		// Jobs are grouped by the user's name, so two sessions of one user share a queue and run
		// in turn.
		String userKey = session.getUser().getName();
		return getUserQueue(userKey);
	}

}
