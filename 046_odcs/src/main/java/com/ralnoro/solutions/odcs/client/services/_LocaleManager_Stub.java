/*
 * Client-side RMI-IIOP stub for LocaleManager. Its one operation, setLocales, sends a DataLocale
 * array, a removeOld flag and a SecurityContext either over CORBA streams to a remote object or,
 * when the target is local, straight to the servant on copied arguments. A loop repeats the
 * attempt after a RemarshalException or a null ServantObject. The static Class fields are lazy
 * caches that classForName fills on first use.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.svcs.authentication.client.SecurityContext;

public class _LocaleManager_Stub extends javax.rmi.CORBA.Stub implements LocaleManager {
  private static final java.lang.String[] _type_ids = new java.lang.String[] {"RMI:com.ralnoro.solutions.odcs.client.services.LocaleManager:0000000000000000"};

  public java.lang.String[] _ids() {
    return _type_ids;
  }

  /**
   * The cast lets the array match the Serializable parameter of write_value; Java arrays implement
   * Serializable, so it holds for any DataLocale[] and for null.
   */
  private java.io.Serializable cast_array(java.lang.Object obj) {
      return (java.io.Serializable) obj;
  }

  public _LocaleManager_Stub() {
    super();
  }

  static java.lang.Class classForName(java.lang.String pClassName) {
    try {
      return java.lang.Class.forName(pClassName);
    }
    catch (java.lang.ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static java.lang.Class dataLocaleArrayClass;
  static java.lang.Class securityContextClass;


  public void setLocales(DataLocale[] locales, boolean removeOld, SecurityContext securityContext) throws java.rmi.RemoteException {
    while (true) {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream inputStream = null;
        try {
          try {
            org.omg.CORBA_2_3.portable.OutputStream outputStream = (org.omg.CORBA_2_3.portable.OutputStream)_request("setLocales", true);
            outputStream.write_value(cast_array(locales),
                                     (dataLocaleArrayClass != null ? dataLocaleArrayClass : (dataLocaleArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DataLocale;"))));
            // The primitive flag is written directly between the two values, in the parameter
            // order the receiving side reads.
            outputStream.write_boolean(removeOld);
            outputStream.write_value(securityContext,
                                     (securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
            // The void call reads nothing from the reply, so inputStream stays null unless an
            // ApplicationException supplies one.
            _invoke(outputStream);
            return;
          }
          catch (org.omg.CORBA.portable.ApplicationException e) {
            inputStream = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
            java.lang.String _id = inputStream.read_string();
            throw new java.rmi.UnexpectedException(_id);
          }
          catch (org.omg.CORBA.portable.RemarshalException ex) {
            // the request is sent again on the next pass
          }
          finally {
            _releaseReply(inputStream);
          }
        }
        catch (org.omg.CORBA.SystemException e){
          throw javax.rmi.CORBA.Util.mapSystemException(e);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setLocales", (localeManagerClass != null ? localeManagerClass : (localeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.LocaleManager"))));
        // A null ServantObject means the local servant is unavailable, so the loop goes back to
        // the isLocal check and tries again.
        if (_so == null)
          continue;
        org.omg.CORBA.ORB orb = _orb();
        try {
          // Only the two object arguments are copied, together in one copyObjects call; removeOld
          // is a primitive and is already passed by value.
          java.lang.Object[] ex1 = new java.lang.Object[] {locales, securityContext};
          java.lang.Object[] ex2 = javax.rmi.CORBA.Util.copyObjects(ex1, orb);
          DataLocale[] DataLocale_array_cpy_1 = (DataLocale[])ex2[0];
          com.ralnoro.svcs.authentication.client.SecurityContext SecurityContext_cpy_2 = (com.ralnoro.svcs.authentication.client.SecurityContext)ex2[1];
          ((LocaleManager)_so.servant).setLocales(DataLocale_array_cpy_1,removeOld,SecurityContext_cpy_2);
          return;
        }
        catch (java.lang.Throwable ex3) {
          // The thrown exception is copied so the caller does not share it with the servant, and
          // Util.wrapException then turns it into the client-side exception.
          java.lang.Throwable ex4 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex3, orb);
          throw javax.rmi.CORBA.Util.wrapException(ex4);
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Servant type handed to _servant_preinvoke, looked up on the first local call and reused
   * afterwards.
   */
  static java.lang.Class localeManagerClass;


}
