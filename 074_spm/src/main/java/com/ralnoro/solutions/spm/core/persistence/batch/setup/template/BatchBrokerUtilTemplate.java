/*
 * Routes tokenized batch rows for templates through version-specific parsers and validators into
 * BatchTemplateBuilder, and looks up existing templates by name or id through the operations
 * broker. The doProcess methods first ask BatchBrokerUtilSetup which object a row describes. Only
 * object code 4 is handled here: the row's column count is checked, the error broker's current
 * token length is set around the processing call, and false is returned to the caller; any other
 * object code returns true. Input version 1 is handled by the v54 BatchTemplateFileIO and version
 * 2 by the v53 one. The lookup methods swallow broker exceptions and log them only when logError
 * is true.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.template;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchKeywordException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectBuildException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchSetupTemplateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.BatchBrokerUtilSetup;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.template.v54.BatchTemplateFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.version.BatchVersionUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This handles the object type TEMPLATES for the
 * BatchBrokerUtil class.
 */

public class BatchBrokerUtilTemplate {

  private static Logger logger = Logger.getLogger(BatchBrokerUtilTemplate.class.getName());

  private static final String TEMPLATES = "bmf.object.type.templates.txt";


  /**
   * Process templates create.
   *
   * @param tok              String[]
   * @param dataBean         BatchDataBean
   * @param operationsBroker OperationsObjectBroker
   * @param errorBroker      BatchOperationsErrorBroker
   * @throws java.io.IOException          If an error occurs
   * @throws BatchDataParseException      If an error occurs
   * @throws BatchObjectBuildException    If an error occurs
   */
  public static void processTemplateCreate(String[] tok,
                                           BatchDataBean dataBean,
                                           OperationsObjectBroker operationsBroker,
                                           BatchOperationsErrorBroker errorBroker)
      throws IOException, BatchDataParseException, BatchObjectBuildException {
    // The isDebugEnabled guard skips the resource lookup and message formatting entirely when
    // debug logging is off.
    if (logger.isDebugEnabled()) {
      logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt",
          RB.getString("bmf.object.type.template.txt")));
    }
    // the input version selects which file parser is used
    switch (dataBean.getVersionIn()) {
      // Version 1 uses the imported v54 BatchTemplateFileIO; parsing runs before the extra
      // validation, and both report problems through errorBroker.
      case 1:
        BatchTemplateFileIO.parseNewTemplateData(tok, dataBean, errorBroker);
        BatchTemplateFileIO.additionalValidationCreate(tok, dataBean, errorBroker);
        break;
      // Version 2 uses the fully qualified v53 class, because its simple name clashes with the
      // imported v54 one.
      case 2:
        com.ralnoro.solutions.spm.core.persistence.batch.setup.template.v53.BatchTemplateFileIO.
            parseNewTemplateData(tok, dataBean, errorBroker);
        com.ralnoro.solutions.spm.core.persistence.batch.setup.template.v53.BatchTemplateFileIO.
            additionalValidationCreate(tok, dataBean, errorBroker);
        break;
    } // end switch
    // Building runs only after parsing and validation have returned; a BatchDataParseException
    // thrown by either one leaves this method before anything is built.
    BatchTemplateBuilder.createTemplate(dataBean.getTemplateArg(), dataBean, operationsBroker, errorBroker);
    if (logger.isDebugEnabled()) {
      logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.end.fmt",
          RB.getString("bmf.object.type.template.txt")));
    }
  }

  /**
   * Process templates modify.
   *
   * @param tok              String[]
   * @param operationCode    int
   * @param dataBean         BatchDataBean
   * @param operationsBroker OperationsObjectBroker
   * @param errorBroker      BatchOperationsErrorBroker
   * @throws java.io.IOException         If an error occurs
   * @throws BatchObjectBuildException   If an error occurs
   * @throws BatchDataParseException     If an error occurs
   */
  public static void processTemplateModify(String[] tok,
                                           int operationCode,
                                           BatchDataBean dataBean,
                                           OperationsObjectBroker operationsBroker,
                                           BatchOperationsErrorBroker errorBroker)
      throws IOException, BatchObjectBuildException, BatchDataParseException {
    if (logger.isDebugEnabled()) {
      logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt",
          RB.getString("bmf.object.type.template.txt")));
    }
    // Same dispatch as create, but the modify parser also takes the operation code and the broker,
    // and the validation call passes the broker before the data bean.
    switch (dataBean.getVersionIn()) {
      case 1:
        BatchTemplateFileIO.parseModifyTemplateData(tok, operationCode, dataBean, operationsBroker, errorBroker);
        BatchTemplateFileIO.additionalValidationModify(tok, operationsBroker, dataBean, errorBroker);
        break;
      case 2:
        com.ralnoro.solutions.spm.core.persistence.batch.setup.template.v53.BatchTemplateFileIO.
            parseModifyTemplateData(tok, operationCode, dataBean, operationsBroker, errorBroker);
        com.ralnoro.solutions.spm.core.persistence.batch.setup.template.v53.BatchTemplateFileIO.
            additionalValidationModify(tok, operationsBroker, dataBean, errorBroker);
        break;
    } // end switch
    // Reached only if the modify parse and validation did not throw; the builder receives the
    // template argument held on dataBean.
    BatchTemplateBuilder.modifyTemplate(dataBean.getTemplateArg(), dataBean, operationsBroker, errorBroker);
    if (logger.isDebugEnabled()) {
      logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.end.fmt",
          RB.getString("bmf.object.type.template.txt")));
    }
  }

  /**
   * Process template modify permissions.
   *
   * @param tok              String[]
   * @param users            Map
   * @param dataBean         BatchDataBean
   * @param operationsBroker OperationsObjectBroker
   * @param errorBroker      BatchOperationsErrorBroker
   * @throws BatchIgnoreExceptionException If an error occurs
   * @throws java.io.IOException           If an error occurs
   * @throws SPMException                The SPMException
   */
  public static void processTemplateModifyPermissions(String[] tok,
                                                      Map users,
                                                      BatchDataBean dataBean,
                                                      OperationsObjectBroker operationsBroker,
                                                      BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException, IOException, SPMException {
    // Filled by the version-specific permission parser and then passed on to
    // processObjectPermissions.
    BatchTemplateBean tBean = null;
    // The operation code is read from tok[1] under the security opcode header, so tok must hold at
    // least two elements.
    int operationCode = BatchOperationsFileIO.getOperationCode("bmf.object.type.template.txt",
        tok[1],
        "bmf.header.security.opcode.txt",
        errorBroker);
    // if the operation code is 5 it means to ignore this data
    if (operationCode == 5) {
      // do nothing
    }
    else {
      if (logger.isDebugEnabled()) {
        logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt",
            RB.getString("bmf.object.type.template.permissions.txt")));
      }
      // The input version is read once, then used both for the minimum column count and for
      // choosing the parser.
      int versionIn = dataBean.getVersionIn();
      // The minimum column count comes from BatchVersionUtil for this input version; rows with
      // fewer tokens are rejected by checkTokenCount before any parsing.
      int mincols = BatchVersionUtil.determineTokenCount(versionIn, 16, 1);
      // The token length is stored on errorBroker before the count check and parsing, and is reset
      // to -1 once the permissions have been processed.
      errorBroker.setCurrentTokenLength(mincols);
      BatchTokenUtil.checkTokenCount(tok,
          "bmf.object.input.file.setup.txt",
          "bmf.object.type.template.permissions.txt",
          mincols,
          errorBroker);
      switch (versionIn) {
        case 1:
          tBean = BatchTemplateFileIO.parseModifyTemplatePermissions(tok,
              dataBean,
              operationCode,
              operationsBroker,
              errorBroker);
          // Validation receives the parsed bean and the users map, not the raw tokens.
          BatchTemplateFileIO.additionalValidationPermissionsModify(tBean,
              users,
              operationsBroker,
              dataBean,
              errorBroker);
          break;
        case 2:
          tBean = com.ralnoro.solutions.spm.core.persistence.batch.setup.template.v53.BatchTemplateFileIO.
              parseModifyTemplatePermissions(tok, dataBean, operationCode, operationsBroker, errorBroker);
          com.ralnoro.solutions.spm.core.persistence.batch.setup.template.v53.BatchTemplateFileIO.
              additionalValidationPermissionsModify(tBean, users, operationsBroker, dataBean, errorBroker);
          break;
      } // end switch
      // The object code 4 passed here is the same value the doProcess methods compare spmObject
      // against for template rows.
      BatchOperationsSecurityPermissions.processObjectPermissions(4,
          tBean,
          dataBean,
          operationsBroker,
          errorBroker);
      errorBroker.setCurrentTokenLength(-1);
      if (logger.isDebugEnabled()) {
        logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.end.fmt",
            RB.getString("bmf.object.type.template.permissions.txt")));
      }
    }
  }


  /**
   * Do process template create.
   *
   * @param tok              String[]
   * @param dataBean         BatchDataBean
   * @param operationsBroker OperationsObjectBroker
   * @param errorBroker      BatchOperationsErrorBroker
   * @return boolean
   * @throws Exception    If an error occurs
   * @throws SPMException The SPMException
   */
  public static boolean doProcessTemplateCreate(String[] tok,
                                                BatchDataBean dataBean,
                                                OperationsObjectBroker operationsBroker,
                                                BatchOperationsErrorBroker errorBroker)
      throws Exception, SPMException {
    // Stays true unless the row turns out to be a template row; a template row always returns
    // false, even when processing it fails with an error.
    boolean continueProcessing = true;
    try {
      // determine what object to process
      int spmObject = BatchBrokerUtilSetup.determineSPMObject(tok,
          0,
          false,
          errorBroker);
      // Only object code 4 is processed here; any other value skips all work and the method
      // returns true.
      if (spmObject == 4) {
        continueProcessing = false;
        // The third argument here is 4, whereas the modify path passes 1, so create and modify
        // rows can need different minimum column counts.
        int mincols = BatchVersionUtil.determineTokenCount(dataBean.getVersionIn(),
            spmObject,
            4);
        // The count is checked before the token length is stored on errorBroker, which is the
        // reverse of the order used for permissions.
        BatchTokenUtil.checkTokenCountNoIgnore(tok,
            mincols,
            "bmf.object.input.file.setup.txt",
            "bmf.object.type.template.txt",
            errorBroker);
        errorBroker.setCurrentTokenLength(mincols);
        // The current token length is set only for the duration of this call and reset to -1 once
        // it returns normally.
        processTemplateCreate(tok, dataBean, operationsBroker, errorBroker);
        errorBroker.setCurrentTokenLength(-1);
      }
    }
    catch (BatchKeywordException bke) {
      // Each batch-specific exception becomes an SPMException that carries only the message, not
      // the original exception; any other exception passes through under throws Exception.
      throw new SPMException(bke.getMessage());
    }
    catch (BatchTokenCountException btc) {
      throw new SPMException(btc.getMessage());
    }
    catch (BatchIgnoreExceptionException bie) {
      throw new SPMException(bie.getMessage());
    }
    catch (BatchObjectBuildException bobe) {
      throw new SPMException(bobe.getMessage());
    }
    catch (BatchDataParseException bdp) {
      throw new SPMException(bdp.getMessage());
    }
    // Returns true when the row is not a template row and false when it was handled here.
    return continueProcessing;
  }

  /**
   * Do process template modify.
   *
   * @param tok              String[]
   * @param dataBean         BatchDataBean
   * @param operationsBroker OperationsObjectBroker
   * @param errorBroker      BatchOperationsErrorBroker
   * @return boolean
   * @throws Exception    If an error occurs
   * @throws SPMException The SPMException
   */
  public static boolean doProcessTemplateModify(String[] tok,
                                                BatchDataBean dataBean,
                                                OperationsObjectBroker operationsBroker,
                                                BatchOperationsErrorBroker errorBroker)
      throws Exception, SPMException {
    // Unlike the create path, this logs a reading message before the object type has been
    // determined.
    if (logger.isDebugEnabled()) {
      logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.reading.fmt",
          RB.getString("bmf.object.type.template.txt")));
    }
    boolean continueProcessing = true;
    try {
      int spmObject = BatchBrokerUtilSetup.determineSPMObject(tok,
          0,
          false,
          errorBroker);
      // As with create, object code 4 marks a template row, and continueProcessing goes false
      // before any further checks.
      if (spmObject == 4) {
        continueProcessing = false;
        // Here tok[1] is read under the general operation code header, not the security opcode
        // header used for permissions.
        int operationCode = BatchOperationsFileIO.getOperationCode("bmf.object.type.template.txt",
            tok[1],
            "bmf.header.operation.code.txt",
            errorBroker);
        // Operation code 5 means the data is ignored: the row is still reported as handled, but no
        // count check or modify is done.
        if (operationCode != 5) {
          // For example, with operationCode 2 the minimum column count is taken from (versionIn,
          // 4, 1) and checked before processTemplateModify runs.
          int mincols = BatchVersionUtil.determineTokenCount(dataBean.getVersionIn(),
              spmObject,
              1);
          BatchTokenUtil.checkTokenCountNoIgnore(tok,
              mincols,
              "bmf.object.input.file.setup.txt",
              "bmf.object.type.template.txt",
              errorBroker);
          // The token length is set only around processTemplateModify and reset to -1 after it
          // returns normally.
          errorBroker.setCurrentTokenLength(mincols);
          processTemplateModify(tok, operationCode, dataBean, operationsBroker, errorBroker);
          errorBroker.setCurrentTokenLength(-1);
        }
      }
    }
    catch (BatchKeywordException bke) {
      // Same wrapping as create: only the message of each batch exception is kept in the new
      // SPMException.
      throw new SPMException(bke.getMessage());
    }
    catch (BatchTokenCountException btc) {
      throw new SPMException(btc.getMessage());
    }
    catch (BatchIgnoreExceptionException bie) {
      throw new SPMException(bie.getMessage());
    }
    catch (BatchObjectBuildException bobe) {
      throw new SPMException(bobe.getMessage());
    }
    catch (BatchDataParseException bdp) {
      throw new SPMException(bdp.getMessage());
    }
    // Returns false for any template row, including ignored ones with operation code 5.
    return continueProcessing;
  }

  /**
   * Gets the template with the name, can log not found.
   *
   * @param operationsBroker OperationsObjectBroker
   * @param templateName     String
   * @param logError         boolean
   * @param whileString      the while string
   * @return Template
   * @throws BatchSetupTemplateException the batch setup template exception
   */
  public static Template getTemplateFromDatabaseByName(OperationsObjectBroker operationsBroker,
                                                       String templateName,
                                                       boolean logError,
                                                       String whileString)
      throws BatchSetupTemplateException {
    // Holds each template in turn during the scan, so it cannot tell a match from the last item
    // checked; the found flag decides the result.
    Template template = null;
    List templates = null;
    boolean err = false;
    try {
      // Every call loads the full template list and filters it in memory.
      templates = operationsBroker.
          getTemplateOperation().
          getAllTemplates();
    }
    catch (Exception e) {
      // The exception itself is logged only when logError is true; either way it turns into the
      // exception thrown below.
      err = true;
      if (logError) {
        logger.error(e);
      }
    }
    // A failed fetch and a null list are treated alike: both throw a generic error built around
    // the list-get message, and no cause is attached.
    if (err || templates == null) {
      String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.list.get.fmt",
          RB.getString("bmf.object.type.templates.txt"));
      throw new BatchSetupTemplateException(
          BatchOperationsUtil.generateErrorMsg("bmf.emsg.error.generic.fmt", emsg, "", ""));
    }
    else {
      // The scan stops at the first template whose name in its own default culture equals
      // templateName, ignoring case; an empty list returns null.
      Iterator iter = templates.iterator();
      boolean found = false;
      while (iter.hasNext() && !found) {
        template = (Template) iter.next();
        String templateNameCurrent = template.getName(template.getDefaultCulture());
        if (templateNameCurrent.equalsIgnoreCase(templateName)) {
          found = true;
        }
      }
      // found is needed here because template still holds the last item examined even when nothing
      // matched.
      if (found) {
        return template;
      }
      else {
        return null;
      }
    }
  }

  /**
   * Gets the template from the database.
   *
   * @param tBean            the t bean
   * @param operationsBroker OperationsObjectBroker
   * @param logError         boolean
   * @return Template
   */
  public static Template getTemplateFromDatabase(BatchTemplateBean tBean,
                                                 OperationsObjectBroker operationsBroker,
                                                 boolean logError) {
    // Delegates to the three-argument getTemplateForId with the bean's id, so a missing template
    // or a broker error both give null rather than an exception.
    Template template = BatchBrokerUtilTemplate.getTemplateForId(tBean.getId(), operationsBroker, logError);
    return template;
  }


  /**
   * Gets the template for id.
   *
   * @param templateId       String
   * @param operationsBroker OperationsObjectBroker
   * @param logError         boolean
   * @param dataFile         the data file
   * @param whileString      the while string
   * @param lineNumber       the line number
   * @return the template for id
   * @throws BatchObjectNotFoundException the batch object not found exception
   */
  public static Template getTemplateForId(String templateId,
                                          OperationsObjectBroker operationsBroker,
                                          boolean logError,
                                          String dataFile,
                                          String whileString,
                                          int lineNumber)
      throws BatchObjectNotFoundException {
    Template template = null;
    // The three-argument overload turns broker exceptions into null, so the exception below covers
    // both a missing template and a failed lookup.
    template = BatchBrokerUtilTemplate.getTemplateForId(templateId, operationsBroker, logError);
    if (template == null) {
      // The data file, while string and line number are passed in so the not-found exception can
      // state where in the input the reference was made.
      throw new BatchObjectNotFoundException(dataFile, "bmf.object.type.template.txt", whileString, lineNumber);
    }
    return template;
  }

  /**
   * Gets the template for id.
   *
   * @param templateId       String
   * @param operationsBroker OperationsObjectBroker
   * @param logError         boolean
   * @return Template
   */
  public static Template getTemplateForId(String templateId,
                                          OperationsObjectBroker operationsBroker,
                                          boolean logError) {
    // Starts true and is cleared either by a null result or by a caught exception; both cases lead
    // to returning null.
    boolean found = true;
    Template template = null;
    try {
      // The id is passed to the broker unchanged; no blank or null check is done here.
      template = operationsBroker.getTemplateOperation().getTemplateForId(templateId);
      if (template == null) {
        found = false;
      }
    }
    catch (Exception e) {
      // Failures are logged only on request, so callers that probe for existence can pass false to
      // stay quiet.
      if (logError) {
        logger.error(e);
      }
      found = false;
    }
    if (!found) {
      return null;
    }
    else {
      return template;
    }
  }

}
