/*
 * Carries a SAS_RANGEInterface reference for out and inout parameters so the ORB can stream it;
 * _read, _write and _type hand all the work to SAS_RANGEInterfaceHelper, and value may be null.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.SAS_range;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SAS_RANGEInterfaceHolder implements Streamable {
	public SAS_RANGEInterface value;

	public SAS_RANGEInterfaceHolder() {
	}

	public SAS_RANGEInterfaceHolder(SAS_RANGEInterface initial) {
		value = initial;
	}

	public void _read(InputStream in) {
		value = SAS_RANGEInterfaceHelper.read(in);
	}

	public void _write(OutputStream out) {
		SAS_RANGEInterfaceHelper.write(out, value);
	}

	public TypeCode _type() {
		return SAS_RANGEInterfaceHelper.type();
	}
}
