/*
 * Exception for an unrecognized keyword in a batch data file. The keyword is placed unchanged
 * between the localized file type and the line number.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

public class BatchKeywordException extends BatchDataParseException {
  private static final String     EMSG_MESSAGE  = "bmf.emsg.invalid.keyword.error.fmt";

  public BatchKeywordException() {
    super();
  }

  public BatchKeywordException(String errorMessage) {
    super(errorMessage);
    this.errorMessage = errorMessage;
  }

  public BatchKeywordException(String dataFileType, String keyword,
      int lineNumber) {
    // Argument order differs from most sibling exceptions: the keyword comes before the line
    // number, not after it.
    super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, RB
        .getString(dataFileType), keyword, Integer.toString(lineNumber)));
  }

}
