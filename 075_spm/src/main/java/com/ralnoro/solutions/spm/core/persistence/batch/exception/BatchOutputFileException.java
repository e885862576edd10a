/*
 * Exception for a failure writing a batch output file, built on BatchDataOutputException. Both
 * detailed constructors use the same format key, with the file name unchanged and the other
 * arguments localized in the given locale, but they supply different sets of arguments.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

import java.util.Locale;

public class BatchOutputFileException extends BatchDataOutputException {

  private static final String EMSG_MESSAGE    = "bmf.emsg.output.file.error.fmt";

  private static final String EMSG_MESSAGE2   = "bmf.emsg.output.file.error.fmt";

  public BatchOutputFileException() {
    super();
  }

  public BatchOutputFileException(String errorMessage) {
    super(errorMessage);
    this.errorMessage = errorMessage;
  }

  public BatchOutputFileException(String filetypeDescription,
      String completeFileName, String reason, Locale locale) {
    // Argument order is file name first, then the localized file type description and reason, so
    // the name comes before the type even though the parameters list it second.
    super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, completeFileName,
        RB.getString(filetypeDescription, locale), RB.getString(reason, locale)));
  }
  
  public BatchOutputFileException(String file, String reason, String column,
      String guidorDesc, Locale locale) {
    // Here the order is file, reason, column, then GUID or description: four arguments against
    // three in the other detailed constructor.
    super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, file, RB.getString(
        reason, locale), RB.getString(column, locale), RB.getString(guidorDesc,
        locale)));
  }

}
