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
}
