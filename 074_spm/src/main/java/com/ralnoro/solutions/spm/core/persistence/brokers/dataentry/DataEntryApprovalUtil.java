/*
 * Records one approver's decision on a data-entry form. The approval task's workflow template name
 * decides between ordered and unordered handling. Both paths run in one thread-bound transaction,
 * read the form's workflow rows (type 0 for assignees, type 1 for approvers) and leave their
 * findings on the shared DataEntryApprovalBean: current and next approver, assignees to update,
 * approved count. Later steps read those values, so the examine helpers must run before the status
 * helpers. On failure, both the transaction and the collected WorkflowRollbackBean steps are
 * undone. Two query methods report whether an assignee counts as approved, either for the whole
 * form or for one approver.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers.dataentry;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.brokers.dataentry.bean.DataEntryApprovalBean;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryPendingMetric;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryWorkflow;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryWorkflowOperation;
import com.ralnoro.solutions.spm.core.workflow.WorkflowServices;
import com.ralnoro.solutions.spm.core.workflow.bean.WorkflowRollbackBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class DataEntryApprovalUtil {

	/**
	 * Only the two isAssigneeApproved methods log, and they log just before rethrowing a wrapped
	 * exception.
	 */
	private static Logger logger = Logger.getLogger(DataEntryApprovalUtil.class.getName());
	
	/**
	 * Resource-bundle keys passed to RB.generateMessage with positional arguments: approver and
	 * form id for the first; bad users, form id and user for the second.
	 */
	private static final String EMSG_WORKFLOW_NO_USER = "dataentry.emsg.workflow.user.not.found.fmt";
	private static final String EMSG_ASSIGNEES_APPROVAL_ERROR = "dataentry.emsg.approval.assignees.not.found.fmt";
	
	/**
	 * Entry point for an approval. The approver is the user context's name, and the template is
	 * looked up for this form and approver pair.
	 */
	public static void performApproval(DataEntryApprovalBean approvalBean, ArrayList assigneesInvolved, String rejectComments) 
			throws SPMException, Exception {

		WorkflowServices wfServices = WorkflowServices.getWorkflowServices();
		String approverId = approvalBean.getUserContext().getName();
		String templateName = wfServices.getTemplateForApprovalTask(approvalBean.getDataEntry().getId(), approverId);
		// Only an exact match on this template name takes the ordered path; every other name,
		// including an unknown one, takes the unordered path.
		if (templateName.equals("StrategyManagementWorkflowTemplateOrderedApproval")) {
			approveOrderedTemplateChanges(approverId, assigneesInvolved, approvalBean);
		} else {
			approveUnorderedTemplateChanges(approverId, assigneesInvolved, approvalBean);			
		}
	}

	/**
	 * Ordered flow: find the approver's place in the approver list, move the involved assignees to
	 * status 5, set the form status, advance to the next approver when this one is done, notify,
	 * merge pending data if the form is finished, then claim the task.
	 */
	private static void approveOrderedTemplateChanges(String approverId, 
			ArrayList assigneesInvolved, DataEntryApprovalBean approvalBean) throws SPMException {
		
		String dataEntryId = approvalBean.getDataEntryId();
		DataEntry dataEntry = approvalBean.getDataEntry();
		// Collects workflow-side actions from the calls below so the catch blocks can undo them
		// along with the database transaction.
		WorkflowRollbackBean wfRollbackBean = new WorkflowRollbackBean(dataEntry.getWorkflowId(), approverId);
		
		try {
    		SpmThreadBasedTransaction.begin();
			
			// Get all assignees of this form
			List allAssignees = approvalBean.getDataEntryWorkflowOperation().getDataEntryWorkflowForType(dataEntry.getId(), 0);
			// An entry flag of 0 makes every assignee's approval count, not only those this
			// approver selected; both examine helpers take this flag.
			boolean allAssigneesMustSubmit = (dataEntry.getEntryflag() == 0);
	
			// Get the current and next approvers from the list, and check for unsubmitted assignees
			boolean foundUnsubmittedApproval = examineApprovers(approvalBean, approverId, 
					allAssignees, assigneesInvolved, allAssigneesMustSubmit);
	
			// Validate the approval process
			validateProcessForApproval(approvalBean.getCurrentApprover(), approvalBean.getNextApprover(), approverId, dataEntryId, foundUnsubmittedApproval);
			
			// Examine the assignees list for ones that have not submitted
			boolean foundUnapprovedAssignee = examineAssignees(assigneesInvolved, allAssignees, approvalBean, approverId, allAssigneesMustSubmit);
			// Filled by examineAssignees just above; holds the involved assignees whose status is
			// not yet 5.
			ArrayList<DataEntryWorkflow> assigneesToUpdate = approvalBean.getAssigneesToUpdate();
	
	    	if (!assigneesToUpdate.isEmpty()) {
				DataEntryWorkflowUtil.updateWorkflowStatusForList(assigneesToUpdate, 
					0, 
					5, 
					approvalBean.getDataEntryWorkflowOperation());
			}
	
			// Uses the approved count left on the bean by examineAssignees, so it must come after
			// that call.
			DataEntryWorkflowUtil.setEntryApprovalCounter(dataEntry, approvalBean.getApprovedAssignees(), approverId, wfRollbackBean);
			
			// Also stores the form and may set up the next approver's swimlane and notification.
			int formStatus = determineStatusValuesForOrderedApproval(approvalBean, approverId, 
					foundUnsubmittedApproval, foundUnapprovedAssignee, wfRollbackBean);

			if (dataEntry.isNotifyentry()) {
				DataEntryNotificationUtil.setupNotifyAssigneesOfFormApproval(dataEntry, approvalBean.getProject(), approverId, assigneesInvolved, wfRollbackBean);
			}
			
			// If we are to submit the data, get the pending values and update SPM tables
			if (formStatus == 7) {
				commitAssigneeChanges(approvalBean);
			}
			
			// Claims and marks the approval activity last, after all status changes, so a failure
			// here still rolls back everything above.
			DataEntryWorkflowUtil.claimAndMarkTask(dataEntry, 
					"Approve Form Data Activity", 
					approverId, 
					approvalBean.getSecurityDTO(), 
					2, 
					true, 
					wfRollbackBean);
	    	
    		SpmThreadBasedTransaction.commit();
    	} catch (SPMException spe) {
    		// Each failure path undoes the database work and then the recorded workflow steps, and
    		// rethrows as SPMException. An SPMException is wrapped again, not rethrown as is.
    		SpmThreadBasedTransaction.rollback();		
			WorkflowServices wfServices = WorkflowServices.getWorkflowServices();
			wfServices.rollback(wfRollbackBean);
			throw new SPMException(spe);
		} catch (Exception e) {
    		SpmThreadBasedTransaction.rollback();
			WorkflowServices wfServices = WorkflowServices.getWorkflowServices();
			wfServices.rollback(wfRollbackBean);
			throw new SPMException(e);
		}
	}	

	/**
	 * Read-only check of whether an assignee's data counts as approved for the form as a whole,
	 * based on the stored form status.
	 */
	public static boolean isAssigneeApprovedForForm(String dataEntryId, String assigneeInvolved, DataEntryOperation dataEntryOperation, DataEntryWorkflowOperation dataEntryWorkflowOperation) 
			throws SPMException {

		boolean approved = false;
		try {
			DataEntry dataEntry = dataEntryOperation.getDataEntryForId(dataEntryId);
			int formStatus = dataEntry.getFormstatus();
			// Statuses 1, 2, 3, 5 and 8 and any unlisted value give false, and 7 gives true. Only
			// status 6 looks at the approver rows.
			switch (formStatus) {
				case 1:
				case 2:
				case 3:
				case 5:
				case 8:
					approved = false;
					break;
				case 7:
					approved = true;
					break;
				case 6:
					// Walks the approvers in list order. Every approver at status 2 keeps the
					// result true. The first one not at 2 ends the walk: false if it is not last,
					// or the assignee's own status 5 check if it is last. Example: approvers [2,
					// 2, 0] → check the assignee; [2, 0, 2] → false; an empty list → false.
					List approvers = dataEntryWorkflowOperation.getDataEntryWorkflowForType(dataEntryId, 1);
					int totalApprovers = approvers.size();
					boolean done = false;
					for (int i = 0; (i < totalApprovers && !done); i++) {
						DataEntryWorkflow currentApprover = (DataEntryWorkflow)approvers.get(i);
						if (currentApprover.getWorkflowstatus() != 2) {
							// An earlier approver has not approved yet
							if (i < (totalApprovers-1)) {
								approved = false;
								done = true;
							// Last approver: check whether this assignee has been approved
							} else {
								DataEntryWorkflow currentAssignee = dataEntryWorkflowOperation.getDataEntryWorkflowForUserAndType(dataEntryId, assigneeInvolved, 0);
								if (currentAssignee == null) {
									approved = false;
								} else if (currentAssignee.getWorkflowstatus() == 5) {
									approved = true;
								} else {
									approved = false;
								}
								done = true;
							}
						} else {
							approved = true;
						}
					}
					break;
				default:
					approved = false;
			}
		} catch (SPMException spe) {
			logger.error(spe);
			throw new SPMException(spe);
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(e);
		}
		return approved;
	}

	/**
	 * Like isAssigneeApprovedForForm, but at status 6 the answer depends on one named approver
	 * rather than the whole chain.
	 */
	public static boolean isAssigneeApprovedForApprover(String dataEntryId, String approverId, String assigneeInvolved, 
				DataEntryOperation dataEntryOperation, DataEntryWorkflowOperation dataEntryWorkflowOperation) 
			throws SPMException {

		boolean approved = false;
		try {
			DataEntry dataEntry = dataEntryOperation.getDataEntryForId(dataEntryId);
			int formStatus = dataEntry.getFormstatus();
			switch (formStatus) {
				case 1:
				case 2:
				case 3:
				case 5:
				case 8:
					approved = false;
					break;
				case 7:
					approved = true;
					break;
				case 6:
					// See if the approver is the current one, if they are then check to see if this
					// assignee has approved this approval task
					DataEntryWorkflow currentApprover = dataEntryWorkflowOperation.getDataEntryWorkflowForUserAndType(dataEntryId, approverId, 1);
					// Without an approver row for approverId the result stays false.
					if (currentApprover != null) {
						approved = determinePartialApprovedStatus(dataEntryId, currentApprover, assigneeInvolved, dataEntryWorkflowOperation);
					}
					break;
				default:
					approved = false;
			}
		} catch (SPMException spe) {
			logger.error(spe);
			throw new SPMException(spe);
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(e);
		}
		return approved;
	}

	/**
	 * Unordered flow: there is no approver order or next approver. The form status depends only on
	 * whether any required assignee is still unapproved.
	 */
	private static void approveUnorderedTemplateChanges(String approverId, 
			ArrayList assigneesInvolved, DataEntryApprovalBean approvalBean) throws SPMException, Exception {

		DataEntry dataEntry = approvalBean.getDataEntry();
		WorkflowRollbackBean wfRollbackBean = new WorkflowRollbackBean(dataEntry.getWorkflowId(), approverId);
		
		try {
    		SpmThreadBasedTransaction.begin();
			
			// Get all assignees of this form
			List allAssignees = approvalBean.getDataEntryWorkflowOperation().getDataEntryWorkflowForType(dataEntry.getId(), 0);
			// Sets the current approver directly from the approver's own row, since
			// examineApprovers is not used here; it may be null.
			DataEntryWorkflow approver = approvalBean.getDataEntryWorkflowOperation().getDataEntryWorkflowForUserAndType(dataEntry.getId(), approverId, 1);
			approvalBean.setCurrentApprover(approver);
			boolean allAssigneesMustSubmit = (dataEntry.getEntryflag() == 0);

			// Examine the assignees list for ones that have not submitted
			boolean foundUnapprovedAssignee = examineAssignees(assigneesInvolved, allAssignees, approvalBean, approverId, allAssigneesMustSubmit);
			ArrayList<DataEntryWorkflow> assigneesToUpdate = approvalBean.getAssigneesToUpdate();

	    	if (!assigneesToUpdate.isEmpty()) {
				DataEntryWorkflowUtil.updateWorkflowStatusForList(assigneesToUpdate, 
					0, 
					5, 
					approvalBean.getDataEntryWorkflowOperation());
			}

			DataEntryWorkflowUtil.setEntryApprovalCounter(dataEntry, approvalBean.getApprovedAssignees(), approverId, wfRollbackBean);
			
			int formStatus = determineStatusValuesForUnorderedApproval(approvalBean, approverId, 
					foundUnapprovedAssignee, wfRollbackBean);
			
			if (dataEntry.isNotifyentry()) {
				DataEntryNotificationUtil.setupNotifyAssigneesOfFormApproval(dataEntry, approvalBean.getProject(), approverId, assigneesInvolved, wfRollbackBean);
			}
			
			// If we are to submit the data, get the pending values and update SPM tables
			if (formStatus == 7) {
				commitAssigneeChanges(approvalBean);
			}
			
			DataEntryWorkflowUtil.claimAndMarkTask(dataEntry, 
					"Approve Form Data Activity", 
					approverId, 
					approvalBean.getSecurityDTO(), 
					2, 
					true, 
					wfRollbackBean);
	    	
    		SpmThreadBasedTransaction.commit();
    	} catch (SPMException spe) {
    		SpmThreadBasedTransaction.rollback();		
			WorkflowServices wfServices = WorkflowServices.getWorkflowServices();
			wfServices.rollback(wfRollbackBean);
			throw new SPMException(spe);
		} catch (Exception e) {
    		SpmThreadBasedTransaction.rollback();
			WorkflowServices wfServices = WorkflowServices.getWorkflowServices();
			wfServices.rollback(wfRollbackBean);
			throw new SPMException(e);
		}
	}

	/**
	 * The result depends on the user's role, derived from their assignee and approver rows. Role 1
	 * is never approved. Roles 0 and 2 are approved when the approver is at status 2, otherwise
	 * only when the user's assignee row is at 5.
	 */
	private static boolean determinePartialApprovedStatus(String dataEntryId, 
				DataEntryWorkflow approver, String assigneeInvolved, 
				DataEntryWorkflowOperation dataEntryWorkflowOperation) throws SPMException {
		
		boolean approved;
		DataEntryWorkflow assigneeAsAssignee = dataEntryWorkflowOperation.getDataEntryWorkflowForUserAndType(
				dataEntryId, assigneeInvolved, 
				0);
		DataEntryWorkflow assigneeAsApprover = dataEntryWorkflowOperation.getDataEntryWorkflowForUserAndType(
				dataEntryId, assigneeInvolved, 
				1);
		int role = DataEntryWorkflowUtil.determineUserRole(assigneeAsAssignee, assigneeAsApprover);
		switch (role) {
			case 1:
				approved = false;
				break;
			case 0:
			case 2:
				if (approver.getWorkflowstatus() == 2) {
					approved = true;
				} else {
					if (assigneeAsAssignee.getWorkflowstatus() == 5) {
						approved = true;
					} else {
						approved = false;
					}
				}
				break;
			default:
				approved = false;
		}
		return approved;
	}

	/**
	 * Scans every assignee row once. Each involved assignee counts as approved, and the ones not
	 * already at 5 are queued for update. Others count only when all must submit; then 5 counts,
	 * and anything else sets the returned flag. Example: A at 5, B and C at 0, involved [B],
	 * must-submit true → update [B], count 2, flag true. With must-submit false → count 1, flag
	 * false.
	 */
	private static boolean examineAssignees(ArrayList assigneesInvolved, List allAssignees, 
			DataEntryApprovalBean approvalBean, String userId, boolean allAssigneesMustSubmit) throws SPMException {
		
		boolean foundUnapprovedAssignee = false;
		int approvedAssignees = 0;
		approvalBean.getDataEntry();
		ArrayList<DataEntryWorkflow> assigneesToUpdate = new ArrayList<DataEntryWorkflow>(allAssignees.size());
		Iterator<DataEntryWorkflow> iter = allAssignees.iterator();
		while (iter.hasNext()) {
			DataEntryWorkflow currentAssignee = iter.next();
			int currentStatus = currentAssignee.getWorkflowstatus();
			// Matching is on the user id string against the involved list.
			if (assigneesInvolved.contains(currentAssignee.getUserid())) {
				if (currentStatus != 5) {
					assigneesToUpdate.add(currentAssignee);
					approvedAssignees++;
				} else {
					approvedAssignees++;
				}
			} else {
				if (allAssigneesMustSubmit) {
					if (currentStatus == 5) {
						approvedAssignees++;
					} else {
						foundUnapprovedAssignee = true;
					}
				}
			}
		}
		// Both values are replaced on the bean on every call, so a second call discards the first
		// call's results.
		approvalBean.setAssigneesToUpdate(assigneesToUpdate);
		approvalBean.setApprovedAssignees(approvedAssignees);
		return foundUnapprovedAssignee;
	}

	/**
	 * Does nothing when examineApprovers found no approver after the current one, e.g. when the
	 * current approver is last in the list.
	 */
	private static void setupForNextApprover(DataEntryApprovalBean approvalBean, DataEntry dataEntry, 
			String approverId, WorkflowRollbackBean wfRollbackBean) throws SPMException, Exception {
		
		if (approvalBean.getNextApprover() != null) {
			DataEntryWorkflowUtil.setupSwimlane(dataEntry, 
					null, 
					"Data Entry Approvers", 
					approverId, 
					approvalBean.getNextApprover().getUserid(),
					wfRollbackBean);
			// Sets the type 0 (assignee) rows of this form to status 1 once the swimlane is handed
			// to the next approver.
			approvalBean.getDataEntryWorkflowOperation().updateWorkflowStatusForFormAndType(dataEntry.getId(), 
					0, 
					1);
			
			if (dataEntry.isNotifyapprove()) {
				ArrayList<String> userList = new ArrayList<String>(1);
				userList.add(approvalBean.getNextApprover().getUserid());
				DataEntryNotificationUtil.setupNotifyDataApproversActivity(dataEntry, approvalBean.getProject(), approverId, userList, wfRollbackBean);
			}
		}
	}

	/**
	 * Only currentApprover is checked; a null one means approverId has no approver row for this
	 * form, and the approval stops with a formatted error.
	 */
	private static void validateProcessForApproval(DataEntryWorkflow currentApprover, DataEntryWorkflow nextApprover,
			String approverId,String dataEntryId, boolean foundUnsubmittedApproval) throws SPMException {
		
		if (currentApprover == null) {
			throw new SPMException(RB.generateMessage(
					EMSG_WORKFLOW_NO_USER, 
					approverId,
					dataEntryId));			
		}
	}

	/**
	 * Single pass over the approver rows. The row matching approverId becomes current, and the row
	 * right after it becomes next. Any other approver not at status 2 sets the flag, whether it
	 * comes before or after the current one. Example: [X at 2, me, Y at 0] → current me, next Y,
	 * flag true.
	 */
	private static boolean examineApprovers(DataEntryApprovalBean approvalBean, 
			String approverId,
			List allAssignees, 
			ArrayList assigneesInvolved, 
			boolean allAssigneesMustSubmit) throws SPMException {
		
		DataEntryWorkflow currentApprover = null;
		DataEntryWorkflow nextApprover = null;
		boolean foundUnsubmittedApproval = false;
		boolean collectNextUser = false;
		
		java.util.List approvers = approvalBean.getDataEntryWorkflowOperation().getDataEntryWorkflowForType(approvalBean.getDataEntryId(), 1);
		Iterator iter = approvers.iterator();
		while (iter.hasNext()) {
			DataEntryWorkflow approver = (DataEntryWorkflow)iter.next();
			
			// Checked before the id match so that the row following the current approver is taken
			// as next.
			if (collectNextUser == true) {
				nextApprover = approver;
				collectNextUser = false;
			}
			
			if (approver.getUserid().equals(approverId)) {
				currentApprover = approver;
				collectNextUser = true;
				// Get the current approver, and see if they submitted assignees then check to see if all the other approvers have fully approved the form
				if (allAssigneesMustSubmit) {
					// When the involved list is as long as the full assignee list, the deeper
					// search is skipped.
					if ((assigneesInvolved.size() != allAssignees.size())) {
						foundUnsubmittedApproval = searchAssigneesForUnapprovedAssignee(allAssignees, assigneesInvolved) || foundUnsubmittedApproval;
					}
				}
			} else {
				if (approver.getWorkflowstatus() != 2) {
					foundUnsubmittedApproval = true;
				}
			}
		}
		// Written even when null, which validateProcessForApproval then rejects.
		approvalBean.setCurrentApprover(currentApprover);
		approvalBean.setNextApprover(nextApprover);
		return foundUnsubmittedApproval;
	}

	/**
	 * Searches for assignees that haven't approved and are not on form while mandatory entry flag
	 * is set to true for the entered data form.
	 */
	private static boolean searchAssigneesForUnapprovedAssignee(List allAssignees, ArrayList assigneesInvolved) {
		// True if any assignee not at status 5 is also absent from the involved list; one such
		// assignee is enough.
		boolean foundUnapprovedAssignee = false;
		Iterator iter = allAssignees.iterator();
		while (iter.hasNext()) {
			DataEntryWorkflow assignee = (DataEntryWorkflow)iter.next();
			if (assignee.getWorkflowstatus() != 5) {
				if (!assigneesInvolved.contains(assignee.getUserid())) {
					foundUnapprovedAssignee = true;
				}
			}
		}
		return foundUnapprovedAssignee;
	}

	/**
	 * Every involved user id must appear among the rows queued for update. All missing ids are
	 * collected and reported together in one exception.
	 */
	private static void validateApprovedAssigneeList(ArrayList assigneesInvolved,
			ArrayList<DataEntryWorkflow> assigneesToUpdate, String dataEntryId, String user) throws SPMException {
		
		ArrayList<String> badAssignees = new ArrayList<String>();
		Iterator iterAssigneesInvolved = assigneesInvolved.iterator();
		while (iterAssigneesInvolved.hasNext()) {
			String assigneeInvolved = (String)iterAssigneesInvolved.next();
			Iterator<DataEntryWorkflow> iterAssigneesToUpdate = assigneesToUpdate.iterator();
			boolean found = false;
			while (iterAssigneesToUpdate.hasNext() && !found) {
				DataEntryWorkflow current = iterAssigneesToUpdate.next();
				if (current.getUserid().equals(assigneeInvolved)) {
					found = true;
				}
			}
			if (!found) {
				badAssignees.add(assigneeInvolved);
			}
		}
		// An empty involved list never throws.
		if (!badAssignees.isEmpty()) {
			String users = DataEntryNotificationUtil.getUserCommaSeparatedList(badAssignees);
			throw new SPMException(RB.generateMessage(
					EMSG_ASSIGNEES_APPROVAL_ERROR, 
					users,
					dataEntryId,
					user));						
		}
	}

	/**
	 * The form gets 6 while any other approver is still outstanding, else 7. The current approver
	 * gets 6 while a required assignee is unapproved, else 2. Only at 2 is the next approver set
	 * up, so the chain waits on unapproved assignees.
	 */
	private static int determineStatusValuesForOrderedApproval(DataEntryApprovalBean approvalBean, String approverId, 
			boolean foundUnsubmittedApproval, boolean foundUnapprovedAssignee, WorkflowRollbackBean wfRollbackBean) throws SPMException, Exception {
		
		int formStatus;
		DataEntry dataEntry = approvalBean.getDataEntry();
		DataEntryWorkflow currentApprover = approvalBean.getCurrentApprover();
		
		// Update the form status, then the current approver's status
		if (foundUnsubmittedApproval) {
			formStatus = 6;
		} else {
			formStatus = 7;
		}
		dataEntry.setFormstatus(formStatus);
		// The form is stored before the approver row changes, inside the caller's transaction.
		approvalBean.getDataEntryOperation().store(dataEntry);
		int userWorkflowStatus;
		if (foundUnapprovedAssignee) {
			userWorkflowStatus = 6;
		} else {
			userWorkflowStatus = 2;
		}
		DataEntryWorkflowUtil.updateWorkflowStatusForUser(currentApprover, 1, userWorkflowStatus, approvalBean.getDataEntryWorkflowOperation());
		
		// Set up the next approver
		if (userWorkflowStatus == 2) {
			setupForNextApprover(approvalBean, dataEntry, approverId, wfRollbackBean);
		}
		
		return formStatus;
	}

	/**
	 * Returns 6 or 7 from the unapproved-assignee flag alone. The approver rows for the form get 5
	 * under entry flag 1, otherwise 6 or 2 by the same flag.
	 */
	private static int determineStatusValuesForUnorderedApproval(DataEntryApprovalBean approvalBean, String approverId, 
			boolean foundUnapprovedAssignee, WorkflowRollbackBean wfRollbackBean) throws SPMException, Exception {
		
		int formStatus;
		DataEntry dataEntry = approvalBean.getDataEntry();
		
		// Update the form status
		if (foundUnapprovedAssignee) {
			formStatus = 6;
		} else {
			formStatus = 7;
		}
		dataEntry.setFormstatus(formStatus);
		approvalBean.getDataEntryOperation().store(dataEntry);
		
		// Register this approver as approved or in progress with pending assignees
		int userWorkflowStatus;
		if (dataEntry.getEntryflag() == 1) {
			userWorkflowStatus = 5;
		} else if (foundUnapprovedAssignee) {
			userWorkflowStatus = 6;
		} else {
			userWorkflowStatus = 2;
		}					
		// Passes the form id and type 1, so the status is written for the approver rows as a group
		// and not through currentApprover.
		approvalBean.getDataEntryWorkflowOperation().updateWorkflowStatusForFormAndType(dataEntry.getId(), 1, userWorkflowStatus);
		return formStatus;
	}

	/**
	 * Loads the form's pending metric rows and merges them into the main tables as the approving
	 * user. Called only when the form reaches status 7.
	 */
	private static void commitAssigneeChanges(DataEntryApprovalBean approvalBean) throws SPMException, Exception {
		List<DataEntryPendingMetric> pendingData = approvalBean.getDataEntryPendingOperation().getDataEntryPendingMetricForDataEntryId(approvalBean.getDataEntryId());
		DataEntryStoreUtil.mergePendingDataIntoSPM(
				approvalBean.getDataEntryId(), 
				approvalBean.getUserContext().getName(), 
				pendingData, 
				approvalBean.getDataEntryPendingOperation(), 
				approvalBean.getElementColumnOperation(), 
				approvalBean.getMultiEditBroker());
	}

}
