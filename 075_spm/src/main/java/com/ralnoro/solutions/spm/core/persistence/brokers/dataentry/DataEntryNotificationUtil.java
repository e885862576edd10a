/*
 * Records workflow data objects that drive notification tasks for a data entry form: messages to
 * approvers when a form is ready, to assignees when work begins, and to assignees or approvers
 * when a form is approved or rejected. Each setup method resolves the form and project names in
 * the project's default culture and formats subject and status text from resource keys. It then
 * calls DataEntryWorkflowUtil.setDataObjectsForTask twice for the same task name: first with the
 * four fields from getNotificationObjects, then with one bean holding the recipients as a
 * comma-separated string under "User Notification List". Keys come from
 * WorkflowUtil.convertNamesToPath(taskName, fieldName), so both calls must pass the identical task
 * name string.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers.dataentry;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.workflow.WorkflowUtil;
import com.ralnoro.solutions.spm.core.workflow.bean.WorkflowDataBean;
import com.ralnoro.solutions.spm.core.workflow.bean.WorkflowRollbackBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class DataEntryNotificationUtil {
	/**
	 * Used only by getUserListObjectCSV, to log each recipient-list key and value at debug level.
	 */
	private static Logger logger = Logger.getLogger(DataEntryNotificationUtil.class.getName());
	/**
	 * These constants are resource keys passed to RB.generateMessage, and the arguments after each
	 * key fill its placeholders in order; changing the argument order or count changes the
	 * rendered text.
	 */
	private static final String STATUS_ASSIGNEE_BEGIN = "dataentry.notification.status.assign.ready.fmt";
	private static final String STATUS_APPROVER_APPROVES = "dataentry.notification.status.approved.fmt";
	private static final String SUBJECT_FORM_APPROVED = "dataentry.notification.subject.approved.fmt";
	private static final String IMSG_SETTING_DATA_OBJECT = "workflow.imsg.data.object.set.fmt";
	private static final String STATUS_APPROVER_BEGIN = "dataentry.notification.status.approve.ready.fmt";
	private static final String SUBJECT_APPROVER_READY = "dataentry.notification.subject.approve.ready.fmt";
	private static final String SUBJECT_ASSIGNEE_READY = "dataentry.notification.subject.assign.ready.fmt";
	private static final String SUBJECT_FORM_REJECTED = "dataentry.notification.subject.reject.fmt";
	private static final String STATUS_APPROVER_REJECTS = "dataentry.notification.status.rejected.fmt";
	/**
	 * Users are joined with a bare comma and no space, so "u1,u2" is the stored form of the
	 * recipient list.
	 */
	private static final String COMMA = ",";
	
	/**
	 * The status text gets the form name and the approver list, while the subject gets only the
	 * form name; approverId is the user the task data objects are recorded for, not one of the
	 * recipients.
	 */
	public static void setupNotifyDataApproversActivity(DataEntry dataEntry, Project project, String approverId, ArrayList<String> approvers, WorkflowRollbackBean wfRollbackBean)
		throws SPMException {
		String cultureId = project.getDefaultCulture();
		String formName = dataEntry.getNameForCultureId(cultureId);
		String userList = getUserCommaSeparatedList(approvers);
		String contentMsg = RB.generateMessage(STATUS_APPROVER_BEGIN, formName, userList);
		String subjectMsg = RB.generateMessage(SUBJECT_APPROVER_READY, formName);
		
		ArrayList<WorkflowDataBean>  dataObjects = getNotificationObjects(
				"Notify Data Approvers Activity", 
				formName, 
				project.getNameForCultureId(cultureId),
				contentMsg,
				subjectMsg);
		
		// First write holds the four display fields; the recipient list is written separately
		// below under the same task name.
		DataEntryWorkflowUtil.setDataObjectsForTask(
				dataEntry, 
				"Notify Data Approvers Activity", 
				approverId, 
				dataObjects, 
				wfRollbackBean);
		
		// List of form Approvers
		WorkflowDataBean dataBean = getUserListObjectCSV(
				"Notify Data Approvers Activity", 
				"User Notification List",
				approvers);
		
		// A new one-element list is built rather than reusing dataObjects, so only the recipient
		// bean is sent in the second call.
		dataObjects = new ArrayList<WorkflowDataBean>(1);
		dataObjects.add(dataBean);
		DataEntryWorkflowUtil.setDataObjectsForTask(
				dataEntry, 
				"Notify Data Approvers Activity", 
				approverId, 
				dataObjects, 
				wfRollbackBean);
	}
	
	/**
	 * Subject and status both name approverId as the user who approved, and the status also lists
	 * the involved assignees. The raw ArrayList must hold only Strings, because
	 * getUserCommaSeparatedList casts each element and a non-String throws ClassCastException.
	 */
	public static void setupNotifyAssigneesOfFormApproval(
			DataEntry dataEntry, 
			Project project, 
			String approverId, 
			ArrayList assigneesInvolved,
			WorkflowRollbackBean wfRollbackBean)
		throws SPMException {

		String cultureId = project.getDefaultCulture();
		String formName = dataEntry.getNameForCultureId(cultureId);
		String userList = getUserCommaSeparatedList(assigneesInvolved);
		String subjectMsg = RB.generateMessage(SUBJECT_FORM_APPROVED, formName, approverId);
		String contentMsg = RB.generateMessage(STATUS_APPROVER_APPROVES, formName, userList, approverId);

		ArrayList<WorkflowDataBean>  dataObjects = getNotificationObjects(
				"Notify Assignee of Form Approval", 
				dataEntry.getNameForCultureId(cultureId), 
				project.getNameForCultureId(cultureId),
				contentMsg,
				subjectMsg);
		
		DataEntryWorkflowUtil.setDataObjectsForTask(
				dataEntry, 
				"Notify Assignee of Form Approval", 
				approverId, 
				dataObjects, 
				wfRollbackBean);
		
		// List of form Assignees
		WorkflowDataBean dataBean = getUserListObjectCSV(
				"Notify Assignee of Form Approval", 
				"User Notification List",
				assigneesInvolved);
		
		dataObjects = new ArrayList<WorkflowDataBean>(1);
		dataObjects.add(dataBean);
		DataEntryWorkflowUtil.setDataObjectsForTask(
				dataEntry, 
				"Notify Assignee of Form Approval", 
				approverId, 
				dataObjects, 
				wfRollbackBean);
	}

	/**
	 * Uses the same subject and status keys as the approver-rejection method below; only the task
	 * name and the recipient list differ.
	 */
	public static void setupNotifyAssigneesOfFormRejection(
			DataEntry dataEntry, 
			Project project, 
			String approverId, 
			ArrayList assigneesInvolved,
			WorkflowRollbackBean wfRollbackBean)
		throws SPMException {

		String cultureId = project.getDefaultCulture();
		String formName = dataEntry.getNameForCultureId(cultureId);
		String userList = getUserCommaSeparatedList(assigneesInvolved);
		String subjectMsg = RB.generateMessage(SUBJECT_FORM_REJECTED, formName, approverId);
		String contentMsg = RB.generateMessage(STATUS_APPROVER_REJECTS, formName, userList, approverId);

		
		ArrayList<WorkflowDataBean>  dataObjects = getNotificationObjects(
				"Notify Assignee of Form Rejection", 
				dataEntry.getNameForCultureId(cultureId), 
				project.getNameForCultureId(cultureId),
				contentMsg,
				subjectMsg);
		
		DataEntryWorkflowUtil.setDataObjectsForTask(
				dataEntry, 
				"Notify Assignee of Form Rejection", 
				approverId, 
				dataObjects, 
				wfRollbackBean);
		
		// List of form Assignees
		WorkflowDataBean dataBean = getUserListObjectCSV(
				"Notify Assignee of Form Rejection", 
				"User Notification List",
				assigneesInvolved);
		
		dataObjects = new ArrayList<WorkflowDataBean>(1);
		dataObjects.add(dataBean);
		DataEntryWorkflowUtil.setDataObjectsForTask(
				dataEntry, 
				"Notify Assignee of Form Rejection", 
				approverId, 
				dataObjects, 
				wfRollbackBean);
	}

	/**
	 * Reuses the rejection messages, but the list of users in the status text and in the recipient
	 * bean is the approvers rather than the assignees.
	 */
	public static void setupNotifyApproversOfFormRejection(
			DataEntry dataEntry, 
			Project project, 
			String approverId, 
			ArrayList approvers,
			WorkflowRollbackBean wfRollbackBean)
		throws SPMException {

		String cultureId = project.getDefaultCulture();
		String formName = dataEntry.getNameForCultureId(cultureId);
		String userList = getUserCommaSeparatedList(approvers);
		String subjectMsg = RB.generateMessage(SUBJECT_FORM_REJECTED, formName, approverId);
		String contentMsg = RB.generateMessage(STATUS_APPROVER_REJECTS, formName, userList, approverId);

		
		ArrayList<WorkflowDataBean>  dataObjects = getNotificationObjects(
				"Notify Approver of Form Rejection", 
				dataEntry.getNameForCultureId(cultureId), 
				project.getNameForCultureId(cultureId),
				contentMsg,
				subjectMsg);
		
		DataEntryWorkflowUtil.setDataObjectsForTask(
				dataEntry, 
				"Notify Approver of Form Rejection", 
				approverId, 
				dataObjects, 
				wfRollbackBean);
		
		// List of form Approvers
		WorkflowDataBean dataBean = getUserListObjectCSV(
				"Notify Approver of Form Rejection", 
				"User Notification List",
				approvers);
		
		dataObjects = new ArrayList<WorkflowDataBean>(1);
		dataObjects.add(dataBean);
		DataEntryWorkflowUtil.setDataObjectsForTask(
				dataEntry, 
				"Notify Approver of Form Rejection", 
				approverId, 
				dataObjects, 
				wfRollbackBean);
	}
	
	/**
	 * Unlike the other setup methods, the acting user is passed as userId, and the subject carries
	 * only the form name.
	 */
	public static void setupNotifyAssigneesForDataEntry(
			DataEntry dataEntry, 
			Project project, 
			String userId, 
			ArrayList<String> assigneesInvolved,
			WorkflowRollbackBean wfRollbackBean)
			throws SPMException {
		String cultureId = project.getDefaultCulture();
		String formName = dataEntry.getNameForCultureId(cultureId);
		String userList = getUserCommaSeparatedList(assigneesInvolved);
		String subjectMsg = RB.generateMessage(SUBJECT_ASSIGNEE_READY, formName);
		String contentMsg = RB.generateMessage(STATUS_ASSIGNEE_BEGIN, formName, userList);
		
		ArrayList<WorkflowDataBean>  dataObjects = getNotificationObjects(
				"Notify Data Assignees Activity", 
				formName, 
				project.getNameForCultureId(cultureId),
				contentMsg,
				subjectMsg);
		
		DataEntryWorkflowUtil.setDataObjectsForTask(
				dataEntry, 
				"Notify Data Assignees Activity", 
				userId, 
				dataObjects, 
				wfRollbackBean);
		
		// List of form Assignees
		WorkflowDataBean dataBean = getUserListObjectCSV(
				"Notify Data Assignees Activity", 
				"User Notification List",
				assigneesInvolved);
		
		dataObjects = new ArrayList<WorkflowDataBean>(1);
		dataObjects.add(dataBean);
		DataEntryWorkflowUtil.setDataObjectsForTask(
				dataEntry, 
				"Notify Data Assignees Activity", 
				userId, 
				dataObjects, 
				wfRollbackBean);

	}
	
	/**
	 * Returns four beans in a fixed order: form name, project name, status message, subject. Each
	 * key joins taskName with a field name through convertNamesToPath, so the same field name
	 * under two task names yields two different keys.
	 */
	public static ArrayList<WorkflowDataBean> getNotificationObjects(
			String taskName,
			String formName, 
			String projectName,
			String statusMessage,
			String subjectMessage) {
		ArrayList<WorkflowDataBean> notificationObjects = new ArrayList<WorkflowDataBean>(3);
		
		String key = WorkflowUtil.convertNamesToPath(
				taskName,
				"FORM_NAME");
		notificationObjects.add(new WorkflowDataBean(key, formName));
		
		key = WorkflowUtil.convertNamesToPath(
				taskName,
				"FORM_PROJECT_NAME");
		notificationObjects.add(new WorkflowDataBean(key, projectName));
		
		key = WorkflowUtil.convertNamesToPath(
				taskName,
				"FORM_STATUS");
		notificationObjects.add(new WorkflowDataBean(key, statusMessage));
		
		key = WorkflowUtil.convertNamesToPath(
				taskName,
				"Notification Subject");
		notificationObjects.add(new WorkflowDataBean(key, subjectMessage));
		return notificationObjects;
	}
	
	/**
	 * The recipient list is stored as a single string value, not as separate entries per user.
	 */
	public static WorkflowDataBean getUserListObjectCSV(String taskName, String dataObjectName, ArrayList userList) {
		String key = WorkflowUtil.convertNamesToPath(
				taskName,
				dataObjectName);
		// An empty list yields an empty string, so the bean is still created with a blank value.
		String users = getUserCommaSeparatedList(userList);
		// The debug message is only formatted when debug logging is on, so the RB lookup costs
		// nothing otherwise.
		if (logger.isDebugEnabled()) {
			String imsg = RB.generateMessage(IMSG_SETTING_DATA_OBJECT, key, users);
			logger.debug(imsg);
		}
		WorkflowDataBean dataBean = new WorkflowDataBean(key, users);
		return dataBean;
	}

	/**
	 * Java picks this overload over the List one whenever the argument's static type is ArrayList.
	 * Each element is cast to String; a null element is appended as the text "null", and a null
	 * list throws NullPointerException. For example, ["u1","u2","u3"] produces "u1,u2,u3".
	 */
	public static String getUserCommaSeparatedList(ArrayList userList) {
		StringBuilder sb = new StringBuilder(100);
		Iterator iter = userList.iterator();
		boolean first = true;
		while (iter.hasNext()) {
			// The separator goes before every element except the first, so no trailing comma is
			// produced.
			if (!first) {
				sb.append(COMMA);
			}
			sb.append((String) iter.next());
			first = false;
		}
		return sb.toString();
	}
	/**
	 * Same joining logic for arguments whose static type is List but not ArrayList; a change to
	 * the format must be made in both overloads.
	 */
	public static String getUserCommaSeparatedList(List userList) {
		StringBuilder sb = new StringBuilder(100);
		Iterator iter = userList.iterator();
		boolean first = true;
		while (iter.hasNext()) {
			if (!first) {
				sb.append(COMMA);
			}
			sb.append((String) iter.next());
			first = false;
		}
		return sb.toString();
	}
}
