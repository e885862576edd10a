/*
 * Holds a CONNECTIONFOLDERInterface reference in a public value field so that it can be passed as
 * an out or inout argument. It reads, writes and reports its type only through
 * CONNECTIONFOLDERInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.connectionfolder;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CONNECTIONFOLDERInterfaceHolder implements Streamable {
	public CONNECTIONFOLDERInterface value;

	public CONNECTIONFOLDERInterfaceHolder() {}

	public CONNECTIONFOLDERInterfaceHolder(CONNECTIONFOLDERInterface s) {
		value = s;
	}

	public void _read(InputStream in) {
		value = CONNECTIONFOLDERInterfaceHelper.read(in);
	}

	public void _write(OutputStream out) {
		CONNECTIONFOLDERInterfaceHelper.write(out, value);
	}

	public TypeCode _type() {
		return CONNECTIONFOLDERInterfaceHelper.type();
	}
}
