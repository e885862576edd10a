/*
 * A Serializable holder for one comment's id, text, author name and creation time.
 * CommentsDelegate fills it from a COMMENTS row, and find copies it into the comment service's
 * Comment; nothing is validated.
 */
package com.ralnoro.solutions.comments.dto;

import java.io.Serializable;
import java.util.Date;

/** A comment on an object, by a user, at a time. */
public class CommentDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String text;
	private String user;
	private Date createdOn;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
	public String getUser() { return user; }
	public void setUser(String user) { this.user = user; }
	public Date getCreatedOn() { return createdOn; }
	public void setCreatedOn(Date createdOn) { this.createdOn = createdOn; }
}
