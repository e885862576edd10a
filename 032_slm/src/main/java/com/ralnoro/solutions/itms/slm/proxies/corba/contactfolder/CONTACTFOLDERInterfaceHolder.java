/*
 * Carries a CONTACTFOLDERInterface reference as a mutable value for CORBA out and inout
 * parameters, passing reading, writing and TypeCode lookup to CONTACTFOLDERInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contactfolder;

public final class CONTACTFOLDERInterfaceHolder implements org.omg.CORBA.portable.Streamable {

    public CONTACTFOLDERInterface value;

    public CONTACTFOLDERInterfaceHolder() {
    }

    public CONTACTFOLDERInterfaceHolder(CONTACTFOLDERInterface value) {
        this.value = value;
    }

    /**
     * Replaces value with whatever the helper yields, which is null when the stream holds a null
     * reference.
     */
    public void _read(org.omg.CORBA.portable.InputStream inputStream) {
        this.value = CONTACTFOLDERInterfaceHelper.read(inputStream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream outputStream) {
        CONTACTFOLDERInterfaceHelper.write(outputStream, this.value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return CONTACTFOLDERInterfaceHelper.type();
    }

}
