/*
 * Exception for an unsupported operation code in a batch data file.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

import java.util.Locale;

public class BatchOperationsOpCodeException extends BatchDataParseException {

  private static final String  EMSG_MESSAGE = "bmf.emsg.opcode.error.fmt";

  public BatchOperationsOpCodeException() {
    super();
  }

  public BatchOperationsOpCodeException(String errorMessage) {
    super(errorMessage);

  }

  public BatchOperationsOpCodeException(String dataFileType, String opCode,
      int lineNumber, String column, String guidorDesc, Locale locale) {
    // The opcode goes in unchanged, while the file type, column and GUID-or-description key are
    // localized in the given locale. The format order is file type, line, column, opcode, then
    // GUID or description, which differs from the parameter order.
    super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, RB.getString(
        dataFileType, locale), Integer.toString(lineNumber), RB.getString(
        column, locale), opCode, RB.getString(guidorDesc, locale)));

  }

}
