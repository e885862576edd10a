/*
 * Background task that, each period, submits a CAS task running the program named by
 * CAS_SYNC_STATE_CODE, but only when the shared CAS library counter shows no CAS tasks in
 * progress. init creates a single federated content helper that is shared by all instances; run
 * uses it to pick the highest reference federated area for the task. The task goes to the
 * TaskExecutor with this object as its observer, so update receives the finished TaskRunnable and
 * logs either success or the exception it carries.
 */
package com.ralnoro.solutions.risk.irm.server.admin;

import com.ralnoro.solutions.risk.irm.server.task.CASTask;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.taskexec.CASHelper;
import com.ralnoro.solutions.risk.irm.server.taskexec.TaskExecutor;
import com.ralnoro.solutions.risk.irm.server.taskexec.TaskRunnable;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContentHelper;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This task runs the CAS State Synchronization code on a regular basis.
 */
public class CASStateSynchronizer extends ServerBackgroundTask
    implements Observer {

    private static Logger _logger = LogManager.getLogger(CASStateSynchronizer.class);

    private static final String CAS_SYNC_TASK_NAME = "Synchronize CAS and IRM";
    private static final String CAS_SYNC_STATE_CODE = "irm_node_update_cas_state.sas";

    /**
     * Static, so every instance shares one helper, which the first init call creates.
     */
    private static FederatedContent fedHelper = null;

    @Override
    public boolean init(final long period) {

        // The base init checks the period against the minimum and creates the worker thread; the
        // helper is set up only when that succeeds.
        boolean ok = super.init(period);
        if (!ok) {
            return ok;
        }

        return init();
    }

   /**
    * This form does not call the base init, so it creates no worker thread and leaves the state
    * unchanged. If only this form runs, a later start() returns without scheduling, because the
    * state is not INITIALIZED.
    */
   public boolean init() {

        // Create the federated content helper
        _logger.debug("Init called for CAS/IRM synchronization.");

        synchronized (this) {
            // Creates the helper once; later calls reuse it.
            if (fedHelper == null) {
                _logger.debug("Creating federated area helper.");
                fedHelper = new FederatedContentHelper();
                fedHelper.init();
            }
        }

        return true;
    }

    public boolean run() {

        _logger.debug("In CASStateSynchronizer");
        // Counter of running CAS tasks. Locking on this same object keeps the read-and-submit step
        // from interleaving with other code that locks on it.
        final AtomicInteger casLibLock = CASHelper.getCASLibLock();
        boolean out = false;

        // CRITICAL SECTION
        synchronized (casLibLock) {
            try {
                // Only run if there are NO other CAS tasks running. 
                _logger.debug("Locking CASLIB CASLIB lock cache");
                int total = casLibLock.get();

                // A count of 2, for example, skips this slot, and run reports true without
                // submitting anything.
                if (total > 0) {
                    _logger.debug("There are currently " + Integer.toString(total) +
                    " CAS tasks running, synchronization will not run in this time slot.");
                    out = true;
                    return out;
                }

                _logger.debug("Preparing synchronization task in CASStateSynchronizer");
                CASTask rmTask = new CASTask(CAS_SYNC_STATE_CODE, true);
                rmTask.setName(CAS_SYNC_TASK_NAME);
                // The id is the current time in milliseconds written in hex.
                rmTask.setId(Long.toHexString(System.currentTimeMillis()));
                rmTask.setWriteLogFile(false);
                rmTask.setPoolable(false);
                rmTask.setFederatedAreaId(
                    fedHelper.getHighestReferenceFederatedId());

                // Submit the task for execution
                _logger.debug("Running synchronization task in CASStateSynchronizer");
                TaskExecutor taskExecutor = TaskExecutor.getInstance();
                // Submission returns immediately; the outcome arrives later through update.
                taskExecutor.submit(rmTask, new Observer[]{this});

            } catch (Throwable t) {
                _logger.warn("Synchronization of CAS and IRM state failed!", t);
                // run returns true only when the slot is skipped; both a submitted task and a
                // failure return false, and the worker thread does not use the result.
                out = false;
            } finally {
                // CRITICAL SECTION END
                _logger.debug("Unlocking CASLIB CASLIB lock cache");
               
            }
        }

        return out;
    }

    public boolean isValid() {
        return true;
    }

    @Override
    public void update(Observable o, Object arg) {

        // Assumes the notifier is the TaskRunnable that the executor created for the submitted
        // task.
        TaskRunnable taskRunnable = (TaskRunnable) o;
        JobFlowTask task = taskRunnable.getTask();
        Throwable e = taskRunnable.getException();

        if (e != null) {
            _logger.warn("Synchronization of CAS and IRM state failed for " +
            "task ID=\"" + task.getId() + "\" (\"" + task.getName() + "\"}).", e);
        } else {
            _logger.info("Synchronization of CAS and IRM state was successful " +
            "for task ID=\"" + task.getId() + "\" (\"" + task.getName() + "\"}).");
        }
    }

}
