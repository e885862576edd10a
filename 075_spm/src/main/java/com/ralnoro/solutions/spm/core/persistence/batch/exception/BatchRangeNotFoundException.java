/*
 * Exception for a range reference that cannot be resolved. It uses one of two RB formats,
 * depending on the constructor.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;

public class BatchRangeNotFoundException extends BatchDataParseException {

  private static final String EMSG_RANGE  = "bmf.emsg.range.unknown.fmt";

  private static final String EMSG_RANGE2  = "bmf.emsg.range.id.not.found.fmt";
  
  public BatchRangeNotFoundException() {
    super();
  }

  public BatchRangeNotFoundException(String errorMessage) {
    super(errorMessage);
  }

  public BatchRangeNotFoundException(String ename, String filename, int lineNumber) {

    // Formats an unknown range name with the file name and the line number as arguments 0 to 2.
    // The line number is converted to a string first.
    Object[] parm = { ename, filename, Integer.toString(lineNumber) };
    this.errorMessage = RB.formatString(EMSG_RANGE, parm);

  }

  public BatchRangeNotFoundException(String ename, int lineNumber) {

    // This uses the id-not-found format, with the range name as argument 0 and the line number as
    // argument 1.
    Object[] parm = { ename, Integer.toString(lineNumber), null };
    this.errorMessage = RB.formatString(EMSG_RANGE2, parm);

  }
}
