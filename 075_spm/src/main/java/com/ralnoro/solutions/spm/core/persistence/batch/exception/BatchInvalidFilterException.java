/*
 * Exception for a rejected filter in a batch data file. The detailed constructor localizes the
 * file type, column and reason through RB and hands them, after the line number, to one generic
 * filter format.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

public class BatchInvalidFilterException extends BatchDataParseException {

  private static final String EMSG_MESSAGE = "bmf.emsg.filter.generic.error.fmt";

  public BatchInvalidFilterException() {
    super();
  }

  public BatchInvalidFilterException(String errorMessage) {
    super(errorMessage);
  }

  public BatchInvalidFilterException(String dataFileType, int lineNumber,
      String reason, String column) {
    // The format arguments run file type, line number, column, reason, so the reason is the third
    // parameter but the last argument.
    super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, RB
        .getString(dataFileType), Integer.toString(lineNumber), RB
        .getString(column), RB.getString(reason)));
  }
}
