/*
 * Plain mutable holder passed to the approval and rejection steps so they share one set of inputs
 * instead of long parameter lists. It loads and checks nothing, so every field a step reads must
 * be set before the call. performRejection reads the form, project, user context, security context
 * and the form and workflow operations. Object fields stay null and the int stays 0 until a caller
 * sets them.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers.dataentry.bean;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.persistence.brokers.MultiEditBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryWorkflow;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryPendingMetricOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryWorkflowOperation;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;

/**
 * What one approval step of a data-entry form works on: the form, its project, the approver and
 * the operations that store the result.
 */
public class DataEntryApprovalBean {

	/**
	 * Kept apart from dataEntry, and neither setter updates the other, so set both when a step
	 * reads both.
	 */
	private String dataEntryId;
	/**
	 * performRejection reads the id, workflow id and notify flags of this object and sets its form
	 * status before storing it, so the caller's instance is changed.
	 */
	private DataEntry dataEntry;
	private Project project;
	/**
	 * Its getName() serves as the approver's user id when workflow rows and tasks are looked up.
	 */
	private UserContextInterface userContext;
	/**
	 * Handed unchanged to the task claim at the end of a rejection.
	 */
	private SecurityContext securityDTO;
	/**
	 * Stores the form after its status has changed.
	 */
	private DataEntryOperation dataEntryOperation;
	private DataEntryPendingMetricOperation dataEntryPendingOperation;
	/**
	 * Finds and updates the form's workflow rows, approver rows included.
	 */
	private DataEntryWorkflowOperation dataEntryWorkflowOperation;
	private MultiEditBroker multiEditBroker;
	private ElementColumnOperation elementColumnOperation;
	/**
	 * performRejection looks up the approver's row itself and does not read this field.
	 */
	private DataEntryWorkflow currentApprover;
	/**
	 * The setter keeps the caller's list by reference, so later changes to that list show through
	 * here.
	 */
	private ArrayList<DataEntryWorkflow> assigneesToUpdate;
	/**
	 * A primitive, so it reads 0 until set.
	 */
	private int approvedAssignees;
	private DataEntryWorkflow nextApprover;

	public String getDataEntryId() {
		return dataEntryId;
	}

	public void setDataEntryId(String dataEntryId) {
		this.dataEntryId = dataEntryId;
	}

	public DataEntry getDataEntry() {
		return dataEntry;
	}

	public void setDataEntry(DataEntry dataEntry) {
		this.dataEntry = dataEntry;
	}

	public Project getProject() {
		return project;
	}

	public void setProject(Project project) {
		this.project = project;
	}

	public UserContextInterface getUserContext() {
		return userContext;
	}

	public void setUserContext(UserContextInterface userContext) {
		this.userContext = userContext;
	}

	public SecurityContext getSecurityDTO() {
		return securityDTO;
	}

	public void setSecurityDTO(SecurityContext securityDTO) {
		this.securityDTO = securityDTO;
	}

	public DataEntryOperation getDataEntryOperation() {
		return dataEntryOperation;
	}

	public void setDataEntryOperation(DataEntryOperation dataEntryOperation) {
		this.dataEntryOperation = dataEntryOperation;
	}

	public DataEntryPendingMetricOperation getDataEntryPendingOperation() {
		return dataEntryPendingOperation;
	}

	public void setDataEntryPendingOperation(DataEntryPendingMetricOperation dataEntryPendingOperation) {
		this.dataEntryPendingOperation = dataEntryPendingOperation;
	}

	public DataEntryWorkflowOperation getDataEntryWorkflowOperation() {
		return dataEntryWorkflowOperation;
	}

	public void setDataEntryWorkflowOperation(DataEntryWorkflowOperation dataEntryWorkflowOperation) {
		this.dataEntryWorkflowOperation = dataEntryWorkflowOperation;
	}

	public MultiEditBroker getMultiEditBroker() {
		return multiEditBroker;
	}

	public void setMultiEditBroker(MultiEditBroker multiEditBroker) {
		this.multiEditBroker = multiEditBroker;
	}

	public ElementColumnOperation getElementColumnOperation() {
		return elementColumnOperation;
	}

	public void setElementColumnOperation(ElementColumnOperation elementColumnOperation) {
		this.elementColumnOperation = elementColumnOperation;
	}

	public DataEntryWorkflow getCurrentApprover() {
		return currentApprover;
	}

	public void setCurrentApprover(DataEntryWorkflow currentApprover) {
		this.currentApprover = currentApprover;
	}

	public ArrayList<DataEntryWorkflow> getAssigneesToUpdate() {
		return assigneesToUpdate;
	}

	public void setAssigneesToUpdate(ArrayList<DataEntryWorkflow> assigneesToUpdate) {
		this.assigneesToUpdate = assigneesToUpdate;
	}

	public int getApprovedAssignees() {
		return approvedAssignees;
	}

	public void setApprovedAssignees(int approvedAssignees) {
		this.approvedAssignees = approvedAssignees;
	}

	public DataEntryWorkflow getNextApprover() {
		return nextApprover;
	}

	public void setNextApprover(DataEntryWorkflow nextApprover) {
		this.nextApprover = nextApprover;
	}
}
