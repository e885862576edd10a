/*
 * Holds one factory reference for CORBA out and inout parameters, using the helper to stream it in
 * either direction.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.instancefactory;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class INSTANCEFACTORYInterfaceHolder implements Streamable
{
    /**
     * Null until it is set by the constructor or by _read.
     */
    public INSTANCEFACTORYInterface value;

    public INSTANCEFACTORYInterfaceHolder() {
    }

    public INSTANCEFACTORYInterfaceHolder(final INSTANCEFACTORYInterface arg) {
        this.value = arg;
    }

    public void _read(final InputStream in) {
        // Overwrites any earlier value with the reference read from the stream.
        value = INSTANCEFACTORYInterfaceHelper.read(in);
    }

    public void _write(final OutputStream out) {
        INSTANCEFACTORYInterfaceHelper.write(out, this.value);
    }

    public TypeCode _type() {
        return INSTANCEFACTORYInterfaceHelper.type();
    }
}
