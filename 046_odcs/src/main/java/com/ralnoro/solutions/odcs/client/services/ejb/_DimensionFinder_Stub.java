/*
 * Implements the DimensionFinder remote interface for a client by sending each call either as an
 * IIOP request to a remote object or as a direct call on a servant in the same ORB. Every method
 * runs the same loop. When Util.isLocal reports a remote target, it writes the arguments into a
 * request stream, invokes it and reads the reply. Otherwise it takes the servant from
 * _servant_preinvoke, copies the arguments and result through the ORB so values are passed by
 * copy, and hands the servant back with _servant_postinvoke. The static Class fields are a cache
 * shared by all methods; remarshal requests restart the loop.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;

import javax.ejb.EJBObject;

import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

// RMI-IIOP stub for the DimensionFinder remote interface.
public class _DimensionFinder_Stub 
  extends javax.rmi.CORBA.Stub
  implements com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder 
{
  /**
   * Repository IDs returned by _ids(), starting with the remote interface itself, then
   * javax.ejb.EJBObject and the services-level DimensionFinder; the ORB matches references against
   * this list, so editing an entry changes which types this stub is taken to support.
   */
  private static final String _type_ids[] = { 
    "RMI:com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder:0000000000000000",
    "RMI:javax.ejb.EJBObject:0000000000000000",
    "RMI:com.ralnoro.solutions.odcs.client.services.DimensionFinder:0000000000000000" 
  };
  
  /**
   * Class cache shared by every method: each field stays null until the first call that needs it,
   * when the inline ternary calls loadClass and stores the result, so later calls skip
   * Class.forName; several methods reuse the same field, for example securityContextClass serves
   * all methods that take a context.
   */
  static java.lang.Class ejbHomeClass;
  static java.lang.Class ejbObjectClass;
  static java.lang.Class removeExceptionClass;
  static java.lang.Class handleClass;
  static java.lang.Class dimensionIdClass;
  static java.lang.Class timestampClass;
  static java.lang.Class securityContextClass;
  static java.lang.Class dimensionIdArrayClass;
  static java.lang.Class dimensionFinderClass;
  static java.lang.Class locatorClass;
  static java.lang.Class dimensionDtoArrayClass;
  static java.lang.Class stringArrayClass;
  static java.lang.Class dimensionTypeIdClass;
  static java.lang.Class localeIdArrayClass;
  static java.lang.Class localizationArrayClass;
  
  /**
   * Hands out the static array itself, not a copy, so a caller that changes an element changes the
   * IDs seen by every instance.
   */
  public String[] _ids() {	
    return _type_ids;
  }
  
  /**
   * write_value takes a Serializable, and every Java array implements Serializable, so this cast
   * lets an array argument be written as a value; a null argument passes through the cast as null.
   */
  private java.io.Serializable castArray(java.lang.Object obj) {
    return (java.io.Serializable)obj;
  }
  
  /**
   * A missing class becomes NoClassDefFoundError, an unchecked Error, so the stub methods, which
   * declare only RemoteException, need no handling for it; only the message of the original
   * exception is kept.
   */
  static java.lang.Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
  }
  
  /**
   * Writes ids, locator and context in that order and reads back a DimensionDTO array; the
   * receiving side must read the values in the same order, so reordering these writes breaks the
   * call.
   */
  public DimensionDTO[] findDimensions(DimensionID[] ids, Locator locator, SecurityContext context)
    throws java.rmi.RemoteException 
  {
    OutputStream out = null;
    InputStream in = null;
    // The loop exists only for retries: a RemarshalException restarts the request, and a local
    // target whose _servant_preinvoke returns null goes round again and re-checks isLocal.
    while (true) {
      // Asked afresh on each pass, so a reference that stops being local between passes falls
      // through to the remote path.
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
          try {
            // Execute stub
            out = (OutputStream) _request("findDimensions", true);
            // Passing the declared class lets the stream write the value against that type; the
            // array goes through castArray because write_value needs a Serializable.
            out.write_value(castArray(ids), dimensionIdArrayClass != null ? dimensionIdArrayClass : (dimensionIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")));
            out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
            out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
            in = (InputStream) _invoke(out);
            // The reply is read with the DimensionDTO array class and cast to the declared return
            // type.
            return(DimensionDTO[])in.read_value(dimensionDtoArrayClass != null ? dimensionDtoArrayClass : (dimensionDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionDTO;")));  // read and return result
          } catch (org.omg.CORBA.portable.RemarshalException ex) {
            // Leaving through continue still runs the finally below, so the previous reply is
            // released before the request is rebuilt.
            continue;   // Retry the invocation
          } catch (org.omg.CORBA.portable.ApplicationException ex) {
            in = (InputStream) ex.getInputStream();    // Read user/app exception
            String _idUser = in.read_string();
            // findDimensions declares no application exception besides RemoteException, so
            // whatever repository ID heads the exception body becomes the message of an
            // UnexpectedException.
            throw new java.rmi.UnexpectedException(_idUser);
          } finally {
            // Runs on every exit from the inner try, including continue and thrown exceptions, so
            // each reply stream is returned to the ORB.
            _releaseReply(in);
          }
        } catch (org.omg.CORBA.SystemException ex) {
          // Catches CORBA system exceptions from the request, the invoke and the finally, and
          // throws the RemoteException that mapSystemException derives from each.
          throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
      } else {
        // On the local path the servant is requested with the services-level DimensionFinder
        // class, which is the type the servant is later cast to.
        ServantObject so = _servant_preinvoke("findDimensions", dimensionFinderClass != null ? dimensionFinderClass : (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionFinder")));
        if (so != null) {
          try {
            DimensionID[] clone;
            Locator clone1;
            SecurityContext clone2;
            Object[] copies;
            com.ralnoro.solutions.odcs.client.services.DimensionFinder theSelf;
            // Copy arguments
            copies = (Object[])javax.rmi.CORBA.Util.copyObjects(new Object[] { ids, locator, context }, _orb());
            clone = (DimensionID[])copies[0];
            clone1 = (Locator)copies[1];
            clone2 = (SecurityContext)copies[2];
            // Execute bean method
            theSelf = (com.ralnoro.solutions.odcs.client.services.DimensionFinder)so.servant;
            // The result is copied before returning so the caller holds no reference into objects
            // the servant keeps.
            return(DimensionDTO[])javax.rmi.CORBA.Util.copyObject(theSelf.findDimensions(clone, clone1, clone2), _orb());
          } catch (java.lang.Throwable t) {
            // Copy system or application exception
            throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(t, _orb()));
          } finally {
            // Runs after the result has been copied, so the servant stays held for the whole call,
            // including the copy of its return value.
            _servant_postinvoke(so);
          }
        }
      }
    }
   
  }
  
  /**
   * Same flow as findDimensions, with a String array of codes in place of the ID array; the reply
   * is again a DimensionDTO array read through the shared dimensionDtoArrayClass cache.
   */
  public DimensionDTO[] findDimensionsByCode(String[] codes, Locator locator, SecurityContext context)
    throws java.rmi.RemoteException 
  {
    OutputStream out = null;
    InputStream in = null;
    while (true) {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
          try {
            // Execute stub
            out = (OutputStream) _request("findDimensionsByCode", true);
            // The String array is written with the String[] class, loaded once into
            // stringArrayClass.
            out.write_value(castArray(codes), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
            out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
            out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
            in = (InputStream) _invoke(out);
            return(DimensionDTO[])in.read_value(dimensionDtoArrayClass != null ? dimensionDtoArrayClass : (dimensionDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionDTO;")));  // read and return result
          } catch (org.omg.CORBA.portable.RemarshalException ex) {
            continue;   // Retry the invocation
          } catch (org.omg.CORBA.portable.ApplicationException ex) {
            in = (InputStream) ex.getInputStream();    // Read user/app exception
            String _idUser = in.read_string();
            // No application exception is declared here, so any user exception ID is reported as
            // an UnexpectedException.
            throw new java.rmi.UnexpectedException(_idUser);
          } finally {
            // Releases the reply on retry, on return and on exception alike.
            _releaseReply(in);
          }
        } catch (org.omg.CORBA.SystemException ex) {
          throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
      } else {
        // The local target is resolved against the services-level DimensionFinder type, like the
        // other finder methods.
        ServantObject so = _servant_preinvoke("findDimensionsByCode", dimensionFinderClass != null ? dimensionFinderClass : (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionFinder")));
        if (so != null) {
          try {
            String[] clone;
            Locator clone1;
            SecurityContext clone2;
            Object[] copies;
            com.ralnoro.solutions.odcs.client.services.DimensionFinder theSelf;
            // Copy arguments
            copies = (Object[])javax.rmi.CORBA.Util.copyObjects(new Object[] { codes, locator, context }, _orb());
            clone = (String[])copies[0];
            clone1 = (Locator)copies[1];
            clone2 = (SecurityContext)copies[2];
            // Execute bean method
            theSelf = (com.ralnoro.solutions.odcs.client.services.DimensionFinder)so.servant;
            // The servant's DimensionDTO array is copied before it reaches the caller.
            return(DimensionDTO[])javax.rmi.CORBA.Util.copyObject(theSelf.findDimensionsByCode(clone, clone1, clone2), _orb());
          } catch (java.lang.Throwable t) {
            // Copy system or application exception
            throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(t, _orb()));
          } finally {
            // Gives the servant back to the ORB whether the call returned or threw.
            _servant_postinvoke(so);
          }
        }
      }
    }
   
  }
  
  /**
   * Sends one DimensionID, a Timestamp and the context, and reads back a DimensionID array; the
   * reply is read through dimensionIdArrayClass, the same cache findDimensions fills for its
   * argument.
   */
  public DimensionID[] getDimensionAliases(DimensionID id, Timestamp timestamp, SecurityContext context)
    throws java.rmi.RemoteException 
  {
    OutputStream out = null;
    InputStream in = null;
    while (true) {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
          try {
            // Execute stub
            out = (OutputStream) _request("getDimensionAliases", true);
            // A single ID is written with the element class DimensionID, not the array class used
            // for the reply.
            out.write_value(id, dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
            // The timestamp goes as a value of java.sql.Timestamp, cached in timestampClass.
            out.write_value(timestamp, timestampClass != null ? timestampClass : (timestampClass = loadClass("java.sql.Timestamp")));
            out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
            in = (InputStream) _invoke(out);
            return(DimensionID[])in.read_value(dimensionIdArrayClass != null ? dimensionIdArrayClass : (dimensionIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")));  // read and return result
          } catch (org.omg.CORBA.portable.RemarshalException ex) {
            continue;   // Retry the invocation
          } catch (org.omg.CORBA.portable.ApplicationException ex) {
            in = (InputStream) ex.getInputStream();    // Read user/app exception
            String _idUser = in.read_string();
            // Any application exception reply is wrapped in UnexpectedException, since none is
            // declared.
            throw new java.rmi.UnexpectedException(_idUser);
          } finally {
            _releaseReply(in);
          }
        } catch (org.omg.CORBA.SystemException ex) {
          throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
      } else {
        // Local calls resolve the servant with the services-level DimensionFinder class.
        ServantObject so = _servant_preinvoke("getDimensionAliases", dimensionFinderClass != null ? dimensionFinderClass : (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionFinder")));
        if (so != null) {
          try {
            DimensionID clone;
            Timestamp clone1;
            SecurityContext clone2;
            Object[] copies;
            com.ralnoro.solutions.odcs.client.services.DimensionFinder theSelf;
            // Copy arguments
            copies = (Object[])javax.rmi.CORBA.Util.copyObjects(new Object[] { id, timestamp, context }, _orb());
            clone = (DimensionID)copies[0];
            clone1 = (Timestamp)copies[1];
            clone2 = (SecurityContext)copies[2];
            // Execute bean method
            theSelf = (com.ralnoro.solutions.odcs.client.services.DimensionFinder)so.servant;
            // The returned ID array is copied before it is handed back.
            return(DimensionID[])javax.rmi.CORBA.Util.copyObject(theSelf.getDimensionAliases(clone, clone1, clone2), _orb());
          } catch (java.lang.Throwable t) {
            // Copy system or application exception
            throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(t, _orb()));
          } finally {
            _servant_postinvoke(so);
          }
        }
      }
    }
   
  }
  
  /**
   * First of two getDimensions overloads; Java-to-IDL mapping gives overloaded methods operation
   * names that carry their parameter types, so this one is sent under the long name below and
   * cannot be confused with the two-argument form.
   */
  public DimensionDTO[] getDimensions(DimensionTypeID id, Locator locator, SecurityContext context)
    throws java.rmi.RemoteException 
  {
    OutputStream out = null;
    InputStream in = null;
    while (true) {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
          try {
            // Execute stub
            out = (OutputStream) _request("getDimensions__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
            // The type ID is written with the DimensionTypeID class, cached in
            // dimensionTypeIdClass.
            out.write_value(id, dimensionTypeIdClass != null ? dimensionTypeIdClass : (dimensionTypeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")));
            out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
            out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
            in = (InputStream) _invoke(out);
            return(DimensionDTO[])in.read_value(dimensionDtoArrayClass != null ? dimensionDtoArrayClass : (dimensionDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionDTO;")));  // read and return result
          } catch (org.omg.CORBA.portable.RemarshalException ex) {
            continue;   // Retry the invocation
          } catch (org.omg.CORBA.portable.ApplicationException ex) {
            in = (InputStream) ex.getInputStream();    // Read user/app exception
            String _idUser = in.read_string();
            // No declared application exception, so any user exception ID ends up in an
            // UnexpectedException.
            throw new java.rmi.UnexpectedException(_idUser);
          } finally {
            _releaseReply(in);
          }
        } catch (org.omg.CORBA.SystemException ex) {
          throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
      } else {
        // The same mangled operation name is used for the local preinvoke, so both paths name the
        // same overload.
        ServantObject so = _servant_preinvoke("getDimensions__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", dimensionFinderClass != null ? dimensionFinderClass : (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionFinder")));
        if (so != null) {
          try {
            DimensionTypeID clone;
            Locator clone1;
            SecurityContext clone2;
            Object[] copies;
            com.ralnoro.solutions.odcs.client.services.DimensionFinder theSelf;
            // Copy arguments
            copies = (Object[])javax.rmi.CORBA.Util.copyObjects(new Object[] { id, locator, context }, _orb());
            clone = (DimensionTypeID)copies[0];
            clone1 = (Locator)copies[1];
            clone2 = (SecurityContext)copies[2];
            // Execute bean method
            theSelf = (com.ralnoro.solutions.odcs.client.services.DimensionFinder)so.servant;
            // Calls the three-argument overload on the servant and copies its array result.
            return(DimensionDTO[])javax.rmi.CORBA.Util.copyObject(theSelf.getDimensions(clone, clone1, clone2), _orb());
          } catch (java.lang.Throwable t) {
            // Copy system or application exception
            throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(t, _orb()));
          } finally {
            _servant_postinvoke(so);
          }
        }
      }
    }
   
  }
  
  /**
   * Second getDimensions overload, taking no type ID; its operation name lists only Locator and
   * SecurityContext, which keeps it apart from the three-argument form on the wire.
   */
  public DimensionDTO[] getDimensions(Locator locator, SecurityContext context)
    throws java.rmi.RemoteException 
  {
    OutputStream out = null;
    InputStream in = null;
    while (true) {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
          try {
            // Execute stub
            out = (OutputStream) _request("getDimensions__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
            // Only two values are written, locator first and context second.
            out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
            out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
            in = (InputStream) _invoke(out);
            return(DimensionDTO[])in.read_value(dimensionDtoArrayClass != null ? dimensionDtoArrayClass : (dimensionDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionDTO;")));  // read and return result
          } catch (org.omg.CORBA.portable.RemarshalException ex) {
            continue;   // Retry the invocation
          } catch (org.omg.CORBA.portable.ApplicationException ex) {
            in = (InputStream) ex.getInputStream();    // Read user/app exception
            String _idUser = in.read_string();
            // Any application exception reply is reported through UnexpectedException.
            throw new java.rmi.UnexpectedException(_idUser);
          } finally {
            _releaseReply(in);
          }
        } catch (org.omg.CORBA.SystemException ex) {
          throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
      } else {
        // The local preinvoke also uses the two-parameter mangled name.
        ServantObject so = _servant_preinvoke("getDimensions__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", dimensionFinderClass != null ? dimensionFinderClass : (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionFinder")));
        if (so != null) {
          try {
            Locator clone;
            SecurityContext clone1;
            Object[] copies;
            com.ralnoro.solutions.odcs.client.services.DimensionFinder theSelf;
            // Copy arguments
            copies = (Object[])javax.rmi.CORBA.Util.copyObjects(new Object[] { locator, context }, _orb());
            clone = (Locator)copies[0];
            clone1 = (SecurityContext)copies[1];
            // Execute bean method
            theSelf = (com.ralnoro.solutions.odcs.client.services.DimensionFinder)so.servant;
            // Calls the two-argument overload on the servant and copies its result.
            return(DimensionDTO[])javax.rmi.CORBA.Util.copyObject(theSelf.getDimensions(clone, clone1), _orb());
          } catch (java.lang.Throwable t) {
            // Copy system or application exception
            throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(t, _orb()));
          } finally {
            _servant_postinvoke(so);
          }
        }
      }
    }
   
  }
  
  /**
   * Reads the home through the EJBObject accessor, which travels as the operation "_get_EJBHome",
   * the Java-to-IDL form of a getter.
   */
  public javax.ejb.EJBHome getEJBHome()
    throws java.rmi.RemoteException 
  {
    org.omg.CORBA.portable.InputStream in = null;
    while (true) {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
          try {
            // Execute stub
            in = _invoke(_request("_get_EJBHome", true));  // invoke method and get input stream
            // The home comes back as an object reference, so read_Object is used with the EJBHome
            // class rather than read_value.
            return(javax.ejb.EJBHome)in.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));  // read and return result
          } catch (org.omg.CORBA.portable.RemarshalException ex) {
            continue;   // Retry the invocation
          } catch (org.omg.CORBA.portable.ApplicationException ex) {
            in = ex.getInputStream();    // Read user/app exception
            String _idUser = in.read_string();
            // No application exception is declared, so the repository ID becomes an
            // UnexpectedException message.
            throw new java.rmi.UnexpectedException(_idUser);
          } finally {
            _releaseReply(in);
          }
        } catch (org.omg.CORBA.SystemException ex) {
          throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
      } else {
        // EJBObject methods resolve the servant with the EJBObject class, not the finder class,
        // because the servant is cast to EJBObject below.
        ServantObject so = _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (so != null) {
          try {
            EJBObject theSelf;
            // Execute bean method
            theSelf = (EJBObject)so.servant;
            // No arguments to copy; only the returned home is copied.
            return(javax.ejb.EJBHome)javax.rmi.CORBA.Util.copyObject(theSelf.getEJBHome(), _orb());
          } catch (java.lang.Throwable t) {
            // Copy system or application exception
            throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(t, _orb()));
          } finally {
            _servant_postinvoke(so);
          }
        }
      }
    }    
  }
  
  /**
   * Fetches the handle through the "_get_handle" accessor operation.
   */
  public javax.ejb.Handle getHandle()
    throws java.rmi.RemoteException 
  {
    InputStream in = null;
    while (true) {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
          try {
            // Execute stub
            in = (InputStream) _invoke(_request("_get_handle", true));  // invoke method and get input stream
            // Handle is read with read_abstract_interface, which accepts either an object
            // reference or a value in the reply.
            return(javax.ejb.Handle)in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));  // read and return result
          } catch (org.omg.CORBA.portable.RemarshalException ex) {
            continue;   // Retry the invocation
          } catch (org.omg.CORBA.portable.ApplicationException ex) {
            in = (InputStream) ex.getInputStream();    // Read user/app exception
            String _idUser = in.read_string();
            // Any application exception reply becomes an UnexpectedException.
            throw new java.rmi.UnexpectedException(_idUser);
          } finally {
            _releaseReply(in);
          }
        } catch (org.omg.CORBA.SystemException ex) {
          throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
      } else {
        // Resolves the servant with the EJBObject class.
        ServantObject so = _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (so != null) {
          try {
            EJBObject theSelf;
            // Execute bean method
            theSelf = (EJBObject)so.servant;
            // The handle returned by the servant is copied before it reaches the caller.
            return(javax.ejb.Handle)javax.rmi.CORBA.Util.copyObject(theSelf.getHandle(), _orb());
          } catch (java.lang.Throwable t) {
            // Copy system or application exception
            throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(t, _orb()));
          } finally {
            _servant_postinvoke(so);
          }
        }
      }
    }    
  }
  
  /**
   * Sends one DimensionID, then a LocaleID array, then the context, and reads back a Localization
   * array.
   */
  public Localization[] getLocalizations(DimensionID id, LocaleID[] ids, SecurityContext context)
    throws java.rmi.RemoteException 
  {
    OutputStream out = null;
    InputStream in = null;
    while (true) {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
          try {
            // Execute stub
            out = (OutputStream) _request("getLocalizations", true);
            out.write_value(id, dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
            // The locale ID array passes through castArray so write_value receives a Serializable.
            out.write_value(castArray(ids), localeIdArrayClass != null ? localeIdArrayClass : (localeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")));
            out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
            in = (InputStream) _invoke(out);
            // The reply is read with the Localization array class, cached in
            // localizationArrayClass.
            return(Localization[])in.read_value(localizationArrayClass != null ? localizationArrayClass : (localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));  // read and return result
          } catch (org.omg.CORBA.portable.RemarshalException ex) {
            continue;   // Retry the invocation
          } catch (org.omg.CORBA.portable.ApplicationException ex) {
            in = (InputStream) ex.getInputStream();    // Read user/app exception
            String _idUser = in.read_string();
            // No application exception is declared, so any ID read is wrapped in
            // UnexpectedException.
            throw new java.rmi.UnexpectedException(_idUser);
          } finally {
            _releaseReply(in);
          }
        } catch (org.omg.CORBA.SystemException ex) {
          throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
      } else {
        // Resolves the servant with the services-level DimensionFinder class.
        ServantObject so = _servant_preinvoke("getLocalizations", dimensionFinderClass != null ? dimensionFinderClass : (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionFinder")));
        if (so != null) {
          try {
            DimensionID clone;
            LocaleID[] clone1;
            SecurityContext clone2;
            Object[] copies;
            com.ralnoro.solutions.odcs.client.services.DimensionFinder theSelf;
            // Copy arguments
            copies = (Object[])javax.rmi.CORBA.Util.copyObjects(new Object[] { id, ids, context }, _orb());
            clone = (DimensionID)copies[0];
            clone1 = (LocaleID[])copies[1];
            clone2 = (SecurityContext)copies[2];
            // Execute bean method
            theSelf = (com.ralnoro.solutions.odcs.client.services.DimensionFinder)so.servant;
            // The servant's Localization array is copied before returning.
            return(Localization[])javax.rmi.CORBA.Util.copyObject(theSelf.getLocalizations(clone, clone1, clone2), _orb());
          } catch (java.lang.Throwable t) {
            // Copy system or application exception
            throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(t, _orb()));
          } finally {
            _servant_postinvoke(so);
          }
        }
      }
    }
   
  }
  
  /**
   * The primary key is declared as Object, which Java-to-IDL maps to an IDL any, so the reply is
   * read with Util.readAny instead of read_value.
   */
  public Object getPrimaryKey()
    throws java.rmi.RemoteException 
  {
    org.omg.CORBA.portable.InputStream in = null;
    while (true) {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
          try {
            // Execute stub
            in = _invoke(_request("_get_primaryKey", true));  // invoke method and get input stream
            return(java.lang.Object)javax.rmi.CORBA.Util.readAny(in);  // read and return result
          } catch (org.omg.CORBA.portable.RemarshalException ex) {
            continue;   // Retry the invocation
          } catch (org.omg.CORBA.portable.ApplicationException ex) {
            in = ex.getInputStream();    // Read user/app exception
            String _idUser = in.read_string();
            // Any application exception reply is wrapped in UnexpectedException.
            throw new java.rmi.UnexpectedException(_idUser);
          } finally {
            _releaseReply(in);
          }
        } catch (org.omg.CORBA.SystemException ex) {
          throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
      } else {
        // Resolves the servant with the EJBObject class.
        ServantObject so = _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (so != null) {
          try {
            EJBObject theSelf;
            // Execute bean method
            theSelf = (EJBObject)so.servant;
            // The key returned by the servant is copied so the caller cannot change the servant's
            // instance.
            return(java.lang.Object)javax.rmi.CORBA.Util.copyObject(theSelf.getPrimaryKey(), _orb());
          } catch (java.lang.Throwable t) {
            // Copy system or application exception
            throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(t, _orb()));
          } finally {
            _servant_postinvoke(so);
          }
        }
      }
    }    
  }
  
  /**
   * Unlike the finder methods, the argument is a remote object, so it is written as a reference
   * and the answer is a primitive boolean.
   */
  public boolean isIdentical(EJBObject object)
    throws java.rmi.RemoteException 
  {
    org.omg.CORBA.portable.InputStream in = null;
    while (true) {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
          try {
            // Execute stub
            org.omg.CORBA.portable.OutputStream out = _request("isIdentical", true);  // start request and get output stream
            // writeRemoteObject writes the EJBObject as an object reference, not as a copied
            // value.
            javax.rmi.CORBA.Util.writeRemoteObject(out, object);
            in = _invoke(out);
            // A boolean reply is read directly with read_boolean; no class lookup is needed.
            return(boolean)in.read_boolean();  // read and return result
          } catch (org.omg.CORBA.portable.RemarshalException ex) {
            continue;   // Retry the invocation
          } catch (org.omg.CORBA.portable.ApplicationException ex) {
            in = ex.getInputStream();    // Read user/app exception
            String _idUser = in.read_string();
            // No application exception is declared, so any ID read becomes an UnexpectedException.
            throw new java.rmi.UnexpectedException(_idUser);
          } finally {
            _releaseReply(in);
          }
        } catch (org.omg.CORBA.SystemException ex) {
          throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
      } else {
        // Resolves the servant with the EJBObject class.
        ServantObject so = _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (so != null) {
          try {
            EJBObject clone;
            EJBObject theSelf;
            // Copy arguments
            clone = (EJBObject)javax.rmi.CORBA.Util.copyObject(object, _orb());
            // Execute bean method
            theSelf = (EJBObject)so.servant;
            // The boolean result is a primitive, so it is returned without a copy.
            return(boolean)theSelf.isIdentical(clone);
          } catch (java.lang.Throwable t) {
            // Copy system or application exception
            throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(t, _orb()));
          } finally {
            _servant_postinvoke(so);
          }
        }
      }
    }    
  }
  
  /**
   * The only method here that declares an application exception, RemoveException, so it is the
   * only one that inspects the exception ID instead of always wrapping it.
   */
  public void remove()
    throws java.rmi.RemoteException, javax.ejb.RemoveException 
  {
    InputStream in = null;
    while (true) {
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
          try {
            // Execute stub
            _invoke(_request("remove", true));  // invoke method
            return;
          } catch (org.omg.CORBA.portable.RemarshalException ex) {
            continue;   // Retry the invocation
          } catch (org.omg.CORBA.portable.ApplicationException ex) {
            in = (InputStream) ex.getInputStream();    // Read user/app exception
            String _idUser = in.read_string();
            // Compares the repository ID read from the reply with the IDL ID for RemoveException;
            // on a match, the exception value follows in the stream and is read and thrown as
            // declared.
            if (_idUser.equals("IDL:javax/ejb/RemoveEx:1.0")) {
              throw(javax.ejb.RemoveException) in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
            }
            // Any other application exception ID is reported as an UnexpectedException.
            throw new java.rmi.UnexpectedException(_idUser);
          } finally {
            _releaseReply(in);
          }
        } catch (org.omg.CORBA.SystemException ex) {
          throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
      } else {
        // Resolves the servant with the EJBObject class.
        ServantObject so = _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (so != null) {
          try {
            EJBObject theSelf;
            // Execute bean method
            theSelf = (EJBObject)so.servant;
            theSelf.remove();
            return;
          } catch (java.lang.Throwable t) {
            // The throwable is copied before it is checked, so the caller receives the copy
            // whether it is rethrown directly or wrapped.
            t = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(t, _orb());
            // A RemoveException is declared by remove, so it is thrown to the caller as is instead
            // of being wrapped.
            if (t instanceof javax.ejb.RemoveException) {
              throw(javax.ejb.RemoveException) t;
            } 
            // Every other throwable goes through wrapException, as in the other local paths.
            throw javax.rmi.CORBA.Util.wrapException(t);
          } finally {
            // Gives the servant back after the call, whether it returned or threw.
            _servant_postinvoke(so);
          }
        }
      }
    }    
  }
  
}
