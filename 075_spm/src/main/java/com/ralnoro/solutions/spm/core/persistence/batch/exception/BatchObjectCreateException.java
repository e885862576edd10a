/*
 * Exception raised when creating a built object fails. The message names the file type, GUID,
 * table and line number.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

public class BatchObjectCreateException extends BatchObjectBuildException {
 
  public BatchObjectCreateException() {
    super();
  }

  public BatchObjectCreateException(String errorMessage) {
    super(errorMessage);

  }

  public BatchObjectCreateException(String dataFileType, String guid,
      String tableName, int lineNumber) {
    // Only the file type and table name are localized; the GUID goes in unchanged. errorMessage is
    // set directly, so the text is returned by the inherited getMessage override.
    this.errorMessage = BatchOperationsUtil.generateErrorMsg("bmf.emsg.build.create.fmt.txt",
        RB.getString(dataFileType), guid, RB.getString(tableName), Integer
            .toString(lineNumber));

  }

}
