/*
 * Pairs an AuditDTO with its list of property changes. The List constructor keeps the caller's
 * list itself, so later changes on either side are shared. add appends to whichever list the
 * record holds.
 */
package com.ralnoro.solutions.audit.dto;

import java.io.Serializable;
import java.util.List;

/** An audit record: the action on an object and the property changes (AuditEntryDTOs) it made. */
public class AuditRecordDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final AuditDTO auditDTO;
	private final List entries;

	public AuditRecordDTO(AuditDTO auditDTO, List entries) {
		this.auditDTO = auditDTO;
		this.entries = entries;
	}
	/** The entries (none if null) are copied into a list of the record's own. */
	public AuditRecordDTO(AuditDTO auditDTO, java.util.Collection entries) {
		// Only an argument whose static type is Collection reaches this copy, because a List picks
		// the other constructor; entries from AuditServiceBean come in this way, while
		// AuditWriter's List does not.
		this(auditDTO, entries == null ? new java.util.ArrayList() : new java.util.ArrayList(entries));
	}
	/** Adds one more property change to the record. */
	public void add(AuditEntryDTO entry) {
		// When the record holds a caller's list, that list must accept add, and an unmodifiable
		// list throws UnsupportedOperationException here.
		entries.add(entry);
	}

	public AuditDTO getAuditDTO() { return auditDTO; }
	public List getEntries() { return entries; }
}
