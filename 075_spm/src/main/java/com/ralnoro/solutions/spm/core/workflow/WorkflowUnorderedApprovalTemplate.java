/*
 * Fills a TaskDataMap with the starting data for a data-entry workflow with unordered approval.
 * setupUnorderedTemplateWorkflow writes the form and project IDs and the modeler list. It then
 * configures the data-entry portion and then the approval portion, and both write into the same
 * map. The full approver list goes into both the approver data object and the approver
 * notification list, so every approver is set up at once rather than one at a time. Any exception
 * during setup is logged and rethrown wrapped in an SPMException.
 */
package com.ralnoro.solutions.spm.core.workflow;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.brokers.dataentry.DataEntryNotificationUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.dataentry.DataEntryWorkflowUtil;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.workflow.bean.WorkflowDataBean;
import com.ralnoro.workflow.framework.client.DataFormatException;
import com.ralnoro.workflow.framework.client.TaskDataMap;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class WorkflowUnorderedApprovalTemplate {

	private static Logger logger = Logger.getLogger(WorkflowUnorderedApprovalTemplate.class.getName());

	/**
	 * Message keys passed to RB.generateMessage together with the form name to build the
	 * notification status and subject text.
	 */
	private static final String STATUS_ASSIGNEE_BEGIN    = "dataentry.notification.status.assign.ready.fmt";
	private static final String STATUS_APPROVER_BEGIN    = "dataentry.notification.status.approve.ready.fmt";
	private static final String SUBJECT_ASSIGNEE_READY   = "dataentry.notification.subject.assign.ready.fmt";
	private static final String SUBJECT_APPROVER_READY   = "dataentry.notification.subject.approve.ready.fmt";
	

	/**
	 * The IDs are read before the try block, so a null dataEntry or project ends in a
	 * NullPointerException that is neither logged nor wrapped.
	 */
	public static void setupUnorderedTemplateWorkflow(TaskDataMap taskData, DataEntry dataEntry, ArrayList modelers,
			                                      Project project, String cultureId,	
			                                      ArrayList<String> assigneeList,
			                                      ArrayList<String> approverList) 
			                                      throws SPMException, Exception {
	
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
		// A null activity yields a global path, so the modelers end up under "/Modelers" rather
		// than under an activity.
		DataEntryWorkflowUtil.addDataObjectsToTaskDataMap(taskData, dataBean);
		
		// Configure the unordered portion
		configureDataEntryPortionOfTemplate   (taskData, dataEntry, project, cultureId, assigneeList);
		// The entry portion runs first and the approval portion second, and each adds its own keys
		// to the shared map.
		configureDataApprovalPortionOfTemplate(taskData, dataEntry, project, cultureId, approverList);
		
	}  catch (DataFormatException dfe) {
		logger.error(dfe);
		// Each handler logs and wraps, so an incoming SPMException becomes the cause of a new
		// SPMException rather than being rethrown as is.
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
 * @throws DataFormatException
 * @throws Exception
 */
private static void configureDataEntryPortionOfTemplate(TaskDataMap taskData, DataEntry dataEntry,
		Project project, String cultureId, ArrayList<String> assigneeList)
		throws DataFormatException, Exception {

	// Set the form into data objects
	WorkflowUtil.setDataObject(taskData, "Enter Data Activity", "Data Entry Form ID", dataEntry.getId());
	WorkflowUtil.setDataObject(taskData, "Enter Data Activity", "Project ID", project.getId());
	
	// Register the data entry notification flag data object then notification objects if required
	if (dataEntry.isNotifyentry()) {
		
		// The flag is stored as the string "True" or "False" under the global path "/Data Entry
		// Assignee Notification Enabled", so both branches always set it.
		WorkflowUtil.setDataObject(taskData, null, "Data Entry Assignee Notification Enabled", WorkflowUtil.TRUE);

		String formName = dataEntry.getNameForCultureId(cultureId);
		// Builds the status and subject text from the form name in the given culture, and scopes
		// the notification objects to "Notify Data Assignees Activity".
		ArrayList notificationObjects = DataEntryNotificationUtil.getNotificationObjects("Notify Data Assignees Activity", 
				formName, project.getNameForCultureId(cultureId), 
				RB.generateMessage(STATUS_ASSIGNEE_BEGIN, formName), 
				RB.generateMessage(SUBJECT_ASSIGNEE_READY, formName));

		DataEntryWorkflowUtil.addDataObjectsToTaskDataMap(taskData, notificationObjects);
		// Adds the same assignees as recipients under the notification activity. This is separate
		// from the global assignee list added below.
		WorkflowDataBean dataBean = DataEntryNotificationUtil.getUserListObjectCSV("Notify Data Assignees Activity", 
				"User Notification List", assigneeList);
		DataEntryWorkflowUtil.addDataObjectsToTaskDataMap(taskData, dataBean);
		
	} else {
		WorkflowUtil.setDataObject(taskData, null, "Data Entry Assignee Notification Enabled", WorkflowUtil.FALSE);
	}
	
	// Set the assignee list
	WorkflowDataBean dataBean = DataEntryWorkflowUtil.getUserListObjectJSON(null, "Data Entry Assignees", assigneeList);
	// The assignee list is stored whether or not notifications are enabled.
	DataEntryWorkflowUtil.addDataObjectsToTaskDataMap(taskData, dataBean);
	
	// Set the number of assignees (only one if the entry flag is 1)
	if (dataEntry.getEntryflag() == 1) {
		// With entry flag 1 the count is 1 even if, for example, three assignees are listed.
		// Otherwise three assignees give 3, and an empty list gives 0.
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
	// Tells the approval activity which template's data it is working with.
	WorkflowUtil.setDataObject(taskData, "Approve Form Data Activity", "Template", "StrategyManagementWorkflowTemplateUnorderedApproval");
		
	// An empty list stores 0; otherwise the size is stored, so three approvers give 3.
	if (approverList.isEmpty()) {
		// No approvers
		WorkflowUtil.setDataObject(taskData, null, "Number of Approvals", 0);
	
	} else {

		// Set the number of approvers
		WorkflowUtil.setDataObject(taskData, null, "Number of Approvals", approverList.size());
	}
		
	// This runs even when there are no approvers, in which case the notification recipients come
	// from an empty list.
	if (dataEntry.isNotifyapprove()) {
		WorkflowUtil.setDataObject(taskData, null, "Data Entry Approval Notification Enabled", WorkflowUtil.TRUE);
		
		String formName = dataEntry.getNameForCultureId(cultureId);
		ArrayList notificationObjects = DataEntryNotificationUtil.getNotificationObjects("Notify Data Approvers Activity", 
				formName, project.getNameForCultureId(cultureId), 
				RB.generateMessage(STATUS_APPROVER_BEGIN, formName), 
				RB.generateMessage(SUBJECT_APPROVER_READY, formName));

		DataEntryWorkflowUtil.addDataObjectsToTaskDataMap(taskData, notificationObjects);
		WorkflowDataBean dataBean = DataEntryNotificationUtil.getUserListObjectCSV("Notify Data Approvers Activity", 
				"User Notification List", approverList);
		DataEntryWorkflowUtil.addDataObjectsToTaskDataMap(taskData, dataBean);
		
	} else {
		WorkflowUtil.setDataObject(taskData, null, "Data Entry Approval Notification Enabled", WorkflowUtil.FALSE);
	}		
	
	// Set the approver list
	WorkflowDataBean dataBean = DataEntryWorkflowUtil.getUserListObjectJSON(null, "Data Entry Approvers", approverList);
	// Stores the whole approver list, not only its first entry. The approval counter set after
	// this step starts at 0 on every call, including when there are no approvers.
	DataEntryWorkflowUtil.addDataObjectsToTaskDataMap(taskData, dataBean);
	
	// set the entry approval counter
	WorkflowUtil.setDataObject(taskData, null, "Entry Approval Counter", 0);
	
}
	
}
