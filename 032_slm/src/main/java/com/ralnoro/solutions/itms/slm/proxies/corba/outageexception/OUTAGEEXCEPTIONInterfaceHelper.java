/*
 * Converts between plain object references and OUTAGEEXCEPTIONInterface. narrow turns a generic
 * reference into a typed one, read and write move references through CORBA streams, and insert and
 * extract pack them into an Any tagged with this interface's TypeCode. type() builds that TypeCode
 * from id() on first use and keeps it in the static _type field. extract checks the Any against
 * that TypeCode before reading.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.outageexception;

public abstract class OUTAGEEXCEPTIONInterfaceHelper 
{
   public static OUTAGEEXCEPTIONInterface narrow(org.omg.CORBA.Object obj)
   {
      return narrow(obj, false);
   }

   public static OUTAGEEXCEPTIONInterface read(org.omg.CORBA.portable.InputStream in)
   {
      // Passing true makes narrow skip the _is_a call, so the reference read from the stream is
      // wrapped without asking the remote object.
      return narrow(in.read_Object (), true);
   }

   public static void write(org.omg.CORBA.portable.OutputStream out, OUTAGEEXCEPTIONInterface that)
   {
      out.write_Object(that);
   }

   public static void insert(org.omg.CORBA.Any any, OUTAGEEXCEPTIONInterface that)
   {
      org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
      write(out, that);
      // Writing the reference out and reading it back stores it in the Any as a value carrying
      // this interface's TypeCode rather than a bare objref.
      any.read_value(out.create_input_stream(), type());
   }

   public static OUTAGEEXCEPTIONInterface extract(org.omg.CORBA.Any any)
   {
      // An Any with any other TypeCode, including a generic objref, is rejected with BAD_TYPECODE
      // before anything is read.
      if(!any.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE();
      return read(any.create_input_stream());
   }

   public static org.omg.CORBA.TypeCode type()
   {
      // ORB.init() with no arguments gives the process-wide singleton ORB; only the first call
      // creates the TypeCode, and later calls reuse the cached one.
      if(_type == null) _type = _orb().create_interface_tc(id(), "OUTAGEEXCEPTIONInterface");
      return _type;
   }

   public static String id()
   {
      return "DCE:dab0f99f-3d20-4cff-bece-30c19245c5d4:1";
   }

   private static org.omg.CORBA.TypeCode _type = null;
   private static org.omg.CORBA.ORB _orb()
   {
      return org.omg.CORBA.ORB.init();
   }

   private static OUTAGEEXCEPTIONInterface narrow(org.omg.CORBA.Object obj, boolean is_a) 
   {
      if(obj == null)                   return null;
      if(obj instanceof OUTAGEEXCEPTIONInterface) return (OUTAGEEXCEPTIONInterface)obj;
      // The remote _is_a question is asked only when is_a is false; a negative answer returns null
      // rather than throwing.
      if(!is_a && !obj._is_a(id()))     return null;
      _portable_stub_OUTAGEEXCEPTIONInterface stub = new _portable_stub_OUTAGEEXCEPTIONInterface();
      // The cast requires obj to be an ObjectImpl. The new stub takes over obj's delegate, so it
      // reaches the same remote object.
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      return stub;
   }

}
