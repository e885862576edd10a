/*
 * Exception for an object that appears out of the required order in a batch data file. The
 * locale-aware constructor resolves the file type, column and reason in the given locale, and the
 * four-argument constructor delegates to it.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

import java.util.Locale;

public class BatchObjectOrderException extends BatchDataParseException {
	private static final String EMSG_MESSAGE    = "bmf.emsg.object.order.error.fmt";

	private static final String EMSG_REASON     = "bmf.emsg.reason.txt";

	  public BatchObjectOrderException() {
		    super();
		  }

		  public BatchObjectOrderException(String errorMessage) {
		    super(errorMessage);
		  }
		
		  public BatchObjectOrderException(String dataFileType, int lineNumber,
		      String reason, String column, Locale locale) {
		    // Format arguments are file type, line number, column, reason: the reason is the third
		    // parameter but the last argument, and the column comes before it.
		    super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, RB
		        .getString(dataFileType, locale), Integer.toString(lineNumber), RB
		        .getString(column, locale), RB.getString(reason, locale)));
		  }

		  // The same message in the default locale.
		  public BatchObjectOrderException(String dataFileType, int lineNumber,
		      String reason, String column) {
		    this(dataFileType, lineNumber, reason, column, Locale.getDefault());
		  }

}
