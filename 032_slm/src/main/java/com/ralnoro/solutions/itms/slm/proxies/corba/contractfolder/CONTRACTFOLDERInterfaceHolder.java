/*
 * Holds one CONTRACTFOLDERInterface reference in the mutable public value field so it can serve as
 * a CORBA out or inout argument. Stream reading, writing and the TypeCode are all delegated to
 * CONTRACTFOLDERInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractfolder;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CONTRACTFOLDERInterfaceHolder implements Streamable {
	public CONTRACTFOLDERInterface value;

	public CONTRACTFOLDERInterfaceHolder()
	{
	}

	public CONTRACTFOLDERInterfaceHolder(CONTRACTFOLDERInterface initialValue)
	{
		value = initialValue;
	}

	public void _read(InputStream in)
	{
		// Because the helper's read narrows with the type already vouched for, value is replaced
		// without a remote _is_a check.
		value = CONTRACTFOLDERInterfaceHelper.read(in);
	}

	public void _write(OutputStream out)
	{
		CONTRACTFOLDERInterfaceHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return CONTRACTFOLDERInterfaceHelper.type();
	}
}
