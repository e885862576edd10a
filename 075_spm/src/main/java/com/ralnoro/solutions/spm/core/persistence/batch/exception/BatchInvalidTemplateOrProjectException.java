/*
 * Exception for a template or project column value in a batch data file that could not be
 * resolved. Both detailed constructors share the same leading arguments. The five-argument one
 * selects a second format that adds a localized reason.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

public class BatchInvalidTemplateOrProjectException extends BatchDataParseException {

  private static final String EMSG_MESSAGE = "bmf.emsg.invalid.template.or.project.column.fmt";

  private static final String EMSG_MESSAGE2 = "bmf.emsg.invalid.template.or.project.column.reason.fmt";

  public BatchInvalidTemplateOrProjectException() {
    super();
  }

  public BatchInvalidTemplateOrProjectException(String errorMessage) {
    super(errorMessage);
  }

  public BatchInvalidTemplateOrProjectException(String dataFileType,
      int lineNumber, String column, String value) {
    // File type and column are resource keys resolved through RB, while the cell value is inserted
    // exactly as read.
    super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, RB
        .getString(dataFileType), Integer.toString(lineNumber), RB
        .getString(column), value));
  }

  public BatchInvalidTemplateOrProjectException(String dataFileType,
      int lineNumber, String column, String value, String reason) {
    // The format receives file type, line, column, raw value and then the reason, which is looked
    // up in RB as a key.
    super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE2, RB
        .getString(dataFileType), Integer.toString(lineNumber), RB
        .getString(column), value, RB.getString(reason)));
  }

}
