/*
 * Loads a cell-format CSV batch file and applies each data row as a create or a modify operation,
 * and it also holds the static validators and display converters for the color, alignment, text
 * style and format type columns. processCellFormats picks a read loop that clears the shared cache
 * bean, skips the header row and runs each later row through parsing, element and column caching,
 * extra validation and the cell-format operations call. A BatchIgnoreExceptionException rejects
 * only the current row, while other failures flag the data bean and end the run with an
 * SPMException. The validators match input against lists held on BatchDataBean and rewrite the
 * bean field with the matching database value; text styles are stored as five 0/1 characters in
 * the order bold, italic, underline, overstrike, wrap.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.cellformat;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchBrokerUtilBase;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellFormatBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchFormatBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchFormatBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTextStyleBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchCellFormatException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchCacheManager;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.CSVReader;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Holds only static members, so one run's state lives in the BatchDataBean, its cache bean and the
 * error broker passed in, not in this class.
 */
public class BatchBrokerUtilCellFormat extends BatchBrokerUtilBase {
    private static Logger logger = Logger.getLogger(BatchBrokerUtilCellFormat.class.getName());
    
    /**
     * Runs the create loop for operation 4 and the modify loop for operation 1; any other code
     * reads nothing and skips cleanup. Each loop fills the data bean's cell-format list for the
     * run, and cleanup then sets it back to null.
     */
    public static void processCellFormats(int operation, File dataFile, String owner, BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker) throws SPMException
    {
        boolean debug = logger.isDebugEnabled();

        // 4 = create, 1 = modify
        if (operation == 4)
        {
            readloopCellFormatCreate(debug, dataFile, dataBean, operationsBroker, errorBroker);
            // Reached only when the loop returns normally; if the loop throws an SPMException,
            // cleanup is skipped and the cell-format list stays set on the data bean.
            cleanupCreate(dataBean);
        }
        else if (operation == 1)
        {
            readloopCellFormatModify(debug, dataFile, dataBean, operationsBroker, errorBroker);
            cleanupModify(dataBean);
        }
    }

    /**
     * Same read loop as the create path, except that each row goes through
     * processCellFormatModify, where the row's own operation code chooses what happens.
     */
    private static void readloopCellFormatModify(boolean debug, File dataFile, BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker) throws SPMException
    {
        CSVReader csvReader = null;
        // Starts at 2 because the header row counts as row 1, so the numbers passed to the error
        // broker and the messages line up with the data rows of the file.
        int lineNumber = 2;
        String tokensString = null;
        String inputFile = null;
        // Gives the run a fresh, empty list, so entries from an earlier run cannot carry over; the
        // cleanup methods set it back to null.
        dataBean.setCellFormatData(new ArrayList());

        BatchCacheBean cacheBean = dataBean.getCacheBean();
        // The template id and default culture id are read once here and passed to every row, where
        // cacheObjects uses them to look up column definitions.
        String templateId = dataBean.getTemplateArg().getTemplate().getId();
        String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();

        // The message strings are resolved only when debug logging is on; otherwise inputFile and
        // tokensString stay null, and they are only used inside other debug branches.
        if (debug)
        {
            inputFile = RB.getString("bmf.object.input.file.cellformat.txt");
            tokensString = RB.getString("bmf.imsg.token.list.txt");
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
        }
        String emsg;
        try
        {
            // Clears the cache before the first row, so an element reference number or column
            // definition cached by an earlier file cannot satisfy the comparison in cacheObjects
            // by mistake.
            BatchCacheManager.clearCache(dataBean.getCacheBean());
            // Prepares the error broker's output writer with the input encoding before any row can
            // reach errorBroker.writeError in the row catch below.
            errorBroker.setOutputWriter(17, dataBean.getInputEncoding());
            // An encoding the reader cannot handle surfaces as UnsupportedEncodingException and is
            // handled below; a missing file falls through to the general Exception catch.
            csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
            // Skip the first row 
            String[] tok = csvReader.readNext();

            tok = csvReader.readNext();
            while (tok != null)
            {
                if (debug)
                {
                    logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.parse.fmt", inputFile, Integer.toString(lineNumber)));
                    logger.debug(dumpTokens(tok, tokensString));
                }

                try
                {
                    // Records the raw row and its line number first, so a later writeError or
                    // BatchCellFormatException can report which row failed.
                    errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);
                    processCellFormatModify(debug, tok, cacheBean, dataBean, templateId, cultureId, operationsBroker, errorBroker);
                }
                catch (BatchIgnoreExceptionException bie)
                {
                    // This row contained an error, flag it and write out the error
                    errorBroker.writeError();
                    // The rejected row is logged and the data bean is flagged, but processing goes
                    // on with the next row.
                    BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
                    BatchOperationsUtil.flagForError(dataBean);
                    logger.debug(bie.getMessage());
                }
                // The line number goes up after each read, whether the row succeeded or was
                // rejected.
                tok = csvReader.readNext();
                lineNumber++;
            }

        }
        catch (UnsupportedEncodingException uce)
        {
            // The encoding failure is written to the output file log and the data bean is flagged;
            // the SPMException thrown carries no message of its own.
            emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt", dataBean.getInputEncoding());
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            logger.error(emsg, uce);
            BatchOperationsUtil.flagForError(dataBean);
            throw new SPMException();
        }
        catch (OutOfMemoryError oome)
        {
            // OutOfMemoryError is caught as an Error so it can be reported with the current line
            // number, then rethrown as SPMOutOfMemoryException so callers can tell it apart from
            // other failures.
            emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt", RB.getString("bmf.object.input.file.cellformat.txt"), Integer
                    .toString(lineNumber));
            logger.error(emsg, oome);
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            throw new SPMOutOfMemoryException(emsg);
        }
        catch (BatchDataParseException bdpe)
        {
            // Parse error, report it and terminate processing
            logger.error(bdpe.getMessage(), bdpe);
            BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            throw new SPMException();
        }
        catch (Exception e)
        {
            // catch all for any other errors, report the error and terminate processing
            emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt", RB.getString("bmf.object.input.file.cellformat.txt"), Integer
                    .toString(lineNumber));
            logger.error(emsg, e);
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            throw new SPMException(emsg);
        }
        finally
        {
            // Runs on every path, normal end or any of the throws above, so the reader opened on
            // the data file is always passed to closeReader.
            BatchOperationsUtil.closeReader(csvReader);
        }
    }

    /**
     * Same loop as the modify path, except that every row is treated as new and goes through
     * processCellFormatCreate with no operation code column.
     */
    private static void readloopCellFormatCreate(boolean debug, File dataFile, BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker) throws SPMException
    {
        CSVReader csvReader = null;
        int lineNumber = 2;
        String tokensString = null;
        String inputFile = null;
        dataBean.setCellFormatData(new ArrayList());

        BatchCacheBean cacheBean = dataBean.getCacheBean();
        String templateId = dataBean.getTemplateArg().getTemplate().getId();
        String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();

        if (debug)
        {
            inputFile = RB.getString("bmf.object.input.file.cellformat.txt");
            tokensString = RB.getString("bmf.imsg.token.list.txt");
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
        }
        String emsg;
        try
        {
            BatchCacheManager.clearCache(cacheBean);
            errorBroker.setOutputWriter(17, dataBean.getInputEncoding());
            // As in the modify loop, this opens the data file with the run's input encoding; the
            // first readNext below reads the header row, which is thrown away.
            csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
            // Skip the first row 
            String[] tok = csvReader.readNext();

            tok = csvReader.readNext();
            while (tok != null)
            {
                if (debug)
                {
                    logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.parse.fmt", inputFile, Integer.toString(lineNumber)));
                    logger.debug(dumpTokens(tok, tokensString));
                }

                try
                {
                    errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);
                    processCellFormatCreate(debug, tok, cacheBean, dataBean, templateId, cultureId, operationsBroker, errorBroker);
                }
                catch (BatchIgnoreExceptionException bie)
                {
                    // This row contained an error, flag it and write out the error
                    errorBroker.writeError();
                    BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
                    BatchOperationsUtil.flagForError(dataBean);
                    logger.debug(bie.getMessage());
                }
                tok = csvReader.readNext();
                lineNumber++;
            }

        }
        catch (UnsupportedEncodingException uce)
        {
            emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt", dataBean.getInputEncoding());
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            logger.error(emsg, uce);
            BatchOperationsUtil.flagForError(dataBean);
            throw new SPMException();
        }
        catch (OutOfMemoryError oome)
        {
            emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt", RB.getString("bmf.object.input.file.cellformat.txt"), Integer
                    .toString(lineNumber));
            logger.error(emsg, oome);
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            throw new SPMOutOfMemoryException(emsg);
        }
        catch (BatchDataParseException bdpe)
        {
            // Parse error, report it and terminate processing
            logger.error(bdpe.getMessage(), bdpe);
            BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            throw new SPMException();
        }
        catch (Exception e)
        {
            // catch all for any other errors, report the error and terminate processing
            emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt", RB.getString("bmf.object.input.file.cellformat.txt"), Integer
                    .toString(lineNumber));
            logger.error(emsg, e);
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            throw new SPMException(emsg);
        }
        finally
        {
            BatchOperationsUtil.closeReader(csvReader);
        }
    }

    /**
     * The steps run in order: parse the row into a bean, cache its element and column definition,
     * run the extra create checks, then create the formats. The later steps all get the cacheBean
     * that cacheObjects has just filled; any step can throw BatchIgnoreExceptionException to
     * reject the row.
     */
    private static void processCellFormatCreate(boolean debug, String[] tok, BatchCacheBean cacheBean, BatchDataBean dataBean, String templateId,
            String cultureId, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException, SPMException
    {
        BatchCellFormatBean bBean = BatchCellFormatFileIO.parseNewCellFormatData(debug, tok, dataBean, operationsBroker, errorBroker);

        cacheObjects(bBean, cacheBean, dataBean, templateId, cultureId, operationsBroker, errorBroker);

        BatchCellFormatFileIO.additionalValidationCreate(debug, bBean, dataBean, operationsBroker, errorBroker);
        operationsBroker.getBMFCellFormatOperations().createCellFormats(bBean, cacheBean, dataBean, operationsBroker, errorBroker);

        // Reset only when the row finishes without an exception; a rejected row leaves the token
        // length as the failing step set it.
        errorBroker.setCurrentTokenLength(-1);
    }

    private static void processCellFormatModify(boolean debug, String[] tok, BatchCacheBean cacheBean, BatchDataBean dataBean, String templateId,
            String cultureId, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException, SPMException
    {
        // The operation code comes from the first column of the row; getOperationCode receives the
        // error broker so it can report a bad value.
        int operationCode = BatchOperationsFileIO.getOperationCode("bmf.object.type.cellformat.txt", tok[0], "bmf.header.operation.code.txt", errorBroker);

        // Operation code 5 rows are skipped
        if (operationCode != 5)
        {
            // Parsing gets the migrate flag and the operation code, so how the row is read can
            // depend on both.
            BatchCellFormatBean bBean = BatchCellFormatFileIO.parseModifyCellFormatData(debug, dataBean.isMigrate(), tok, operationCode, dataBean, operationsBroker,
                    errorBroker);

            // For skipped rows none of this runs, so the cache and the token length stay as the
            // previous row left them.
            cacheObjects(bBean, cacheBean, dataBean, templateId, cultureId, operationsBroker, errorBroker);

            BatchCellFormatFileIO.additionalValidationModify(debug, bBean, dataBean, cacheBean, operationsBroker, errorBroker);
            operationsBroker.getBMFCellFormatOperations().modifyCellFormats(bBean, cacheBean, dataBean, operationsBroker, errorBroker);

            errorBroker.setCurrentTokenLength(-1);
        }
    }

    /**
     * Finds the row's element either by reference number in the batch's element data or by the
     * element id on the bean, and caches it, then caches the column definition for the row's
     * metric attribute. The reference-number path looks up only when the number differs from the
     * cached one; for example, rows with reference numbers 7, 7, 9 cause lookups for 7 and 9 only.
     */
    private static void cacheObjects(BatchCellFormatBean bBean, BatchCacheBean cacheBean, BatchDataBean dataBean, String templateId, String cultureId,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException
    {
        String elementId = null;

        if (!bBean.isContainerGuidBased())
        {
            int refnum = bBean.getElementRefnum();
            if (cacheBean.getCachedElementReferenceNumber() != refnum)
            {
                BatchElementBean eBean = dataBean.getElementData().getElement(refnum);
                if (eBean != null)
                {
                    elementId = eBean.getId();
                    BatchCacheManager.cacheElement(elementId, refnum, cacheBean, "bmf.object.input.file.cellformat.txt", "bmf.header.element.id.txt", operationsBroker,
                            errorBroker);
                }
                else
                {
                    // No element carries this reference number, so the error is raised through the
                    // error broker and elementId stays null.
                    BatchCacheManager.issueElementError("bmf.object.input.file.cellformat.txt", "bmf.header.element.id.txt", errorBroker);
                }
            }
        }
        else
        {
            // Id-based elements skip the cached-number check in this method, so cacheElement is
            // called for every such row.
            elementId = bBean.getElementId();
            // Cache any guid based elements
            BatchCacheManager.cacheElement(elementId, cacheBean, "bmf.object.input.file.cell.txt", "bmf.header.element.id.txt", operationsBroker, errorBroker);
        }
        // Runs for every row, whichever way the element was found, with the template and culture
        // read once by the read loop.
        BatchCacheManager.cacheColumnDefinition(bBean.getMetricAttribute(), templateId, cultureId, cacheBean, "bmf.object.input.file.cellformat.txt", operationsBroker,
                errorBroker);
    }

    /**
     * A blank color leaves the field unchanged; otherwise the field is replaced by the database
     * value of the matching entry in the color list, and a value with no match rejects the row.
     */
    public static void validateFormatTextColor(BatchFormatBaseBean bBean, String dataFile, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException
    {
        String colorString = bBean.getTextColor();

        if (Utility.isBlank(colorString))
            return;

        String colorValue = validateColor(colorString, dataBean, dataFile, "bmf.header.format.text.color.txt", "bmf.emsg.column.invalid.color.txt", errorBroker);

        bBean.setTextColor(colorValue);
    }

    /**
     * Works like validateFormatTextColor, but on the background color field, and names the
     * background column in its error.
     */
    public static void validateFormatBackgroundColor(BatchFormatBaseBean bBean, String dataFile, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException
    {
        String colorString = bBean.getBackgroundColor();

        if (Utility.isBlank(colorString))
            return;
        String colorValue = validateColor(colorString, dataBean, dataFile, "bmf.header.format.background.txt", "bmf.emsg.column.invalid.color.txt", errorBroker);
        bBean.setBackgroundColor(colorValue);
    }

    /**
     * Turns a stored value into its output form. For a blank value it returns "0" only when type
     * is 1 and displayShort is set, and a single space in every other case. Otherwise the first
     * entry whose database value matches, ignoring case, gives its integer value when displayShort
     * is set, its display value when type is 0, or else its database value as written in the list.
     * No match returns null.
     */
    public static String getDisplayValue(int type, String databaseValue, boolean displayShort, ArrayList formatData)
    {
        String value = null;

        if (Utility.isBlank(databaseValue))
        {
            if (type == 1)
            {
                if (displayShort)
                    return "0";
                else
                    return " ";
            }
            else return " ";
        }

        Iterator iter = formatData.iterator();
        boolean found = false;

        while (iter.hasNext() && !found)
        {
            BatchFormatBean formatBean = (BatchFormatBean) iter.next();
            if (databaseValue.equalsIgnoreCase(formatBean.getDatabaseValue()))
            {
                found = true;
                // displayShort takes priority over type for non-blank values, so a short display
                // always yields the integer value whatever the type.
                if (displayShort)
                {
                    value = formatBean.getIntegerValue();
                }
                else if (type == 0)
                {
                    value = formatBean.getDisplayValue();
                }
                else
                    value = formatBean.getDatabaseValue();
            }
        }
        return value;
    }

    /**
     * Decodes a five-character flag string into a pipe-separated list, using each style's index
     * when displayShort is set and its style name when not. For example, "10100" with displayShort
     * false gives styles[0].getStyle() + "|" + styles[2].getStyle(). Characters other than "1" and
     * positions past the fifth add nothing.
     */
    public static String getTextStyleDisplayValue(String textStyle, BatchTextStyleBean[] styles, StringBuffer sb, boolean displayShort)
    {
        if (Utility.isBlank(textStyle))
            return " ";
        // The buffer is shared by callers, so it is emptied first; the String returned by toString
        // does not change when the buffer is reused later.
        sb.setLength(0);
        int len = textStyle.length();
        boolean isAValue = false;  // Styles after the first are preceded by a pipe
        int i = 0;
        // i and j move together, one apart, so substring(i, j) is the single character at position
        // i, and i also picks the switch case.
        int j = 1;
        // Iterate through the textStyle string 
        while (i < len)
        {
            String selected = textStyle.substring(i, j);
            if (selected.equals("1"))
            {
                if (isAValue)
                    sb.append("|");
                switch (i)
                {
                case 0: // Bold
                    if (displayShort)
                        sb.append(styles[0].getIndex());
                    else sb.append(styles[0].getStyle());
                    isAValue = true;
                    break;
                case 1: // Italic
                    if (displayShort)
                        sb.append(styles[1].getIndex());
                    else sb.append(styles[1].getStyle());
                    isAValue = true;
                    break;
                case 2: // Underline
                    if (displayShort)
                        sb.append(styles[2].getIndex());
                    else sb.append(styles[2].getStyle());
                    isAValue = true;
                    break;
                case 3: // Overstrike
                    if (displayShort)
                        sb.append(styles[3].getIndex());
                    else sb.append(styles[3].getStyle());
                    isAValue = true;
                    break;
                case 4: // Wrap
                    if (displayShort)
                        sb.append(styles[4].getIndex());
                    else sb.append(styles[4].getStyle());
                    isAValue = true;
                    break;
                default:
                    break;
                }
            }
            i++;
            j++;
        }
        return sb.toString();
    }

    public static void validateTextStyle(BatchFormatBaseBean bBean, String dataFile, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException
    {
        String textStyle = bBean.getTextStyle();
        boolean isWrap = false;
        boolean isOverstrike = false;
        boolean isUnderline = false;
        boolean isItalic = false;
        boolean isBold = false;

        // After trimming, the string cannot be empty, because isBlank returned false, so charAt(0)
        // is safe.
        if (Utility.isBlank(textStyle))
            return;
        else textStyle = textStyle.trim();
        // Remove the beginning and ending pipe characters if they exist
        if (textStyle.charAt(0) == '|')
            textStyle = textStyle.substring(1, textStyle.length());
        // The length check covers an input of a lone "|", which is empty after the leading pipe is
        // removed and would otherwise fail on charAt.
        if (textStyle.length() > 0 && textStyle.charAt((textStyle.length() - 1)) == '|')
            textStyle = textStyle.substring(0, textStyle.length() - 1);

        BatchTextStyleBean[] textStyles = dataBean.getTextStyles();
        // split takes a regular expression, where a bare | means alternation, so the pipe is
        // escaped. Only one pipe is stripped from each end, so an input such as "a||b" still
        // yields an empty token, and that token must match a style like any other.
        String[] tokanizedString = textStyle.split("\\|");

        for (int i = 0; i < tokanizedString.length; i++)
        {
            String style = tokanizedString[i];
            // The returned position decides which flag is set; a style named twice only sets its
            // flag again, so duplicates are accepted.
            int index = determineTextStyle(style, textStyles);
            switch (index)
            {
            case 4: // Wrap
                isWrap = true;
                break;
            case 3: // OverStrike
                isOverstrike = true;
                break;
            case 2: // Underline
                isUnderline = true;
                break;
            case 1: // Italic
                isItalic = true;
                break;
            case 0: // Bold
                isBold = true;
                break;

            default: // Unknown Style - Reject it.
                // The exception is thrown and caught at once so that it is logged and then turned
                // into a BatchIgnoreExceptionException with its message, which rejects only this
                // row in the read loops; the other validators do the same.
                try
                {
                    throw new BatchCellFormatException(dataFile, errorBroker.getCurrentLineNumber(), "bmf.header.format.text.style.txt",
                            "bmf.emsg.column.invalid.textstyle.txt");
                }
                catch (BatchCellFormatException bcfe)
                {
                    logger.error(bcfe);
                    throw new BatchIgnoreExceptionException(bcfe.getMessage());
                }
            }
        }
        // The flags are packed in the fixed five-position order, so "|a|c|", where a matches
        // styles[0] and c matches styles[2], is stored as "10100".
        bBean.setTextStyle(convertToCompressedStyle(dataBean.getUtilBuffer(), isBold, isItalic, isUnderline, isOverstrike, isWrap));
    }

    /**
     * Writes one 0 or 1 character per flag in the order bold, italic, underline, overstrike, wrap,
     * the same positions getTextStyleDisplayValue decodes; for example true, false, true, false,
     * false gives "10100". The shared buffer is emptied first.
     */
    public static String convertToCompressedStyle(StringBuffer sb, boolean isBold, boolean isItalic, boolean isUnderline, boolean isOverstrike, boolean isWrap)
    {
        sb.setLength(0);
        if (isBold)
            sb.append("1");
        else
            sb.append("0");
        if (isItalic)
            sb.append("1");
        else
            sb.append("0");
        if (isUnderline)
            sb.append("1");
        else
            sb.append("0");
        if (isOverstrike)
            sb.append("1");
        else
            sb.append("0");
        if (isWrap)
            sb.append("1");
        else
            sb.append("0");

        return sb.toString();
    }

    /**
     * Checks the first five styles in order and returns the position of the first whose index
     * matches exactly or whose style name matches ignoring case, or -1 if none does. The array
     * must hold at least five entries.
     */
    private static int determineTextStyle(String style, BatchTextStyleBean[] textStyles)
    {
        int returnIndex = -1;
        boolean found = false;

        for (int i = 0; i < 5 && !found; i++)
        {
            if (style.equals(textStyles[i].getIndex()) || style.equalsIgnoreCase(textStyles[i].getStyle()))
            {
                found = true;
                returnIndex = i;
            }
        }
        return returnIndex;
    }

    /**
     * A blank alignment is left unchanged. Otherwise the value must equal an entry's integer value
     * exactly or its display value ignoring case, and the field is replaced by that entry's
     * database value; no match rejects the row.
     */
    public static void validateAlignment(BatchFormatBaseBean bBean, String dataFile, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException
    {
        String alignment = bBean.getAlignment();
        if (Utility.isBlank(alignment))
            return;

        ArrayList alignments = dataBean.getFormatAlignment();

        Iterator iter = alignments.iterator();
        boolean found = false;

        while (iter.hasNext() && !found)
        {
            BatchFormatBean formatBean = (BatchFormatBean) iter.next();
            if (alignment.equals(formatBean.getIntegerValue()) || alignment.equalsIgnoreCase(formatBean.getDisplayValue()))
            {
                found = true;
                bBean.setAlignment(formatBean.getDatabaseValue());
            }
        }
        if (!found)
        {
            try
            {
                throw new BatchCellFormatException(dataFile, errorBroker.getCurrentLineNumber(), "bmf.header.format.alignment.txt",
                        "bmf.emsg.column.invalid.align.txt");
            }
            catch (BatchCellFormatException bcfe)
            {
                logger.error(bcfe);
                throw new BatchIgnoreExceptionException(bcfe.getMessage());
            }
        }
    }

    /**
     * Unlike alignment, colors match an entry's integer value exactly or its database value
     * ignoring case, and the list's own database value is returned, so the stored color takes the
     * case used in the list. The column and message keys are passed in so the error names the
     * column being checked.
     */
    private static String validateColor(String colorString, BatchDataBean dataBean, String dataFile, String column, String emsg, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException
    {
        String color = null;
        ArrayList colors = dataBean.getFormatColors();

        Iterator iter = colors.iterator();
        boolean found = false;

        while (iter.hasNext() && !found)
        {
            BatchFormatBean formatBean = (BatchFormatBean) iter.next();
            if (colorString.equals(formatBean.getIntegerValue()) || colorString.equalsIgnoreCase(formatBean.getDatabaseValue()))
            {
                found = true;
                color = formatBean.getDatabaseValue();
            }
        }
        if (!found)
        {
            try
            {
                throw new BatchCellFormatException(dataFile, errorBroker.getCurrentLineNumber(), column, emsg);
            }
            catch (BatchCellFormatException bcfe)
            {
                logger.error(bcfe);
                throw new BatchIgnoreExceptionException(bcfe.getMessage());
            }
        }
        return color;
    }

    /**
     * A blank format type or "0" clears the field to null. Any other value must match an entry's
     * integer value or its database value ignoring case, and is replaced by that database value;
     * objectType is used as the column key in the error for a value with no match.
     */
    public static void validateFormatType(BatchFormatBaseBean bBean, String dataFile, String objectType, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException
    {
        String formatType = bBean.getFormatType();

        if (!Utility.isBlank(formatType) && !formatType.equals("0"))
        {
            ArrayList cellFormats = dataBean.getCellFormatTypes();

            Iterator iter = cellFormats.iterator();
            boolean found = false;

            while (iter.hasNext() && !found)
            {
                BatchFormatBean formatBean = (BatchFormatBean) iter.next();
                if (formatType.equals(formatBean.getIntegerValue()) || formatType.equalsIgnoreCase(formatBean.getDatabaseValue()))
                {
                    found = true;
                    bBean.setFormatType(formatBean.getDatabaseValue());
                }
            }
            if (!found)
            {
                try
                {
                    throw new BatchCellFormatException(dataFile, errorBroker.getCurrentLineNumber(), objectType, "bmf.emsg.column.invalid.format.type.txt");
                }
                catch (BatchCellFormatException bcfe)
                {
                    logger.error(bcfe);
                    throw new BatchIgnoreExceptionException(bcfe.getMessage());
                }
            }
        }
        else
            bBean.setFormatType(null);
    }

    /**
     * Sets the run's cell-format list to null once the create loop has finished normally.
     */
    private static void cleanupCreate(BatchDataBean dataBean)
    {
        dataBean.setCellFormatData(null);
    }

    /**
     * Sets the run's cell-format list to null once the modify loop has finished normally, the same
     * as cleanupCreate.
     */
    private static void cleanupModify(BatchDataBean dataBean)
    {
        dataBean.setCellFormatData(null);
    }
}
