/*
 * Reads a setup CSV data file record by record and sends each record to the element-type,
 * metric-attribute, attribute-definition or template handlers, for a create pass (operation 4) or
 * a modify pass (operation 1). The two public entry points each pick one of four private read
 * loops. The template loops hand every record to the template handler and stop as soon as it
 * returns false. The other loops classify each record with determineSPMObject and route it through
 * processSetupDataRowCreate or processSetupDataRowModify. Every loop points the shared error
 * broker at output index 8 and records the current tokens and line number before a record is
 * handled; fatal failures set return code 3 on the data bean and are rethrown as SPMException.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchAttributeDefinitionBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementTypeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchMetricAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchKeywordException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.BatchBrokerUtilElementType;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef.BatchBrokerUtilAttributeDef;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr.BatchBrokerUtilMetricAttribute;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.template.BatchBrokerUtilTemplate;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchFormatUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.version.BatchVersionUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.CSVReader;
import com.ralnoro.solutions.spm.core.util.Utility;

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
 * Batch SetupDataBroker utility class containing the read loop for the setup
 * object.
 *
 */
public class BatchBrokerUtilSetup
{

  private static Logger logger = Logger.getLogger(BatchBrokerUtilSetup.class
      .getName());

  /**
   * Resource key put into the keyword error message when the keyword cell is blank, so the message
   * names something readable instead of an empty value.
   */
  private static final String BLANK = "bmf.emsg.blank.value.txt";

  /**
   * Column index of the object keyword; both non-template read loops pass it to
   * determineSPMObject.
   */
  public final static int DFILE_POS_KEYWORD_NEW = 0;

  public final static int DFILE_POS_KEYWORD_MOD = 0;

  public final static int DFILE_POS_OPCODE_MOD = 1;

  public final static int DFILE_POS_SECURITY_OPCODE = 1;

  /**
   * Process the setup object template
   * 
   * @param operation
   * @param objectType
   * @param dataFile
   * @param owner
   * @param dataBean
   * @param operationsBroker
   * @param errorBroker
   * @throws SPMException
   */
  public static void processSetupTemplate(int operation, int objectType,
      File dataFile, String owner, BatchDataBean dataBean,
      OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker) throws SPMException
  {

    // 4 = create, 1 = modify
    if (operation == 4)
    {
      // Operation 4 takes the create path and 1 the modify path; any other value matches neither
      // branch, so the file is never opened and nothing happens.
      readloopSetupCreateTemplate(objectType, dataFile, dataBean,
          operationsBroker, errorBroker);
      // Runs only when the read loop returns normally; an SPMException thrown by the loop skips it
      // and propagates to the caller.
      cleanupCreate(dataBean);
    } else if (operation == 1)
    {
      readloopSetupModifyTemplate(objectType, dataFile, dataBean,
          operationsBroker, errorBroker);
      cleanupModify(dataBean);
    }
  }

  /**
   * Process the setup object
   * 
   * @param operation
   * @param objectType
   * @param dataFile
   * @param owner
   * @param dataBean
   * @param operationsBroker
   * @param errorBroker
   * @throws SPMException
   */
  public static void processSetupOther(int operation, int objectType,
      File dataFile, String owner, BatchDataBean dataBean,
      OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker) throws SPMException
  {

    // Unlike processSetupTemplate, this gives the bean a fresh, empty setup data list before
    // anything is read, even when the operation matches neither branch below.
    dataBean.setSetupData(new ArrayList());

    // 4 = create, 1 = modify
    if (operation == 4)
    {
      readloopSetupCreateOther(objectType, dataFile, dataBean,
          operationsBroker, errorBroker);
      cleanupCreate(dataBean);
    } else if (operation == 1)
    {
      // The modify loop classifies each record by its own keyword, just as the create loop does;
      // objectType is passed along but the row dispatch switches on the keyword code.
      readloopSetupModifyOther(objectType, dataFile, dataBean,
          operationsBroker, errorBroker);
      cleanupModify(dataBean);
    }
  }

  /**
   * Check if reference number is used by more than one setup object
   * 
   * @param refnum
   * @param data
   * @return boolean
   */
  public static boolean isDuplicateSetupRefNumber(int refnum, ArrayList data)
  {

    BatchElementTypeBean etBean;
    BatchMetricAttributeBean mBean;
    BatchAttributeDefinitionBean adBean;
    BatchSetupBean setupBean;

    // Stays false unless the loop below finds at least two beans carrying the reference number.
    boolean ok = false;
    int count = 0;
    Iterator iter = data.iterator();
    while (iter.hasNext())
    {
      // Every element of data must be a BatchSetupBean, or this cast throws ClassCastException.
      setupBean = (BatchSetupBean) iter.next();
      // Codes 5, 6 and 15 read the element-type, metric-attribute and attribute-definition beans
      // respectively; beans with any other code are not counted. Numbers are compared across all
      // three kinds, so the same number on an element type and on a metric attribute counts as a
      // duplicate.
      switch (setupBean.getSpmObject())
      {
        case 5:

          etBean = setupBean.getElementTypeBean();
          if (etBean.getElementTypeRefNum() == refnum)
          {
            count++;
          }

          break;
        case 6:

          mBean = setupBean.getMetricAttrBean();
          if (mBean.getRefNumber() == refnum)
          {
            count++;
          }

          break;
        case 15:

          adBean = setupBean.getAttributeDefBean();
          if (adBean.getRefNumber() == refnum)
          {
            count++;
          }

          break;

      }
    }

    // The bean that owns the number counts once, so a duplicate needs a count above 1. Example:
    // refnum 7 on one element type and one attribute definition gives count 2 and returns true; a
    // single match gives 1 and returns false; an empty list gives 0.
    if (count > 1)
    {
      ok = true;
    }
    return ok;
  }

  // -- PRIVATE --- /

  /**
   * Setup read loop for template creation
   * 
   * @param objectType
   * @param dataFile
   * @param dataBean
   * @param operationsBroker
   * @param errorBroker
   * @throws SPMException
   */
  private static void readloopSetupCreateTemplate(int objectType,
      File dataFile, BatchDataBean dataBean,
      OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker) throws SPMException
  {

    // Stays null if opening the file fails, and the finally block hands it to closeReader in that
    // state.
    CSVReader csvReader = null;

    String[] tok;
    String inputFile = null;
    String emsg;
    boolean continueProcessing = true;
    // Checked once per read; inputFile is only resolved when debug is on, so it is null otherwise
    // and used only in debug messages.
    boolean debug = logger.isDebugEnabled();

    if (debug)
    {
      inputFile = RB.getString("bmf.object.input.file.setup.txt");
      logger.debug(BatchOperationsUtil.generateInfoMsg(
          "bmf.imsg.read.start.fmt", inputFile));
    }
    
    // Starts at 1 and goes up after every record, ignored ones included, so error messages and the
    // error broker report the record's position in the file.
    int lineNumber = 1;

    try
    {

      // Sets the output stream for errors
      errorBroker.setOutputFileIndex(8);

      // Opened inside the try so that a bad input encoding lands in the
      // UnsupportedEncodingException handler rather than escaping unreported.
      csvReader = new CSVReader(new FileInputStream(dataFile), dataBean
          .getInputEncoding());
      tok = csvReader.readNext();

      // Ends at end of file or as soon as the template handler returns false; once it is false, no
      // further records are read.
      while ((tok != null) && (continueProcessing))
      {

        if (debug)
        {
          logger.debug(BatchOperationsUtil.generateInfoMsg(
              "bmf.imsg.parse.fmt", inputFile, Integer.toString(lineNumber)));
          logger.debug(BatchTokenUtil.dumpTokens(tok));
        }

        // Records that isIgnore accepts are skipped without touching the error broker, but they
        // still advance lineNumber.
        if (!BatchOperationsUtil.isIgnore(tok))
        {

          // For error reporting
          errorBroker.setCurrentItems(tok, lineNumber, 4);

          // Object code 4 is given to the error broker for every record here, since all of them
          // belong to the template.
          continueProcessing = BatchBrokerUtilTemplate.doProcessTemplateCreate(
              tok, dataBean, operationsBroker, errorBroker);
        }

        tok = csvReader.readNext();
        lineNumber++;
      } // while

      // When the whole file has been read without the template being marked processed, this bare
      // SPMException is caught by the SPMException handler below, which sets code 3 and writes the
      // error file.
      if (!dataBean.getTemplateArg().isTemplateProcessed())
      {
        throw new SPMException();
      }

    } // try
    catch (UnsupportedEncodingException uce)
    {
      // Each handler in this loop sets return code 3, writes to the error file through writeError,
      // and then rethrows so the caller stops.
      logger.error(uce);
      emsg = BatchOperationsUtil.generateErrorMsg(
          "bmf.emsg.unsupported.encoding.txt", dataBean.getInputEncoding());
      BatchOperationsUtil.logMessage(emsg, operationsBroker
          .getOutputFileBroker());
      dataBean.setRC(3);
      writeError(errorBroker);
      throw new SPMException();
    } // catch
    catch (OutOfMemoryError oome)
    {
      // OutOfMemoryError is an Error, not an Exception, so it needs its own handler; the message
      // includes the record number reached.
      logger.error(oome);
      emsg = BatchOperationsUtil.generateErrorMsg(
          "bmf.emsg.out.of.memory.processing.fmt.txt", RB
              .getString("bmf.object.input.file.setup.txt"), Integer
              .toString(lineNumber));
      BatchOperationsUtil.logMessage(emsg, operationsBroker
          .getOutputFileBroker());
      dataBean.setRC(3);
      writeError(errorBroker);
      throw new SPMOutOfMemoryException(emsg);

    } // catch
    catch (SPMException spme)
    {
      // Caught before the general Exception handler, so a setup failure is rethrown with its own
      // message instead of the generic unexpected-processing text.
      dataBean.setRC(3);
      BatchOperationsUtil.logMessage(spme.getMessage(), operationsBroker
          .getOutputFileBroker());
      writeError(errorBroker);
      throw new SPMException(spme.getMessage());
    } // catch
    catch (Exception e)
    {
      // Any other failure, such as a missing file or a runtime error in a handler, is reported
      // with the generic message and the current record number.
      logger.error(e);
      emsg = BatchOperationsUtil.generateErrorMsg(
          "bmf.emsg.unexpected.processing.fmt.txt", RB
              .getString("bmf.object.input.file.setup.txt"), Integer
              .toString(lineNumber));
      BatchOperationsUtil.logMessage(emsg, operationsBroker
          .getOutputFileBroker());
      dataBean.setRC(3);
      writeError(errorBroker);
      throw new SPMException(emsg);

    } // catch
    finally
    {
      // Runs on both normal and exceptional exit, so the reader is closed whichever handler fired.
      BatchOperationsUtil.closeReader(csvReader);
    } // finally

  }

  // readloopSetupCreateTemplate

  /**
   * Setup read loop for object creation
   * 
   * @param objectType
   * @param dataFile
   * @param dataBean
   * @param operationsBroker
   * @param errorBroker
   * @throws SPMException
   */
  private static void readloopSetupCreateOther(int objectType, File dataFile,
      BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker) throws SPMException
  {

    CSVReader csvReader = null;

    // Holds the object code of the current record; it is reset by determineSPMObject for each
    // non-ignored record.
    int spmObject = 0;
    int lineNumber = 1;

    String[] tok;
    String inputFile = null;
    String emsg;
    String[] currencyCodes;

    boolean debug = logger.isDebugEnabled();

    if (debug)
    {
      inputFile = RB.getString("bmf.object.input.file.setup.txt");
      logger.debug(BatchOperationsUtil.generateInfoMsg(
          "bmf.imsg.read.start.fmt", inputFile));
    }

    try
    {

      // Sets the output stream for errors
      errorBroker.setOutputFileIndex(8);

      // Fetched once for the bean's locale before the loop and passed to every record; only
      // metric-attribute rows use it.
      currencyCodes = BatchFormatUtil.getCurrencyCodes(dataBean.getLocale());

      csvReader = new CSVReader(new FileInputStream(dataFile), dataBean
          .getInputEncoding());
      tok = csvReader.readNext();

      // This loop has no continue flag, so it always reads to end of file unless an exception ends
      // it.
      while (tok != null)
      {

        if (debug)
        {
          logger.debug(BatchOperationsUtil.generateInfoMsg(
              "bmf.imsg.parse.fmt", inputFile, Integer.toString(lineNumber)));
          logger.debug(BatchTokenUtil.dumpTokens(tok));
        } // if debug

        if (!BatchOperationsUtil.isIgnore(tok))
        {
          try
          {
            // An unrecognised keyword or a failed token check raised here as
            // BatchIgnoreExceptionException skips only this record; the object code is known
            // before setCurrentItems, so the error broker gets the real code.
            spmObject = determineSPMObject(tok, DFILE_POS_KEYWORD_NEW, true,
                errorBroker);

            // For error reporting
            errorBroker.setCurrentItems(tok, lineNumber, spmObject);

            // Create rows are checked against a minimum column count before their handler runs.
            processSetupDataRowCreate(debug, objectType, spmObject, tok,
                currencyCodes, lineNumber, dataBean, operationsBroker,
                errorBroker);
          }
          catch (BatchIgnoreExceptionException bie)
          {
            // The row is skipped; continue with the next one
            // Write to error file
            errorBroker.writeError();
            // Marks the run as having errors while processing goes on with the next record, so one
            // bad row does not stop the file.
            BatchOperationsUtil.flagForError(dataBean);
            // Make note in output message
            BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker
                .getOutputFileBroker());
            // Unlike the template loops, the handlers below do not call writeError; error-file
            // output happens per skipped record above.
            logger.debug(bie.getMessage());
          }
        } // if !ignore

        tok = csvReader.readNext();
        lineNumber++;
      } // while

    } // try
    catch (UnsupportedEncodingException uce)
    {
      emsg = BatchOperationsUtil.generateErrorMsg(
          "bmf.emsg.unsupported.encoding.txt", dataBean.getInputEncoding());
      BatchOperationsUtil.logMessage(emsg, operationsBroker
          .getOutputFileBroker());
      logger.error(emsg, uce);
      throw new SPMException();

    } // catch
    catch (OutOfMemoryError oome)
    {
      emsg = BatchOperationsUtil.generateErrorMsg(
          "bmf.emsg.out.of.memory.processing.fmt.txt", RB
              .getString("bmf.object.input.file.setup.txt"), Integer
              .toString(lineNumber));
      logger.error(emsg, oome);
      BatchOperationsUtil.logMessage(emsg, operationsBroker
          .getOutputFileBroker());
      dataBean.setRC(3);
      throw new SPMOutOfMemoryException(emsg);

    } // catch
    catch (BatchDataParseException bdpe)
    {
      // Logs the parse failure with its stack trace, copies its message to the output file and
      // ends the read with return code 3.
      logger.error(bdpe.getMessage(), bdpe);
      BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker
          .getOutputFileBroker());
      dataBean.setRC(3);
      throw new SPMException();

    } // catch
    catch (SPMException spme)
    {
      // Placed after the parse handler and before the general Exception handler, so SPMExceptions
      // keep their own message.
      dataBean.setRC(3);
      BatchOperationsUtil.logMessage(spme.getMessage(), operationsBroker
          .getOutputFileBroker());
      throw new SPMException(spme.getMessage());
    } // catch
    catch (Exception e)
    {
      emsg = BatchOperationsUtil.generateErrorMsg(
          "bmf.emsg.unexpected.processing.fmt.txt", RB
              .getString("bmf.object.input.file.setup.txt"), Integer
              .toString(lineNumber));
      // Return code 3 is set before logging, so the caller sees the failure even if logging then
      // fails.
      dataBean.setRC(3);
      logger.error(emsg, e);
      BatchOperationsUtil.logMessage(emsg, operationsBroker
          .getOutputFileBroker());
      throw new SPMException(emsg);
    } // catch
    finally
    {
      BatchOperationsUtil.closeReader(csvReader);
    } // finally

  }

  // readloopSetupCreateOther

  /**
   * Setup read loop for template modify
   * 
   * @param objectType
   * @param dataFile
   * @param dataBean
   * @param operationsBroker
   * @param errorBroker
   * @throws SPMException
   */
  private static void readloopSetupModifyTemplate(int objectType,
      File dataFile, BatchDataBean dataBean,
      OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker) throws SPMException
  {

    // Same structure as the create template loop, but records go to doProcessTemplateModify.
    CSVReader csvReader = null;
    String[] tok;
    String inputFile = null;
    String emsg;
    boolean continueProcessing = true;
    int lineNumber = 1;
    boolean debug = logger.isDebugEnabled();

    if (debug)
    {
      inputFile = RB.getString("bmf.object.input.file.setup.txt");
      logger.debug(BatchOperationsUtil.generateInfoMsg(
          "bmf.imsg.read.start.fmt", inputFile));
    }

    try
    {

      // Sets the output stream for errors
      errorBroker.setOutputFileIndex(8);

      csvReader = new CSVReader(new FileInputStream(dataFile), dataBean
          .getInputEncoding());
      tok = csvReader.readNext();

      // Stops at end of file or when the modify handler returns false; reaching end of file ends
      // the read normally, since no processed-template check follows this loop.
      while ((tok != null) && (continueProcessing))
      {

        if (debug)
        {
          logger.debug(BatchOperationsUtil.generateInfoMsg(
              "bmf.imsg.parse.fmt", inputFile, Integer.toString(lineNumber)));
          logger.debug(BatchTokenUtil.dumpTokens(tok));
        }

        if (!BatchOperationsUtil.isIgnore(tok))
        {

          // For error reporting
          errorBroker.setCurrentItems(tok, lineNumber, 4);

          continueProcessing = BatchBrokerUtilTemplate.doProcessTemplateModify(
              tok, dataBean, operationsBroker, errorBroker);
        }

        tok = csvReader.readNext();
        lineNumber++;
      } // while

    } // try
    catch (UnsupportedEncodingException uce)
    {
      // These handlers mirror the create template loop: code 3, an error-file write, then a
      // rethrow.
      logger.error(uce);
      emsg = BatchOperationsUtil.generateErrorMsg(
          "bmf.emsg.unsupported.encoding.txt", dataBean.getInputEncoding());
      BatchOperationsUtil.logMessage(emsg, operationsBroker
          .getOutputFileBroker());
      dataBean.setRC(3);
      writeError(errorBroker);
      throw new SPMException();
    } // catch
    catch (OutOfMemoryError oome)
    {
      logger.error(oome);
      emsg = BatchOperationsUtil.generateErrorMsg(
          "bmf.emsg.out.of.memory.processing.fmt.txt", RB
              .getString("bmf.object.input.file.setup.txt"), Integer
              .toString(lineNumber));
      BatchOperationsUtil.logMessage(emsg, operationsBroker
          .getOutputFileBroker());
      dataBean.setRC(3);
      writeError(errorBroker);
      throw new SPMOutOfMemoryException(emsg);
    } // catch
    catch (SPMException spme)
    {
      dataBean.setRC(3);
      BatchOperationsUtil.logMessage(spme.getMessage(), operationsBroker
          .getOutputFileBroker());
      writeError(errorBroker);
      throw new SPMException(spme.getMessage());
    } // catch
    catch (Exception e)
    {
      logger.error(e);
      emsg = BatchOperationsUtil.generateErrorMsg(
          "bmf.emsg.unexpected.processing.fmt.txt", RB
              .getString("bmf.object.input.file.setup.txt"), Integer
              .toString(lineNumber));
      BatchOperationsUtil.logMessage(emsg, operationsBroker
          .getOutputFileBroker());
      dataBean.setRC(3);
      writeError(errorBroker);
      throw new SPMException(emsg);
    } // catch
    finally
    {
      // Closes the reader whether the loop finished, stopped early or threw.
      BatchOperationsUtil.closeReader(csvReader);
    } // finally

  }

  // readloopSetupModifyTemplate

  /**
   * Setup read loop for object modify
   * 
   * @param objectType
   * @param dataFile
   * @param dataBean
   * @param operationsBroker
   * @param errorBroker
   * @throws SPMException
   */
  private static void readloopSetupModifyOther(int objectType, File dataFile,
      BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker) throws SPMException
  {

    CSVReader csvReader = null;

    int spmObject = 0;
    int lineNumber = 1;

    String[] tok;
    String inputFile = null;
    String[] currencyCodes;
    String emsg;

    // Loaded once before the loop and shared by every metric-attribute record, so the lookup does
    // not repeat per row.
    List columnDefinitions;
    boolean debug = logger.isDebugEnabled();

    if (debug)
    {
      inputFile = RB.getString("bmf.object.input.file.setup.txt");
      logger.debug(BatchOperationsUtil.generateInfoMsg(
          "bmf.imsg.read.start.fmt", inputFile));
    }

    try
    {

      // Sets the output stream for errors
      errorBroker.setOutputFileIndex(8);

      // Currency codes and column definitions are both fetched before the file is opened; the
      // column lookup requires the bean's template arg to hold a template, and any failure there
      // is reported by the general handler at record 1.
      currencyCodes = BatchFormatUtil.getCurrencyCodes(dataBean.getLocale());

      // Get the column def once for efficiency
      columnDefinitions = operationsBroker.getColumnDefinitionOperation()
          .getColumnDefsForTemplateId(
              dataBean.getTemplateArg().getTemplate().getId());

      csvReader = new CSVReader(new FileInputStream(dataFile), dataBean
          .getInputEncoding());
      tok = csvReader.readNext();

      while (tok != null)
      {

        if (debug)
        {
          logger.debug(BatchOperationsUtil.generateInfoMsg(
              "bmf.imsg.parse.fmt", inputFile, Integer.toString(lineNumber)));
          logger.debug(BatchTokenUtil.dumpTokens(tok));
        }

        if (!BatchOperationsUtil.isIgnore(tok))
        {
          try
          {
            // The same keyword position and ignorable check are used as in the create loop; an
            // unknown keyword skips the record.
            spmObject = determineSPMObject(tok, DFILE_POS_KEYWORD_NEW, true,
                errorBroker);

            // For error reporting
            errorBroker.setCurrentItems(tok, lineNumber, spmObject);

            // The bean's user map is passed so that template-permission records (code 16) can
            // resolve users.
            processSetupDataRowModify(debug, currencyCodes, objectType,
                spmObject, tok, lineNumber, columnDefinitions, dataBean
                    .getSpmUsers(), dataBean, operationsBroker, errorBroker);
          }
          catch (BatchIgnoreExceptionException bie)
          {
            // The row is skipped; continue with the next one
            // Write to error file
            errorBroker.writeError();
            // Make note in output message
            BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker
                .getOutputFileBroker());
            // Here the error is written and logged before the run is flagged, but the effect
            // matches the create loop: the record is dropped and reading continues.
            BatchOperationsUtil.flagForError(dataBean);
          }
        } // if !ignore

        tok = csvReader.readNext();
        lineNumber++;
      } // while

    } // try
    catch (UnsupportedEncodingException uce)
    {
      logger.error(uce);
      emsg = BatchOperationsUtil.generateErrorMsg(
          "bmf.emsg.unsupported.encoding.txt", dataBean.getInputEncoding());
      BatchOperationsUtil.logMessage(emsg, operationsBroker
          .getOutputFileBroker());
      // An unsupported encoding is reported and rethrown without a message.
      throw new SPMException();
    } // catch
    catch (OutOfMemoryError oome)
    {
      logger.error(oome);
      emsg = BatchOperationsUtil.generateErrorMsg(
          "bmf.emsg.out.of.memory.processing.fmt.txt", RB
              .getString("bmf.object.input.file.setup.txt"), Integer
              .toString(lineNumber));
      BatchOperationsUtil.logMessage(emsg, operationsBroker
          .getOutputFileBroker());
      dataBean.setRC(3);
      throw new SPMOutOfMemoryException(emsg);

    } // catch
    catch (BatchDataParseException bdpe)
    {
      // Parse failures end the read with return code 3 after logging the full exception.
      logger.error(bdpe.getMessage(), bdpe);
      BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker
          .getOutputFileBroker());
      dataBean.setRC(3);
      throw new SPMException();
    } // catch
    catch (SPMException spme)
    {
      dataBean.setRC(3);
      BatchOperationsUtil.logMessage(spme.getMessage(), operationsBroker
          .getOutputFileBroker());
      throw new SPMException(spme.getMessage());
    } // catch
    catch (Exception e)
    {
      logger.error(e);
      emsg = BatchOperationsUtil.generateErrorMsg(
          "bmf.emsg.unexpected.processing.fmt.txt", RB
              .getString("bmf.object.input.file.setup.txt"), Integer
              .toString(lineNumber));
      BatchOperationsUtil.logMessage(emsg, operationsBroker
          .getOutputFileBroker());
      dataBean.setRC(3);
      throw new SPMException(emsg);
    } // catch
    finally
    {
      // The finally block closes the reader on every exit path.
      BatchOperationsUtil.closeReader(csvReader);
    } // finally

  }

  // readloopSetupModifyOther

  /*
   * Process a setup object row for the Create operation.
   */
  private static void processSetupDataRowCreate(boolean debug,
      int objectToProcess, int spmObject, String[] tok, String[] currencyCodes,
      int lineNumber, BatchDataBean dataBean,
      OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, 
      SPMException
  {

    // Minimum column count for the record, computed per case from the input file version, the
    // object code and the create operation code 4.
    int mincols;

    BatchSetupBean setupBean;

    // Only codes 5, 6 and 15 are handled on create; any other code, including the
    // template-permission code 16 used in modify, falls through doing nothing. The token length is
    // reset to -1 afterwards in all cases.
    switch (spmObject)
    {
      case 5:

        // The required column count depends on the data file's version, so older files can carry
        // fewer columns.
        mincols = BatchVersionUtil.determineTokenCount(dataBean.getVersionIn(),
            spmObject, 4);
        if (debug)
        {
          logger.debug(BatchOperationsUtil.generateInfoMsg(
              "bmf.imsg.reading.fmt", RB
                  .getString("bmf.object.type.element.type.txt")));
        }

        // This case builds the bean before the token check, while the other two build it after.
        setupBean = new BatchSetupBean(lineNumber, spmObject);

        BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.setup.txt",
            "bmf.object.type.element.type.txt", mincols, errorBroker);

        // Set the length of token array for column range processing
        errorBroker.setCurrentTokenLength(mincols);

        // Receives the freshly built setup bean along with the tokens; the handler fills it in
        // from the record.
        BatchBrokerUtilElementType.processElementTypeCreate(tok, setupBean,
            dataBean, operationsBroker, errorBroker);

        break;

      case 6:

        mincols = BatchVersionUtil.determineTokenCount(dataBean.getVersionIn(),
            spmObject, 4);
        if (debug)
        {
          logger.debug(BatchOperationsUtil.generateInfoMsg(
              "bmf.imsg.reading.fmt", RB
                  .getString("bmf.object.type.metric.attribute.txt")));
        }

        BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.setup.txt",
            "bmf.object.type.metric.attribute.txt", mincols, errorBroker);

        // Set the length of token array for column range processing
        errorBroker.setCurrentTokenLength(mincols);

        setupBean = new BatchSetupBean(lineNumber, spmObject);

        // Metric attributes are the only create rows that need the locale's currency codes.
        BatchBrokerUtilMetricAttribute.processMetricAttrCreate(tok,
            currencyCodes, setupBean, dataBean, operationsBroker, errorBroker);

        break;

      case 15:

        mincols = BatchVersionUtil.determineTokenCount(dataBean.getVersionIn(),
            spmObject, 4);
        if (debug)
        {
          logger.debug(BatchOperationsUtil.generateInfoMsg(
              "bmf.imsg.reading.fmt", RB
                  .getString("bmf.object.type.attribute.definition.txt")));
        }

        BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.setup.txt",
            "bmf.object.type.attribute.definition.txt", mincols, errorBroker);

        // Set the length of token array for column range processing
        errorBroker.setCurrentTokenLength(mincols);

        setupBean = new BatchSetupBean(lineNumber, spmObject);

        // Attribute definitions use the same bean-plus-tokens call as element types.
        BatchBrokerUtilAttributeDef.processAttributeDefCreate(tok, setupBean,
            dataBean, operationsBroker, errorBroker);

        break;
    }

    // Reset the length of token array
    errorBroker.setCurrentTokenLength(-1);

  }

  /*
   * Process a Setup object row for the Modify operation.
   */
  private static void processSetupDataRowModify(boolean debug,
      String[] currencyCodes, int objectToProcess, int spmObject, String[] tok,
      int lineNumber, List columnDefinitions, Map users, BatchDataBean dataBean,
      OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException, IOException, SPMException
  {

    // Modify rows get no column-count check or token-length setting here; any checking is left to
    // each handler.
    switch (spmObject)
    {
      case 5:

        if (debug)
        {
          logger.debug(BatchOperationsUtil.generateInfoMsg(
              "bmf.imsg.reading.fmt", RB
                  .getString("bmf.object.type.element.type.txt")));
        }

        // Modify handlers take the record number instead of a prebuilt setup bean.
        BatchBrokerUtilElementType.processElementTypeModify(tok, lineNumber,
            dataBean, operationsBroker, errorBroker);

        break;

      case 6:

        if (debug)
        {
          logger.debug(BatchOperationsUtil.generateInfoMsg(
              "bmf.imsg.reading.fmt", RB
                  .getString("bmf.object.type.metric.attribute.txt")));
        }

        // The column definitions loaded once by the read loop are used only by this case.
        BatchBrokerUtilMetricAttribute.processMetricAttrModify(tok,
            currencyCodes, lineNumber, columnDefinitions, dataBean,
            operationsBroker, errorBroker);

        break;

      case 15:

        if (debug)
        {
          logger.debug(BatchOperationsUtil.generateInfoMsg(
              "bmf.imsg.reading.fmt", RB
                  .getString("bmf.object.type.attribute.definition.txt")));
        }

        BatchBrokerUtilAttributeDef.processAttributeDefModify(tok, lineNumber,
            dataBean, operationsBroker, errorBroker);

        break;

      // Code 16 exists only on the modify path and logs no debug message before its handler runs.
      case 16:

        // Template permissions
        BatchBrokerUtilTemplate.processTemplateModifyPermissions(tok, users,
            dataBean, operationsBroker, errorBroker);

        break;
    }

  }

  /**
   * Cleanup resources that were used in the create processing.
   */
  private static void cleanupCreate(BatchDataBean dataBean)
  {
    // Nothing to clean up
  }

  /**
   * Cleanup resources that were used in modify processing.
   */
  private static void cleanupModify(BatchDataBean dataBean)
  {
    // Nothing to clean up
  }

  /**
   * Determine the setup object type from the keyword at the given token index.
   */
  public static int determineSPMObject(String[] tok, int index,
      boolean isIgnorable, BatchOperationsErrorBroker errorBroker)
      throws BatchTokenCountException, BatchIgnoreExceptionException
  {

    // Both read loops in this class pass true, so the ignorable check is the one used here; the
    // other check is kept for callers elsewhere.
    if (isIgnorable)
    {
      BatchTokenUtil.verifyTokensExist(tok, "bmf.object.input.file.setup.txt",
          errorBroker);
    } else
    {
      BatchTokenUtil.verifyTokensExistNoIgnore(tok,
          "bmf.object.input.file.setup.txt", errorBroker);
    }

    // The index returned is the object code the row switches compare against (5, 6, 15 or 16); -1
    // means the keyword matched nothing.
    int spmObject = BatchOperationsUtil.getKeywordIndex(tok[index], 7);
    if (spmObject == -1)
    {
      try
      {
        String value;
        // A blank keyword cell is reported by its resource key, so the message never shows an
        // empty value.
        if (Utility.isBlank(tok[index]))
        {
          value = BLANK;
        } else
        {
          value = tok[index];
        }
        // The keyword exception is thrown and caught right here so it can be logged and turned
        // into a BatchIgnoreExceptionException with the same message; the caller then skips the
        // record instead of stopping the read.
        throw new BatchKeywordException("bmf.object.input.file.setup.txt",
            value, errorBroker.getCurrentLineNumber());

      } catch (BatchKeywordException bke)
      {
        logger.error(bke);
        throw new BatchIgnoreExceptionException(bke.getMessage());
      }
    }

    // Reached only for a recognised keyword.
    return spmObject;
  }

  /**
   * Force all writing of messages to the error file.
   * 
   * @param errorBroker
   */
  public static void writeError(BatchOperationsErrorBroker errorBroker)
  {
    // Any failure while writing is logged and swallowed, so the handlers that call this still
    // rethrow their own exception instead of one from writing the error file.
    try
    {
      errorBroker.writeError();
    }
    catch (Exception e)
    {
      logger.error(e);
    }
  }

  // writeError

} // BatchBrokerUtilSetup
