/*
 * Deletes a data entry form together with its dependent records (elements, containers, period
 * types, pending metric values and pending workflow records), and clears one user's pending metric
 * values for a form. The public methods take the persistence operation objects as parameters and
 * work inside an SpmThreadBasedTransaction, which they roll back on failure. The id-based delete
 * loads the entry through DataEntryGetUtil and hands it to the entity-based delete, which calls
 * deleteDataEntryComponents before removing the entry itself; the project-wide delete repeats that
 * for each entry. Private helpers each wrap one operation call and turn any failure into an
 * SPMException carrying a localized message built by RB from the keys below.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers.dataentry;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryContainerOperation;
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
 * Util for deleting data entry
 */
public class DataEntryDeleteUtil {

    /**
     * One shared logger; most catch blocks log the original exception here before replacing it
     * with a localized message, so the root cause is visible only in the log.
     */
    private static Logger logger = Logger.getLogger(DataEntryDeleteUtil.class.getName());

    /**
     * Resource bundle keys resolved by RB; EMSG_DELETE is formatted with the entry id and project
     * id, EMSG_DELETE2 with only the requested id.
     */
    private static final String EMSG_DELETE  = "dataentry.emsg.delete.form.fmt";
    private static final String EMSG_DELETE2 = "dataentry.emsg.delete2.form.fmt";
    /**
     * Used by both the element helper and the container helper.
     */
    private static final String EMSG_DELETE_ELEMENT = "dataentry.emsg.element.delete.fmt";
    private static final String EMSG_DELETE_PERIOD_TYPES = "dataentry.emsg.period.type.delete.fmt";
    private static final String EMSG_DELETE_PENDING_METRIC = "dataentry.emsg.pending.metric.delete.fmt";
    private static final String EMSG_DELETE_WORKFLOW = "dataentry.emsg.workflow.delete.fmt";
    /**
     * Read with RB.getString and no arguments, since there is no id to report when the id is
     * blank.
     */
    private static final String EMSG_RESET_INVALID_ID = "dataentry.emsg.store.null.txt";
    private static final String EMSG_RESET = "dataentry.emsg.reset.fmt";



    /**
     * Any failure, whether from the lookup or from the delete, is logged and replaced with the
     * EMSG_DELETE2 message naming the given id, so callers never see the inner message.
     */
    public static void deleteDataEntryWithComponents(String dataEntryId,
                                                     UserContextInterface userContext,
                                                     DataEntryOperation dataEntryOperation,
                                                     DataEntryElementOperation dataEntryElementOperation,
                                                     DataEntryContainerOperation dataEntryContainerOperation,
                                                     DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
                                                     DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
                                                     DataEntryWorkflowOperation dataEntryWorkflowOperation) throws SPMException {
        DataEntry dataEntry = null;
        try {
            // The lookup runs before any transaction is begun here; the transaction starts inside
            // the entity-based delete.
            dataEntry = DataEntryGetUtil.getDataEntry(dataEntryId, false, userContext, dataEntryOperation);
            deleteDataEntryWithComponents(dataEntry, dataEntryOperation,  dataEntryElementOperation,
                    dataEntryContainerOperation, dataEntryPeriodTypeOperation, dataEntryPendingMetricOperation,
                    dataEntryWorkflowOperation);
        } catch (Exception e) {
        	logger.error(e);
            String emsg = RB.generateMessage(EMSG_DELETE2,  dataEntryId);
            throw new SPMException( emsg );
        }
    }

    /**
     * Components are removed before the entry itself, all in one transaction, so a failure at any
     * step rolls back the whole delete. Both catch branches report EMSG_DELETE with the entry id
     * and project id.
     */
    public static void deleteDataEntryWithComponents(DataEntry dataEntry,
                                                     DataEntryOperation dataEntryOperation,
                                                     DataEntryElementOperation dataEntryElementOperation,
                                                     DataEntryContainerOperation dataEntryContainerOperation,
                                                     DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
                                                     DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
                                                     DataEntryWorkflowOperation dataEntryWorkflowOperation) throws SPMException {
        try {
            //  delete all its components
            SpmThreadBasedTransaction.begin();
            // Runs inside the transaction begun above, so component deletes commit or roll back
            // together with the entry delete.
            deleteDataEntryComponents(dataEntry, dataEntryOperation, dataEntryElementOperation,
                                        dataEntryContainerOperation, dataEntryPeriodTypeOperation,
                                        dataEntryPendingMetricOperation, dataEntryWorkflowOperation);
            //  now delete the data entry

            dataEntryOperation.delete(dataEntry);

            // Reached only when every component delete and the entry delete returned without
            // throwing.
            SpmThreadBasedTransaction.commit();
        } catch (SPMException spme) {
            SpmThreadBasedTransaction.rollback();
        	logger.error(spme);
            String emsg = RB.generateMessage(EMSG_DELETE,  dataEntry.getId(), dataEntry.getProjectId());
            throw new SPMException( emsg );
        } catch (Exception e) {
        	SpmThreadBasedTransaction.rollback();
        	logger.error(e);
            String emsg = RB.generateMessage(EMSG_DELETE,  dataEntry.getId(), dataEntry.getProjectId());
            throw new SPMException( emsg );
        }
    }

    /**
     * Each entry is deleted in its own transaction by the entity-based delete, so entries handled
     * before a failure stay deleted; the loop stops at the first failure. An empty list leaves
     * nothing to do. Exceptions are wrapped in a new SPMException without logging here.
     */
    public static void deleteAllFormsForProjectId(String projectId, DataEntryOperation dataEntryOperation,
                                                     DataEntryElementOperation dataEntryElementOperation,
                                                     DataEntryContainerOperation dataEntryContainerOperation,
                                                     DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
                                                     DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
                                                     DataEntryWorkflowOperation dataEntryWorkflowOperation) throws SPMException {
        try {
        	List forms = dataEntryOperation.getDataEntriesForProject(projectId);
        	//  now the form needs to be removed from each object that is associated with it
            Iterator iter = forms.iterator();
            DataEntry dataEntry;
            while (iter.hasNext()) {
                // The list is raw, so each element is cast to DataEntry.
                dataEntry = (DataEntry)iter.next();
                deleteDataEntryWithComponents(dataEntry, dataEntryOperation,
                                              dataEntryElementOperation, dataEntryContainerOperation,
                                              dataEntryPeriodTypeOperation, dataEntryPendingMetricOperation,
                                              dataEntryWorkflowOperation);
            }
        } catch(SPMException spme) {
            throw new SPMException(spme);
        } catch(Exception e) {
            throw new SPMException(e);
        }
    }

    /**
     * Begins no transaction of its own but rolls back on failure, so it expects a caller to have
     * begun one, as the entity-based delete does. Child records go first in a fixed order, then
     * the workflow instance if any, then the entry is stored with its workflow id cleared.
     */
    public static void deleteDataEntryComponents(DataEntry dataEntry, DataEntryOperation dataEntryOperation,
                                                    DataEntryElementOperation dataEntryElementOperation,
                                                    DataEntryContainerOperation dataEntryContainerOperation,
                                                    DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
                                                    DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
                                                    DataEntryWorkflowOperation dataEntryWorkflowOperation ) throws SPMException {
        try {
            //  delete all its components
            deleteElementsForDataEntry(dataEntry, dataEntryElementOperation);
            deleteContainersForDataEntry(dataEntry, dataEntryContainerOperation);
            deletePeriodTypesForDataEntry(dataEntry, dataEntryPeriodTypeOperation);
            deletePendingMetricValuesForDataEntry(dataEntry, dataEntryPendingMetricOperation);
            deletePendingWorkflowForDataEntry(dataEntry, dataEntryWorkflowOperation);

            // now delete the associated workflow
            if(dataEntry.hasWorkflow()){
                // Called with the entry id and the data entry operation, not the workflow
                // operation used for pending workflow records above.
                DataEntryWorkflowUtil.deleteWorkflowInstance(dataEntry.getId(), dataEntryOperation);
            }
            // finally save the DataEntry with new nulled values
            dataEntry.setWorkflowId(null);
            // Stores the cleared workflow id; in the entity-based delete the same entry is then
            // deleted within the same transaction.
            dataEntryOperation.store(dataEntry);
        } catch (SPMException spme) {
            SpmThreadBasedTransaction.rollback();
        	logger.error(spme);
            String emsg = RB.generateMessage(EMSG_DELETE,  dataEntry.getId(), dataEntry.getProjectId());
            throw new SPMException( emsg );
        } catch (Exception e) {
        	SpmThreadBasedTransaction.rollback();
        	logger.error(e);
            String emsg = RB.generateMessage(EMSG_DELETE,  dataEntry.getId(), dataEntry.getProjectId());
            throw new SPMException( emsg );
        }
    }

    /**
     * Blank ids are rejected before a transaction begins, with the argument-free
     * EMSG_RESET_INVALID_ID message. The user id is not checked here and is passed as is to the
     * pending metric operation. Failures roll back and are reported with EMSG_RESET naming the
     * entry and user.
     */
    public static void reset(String dataEntryId, String userId, DataEntryPendingMetricOperation depmo) throws SPMException {
        if(Utility.isBlank(dataEntryId)){
            String emsg = RB.getString(EMSG_RESET_INVALID_ID);
            logger.error(emsg);
            throw new SPMException(emsg);
        }
        try {
            SpmThreadBasedTransaction.begin();
            // Only the pending metric values matching both the entry id and the user id are
            // removed.
            deletePendingMetricValuesForDataEntryAndUser(dataEntryId, userId, depmo);
            SpmThreadBasedTransaction.commit();
        }catch(SPMException spme) {
            SpmThreadBasedTransaction.rollback();
            logger.error(spme);
            String emsg = RB.generateMessage(EMSG_RESET,  dataEntryId, userId);
            throw new SPMException( emsg );
        } catch (Exception e) {
            SpmThreadBasedTransaction.rollback();
            logger.error(e);
            String emsg = RB.generateMessage(EMSG_RESET,  dataEntryId, userId);
            throw new SPMException( emsg );
        }
    }

    //-------------- Static Helper Methods --------------

    private static void deleteElementsForDataEntry(DataEntry dataEntry, DataEntryElementOperation dataEntryElementOperation) throws SPMException {
        // Each helper converts any exception from its single operation call into an SPMException
        // with its own message key and the entry id; the original exception appears only in the
        // log.
        try {
            dataEntryElementOperation.deleteForDataEntry(dataEntry.getId());
        }catch(Exception e) {
            logger.error(e);
            throw new SPMException(RB.generateMessage(EMSG_DELETE_ELEMENT, dataEntry.getId()));
        }
    }
    private static void deleteContainersForDataEntry(DataEntry dataEntry, DataEntryContainerOperation dataEntryContainerOperation) throws SPMException {
        try {
            dataEntryContainerOperation.deleteForDataEntry(dataEntry.getId());
        }catch(Exception e) {
            logger.error(e);
            // Container failures are reported with the element message key.
            throw new SPMException(RB.generateMessage(EMSG_DELETE_ELEMENT, dataEntry.getId()));
        }
    }

    private static void deletePeriodTypesForDataEntry(DataEntry dataEntry, DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation) throws SPMException {
        try {
            dataEntryPeriodTypeOperation.deleteForDataEntry(dataEntry.getId());
        }catch(Exception e) {
            logger.error(e);
            throw new SPMException(RB.generateMessage(EMSG_DELETE_PERIOD_TYPES, dataEntry.getId()));
        }
    }

    private static void deletePendingMetricValuesForDataEntry(DataEntry dataEntry, DataEntryPendingMetricOperation dataEntryPendingMetricOperation) throws SPMException {
        try {
            dataEntryPendingMetricOperation.deleteForDataEntry(dataEntry.getId());
        }catch(Exception e) {
            logger.error(e);
            throw new SPMException(RB.generateMessage(EMSG_DELETE_PENDING_METRIC, dataEntry.getId()));
        }
    }

    private static void deletePendingMetricValuesForDataEntryAndUser(String dataEntryId, String userId, DataEntryPendingMetricOperation dataEntryPendingMetricOperation) throws SPMException {
        try {
            // Unlike the other helpers, failures pass the original exception message through
            // instead of a localized key; reset then replaces it with the EMSG_RESET message.
            dataEntryPendingMetricOperation.deleteDataEntryPendingMetricRecordsForUser(dataEntryId, userId);
        }catch(Exception e) {
            logger.error(e);
            throw new SPMException(e.getMessage());
        }
    }


    private static void deletePendingWorkflowForDataEntry(DataEntry dataEntry, DataEntryWorkflowOperation dataEntryWorkflowOperation) throws SPMException {
        try {
            // Removes pending workflow records through the workflow operation; the workflow
            // instance itself is removed later by DataEntryWorkflowUtil in
            // deleteDataEntryComponents.
            dataEntryWorkflowOperation.deleteForDataEntry(dataEntry.getId());
        }catch(Exception e) {
            logger.error(e);
            throw new SPMException(RB.generateMessage(EMSG_DELETE_WORKFLOW, dataEntry.getId()));
        }
    }
}
