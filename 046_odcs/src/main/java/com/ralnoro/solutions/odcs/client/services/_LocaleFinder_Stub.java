/*
 * Client-side RMI-IIOP stub for the LocaleFinder interface. Each of its three methods either
 * marshals the call over CORBA streams to a remote object or, when Util.isLocal reports the target
 * as local, calls the servant directly on copied arguments. Both paths run inside an endless loop
 * that ends only by return or throw. A RemarshalException on the remote path, or a null
 * ServantObject on the local path, sends control round again. The static Class fields are lazy
 * caches, shared by all instances, that classForName fills on first use.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

public class _LocaleFinder_Stub extends javax.rmi.CORBA.Stub implements LocaleFinder {
  /**
   * Repository id of the remote interface; _ids() hands it to the ORB so it can match this stub to
   * objects of that type.
   */
  private static final java.lang.String[] _type_ids = new java.lang.String[] {"RMI:com.ralnoro.solutions.odcs.client.services.LocaleFinder:0000000000000000"};

  public java.lang.String[] _ids() {
    return _type_ids;
  }

  public _LocaleFinder_Stub() {
    super();
  }

  /**
   * Loads a class by name through this class's own loader. A ClassNotFoundException becomes a
   * NoClassDefFoundError with the same message, so callers need no checked-exception handling and
   * a missing class surfaces as an Error on first use.
   */
  static java.lang.Class classForName(java.lang.String pClassName) {
    try {
      return java.lang.Class.forName(pClassName);
    }
    catch (java.lang.ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Each cache stays null until a call needs it, and the conditional expressions in the methods
   * then fill it once for every later call.
   */
  static java.lang.Class securityContextClass;
  static java.lang.Class dataLocaleArrayClass;

  public DataLocale[] getAllLocales(SecurityContext securityContext) throws java.rmi.RemoteException {
    while (true) {
      // isLocal is asked again on each pass, so a retry can switch between the remote and local
      // branches.
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream inputStream = null;
        try {
          try {
            // Passing true asks for a reply, and the arguments must then be written in the order
            // the receiving side reads them.
            org.omg.CORBA_2_3.portable.OutputStream outputStream = (org.omg.CORBA_2_3.portable.OutputStream)_request("getAllLocales", true);
            outputStream.write_value(securityContext,
                                     (securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
            inputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputStream);
            // The array class is named in JVM descriptor form, [L...;, because Class.forName needs
            // that spelling for array types.
            DataLocale[] $result = (DataLocale[])inputStream.read_value(dataLocaleArrayClass != null ? dataLocaleArrayClass : (dataLocaleArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DataLocale;")));
            return $result;
          }
          catch (org.omg.CORBA.portable.ApplicationException e) {
            // A server-side exception arrives as an ApplicationException whose stream starts with
            // the exception's repository id. Because this method declares only RemoteException,
            // any such id is reported as an UnexpectedException carrying that id as its message.
            inputStream = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
            java.lang.String _id = inputStream.read_string();
            throw new java.rmi.UnexpectedException(_id);
          }
          catch (org.omg.CORBA.portable.RemarshalException ex) {
            // the request is sent again on the next pass
          }
          finally {
            // This runs on return, throw and remarshal alike, so the reply is released before any
            // next pass; inputStream is still null when _invoke itself failed.
            _releaseReply(inputStream);
          }
        }
        catch (org.omg.CORBA.SystemException e){
          // ORB-level failures, such as communication errors, are turned into the matching
          // java.rmi.RemoteException subclass.
          throw javax.rmi.CORBA.Util.mapSystemException(e);
        }
      }
      else {
        // Asks the ORB for the local servant of the expected type; a null answer means it cannot
        // be used now, and continue retries from the top of the loop.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAllLocales", (localeFinderClass != null ? localeFinderClass : (localeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.LocaleFinder"))));
        if (_so == null)
          continue;
        org.omg.CORBA.ORB orb = _orb();
        try {
          // The argument and the result are both copied through the ORB, so caller and servant
          // keep the pass-by-value behaviour of a remote call instead of sharing mutable objects.
          com.ralnoro.svcs.authentication.client.SecurityContext SecurityContext_cpy_1 = (com.ralnoro.svcs.authentication.client.SecurityContext)javax.rmi.CORBA.Util.copyObject(securityContext, orb);
          DataLocale[] $result = (DataLocale[])javax.rmi.CORBA.Util.copyObject(((LocaleFinder)_so.servant).getAllLocales(SecurityContext_cpy_1), orb);
          return $result;
        }
        catch (java.lang.Throwable ex1) {
          // The exception is copied for the same reason, and Util.wrapException then maps it to
          // the client-side exception the caller receives.
          java.lang.Throwable ex2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex1, orb);
          throw javax.rmi.CORBA.Util.wrapException(ex2);
        }
        finally {
          // Releases the servant obtained by preinvoke on every exit from the local branch.
          _servant_postinvoke(_so);
        }
      }
    }
  }

  static java.lang.Class stringClass;
  static java.lang.Class localeIdArrayClass;

  public LocaleID[] getApplicableLocaleIds(java.lang.String applicationName, java.lang.String assemblyName, java.lang.String fileName, SecurityContext securityContext) throws java.rmi.RemoteException {
    while (true) {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream inputStream = null;
        try {
          try {
            org.omg.CORBA_2_3.portable.OutputStream outputStream = (org.omg.CORBA_2_3.portable.OutputStream)_request("getApplicableLocaleIds", true);
            // The three strings go through write_value with the shared stringClass cache, followed
            // by the context, in parameter order.
            outputStream.write_value(applicationName,
                                     (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
            outputStream.write_value(assemblyName,
                                     (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
            outputStream.write_value(fileName,
                                     (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
            outputStream.write_value(securityContext,
                                     (securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
            inputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputStream);
            LocaleID[] $result = (LocaleID[])inputStream.read_value(localeIdArrayClass != null ? localeIdArrayClass : (localeIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")));
            return $result;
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
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getApplicableLocaleIds", (localeFinderClass != null ? localeFinderClass : (localeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.LocaleFinder"))));
        if (_so == null)
          continue;
        org.omg.CORBA.ORB orb = _orb();
        try {
          java.lang.Object[] ex1 = new java.lang.Object[] {applicationName, assemblyName, fileName, securityContext};
          // All four arguments are copied in a single copyObjects call rather than one at a time,
          // so an object referenced by more than one argument is copied once and stays shared
          // among the copies.
          java.lang.Object[] ex2 = javax.rmi.CORBA.Util.copyObjects(ex1, orb);
          java.lang.String String_cpy_1 = (java.lang.String)ex2[0];
          java.lang.String String_cpy_2 = (java.lang.String)ex2[1];
          java.lang.String String_cpy_3 = (java.lang.String)ex2[2];
          com.ralnoro.svcs.authentication.client.SecurityContext SecurityContext_cpy_4 = (com.ralnoro.svcs.authentication.client.SecurityContext)ex2[3];
          LocaleID[] $result = (LocaleID[])javax.rmi.CORBA.Util.copyObject(((LocaleFinder)_so.servant).getApplicableLocaleIds(String_cpy_1,String_cpy_2,String_cpy_3,SecurityContext_cpy_4), orb);
          return $result;
        }
        catch (java.lang.Throwable ex3) {
          java.lang.Throwable ex4 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex3, orb);
          throw javax.rmi.CORBA.Util.wrapException(ex4);
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  public DataLocale getDefaultLocale(SecurityContext securityContext) throws java.rmi.RemoteException {
    while (true) {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream inputStream = null;
        try {
          try {
            org.omg.CORBA_2_3.portable.OutputStream outputStream = (org.omg.CORBA_2_3.portable.OutputStream)_request("getDefaultLocale", true);
            outputStream.write_value(securityContext,
                                     (securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
            inputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputStream);
            // A single DataLocale is read here, so this uses the non-array dataLocaleClass cache
            // rather than dataLocaleArrayClass.
            DataLocale $result = (DataLocale)inputStream.read_value(dataLocaleClass != null ? dataLocaleClass : (dataLocaleClass = classForName("com.ralnoro.solutions.odcs.client.model.DataLocale")));
            return $result;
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
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultLocale", (localeFinderClass != null ? localeFinderClass : (localeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.LocaleFinder"))));
        if (_so == null)
          continue;
        org.omg.CORBA.ORB orb = _orb();
        try {
          com.ralnoro.svcs.authentication.client.SecurityContext SecurityContext_cpy_1 = (com.ralnoro.svcs.authentication.client.SecurityContext)javax.rmi.CORBA.Util.copyObject(securityContext, orb);
          DataLocale $result = (DataLocale)javax.rmi.CORBA.Util.copyObject(((LocaleFinder)_so.servant).getDefaultLocale(SecurityContext_cpy_1), orb);
          return $result;
        }
        catch (java.lang.Throwable ex1) {
          java.lang.Throwable ex2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex1, orb);
          throw javax.rmi.CORBA.Util.wrapException(ex2);
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Passed to _servant_preinvoke as the expected servant type in every local branch, and cached on
   * the first local call.
   */
  static java.lang.Class localeFinderClass;
  static java.lang.Class dataLocaleClass;
}
