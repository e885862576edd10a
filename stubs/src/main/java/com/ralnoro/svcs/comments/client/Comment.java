// Stand-in for the platform's comment of the comment service: a text on an object, by a user, at a time.
package com.ralnoro.svcs.comments.client;

import java.io.Serializable;
import java.util.Date;

public class Comment implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private String text;
	private String author;
	private Date createdOn;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
	public String getAuthor() { return author; }
	public void setAuthor(String author) { this.author = author; }
	public Date getCreatedOn() { return createdOn; }
	public void setCreatedOn(Date createdOn) { this.createdOn = createdOn; }
}
