/*
 * Pairs one of the five event type constants with the job it concerns; DefaultRiskJobQueue creates
 * these and hands them to its listeners.
 */
package com.ralnoro.solutions.risk.exec;

public class JobQueueEvent {

	public static final String JOB_ADDED = "job.added";
	public static final String JOB_REMOVED = "job.removed";
	public static final String JOB_STARTED = "job.started";
	public static final String JOB_COMPLETED = "job.completed";
	public static final String JOB_PROGRESSED = "job.progressed";

	private String _event;
	private RiskJob _job;

	public JobQueueEvent(String event, RiskJob job) {
		_job = job;
		_event = event;
	}

	public RiskJob getJob() {
		return _job;
	}

	public String getEventType() {
		return _event;
	}

	public String toString() {
		return "JobQueueEvent : " + _event + " for job " + _job;
	}
	
	public boolean equals(Object o) {
		if(!(o instanceof JobQueueEvent))
			return false;
		
		JobQueueEvent other = (JobQueueEvent) o;
		// Two events are equal when both their type and their job are equal.
		return other.getEventType().equals(_event) && other.getJob().equals(_job);
		
	}
}
