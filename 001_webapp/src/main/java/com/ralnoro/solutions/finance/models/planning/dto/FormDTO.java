package com.ralnoro.solutions.finance.models.planning.dto;

import java.io.Serializable;

/** A stored finance planning form. */
public class FormDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The object type of forms in audit and comment records. */
	public static final String OBJECT_TYPE_NAME = "Form";

	private int id;
	private String name;
	private String description;
	private String state;
	private String author;
	private String reviewer;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getState() { return state; }
	public void setState(String state) { this.state = state; }
	public String getAuthor() { return author; }
	public void setAuthor(String author) { this.author = author; }
	public String getReviewer() { return reviewer; }
	public void setReviewer(String reviewer) { this.reviewer = reviewer; }
}
