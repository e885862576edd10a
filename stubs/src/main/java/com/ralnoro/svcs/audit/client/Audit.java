// Stand-in for the platform audit service's record of one action: who did what to which object, when, with its details.
package com.ralnoro.svcs.audit.client;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A plain serializable bean for one audited action; each setter stores its value as given, null
 * included, and getAuditEntries returns the list that was set.
 */
public class Audit implements Serializable {

	private static final long serialVersionUID = 1L;

	private String actionType;
	private String objectId;
	private String objectType;
	private String sessionId;
	private String userId;
	private Date timestamp;
	private ActionExecutor actionExecutor;
	private List auditEntries;

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	public ActionExecutor getActionExecutor() {
		return actionExecutor;
	}

	public void setActionExecutor(ActionExecutor actionExecutor) {
		this.actionExecutor = actionExecutor;
	}

	/** The details ({@link AuditEntry}) of the action. */
	public List getAuditEntries() {
		return auditEntries;
	}

	public void setAuditEntries(List auditEntries) {
		this.auditEntries = auditEntries;
	}
}
