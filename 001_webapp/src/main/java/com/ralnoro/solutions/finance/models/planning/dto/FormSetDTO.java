/*
 * A serializable bean for one finance form set that implements IFormSetDTO; equals and hashCode
 * use only the FormSetID, and getObjectId builds a key qualified by type, such as FormSet:42, from
 * the type name and the id's number.
 */
package com.ralnoro.solutions.finance.models.planning.dto;

import com.ralnoro.solutions.finance.models.BaseEntityID;
import com.ralnoro.solutions.finance.models.planning.FormSetID;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** A stored finance form set; form sets of one id are equal. */
public class FormSetDTO implements IFormSetDTO, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The type name that getObjectId joins into its key and that getObjectTypeName returns.
	 */
	public static final String OBJECT_TYPE_NAME = "FormSet";

	/**
	 * Must be set before equals, hashCode or getObjectId is used: equals and hashCode call methods
	 * on it, and a null id would give FormSet:null.
	 */
	private FormSetID id;
	private String name;
	private String description;
	private Date dueDate;
	private int status;
	private int objectState;
	private boolean locked;
	private int workflowMethod;
	private int allowableFormEditors;
	private boolean formNameFlag;
	private DimensionID targetDimensionId;
	private HierarchyID targetHierarchyId;
	private Date targetHierarchyDate;
	private MemberID writeCurrencyMemberId;
	private int cycleId;
	private int defaultFormTemplateId;
	/**
	 * A raw list, empty from construction; the getter returns it directly, so callers can add to
	 * it in place.
	 */
	private List formSetStatus = new ArrayList();

	public FormSetID getFormSetId() { return id; }
	public void setFormSetId(FormSetID id) { this.id = id; }
	/**
	 * Returns the same id as getFormSetId, widened to BaseEntityID for the interface.
	 */
	public BaseEntityID getBaseEntityId() { return id; }
	/**
	 * E.g. an id of 42 gives "FormSet:42", since BaseEntityID.toString prints the number.
	 */
	public String getObjectId() { return OBJECT_TYPE_NAME + ":" + id; }
	public String getObjectTypeName() { return OBJECT_TYPE_NAME; }
	public int getObjectState() { return objectState; }
	public void setObjectState(int objectState) { this.objectState = objectState; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public Date getDueDate() { return dueDate; }
	public void setDueDate(Date dueDate) { this.dueDate = dueDate; }
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public List getFormSetStatus() { return formSetStatus; }
	public void setFormSetStatus(List formSetStatus) { this.formSetStatus = formSetStatus; }
	public boolean isLocked() { return locked; }
	public void setLocked(boolean locked) { this.locked = locked; }
	public int getWorkflowMethod() { return workflowMethod; }
	public void setWorkflowMethod(int workflowMethod) { this.workflowMethod = workflowMethod; }
	public int getAllowableFormEditors() { return allowableFormEditors; }
	public void setAllowableFormEditors(int allowableFormEditors) { this.allowableFormEditors = allowableFormEditors; }
	/**
	 * Uses get rather than is for a boolean, to match the IFormSetDTO declaration.
	 */
	public boolean getFormNameFlag() { return formNameFlag; }
	public void setFormNameFlag(boolean formNameFlag) { this.formNameFlag = formNameFlag; }
	public DimensionID getTargetDimensionId() { return targetDimensionId; }
	public void setTargetDimensionId(DimensionID targetDimensionId) { this.targetDimensionId = targetDimensionId; }
	public HierarchyID getTargetHierarchyId() { return targetHierarchyId; }
	public void setTargetHierarchyId(HierarchyID targetHierarchyId) { this.targetHierarchyId = targetHierarchyId; }
	public Date getTargetHierarchyDate() { return targetHierarchyDate; }
	public void setTargetHierarchyDate(Date targetHierarchyDate) { this.targetHierarchyDate = targetHierarchyDate; }
	public MemberID getWriteCurrencyMemberId() { return writeCurrencyMemberId; }
	public void setWriteCurrencyMemberId(MemberID writeCurrencyMemberId) { this.writeCurrencyMemberId = writeCurrencyMemberId; }
	/** The planning cycle of the form set. */
	public int getCycleId() { return cycleId; }
	public void setCycleId(int cycleId) { this.cycleId = cycleId; }
	/** The workbook template of the form set's forms. */
	public int getDefaultFormTemplateId() { return defaultFormTemplateId; }
	public void setDefaultFormTemplateId(int defaultFormTemplateId) { this.defaultFormTemplateId = defaultFormTemplateId; }

	public boolean equals(Object o) {
		// Only the id counts, so two copies of one form set with different names or states are
		// equal, and a HashSet does not add the later one.
		return o instanceof FormSetDTO && id.equals(((FormSetDTO) o).id);
	}

	public int hashCode() {
		// Matches equals by hashing the id alone; changing the id of a set stored in a hash
		// collection loses it there.
		return id.hashCode();
	}

	public String toString() {
		// Shows the name, which is null until setName is called.
		return name;
	}
}
