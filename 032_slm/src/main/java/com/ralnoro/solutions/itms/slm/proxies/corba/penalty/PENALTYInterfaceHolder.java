/*
 * Holds a PENALTYInterface reference for CORBA out and inout parameters, with _read, _write and
 * _type each handing off to PENALTYInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.penalty;

import org.omg.CORBA.portable.Streamable;

public final class PENALTYInterfaceHolder implements Streamable
{
	public PENALTYInterfaceHolder()
	{
		value = null;
	}

	public PENALTYInterfaceHolder(
			com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterface initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = PENALTYInterfaceHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		PENALTYInterfaceHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return PENALTYInterfaceHelper.type();
	}

	/**
	 * The no-argument constructor leaves this null, and each call to _read replaces it.
	 */
	public com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterface value;
}
