/*
 * Converts between plain CORBA references, marshalling streams, Any values and the typed
 * DATATREEROOTInterface. read and extract lead to the private narrow, which either reuses an
 * object that already has the interface type or wraps the object's delegate in a
 * _portable_stub_DATATREEROOTInterface. write and insert go the other way. The TypeCode is built
 * from id() on first use and kept in a static field that every caller shares.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.datatreeroot;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class DATATREEROOTInterfaceHelper {
   /**
    * Public narrowing asks the remote object through _is_a whether it supports id(), and returns
    * null for a null object or one that does not.
    */
   public static DATATREEROOTInterface narrow(org.omg.CORBA.Object object) {
      return narrow(object, false);
   }

   /**
    * Skips the remote _is_a call, taking a reference read from the stream to already have this
    * type.
    */
   public static DATATREEROOTInterface read(InputStream inputStream) {
      return narrow(inputStream.read_Object(), true);
   }

   public static void write(OutputStream outputStream, DATATREEROOTInterface value) {
      outputStream.write_Object(value);
   }

   /**
    * Writes the reference and then reads it back into the Any under this interface's TypeCode, so
    * extract on the same Any passes its type check.
    */
   public static void insert(Any any, DATATREEROOTInterface value) {
      OutputStream outputStream = any.create_output_stream();
      write(outputStream, value);
      any.read_value(outputStream.create_input_stream(), type());
   }

   public static DATATREEROOTInterface extract(Any any) {
      // An Any holding any other TypeCode raises BAD_TYPECODE instead of yielding a wrongly typed
      // reference.
      if (!any.type().equal(type())) {
         throw new BAD_TYPECODE();
      } else {
         return read(any.create_input_stream());
      }
   }

   public static TypeCode type() {
      if (_type == null) {
         _type = _orb().create_interface_tc(id(), "DATATREEROOTInterface");
      }

      return _type;
   }

   public static String id() {
      return "DCE:e1cca6fe-9866-4ab4-8f56-00bb765a911f:1";
   }

   /**
    * ORB.init() with no arguments gives the singleton ORB, which is enough for creating TypeCodes.
    */
   private static ORB _orb() {
      return ORB.init();
   }

   // When skipTypeCheck is set, the remote _is_a check is not performed.
   private static DATATREEROOTInterface narrow(org.omg.CORBA.Object object, boolean skipTypeCheck) {
      if (object == null) {
         return null;
      } else if (object instanceof DATATREEROOTInterface) {
         return (DATATREEROOTInterface)object;
      } else if (!skipTypeCheck && !object._is_a(id())) {
         return null;
      } else {
         _portable_stub_DATATREEROOTInterface stub = new _portable_stub_DATATREEROOTInterface();
         // The cast requires the object to be an ObjectImpl, and the stub then sends its calls
         // through the same delegate as the original reference.
         stub._set_delegate(((ObjectImpl)object)._get_delegate());
         return stub;
      }
   }

   private static TypeCode _type = null;
}
