/*
 * Exception for a failed modify of a built object, with the GUID inserted unchanged and the file
 * type and table localized.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

public class BatchObjectModifyException extends BatchObjectBuildException {

  public BatchObjectModifyException() {
    super();
  }

  public BatchObjectModifyException(String errorMessage) {
    super(errorMessage);

  }

  public BatchObjectModifyException(String dataFileType, String guid,
      String tableName, int lineNumber) {
    // errorMessage is assigned after the implicit super(), so the text reaches callers through the
    // inherited getMessage override.
    this.errorMessage = BatchOperationsUtil.generateErrorMsg("bmf.emsg.build.modify.fmt.txt",
        RB.getString(dataFileType), guid, RB.getString(tableName), Integer
            .toString(lineNumber));

  }

  public BatchObjectModifyException(String dataFileType, String guid,
      String tableName) {
  	// This uses the same format key as the four-argument constructor but passes only file type,
  	// GUID and table name, with no line number argument.
  	this.errorMessage = BatchOperationsUtil.generateErrorMsg("bmf.emsg.build.modify.fmt.txt", RB.getString(dataFileType), 
        guid, RB.getString(tableName));
}



}
