/*
 * Exception raised when adding a built object fails. The message names the file type, GUID, table
 * and line number.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

public class BatchObjectAddException extends BatchObjectBuildException {

  public BatchObjectAddException() {
    super();
  }

  public BatchObjectAddException(String errorMessage) {
    super(errorMessage);

  }

  public BatchObjectAddException(String dataFileType, String guid,
      String tableName, int lineNumber) {
    // The text is assigned after the implicit no-argument super(), so callers reach it through the
    // getMessage override in BatchObjectBuildException.
    this.errorMessage = BatchOperationsUtil.generateErrorMsg("bmf.emsg.build.add.fmt", RB
        .getString(dataFileType), guid, RB.getString(tableName), Integer
        .toString(lineNumber));

  }

}
