/*
 * Wraps an OUTAGEEXCEPTIONInterface reference in a mutable value field so it can travel as an out
 * or inout argument. _read, _write and _type all defer to OUTAGEEXCEPTIONInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.outageexception;

public final class OUTAGEEXCEPTIONInterfaceHolder implements org.omg.CORBA.portable.Streamable 
{
   public OUTAGEEXCEPTIONInterface value;

   public OUTAGEEXCEPTIONInterfaceHolder() 
   {
   }

   public OUTAGEEXCEPTIONInterfaceHolder(OUTAGEEXCEPTIONInterface value) 
   {
      this.value = value;
   }

   public void _read(org.omg.CORBA.portable.InputStream in) 
   {
      value = OUTAGEEXCEPTIONInterfaceHelper.read(in);
   }

   public void _write(org.omg.CORBA.portable.OutputStream out) 
   {
      OUTAGEEXCEPTIONInterfaceHelper.write(out, value);
   }

   public org.omg.CORBA.TypeCode _type() 
   {
      return OUTAGEEXCEPTIONInterfaceHelper.type();
   }

}
