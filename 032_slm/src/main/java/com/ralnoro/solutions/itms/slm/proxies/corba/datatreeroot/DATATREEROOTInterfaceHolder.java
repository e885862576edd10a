/*
 * Holds one DATATREEROOTInterface reference in a public mutable field, so it can be passed where a
 * Streamable holder is expected. _read, _write and _type all forward to
 * DATATREEROOTInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.datatreeroot;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class DATATREEROOTInterfaceHolder implements Streamable {
   public DATATREEROOTInterface value;

   /**
    * Leaves value null until it is assigned or filled by _read.
    */
   public DATATREEROOTInterfaceHolder() {
   }

   public DATATREEROOTInterfaceHolder(DATATREEROOTInterface value) {
      this.value = value;
   }

   public void _read(InputStream inputStream) {
      this.value = DATATREEROOTInterfaceHelper.read(inputStream);
   }

   public void _write(OutputStream outputStream) {
      DATATREEROOTInterfaceHelper.write(outputStream, this.value);
   }

   public TypeCode _type() {
      return DATATREEROOTInterfaceHelper.type();
   }
}
