/*
 * Acts as the client-side proxy for the LocaleManager remote bean over RMI-IIOP: every method
 * either sends the call as a CORBA request or, when the target lives in the same ORB, calls the
 * servant object directly. On the remote path, _request opens an output stream, the arguments are
 * written in declaration order, _invoke sends them and returns the reply stream, the result is
 * read, and the reply is always released. On the local path, _servant_preinvoke yields the
 * servant, arguments and results pass through Util.copyObject to keep pass-by-value behaviour, and
 * _servant_postinvoke always follows. The static Class fields are shared, lazily filled caches
 * that class$ resolves by name on first use.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.io.Serializable;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ServantObject;

public class _LocaleManager_Stub extends Stub implements LocaleManager {
  /**
   * Repository ids reported by _ids, which the ORB uses to decide which remote interfaces this
   * stub can stand for; the first entry names the interface this class implements.
   */
  private static final String _type_ids[] = {
    "RMI:com.ralnoro.solutions.odcs.client.services.ejb.LocaleManager:0000000000000000",
    "RMI:javax.ejb.EJBObject:0000000000000000",
    "RMI:com.ralnoro.solutions.odcs.client.services.LocaleManager:0000000000000000"
  };
  /**
   * Returns the shared static array itself, not a copy, so a caller that changes an element
   * changes the ids of every instance.
   */
  public String[] _ids()
  {
    return _type_ids;
  }
  /**
   * Widens the locale array to Serializable so it fits write_value; every Java array implements
   * Serializable, so this cast cannot fail for a DataLocale[].
   */
  private Serializable castArray(Object object) {
    return (Serializable)object;
  }
  /**
   * Resolves a class by name for the cache fields; a missing class becomes NoClassDefFoundError,
   * an unchecked Error, so the stub methods need no extra throws clause.
   */
  static Class class$(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException exception) {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }
  /**
   * Null until first use; each use site tests for null and stores the result of class$, so later
   * calls skip the lookup.
   */
  static Class class$javax$ejb$EJBObject; // jclass: javax.ejb.EJBObject
  static Class class$javax$ejb$EJBHome; // jclass: javax.ejb.EJBHome
  public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException
  {
    // Util.isLocal decides between marshalling a request and calling a servant in the same ORB.
    if(!Util.isLocal(this)) {
      try {
        org.omg.CORBA.portable.InputStream inputStream = null;
        try {
          org.omg.CORBA.portable.OutputStream outputStream;
          // The second argument true asks for a reply, which is needed because a result is read
          // back.
          outputStream = _request("_get_EJBHome",true);
          inputStream = (org.omg.CORBA.portable.InputStream)_invoke(outputStream);
          // Passing the EJBHome class lets read_Object narrow the received reference to that
          // interface before the cast.
          javax.ejb.EJBHome object = (javax.ejb.EJBHome)inputStream.read_Object(class$javax$ejb$EJBHome != null?class$javax$ejb$EJBHome:(class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
          return object;
        } catch(org.omg.CORBA.portable.ApplicationException applicationException) {
          inputStream = (org.omg.CORBA.portable.InputStream)applicationException.getInputStream();
          String id = inputStream.read_string();
          throw new java.rmi.UnexpectedException(id);
        } catch(org.omg.CORBA.portable.RemarshalException remarshalException) {
          return getEJBHome();
        } finally {
          _releaseReply(inputStream);
        }
      } catch(org.omg.CORBA.SystemException systemException) {
        throw Util.mapSystemException(systemException);
      }
    } else {
      // The servant must be an EJBObject for the direct call; the operation name matches the one
      // used on the remote path.
      ServantObject so = _servant_preinvoke("_get_EJBHome",class$javax$ejb$EJBObject != null?class$javax$ejb$EJBObject:(class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
      // A null means a direct call is not possible now, so the method restarts and may take the
      // remote path instead.
      if(so == null) return getEJBHome();
      try {
        try {
          javax.ejb.EJBObject servantCopy = (javax.ejb.EJBObject)so.servant;
          javax.ejb.EJBHome objectCopy = servantCopy.getEJBHome();
          // The result is copied so the caller never shares the servant's object, matching what
          // marshalling would give.
          objectCopy = (javax.ejb.EJBHome)Util.copyObject(objectCopy,_orb());
          return objectCopy;
        } catch(Throwable ex) {
          // Exceptions are copied as well, then turned into the client-side exception that the
          // caller would see remotely.
          Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
          throw Util.wrapException(exCopy);
        }
      } finally {
        // Must pair with every successful _servant_preinvoke, whether the call returned or threw.
        _servant_postinvoke(so);
      }
    }
  }
  static Class class$javax$ejb$Handle; // jclass: javax.ejb.Handle
  public javax.ejb.Handle getHandle() throws java.rmi.RemoteException
  {
    if(!Util.isLocal(this)) {
      try {
        // Uses the CORBA_2_3 stream because read_abstract_interface exists only on that type.
        org.omg.CORBA_2_3.portable.InputStream inputStream = null;
        try {
          org.omg.CORBA.portable.OutputStream outputStream;
          outputStream = _request("_get_handle",true);
          inputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputStream);
          // A Handle is read as an abstract interface, so it can arrive either as an object
          // reference or as a value.
          javax.ejb.Handle object = (javax.ejb.Handle)inputStream.read_abstract_interface(class$javax$ejb$Handle != null?class$javax$ejb$Handle:(class$javax$ejb$Handle = class$("javax.ejb.Handle")));
          return object;
        } catch(org.omg.CORBA.portable.ApplicationException applicationException) {
          inputStream = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
          String id = inputStream.read_string();
          throw new java.rmi.UnexpectedException(id);
        } catch(org.omg.CORBA.portable.RemarshalException remarshalException) {
          return getHandle();
        } finally {
          _releaseReply(inputStream);
        }
      } catch(org.omg.CORBA.SystemException systemException) {
        throw Util.mapSystemException(systemException);
      }
    } else {
      ServantObject so = _servant_preinvoke("_get_handle",class$javax$ejb$EJBObject != null?class$javax$ejb$EJBObject:(class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
      if(so == null) return getHandle();
      try {
        try {
          javax.ejb.EJBObject servantCopy = (javax.ejb.EJBObject)so.servant;
          javax.ejb.Handle objectCopy = servantCopy.getHandle();
          objectCopy = (javax.ejb.Handle)Util.copyObject(objectCopy,_orb());
          return objectCopy;
        } catch(Throwable ex) {
          Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
          throw Util.wrapException(exCopy);
        }
      } finally {
        _servant_postinvoke(so);
      }
    }
  }
  public Object getPrimaryKey() throws java.rmi.RemoteException
  {
    if(!Util.isLocal(this)) {
      try {
        org.omg.CORBA.portable.InputStream inputStream = null;
        try {
          org.omg.CORBA.portable.OutputStream outputStream;
          outputStream = _request("_get_primaryKey",true);
          inputStream = (org.omg.CORBA.portable.InputStream)_invoke(outputStream);
          // The primary key can be of any type, so it travels as a CORBA any and is read with
          // Util.readAny.
          Object object = Util.readAny(inputStream);
          return object;
        } catch(org.omg.CORBA.portable.ApplicationException applicationException) {
          inputStream = (org.omg.CORBA.portable.InputStream)applicationException.getInputStream();
          String id = inputStream.read_string();
          throw new java.rmi.UnexpectedException(id);
        } catch(org.omg.CORBA.portable.RemarshalException remarshalException) {
          return getPrimaryKey();
        } finally {
          _releaseReply(inputStream);
        }
      } catch(org.omg.CORBA.SystemException systemException) {
        throw Util.mapSystemException(systemException);
      }
    } else {
      ServantObject so = _servant_preinvoke("_get_primaryKey",class$javax$ejb$EJBObject != null?class$javax$ejb$EJBObject:(class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
      if(so == null) return getPrimaryKey();
      try {
        try {
          javax.ejb.EJBObject servantCopy = (javax.ejb.EJBObject)so.servant;
          Object objectCopy = servantCopy.getPrimaryKey();
          objectCopy = Util.copyObject(objectCopy,_orb());
          return objectCopy;
        } catch(Throwable ex) {
          Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
          throw Util.wrapException(exCopy);
        }
      } finally {
        _servant_postinvoke(so);
      }
    }
  }
  public boolean isIdentical(javax.ejb.EJBObject ejbObject) throws java.rmi.RemoteException
  {
    if(!Util.isLocal(this)) {
      try {
        org.omg.CORBA.portable.InputStream inputStream = null;
        try {
          org.omg.CORBA.portable.OutputStream outputStream;
          outputStream = _request("isIdentical",true);
          // The argument is sent as a remote reference, not copied as a value.
          Util.writeRemoteObject(outputStream,ejbObject);
          inputStream = (org.omg.CORBA.portable.InputStream)_invoke(outputStream);
          boolean object = inputStream.read_boolean();
          return object;
        } catch(org.omg.CORBA.portable.ApplicationException applicationException) {
          inputStream = (org.omg.CORBA.portable.InputStream)applicationException.getInputStream();
          String id = inputStream.read_string();
          throw new java.rmi.UnexpectedException(id);
        } catch(org.omg.CORBA.portable.RemarshalException remarshalException) {
          return isIdentical(ejbObject);
        } finally {
          _releaseReply(inputStream);
        }
      } catch(org.omg.CORBA.SystemException systemException) {
        throw Util.mapSystemException(systemException);
      }
    } else {
      ServantObject so = _servant_preinvoke("isIdentical",class$javax$ejb$EJBObject != null?class$javax$ejb$EJBObject:(class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
      if(so == null) return isIdentical(ejbObject);
      try {
        try {
          // On the local path the argument is copied before the servant sees it, so the servant
          // cannot change the caller's object.
          ejbObject = (javax.ejb.EJBObject)Util.copyObject(ejbObject,_orb());
          javax.ejb.EJBObject servantCopy = (javax.ejb.EJBObject)so.servant;
          boolean objectCopy = servantCopy.isIdentical(ejbObject);
          return objectCopy;
        } catch(Throwable ex) {
          Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
          throw Util.wrapException(exCopy);
        }
      } finally {
        _servant_postinvoke(so);
      }
    }
  }
  static Class class$javax$ejb$RemoveException; // jclass: javax.ejb.RemoveException
  public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    if(!Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream inputStream = null;
        try {
          org.omg.CORBA.portable.OutputStream outputStream;
          outputStream = _request("remove",true);
          // The reply for a void call has no body, so nothing is read and inputStream stays null
          // unless an exception arrives.
          _invoke(outputStream);
        } catch(org.omg.CORBA.portable.ApplicationException applicationException) {
          inputStream = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
          String id = inputStream.read_string();
          // The declared RemoveException is recognised by its repository id, read back as a value
          // and rethrown unchanged; any other id becomes UnexpectedException.
          if(id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw (javax.ejb.RemoveException)inputStream.read_value(class$javax$ejb$RemoveException != null?class$javax$ejb$RemoveException:(class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
          } else
            throw new java.rmi.UnexpectedException(id);
        } catch(org.omg.CORBA.portable.RemarshalException remarshalException) {
          // Resends after a remarshal request; since the method returns void, control then leaves
          // through the finally block.
          remove();
        } finally {
          _releaseReply(inputStream);
        }
      } catch(org.omg.CORBA.SystemException systemException) {
        throw Util.mapSystemException(systemException);
      }
    } else {
      ServantObject so = _servant_preinvoke("remove",class$javax$ejb$EJBObject != null?class$javax$ejb$EJBObject:(class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
      if(so == null) {
        remove();
        return;
      }
      try {
        try {
          javax.ejb.EJBObject servantCopy = (javax.ejb.EJBObject)so.servant;
          servantCopy.remove();
        } catch(Throwable ex) {
          Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
          // RemoveException is declared by remove, so it passes through as is instead of being
          // wrapped.
          if(exCopy instanceof javax.ejb.RemoveException)
            throw (javax.ejb.RemoveException)exCopy;
          throw Util.wrapException(exCopy);
        }
      } finally {
        _servant_postinvoke(so);
      }
    }
  }
  /**
   * Class caches for the setLocales parameter types and for the interface its local path checks.
   */
  static Class array$Lcom$sas$solutions$odcs$client$model$DataLocale; // jclass: com.ralnoro.solutions.odcs.client.model.DataLocale[]
  static Class class$com$sas$solutions$security$dto$SecurityDTO; // jclass: com.ralnoro.solutions.security.dto.SecurityDTO
  static Class class$com$sas$solutions$odcs$client$services$LocaleManager; // jclass: com.ralnoro.solutions.odcs.client.services.LocaleManager
  public void setLocales(com.ralnoro.solutions.odcs.client.model.DataLocale[] locales, boolean flag, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException
  {
    if(!Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream inputStream = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream outputStream;
          // The cast to a CORBA_2_3 stream gives access to write_value with an explicit Class.
          outputStream = (org.omg.CORBA_2_3.portable.OutputStream)_request("setLocales",true);
          // The array class is named in JVM descriptor form "[L...;" so that class$ can load the
          // array type by name.
          outputStream.write_value(castArray(locales),array$Lcom$sas$solutions$odcs$client$model$DataLocale != null?array$Lcom$sas$solutions$odcs$client$model$DataLocale:(array$Lcom$sas$solutions$odcs$client$model$DataLocale = class$("[Lcom.ralnoro.solutions.odcs.client.model.DataLocale;")));
          // The order locales, flag, securityDTO must match the order in which the receiving side
          // reads the arguments.
          outputStream.write_boolean(flag);
          outputStream.write_value(securityDTO,class$com$sas$solutions$security$dto$SecurityDTO != null?class$com$sas$solutions$security$dto$SecurityDTO:(class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")));
          _invoke(outputStream);
        } catch(org.omg.CORBA.portable.ApplicationException applicationException) {
          inputStream = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
          String id = inputStream.read_string();
          throw new java.rmi.UnexpectedException(id);
        } catch(org.omg.CORBA.portable.RemarshalException remarshalException) {
          setLocales(locales,flag,securityDTO);
        } finally {
          _releaseReply(inputStream);
        }
      } catch(org.omg.CORBA.SystemException systemException) {
        throw Util.mapSystemException(systemException);
      }
    } else {
      // Checks the servant against the services LocaleManager interface, which declares
      // setLocales, rather than against EJBObject.
      ServantObject so = _servant_preinvoke("setLocales",class$com$sas$solutions$odcs$client$services$LocaleManager != null?class$com$sas$solutions$odcs$client$services$LocaleManager:(class$com$sas$solutions$odcs$client$services$LocaleManager = class$("com.ralnoro.solutions.odcs.client.services.LocaleManager")));
      if(so == null) {
        setLocales(locales,flag,securityDTO);
        return;
      }
      try {
        try {
          // Only the two object arguments need copying; the boolean flag is a primitive and is
          // passed unchanged.
          Object _arguments[] = new Object[2];
          _arguments[0] = locales;
          _arguments[1] = securityDTO;
          // Copying both arguments in one copyObjects call keeps any object shared between them
          // shared in the copies.
          _arguments = Util.copyObjects(_arguments,_orb());
          locales = (com.ralnoro.solutions.odcs.client.model.DataLocale[])_arguments[0];
          securityDTO = (com.ralnoro.solutions.security.dto.SecurityDTO)_arguments[1];
          // The servant is cast to the interface that declares setLocales, and it receives the
          // copied arguments.
          com.ralnoro.solutions.odcs.client.services.LocaleManager servantCopy = (com.ralnoro.solutions.odcs.client.services.LocaleManager)so.servant;
          servantCopy.setLocales(locales,flag,securityDTO);
        } catch(Throwable ex) {
          Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
          throw Util.wrapException(exCopy);
        }
      } finally {
        _servant_postinvoke(so);
      }
    }
  }
}
