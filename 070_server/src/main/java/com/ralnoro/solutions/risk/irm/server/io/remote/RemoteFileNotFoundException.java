/*
 * Checked exception for a remote file that was not found, keeping its library name, member and
 * extension for callers.
 */
package com.ralnoro.solutions.risk.irm.server.io.remote;

public class RemoteFileNotFoundException extends Exception
{
	private String _libname;
	private String _member;
	private String _ext;

	/**
	 * Passes no message to the superclass, so getMessage returns null and only the getters
	 * identify the file.
	 */
	public RemoteFileNotFoundException( String libname, String member, String ext )
	{
		_libname = libname;
		_member = member;
		_ext = ext;
	}

	/**
	 * Through super(t), the message becomes the cause's toString.
	 */
	public RemoteFileNotFoundException( String libname, String member, String ext, Throwable t )
	{
		super(t);
		_libname = libname;
		_member = member;
		_ext = ext;
	}

	public String getLibname()
	{
		return _libname;
	}

	public String getMember()
	{
		return _member;
	}

	public String getExtension()
	{
		return _ext;
	}

}
