/*
 * Carries one URLInterface reference in the public value field as a Streamable. Reading, writing
 * and the type code all go through URLInterfaceHelper, so _read replaces whatever value held
 * before.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.url;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class URLInterfaceHolder implements Streamable {

    public URLInterface value;

    public URLInterfaceHolder() {
    }

    public URLInterfaceHolder(URLInterface initial) {
        value = initial;
    }

    public void _read(InputStream i) {
        value = URLInterfaceHelper.read(i);
    }

    public void _write(OutputStream o) {
        URLInterfaceHelper.write(o, value);
    }

    public TypeCode _type() {
        return URLInterfaceHelper.type();
    }

}
