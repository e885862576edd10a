/*
 * Drives the workflow-engine side of a data-entry form: starting, restarting and deleting workflow
 * instances, deciding whether a user may see a form or has entered data, and writing swimlane user
 * lists and counters into an instance's data objects. startWorkflow checks the form's workflow
 * type and status first. startWorkflowForAggregate then works inside a thread-based transaction:
 * it optionally resets a restarted form, clears the per-user workflow rows, and starts an instance
 * from the ordered or unordered template. After that it stores the new workflow id with form
 * status 2 and claims the begin task. Data-object writes made here go through
 * setDataObjectsForTask, which records the prior values in a shared WorkflowRollbackBean before
 * each write. Engine calls go through WorkflowServices, and per-user status rows go through
 * DataEntryWorkflowOperation.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers.dataentry;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryAggregateObject;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryWorkflow;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryWorkflowOperation;
import com.ralnoro.solutions.spm.core.workflow.WorkflowOrderedApprovalTemplate;
import com.ralnoro.solutions.spm.core.workflow.WorkflowServices;
import com.ralnoro.solutions.spm.core.workflow.WorkflowUnorderedApprovalTemplate;
import com.ralnoro.solutions.spm.core.workflow.WorkflowUtil;
import com.ralnoro.solutions.spm.core.workflow.bean.WorkflowDataBean;
import com.ralnoro.solutions.spm.core.workflow.bean.WorkflowRollbackBean;
import com.ralnoro.solutions.spm.core.workflow.bean.WorkflowRollbackDataBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.workflow.framework.client.DataFormatException;
import com.ralnoro.workflow.framework.client.TaskDataMap;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static methods plus a static logger, so it keeps no state between calls; everything
 * comes from the arguments or from WorkflowServices.
 */
public class DataEntryWorkflowUtil {

    /**
     * Shared by every method; several methods check isDebugEnabled before building messages so the
     * resource-bundle lookups are skipped when debug is off.
     */
    private static Logger logger = Logger.getLogger(DataEntryWorkflowUtil.class.getName());
    // data-entry properties
    private final static String EMSG_ERROR_GETTING_LIST_FROM_WORKFLOW = "dataentry.emsg.get.workflow.list.fmt";
    /**
     * This and the other EMSG/IMSG constants are resource-bundle keys passed to RB or
     * BatchOperationsUtil, not message text.
     */
    private final static String EMSG_START_WORKFLOW = "dataentry.emsg.workflow.start.fmt";
    private final static String EMSG_CLAIM_TASK = "dataentry.emsg.workflow.claim.task.fmt";
    private final static String IMSG_SETTING_DATA_OBJECT = "workflow.imsg.data.object.set.fmt";
    private static final String IMSG_WORKFLOW_ALREADY_STARTED = "dataentry.imsg.workflow.already.started.fmt";
    /**
     * Month, day, four-digit year, 24-hour time, giving a 14-digit timestamp that is appended to
     * instance names in startWorkflow.
     */
    private static final String SDF_INSTANCE_FORMAT = "MMddyyyyHHmmss";
    private final static String EMSG_FAILED_ASSIGNEE_RESET = "dataentry.emsg.reset.assignee.list.failed.fmt";

    /**
     * Entry point for starting a form's workflow; it quietly does nothing unless the form uses
     * workflow type 1 or 2, and only logs a warning when the form status shows the workflow is
     * already running.
     */
    public static void startWorkflow(DataEntryAggregateObject dataEntryAggregate,
            boolean isRestart,
            UserContextInterface userContext,
            SecurityContext securityDTO,
            ProjectOperationLite projectOperation,
            DataEntryOperation dataEntryOperation,
            DataEntryWorkflowOperation dataEntryWorkflowOperation)
            throws SPMException, Exception {

        // The aggregate supplies both the form and its per-user workflow rows; only the form is
        // read here, and the rows are used later in startWorkflowForAggregate.
        DataEntry dataEntry = dataEntryAggregate.getDataEntry();

        // get workflow type int
        int workflowType = dataEntry.getWorkflow();
        // get modeler names
        ArrayList<String> modelers = DataEntryGetUtil.getMembersOfGroup(
                "Strategy Management Modeler Group", userContext);

        // 1 = ordered workflow, 2 = unordered workflow
        if (workflowType == 1
                || workflowType == 2) {
            // check for correct status
            int formStatus = dataEntry.getFormstatus();
            // Status 1 and 7 are the only states from which a start is allowed; any other status,
            // for example 2, which startWorkflowForAggregate itself sets after a start, lands in
            // the warning branch.
            if (formStatus == 1
                    || formStatus == 7) {
                // The modeler list fetched above is passed down and can be appended to by
                // resetForRestart on a restart.
                startWorkflowForAggregate(dataEntryAggregate,
                        isRestart,
                        modelers,
                        userContext,
                        securityDTO,
                        projectOperation,
                        dataEntryOperation,
                        dataEntryWorkflowOperation);
            } else {
                logger.warn(RB.generateMessage(IMSG_WORKFLOW_ALREADY_STARTED, dataEntry.getId()));
            }
        }
    }

    /**
     * Answers whether a user has already done their data-entry part, using the user's assignee row
     * (type 0), their approver row (type 1) and the form status.
     */
    public static boolean hasAssigneeEnteredData(DataEntry dataEntry,
            String assigneeId,
            DataEntryWorkflowOperation dataEntryWorkflowOperation)
            throws SPMException {
        boolean assigneeEnteredData = false;
        String dataEntryId = dataEntry.getId();
        try {
            // A null result means the user has no row of that type for this form; the null checks
            // in determineUserRole and below rely on that.
            DataEntryWorkflow assigneeAsAssignee = dataEntryWorkflowOperation.getDataEntryWorkflowForUserAndType(dataEntryId,
                    assigneeId,
                    0);
            DataEntryWorkflow assigneeAsApprover = dataEntryWorkflowOperation.getDataEntryWorkflowForUserAndType(dataEntryId,
                    assigneeId,
                    1);
            // Yields 0 for assignee only, 1 for approver only, 2 for both, 3 for neither.
            int role = DataEntryWorkflowUtil.determineUserRole(assigneeAsAssignee,
                    assigneeAsApprover);
            // check to see if they are an approver only
            switch (role) {
                // TODO update to handle case for user that is both
                // approver and assignee and both roles are finished
                case 0: // assignee only
                case 2: // assignee and approver
                    // For anyone holding an assignee row, a form status of 5, 6 or 7 counts as
                    // entered for every assignee, whatever their own row says.
                    int status = dataEntry.getFormstatus();
                    if (status == 5
                            || status == 6
                            || status == 7) {
                        assigneeEnteredData = true;
                    } else if (assigneeAsAssignee != null
                            && (assigneeAsAssignee.getWorkflowstatus() == 1
                            || assigneeAsAssignee.getWorkflowstatus() == 5)) {
                        // Otherwise the user's own assignee row decides: workflow status 1 or 5
                        // counts as entered, so a row with status 0 (as set by resetWorkflowTable)
                        // gives false.
                        assigneeEnteredData = true;
                    }
                    break;
                case 1: // approver only
                    assigneeEnteredData = false;
                    break;
                default: {
                    // Role 3, a user with no rows at all, is treated the same as an approver.
                    assigneeEnteredData = false;
                    break;
                }
            }

            return assigneeEnteredData;
        } catch (SPMException spe) {
            logger.error(spe);
            // Both catch branches log and wrap the cause in a fresh SPMException, so callers
            // always see SPMException.
            throw new SPMException(spe);
        } catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
        }
    }

    /**
     * Maps a task name and status to the engine transition, then claims and completes the task for
     * the user through WorkflowServices.
     */
    public static void claimAndMarkTask(DataEntry dataEntry,
            String task,
            String userId,
            SecurityContext securityDTO,
            int status,
            boolean claimIt,
            WorkflowRollbackBean wfRollbackBean)
            throws SPMException {
        String transition = null;
        WorkflowServices wfServices = WorkflowServices.getWorkflowServices();

        // Task names are matched exactly and case-sensitively; an unknown name leaves transition
        // null and that null is still passed to the engine.
        if (task.equals("Enter Data Activity")) {
            transition = "Submission Complete";
        } else if (task.equals("Approve Form Data Activity")) {

            // Only approve-task statuses 2 and 3 pick a transition; with any other status, such as
            // the -1 startWorkflowForAggregate passes, the approve task gets a null transition.
            if (status == 2) {
                transition = "Approved";
            } else if (status == 3) {
                transition = "Rejected";
            }
        } else if (task.equals("Begin Workflow Activity")) {
            transition = "Begin Workflow";
        }

        try {
            wfServices.claimAndMarkTaskPerformed(dataEntry.getId(),
                    task,
                    userId,
                    securityDTO,
                    transition,
                    claimIt,
                    wfRollbackBean);
        } catch (SPMException spe) {
            logger.error(spe);
            // The engine exception is logged but replaced by a message naming the task, form and
            // user, so its own text does not reach the caller.
            String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_CLAIM_TASK,
                    task,
                    dataEntry.getId(),
                    userId);
            throw new SPMException(emsg);
        }
    }

    /**
     * Loads the form by id, deletes its engine instance, then clears and stores the workflow id so
     * the stored form no longer points at the deleted instance.
     */
    public static void deleteWorkflowInstance(String dataEntryId,
            DataEntryOperation dataEntryOperation)
            throws SPMException {
        DataEntry dataEntry = dataEntryOperation.getDataEntryForId(dataEntryId);
        deleteWorkflowInstance(dataEntry, dataEntryOperation);
        dataEntry.setWorkflowId(null);
        dataEntryOperation.store(dataEntry);
    }

    /**
     * Only asks the engine to delete the instance; the form's workflow id is left as it was.
     */
    public static void deleteWorkflowInstance(DataEntry dataEntry,
            DataEntryOperation dataEntryOperation)
            throws SPMException {
        WorkflowServices wfServices = WorkflowServices.getWorkflowServices();
        wfServices.deleteWorkflowInstance(dataEntry.getWorkflowId());
    }

    /**
     * Returns, in their original order, only the forms the user may see according to
     * canUserSeeForm; the result is sized to the input, so an empty list gives an empty result.
     */
    public static List filterListForWorkflow(List formList,
            String projectId,
            String userId)
            throws SPMException {
        List filteredResults = new ArrayList(formList.size());

        try {
            WorkflowServices wfServices = WorkflowServices.getWorkflowServices();
            // The template and running-instance lists are fetched from the engine on every call;
            // only the logging inside the helpers depends on debug being enabled.
            debugListUploadedTemplates(wfServices.getUploadedTemplates());
            debugListRunningInstances(wfServices.getRunningWorkflowInstances());
            Iterator iter = formList.iterator();

            while (iter.hasNext()) {
                // Every element must be a DataEntry or the cast throws, which the catch below
                // turns into the list-error message.
                DataEntry dataEntry = (DataEntry) iter.next();
                if (canUserSeeForm(dataEntry, projectId, userId)) {
                    filteredResults.add(dataEntry);
                }
            }

            return filteredResults;
        } catch (Exception e) {
            logger.error(e);
            String emsg = RB.generateMessage(EMSG_ERROR_GETTING_LIST_FROM_WORKFLOW,
                    projectId);
            throw new SPMException(emsg);
        }
    }

    /**
     * Decides visibility: forms without workflow are visible to all, a form whose workflow has not
     * started is visible to none, and otherwise the user must hold an active task for the activity
     * matching the form status.
     */
    public static boolean canUserSeeForm(DataEntry dataEntry,
            String projectId,
            String userId)
            throws SPMException {

        boolean hasTask = false;

        try {
            WorkflowServices wfServices = WorkflowServices.getWorkflowServices();
            // Unlike filterListForWorkflow, the engine lists are fetched here only when debug
            // logging is on.
            if (logger.isDebugEnabled()) {
                debugListUploadedTemplates(wfServices.getUploadedTemplates());
                debugListRunningInstances(wfServices.getRunningWorkflowInstances());
            }
            // Workflow type 0 means no workflow, so the form is shown without asking the engine.
            if (dataEntry.getWorkflow() == 0) {
                hasTask = true;
            } else if (dataEntry.getWorkflowId() == null) {
                // Workflow type 1 or 2 with no stored instance id, such as after resetForRestart
                // clears it, hides the form from everyone.
                hasTask = false;
            } else {
                String activity = null;
                int formStatus = dataEntry.getFormstatus();
                // pick the workflow activity that matches the form status
                switch (formStatus) {
                    // Status 1 maps to the begin activity; statuses 2, 3 and 8 map to data entry;
                    // every other value falls through to approval, so status 5 checks "Approve
                    // Form Data Activity".
                    case 1:
                        activity = "Begin Workflow Activity";
                        break;
                    case 2:
                    case 3:
                    case 8:
                        activity = "Enter Data Activity";
                        break;
                    default:
                        activity = "Approve Form Data Activity";
                        break;
                }

                // The engine checks for a task matching this user, form id, project and activity
                // name.
                hasTask = wfServices.isTaskActiveForUserAndFormAndActivity(userId,
                        dataEntry.getId(), projectId, activity);

            }

            return hasTask;
        } catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
        }

    }

    /**
     * Updating the status of all of the users in the list passed in.
     *
     * @param users
     * @param type - type of user role to be updated
     * @param status
     * @param dataEntryWorkflowOperation
     * @throws SPMException
     */
    public static void updateWorkflowStatusForList(ArrayList<DataEntryWorkflow> users,
            int type,
            int status,
            DataEntryWorkflowOperation dataEntryWorkflowOperation)
            throws SPMException {

        // Each row is updated using its own form id and user id, but with the single type and
        // status passed in, not the row's own user type.
        Iterator<DataEntryWorkflow> iter = users.iterator();
        while (iter.hasNext()) {
            DataEntryWorkflow current = iter.next();
            updateWorkflowStatusForUser(current,
                    type,
                    status,
                    dataEntryWorkflowOperation);
        }
    }

    /**
     * Update the status for this user.
     *
     * @param user
     * @param type - type of user role to be updated
     * @param status
     * @param dataEntryWorkflowOperation
     * @throws SPMException
     */
    public static void updateWorkflowStatusForUser(DataEntryWorkflow user,
            int type,
            int status,
            DataEntryWorkflowOperation dataEntryWorkflowOperation)
            throws SPMException {
        // Only the form id and user id are read from the row; the row object itself is not
        // changed.
        dataEntryWorkflowOperation.updateWorkflowStatusForFormUserAndType(user.getDataEntryId(),
                user.getUserid(),
                type,
                status);
    }

    /**
     * Reset all assignees and approvers to the not-processed state.
     *
     * @param dataEntryId
     * @param dataEntryWorkflowOperation
     * @throws SPMException
     */
    public static void resetWorkflowTable(String dataEntryId,
            DataEntryWorkflowOperation dataEntryWorkflowOperation)
            throws SPMException {
        // Type 0 (assignees) and then type 1 (approvers) rows are all set to status 0, so a fresh
        // start never sees earlier progress; hasAssigneeEnteredData then reports false until an
        // assignee moves to status 1 or 5.
        dataEntryWorkflowOperation.updateWorkflowStatusForFormAndType(dataEntryId,
                0,
                0);
        dataEntryWorkflowOperation.updateWorkflowStatusForFormAndType(dataEntryId,
                1,
                0);
    }

    /**
     * Set the status of every user in the list for a data-entry.
     *
     * @param dataEntryId
     * @param workflowUserType
     * @param status
     * @param users
     * @param dataEntryWorkflowOperation
     * @throws SPMException
     */
    public static void resetUsers(String dataEntryId,
            int workflowUserType,
            int status,
            ArrayList users,
            DataEntryWorkflowOperation dataEntryWorkflowOperation)
            throws SPMException {
        // The list is raw and each element is cast to String, so it must hold user ids, not
        // DataEntryWorkflow rows.
        Iterator iter = users.iterator();
        while (iter.hasNext()) {
            String user = (String) iter.next();
            dataEntryWorkflowOperation.updateWorkflowStatusForFormUserAndType(dataEntryId,
                    user,
                    workflowUserType,
                    status);
        }
    }

    /**
     * Sets every assignee row (type 0) of the form to the given status; approver rows are left
     * untouched.
     */
    public static void resetAssignees(String dataEntryId,
            int status,
            DataEntryWorkflowOperation dataEntryWorkflowOperation)
            throws SPMException {
        try {
            // Any failure from the operation is logged and wrapped in SPMException.
            dataEntryWorkflowOperation.updateWorkflowStatusForFormAndType(dataEntryId,
                    0,
                    status);
        } catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
        }
    }

    public static void addDataObjectsToTaskDataMap(TaskDataMap taskData,
            ArrayList dataObjects)
            throws DataFormatException {
        // Each element must be a WorkflowDataBean; order is kept, so for a key that appears twice
        // the engine's handling of the repeated add decides the outcome.
        Iterator iter = dataObjects.iterator();
        while (iter.hasNext()) {
            WorkflowDataBean dataBean = (WorkflowDataBean) iter.next();
            addDataObjectsToTaskDataMap(taskData, dataBean);
        }
    }

    public static void addDataObjectsToTaskDataMap(TaskDataMap taskData,
            WorkflowDataBean dataBean)
            throws DataFormatException {
        // The bean's own flag picks whether its string value or its int value is written; only one
        // of the two is ever added for a bean.
        if (dataBean.isStringValue() == true) {

            // log the data-object being set
            if (logger.isDebugEnabled()) {
                String imsg = RB.generateMessage(IMSG_SETTING_DATA_OBJECT,
                        dataBean.getKey(),
                        dataBean.getValue());
                logger.debug(imsg);
            }
            taskData.add(dataBean.getKey(), dataBean.getValue());
        } else {

            // log the data-object being set
            if (logger.isDebugEnabled()) {
                String imsg = RB.generateMessage(IMSG_SETTING_DATA_OBJECT,
                        dataBean.getKey(),
                        dataBean.getIntValue());
                logger.debug(imsg);
            }
            taskData.add(dataBean.getKey(), dataBean.getIntValue());
        }
    }

    /*
     Get the workflow data-object for a role when the role has multiple users that need to be notified

     */
    public static WorkflowDataBean getUserListObjectJSON(String taskName,
            String dataObjectName,
            ArrayList userList)
            throws Exception {

        // The path key comes from WorkflowUtil and is built from the task and data-object names;
        // callers here pass a null task name.
        String key = WorkflowUtil.convertNamesToPath(taskName,
                dataObjectName);

        // create the json-object and add the user-list
        JSONObject jsonObject = new JSONObject();

        // build the JSONArray from the user-list
        JSONArray jsonArray = new JSONArray(userList);

        // ensure that the array named users is set to the user-list
        jsonObject.put("users", jsonArray);

        // since this should be ready to be written to the workflow-data object, the toString() method is called

        String jsonAssigneeUserList = jsonObject.toString();

        // log the data-object being set
        if (logger.isDebugEnabled()) {
            String imsg = RB.generateMessage(IMSG_SETTING_DATA_OBJECT,
                    key,
                    jsonAssigneeUserList);
            logger.debug(imsg);
        }

        // The serialized JSON string becomes the bean's string value, so
        // addDataObjectsToTaskDataMap would take the string branch for it.
        WorkflowDataBean dataBean = new WorkflowDataBean(key, jsonAssigneeUserList);
        return dataBean;


    }

    /**
     * Writes data objects into a running instance while saving what they replace, so a caller
     * holding wfRollbackBean can restore them if a later step fails.
     */
    public static void setDataObjectsForTask(DataEntry dataEntry,
            String taskName,
            String userId,
            ArrayList<WorkflowDataBean> dataObjects,
            WorkflowRollbackBean wfRollbackBean)
            throws SPMException {

        String workflowInstanceId = dataEntry.getWorkflowId();
        WorkflowServices wfServices = WorkflowServices.getWorkflowServices();
        // The current values are read before the write; reversing these steps would save the new
        // values instead of the old ones.
        ArrayList<WorkflowDataBean> originalDataObjects = wfServices.getDataObjectsForTask(workflowInstanceId,
                taskName,
                userId);
        // remember the original data-objects so they can be restored on rollback
        WorkflowRollbackDataBean rollbackDataBean = new WorkflowRollbackDataBean();
        rollbackDataBean.setWorkflowInstanceId(dataEntry.getWorkflowId());
        rollbackDataBean.setTaskName(taskName);
        rollbackDataBean.setDataObjects(originalDataObjects);
        // Type 1 marks this rollback entry as a data-object restore for the WorkflowRollbackBean
        // handling.
        rollbackDataBean.setType(1);
        wfRollbackBean.addRollbackObject(rollbackDataBean);
        wfServices.setDataObjectsForTask(workflowInstanceId, taskName, dataObjects, userId);

    }

    public static void setupSwimlane(DataEntry dataEntry,
            String taskName,
            String dataObjectName,
            String userId,
            String nextApproverId,
            WorkflowRollbackBean wfRollbackBean)
            throws SPMException, Exception {

        // Wraps a single approver id in a one-element list so both overloads write the same
        // {"users":[...]} shape.
        ArrayList userList = new ArrayList(1);

        userList.add(nextApproverId);

        setupSwimlane(dataEntry, taskName, dataObjectName, userId, userList, wfRollbackBean);

    }

    public static void setupSwimlane(DataEntry dataEntry,
            String taskName,
            String dataObjectName,
            String userId,
            ArrayList<String> users,
            WorkflowRollbackBean wfRollbackBean)
            throws SPMException, Exception {

        // Builds the JSON user-list bean keyed by the data-object path, then stores it through
        // setDataObjectsForTask so the old value is recorded for rollback.
        WorkflowDataBean dataBean = getUserListObjectJSON(taskName, dataObjectName, users);

        ArrayList dataObjectList = new ArrayList(1);

        dataObjectList.add(dataBean);

        setDataObjectsForTask(dataEntry,
                taskName,
                userId,
                dataObjectList,
                wfRollbackBean);

    }

    /*
     Set the workflow data-object for the counter to control the gateway and the swimlanes

     */
    public static void setEntryApprovalCounter(DataEntry dataEntry, int count, String userId, WorkflowRollbackBean wfRollbackBean)
            throws SPMException {
        // Writes the approval counter as an int data object; the null task name is used both for
        // the key path and for the write.
        String key = WorkflowUtil.convertNamesToPath(null,
                "Entry Approval Counter");
        // The Integer makes the bean an int-valued one rather than a string one.
        WorkflowDataBean dataBean = new WorkflowDataBean(key, new Integer(count));
        ArrayList dataObjectList = new ArrayList(1);
        dataObjectList.add(dataBean);
        setDataObjectsForTask(dataEntry,
                null, userId,
                dataObjectList,
                wfRollbackBean);

    }

    /*
     Set the workflow data-object for the counter to control the gateway and the swimlanes

     */
    public static void setEntryCounter(DataEntry dataEntry,
            int count,
            String userId,
            WorkflowRollbackBean wfRollbackBean)
            throws SPMException {
        // Same shape as setEntryApprovalCounter but for the entry counter; the setup methods below
        // write 0 here before any assignee has submitted.
        String key = WorkflowUtil.convertNamesToPath(null,
                "Entry Counter");
        WorkflowDataBean dataBean = new WorkflowDataBean(key, new Integer(count));
        ArrayList dataObjectList = new ArrayList(1);
        dataObjectList.add(dataBean);
        setDataObjectsForTask(dataEntry,
                null, userId,
                dataObjectList,
                wfRollbackBean);

    }

    /**
     * Starts an engine instance from a template with prepared task data and returns the engine's
     * instance id.
     */
    public static String startWorkflow(DataEntry dataEntry,
            String templateName,
            WorkflowServices wfServices,
            TaskDataMap taskData)
            throws SPMException {
        String workflowId = null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(SDF_INSTANCE_FORMAT);
            Date today = new Date();
            String dateString = sdf.format(today);
            StringBuilder sb = new StringBuilder(100);

            // The instance name is the form name, a 14-digit timestamp and the 14-character suffix
            // "_STMWFINSTANCE", so a short name yields about 28 extra characters.
            sb.append(dataEntry.getName()).append(dateString).append("_STMWFINSTANCE");
            String instanceName = sb.toString();

            // Names longer than 255 characters are cut; for a 250-character form name the total is
            // 278, so the suffix and part of the timestamp are dropped.
            instanceName = instanceName.substring(0, Math.min(instanceName.length(), 255));

            workflowId = wfServices.startWorkflowInstance(templateName,
                    instanceName,
                    taskData);

        } catch (SPMException spe) {
            logger.error(spe);
            throw new SPMException(spe);
        } catch (Throwable th) {
            logger.error(th);
            SPMException spe = new SPMException(th.getMessage());
            throw spe;
        }

        return workflowId;
    }

    /**
     * Looks up the user's assignee (type 0) and approver (type 1) rows for the form and classifies
     * them with the overload below.
     */
    public static int determineUserRole(String dataEntryId,
            String userId,
            DataEntryWorkflowOperation dataEntryWorkflowOperation)
            throws SPMException {


        DataEntryWorkflow assigneeAsAssignee = dataEntryWorkflowOperation.getDataEntryWorkflowForUserAndType(dataEntryId,
                userId,
                0);
        DataEntryWorkflow assigneeAsApprover = dataEntryWorkflowOperation.getDataEntryWorkflowForUserAndType(dataEntryId,
                userId,
                1);


        return determineUserRole(assigneeAsAssignee, assigneeAsApprover);

    }

    /*
     Role codes: 0 = assignee only, 1 = approver only, 2 = both, 3 = none
     */
    public static int determineUserRole(DataEntryWorkflow assigneeAsAssignee,
            DataEntryWorkflow assigneeAsApprover) {
        // Each null/non-null pair of rows maps to exactly one code, so the result is always 0 to
        // 3.
        int role;
        if (assigneeAsAssignee != null && assigneeAsApprover == null) {
            role = 0;
        } else if (assigneeAsAssignee == null && assigneeAsApprover != null) {
            role = 1;
        } else if (assigneeAsAssignee != null && assigneeAsApprover != null) {
            role = 2;
        } else {
            role = 3;
        }

        return role;
    }

    public static ArrayList<String> generateUserList(ArrayList<DataEntryWorkflow> dataEntryWorkflowObjects, int desiredType) {
        // Keeps user ids in input order for rows whose user type matches; rows of any other type
        // are skipped, and no duplicates are removed.
        ArrayList<String> results = new ArrayList(dataEntryWorkflowObjects.size());
        Iterator<DataEntryWorkflow> iter = dataEntryWorkflowObjects.iterator();
        while (iter.hasNext()) {
            DataEntryWorkflow dataEntryWorkflow = iter.next();
            if (dataEntryWorkflow.getWorkflowUserType() == desiredType) {
                results.add(dataEntryWorkflow.getUserid());
            }
        }

        return results;
    }

    /**
     * Raw-list twin of the method above; each element must be a DataEntryWorkflow or the cast
     * throws ClassCastException.
     */
    public static ArrayList<String> generateUserList(List dataEntryWorkflowObjects, int desiredType) {
        ArrayList<String> results = new ArrayList(dataEntryWorkflowObjects.size());
        Iterator iter = dataEntryWorkflowObjects.iterator();
        while (iter.hasNext()) {
            DataEntryWorkflow dataEntryWorkflow = (DataEntryWorkflow) iter.next();
            if (dataEntryWorkflow.getWorkflowUserType() == desiredType) {
                results.add(dataEntryWorkflow.getUserid());
            }
        }

        return results;
    }

    /**
     * Seeds an ordered-approval instance: optional assignee notifications, the assignee swimlane,
     * the entry counter at 0, then only the first approver for notification and the approver
     * swimlane, and the approval counter at 0.
     */
    public static void setInitialDataObjectsForOrderedWorkflow(DataEntryAggregateObject dataEntryAggregate,
            Project project,
            String modelerId,
            ArrayList<String> assignees,
            ArrayList<String> approvers,
            WorkflowRollbackBean wfRollbackBean)
            throws SPMException, Exception {

        // Every write below records its prior values in wfRollbackBean through
        // setDataObjectsForTask.
        DataEntry dataEntry = dataEntryAggregate.getDataEntry();

        if (dataEntry.isNotifyentry()) {
            DataEntryNotificationUtil.setupNotifyAssigneesForDataEntry(dataEntry,
                    project,
                    modelerId,
                    assignees,
                    wfRollbackBean);
        }

        // assignee list for the swim-lane
        setupSwimlane(dataEntry,
                null,
                "Data Entry Assignees",
                modelerId,
                assignees,
                wfRollbackBean);

        // set the counter for the number of assignees who have entered in their data
        setEntryCounter(dataEntry, 0, modelerId, wfRollbackBean);

        // notify just the first approver
        if (dataEntry.isNotifyapprove()) {
            // approvers must hold at least one id; an empty list makes get(0) throw
            // IndexOutOfBoundsException here or at the swimlane call below.
            ArrayList<String> userList = new ArrayList(1);
            userList.add(approvers.get(0));
            DataEntryNotificationUtil.setupNotifyDataApproversActivity(dataEntry,
                    project,
                    modelerId,
                    userList,
                    wfRollbackBean);
        }

        // the swim lane only gets assigned the 1st person on the list for
        // ordered workflow. If there is more than one user, then the workflow
        // will need to set the swim-lane to the next user in the list via the
        // api for data-objects.
        setupSwimlane(dataEntry,
                null,
                "Data Entry Approvers",
                modelerId,
                approvers.get(0),
                wfRollbackBean);

        // Starting the approval counter at 0 pairs with the single-approver swimlane above.
        setEntryApprovalCounter(dataEntry, 0, modelerId, wfRollbackBean);

    }

    /**
     * Differs from the ordered setup only in that every approver is notified and placed in the
     * approver swimlane, not just the first.
     */
    @SuppressWarnings("unchecked")
    public static void setInitialDataObjectsForUnorderedWorkflow(DataEntryAggregateObject dataEntryAggregate,
            Project project,
            String modelerId,
            ArrayList<String> assignees,
            ArrayList<String> approvers,
            WorkflowRollbackBean wfRollbackBean)
            throws SPMException, Exception {

        // Unlike the ordered version, an empty approver list does not throw here; it is written as
        // {"users":[]}.
        DataEntry dataEntry = dataEntryAggregate.getDataEntry();

        if (dataEntry.isNotifyentry()) {
            DataEntryNotificationUtil.setupNotifyAssigneesForDataEntry(dataEntry,
                    project,
                    modelerId,
                    assignees,
                    wfRollbackBean);
        }

        // assignee list for the swim-lane
        setupSwimlane(dataEntry,
                null,
                "Data Entry Assignees",
                modelerId,
                assignees,
                wfRollbackBean);

        // set the counter for the number of assignees who have entered in their data
        setEntryCounter(dataEntry, 0, modelerId, wfRollbackBean);

        // notify all the approvers since that is set up in unordered workflow
        if (dataEntry.isNotifyapprove()) {
            DataEntryNotificationUtil.setupNotifyDataApproversActivity(dataEntry,
                    project,
                    modelerId,
                    approvers,
                    wfRollbackBean);
        }

        // for unordered workflow the swim lane gets all the approvers
        setupSwimlane(dataEntry,
                null,
                "Data Entry Approvers",
                modelerId,
                approvers,
                wfRollbackBean);

        // Both counters start at 0 here, exactly as in the ordered setup.
        setEntryApprovalCounter(dataEntry, 0, modelerId, wfRollbackBean);

    }

    /**
     * Activates the template matching the workflow type, fills the task data through the template
     * helper, then starts the instance and returns its id.
     */
    private static String initiateWorkflowInstance(DataEntry dataEntry,
            ArrayList modelers,
            ArrayList<DataEntryWorkflow> dataEntryWorkflowObjects,
            Project project,
            UserContextInterface userContext,
            WorkflowServices wfServices,
            DataEntryOperation dataEntryOperation,
            int workflowTemplate,
            ArrayList<String> assigneeList,
            ArrayList<String> approverList)
            throws SPMException {
        String workflowId = null;
        String templateName = null;
        try {

            // The project's default culture is handed to the template setup together with the
            // modeler, assignee and approver lists.
            String cultureId = project.getDefaultCulture();
            TaskDataMap taskData = new TaskDataMap();
            // Only values 1 and 2 pick a template; any other value leaves templateName null and
            // still goes on to startWorkflow with empty task data.
            switch (workflowTemplate) {
                case 1: // ordered workflow
                    templateName = "StrategyManagementWorkflowTemplateOrderedApproval";
                    // The template is activated before the instance is started from it.
                    wfServices.activateWorkflowTemplate(templateName);
                    WorkflowOrderedApprovalTemplate.setupOrderedTemplateWorkflow(taskData,
                            dataEntry,
                            modelers,
                            project,
                            cultureId,
                            assigneeList,
                            approverList);

                    break;
                case 2: // unordered workflow
                    templateName = "StrategyManagementWorkflowTemplateUnorderedApproval";
                    wfServices.activateWorkflowTemplate(templateName);
                    WorkflowUnorderedApprovalTemplate.setupUnorderedTemplateWorkflow(taskData,
                            dataEntry,
                            modelers,
                            project,
                            cultureId,
                            assigneeList,
                            approverList);
                    break;
            }
            // start up the workflow instance
            workflowId = startWorkflow(dataEntry, templateName, wfServices, taskData);
            // Waits two seconds after the start before returning the id; an interruption during
            // the wait is caught and ignored.
            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                // ignore
            }

        } catch (SPMException spe) {
            logger.error(spe);
            throw new SPMException(spe);
        } catch (Throwable th) {
            logger.error(th);
            SPMException spe = new SPMException(th.getMessage());
            throw spe;
        }

        return workflowId;
    }

    /**
     * Runs the whole start inside one SpmThreadBasedTransaction; on any failure it rolls back,
     * tries to delete the newly started engine instance, and throws a generic start error naming
     * the form.
     */
    private static void startWorkflowForAggregate(DataEntryAggregateObject aggregate,
            boolean isRestart,
            ArrayList<String> modelers,
            UserContextInterface userContext,
            SecurityContext securityDTO,
            ProjectOperationLite projectOperation,
            DataEntryOperation dataEntryOperation,
            DataEntryWorkflowOperation dataEntryWorkflowOperation)
            throws SPMException {

        DataEntry dataEntry = aggregate.getDataEntry();
        String workflowId = null;
        int workflowType = dataEntry.getWorkflow();
        WorkflowServices wfServices = WorkflowServices.getWorkflowServices();

        // Rows of type 0 become assignees and rows of type 1 become approvers; rows of other types
        // are dropped.
        ArrayList<String> assigneeList = generateUserList(aggregate.getDataEntryWorkflow(), 0);
        ArrayList<String> approverList = generateUserList(aggregate.getDataEntryWorkflow(), 1);



        String emsg;

        try {
            // Everything up to commit runs on the thread's transaction; the engine calls
            // themselves are not part of it, which is why the catch blocks delete the instance by
            // hand.
            SpmThreadBasedTransaction.begin();
            String modelerId = userContext.getName();
            Project project = projectOperation.getProjectForId(dataEntry.getProjectId());
            // The rollback bean is built with the form's workflow id as it stands now, before a
            // restart clears it or a new id is set.
            WorkflowRollbackBean wfRollbackBean = new WorkflowRollbackBean(dataEntry.getWorkflowId(),
                    userContext.getName());

            // make sure to remove any hanging workflows around
            if (isRestart) {
                // On restart the initial data objects are written against the form's current
                // workflow id, and only afterwards does resetForRestart delete that instance and
                // clear the id; type 1 picks ordered setup and every other type unordered.
                if (workflowType == 1) {
                    setInitialDataObjectsForOrderedWorkflow(aggregate,
                            project,
                            modelerId,
                            assigneeList,
                            approverList,
                            wfRollbackBean);
                } else {
                    setInitialDataObjectsForUnorderedWorkflow(aggregate,
                            project,
                            modelerId,
                            assigneeList,
                            approverList,
                            wfRollbackBean);
                }

                // Passing true appends the current user to the same modelers list that
                // initiateWorkflowInstance receives next.
                resetForRestart(dataEntry,
                        modelers,
                        true,
                        userContext,
                        dataEntryOperation,
                        dataEntryWorkflowOperation);
            }
            // clear out the workflow table just in case there are pre-existing entries
            resetWorkflowTable(dataEntry.getId(),
                    dataEntryWorkflowOperation);
            // workflowId stays null until this call returns, so a failure before this point leaves
            // the cleanup in the catch blocks with a null id.
            workflowId = initiateWorkflowInstance(dataEntry,
                    modelers,
                    aggregate.getDataEntryWorkflow(),
                    project,
                    userContext,
                    wfServices,
                    dataEntryOperation,
                    dataEntry.getWorkflow(),
                    assigneeList,
                    approverList);
            dataEntry.setWorkflowId(workflowId);
            wfServices.debugInstance(dataEntry.getWorkflowId(), "before data entry set data objects");
            // Status 2 is set only after the instance has started; it is also one of the statuses
            // canUserSeeForm maps to the data-entry activity.
            dataEntry.setFormstatus(2);
            dataEntryOperation.store(dataEntry);
            // Status -1 does not matter for the begin task, whose transition is always "Begin
            // Workflow"; claimIt true makes the current user claim it.
            claimAndMarkTask(dataEntry, "Begin Workflow Activity",
                    userContext.getName(), securityDTO, -1, true, wfRollbackBean);
            // Commit comes last, so a failed claim rolls back the stored workflow id and status
            // along with the rest.
            SpmThreadBasedTransaction.commit();
        } catch (SPMException spe) {
            SpmThreadBasedTransaction.rollback();
            logger.error(spe);
            // The private overload is used, which logs rather than throws, so a failed cleanup
            // cannot hide the start error thrown next.
            deleteWorkflowInstance(workflowId);
            emsg = BatchOperationsUtil.generateErrorMsg(EMSG_START_WORKFLOW,
                    dataEntry.getId());
            throw new SPMException(emsg);

        } catch (Throwable th) {
            SpmThreadBasedTransaction.rollback();
            logger.error(th);
            deleteWorkflowInstance(workflowId);
            emsg = BatchOperationsUtil.generateErrorMsg(EMSG_START_WORKFLOW,
                    dataEntry.getId());
            throw new SPMException(emsg);
        }

    }

    /**
     * Prepares a form for a fresh start: optionally adds the current user to the caller's modeler
     * list, sets form status 2 and removes any existing engine instance.
     */
    private static void resetForRestart(DataEntry dataEntry,
            ArrayList<String> modelers,
            boolean addMe,
            UserContextInterface userContext,
            DataEntryOperation dataEntryOperation,
            DataEntryWorkflowOperation dataEntryWorkflowOperation)
            throws SPMException, Exception {
        // add the current user to the modeler names


        if (addMe) {
            // This changes the caller's list in place, so callers see the extra name, and calling
            // it twice adds the user twice.
            modelers.add(userContext.getName());
        }

        // reset the form status and clear out the workflow-id
        dataEntry.setFormstatus(2);
        if (dataEntry.getWorkflowId() != null) {
            // The public overload reloads the form by id, deletes the instance and stores that
            // copy with a null id; the local object is then cleared too, so the store below does
            // not write the old id back.
            deleteWorkflowInstance(dataEntry.getId(), dataEntryOperation);
            dataEntry.setWorkflowId(null);
        }
        // Stored unconditionally, so the status change to 2 is saved even when there was no
        // instance to delete.
        dataEntryOperation.store(dataEntry);


    }

    /**
     * Best-effort cleanup used on error paths: every throwable from the engine is logged and
     * swallowed, including when workflowId is null.
     */
    private static void deleteWorkflowInstance(String workflowId) {
        try {
            WorkflowServices.getWorkflowServices().deleteWorkflowInstance(workflowId);
        } catch (Throwable th) {
            logger.error(th);
        }

    }

    /**
     * Logs one line per template name when debug is on; each element must be a String or the cast
     * throws.
     */
    private static void debugListUploadedTemplates(List templates) {
        if (logger.isDebugEnabled()) {
            Iterator iter = templates.iterator();
            while (iter.hasNext()) {
                logger.debug("Uploaded workflow template found, name=" + ((String) iter.next()));
            }
        }
    }

    /**
     * Same pattern for running instance names; the list is fetched by the caller even when debug
     * is off, and only the loop is skipped.
     */
    private static void debugListRunningInstances(List instances) {
        if (logger.isDebugEnabled()) {
            Iterator iter = instances.iterator();
            while (iter.hasNext()) {
                logger.debug("Running workflow instance found, name=" + ((String) iter.next()));
            }
        }
    }
}
