/*
 * performRejection runs every database change inside one thread-bound SpmThreadBasedTransaction
 * and records workflow changes in a WorkflowRollbackBean, so a failure at any step undoes both and
 * is rethrown as SPMException. The steps run in order: check the approval task, find the
 * approver's row, store the form, update workflow rows, set up the swimlane and notifications,
 * then complete the task just before commit.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers.dataentry;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.brokers.dataentry.bean.DataEntryApprovalBean;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryWorkflow;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryWorkflowOperation;
import com.ralnoro.solutions.spm.core.workflow.WorkflowServices;
import com.ralnoro.solutions.spm.core.workflow.bean.WorkflowRollbackBean;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The rejection of a submitted data entry form by one of its approvers, the counterpart of
 * DataEntryApprovalUtil.performApproval: the form goes to status 8, the approver's row to 3, the
 * rejected assignees back to 0 and into the assignees' swimlane (their pending values are not
 * merged), and the approver's task takes the "Rejected" transition, which sends the form back to
 * data entry.
 */
public class DataEntryRejectionUtil {

	private static final String EMSG_WORKFLOW_NO_USER = "dataentry.emsg.workflow.user.not.found.fmt";

	public static void performRejection(DataEntryApprovalBean approvalBean, ArrayList assigneesInvolved, String rejectComments)
			throws SPMException, Exception {
		String approverId = approvalBean.getUserContext().getName();
		DataEntry dataEntry = approvalBean.getDataEntry();
		DataEntryWorkflowOperation workflowOperation = approvalBean.getDataEntryWorkflowOperation();
		// Only the holder of the form's approval task gets its template; anyone else is refused here
		WorkflowServices.getWorkflowServices().getTemplateForApprovalTask(dataEntry.getId(), approverId);
		// The task check above runs outside the try, so a refusal there propagates as it is, with
		// nothing to undo; from here on, workflow steps are recorded in this bean so they can be
		// reverted.
		WorkflowRollbackBean wfRollbackBean = new WorkflowRollbackBean(dataEntry.getWorkflowId(), approverId);
		try {
			SpmThreadBasedTransaction.begin();
			// Type 1 rows are the form's approvers; a caller without one is refused before
			// anything is stored.
			DataEntryWorkflow currentApprover = workflowOperation.getDataEntryWorkflowForUserAndType(dataEntry.getId(), approverId, 1);
			if (currentApprover == null) {
				// Thrown inside the try, so the catch below rolls back and wraps it in a second
				// SPMException.
				throw new SPMException(RB.generateMessage(EMSG_WORKFLOW_NO_USER, approverId, dataEntry.getId()));
			}
			dataEntry.setFormstatus(8);
			approvalBean.getDataEntryOperation().store(dataEntry);
			DataEntryWorkflowUtil.updateWorkflowStatusForUser(currentApprover, 1, 3, workflowOperation);
			DataEntryWorkflowUtil.resetUsers(dataEntry.getId(), 0, 0, assigneesInvolved, workflowOperation);
			// The rejected assignees enter their data again
			DataEntryWorkflowUtil.setupSwimlane(dataEntry, null, "Data Entry Assignees", approverId, assigneesInvolved, wfRollbackBean);
			if (dataEntry.isNotifyentry()) {
				DataEntryNotificationUtil.setupNotifyAssigneesOfFormRejection(dataEntry, approvalBean.getProject(), approverId, assigneesInvolved, wfRollbackBean);
			}
			if (dataEntry.isNotifyapprove()) {
				// Every approver row other than the rejecting user's is collected by user id; when
				// no other approver is left, no approver notification is set up.
				ArrayList<String> otherApprovers = new ArrayList<String>();
				Iterator iter = workflowOperation.getDataEntryWorkflowForType(dataEntry.getId(), 1).iterator();
				while (iter.hasNext()) {
					String userId = ((DataEntryWorkflow) iter.next()).getUserid();
					if (!userId.equals(approverId)) {
						otherApprovers.add(userId);
					}
				}
				if (!otherApprovers.isEmpty()) {
					DataEntryNotificationUtil.setupNotifyApproversOfFormRejection(dataEntry, approvalBean.getProject(), approverId, otherApprovers, wfRollbackBean);
				}
			}
			// Done last but still inside the transaction, so a failure here rolls back the rows
			// stored above.
			DataEntryWorkflowUtil.claimAndMarkTask(dataEntry, "Approve Form Data Activity", approverId, approvalBean.getSecurityDTO(), 3, true, wfRollbackBean);
			SpmThreadBasedTransaction.commit();
		} catch (Exception e) {
			// The database is rolled back first, then the workflow steps recorded in
			// wfRollbackBean; the original exception becomes the cause of the SPMException.
			SpmThreadBasedTransaction.rollback();
			WorkflowServices.getWorkflowServices().rollback(wfRollbackBean);
			throw new SPMException(e);
		}
	}
}
