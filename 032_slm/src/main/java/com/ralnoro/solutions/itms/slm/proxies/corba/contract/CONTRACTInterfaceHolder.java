/*
 * Holds a CONTRACTInterface in the public value field so it can be passed as a CORBA out or inout
 * parameter. Reading, writing and the TypeCode are all delegated to CONTRACTInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contract;

public final class CONTRACTInterfaceHolder implements
		org.omg.CORBA.portable.Streamable {
	public CONTRACTInterface value;

	public CONTRACTInterfaceHolder() {
	}

	public CONTRACTInterfaceHolder(CONTRACTInterface initial) {
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = CONTRACTInterfaceHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		CONTRACTInterfaceHelper.write(out, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return CONTRACTInterfaceHelper.type();
	}
}
