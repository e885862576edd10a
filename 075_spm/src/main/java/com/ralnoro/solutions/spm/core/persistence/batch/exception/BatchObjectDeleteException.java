/*
 * Exception for a failed delete of a built object. Both detailed constructors set errorMessage
 * directly, with file type and table name localized and the GUID unchanged. The five-argument form
 * switches to a format that also carries a reason.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

public class BatchObjectDeleteException extends BatchObjectBuildException {

	public BatchObjectDeleteException() {
		super();
	}

	public BatchObjectDeleteException(String errorMessage) {
		super(errorMessage);

	}

	public BatchObjectDeleteException(String dataFileType, String guid, String tableName, int lineNumber) {
		this.errorMessage = BatchOperationsUtil.generateErrorMsg("bmf.emsg.build.delete.fmt.txt", RB
				.getString(dataFileType), guid, RB.getString(tableName), Integer
				.toString(lineNumber));

	}

	public BatchObjectDeleteException(String dataFileType, String guid, String tableName, int lineNumber, String reason) {
		// The reason is a resource key. It is resolved through RB and passed as the fifth format
		// argument, after the line number.
		this.errorMessage = BatchOperationsUtil.generateErrorMsg("bmf.emsg.build.delete.reason.fmt.txt", RB
				.getString(dataFileType), guid, RB.getString(tableName), Integer
				.toString(lineNumber), RB.getString(reason));
	}

}
