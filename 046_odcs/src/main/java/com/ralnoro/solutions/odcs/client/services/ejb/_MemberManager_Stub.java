/*
 * Client-side RMI-IIOP stub for a member manager remote EJB: every method either marshals its
 * arguments onto a CORBA request and unmarshals the reply, or, when Util.isLocal reports a
 * colocated target, calls the servant directly through _servant_preinvoke. On the local path,
 * arguments and results are copied through the ORB, so caller and servant never share mutable
 * objects. This keeps the same by-value behaviour as a real remote call. The Class objects used
 * for marshalling live in static fields shared by all methods and are filled lazily through
 * loadClass on first use. Each method runs inside a while(true) loop and leaves it only by
 * returning or throwing.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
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
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _MemberManager_Stub extends Stub implements MemberManager {
  /**
   * Repository ids that this reference answers to, returned by _ids() when the ORB checks the
   * object's type; the first entry is the interface this stub implements, followed by EJBObject
   * and the services-package MemberManager.
   */
  private static final String[] _type_ids = {"RMI:com.ralnoro.solutions.odcs.client.services.ejb.MemberManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.MemberManager:0000000000000000"};
  public String[] _ids() {
    return _type_ids;
  }

  /**
   * Java arrays are always Serializable, so this cast never fails for the array arguments (null
   * passes too); it only lets an array reach the write_value(Serializable, Class) overload.
   */
  private Serializable cast_array(java.lang.Object obj) {
    return (Serializable)obj;
  }

  /**
   * Resolves a class by name with Class.forName, which also accepts array descriptors such as
   * "[Lpkg.Type;" or "[[Lpkg.Type;"; a ClassNotFoundException becomes NoClassDefFoundError, an
   * Error, so the stub methods need not declare it.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Lazy class cache: each field stays null until the first call that needs it, where the pattern
   * "field != null ? field : (field = loadClass(...))" stores the result; fields declared further
   * down work the same way and several methods share them.
   */
  static Class ejbHomeClass;
  static Class ejbObjectClass;
  static Class removeExceptionClass;
  static Class handleClass;
  static Class dimensionIDClass;
  static Class memberIDArrayClass;
  static Class copyOptionsClass;
  static Class securityContextClass;
  static Class memberManagerClass;
  /**
   * Remote path writes the five arguments in declaration order, and the server must read them in
   * the same order; nothing is read back because the result is void.
   */
  public void copyMembers(DimensionID dimensionID, MemberID[] ls, DimensionID dimensionID1, CopyOptions copyOptions, SecurityContext securityContext) throws RemoteException  {
    // Retried on remarshal, or when the local servant is not available
    while (true) {
      // Checked on every loop pass, so a retry can switch between the remote and the local path.
      if (!Util.isLocal(this)) {
        InputStream in0 = null;
        try {
          try {
            // The second argument true asks for a reply, so the call blocks until the server
            // answers or fails.
            OutputStream out0 = (OutputStream)_request("copyMembers", true);
            out0.write_value(dimensionID, dimensionIDClass != null ? dimensionIDClass : (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
            // The MemberID[] class is cached separately from any single MemberID class, because
            // write_value needs the array's own class.
            out0.write_value(cast_array(ls), memberIDArrayClass != null ? memberIDArrayClass : (memberIDArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
            // The target dimension reuses the cached DimensionID class, which was loaded one line
            // earlier on first use.
            out0.write_value(dimensionID1, dimensionIDClass != null ? dimensionIDClass : (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
            out0.write_value(copyOptions, copyOptionsClass != null ? copyOptionsClass : (copyOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")));
            out0.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
            // Nothing is read from the reply, so in0 stays null on success and the finally block
            // passes null to _releaseReply.
            _invoke(out0);
            return;
          } catch (ApplicationException $ex) {
            // The reply of an application exception starts with its repository id; this method
            // declares no application exceptions, so every id, read here, ends up in an
            // UnexpectedException carrying that id.
            in0 = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
            String _id = in0.read_string();
            throw new UnexpectedException(_id);
          } catch (RemarshalException $rm) {
            // RemarshalException means the ORB wants the request sent again; continue restarts the
            // loop and rebuilds the request from scratch, after finally has released any reply
            // stream.
            continue;
          }
        } catch (SystemException ex) {
          // Util.mapSystemException turns a CORBA SystemException into the RemoteException that
          // the throws clause allows.
          throw Util.mapSystemException(ex);
        } finally {
          // Runs on success, on exceptions and on continue, so every reply stream taken on this
          // path gets released.
          _releaseReply(in0);
        }
      } else {
        // Asks the ORB for the local servant, naming the services-package MemberManager as the
        // type it must implement; a null result sends the loop back to test isLocal again.
        ServantObject servantObject0 = _servant_preinvoke("copyMembers", memberManagerClass != null ? memberManagerClass : (memberManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberManager")));
        if (servantObject0 == null) {
          continue;
        }
        try {
          // All arguments are copied in one call, so an object reachable from two arguments stays
          // shared within the copies, and the servant can't change the caller's originals.
          Object[] _args = Util.copyObjects(new java.lang.Object[] { dimensionID, ls, dimensionID1, copyOptions, securityContext }, _orb());
          dimensionID = (DimensionID)_args[0];
          ls = (MemberID[])_args[1];
          dimensionID1 = (DimensionID)_args[2];
          copyOptions = (CopyOptions)_args[3];
          securityContext = (SecurityContext)_args[4];
          ((com.ralnoro.solutions.odcs.client.services.MemberManager)servantObject0.servant).copyMembers(dimensionID, ls, dimensionID1, copyOptions, securityContext);
          return;
        } catch (Throwable $ex) {
          // The exception is copied before it leaves, so the caller doesn't hold the servant's
          // instance; Util.wrapException then turns it into the RemoteException thrown here.
          Throwable exCopy = (Throwable)Util.copyObject($ex, _orb());
          throw Util.wrapException(exCopy);
        } finally {
          // Every successful _servant_preinvoke must be matched here, including when the servant
          // throws.
          _servant_postinvoke(servantObject0);
        }
      }
    }
  }

  /**
   * Cache fields for the array and options classes first needed by createMembers;
   * memberDTOArrayClass is also used by updateMembers.
   */
  static Class memberDTOArrayClass;
  static Class memberPropertyValueDTOArrayArrayClass;
  static Class createOptionsClass;
  /**
   * Sends a dimension, member DTOs, a two-dimensional property value array and create options,
   * then returns the MemberDTO[] that the server sends back.
   */
  public MemberDTO[] createMembers(DimensionID dimensionID, MemberDTO[] ls, MemberPropertyValueDTO[][] ls1, CreateOptions createOptions, SecurityContext securityContext) throws RemoteException  {
    while (true) {
      if (!Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in0 = null;
        try {
          try {
            OutputStream out0 = (OutputStream)_request("createMembers", true);
            out0.write_value(dimensionID, dimensionIDClass != null ? dimensionIDClass : (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
            out0.write_value(cast_array(ls), memberDTOArrayClass != null ? memberDTOArrayClass : (memberDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
            // The jagged MemberPropertyValueDTO[][] is written as one value with its own two-level
            // array class, so on the wire it stays distinct from the one-level array used by
            // setPropertyValue.
            out0.write_value(cast_array(ls1), memberPropertyValueDTOArrayArrayClass != null ? memberPropertyValueDTOArrayArrayClass : (memberPropertyValueDTOArrayArrayClass = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")));
            out0.write_value(createOptions, createOptionsClass != null ? createOptionsClass : (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
            out0.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
            // The reply stream is kept in in0 so that the finally block releases it after the
            // result has been read.
            in0 = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out0);
            // The result is read with the same MemberDTO[] class used for the ls argument, so a
            // single cached field serves both directions.
            MemberDTO[] _result = (MemberDTO[])in0.read_value(memberDTOArrayClass != null ? memberDTOArrayClass : (memberDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
            return _result;
          } catch (ApplicationException $ex) {
            in0 = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
            String _id = in0.read_string();
            throw new UnexpectedException(_id);
          } catch (RemarshalException $rm) {
            continue;
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        } finally {
          _releaseReply(in0);
        }
      } else {
        ServantObject servantObject0 = _servant_preinvoke("createMembers", memberManagerClass != null ? memberManagerClass : (memberManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberManager")));
        if (servantObject0 == null) {
          continue;
        }
        try {
          // Five arguments copied together; if the same MemberDTO object appears in ls and
          // elsewhere, the copies still share it.
          Object[] _args = Util.copyObjects(new java.lang.Object[] { dimensionID, ls, ls1, createOptions, securityContext }, _orb());
          dimensionID = (DimensionID)_args[0];
          ls = (MemberDTO[])_args[1];
          ls1 = (MemberPropertyValueDTO[][])_args[2];
          createOptions = (CreateOptions)_args[3];
          securityContext = (SecurityContext)_args[4];
          MemberDTO[] _result = ((com.ralnoro.solutions.odcs.client.services.MemberManager)servantObject0.servant).createMembers(dimensionID, ls, ls1, createOptions, securityContext);
          // The servant's result is copied too, so the caller gets its own array even though no
          // network hop took place.
          return (MemberDTO[])Util.copyObject(_result, _orb());
        } catch (Throwable $ex) {
          Throwable exCopy = (Throwable)Util.copyObject($ex, _orb());
          throw Util.wrapException(exCopy);
        } finally {
          _servant_postinvoke(servantObject0);
        }
      }
    }
  }

  /**
   * Cache field for DeleteOptions, used only by deleteMembers.
   */
  static Class deleteOptionsClass;
  /**
   * Same shape as copyMembers with four arguments: dimension, member ids, delete options and
   * security context; void, so no reply body is read.
   */
  public void deleteMembers(DimensionID dimensionID, MemberID[] ls, DeleteOptions deleteOptions, SecurityContext securityContext) throws RemoteException  {
    while (true) {
      if (!Util.isLocal(this)) {
        InputStream in0 = null;
        try {
          try {
            OutputStream out0 = (OutputStream)_request("deleteMembers", true);
            out0.write_value(dimensionID, dimensionIDClass != null ? dimensionIDClass : (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
            out0.write_value(cast_array(ls), memberIDArrayClass != null ? memberIDArrayClass : (memberIDArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
            // Argument order here must match the order the server reads: dimension, ids, options,
            // then context.
            out0.write_value(deleteOptions, deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
            out0.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
            _invoke(out0);
            return;
          } catch (ApplicationException $ex) {
            in0 = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
            String _id = in0.read_string();
            throw new UnexpectedException(_id);
          } catch (RemarshalException $rm) {
            continue;
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        } finally {
          _releaseReply(in0);
        }
      } else {
        ServantObject servantObject0 = _servant_preinvoke("deleteMembers", memberManagerClass != null ? memberManagerClass : (memberManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberManager")));
        if (servantObject0 == null) {
          continue;
        }
        try {
          // Four arguments copied as one group before the servant sees them.
          Object[] _args = Util.copyObjects(new java.lang.Object[] { dimensionID, ls, deleteOptions, securityContext }, _orb());
          dimensionID = (DimensionID)_args[0];
          ls = (MemberID[])_args[1];
          deleteOptions = (DeleteOptions)_args[2];
          securityContext = (SecurityContext)_args[3];
          ((com.ralnoro.solutions.odcs.client.services.MemberManager)servantObject0.servant).deleteMembers(dimensionID, ls, deleteOptions, securityContext);
          return;
        } catch (Throwable $ex) {
          Throwable exCopy = (Throwable)Util.copyObject($ex, _orb());
          throw Util.wrapException(exCopy);
        } finally {
          _servant_postinvoke(servantObject0);
        }
      }
    }
  }

  /**
   * Reads the EJBHome reference through the attribute getter operation "_get_EJBHome"; there are
   * no arguments, so the request is built and invoked in one expression.
   */
  public EJBHome getEJBHome() throws RemoteException  {
    while (true) {
      if (!Util.isLocal(this)) {
        InputStream argStream = null;
        try {
          try {
            argStream = _invoke(_request("_get_EJBHome", true));
            // read_Object with the EJBHome class returns an object reference of that type, not a
            // by-value copy.
            EJBHome _result = (EJBHome)argStream.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
            return _result;
          } catch (ApplicationException $ex) {
            argStream = $ex.getInputStream();
            String _id = argStream.read_string();
            throw new UnexpectedException(_id);
          } catch (RemarshalException $rm) {
            continue;
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        } finally {
          _releaseReply(argStream);
        }
      } else {
        // EJBObject methods check the local servant against EJBObject, not MemberManager, because
        // the servant is only called through that interface here.
        ServantObject servantObject0 = _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (servantObject0 == null) {
          continue;
        }
        try {
          // No arguments, so only the returned home needs copying on the way out.
          EJBHome _result = ((EJBObject)servantObject0.servant).getEJBHome();
          return (EJBHome)Util.copyObject(_result, _orb());
        } catch (Throwable $ex) {
          Throwable exCopy = (Throwable)Util.copyObject($ex, _orb());
          throw Util.wrapException(exCopy);
        } finally {
          _servant_postinvoke(servantObject0);
        }
      }
    }
  }

  /**
   * Fetches the bean handle through the "_get_handle" getter; the remote branch and the local
   * branch each hand back a Handle that the caller owns.
   */
  public Handle getHandle() throws RemoteException  {
    while (true) {
      if (!Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in0 = null;
        try {
          try {
            in0 = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_handle", true));
            // read_abstract_interface is used because Handle is read as a CORBA abstract
            // interface, which may arrive as either a value or an object reference.
            Handle _result = (Handle)in0.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
            return _result;
          } catch (ApplicationException $ex) {
            in0 = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
            String _id = in0.read_string();
            throw new UnexpectedException(_id);
          } catch (RemarshalException $rm) {
            continue;
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        } finally {
          _releaseReply(in0);
        }
      } else {
        ServantObject servantObject0 = _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (servantObject0 == null) {
          continue;
        }
        try {
          Handle _result = ((EJBObject)servantObject0.servant).getHandle();
          // Copied so the caller's Handle is independent of the servant's.
          return (Handle)Util.copyObject(_result, _orb());
        } catch (Throwable $ex) {
          Throwable exCopy = (Throwable)Util.copyObject($ex, _orb());
          throw Util.wrapException(exCopy);
        } finally {
          _servant_postinvoke(servantObject0);
        }
      }
    }
  }

  /**
   * Fetches the primary key through "_get_primaryKey"; its type is not fixed, so the remote branch
   * reads it with Util.readAny.
   */
  public Object getPrimaryKey() throws RemoteException  {
    while (true) {
      if (!Util.isLocal(this)) {
        InputStream argStream = null;
        try {
          try {
            argStream = _invoke(_request("_get_primaryKey", true));
            // Util.readAny reads a CORBA any and returns the Java object it holds, whatever its
            // type.
            Object _result = Util.readAny(argStream);
            return _result;
          } catch (ApplicationException $ex) {
            argStream = $ex.getInputStream();
            String _id = argStream.read_string();
            throw new UnexpectedException(_id);
          } catch (RemarshalException $rm) {
            continue;
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        } finally {
          _releaseReply(argStream);
        }
      } else {
        ServantObject servantObject0 = _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (servantObject0 == null) {
          continue;
        }
        try {
          Object _result = ((EJBObject)servantObject0.servant).getPrimaryKey();
          // The key is copied before return, the same as other local results.
          return Util.copyObject(_result, _orb());
        } catch (Throwable $ex) {
          Throwable exCopy = (Throwable)Util.copyObject($ex, _orb());
          throw Util.wrapException(exCopy);
        } finally {
          _servant_postinvoke(servantObject0);
        }
      }
    }
  }

  /**
   * Compares this bean with another EJBObject; the argument is written as a remote reference, and
   * a boolean comes back.
   */
  public boolean isIdentical(EJBObject eJBObject) throws RemoteException  {
    while (true) {
      if (!Util.isLocal(this)) {
        InputStream in0 = null;
        try {
          try {
            org.omg.CORBA.portable.OutputStream out0 = _request("isIdentical", true);
            // writeRemoteObject marshals the argument as an object reference rather than by value,
            // so the server compares identities, not copies.
            Util.writeRemoteObject(out0, eJBObject);
            in0 = _invoke(out0);
            // The boolean is read straight from the reply; in0 keeps the stream so finally can
            // release it.
            boolean _result = in0.read_boolean();
            return _result;
          } catch (ApplicationException $ex) {
            in0 = $ex.getInputStream();
            String _id = in0.read_string();
            throw new UnexpectedException(_id);
          } catch (RemarshalException $rm) {
            continue;
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        } finally {
          _releaseReply(in0);
        }
      } else {
        ServantObject servantObject0 = _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (servantObject0 == null) {
          continue;
        }
        try {
          // Only the one argument is copied; a single copyObject is enough, and the primitive
          // result needs no copy.
          EJBObject eJBObjectCopy = (EJBObject)Util.copyObject(eJBObject, _orb());
          boolean _result = ((EJBObject)servantObject0.servant).isIdentical(eJBObjectCopy);
          return _result;
        } catch (Throwable $ex) {
          Throwable exCopy = (Throwable)Util.copyObject($ex, _orb());
          throw Util.wrapException(exCopy);
        } finally {
          _servant_postinvoke(servantObject0);
        }
      }
    }
  }

  /**
   * The only method here that maps an application exception to a declared checked exception; any
   * other id still becomes UnexpectedException.
   */
  public void remove() throws RemoteException, RemoveException  {
    while (true) {
      if (!Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in0 = null;
        try {
          try {
            _invoke(_request("remove", true));
            return;
          } catch (ApplicationException $ex) {
            in0 = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
            String _id = in0.read_string();
            // An exact match on the repository id picks RemoveException; the exception value then
            // follows the id in the same stream and is read and rethrown as the declared checked
            // type.
            if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
              // removeExceptionClass is loaded only on this path, so a remove that succeeds never
              // resolves it.
              throw (RemoveException)in0.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
            }
            throw new UnexpectedException(_id);
          } catch (RemarshalException $rm) {
            continue;
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        } finally {
          _releaseReply(in0);
        }
      } else {
        ServantObject servantObject0 = _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (servantObject0 == null) {
          continue;
        }
        try {
          ((EJBObject)servantObject0.servant).remove();
          return;
        } catch (Throwable $ex) {
          Throwable exCopy = (Throwable)Util.copyObject($ex, _orb());
          // On the local path the copied exception is tested by type instead of by id: a
          // RemoveException passes through unchanged, and everything else goes to
          // Util.wrapException.
          if (exCopy instanceof RemoveException) {
            throw (RemoveException)exCopy;
          }
          throw Util.wrapException(exCopy);
        } finally {
          _servant_postinvoke(servantObject0);
        }
      }
    }
  }

  /**
   * Cache field for the one-level MemberPropertyValueDTO[] class, distinct from the two-level
   * class used by createMembers.
   */
  static Class memberPropertyValueDTOArrayClass;
  /**
   * Writes a dimension, an array of property values and the security context; void, so success is
   * simply the absence of an exception.
   */
  public void setPropertyValue(DimensionID dimensionID, MemberPropertyValueDTO[] ls, SecurityContext securityContext) throws RemoteException  {
    while (true) {
      if (!Util.isLocal(this)) {
        InputStream in0 = null;
        try {
          try {
            OutputStream out0 = (OutputStream)_request("setPropertyValue", true);
            out0.write_value(dimensionID, dimensionIDClass != null ? dimensionIDClass : (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
            // The property value array is sent as one value, so a null array is also passed on as
            // null.
            out0.write_value(cast_array(ls), memberPropertyValueDTOArrayClass != null ? memberPropertyValueDTOArrayClass : (memberPropertyValueDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")));
            out0.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
            _invoke(out0);
            return;
          } catch (ApplicationException $ex) {
            in0 = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
            String _id = in0.read_string();
            throw new UnexpectedException(_id);
          } catch (RemarshalException $rm) {
            continue;
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        } finally {
          _releaseReply(in0);
        }
      } else {
        ServantObject servantObject0 = _servant_preinvoke("setPropertyValue", memberManagerClass != null ? memberManagerClass : (memberManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberManager")));
        if (servantObject0 == null) {
          continue;
        }
        try {
          // Three arguments copied as one group; the local servant receives the copies in the same
          // order.
          Object[] _args = Util.copyObjects(new java.lang.Object[] { dimensionID, ls, securityContext }, _orb());
          dimensionID = (DimensionID)_args[0];
          ls = (MemberPropertyValueDTO[])_args[1];
          securityContext = (SecurityContext)_args[2];
          ((com.ralnoro.solutions.odcs.client.services.MemberManager)servantObject0.servant).setPropertyValue(dimensionID, ls, securityContext);
          return;
        } catch (Throwable $ex) {
          Throwable exCopy = (Throwable)Util.copyObject($ex, _orb());
          throw Util.wrapException(exCopy);
        } finally {
          _servant_postinvoke(servantObject0);
        }
      }
    }
  }

  /**
   * Cache fields first needed by updateMember; updateOptionsClass is shared with updateMembers.
   */
  static Class memberIDClass;
  static Class localizationArrayClass;
  static Class updateOptionsClass;
  /**
   * Updates a single member: dimension, member id, localization array, update options and security
   * context, written in that order; void result.
   */
  public void updateMember(DimensionID dimensionID, MemberID memberID, Localization[] ls, UpdateOptions updateOptions, SecurityContext securityContext) throws RemoteException  {
    while (true) {
      if (!Util.isLocal(this)) {
        InputStream in0 = null;
        try {
          try {
            OutputStream out0 = (OutputStream)_request("updateMember", true);
            out0.write_value(dimensionID, dimensionIDClass != null ? dimensionIDClass : (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
            // A single MemberID uses its own cached class, separate from memberIDArrayClass used
            // by copyMembers and deleteMembers.
            out0.write_value(memberID, memberIDClass != null ? memberIDClass : (memberIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
            // The Localization[] is passed through cast_array, like the other array arguments, to
            // reach the Serializable write_value overload.
            out0.write_value(cast_array(ls), localizationArrayClass != null ? localizationArrayClass : (localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
            out0.write_value(updateOptions, updateOptionsClass != null ? updateOptionsClass : (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
            out0.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
            _invoke(out0);
            return;
          } catch (ApplicationException $ex) {
            in0 = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
            String _id = in0.read_string();
            throw new UnexpectedException(_id);
          } catch (RemarshalException $rm) {
            continue;
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        } finally {
          _releaseReply(in0);
        }
      } else {
        ServantObject servantObject0 = _servant_preinvoke("updateMember", memberManagerClass != null ? memberManagerClass : (memberManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberManager")));
        if (servantObject0 == null) {
          continue;
        }
        try {
          // Five arguments copied together, so the servant cannot change the caller's localization
          // array.
          Object[] _args = Util.copyObjects(new java.lang.Object[] { dimensionID, memberID, ls, updateOptions, securityContext }, _orb());
          dimensionID = (DimensionID)_args[0];
          memberID = (MemberID)_args[1];
          ls = (Localization[])_args[2];
          updateOptions = (UpdateOptions)_args[3];
          securityContext = (SecurityContext)_args[4];
          ((com.ralnoro.solutions.odcs.client.services.MemberManager)servantObject0.servant).updateMember(dimensionID, memberID, ls, updateOptions, securityContext);
          return;
        } catch (Throwable $ex) {
          Throwable exCopy = (Throwable)Util.copyObject($ex, _orb());
          throw Util.wrapException(exCopy);
        } finally {
          _servant_postinvoke(servantObject0);
        }
      }
    }
  }

  /**
   * Sends member DTOs with update options and the security context, but no dimension, and returns
   * the MemberDTO[] the server sends back.
   */
  public MemberDTO[] updateMembers(MemberDTO[] ls, UpdateOptions updateOptions, SecurityContext securityContext) throws RemoteException  {
    while (true) {
      if (!Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in0 = null;
        try {
          try {
            OutputStream out0 = (OutputStream)_request("updateMembers", true);
            // The first value written is the MemberDTO array, which the server must read first
            // since no dimension precedes it.
            out0.write_value(cast_array(ls), memberDTOArrayClass != null ? memberDTOArrayClass : (memberDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
            out0.write_value(updateOptions, updateOptionsClass != null ? updateOptionsClass : (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
            out0.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
            in0 = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out0);
            // Reads the reply with the MemberDTO[] class already cached for the argument.
            MemberDTO[] _result = (MemberDTO[])in0.read_value(memberDTOArrayClass != null ? memberDTOArrayClass : (memberDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
            return _result;
          } catch (ApplicationException $ex) {
            in0 = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
            String _id = in0.read_string();
            throw new UnexpectedException(_id);
          } catch (RemarshalException $rm) {
            continue;
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        } finally {
          _releaseReply(in0);
        }
      } else {
        ServantObject servantObject0 = _servant_preinvoke("updateMembers", memberManagerClass != null ? memberManagerClass : (memberManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberManager")));
        if (servantObject0 == null) {
          continue;
        }
        try {
          Object[] _args = Util.copyObjects(new java.lang.Object[] { ls, updateOptions, securityContext }, _orb());
          ls = (MemberDTO[])_args[0];
          updateOptions = (UpdateOptions)_args[1];
          securityContext = (SecurityContext)_args[2];
          MemberDTO[] _result = ((com.ralnoro.solutions.odcs.client.services.MemberManager)servantObject0.servant).updateMembers(ls, updateOptions, securityContext);
          // The servant's returned array is copied before return, matching the by-value result of
          // the remote branch.
          return (MemberDTO[])Util.copyObject(_result, _orb());
        } catch (Throwable $ex) {
          Throwable exCopy = (Throwable)Util.copyObject($ex, _orb());
          throw Util.wrapException(exCopy);
        } finally {
          _servant_postinvoke(servantObject0);
        }
      }
    }
  }
}
