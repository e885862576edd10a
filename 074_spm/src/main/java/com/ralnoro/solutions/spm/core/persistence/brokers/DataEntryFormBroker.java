/*
 * Acts as the entry point between callers and the data-entry form persistence layer, turning each
 * public request into a call on a static DataEntry*Util helper. Each method first resolves the
 * user context for the broker's entity key, and the security context where a workflow is involved,
 * then passes it to the helper with the operation objects it needs. Those operation objects are
 * built lazily and cached in fields, so all calls on one broker instance share them. After a
 * successful store, workflow start or approval, the whole aggregate is reloaded and dumped, but
 * only when debug logging is on. Most failures reach the caller as SPMException, either wrapping
 * the cause or carrying a localized message.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.brokers.dataentry.DataEntryApprovalUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.dataentry.DataEntryDeleteUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.dataentry.DataEntryGetUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.dataentry.DataEntryRejectionUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.dataentry.DataEntryStoreUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.dataentry.DataEntryWorkflowUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.dataentry.bean.DataEntryApprovalBean;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryAggregateObject;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryWorkflow;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.UtilProjectOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryContainerOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryPendingMetricOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryPeriodTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryWorkflowOperation;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Every operation object and every user or security context lookup in this class is keyed by the
 * entity key passed to the constructor, which is read back through get_sciEntityKey().
 */
public class DataEntryFormBroker extends DataBroker {

	private static Logger logger = Logger.getLogger(DataEntryFormBroker.class.getName());

	/**
	 * Message key formatted with the form's name; the resulting text replaces whatever exception
	 * made store fail.
	 */
	private static final String EMSG_STORE = "dataentry.emsg.store.fmt";

	private static final String EMSG_RECURRING_STOP = "dataentry.emsg.recurring.stop.fmt";
	
	private static final String EMSG_RECURRING_RESTART = "dataentry.emsg.recurring.restart.error.fmt";

	private static final String IMSG_START = "dataentry.imsg.dataentry.aggregate.start.workflow.fmt";

	private static final String IMSG_STORE = "dataentry.imsg.dataentry.aggregate.store.workflow.fmt";
	
	private static final String IMSG_APPROVE = "dataentry.imsg.dataentry.aggregate.approve.workflow.fmt";

	private static final String IMSG_IS_TIME_TO_APPROVE = "dataentry.imsg.dataentry.is.approve.time.fmt";

	private static final String IMSG_IS_ASSIGNEE_APPROVED = "dataentry.imsg.dataentry.is.approve.time.fmt";

	private static final String IMSG_IS_ASSIGNEE_APPROVED_BY_APPROVER = "dataentry.imsg.dataentry.is.assignee.approved.for.approver.fmt";

	private static final String IMSG_HAS_ASSIGNEE_ENTERED_DATA = "dataentry.imsg.dataentry.has.assignee.entered.data.fmt";

	/**
	 * Passed as the last argument of the debug messages so the log shows the boolean outcome as
	 * text.
	 */
	private static final String TRUE = "TRUE";

	private static final String FALSE = "FALSE";

	/**
	 * These operation fields stay null until their lazy getter near the end of the class first
	 * runs; call the getter rather than reading the field directly.
	 */
	private DataEntryOperation dataEntryOperation = null;

	private DataEntryElementOperation dataEntryElementOperation = null;

	private DataEntryContainerOperation dataEntryContainerOperation = null;

	private DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation = null;

	private DataEntryPendingMetricOperation dataEntryPendingMetricOperation = null;

	private DataEntryWorkflowOperation dataEntryWorkflowOperation = null;

	public DataEntryFormBroker(String sciEntityKey) {
		super(sciEntityKey);
	}

	/**
	 * Loads every form aggregate for the project, then, for admin users only, performs a cleanup
	 * pass over the results before returning them.
	 */
	public ArrayList<DataEntryAggregateObject> getDataEntryFormsForProjectId(String projectId) throws SPMException {
		try {
			UserContextInterface userContext = CoreHelper.getUserContext(get_sciEntityKey());
			ArrayList<DataEntryAggregateObject> results = DataEntryGetUtil.getDataEntryFormsForProjectId(projectId, userContext, getDataEntryOperation(), getDataEntryElementOperation(), getDataEntryPeriodTypeOperation(), 
					getDataEntryPendingMetricOperation(), getDataEntryWorkflowOperation());
			
			if (DataEntryGetUtil.isAdmin(userContext)) {
				Iterator<DataEntryAggregateObject> iter = results.iterator();
				while (iter.hasNext()) {
					DataEntryAggregateObject aggregate = iter.next();
					DataEntry dataEntry = aggregate.getDataEntry();
					// A form with status 7 that still holds a workflow id gets its workflow
					// instance deleted and the id cleared and stored, so the returned DataEntry
					// objects already show the cleared id.
					if ((dataEntry.getWorkflowId() != null) && (dataEntry.getFormstatus() == 7)) {
						try {
							DataEntryWorkflowUtil.deleteWorkflowInstance(dataEntry.getWorkflowId(), getDataEntryOperation());
							dataEntry.setWorkflowId(null);
							getDataEntryOperation().store(dataEntry);
						} catch (Exception e) {
							logger.error(e);
						}
					}
				}
			}
			return results;

		} catch (SPMException spe) {
			throw new SPMException(spe);
		} catch (Exception e) {
			throw new SPMException(e);
		}
	}

	/**
	 * Loads one form with all its components for the current user; the result is whatever the
	 * helper returns, which may be null.
	 */
	public DataEntryAggregateObject getDataEntryWithComponents(String dataEntryId) throws SPMException {
		DataEntryAggregateObject aggregate = null;

		try {

			String entityKey = get_sciEntityKey();
			UserContextInterface userContext = CoreHelper.getUserContext(entityKey);
			aggregate = DataEntryGetUtil.getDataEntryWithComponents(dataEntryId, userContext, getDataEntryOperation(), getDataEntryElementOperation(), getDataEntryPeriodTypeOperation(), getDataEntryPendingMetricOperation(),
					getDataEntryWorkflowOperation());
		} catch (SPMException spe) {
			logger.error(spe);
			throw new SPMException(spe);
		} catch (Throwable e) {
			logger.error(e);
			throw new SPMException();
		}

		return aggregate;
	}
	/**
	 * Finds the project that owns the scorecard first, because the helper needs the project id
	 * along with the form and scorecard ids.
	 */
	public DataEntryAggregateObject getDataEntryFormForScorecardId(String dataEntryId, String scorecardId) throws SPMException {
		DataEntryAggregateObject aggregateObject = null;

		try {
			String entityKey = get_sciEntityKey();
			UtilProjectOperation utilProjectOperation = new UtilProjectOperation(entityKey);
			// If no project is found, the project.getId() call below throws, and the Throwable
			// handler turns that into a cause-less SPMException.
			Project project = utilProjectOperation.getProjectForScorecardId(scorecardId);
			UserContextInterface userContext = CoreHelper.getUserContext(entityKey);
			aggregateObject = DataEntryGetUtil.getDataEntryFormForScorecardId(dataEntryId, scorecardId, project.getId(), userContext, getDataEntryOperation(), getDataEntryElementOperation(), 
					getDataEntryPeriodTypeOperation(), getDataEntryPendingMetricOperation(), getDataEntryWorkflowOperation());
		} catch (SPMException spe) {
			logger.error(spe);
			throw new SPMException(spe);
		} catch (Throwable e) {
			logger.error(e);
			throw new SPMException();
		}

		return aggregateObject;
	}
	/**
	 * Identical to getDataEntryWithComponents except that it calls the helper overload with false
	 * as its extra flag; dumpAllData and the recurring restart in approveForm call that same
	 * overload.
	 */
	public DataEntryAggregateObject getDataEntryWithComponentsForHeader(String dataEntryId) throws SPMException {
		DataEntryAggregateObject aggregate = null;

		try {

			String entityKey = get_sciEntityKey();
			UserContextInterface userContext = CoreHelper.getUserContext(entityKey);
			aggregate = DataEntryGetUtil.getDataEntryWithComponents(dataEntryId, false, userContext, getDataEntryOperation(), getDataEntryElementOperation(), getDataEntryPeriodTypeOperation(), getDataEntryPendingMetricOperation(),
					getDataEntryWorkflowOperation());
		} catch (SPMException spe) {
			logger.error(spe);
			throw new SPMException(spe);
		} catch (Throwable e) {
			logger.error(e);
			throw new SPMException();
		}

		return aggregate;
	}

	/**
	 * Saves the aggregate along one of two paths chosen by the form's workflow setting, then dumps
	 * the saved state at debug level. The status argument is passed through to both paths
	 * unchanged.
	 */
	public void store(DataEntryAggregateObject dataEntryAggregate, int status) throws SPMException {
		
		UserContextInterface userContext = null;

		try {
			
			String entityKey = get_sciEntityKey();
			userContext = CoreHelper.getUserContext(get_sciEntityKey());
			SecurityContext securityDTO = SecurityMgr.getSecurityDTO(get_sciEntityKey());

			/*
			 * If the workflow is turned off, then lets get out of here as fast
			 * as we can....
			 */

			if (dataEntryAggregate.getDataEntry().getWorkflow() == 0) {
				// The workflow-off path needs only the user's name, not the full context or
				// security DTO, but it also gets an element column operation and a MultiEditBroker
				// that the workflow path does not.
				DataEntryStoreUtil.storeWithoutWorkflow(entityKey, dataEntryAggregate, status, userContext.getName(), 
						getDataEntryOperation(), getDataEntryElementOperation(), getDataEntryContainerOperation(), getDataEntryPeriodTypeOperation(), getDataEntryPendingMetricOperation(),
						getDataEntryWorkflowOperation(), new ElementColumnOperation(entityKey), new MultiEditBroker(entityKey));
			} else {
				// The workflow path gets the full user context and security DTO because it may
				// have to act on the workflow for this user.
				DataEntryStoreUtil.storeForWorkflow(entityKey, dataEntryAggregate, status, userContext, securityDTO, 
								getDataEntryOperation(), getDataEntryElementOperation(), getDataEntryContainerOperation(), getDataEntryPeriodTypeOperation(), getDataEntryPendingMetricOperation(),
								getDataEntryWorkflowOperation());
			}
		} catch (SPMException spme) {
			// Report the exception
			logger.error(spme);
			// The caught exception is logged and not chained; the caller sees only the localized
			// message naming the form.
			String emsg = RB.generateMessage(EMSG_STORE, dataEntryAggregate.getDataEntry().getName());
			throw new SPMException(emsg);
		} catch (Exception e) {
			// Report the exception
			logger.error(e);
			String emsg = RB.generateMessage(EMSG_STORE, dataEntryAggregate.getDataEntry().getName());
			throw new SPMException(emsg);
		}
		// Reached only when no exception was thrown, so a failed store never triggers the debug
		// reload.
		dumpAllData(IMSG_STORE, dataEntryAggregate.getDataEntry().getId(), userContext);
	}

	/**
	 * Reloads the form with its components and starts its workflow with false as the flag;
	 * approveForm passes true when it restarts a recurring form.
	 */
	public void startWorkflowForDataEntryId(String dataEntryId) throws SPMException {

		UserContextInterface userContext = null;
		String entityKey = get_sciEntityKey();

		try {

			userContext = CoreHelper.getUserContext(entityKey);
			SecurityContext securityDTO = SecurityMgr.getSecurityDTO(entityKey);
			ProjectOperationLite projectOperation = new ProjectOperationLite(entityKey);

			// Get the DataEntryObject
			DataEntryAggregateObject dataEntryAggregate = DataEntryGetUtil.getDataEntryWithComponents(dataEntryId, userContext, getDataEntryOperation(), getDataEntryElementOperation(), getDataEntryPeriodTypeOperation(), 
					getDataEntryPendingMetricOperation(), getDataEntryWorkflowOperation());

			// sanity check
			if (dataEntryAggregate != null) {
				DataEntryWorkflowUtil.startWorkflow(dataEntryAggregate, false, userContext, securityDTO, projectOperation, getDataEntryOperation(), getDataEntryWorkflowOperation());
			}

		} catch (SPMException spe) {
			throw new SPMException(spe);
		} catch (Exception e) {
			throw new SPMException(e);
		}
		dumpAllData(IMSG_START, dataEntryId, userContext );
	}

	/**
	 * Only clears the recurring flag and saves the form; the running workflow instance, workflow
	 * id and form status are left unchanged, so the current cycle continues but approveForm will
	 * not start another.
	 */
	public void stopWorkflowCycleForDataEntryId(String dataEntryId) throws SPMException {

		try {
			// Get the DataEntry Form
			DataEntry dataEntry = getDataEntryOperation().getDataEntryForId(dataEntryId);
			dataEntry.setRecurring(false);
			getDataEntryOperation().store(dataEntry);
		} catch (SPMException spe) {
			String emsg = RB.generateMessage(EMSG_RECURRING_STOP, dataEntryId);
			logger.error(emsg, spe);
			throw new SPMException(spe);
		} catch (Exception e) {
			String emsg = RB.generateMessage(EMSG_RECURRING_STOP, dataEntryId);
			logger.error(emsg, e);
			throw new SPMException(e);
		}
	}

	/**
	 * Stops the workflow outright: the instance is deleted, the form's workflow id is cleared and
	 * its status set to 1, then the per-form workflow table is reset.
	 */
	public void stopWorkflowForDataEntryId(String dataEntryId) throws SPMException {

		try {
			// Get the DataEntry Form
			DataEntry dataEntry = getDataEntryOperation().getDataEntryForId(dataEntryId);
			DataEntryWorkflowUtil.deleteWorkflowInstance(dataEntry, getDataEntryOperation());
			dataEntry.setWorkflowId(null);
			dataEntry.setFormstatus(1);
			// The form is saved before resetWorkflowTable runs, so if the reset fails the form is
			// already detached from its workflow while its workflow rows are unchanged.
			getDataEntryOperation().store(dataEntry);
			DataEntryWorkflowUtil.resetWorkflowTable(dataEntryId, getDataEntryWorkflowOperation());
		} catch (SPMException spe) {
			String emsg = RB.generateMessage(EMSG_RECURRING_STOP, dataEntryId);
			logger.error(emsg, spe);
			throw new SPMException(spe);
		} catch (Exception e) {
			String emsg = RB.generateMessage(EMSG_RECURRING_STOP, dataEntryId);
			logger.error(emsg, e);
			throw new SPMException(e);
		}
	}

	/**
	 * Deletes the form and its dependent records through the delete helper, which receives every
	 * operation type including the container operation.
	 */
	public void deleteDataEntryWithComponents(String dataEntryId) throws SPMException {

		try {

			UserContextInterface userContext = CoreHelper.getUserContext(get_sciEntityKey());
						
			DataEntryDeleteUtil.deleteDataEntryWithComponents(dataEntryId, userContext, getDataEntryOperation(), getDataEntryElementOperation(), getDataEntryContainerOperation(), 
						getDataEntryPeriodTypeOperation(), getDataEntryPendingMetricOperation(), getDataEntryWorkflowOperation());

		} catch (SPMException spe) {
			throw new SPMException(spe);
		} catch (Exception e) {
			throw new SPMException(e);
		}
	}
	/**
	 * Delegates by id, so a null DataEntry throws NullPointerException here, before any lookup.
	 */
	public void deleteDataEntryWithComponents(DataEntry dataEntry) throws SPMException {

		this.deleteDataEntryWithComponents(dataEntry.getId());
	}

	/**
	 * No try block: exceptions from the reset reach the caller directly, and runtime exceptions
	 * are not wrapped in SPMException.
	 */
	public void deleteDataEntryPendingForFormAndUser(String dataEntryId, String userId) throws SPMException {
		DataEntryDeleteUtil.reset(dataEntryId, userId, getDataEntryPendingMetricOperation());
	}
	
	/**
	 * Applies one approver decision to a form. A status of 7 takes the approval path, and any
	 * other value takes the rejection path; both receive the same assignee list and comments.
	 */
	public void approveForm(String dataEntryId, int status, ArrayList assigneesInvolved, String rejectComments) throws SPMException {
		
		UserContextInterface userContext = null;
		String entityKey = get_sciEntityKey();		
		// The bean gathers every object that the approval and rejection helpers share, so they
		// take a single argument instead of a long parameter list.
		DataEntryApprovalBean approvalBean = new DataEntryApprovalBean();

		try {

			userContext = CoreHelper.getUserContext(entityKey);
			SecurityContext securityDTO = SecurityMgr.getSecurityDTO(entityKey);

			approvalBean.setDataEntryId(dataEntryId);
			
			// OK, go forth and find the DataEntry Form
			DataEntry dataEntry = getDataEntryOperation().getDataEntryForId(dataEntryId);
			approvalBean.setDataEntry(dataEntry);
			// Find the project
			ProjectOperationLite projectOperation = new ProjectOperationLite(entityKey);
			// The project is looked up by the form's project id; the same ProjectOperationLite is
			// reused below if the workflow has to restart.
			approvalBean.setProject(projectOperation.getProjectForId(dataEntry.getProjectId())); 
			// Commonly used set of operations
			approvalBean.setUserContext(userContext);
			approvalBean.setSecurityDTO(securityDTO);
			approvalBean.setDataEntryOperation(getDataEntryOperation());
			approvalBean.setDataEntryPendingOperation(getDataEntryPendingMetricOperation());
			approvalBean.setDataEntryWorkflowOperation(getDataEntryWorkflowOperation());
			approvalBean.setMultiEditBroker(new MultiEditBroker(entityKey));
			approvalBean.setElementColumnOperation(new ElementColumnOperation(entityKey));
			
			if (status == 7) {
				
				DataEntryApprovalUtil.performApproval(approvalBean, assigneesInvolved, rejectComments);
				// isRecurring is read from the DataEntry loaded before performApproval ran, not
				// from a fresh copy of the form.
				if (dataEntry.isRecurring()) {
					// re-start workflow
					DataEntryAggregateObject aggregate = DataEntryGetUtil.getDataEntryWithComponents(dataEntryId, false, userContext, getDataEntryOperation(), getDataEntryElementOperation(), getDataEntryPeriodTypeOperation(), getDataEntryPendingMetricOperation(),
							getDataEntryWorkflowOperation());
					// If the reload returns null, the restart is skipped and only logged, so the
					// approval itself still counts as successful.
					if (aggregate != null) {
						DataEntryWorkflowUtil.startWorkflow(aggregate, true, userContext, securityDTO, projectOperation, getDataEntryOperation(), getDataEntryWorkflowOperation());
					}
					else {
						logger.error(RB.generateMessage(EMSG_RECURRING_RESTART, dataEntryId));
					}
				}
			}
			else {
				DataEntryRejectionUtil.performRejection(approvalBean, assigneesInvolved, rejectComments);
			}
		} catch (SPMException spe) {
			logger.error(spe);
			throw new SPMException(spe);
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(e);
		}
		// Runs only after the approval or rejection finished without an exception.
		dumpAllData(IMSG_APPROVE, dataEntryId, userContext );
	}

	/**
	 * True only when three checks pass in order: the user has a workflow row of type 1 on the
	 * form, the form status is 5 or 6, and canUserSeeForm allows it. For example, status 5 with a
	 * type-1 row defers to canUserSeeForm, while status 4 returns false at once.
	 */
	public boolean isUsersTurnToApprove(String dataEntryFormId) throws SPMException {
		boolean approveTime = false;
		approveTime = false;
		try {
			// Get the current users userId
			UserContextInterface userContext = CoreHelper.getUserContext(get_sciEntityKey());
			String userId = userContext.getName();

			// see if user associated with the dataEntry form
			DataEntryWorkflow currentApprover = getDataEntryWorkflowOperation().getDataEntryWorkflowForUserAndType(dataEntryFormId, userId, 1);
			// With no such row, the form is not even loaded and the answer stays false.
			if (currentApprover != null) {
				DataEntry dataEntry = getDataEntryOperation().getDataEntryForId(dataEntryFormId);
				int formStatus = dataEntry.getFormstatus();
				
				if (formStatus == 5 ||
					formStatus == 6) {
					approveTime = DataEntryWorkflowUtil.canUserSeeForm(dataEntry, dataEntry.getProjectId(), userContext.getName());
				}
			}

			// The message is built only when debug is enabled, which skips formatting on every
			// normal call.
			if (logger.isDebugEnabled()) {
				if (approveTime) {
					logger.debug(RB.generateMessage(IMSG_IS_TIME_TO_APPROVE, userId, dataEntryFormId, TRUE));
				} else {
					logger.debug(RB.generateMessage(IMSG_IS_TIME_TO_APPROVE, userId, dataEntryFormId, FALSE));
				}
			}
		} catch (SPMException spe) {
			throw new SPMException(spe);
		} catch (Exception e) {
			throw new SPMException(e);
		}

		return approveTime;

	}

	/**
	 * Asks the approval helper whether the named assignee is approved on the form; the current
	 * user's name is used only in the debug message.
	 */
	public boolean isAssigneeApproved(String dataEntryId, String assigneeInvolved) throws SPMException {
		boolean approved = false;
		try {
			// Get the current users userId
			UserContextInterface userContext = CoreHelper.getUserContext(get_sciEntityKey());
			String userId = userContext.getName();

			approved = DataEntryApprovalUtil.isAssigneeApprovedForForm(dataEntryId, assigneeInvolved, getDataEntryOperation(), getDataEntryWorkflowOperation());
			if (logger.isDebugEnabled()) {
				if (approved) {
					logger.debug(RB.generateMessage(IMSG_IS_ASSIGNEE_APPROVED, userId, assigneeInvolved, dataEntryId, TRUE));
				} else {
					logger.debug(RB.generateMessage(IMSG_IS_ASSIGNEE_APPROVED, userId, assigneeInvolved, dataEntryId, FALSE));
				}
			}
		} catch (SPMException spe) {
			throw new SPMException(spe);
		} catch (Exception e) {
			throw new SPMException(e);
		}

		return approved;

	}
	/**
	 * Answers for the current user as approver: false unless the user has a type-1 workflow row
	 * and the named assignee has a type-0 row on the same form; only then does the helper decide.
	 */
	public boolean isAssigneeApprovedForApprover(String dataEntryId, String assigneeInvolved) throws SPMException {
		boolean approved = false;
		// Fetched once before the try so both row lookups and the helper call share the same
		// operation object.
		DataEntryWorkflowOperation dataEntryWorkflowOperation = getDataEntryWorkflowOperation();
		try {
			// Get the current users userId
			UserContextInterface userContext = CoreHelper.getUserContext(get_sciEntityKey());
			String userId = userContext.getName();

			DataEntryWorkflow currentApprover = dataEntryWorkflowOperation.getDataEntryWorkflowForUserAndType(dataEntryId, userId, 1);
			if (currentApprover != null) {
				DataEntryWorkflow currentAssignee = dataEntryWorkflowOperation.getDataEntryWorkflowForUserAndType(dataEntryId, assigneeInvolved, 0);
				if (currentAssignee == null) {
					approved = false;
				}
				else {
					approved = DataEntryApprovalUtil.isAssigneeApprovedForApprover(dataEntryId, userContext.getName(), assigneeInvolved, getDataEntryOperation(), dataEntryWorkflowOperation );
				}
			}

			if (logger.isDebugEnabled()) {
				if (approved) {
					logger.debug(RB.generateMessage(IMSG_IS_ASSIGNEE_APPROVED_BY_APPROVER, assigneeInvolved, userId, dataEntryId, TRUE));
				} else {
					logger.debug(RB.generateMessage(IMSG_IS_ASSIGNEE_APPROVED_BY_APPROVER, assigneeInvolved, userId, dataEntryId, FALSE));
				}
			}
		} catch (SPMException spe) {
			throw new SPMException(spe);
		} catch (Exception e) {
			throw new SPMException(e);
		}

		return approved;

	}
	
	/**
	 * False unless the current user has a type-0 workflow row on the form; only then is the form
	 * loaded and the helper asked whether that user has entered data.
	 */
	public boolean hasAssigneeEnteredData(String dataEntryId) throws SPMException {
		boolean enteredData = false;
		try {
			// Get the current users userId
			UserContextInterface userContext = CoreHelper.getUserContext(get_sciEntityKey());
			String userId = userContext.getName();
			
			// see if user associated with the dataEntry form
			DataEntryWorkflow currentAssignee = getDataEntryWorkflowOperation().getDataEntryWorkflowForUserAndType(dataEntryId, userId, 0);
			if (currentAssignee != null) {
				// retrieve the dataEntry and check its status
				DataEntry dataEntry = getDataEntryOperation().getDataEntryForId(dataEntryId);
				enteredData = DataEntryWorkflowUtil.hasAssigneeEnteredData(dataEntry, userContext.getName(), getDataEntryWorkflowOperation());
			}

			if (logger.isDebugEnabled()) {
				if (enteredData) {
					logger.debug(RB.generateMessage(IMSG_HAS_ASSIGNEE_ENTERED_DATA, userId, dataEntryId, TRUE));
				} else {
					logger.debug(RB.generateMessage(IMSG_HAS_ASSIGNEE_ENTERED_DATA, userId, dataEntryId, FALSE));
				}
			}
		} catch (SPMException spe) {
			throw new SPMException(spe);
		} catch (Exception e) {
			throw new SPMException(e);
		}

		return enteredData;

	}

	
	// Lazy load our operations
	private DataEntryOperation getDataEntryOperation() {
		if (dataEntryOperation == null) {
			dataEntryOperation = new DataEntryOperation(get_sciEntityKey());
		}
		return dataEntryOperation;
	}

	private DataEntryElementOperation getDataEntryElementOperation() {
		if (dataEntryElementOperation == null) {
			dataEntryElementOperation = new DataEntryElementOperation(get_sciEntityKey());
		}
		return dataEntryElementOperation;
	}

	private DataEntryContainerOperation getDataEntryContainerOperation() {
		if (dataEntryContainerOperation == null) {
			dataEntryContainerOperation = new DataEntryContainerOperation(get_sciEntityKey());
		}
		return dataEntryContainerOperation;
	}

	private DataEntryPeriodTypeOperation getDataEntryPeriodTypeOperation() {
		if (dataEntryPeriodTypeOperation == null) {
			dataEntryPeriodTypeOperation = new DataEntryPeriodTypeOperation(get_sciEntityKey());
		}
		return dataEntryPeriodTypeOperation;
	}

	private DataEntryPendingMetricOperation getDataEntryPendingMetricOperation() {
		if (dataEntryPendingMetricOperation == null) {
			dataEntryPendingMetricOperation = new DataEntryPendingMetricOperation(get_sciEntityKey());
		}
		return dataEntryPendingMetricOperation;
	}
	
	private DataEntryWorkflowOperation getDataEntryWorkflowOperation() {
		if (dataEntryWorkflowOperation == null) {
			dataEntryWorkflowOperation = new DataEntryWorkflowOperation(get_sciEntityKey());
		}
		return dataEntryWorkflowOperation;
	}

	/**
	 * Debug-only trace that reloads the aggregate and logs its dump under the given message key.
	 * Every exception is caught and logged, including a null aggregate, so a tracing failure never
	 * reaches the store, start or approve call that invoked it.
	 */
	private void dumpAllData(String msg, String dataEntryId, UserContextInterface userContext) {
		try {
			if (logger.isDebugEnabled()) {
				DataEntryAggregateObject aggregate = DataEntryGetUtil.getDataEntryWithComponents(dataEntryId, false, userContext, getDataEntryOperation(), getDataEntryElementOperation(), getDataEntryPeriodTypeOperation(), getDataEntryPendingMetricOperation(),
						getDataEntryWorkflowOperation());
				logger.debug(RB.generateMessage(msg, aggregate.dumpAggregateString()));
			}
		}
		catch (Exception e) {
			logger.error(e);
		}

	}

}
