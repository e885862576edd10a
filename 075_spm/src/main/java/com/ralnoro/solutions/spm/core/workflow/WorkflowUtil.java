package com.ralnoro.solutions.spm.core.workflow;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.util.Utility;
import com.ralnoro.workflow.framework.client.DataFormatException;
import com.ralnoro.workflow.framework.client.DataObject;
import com.ralnoro.workflow.framework.client.Task;
import com.ralnoro.workflow.framework.client.TaskDataMap;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

public class WorkflowUtil {

	public static final String TRUE  = "True";
	public static final String FALSE = "False";
	
	private static final String IMSG_SETTING_DATA_OBJECT   = "workflow.imsg.data.object.set.fmt";

	private static final String FSLASH = "/";
	private static final String COMMA  = ",";
	
	private static Logger logger = Logger.getLogger(WorkflowUtil.class.getName());
	
	/**
	 * This routine requests the value of a specific data object variable but returns
	 * just the text version of the object to make it easier on the consumer.
	 * @param task - instance returned from the workflow engine
	 * @param activity - activity containing the data object or <b>null</b> to adhere to default behavior of the
	 *                   workflow active.
	 * @param dataObjectName - the data object variable to be retrieved
	 * @return <b>String</b> - text value representing the id of the requested SPM object, null if
	 *                         it is not found in the task data map for the require activity
	 * @throws DataFormatException
	 */
	public static String getSPMObjectIdFromDataObject(Task task, String activity, String dataObjectName) 
	throws DataFormatException {

		String objectId = null;
		
		String objectPath = convertNamesToPath(activity, dataObjectName);
		// The path follows the same convention as the setters, so a value written with (activity,
		// name) is read back with the same pair. A null return means the object is not in the
		// task.
		DataObject dataObject = task.getDataObject(objectPath);
		if (dataObject != null) {
			// Only the text form is returned, so an int written through the int setter comes back
			// as its digits.
			objectId = dataObject.getText();  // assuming just string representation.
		}
		return objectId;
		
	}
	
	/**
	 * This routine assigns a string value to a specific data object in the task data map for
	 * an activity.  The String typed value is preserved.
	 * @param taskData - the TaskDataMap instance used to communicate data object variables
	 * @param activity - activity containing the data object or <b>null</b> to adhere to default behavior of the
	 *                   workflow active.
	 * @param dataObject - the data object variable to be set
	 * @param value - the String value to be assigned to data object
	 * @throws DataFormatException
	 */
	public static void setDataObject(TaskDataMap taskData, String activity, String dataObject, String value) 
	throws DataFormatException {
		
		String key = convertNamesToPath(activity, dataObject);	
		// The guard skips building the localized message when debug logging is off.
		if (logger.isDebugEnabled()) {
			String imsg = RB.generateMessage(IMSG_SETTING_DATA_OBJECT, key, value);
			logger.debug(imsg);
		}
		// The String overload goes through add, which declares DataFormatException. The int
		// overload below uses put, so the stored value stays an integer rather than text.
		taskData.add(key, value);
	}
	
	/**
	 * This routine assigns an integer value to a specific data object in the task data map for
	 * an activity.
	 * @param taskData - the TaskDataMap instance used to communicate data object variables
	 * @param activity - activity containing the data object or <b>null</b> to adhere to default behavior of the
	 *                   workflow active.
	 * @param dataObject - the data object variable to be set
	 * @param value - the Int value to be assigned to data object
	 */
	public static void setDataObject(TaskDataMap taskData, String activity, String dataObject, int value) {
		
		String key = convertNamesToPath(activity, dataObject);	
		if (logger.isDebugEnabled()) {
			String imsg = RB.generateMessage(IMSG_SETTING_DATA_OBJECT, key, Integer.toString(value));
			logger.debug(imsg);
		}
		// The value is stored as an int, not as text. Workflow comparisons such as counters
		// against totals depend on the numeric type.
		taskData.put(key, value);
	}

	/**
	 * This routine sets the data entry form status into a workflow data object so that the end state
	 * of the workflow can be determined for the overall state of the form when the workflow has finished
	 * @param taskData - the TaskDataMap instance used to communicate data object variables
	 * @param status - the form status as an integer
	 */
	public static void setFormStatusDataObject(TaskDataMap taskData, int status) {
		
		// Only statuses 1, 7 and 8 are mapped, to "Not Started", "Approved" and "Rejected". Any
		// other value leaves FORM_STATUS unchanged. The key is global, with no activity prefix.
		switch(status) {
		case  1:
			taskData.put("FORM_STATUS", "Not Started");
			break;
		case  7:
			taskData.put("FORM_STATUS", "Approved");
			break;
		case  8:
			taskData.put("FORM_STATUS", "Rejected");
			break;
		default: break;
		}
		
	}

	/**
	 * Sets the string version of the data objects required for a notification activity of the workflow
	 * @param taskData - TaskDataMap typed object for adding data objects for consumption by the Workflow Engine
	 * @param activity - name of the activity for which all data objects should be set (e.g. Notify Approvers)
	 * @param formName - name of the data entry form
	 * @param projectName - name of the project
	 * @param subjectMessage - String message to be placed in the subject of the email notification
	 * @param statusMessage - String message to be placed into the email body (describes the status)
	 * @throws DataFormatException
	 */
	public static void setNotificationVariablesDataObjects(TaskDataMap taskData, String activity, 
			String formName, String projectName, String subjectMessage, String statusMessage) 
	throws DataFormatException {
		
		setDataObject(taskData, activity, "FORM_NAME",            formName);
		setDataObject(taskData, activity, "FORM_PROJECT_NAME",    projectName);
		setDataObject(taskData, activity, "Notification Subject", subjectMessage);
		// Inside a notification activity, FORM_STATUS carries the status message text for the
		// email body. The global FORM_STATUS key is separate, because its path has no activity
		// prefix.
		setDataObject(taskData, activity, "FORM_STATUS",          statusMessage);
		
	}
	
	/**
	 * Converts an ArrayList of Strings into a String representation (comma-delimited) named
	 * "User Notification List" and sets the resulting String into a data object variable of
	 * the task data map for a specific activity
	 * @param taskData - TaskDataMap type object used by the Workflow Engine to stores workflow data objects
	 * @param activity - name of the activity where the user list is needed (typically a notification activity)
	 * @param userList - ArrayList of Strings representing the user list to be notified
	 * @throws DataFormatException 
	 */
	public static void setNotificationUserList(TaskDataMap taskData, String activity, ArrayList<String> userList) 
	throws DataFormatException, Exception {
		
		// Copy the ArrayList into a comma-delimited String
		StringBuilder sb = new StringBuilder(100);
		// Commas go only between entries. ["a","b","c"] gives "a,b,c", an empty list gives "", and
		// names containing commas cannot be told apart afterwards.
		Iterator iter = userList.iterator();
		boolean first = true;
		while (iter.hasNext()) { 
			if (!first) {
				sb.append(COMMA);
			}
			sb.append(((String)iter.next()));
			first = false;
		}
		
		// place the string into the data objects variable
		setDataObject(taskData, activity, "User Notification List", sb.toString());
	
	}
	
	/**
	 * Converts an ArrayList of Strings into a {@code org.json.JSONObject} representation
	 * and sets the resulting String into the global scope of the Workflow Task Data Map data object
	 * for future consumption in the workflow
	 * @param taskData - TaskDataMap type object used by the Workflow Engine to stores workflow data objects
	 * @param dataObject - name of the data object to place the JSON string.
	 * @param groupList - ArrayList of Strings representing the group list
	 * @throws DataFormatException 
	 * @throws Exception 
	 */
	public static void setGroupListDataObject(TaskDataMap taskData, String dataObject, 
			ArrayList<String> groupList) throws DataFormatException, Exception {
		
		// The result has the form {"groups":[...]} and is stored at global scope under dataObject.
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonArray = new JSONArray(groupList);
		jsonObject.put("groups", jsonArray);
		
		String jsonAssigneeUserList = jsonObject.toString();
		setDataObject(taskData, null, dataObject, jsonAssigneeUserList);
		
	}
	
	/**
	 * Converts an ArrayList of Strings into a {@code org.json.JSONObject} representation
	 * and sets the resulting String into the global scope of the Workflow Task Data Map data object
	 * for future consumption in the workflow
	 * @param taskData - TaskDataMap type object used by the Workflow Engine to stores workflow data objects
	 * @param dataObject - name of the data object to place the JSON string.
	 * @param userList - ArrayList of Strings representing the user list
	 * @param groupName - name of the group from which the users were chosen
	 * @throws DataFormatException 
	 * @throws Exception 
	 */
	public static void setUserListDataObject(TaskDataMap taskData, String dataObject, 
			ArrayList<String> userList, String groupName) throws DataFormatException, Exception {
		
		// The result has the form {"users":["u1","u2"]}. groupName does not change the stored
		// value.
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonArray = new JSONArray(userList);
		jsonObject.put("users", jsonArray);
		if (!Utility.isBlank(groupName)) {
			// the group name is not used yet
		}
		
		String jsonAssigneeUserList = jsonObject.toString();
		setDataObject(taskData, null, dataObject, jsonAssigneeUserList);
		
	}

	/**
	 * Converts all notification objects required and sets them into the TaskDataMap/workflow
	 * @param taskData
	 * @param formName
	 * @param projectName
	 * @param activity
	 * @param statusMessage
	 * @param subjectMessage
	 * @param userList
	 * @throws DataFormatException
	 * @throws Exception
	 */
	public static void setNotificationObjects(TaskDataMap taskData, 
			String formName, String projectName, String activity, String statusMessage,
			String subjectMessage, ArrayList<String> userList)
			throws DataFormatException, Exception {

		// Variables are written before the user list. Both use the same activity prefix.
		setNotificationVariablesDataObjects(taskData, activity, formName, projectName, subjectMessage, statusMessage);
		setNotificationUserList(taskData, activity, userList);
	}
	
	/**
	 * Convert the activityName/dataObjectName to a path expression following the general
	 * convention <b>/</b><i>Activity Name</i>/<i>Data Object Name</i>.
	 * <p>Note: no error checking is being performed; blank names are skipped.
	 * @param activityName name of the activity where the data object is desired
	 * @param dataObjectName name of the data object to be accessed
	 * @return path value representing the path to the data object
	 */
	public static String convertNamesToPath(String activityName, String dataObjectName) {

		StringBuilder sb = new StringBuilder(100);
		
		if (!Utility.isBlank(activityName)) {
			sb.append(FSLASH);
			sb.append(activityName);
		}
		if (!Utility.isBlank(dataObjectName)) {
			sb.append(FSLASH);
			sb.append(dataObjectName);
		}
		
		return sb.toString();
	}

}
