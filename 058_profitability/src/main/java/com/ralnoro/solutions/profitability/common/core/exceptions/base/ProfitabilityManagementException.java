/*
 * Base checked exception that stores an optional message and cause alongside those of Exception.
 * getMessage prefers the stored message and falls back to the inherited one;
 * appendExceptionMessage grows the stored message line by line. getRootCause and
 * getDetailedStacktrace both walk the cause chain, starting from the stored cause or from getCause
 * when none is stored, down to its innermost link.
 */
package com.ralnoro.solutions.profitability.common.core.exceptions.base;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Base exception to be used throughout the entire application.  
 *
 * 
 */

public class ProfitabilityManagementException extends Exception {
	
	private static final long serialVersionUID = 1L;
	private String errorMessage = "";
	private Throwable cause = null;
	private boolean isExceptionMessageDefined = false;
	
	public ProfitabilityManagementException()
	{
		super();
	}
	
	public ProfitabilityManagementException(String message)
	{
		super();

		// An empty message is ignored, leaving the flag false so getMessage falls back to the
		// superclass; a null message throws NullPointerException.
		if (message.length() > 0){
			this.errorMessage = message;
			this.isExceptionMessageDefined = true;
		}		
	}
	
	public ProfitabilityManagementException(Throwable root)
	{
		super(root);
		this.cause = root;		
	}
	
	public ProfitabilityManagementException(String message, Throwable root)
	{
		// Only the cause goes to Exception, so the inherited message is the cause's toString(),
		// which getMessage returns when the given message is empty.
		super(root);

		if (message.length() > 0){
			this.errorMessage = message;
			this.isExceptionMessageDefined = true;
		}		
		this.cause = root;
	}
	
	public String getLocalizedMessage() {
    	return super.getLocalizedMessage();
    }

	
	public String getMessage()
	{
		if (this.errorMessage.length() > 0){
			return this.errorMessage;
		}else{
			return super.getMessage();
		}
				
	}
	
	public void appendExceptionMessage(String message){
		
		StringBuilder buffer = new StringBuilder();
		// With no stored message yet, the result begins with a line separator; the defined flag is
		// not set here.
		buffer.append(this.errorMessage);
		buffer.append(System.getProperty("line.separator"));
		buffer.append(message);
		this.errorMessage = buffer.toString();
				
	}
	
	
	/**
	 * Obtains the root cause of the exception (aka the innermost exception).
	 * @return Throwable - the root cause
	 */
	public Throwable getRootCause() {
		Throwable t = null;		
		//If there is a cause of the current exception, get the root cause
		t = (cause!=null)? cause : getCause();
		Throwable lastCause = t;
		
		// For a chain A to B to C the loop ends with lastCause C; with no cause at all, lastCause
		// stays null and the exception itself is returned.
		while (t!=null) {
			t = t.getCause();
			if (t!=null) {
				lastCause = t;
			}	
		}
		
		if (lastCause == null) {
			lastCause = this;
		}
		
		return lastCause;


	} 	//end getRootCause
	
	
	/**
	 * Returns a <code>StringBuffer</code> of the stacktrace by
	 * trapping each exception up until the root cause.
	 * @return StringBuffer
	 */

	public StringBuffer getDetailedStacktrace(){
	
		Throwable errorThrowable = null;
	
		errorThrowable = (cause!=null)?cause : getCause();
		Throwable lastCause = errorThrowable;			

		StringWriter stacktrace = new StringWriter();
		PrintWriter stacktracePrint = new PrintWriter(stacktrace);
		String errorString = "ERROR: ";
		
		// Each pass writes an ERROR prefix and the current link's full trace, which already
		// contains its own Caused by sections, then steps one link deeper until getCause is null.
		while (errorThrowable != null) {
			stacktrace.getBuffer().append(errorString);
			lastCause.printStackTrace(stacktracePrint);
			
			errorThrowable = lastCause.getCause();
			if (errorThrowable!=null) {
				lastCause = errorThrowable;
			}

			stacktrace.getBuffer().append(System.getProperty("line.separator"));	
		}
		
		// Reached only when there is no cause; the trace of this exception itself is then written
		// once.
		if (lastCause == null) {
			lastCause = this;
			stacktrace.getBuffer().append(errorString);
			lastCause.printStackTrace(stacktracePrint);
		}
		

		return stacktrace.getBuffer();

	} // end getDetailedStacktrace

	public boolean getIsExceptionMessageDefined(){
		return this.isExceptionMessageDefined;
	}
	
	public void setMessage(String message)
	{
		if (message.length() > 0){
			this.errorMessage = message;
			this.isExceptionMessageDefined = true;
		}		
	}
	
}
