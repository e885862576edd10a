package com.ralnoro.solutions.risk.irm.server.io;

/** Unchecked exception used when internal exceptions that
 * are "fatal" should be thrown - these should never really happen and thus
 * it likely denotes a programming or deployment error if one does.
 */
public class RuntimeIOException extends RuntimeException
{
	/**
	 * Unchecked, so callers need not declare it; the cause is kept when one is given.
	 */
	public RuntimeIOException(String msg)
	{
		super(msg);
	}

	public RuntimeIOException(String msg, Throwable t)
	{
		super(msg, t);
	}

	private final java.util.List<String> _errorLines = new java.util.ArrayList<String>();

	/**
	 * Adds a line of detail; the message lists the lines after its text.
	 */
	public void addErrorLine(String line)
	{
		_errorLines.add(line);
	}

	@Override
	public String getMessage()
	{
		StringBuilder message = new StringBuilder(String.valueOf(super.getMessage()));
		for (String line : _errorLines)
		{
			message.append('\n').append(line);
		}
		return message.toString();
	}
}
