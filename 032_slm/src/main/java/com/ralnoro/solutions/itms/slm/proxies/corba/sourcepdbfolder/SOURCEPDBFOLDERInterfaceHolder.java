/*
 * Wraps a SOURCEPDBFOLDERInterface in the mutable public value field, so it can be used as an out
 * or inout parameter. Streaming and TypeCode lookup go through SOURCEPDBFOLDERInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdbfolder;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SOURCEPDBFOLDERInterfaceHolder
	implements Streamable
{

	public SOURCEPDBFOLDERInterface value;
	public SOURCEPDBFOLDERInterfaceHolder()
	{
	}

	public SOURCEPDBFOLDERInterfaceHolder(SOURCEPDBFOLDERInterface value)
	{
		this.value = value;
	}

	/**
	 * Replaces value with the reference read from the stream, overwriting whatever it held.
	 */
	public void _read(InputStream _in)
	{
		this.value = SOURCEPDBFOLDERInterfaceHelper.read(_in);
	}

	public void _write(OutputStream _out)
	{
		SOURCEPDBFOLDERInterfaceHelper.write(_out, this.value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return SOURCEPDBFOLDERInterfaceHelper.type();
	}

}
