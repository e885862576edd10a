/*
 * Both constructors only delegate to RuntimeIOException, so handlers of that type also catch this
 * one; the second keeps the cause.
 */
package com.ralnoro.solutions.risk.irm.server.io;

/**
 * Unchecked failure of a remote file operation run on a workspace server.
 */
public class RemoteUtilsRuntimeException extends RuntimeIOException
{
	public RemoteUtilsRuntimeException(String msg)
	{
		super(msg);
	}

	public RemoteUtilsRuntimeException(String msg, Throwable t)
	{
		super(msg, t);
	}
}
