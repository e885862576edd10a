package com.ralnoro.solutions.itms.slm.app.util;

/**
 * Exception class thrown when a non-existent DataSet or Catalog path is used.
 *
 */

public class PathNotFoundException
	extends Exception
{
	/**
	 * PathNotFoundException. Default constructor.
	 */
	public PathNotFoundException()
	{
		// Creates the exception with a null message.
		this(null);
	}

	public PathNotFoundException(String msg)
	{
		super(msg);
	}
}
