/*
 * Reports a failure while generating a unique id from a sequence, optionally carrying the SAS log
 * lines gathered at the time. getSASLogDetails builds a printable report: the message, an
 * 80-underscore rule, two line separators, then every log line, each preceded by a separator.
 */
package com.ralnoro.solutions.profitability.common.core.exceptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Class thrown if an exception occurs while generating the unique id from a sequence.
 * 
 */
public class UniqueIDGenerateException extends CodeExecutionException {
	
	private static final long serialVersionUID = -1400346209782282074L;

	public UniqueIDGenerateException(String UniqueIDGenerateExceptionMessage, ArrayList logOutput) {
		super(UniqueIDGenerateExceptionMessage);
		setSasLogList(logOutput);
	}

	public UniqueIDGenerateException(String UniqueIDGenerateExceptionMessage, Throwable e) {
		super(UniqueIDGenerateExceptionMessage, e);
	}	
	
	public void setSasLogList(ArrayList logList) {
		super.setSasLogList(logList);
	}


	public String getMessage() {
    	return super.getMessage();
    }


	
    /**
     * Returns a <code>StringBuffer</code> containing the SAS
     * error log.
     * @return StringBuffer
     */

    public StringBuffer getSASLogDetails(){
		
		StringBuffer detail = new StringBuffer();		
		detail.append(getMessage());
		char [] separator = new char[80];
		Arrays.fill(separator, '_');
		detail.append(separator);
		detail.append(LINE_SEPARATOR + LINE_SEPARATOR);

		ArrayList sasLogList = getSasLogList();
		// A null log list, as left by the Throwable constructor, yields only the message and rule.
		if (sasLogList != null) {
			String errorLine = "";
			for (Iterator iErrorLine = getSasLogList().iterator();  iErrorLine.hasNext();) {
				// Entries are cast to String, so a list holding other types throws
				// ClassCastException here.
				errorLine = (String)iErrorLine.next();
				// The buffer already holds the message and rule, so each log line starts after a
				// separator.
				if (detail.length() > 0) {detail.append(LINE_SEPARATOR);}
				detail.append(errorLine);
			}
		}
	
		return detail;
	}
	
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
	
    
}
