package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.operation.CalculateTaskImpl;
import com.ralnoro.solutions.profitability.common.core.operation.CodeTaskFactory;
import com.ralnoro.solutions.profitability.common.core.services.ModelCalculateOptions;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.util.Collection;
import java.util.Iterator;

/**
 * 
 * Describes a job.
 */
public class JobDefinition {
    /**
     * Default constructor for a job.
     * 
     * @param model
     *            the model the job is for.
     * @param periodIds
     *            the periods of the job.
     * @param tableGroups
     *            the table groups of the job.
     * @param reports
     *            the reports of the job.
     */
    public JobDefinition(Model model, Collection periodIds, Collection tableGroups, Collection reports) {
        this.model = model;
        this.periodIds = periodIds;
        this.tableGroups = tableGroups;
        this.reports = reports;
    }

    /**
     * Get the model the job is for.
     */
    public Model getModel() {
        return model;
    }

    /**
     * Get the periods of the job.
     */
    public Collection getPeriodIds() {
        return periodIds;
    }

    /**
     * Get the table groups of the job.
     */
    public Collection getTableGroups() {
        return tableGroups;
    }

    /**
     * Get the reports of the job.
     */
    public Collection getReports() {
        return reports;
    }

    /**
     * Create a Calculate Task for this job.
     * 
     * @param ws
     *            the active SAS workspace.
     * @param calcOptions
     *            calculate options.
     * @param generateCubeOnly
     *            true to generate cubes only.
     * @return a calculate task (CalculateTaskImpl) for this job.
     * @throws ProfitabilityManagementException
     */
    public CalculateTaskImpl createOperation(SasWorkspaceService ws, ModelCalculateOptions calcOptions, boolean generateCubeOnly) throws ProfitabilityManagementException {
        OperationFactory factory = new OperationFactory(this);
        return factory.createOperation(ws, calcOptions, generateCubeOnly);
    }

    /**
     * Get the calculation code filename.
     * 
     * @return the calculation code filename.
     */
    public String getCalculateCodeFilename() {
        return "CalculateModel.sas";
    }

    /**
     * Describes the operation factory within the <code> JobDefinition </code>
     * object.
     * 
     */
    private static class OperationFactory {
        public OperationFactory(JobDefinition job) {
            this.job = job;
            user = ServerConnection.getServer().getConnectionInfo().getUsername().replace('\\', '_');
        }

        public CalculateTaskImpl createOperation(SasWorkspaceService ws, ModelCalculateOptions calcOptions, boolean generateCubeOnly) throws ProfitabilityManagementException {
            if (generateCubeOnly) {
                // Task names are user plus "CubeGen" or "Calc" plus the current millisecond time,
                // keeping repeated runs by one user distinct.
                op = new CalculateTaskImpl(job.getModel(), user + "CubeGen" + Long.toString(System.currentTimeMillis()));
            } else {
                op = new CalculateTaskImpl(job.getModel(), user + "Calc" + Long.toString(System.currentTimeMillis()));
            }
            // Task order is fixed: procedure tasks, the summary report view, then one cube task
            // per report, then one map task per report.
            CodeTaskFactory factory = new CodeTaskFactory(ws);
            appendProcTasks(factory, calcOptions);
            appendViewTasks(factory);
            appendCubeTasks(factory);
            appendMapTasks(factory);
            return op;
        }

        private void appendProcTasks(CodeTaskFactory factory, ModelCalculateOptions calcOptions) throws ProfitabilityManagementException {
            // Orphan behavior assignments are deleted only when the job has at least one period
            // and one table group; the assignment task is always added.
            if (job.periodIds.size() > 0 && job.tableGroups.size() > 0) op.appendTask(factory.createDeleteOrphanBehaviorAssignmentTask(job));
            op.appendTask(factory.createTranAssignTask(job, calcOptions));
        }

        /**
         * Appends a view tasks to the operation.
         */
        private void appendViewTasks(CodeTaskFactory factory) throws ProfitabilityManagementException {
            op.appendTask(factory.createSummaryReportViewTask(job.getModel(), true));
        }

        private void appendCubeTasks(CodeTaskFactory factory) throws CodeGenerationException, ProfitabilityManagementException {
            // Both report loops read the same collection, so each report gets its cube task before
            // any report gets its map task.
            for (Iterator iReport = job.getReports().iterator(); iReport.hasNext();) {
                SummaryReport report = (SummaryReport) iReport.next();
                op.appendTask(factory.createCubeTask(report));
            }
        }

        private void appendMapTasks(CodeTaskFactory factory) throws ProfitabilityManagementException {
            for (Iterator iReport = job.getReports().iterator(); iReport.hasNext();) {
                SummaryReport report = (SummaryReport) iReport.next();
                op.appendTask(factory.createMapTask(report));
            }
        }

        private JobDefinition job;
        private CalculateTaskImpl op;
        private String user;
    }

    private Model model;
    private Collection periodIds;
    private Collection tableGroups;
    private Collection reports;
}
