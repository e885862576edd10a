/*
 * Wraps one NAMEDOBJECTInterface reference in a public mutable field so it can travel where CORBA
 * expects a Streamable, such as out and inout parameters. Reading, writing and typing all delegate
 * to NAMEDOBJECTInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.namedobject;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : NAMEDOBJECTInterface
 */
public final class NAMEDOBJECTInterfaceHolder implements Streamable {
	public NAMEDOBJECTInterface value;

	public NAMEDOBJECTInterfaceHolder() {
	}

	public NAMEDOBJECTInterfaceHolder(NAMEDOBJECTInterface initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = NAMEDOBJECTInterfaceHelper.read(i);
	}

	public void _write(OutputStream o) {
		NAMEDOBJECTInterfaceHelper.write(o, value);
	}

	public TypeCode _type() {
		return NAMEDOBJECTInterfaceHelper.type();
	}
} // class NAMEDOBJECTInterfaceHolder
