/*
 * Unchecked Hibernate exception for transaction failures that keeps its own copies of the message
 * and cause and returns them from getMessage and getCause.
 */
package com.ralnoro.solutions.profitability.common.core.exceptions;

import org.hibernate.HibernateException;

public class SAS9xTransactionException extends HibernateException {

	private static final long serialVersionUID = 5346390274144409393L;
	
	/**
	 * Defaults to empty, so an exception built from a cause alone reports an empty message rather
	 * than the cause's text.
	 */
	private String message = "";
	private Throwable throwable = null;
	
	public SAS9xTransactionException(String text, Throwable root)
	{
		super(text, root);
		
		this.message = text;
		this.throwable = root;
	}
	
	public SAS9xTransactionException(String text)
	{
		super(text);
		
		this.message = text;
	}
	
	public SAS9xTransactionException(Throwable root)
	{
		super(root);
		
		this.throwable = root;
	}
		
	/**
	 * override method from RuntimeException
	 */
	public String getMessage()
	{
		return message;
	}
	
	/**
	 * override method from RuntimeException
	 */	
	public Throwable getCause()
	{
		// Null when built from text alone, even though Hibernate's constructor was called.
		return this.throwable;
	}
}
