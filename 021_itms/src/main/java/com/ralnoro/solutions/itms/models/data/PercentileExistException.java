/*
 * Checked exception thrown when creating a percentile column that duplicates an existing one's
 * input, percentile and round-to.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.metadata.remote.MdException;

public class PercentileExistException extends MdException
{
	private static final long serialVersionUID = 1;
	
	public PercentileExistException()
	{
		super();
	}
	public PercentileExistException(String message)
	{
		super(message);
	}
}
