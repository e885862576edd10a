/*
 * Exception type for the services layer that only forwards message and cause to
 * SASSolutionsException.
 */
package com.ralnoro.solutions.services.util;

import com.ralnoro.solutions.SASSolutionsException;

import java.io.Serializable;

public class SASServicesException extends SASSolutionsException implements Serializable 
{
	public SASServicesException()
	{
		super();
	}

	public SASServicesException(String message)
	{
		super(message);
	}

	public SASServicesException(String message, Throwable cause)
	{
		super(message, cause);
	}

        /**
         * Uses an empty message rather than one derived from the cause.
         */
        public SASServicesException(Throwable cause)
	{
		super("", cause);
	}
        
}
