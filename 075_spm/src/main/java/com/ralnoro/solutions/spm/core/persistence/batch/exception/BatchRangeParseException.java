/*
 * Exception for a range definition that fails to parse.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

public class BatchRangeParseException extends BatchDataParseException {

  public BatchRangeParseException() {
    super();
  }

  public BatchRangeParseException(String message) {
    super(message);
  }

  public BatchRangeParseException(String dataType, int lineNumber, String reason) {
    super();

    // Both detailed constructors call super() first and then let the inherited
    // composeBasicErrorMessage build the text. The four-argument form adds a column between the
    // line number and the reason.
    composeBasicErrorMessage(dataType, lineNumber, reason);

  }

  public BatchRangeParseException(String dataType, int lineNumber, String column, String reason) {
    super();
    composeBasicErrorMessage(dataType, lineNumber, column, reason);
   }

}
