/*
 * Client-side RMI-IIOP stub for the ODCSProxy remote interface. Each remote method either marshals
 * its arguments into a CORBA request and reads the reply, or, when the target servant lives in the
 * same ORB, calls the servant directly with copied arguments. Every method runs the same loop. The
 * remote branch returns or throws on its first pass unless a RemarshalException occurs. The local
 * branch leaves the loop only once _servant_preinvoke yields a servant, so a null result sends
 * control back through the locality check. The static Class fields are shared, lazily filled
 * caches used as marshalling type hints and as preinvoke expected types.
 */
package com.ralnoro.solutions.metric.ejb.interfaces;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Inherits the ORB delegate plumbing (_request, _invoke, _servant_preinvoke, _orb) from Stub. The
 * five EJBObject methods and the two ODCSProxy setters all follow the same request/reply or
 * local-call pattern.
 */
public class _ODCSProxy_Stub extends Stub implements ODCSProxy {
   /**
    * Repository ids this stub reports through _ids; assigned once in the static initializer at the
    * bottom of the class.
    */
   private static final String[] _type_ids;
   /**
    * Each of these Class fields starts null and is set the first time a method needs that type,
    * via loadClass; until then every use performs the lookup. They are package-visible statics, so
    * all stub instances share them.
    */
   static Class ejbHomeClass;
   static Class ejbObjectClass;
   static Class removeExceptionClass;
   static Class handleClass;
   static Class stringClass;
   static Class stringArrayClass;
   static Class intArrayClass;
   static Class securityContextClass;
   static Class odcsProxyClass;
   static Class stringArray2dClass;

   /**
    * Returns the shared static array itself, listing the ODCSProxy id before the EJBObject id; the
    * ORB matches these ids against a remote object's type.
    */
   public String[] _ids() {
      return _type_ids;
   }

   /**
    * Java arrays always implement Serializable, so this cast cannot fail for the String[],
    * String[][] and int[] arguments; it only makes the calls below resolve to
    * write_value(Serializable, Class).
    */
   private Serializable castArray(Object obj) {
      return (Serializable)obj;
   }

   /**
    * Resolves a class by name for the caches above. A missing class surfaces as
    * NoClassDefFoundError, an Error, so the remote methods need not declare
    * ClassNotFoundException.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException notFound) {
         throw new NoClassDefFoundError(notFound.getMessage());
      }
   }

   /**
    * The remote path requests the "_get_EJBHome" attribute and reads back an object reference
    * narrowed to EJBHome. The local path asks the servant directly and returns a copy, so caller
    * and servant never share the instance.
    */
   public EJBHome getEJBHome() throws RemoteException {
      ServantObject so;
      InputStream _in;
      // The loop ends only by return, by throw, or by break on the local path. A
      // RemarshalException or a null ServantObject starts another pass, which evaluates locality
      // again.
      while(true) {
         // Util.isLocal is asked on every pass, so a retry can take the other branch if locality
         // has changed since the previous attempt.
         if(!Util.isLocal(this)) {
            _in = null;

            try {
               // The true argument asks for a reply, so _invoke waits until the server answers or
               // fails.
               OutputStream request = this._request("_get_EJBHome", true);
               _in = this._invoke(request);
               // The class hint tells read_Object which type to narrow the incoming reference to;
               // the cache field is filled here on the first call.
               EJBHome home = (EJBHome)_in.read_Object(ejbHomeClass != null?ejbHomeClass:(ejbHomeClass = loadClass("javax.ejb.EJBHome")));
               return home;
            } catch (ApplicationException appEx) {
               // An ApplicationException means the server raised a checked exception, and its
               // stream starts with that exception's repository id. getEJBHome declares nothing
               // besides RemoteException, so any id becomes an UnexpectedException that carries
               // the id as its message.
               _in = appEx.getInputStream();
               String exceptionId = _in.read_string();
               throw new UnexpectedException(exceptionId);
            } catch (RemarshalException remarshalEx) {
               // retry the request
            } catch (SystemException sysEx) {
               // CORBA system exceptions, such as communication failures, are mapped to the
               // matching java.rmi.RemoteException subclass.
               throw Util.mapSystemException(sysEx);
            } finally {
               // Runs on every exit, including the retry case, so the reply stream is handed back
               // to the ORB before the next pass or the return.
               this._releaseReply(_in);
            }
         } else {
            // _servant_preinvoke returns null when the servant cannot be used locally for this
            // call; the loop then tries again and may take the remote branch.
            so = this._servant_preinvoke("_get_EJBHome", ejbObjectClass != null?ejbObjectClass:(ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(so != null) {
               break;
            }
         }
      }

      try {
         // Copying the result through Util.copyObject keeps RMI pass-by-value semantics on the
         // in-process path.
         EJBHome home = (EJBHome)Util.copyObject(((EJBObject)so.servant).getEJBHome(), this._orb());
         return home;
      } catch (Throwable thrown) {
         // The exception is copied as well, so the caller gets an instance it does not share with
         // the servant. Util.wrapException then turns it into the RemoteException thrown here.
         Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
         throw Util.wrapException(ex);
      } finally {
         // Must pair with each successful _servant_preinvoke. It sits in finally so that a
         // throwing servant still releases the ORB's local-invocation state.
         this._servant_postinvoke(so);
      }
   }

   /**
    * Same pattern as getEJBHome, for the "_get_handle" attribute. The CORBA 2.3 input stream is
    * needed because the handle comes back as an abstract interface, which may arrive either as an
    * object reference or as a value.
    */
   public Handle getHandle() throws RemoteException {
      ServantObject so;
      org.omg.CORBA_2_3.portable.InputStream _in;
      while(true) {
         if(!Util.isLocal(this)) {
            _in = null;

            try {
               OutputStream request = this._request("_get_handle", true);
               _in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(request);
               // read_abstract_interface reads the discriminator and then either a reference or a
               // value, using the Handle class as the expected type.
               Handle handle = (Handle)_in.read_abstract_interface(handleClass != null?handleClass:(handleClass = loadClass("javax.ejb.Handle")));
               return handle;
            } catch (ApplicationException appEx) {
               _in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
               String exceptionId = _in.read_string();
               throw new UnexpectedException(exceptionId);
            } catch (RemarshalException remarshalEx) {
               // retry the request
            } catch (SystemException sysEx) {
               throw Util.mapSystemException(sysEx);
            } finally {
               this._releaseReply(_in);
            }
         } else {
            so = this._servant_preinvoke("_get_handle", ejbObjectClass != null?ejbObjectClass:(ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(so != null) {
               break;
            }
         }
      }

      try {
         Handle handle = (Handle)Util.copyObject(((EJBObject)so.servant).getHandle(), this._orb());
         return handle;
      } catch (Throwable thrown) {
         Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
         throw Util.wrapException(ex);
      } finally {
         this._servant_postinvoke(so);
      }
   }

   /**
    * Same pattern, for "_get_primaryKey". The result type is Object, so the remote branch reads it
    * as a CORBA any through Util.readAny instead of a typed read.
    */
   public Object getPrimaryKey() throws RemoteException {
      ServantObject so;
      InputStream _in;
      while(true) {
         if(!Util.isLocal(this)) {
            _in = null;

            try {
               OutputStream request = this._request("_get_primaryKey", true);
               _in = this._invoke(request);
               Object primaryKey = Util.readAny(_in);
               return primaryKey;
            } catch (ApplicationException appEx) {
               _in = appEx.getInputStream();
               String exceptionId = _in.read_string();
               throw new UnexpectedException(exceptionId);
            } catch (RemarshalException remarshalEx) {
               // retry the request
            } catch (SystemException sysEx) {
               throw Util.mapSystemException(sysEx);
            } finally {
               this._releaseReply(_in);
            }
         } else {
            so = this._servant_preinvoke("_get_primaryKey", ejbObjectClass != null?ejbObjectClass:(ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(so != null) {
               break;
            }
         }
      }

      try {
         Object primaryKey = Util.copyObject(((EJBObject)so.servant).getPrimaryKey(), this._orb());
         return primaryKey;
      } catch (Throwable thrown) {
         Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
         throw Util.wrapException(ex);
      } finally {
         this._servant_postinvoke(so);
      }
   }

   /**
    * Sends another EJBObject to the target and returns the boolean reply. The argument is
    * marshalled before _invoke in the position the receiving side reads it.
    */
   public boolean isIdentical(EJBObject obj) throws RemoteException {
      ServantObject so;
      InputStream _in;
      while(true) {
         if(!Util.isLocal(this)) {
            _in = null;

            boolean identical;
            try {
               OutputStream request = this._request("isIdentical", true);
               // The argument goes out as a remote object reference rather than a serialized copy,
               // so the comparison happens against that reference.
               Util.writeRemoteObject(request, obj);
               _in = this._invoke(request);
               identical = _in.read_boolean();
               return identical;
            } catch (ApplicationException appEx) {
               _in = appEx.getInputStream();
               String exceptionId = _in.read_string();
               throw new UnexpectedException(exceptionId);
            } catch (RemarshalException remarshalEx) {
               // retry the request
            } catch (SystemException sysEx) {
               throw Util.mapSystemException(sysEx);
            } finally {
               this._releaseReply(_in);
            }
         } else {
            so = this._servant_preinvoke("isIdentical", ejbObjectClass != null?ejbObjectClass:(ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(so != null) {
               break;
            }
         }
      }

      try {
         // On the local path the argument is copied first, matching what the receiving side would
         // see after unmarshalling.
         EJBObject objectCopy = (EJBObject)Util.copyObject(obj, this._orb());
         boolean identical = ((EJBObject)so.servant).isIdentical(objectCopy);
         return identical;
      } catch (Throwable thrown) {
         Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
         throw Util.wrapException(ex);
      } finally {
         this._servant_postinvoke(so);
      }
   }

   /**
    * The only method here that declares an application exception besides RemoteException, so both
    * branches have an extra case that rethrows RemoveException as itself.
    */
   public void remove() throws RemoteException, RemoveException {
      ServantObject so;
      org.omg.CORBA_2_3.portable.InputStream _in;
      while(true) {
         if(!Util.isLocal(this)) {
            _in = null;

            try {
               OutputStream request = this._request("remove", true);
               this._invoke(request);
               return;
            } catch (ApplicationException appEx) {
               _in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
               String exceptionId = _in.read_string();
               // The repository id read from the reply is compared with the one listed here. Only
               // on a match is the exception body unmarshalled as a value; every other id becomes
               // an UnexpectedException.
               if(exceptionId.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                  throw (RemoveException)_in.read_value(removeExceptionClass != null?removeExceptionClass:(removeExceptionClass = loadClass("javax.ejb.RemoveException")));
               }

               throw new UnexpectedException(exceptionId);
            } catch (RemarshalException remarshalEx) {
               // retry the request
            } catch (SystemException sysEx) {
               throw Util.mapSystemException(sysEx);
            } finally {
               this._releaseReply(_in);
            }
         } else {
            so = this._servant_preinvoke("remove", ejbObjectClass != null?ejbObjectClass:(ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(so != null) {
               break;
            }
         }
      }

      try {
         ((EJBObject)so.servant).remove();
      } catch (Throwable thrown) {
         Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
         // After copying, a RemoveException is rethrown unchanged because the method declares it;
         // anything else goes through Util.wrapException.
         if(ex instanceof RemoveException) {
            throw (RemoveException)ex;
         }

         throw Util.wrapException(ex);
      } finally {
         this._servant_postinvoke(so);
      }

   }

   /**
    * Sends sixteen arguments and expects no return value. The remote path writes each argument as
    * a value type in declaration order, and the receiving side must read them in the same order.
    * The local path copies all arguments before calling the servant.
    */
   public void setDimensionTypeDetails(String $arg0, String $arg1, String $arg2, String $arg3, String $arg4, String $arg5, String[] $arg6, String[] $arg7, String[] $arg8, String $arg9, String $arg10, String $arg11, int[] $arg12, int[] $arg13, int[] $arg14, SecurityContext $arg15) throws RemoteException {
      ServantObject so;
      InputStream _in;
      while(true) {
         if(!Util.isLocal(this)) {
            _in = null;

            try {
               // The request is cast to the CORBA 2.3 stream because write_value with a Class hint
               // exists only on that type.
               org.omg.CORBA_2_3.portable.OutputStream request = (org.omg.CORBA_2_3.portable.OutputStream)this._request("setDimensionTypeDetails", true);
               request.write_value($arg0, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
               request.write_value($arg1, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
               request.write_value($arg2, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
               request.write_value($arg3, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
               request.write_value($arg4, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
               request.write_value($arg5, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
               // Arrays pass through castArray so they match the Serializable parameter of
               // write_value. The Class hint names the exact array type, for example "[I" for
               // int[].
               request.write_value(this.castArray($arg6), stringArrayClass != null?stringArrayClass:(stringArrayClass = loadClass("[Ljava.lang.String;")));
               request.write_value(this.castArray($arg7), stringArrayClass != null?stringArrayClass:(stringArrayClass = loadClass("[Ljava.lang.String;")));
               request.write_value(this.castArray($arg8), stringArrayClass != null?stringArrayClass:(stringArrayClass = loadClass("[Ljava.lang.String;")));
               request.write_value($arg9, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
               request.write_value($arg10, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
               request.write_value($arg11, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
               request.write_value(this.castArray($arg12), intArrayClass != null?intArrayClass:(intArrayClass = loadClass("[I")));
               request.write_value(this.castArray($arg13), intArrayClass != null?intArrayClass:(intArrayClass = loadClass("[I")));
               request.write_value(this.castArray($arg14), intArrayClass != null?intArrayClass:(intArrayClass = loadClass("[I")));
               // SecurityContext travels by value like the strings, so it is serialized rather
               // than sent as a reference. This call compiles only because SecurityContext is
               // Serializable.
               request.write_value($arg15, securityContextClass != null?securityContextClass:(securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               // The reply carries no result, so a normal return from _invoke means the call
               // completed.
               this._invoke(request);
               return;
            } catch (ApplicationException appEx) {
               _in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
               String exceptionId = _in.read_string();
               throw new UnexpectedException(exceptionId);
            } catch (RemarshalException remarshalEx) {
               // retry the request
            } catch (SystemException sysEx) {
               throw Util.mapSystemException(sysEx);
            } finally {
               this._releaseReply(_in);
            }
         } else {
            // Unlike the EJBObject methods, the expected type here is ODCSProxy, because
            // setDimensionTypeDetails is declared on that interface.
            so = this._servant_preinvoke("setDimensionTypeDetails", odcsProxyClass != null?odcsProxyClass:(odcsProxyClass = loadClass("com.ralnoro.solutions.metric.ejb.interfaces.ODCSProxy")));
            if(so != null) {
               break;
            }
         }
      }

      try {
         // All sixteen arguments are copied together in one Util.copyObjects call and unpacked by
         // index below. Indexes 0 to 15 follow the parameter order, so adding or reordering a
         // parameter means updating both the array and the casts.
         Object[] copies = Util.copyObjects(new Object[]{$arg0, $arg1, $arg2, $arg3, $arg4, $arg5, $arg6, $arg7, $arg8, $arg9, $arg10, $arg11, $arg12, $arg13, $arg14, $arg15}, this._orb());
         String $arg0copy = (String)copies[0];
         String $arg1copy = (String)copies[1];
         String $arg2copy = (String)copies[2];
         String $arg3copy = (String)copies[3];
         String $arg4copy = (String)copies[4];
         String $arg5copy = (String)copies[5];
         String[] $arg6copy = (String[])copies[6];
         String[] $arg7copy = (String[])copies[7];
         String[] $arg8copy = (String[])copies[8];
         String $arg9copy = (String)copies[9];
         String $arg10copy = (String)copies[10];
         String $arg11copy = (String)copies[11];
         int[] $arg12copy = (int[])copies[12];
         int[] $arg13copy = (int[])copies[13];
         int[] $arg14copy = (int[])copies[14];
         SecurityContext $arg15copy = (SecurityContext)copies[15];
         ((ODCSProxy)so.servant).setDimensionTypeDetails($arg0copy, $arg1copy, $arg2copy, $arg3copy, $arg4copy, $arg5copy, $arg6copy, $arg7copy, $arg8copy, $arg9copy, $arg10copy, $arg11copy, $arg12copy, $arg13copy, $arg14copy, $arg15copy);
      } catch (Throwable thrown) {
         Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
         throw Util.wrapException(ex);
      } finally {
         this._servant_postinvoke(so);
      }

   }

   /**
    * Same flow as setDimensionTypeDetails, but with eighteen arguments. A fourth String[] and a
    * String[][] sit at positions 9 and 10, which shifts the trailing strings, int arrays and
    * SecurityContext to positions 11 through 17.
    */
   public void setDimensionTypeDetailsWithProperties(String $arg0, String $arg1, String $arg2, String $arg3, String $arg4, String $arg5, String[] $arg6, String[] $arg7, String[] $arg8, String[] $arg9, String[][] $arg10, String $arg11, String $arg12, String $arg13, int[] $arg14, int[] $arg15, int[] $arg16, SecurityContext $arg17) throws RemoteException {
      ServantObject so;
      InputStream _in;
      while(true) {
         if(!Util.isLocal(this)) {
            _in = null;

            try {
               org.omg.CORBA_2_3.portable.OutputStream request = (org.omg.CORBA_2_3.portable.OutputStream)this._request("setDimensionTypeDetailsWithProperties", true);
               request.write_value($arg0, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
               request.write_value($arg1, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
               request.write_value($arg2, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
               request.write_value($arg3, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
               request.write_value($arg4, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
               request.write_value($arg5, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
               request.write_value(this.castArray($arg6), stringArrayClass != null?stringArrayClass:(stringArrayClass = loadClass("[Ljava.lang.String;")));
               request.write_value(this.castArray($arg7), stringArrayClass != null?stringArrayClass:(stringArrayClass = loadClass("[Ljava.lang.String;")));
               request.write_value(this.castArray($arg8), stringArrayClass != null?stringArrayClass:(stringArrayClass = loadClass("[Ljava.lang.String;")));
               request.write_value(this.castArray($arg9), stringArrayClass != null?stringArrayClass:(stringArrayClass = loadClass("[Ljava.lang.String;")));
               // The two-dimensional array uses its own cached class, "[[Ljava.lang.String;", so
               // the value is written as an array of String arrays.
               request.write_value(this.castArray($arg10), stringArray2dClass != null?stringArray2dClass:(stringArray2dClass = loadClass("[[Ljava.lang.String;")));
               request.write_value($arg11, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
               request.write_value($arg12, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
               request.write_value($arg13, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
               request.write_value(this.castArray($arg14), intArrayClass != null?intArrayClass:(intArrayClass = loadClass("[I")));
               request.write_value(this.castArray($arg15), intArrayClass != null?intArrayClass:(intArrayClass = loadClass("[I")));
               request.write_value(this.castArray($arg16), intArrayClass != null?intArrayClass:(intArrayClass = loadClass("[I")));
               request.write_value($arg17, securityContextClass != null?securityContextClass:(securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               this._invoke(request);
               return;
            } catch (ApplicationException appEx) {
               _in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
               String exceptionId = _in.read_string();
               throw new UnexpectedException(exceptionId);
            } catch (RemarshalException remarshalEx) {
               // retry the request
            } catch (SystemException sysEx) {
               throw Util.mapSystemException(sysEx);
            } finally {
               this._releaseReply(_in);
            }
         } else {
            so = this._servant_preinvoke("setDimensionTypeDetailsWithProperties", odcsProxyClass != null?odcsProxyClass:(odcsProxyClass = loadClass("com.ralnoro.solutions.metric.ejb.interfaces.ODCSProxy")));
            if(so != null) {
               break;
            }
         }
      }

      try {
         // Indexes 0 to 17 follow the parameter list; for example, copies[10] is the String[][]
         // and copies[17] is the SecurityContext.
         Object[] copies = Util.copyObjects(new Object[]{$arg0, $arg1, $arg2, $arg3, $arg4, $arg5, $arg6, $arg7, $arg8, $arg9, $arg10, $arg11, $arg12, $arg13, $arg14, $arg15, $arg16, $arg17}, this._orb());
         String $arg0copy = (String)copies[0];
         String $arg1copy = (String)copies[1];
         String $arg2copy = (String)copies[2];
         String $arg3copy = (String)copies[3];
         String $arg4copy = (String)copies[4];
         String $arg5copy = (String)copies[5];
         String[] $arg6copy = (String[])copies[6];
         String[] $arg7copy = (String[])copies[7];
         String[] $arg8copy = (String[])copies[8];
         String[] $arg9copy = (String[])copies[9];
         String[][] $arg10copy = (String[][])copies[10];
         String $arg11copy = (String)copies[11];
         String $arg12copy = (String)copies[12];
         String $arg13copy = (String)copies[13];
         int[] $arg14copy = (int[])copies[14];
         int[] $arg15copy = (int[])copies[15];
         int[] $arg16copy = (int[])copies[16];
         SecurityContext $arg17copy = (SecurityContext)copies[17];
         ((ODCSProxy)so.servant).setDimensionTypeDetailsWithProperties($arg0copy, $arg1copy, $arg2copy, $arg3copy, $arg4copy, $arg5copy, $arg6copy, $arg7copy, $arg8copy, $arg9copy, $arg10copy, $arg11copy, $arg12copy, $arg13copy, $arg14copy, $arg15copy, $arg16copy, $arg17copy);
      } catch (Throwable thrown) {
         Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
         throw Util.wrapException(ex);
      } finally {
         this._servant_postinvoke(so);
      }

   }

   static {
      // The first entry names ODCSProxy and the second EJBObject, and _ids returns them in that
      // order.
      _type_ids = new String[]{"RMI:com.ralnoro.solutions.metric.ejb.interfaces.ODCSProxy:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"};
   }
}
