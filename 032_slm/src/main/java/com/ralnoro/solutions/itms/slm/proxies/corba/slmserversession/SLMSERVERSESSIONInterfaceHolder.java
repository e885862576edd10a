/*
 * Holds one session reference in a mutable field so it can serve as an out or inout argument;
 * _read, _write and _type all defer to the helper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.slmserversession;

public final class SLMSERVERSESSIONInterfaceHolder
	implements org.omg.CORBA.portable.Streamable
{
	public SLMSERVERSESSIONInterface value;

	public SLMSERVERSESSIONInterfaceHolder ()
	{
	}

	public SLMSERVERSESSIONInterfaceHolder (SLMSERVERSESSIONInterface value)
	{
		this.value = value;
	}

	public void _read (org.omg.CORBA.portable.InputStream inputStream)
	{
		value = SLMSERVERSESSIONInterfaceHelper.read (inputStream);
	}

	public void _write (org.omg.CORBA.portable.OutputStream outputStream)
	{
		SLMSERVERSESSIONInterfaceHelper.write (outputStream, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return SLMSERVERSESSIONInterfaceHelper.type ();
	}

}
