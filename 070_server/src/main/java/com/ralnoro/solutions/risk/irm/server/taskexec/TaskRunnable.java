/*
 * Wraps a job-flow task and, when run, notifies the listeners registered at construction; it never
 * executes the task itself.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;

import java.util.Observable;
import java.util.Observer;

public class TaskRunnable extends Observable implements Runnable {
	JobFlowTask task;
	Throwable exception = null;
	public JobFlowTask getTask() {
		return task;
	}
	public void setTask(JobFlowTask task) {
		this.task = task;
	}
	public Throwable getException() {
		return exception;
	}
	public void setException(Throwable exception) {
		this.exception = exception;
	}
	
	/**
	 * A null array throws NullPointerException; an empty one registers no listeners.
	 */
	public TaskRunnable(JobFlowTask task, final Observer[] taskFinishListeners) {
		this.task = task;
		for (Observer obs : taskFinishListeners) {
			this.addObserver(obs);
		}
	}

	/**
	 * Notifies the registered listeners that the task execution has finished.
	 */
	@Override
	public void run() {
		// Observable only notifies after setChanged, and notifying clears the flag again, so each
		// run notifies the listeners once.
		setChanged();
		notifyObservers();
	}
	@Override
	public void notifyObservers() {
		super.notifyObservers();
	}
}
