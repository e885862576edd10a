/*
 * Turns incoming CORBA requests for the home interface of a stateless finder bean into calls on
 * the home object given to setTarget. _invoke dispatches by operation name to create, two remove
 * variants, and getters for the metadata and the home handle. CreateException and RemoveException
 * are sent as exception replies holding a repository id string followed by the exception value,
 * while other failures become CORBA exceptions in _invoke. The orb field follows the delegate so
 * that deactivate can disconnect the servant.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessLocaleFinderHome_5d608ee8_Tie extends ObjectImpl implements Tie {
   /**
    * Null until setTarget; requests handled before then end as UnknownException through _invoke.
    */
   private EJSRemoteStatelessLocaleFinderHome_5d608ee8 target = null;
   private ORB orb = null;
   private static final String[] _type_ids = {
      "RMI:com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinderHome:0000000000000000", 
      "RMI:javax.ejb.EJBHome:0000000000000000", 
      "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", 
      "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000", 
      "RMI:javax.ejb.EJBObject:0000000000000000"};

   // Classes used for marshalling, resolved lazily on first use.
   static Class handleClass;
   static Class removeExceptionClass;
   static Class ejbMetaDataClass;
   static Class createExceptionClass;

   public _EJSRemoteStatelessLocaleFinderHome_5d608ee8_Tie() {
   }

   /**
    * Metadata is sent by value, so the cast to Serializable must hold for whatever object the
    * target returns.
    */
   private OutputStream _get_EJBMetaData(InputStream stream, ResponseHandler handler) throws Throwable {
      EJBMetaData metaData = this.target.getEJBMetaData();
      org.omg.CORBA_2_3.portable.OutputStream reply = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
      reply.write_value((Serializable)metaData, ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
      return reply;
   }

   /**
    * Written as an abstract interface, so the handle travels either as a value or as a reference.
    */
   private OutputStream _get_homeHandle(InputStream stream, ResponseHandler handler) throws Throwable {
      HomeHandle homeHandle = this.target.getHomeHandle();
      OutputStream reply = handler.createReply();
      Util.writeAbstractObject(reply, homeHandle);
      return reply;
   }

   public String[] _ids() {
      return _type_ids;
   }

   // Dispatches the operation by name, switching on the name's length first.
   public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream input, ResponseHandler handler) throws SystemException {
      // The two remove operations share the Java name remove, so their wire names add the
      // parameter type, and both have 24 characters; the string compare then chooses between them.
      // Any other name, or a length with no case, reaches BAD_OPERATION after the switch.
      try {
         InputStream stream = (InputStream)input;
         switch(method.length()) {
         case 6:
            if (method.equals("create")) {
               return this.create(stream, handler);
            }
            break;
         case 15:
            if (method.equals("_get_homeHandle")) {
               return this._get_homeHandle(stream, handler);
            }
            break;
         case 16:
            if (method.equals("_get_EJBMetaData")) {
               return this._get_EJBMetaData(stream, handler);
            }
            break;
         case 24:
            if (method.equals("remove__java_lang_Object")) {
               return this.remove__java_lang_Object(stream, handler);
            }

            if (method.equals("remove__javax_ejb_Handle")) {
               return this.remove__javax_ejb_Handle(stream, handler);
            }
         }

         throw new BAD_OPERATION();
      } catch (SystemException e) {
         // System exceptions such as BAD_OPERATION go back to the ORB as they are.
         throw e;
      } catch (Throwable e) {
         // Checked or unchecked failures not mapped by a handler reach the client as
         // UnknownException.
         throw new UnknownException(e);
      }
   }

   /**
    * Records the ORB only while a delegate is attached; deactivate depends on this field.
    */
   public void _set_delegate(Delegate delegate) {
      super._set_delegate(delegate);
      if (delegate != null) {
         this.orb = this._orb();
      } else {
         this.orb = null;
      }

   }

   /**
    * Converts a missing class into an Error, which _invoke then wraps as UnknownException.
    */
   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * No arguments are read. When creation fails with CreateException, the client gets an exception
    * reply instead of a reference.
    */
   private OutputStream create(InputStream stream, ResponseHandler handler) throws Throwable {
      LocaleFinder finder;
      try {
         finder = this.target.create();
      } catch (CreateException e) {
         String exceptionId = "IDL:javax/ejb/CreateEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream exceptionReply = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
         exceptionReply.write_string(exceptionId);
         exceptionReply.write_value(e, createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
         return exceptionReply;
      }

      OutputStream reply = handler.createReply();
      // The new finder is written as a remote reference, so the client gets a stub for calling it
      // and not a copy.
      Util.writeRemoteObject(reply, finder);
      return reply;
   }

   /**
    * Runs only while connected; clearing the delegate sets orb to null, so a repeated call does
    * nothing.
    */
   public void deactivate() {
      if (this.orb != null) {
         this.orb.disconnect(this);
         this._set_delegate(null);
      }

   }

   public Remote getTarget() {
      return this.target;
   }

   public ORB orb() {
      return this._orb();
   }

   public void orb(ORB orb) {
      orb.connect(this);
   }

   /**
    * The key is declared as Object, so it arrives as a CORBA any and is decoded with its own type
    * code.
    */
   private OutputStream remove__java_lang_Object(InputStream stream, ResponseHandler handler) throws Throwable {
      Object primaryKey = Util.readAny(stream);

      try {
         this.target.remove(primaryKey);
      } catch (RemoveException e) {
         String exceptionId = "IDL:javax/ejb/RemoveEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream exceptionReply = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
         exceptionReply.write_string(exceptionId);
         exceptionReply.write_value(e, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
         return exceptionReply;
      }

      OutputStream reply = handler.createReply();
      return reply;
   }

   /**
    * The handle is read as an abstract interface, the same form that _get_handle uses to write
    * handles.
    */
   private OutputStream remove__javax_ejb_Handle(InputStream stream, ResponseHandler handler) throws Throwable {
      Handle handle = (Handle)stream.read_abstract_interface(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")));

      try {
         this.target.remove(handle);
      } catch (RemoveException e) {
         String exceptionId = "IDL:javax/ejb/RemoveEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream exceptionReply = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
         exceptionReply.write_string(exceptionId);
         exceptionReply.write_value(e, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
         return exceptionReply;
      }

      OutputStream reply = handler.createReply();
      return reply;
   }

   public void setTarget(Remote remote) {
      // Any Remote that is not this home class fails here with ClassCastException.
      this.target = (EJSRemoteStatelessLocaleFinderHome_5d608ee8)remote;
   }

   public org.omg.CORBA.Object thisObject() {
      return this;
   }
}
