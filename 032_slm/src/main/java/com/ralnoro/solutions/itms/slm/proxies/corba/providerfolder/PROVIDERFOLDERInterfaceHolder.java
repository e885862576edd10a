/*
 * Boxes a folder reference in a mutable field so it can be passed as an out or inout argument,
 * handing stream reading, writing and type lookup to the helper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder;

public final class PROVIDERFOLDERInterfaceHolder
	implements org.omg.CORBA.portable.Streamable
{
	public PROVIDERFOLDERInterface value;

	public PROVIDERFOLDERInterfaceHolder()
	{
	}

	public PROVIDERFOLDERInterfaceHolder(PROVIDERFOLDERInterface initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream _input)
	{
		// Uses the helper's read, which skips the remote type check.
		value = PROVIDERFOLDERInterfaceHelper.read(_input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream _output)
	{
		PROVIDERFOLDERInterfaceHelper.write(_output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return PROVIDERFOLDERInterfaceHelper.type();
	}

} // class PROVIDERFOLDERInterfaceHolder
