package com.ralnoro.solutions.spm.core.scorecard;

/**
 * Defines an exception class for element period type documents.
 */
public class ElementPeriodTypeDocumentException extends Exception
{
	/**
	 * Creates a new ElementPeriodTypeDocumentException  instance.
	 * @param msg	a String describing the exception.
	 */
	public ElementPeriodTypeDocumentException(String msg)
	{
		// The message is passed to Exception unchanged.
		super(msg);
	}

	/**
	 * Creates a new ElementPeriodTypeDocumentException  instance.
	 * @param msg	a String describing the exception.
	 * @param cause	the preexisting exception on which this exception is based.
	 */
	public ElementPeriodTypeDocumentException(String msg, Throwable cause)
	{
		// The cause is kept so the original failure stays visible.
		super(msg, cause);
	}

}
