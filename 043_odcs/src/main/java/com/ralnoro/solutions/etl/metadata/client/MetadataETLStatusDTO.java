/*
 * Extends the ODCS status with a message key and its arguments, and copies a status returned by
 * ODCS field by field so the delegates can hand callers this type.
 */
package com.ralnoro.solutions.etl.metadata.client;

/**
 * The status of a metadata ETL request (a dimension load or export) as the ETL queue keeps it,
 * with the code and the arguments of the message that the request ended with.
 */
public class MetadataETLStatusDTO extends com.ralnoro.solutions.odcs.client.model.MetadataETLStatusDTO {

	private static final long serialVersionUID = 1L;

	private String _localizedMessageCode;
	/**
	 * The setter stores the array it is given, so later changes by the caller show through.
	 */
	private Object[] _localizedMessages;

	public MetadataETLStatusDTO() {
	}

	/** A copy of a status that the ODCS ETL services return. */
	public MetadataETLStatusDTO(com.ralnoro.solutions.odcs.client.model.MetadataETLStatusDTO status) {
		// Copies eleven inherited fields through the parent's setters. The message key and
		// arguments are not part of the copy and stay null; a field added to the parent is copied
		// only if a line is added here.
		setID(status.getID());
		setDataLoadTypeId(status.getDataLoadTypeId());
		setDimensionId(status.getDimensionId());
		setTimestamp(status.getTimestamp());
		setLastProcessedTimestamp(status.getLastProcessedTimestamp());
		setUserName(status.getUserName());
		setTransactionId(status.getTransactionId());
		setStatusRptURI(status.getStatusRptURI());
		setActionTypeId(status.getActionTypeId());
		setStatusId(status.getStatusId());
		setLockStatus(status.getLockStatus());
	}

	/** The key of the message the request ended with, or null for none. */
	public String getLocalizedMessageCode() {
		return _localizedMessageCode;
	}

	public void setLocalizedMessageCode(String code) {
		_localizedMessageCode = code;
	}

	/** The arguments of that message. */
	public Object[] getLocalizedMessages() {
		return _localizedMessages;
	}

	public void setLocalizedMessages(Object[] messages) {
		_localizedMessages = messages;
	}
}
