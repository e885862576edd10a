/*
 * Exception for an invalid operator in a batch data file.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

import java.util.Locale;

public class BatchOperatorException extends BatchDataParseException {

  private static final String EMSG_MESSAGE    = "bmf.emsg.operator.error.fmt";

  public BatchOperatorException() {
    super();
  }

  public BatchOperatorException(String errorMessage) {
    super(errorMessage);
  }

  public BatchOperatorException(String dataFileType, String operator,
      int lineNumber, String guidorDesc, Locale locale) {
    // Unlike the opcode exception, the operator here is a resource key localized in the given
    // locale. The format receives file type, operator, line number, then GUID or description.
    super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, RB.getString(
        dataFileType, locale), RB.getString(operator, locale),
        Integer.toString(lineNumber), RB.getString(guidorDesc, locale)));
  }

}
