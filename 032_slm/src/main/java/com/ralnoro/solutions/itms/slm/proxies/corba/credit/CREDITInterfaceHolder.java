/*
 * Carries a CREDITInterface reference for out and inout parameters, reading and writing it through
 * CREDITInterfaceHelper so its typecode and narrowing match the helper's.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.credit;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : CREDITInterface.
 */

public final class CREDITInterfaceHolder implements Streamable {
	public CREDITInterface value;

	public CREDITInterfaceHolder() {
	}

	public CREDITInterfaceHolder(CREDITInterface value) {
		this.value = value;
	}

	/**
	 * Replaces value with the narrowed reference read from the stream.
	 */
	public void _read(final InputStream inputStream) {
		value = CREDITInterfaceHelper.read(inputStream);
	}

	public void _write(final OutputStream outputStream) {
		CREDITInterfaceHelper.write(outputStream, value);
	}

	public TypeCode _type() {
		return CREDITInterfaceHelper.type();
	}
}
