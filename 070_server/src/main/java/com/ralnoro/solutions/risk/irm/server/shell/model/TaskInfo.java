/*
 * JPA entity mapping one row of the task_info table: a task JSON string and a last-modified
 * timestamp, keyed by federated area id. Annotations sit on getters, so JPA uses property access
 * through these getters and setters.
 */
package com.ralnoro.solutions.risk.irm.server.shell.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="task_info")
public class TaskInfo {
	
	private String faId = null;
	private String taskJson = null;
	/**
	 * Stays -1 until a value is set.
	 */
	private long lastModified = -1;
	
	@Id
	@Column(name="federated_area_id")
	public String getFaId() {
		return faId;
	}
	public void setFaId(String faId) {
		this.faId = faId;
	}
	
	@Column(name="task_json")
	public String getTaskJson() {
		return taskJson;
	}
	public void setTaskJson(String taskJson) {
		this.taskJson = taskJson;
	}
	
	@Column(name="last_modified_timestamp")
	public long getLastModified() {
		return lastModified;
	}
	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

}
