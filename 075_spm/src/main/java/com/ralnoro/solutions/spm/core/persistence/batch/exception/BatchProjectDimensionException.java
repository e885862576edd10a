/*
 * Exception for an invalid project dimension value in a batch data file.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

import java.util.Locale;

public class BatchProjectDimensionException extends BatchDataParseException {

  private static final String EMSG_FORMATSTRING = "bmf.emsg.project.dimension.prefix.fmt";

  public BatchProjectDimensionException() {
    super();
  }

  public BatchProjectDimensionException(String errorMessage) {
    super(errorMessage);
  }

  public BatchProjectDimensionException(String dataFileType, int lineNumber,
      String column, String value, Locale locale) {

    // errorMessage is set directly after an implicit super(). getPossibleBlankValue swaps a blank
    // value for localized placeholder text, so an empty cell still shows something readable in the
    // message.
    this.errorMessage = BatchOperationsUtil.generateErrorMsg(EMSG_FORMATSTRING,
        RB.getString(dataFileType, locale), Integer.toString(lineNumber), RB
            .getString(column, locale), getPossibleBlankValue(value));

  }

}
