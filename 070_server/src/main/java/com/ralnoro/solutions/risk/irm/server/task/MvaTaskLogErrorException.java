/*
 * Task execution exception that also keeps its own copy of the error lines passed with its
 * message.
 */
package com.ralnoro.solutions.risk.irm.server.task;

public class MvaTaskLogErrorException
	extends MvaTaskExecutionException
{
	private String _theErrors[];
		
	public MvaTaskLogErrorException(String msg, String[] errors)
	{
		super(msg);
		
		_theErrors = null;
		
		if (errors != null)
		{
			_theErrors = new String[errors.length];
			
			for (int i = 0; i < errors.length; ++i)
				_theErrors[i] = errors[i];
		}
	}
	
	/**
	 * Returns null if null was passed in, and returns the stored array itself rather than a copy.
	 */
	public String[] getTheErrorLines()
	{
		return _theErrors;
	}
}
