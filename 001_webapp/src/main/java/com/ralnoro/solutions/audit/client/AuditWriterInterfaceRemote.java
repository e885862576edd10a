/*
 * Declares the audit writer as an RMI Remote interface, so its arguments and results pass between
 * processes. The usual order is to build records with createAuditRecordDTO and then hand a list of
 * them to audit.
 */
package com.ralnoro.solutions.audit.client;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.audit.AuditException;
import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.audit.dto.AuditRecordDTO;

import java.rmi.Remote;
import java.util.List;

/**
 * The audit writer service: the ids of the audit actions and solutions, the audit record of a
 * change from one state of an object to the next, and the writing of audit records.
 */
public interface AuditWriterInterfaceRemote extends Remote {
	int getAction(String actionName) throws SASSolutionsException;

	int getSolutionId(String solution) throws SASSolutionsException;

	/** prev is null for a create, next null for a delete. */
	AuditRecordDTO createAuditRecordDTO(Auditable prev, Auditable next, String actionName, String solution,
			String auditInfo) throws AuditException;

	/**
	 * AuditWriter casts every element of the list to AuditRecordDTO and writes the records in list
	 * order.
	 */
	void audit(List auditRecords) throws AuditException;
}
