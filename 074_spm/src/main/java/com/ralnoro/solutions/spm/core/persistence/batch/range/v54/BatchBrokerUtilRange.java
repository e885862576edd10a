/*
 * Loads range definitions from a CSV batch file in two modes, create and modify, which share the
 * same shape. Each read loop first reads and validates the general range rows, then rereads the
 * whole file to collect the interval rows (keyword codes 20 and 21) into one list shared by every
 * range. Each general row is then parsed into a range bean and gets the matching intervals, by
 * reference number on create and by id or operation code on modify. Formula ranges have their
 * bounds renumbered, and each range is created or modified through BatchOperationsRange and added
 * to the data bean's saved ranges. A failure on one row is logged and flagged without stopping the
 * loop, and interval rows still in the shared list at the end are reported as unused.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.range.v54;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchMultipleInputBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchIntervalBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRangeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRawDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchEmptyDataFileException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.range.BatchOperationsRange;
import com.ralnoro.solutions.spm.core.persistence.batch.range.BatchRangeValidation;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.version.BatchVersionUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.CSVReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * BatchBrokerUtilRange - The Range Utility Broker class.
 * 
 */
public class BatchBrokerUtilRange extends BatchMultipleInputBase
{
    private static Logger logger = Logger.getLogger(BatchBrokerUtilRange.class.getName());
    /**
     * Message key for an interval row that no range took; its single argument is the row's tokens
     * rejoined with commas by reportUnusedIntervalRows.
     */
    private static final String IMSG_UNUSED_INTERVAL = "bmf.imsg.range.interval.not.used.fmt";
    /**
     * Message key for an interval whose id could not be used; both addIntervalFor helpers pass it
     * the input file name, the current line number, the range id header and the raw id.
     */
    private static final String EMSG_REFNUM = "bmf.emsg.refnumber.expect.integer.fmt";

    /**
     * readLoopRangeCreate - This method provides the core processing read loop
     * for load without replace Range data
     * 
     * @param dataFile
     *            - The CSV data file
     * @param dataBean
     *            - The BatchDatabean container
     * @param operationsBroker
     *            - The OperationsObjectBroker to use for SPM interactions.
     * @param errorBroker
     *            - The OperationsErrorBroker. Its output writer is closed when
     *            processing ends
     * @throws SPMException
     * @throws SPMOutOfMemoryException
     */
    public static void readLoopRangeCreate(File dataFile, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
        throws SPMException, SPMOutOfMemoryException
    {
        BatchRawDataBean gBean = null;
        String inputFile = null;
        // Project and default culture ids are looked up once here and passed unchanged to every
        // createRange call.
        String projectId = dataBean.getProjectArg().getProject().getId();
        String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();
        // Shared interval list: getRangeIntervals fills it, addRangeIntervals reads it for each
        // general row, removeProcessedBeans shrinks it after each successful create, and whatever
        // remains is reported as unused.
        ArrayList<BatchIntervalBean> intervalBeans = new ArrayList<BatchIntervalBean>();

        // inputFile is resolved only when debug logging is on, so otherwise readGeneralRows is
        // called with null for it.
        if (logger.isDebugEnabled())
        {
            inputFile = RB.getString("bmf.object.input.file.range.txt");
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
        }

        // Read all general data records
        int lineNumber = 1;
        try
        {
            // All general rows are read before any is processed, so the count and duplicate checks
            // see the whole file and a failure in either ends the load before any range is
            // created.
            ArrayList<BatchRawDataBean> generalBeans = readGeneralRows(dataFile, dataBean, inputFile, 0);
            validateGeneralRowCount(generalBeans.size(), "bmf.object.input.file.range.txt");
            validateGeneralRowForDuplicates(4, 1,
                    -1, generalBeans, "bmf.header.reference.number.txt",
                    "bmf.object.input.file.range.txt");

            // Selects output index 4 on the error broker before interval reading starts, so errors
            // written while parsing intervals and processing rows both go through it.
            errorBroker.setOutputFileIndex(4);
            // Action 1 makes getRangeIntervals use the new-interval parsers and their column
            // counts. That method flags errors itself and never throws, so this loop goes on with
            // whatever intervals parsed.
            getRangeIntervals(1, dataFile, intervalBeans, dataBean, operationsBroker, errorBroker);

            Iterator<BatchRawDataBean> generalIter = generalBeans.iterator();
            while (generalIter.hasNext())
            {
                gBean = generalIter.next();
                // lineNumber follows the general row being processed, so an out-of-memory or
                // unexpected-error message below names that row; before the loop it stays at 1.
                lineNumber = gBean.getLineNumber();
                // Keyword code 19 marks a general row, so a later writeError reports this row
                // rather than the last interval row touched.
                errorBroker.setCurrentItems(gBean.getTok(), lineNumber, 19);
                try
                {
                    processRangeCreate(dataFile, gBean, dataBean, projectId, cultureId, intervalBeans,
                            operationsBroker, errorBroker);
                }
                catch (BatchIgnoreExceptionException bie)
                {
                    // A failure on one general row is written, logged and flagged, and the loop
                    // moves on to the next general row; the range is neither created nor added to
                    // the saved ranges.
                    logger.error(bie);
                    errorBroker.writeError();
                    BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
                    BatchOperationsUtil.flagForError(dataBean);
                }
            }
            // Runs only when the loop completes; intervals matched by a created range were already
            // removed, so only rows no range claimed are reported.
            reportUnusedIntervalRows(intervalBeans, dataBean, operationsBroker);
        }
        catch (OutOfMemoryError oome)
        {
            // Out of memory ends the whole load: return code 1 is set and the error is rethrown as
            // SPMOutOfMemoryException with the current line.
            logger.error(oome);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
                    RB.getString("bmf.object.input.file.range.txt"), Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            dataBean.setRC(1);
            throw new SPMOutOfMemoryException(emsg);
        }
        catch (BatchEmptyDataFileException berf)
        {
            // Empty file indicator
            logger.info(berf);
            // Returns without changing the return code; the finally block still closes the error
            // writer.
            BatchOperationsUtil.logMessage(berf.getMessage(), operationsBroker.getOutputFileBroker());
            return;
        }
        catch (BatchDataParseException bdp)
        {
            // A parse failure from the general-row read or validation ends the load with return
            // code 1, rethrown as SPMException carrying the same message.
            logger.error(bdp);
            BatchOperationsUtil.logMessage(bdp.getMessage(), operationsBroker.getOutputFileBroker());
            dataBean.setRC(1);
            throw new SPMException(bdp.getMessage());
        }
        catch (Exception e)
        {
            logger.error(e);
            // Any other exception is replaced by a generic message naming the range file and the
            // current line, so the original message reaches only the log.
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
                    RB.getString("bmf.object.input.file.range.txt"), Integer.toString(lineNumber));

            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            dataBean.setRC(1);
            throw new SPMException(emsg);
        }
        finally
        {
            // Runs on every exit, including the empty-file return and every rethrow.
            errorBroker.closeOutputWriter(10);
        }
    }

    /**
     * readLoopRangeModify - This method provides the core processing read loop
     * for load replace Range data
     * 
     * @param dataFile
     *            - The CSV data file
     * @param dataBean
     *            - The BatchDatabean container
     * @param operationsBroker
     *            - The OperationsObjectBroker to use for SPM interactions.
     * @param errorBroker
     *            - The OperationsErrorBroker. Its output writer is closed when
     *            processing ends
     * @throws SPMException
     * @throws SPMOutOfMemoryException
     */
    public static void readLoopRangeModify(File dataFile, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
        throws SPMException, SPMOutOfMemoryException
    {
        BatchRawDataBean gBean = null;
        String inputFile = null;
        String projectId = dataBean.getProjectArg().getProject().getId();
        String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();
        ArrayList<BatchIntervalBean> intervalBeans = new ArrayList<BatchIntervalBean>();

        if (logger.isDebugEnabled())
        {
            inputFile = RB.getString("bmf.object.input.file.range.txt");
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
        }

        // Read all general data records
        int lineNumber = 1;
        try
        {
            ArrayList<BatchRawDataBean> generalBeans = readGeneralRows(dataFile, dataBean, inputFile, 0);
            validateGeneralRowCount(generalBeans.size(), "bmf.object.input.file.range.txt");
            // On modify, duplicate checking is reported against the range id header instead of the
            // reference number header used on create.
            validateGeneralRowForDuplicates(1, 2,
                    1, generalBeans, "bmf.header.range.id.txt",
                    "bmf.object.input.file.range.txt");

            errorBroker.setOutputFileIndex(4);
            // Any action other than 1 selects the modify interval parsers in getRangeIntervals,
            // which only need the smaller minimum column count.
            getRangeIntervals(3, dataFile, intervalBeans, dataBean, operationsBroker, errorBroker);

            Iterator<BatchRawDataBean> generalIter = generalBeans.iterator();
            while (generalIter.hasNext())
            {
                gBean = generalIter.next();
                lineNumber = gBean.getLineNumber();
                errorBroker.setCurrentItems(gBean.getTok(), lineNumber, 19);
                try
                {
                    processRangeModify(dataFile, gBean, dataBean, projectId, cultureId, intervalBeans,
                            operationsBroker, errorBroker);
                }
                catch (BatchIgnoreExceptionException bie)
                {
                    logger.error(bie);
                    errorBroker.writeError();
                    BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
                    BatchOperationsUtil.flagForError(dataBean);
                }
            }
            // processRangeModify never calls removeProcessedBeans, so the list reported here is
            // whatever remains after each modifyRange call has been given it.
            reportUnusedIntervalRows(intervalBeans, dataBean, operationsBroker);
        }
        catch (OutOfMemoryError oome)
        {
            logger.error(oome);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
                    RB.getString("bmf.object.input.file.range.txt"), Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            dataBean.setRC(1);
            throw new SPMOutOfMemoryException(emsg);
        }
        catch (BatchEmptyDataFileException berf)
        {
            // Empty file indicator
            logger.info(berf);
            BatchOperationsUtil.logMessage(berf.getMessage(), operationsBroker.getOutputFileBroker());
            return;
        }
        catch (BatchDataParseException bdp)
        {
            logger.error(bdp);
            BatchOperationsUtil.logMessage(bdp.getMessage(), operationsBroker.getOutputFileBroker());
            dataBean.setRC(1);
            throw new SPMException(bdp.getMessage());
        }
        catch (Exception e)
        {
            logger.error(e);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
                    RB.getString("bmf.object.input.file.range.txt"), Integer.toString(lineNumber));

            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            dataBean.setRC(1);
            throw new SPMException(emsg);
        }
        finally
        {
            errorBroker.closeOutputWriter(10);
        }
    }

    /**
     * removeProcessedBeans - This method removes all processed range intervals
     * in the processedValues list from the given masterList
     * 
     * @param processedValues
     * @param masterList
     */
    public static void removeProcessedBeans(ArrayList<BatchIntervalBean> processedValues, ArrayList<BatchIntervalBean> masterList)
    {
        // Holds the index found by the inner search; it is used only when found is true, so a
        // stale value from an earlier pass is never applied.
        int toDelete = -1;

        Iterator<BatchIntervalBean> iter = processedValues.iterator();
        while (iter.hasNext())
        {
            BatchIntervalBean rBean = iter.next();

            // Matching is by line number, which getRangeIntervals sets uniquely per CSV record, so
            // two intervals with equal content on different lines stay distinct.
            Iterator<BatchIntervalBean> iter2 = masterList.iterator();
            boolean found = false;
            int i = 0;
            while (iter2.hasNext() && !found)
            {
                BatchIntervalBean mBean = iter2.next();
                if (mBean.getLineNumber() == rBean.getLineNumber())
                {
                    found = true;
                    toDelete = i;
                }
                i++;
            }
            if (found)
            {
                // Removal happens after the inner iterator is no longer used, so it cannot trip a
                // concurrent modification on that iterator.
                masterList.remove(toDelete);
            }
        }
    }

    /**
     * getRangeIntervals - This method retrieves and validates the interval data
     * stored for a range
     * 
     * @param action
     * @param dataFile
     * @param intervals
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     */
    private static void getRangeIntervals(int action, File dataFile, ArrayList<BatchIntervalBean> intervals,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
    {
        CSVReader csvReader = null;
        BatchIntervalBean iBean = null;
        boolean debug = logger.isDebugEnabled();
        String inputFile = RB.getString("bmf.object.input.file.range.txt");

        int lineNumber = 1;
        try
        {
            // The file is opened a second time, independent of readGeneralRows, and decoded with
            // the data bean's input encoding; a bad encoding name ends up in the
            // UnsupportedEncodingException handler.
            csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
            String[] tok = csvReader.readNext();
            while (tok != null)
            {
                if (debug)
                {
                    logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.parse.fmt", inputFile,
                            Integer.toString(lineNumber)));
                    logger.debug(BatchTokenUtil.dumpTokens(tok));
                }
                // Rows that isIgnore accepts are skipped but still counted, keeping lineNumber in
                // step with the file.
                if (!BatchOperationsUtil.isIgnore(tok))
                {
                    try
                    {
                        // Only keyword codes 20 and 21 are collected; general rows and any other
                        // keyword fall through untouched.
                        int keywordType = BatchOperationsUtil.getKeywordIndex(tok[0], 10);

                        if (keywordType == 20)
                        {
                            errorBroker.setCurrentItems(tok, lineNumber, 20);
                            // Action 1 (create) asks determineTokenCount for a minimum based on 4,
                            // while any other action uses 1; the token count check runs before
                            // parsing so short rows are rejected first.
                            if (action == 1)
                            {
                                int mincols = BatchVersionUtil.determineTokenCount(1,
                                        20, 4);
                                BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.range.txt",
                                        "bmf.object.type.range.txt", mincols, errorBroker);
                                iBean = BatchRangeFileIO.parseNewIntervalData(tok, dataBean, errorBroker);
                            }
                            else
                            {
                                int mincols = BatchVersionUtil.determineTokenCount(1,
                                        20, 1);
                                BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.range.txt",
                                        "bmf.object.type.range.txt", mincols, errorBroker);
                                iBean = BatchRangeFileIO.parseModIntervalData(tok, dataBean, errorBroker);
                            }
                            // Each bean keeps its raw tokens and line number: addRangeIntervals
                            // reuses them for error reporting, removeProcessedBeans matches on the
                            // line number, and reportUnusedIntervalRows prints the tokens.
                            iBean.setTok(tok);
                            iBean.setLineNumber(lineNumber);
                            intervals.add(iBean);
                        }
                        else
                        {
                            // Keyword 21 rows go through the Special parsers but end up in the
                            // same list as keyword 20 rows, in file order.
                            if (keywordType == 21)
                            {
                                errorBroker.setCurrentItems(tok, lineNumber, 21);
                                if (action == 1)
                                {
                                    int mincols = BatchVersionUtil.determineTokenCount(1,
                                            21,
                                            4);
                                    BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.range.txt",
                                            "bmf.object.type.range.txt", mincols, errorBroker);
                                    iBean = BatchRangeFileIO.parseNewIntervalSpecialData(tok, dataBean, errorBroker);
                                }
                                else
                                {
                                    int mincols = BatchVersionUtil.determineTokenCount(1,
                                            21,
                                            1);
                                    BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.range.txt",
                                            "bmf.object.type.range.txt", mincols, errorBroker);
                                    iBean = BatchRangeFileIO.parseModIntervalSpecialData(tok, dataBean, errorBroker);
                                }
                                iBean.setTok(tok);
                                iBean.setLineNumber(lineNumber);
                                intervals.add(iBean);
                            }
                        }
                    }
                    catch (BatchIgnoreExceptionException bie)
                    {
                        // A bad interval row is written, logged and flagged, then reading
                        // continues with the next record and the row is left out of the list.
                        errorBroker.writeError();
                        BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
                        BatchOperationsUtil.flagForError(dataBean);
                    }
                }
                tok = csvReader.readNext();
                // lineNumber counts CSV records returned by readNext, starting at 1, whether or
                // not the row was ignored.
                lineNumber++;
            }
        }
        catch (UnsupportedEncodingException uce)
        {
            // None of these handlers rethrow; each only flags the data bean, and the intervals
            // already collected stay in the list for the caller.
            logger.error(uce);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt",
                    dataBean.getInputEncoding());
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
        }
        catch (OutOfMemoryError oome)
        {
            // Unlike the read loops, out of memory here is only flagged and the method returns
            // normally.
            logger.error(oome);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt", inputFile,
                    Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
        }
        catch (Exception e)
        {
            logger.error(e);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt", inputFile,
                    Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
        }
        finally
        {
            // Closes the reader whether reading finished or failed; if the constructor threw,
            // csvReader is still null here.
            BatchOperationsUtil.closeReader(csvReader);
        }
    }

    /**
     * processRangeCreate - This method processes a general Range record and all
     * associated interval rows in load without replacement mode
     * 
     * @param dataFile
     * @param gBean
     * @param dataBean
     * @param projectId
     * @param cultureId
     * @param intervalBeans
     * @param operationsBroker
     * @param errorBroker
     */
    private static void processRangeCreate(File dataFile, BatchRawDataBean gBean, BatchDataBean dataBean,
            String projectId, String cultureId, ArrayList<BatchIntervalBean> intervalBeans,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException, Exception
    {
        BatchRangeBean rBean = null;
        String[] tok = gBean.getTok();
        try
        {
            // The general row is parsed with the create parser, which fills the reference number
            // that addRangeIntervals matches on with action 4.
            rBean = BatchRangeFileIO.parseNewRangeData(tok, dataBean, errorBroker);
            // Intervals must be attached before validation and formula adjustment, since both work
            // on the range's interval list.
            addRangeIntervals(rBean, intervalBeans, 4, dataBean, operationsBroker, errorBroker);
            BatchRangeValidation.additionalValidationCreate(rBean, dataBean, operationsBroker, errorBroker);
            // The formula flag is set by addRangeIntervals when any attached interval is formula
            // based.
            if (rBean.isFormulaBasedRange())
            {
                adjustFormulaRanges(rBean);
            }
            // addRangeIntervals left the error broker pointing at the last interval row; this
            // resets it so createRange errors are reported against the general row.
            errorBroker.setCurrentItems(tok, gBean.getLineNumber(), 19);
            BatchOperationsRange.createRange(4, rBean, projectId, cultureId, dataBean,
                    operationsBroker, errorBroker);
            // A range is saved only after createRange returns without throwing.
            dataBean.getSavedRanges().add(rBean);
            // Matched intervals are removed from the shared list only after a successful create,
            // so intervals of a failed range are reported as unused at the end.
            removeProcessedBeans(rBean.getIntervals(), intervalBeans);
        }
        catch (BatchTokenCountException btc)
        {
            // Every failure, including token count errors, is rethrown as
            // BatchIgnoreExceptionException carrying only the message, so the read loop's per-row
            // handler deals with it and continues.
            throw new BatchIgnoreExceptionException(btc.getMessage());
        }
        catch (BatchIgnoreExceptionException bie)
        {
            throw new BatchIgnoreExceptionException(bie.getMessage());
        }
        catch (Exception e)
        {
            throw new BatchIgnoreExceptionException(e.getMessage());
        }
    }

    /**
     * processRangeModify - This method processes a general Range record and all
     * associated interval rows in load with replacement mode
     * 
     * @param dataFile
     * @param gBean
     * @param dataBean
     * @param projectId
     * @param cultureId
     * @param intervalBeans
     * @param operationsBroker
     * @param errorBroker
     */
    private static void processRangeModify(File dataFile, BatchRawDataBean gBean, BatchDataBean dataBean,
            String projectId, String cultureId, ArrayList<BatchIntervalBean> intervalBeans,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException, Exception
    {
        BatchRangeBean rBean = null;
        String[] tok = gBean.getTok();
        try
        {
            // The modify parser sets the operation code that decides both whether intervals are
            // attached here and which matching rule addRangeIntervals uses.
            rBean = BatchRangeFileIO.parseModifyRangeData(tok, dataBean, errorBroker);
            // Operation codes 5 and 2 skip interval processing and are not saved
            if (rBean.getOperationCode() != 5
                    && rBean.getOperationCode() != 2)
            {
                // Action 1 sends addRangeIntervals to its operation-code switch instead of
                // reference number matching.
                addRangeIntervals(rBean, intervalBeans, 1, dataBean, operationsBroker, errorBroker);
                BatchRangeValidation.additionalValidationModify(rBean, dataBean, operationsBroker, errorBroker);
                if (rBean.isFormulaBasedRange())
                {
                    adjustFormulaRanges(rBean);
                }
            }
            errorBroker.setCurrentItems(tok, gBean.getLineNumber(), 19);
            // modifyRange is called for every operation code, including 5 and 2, and is given the
            // whole shared interval list as well as the range.
            BatchOperationsRange.modifyRange(1, rBean, projectId, cultureId, dataBean, intervalBeans,
                    operationsBroker, errorBroker);
            // Mirrors the check above: ranges with operation code 5 or 2 are modified but not
            // added to the saved ranges.
            if (rBean.getOperationCode() != 5
                    && rBean.getOperationCode() != 2)
            {
                dataBean.getSavedRanges().add(rBean);
            }
        }
        catch (BatchTokenCountException btc)
        {
            // As on create, every failure becomes BatchIgnoreExceptionException with the original
            // message, so only this general row is dropped.
            throw new BatchIgnoreExceptionException(btc.getMessage());
        }
        catch (BatchIgnoreExceptionException bie)
        {
            throw new BatchIgnoreExceptionException(bie.getMessage());
        }
        catch (Exception e)
        {
            throw new BatchIgnoreExceptionException(e.getMessage());
        }
    }

    /**
     * addRangeIntervals - This method adds all matching interval beans to the
     * specified Range bean.
     * 
     * @param rBean
     * @param intervals
     * @param action
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     * @throws Exception
     */
    private static void addRangeIntervals(BatchRangeBean rBean, ArrayList<BatchIntervalBean> intervals, int action,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException, Exception
    {
        // Matches are appended straight to the range bean's own interval list; the shared list is
        // only read here, never changed.
        ArrayList<BatchIntervalBean> rangeIntervals = rBean.getIntervals();
        Iterator<BatchIntervalBean> iter = intervals.iterator();

        // Every collected interval is tested against every general row, so intervals are matched
        // by key, not by their position relative to the general row in the file.
        while (iter.hasNext())
        {
            BatchIntervalBean iBean = iter.next();
            // The error broker points at each interval row in turn, so any error written while
            // matching names that interval's line.
            errorBroker.setCurrentItems(iBean.getTok(), iBean.getLineNumber(), iBean.getKeywordType());

            // Action 4 is passed only by processRangeCreate; processRangeModify passes 1 and so
            // reaches the operation-code switch.
            if (action == 4)
            {
                // Use ref number for add processing
                if (iBean.getRefNumber() == rBean.getRefNumber())
                {
                    rangeIntervals.add(iBean);
                    if (iBean.isFormulaBasedInterval())
                    {
                        rBean.setFormulaBasedRange(true);
                    }
                }
            }
            else
            {
                // Replace/Modify operation code
                switch (rBean.getOperationCode())
                {
                case 1:
                    // Do not validate ref number for modify. Use only
                    // ID
                    if (iBean.getId().equals(rBean.getId()))
                    {
                        rangeIntervals.add(iBean);
                        if (iBean.isFormulaBasedInterval())
                        {
                            rBean.setFormulaBasedRange(true);
                        }
                    }
                    break;
                // Operation code 3 matches by raw id string during migration and otherwise parses
                // the id as a reference number; either helper reports its own errors and does not
                // rethrow.
                case 3:
                    if (dataBean.isMigrate())
                    {
                        addIntervalForAddMigrate(rBean, iBean, rangeIntervals, dataBean, operationsBroker, errorBroker);
                    }
                    else
                    {
                        addIntervalForAdd(rBean, iBean, rangeIntervals, dataBean, operationsBroker, errorBroker);
                    }
                    break;
                default:
                    // Do nothing
                    break;
                }
            }
        }
    }

    /**
     * adjustFormulaRanges - This method converts the <FORMULA_INTERVAL> key
     * word substitutions for the intervals BOUND value. This is only required
     * for formula based ranges.
     * 
     * @param rangeBean
     */
    private static void adjustFormulaRanges(BatchRangeBean rangeBean)
    {
        // Reset the formula interval value
        rangeBean.setFormulaIntervalValue(3.0);

        // Intervals are visited in list order, which is file order because getRangeIntervals
        // appends them as read.
        Iterator<BatchIntervalBean> iter = rangeBean.getIntervals().iterator();
        while (iter.hasNext())
        {
            BatchIntervalBean iBean = iter.next();
            // Only basic interval rows other than the first get a bound
            if (iBean.getKeywordType() == 20)
            {
                // Interval number 1 keeps its parsed bound, and keyword 21 rows are never touched.
                // Example: basic intervals numbered 1, 2, 3 give number 2 a bound of 3.0 and
                // number 3 whatever value follows one increment.
                if (iBean.getIntervalNumber() != 1)
                {
                    // Each bound is taken before the increment, so successive non-first basic
                    // intervals get successive values starting at 3.0.
                    iBean.setBound(rangeBean.getFormulaIntervalValue());
                    rangeBean.incrementFormulaIntervalValue();
                }
            }
        }
    }

    /**
     * reportUnusedIntervalRows - This method provides notice that interval
     * elements have not been matched or applied to a selected range definition.
     * 
     * @param intervalBeans
     * @param dataBean
     * @param operationsBroker
     */
    private static void reportUnusedIntervalRows(ArrayList<BatchIntervalBean> intervalBeans, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker)
    {
        // An empty list logs nothing.
        if (!intervalBeans.isEmpty())
        {
            StringBuilder sb = new StringBuilder(500);
            Iterator<BatchIntervalBean> parmIter = intervalBeans.iterator();
            while (parmIter.hasNext())
            {
                BatchIntervalBean lBean = parmIter.next();
                // One builder is reused for every row, cleared before each one.
                sb.setLength(0);
                // Tokens are rejoined with commas and no quoting, so tokens A, B, C become A,B,C,
                // and a token that held a comma cannot be told apart.
                for (int i = 0; i < lBean.getTok().length; i++)
                {
                    sb.append(lBean.getTok()[i]);
                    if (i < lBean.getTok().length - 1)
                    {
                        sb.append(",");
                    }
                }
                // Each unused row goes both to the debug log and to the operations output file;
                // nothing is flagged as an error.
                String imsg = BatchOperationsUtil.generateInfoMsg(IMSG_UNUSED_INTERVAL, sb.toString());
                logger.debug(imsg);
                BatchOperationsUtil.logMessage(imsg, operationsBroker.getOutputFileBroker());
            }
        }
    }

    /**
     * addIntervalForAdd - This method is invoked when building an interval
     * structure to be dynamically attached to the specified range for load
     * without replacement processing mode.
     * 
     * @param rBean
     * @param iBean
     * @param rangeIntervals
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws Exception
     */
    private static void addIntervalForAdd(BatchRangeBean rBean, BatchIntervalBean iBean,
            ArrayList<BatchIntervalBean> rangeIntervals, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
        throws Exception
    {
        // Validation by header name and expected integer
        try
        {
            // The interval's id column is parsed as an integer reference number; a non-integer id
            // lands in the catch below.
            int refnum = Integer.parseInt(iBean.getId());
            // The parsed number is stored on the interval even when it does not match this range.
            iBean.setRefNumber(refnum);
            // Example: an id of 12 attaches the interval to the range whose reference number is 12
            // and to no other.
            if (refnum == rBean.getRefNumber())
            {
                rangeIntervals.add(iBean);
                if (iBean.isFormulaBasedInterval())
                {
                    rBean.setFormulaBasedRange(true);
                }
            }
        }
        catch (Exception e)
        {
            // The line number is whatever the error broker currently holds, which
            // addRangeIntervals set to this interval's row.
            String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_REFNUM,
                    RB.getString("bmf.object.input.file.range.txt"),
                    Integer.toString(errorBroker.getCurrentLineNumber()),
                    RB.getString("bmf.header.range.id.txt"), iBean.getId());
            logger.error(emsg, e);
            errorBroker.writeError();
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            // The error is not rethrown, so the range goes on without this interval; because the
            // check runs once per general row with operation code 3, a bad id is reported again
            // for each such row.
            BatchOperationsUtil.flagForError(dataBean);
        }
    }

    /**
     * addIntervalForAddMigrate - This method is invoked when building an
     * interval structure to be dynamically attached to the specified range for
     * migration processing mode.
     * 
     * @param rBean
     * @param iBean
     * @param rangeIntervals
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws Exception
     */
    private static void addIntervalForAddMigrate(BatchRangeBean rBean, BatchIntervalBean iBean,
            ArrayList<BatchIntervalBean> rangeIntervals, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
        throws Exception
    {
        // Use id, no validation or interpretation
        try
        {
            // Plain string equality of ids, with no integer parsing and no reference number set on
            // the interval.
            if (iBean.getId().equals(rBean.getId()))
            {
                rangeIntervals.add(iBean);
                if (iBean.isFormulaBasedInterval())
                {
                    rBean.setFormulaBasedRange(true);
                }
            }
        }
        catch (Exception e)
        {
            // Any exception here is reported with the same reference number message as the
            // non-migrate path and, likewise, is not rethrown.
            String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_REFNUM,
                    RB.getString("bmf.object.input.file.range.txt"),
                    Integer.toString(errorBroker.getCurrentLineNumber()),
                    RB.getString("bmf.header.range.id.txt"), iBean.getId());
            logger.error(emsg, e);
            errorBroker.writeError();
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
        }
    }

    /**
     * cleanupCreate - Placeholder for cleanup after create processing
     */
    private static void cleanupCreate(BatchDataBean batchDataBean)
    {
        // NOP procedure at this time
    }

    /**
     * cleanupModify - Placeholder for cleanup after modify processing
     */
    private static void cleanupModify(BatchDataBean batchDataBean)
    {
        // NOP procedure at this time
    }
}
