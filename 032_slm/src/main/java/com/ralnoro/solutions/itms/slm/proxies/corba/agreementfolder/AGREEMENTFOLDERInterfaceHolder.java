/*
 * Carries an AGREEMENTFOLDERInterface reference in the public value field so it can serve as an
 * out or inout argument. Reading, writing and the type code all delegate to
 * AGREEMENTFOLDERInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.agreementfolder;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AGREEMENTFOLDERInterfaceHolder
  implements Streamable
{
  public AGREEMENTFOLDERInterface value;
  
  public AGREEMENTFOLDERInterfaceHolder() {}
  
  public AGREEMENTFOLDERInterfaceHolder(AGREEMENTFOLDERInterface initialValue)
  {
    value = initialValue;
  }
  
  public void _read(InputStream i) {
    value = AGREEMENTFOLDERInterfaceHelper.read(i);
  }
  
  public void _write(OutputStream o) {
    AGREEMENTFOLDERInterfaceHelper.write(o, value);
  }
  
  public TypeCode _type() {
    return AGREEMENTFOLDERInterfaceHelper.type();
  }
}
