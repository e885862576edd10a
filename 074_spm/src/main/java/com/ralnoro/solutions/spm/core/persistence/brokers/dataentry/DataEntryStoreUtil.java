/*
 * Saves data-entry forms and their pending metric values through operation objects supplied by the
 * caller, with the path chosen by a numeric status. storeForWorkflow sends status 1 or 9 to the
 * form-wizard save, 3 to an assignee submit, and 10 to a pending-metric merge that sets form
 * status 2. The assignee submit also updates workflow rows, the entry counter, the swimlane and
 * the task. storeWithoutWorkflow sends 9 to the wizard save and every other status to a merge that
 * writes pending values into element columns through a MultiEditBroker. Each writing path runs
 * between SpmThreadBasedTransaction begin and commit and rolls back when an exception is caught.
 * Pending records are matched by a string key built from form, user, element, period and column
 * ids, and the form's workflow flag decides whether merged records are stored in the pending table
 * or returned for merging.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers.dataentry;

import com.ralnoro.entities.GUID;
import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.brokers.MultiEditBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryAggregateObject;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryContainer;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryElement;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryPendingMetric;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryPeriodType;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryWorkflow;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryContainerOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryPendingMetricOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryPeriodTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryWorkflowOperation;
import com.ralnoro.solutions.spm.core.util.Utility;
import com.ralnoro.solutions.spm.core.workflow.WorkflowServices;
import com.ralnoro.solutions.spm.core.workflow.bean.WorkflowRollbackBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Holds only static methods and constants. Every database operation object comes in as a
 * parameter, except the ElementOperation that containerHasAtLeastOneElement builds from the entity
 * key.
 */
public class DataEntryStoreUtil {

	/**
	 * Shared by all methods. Its debug level decides whether debug messages, aggregate dumps and
	 * user lists are built at all.
	 */
	private static Logger logger = Logger.getLogger(DataEntryStoreUtil.class
			.getName());

	/**
	 * Unlike most constants below, these two are literal texts with {0} and {1} placeholders
	 * rather than resource keys.
	 */
	private static final String IMSG_STORE_CONTAINER = "NOTE: saving Container ID={0} for Data Entry form ID={1}";
	private static final String EMSG_STORE_CONTAINER = "ERROR: problem saving Container ID={0} for Data Entry form ID={1}";

	/**
	 * Resource keys for the debug trace written while an assignee submit runs through
	 * submitAssigneeChanges and mergePendingData.
	 */
	private static final String IMSG_WORKFLOW_ASSIGNEE_SUBMIT_BEGIN = "dataentry.imsg.submit.assignee.changes.begin.fmt";
	private static final String IMSG_WORKFLOW_ASSIGNEE_SUBMIT_END = "dataentry.imsg.submit.assignee.changes.end.fmt";
	private static final String IMSG_WORKFLOW_ASSIGNEE_MERGE = "dataentry.imsg.submit.assignee.changes.merge.fmt";
	private static final String IMSG_WORKFLOW_ASSIGNEE_WFTABLE_UPDATE = "dataentry.imsg.submit.assignee.changes.workflow.update.fmt";
	private static final String IMSG_WORKFLOW_ASSIGNEE_QUERY_REMAINING = "dataentry.imsg.submit.assignee.changes.workflow.update.fmt";
	private static final String IMSG_WORKFLOW_ASSIGNEE_QUERY_REMAINING_NONE = "dataentry.imsg.submit.assignee.changes.query.remaining.none.fmt";
	private static final String IMSG_WORKFLOW_ASSIGNEE_QUERY_REMAINING_ITEM = "dataentry.imsg.submit.assignee.changes.query.remaining.item.fmt";
	private static final String IMSG_WORKFLOW_ASSIGNEE_FORM_STATUS = "dataentry.imsg.submit.assignee.form.status.fmt";
	private static final String IMSG_WORKFLOW_ASSIGNEE_RESET_LIST = "dataentry.imsg.submit.assignee.reset.assignee.list.fmt";
	private static final String IMSG_WORKFLOW_ASSIGNEE_MARK_TASK = "dataentry.imsg.submit.assignee.mark.performed.fmt";
		
	/**
	 * Keys for the per-record store messages. Each info/error pair resolves to the same key, so
	 * the debug text and the error text for a record come from one resource entry.
	 */
	private static final String IMSG_STORE_ELEMENT = "dataentry.imsg.element.store.fmt";
	private static final String EMSG_STORE_ELEMENT = "dataentry.imsg.element.store.fmt";
	private static final String EMSG_STORE_PERIOD_TYPE = "dataentry.imsg.period.type.store.fmt";
	private static final String IMSG_STORE_PERIOD_TYPE = "dataentry.imsg.period.type.store.fmt";
	private static final String IMSG_STORE_PENDING = "dataentry.imsg.pending.metric.store.fmt";
	private static final String EMSG_STORE_PENDING = "dataentry.imsg.pending.metric.store.fmt";
	private static final String EMSG_STORE_WORKFLOW = "dataentry.imsg.workflow.fmt";
	private static final String IMSG_STORE_WORKFLOW_VALUES = "dataentry.imsg.workflow.fmt";

	/**
	 * Keys for the messages carried by the exceptions the entry points rethrow.
	 * EMSG_STORE_INCORRECT is logged as it stands, without a resource lookup.
	 */
	private static final String EMSG_STORE = "dataentry.emsg.store.fmt";
	private static final String EMSG_STORE_NULL = "dataentry.emsg.store.null.txt";
	private static final String EMSG_STORE_ID = "dataentry.emsg.store.id.fmt";
	private static final String EMSG_STORE_INCORRECT = "Error in storeForWorkflow(), passed in status is no workflow";
	private static final String EMSG_MERGE_PENDING = "dataentry.emsg.merge.pending.failed.fmt";
	
	/**
	 * Keys for the aggregate dump logged at debug level after a successful workflow or
	 * non-workflow store.
	 */
	private static final String IMSG_STORE_WORKFLOW = "dataentry.imsg.dataentry.aggregate.store.workflow.fmt";
	private static final String IMSG_STORE_NO_WORKFLOW = "dataentry.imsg.dataentry.aggregate.store.no.workflow.fmt";


	/**
	 * 
	 * @param entityKey
	 * @param dataEntryAggregate
	 * @param status
	 * @param userContext
	 * @param securityDTO
	 * @param dataEntryOperation
	 * @param dataEntryElementOperation
	 * @param dataEntryContainerOperation
	 * @param dataEntryPeriodTypeOperation
	 * @param dataEntryPendingMetricOperation
	 * @param dataEntryWorkflowOperation
	 * @throws SPMException
	 */
	public static void storeForWorkflow(String entityKey,
			DataEntryAggregateObject dataEntryAggregate, int status,
			UserContextInterface userContext, SecurityContext securityDTO,
			DataEntryOperation dataEntryOperation,
			DataEntryElementOperation dataEntryElementOperation,
			DataEntryContainerOperation dataEntryContainerOperation,
			DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
			DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
			DataEntryWorkflowOperation dataEntryWorkflowOperation)
			throws SPMException {
		
		// Declared outside the try so that both catch blocks can put it into the error message.
		String userId = null;
		DataEntry dataEntry = dataEntryAggregate.getDataEntry();
		String emsg;
		try {

			// Rejects a null form before any path runs, so every case below can read dataEntry.
			validateFormNotNull(dataEntry);
			userId = userContext.getName();

			// The status picks one of three paths. Cases 1 and 9 share the wizard save, 3 is a
			// full assignee submit with workflow bookkeeping, and 10 only merges pending metrics
			// and marks the form.
			switch (status) {

			case 1:
			case 9:
				// The 1 passed here is the form status given to a form that passes
				// hasMinimumItemsToStart. A form that does not pass gets 9 inside
				// saveFormChangesFromWizard.
				saveFormChangesFromWizard(entityKey, dataEntry,
						dataEntryAggregate, status,
						1,
						dataEntryOperation, dataEntryElementOperation,
						dataEntryContainerOperation,
						dataEntryPeriodTypeOperation,
						dataEntryPendingMetricOperation,
						dataEntryWorkflowOperation);
				break;

			case 3:
				// The submitting assignee is the security context id, not the userContext name
				// read above. The form status that submitAssigneeChanges returns is not used here.
				submitAssigneeChanges(dataEntry, status,
						securityDTO, dataEntryAggregate
								.getDataEntryPendingMetrics(),
						dataEntryOperation, dataEntryPendingMetricOperation,
						dataEntryWorkflowOperation, securityDTO.getId());
				break;
				
			case 10:
				// Merges the assignee's pending metrics and sets form status 2. It does not touch
				// other assignees, the swimlane or the workflow task.
				storeAssigneeChangesWorkflow(dataEntry, status,
						securityDTO, dataEntryAggregate.getDataEntryPendingMetrics(),
						dataEntryOperation, dataEntryPendingMetricOperation,
						dataEntryWorkflowOperation, securityDTO.getId());
				break;
				

			// An unrecognised status is only logged. Nothing is stored, no exception reaches the
			// caller, and the debug dump below still runs.
			default:
				logger.error(EMSG_STORE_INCORRECT);
				break;

			}
		} catch (SPMException spme) {
			// Both catch blocks log the cause and throw a new SPMException built only from the
			// formatted form-name and user message, so the original stack trace appears only in
			// the log.
			logger.error(spme);
			emsg = RB.generateMessage(EMSG_STORE, dataEntryAggregate
					.getDataEntry().getName(), userId);
			throw new SPMException(emsg);
		} catch (Exception e) {
			logger.error(e);
			emsg = RB.generateMessage(EMSG_STORE, dataEntryAggregate
					.getDataEntry().getName(), userId);
			throw new SPMException(emsg);
		}

		// The aggregate dump is built only when debug is on. It describes the aggregate as it is
		// after the store, including ids stamped by the helpers.
		if (logger.isDebugEnabled()) {
			logger.debug(RB.generateMessage(IMSG_STORE_WORKFLOW,
					dataEntryAggregate.dumpAggregateString()));
		}

	}
	
	/**
	 * 
	 * @param entityKey
	 * @param dataEntryAggregate
	 * @param status
	 * @param userId
	 * @param dataEntryOperation
	 * @param dataEntryElementOperation
	 * @param dataEntryContainerOperation
	 * @param dataEntryPeriodTypeOperation
	 * @param dataEntryPendingMetricOperation
	 * @param dataEntryWorkflowOperation
	 * @param elementColumnOperation
	 * @param multiEditBroker
	 * @throws SPMException
	 */
	public static void storeWithoutWorkflow(String entityKey,
			DataEntryAggregateObject dataEntryAggregate, int status,
			String userId, 
			DataEntryOperation dataEntryOperation,
			DataEntryElementOperation dataEntryElementOperation,
			DataEntryContainerOperation dataEntryContainerOperation,
			DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
			DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
			DataEntryWorkflowOperation dataEntryWorkflowOperation,
			ElementColumnOperation elementColumnOperation,
			MultiEditBroker multiEditBroker)
			throws SPMException {
		
		// Unlike storeForWorkflow, the user id arrives as a plain string, and element columns can
		// be written directly through the broker.
		DataEntry dataEntry = dataEntryAggregate.getDataEntry();
		String emsg;
		try {

			validateFormNotNull(dataEntry);

			switch (status) {

			// Passes 0 as the status for a form that meets the minimum items. A wizard save
			// without workflow therefore leaves a complete form at 0 and an incomplete one at 9.
			case 9:
				saveFormChangesFromWizard(entityKey, dataEntry,
						dataEntryAggregate, status,
						0, 
						dataEntryOperation, dataEntryElementOperation,
						dataEntryContainerOperation,
						dataEntryPeriodTypeOperation,
						dataEntryPendingMetricOperation,
						dataEntryWorkflowOperation);
				
				break;
				

			default:
				
				// Every status other than 9 reaches this branch. The submitted pending metrics are
				// merged and then pushed into element columns inside one transaction.
				ArrayList<DataEntryPendingMetric> dataEntryPendingMetrics = dataEntryAggregate.getDataEntryPendingMetrics();
				storeAssigneeChangesNoWorkflow(dataEntry, status, 
						userId,
						dataEntryPendingMetrics,
						dataEntryPendingMetricOperation,
						elementColumnOperation,
						multiEditBroker);
				break;

			}
		} catch (SPMException spme) {
			// Same wrapping as storeForWorkflow. The message names the form and the
			// caller-supplied user id.
			logger.error(spme);
			emsg = RB.generateMessage(EMSG_STORE, dataEntryAggregate
					.getDataEntry().getName(), userId);
			throw new SPMException(emsg);
		} catch (Exception e) {
			logger.error(e);
			emsg = RB.generateMessage(EMSG_STORE, dataEntryAggregate
					.getDataEntry().getName(), userId);
			throw new SPMException(emsg);
		}

		if (logger.isDebugEnabled()) {
			logger.debug(RB.generateMessage(IMSG_STORE_NO_WORKFLOW,
					dataEntryAggregate.dumpAggregateString()));
		}

	}


	/**
	 * 
	 * @param dataEntryAggregate
	 * @param dataEntryId
	 * @param dataEntryOperation
	 * @param dataEntryContainerOperation
	 * @param dataEntryElementOperation
	 * @param dataEntryPeriodTypeOperation
	 * @param dataEntryPendingMetricOperation
	 * @param dataEntryWorkflowOperation
	 * @param isDebugEnabled
	 * @throws SPMException
	 */
	public static void storeDataEntryComponents(
			DataEntryAggregateObject dataEntryAggregate, String dataEntryId,
			DataEntryOperation dataEntryOperation,
			DataEntryContainerOperation dataEntryContainerOperation,
			DataEntryElementOperation dataEntryElementOperation,
			DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
			DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
			DataEntryWorkflowOperation dataEntryWorkflowOperation,
			boolean isDebugEnabled) throws SPMException 
	{
		
		// Stores the aggregate's child lists in a fixed order: containers, elements, period types,
		// pending metrics, workflow rows. Empty lists are skipped. Each helper stamps dataEntryId
		// on its records first. No transaction is opened here.
		try {

			if (!dataEntryAggregate.getDataEntryContainers().isEmpty()) {
				storeDataEntryContainers(
						dataEntryAggregate.getDataEntryContainers(),
						dataEntryId, dataEntryContainerOperation, isDebugEnabled);
			}

			if (!dataEntryAggregate.getDataEntryElements().isEmpty()) {
				storeDataEntryElements(
						dataEntryAggregate.getDataEntryElements(),
						dataEntryId, dataEntryElementOperation, isDebugEnabled);
			}

			if (!dataEntryAggregate.getDataEntryPeriodTypes().isEmpty()) {
				storeDataEntryPeriodTypes(dataEntryAggregate
						.getDataEntryPeriodTypes(), dataEntryId,
						dataEntryPeriodTypeOperation, isDebugEnabled);
			}

			if (!dataEntryAggregate.getDataEntryPendingMetrics().isEmpty()) {
				storeDataEntryPendingMetricValues(dataEntryAggregate
						.getDataEntryPendingMetrics(), dataEntryId,
						dataEntryPendingMetricOperation, isDebugEnabled);
			}

			if (!dataEntryAggregate.getDataEntryWorkflow().isEmpty()) {
				storeDataEntryWorkflowValues(dataEntryAggregate
						.getDataEntryWorkflow(), dataEntryId,
						dataEntryWorkflowOperation, isDebugEnabled);
			}

		}
		

		catch (SPMException spe) {
			
			// Wraps whatever was thrown in a new SPMException without logging it, leaving
			// reporting to the caller.
			throw new SPMException(spe);
		} catch (Exception e) {
			
			throw new SPMException(e);
		}

	}


	/**
	 * 
	 * @param dataEntryId
	 * @param assigneeId
	 * @param pendingData
	 * @param pendingMetricOperation
	 * @param elementColumnOperation
	 * @param multiEditBroker
	 * @throws SPMException
	 */
	public static void mergePendingDataIntoSPM(
			String dataEntryId,
			String assigneeId,
			List<DataEntryPendingMetric> pendingData,
			DataEntryPendingMetricOperation pendingMetricOperation,
			ElementColumnOperation elementColumnOperation, 
			MultiEditBroker multiEditBroker)
			throws SPMException {

		String emsg;
		try {
			// Null or empty pending data does nothing, not even the delete. Otherwise values go
			// into element columns first, and only after that succeeds are the pending rows
			// deleted by form id, so a failed merge leaves the pending rows in place.
			if (pendingData != null && !pendingData.isEmpty()) {
				mergePendingIntoSPM(pendingData, elementColumnOperation, multiEditBroker);				
				pendingMetricOperation
						.deleteForDataEntry(dataEntryId);
			}
		} catch (SPMException spe) {
			logger.error(spe);
			// The rethrown error names the form and the assignee. The underlying cause is only
			// logged.
			emsg = RB.generateMessage(EMSG_STORE_ID, dataEntryId, assigneeId);
			throw new SPMException(emsg);
		} catch (Exception e) {
			logger.error(e);
			emsg = RB.generateMessage(EMSG_STORE_ID, dataEntryId, assigneeId);
			throw new SPMException(emsg);
		}
	}


	/**
	 * 
	 * @param pendingData
	 * @param elementColumnOperation
	 * @param multiEditBroker
	 * @throws SPMException
	 */
	public static void mergePendingIntoSPM(
			List<DataEntryPendingMetric> pendingData,
			ElementColumnOperation elementColumnOperation, 
			MultiEditBroker multiEditBroker)
			throws SPMException {

		// Returns at once on null without touching the broker. An empty list, by contrast, still
		// reaches multiEditBroker.store() with no columns.
		if (pendingData == null) {
			return;
		}
		// Keys of element/column/period combinations already queued, so each cell is sent to the
		// broker at most once within one call.
		List<String> dupList = new ArrayList<String>(pendingData.size());

		try {
			// Raw list of ElementColumn objects that becomes both the original and the edited
			// column set of the broker.
			ArrayList elementColumns = new ArrayList(pendingData.size());

			Iterator iter = pendingData.iterator();

			while (iter.hasNext()) {
				DataEntryPendingMetric pendingMetric = (DataEntryPendingMetric) iter
						.next();
				boolean storeValue = false;
				// Loads the current cell for the record's element, column and period. When there
				// is none, a new ElementColumn carrying only those three ids is built, so the
				// broker receives a cell either way.
				ElementColumn elementColumn = elementColumnOperation
						.getElementColumnFor(pendingMetric.getElementid(),
								pendingMetric.getColumnid(), pendingMetric
										.getPeriodid());
				if (elementColumn == null) {
					elementColumn = new ElementColumn();
					elementColumn.setElementId(pendingMetric.getElementid());
					elementColumn.setColumnId(pendingMetric.getColumnid());
					elementColumn.setPeriodId(pendingMetric.getPeriodid());

				}

				if (elementColumn.isFormulaExplicitlySet()
						&& !elementColumn.isUserOverrideValue()) {
					/* If caller submits formula, then mark as user override */

					elementColumn.setUserOverrideValue(true);
				}

				// The pending record's status decides which values are copied. In case 2 the
				// existing numeric value of the cell is left as loaded. Any other status leaves
				// storeValue false, so the record is skipped and its cell is not queued.
				int pendingStatus = pendingMetric.getStatus();
				switch (pendingStatus) {

				// numeric value
				case 1:
					elementColumn.setDblValue(pendingMetric.getMETRICVALUE());
					storeValue = true;
					break;

				// text value
				case 2:
					elementColumn.setMetricTextValue(pendingMetric
							.getMetrictextvalue());
					storeValue = true;
					break;

				// text and numeric value
				case 3:
					elementColumn.setDblValue(pendingMetric.getMETRICVALUE());
					elementColumn.setMetricTextValue(pendingMetric
							.getMetrictextvalue());
					storeValue = true;
					break;

				default:
					break;

				}
				// The key is element id, column id and period id joined with no separator. For
				// records E1/C1/P1 twice, the first builds "E1C1P1" and is queued, and the second
				// finds that key and is dropped, so the first record's values win.
				if (storeValue) {
					StringBuffer key = new StringBuffer();					
					key.append(elementColumn.getElementId());
					key.append(elementColumn.getColumnId());
					key.append(elementColumn.getPeriodId());
					if (!dupList.contains(key.toString())) {
						dupList.add(key.toString());
						elementColumns.add(elementColumn);
					}
				}
			}	
			// The same list is set as both original and current columns before store(). The values
			// therefore reach the broker only through the objects mutated above.
			multiEditBroker.setOriginalElementColumns(elementColumns);
			multiEditBroker.setElementColumns(elementColumns);
			multiEditBroker.store();
			 
		} catch (SPMException spe) {
			logger.error(spe);
			// Logs and wraps each failure. The two catch clauses differ only in the type they
			// catch.
			throw new SPMException(spe);
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(e);
		}
	}


	/**
	 * 
	 * @param dataEntry
	 * @param dataEntryAggregate
	 * @param dataEntryOperation
	 * @param dataEntryElementOperation
	 * @param dataEntryContainerOperation
	 * @param dataEntryPeriodTypeOperation
	 * @param dataEntryPendingMetricOperation
	 * @param dataEntryWorkflowOperation
	 * @throws SPMException
	 */
	private static void storeWithUpdate(DataEntry dataEntry,
			DataEntryAggregateObject dataEntryAggregate,
			DataEntryOperation dataEntryOperation,
			DataEntryElementOperation dataEntryElementOperation,
			DataEntryContainerOperation dataEntryContainerOperation,
			DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
			DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
			DataEntryWorkflowOperation dataEntryWorkflowOperation)
			throws SPMException {

		String emsg;
		try {

			// Replaces rather than patches an existing form. Every stored component is deleted
			// through DataEntryDeleteUtil, then storeBeforeUse writes the aggregate's elements,
			// period types and workflow rows back, with 9 as the status argument.
			SpmThreadBasedTransaction.begin();

			// delete the existing components of the form

			DataEntryDeleteUtil.deleteDataEntryComponents(dataEntry,
					dataEntryOperation, dataEntryElementOperation,
					dataEntryContainerOperation, dataEntryPeriodTypeOperation,
					dataEntryPendingMetricOperation,
					dataEntryWorkflowOperation);

			// store the components again as for a new instance
			storeBeforeUse(dataEntry, dataEntryAggregate,
					9, dataEntryOperation,
					dataEntryElementOperation, dataEntryPeriodTypeOperation,
					dataEntryWorkflowOperation);

			// Runs inside the transaction already begun by saveFormChangesFromWizard, its only
			// caller here, which also commits afterwards.
			SpmThreadBasedTransaction.commit();
		} catch (SPMException spe) {
			// Rolls back, logs, and rethrows with a message naming only the form.
			SpmThreadBasedTransaction.rollback();
			logger.error(spe);
			emsg = RB.generateMessage(EMSG_STORE, dataEntryAggregate
					.getDataEntry().getName());
			throw new SPMException(emsg);
		} catch (Exception e) {
			SpmThreadBasedTransaction.rollback();
			logger.error(e);
			emsg = RB.generateMessage(EMSG_STORE, dataEntryAggregate
					.getDataEntry().getName());
			throw new SPMException(emsg);
		}

	}


	/**
	 * 
	 * @param dataEntry
	 * @param dataEntryAggregate
	 * @param status
	 * @param dataEntryOperation
	 * @param dataEntryElementOperation
	 * @param dataEntryPeriodTypeOperation
	 * @param dataEntryWorkflowOperation
	 * @throws SPMException
	 */
	private static void storeBeforeUse(DataEntry dataEntry,
			DataEntryAggregateObject dataEntryAggregate, int status,
			DataEntryOperation dataEntryOperation,
			DataEntryElementOperation dataEntryElementOperation,
			DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
			DataEntryWorkflowOperation dataEntryWorkflowOperation)
			throws SPMException {

		// The debug flag is read once and passed to each helper, so one call logs consistently
		// even if the level changes during the call.
		boolean isDebugEnabled = logger.isDebugEnabled();
		// The id must already be set. saveFormChangesFromWizard assigns a new GUID to unsaved
		// forms before calling this, and each helper copies the id onto every record it stores.
		String dataEntryId = dataEntry.getId();

		// Writes elements, then period types, then workflow rows. Each list is skipped when empty.
		if (!dataEntryAggregate.getDataEntryElements().isEmpty()) {
			storeDataEntryElements(dataEntryAggregate.getDataEntryElements(),
					dataEntryId, dataEntryElementOperation, isDebugEnabled);
		}

		if (!dataEntryAggregate.getDataEntryPeriodTypes().isEmpty()) {
			storeDataEntryPeriodTypes(dataEntryAggregate
					.getDataEntryPeriodTypes(), dataEntryId,
					dataEntryPeriodTypeOperation, isDebugEnabled);
		}

		if (!dataEntryAggregate.getDataEntryWorkflow().isEmpty()) {
			storeDataEntryWorkflowValues(dataEntryAggregate
					.getDataEntryWorkflow(), dataEntryId,
					dataEntryWorkflowOperation, isDebugEnabled);
		}

	}


	/**
	 * @param dataEntry
	 * @param status
	 * @param securityDTO
	 * @param dataEntryPendingMetrics
	 * @param dataEntryOperation
	 * @param dataEntryPendingMetricOperation
	 * @param dataEntryWorkflowOperation
	 * @param userId
	 * @throws SPMException
	 */
	private static void storeAssigneeChangesWorkflow(DataEntry dataEntry,
			int status, SecurityContext securityDTO,
			ArrayList<DataEntryPendingMetric> dataEntryPendingMetrics,
			DataEntryOperation dataEntryOperation,
			DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
			DataEntryWorkflowOperation dataEntryWorkflowOperation,
			String userId) throws SPMException {
		
		// Scratch buffer reused for every pending-record key. Each key build clears it first, so
		// one buffer serves the whole merge.
		StringBuilder sb = new StringBuilder(60);
		
		try {			
			SpmThreadBasedTransaction.begin();

			// The form's workflow flag is passed on. When it is non-zero, mergePendingData stores
			// each merged record in the pending table itself. The list it returns is not used
			// here.
			mergePendingData(dataEntry, userId, sb, 
					dataEntryPendingMetrics, dataEntryPendingMetricOperation);
			// The form is set to status 2 whatever was merged, and the form row is stored in the
			// same transaction as the pending records.
			int formStatus = 2;

			dataEntry.setFormstatus(formStatus);
			dataEntryOperation.store(dataEntry);
			SpmThreadBasedTransaction.commit();
			
		} catch (SPMException spe) {
			SpmThreadBasedTransaction.rollback();
			logger.error(spe);
			throw new SPMException(RB.generateMessage(EMSG_STORE, dataEntry
					.getName()));
		} catch (Exception e) {
			SpmThreadBasedTransaction.rollback();
			logger.error(e);
			throw new SPMException(RB.generateMessage(EMSG_STORE, dataEntry
					.getName()));
		}

	}
	
	
	/**
	 * 
	 * @param dataEntry
	 * @param status
	 * @param userId
	 * @param dataEntryPendingMetrics
	 * @param dataEntryPendingMetricOperation
	 * @param elementColumnOperation
	 * @param multiEditBroker
	 * @throws SPMException
	 */
	private static void storeAssigneeChangesNoWorkflow(DataEntry dataEntry,
			int status, String userId,
			ArrayList<DataEntryPendingMetric> dataEntryPendingMetrics,
			DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
			ElementColumnOperation elementColumnOperation, 
			MultiEditBroker multiEditBroker) throws SPMException {
		
		StringBuilder sb = new StringBuilder(60);
		
		try {			
			SpmThreadBasedTransaction.begin();
			// pendingRecords is null when no metrics were submitted, and empty when the form's
			// workflow flag is non-zero, because those records were stored in the pending table
			// instead. In both cases mergePendingDataIntoSPM does nothing.
			List<DataEntryPendingMetric> pendingRecords = mergePendingData(dataEntry, userId, sb, 
					dataEntryPendingMetrics, dataEntryPendingMetricOperation);
			
			// With workflow flag 0 the merged records are written into element columns, and then
			// the form's pending rows are deleted, all before the commit below.
			mergePendingDataIntoSPM(dataEntry.getId(), userId, pendingRecords, dataEntryPendingMetricOperation,
					elementColumnOperation, multiEditBroker);
			
			SpmThreadBasedTransaction.commit();
			
		} catch (SPMException spe) {
			SpmThreadBasedTransaction.rollback();
			logger.error(spe);
			throw new SPMException(RB.generateMessage(EMSG_STORE, dataEntry
					.getName()));
		} catch (Exception e) {
			SpmThreadBasedTransaction.rollback();
			logger.error(e);
			throw new SPMException(RB.generateMessage(EMSG_STORE, dataEntry
					.getName()));
		}

	}


	/**
	 * 
	 * @param dataEntry
	 * @param status
	 * @param securityDTO
	 * @param dataEntryPendingMetrics
	 * @param dataEntryOperation
	 * @param dataEntryPendingMetricOperation
	 * @param dataEntryWorkflowOperation
	 * @param assigneeID
	 * @return
	 * @throws SPMException
	 * @throws Exception
	 */
	private static int submitAssigneeChanges(DataEntry dataEntry, int status,
			SecurityContext securityDTO,
			ArrayList<DataEntryPendingMetric> dataEntryPendingMetrics,
			DataEntryOperation dataEntryOperation,
			DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
			DataEntryWorkflowOperation dataEntryWorkflowOperation,
			String assigneeID) throws SPMException, Exception {

		// Stays -1 only if an exception ends the method, and in that case nothing is returned.
		int formStatus = -1;
		// reconcile the pending data into the pending tables

		StringBuilder sb = new StringBuilder(60);
		
		// Created before any change so that every DataEntryWorkflowUtil call below can add to it.
		// On failure, WorkflowServices.rollback receives it after the database rollback.
		WorkflowRollbackBean wfRollbackBean = new WorkflowRollbackBean(dataEntry.getWorkflowId(),
				assigneeID);

		if (logger.isDebugEnabled()) {
			logger.debug(RB.generateMessage(IMSG_WORKFLOW_ASSIGNEE_SUBMIT_BEGIN, assigneeID,
					dataEntry.getId()));

		}
		
		// now reconcile
		try {
			SpmThreadBasedTransaction.begin();
			// get a list of assignees who need to perform work
			List allAssignees = dataEntryWorkflowOperation
					.getDataEntryWorkflowForType(dataEntry.getId(),
							0);
			
			// With entry flag 1, every other assignee's pending data for the form is deleted
			// before the merge, so the submitting assignee's values are the only ones left.
			if (dataEntry.getEntryflag() == 1) {
				deleteOtherUserPendingData(
						dataEntry.getId(), assigneeID, allAssignees,
						dataEntryPendingMetricOperation);
			}

			// Merges the submitted metrics with this assignee's existing pending rows. Whether
			// they are stored here or returned depends on the form's workflow flag.
			mergePendingData(dataEntry, assigneeID, sb,
					dataEntryPendingMetrics, dataEntryPendingMetricOperation);

			
			if (logger.isDebugEnabled()) {
				logger.debug(RB.generateMessage(IMSG_WORKFLOW_ASSIGNEE_WFTABLE_UPDATE, assigneeID,
						dataEntry.getId()));
			}
			// Moves this assignee's type-0 workflow row for the form to status 1.
			dataEntryWorkflowOperation
					.updateWorkflowStatusForFormUserAndType(dataEntry.getId(),
							assigneeID,
							0,
							1);
			
			if (logger.isDebugEnabled()) {
				logger.debug(RB.generateMessage(IMSG_WORKFLOW_ASSIGNEE_QUERY_REMAINING, dataEntry
						.getId()));
			}
			
			// Leaves only other assignees whose rows are still at status 0 or 3, that is, those
			// who have not yet submitted.
			List remainingAssignees = determineRemainingAssignees(allAssignees,
					assigneeID);
			
			if (logger.isDebugEnabled()) {
				debugRemainingAssigneeList(remainingAssignees, dataEntry.getId());
				
			}
			
			// Example: three assignees, one other still at status 0, entry flag 0 gives status 3.
			// The same three with entry flag 1, or with no one remaining, give status 5.
			formStatus = getFormStatusBasedOnRemainingAssignees(remainingAssignees,dataEntry.getEntryflag());
			dataEntry.setFormstatus(formStatus);			
			dataEntryOperation.store(dataEntry);
			if (logger.isDebugEnabled()) {
				logger.debug(RB.generateMessage(IMSG_WORKFLOW_ASSIGNEE_FORM_STATUS, formStatus, assigneeID,
						dataEntry.getId()));
			}
			
			
			if (formStatus == 5) {
				
				if (logger.isDebugEnabled()) {
					ArrayList<String> allAssigneesConvert = DataEntryWorkflowUtil.generateUserList(allAssignees,0);
					logger.debug(RB.generateMessage(IMSG_WORKFLOW_ASSIGNEE_RESET_LIST,
							DataEntryNotificationUtil.getUserCommaSeparatedList(allAssigneesConvert),
							dataEntry.getId()));
				}
				
				// When the form is complete, the entry counter is set to the full assignee count.
				DataEntryWorkflowUtil.setEntryCounter(dataEntry,allAssignees.size(),assigneeID,wfRollbackBean);
				
			} else {
				if (logger.isDebugEnabled()) {
					logger.debug(RB.generateMessage(IMSG_WORKFLOW_ASSIGNEE_RESET_LIST,
							assigneeID,
							dataEntry.getId()));
				}
				// Counts the submitters, including the current one. Example: four assignees with
				// one other remaining gives 4 - 1 = 3.
				int assigneesSubmitted = allAssignees.size()-remainingAssignees.size();
				DataEntryWorkflowUtil.setEntryCounter(dataEntry,assigneesSubmitted, assigneeID, wfRollbackBean);
			}
			
			// The swimlane named "Data Entry Assignees" is set to the user ids of the assignees
			// who still have to submit.
			ArrayList<String> remainingAssigneesConvert = DataEntryWorkflowUtil.generateUserList(remainingAssignees,0);
			/* update the users in the user swimlane */
			DataEntryWorkflowUtil.setupSwimlane(dataEntry, null, "Data Entry Assignees",assigneeID,remainingAssigneesConvert, wfRollbackBean);
	
			if (logger.isDebugEnabled()) {
				logger.debug(RB.generateMessage(IMSG_WORKFLOW_ASSIGNEE_MARK_TASK, "Enter Data Activity",
						assigneeID,
						dataEntry.getId()));
			}
			
			// Claims and marks the "Enter Data Activity" task for this assignee. It runs last,
			// after the form status, counter and swimlane are set and before the commit.
			DataEntryWorkflowUtil.claimAndMarkTask(dataEntry, "Enter Data Activity",assigneeID,securityDTO, -1, true,wfRollbackBean);
			
			SpmThreadBasedTransaction.commit();
		} catch (SPMException spe) {
			// Undoes the database work first and then the workflow-engine changes recorded in the
			// bean. The generic branch rethrows a plain Exception, which storeForWorkflow turns
			// into an SPMException.
			SpmThreadBasedTransaction.rollback();
			logger.error(spe);
			WorkflowServices wfServices = WorkflowServices.getWorkflowServices();		
			wfServices.rollback(wfRollbackBean);
			throw new SPMException(spe);
		} catch (Exception e) {
			SpmThreadBasedTransaction.rollback();
			logger.error(e);
			WorkflowServices wfServices = WorkflowServices.getWorkflowServices();		
			wfServices.rollback(wfRollbackBean);
			throw new Exception(e);
		}
		

		if (logger.isDebugEnabled()) {
			logger.debug(RB.generateMessage(IMSG_WORKFLOW_ASSIGNEE_SUBMIT_END, assigneeID,
					dataEntry.getId()));
		}
		
		return formStatus;
	}


	/**
	 * 
	 * @param remainingAssignees
	 * @param entryFlag
	 * @return
	 */
	private static int getFormStatusBasedOnRemainingAssignees(List remainingAssignees,
			int entryFlag) {
		// Returns 5 when no other assignee remains, or when entry flag 1 lets a single submission
		// complete the form. Otherwise returns 3. Example: two remaining with flag 0 gives 3.
		int status;
		
		if (remainingAssignees.isEmpty()) {
			status = 5;
		} else if (entryFlag == 1) {
			status = 5;
		} else {
			status = 3;
		}
		return status;
	}


	/**
	 * 
	 * @param dataEntryPendingMetrics
	 * @param pendingLookup
	 * @param sb
	 * @param dataEntryPendingMetricOperation
	 * @param workflowFlag
	 * @return
	 * @throws SPMException
	 */
	private static List<DataEntryPendingMetric> mergePendingData(ArrayList<DataEntryPendingMetric> dataEntryPendingMetrics,
			HashMap pendingLookup,
			StringBuilder sb,
			DataEntryPendingMetricOperation dataEntryPendingMetricOperation, 
			int workflowFlag)
			throws SPMException {		
		// Filled only when workflowFlag is 0. Otherwise each record is written at once and the
		// list stays empty.
		List<DataEntryPendingMetric> pendingRecords = new ArrayList<DataEntryPendingMetric>();
		boolean isDebugEnabled = logger.isDebugEnabled();
			
		Iterator<DataEntryPendingMetric> iter = dataEntryPendingMetrics.iterator();
		while (iter.hasNext()) {
			
			DataEntryPendingMetric newDataEntryPending = iter.next();
			int newStatus = newDataEntryPending.getStatus();
			// Looks up this user's existing pending row for the same form, element, period and
			// column. The key is built in sb, which this call overwrites.
			DataEntryPendingMetric existingDataEntry = (DataEntryPendingMetric) pendingLookup
					.get(getKeyFromPendingRecord(newDataEntryPending, sb));
			
			if (existingDataEntry != null) {				
				// Example: an existing row has status 2 with a text value, and the new record has
				// status 1 with value 4.0. The existing row takes 4.0, moves to status 3 and keeps
				// its text.
				int existingStatus = existingDataEntry.getStatus();
				// status 1 = numeric, 2 = text, 3 = text and numeric
				if (newStatus == 1) {
					existingDataEntry.setMETRICVALUE(newDataEntryPending
							.getMETRICVALUE());
					if (existingStatus == 2) {
						existingDataEntry
								.setStatus(3);
					}					
				} else if (newStatus == 2) {
					existingDataEntry
							.setMetrictextvalue(newDataEntryPending
									.getMetrictextvalue());
					if (existingStatus == 1) {
						existingDataEntry
								.setStatus(3);
					}
					
				} else {
					// Any new status other than 1 or 2 overwrites both values and takes the new
					// status as it is.
					existingDataEntry.setMETRICVALUE(newDataEntryPending
							.getMETRICVALUE());
					existingDataEntry
							.setMetrictextvalue(newDataEntryPending
									.getMetrictextvalue());
					existingDataEntry
							.setStatus(newStatus);
				
				}
				// The loaded row, now updated, is what gets collected or stored, so a stored merge
				// updates that row rather than adding another.
				if (workflowFlag == 0) {
					pendingRecords.add(existingDataEntry);				
				} else {
					storePendingRecordInDB(existingDataEntry,
							dataEntryPendingMetricOperation, isDebugEnabled);
				}

			} else {
				// new data item - just store it
				if (workflowFlag == 0) {
					// Unmatched records are used exactly as submitted, with no status change.
					pendingRecords.add(newDataEntryPending);
				} else {
					storePendingRecordInDB(newDataEntryPending,
							dataEntryPendingMetricOperation, isDebugEnabled);
				}
			}
		}
		return pendingRecords;

	}

	

	/**
	 * 
	 * @param dataEntryId
	 * @param userId
	 * @param sb
	 * @param dataEntryPendingMetricOperation
	 * @return
	 * @throws SPMException
	 */
	public static HashMap createPendingLookupMap(String dataEntryId, 
			String userId,
			StringBuilder sb,
			DataEntryPendingMetricOperation dataEntryPendingMetricOperation)
			throws SPMException {

		// Maps each key to the user's pending row. A null result from the query yields an empty
		// map. Rows with equal keys leave only the last one read.
		HashMap map = new HashMap();
		DataEntryPendingMetric tmpPending;
		Iterator pendingIter;

		List<DataEntryPendingMetric> pendingVals = dataEntryPendingMetricOperation
				.getDataEntryPendingMetricForDataEntryIdAndUserId(dataEntryId, userId);
		if (pendingVals != null) {
			pendingIter = pendingVals.iterator();
			while (pendingIter.hasNext()) {
				tmpPending = (DataEntryPendingMetric) pendingIter.next();
				// initialize key
				map.put(getKeyFromPendingRecord(tmpPending, sb), tmpPending);
			}
		}

		return map;

	}


	/**
	 * 
	 * @param tmpPending
	 * @param key
	 * @return
	 */
	public static String getKeyFromPendingRecord(
			DataEntryPendingMetric tmpPending, StringBuilder key) {

		// Passes the ids in the order form, user, element, period, column, which is the same order
		// the five-string overload expects.
		return getKeyFromPendingRecord(key,tmpPending.getDataEntryId(), tmpPending.getUserid(), 
				tmpPending.getElementid(),tmpPending.getPeriodid(),
				tmpPending.getColumnid());
	}
	
	/**
	 * 
	 * @param key
	 * @param formId
	 * @param userId
	 * @param elementId
	 * @param periodId
	 * @param columnId
	 * @return
	 */
	public static String getKeyFromPendingRecord(
			StringBuilder key,
			String formId, String userId, String elementId, String periodId, String columnId) {

		// clear previous settings
		key.setLength(0);

		// initialize key
		key.append(formId);
		// Clearing the shared builder first keeps a previous key from prefixing this one. Example:
		// form "F1", user "u", element "E", period "P", column "C" give "F1uEPC".
		key.append(userId);
		key.append(elementId);
		key.append(periodId);
		key.append(columnId);
		// toString copies the content, so the returned key stays valid after the builder is
		// cleared on the next call.
		return key.toString();
	}


	/**
	 * 
	 * @param pendingRecord
	 * @param dataEntryPendingMetricOperation
	 * @param isDebugEnabled
	 * @throws SPMException
	 */
	private static void storePendingRecordInDB(
			DataEntryPendingMetric pendingRecord,
			DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
			boolean isDebugEnabled) throws SPMException {

		String msg;
		// The debug line names user, element, column, period and form, in the same order as the
		// error text below.
		if (isDebugEnabled) {
			msg = RB.generateMessage(IMSG_STORE_PENDING, pendingRecord
					.getUserid(), pendingRecord.getElementid(), pendingRecord
					.getColumnid(), pendingRecord.getPeriodid(), pendingRecord
					.getDataEntryId());
			logger.debug(msg);
		}

		try {
			// Any exception from the store, including an SPMException, is logged and replaced by
			// an SPMException whose message names the record.
			dataEntryPendingMetricOperation.store(pendingRecord);
		} catch (Exception e) {
			logger.error(e);
			msg = RB.generateMessage(EMSG_STORE_PENDING, pendingRecord
					.getUserid(), pendingRecord.getElementid(), pendingRecord
					.getColumnid(), pendingRecord.getPeriodid(), pendingRecord
					.getDataEntryId());
			throw new SPMException(msg);
		}

	}

	

	/**
	 * 
	 * @param dataEntryContainers
	 * @param dataEntryId
	 * @param dataEntryContainerOperation
	 * @param isDebugEnabled
	 * @throws SPMException
	 */
	private static void storeDataEntryContainers(
			ArrayList<DataEntryContainer> dataEntryContainers,
			String dataEntryId,
			DataEntryContainerOperation dataEntryContainerOperation,
			boolean isDebugEnabled) throws SPMException {

		String msg;
		Iterator<DataEntryContainer> iter = dataEntryContainers.iterator();

		while (iter.hasNext()) {
			DataEntryContainer dataEntryContainer = iter.next();
			// Stamps the form id on each container before storing it, changing the caller's
			// objects.
			dataEntryContainer.setDataEntryId(dataEntryId);

			if (isDebugEnabled) {

				// Passes the current locale along with the literal pattern and the two ids.
				msg = RB.generateMessage(IMSG_STORE_CONTAINER,
						LocaleHolder.getLocale(), dataEntryContainer
								.getContainerid(), dataEntryContainer
								.getDataEntryId());
				logger.debug(msg);
			}

			// The first failing container ends the loop. Containers stored earlier in this call
			// stay written unless the enclosing transaction rolls back.
			try {
				dataEntryContainerOperation.store(dataEntryContainer);
			} catch (Exception e) {
				logger.error(e);
				msg = RB.generateMessage(EMSG_STORE_CONTAINER, LocaleHolder
						.getLocale(), dataEntryContainer.getElementid(),
						dataEntryContainer.getDataEntryId());
				throw new SPMException(msg);
			}
		}

	}


	/**
	 * 
	 * @param dataEntryElements
	 * @param dataEntryId
	 * @param dataEntryElementOperation
	 * @param isDebugEnabled
	 * @throws SPMException
	 */
	private static void storeDataEntryElements(
			ArrayList<DataEntryElement> dataEntryElements,
			String dataEntryId,
			DataEntryElementOperation dataEntryElementOperation,
			boolean isDebugEnabled) throws SPMException {

		String msg;
		Iterator<DataEntryElement> iter = dataEntryElements.iterator();

		while (iter.hasNext()) {
			DataEntryElement dataEntryElement = iter.next();
			// Each element is tied to the form by id before it is written.
			dataEntryElement.setDataEntryId(dataEntryId);
			if (isDebugEnabled) {

				msg = RB.generateMessage(IMSG_STORE_ELEMENT, dataEntryElement
						.getElementid(), dataEntryElement.getDataEntryId());
				logger.debug(msg);
			}

			// Stops at the first failure and reports the element id and form id.
			try {
				dataEntryElementOperation.store(dataEntryElement);
			} catch (Exception e) {
				logger.error(e);
				msg = RB.generateMessage(EMSG_STORE_ELEMENT, dataEntryElement
						.getElementid(), dataEntryElement.getDataEntryId());
				throw new SPMException(msg);
			}
		}

	}


	/**
	 * 
	 * @param dataEntryPeriodTypes
	 * @param dataEntryId
	 * @param dataEntryPeriodTypeOperation
	 * @param isDebugEnabled
	 * @throws SPMException
	 */
	private static void storeDataEntryPeriodTypes(
			ArrayList<DataEntryPeriodType> dataEntryPeriodTypes,
			String dataEntryId,
			DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
			boolean isDebugEnabled) throws SPMException {

		String msg;
		Iterator<DataEntryPeriodType> iter = dataEntryPeriodTypes.iterator();

		while (iter.hasNext()) {
			DataEntryPeriodType dataEntryPeriodType = iter.next();
			// Each period type takes the form id before it is stored.
			dataEntryPeriodType.setDataEntryId(dataEntryId);
			if (isDebugEnabled) {// debug
				msg = RB.generateMessage(IMSG_STORE_PERIOD_TYPE,
						dataEntryPeriodType.getPeriodType(), dataEntryPeriodType
								.getDataEntryId());
				logger.debug(msg);
			}

			// A failed store is logged and rethrown with the period type and form id in the
			// message.
			try {
				dataEntryPeriodTypeOperation.store(dataEntryPeriodType);
			} catch (Exception e) {
				logger.error(e);
				msg = RB.generateMessage(EMSG_STORE_PERIOD_TYPE, dataEntryPeriodType
						.getPeriodType(), dataEntryPeriodType.getDataEntryId());
				throw new SPMException(msg);
			}

		}

	}


	/**
	 * 
	 * @param dataEntryPendingMetrics
	 * @param dataEntryId
	 * @param dataEntryPendingMetricOperation
	 * @param isDebugEnabled
	 * @throws SPMException
	 */
	private static void storeDataEntryPendingMetricValues(
			ArrayList<DataEntryPendingMetric> dataEntryPendingMetrics,
			String dataEntryId,
			DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
			boolean isDebugEnabled) throws SPMException {
		String msg;
		Iterator<DataEntryPendingMetric> iter = dataEntryPendingMetrics.iterator();

		while (iter.hasNext()) {
			DataEntryPendingMetric dataEntryPendingMetric = iter.next();
			// Overwrites whatever form id the record carried with the one passed in.
			dataEntryPendingMetric.setDataEntryId(dataEntryId);
			if (isDebugEnabled) {
				msg = RB.generateMessage(IMSG_STORE_PENDING, dataEntryPendingMetric
						.getUserid(), dataEntryPendingMetric.getElementid(),
						dataEntryPendingMetric.getColumnid(),
						dataEntryPendingMetric.getPeriodid(),
						dataEntryPendingMetric.getDataEntryId());
				logger.debug(msg);
			}

			// Failures end the loop, and records already stored remain subject to the caller's
			// transaction.
			try {
				dataEntryPendingMetricOperation.store(dataEntryPendingMetric);
			} catch (Exception e) {
				logger.error(e);
				msg = RB.generateMessage(EMSG_STORE_PENDING, dataEntryPendingMetric
						.getUserid(), dataEntryPendingMetric.getElementid(),
						dataEntryPendingMetric.getColumnid(),
						dataEntryPendingMetric.getPeriodid(),
						dataEntryPendingMetric.getDataEntryId());
				throw new SPMException(msg);
			}
		}

	}


	/**
	 * 
	 * @param dataEntryWorkflowObjects
	 * @param dataEntryId
	 * @param dataEntryWorkflowOperation
	 * @param isDebugEnabled
	 * @throws SPMException
	 */
	private static void storeDataEntryWorkflowValues(
			ArrayList<DataEntryWorkflow> dataEntryWorkflowObjects,
			String dataEntryId,
			DataEntryWorkflowOperation dataEntryWorkflowOperation,
			boolean isDebugEnabled) throws SPMException {
		String msg;
		Iterator<DataEntryWorkflow> iter = dataEntryWorkflowObjects.iterator();

		while (iter.hasNext()) {
			DataEntryWorkflow dataEntryWorkflow = iter.next();
			// Each workflow row is tied to the form before it is stored. The debug and error
			// messages both name its user and form.
			dataEntryWorkflow.setDataEntryId(dataEntryId);
			if (isDebugEnabled) {
				msg = RB.generateMessage(IMSG_STORE_WORKFLOW_VALUES,
						dataEntryWorkflow.getUserid(), dataEntryWorkflow
								.getDataEntryId());
				logger.debug(msg);
			}

			try {
				dataEntryWorkflowOperation.store(dataEntryWorkflow);
			} catch (Exception e) {
				logger.error(e);
				msg = RB.generateMessage(EMSG_STORE_WORKFLOW, dataEntryWorkflow
						.getUserid(), dataEntryWorkflow.getDataEntryId());
				throw new SPMException(msg);
			}
		}

	}


	/**
	 * 
	 * @param dataEntryAggregate
	 * @param dataEntryWorkflowOperation
	 * @param entityKey
	 * @return
	 * @throws SPMException
	 */
	private static boolean hasMinimumItemsToStart(
			DataEntryAggregateObject dataEntryAggregate,
			DataEntryWorkflowOperation dataEntryWorkflowOperation, String entityKey)
			throws SPMException {
		boolean gotApprover = false;
		boolean gotAssignee = false;
		boolean condition2True = false;
		boolean condition1True = false;
		DataEntryWorkflow current;
		Iterator iter;
		DataEntry dataEntry = dataEntryAggregate.getDataEntry();
		boolean anyContainerElements = false;
		try {
			// Runs before the other checks, and any failure is rethrown with the form name in the
			// message.
			anyContainerElements =  containerHasAtLeastOneElement(dataEntryAggregate.getDataEntryContainers(),entityKey);
		} catch (Exception e) {
			throw new SPMException("problem checking for container elements for form "+dataEntryAggregate.getDataEntry().getName());
		}
		// A form counts as filled in when it has at least one element directly or through a
		// container, a non-blank name, and a column selection id.
		if ((!dataEntryAggregate.getDataEntryElements().isEmpty() || anyContainerElements)  
				&& !Utility.isBlank(dataEntry.getName())
				&& (dataEntry.getColumnSelectionId() != null)) {
			condition1True = true;
		}

		// Without workflow, the first condition decides alone.
		if (dataEntry.getWorkflow() == 0) {			
			if (condition1True) {
				return true;
			} else {
				return false;
			}
		} else {
			// requires workflow - make sure atleast 1 approver and 1 assignee
			if (condition1True) {
				// Queried only when the first condition holds. The loop stops as soon as both an
				// assignee and an approver have been seen. Example: user types 0, 0, 2 give no
				// approver and so false.
				List workflowUsers = dataEntryWorkflowOperation
						.getDataEntryWorkflowForDataEntryId(dataEntry.getId());
				iter = workflowUsers.iterator();
				while (iter.hasNext() && !(gotAssignee && gotApprover)) {
					current = (DataEntryWorkflow) iter.next();
					// user type 0 = assignee, 1 = approver
					if (current.getWorkflowUserType() == 0) {
						gotAssignee = true;
					} else if (current.getWorkflowUserType() == 1) {
						gotApprover = true;
					}
				}
				if (gotAssignee && gotApprover) {
					condition2True = true;
				}
			}
		}
		// With workflow on, both conditions must hold. condition2True stays false whenever the
		// first condition failed.
		if (condition1True && condition2True) {
			return true;
		} else {
			return false;
		}
	}


	/**
	 * 
	 * @param dataEntry
	 * @throws SPMException
	 */
	private static void validateFormNotNull(DataEntry dataEntry)
			throws SPMException {
		String emsg;
		if (dataEntry == null) {
			// A plain resource lookup with no arguments, because there is no form name to include.
			emsg = RB.getString(EMSG_STORE_NULL);
			logger.error(emsg);
			throw new SPMException(emsg);
		}
	}


	/**
	 * 
	 * @param dataEntry
	 * @param userId
	 * @param sb
	 * @param dataEntryPendingMetrics
	 * @param dataEntryPendingMetricOperation
	 * @return
	 * @throws SPMException
	 */
	private static List<DataEntryPendingMetric> mergePendingData(DataEntry dataEntry,
			String userId,
			StringBuilder sb, 
			ArrayList<DataEntryPendingMetric> dataEntryPendingMetrics,
			DataEntryPendingMetricOperation dataEntryPendingMetricOperation)
			throws SPMException {

		String emsg;
		// Stays null when no metrics were submitted, and callers treat null as nothing to merge.
		List<DataEntryPendingMetric> mergedData = null; 
		
		if (logger.isDebugEnabled()) {
			logger.debug(RB.generateMessage(IMSG_WORKFLOW_ASSIGNEE_MERGE, userId,
					dataEntry.getId()));
		}
		
		try {
			if (dataEntryPendingMetrics != null && !dataEntryPendingMetrics.isEmpty()) {

				// The lookup holds only this user's existing pending rows for the form, so merging
				// never alters another user's rows.
				HashMap pendingLookup = createPendingLookupMap(
						dataEntry.getId(), userId, sb,
						dataEntryPendingMetricOperation);

				// The form's workflow flag is passed as workflowFlag. With 0 the merged records
				// are returned, and otherwise they are stored here.
				mergedData = mergePendingData(dataEntryPendingMetrics,
						pendingLookup, sb,
						dataEntryPendingMetricOperation, dataEntry
								.getWorkflow());
			}
		} catch (SPMException spe) {
			logger.error(spe);
			emsg = RB
					.generateMessage(EMSG_MERGE_PENDING, dataEntry.getId(),
							userId);
			throw new SPMException(emsg);
		} catch (Exception e) {
			logger.error(e);
			emsg = RB
					.generateMessage(EMSG_MERGE_PENDING, dataEntry.getId(),
							userId);
			throw new SPMException(emsg);
		}
		
		return mergedData;
		
	}


	/**
	 * 
	 * @param entityKey
	 * @param dataEntry
	 * @param dataEntryAggregate
	 * @param status
	 * @param minimumItemsToStartStatus
	 * @param dataEntryOperation
	 * @param dataEntryElementOperation
	 * @param dataEntryContainerOperation
	 * @param dataEntryPeriodTypeOperation
	 * @param dataEntryPendingMetricOperation
	 * @param dataEntryWorkflowOperation
	 * @throws SPMException
	 */
	private static void saveFormChangesFromWizard(
			String entityKey, DataEntry dataEntry,
			DataEntryAggregateObject dataEntryAggregate, int status,
			int minimumItemsToStartStatus,
			DataEntryOperation dataEntryOperation,
			DataEntryElementOperation dataEntryElementOperation,
			DataEntryContainerOperation dataEntryContainerOperation,
			DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
			DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
			DataEntryWorkflowOperation dataEntryWorkflowOperation)
			throws SPMException {
		int formStatus;
		try {

			SpmThreadBasedTransaction.begin();

			// An unsaved form gets a fresh GUID before any component is written, so each helper
			// stamps that id. A saved form goes through delete-and-rewrite instead.
			if (!dataEntry.isStoredInDb()) {

				dataEntry.setId(GUID.newGUID());
				storeBeforeUse(dataEntry, dataEntryAggregate, status,
						dataEntryOperation, dataEntryElementOperation,
						dataEntryPeriodTypeOperation, dataEntryWorkflowOperation);
			} else {
				storeWithUpdate(dataEntry, dataEntryAggregate,
						dataEntryOperation, dataEntryElementOperation,
						dataEntryContainerOperation,
						dataEntryPeriodTypeOperation,
						dataEntryPendingMetricOperation,
						dataEntryWorkflowOperation);
			}

			// Example: storeForWorkflow passes 1, so a form with elements, a name, a column
			// selection and, under workflow, an assignee and an approver gets status 1, and
			// otherwise 9.
			if (hasMinimumItemsToStart(dataEntryAggregate,
					dataEntryWorkflowOperation,entityKey)) {
				formStatus = minimumItemsToStartStatus;
				
			} else {
				formStatus = 9;
				
			}
			dataEntry.setFormstatus(formStatus);
			// The form row is written last, after its components, inside the same transaction.
			dataEntryOperation.store(dataEntry);
			SpmThreadBasedTransaction.commit();

		} catch (SPMException spe) {
			SpmThreadBasedTransaction.rollback();
			logger.error(spe);
			// Rethrows an SPMException with no message. The entry points then replace it with
			// their own form-name message.
			throw new SPMException();
		} catch (Exception e) {
			SpmThreadBasedTransaction.rollback();
			logger.error(e);
			throw new SPMException();
		}

	}


	/**
	 * Lists all other workflow users with a user status of
	 * pending (0) or initial save (3)
	 * 
	 * @param allAssignees
	 * @param currentAssigneeId
	 * @return
	 * @throws SPMException
	 */
	private static ArrayList<DataEntryWorkflow> determineRemainingAssignees(
			List allAssignees, String currentAssigneeId)
			throws SPMException {
		int workflowStatus;
		DataEntryWorkflow assignee;
		Iterator iter;

		ArrayList<DataEntryWorkflow> results = new ArrayList<DataEntryWorkflow>();
		iter = allAssignees.iterator();
		while (iter.hasNext()) {
			assignee = (DataEntryWorkflow) iter.next();
			// Excluding the current user by id keeps them out, even though their row in
			// allAssignees was read before their status changed to 1.
			if (!assignee.getUserid().equals(currentAssigneeId)) {
				workflowStatus = assignee.getWorkflowstatus();
				if (workflowStatus == 0 ||
						workflowStatus == 3) {
					results.add(assignee);
				}
			}
		}

		return results;
	}


	/**
	 * 
	 * @param remainingAssignees
	 * @param dataEntryId
	 */
	private static void debugRemainingAssigneeList(List remainingAssignees,
			String dataEntryId) {
		Iterator iter;
		DataEntryWorkflow dataEntryWorkflow;

		// Logs one line when no assignee remains, otherwise one line per remaining workflow row.
		if (remainingAssignees.isEmpty()) {
			logger.debug(RB.generateMessage(
					IMSG_WORKFLOW_ASSIGNEE_QUERY_REMAINING_NONE,  dataEntryId));
		} else {
			iter = remainingAssignees.iterator();
			while (iter.hasNext()) {
				dataEntryWorkflow = (DataEntryWorkflow) iter.next();
				logger.debug(RB.generateMessage(
						IMSG_WORKFLOW_ASSIGNEE_QUERY_REMAINING_ITEM, dataEntryId,
						dataEntryWorkflow.dumpDataEntryWorkflowString()));
			}
		}
	}


	/**
	 * 
	 * @param dataEntryId
	 * @param userId
	 * @param allAssignees
	 * @param dataEntryPendingMetricOperation
	 * @throws SPMException
	 */
	private static void deleteOtherUserPendingData(String dataEntryId, String userId,
			List allAssignees,
			DataEntryPendingMetricOperation dataEntryPendingMetricOperation
	 ) throws SPMException {

		Iterator iter = allAssignees.iterator();
		DataEntryWorkflow assignee;
		String assigneeId;

		while (iter.hasNext()) {
			assignee = (DataEntryWorkflow) iter.next();

			assigneeId = assignee.getUserid();
			// Deletes pending rows for every other assignee on the form. An assignee listed in
			// several rows is deleted once per row.
			if (!assigneeId.equals(userId)) {
				dataEntryPendingMetricOperation
						.deleteDataEntryPendingMetricRecordsForUser(
								dataEntryId, assigneeId);
			}
		}

	}
	
	/**
	 * Builds an ElementOperation for entityKey and returns true at the first container whose
	 * element list is non-empty. A null list, an empty list, or containers all without elements
	 * give false.
	 */
	private static boolean containerHasAtLeastOneElement(List<DataEntryContainer> containers,String entityKey) throws Exception {
		if (containers != null) {
			ElementOperation eo = new ElementOperation(entityKey);
			Iterator containerIter = containers.iterator();			
			while (containerIter.hasNext()) {				
				DataEntryContainer dec = (DataEntryContainer) containerIter.next();
				List elements = eo.getElementsForContainer(dec.getContainerid());
				if (!elements.isEmpty()) {
					return true;
				}
			}		
		} 
		return false;
	}

}
