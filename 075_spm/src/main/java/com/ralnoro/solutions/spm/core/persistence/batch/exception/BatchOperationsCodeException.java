/*
 * Parse exception for an invalid operations code at a given line and column. Its four-argument
 * constructor builds the message from resource texts and inherited formatting helpers.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

public class BatchOperationsCodeException extends BatchDataParseException {
	private static final String EMSG_PREFIX                  = "bmf.emsg.opcode.prefix";
	private static final String EMSG_REASON_OPCODE           = "bmf.emsg.opcode.reason";
	
	
	public BatchOperationsCodeException () {
		super();
	}
	
	public BatchOperationsCodeException(String msg) {
		super(msg);
	}
	
	public BatchOperationsCodeException (String operationsCode,String value,int lineCnt,String column) {
		StringBuffer sbuf = new StringBuffer(STRINGBUFFER_DEFAULT);
		// The parts run in this order: prefix, blank, raw code, on-line text, line number, column
		// text, comma, value label and value, comma, reason label, opcode reason text.
		sbuf.append(getRBString(EMSG_PREFIX)).append(BLANK).append(operationsCode).append(getOnLineString());
		// lineCnt is written in plain decimal, so 12 appears as "12".
		sbuf.append(Integer.toString(lineCnt)).append(getColumnString(column)).append(COMMA);
		sbuf.append(getRBString(EMSG_VALUE)).append(getPossibleBlankValue(value));
		sbuf.append(COMMA).append(getRBString(EMSG_REASON)).append(getRBString(EMSG_REASON_OPCODE));
		errorMessage = sbuf.toString();
	}
	
	
}
