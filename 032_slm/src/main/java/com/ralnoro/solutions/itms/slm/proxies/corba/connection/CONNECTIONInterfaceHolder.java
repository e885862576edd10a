/*
 * Wraps a CONNECTIONInterface reference in a mutable value field so CORBA can read or write it
 * through the Streamable contract. Marshalling and the TypeCode are handed to
 * CONNECTIONInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.connection;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CONNECTIONInterfaceHolder implements Streamable {
	public CONNECTIONInterface value;

	public CONNECTIONInterfaceHolder() {
	}

	public CONNECTIONInterfaceHolder(CONNECTIONInterface value) {
		this.value = value;
	}

	public void _read(InputStream inputStream) {
		value = CONNECTIONInterfaceHelper.read(inputStream);
	}

	public void _write(OutputStream outputStream) {
		CONNECTIONInterfaceHelper.write(outputStream, value);
	}

	public TypeCode _type() {
		return CONNECTIONInterfaceHelper.type();
	}
}
