package com.ralnoro.solutions.spm.core.scorecard;

/**
 * This custom exception is used to report problems with the ElementDocument
 */

public class ElementDocumentException
	extends Exception
{
	public ElementDocumentException(String errorMsg)
		{ super(errorMsg); }
	public ElementDocumentException(String errorMsg, Throwable cause)
		{ super(errorMsg, cause); }
}
