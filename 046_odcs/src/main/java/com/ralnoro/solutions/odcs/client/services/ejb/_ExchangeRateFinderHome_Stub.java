/*
 * Acts as the client-side proxy for a remote home interface over RMI-IIOP: each method either
 * calls a servant in this same process or marshals a request to a remote object and reads its
 * reply. Every method follows one shape. On the local path it runs _servant_preinvoke, calls the
 * servant, copies the result and exceptions, and ends with _servant_postinvoke. On the remote path
 * it runs _request and _invoke, reads the reply, maps user exceptions by repository id, retries on
 * RemarshalException and releases the reply. The only shared state is the set of static Class
 * fields, which each method fills on first use through loadClass.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _ExchangeRateFinderHome_Stub extends Stub implements ExchangeRateFinderHome {
   /**
    * _ids returns these repository ids, most-derived first, so the ORB can check that a remote
    * reference supports this home interface and its EJBHome parent.
    */
   private static final String[] _type_ids = new String[]{"RMI:com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinderHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"};
   // Lazily resolved class references
   static Class removeExceptionClass;
   /**
    * Each field stays null until a method's ternary first needs it, then holds the loaded Class
    * for later calls.
    */
   static Class ejbHomeClass;
   static Class ejbMetaDataClass;
   static Class homeHandleClass;
   static Class exchangeRateFinderClass;
   static Class createExceptionClass;
   static Class exchangeRateFinderHomeClass;

   public String[] _ids() {
      return _type_ids;
   }

   /**
    * Turns a missing class into NoClassDefFoundError, an Error, so the lazy lookups inside
    * expressions need no checked-exception handling.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   public ExchangeRateFinder create() throws CreateException, RemoteException {
      // Util.isLocal is true when the target object lives in this process, which lets the call
      // skip marshalling.
      if (Util.isLocal(this)) {
         // Asks the ORB for the servant behind operation create, typed as the home interface; a
         // null result means the local path can't be used.
         ServantObject servantObject = this._servant_preinvoke("create", exchangeRateFinderHomeClass != null ? exchangeRateFinderHomeClass : (exchangeRateFinderHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinderHome")));
         if (servantObject == null) {
            // Restarts from the isLocal check instead of touching a servant.
            return this.create();
         }

         try {
            // The returned reference passes through Util.copyObject with this ORB, so the caller
            // gets the same copy semantics as a remote call.
            return (ExchangeRateFinder)Util.copyObject(((ExchangeRateFinderHome)servantObject.servant).create(), this._orb());
         } catch (Throwable thrown) {
            // Thrown exceptions are copied too; only CreateException is rethrown as declared, and
            // anything else goes through Util.wrapException into a RemoteException or an unchecked
            // throwable.
            Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
            if (copy instanceof CreateException) {
               throw (CreateException)copy;
            }

            throw Util.wrapException(copy);
         } finally {
            // Pairs with the preinvoke above on every exit from the local path, including
            // exceptions.
            this._servant_postinvoke(servantObject);
         }
      }

      try {
         InputStream input = null;

         try {
            // The true flag asks for a reply; _invoke sends the request and returns the reply
            // stream.
            OutputStream output = this._request("create", true);
            input = (InputStream)this._invoke(output);
            // The reply carries an object reference, read against the ExchangeRateFinder interface
            // class.
            return (ExchangeRateFinder)input.read_Object(exchangeRateFinderClass != null ? exchangeRateFinderClass : (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")));
         } catch (ApplicationException e) {
            // A user-exception reply starts with its repository id. Only the CreateException id
            // maps to the declared exception, and any other id becomes an UnexpectedException
            // carrying that id.
            input = (InputStream)e.getInputStream();
            String id = input.read_string();
            if (!id.equals("IDL:javax/ejb/CreateEx:1.0")) {
               throw new UnexpectedException(id);
            }

            throw (CreateException)input.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
         } catch (RemarshalException e) {
            // RemarshalException means the request must be sent again, so the method starts over.
            return this.create();
         } finally {
            // input is still null unless a reply or an exception stream was obtained;
            // _releaseReply returns it to the ORB.
            this._releaseReply(input);
         }
      } catch (SystemException e) {
         // CORBA system exceptions are mapped to RemoteException subclasses for the caller.
         throw Util.mapSystemException(e);
      }
   }

   public EJBMetaData getEJBMetaData() throws RemoteException {
      if (Util.isLocal(this)) {
         // The servant is looked up as EJBHome because this getter comes from that interface;
         // _get_EJBMetaData is its accessor operation name.
         ServantObject servantObject = this._servant_preinvoke("_get_EJBMetaData", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
         if (servantObject == null) {
            return this.getEJBMetaData();
         }

         try {
            return (EJBMetaData)Util.copyObject(((EJBHome)servantObject.servant).getEJBMetaData(), this._orb());
         } catch (Throwable thrown) {
            Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
            throw Util.wrapException(copy);
         } finally {
            this._servant_postinvoke(servantObject);
         }
      }

      try {
         InputStream input = null;

         try {
            OutputStream output = this._request("_get_EJBMetaData", true);
            input = (InputStream)this._invoke(output);
            // Metadata arrives as a value type, so it is read with read_value rather than as an
            // object reference.
            return (EJBMetaData)input.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
         } catch (ApplicationException e) {
            input = (InputStream)e.getInputStream();
            String id = input.read_string();
            // No checked exception is declared here, so every user-exception id becomes an
            // UnexpectedException.
            throw new UnexpectedException(id);
         } catch (RemarshalException e) {
            return this.getEJBMetaData();
         } finally {
            this._releaseReply(input);
         }
      } catch (SystemException e) {
         throw Util.mapSystemException(e);
      }
   }

   public HomeHandle getHomeHandle() throws RemoteException {
      if (Util.isLocal(this)) {
         ServantObject servantObject = this._servant_preinvoke("_get_homeHandle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
         if (servantObject == null) {
            return this.getHomeHandle();
         }

         try {
            return (HomeHandle)Util.copyObject(((EJBHome)servantObject.servant).getHomeHandle(), this._orb());
         } catch (Throwable thrown) {
            Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
            throw Util.wrapException(copy);
         } finally {
            this._servant_postinvoke(servantObject);
         }
      }

      try {
         InputStream input = null;

         try {
            OutputStream output = this._request("_get_homeHandle", true);
            input = (InputStream)this._invoke(output);
            // HomeHandle is read as an abstract interface, which may arrive either as an object
            // reference or as a value.
            return (HomeHandle)input.read_abstract_interface(homeHandleClass != null ? homeHandleClass : (homeHandleClass = loadClass("javax.ejb.HomeHandle")));
         } catch (ApplicationException e) {
            input = (InputStream)e.getInputStream();
            String id = input.read_string();
            throw new UnexpectedException(id);
         } catch (RemarshalException e) {
            return this.getHomeHandle();
         } finally {
            this._releaseReply(input);
         }
      } catch (SystemException e) {
         throw Util.mapSystemException(e);
      }
   }

   public void remove(Handle handle) throws RemoteException, RemoveException {
      if (Util.isLocal(this)) {
         // The operation name carries the parameter type so this overload stays distinct from
         // remove taking an Object.
         ServantObject servantObject = this._servant_preinvoke("remove__javax_ejb_Handle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
         if (servantObject == null) {
            this.remove(handle);
            return;
         }

         try {
            // The handle is copied before the servant sees it, as it would be when passed
            // remotely.
            Handle handleCopy = (Handle)Util.copyObject(handle, this._orb());
            ((EJBHome)servantObject.servant).remove(handleCopy);
         } catch (Throwable thrown) {
            Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
            if (copy instanceof RemoveException) {
               throw (RemoveException)copy;
            }

            throw Util.wrapException(copy);
         } finally {
            this._servant_postinvoke(servantObject);
         }

         return;
      }

      try {
         InputStream input = null;

         try {
            OutputStream output = this._request("remove__javax_ejb_Handle", true);
            // Handle is an abstract interface, so writeAbstractObject chooses reference or value
            // encoding.
            Util.writeAbstractObject(output, handle);
            // The void reply is not read; input stays null unless an ApplicationException supplies
            // a stream.
            this._invoke(output);
         } catch (ApplicationException e) {
            input = (InputStream)e.getInputStream();
            String id = input.read_string();
            if (!id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
               throw new UnexpectedException(id);
            }

            throw (RemoveException)input.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
         } catch (RemarshalException e) {
            // After the retry returns, the finally block still releases this attempt's input.
            this.remove(handle);
         } finally {
            this._releaseReply(input);
         }
      } catch (SystemException e) {
         throw Util.mapSystemException(e);
      }
   }

   public void remove(Object primaryKey) throws RemoteException, RemoveException {
      if (Util.isLocal(this)) {
         ServantObject servantObject = this._servant_preinvoke("remove__java_lang_Object", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
         if (servantObject == null) {
            this.remove(primaryKey);
            return;
         }

         try {
            // The key is copied with this ORB before the servant sees it.
            Object keyCopy = Util.copyObject(primaryKey, this._orb());
            ((EJBHome)servantObject.servant).remove(keyCopy);
         } catch (Throwable thrown) {
            Throwable copy = (Throwable)Util.copyObject(thrown, this._orb());
            if (copy instanceof RemoveException) {
               throw (RemoveException)copy;
            }

            throw Util.wrapException(copy);
         } finally {
            this._servant_postinvoke(servantObject);
         }

         return;
      }

      try {
         InputStream input = null;

         try {
            OutputStream output = this._request("remove__java_lang_Object", true);
            // The key's static type is Object, so writeAny sends it as a CORBA any that carries
            // the type information the receiver needs to rebuild it.
            Util.writeAny(output, primaryKey);
            this._invoke(output);
         } catch (ApplicationException e) {
            input = (InputStream)e.getInputStream();
            String id = input.read_string();
            if (!id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
               throw new UnexpectedException(id);
            }

            // Only the RemoveException id reaches this line, so the value read here is always that
            // exception.
            throw (RemoveException)input.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
         } catch (RemarshalException e) {
            this.remove(primaryKey);
         } finally {
            this._releaseReply(input);
         }
      } catch (SystemException e) {
         throw Util.mapSystemException(e);
      }
   }
}
