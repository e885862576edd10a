// Stand-in for the platform's com.ralnoro.workflow.framework.client.ProcessDefinitionInfo (workflow.framework.client): an uploaded workflow template, its activities (each with the data object naming its users) and the transitions between them.
package com.ralnoro.workflow.framework.client;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessDefinitionInfo {

	private String id;

	private String label;

	private String startActivity;

	private Map<String, String> swimlanes = new LinkedHashMap<String, String>();

	private Map<String, String> transitions = new LinkedHashMap<String, String>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/** The activity a new instance begins with. */
	public String getStartActivity() {
		return startActivity;
	}

	public void setStartActivity(String startActivity) {
		this.startActivity = startActivity;
	}

	/** Activity name to the name of the data object that lists its users ({"users":[...]}). */
	public Map<String, String> getSwimlanes() {
		return swimlanes;
	}

	public void setSwimlanes(Map<String, String> swimlanes) {
		this.swimlanes = swimlanes;
	}

	/** "activity/transition" to the activity it leads to; blank: the end of the process. */
	public Map<String, String> getTransitions() {
		return transitions;
	}

	public void setTransitions(Map<String, String> transitions) {
		this.transitions = transitions;
	}
}
