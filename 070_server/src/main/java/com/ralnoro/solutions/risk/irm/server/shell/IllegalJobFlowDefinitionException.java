package com.ralnoro.solutions.risk.irm.server.shell;

/**
 *
 * Class for  IllegalJobFlowDefinitionException
 *
 */
public class IllegalJobFlowDefinitionException extends RuntimeException
{

	/**
	 * Creates a new IllegalJobFlowDefinitionException object
	 */
	public IllegalJobFlowDefinitionException()
	{
		super();
	}

	/**
	 * Creates a new IllegalJobFlowDefinitionException object
	 * @param msg
	 */
	public IllegalJobFlowDefinitionException(String msg)
	{
		super(msg);
	}

	/**
	 * Creates a new IllegalJobFlowDefinitionException object
	 * @param cause
	 */
	public IllegalJobFlowDefinitionException(Throwable cause)
	{
		super(cause);
	}

	/**
	 * Creates a new IllegalJobFlowDefinitionException object
	 * @param msg
	 * @param cause
	 */
	public IllegalJobFlowDefinitionException(String msg, Throwable cause)
	{
		super(msg,cause);
	}


}
