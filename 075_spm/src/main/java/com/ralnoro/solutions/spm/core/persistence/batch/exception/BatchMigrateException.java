/*
 * Exception for a migrate row whose action is not allowed.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;

public class BatchMigrateException extends BatchDataParseException {

	private static final String EMSG_INVALID_ACTION_MIGRATE = "bmf.emsg.migrate.invalid.action.fmt";

	public BatchMigrateException() {
	    super();
	  }
	
	public BatchMigrateException(String errorMessage) {
	    super(errorMessage);
	  }
	
	/**
	 * No message is passed to the superclass, so the text lives only in errorMessage. RB formats
	 * it with opcode, GUID, line number and path name as arguments 0 to 3, so the placeholders
	 * follow that order, not the parameter order.
	 */
	public BatchMigrateException(int opcode, String guid, String pathName, int lineNumber) {

	    Object[] parm = {opcode, guid, lineNumber, pathName};
	    this.errorMessage = RB.formatString(EMSG_INVALID_ACTION_MIGRATE, parm);

	  }
}
