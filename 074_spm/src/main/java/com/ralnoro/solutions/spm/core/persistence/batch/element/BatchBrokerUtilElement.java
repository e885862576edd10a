/*
 * Reads an element CSV data file row by row and either creates or modifies elements, depending on
 * the operation code passed to processElements. Each read loop clears the batch cache and skips
 * the header row. It then hands every data row to a per-row method, which parses it with the file
 * IO class picked by dataBean.getVersionIn(), caches period lookups, runs extra validation and
 * calls the BMF element operation. A BatchIgnoreExceptionException on a row is recorded through
 * the error broker and the loop goes on, while any other failure aborts the file with an
 * SPMException. The public helpers find elements by id, name, container or reference number, and
 * element type ids by label.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.element;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.element.v54.BatchElementFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchElementParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchCacheManager;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.util.CSVReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class is used by other object brokers to assist in batch operations
 */
public class BatchBrokerUtilElement {
    /**
     * Shared class logger; processElements reads its debug level once and passes the result down
     * as a flag.
     */
    private static Logger logger = Logger.getLogger(BatchBrokerUtilElement.class.getName());

    /**
     * Column index of the operation code in each row's token array; processElementModify reads
     * tok[0] through it.
     */
    public static final int DFILE_POS_OPCODE_MOD = 0;

    /**
     * Main program controller
     *
     * @param   operation    The operation type requested
     * @throws SPMException
     */
    public static void processElements(int operation, File dataFile, String owner, BatchDataBean dataBean,
                                       OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws SPMException {
        // Checked once per run, so every row in this run logs the same way even if the log level
        // changes meanwhile.
        boolean debug = logger.isDebugEnabled();

        // Operation 4 runs the create path and 1 the modify path; any other value returns without
        // reading the file or clearing data.
        if (operation == 4) {
            readloopElementCreate(debug, dataFile, dataBean, operationsBroker, errorBroker);
            // Cleanup runs only when the read loop returns normally; an SPMException from the loop
            // skips it and leaves scorecard data and users on the bean.
            cleanupCreate(dataBean);
        }
        else if (operation == 1) {
            readloopElementModify(debug, dataFile, dataBean, operationsBroker, errorBroker);
            cleanupModify(dataBean);
        }
    }

    /* The method compares the element Ids passed to verify whether they are the same or diff. If they are same the method returns null, else the call to
     * getElement is made
     */
    public static Element getElementFromList(String eid, Element element, OperationsObjectBroker operationsBroker,
                                             String whileString, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
        // Returns null when eid equals the current element's id, telling the caller to keep the
        // element it already holds; otherwise it does a database lookup tagged with the element
        // input file key. Both eid and element must be non-null.
        String targetId = eid;
        if (targetId.equals(element.getId())) {
            return null;// reusing the currentElement
        }
        else {
            return BatchBrokerUtilElement.getElement(targetId, operationsBroker, "bmf.object.input.file.element.txt",
                                                     whileString, errorBroker);
        }
    }

    /* This method gets the element from the database using the element id; throws if it cannot be found */
    public static Element getElement(String target, OperationsObjectBroker operationsBroker, String dataFile,
                                     String whileString, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
        Element element = null;
        boolean err = false;

        // Any exception from the lookup is logged and handled the same as a null result, so both
        // end as a not-found error.
        try {
            element = operationsBroker.getElementOperation().getElementWithId(target);
        }
        catch (Exception e) {
            logger.error(e);
            err = true;
        }

        if (err || element == null) {
            BatchObjectNotFoundException bonf = null;
            try {
                // The not-found exception is built with the current line number, then caught right
                // away, logged and rethrown as BatchIgnoreExceptionException carrying its message,
                // so a read loop records the row and continues instead of aborting.
                bonf = new BatchObjectNotFoundException(dataFile, "bmf.header.element.id.txt", whileString,
                                                        errorBroker.getCurrentLineNumber());

                throw bonf;
            }
            catch (BatchObjectNotFoundException e2) {
                logger.error(e2);
                throw new BatchIgnoreExceptionException(e2.getMessage());
            }
        }
        else {
            return element;
        }
    }

    /**
     * Element modification control
     *
     *
     * @param   debug            The logging flag
     * @param   dataFile        The datafile to be used
     * @throws SPMException
     */
    private static void readloopElementModify(boolean debug, File dataFile, BatchDataBean dataBean,
                                              OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws SPMException {
        CSVReader csvReader = null;
        int lineNumber = 2;//header line is 1 - just hard-coding it to increase readability
        String inputFile = null;
        List scorecardsInDatabase = null;

        //prepare cache
        BatchCacheManager.clearCache(dataBean.getCacheBean());

        // inputFile is resolved only in debug mode and only feeds debug messages, so it stays null
        // otherwise.
        if (debug) {
            inputFile = RB.getString("bmf.object.input.file.element.txt");
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
        }

        try {
            // Selects output file index 1 for the error broker before any row can report an error.
            errorBroker.setOutputFileIndex(1);

            // Load all the scorecards of the project
            scorecardsInDatabase = operationsBroker.getScorecardLiteOperation()
                                        .getAllScorecardsForProjectId(dataBean.getProjectArg().getProject().getId());
            // The project's scorecards are queried once per file and stored on the data bean,
            // which is how they reach the per-row parse and validation calls.
            dataBean.getScorecardData().setScorecardDataInDatabase(scorecardsInDatabase);

            // The stream is decoded with the bean's input encoding; an unsupported encoding
            // surfaces as the UnsupportedEncodingException handled below.
            csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
            // The first read returns the header and is discarded; the second gets the first data
            // row. For a file with only a header, or an empty file, tok is null and the loop never
            // runs.
            String[] tok = csvReader.readNext();
            tok = csvReader.readNext();

            while (tok != null) {
                if (debug) {
                    logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.parse.fmt", inputFile,
                                                                     Integer.toString(lineNumber)));
                    logger.debug(BatchTokenUtil.dumpTokens(tok));
                }
                try {
                    // The error broker gets this row's tokens and line number before processing,
                    // so any error written next refers to this row.
                    errorBroker.setCurrentItems(tok, lineNumber, 1);
                    processElementModify(debug, tok, dataBean.getSpmUsers(), dataBean, operationsBroker, errorBroker);
                }
                catch (BatchIgnoreExceptionException bie) {
                    errorBroker.writeError();
                    BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
                    BatchOperationsUtil.flagForError(dataBean);

                    logger.debug(bie.getMessage());
                }

                tok = csvReader.readNext();
                lineNumber++;
            }
        }
        catch (UnsupportedEncodingException uce) {
            logger.error(uce);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt",
                          dataBean.getInputEncoding());

            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            throw new SPMException();
        }
        catch (OutOfMemoryError oome) {
            logger.error(oome);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
                          RB.getString("bmf.object.input.file.element.txt"), Integer.toString(lineNumber));

            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            dataBean.setRC(3);
            throw new SPMOutOfMemoryException(emsg);
        }
        catch (BatchDataParseException bdpe) {
            logger.error(bdpe);
            BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker.getOutputFileBroker());
            dataBean.setRC(3);
            throw new SPMException();
        }
        catch (Exception e) {
            logger.error(e);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
                          RB.getString("bmf.object.input.file.element.txt"), Integer.toString(lineNumber));

            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            dataBean.setRC(3);
            throw new SPMException(emsg);
        }
        finally {
            // Runs on success and on every failure path; closeReader may get null if opening the
            // file failed before the reader was built.
            scorecardsInDatabase = null;
            BatchOperationsUtil.closeReader(csvReader);
        }
    }

    /**
     * Element creation control
     * @param   debug            The logging flag
     * @param   dataFile        The datafile to be used
     * @throws SPMException
     */
    private static void readloopElementCreate(boolean debug, File dataFile, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws SPMException {
        CSVReader csvReader = null;
        int lineNumber = 2;//header line is 1 - just hard-coding it to increase readability
        String inputFile = null;
        // The project id is read once before the loop and passed to every row's create call.
        String projectId = dataBean.getProjectArg().getProject().getId();

        //prepare cache
        BatchCacheManager.clearCache(dataBean.getCacheBean());

        // The users map is fetched once and shared by every row's validation.
        Map spmUsers = dataBean.getSpmUsers();

        if (debug) {
            inputFile = RB.getString("bmf.object.input.file.element.txt");
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
        }

        try {
            errorBroker.setOutputFileIndex(1);

            csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
            String[] tok = csvReader.readNext();
            tok = csvReader.readNext();

            while (tok != null) {
                if (debug) {
                    logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.parse.fmt", inputFile,
                                                                     Integer.toString(lineNumber)));
                    logger.debug(BatchTokenUtil.dumpTokens(tok));
                }
                try {
                    errorBroker.setCurrentItems(tok, lineNumber, 1);
                    processElementCreate(debug, tok, dataBean, spmUsers, projectId, operationsBroker, errorBroker);
                }
                catch (BatchIgnoreExceptionException bie) {
                    errorBroker.writeError();
                    BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
                    BatchOperationsUtil.flagForError(dataBean);

                    logger.debug(bie.getMessage());
                }

                tok = csvReader.readNext();
                lineNumber++;
            }
        }
        catch (UnsupportedEncodingException uce) {
            logger.error(uce);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt",
                          dataBean.getInputEncoding());
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            // The create path flags the bean for error here, where the modify path sets return
            // code 3 directly.
            BatchOperationsUtil.flagForError(dataBean);
            throw new SPMException();
        }
        catch (OutOfMemoryError oome) {
            logger.error(oome);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
                          RB.getString("bmf.object.input.file.element.txt"), Integer.toString(lineNumber));

            BatchOperationsUtil.flagForError(dataBean);
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            throw new SPMOutOfMemoryException(emsg);
        }
        catch (BatchDataParseException bdpe) {
            logger.error(bdpe);
            BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            throw new SPMException();
        }
        catch (Exception e) {
            logger.error(e);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
                          RB.getString("bmf.object.input.file.element.txt"), Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            throw new SPMException(emsg);
        }
        finally {
            BatchOperationsUtil.closeReader(csvReader);
        }

        // Reached only when the loop finishes, because every catch block above throws.
        if (debug) {
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.end.fmt",
                         RB.getString("bmf.object.input.file.element.txt")));
        }
    }

    /**
     * Line processing control
     *
     * @param   debug            The logging flag
     * @param   tok              The string array tokens
     * @throws BatchIgnoreExceptionException, SPMException
     * @throws IOException
     */
    private static void processElementModify(boolean debug, String[] tok, Map users, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException, IOException, SPMException {
        // The operation code is parsed from column DFILE_POS_OPCODE_MOD; a row whose code is 5
        // does nothing and leaves the token length untouched.
        BatchElementBean bBean = null;

        // Parse the Op code
        int operationCode = BatchOperationsFileIO.getOperationCode("bmf.object.type.element.txt", tok[DFILE_POS_OPCODE_MOD],
                            "bmf.header.operation.code.txt", errorBroker);
        // lines with operation code 5 are skipped
        if (operationCode != 5) {
            // Version 1 uses the BatchElementFileIO imported from the v54 package, version 2 the
            // v53 class named in full. Each case parses, then caches, then validates, in that
            // order.
            switch (dataBean.getVersionIn()) {
            case 1:
                bBean = BatchElementFileIO.parseModifyElementData(debug, tok, operationCode, dataBean, operationsBroker, errorBroker);
                cacheObjects(bBean, dataBean, errorBroker);
                BatchElementFileIO.additionalValidationModify(bBean, users, dataBean, operationsBroker, errorBroker);
                break;

            case 2:
                bBean = com.ralnoro.solutions.spm.core.persistence.batch.element.v53.BatchElementFileIO.parseModifyElementData(debug, tok, operationCode, dataBean, operationsBroker, errorBroker);
                cacheObjects(bBean, dataBean, errorBroker);
                com.ralnoro.solutions.spm.core.persistence.batch.element.v53.BatchElementFileIO.additionalValidationModify(bBean, users, dataBean, operationsBroker, errorBroker);
                break;
            }

            // Reached only after parsing, caching and validation all succeed; a
            // BatchIgnoreExceptionException from any of them leaves this row without database
            // changes.
            operationsBroker.getBMFElementOperation().modifyElements(debug, bBean, dataBean, operationsBroker, errorBroker);

            //do permissions
            if (bBean.isPermissionsModified()) {
                // Object permissions are processed with operation 1 only when the parsed row
                // marked its permissions as changed.
                BatchOperationsSecurityPermissions.processObjectPermissions(1, bBean, dataBean,
                        operationsBroker, errorBroker);
            }

            // The processed bean is stored in the element data under its GUID id when the row was
            // GUID based, and under its reference number otherwise.
            if (bBean.isGuidBased()) {
                dataBean.getElementData().saveElement(bBean.getId(), bBean);
            }
            else {
                dataBean.getElementData().saveElement(bBean.getRefNumber(), bBean);
            }

            // Resets the error broker's token length to -1 once the row completes without an
            // exception.
            errorBroker.setCurrentTokenLength(-1);
        }
    }

    /**
     * Line processing control
     *
     * @param   debug            The logging flag
     * @param   tok              The string array tokens
     * @throws BatchIgnoreExceptionException, SPMException
     * @throws IOException
     */
    private static void processElementCreate(boolean debug, String[] tok, BatchDataBean dataBean, Map spmUsers, String projectId,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException, IOException, SPMException {
        // Creation reads no operation code here; every row is parsed as a new element by the
        // version's parser.
        BatchElementBean bBean = null;

        switch (dataBean.getVersionIn()) {
        case 1:
            bBean = BatchElementFileIO.parseNewElementData(debug, tok, dataBean, operationsBroker, errorBroker);
            cacheObjects(bBean, dataBean, errorBroker);//cache object ids/codes
            BatchElementFileIO.additionalValidationCreate(bBean, dataBean, spmUsers, operationsBroker, errorBroker);
            break;

        case 2:
            bBean = com.ralnoro.solutions.spm.core.persistence.batch.element.v53.BatchElementFileIO.parseNewElementData(debug, tok, dataBean, operationsBroker, errorBroker);
            cacheObjects(bBean, dataBean, errorBroker);//cache object ids/codes
            com.ralnoro.solutions.spm.core.persistence.batch.element.v53.BatchElementFileIO.additionalValidationCreate(bBean, dataBean, spmUsers, operationsBroker, errorBroker);
            break;
        }

        // Elements are created only after the row passed parsing, caching and validation.
        operationsBroker.getBMFElementOperation().createElements(debug, bBean, dataBean, operationsBroker, errorBroker);

        errorBroker.setCurrentTokenLength(-1);
    }

    /**
     * Caches the period type and time periods of the bean
     * @param   bBean                    The bean with the data in it
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    private static void cacheObjects(BatchElementBean bBean, BatchDataBean dataBean,
                                     BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
        // The cache bean is cleared at the start of each read loop, so entries gather only across
        // the rows of one file.
        BatchCacheBean cacheBean = dataBean.getCacheBean();

        // Rows with operation code 2 skip caching. Others cache the period type by name, then the
        // start and end periods, each tagged with the current line and header key for error
        // messages.
        if (bBean.getOperationCode() != 2) {
            //cache period type element values
            BatchCacheManager.cachePeriodTypeByPeriodName(bBean.getPeriodName(), "bmf.object.input.file.element.txt",
                    errorBroker.getCurrentLineNumber(), cacheBean);

            //cache time period 1
            BatchCacheManager.cacheTimePeriod1(bBean.getStartPeriod(), "bmf.object.input.file.element.txt",
                                               errorBroker.getCurrentLineNumber(), "bmf.header.period.start.txt", cacheBean);

            //cache time period 2
            BatchCacheManager.cacheTimePeriod2(bBean.getEndPeriod(), "bmf.object.input.file.element.txt",
                    errorBroker.getCurrentLineNumber(), "bmf.header.period.end.txt", cacheBean);
        }
    }

    /* The method calls the broker and gets all elements for a given container*/
    public static List getElementsForContainer(OperationsObjectBroker operationsBroker,
            String containerId, String whileString) throws BatchObjectNotFoundException {
        // Any broker failure is logged and replaced by a BatchObjectNotFoundException whose
        // message joins the list problem with whileString. The broker's own result is returned as
        // it is.
        List elements = null;
        try {
            elements = operationsBroker.getElementOperation().getElementsForContainerId(containerId);
        }
        catch (Exception e) {
            logger.error(e);
            String listProblem = BatchOperationsUtil.generateErrorMsg("bmf.emsg.list.get.fmt",
                                 "bmf.object.type.elements.txt");

            BatchObjectNotFoundException bonf = new BatchObjectNotFoundException(
                BatchOperationsUtil.generateErrorMsg("bmf.emsg.error.generic.fmt", listProblem, whileString, ""));

            throw bonf;
        }
        return elements;
    }

    /* Returns the element bean from the list of elements given the reference number*/
    public static BatchElementBean getElementBeanByRefnum(int referenceNumber, ArrayList elementBeans) {
        // Linear search that returns the first bean whose reference number matches; null for a
        // null or empty list or no match. With beans numbered 3, 7, 7 and a query of 7, the first
        // 7 is returned and the loop stops.
        if (elementBeans != null && !elementBeans.isEmpty()) {
            BatchElementBean eBean = null;
            Iterator iter = elementBeans.iterator();
            boolean found = false;
            int refnum;
            while (iter.hasNext() && !found) {
                eBean = (BatchElementBean) iter.next();
                refnum = eBean.getRefNumber();
                if (refnum == referenceNumber) {
                    found = true;
                }
            }
            if (found) {
                return eBean;
            }
            else {
                return null;
            }
        }
        else {
            return null;
        }
    }

    /**
     * Compares each type's name in the given culture with target, ignoring case, and returns the
     * id of the first match. It returns null when nothing matches or the list is empty;
     * elementTypes must not be null.
     */
    public static String getElementTypeIdFromLabel(String target, List elementTypes, String cultureId) {
        ElementType elementType = null;
        boolean found = false;

        Iterator iter = elementTypes.iterator();
        while (iter.hasNext() && !found) {
            elementType = (ElementType) iter.next();
            if (elementType.getNameForCultureId(cultureId).equalsIgnoreCase(target)) {
                found = true;
            }
        }

        if (!found) {
            return null;
        }
        return elementType.getId();
    }

    /* This method sets up the element bean using data from database*/
    public static BatchElementBean getElementDataFromDatabase(String elementName, String scorecardId, String elementTypeId,
                    String cultureId, String dataFileType, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException {
        // Returns null when no element has that name. Otherwise it builds a bean marked GUID based
        // for both element and container, with the name in the given culture and the period and
        // type ids copied from the element.
        BatchElementBean eBean = null;
        try {
            Element element = getElementByName(elementName, scorecardId, elementTypeId, cultureId, operationsBroker, errorBroker);
            if (element != null) {
                eBean = new BatchElementBean();
                eBean.setId(element.getId());
                eBean.setElementName(element.getNameForCultureId(cultureId));
                eBean.setGuidBased(true);
                eBean.setContainerGuidBased(true);

                eBean.setPeriodTypeId(element.getPeriodType());
                eBean.setStartPeriodId(element.getFromPeriodId());
                eBean.setEndPeriodId(element.getToPeriodId());
                eBean.setElementTypeId(element.getElementTypeId());
            }
            return eBean;
        }
        catch (Exception e) {
            logger.error(e.getMessage());
            throw new BatchIgnoreExceptionException(dataFileType, errorBroker.getCurrentLineNumber(), e.getMessage());
        }
    }

    public static Element getElementByName(String elementName, String scorecardId, String elementTypeId, String cultureId,
                                           OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchElementParseException {
        Element element = null;
        boolean found = false;

        try {
            // The loop re-checks each returned element's name in the culture, ignoring case, and
            // keeps the first exact match. If the query returned "Sales Q1" and then "SALES" for
            // "Sales", "SALES" is returned; with no match the result is null.
            List elements = operationsBroker.getElementOperation().getElementsForLabel(cultureId, elementName, elementTypeId, scorecardId);
            Iterator iter = elements.iterator();
            while (iter.hasNext() && !found) {
                element = (Element) iter.next();
                if (element.getNameForCultureId(cultureId).equalsIgnoreCase(elementName)) {
                    found = true;
                }
            }
        }
        catch (Exception e) {
            // Any exception, including a null list from the broker, becomes a generic element
            // parse exception; the original message goes only to the log.
            logger.error(e.getMessage());
            throw new BatchElementParseException(RB.getString("bmf.emsg.value.element.parse.txt"));
        }

        if (found) {
            return element;
        }
        return null;
    }

    /**
     * Releases the scorecard data and users map held on the data bean once creation finishes
     * normally.
     */
    private static void cleanupCreate(BatchDataBean dataBean) {
        dataBean.setScorecardData(null);
        dataBean.setSpmUsers(null);
    }

    /**
     * Same release as cleanupCreate, run after the modify loop finishes normally.
     */
    private static void cleanupModify(BatchDataBean dataBean) {
        dataBean.setScorecardData(null);
        dataBean.setSpmUsers(null);
    }

}
