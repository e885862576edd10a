/*
 * Wraps one AGREEMENTInterface in the mutable value field so it can be passed as an out or inout
 * argument. _read, _write and _type all delegate to AGREEMENTInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.agreement;

import org.omg.CORBA.portable.Streamable;

final public class AGREEMENTInterfaceHolder    implements Streamable
{
	public AGREEMENTInterface value;

	public AGREEMENTInterfaceHolder()
	{
	}

	public AGREEMENTInterfaceHolder(AGREEMENTInterface initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream in)
	{
		value = AGREEMENTInterfaceHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out)
	{
		AGREEMENTInterfaceHelper.write(out, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return AGREEMENTInterfaceHelper.type();
	}
}
