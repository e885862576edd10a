/*
 * Builds one code task for each kind of SAS step, such as summary and detail views, the empty
 * check, cube and map creation or deletion, and transaction assignment. Each method creates a code
 * generator, gets code text from it, looks up a localized status text (filled with the report or
 * map name where the pattern needs one), and wraps both in a SingleCodeTask bound to the service
 * given to the constructor. createTranAssignTask returns instead a ParrallelCodeTask that holds
 * one SingleCodeTask per generated code block, each with its own workspace index counted from 0.
 * The factory keeps no state but the service, so its methods may be called in any order.
 */
package com.ralnoro.solutions.profitability.common.core.operation;

import com.ralnoro.solutions.profitability.common.core.data.codegen.CubeCodeGenerator;
import com.ralnoro.solutions.profitability.common.core.data.codegen.MapCodeGenerator;
import com.ralnoro.solutions.profitability.common.core.data.codegen.TranAssignCodeGenerator;
import com.ralnoro.solutions.profitability.common.core.data.codegen.ViewCodeGenerator;
import com.ralnoro.solutions.profitability.common.core.data.model.AnalysisTable;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.JobDefinition;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;
import com.ralnoro.solutions.profitability.common.core.services.ModelCalculateOptions;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

public class CodeTaskFactory {

    /**
     * Set once in the constructor and passed to every task this factory creates, so all of its
     * tasks share one service instance.
     */
    private SasWorkspaceService service;
    
    public CodeTaskFactory(SasWorkspaceService service) {
        super();
        this.service = service;
    }


    /**
     * The analysis table is taken from the model, and checkForEmpty is passed on to the generator
     * as it stands.
     */
    public SingleCodeTask createSummaryReportViewTask(Model model, boolean checkForEmpty) throws ProfitabilityManagementException {
        ViewCodeGenerator codeGen = new ViewCodeGenerator();
        String viewCode = codeGen.generateCreateSummary(model.getAnalysisTable(), checkForEmpty);
        String sTask = Resources.getString("CalculateTask.StatusMessage.UpdatingAnalysis.txt");
        SingleCodeTask task = new SingleCodeTask(sTask, viewCode, service);
        return task;
    }
    
    /**
     * The report supplies both the analysis table and its own settings to generateCreateDetail.
     */
    public SingleCodeTask createDetailReportViewTask(DetailReport report) throws ProfitabilityManagementException {
        ViewCodeGenerator codeGen = new ViewCodeGenerator();
        String viewCode = codeGen.generateCreateDetail(report.getAnalysisTable(), report);
        String sTask = Resources.getString("CalculateTask.StatusMessage.CreatingDetailedReportView.txt");
        SingleCodeTask task = new SingleCodeTask(sTask, viewCode, service);
        return task;
    }
    
    public SingleCodeTask createCheckForEmptyTask(AnalysisTable table) throws ProfitabilityManagementException {
        ViewCodeGenerator codeGen = new ViewCodeGenerator();
        String viewCode = codeGen.generateCheckForEmpty(table);
        String sTask = Resources.getString("CalculateTask.StatusMessage.CheckForEmptry.txt");
        SingleCodeTask task = new SingleCodeTask(sTask, viewCode, service);
        return task;
    }
    
    /**
     * The status text is formatted with the report name as {0}; a pattern without {0} leaves the
     * name out.
     */
    public SingleCodeTask createCubeTask(IReportSpecification report) throws CodeGenerationException, ProfitabilityManagementException {
        // generate code for the new cube
        CubeCodeGenerator codeGen = new CubeCodeGenerator(true);
        String cubeCode = codeGen.generateCreate(report);
        String sTask = MessageFormat.format(Resources.getString("CalculateTask.StatusMessage.GeneratingCube.fmt"), new Object[]{report.getName()});
        SingleCodeTask task = new SingleCodeTask(sTask, cubeCode, service);
        return task;
    }

    
    /**
     * Code comes from generateDelete of a CubeCodeGenerator built the same way as in
     * createCubeTask; the report name fills {0} of the status text.
     */
    public SingleCodeTask createDeleteCubeTask(IReportSpecification report) throws ProfitabilityManagementException {
        // generate code that deletes the cube
        CubeCodeGenerator codeGen = new CubeCodeGenerator(true);
        String cubeCode = codeGen.generateDelete(report);
        String sTask = MessageFormat.format(Resources.getString("CalculateTask.StatusMessage.DeletingMap.fmt"), new Object[]{report.getName()});
        SingleCodeTask task = new SingleCodeTask(sTask, cubeCode, service);
        return task;
    }  


    public SingleCodeTask createMapTask(IReportSpecification report) throws ProfitabilityManagementException {
        // generate code for the new map
        MapCodeGenerator codeGen = new MapCodeGenerator();
        String mapCode = codeGen.generateCreate(report);
        String sTask = MessageFormat.format(Resources.getString("CalculateTask.StatusMessage.CreatingMap.fmt"), new Object[]{report.getName()});
        SingleCodeTask task = new SingleCodeTask(sTask, mapCode, service);
        return task;
    }
    
    
    /**
     * Unlike the other delete method, this takes the map name and path directly rather than a
     * report specification; the name also fills {0} of the status text.
     */
    public SingleCodeTask createDeleteMapTask(String name, String path) throws ProfitabilityManagementException {
        // generate code that deletes the map
        MapCodeGenerator codeGen = new MapCodeGenerator();
        String mapCode = codeGen.generateDelete(name, path);
        String sTask = MessageFormat.format(Resources.getString("CalculateTask.StatusMessage.DeletingMap.fmt"), new Object[]{name});
        SingleCodeTask task = new SingleCodeTask(sTask, mapCode, service);
        return task;
    }
    
    
    /**
     * Each String in the generator's list becomes one child task: three code blocks give three
     * children with workspace indexes 0, 1 and 2, all with the same status text. An empty list
     * gives a ParrallelCodeTask with no children.
     */
    public ParrallelCodeTask createTranAssignTask(JobDefinition job, ModelCalculateOptions calcOptions) throws ProfitabilityManagementException {
        TranAssignCodeGenerator codeGen = new TranAssignCodeGenerator(job);
        ArrayList procCodeList = codeGen.generateCode(calcOptions);
    
        SingleCodeTask task;
        
        int wsIndex = 0;
        String sTask = Resources.getString("CalculateTask.StatusMessage.TranAssign.txt");
        ParrallelCodeTask pTask = new ParrallelCodeTask(sTask);

        // one task per code block, each on its own workspace index
        for (Iterator iParallel = procCodeList.iterator(); iParallel.hasNext(); ) {
            // The cast requires every element of the list to be a String; any other type throws
            // ClassCastException.
            String procCode = (String)iParallel.next();
            // The post-increment gives the first block index 0 and raises the counter for the next
            // one.
            task = new SingleCodeTask(sTask, procCode, service, wsIndex++);
            pTask.add(task);    
        }
        return pTask;
    }

    
    /**
     * Uses the same status text as createTranAssignTask and a generator built from the same job,
     * but returns a single task created without a workspace index.
     */
    public SingleCodeTask createDeleteOrphanBehaviorAssignmentTask(JobDefinition job) throws ProfitabilityManagementException {
        // code that deletes orphaned behavior assignments
        String sTask = Resources.getString("CalculateTask.StatusMessage.TranAssign.txt");
        TranAssignCodeGenerator codeGen = new TranAssignCodeGenerator(job);
        String code = codeGen.generateDeletingOrphanBehaviorAssignment();
        SingleCodeTask task = new SingleCodeTask(sTask, code, service);
        return task;
    }
    
}
