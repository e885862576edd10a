/*
 * Exception for a value in a batch data file that cannot be parsed as a number.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

public class BatchInvalidNumberException extends BatchDataParseException {

  public BatchInvalidNumberException() {
    super();
  }

  public BatchInvalidNumberException(String errorMessage) {
    super(errorMessage);
  }

  public BatchInvalidNumberException(String dataFileType, int lineNumber,
      String column, String numberType) {
    // The inner message names the expected number type, localized through getRBString, and is
    // handed with file type, line and column to the inherited composeBasicErrorMessage.
    composeBasicErrorMessage(dataFileType, lineNumber, column,
        BatchOperationsUtil.generateErrorMsg("bmf.emsg.invalid.number.parse.fmt.txt", getRBString(numberType)));
  }
}
