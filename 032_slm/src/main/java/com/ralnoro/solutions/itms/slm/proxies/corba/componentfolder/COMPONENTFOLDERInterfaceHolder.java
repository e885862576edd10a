/*
 * Lets a COMPONENTFOLDERInterface reference travel as a CORBA out or inout parameter. The public
 * value field is read and written through COMPONENTFOLDERInterfaceHelper, and _type reports the
 * helper's cached type code.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.componentfolder;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class COMPONENTFOLDERInterfaceHolder
  implements Streamable
{
  /**
   * Null until the constructor or _read sets it.
   */
  public COMPONENTFOLDERInterface value;

  public COMPONENTFOLDERInterfaceHolder()
  {
  }

  public COMPONENTFOLDERInterfaceHolder(COMPONENTFOLDERInterface initialValue)
  {
    this.value = initialValue;
  }

  public void _read(InputStream istream) {
    this.value = COMPONENTFOLDERInterfaceHelper.read(istream);
  }

  public void _write(OutputStream ostream) {
    COMPONENTFOLDERInterfaceHelper.write(ostream, this.value);
  }

  public TypeCode _type() {
    return COMPONENTFOLDERInterfaceHelper.type();
  }
}
