/*
 * Runs batch create and modify jobs for a template, its project and the project's objects, where
 * each object kind is read from a fixed slot of the dataFiles array and the kinds are handled in a
 * fixed order. Each step follows one pattern: validate its input file, open the error writer for
 * its own writer index, run the matching broker utility inside one SpmThreadBasedTransaction and
 * commit. On any Throwable the step logs, rolls back and flags the data bean, and it closes the
 * writer in a finally block once the writer has been opened. The BatchDataBean carries the state
 * shared across steps: the return code, the template and project arguments and the saved ranges
 * decide whether later steps run. A template problem or a return code of 3 after project
 * initialization halts the job, while a failure in one object step is flagged and the following
 * steps still run.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.util;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.BatchBrokerUtilAttribute;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRangeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cell.BatchBrokerUtilCell;
import com.ralnoro.solutions.spm.core.persistence.batch.cellformat.BatchBrokerUtilCellFormat;
import com.ralnoro.solutions.spm.core.persistence.batch.diagrams.BatchBrokerUtilDiagrams;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchBrokerUtilElement;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataFileException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOutputFileException;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.BatchOperationsImportBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.link.BatchBrokerUtilLink;
import com.ralnoro.solutions.spm.core.persistence.batch.project.BatchBrokerUtilProject;
import com.ralnoro.solutions.spm.core.persistence.batch.range.BatchBrokerUtilRange;
import com.ralnoro.solutions.spm.core.persistence.batch.range.BatchOperationsRange;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchBrokerUtilScorecard;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.BatchBrokerUtilSetup;
import com.ralnoro.solutions.spm.core.persistence.batch.values.BatchBrokerUtilValues;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Static-only helper with no state besides the shared logger. Callers enter through
 * performCreateTransaction or one of the two performModifyTransaction overloads, and every private
 * step is reached from those.
 */
public class BatchOperationsTransactionsUtil
{
    /**
     * Its debug level is read once per file-based create or modify transaction and handed to the
     * steps as the debug flag.
     */
    private static Logger logger = Logger.getLogger(BatchOperationsTransactionsUtil.class.getName());

    // Messages
    private static final String IMSG_PROJECT_HAD_ERRORS = "bmf.imsg.project.had.errors.fmt";
    /**
     * Resource-bundle keys for informational messages, each formatted with an object name in the
     * template's default culture. The template keys are used only by modifyTemplate, and the
     * project keys only by modifyProject.
     */
    private static final String IMSG_TEMPLATE_HAD_ERRORS = "bmf.imsg.template.had.errors.fmt";
    private static final String IMSG_PROJECT_DELETED = "bmf.imsg.project.deleted.fmt";
    private static final String IMSG_TEMPLATE_DELETED = "bmf.imsg.template.deleted.fmt";

    /**
     * Rollback message keys, both formatted with the project name from the project argument. The
     * create key goes through generateInfoMsg in the create steps, and the modify key goes through
     * generateErrorMsg in the modify steps.
     */
    private static final String EMSG_CREATE_ERROR_ROLLBACK = "bmf.emsg.create.transaction.rollback.fmt";
    private static final String EMSG_MODIFY_ERROR_ROLLBACK = "bmf.emsg.modify.transaction.rollback.fmt";
    /**
     * Creates a Project and its objects from the input data files.
     * 
     * The steps are as follows:
     * 
     * 1) Create the Template. 2) Create the Template Objects. 3) Create the
     * Project, if a project file exists. 4) Ranges. 5) Links. 6) Scorecards.
     * 7) Elements. 8) Attributes. 9) Cells. 10) Cell Formats. 11)
     * Compiled/formula based Ranges.
     * 
     */
    public static void performCreateTransaction(File[] dataFiles, String owner, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
    {
        // Local flags that decide whether the object steps run. projectExists is re-read from the
        // bean after createProject, because that method can switch it off when project processing
        // fails.
        boolean isHierarchicalProject = false;
        boolean projectExists = false;
        boolean templateProblem = false;
        // Read once so that every step receives the same value for the whole transaction.
        boolean debug = logger.isDebugEnabled();

        // Create Template

        templateProblem = createTemplate(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker);

        // if Template error occurred, then don't bother to process anything
        // else.
        if (!templateProblem)
        {
            // Create Template Objects
            createTemplateObjects(dataFiles, owner, dataBean, operationsBroker, errorBroker);

            // Create Project
            if (dataFiles[5] != null)
            {
                // Reached only when slot 5 holds a file. createProject can still return without
                // doing anything when no project was specified, and it sets projectExists to false
                // on a failure, so the check just below sees the result of this call.
                createProject(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker);

                // if hierarchical--*stop*, write error, and *continue*
                projectExists = dataBean.getProjectArg().isProjectExists();
                // A project counts as hierarchical when it exists and has a non-null dimension id.
                // The dimension id is read only when projectExists is true, so a failed or skipped
                // project is never dereferenced here.
                if (projectExists && dataBean.getProjectArg().getProject().getDimensionId() != null)
                {
                    // In the create path this flag only stops the object steps. Unlike the modify
                    // path, none of the later steps run for a hierarchical project.
                    isHierarchicalProject = true;
                }

                // write a warning that objects of hierarchical projects are
                // skipped.
                if (isHierarchicalProject)
                {
                    // The warning is sent both to the log and to the job's output file, so the
                    // user sees why no objects were created.
                    String imsg = RB.getString("bmf.imsg.hierarchical.warning.create.txt");
                    logger.warn(imsg);
                    // The job is not flagged for error here. Skipping the objects of a
                    // hierarchical project is reported as a warning, and the job is still
                    // considered successful.
                    BatchOperationsUtil.logMessage(imsg, operationsBroker.getOutputFileBroker());
                }

                // Create other objects based on input data files.
                if (projectExists && !isHierarchicalProject)
                {
                    // Runs once, after the project is known to exist and is not hierarchical, and
                    // before any object step. It is keyed by the project id and writes through the
                    // output file broker.
                    BatchOperationsInit.doPostProjectInitialization((dataBean.getProjectArg().getProject().getId()),
                            dataBean, operationsBroker.getOutputFileBroker());
                    // A return code of 3 after initialization ends the whole create job, so no
                    // ranges, links, scorecards or other objects are processed. Any other code
                    // lets the steps continue.
                    if (dataBean.getRC() == 3)
                    {
                        // Returns without compiling formula-based ranges, because that step is
                        // reached only through the sequence below.
                        return;
                    }

                    // Create Ranges
                    createRanges(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker);

                    // Links come right after ranges and before scorecards. Each step below opens
                    // and commits its own transaction, so a failure here does not undo the ranges
                    // already committed.
                    createLinks(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker);
                    
                    // Create Scorecards
                    createScorecards(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker,
                            isHierarchicalProject);

                    // Create Elements
                    createElements(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker);

                    // Create Attributes
                    createAttributes(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker);

                    // Create Cells
                    createCells(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker);

                    // Create Cell Formats
                    createCellFormats(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker);
                    
                    // if compiled ranges exists, add them.
                    if (!dataBean.getSavedRanges().isEmpty())
                    {
                        // Compiled (formula-based) ranges are handled last, after cells and cell
                        // formats, and only when the bean's saved-range list is not empty.
                        createFormulaBasedRanges(dataBean, operationsBroker, errorBroker);
                    }
                }
            }
        }
    }

    /**
     * Modifies a Project, either through the quick entry (values only) path
     * or the normal path.
     * 
     * @param dataFiles
     * @param owner
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     */
    public static void performModifyTransaction(File[] dataFiles, String owner, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
    {
        // Quick entry reads only the values file in slot 10. The normal path walks every slot,
        // starting with the setup file.
        if (dataBean.isQuickEntry())
        {
            // The lite path checks that the template and project already exist and never creates
            // or modifies them.
            performModifyTransactionLite(dataFiles, owner, dataBean, operationsBroker, errorBroker);
        }
        else
        {
            // The normal path may modify the template and the project before touching any of their
            // objects.
            performModifyTransactionNormal(dataFiles, owner, dataBean, operationsBroker, errorBroker);
        }
    }

    /**
     * Import-table variant: data comes from the table named by importTableId instead of from
     * files. The template and project must already be loaded in the bean. There is no
     * SpmThreadBasedTransaction around the import here, so transactions are left to
     * processImportData.
     */
    public static void performModifyTransaction(String importTableId, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // When either object is missing, isTemplateAndProjectOK has already logged the messages
        // and flagged the bean, so nothing else happens.
        if (isTemplateAndProjectOK(dataBean, operationsBroker))
        {
            // This initialization runs before the import in the same way as in the file-based
            // paths. It uses the id of the project already held in the bean.
            BatchOperationsInit.doPostProjectInitialization((dataBean.getProjectArg().getProject()
                    .getId()), dataBean, operationsBroker.getOutputFileBroker());
            // A return code of 3 stops the job before any writer is opened, so nothing needs
            // closing on this return.
            if (dataBean.getRC() == 3)
            {
                return;
            }

            // Writer index 24 belongs to the import path. Unlike the file-based steps, the import
            // runs whether or not this call succeeded, and a failure here has already been logged
            // and flagged by setOutputWriter.
            setOutputWriter(24, dataBean, operationsBroker,
                    errorBroker);

            // Process the data
            try
            {
                // Any Throwable from the import, including errors, is caught below so that the
                // writer is still closed.
                BatchOperationsImportBroker.processImportData(importTableId, owner, dataBean,
                        operationsBroker, errorBroker);
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateErrorMsg(
                        "bmf.emsg.error.format.string.fmt.txt", dataBean.getProjectArg()
                                .getProjectName());
                // The message goes both to the job output file and, with the stack trace, to the
                // logger.
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                // Nothing is rolled back on this path, so whatever the import committed before the
                // failure stays in place.
                logger.error(emsg, th);

                // Flagging the bean is how the caller learns that the import failed, because no
                // exception leaves this method.
                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                // Closes writer 24 on both normal and failed runs, and also when opening it failed
                // earlier.
                closeErrorFile(24, errorBroker);
            }
        }

    }
    /**
     * Modifies a Project and its objects from the input data files.
     * 
     * @param dataFiles
     * @param owner
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     */
    private static void performModifyTransactionNormal(File[] dataFiles, String owner, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
    {
        // Same flags as the create path, but here isHierarchicalProject is passed on to
        // modifyScorecards instead of skipping the object steps.
        boolean isHierarchicalProject = false;
        boolean projectExists = false;
        boolean templateProblem = false;
        boolean debug = logger.isDebugEnabled();
        // modifyTemplate returns false when the setup file is simply absent, so a modify job can
        // run against an existing template without a setup file.
        templateProblem = modifyTemplate(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker);

        // if Template error occurred, then don't bother to process anything
        // else.
        if (!templateProblem)
        {
            // Modify Template Objects
            modifyTemplateObjects(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker);

            // Modify Project
            modifyProject(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker);

            // if hierarchical--*stop*, write error, and *continue*
            projectExists = dataBean.getProjectArg().isProjectExists();
            // The project is hierarchical when it exists and has a dimension id. Unlike the create
            // path, the modify path still processes every object kind for such a project.
            if (projectExists && dataBean.getProjectArg().getProject().getDimensionId() != null)
            {
                isHierarchicalProject = true;
            }

            // Modify other objects based on input data files.
            if (projectExists)
            {
                // Initialization is keyed by the id of the existing project and runs before any
                // object step.
                BatchOperationsInit.doPostProjectInitialization((dataBean.getProjectArg().getProject().getId()),
                        dataBean, operationsBroker.getOutputFileBroker());
                // A return code of 3 ends the modify job here, skipping every object step,
                // including diagrams and formula-based ranges.
                if (dataBean.getRC() == 3)
                {
                    // Nothing was opened yet by the object steps, so returning leaves no writer
                    // open.
                    return;
                }

                // Modify Ranges
                modifyRanges(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker);

                // Each modify step below runs in its own transaction. A failure in one step is
                // flagged while the later steps still run, and earlier commits are kept.
                modifyLinks(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker);
                
                // Modify Scorecards
                modifyScorecards(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker,
                        isHierarchicalProject);

                // Modify Elements
                modifyElements(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker);

                // Modify Attributes
                modifyAttributes(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker);

                // Modify Cells
                modifyCells(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker);

                // Modify Cell Formats
                modifyCellFormats(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker);

                // Modify Diagrams
                modifyDiagrams(debug, dataFiles, owner, dataBean, operationsBroker, errorBroker);

                // if compiled ranges exists, add them.
                if (!dataBean.getSavedRanges().isEmpty())
                {
                    // Runs only when saved ranges were collected into the bean, and after
                    // diagrams, which makes it the last modify step.
                    modifyFormulaBasedRanges(dataBean, operationsBroker, errorBroker);
                }
            }
            else
            {
                // Reached when the project does not exist after modifyProject. Any other object
                // file is then reported as an error, because there is no project to apply it to.
                checkForOtherJobs(dataBean, dataFiles, operationsBroker);
            }
        }
    }

    // Lite Options--> minimal fields and streamline process. Like Values only.
    private static void performModifyTransactionLite(File[] dataFiles, String owner, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
    {
        // Stays false if validation throws, so the check below also stops the job in the exception
        // case.
        boolean fileExists = false;
        // The second argument true makes the validator's boolean result meaningful here, since an
        // absent values file ends the lite path quietly.
        try
        {
            // Verify input file.
            fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[10], true,
                    "bmf.object.input.file.values.txt");
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            // The validation message is written to the job output file so the user sees it as well
            // as the log.
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            // The bean is flagged so the caller can see the failure, because the exception is not
            // rethrown.
            BatchOperationsUtil.flagForError(dataBean);
        }

        // Covers both a missing values file and a validation exception. Example: when the
        // validator throws, fileExists keeps its initial false, and the method returns after
        // flagging.
        if (!fileExists) 
        {
            return;
        }
        
        // must have template and project to modify,
        // else stop with error.
        if (isTemplateAndProjectOK(dataBean, operationsBroker))
        {
            // Initialization uses the project id, which is not null here because
            // isTemplateAndProjectOK checked the project first.
            BatchOperationsInit.doPostProjectInitialization((dataBean.getProjectArg().getProject().getId()),
                    dataBean, operationsBroker.getOutputFileBroker());
            // A return code of 3 after initialization stops the lite path before any values are
            // processed.
            if (dataBean.getRC() == 3)
            {
                // No writer has been opened yet, so there is nothing to close on this return.
                return;
            }
            
            // do the work by updating the Values.
            modifyValues(true, dataFiles, owner, dataBean, operationsBroker, errorBroker);

        }
    }
    /**
     * -------------------------------------------------------------- If data
     * files exist, process each one and create objects in sas db.
     * --------------------------------------------------------------
     */

    /**
     * @return true if a template problem occurred
     */
    private static boolean createTemplate(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // Set to true by a rollback or by a nonzero return code. It is returned so the caller can
        // skip every later step.
        boolean templateProblem = false;

        // Verify input file.
        try
        {
            // Unlike most steps, the validator's boolean result is not read here, so only an
            // exception stops the template step.
            BatchDataFileValidatorUtil.validateInputFile(dataFiles[4],
                    false, "bmf.object.input.file.setup.txt");
        }
        catch (BatchDataFileException bdfe)
        {
            // A bad setup file is fatal for a create job, because the template and all later steps
            // depend on it.
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            // The return code is flagged before returning true, so the caller sees both the
            // returned flag and the bean's state.
            BatchOperationsUtil.flagForError(dataBean);
            
            // stop batch right here
            return true;
        }

        // Writer index 4 is shared by both setup passes (template and template objects), and each
        // pass closes it in its own finally.
        boolean isError = setOutputWriter(4, dataBean,
                operationsBroker, errorBroker);

        // When the writer cannot be opened, setup is skipped and templateProblem stays false at
        // this point. The outcome then rests on the return-code check below.
        if (!isError)
        {
            try
            {
                // Template setup gets its own transaction, so a later failure in template objects
                // or the project cannot undo it.
                SpmThreadBasedTransaction.begin();
                // The same setup file is read again later by createTemplateObjects. This pass goes
                // through processSetupTemplate with 4 as both leading arguments.
                BatchBrokerUtilSetup.processSetupTemplate(4,
                        4, dataFiles[4],
                        owner, dataBean, operationsBroker, errorBroker);
                // The commit runs only when setup returned normally; any Throwable goes to the
                // rollback below.
                SpmThreadBasedTransaction.commit();
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateInfoMsg(EMSG_CREATE_ERROR_ROLLBACK,
                        dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                // Rolls back only this step's transaction; nothing else has been committed yet in
                // a create job.
                SpmThreadBasedTransaction.rollback();

                BatchOperationsUtil.flagForError(dataBean);
                // A runtime failure is always a template problem, which stops the whole create
                // job.
                templateProblem = true;
            }
            finally
            {
                // Runs on every outcome once the writer was opened, because the finally sits
                // inside the writer-success branch.
                closeErrorFile(4, errorBroker);
            }
        }

        // Check if an error occurred...no point in keeping processing.
        // if return code not expected, then flag it for problems.
        if (dataBean.getRC() != 0 )
        {
            // Any nonzero return code counts as a problem, whether it came from setup processing
            // or from an earlier flag on the bean. Example: setup finishes without an exception
            // but leaves a code of 1, so this method still returns true and the job stops.
            templateProblem = true;
        }

        // True means the caller must not process template objects, the project or any project
        // objects.
        return templateProblem;
    }

    /**
     * Creates only template objects, does not mess with setup.
     * 
     * @param dataFiles
     * @param owner
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     */
    private static void createTemplateObjects(File[] dataFiles, String owner, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
    {
        
        // Verify input file.
        try
        {
            // Validates the same setup slot a second time. As in createTemplate, only an exception
            // stops this step, and the boolean result is ignored.
            BatchDataFileValidatorUtil.validateInputFile(dataFiles[4],
                    false, "bmf.object.input.file.setup.txt");
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            // An invalid setup file ends only this step. The caller goes on to the project
            // regardless, because this method returns nothing.
            return;
        }
        
        // Opens writer 4 again. createTemplate closed it in its finally, so the two passes do not
        // share an open writer.
        boolean isError = setOutputWriter(4, dataBean, operationsBroker, errorBroker);
        if (!isError)
        {
            try
            {
                SpmThreadBasedTransaction.begin();
                // Processes the non-template parts of the setup file in a separate transaction,
                // passing -1 where the template pass passed 4.
                BatchBrokerUtilSetup.processSetupOther(4, -1, dataFiles[4], owner, dataBean, operationsBroker, errorBroker);
                SpmThreadBasedTransaction.commit();
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateInfoMsg(EMSG_CREATE_ERROR_ROLLBACK,
                        dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                SpmThreadBasedTransaction.rollback();

                // The bean is flagged, but no template-problem flag exists here, so the caller
                // still goes on to create the project.
                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                // Closes writer 4 after this second setup pass, whether it succeeded or failed.
                closeErrorFile(4, errorBroker);
            }
        }
    }

    /**
     * Creates the project from slot 5 in one transaction. On failure it clears projectExists in
     * the project argument, and the caller relies on that to skip every project object.
     */
    private static void createProject(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // Verify that a project was specified
        if (!dataBean.getProjectArg().isProjectWasSpecified())
        {
            // No project was requested, so projectExists is left as the bean already had it and
            // the caller decides based on that value.
            return;
        }

        // Verify input file.
        try
        {
            // The second argument true lets the validator report an absent file as false instead
            // of throwing.
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[5], true,
                    "bmf.object.input.file.project.txt");
            if (!fileExists)
            {
                // An absent project file leaves the bean untouched and writes no error.
                return;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            // A validation error is flagged but leaves projectExists untouched, unlike a runtime
            // failure during processing.
            return;
        }

        // Writer index 8 is used only by the project steps, both here and in modifyProject.
        boolean isError = setOutputWriter(8, dataBean,
                operationsBroker, errorBroker);

        if (!isError)
        {
            try
            {
                SpmThreadBasedTransaction.begin();
                // Passes 4 as the mode, as the other create steps do; the modify counterpart
                // passes 1.
                BatchBrokerUtilProject.processProjects(4,
                        dataFiles[5], owner, dataBean,
                        operationsBroker, errorBroker);
                SpmThreadBasedTransaction.commit();
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateInfoMsg(EMSG_CREATE_ERROR_ROLLBACK,
                        dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                SpmThreadBasedTransaction.rollback();

                // Flagged first, so the failure stays recorded even though the job continues with
                // projectExists set to false.
                BatchOperationsUtil.flagForError(dataBean);

                // If we got a project problem, turn off the flag.
                // this will prevent any downstream processing on the project.
                dataBean.getProjectArg().setProjectExists(false);
            }
            finally
            {
                // Closes writer 8 after a success or a rollback.
                closeErrorFile(8, errorBroker);
            }
        }
    }

    /**
     * Modify variant of the template step. It returns true when the caller must stop: on a
     * validation error, a writer failure, a rollback, or any nonzero return code. An absent setup
     * file returns false so modification can continue.
     */
    private static boolean modifyTemplate(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        boolean templateProblem = false; // initialized to "no problem" state
        // Holds at most one message, which is written once after the finally and only when a
        // problem was found.
        String emsg = null;

        // Verify input file.
        try
        {
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[4], true,
                    "bmf.object.input.file.setup.txt");
            if (!fileExists)
            {
                // An absent setup file means there is no template change, not a problem, so the
                // modify job continues.
                return false;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            // Unlike an absent file, an invalid setup file stops the modify job.
            return true; 
        }

        // A writer failure is itself the template problem. setOutputWriter has already written its
        // message and flagged the bean, and emsg stays null so nothing is written twice.
        templateProblem = setOutputWriter(4, dataBean,
                operationsBroker, errorBroker);
        if (!templateProblem)
        {
            try
            {
                SpmThreadBasedTransaction.begin();
                // Passes 1 as the mode, matching the other modify steps, with the same second
                // argument as the create pass.
                BatchBrokerUtilSetup.processSetupTemplate(1,
                        4, dataFiles[4],
                        owner, dataBean, operationsBroker, errorBroker);
                // Commits before the return code is inspected, so the changes behind codes 5 or 1
                // are already stored when the messages below are prepared.
                SpmThreadBasedTransaction.commit();

                // A return code of 5 prepares the template-deleted message and stops later steps.
                // Example: RC 5 sets templateProblem, the message is written after the finally,
                // the RC check below keeps true, and the caller skips everything else.
                if (dataBean.getRC() == 5)
                {
                    // The template name is taken in the template's own default culture, so the
                    // message names it the way it is stored.
                    String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();
                    String templateName = dataBean.getTemplateArg().getTemplate().getName(cultureId);
                    emsg = BatchOperationsUtil.generateInfoMsg(IMSG_TEMPLATE_DELETED, templateName);
                    logger.debug(emsg);
                    // A deleted template leaves nothing to attach objects to, so processing stops
                    // here.
                    templateProblem = true;
                }
                else if (dataBean.getRC() == 1)
                {
                    String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();
                    String templateName = dataBean.getTemplateArg().getTemplate().getName(cultureId);
                    emsg = BatchOperationsUtil.generateInfoMsg(IMSG_TEMPLATE_HAD_ERRORS, templateName);
                    logger.debug(emsg);
                    // A return code of 1 means the template step reported errors. It is treated
                    // the same as a deletion: the message is written and later steps are skipped.
                    templateProblem = true;
                }
            }
            catch (Throwable th)
            {
                // Got a runtime error
                emsg = BatchOperationsUtil.generateErrorMsg(EMSG_MODIFY_ERROR_ROLLBACK,
                        dataBean.getProjectArg().getProjectName());
                // The message is not written to the output file here. The check after the finally
                // writes it, because emsg is set and templateProblem is true.
                logger.error(emsg, th);
                // Rolls back only the setup transaction opened above; no earlier modify step has
                // committed anything.
                SpmThreadBasedTransaction.rollback();

                BatchOperationsUtil.flagForError(dataBean);
                // A runtime failure stops the modify job in the same way a bad return code does.
                templateProblem = true;
            }
            finally
            {
                // Closes writer 4 on every outcome once it was opened.
                closeErrorFile(4, errorBroker);
            }
        }

        // Write messages
        if (templateProblem && emsg != null)
        {
            // Writes the one pending message. Writer failures and validation errors wrote theirs
            // earlier and left emsg null, so no message appears twice.
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
        }

        // Check if an error occurred...no point in keeping processing.
        // if return code not expected, then flag it for problems.
        if (dataBean.getRC() != 0)
        {
            // Catches any other nonzero code, for example one flagged before this method ran.
            templateProblem = true;
        }

        // True makes performModifyTransactionNormal skip template objects, the project and every
        // object step.
        return templateProblem;
    }

    /**
     * Modifies the project from slot 5 in mode 1. Unlike createProject, a failure here does not
     * change projectExists, so the caller's later checks use whatever the bean held before.
     */
    private static void modifyProject(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // Verify that a project was specified
        if (!dataBean.getProjectArg().isProjectWasSpecified())
        {
            // No project was requested, so the bean's current projectExists decides what the
            // caller does next.
            return;
        }

        // Verify input file.
        try
        {
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[5], true,
                    "bmf.object.input.file.project.txt");
            if (!fileExists)
            {
                // An absent project file is not an error; the existing project, if any, stays as
                // it is.
                return;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            // The caller still reads projectExists afterwards, so objects may be modified even
            // though the project file was rejected.
            return;
        }

        // Shares writer index 8 with createProject, because the two never run in the same job.
        boolean isError = setOutputWriter(8, dataBean,
                operationsBroker, errorBroker);

        if (!isError)
        {
            try
            {
                SpmThreadBasedTransaction.begin();
                
                // Mode 1 is the value used throughout the modify steps.
                BatchBrokerUtilProject.processProjects(1,
                        dataFiles[5], owner, dataBean,
                        operationsBroker, errorBroker);
                SpmThreadBasedTransaction.commit();

                // A return code of 6 writes the project-deleted message. The job is not stopped
                // here; the caller then reads projectExists to decide on the object steps.
                if (dataBean.getRC() == 6)
                {
                    // The project name is resolved in the template's default culture, not in a
                    // culture of its own.
                    String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();
                    String projectName = dataBean.getProjectArg().getProject().getName(cultureId);
                    String msg = BatchOperationsUtil.generateInfoMsg(IMSG_PROJECT_DELETED,
                            projectName);
                    logger.debug(msg);
                    BatchOperationsUtil.logMessage(msg, operationsBroker.getOutputFileBroker());
                }
                else if (dataBean.getRC() == 1)
                {
                    // A return code of 1 writes the project-had-errors message, also without
                    // stopping the job.
                    String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();
                    String projectName = dataBean.getProjectArg().getProject().getName(cultureId);
                    String msg = BatchOperationsUtil.generateInfoMsg(IMSG_PROJECT_HAD_ERRORS,
                            projectName);
                    logger.debug(msg);
                    BatchOperationsUtil.logMessage(msg, operationsBroker.getOutputFileBroker());
                }
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_MODIFY_ERROR_ROLLBACK,
                        dataBean.getProjectArg().getProjectName());
                // Written both to the output file and, with the stack trace, to the log.
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                SpmThreadBasedTransaction.rollback();

                // The bean is flagged but projectExists is left unchanged by this failure.
                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                closeErrorFile(8, errorBroker);
            }
        }
    }

    /**
     * Creates ranges from slot 6 using writer 10 and mode 4. Ranges are committed before links and
     * scorecards are processed.
     */
    private static void createRanges(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // Verify input file.
        try
        {
            // An absent range file skips this step quietly.
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[6], true,
                    "bmf.object.input.file.range.txt");
            if (!fileExists)
            {
                return;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            return;
        }

        // Writer index 10 is shared with modifyRanges.
        boolean isError = setOutputWriter(10, dataBean,
                operationsBroker, errorBroker);

        if (!isError)
        {
            try
            {
                SpmThreadBasedTransaction.begin();
                // Unlike most object steps, no owner is passed to range processing.
                BatchBrokerUtilRange.processRanges(4,
                        dataFiles[6], dataBean, operationsBroker,
                        errorBroker);
                // Commits the ranges on their own, so a later failure in any object step does not
                // undo them.
                SpmThreadBasedTransaction.commit();
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateInfoMsg(EMSG_CREATE_ERROR_ROLLBACK,
                        dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                // Rolls back the range transaction only; the template, template objects and
                // project stay committed.
                SpmThreadBasedTransaction.rollback();

                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                // Closes writer 10 whether the ranges were committed or rolled back.
                closeErrorFile(10, errorBroker);
            }
        }
    }

    /**
     * @param dataBean
     */
    private static void createFormulaBasedRanges(BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
    {
        // This evaluates the formula and sets the objects.
        BatchOperationsRange.compileFormulaBasedRanges(dataBean, operationsBroker, errorBroker);
    }

    /**
     * Creates scorecards from slot 0 using writer 0 and mode 4. In the create path the
     * hierarchical flag is always false here, because this step runs only for non-hierarchical
     * projects.
     */
    private static void createScorecards(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker, boolean isHierarchicalProject)
    {
        // Verify input file.
        try
        {
            // An absent scorecard file skips this step without an error.
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[0], true,
                    "bmf.object.input.file.scorecard.txt");
            if (!fileExists)
            {
                return;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            return;
        }

        // Writer 0 pairs with the closeErrorFile(0) in the finally below. Any change to one of
        // them must be made to the other.
        boolean isError = setOutputWriter(0, dataBean,
                operationsBroker, errorBroker);

        if (!isError)
        {
            try
            {
                SpmThreadBasedTransaction.begin();
                // The hierarchical flag is passed on unchanged, so the scorecard utility itself
                // decides how to treat such projects.
                BatchBrokerUtilScorecard.processScorecards(4,
                        dataFiles[0], owner, dataBean,
                        operationsBroker, errorBroker, isHierarchicalProject);
                SpmThreadBasedTransaction.commit();
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateInfoMsg(EMSG_CREATE_ERROR_ROLLBACK,
                        dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                SpmThreadBasedTransaction.rollback();

                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                closeErrorFile(0, errorBroker);
            }
        }
    }

    /**
     * Creates elements from slot 1 using writer 1 and mode 4, in its own transaction.
     */
    private static void createElements(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // Verify input file.
        try
        {
            // An absent element file skips this step quietly.
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[1], true,
                    "bmf.object.input.file.element.txt");
            if (!fileExists)
            {
                return;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            return;
        }

        // Writer 1 pairs with the closeErrorFile(1) in the finally.
        boolean isError = setOutputWriter(1, dataBean,
                operationsBroker, errorBroker);

        if (!isError)
        {
            try
            {
                SpmThreadBasedTransaction.begin();
                // Element processing receives the owner along with the bean and brokers.
                BatchBrokerUtilElement.processElements(4,
                        dataFiles[1], owner, dataBean,
                        operationsBroker, errorBroker);
                SpmThreadBasedTransaction.commit();
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateInfoMsg(EMSG_CREATE_ERROR_ROLLBACK,
                        dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                SpmThreadBasedTransaction.rollback();

                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                closeErrorFile(1, errorBroker);
            }
        }
    }

    /**
     * Creates attributes from slot 2 using writer 2 and mode 4. This runs after elements.
     */
    private static void createAttributes(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // Verify input file.
        try
        {
            // An absent attribute file skips this step quietly.
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[2], true,
                    "bmf.object.input.file.attribute.txt");
            if (!fileExists)
            {
                return;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            return;
        }

        // Writer 2 pairs with the closeErrorFile(2) below.
        boolean isError = setOutputWriter(2, dataBean,
                operationsBroker, errorBroker);
        if (!isError)
        {
            try
            {
                SpmThreadBasedTransaction.begin();
                // Attributes are committed in their own transaction, separate from elements and
                // cells.
                BatchBrokerUtilAttribute.processAttributes(4,
                        dataFiles[2], owner, dataBean,
                        operationsBroker, errorBroker);
                SpmThreadBasedTransaction.commit();
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateInfoMsg(EMSG_CREATE_ERROR_ROLLBACK,
                        dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                SpmThreadBasedTransaction.rollback();

                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                closeErrorFile(2, errorBroker);
            }
        }
    }

    /**
     * Creates cells from slot 3 using writer 3 and mode 4, in two transactions: one that empties
     * the formula cache and one that processes the cells.
     */
    private static void createCells(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // Verify input file.
        try
        {
            // An absent cell file skips this step, and the formula cache is then left as it is.
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[3], true, "bmf.object.input.file.cell.txt");
            if (!fileExists)
            {
                return;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            return;
        }

        // Writer 3 pairs with the closeErrorFile(3) below.
        boolean isError = setOutputWriter(3, dataBean, operationsBroker,
                errorBroker);

        if (!isError)
        {
            try
            {
                // Need to ensure formula cache is empty, before processing
                // begins
                SpmThreadBasedTransaction.begin();
                // The cache is emptied in its own transaction, so the cells below always start
                // from an empty formula cache.
                operationsBroker.getFormulaCacheOperation().deleteAll();
                // Committed before cell processing starts, so a failure while processing cells
                // does not bring the old cache entries back.
                SpmThreadBasedTransaction.commit();

                // Opens a second transaction for the cells themselves.
                SpmThreadBasedTransaction.begin();
                // Cell processing receives the owner, the bean and both brokers.
                BatchBrokerUtilCell.processCells(4,
                        dataFiles[3], owner, dataBean, operationsBroker,
                        errorBroker);
                SpmThreadBasedTransaction.commit();

            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateInfoMsg(EMSG_CREATE_ERROR_ROLLBACK,
                        dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                // Rolls back whichever transaction is open at the time. Example: if deleteAll
                // throws, the cache clearing is undone; if processCells throws, only the cell work
                // is undone and the cache stays empty.
                SpmThreadBasedTransaction.rollback();

                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                closeErrorFile(3, errorBroker);
            }
        }
    }

    /**
     * @param debug
     * @param dataFiles
     * @param owner
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     */
    private static void createCellFormats(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // Verify input file.
        try
        {
            // Cell formats come from slot 7 and skip quietly when that file is absent.
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[7], true,
                    "bmf.object.input.file.cellformat.txt");
            if (!fileExists)
            {
                return;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            return;
        }

        // Writer index 17 is shared with modifyCellFormats.
        boolean isError = setOutputWriter(17, dataBean,
                operationsBroker, errorBroker);

        if (!isError)
        {
            try
            {
                SpmThreadBasedTransaction.begin();
                // Cell formats are created in mode 4 after cells, in their own transaction.
                BatchBrokerUtilCellFormat.processCellFormats(4,
                        dataFiles[7], owner, dataBean,
                        operationsBroker, errorBroker);
                SpmThreadBasedTransaction.commit();
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateInfoMsg(EMSG_CREATE_ERROR_ROLLBACK,
                        dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                SpmThreadBasedTransaction.rollback();

                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                closeErrorFile(17, errorBroker);
            }
        }
    }

    /**
     * Creates links from slot 11 using writer 25 and mode 4, right after ranges.
     */
    private static void createLinks(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // Verify input file.
        try
        {
            // An absent link file skips this step without an error.
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[11], true,
                    "bmf.object.input.file.cellformat.txt");
            if (!fileExists)
            {
                return;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            return;
        }

        // Writer 25 pairs with the closeErrorFile(25) in the finally.
        boolean isError = setOutputWriter(25, dataBean,
                operationsBroker, errorBroker);

        if (!isError)
        {
            try
            {
                SpmThreadBasedTransaction.begin();
                // As with ranges, no owner is passed to link processing.
                BatchBrokerUtilLink.processLinks(4,
                        dataFiles[11], dataBean,
                        operationsBroker, errorBroker);
                SpmThreadBasedTransaction.commit();
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateInfoMsg(EMSG_CREATE_ERROR_ROLLBACK,
                        dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                SpmThreadBasedTransaction.rollback();

                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                closeErrorFile(25, errorBroker);
            }
        }
    }
    
    /**
     * Modify variant of the link step: slot 11, writer 25, mode 1.
     */
    private static void modifyLinks(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // Verify input file.
        try
        {
            // An absent link file leaves the existing links untouched.
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[11], true,
                    "bmf.object.input.file.cellformat.txt");
            if (!fileExists)
            {
                return;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            return;
        }

        boolean isError = setOutputWriter(25, dataBean,
                operationsBroker, errorBroker);

        if (!isError)
        {
            try
            {
                SpmThreadBasedTransaction.begin();
                // Mode 1 is used here, against mode 4 in createLinks.
                BatchBrokerUtilLink.processLinks(1,
                        dataFiles[11], dataBean,
                        operationsBroker, errorBroker);
                SpmThreadBasedTransaction.commit();
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateErrorMsg(
                        EMSG_MODIFY_ERROR_ROLLBACK, dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                SpmThreadBasedTransaction.rollback();

                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                closeErrorFile(25, errorBroker);
            }
        }
    }

    /**
     * Modifies the non-template setup objects from slot 4 in mode 1, after modifyTemplate has
     * returned without a problem.
     */
    private static void modifyTemplateObjects(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // Verify input file.
        try
        {
            // Unlike the create variant, this validator call uses true and returns when the setup
            // file is absent.
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[4], true,
                    "bmf.object.input.file.setup.txt");
            if (!fileExists)
            {
                return;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            return;
        }

        // Writer 4 is opened again; modifyTemplate closed its own copy in its finally.
        boolean isError = setOutputWriter(4, dataBean,
                operationsBroker, errorBroker);

        if (!isError)
        {
            try
            {
                SpmThreadBasedTransaction.begin();
                // Passes -1 as the second argument, as createTemplateObjects does, so only the
                // non-template parts are processed.
                BatchBrokerUtilSetup.processSetupOther(1, -1, dataFiles[4], owner, dataBean, operationsBroker, errorBroker);
                SpmThreadBasedTransaction.commit();
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_MODIFY_ERROR_ROLLBACK,
                        dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                SpmThreadBasedTransaction.rollback();

                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                closeErrorFile(4, errorBroker);
            }
        }
    }
    
    /**
     * Modifies ranges from slot 6 using writer 10 and mode 1, then logs the stored-in-db flag of
     * each saved range at debug level.
     */
    private static void modifyRanges(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // Verify input file.
        try
        {
            // An absent range file leaves the existing ranges as they are.
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[6], true,
                    "bmf.object.input.file.range.txt");
            if (!fileExists)
            {
                return;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            return;
        }

        boolean isError = setOutputWriter(10, dataBean,
                operationsBroker, errorBroker);

        if (!isError)
        {
            try
            {
                SpmThreadBasedTransaction.begin();
                // Unlike the create variant, the commit here is followed by extra reads before the
                // writer is closed.
                BatchBrokerUtilRange.processRanges(1,
                        dataFiles[6], dataBean, operationsBroker,
                        errorBroker);
                SpmThreadBasedTransaction.commit();
                
                // Runs after the commit, outside any SpmThreadBasedTransaction, and only reads
                // ranges by id for logging.
                for (Iterator<BatchRangeBean> iter = dataBean.getSavedRanges().iterator(); iter.hasNext();)
                {
                    BatchRangeBean rBean = iter.next();
                    // Each saved range bean is looked up by its id through the range operation.
                    Range range = operationsBroker.getRangeOperation().getRangeForId(rBean.getId());
                    // The message string is built whether or not debug logging is enabled.
                    logger.debug("Flag=" + range.isStoredInDb());
                }
                
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateErrorMsg(
                        EMSG_MODIFY_ERROR_ROLLBACK, dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                SpmThreadBasedTransaction.rollback();

                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                closeErrorFile(10, errorBroker);
            }
        }
    }

    /**
     * Modifies scorecards from slot 0 using writer 0 and mode 1. Here the hierarchical flag can be
     * true, because the modify path does not skip hierarchical projects.
     */
    private static void modifyScorecards(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker, boolean isHierarchicalProject)
    {
        // Verify input file.
        try
        {
            // An absent scorecard file skips this step quietly.
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[0], true,
                    "bmf.object.input.file.scorecard.txt");
            if (!fileExists)
            {
                return;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            return;
        }

        boolean isError = setOutputWriter(0, dataBean,
                operationsBroker, errorBroker);

        if (!isError)
        {
            try
            {
                SpmThreadBasedTransaction.begin();
                // Forwards the hierarchical flag computed from the project's dimension id.
                BatchBrokerUtilScorecard.processScorecards(1,
                        dataFiles[0], owner, dataBean,
                        operationsBroker, errorBroker, isHierarchicalProject);
                SpmThreadBasedTransaction.commit();
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateErrorMsg(
                        EMSG_MODIFY_ERROR_ROLLBACK, dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                SpmThreadBasedTransaction.rollback();

                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                closeErrorFile(0, errorBroker);
            }
        }
    }

    /**
     * Modifies elements from slot 1 using writer 1 and mode 1, in one transaction.
     */
    private static void modifyElements(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // Verify input file.
        try
        {
            // An absent element file leaves the existing elements untouched.
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[1], true,
                    "bmf.object.input.file.element.txt");
            if (!fileExists)
            {
                return;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            return;
        }

        boolean isError = setOutputWriter(1, dataBean,
                operationsBroker, errorBroker);

        if (!isError)
        {
            try
            {
                // update elements

                SpmThreadBasedTransaction.begin();
                // Mode 1 is used here, against mode 4 in createElements.
                BatchBrokerUtilElement.processElements(1,
                        dataFiles[1], owner, dataBean,
                        operationsBroker, errorBroker);
                SpmThreadBasedTransaction.commit();

            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateErrorMsg(
                        EMSG_MODIFY_ERROR_ROLLBACK, dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                SpmThreadBasedTransaction.rollback();

                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                closeErrorFile(1, errorBroker);
            }
        }
    }

    /**
     * Modifies attributes from slot 2 using writer 2 and mode 1, after elements.
     */
    private static void modifyAttributes(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // Verify input file.
        try
        {
            // An absent attribute file skips this step quietly.
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[2], true,
                    "bmf.object.input.file.attribute.txt");
            if (!fileExists)
            {
                return;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            return;
        }

        boolean isError = setOutputWriter(2, dataBean,
                operationsBroker, errorBroker);
        if (!isError)
        {
            try
            {
                SpmThreadBasedTransaction.begin();
                // Attributes are committed separately from elements and cells.
                BatchBrokerUtilAttribute.processAttributes(1,
                        dataFiles[2], owner, dataBean,
                        operationsBroker, errorBroker);
                SpmThreadBasedTransaction.commit();
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateErrorMsg(
                        EMSG_MODIFY_ERROR_ROLLBACK, dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                SpmThreadBasedTransaction.rollback();

                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                closeErrorFile(2, errorBroker);
            }
        }
    }

    /**
     * Modifies cells from slot 3 using writer 3 and mode 1. As in createCells, it first empties
     * the formula cache in a separate transaction.
     */
    private static void modifyCells(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // Verify input file.
        try
        {
            // When no cell file is present, the formula cache is not cleared.
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[3], true,
                    "bmf.object.input.file.cell.txt");
            if (!fileExists)
            {
                return;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            return;
        }

        boolean isError = setOutputWriter(3, dataBean, operationsBroker,
                errorBroker);

        if (!isError)
        {
            try
            {
                // Need to ensure formula cache is empty, before processing
                // begins
                SpmThreadBasedTransaction.begin();
                // The cache is cleared and committed before cell processing, so a failure in the
                // cells leaves the cache empty instead of restoring the old entries.
                operationsBroker.getFormulaCacheOperation().deleteAll();
                SpmThreadBasedTransaction.commit();

                SpmThreadBasedTransaction.begin();
                // Cells are processed in mode 1 in a second transaction.
                BatchBrokerUtilCell.processCells(1,
                        dataFiles[3], owner, dataBean, operationsBroker,
                        errorBroker);
                SpmThreadBasedTransaction.commit();

            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateErrorMsg(
                        EMSG_MODIFY_ERROR_ROLLBACK, dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                SpmThreadBasedTransaction.rollback();

                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                closeErrorFile(3, errorBroker);
            }
        }
    }

    /**
     * Modifies cell formats from slot 7 using writer 17 and mode 1.
     */
    private static void modifyCellFormats(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // Verify input file.
        try
        {
            // An absent cell format file skips this step without an error.
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[7], true,
                    "bmf.object.input.file.cellformat.txt");
            if (!fileExists)
            {
                return;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            return;
        }

        boolean isError = setOutputWriter(17, dataBean,
                operationsBroker, errorBroker);

        if (!isError)
        {
            try
            {
                SpmThreadBasedTransaction.begin();
                // Runs in its own transaction after cells are committed.
                BatchBrokerUtilCellFormat.processCellFormats(1,
                        dataFiles[7], owner, dataBean,
                        operationsBroker, errorBroker);
                SpmThreadBasedTransaction.commit();
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateErrorMsg(
                        EMSG_MODIFY_ERROR_ROLLBACK, dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                SpmThreadBasedTransaction.rollback();

                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                closeErrorFile(17, errorBroker);
            }
        }
    }

    /**
     * Modifies diagrams from slot 8 using writer 22 and mode 1. There is no create counterpart, so
     * diagrams are handled only in the modify path.
     */
    private static void modifyDiagrams(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // Verify input file.
        try
        {
            // An absent diagram file skips this step quietly.
            boolean fileExists = BatchDataFileValidatorUtil.validateInputFile(
                    dataFiles[8], true,
                    "bmf.object.input.file.cellformat.txt");
            if (!fileExists)
            {
                return;
            }
        }
        catch (BatchDataFileException bdfe)
        {
            logger.error(bdfe);
            BatchOperationsUtil.logMessage(bdfe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            return;
        }

        // Writer index 22 is used only by this step.
        boolean isError = setOutputWriter(22, dataBean,
                operationsBroker, errorBroker);

        if (!isError)
        {
            try
            {
                SpmThreadBasedTransaction.begin();
                // Diagram processing receives the owner as well as the bean and brokers.
                BatchBrokerUtilDiagrams.processDiagrams(1,
                        dataFiles[8], owner, dataBean,
                        operationsBroker, errorBroker);
                SpmThreadBasedTransaction.commit();
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateErrorMsg(
                        EMSG_MODIFY_ERROR_ROLLBACK, dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                SpmThreadBasedTransaction.rollback();

                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                closeErrorFile(22, errorBroker);
            }
        }
    }

    /**
     * @param dataBean
     */
    private static void modifyFormulaBasedRanges(BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
    {
        // This evaluates the formula and sets the objects.
        BatchOperationsRange.compileFormulaBasedRanges(dataBean, operationsBroker, errorBroker);
    }

    /**
     * Updates the Values from the values input file.
     */
    private static void modifyValues(boolean debug, File[] dataFiles, String owner,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // Writer index 23 belongs to the values path used by quick entry.
        boolean isError = setOutputWriter(23, dataBean,
                operationsBroker, errorBroker);

        if (!isError)
        {
            try
            {
                // No SpmThreadBasedTransaction is opened here, so transaction handling is left to
                // processValuesLoop.
                BatchBrokerUtilValues.processValuesLoop(
                        dataFiles[10],
                        owner, dataBean, operationsBroker, errorBroker);
            }
            catch (Throwable th)
            {
                // Got a runtime error
                String emsg = BatchOperationsUtil.generateErrorMsg(
                        EMSG_MODIFY_ERROR_ROLLBACK, dataBean.getProjectArg().getProjectName());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                logger.error(emsg, th);
                // Unlike the other steps, nothing is rolled back here; the failure is only logged
                // and flagged.
                BatchOperationsUtil.flagForError(dataBean);
            }
            finally
            {
                // Closes writer 23 after the values loop, whether it finished or failed.
                closeErrorFile(23, errorBroker);
            }
        }
    }
    
    /**
     * Convenience method calls the errorBroker to set the OutputWriter for the
     * option identified by writerIndex.
     * 
     * Returns boolean indicating if an error occurred or not.
     * 
     * @return boolean indicating if error occurred
     */
    private static boolean setOutputWriter(int writerIndex, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
    {
        // Becomes true on either failure below. Each caller that checks the result skips its
        // processing and its closeErrorFile when it is true.
        boolean isError = false;
        String emsg = null;

        // Set the output writers for each index option.
        try
        {
            // Opens the writer for this index using the bean's input encoding, so the error output
            // uses the same encoding as the input files.
            errorBroker.setOutputWriter(writerIndex, dataBean.getInputEncoding());
        }
        catch (UnsupportedEncodingException uce)
        {
            // The unsupported encoding name is turned into message arguments for the bundle text.
            Object[] args = BatchOperationsUtil.generateErrorMsg(dataBean.getInputEncoding());
            // The message is built from a resource key so that it follows the bundle's language.
            emsg = RB.formatString("bmf.emsg.unsupported.encoding.txt", args);
            logger.error(emsg, uce);
            isError = true;
        }
        catch (BatchOutputFileException ofe)
        {
            // The output-file exception already carries its own message, which is passed on
            // unchanged.
            emsg = ofe.getMessage();
            isError = true;
        }

        // Write messages
        if (isError)
        {
            // Both failure kinds end up in the job's output file as well as in the bean's error
            // state.
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            // Flagged here, so callers only need to check the returned boolean.
            BatchOperationsUtil.flagForError(dataBean);
        }

        // True means no writer is open for this index, so the caller must not run its step.
        return isError;
    }

    /**
     * Method for closing the outputWriter option associated with the
     * writerIndex.
     * 
     * @param writerIndex
     * @param errorBroker
     */
    private static void closeErrorFile(int writerIndex, BatchOperationsErrorBroker errorBroker)
    {
        // Any failure while closing is swallowed, so a close problem never hides the step's own
        // result and never stops later steps.
        try
        {
            // Must receive the same index that was passed to setOutputWriter, or the step's writer
            // stays open.
            errorBroker.closeOutputWriter(writerIndex);
        }
        catch (Exception e)
        {
            // Ignore failures while closing the writer.
        }
    }
    
    /**
     * Method for verifying the Template and Project Objects exist.
     * 
     * If not, then this method prepares a message and throws an Exception that
     * is caught here, which writes the error and flags the return code.
     * 
     * @param dataBean
     * @param operationsBroker
     * @return true if both the Template and the Project exist
     */
    private static boolean isTemplateAndProjectOK(BatchDataBean dataBean, OperationsObjectBroker operationsBroker)
    {
        // Collects both checks before acting, so one error path handles a missing template, a
        // missing project, or both.
        boolean error = false;
        String emsg = null;

        try
        {
            // A missing template sets the first message.
            if (dataBean.getTemplateArg().getTemplate() == null)
            {
                emsg = RB.getString("bmf.emsg.template.not.found.txt");
                error = true;
            }

            // When both are missing, this message replaces the template one. Example: template and
            // project both null means only the project-not-found text is logged here, followed by
            // the general error below.
            if (dataBean.getProjectArg().getProject() == null)
            {
                emsg = RB.getString("bmf.emsg.project.list.notfound.txt");
                error = true;
            }

            // if any kind of error. Just throw exception and let
            // catch block handle it.
            if (error)
            {
                // The specific message is logged and written before the general one is built.
                logger.error(emsg);
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());

                // The general message names the quick operation, taken from the bundle, as its
                // argument.
                Object[] args = BatchOperationsUtil.generateErrorMsg(RB.getString("bmf.operation.quick.txt"));
                emsg = RB.formatString("bmf.emsg.value.template.or.project.error.txt", args);
                // Thrown and caught within this method, so the general message goes through the
                // same write-and-flag path as any other not-found exception.
                throw new BatchObjectNotFoundException(emsg);
            }
            else
            {
                // Both template and project are present, so the caller can use the project id
                // safely.
                return true;
            }
        }
        catch (BatchObjectNotFoundException bonf)
        {
            // The second message is written to the output file, so a missing object produces two
            // lines there: the specific one and the general one.
            logger.error(bonf);
            BatchOperationsUtil.logMessage(bonf.getMessage(), operationsBroker.getOutputFileBroker());

            // Flagging the bean is the only error signal besides the returned false.
            BatchOperationsUtil.flagForError(dataBean);

            // False makes each caller skip initialization and all processing.
            return false;
        }
    }

    /*
     * Method for checking if we have "other" jobs to process after project. If so, the project that was specified
     * was not found, so an error is written and the data bean is flagged for error.
     * 
     */
    private static void checkForOtherJobs(BatchDataBean dataBean, File[] dataFiles, OperationsObjectBroker operationsBroker)
    {
        // True when any slot other than setup (4) and project (5) holds a file.
        boolean gotJob = false;

           // skip the setup (4) and project (5) files
           for (int i=0; i < dataFiles.length; i++)
           {
               // Slots 4 and 5 are skipped because they belong to the template and the project,
               // which have already been handled.
               if ((i != 4) && (i != 5))
               {
                   // Only a non-null entry counts; the file's contents are not validated here.
                   if (dataFiles[i] != null)
                   {
                       gotJob = true;
                       // One file is enough to report the error, so the scan stops at the first
                       // one found.
                       break;
                   }
               }
           }
           
           // When only setup and project files were given, a missing project is not reported here.
           // Example: slots 4 and 5 set and all others null gives no error, while also setting
           // slot 3 gives one.
           if (gotJob)
           {
               // The message names the project from the project argument, which is the one the
               // user asked for.
               Object[] args = BatchOperationsUtil.generateErrorMsg(dataBean.getProjectArg().getProjectName());
               String emsg = RB.formatString("bmf.emsg.project.notfound.other.jobs.exist.fmt", args);
               logger.error(emsg);
               BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());

               // The job is flagged for error even though the other files are never processed.
               BatchOperationsUtil.flagForError(dataBean);
           }
    }
}
