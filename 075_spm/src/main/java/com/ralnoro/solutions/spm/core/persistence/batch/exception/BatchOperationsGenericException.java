/*
 * Generic batch build exception that names the data file type and a GUID or description,
 * optionally with a line number. Both detailed constructors pass their text to super(String), so
 * errorMessage and the SPMException message hold the same string.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

public class BatchOperationsGenericException extends BatchObjectBuildException {
  private static final String  EMSG_MESSAGE = "bmf.emsg.build.generic.error.fmt";

  private static final String  EMSG_MESSAGE_ON_LINE = "bmf.emsg.build.generic.error.on.line.fmt";

  public BatchOperationsGenericException() {
    super();
  }

  public BatchOperationsGenericException(String errorMessage) {
    super(errorMessage);
    
  }

  public BatchOperationsGenericException(String dataFileType,
      String guidOrDesc) {
    // guidOrDesc is looked up in RB as a key, just like the file type. The line-number constructor
    // adds the line as a third argument under a separate format key.
    super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, RB
        .getString(dataFileType), RB.getString(guidOrDesc)));

  }
  
  public BatchOperationsGenericException(String dataFileType,
      String guidOrDesc, int lineNumber) {
    super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE_ON_LINE, RB
        .getString(dataFileType), RB.getString(guidOrDesc), Integer
        .toString(lineNumber)));
  }

 

}
