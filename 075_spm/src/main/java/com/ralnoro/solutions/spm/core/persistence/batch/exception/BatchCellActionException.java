/*
 * Builds the error message for a failed cell action in batch data, joining resource-bundle text
 * for a prefix, display label and column with the line number, and storing it in the inherited
 * errorMessage field.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

public class BatchCellActionException extends BatchDataParseException {
	private static final String EMSG_PREFIX = "bmf.emsg.displaylabel.prefix";
	private static final String EMSG_PREFIX2 = "bmf.emsg.cell.directive.prefix";

	public BatchCellActionException() {
		super();
	}

	public BatchCellActionException(String errorMessage) {
		super(errorMessage);
	}

	public BatchCellActionException(String displayLabel,
										int lineNumber,
										String columnName) {
		StringBuffer sb = new StringBuffer(BatchDataParseException.STRINGBUFFER_DEFAULT);
		sb.append(getRBString(EMSG_PREFIX)).append(BatchDataParseException.BLANK).append(getRBString(displayLabel));
		sb.append(getOnLineString());
		sb.append(Integer.toString(lineNumber)).append(getColumnString(getRBString(columnName)));

		errorMessage = sb.toString();
	}

	public BatchCellActionException(String displayLabel,
											int lineNumber,
											String columnName,
											String directive) {
		StringBuffer sb = new StringBuffer(BatchDataParseException.STRINGBUFFER_DEFAULT);
		// Same layout as the three-argument constructor, but it starts with the cell directive
		// prefix key.
		sb.append(getRBString(EMSG_PREFIX2)).append(BatchDataParseException.BLANK).append(getRBString(displayLabel));
		sb.append(getOnLineString());
		sb.append(Integer.toString(lineNumber)).append(getColumnString(getRBString(columnName)));

		errorMessage = sb.toString();
	}



}
