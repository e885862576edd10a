/*
 * Parse exception for a deleted object met in an input file. Its two-argument constructor builds
 * the message from resource texts fetched by getRBString plus the raw file name.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

public class BatchObjectDeletedException extends BatchDataParseException {
	private static final String EMSG_PREFIX                  = "bmf.emsg.deleted.object.prefix";
	private static final String EMSG_SUFFIX                  = "bmf.emsg.deleted.object.suffix";
	
	public BatchObjectDeletedException () {
		super();
	}
	
	public BatchObjectDeletedException(String msg) {
		super(msg);
	}
	
	/**
	 * object is a resource key to look up, while inputFile is appended as is; the order is prefix,
	 * object text, blank, "in input file" text, blank, file name, blank, suffix.
	 */
	public BatchObjectDeletedException (String inputFile,String object) {
		StringBuffer sbuf = new StringBuffer(STRINGBUFFER_DEFAULT);
		sbuf.append(getRBString(EMSG_PREFIX)).append(getRBString(object)).append(BLANK);
		sbuf.append(getRBString("bmf.emsg.in.input.file")).append(BLANK).append(inputFile).append(BLANK);
		sbuf.append(getRBString(EMSG_SUFFIX));
		errorMessage = sbuf.toString();
	}
}
