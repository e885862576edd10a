/*
 * Wraps the workflow engine's admin, definition, engine, task and task-query clients behind one
 * singleton, so callers can activate and list templates, start and delete process instances, read
 * and write a task's data objects, find worklist tasks by form id, and claim and complete them.
 * The five clients are static fields injected through setters, so all must be set before any
 * instance method runs; the instance itself holds no state. Most public methods follow one
 * pattern: call the engine, log any failure, and rethrow it as an SPMException whose text comes
 * from an RB message key. Multi-step work such as claiming and performing a task records undo
 * steps in a WorkflowRollbackBean, which rollback later replays from last to first.
 */
package com.ralnoro.solutions.spm.core.workflow;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.util.Utility;
import com.ralnoro.solutions.spm.core.workflow.bean.WorkflowDataBean;
import com.ralnoro.solutions.spm.core.workflow.bean.WorkflowRollbackBean;
import com.ralnoro.solutions.spm.core.workflow.bean.WorkflowRollbackDataBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.workflow.admin.client.WorkflowAdminService;
import com.ralnoro.workflow.engine.WorkflowObjectId;
import com.ralnoro.workflow.engine.client.QueryCriteria;
import com.ralnoro.workflow.engine.client.WorkflowEngineServiceInterface;
import com.ralnoro.workflow.engine.mediation.ProcessMediationObject;
import com.ralnoro.workflow.framework.client.DataFormatException;
import com.ralnoro.workflow.framework.client.DataObject;
import com.ralnoro.workflow.framework.client.Participant;
import com.ralnoro.workflow.framework.client.ProcessDefinitionInfo;
import com.ralnoro.workflow.framework.client.QueryOptions;
import com.ralnoro.workflow.framework.client.Task;
import com.ralnoro.workflow.framework.client.TaskDataMap;
import com.ralnoro.workflow.framework.client.TaskInfo;
import com.ralnoro.workflow.framework.client.Transition;
import com.ralnoro.workflow.framework.client.WorkListItem;
import com.ralnoro.workflow.framework.client.WorkListQueryOptions;
import com.ralnoro.workflow.framework.client.WorkflowDefinitionService;
import com.ralnoro.workflow.framework.client.WorkflowServiceException;
import com.ralnoro.workflow.framework.client.WorkflowTaskQueryService;
import com.ralnoro.workflow.framework.client.WorkflowTaskService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class WorkflowServices {

	/**
	 * Created lazily on the first getWorkflowServices call; since every field is static, this
	 * object only gives callers a handle to the instance methods.
	 */
	private static WorkflowServices workflowServicesInstance = null;
	private static Logger logger = Logger.getLogger(WorkflowServices.class.getName());

	/**
	 * Keys passed to RB.getString or RB.generateMessage; the formatted keys take the arguments
	 * shown at each call, such as task name, data entry id and user.
	 */
	private static final String IMSG_CLAIMANDMARKTASK_BEGIN = "workflow.imsg.claim.and.mark.task.begin.fmt";
	private static final String IMSG_CLAIMANDMARKTASK_END = "workflow.imsg.claim.and.mark.task.end.fmt";
	private static final String IMSG_CLAIM_TASK = "workflow.imsg.claim.task.fmt";
	private static final String IMSG_TASK_NOT_CLAIMED = "workflow.imsg.no.claim.task.fmt";
	private static final String IMSG_TASK_PERFORMED = "workflow.imsg.task.performed.fmt";

	private static final String IMSG_TASK_ACTIVE_BEGIN = "workflow.imsg.determine.if.active.task.begin.fmt";
	private static final String IMSG_TASK_ACTIVE_END = "workflow.imsg.determine.if.active.task.end.fmt";
	private static final String IMSG_FOUND_ACTIVE_TASK = "workflow.imsg.found.task.fmt";
	private static final String IMSG_TASK_IS_ACTIVE = "workflow.imsg.task.is.active.fmt";
	private static final String IMSG_TASK_NOT_ACTIVE = "workflow.imsg.task.not.active.fmt";

	private static final String IMSG_IGNORING_DATAOBJECT = "workflow.imsg.dataobject.get.fmt";

	private static final String IMSG_DATA_OBJECT_NOT_FOUND = "workflow.imsg.form.data.object.not.found.fmt";

	private static final String IMSG_WORKFLOW_TEMPLATE = "workflow.imsg.template.fmt";
	private static final String IMSG_WORKFLOW_INSTANCE_RUNNING = "workflow.imsg.instance.fmt";
	private static final String IMSG_FOUND_TASK = "workflow.imsg.task.found.fmt";
	private static final String IMSG_TASK_NOT_FOUND = "workflow.imsg.task.not.found.fmt";

	/**
	 * EMSG keys become the text of thrown SPMExceptions or error logs; IMSG_TASK_NOT_FOUND is also
	 * used that way by setDataObjectsForTask and getTaskForLabel.
	 */
	private static final String EMSG_ACTIVATE = "workflow.emsg.template.activate.fmt";
	private static final String EMSG_DELETE_INSTANCE = "workflow.emsg.instance.delete.fmt";
	private static final String EMSG_GET_INSTANCES = "workflow.emsg.instance.get.txt";
	private static final String EMSG_START_INSTANCE = "workflow.emsg.instance.start.fmt";
	private static final String EMSG_GET_TEMPLATES = "workflow.emsg.template.get.txt";
	private static final String EMSG_TEMPLATE_NOT_FOUND = "workflow.emsg.template.not.found.fmt";
	private static final String EMSG_GET_TASKS = "workflow.emsg.task.get.fmt";
	private static final String EMSG_PERFORM_TASK = "workflow.emsg.task.perform.error.fmt";
	private static final String EMSG_FIND_TASK = "workflow.emsg.task.find.fmt";

	private static final String EMSG_GETTING_DATA_OBJECTS = "workflow.emsg.error.getting.dataobjects.fmt";

	private static final String EMSG_ROLLBACK = "workflow.emsg.error.in.rollback.fmt";

	/**
	 * Engine clients shared by every caller; each is null until its setter runs, so the setters
	 * must be called before any instance method that uses them.
	 */
	private static WorkflowAdminService workflowAdminService = null;
	protected static WorkflowDefinitionService workflowDefinitionService = null;
	private static WorkflowTaskService workflowTaskService = null;
	private static WorkflowEngineServiceInterface workflowService = null;
	private static WorkflowTaskQueryService workflowTaskQueryService = null;

	/**
	 * Private so that getWorkflowServices is the only way to obtain the instance.
	 */
	private WorkflowServices() {
	}

	/**
	 * Each setter replaces the shared client for all callers at once; later calls on any thread
	 * that sees the new value use it.
	 */
	public static void setWorkflowAdminService(final WorkflowAdminService wfAdmin) {
		workflowAdminService = wfAdmin;
	}

	public static void setWorkflowDefinitionService(final WorkflowDefinitionService wfDef) {
		workflowDefinitionService = wfDef;
	}

	public static void setWorkflowTaskService(final WorkflowTaskService wfTask) {
		workflowTaskService = wfTask;
	}

	public static void setWorkflowService(final WorkflowEngineServiceInterface wfService) {
		workflowService = wfService;
	}

	public static void setWorkflowTaskQueryService(final WorkflowTaskQueryService wfQuery) {
		workflowTaskQueryService = wfQuery;
	}

	/**
	 * Returns the same object after the first call; it can be fetched before the clients are set,
	 * since construction touches none of them.
	 */
	public static WorkflowServices getWorkflowServices() {

		if (workflowServicesInstance == null) {
			workflowServicesInstance = new WorkflowServices();
		}
		return workflowServicesInstance;
	}

	/**
	 * Both catch clauses wrap the failure the same way, so callers see one message keyed on the
	 * template name whatever went wrong.
	 */
	public void activateWorkflowTemplate(final String templateName) throws SPMException {

		String emsg = null;

		try {
			workflowAdminService.activate(templateName);
		} catch (final WorkflowServiceException wfe) {
			logger.error(wfe);
			emsg = RB.generateMessage(WorkflowServices.EMSG_ACTIVATE, templateName);
			throw new SPMException(emsg);
		} catch (final Throwable th) {
			logger.error(th);
			emsg = RB.generateMessage(WorkflowServices.EMSG_ACTIVATE, templateName);
			throw new SPMException(emsg);
		}

		return;

	}

	/**
	 * Blank ids are ignored. The instance is stopped first, then after a two-second pause deleted
	 * as a Process; if stopping or the pause throws an Exception, deletion is still tried and the
	 * method returns normally, while any other Throwable is also followed by a delete attempt but
	 * then rethrown. Delete failures are only logged, so callers get no signal that the instance
	 * survived.
	 */
	public void deleteWorkflowInstance(final String wfInstanceId) {

		String emsg = null;

		if (Utility.isBlank(wfInstanceId)) {
			return;
		}

		final WorkflowObjectId wfObjectId = new WorkflowObjectId(wfInstanceId);
		try {
			workflowService.stopProcess(wfObjectId);
			// Runs only after stopProcess returns; an InterruptedException here lands in the
			// Exception branch, which still tries the delete.
			Thread.sleep(2000);
		} catch (final Exception e) {

			try {
				workflowService.delete(wfObjectId, com.ralnoro.workflow.engine.mediation.Process.class);
				if (logger.isDebugEnabled()) {
					// Called only for its debug logging of the instances still running; the
					// returned list is discarded, and its SPMException would be caught and logged
					// as a delete failure.
					getRunningWorkflowInstances();
				}
			} catch (final Throwable e1) {
				emsg = RB.generateMessage(WorkflowServices.EMSG_DELETE_INSTANCE, wfInstanceId);
				logger.error(emsg, e1);
			}

			return;
		} catch (final Throwable e) {

			try {
				workflowService.delete(wfObjectId, com.ralnoro.workflow.engine.mediation.Process.class);

				if (logger.isDebugEnabled()) {
					getRunningWorkflowInstances();
				}
			} catch (final Throwable e1) {
				emsg = RB.generateMessage(WorkflowServices.EMSG_DELETE_INSTANCE, wfInstanceId);
				logger.error(emsg, e1);
			}

			// Reached only for Throwables that are not Exceptions, such as Errors, after the
			// delete attempt.
			throw e;
		}

		// Normal path: the stop succeeded, so the stopped instance is deleted.
		try {
			workflowService.delete(wfObjectId, com.ralnoro.workflow.engine.mediation.Process.class);

			if (logger.isDebugEnabled()) {
				getRunningWorkflowInstances();
			}
		} catch (final Throwable e) {

			emsg = RB.generateMessage(WorkflowServices.EMSG_DELETE_INSTANCE, wfInstanceId);
			logger.error(emsg, e);
		}

	}

	/**
	 * Returns the ids of root process instances whose state code equals 2, at most 1000 of them
	 * starting from the first, in the iteration order of the engine's result set; an empty result
	 * gives an empty list.
	 */
	public List getRunningWorkflowInstances() throws SPMException {

		final QueryCriteria query = new QueryCriteria();
		query.setMustBeInstance(true);
		query.setMustBeRoot(true);
		query.setFirstItem(0);
		query.setMaxItems(1000);
		query.setStateEquals(2);
		final ArrayList results = new ArrayList();

		try {
			final Set<ProcessMediationObject> processes = workflowService.query(query).getProcesses();

			final Iterator<ProcessMediationObject> iter = processes.iterator();
			while (iter.hasNext()) {
				final ProcessMediationObject pmo = iter.next();

				if (logger.isDebugEnabled()) {
					final String msg = RB.generateMessage(WorkflowServices.IMSG_WORKFLOW_INSTANCE_RUNNING, pmo.getId(), pmo.getLabel());
					logger.debug(msg);
				}

				results.add(pmo.getId());
			}
		} catch (final Throwable e) {
			logger.error(e);
			throw new SPMException(RB.getString(WorkflowServices.EMSG_GET_INSTANCES));
		}

		return results;
	}

	/**
	 * Exact, case-sensitive match against the labels that getUploadedTemplates returns, so a label
	 * outside its first 1000 results reads as not activated.
	 */
	public boolean isTemplateActivated(final String template) throws SPMException {

		final List activatedTemplates = getUploadedTemplates();
		return activatedTemplates.contains(template);
	}

	/**
	 * Lists the labels, not the ids, of the workflow definitions seen through the default
	 * 1000-item query; each definition adds its label, so two definitions sharing a label give a
	 * duplicate entry.
	 */
	public List getUploadedTemplates() throws SPMException {

		ProcessDefinitionInfo process = null;

		final ArrayList results = new ArrayList();

		final QueryOptions queryOptions = getDefaultQueryObject();

		try {
			final Set<ProcessDefinitionInfo> wfDefns = workflowDefinitionService.getWorkflowDefinitions(queryOptions);
			final Iterator<ProcessDefinitionInfo> iter = wfDefns.iterator();

			while (iter.hasNext()) {
				process = iter.next();

				if (logger.isDebugEnabled()) {
					final String msg = RB.generateMessage(WorkflowServices.IMSG_WORKFLOW_TEMPLATE, process.getLabel(), process.getId());
					logger.debug(msg);
				}

				results.add(process.getLabel());
			}

		} catch (final Throwable e) {
			logger.error(e);
			throw new SPMException(RB.getString(WorkflowServices.EMSG_GET_INSTANCES));
		}

		return results;
	}

	/**
	 * Resolves the template label to its definition id first; a missing template raises a
	 * template-not-found SPMException there, which the Throwable clause here replaces with the
	 * start-instance message. The returned id is whatever startWorkflowbyId gives back.
	 */
	public String startWorkflowInstance(final String templateName, final String instanceName, final TaskDataMap taskData) throws SPMException {

		String workflowInstanceId = null;
		String emsg = null;

		try {
			final String workflowTemplateId = getWorkflowTemplateId(templateName);

			workflowInstanceId = workflowDefinitionService.startWorkflowbyId(workflowTemplateId, taskData, instanceName);
		} catch (final WorkflowServiceException wfe) {
			logger.error(wfe);
			emsg = RB.generateMessage(WorkflowServices.EMSG_START_INSTANCE, templateName);
			throw new SPMException(emsg);
		} catch (final Throwable th) {
			logger.error(th);
			emsg = RB.generateMessage(WorkflowServices.EMSG_START_INSTANCE, templateName);
			throw new SPMException(emsg);
		}

		return workflowInstanceId;
	}

	/**
	 * Logs the root task of the instance and then each of its subprocesses through
	 * debugTaskObject. Details are fetched even when debug logging is off, though debugTaskObject
	 * then writes nothing; any Exception ends the walk and the method simply returns.
	 */
	public void debugInstance(final String instanceId, final String comment) {

		if (logger.isDebugEnabled() && (comment != null)) {
			logger.debug(comment);
		}

		Task aTask = null;

		try {
			// get data about the root task
			final Task rootTask = workflowTaskService.getDetails(instanceId);

			debugTaskObject(rootTask);

			// get data about each sub task
			final Map<String, TaskInfo> subTasks = rootTask.getSubprocesses();
			final Collection values = subTasks.values();
			final Iterator iter = values.iterator();

			while (iter.hasNext()) {

				final TaskInfo taskInfo = (TaskInfo) iter.next();

				// The subprocess map holds only TaskInfo summaries, so each one needs its own
				// getDetails call to obtain a full Task.
				aTask = workflowTaskService.getDetails(taskInfo.getId());

				debugTaskObject(aTask);

			} // while iter

		} // try
		catch (final Exception e) {
			return;
		} // catch

	}

	/**
	 * Finds the named subtask, or the root task when taskName is null, and converts its number and
	 * text data objects to WorkflowDataBeans; every failure, including task-not-found, becomes one
	 * message naming instance, task and user.
	 */
	public ArrayList<WorkflowDataBean> getDataObjectsForTask(final String instanceId, final String taskName, final String user) throws SPMException {

		Task desiredTask = null;
		ArrayList<WorkflowDataBean> dataObjects = null;

		try {
			desiredTask = getTaskForLabel(instanceId, taskName, user);

			dataObjects = getDataObjectsForTask(desiredTask);
		} // try
		catch (final DataFormatException dfe) {
			logger.error(dfe);
			throw new SPMException(RB.generateMessage(WorkflowServices.EMSG_GETTING_DATA_OBJECTS, instanceId, taskName, user));
		} // catch
		catch (final Exception e) {
			logger.error(e);
			throw new SPMException(RB.generateMessage(WorkflowServices.EMSG_GETTING_DATA_OBJECTS, instanceId, taskName, user));
		}

		return dataObjects;
	}

	/**
	 * Writes the WorkflowDataBeans in dataObjects into the located task's data; rollback reuses
	 * this method for type 1 entries to restore earlier values. Every failure is reported with the
	 * task-not-found key, including when the task was found and the write itself failed.
	 */
	public void setDataObjectsForTask(final String instanceId, final String taskName, final ArrayList dataObjects, final String user) throws SPMException {

		Task desiredTask = null;
		String emsg = null;

		try {
			desiredTask = getTaskForLabel(instanceId, taskName, user);

			final TaskDataMap taskDataMap = setDataIntoMap(dataObjects);

			workflowTaskService.setDataObjects(desiredTask.getId(), taskDataMap);
		} // try
		catch (final WorkflowServiceException wfe) {
			logger.error(wfe);
			emsg = RB.generateMessage(WorkflowServices.IMSG_TASK_NOT_FOUND, taskName, user);
			throw new SPMException(emsg);
		} catch (final Throwable th) {
			logger.error(th);
			emsg = RB.generateMessage(WorkflowServices.IMSG_TASK_NOT_FOUND, taskName, user);
			throw new SPMException(emsg);
		}

		return;

	} // setDataObjectsForTask

	/**
	 * Locates the worklist task whose form-id data object equals dataEntryId, optionally claims it
	 * for user, and performs it along the transition labelled transition. Undo entries are
	 * appended to wfRollbackBean along the way: type 2 from claimTask before the claim, type 3
	 * before perform. The finally block releases the task on every outcome once its id is known,
	 * including after a successful perform; securityContext is only handed on to claimTask.
	 */
	public void claimAndMarkTaskPerformed(final String dataEntryId, final String taskName, final String user, final SecurityContext securityContext, final String transition, final boolean claimIt, final WorkflowRollbackBean wfRollbackBean)
			throws SPMException {

		Task task = null;
		String taskId = null;
		String emsg = null;

		if (logger.isDebugEnabled()) {
			logger.debug(RB.generateMessage(WorkflowServices.IMSG_CLAIMANDMARKTASK_BEGIN, taskName, dataEntryId, user));
		}

		try {
			// Find the task that pertains to this data entry id (form id)
			task = getTaskForId(taskName, dataEntryId, user);

			// taskId is assigned only after the lookup succeeds, so when getTaskForId throws it
			// stays null and the release in finally is skipped.
			taskId = task.getId();

			if (claimIt) {
				claimTask(task, dataEntryId, user, taskName, securityContext, wfRollbackBean);
			}

			// Resolved after the claim; a blank or unmatched label yields null, and that null is
			// passed to perform as it stands.
			final Transition desiredTransition = findDesiredTransition(transition, task);

			// Add rollback data in case of failure
			WorkflowRollbackDataBean wfRollbackDataBean = new WorkflowRollbackDataBean();
			// Recorded before perform so the entry exists even if perform throws; rollback acts
			// only on types 1 and 2, so this entry is passed over when replayed.
			wfRollbackDataBean.setType(3);
			wfRollbackDataBean.setTaskId(taskId);
			wfRollbackBean.addRollbackObject(wfRollbackDataBean);

			// An empty TaskDataMap is passed, so no data values are supplied with the perform
			// call.
			workflowTaskService.perform(taskId, new TaskDataMap(), desiredTransition);

			if (logger.isDebugEnabled()) {
				logger.debug(RB.generateMessage(WorkflowServices.IMSG_TASK_PERFORMED, taskName, dataEntryId, user));
			}
		} // try

		catch (final WorkflowServiceException wfe) {
			logger.error(wfe);
			emsg = RB.generateMessage(WorkflowServices.EMSG_PERFORM_TASK, taskName, user);
			throw new SPMException(emsg);
		} catch (final Throwable th) {
			logger.error(th);
			emsg = RB.generateMessage(WorkflowServices.EMSG_PERFORM_TASK, taskName, user);
			throw new SPMException(emsg);
		} finally {
			// Runs after a catch clause has built its SPMException, so the task is released before
			// that exception reaches the caller.
			releaseTask(taskId);
		}

		if (logger.isDebugEnabled()) {
			logger.debug(RB.generateMessage(WorkflowServices.IMSG_CLAIMANDMARKTASK_END, taskName, dataEntryId, user));
		}
	}

	/**
	 * Scans the worklist for an 'Approve Form Data Activity' task whose 'Data Entry Form ID'
	 * object equals dataEntryId and returns the text of its 'Template' object. The search stops at
	 * the first match; if nothing matches, or the matching task's template is blank, the find-task
	 * message is thrown. The user argument appears only in messages.
	 */
	public String getTemplateForApprovalTask(final String dataEntryId, final String user) throws SPMException {

		Task task = null;
		String templateName = null;
		String objectPath = WorkflowUtil.convertNamesToPath("Approve Form Data Activity", "Data Entry Form ID");
		String emsg = null;

		// find the approval task for this data entry id and read its template
		try {

			final Set<WorkListItem> workList = workflowTaskQueryService.getWorkList(getDefaultWorklistQueryObject());
			final Iterator<WorkListItem> iter = workList.iterator();
			boolean found = false;
			while (iter.hasNext() && (found == false)) {
				final WorkListItem worklistItem = iter.next();
				final TaskInfo taskInfo = worklistItem.getTask();
				// Full details are fetched for every item before its label is checked, so the
				// number of getDetails calls grows with the worklist until a match is found.
				task = workflowTaskService.getDetails(taskInfo.getId());
				final String taskName = task.getLabel();

				if (logger.isDebugEnabled()) {
					logger.debug(RB.generateMessage(WorkflowServices.IMSG_FOUND_TASK, taskName, user));
				}

				// get data entry id
				if (taskName.equals("Approve Form Data Activity")) {

					DataObject dataObject = task.getDataObject(objectPath);
					final String dataEntryFormId = dataObject.getText();

					if (dataEntryFormId.equals(dataEntryId)) {
						found = true;
						// get the template name
						objectPath = WorkflowUtil.convertNamesToPath("Approve Form Data Activity", "Template");
						dataObject = task.getDataObject(objectPath);
						templateName = dataObject.getText();
					}
				}
			} // while

			if ((found == false) && (logger.isDebugEnabled())) {
				emsg = RB.generateMessage(WorkflowServices.IMSG_DATA_OBJECT_NOT_FOUND, objectPath, user);
				logger.debug(emsg);
			}

		} // try
		catch (final WorkflowServiceException wfe) {
			logger.error(wfe);
			emsg = RB.generateMessage(WorkflowServices.EMSG_FIND_TASK, dataEntryId, user);
			throw new SPMException(emsg);
		} // catch
		catch (final Throwable th) {
			logger.error(th);
			emsg = RB.generateMessage(WorkflowServices.EMSG_FIND_TASK, dataEntryId, user);
			throw new SPMException(emsg);
		}

		// Checked after the try so that a matching task with an empty template fails with the
		// find-task message instead of returning a blank name.
		if (Utility.isBlank(templateName)) {
			emsg = RB.generateMessage(WorkflowServices.EMSG_FIND_TASK, dataEntryId, user);
			throw new SPMException(emsg);
		}

		return templateName;
	}

	/**
	 * Returns true as soon as a worklist task labelled activity carries a form id equal to
	 * dataEntryId and a project id equal to projectId, both read through
	 * WorkflowUtil.getSPMObjectIdFromDataObject. The worklist is fetched with default options and
	 * no user filter here, so user appears only in log and error messages. For example, with
	 * activity 'Review', form F1 and project P1, a 'Review' task holding F1 and P2 is skipped and
	 * the scan continues.
	 */
	public boolean isTaskActiveForUserAndFormAndActivity(final String user, final String dataEntryId, final String projectId, final String activity) throws SPMException {

		Task task = null;
		boolean taskActive = false;
		String emsg = null;

		if (logger.isDebugEnabled()) {
			logger.debug(RB.generateMessage(WorkflowServices.IMSG_TASK_ACTIVE_BEGIN, activity, user, dataEntryId));
		}

		// get active task for the given user

		try {
			final Set<WorkListItem> workList = workflowTaskQueryService.getWorkList(getDefaultWorklistQueryObject());

			final Iterator<WorkListItem> iter = workList.iterator();
			while (iter.hasNext() && (taskActive == false)) {
				final WorkListItem worklistItem = iter.next();

				final TaskInfo taskInfo = worklistItem.getTask();
				task = workflowTaskService.getDetails(taskInfo.getId());

				if (logger.isDebugEnabled()) {
					logger.debug(RB.generateMessage(WorkflowServices.IMSG_FOUND_ACTIVE_TASK, task.getLabel(), user));
				}

				if (task.getLabel().equals(activity)) {

					final String wfFormId = WorkflowUtil.getSPMObjectIdFromDataObject(task, activity, "Data Entry Form ID");
					final String wfProjectId = WorkflowUtil.getSPMObjectIdFromDataObject(task, activity, "Project ID");

					// Either id may be null; the explicit null checks make such a task a non-match
					// rather than an error.
					if ((wfFormId != null) && (wfFormId.equals(dataEntryId)) && (wfProjectId != null) && (wfProjectId.equals(projectId))) {
						taskActive = true;

						if (logger.isDebugEnabled()) {
							logger.debug(RB.generateMessage(WorkflowServices.IMSG_TASK_IS_ACTIVE, task.getLabel(), user, dataEntryId));
						}
					}
				}
			} // while
		} // try
		catch (final WorkflowServiceException wfe) {
			logger.error(wfe);
			emsg = RB.generateMessage(WorkflowServices.EMSG_GET_TASKS, user);
			throw new SPMException(emsg);
		} // catch
		catch (final Throwable th) {
			logger.error(th);
			emsg = RB.generateMessage(WorkflowServices.EMSG_GET_TASKS, user);
			throw new SPMException(emsg);
		}

		if (logger.isDebugEnabled()) {

			if (taskActive == false) {
				logger.debug(RB.generateMessage(WorkflowServices.IMSG_TASK_NOT_ACTIVE, activity, user, dataEntryId));
			}

			logger.debug(RB.generateMessage(WorkflowServices.IMSG_TASK_ACTIVE_END, activity, user, dataEntryId));
		}

		return taskActive;
	}

	/**
	 * Collects, for every worklist task whose form id and project id under activity equal
	 * dataEntryId and projectId, that form id. Unlike isTaskActiveForUserAndFormAndActivity it
	 * does not check the task label and does not stop early, so the list holds dataEntryId once
	 * per matching task: two matches for F1 give [F1, F1], none give an empty list.
	 */
	public ArrayList<String> getWorkflowDataEntryFormListForUser(final String user, final String dataEntryId, final String projectId, final String activity) throws SPMException {

		Task task = null;
		WorkListItem worklistItem = null;
		TaskInfo taskInfo = null;
		final ArrayList<String> results = new ArrayList<String>();
		String emsg = null;

		// get active task for the given user

		try {
			final Set<WorkListItem> workList = workflowTaskQueryService.getWorkList(getDefaultWorklistQueryObject());

			final Iterator<WorkListItem> iter = workList.iterator();
			while (iter.hasNext()) {
				String wfProjectId = null;
				String wfFormId = null;
				worklistItem = iter.next();

				taskInfo = worklistItem.getTask();
				task = workflowTaskService.getDetails(taskInfo.getId());

				wfFormId = WorkflowUtil.getSPMObjectIdFromDataObject(task, activity, "Data Entry Form ID");
				wfProjectId = WorkflowUtil.getSPMObjectIdFromDataObject(task, activity, "Project ID");

				if ((wfFormId != null) && (wfFormId.equals(dataEntryId)) && (wfProjectId != null) && (wfProjectId.equals(projectId))) {
					results.add(wfFormId);
				}
			} // while
		} // try
		catch (final WorkflowServiceException wfe) {
			logger.error(wfe);
			emsg = RB.generateMessage(WorkflowServices.EMSG_GET_TASKS, user);
			throw new SPMException(emsg);
		} // catch
		catch (final Throwable th) {
			logger.error(th);
			emsg = RB.generateMessage(WorkflowServices.EMSG_GET_TASKS, user);
			throw new SPMException(emsg);
		}

		return results;
	}

	/**
	 * Returns whether some worklist task labelled taskName has a form-id object whose text equals
	 * dataEntryFormId; only items whose summary label matches are expanded with getDetails, and a
	 * missing or blank form id counts as no match rather than an error.
	 */
	public boolean doesHaveTaskForFormId(final String dataEntryFormId, final String userId, final String taskName) throws SPMException {

		String emsg = null;

		try {
			final Set<WorkListItem> workList = workflowTaskQueryService.getWorkList(getDefaultWorklistQueryObject());

			boolean found = false;

			final Iterator<WorkListItem> iter = workList.iterator();
			while (iter.hasNext() && (found == false)) {
				final WorkListItem worklistItem = iter.next();

				final TaskInfo taskInfo = worklistItem.getTask();

				// Filtering on the summary label first avoids a getDetails round trip for
				// unrelated tasks.
				if (taskInfo.getLabel().equals(taskName) == true) {

					Task task = workflowTaskService.getDetails(taskInfo.getId());
					final String objectPath = WorkflowUtil.convertNamesToPath(taskName, "Data Entry Form ID");
					final DataObject formDataObject = task.getDataObject(objectPath);

					if (formDataObject != null) {

						final String formId = formDataObject.getText();

						if (Utility.isBlank(formId) == false) {
							if (formId.equals(dataEntryFormId)) {
								found = true;

								if (logger.isDebugEnabled()) {
									logger.debug(RB.generateMessage(WorkflowServices.IMSG_FOUND_TASK, taskName, userId));
								}
							}
						}
					}

				}
			} // while

			if ((found == false) && (logger.isDebugEnabled())) {
				logger.debug(RB.generateMessage(WorkflowServices.IMSG_TASK_NOT_FOUND, taskName, userId));
			}

			return found;

		} // try
		catch (final WorkflowServiceException wfe) {
			logger.error(wfe);
			emsg = RB.generateMessage(WorkflowServices.EMSG_GET_TASKS, userId);
			throw new SPMException(emsg);
		} // catch
		catch (final Throwable th) {
			logger.error(th);
			emsg = RB.generateMessage(WorkflowServices.EMSG_GET_TASKS, userId);
			throw new SPMException(emsg);
		}

	}

	/**
	 * Replays the recorded undo steps in reverse order: type 1 rewrites a task's data objects,
	 * type 2 releases a claimed task, and any other type is passed over. The first failure stops
	 * the replay and is only logged, so entries earlier in the list are not undone and the caller
	 * receives no exception.
	 */
	public void rollback(final WorkflowRollbackBean wfRollbackBean) {

		String emsg = null;

		try {

			final int size = wfRollbackBean.getSize();

			// rollback from the back to the front
			for (int i = size - 1; i >= 0; i--) {
				final WorkflowRollbackDataBean rollbackDataBean = wfRollbackBean.getRollbackDataItem(i);

				switch (rollbackDataBean.getType()) {
				case 1:
					// The bean-level user id, not a per-entry one, is used for the task lookup and
					// messages.
					setDataObjectsForTask(rollbackDataBean.getWorkflowInstanceId(), rollbackDataBean.getTaskName(), rollbackDataBean.getDataObjects(), wfRollbackBean.getUserId());
					break;

				case 2:
					releaseTask(rollbackDataBean.getTaskId());
					break;

				default:
					break;
				}
			} // for
		} // try
		catch (final SPMException spe) {
			emsg = RB.generateMessage(WorkflowServices.EMSG_ROLLBACK, wfRollbackBean.getWorkflowInstanceId(), wfRollbackBean.getUserId());
			logger.error(emsg, spe);
		} // catch
		catch (final Exception e) {
			emsg = RB.generateMessage(WorkflowServices.EMSG_ROLLBACK, wfRollbackBean.getWorkflowInstanceId(), wfRollbackBean.getUserId());
			logger.error(emsg, e);
		}

		return;
	}

	/**
	 * Returns the id of the first definition, in the engine's iteration order among the first 1000
	 * returned, whose label equals templateName. The not-found SPMException is thrown after the
	 * try, so it keeps its template-not-found text instead of the generic get-templates one.
	 */
	private String getWorkflowTemplateId(final String templateName) throws SPMException {

		String templateId = null;
		boolean found;
		ProcessDefinitionInfo process = null;

		final QueryOptions queryOptions = getDefaultQueryObject();

		try {
			final Set<ProcessDefinitionInfo> wfDefns = workflowDefinitionService.getWorkflowDefinitions(queryOptions);
			final Iterator<ProcessDefinitionInfo> iter = wfDefns.iterator();

			found = false;

			while (iter.hasNext() && (found == false)) {
				process = iter.next();

				if (process.getLabel().equals(templateName)) {
					found = true;
				}
			}

		} catch (final WorkflowServiceException wfe) {
			logger.error(wfe);
			throw new SPMException(RB.getString(WorkflowServices.EMSG_GET_TEMPLATES));
		} catch (final Throwable th) {
			logger.error(th);
			throw new SPMException(RB.getString(WorkflowServices.EMSG_GET_TEMPLATES));
		}

		if (found) {
			templateId = process.getId();
		} else {
			final String emsg = RB.generateMessage(WorkflowServices.EMSG_TEMPLATE_NOT_FOUND, templateName);
			throw new SPMException(emsg);
		}

		return templateId;
	}

	/**
	 * Worklist queries start at item 0 and return at most 10000 items, untagged flows included; a
	 * task beyond that window is never seen by the worklist scans in this class.
	 */
	private WorkListQueryOptions getDefaultWorklistQueryObject() {

		final WorkListQueryOptions options = new WorkListQueryOptions();
		options.setFirstItem(0);
		options.setMaxItems(10000);
		options.setOnlyTaggedFlows(false);
		return options;
	}

	/**
	 * Definition queries use a 1000-item window, smaller than the worklist one.
	 */
	private QueryOptions getDefaultQueryObject() {

		final QueryOptions queryOptions = new QueryOptions();
		queryOptions.setFirstItem(0);
		queryOptions.setMaxItems(1000);
		queryOptions.setOnlyTaggedFlows(false);
		return queryOptions;
	}

	/**
	 * Walks the participants until it finds a POTENTIAL_OWNER whose name equals user, then claims
	 * the task once. A type 2 undo entry is added just before claim, so rollback can release the
	 * task even if claim itself throws. If user is not a potential owner nothing is claimed and no
	 * error is raised; only a debug message notes it.
	 */
	private void claimTask(final Task task, final String dataEntryId, final String user, final String taskName, final SecurityContext securityContext, final WorkflowRollbackBean wfRollbackBean) throws WorkflowServiceException {

		boolean isAssigned = false;

		final Set<com.ralnoro.workflow.framework.client.Participant> participants = task.getParticipants();
		final Iterator<com.ralnoro.workflow.framework.client.Participant> iter = participants.iterator();

		boolean taskClaimed = false;

		while (iter.hasNext() && (taskClaimed == false)) {
			final com.ralnoro.workflow.framework.client.Participant participent = iter.next();

			final Participant.WorkflowRole participentRole = participent.getRole();

			if (participentRole.equals(com.ralnoro.workflow.framework.client.Participant.WorkflowRole.POTENTIAL_OWNER)) {

				final String participentName = participent.getName();

				if (participentName.equals(user)) {
					isAssigned = true;
				}
			}

			// isAssigned is never reset, but taskClaimed ends the loop right after the first
			// claim, so claim is called at most once.
			if (isAssigned) {
				// Add rollback data in case of failure
				WorkflowRollbackDataBean wfRollbackDataBean = new WorkflowRollbackDataBean();
				wfRollbackDataBean.setType(2);
				wfRollbackDataBean.setTaskId(task.getId());
				wfRollbackBean.addRollbackObject(wfRollbackDataBean);

				workflowTaskService.claim(task.getId());
				taskClaimed = true;

				if (logger.isDebugEnabled()) {
					logger.debug(RB.generateMessage(WorkflowServices.IMSG_CLAIM_TASK, taskName, dataEntryId, user));
				}

			}
		}

		if (logger.isDebugEnabled() && (taskClaimed == false)) {
			logger.debug(RB.generateMessage(WorkflowServices.IMSG_TASK_NOT_CLAIMED, taskName, dataEntryId, user));
		}

	}

	/**
	 * Matches by transition label, not by map key, returning the first hit in key-iteration order;
	 * a blank status skips the search, and both that and a missing label give null.
	 */
	private Transition findDesiredTransition(final String status, final Task task) {

		boolean transitionFound = false;
		Transition desiredTransition = null;

		if (Utility.isBlank(status) == false) {
			final Map<String, Transition> transitions = task.getTransitions();

			final Set<String> keys = transitions.keySet();
			final Iterator<String> transitionIter = keys.iterator();

			while (transitionIter.hasNext() && (transitionFound == false)) {
				final String key = transitionIter.next();
				final Transition transition = transitions.get(key);

				if (transition.getLabel().equals(status)) {
					transitionFound = true;
					desiredTransition = transition;
				}
			}
		}

		if (transitionFound) {
			return desiredTransition;
		}

		return null;
	}

	/**
	 * Failures are logged and not rethrown so this can run inside finally blocks and rollback
	 * without replacing the exception already in flight; a null id, as when the task was never
	 * found, does nothing.
	 */
	private void releaseTask(final String taskId) {

		try {

			if (taskId != null) {
				workflowTaskService.release(taskId);
			}

		} // try
		catch (final WorkflowServiceException wfe) {
			logger.error(wfe);
		}

		catch (final Throwable th) {
			logger.error(th);
		}

		return;
	}

	/**
	 * Returns the root task when taskName is null, otherwise the first direct subprocess of the
	 * root whose label equals taskName, fetched in full; deeper levels are not searched.
	 */
	private Task getTaskForLabel(final String instanceId, final String taskName, final String user) throws SPMException {

		Task desiredTask = null;
		boolean found = false;

		try {

			// get the root task info
			final Task rootTask = workflowTaskService.getDetails(instanceId);

			if (taskName == null) {
				desiredTask = rootTask;
				found = true;
			} else {

				// get the sub-tasks
				final Map<String, TaskInfo> subTasks = rootTask.getSubprocesses();
				final Collection values = subTasks.values();
				final Iterator iter = values.iterator();

				while (iter.hasNext() && (found == false)) {

					final TaskInfo taskInfo = (TaskInfo) iter.next();

					if (taskInfo.getLabel().equals(taskName)) {

						found = true;
						desiredTask = workflowTaskService.getDetails(taskInfo.getId());
					}

				} // while iter

			}

			// if we don't find the task, then we have a problem
			if (found == false) {
				final String emsg = RB.generateMessage(WorkflowServices.IMSG_TASK_NOT_FOUND, taskName, user);
				throw new SPMException(emsg);
			}

		} // try
		catch (final WorkflowServiceException wfe) {
			logger.error(wfe);
			throw new SPMException(RB.generateMessage(WorkflowServices.EMSG_FIND_TASK, taskName, user));
		} // catch
		catch (final SPMException spe) {
			logger.error(spe);
			throw new SPMException(spe.getMessage());
		} catch (final Throwable th) {
			logger.error(th);
			throw new SPMException(RB.generateMessage(WorkflowServices.EMSG_FIND_TASK, taskName, user));
		}

		return desiredTask;
	}

	/**
	 * Copies each WorkflowDataBean into the map under its key, as a string when isStringValue is
	 * true and as an int otherwise; an empty list gives an empty map, and an element that is not a
	 * WorkflowDataBean fails the cast.
	 */
	private TaskDataMap setDataIntoMap(final ArrayList dataObjects) throws DataFormatException {

		final TaskDataMap taskDataMap = new TaskDataMap();

		// copy ArrayList into TaskDataMap
		final Iterator iter = dataObjects.iterator();

		while (iter.hasNext()) {
			final WorkflowDataBean dataBean = (WorkflowDataBean) iter.next();

			if (dataBean.isStringValue()) {
				taskDataMap.add(dataBean.getKey(), dataBean.getValue());
			} else {
				taskDataMap.add(dataBean.getKey(), dataBean.getIntValue());
			}
		}

		return taskDataMap;
	}

	/**
	 * Only NUMBER and TEXT objects are converted; numbers are narrowed with intValue, so 3.7
	 * becomes 3. Other types, such as DATE, are skipped with a debug message and are absent from
	 * the result.
	 */
	private ArrayList<WorkflowDataBean> getDataObjectsForTask(final Task task) throws DataFormatException {

		final ArrayList<WorkflowDataBean> dataObjects = new ArrayList<WorkflowDataBean>();

		final Map<String, DataObject> dataObjectMap = task.getDataObjects();

		final Set<String> keyset = dataObjectMap.keySet();
		final Iterator<String> iter = keyset.iterator();

		while (iter.hasNext()) {
			final String key = iter.next();

			final DataObject mapValue = dataObjectMap.get(key);

			final DataObject.ObjectType type = mapValue.getType();

			if (type == DataObject.ObjectType.NUMBER) {
				final Number number = mapValue.getNumber();
				final WorkflowDataBean dataBean = new WorkflowDataBean(key, new Integer(number.intValue()));
				dataObjects.add(dataBean);
			} else if (type == DataObject.ObjectType.TEXT) {
				final WorkflowDataBean dataBean = new WorkflowDataBean(key, mapValue.getText());
				dataObjects.add(dataBean);
			} else {
				logger.debug(RB.generateMessage(WorkflowServices.IMSG_IGNORING_DATAOBJECT, task.getLabel()));
			}
		}

		return dataObjects;
	}

	/**
	 * Scans the worklist for a task labelled taskName whose form-id data object's text equals
	 * dataEntryId, returning the first such task. Engine failures and a missing match both end in
	 * the same find-task SPMException, since err only records that a failure was logged.
	 */
	private Task getTaskForId(final String taskName, final String dataEntryId, final String user) throws SPMException {

		Task task = null;
		boolean err = false;
		final WorkListQueryOptions wlQueryOptions = getDefaultWorklistQueryObject();
		final String objectPath = WorkflowUtil.convertNamesToPath(taskName, "Data Entry Form ID");
		boolean found = false;

		try {
			final Set<WorkListItem> workList = workflowTaskQueryService.getWorkList(wlQueryOptions);
			final Iterator<WorkListItem> iter = workList.iterator();

			while (iter.hasNext() && (found == false)) {
				final WorkListItem worklistItem = iter.next();
				final TaskInfo taskInfo = worklistItem.getTask();

				if (taskInfo.getLabel().equals(taskName)) {
					task = workflowTaskService.getDetails(taskInfo.getId());

					final DataObject dataObject = task.getDataObject(objectPath);

					// A null data object counts as no match; a null text would throw and end the
					// search as an error.
					if ((dataObject != null) && (dataObject.getText().equals(dataEntryId))) {
						found = true;
					}
				}
			}
		} // try
		catch (final WorkflowServiceException wfe) {
			logger.error(wfe);
			err = true;
		} catch (final Throwable th) {
			logger.error(th);
			err = true;
		}

		if ((found == true) && (err == false)) {
			return task;
		}

		final String emsg = RB.generateMessage(WorkflowServices.EMSG_FIND_TASK, taskName, user);
		throw new SPMException(emsg);
	}

	/**
	 * Writes nothing unless debug logging is enabled; data objects of types other than the six
	 * listed are left out of the output.
	 */
	private void debugTaskObject(final Task aTask) throws DataFormatException {

		if (logger.isDebugEnabled()) {
			logger.debug("==========Task general info==========");
			logger.debug("Task label=" + aTask.getLabel());
			logger.debug("Task id=" + aTask.getId());
			logger.debug("Task description=" + aTask.getDescription());
			logger.debug("Task title=" + aTask.getTitle());
			logger.debug("Task version=" + aTask.getVersion());
			logger.debug("Task state=" + aTask.getState().name());
			logger.debug("Task state=" + aTask.getState().name());
			logger.debug("Task start date=" + aTask.getStartDate().toString());

			if (aTask.getEndDate() != null) {
				logger.debug("Task end date=" + aTask.getEndDate().toString());
			}

			final Set<com.ralnoro.workflow.framework.client.Participant> parts = aTask.getParticipants();
			final Iterator partList = parts.iterator();
			logger.debug("Task Participant info");

			while (partList.hasNext()) {
				final com.ralnoro.workflow.framework.client.Participant aPart = (com.ralnoro.workflow.framework.client.Participant) partList.next();
				logger.debug("name=" + aPart.getName() + ",type=" + aPart.getType() + ",role=" + aPart.getRole());
			}

			logger.debug("Task Data");

			Iterator<String> iter = aTask.getDataObjects().keySet().iterator();
			while (iter.hasNext()) {
				final String mapKey = iter.next();
				final DataObject mapValue = aTask.getDataObjects().get(mapKey);

				if (mapValue.getType() == DataObject.ObjectType.NUMBER) {

					logger.debug("TaskData " + mapKey + " - (label = " + mapValue.getLabel() + ", number = " + mapValue.getNumber() + ")");

				} else if (mapValue.getType() == DataObject.ObjectType.TEXT) {

					logger.debug("TaskData " + mapKey + " - (label = " + mapValue.getLabel() + ", text = " + mapValue.getText() + ")");

				} else if (mapValue.getType() == DataObject.ObjectType.DATE) {

					logger.debug("TaskData " + mapKey + " - (label = " + mapValue.getLabel() + ", date = " + mapValue.getDate() + ")");

				} else if (mapValue.getType() == DataObject.ObjectType.XML_OBJECT) {

					logger.debug("TaskData " + mapKey + " - (label = " + mapValue.getLabel() + ", xml = " + mapValue.getXMLValue() + ")");

				} else if (mapValue.getType() == DataObject.ObjectType.ITEM_LIST) {

					logger.debug("TaskData " + mapKey + " - (label = " + mapValue.getLabel() + ", list = " + mapValue.getList() + ")");

				} else if (mapValue.getType() == DataObject.ObjectType.URL) {

					logger.debug("TaskData " + mapKey + " - (label = " + mapValue.getLabel() + ", url = " + mapValue.getURL() + ")");
				}

			}

			logger.debug("  ");
		}

	}

}
