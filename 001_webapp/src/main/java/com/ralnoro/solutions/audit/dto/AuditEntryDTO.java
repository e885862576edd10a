/*
 * One property change, with both values held as text; AuditWriter stores each value through
 * toString or as null. The name and the new value are fixed at construction, while the old value
 * and the record id can be set afterwards.
 */
package com.ralnoro.solutions.audit.dto;

import com.ralnoro.solutions.audit.AuditID;

import java.io.Serializable;

/** One property change of an audit record: the property's name, its old and its new value. */
public class AuditEntryDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String propertyName;
	private String oldValue;
	private final String newValue;

	public AuditEntryDTO(String propertyName, String oldValue, String newValue) {
		this.propertyName = propertyName;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public String getPropertyName() { return propertyName; }
	public String getOldValue() { return oldValue; }
	public void setOldValue(String oldValue) { this.oldValue = oldValue; }
	public String getNewValue() { return newValue; }
	/**
	 * The constructor does not set this, so it stays null until setAuditId is called;
	 * AuditServiceBean builds entries without setting it.
	 */
	private AuditID auditId;
	/** The id of the record the change belongs to. */
	public AuditID getAuditId() { return auditId; }
	public void setAuditId(AuditID auditId) { this.auditId = auditId; }
}
