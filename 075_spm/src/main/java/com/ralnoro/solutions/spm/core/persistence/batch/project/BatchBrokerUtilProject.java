/*
 * Loads a project input file in batch, either creating a project or modifying one together with
 * its permissions, and supplies helpers that look up projects and resolve dimension, hierarchy and
 * time codes to ids. processProjects chooses a path from the operation code. Each path reads the
 * file's general rows, requires exactly one, calls setOutputWriter on the error broker with 8 and
 * the input encoding, then parses, validates and builds through BatchProjectFileIO and
 * BatchProjectBuilder. The modify path also rereads the whole file to cache permission rows, and
 * applies them only after the project update succeeds. State flows through the shared
 * BatchDataBean and its project bean, whose cached dimension lists are cleared when a run returns
 * normally. Failures are logged to the output file, mark dataBean (return code 3 on create,
 * flagForError on modify) and surface as SPMException, except that a bad permission row is only
 * flagged and then skipped.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.project;

import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.DimensionType;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchMultipleInputBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRawDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchProjectDimensionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.CSVReader;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Core batch processing for project files
 *
 */
public class BatchBrokerUtilProject extends BatchMultipleInputBase {    
    /**
     * Class-wide log4j logger; several methods check isDebugEnabled first, so message lookups and
     * token dumps are built only when debug output will actually be written.
     */
    private static Logger logger = Logger.getLogger(BatchBrokerUtilProject.class.getName());
	
    /**
     * A resource key, not display text; it is handed to BatchObjectNotFoundException as the object
     * type when the project lookup in getProjectFromDatabaseByName fails.
     */
    private static final String OBJECT_TYPE = "bmf.object.type.project.txt";
    /**
     * Passed to readGeneralRows by both read loops as position 0; getPermissionBeans likewise
     * reads the keyword from tok[0].
     */
    private static final int DFILE_PROJECT_POS_KEYWORD = 0;
    /**
     * Code used when a row leaves the time dimension or time hierarchy blank; it must still match
     * a cached code exactly, case included, or the row is rejected.
     */
    private static final String TIME_DEFAULT = "TIME_Default";
    /**
     * Resource keys for the two failures of validateProjectGeneralRowCount: more than one general
     * row, and no general row at all.
     */
    private static final String EMSG_MULTIPLE_GENERAL = "bmf.emsg.project.multiple.general.rows.error.txt";
    private static final String EMSG_NO_GENERAL       = "bmf.emsg.project.no.general.rows.error.txt";
    
    /**
     * Batch processing for project files
     * @param operation identifier
     * @param dataFile input file
     * @param owner
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws SPMException
     */
    public static void processProjects (int operation,
                                        File dataFile,
                                        String owner,
                                        BatchDataBean dataBean,
                                        OperationsObjectBroker operationsBroker,
                                        BatchOperationsErrorBroker errorBroker) throws SPMException
    {
        // Operation 4 runs the create path and operation 1 the modify path; any other value
        // returns without reading the file or touching dataBean.
        if (operation == 4) {
            readloopProjectCreate (dataFile,
                                   dataBean,
                                   operationsBroker,
                                   errorBroker);
            // Reached only when the read loop returns normally; an exception from it skips this
            // call and leaves the cached dimension lists on dataBean.
            cleanupCreate (dataBean);
        }
        else if  (operation == 1) {
            readloopProjectModify (dataFile,
                                   dataBean,
                                   operationsBroker,
                                   errorBroker);
            cleanupModify (dataBean);
        }
    }

    /**
     * Reads the general rows, requires exactly one, and creates a project from it. Every failure,
     * including a row rejected in processProjectCreate, ends the run with an exception after
     * return code 3 is recorded; no row is skipped and processing does not carry on.
     */
    private static void readloopProjectCreate (File dataFile,
                                               BatchDataBean dataBean,
                                               OperationsObjectBroker operationsBroker,
                                               BatchOperationsErrorBroker errorBroker) throws SPMException, SPMOutOfMemoryException
    {
        //
        //  Setup for project processing
        //
        String inputFile = null;
        // inputFile stays null unless debug logging is on, and it is passed to readGeneralRows in
        // that state.
        if (logger.isDebugEnabled()) {
            inputFile = RB.getString ("bmf.object.input.file.project.txt");
            logger.debug (BatchOperationsUtil.generateInfoMsg ("bmf.imsg.read.start.fmt", inputFile));
        }
        int lineNumber = 1;
        try {
            // The whole file is read up front, and the row count check, error writer setup and
            // per-row loop all work from this list, so a file with zero or several general rows
            // fails before anything is created.
            ArrayList<BatchRawDataBean> generalBeans = readGeneralRows (dataFile,
                                                                        dataBean,
                                                                        inputFile,
                                                                        DFILE_PROJECT_POS_KEYWORD);
            //
            //  Validate the project file has the right number of rows
            //
            validateProjectGeneralRowCount (generalBeans.size());
            //
            //  Set up the error output writer for projects
            //
            errorBroker.setOutputWriter (8, dataBean.getInputEncoding());
            //
            //  process each project
            //
            for (Iterator<BatchRawDataBean> generalIter = generalBeans.iterator(); generalIter.hasNext();) {
                BatchRawDataBean gBean = generalIter.next();
                lineNumber = gBean.getLineNumber();
                // processProjectCreate turns every failure into an SPMException, which the
                // handlers below catch, so the first bad row ends the loop.
                processProjectCreate (dataFile,
                                      gBean,
                                      dataBean,
                                      operationsBroker,
                                      errorBroker);
            }
            //
            //  See if there were any projects processed
            //
            if (!dataBean.getProjectArg().isProjectProcessed()) {
                // If the project arg reports no processed project after the loop, this bare
                // SPMException is caught by the SPMException handler of this same try, logged and
                // rethrown.
                throw new SPMException();
            }
        }
        catch (OutOfMemoryError oome) {
            // Out of memory is reported with the project input-file label and the last line number
            // reached, then rethrown as SPMOutOfMemoryException; being an Error, it would not
            // reach the Exception handler below.
            String emsg = BatchOperationsUtil.generateErrorMsg ("bmf.emsg.out.of.memory.processing.fmt.txt",
                                                                RB.getString ("bmf.object.input.file.project.txt"),
                                                                Integer.toString (lineNumber));
            logger.error (emsg, oome);
            BatchOperationsUtil.logMessage (emsg, operationsBroker.getOutputFileBroker());
            // Return code 3 is set on dataBean before rethrowing; the create path uses setRC here,
            // where the modify path uses flagForError.
            dataBean.setRC (3);
            throw new SPMOutOfMemoryException (emsg);
        }
        catch (SPMException se) {
            logger.error (se);
            // Row failures and the no-project check arrive here; the message is copied to the
            // output file and into a new SPMException, so the original stack trace reaches only
            // the log.
            BatchOperationsUtil.logMessage (se.getMessage(), operationsBroker.getOutputFileBroker());
            dataBean.setRC (3);
            throw new SPMException (se.getMessage());
        }
        catch (Exception e) {
            // Any other exception is reported as an unexpected failure at lineNumber; the rethrown
            // message names the file and line but not the cause, which goes only to the log.
            logger.error (e);
            String emsg = BatchOperationsUtil.generateErrorMsg ("bmf.emsg.unexpected.processing.fmt.txt",
                                                                RB.getString ("bmf.object.input.file.project.txt"),
                                                                Integer.toString (lineNumber));
            BatchOperationsUtil.logMessage (emsg, operationsBroker.getOutputFileBroker());
            dataBean.setRC (3);
            throw new SPMException (emsg);
        }
    }

    /**
     * Modify counterpart of readloopProjectCreate with the same single-general-row rule. It also
     * collects permission rows from the whole file before processing and flags failures with
     * flagForError instead of setting a return code. Unlike the create path, it does not check
     * afterwards that a project was reported as processed.
     */
    private static void readloopProjectModify (File dataFile,
                                               BatchDataBean dataBean,
                                               OperationsObjectBroker operationsBroker,
                                               BatchOperationsErrorBroker errorBroker) throws SPMException
    {
        //
        //  Setup for project processing
        //
        String inputFile = null;
        if (logger.isDebugEnabled()) {
            inputFile = RB.getString ("bmf.object.input.file.project.txt");
            logger.debug (BatchOperationsUtil.generateInfoMsg ("bmf.imsg.read.start.fmt", inputFile));
        }
        int lineNumber = 1;
        // Filled by getPermissionBeans, then passed to processProjectModify for each general row,
        // which attaches it to the shared project bean.
        ArrayList<BatchProjectBean> permissionBeans = new ArrayList<BatchProjectBean>();
        try {
            ArrayList<BatchRawDataBean> generalBeans = readGeneralRows (dataFile,
                                                                        dataBean,
                                                                        inputFile,
                                                                        DFILE_PROJECT_POS_KEYWORD);
            //
            //  Validate the project file has the right number of rows
            //
            validateProjectGeneralRowCount (generalBeans.size());
            //
            //  Set up the error output writer for projects
            //
            errorBroker.setOutputWriter (8, dataBean.getInputEncoding());
            //
            //  Handle permissions
            //
            getPermissionBeans (dataFile, 
                                dataBean,
                                permissionBeans,
                                operationsBroker,
                                errorBroker);
            //
            //  process each project modify row
            //
            for (Iterator<BatchRawDataBean> generalIter = generalBeans.iterator(); generalIter.hasNext();) {
                BatchRawDataBean gBean = generalIter.next();
                lineNumber = gBean.getLineNumber();
                // Permissions are collected before this loop so they can be applied straight after
                // the project update inside processProjectModify; errors found while collecting
                // them were already flagged and do not stop this step.
                processProjectModify (dataFile,
                                      gBean,
                                      permissionBeans,
                                      dataBean,
                                      operationsBroker,
                                      errorBroker);
            }
        }
        catch (UnsupportedEncodingException uce) {
            // Raised when the input encoding cannot be used; the message names the encoding, and
            // the rethrown SPMException carries no message.
            String emsg = BatchOperationsUtil.generateErrorMsg ("bmf.emsg.unsupported.encoding.txt",
                                                                dataBean.getInputEncoding());
            BatchOperationsUtil.logMessage (emsg, operationsBroker.getOutputFileBroker());
            logger.error (emsg, uce);
            BatchOperationsUtil.flagForError (dataBean);
            throw new SPMException();
        }
        catch (OutOfMemoryError oome) {
            String emsg = BatchOperationsUtil.generateErrorMsg ("bmf.emsg.out.of.memory.processing.fmt.txt",
                                                                RB.getString ("bmf.object.input.file.project.txt"),
                                                                Integer.toString (lineNumber));
            logger.error (emsg, oome);
            BatchOperationsUtil.logMessage (emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError (dataBean);
            throw new SPMOutOfMemoryException (emsg);
        }
        catch (BatchDataParseException bdpe) {
            // Raised, for example, by the general row count check for zero or several rows; its
            // text goes to the log and output file, and the rethrown SPMException is empty.
            logger.error (bdpe.getMessage(), bdpe);
            BatchOperationsUtil.logMessage (bdpe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError (dataBean);
            throw new SPMException();
        }
        catch (SPMException spme) {
            // Row failures from processProjectModify arrive here as SPMException; the data bean is
            // flagged first, then the message is logged to the output file and carried into a new
            // exception.
            BatchOperationsUtil.flagForError (dataBean);
            BatchOperationsUtil.logMessage (spme.getMessage(), operationsBroker.getOutputFileBroker());
            throw new SPMException (spme.getMessage());
        }
        catch (Exception e) {
            // Any other exception is reported as unexpected at the current lineNumber; the
            // original exception reaches only the log.
            String emsg = BatchOperationsUtil.generateErrorMsg ("bmf.emsg.unexpected.processing.fmt.txt",
                                                                RB.getString ("bmf.object.input.file.project.txt"),
                                                                Integer.toString (lineNumber));
            logger.error (emsg, e);
            BatchOperationsUtil.logMessage (emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError (dataBean);
            throw new SPMException (emsg);
        }
    }
    
    /**
     * Parses and validates one general row into the shared project bean, updates the project, then
     * applies the cached permission rows to it. Any failure in the first stage writes the error
     * row and aborts with an SPMException that carries the cause's message. A failing permission
     * row is recorded and skipped.
     */
    private static void processProjectModify (File dataFile,
                                              BatchRawDataBean gBean,
                                              ArrayList<BatchProjectBean> permissionBeans,
                                              BatchDataBean dataBean,
                                              OperationsObjectBroker operationsBroker,
                                              BatchOperationsErrorBroker errorBroker) throws SPMException
    {
        // tok and lineNumber come from the general row read earlier, not from rereading the file.
        String[] tok = gBean.getTok();
        int lineNumber = gBean.getLineNumber();
        // The project bean belongs to dataBean and is reused, so parsing fills fields on the same
        // object that later steps and the caller read.
        BatchProjectBean pBean = dataBean.getProjectArg ();
        try {
            //
            //  Validate project and any permissions directly associated with the project
            //
            errorBroker.setCurrentTokenAndLineNumber (tok, lineNumber);
            // Parsing fills pBean from the row tokens, then additionalValidationModify checks it
            // against existing data; both must pass before the update is attempted.
            BatchProjectFileIO.parseModifyProjectData (pBean, tok, dataBean, operationsBroker, errorBroker);
            BatchProjectFileIO.additionalValidationModify (pBean, dataBean, operationsBroker, errorBroker);
            // Attaches the permissions read from the whole file; the loop below iterates
            // pBean.getPermissionBeans(), so this link is the only way they get applied.
            pBean.setPermissionBeans (permissionBeans);
            //
            //  Update the project
            //
            BatchProjectBuilder.modifyProject (pBean, 
                                                  dataBean, 
                                                  operationsBroker, 
                                                 errorBroker);
        }
        catch (BatchIgnoreExceptionException bie) {
            // Every handler writes the error row, swallowing any failure to write it, and rethrows
            // as SPMException with the cause's message, which skips the permission step below.
            writeError (errorBroker);
            throw new SPMException (bie.getMessage());
        }
        catch (BatchObjectDeleteException bde) {
            writeError (errorBroker);
            throw new SPMException (bde.getMessage());
        }
        catch (BatchObjectModifyException bme) {
            writeError (errorBroker);
            throw new SPMException (bme.getMessage());
        }
        catch (BatchObjectAddException bae) {
            writeError (errorBroker);
            throw new SPMException (bae.getMessage());
        }
        catch (Exception e) {
            writeError (errorBroker);
            throw new SPMException (e.getMessage());
        }
        //
        //  If a valid project was found to modify, process any permissions cached for the
        //  project
        //
        if (pBean.isProjectExists()) {
            // Runs only when the project was found. Each cached permission row puts its own tokens
            // and line number on the error broker, so a failure is reported against that row
            // rather than the general row.
            for (Iterator<BatchProjectBean> iter = pBean.getPermissionBeans().iterator(); iter.hasNext();) {
                BatchProjectBean permBean = iter.next();
                errorBroker.setCurrentTokenAndLineNumber (permBean.getTok(), permBean.getLineNumber());
                try {
                    // The permission is checked against the modified project before the change is
                    // applied.
                    BatchProjectFileIO.additionalValidationPermissionsModify (permBean, pBean, dataBean, operationsBroker, errorBroker);
                    // Only BatchIgnoreExceptionException is handled per row; anything else thrown
                    // here stops the loop and leaves processProjectModify.
                    BatchOperationsSecurityPermissions.processObjectPermissions (8,
                                                                                 permBean,
                                                                                 dataBean,
                                                                                 operationsBroker,
                                                                                 errorBroker);
                }
                catch (BatchIgnoreExceptionException bie) {
                    // A rejected permission row is written, logged and flagged, and the loop moves
                    // on to the next one.
                    writeError (errorBroker);
                    BatchOperationsUtil.logMessage (bie.getMessage(), operationsBroker.getOutputFileBroker());
                    BatchOperationsUtil.flagForError (dataBean);
                }
            }
        }
    }

    /**
     * Rereads the data file from the start and collects each non-ignored row whose keyword index
     * is 18 as a parsed bean, tagged with its tokens and line number. Exceptions raised while
     * reading are not rethrown. A bad row is written and flagged and the scan continues. A read
     * failure flags dataBean and ends the scan, keeping the beans gathered so far.
     */
    private static void getPermissionBeans (File dataFile,
                                            BatchDataBean dataBean,
                                            ArrayList<BatchProjectBean> permissionBeans,
                                            OperationsObjectBroker operationsBroker,
                                            BatchOperationsErrorBroker errorBroker)
    {
        CSVReader csvReader = null;
        boolean debug = logger.isDebugEnabled();
        String tokensString = null;
        if (debug)
        {
            tokensString = RB.getString("bmf.imsg.token.list.txt");
        }
        // Messages here use the link input-file label, not the project label used by the read
        // loops.
        String inputFile = RB.getString ("bmf.object.input.file.link.txt");
        // Counts every record returned by readNext, ignored ones included, so the numbers match
        // positions in the file; a permission on the third record is tagged 3.
        int lineNumber = 1;
        try {
            csvReader  = new CSVReader (new FileInputStream(dataFile), dataBean.getInputEncoding());
            String tok[] = csvReader.readNext();
            while (tok != null) {
                if (debug)
                {
                    logger.debug ( BatchOperationsUtil.generateInfoMsg ("bmf.imsg.parse.fmt",
                                                       inputFile,
                                                       Integer.toString(lineNumber)));
                    logger.debug (BatchOperationsUtil.dumpTokens (tok, tokensString));
                }
                
                // Rows that isIgnore accepts are skipped without touching the error broker, but
                // they still advance lineNumber.
                if (!BatchOperationsUtil.isIgnore(tok)) {
                    errorBroker.setCurrentTokenAndLineNumber (tok, lineNumber);
                    try {
                        // The keyword is looked up from the first token with 8 as the second
                        // argument; rows with any other keyword index are passed over here.
                        int keywordType = BatchOperationsUtil.getKeywordIndex (tok[0], 8);
                        //
                        //  Only concerned with permissions at this point
                        //
                        if (keywordType == 18) {
                            // Parse errors surface as BatchIgnoreExceptionException and are
                            // handled per row below, so one bad permission does not stop the scan.
                            BatchProjectBean pBean = BatchProjectFileIO.parseModifyProjectDataPermissions (tok,
                                                                                                           dataBean,
                                                                                                           errorBroker);
                            // Keeping the row's tokens and line number lets processProjectModify
                            // point the error broker back at this row when the permission is
                            // applied later.
                            pBean.setTok (tok);
                            pBean.setLineNumber (lineNumber);
                            permissionBeans.add (pBean);
                        }
                    }
                    catch (BatchIgnoreExceptionException bie) {
                        // Calls the broker directly rather than writeError, so a failure while
                        // writing escapes to the Exception handler below and ends the scan.
                        errorBroker.writeError();
                        BatchOperationsUtil.logMessage (bie.getMessage(), operationsBroker.getOutputFileBroker());
                        BatchOperationsUtil.flagForError (dataBean); 
                    }
                }
                // The line number advances after the next record is read, so it always matches the
                // tokens now held in tok.
                tok = csvReader.readNext();
                lineNumber++;
            }
        }
        catch (UnsupportedEncodingException uce) {
            // Read failures are logged and flagged but not rethrown; the caller goes on with
            // whatever permission beans were collected.
            logger.error (uce);
            String emsg = BatchOperationsUtil.generateErrorMsg ("bmf.emsg.unsupported.encoding.txt",
                                                                dataBean.getInputEncoding());
            BatchOperationsUtil.logMessage (emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError (dataBean); 
        }
        catch (OutOfMemoryError oome) {
            // Same reporting as the other handlers, using the line number reached when memory ran
            // out.
            logger.error (oome);
            String emsg = BatchOperationsUtil.generateErrorMsg ("bmf.emsg.out.of.memory.processing.fmt.txt",
                                                                inputFile,
                                                                Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage (emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError (dataBean); 
        }
        catch (Exception e) {
            logger.error (e);
            String emsg = BatchOperationsUtil.generateErrorMsg ("bmf.emsg.unexpected.processing.fmt.txt",
                                                                inputFile,
                                                                Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage (emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError (dataBean); 
        }
        finally {
            // Runs on every exit from the try, normal or failing.
            BatchOperationsUtil.closeReader (csvReader);
        }
    }
    
    /**
     * Parses, validates and creates the project for one general row, using the template from
     * dataBean's template arg. Every failure writes the error row and is rethrown as an
     * SPMException carrying only the cause's message, which the read loop turns into return code
     * 3.
     */
    private static void processProjectCreate (File dataFile,
                                              BatchRawDataBean gBean,
                                              BatchDataBean dataBean,
                                              OperationsObjectBroker operationsBroker,
                                              BatchOperationsErrorBroker errorBroker) throws SPMException
    {
        String[] tok = gBean.getTok();
        int lineNumber = gBean.getLineNumber();
        // The shared project bean from dataBean; parseNewProjectData fills it in place, so the
        // validation and builder calls see the parsed values.
        BatchProjectBean pBean = dataBean.getProjectArg ();
        try {
            //
            //  Validate project
            //
            errorBroker.setCurrentTokenAndLineNumber (tok, lineNumber);
            // Parsing needs only the tokens and the error broker; additionalValidationCreate then
            // checks the parsed values against dataBean and the brokers before anything is built.
            BatchProjectFileIO.parseNewProjectData (pBean, tok, errorBroker);
            BatchProjectFileIO.additionalValidationCreate (pBean, dataBean, operationsBroker, errorBroker);
            //
            //  Create the project
            //
            BatchProjectBuilder.createProject (pBean,
                                                  dataBean,
                                                  dataBean.getTemplateArg().getTemplate(),
                                                  operationsBroker,
                                                  errorBroker);    
        }
        catch (BatchIgnoreExceptionException bie) {
            // The handlers differ only in the type they catch: each writes the error row and
            // converts to SPMException, so the cause's stack trace is not carried forward.
            writeError (errorBroker);
            throw new SPMException (bie.getMessage());
        }
        catch (BatchDataParseException bdpe) {
            writeError (errorBroker);
            throw new SPMException (bdpe.getMessage());
        }
        catch (BatchObjectCreateException boce) {
            writeError (errorBroker);
            throw new SPMException (boce.getMessage());
        }
        catch (Exception e) {
            writeError (errorBroker);
            throw new SPMException (e.getMessage());
        }
    }
    
    /**
     * Get a a project by project name
     * @param operationsBroker
     * @param projectName
     * @param template
     * @param dataBean 
     * @param logError true to log errors
     * @param whileString
     * @return a project
     * @throws BatchObjectNotFoundException
     */
    public static Project getProjectFromDatabaseByName (OperationsObjectBroker operationsBroker,
                                                        String projectName,
                                                        Template template,
                                                        BatchDataBean dataBean,
                                                        boolean logError,
                                                        String whileString) throws BatchObjectNotFoundException
    {
        List projects = null;
        Project project = null;
        boolean err = false;
        // Each candidate's name is read for the template's default culture id before it is
        // compared.
        String cultureId = template.getDefaultCultureId();
        //
        //  Attempt to get project(s) for the template id associated with the in memory
        //  Template object
        //
        try {
            // A failure of this lookup is the only case that throws BatchObjectNotFoundException;
            // logError decides only whether the cause is logged.
            projects = operationsBroker.getProjectOperation().getProjectsForTemplateId (template.getId());
        }
        catch (Exception e) {
            err = true;
            if (logError)
            {
                logger.error (e);
            }
            // The project name, object type key and caller-supplied whileString are passed to the
            // exception.
            throw new BatchObjectNotFoundException (projectName,
            										OBJECT_TYPE,
                                                    whileString);
        }
        //
        //  Find the project associated with the project name passed in
        //
        Iterator iter = projects.iterator();
        boolean found = false;
        // Stops at the first case-insensitive match, so "alpha" finds a project named "Alpha"; if
        // several match, the earliest in the broker's list wins.
        while (iter.hasNext() && !found) {
            project = (Project) iter.next();
            String projectNameCurrent = project.getName (cultureId);
            if (projectNameCurrent.equalsIgnoreCase(projectName)) {
                found = true;
            }
        }
        //
        //  Return object if found
        //
        if (!found) {
            // No match, including an empty project list, returns null rather than throwing, so
            // callers must check the result.
            return null;
        }
        return project;
    }

    /**
     * Validate the project dimension
     * @param pBean
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     */
    public static void validateProjectDimension (BatchProjectBean pBean,
                                                 BatchDataBean dataBean,
                                                 OperationsObjectBroker operationsBroker,
                                                 BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException
    {
        // Resolves the row's dimension code to a dimension id by searching each dimension type
        // cached on dataBean, stopping at the first dimension whose code equals the string
        // exactly, case included.
        boolean found = false;
        boolean debug = logger.isDebugEnabled();
        String dimString = pBean.getDimString();
        // A blank dimension string is accepted and leaves pBean's dimension unchanged.
        if (Utility.isBlank(dimString))
        {
            return;
        }
        if (debug)
        {
            logger.debug (BatchOperationsUtil.generateInfoMsg ("bmf.imsg.project.dimension.prefix.fmt", dimString));
        }
        //
        //  Attempt to find the dimension associated with the string passed in
        //  by looping thru the dimension types searching for the field name
        //  as the code on a dimension
        //
        for (Iterator iter = dataBean.getDimensionTypes().iterator(); 
                iter.hasNext() && !found;) 
        {
            DimensionType dimensionType = (DimensionType) iter.next();
            if (debug)
            {
                logger.debug (BatchOperationsUtil.generateInfoMsg ("bmf.imsg.project.dimension.type.eq.fmt", dimensionType.getCode()));
            }
            // The broker is selected by the time hierarchy id pBean holds at this point, so
            // running validateProjectTimeHierarchy first changes which broker is asked; types with
            // no dimensions are skipped.
            List orgDimensions = operationsBroker.getDimensionBroker(pBean.getTimeHierarchy()).getDimensionsForDimensionType (dimensionType);
            if (orgDimensions.size() == 0)
            {
                continue;
            }
            //
            //  Found data, see if matches dimension string 
            //
            for (Iterator iter2 = orgDimensions.iterator(); 
                    iter2.hasNext() && !found;) 
            {
                Dimension dimension = (Dimension) iter2.next();
                if (debug)
                {
                    logger.debug (BatchOperationsUtil.generateInfoMsg ("bmf.imsg.project.dimension.code.eq.fmt", dimension.getCode()));
                }
                //
                //  if matches, set this bean's dimension
                //
                
                    if (dimString.equals (dimension.getCode()))
                {
                    found = true;
                    // Stores the id, not the code; the found flag ends both loops, so duplicate
                    // codes resolve to the first type and dimension in iteration order.
                    pBean.setDimension (dimension.getId());
                }
            }
        }
        //
        //  Not found is a problem
        //
        if (!found)
        {
            try
            {
                // The exception is built only to produce its localized message with the current
                // line number, then rethrown as BatchIgnoreExceptionException, the only type
                // callers see.
                throw new BatchProjectDimensionException ("bmf.object.type.project.txt",
                                                          errorBroker.getCurrentLineNumber(),
                                                          "bmf.header.project.dim.txt",
                                                          dimString,
                                                          dataBean.getLocale());
            }
            catch (BatchProjectDimensionException bpde)
            {
                logger.error (bpde);
                throw new BatchIgnoreExceptionException (bpde.getMessage());
            }
        }
        return;
    }
    
    /**
     * Validate the hierarchy on the project
     * @param pBean
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     */
    public static void validateProjectHierarchy (BatchProjectBean pBean,
                                                 BatchDataBean dataBean,
                                                 OperationsObjectBroker operationsBroker,
                                                 BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException
    {
        // Resolves the hierarchy code by walking every cached dimension type, each of its
        // dimensions and each dimension's hierarchies, taking the first hierarchy whose code
        // equals the string exactly; a blank string is accepted and leaves the hierarchy unset.
        boolean found = false;
        boolean debug = logger.isDebugEnabled();
        String hierString = pBean.getHierString();
        if (Utility.isBlank(hierString))
        {
            return;
        }
        if (debug)
        {
            logger.debug (BatchOperationsUtil.generateInfoMsg ("bmf.imsg.project.hierarchy.prefix.fmt", hierString));
        }
        for (Iterator iter = dataBean.getDimensionTypes().iterator(); 
                iter.hasNext() && !found;) 
        {
            DimensionType dimensionType = (DimensionType) iter.next();
            if (debug)
            {
                logger.debug (BatchOperationsUtil.generateInfoMsg ("bmf.imsg.project.dimension.type.eq.fmt", dimensionType.getCode()));
            }
            List orgDimensions = operationsBroker.getDimensionBroker(pBean.getTimeHierarchy()).getDimensionsForDimensionType (dimensionType);
            if (orgDimensions.size() == 0)
            {
                continue;
            }
            for (Iterator iter2 = orgDimensions.iterator(); 
                    iter2.hasNext() && !found;) 
            {
                Dimension dimension = (Dimension) iter2.next();
                if (debug)
                {
                    logger.debug (BatchOperationsUtil.generateInfoMsg ("bmf.imsg.project.dimension.code.eq.fmt", dimension.getCode()));
                }
                // Hierarchies are fetched from the broker per dimension, so the search cost grows
                // with types times dimensions times hierarchies until a match is found.
                List hierarchies = operationsBroker.getDimensionBroker(pBean.getTimeHierarchy()).getHierarchiesForDimension (dimension);
                for (Iterator iter3 = hierarchies.iterator(); 
                        iter3.hasNext() && !found;) 
                {
                    Hierarchy hierarchy = (Hierarchy) iter3.next();
                    if (debug)
                    {
                        logger.debug (BatchOperationsUtil.generateInfoMsg ("bmf.imsg.project.hierarchy.code.fmt", hierarchy.getCode()));
                    }
                    if (hierString.equals(hierarchy.getCode()))
                    {
                        found = true;
                        pBean.setHierarchy (hierarchy.getId());
                    }
                }
            }
        }
        if (!found)
        {
            try
            {
                // Same conversion as in validateProjectDimension, but reporting the hierarchy
                // header and string.
                throw new BatchProjectDimensionException ("bmf.object.type.project.txt",
                                                          errorBroker.getCurrentLineNumber(),
                                                          "bmf.header.project.hier.txt",
                                                          hierString,
                                                          dataBean.getLocale());
            }
            catch (BatchProjectDimensionException bpde)
            {
                logger.error (bpde);
                throw new BatchIgnoreExceptionException (bpde.getMessage());
            }
        }
        return;
    }
    
    /**
     * Validate the time dimension on the project
     * @param pBean
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     */
    public static void validateProjectTimeDimension (BatchProjectBean pBean,
                                                     BatchDataBean dataBean,
                                                     OperationsObjectBroker operationsBroker,
                                                     BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException
    {
        boolean found = false;
        boolean debug = logger.isDebugEnabled();
        String tdString = pBean.getTimeDimString();
        // Unlike the non-time validators, a blank value is not accepted: it falls back to
        // TIME_DEFAULT, which must then match.
        if (Utility.isBlank(tdString))
        {
            //
            //  Use default time dimension
            //
            tdString = TIME_DEFAULT;
        }
        if (debug)
        {
            logger.debug (BatchOperationsUtil.generateInfoMsg ("bmf.imsg.project.time.dimension.prefix.fmt", tdString));
        }
        //
        //  Get the time dimensions and see if the string matches a time dimension code
        //
        for (Iterator iter = dataBean.getTimeDimensions().iterator(); 
                iter.hasNext() && !found;) 
        {
            // Searches the time dimensions cached on dataBean rather than asking a broker,
            // matching codes exactly.
            Dimension dimension = (Dimension) iter.next();
            if (debug)
            {
                logger.debug (BatchOperationsUtil.generateInfoMsg ("bmf.imsg.project.dimension.code.eq.fmt", dimension.getCode()));
            }
            if (tdString.equals(dimension.getCode()))
            {
                //
                //  Set the time dimension within the project
                //
                found = true;
                // Stores the matched dimension's id; a blank cell, for example, resolves to the
                // cached dimension coded TIME_Default.
                pBean.setTimeDimension (dimension.getId());
            }
        }
        //
        //  Not found is a problem
        //
        if (!found)
        {
            try
            {
                throw new BatchProjectDimensionException ("bmf.object.type.project.txt",
                                                          errorBroker.getCurrentLineNumber(),
                                                          "bmf.header.project.time.dim.txt",
                                                          tdString,
                                                          dataBean.getLocale());
            }
            catch (BatchProjectDimensionException bpde)
            {
                logger.error (bpde);
                throw new BatchIgnoreExceptionException (bpde.getMessage());
            }
        }
        return;
    }
    
    /**
     * Validate the time hierarchy on the project
     * @param pBean
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     */
    public static void validateProjectTimeHierarchy (BatchProjectBean pBean,
                                                     BatchDataBean dataBean,
                                                     OperationsObjectBroker operationsBroker,
                                                     BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException
    {
        boolean found = false;
        boolean debug = logger.isDebugEnabled();
        String thString = pBean.getTimeHierString();
        // A blank value falls back to TIME_DEFAULT, so the default code is looked up among
        // hierarchies here as well as among dimensions.
        if (Utility.isBlank(thString))
        {
            thString = TIME_DEFAULT;
        }
        //
        //  Write info only if debug is enabled
        //
        if (debug)
        {
            logger.debug (BatchOperationsUtil.generateInfoMsg ("bmf.imsg.project.time.hierarchy.prefix.fmt", thString));
        }
        //
        //  Get the time dimensions and see if its hierarchies match the string
        //
        for (Iterator iter = dataBean.getTimeDimensions().iterator(); 
                iter.hasNext() && !found;) 
        {
            Dimension dimension = (Dimension) iter.next();
            if (debug)
            {
                logger.debug (BatchOperationsUtil.generateInfoMsg ("bmf.imsg.project.dimension.code.eq.fmt", dimension.getCode()));
            }
            // The broker is chosen by the time hierarchy id pBean holds before this method sets
            // it; a match below then replaces that id.
            List hierarchies = operationsBroker.getDimensionBroker(pBean.getTimeHierarchy()).getHierarchiesForDimension (dimension);
            for (Iterator iter2 = hierarchies.iterator(); 
                    iter2.hasNext() && !found;) 
            {
                Hierarchy hierarchy = (Hierarchy) iter2.next();
                if (debug)
                {
                    logger.debug (BatchOperationsUtil.generateInfoMsg ("bmf.imsg.project.hierarchy.code.fmt", hierarchy.getCode()));
                }
                if (thString.equals(hierarchy.getCode()))
                {
                    found = true;
                    // Overwrites the time hierarchy id that later lookups use to pick the
                    // dimension broker.
                    pBean.setTimeHierarchy (hierarchy.getId());
                }
            }
        }
        if (!found)
        {
            try
            {
                throw new BatchProjectDimensionException ("bmf.object.type.project.txt",
                                                          errorBroker.getCurrentLineNumber(),
                                                          "bmf.header.project.time.hier.txt",
                                                          thString,
                                                          dataBean.getLocale());
            }
            catch (BatchProjectDimensionException bpde)
            {
                logger.error (bpde);
                throw new BatchIgnoreExceptionException (bpde.getMessage());
            }
        }
        return;
    }
    
    
    /**
     * Get the time dimension with the given id
     * @param id
     * @param operationsBroker
     * @param pBean
     * @return a time dimension
     */
    public static Dimension getTimeDimension (int id, 
                                              OperationsObjectBroker operationsBroker,
                                              BatchProjectBean pBean)
    {
        Dimension dimension = null;
        // Asks the broker selected by pBean's time hierarchy for its time dimensions and scans
        // them for an equal id; the first match is returned, and no match returns null.
        List timeDimensions = operationsBroker.getDimensionBroker(pBean.getTimeHierarchy()).getTimeDimensions();
        boolean found = false;
        for (Iterator iter = timeDimensions.iterator(); iter.hasNext() && !found;)
        {
            dimension = (Dimension) iter.next();
            if (dimension.getId() == id)
            {
                found = true;
            }
        }
        if (found)
        {
            return dimension;
        }
        return null;
    }
    
    /**
     * Get the project keyword string
     * @param key
     * @return the project keyword string
     */
    public static String getProjectKeywordString (int key)
    {
        // Only key 9 has a keyword; every other key yields a single space, not an empty string or
        // null.
        if (key == 9)
        {
            return "GENERAL";
        }
        return " ";
    }
    
    /**
     * Get the project object corresponding to a project name
     * @param projectName
     * @param projectBeans
     * @return the project object corresponding to a project name
     */
    public static BatchProjectBean getProjectBean (String projectName, 
                                                   ArrayList projectBeans)
    {
        BatchProjectBean pBean = null;
        boolean found = false;
        // A linear, case-insensitive scan that returns the first bean whose project name matches;
        // every element must be a BatchProjectBean with a non-null name, and no match returns
        // null.
        for (Iterator iter = projectBeans.iterator(); iter.hasNext() && !found;)
        {
            pBean = (BatchProjectBean) iter.next();
            if (pBean.getProjectName().equalsIgnoreCase(projectName))
            {
                found = true;
            }
        }
        if (found)
        {
            return pBean;
        }
        return null;
    }
    
    private static void cleanupCreate (BatchDataBean dataBean)
    {
        // Drops the dimension lists cached on dataBean once creation ends; the validators above
        // read them, so they have to run before this.
        dataBean.setDimensionTypes (null);
        dataBean.setTimeDimensions (null);

    }
    
    private static void cleanupModify (BatchDataBean dataBean)
    {
        // The same release of the cached dimension lists, for the modify path.
        dataBean.setDimensionTypes (null);
        dataBean.setTimeDimensions (null);

    }    
    
    private static void validateProjectGeneralRowCount (int generalRowDataSize) throws BatchDataParseException
    {
        //
        //  There must be some input data for processing to occur
        //
        if (generalRowDataSize < 1) {
            // Exactly one general row is allowed: 0 rows raise the no-general message, and 2 rows,
            // for example, raise the multiple-general message.
            throw new BatchDataParseException (RB.getString (EMSG_NO_GENERAL));
        }
        //
        //  Only one row of general data allowed for project processing to proceed
        //
        if (generalRowDataSize > 1) {
            throw new BatchDataParseException(RB.getString (EMSG_MULTIPLE_GENERAL));
        }
    }  

    private static void writeError (BatchOperationsErrorBroker errorBroker)
    {
        try
        {
            // Failures while writing the error row are only logged, so the caller still rethrows
            // its original message rather than this secondary failure.
            errorBroker.writeError ();
        }
        catch (Exception e)
        {
            logger.error (e);
        }        
    }
}
