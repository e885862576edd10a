/*
 * Exception for an invalid project type value, with its message assembled piece by piece from the
 * inherited string helpers.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

public class BatchProjectTypeException extends BatchDataParseException {
private static final String IMSG_HIER_PROJECT_SCORECARD_ADD = "bmf.imsg.hierarchical.warning.modify.txt";
  
  public BatchProjectTypeException() {
    super();
  }

  public BatchProjectTypeException(String errorMessage) {
    super(errorMessage);
  }

  public BatchProjectTypeException(String dataFileType, int lineNumber,
      String column, String description) {
    // Example: the result reads the prefix text, a space, the localized file type, the on-line
    // text padded with spaces, the line number, a comma, the column label with the raw column, and
    // then the localized description with no separator.
    StringBuffer sb = new StringBuffer(STRINGBUFFER_DEFAULT);
    sb.append(getRBString("bmf.emsg.invalid.input.file.value.prefix.txt"))
        .append(BLANK);
    sb.append(getRBString(dataFileType)).append(getOnLineString());
    sb.append(Integer.toString(lineNumber)).append(getColumnString(column));
    sb.append(getRBString(description));
    errorMessage = sb.toString();
  }
  
}
