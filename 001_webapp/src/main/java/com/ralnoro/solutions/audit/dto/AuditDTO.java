package com.ralnoro.solutions.audit.dto;

import java.io.Serializable;
import java.util.Date;

/** One recorded action on an object: what was done, by whom, when, and the comment given with it. */
public class AuditDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int actionTypeId;
	private String user;
	private Date timeStamp;
	private Integer commentId;
	private String objectId;
	private int objectClassId;
	private boolean hasAuditEntries;

	public int getActionTypeId() { return actionTypeId; }
	public void setActionTypeId(int actionTypeId) { this.actionTypeId = actionTypeId; }
	public String getUser() { return user; }
	public void setUser(String user) { this.user = user; }
	public Date getTimeStamp() { return timeStamp; }
	public void setTimeStamp(Date timeStamp) { this.timeStamp = timeStamp; }
	public Integer getCommentId() { return commentId; }
	public void setCommentId(Integer commentId) { this.commentId = commentId; }
	public String getObjectId() { return objectId; }
	public void setObjectId(String objectId) { this.objectId = objectId; }
	public int getObjectClassId() { return objectClassId; }
	public void setObjectClassId(int objectClassId) { this.objectClassId = objectClassId; }
	public boolean getHasAuditEntries() { return hasAuditEntries; }
	public void setHasAuditEntries(boolean hasAuditEntries) { this.hasAuditEntries = hasAuditEntries; }
}
