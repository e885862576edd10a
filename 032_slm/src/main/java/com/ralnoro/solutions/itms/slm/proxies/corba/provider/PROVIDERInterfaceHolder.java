/*
 * Wraps one PROVIDERInterface reference as a Streamable so CORBA can fill or send it. Reading,
 * writing and its TypeCode are all handed to PROVIDERInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.provider;

import org.omg.CORBA.TypeCode;

public final class PROVIDERInterfaceHolder implements org.omg.CORBA.portable.Streamable {
    public PROVIDERInterface value;

    public PROVIDERInterfaceHolder() {
    }

    public PROVIDERInterfaceHolder(PROVIDERInterface initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = PROVIDERInterfaceHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        PROVIDERInterfaceHelper.write(out, value);
    }

    public TypeCode _type() {
        return PROVIDERInterfaceHelper.type();
    }
}
