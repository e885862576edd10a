package com.ralnoro.solutions.audit.client;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.audit.AuditException;
import com.ralnoro.solutions.audit.AuditID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * The audit trail service: the codes of a solution's audited actions, and the records written for
 * objects of given types.
 */
public interface AuditService {

	/** The action codes (Integer) of a solution by action name. */
	Map getActions(String solutionName) throws SASSolutionsException;

	/** The audited actions of every solution, code to name. */
	Map getCodeToActionsName() throws SASSolutionsException;

	/** The AuditRecordDTOs of objects of the given types written after since (all when null). */
	Collection getAuditRecords(int[] objectTypes, Date since, SecurityContext security) throws AuditException;

	/** The AuditDTOs of the object, oldest first. */
	Collection getAuditByObjectIdAndClass(Integer objectTypeId, String objectId, SecurityContext security) throws AuditException;

	/** The AuditEntryDTOs (property changes) of the records with the ids. */
	Collection getAuditEntries(AuditID[] auditIds, SecurityContext security) throws AuditException;
}
