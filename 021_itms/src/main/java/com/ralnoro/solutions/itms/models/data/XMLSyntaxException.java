package com.ralnoro.solutions.itms.models.data;

/**
 * This class is thrown when a syntax error is encountered
 * while importing an XML file.
 *
 */
public class XMLSyntaxException extends Exception
{
	/**
	 * Fixed serial version id keeps serialized instances compatible across builds.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Constructor.
	 */
	public XMLSyntaxException()
	{
		super();
	}

	/**
	 * Constructor.
	 * @param aMessage Exception Message
	 */
	public XMLSyntaxException(final String aMessage)
	{
		super(aMessage);
	}

	/**
	 * Constructor.
	 * @param cause Throwable
	 */
	public XMLSyntaxException(final Throwable cause)
	{
		super(cause);
	}
}
