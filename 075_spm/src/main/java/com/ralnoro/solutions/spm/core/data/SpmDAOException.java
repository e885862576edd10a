/*
 * Exception for the data layer that carries a message and, optionally, the exception that caused
 * it.
 */
package com.ralnoro.solutions.spm.core.data;

import com.ralnoro.solutions.spm.core.ExceptionCoreBase;

public class SpmDAOException extends ExceptionCoreBase
{
	public SpmDAOException(String message)
	{
		super(message);
	}
	public SpmDAOException(String message, Exception e)
	{
		super(message, e);
	}
}
