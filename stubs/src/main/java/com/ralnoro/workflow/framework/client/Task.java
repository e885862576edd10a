// Stand-in for the platform's com.ralnoro.workflow.framework.client.Task (workflow.framework.client): a snapshot of a process instance or one of its activities, with the instance's data objects.
package com.ralnoro.workflow.framework.client;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Task {

	/** The states of a task. */
	public enum State {
		NOT_READY, READY, CLAIMED, COMPLETED
	}

	private final String id;

	private final String label;

	private final State state;

	private final Date startDate;

	private final Date endDate;

	private final Set<Participant> participants = new LinkedHashSet<Participant>();

	private final Map<String, DataObject> dataObjects = new LinkedHashMap<String, DataObject>();

	private final Map<String, TaskInfo> subprocesses = new LinkedHashMap<String, TaskInfo>();

	private final Map<String, Transition> transitions = new LinkedHashMap<String, Transition>();

	public Task(String id, String label, State state, Date startDate, Date endDate, Map<String, Object> data) {
		this.id = id;
		this.label = label;
		this.state = state;
		this.startDate = startDate;
		this.endDate = endDate;
		for (Map.Entry<String, Object> entry : data.entrySet()) {
			dataObjects.put(entry.getKey(), new DataObject(entry.getKey(), entry.getValue()));
		}
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public String getTitle() {
		return label;
	}

	public String getDescription() {
		return label;
	}

	public String getVersion() {
		return "1";
	}

	public State getState() {
		return state;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public Set<Participant> getParticipants() {
		return participants;
	}

	public Map<String, DataObject> getDataObjects() {
		return dataObjects;
	}

	/** The data object at that path ("/activity/name" or "/name"), or null. */
	public DataObject getDataObject(String path) {
		return dataObjects.get(path);
	}

	public Map<String, TaskInfo> getSubprocesses() {
		return subprocesses;
	}

	public Map<String, Transition> getTransitions() {
		return transitions;
	}
}
