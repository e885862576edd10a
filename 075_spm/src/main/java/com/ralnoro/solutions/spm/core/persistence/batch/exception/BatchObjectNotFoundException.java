/*
 * Exception for a referenced value that could not be found while a batch input file was being
 * processed. Its formatted text goes to super(String) of BatchObjectBuildException, which also
 * stores it in errorMessage. There are two formats: one with a line number and one without.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

public class BatchObjectNotFoundException extends BatchObjectBuildException {

  private static final String EMSG_MESSAGE           = "bmf.emsg.invalid.input.file.value.not.found.while.fmt";

  private static final String EMSG_MESSAGE_NO_LINENUMBER = "bmf.emsg.invalid.input.file.value.not.found.no.linenumber.fmt";

  public BatchObjectNotFoundException() {
    super();
  }

  public BatchObjectNotFoundException(String errorMessage) {
    super(errorMessage);
  }

  public BatchObjectNotFoundException(String dataFileType, String className,
      String whileString, int lineNumber) {
    // Every text argument here is a resource key resolved through RB. The line number is third,
    // before the localized context describing what was being done.
    super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, RB
        .getString(dataFileType), RB.getString(className), Integer
        .toString(lineNumber), RB.getString(whileString)));
  }

  public BatchObjectNotFoundException(String dataFileType, String className,
      String whileString) {
    super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE_NO_LINENUMBER, RB
        .getString(dataFileType), RB.getString(className), RB
        .getString(whileString)));
    
  }

}
