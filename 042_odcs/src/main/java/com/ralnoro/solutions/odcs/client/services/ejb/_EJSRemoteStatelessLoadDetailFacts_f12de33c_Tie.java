/*
 * Turns incoming CORBA requests for a remote stateless bean into Java calls on the target object
 * given to setTarget. _invoke picks a private handler by operation name. Each handler reads its
 * arguments from the request stream in a fixed order, calls the target, and returns either a
 * normal reply or, for a declared checked exception, an exception reply holding a repository id
 * string followed by the exception value. The EJBObject operations (home, handle, primary key,
 * isIdentical, remove) reach the target through a cast to EJSWrapper. The orb field follows the
 * delegate, so connecting and deactivating must go through _set_delegate.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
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

public class _EJSRemoteStatelessLoadDetailFacts_f12de33c_Tie extends ObjectImpl implements Tie {
   /**
    * Stays null until setTarget runs; a request handled before then throws NullPointerException,
    * which _invoke turns into UnknownException.
    */
   private EJSRemoteStatelessLoadDetailFacts_f12de33c target = null;
   private ORB orb = null;
   /**
    * Repository ids returned by _ids, naming each remote interface this object answers for.
    */
   private static final String[] _type_ids = {
      "RMI:com.ralnoro.solutions.odcs.client.services.ejb.LoadDetailFacts:0000000000000000", 
      "RMI:javax.ejb.EJBObject:0000000000000000", 
      "RMI:com.ralnoro.solutions.odcs.client.services.LoadDetailFacts:0000000000000000", 
      "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", 
      "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"};

   // Classes used for marshalling, resolved lazily on first use.
   static Class removeExceptionClass;
   /**
    * These caches are not synchronized; two threads may both resolve the same name, which only
    * repeats a Class.forName lookup.
    */
   static Class ejbObjectClass;
   static Class factDtoArrayClass;
   static Class factSetIdClass;
   static Class securityContextClass;
   static Class connectionExceptionClass;
   static Class factSetIdArrayClass;
   static Class vcubeIdClass;
   static Class selectorArrayClass;

   public _EJSRemoteStatelessLoadDetailFacts_f12de33c_Tie() {
   }

   /**
    * An attribute getter that reads no arguments; the home is written as a remote object
    * reference, not as a copy.
    */
   private OutputStream _get_EJBHome(InputStream stream, ResponseHandler handler) throws Throwable {
      EJBHome ejbHome = ((EJSWrapper)this.target).getEJBHome();
      OutputStream reply = handler.createReply();
      Util.writeRemoteObject(reply, ejbHome);
      return reply;
   }

   /**
    * The handle is written as an abstract interface, so the stream carries it either as a value or
    * as a reference.
    */
   private OutputStream _get_handle(InputStream stream, ResponseHandler handler) throws Throwable {
      Handle handle = ((EJSWrapper)this.target).getHandle();
      OutputStream reply = handler.createReply();
      Util.writeAbstractObject(reply, handle);
      return reply;
   }

   /**
    * The key has static type Object, so it is written as a CORBA any that carries its own type
    * code.
    */
   private OutputStream _get_primaryKey(InputStream stream, ResponseHandler handler) throws Throwable {
      Object primaryKey = ((EJSWrapper)this.target).getPrimaryKey();
      OutputStream reply = handler.createReply();
      Util.writeAny(reply, primaryKey);
      return reply;
   }

   public String[] _ids() {
      return _type_ids;
   }

   // Dispatches the operation by name, switching on the name's length first.
   public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream input, ResponseHandler handler) throws SystemException {
      // The name's length narrows the candidates before the string compare; for example
      // "isIdentical" has 11 characters, so it is tested only after "_get_handle". An unknown
      // name, or a known length whose names don't match, ends in BAD_OPERATION, either inside its
      // case or at the throw after the switch.
      try {
         InputStream stream = (InputStream)input;
         switch(method.length()) {
         case 6:
            if (method.equals("remove")) {
               return this.remove(stream, handler);
            }
            throw new BAD_OPERATION();
         case 7:
         case 8:
         case 9:
         case 10:
         case 13:
         case 14:
         case 17:
         case 19:
         default:
            throw new BAD_OPERATION();
         case 11:
            if (method.equals("_get_handle")) {
               return this._get_handle(stream, handler);
            }

            if (method.equals("isIdentical")) {
               return this.isIdentical(stream, handler);
            }
            break;
         case 12:
            if (method.equals("_get_EJBHome")) {
               return this._get_EJBHome(stream, handler);
            }
            break;
         case 15:
            if (method.equals("_get_primaryKey")) {
               return this._get_primaryKey(stream, handler);
            }
            break;
         case 16:
            if (method.equals("writeDetailFacts")) {
               return this.writeDetailFacts(stream, handler);
            }

            if (method.equals("loadDetailFacts_")) {
               return this.loadDetailFacts_(stream, handler);
            }
            break;
         case 18:
            if (method.equals("cleanupDetailFacts")) {
               return this.cleanupDetailFacts(stream, handler);
            }
         }

         throw new BAD_OPERATION();
      } catch (SystemException e) {
         // CORBA system exceptions, including the BAD_OPERATION above, go back to the ORB
         // unchanged.
         throw e;
      } catch (Throwable e) {
         // Any other Throwable, such as an unchecked exception from the target or the Error from
         // classForName, reaches the client as UnknownException.
         throw new UnknownException(e);
      }
   }

   /**
    * Keeps orb in step with the delegate; deactivate uses a non-null orb as the sign that the
    * servant is still connected.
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
    * A missing class becomes NoClassDefFoundError, which is not a checked exception, so handlers
    * need not declare it.
    */
   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * The arguments are read as a FactSetID array and then a SecurityContext; this order must match
    * the order the caller wrote them in. A ConnectionException is sent as an exception reply,
    * while an empty normal reply means success.
    */
   private OutputStream cleanupDetailFacts(InputStream stream, ResponseHandler handler) throws Throwable {
      // Array classes are looked up by their JVM name, "[L" plus the element class name plus ";".
      FactSetID[] ids = (FactSetID[])stream.read_value(factSetIdArrayClass != null ? factSetIdArrayClass : (factSetIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
      SecurityContext context = (SecurityContext)stream.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));

      try {
         this.target.cleanupDetailFacts(ids, context);
      } catch (ConnectionException e) {
         String exceptionId = "IDL:com/ralnoro/solutions/odcs/client/ConnectionEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream exceptionReply = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
         exceptionReply.write_string(exceptionId);
         exceptionReply.write_value(e, connectionExceptionClass != null ? connectionExceptionClass : (connectionExceptionClass = classForName("com.ralnoro.solutions.odcs.client.ConnectionException")));
         return exceptionReply;
      }

      OutputStream reply = handler.createReply();
      return reply;
   }

   /**
    * Disconnects only while an ORB is recorded; because _set_delegate(null) clears orb, a second
    * call does nothing.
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

   /**
    * Reads the other object as a reference typed EJBObject, lets the wrapper compare it, and
    * answers with one boolean.
    */
   private OutputStream isIdentical(InputStream stream, ResponseHandler handler) throws Throwable {
      EJBObject other = (EJBObject)stream.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
      boolean identical = ((EJSWrapper)this.target).isIdentical(other);
      OutputStream reply = handler.createReply();
      reply.write_boolean(identical);
      return reply;
   }

   /**
    * Reads five values in order: cube id, fact set id, id array, selector array, and context. No
    * checked exception is mapped here, so any failure in the target goes through _invoke's catch
    * blocks instead of an exception reply.
    */
   private OutputStream loadDetailFacts_(InputStream stream, ResponseHandler handler) throws Throwable {
      VCubeID cubeId = (VCubeID)stream.read_value(vcubeIdClass != null ? vcubeIdClass : (vcubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")));
      FactSetID factSetId = (FactSetID)stream.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
      FactSetID[] ids = (FactSetID[])stream.read_value(factSetIdArrayClass != null ? factSetIdArrayClass : (factSetIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
      Selector[] selectors = (Selector[])stream.read_value(selectorArrayClass != null ? selectorArrayClass : (selectorArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.query.Selector;")));
      SecurityContext context = (SecurityContext)stream.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
      this.target.loadDetailFacts(cubeId, factSetId, ids, selectors, context);
      OutputStream reply = handler.createReply();
      return reply;
   }

   public ORB orb() {
      return this._orb();
   }

   /**
    * connect registers this object with the given ORB; the orb field itself changes only through
    * _set_delegate.
    */
   public void orb(ORB orb) {
      orb.connect(this);
   }

   /**
    * No arguments are read; a RemoveException becomes an exception reply tagged with the RemoveEx
    * repository id.
    */
   private OutputStream remove(InputStream stream, ResponseHandler handler) throws Throwable {
      try {
         ((EJSWrapper)this.target).remove();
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
      // A Remote of any other class fails here with ClassCastException.
      this.target = (EJSRemoteStatelessLoadDetailFacts_f12de33c)remote;
   }

   public org.omg.CORBA.Object thisObject() {
      return this;
   }

   /**
    * Reads the fact array, then the target fact set id, then the context. A ConnectionException is
    * returned the same way as in cleanupDetailFacts.
    */
   private OutputStream writeDetailFacts(InputStream stream, ResponseHandler handler) throws Throwable {
      FactDTO[] facts = (FactDTO[])stream.read_value(factDtoArrayClass != null ? factDtoArrayClass : (factDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
      FactSetID factSetId = (FactSetID)stream.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
      SecurityContext context = (SecurityContext)stream.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));

      try {
         this.target.writeDetailFacts(facts, factSetId, context);
      } catch (ConnectionException e) {
         String exceptionId = "IDL:com/ralnoro/solutions/odcs/client/ConnectionEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream exceptionReply = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
         exceptionReply.write_string(exceptionId);
         exceptionReply.write_value(e, connectionExceptionClass != null ? connectionExceptionClass : (connectionExceptionClass = classForName("com.ralnoro.solutions.odcs.client.ConnectionException")));
         return exceptionReply;
      }

      OutputStream reply = handler.createReply();
      return reply;
   }
}
