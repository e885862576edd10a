/*
 * Exception for a GUID field in a batch data file that could not be read. The detailed constructor
 * localizes only the file type; the field name goes in unchanged after the line number.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

public class BatchInvalidGUIDException extends BatchDataParseException {

  private static final String EMSG_MESSAGE = "bmf.emsg.guid.error.fmt";

  private static final String EMSG_VALUE = "bmf.emsg.value.txt";

  public BatchInvalidGUIDException() {
    super();
  }

  public BatchInvalidGUIDException(String errorMessage) {
    super(errorMessage);
  }

  public BatchInvalidGUIDException(String dataFileType, String fieldName,
      int lineNumber) {
    // Argument order is file type, line number, field name, which differs from the parameter
    // order, where the field name comes second.
    super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, RB
        .getString(dataFileType), Integer.toString(lineNumber), fieldName));
  }

}
