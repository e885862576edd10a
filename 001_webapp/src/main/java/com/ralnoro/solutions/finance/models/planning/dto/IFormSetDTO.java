/*
 * The contract of a form set, with setters only for the name, description, due date, status, lock
 * flag, workflow method and write currency member; everything else is read-only through this type.
 */
package com.ralnoro.solutions.finance.models.planning.dto;

import com.ralnoro.solutions.finance.models.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.Date;
import java.util.List;

/** A form set: the forms of one planning round, one for each member of its target hierarchy that has a form. */
public interface IFormSetDTO {

	/**
	 * In FormSetDTO this is its FormSetID, returned as the base type.
	 */
	BaseEntityID getBaseEntityId();

	/** The id of the form set among the stored objects (its object type name and id). */
	String getObjectId();

	String getObjectTypeName();

	int getObjectState();

	String getName();

	void setName(String newName);

	String getDescription();

	void setDescription(String newDescription);

	Date getDueDate();

	void setDueDate(Date dueDate);

	int getStatus();

	void setStatus(int status);

	/**
	 * A raw List with no element type; FormSetDTO starts it empty.
	 */
	List getFormSetStatus();

	boolean isLocked();

	void setLocked(boolean locked);

	/** 1 bottom-up, 0 top-down. */
	int getWorkflowMethod();

	void setWorkflowMethod(int workflowMethod);

	int getAllowableFormEditors();

	/**
	 * A boolean read with get rather than is.
	 */
	boolean getFormNameFlag();

	DimensionID getTargetDimensionId();

	HierarchyID getTargetHierarchyId();

	/** The date the target hierarchy is read as of. */
	Date getTargetHierarchyDate();

	MemberID getWriteCurrencyMemberId();

	void setWriteCurrencyMemberId(MemberID writeCurrencyMemberId);
}
