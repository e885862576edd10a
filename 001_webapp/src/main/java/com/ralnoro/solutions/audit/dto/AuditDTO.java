/*
 * A Serializable carrier for one audit record, passed between the writer, the service bean and the
 * delegates. Every field is a plain get and set pair with no checks. Which fields are filled
 * depends on who builds the object. The service bean fills the ids, types, user, both time forms,
 * info and the entries flag. AuditDelegate's direct query fills only the action, user, time,
 * comment id and audit id.
 */
package com.ralnoro.solutions.audit.dto;

import com.ralnoro.solutions.audit.AuditID;

import java.io.Serializable;
import java.util.Date;

/** One recorded action on an object: what was done, by whom, when, and the comment given with it. */
public class AuditDTO implements Serializable {

	/**
	 * A fixed serial version lets an instance written on one side still be read on the other while
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private int actionTypeId;
	private String user;
	/**
	 * The time is held in two forms. The service bean sets both from one column, while AuditWriter
	 * reads only timeStampLong.
	 */
	private Date timeStamp;
	/**
	 * Boxed so that a record without a comment keeps null rather than 0.
	 */
	private Integer commentId;
	private String objectId;
	/**
	 * The object type id; AuditWriter obtains it from ObjectManager by type name.
	 */
	private int objectClassId;
	/**
	 * Says whether property changes exist, without carrying them; AuditServiceBean derives it from
	 * an entry count and AuditWriter from the size of the entry list.
	 */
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
	private int solutionId;
	private Long timeStampLong;
	private String auditInfo;
	/** The solution the audited object belongs to. */
	public int getSolutionId() { return solutionId; }
	public void setSolutionId(int solutionId) { this.solutionId = solutionId; }
	/** The time of the change in milliseconds, as the writer of the change sets it. */
	public Long getTimeStampLong() { return timeStampLong; }
	public void setTimeStampLong(Long timeStampLong) { this.timeStampLong = timeStampLong; }
	/** Free text about the change. */
	public String getAuditInfo() { return auditInfo; }
	public void setAuditInfo(String auditInfo) { this.auditInfo = auditInfo; }
	public boolean getHasAuditEntries() { return hasAuditEntries; }
	public void setHasAuditEntries(boolean hasAuditEntries) { this.hasAuditEntries = hasAuditEntries; }
	private AuditID auditId;
	private int transactionId;
	private String comment;
	/** The id of the record; its entries carry it. */
	public AuditID getAuditId() { return auditId; }
	public void setAuditId(AuditID auditId) { this.auditId = auditId; }
	/** The transaction the change was made in (an ETL request's status is kept under it). */
	public int getTransactionId() { return transactionId; }
	public void setTransactionId(int transactionId) { this.transactionId = transactionId; }
	/** The text of the comment given with the change. */
	public String getComment() { return comment; }
	public void setComment(String comment) { this.comment = comment; }
}
