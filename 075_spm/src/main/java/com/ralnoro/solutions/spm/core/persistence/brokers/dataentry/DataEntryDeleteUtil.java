package com.ralnoro.solutions.spm.core.persistence.brokers.dataentry;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryPendingMetricOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryPeriodTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryWorkflowOperation;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 
 * Utility methods to delete DataEntry based objects.
 *
 */
public class DataEntryDeleteUtil {

    private static Logger logger = Logger.getLogger(DataEntryDeleteUtil.class
            .getName());

    private static final String EMSG_DELETE = "dataentry.emsg.delete.form.fmt";
    private static final String EMSG_DELETE2 = "dataentry.emsg.delete2.form.fmt";
    private static final String EMSG_DELETE_ELEMENT = 
        "dataentry.emsg.element.delete.fmt";
    private static final String EMSG_DELETE_PERIOD_TYPES = 
        "dataentry.emsg.period.type.delete.fmt";
    private static final String EMSG_DELETE_PENDING_METRIC = 
        "dataentry.emsg.pending.metric.delete.fmt";
    private static final String EMSG_DELETE_WORKFLOW = 
        "dataentry.emsg.workflow.delete.fmt";
    private static final String EMSG_RESET_INVALID_ID =
        "dataentry.emsg.store.null.txt";
    private static final String EMSG_RESET = "dataentry.emsg.reset.fmt";
    
    /**
     * Delete a DataEntry and it's subcomponents from the supplied dataEntryId.
     * Component objects include elements, period types, pending metric values, 
     * and a defined workflow. A "deep" delete.
     * 
     * @param dataEntryId
     *            the dataEntryId to delete
     * @param userContext
     *            assist in finding first level objects from persistence store
     * @param dataEntryOperation
     *            helps access the database
     * @param dataEntryElementOperation
     *            helps access the database
     * @param dataEntryPeriodTypeOperation
     *            helps access the database
     * @param dataEntryPendingMetricOperation
     *            helps access the database
     * @param dataEntryWorkflowOperation
     *            helps access the database
     * @throws SPMException
     *             Delete error
     */
    public static void deleteDataEntryWithComponents(
            String dataEntryId, 
            UserContextInterface userContext,
            DataEntryOperation dataEntryOperation,
            DataEntryElementOperation dataEntryElementOperation,
            DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
            DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
            DataEntryWorkflowOperation dataEntryWorkflowOperation)
            throws SPMException {
        
        // Declared outside the try block but only used inside it; it stays null if the lookup
        // throws.
        DataEntry dataEntry = null;
        
        try {
            // find dataEntry first ..
            dataEntry = DataEntryGetUtil.getDataEntry(
                    dataEntryId,
                    false,
                    userContext,
                    dataEntryOperation);

            // now delete it and owned components
            deleteDataEntryWithComponents(
                    dataEntry,
                    dataEntryOperation,
                    dataEntryElementOperation,
                    dataEntryPeriodTypeOperation,
                    dataEntryPendingMetricOperation,
                    dataEntryWorkflowOperation);

        } catch (Exception e) {
            // Any failure, including one already wrapped by the instance overload, is logged and
            // replaced by a message keyed only on the id passed in. The original exception is not
            // chained to the new one, so its cause survives only in the log.
            logger.error(e);
            // Uses EMSG_DELETE2 because only the id string is known here; the DataEntry itself may
            // never have been found.
            String emsg = RB.generateMessage(EMSG_DELETE2, dataEntryId);
            throw new SPMException(emsg);
        }
    }

    /**
     * Delete a DataEntry and it's subcomponents from the supplied DataEntry
     * instance. Component objects include elements, period types, pending metric
     * values, and a defined workflow. Use a transaction.
     * 
     * @param dataEntry
     *            the dataEntry to delete
     * @param dataEntryOperation
     *            helps access the database
     * @param dataEntryElementOperation
     *            helps access the database
     * @param dataEntryPeriodTypeOperation
     *            helps access the database
     * @param dataEntryPendingMetricOperation
     *            helps access the database
     * @param dataEntryWorkflowOperation
     *            helps access the database
     * @throws SPMException
     *             Delete error
     */
    public static void deleteDataEntryWithComponents(
            DataEntry dataEntry,
            DataEntryOperation dataEntryOperation,
            DataEntryElementOperation dataEntryElementOperation,
            DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
            DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
            DataEntryWorkflowOperation dataEntryWorkflowOperation)
            throws SPMException {
        
        String emsg;

        try {
            // start transaction
            SpmThreadBasedTransaction.begin();

            // Runs inside the transaction begun just above, so every component delete and the
            // final delete below commit or roll back together. On failure this call rolls back
            // itself and rethrows; the catch here then calls rollback a second time on the same
            // thread.
            deleteDataEntryComponents(
                    dataEntry,
                    dataEntryOperation,
                    dataEntryElementOperation,
                    dataEntryPeriodTypeOperation,
                    dataEntryPendingMetricOperation,
                    dataEntryWorkflowOperation);

            // The form row is deleted only after its components are gone, since the elements,
            // period types, pending values and workflow records are looked up by this form's id.
            // Reversing the order could leave rows that point to a missing form.
            dataEntryOperation.delete(dataEntry);
            
            // end transaction
            SpmThreadBasedTransaction.commit();
            
        } catch (SPMException spme) {
            SpmThreadBasedTransaction.rollback();
            logger.error(spme);
            // Reads the form's id and project id to build the message. A null dataEntry fails on
            // the first call in the try block, and then throws a NullPointerException here instead
            // of an SPMException.
            emsg = RB.generateMessage(EMSG_DELETE, dataEntry.getId(), 
                    dataEntry.getProjectId());
            throw new SPMException(emsg);

        } catch (Exception e) {
            SpmThreadBasedTransaction.rollback();
            logger.error(e);
            emsg = RB.generateMessage(EMSG_DELETE, dataEntry.getId(), 
                    dataEntry.getProjectId());
            throw new SPMException(emsg);
        }
    }

    /**
     * Delete all DataEntries and their subcomponents for the projectId, 
     * including elements, period types, pending metric values, and a 
     * defined workflow.
     * 
     * @param projectId
     *            all DataEntries to delete that belong to the projectId.
     * @param dataEntryOperation
     *            helps access the database
     * @param dataEntryElementOperation
     *            helps access the database
     * @param dataEntryPeriodTypeOperation
     *            helps access the database
     * @param dataEntryPendingMetricOperation
     *            helps access the database
     * @param dataEntryWorkflowOperation
     *            helps access the database
     * @throws SPMException
     *             Delete error
     */
    public static void deleteAllFormsForProjectId(
            String projectId,
            DataEntryOperation dataEntryOperation,
            DataEntryElementOperation dataEntryElementOperation,
            DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
            DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
            DataEntryWorkflowOperation dataEntryWorkflowOperation)
            throws SPMException {
        
        try {
            // Each form below is deleted in its own transaction, so the project is not cleared
            // atomically. If one form fails, the forms before it stay deleted and the loop stops.
            // An empty list deletes nothing and returns normally.
            List<DataEntry> forms = dataEntryOperation
                    .getDataEntriesForProject(projectId);
            
            for (Iterator<DataEntry> iter = forms.iterator(); iter.hasNext();) {
                DataEntry dataEntry = iter.next();
                
                deleteDataEntryWithComponents(
                        dataEntry, 
                        dataEntryOperation,
                        dataEntryElementOperation,
                        dataEntryPeriodTypeOperation,
                        dataEntryPendingMetricOperation,
                        dataEntryWorkflowOperation);
                
            }
        } catch (SPMException spme) {
            // Wraps the already localized SPMException in a further SPMException, so callers see
            // the message one level down in the cause chain.
            throw new SPMException(spme);

        } catch (Exception e) {
            throw new SPMException(e);
        }
    }

    /**
     * Delete a subcomponents from the supplied DataEntry
     * instance. Component objects include elements, period types, pending metric
     * values, and a defined workflow.
     * 
     * @param dataEntry
     *            the dataEntry to delete component for
     * @param dataEntryOperation
     *            helps access the database
     * @param dataEntryElementOperation
     *            helps access the database
     * @param dataEntryPeriodTypeOperation
     *            helps access the database
     * @param dataEntryPendingMetricOperation
     *            helps access the database
     * @param dataEntryWorkflowOperation
     *            helps access the database
     * @throws SPMException
     *             Delete error
     */
    public static void deleteDataEntryComponents(
            DataEntry dataEntry,
            DataEntryOperation dataEntryOperation,
            DataEntryElementOperation dataEntryElementOperation,
            DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
            DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
            DataEntryWorkflowOperation dataEntryWorkflowOperation)
            throws SPMException {
        
        String emsg;

        try {
            deleteElementsForDataEntry(dataEntry, dataEntryElementOperation);
            deletePeriodTypesForDataEntry(dataEntry,
                    dataEntryPeriodTypeOperation);
            deletePendingMetricValuesForDataEntry(dataEntry,
                    dataEntryPendingMetricOperation);
            deletePendingWorkflowForDataEntry(dataEntry,
                    dataEntryWorkflowOperation);
            
            // delete the workflow process instance if defined for form
            if (dataEntry.hasWorkflow()) {
                // The workflow instance is removed only when the form reports a workflow. It goes
                // through dataEntryOperation rather than the workflow operation, and it runs after
                // the pending workflow records for the form have been deleted.
                DataEntryWorkflowUtil.deleteWorkflowInstance(
                        dataEntry.getId(), 
                        dataEntryOperation);
            }

            // update the dataEntry's workflow
            dataEntry.setWorkflowId(null);
            // Stores the form with its workflow id cleared. When called from
            // deleteDataEntryWithComponents, this write is followed by the delete of the same row
            // in the same transaction. When this method is called on its own, the form stays but
            // is left without a workflow.
            dataEntryOperation.store(dataEntry);
            
        } catch (SPMException spme) {
            // This rollback runs whether or not the caller began the transaction. Any caller that
            // wraps this method in its own transaction loses all work done so far on this thread
            // when a component delete fails.
            SpmThreadBasedTransaction.rollback();
            logger.error(spme);
            emsg = RB.generateMessage(EMSG_DELETE, dataEntry.getId(), 
                    dataEntry.getProjectId());
            throw new SPMException(emsg);

        } catch (Exception e) {
            SpmThreadBasedTransaction.rollback();
            logger.error(e);
            emsg = RB.generateMessage(EMSG_DELETE, dataEntry.getId(), 
                    dataEntry.getProjectId());
            throw new SPMException(emsg);
        }
    }

    /**
     * Reset the DataEntry. This restores the saved values of 
     * the DataEntry by deleting the pending metric values.
     * 
     * @param dataEntryId
     *            the dataEntry we are resetting
     * @param userId
     *            the user who is resetting
     * @param dataEntryPendingMetricOperation
     *            helps access the database
     * @throws SPMException
     *             Reset error
     */
    public static void reset(
            String dataEntryId,
            String userId,
            DataEntryPendingMetricOperation
            dataEntryPendingMetricOperation)
            throws SPMException {
        // A null or blank id is rejected before any transaction starts, so there is nothing to
        // roll back on this path.
        if (Utility.isBlank(dataEntryId)) {
            String emsg = RB.getString(EMSG_RESET_INVALID_ID);
            logger.error(emsg);
            throw new SPMException(emsg);
        }
        
        String emsg;

        try {
            // start transaction
            SpmThreadBasedTransaction.begin();

            // Removes only the pending values of this user for this form. Other users' pending
            // values and the saved values are left untouched, which is what "reset" means here.
            deletePendingMetricValuesForDataEntryAndUser(
                    dataEntryId,
                    userId, 
                    dataEntryPendingMetricOperation);

            // end transaction
            SpmThreadBasedTransaction.commit();
            
        } catch (SPMException spme) {
            SpmThreadBasedTransaction.rollback();
            logger.error(spme);
            emsg = RB.generateMessage(EMSG_RESET, dataEntryId, userId);
            throw new SPMException(emsg);

        } catch (Exception e) {
            SpmThreadBasedTransaction.rollback();
            logger.error(e);
            emsg = RB.generateMessage(EMSG_RESET, dataEntryId, userId);
            throw new SPMException(emsg);
        }
    }

    // delete all elements for dataEntry
    private static void deleteElementsForDataEntry(
            DataEntry dataEntry,
            DataEntryElementOperation dataEntryElementOperation)
            throws SPMException {
        
        try {
            // Each private helper turns any exception into an SPMException carrying its own
            // message key with the form id, so the caller can tell which component step failed.
            dataEntryElementOperation.deleteForDataEntry(dataEntry.getId());
        } catch (Exception e) {
            logger.error(e);
            throw new SPMException(RB.generateMessage(
                    EMSG_DELETE_ELEMENT, 
                    dataEntry.getId()));
        }
    }

    // delete all period types for dataEntry
    private static void deletePeriodTypesForDataEntry(
            DataEntry dataEntry,
            DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation)
            throws SPMException {
        
        try {
            dataEntryPeriodTypeOperation.deleteForDataEntry(dataEntry.getId());
        } catch (Exception e) {
            logger.error(e);
            throw new SPMException(RB.generateMessage(
                    EMSG_DELETE_PERIOD_TYPES, 
                    dataEntry.getId()));
        }
    }

    // delete all pending metric values for dataEntry
    private static void deletePendingMetricValuesForDataEntry(
            DataEntry dataEntry,
            DataEntryPendingMetricOperation dataEntryPendingMetricOperation)
                throws SPMException {
        
        try {
            dataEntryPendingMetricOperation.deleteForDataEntry(
                    dataEntry.getId());
        } catch (Exception e) {
            logger.error(e);
            throw new SPMException(RB.generateMessage(
                    EMSG_DELETE_PENDING_METRIC, 
                    dataEntry.getId()));
        }
    }

    // delete all pending metric values for dataEntry and user
    private static void deletePendingMetricValuesForDataEntryAndUser(
            String dataEntryId,
            String userId,
            DataEntryPendingMetricOperation dataEntryPendingMetricOperation)
                throws SPMException {
        
        try {
            dataEntryPendingMetricOperation
                .deleteDataEntryPendingMetricRecordsForUser(dataEntryId,userId);
        } catch (Exception e) {
            logger.error(e);
            // Keeps only the text of the underlying exception, without a resource key. reset then
            // replaces that text with its own EMSG_RESET message.
            throw new SPMException(e.getMessage());
        }
    }

    // delete all pending workflow records for dataEntry
    private static void deletePendingWorkflowForDataEntry(
            DataEntry dataEntry,
            DataEntryWorkflowOperation dataEntryWorkflowOperation)
                throws SPMException {
        try {
            dataEntryWorkflowOperation.deleteForDataEntry(dataEntry.getId());
        } catch (Exception e) {
            logger.error(e);
            throw new SPMException(RB.generateMessage(
                    EMSG_DELETE_WORKFLOW, 
                    dataEntry.getId()));
        }
    }

}
