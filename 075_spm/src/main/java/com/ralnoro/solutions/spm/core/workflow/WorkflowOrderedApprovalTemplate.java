package com.ralnoro.solutions.spm.core.workflow;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.brokers.dataentry.DataEntryNotificationUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.dataentry.DataEntryWorkflowUtil;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryWorkflow;
import com.ralnoro.solutions.spm.core.workflow.bean.WorkflowDataBean;
import com.ralnoro.workflow.framework.client.DataFormatException;
import com.ralnoro.workflow.framework.client.TaskDataMap;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class WorkflowOrderedApprovalTemplate {

	private static Logger logger = Logger.getLogger(WorkflowOrderedApprovalTemplate.class.getName());

	private static final String STATUS_ASSIGNEE_BEGIN    = "dataentry.notification.status.assign.ready.fmt";
	private static final String STATUS_APPROVER_BEGIN    = "dataentry.notification.status.approve.ready.fmt";
	private static final String SUBJECT_ASSIGNEE_READY   = "dataentry.notification.subject.assign.ready.fmt";
	private static final String SUBJECT_APPROVER_READY   = "dataentry.notification.subject.approve.ready.fmt";
	private static final String EMSG_WORKFLOW_NO_USER    = "dataentry.emsg.workflow.user.not.found.fmt";
	private static final String EMSG_TABLE_SYNC_ERROR    = "dataentry.emsg.workflow.sync.problem.fmt";
	
	
	/**
	 * Writes every data object the ordered-approval template reads before the workflow starts: the
	 * IDs for the begin activity, the modelers, and then the entry and approval sections. Any
	 * failure is logged and rethrown as SPMException, so callers catch one type.
	 */
	public static void setupOrderedTemplateWorkflow(TaskDataMap taskData, DataEntry dataEntry, ArrayList modelers,
			                                      Project project, String cultureId,	
			                                      ArrayList<String> assigneeList,
			                                      ArrayList<String> approverList)
	                                              throws SPMException, Exception {
	
	// The IDs are read outside the try, so a null dataEntry or project raises NullPointerException
	// unwrapped and unlogged.
	String dataEntryFormId = dataEntry.getId();
	String projectId = project.getId();
	
	try {
		
		// Set the IDs into the workflow data objects
		WorkflowUtil.setDataObject(taskData, "Begin Workflow Activity", 
				"Data Entry Form ID", dataEntryFormId);
		WorkflowUtil.setDataObject(taskData, "Begin Workflow Activity", 
				"Project ID", projectId);
		
		// Set the modelers list in state data as JSON
		WorkflowDataBean dataBean = DataEntryWorkflowUtil.getUserListObjectJSON(null, "Modelers", modelers);
		DataEntryWorkflowUtil.addDataObjectsToTaskDataMap(taskData, dataBean);
		
		// Configure the data entry and approval portions
		configureDataEntryPortionOfTemplate   (taskData, dataEntry, project, cultureId, assigneeList);
		configureDataApprovalPortionOfTemplate(taskData, dataEntry, project, cultureId, approverList);
		
	} catch (DataFormatException dfe) {
		logger.error(dfe);
		throw new SPMException(dfe);
	} catch (SPMException spe) {
		logger.error(spe);
		throw new SPMException(spe);
	} catch (Exception e) {
		logger.error(e);
		throw new SPMException(e);
	}
	
}

/**
 * This sets the appropriate data objects for the data entry portion of this workflow template
 * @param taskData - TaskDataMap instance where data objects are registered
 * @param dataEntry - data entry form
 * @param project - project
 * @param cultureId - culture id
 * @param assigneeList - list of data assignees
 * @throws Exception
 */
private static void configureDataEntryPortionOfTemplate(TaskDataMap taskData, DataEntry dataEntry,
		Project project, String cultureId, ArrayList<String> assigneeList)
		throws Exception {


	// Set the form into data objects
	WorkflowUtil.setDataObject(taskData, "Enter Data Activity", "Data Entry Form ID", dataEntry.getId());
	WorkflowUtil.setDataObject(taskData, "Enter Data Activity", "Project ID", project.getId());
	
	// Register the data entry notification flag data object then notification objects if required
	if (dataEntry.isNotifyentry()) {
		
		// The flag has no activity, so it lands at global scope. The workflow branches on the
		// "True"/"False" text.
		WorkflowUtil.setDataObject(taskData, null, "Data Entry Assignee Notification Enabled", WorkflowUtil.TRUE);
		String formName = dataEntry.getNameForCultureId(cultureId);
		ArrayList notificationObjects = DataEntryNotificationUtil.getNotificationObjects("Notify Data Assignees Activity", 
				formName, project.getNameForCultureId(cultureId), 
				RB.generateMessage(STATUS_ASSIGNEE_BEGIN, formName), 
				RB.generateMessage(SUBJECT_ASSIGNEE_READY, formName));
		DataEntryWorkflowUtil.addDataObjectsToTaskDataMap(taskData, notificationObjects);
		WorkflowDataBean dataBean = DataEntryNotificationUtil.getUserListObjectCSV("Notify Data Assignees Activity", 
				"User Notification List", assigneeList);
		DataEntryWorkflowUtil.addDataObjectsToTaskDataMap(taskData, dataBean);
	} else {
		WorkflowUtil.setDataObject(taskData, null, "Data Entry Assignee Notification Enabled", WorkflowUtil.FALSE);
	}
	
	// Set the assignee list
	WorkflowDataBean dataBean = DataEntryWorkflowUtil.getUserListObjectJSON(null, "Data Entry Assignees", assigneeList);
	DataEntryWorkflowUtil.addDataObjectsToTaskDataMap(taskData, dataBean);
	
	// Set the number of assignees (only one if the entry flag is 1)
	if (dataEntry.getEntryflag() == 1) {
		WorkflowUtil.setDataObject(taskData, null, "Number of Assignees", 1);
	} else {
		WorkflowUtil.setDataObject(taskData, null, "Number of Assignees", assigneeList.size());
	}
}

private static void configureDataApprovalPortionOfTemplate(TaskDataMap taskData, DataEntry dataEntry,
		Project project, String cultureId, ArrayList<String> approverList)
		throws DataFormatException, Exception {


	// Set required data objects for the Approve Form Data activity
	WorkflowUtil.setDataObject(taskData, "Approve Form Data Activity", "Data Entry Form ID", dataEntry.getId());
	WorkflowUtil.setDataObject(taskData, "Approve Form Data Activity", "Project ID", project.getId());
	// The template name is stored per activity, so the approval activity can tell ordered from
	// unordered runs.
	WorkflowUtil.setDataObject(taskData, "Approve Form Data Activity", "Template", "StrategyManagementWorkflowTemplateOrderedApproval");
	
	// With no approvers, only "Number of Approvals" = 0 is written. The notification flag,
	// approver list and counter are never set. approverList must not be null, or isEmpty() throws.
	if (approverList.isEmpty()) {
		// No approvers
		WorkflowUtil.setDataObject(taskData, null, "Number of Approvals", 0);
	
	} else {
		
		// Only the first approver is assigned at the start of an ordered approval
		String firstUser = approverList.get(0);
		ArrayList<String> userList = new ArrayList<String>();
		userList.add(firstUser);
		
		// Only the first approver is notified here. Later approvers are not added to this list.
		if (dataEntry.isNotifyapprove()) {
			WorkflowUtil.setDataObject(taskData, null, "Data Entry Approval Notification Enabled", WorkflowUtil.TRUE);

			String formName = dataEntry.getNameForCultureId(cultureId);
			ArrayList notificationObjects = DataEntryNotificationUtil.getNotificationObjects("Notify Data Approvers Activity", 
					formName, project.getNameForCultureId(cultureId), 
					RB.generateMessage(STATUS_APPROVER_BEGIN, formName), 
					RB.generateMessage(SUBJECT_APPROVER_READY, formName));
			DataEntryWorkflowUtil.addDataObjectsToTaskDataMap(taskData, notificationObjects);
			WorkflowDataBean dataBean = DataEntryNotificationUtil.getUserListObjectCSV("Notify Data Approvers Activity", 
					"User Notification List", userList);
			DataEntryWorkflowUtil.addDataObjectsToTaskDataMap(taskData, dataBean);
		} else {
			WorkflowUtil.setDataObject(taskData, null, "Data Entry Approval Notification Enabled", WorkflowUtil.FALSE);
		}		
			
		// Set the approver list
		WorkflowDataBean dataBean = DataEntryWorkflowUtil.getUserListObjectJSON(null, "Data Entry Approvers", userList);
		
		DataEntryWorkflowUtil.addDataObjectsToTaskDataMap(taskData, dataBean);
		
		// Set the number of approvers
		WorkflowUtil.setDataObject(taskData, null, "Number of Approvals", approverList.size());
		
		// Set the approval counter to zero
		WorkflowUtil.setDataObject(taskData, null, "Entry Approval Counter", 0);
	}
	
}

/**
 * Raises an SPMException when the current approver has no workflow row. It also raises one when an
 * unsubmitted approval exists but no next approver can be found, which means the data entry
 * workflow and workflow tables disagree.
 */
private static void validateProcessForApproval(DataEntryWorkflow currentApprover, DataEntryWorkflow nextApprover, 
			String approverId, String dataEntryId, boolean foundUnsubmittedApproval) 
throws SPMException {
	
	if (currentApprover == null) {
		throw new SPMException(RB.generateMessage(EMSG_WORKFLOW_NO_USER, approverId, dataEntryId));
	}
	if (foundUnsubmittedApproval && nextApprover == null) { // if there is no next to process
		// the data entry workflow and workflow tables may be out of sync
		throw new SPMException(RB.generateMessage(EMSG_TABLE_SYNC_ERROR, dataEntryId));
	}
}

	
}
