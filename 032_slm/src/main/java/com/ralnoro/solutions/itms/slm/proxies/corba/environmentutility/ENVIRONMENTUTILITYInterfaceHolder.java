/*
 * Streamable holder for passing a reference as an out or inout argument; reading, writing and the
 * type code all go through the helper, and value is its only state.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.environmentutility;

final public class ENVIRONMENTUTILITYInterfaceHolder implements org.omg.CORBA.portable.Streamable {

	public ENVIRONMENTUTILITYInterfaceHolder() {
	}

	public ENVIRONMENTUTILITYInterfaceHolder(ENVIRONMENTUTILITYInterface value) {
		this.value = value;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream) {
		value = ENVIRONMENTUTILITYInterfaceHelper.read(istream);
	}

	public org.omg.CORBA.TypeCode _type() {
		return ENVIRONMENTUTILITYInterfaceHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream) {
		ENVIRONMENTUTILITYInterfaceHelper.write(ostream, value);
	}

	public ENVIRONMENTUTILITYInterface value;
}
