/*
 * Holds one FOLDERInterface in the public value field so it can serve as an out or inout argument.
 * Its stream reads, writes and type code all delegate to FOLDERInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.folder;

public final class FOLDERInterfaceHolder
		implements org.omg.CORBA.portable.Streamable {

	public FOLDERInterface value;

	public FOLDERInterfaceHolder() {
	}

	public FOLDERInterfaceHolder(final FOLDERInterface initial) {
		this.value = initial;
	}

	public void _read(final org.omg.CORBA.portable.InputStream input) {
		this.value = FOLDERInterfaceHelper.read(input);
	}

	public void _write(final org.omg.CORBA.portable.OutputStream input) {
		FOLDERInterfaceHelper.write(input, this.value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return FOLDERInterfaceHelper.type();
	}

}
