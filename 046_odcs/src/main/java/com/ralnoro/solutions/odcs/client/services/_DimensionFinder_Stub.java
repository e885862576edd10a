/*
 * Client-side RMI-IIOP stub for the DimensionFinder remote interface: each of its six interface
 * methods turns a Java call either into a direct call on a servant in the same ORB or into a CORBA
 * request. Every method runs the same retry loop. When Util.isLocal reports a colocated target, it
 * copies the arguments, calls the servant and copies the result back. Otherwise it marshals the
 * arguments in declaration order with write_value, invokes, and decodes the result with
 * read_value. The static Class fields are a cache shared by all methods, filled on first use
 * through loadClass.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Timestamp;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies _request, _invoke, _releaseReply,
 * _servant_preinvoke, _servant_postinvoke and _orb; these act through the stub's ORB delegate, so
 * the stub must be connected to an ORB before any method here is called.
 */
public class _DimensionFinder_Stub extends Stub
	implements DimensionFinder
{
  // Type metadata
  private static final String[] _type_ids = {
    "RMI:com.ralnoro.solutions.odcs.client.services.DimensionFinder:0000000000000000"
  };

  /**
   * Returns the shared static array itself rather than a new one, so callers must not modify it.
   */
  public String[] _ids ()
  {
    return _type_ids;
  }

  /**
   * write_value takes a Serializable, and every Java array implements Serializable, so this cast
   * succeeds for each array argument passed in; a null array passes through as null.
   */
  private Serializable cast_array(Object obj) {
    return (Serializable) obj;
  }
  
  // Lazily loaded classes used for value marshalling
  static Class dimensionIdClass = null;
  
  /**
   * Each of these caches starts null and is set at its first use by an expression of the form
   * field != null ? field : (field = loadClass(...)); array types are looked up by JVM binary
   * names such as [L...; for an object array.
   */
  static Class timestampClass = null;
  
  static Class securityContextClass = null;
  
  static Class dimensionIdArrayClass = null;
  
  /**
   * Passed to _servant_preinvoke as the type the local servant must implement; it is the
   * interface, not an implementation class.
   */
  static Class dimensionFinderClass = null;
  
  static Class locatorClass = null;
  
  static Class dimensionDtoArrayClass = null;
  
  /**
   * Used only by findDimensionsByCode to type its String array argument.
   */
  static Class stringArrayClass = null;
  
  static Class dimensionTypeIdClass = null;
  
  static Class localeIdArrayClass = null;
  
  static Class localizationArrayClass = null;
  
  /**
   * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked Error. The stub
   * methods catch neither it nor Error on the paths where lookups happen outside the servant call,
   * so a missing model class surfaces as an Error rather than a RemoteException.
   */
  static Class loadClass(String name) {
    try {
      // Single-argument Class.forName resolves through the class loader that loaded this stub, so
      // the model classes must be visible to that loader.
      return Class.forName(name);
    } catch (ClassNotFoundException e2) {
      throw new NoClassDefFoundError(e2.getMessage());
    }
  }
  
  public DimensionDTO[] findDimensions (DimensionID[] ids, Locator locator, SecurityContext context)
    throws RemoteException
  {
        // The loop exists only for retries: the colocated branch retries when no servant is handed
        // out, and the remote branch retries on RemarshalException; every other outcome returns or
        // throws.
        while (true) {
            // Checked on each pass, so one stub can use the local path on one call and the remote
            // path on the next.
            if (Util.isLocal(this)) {
                // The first argument is the operation name the servant is looked up for; the
                // second is the type it must implement.
                ServantObject so =
                    _servant_preinvoke("findDimensions",
                                        dimensionFinderClass != null ? dimensionFinderClass :
                                        (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionFinder")));
                // A null ServantObject means the ORB will not allow a local call now; continuing
                // re-runs isLocal, which can then send the call down the remote path.
                if (so == null)
                    continue;
                try {
                    // Copying the arguments through the ORB gives the servant pass-by-value
                    // semantics, as a remote call would, so the servant cannot change the caller's
                    // array, Locator or context.
                    java.lang.Object args[] = Util.copyObjects(new java.lang.Object[] { ids, locator, context }, _orb());
                    DimensionID[] idsCopy = (DimensionID[])args[0];
                    Locator locatorCopy = (Locator)args[1];
                    SecurityContext contextCopy = (SecurityContext)args[2];
                    // The result is copied as well, so the caller never holds objects owned by the
                    // servant.
                    return (DimensionDTO[]) Util.copyObject(((DimensionFinder)so.servant).findDimensions(idsCopy, locatorCopy, contextCopy), _orb());
                } catch (Throwable _exception) {
                    // Anything the servant throws is copied first, then wrapException turns the
                    // copy into an exception this method can throw, with checked ones other than
                    // RemoteException wrapped.
                    Throwable copy = (Throwable)Util.copyObject(_exception, _orb());
                    throw Util.wrapException(copy);
                } finally {
                    // Runs whether the servant returns or throws; each successful
                    // _servant_preinvoke must be paired with this one _servant_postinvoke.
                    _servant_postinvoke(so);
                }
            }
            // Declared outside the try so the finally block can release whichever reply stream was
            // last assigned, including the one taken from an ApplicationException.
            InputStream _in = null;
            try {
                // true asks for a reply; the arguments written below must follow the order in
                // which the server reads them.
                OutputStream _out = (OutputStream) _request ("findDimensions", true);
                // The class passed with each value tells the stream the declared type to encode;
                // here it is the DimensionID array type.
                _out.write_value(cast_array(ids), dimensionIdArrayClass != null ? dimensionIdArrayClass : (dimensionIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")));
                _out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                _out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                // Sends the request and waits for the reply; ApplicationException,
                // RemarshalException and SystemException from this call are handled below.
                _in = (InputStream) _invoke(_out);
                // Decodes the reply as a DimensionDTO array, using the same cached array class as
                // the other methods that return DimensionDTO values.
                DimensionDTO[] _result = (DimensionDTO[])_in.read_value(dimensionDtoArrayClass != null ? dimensionDtoArrayClass : (dimensionDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionDTO;")));
                return _result;
            } catch (ApplicationException _ex) {
                try {
                    // The interface methods declare only RemoteException, so any user exception
                    // the server reports is unknown here; its repository ID is read from the reply
                    // stream and reported as an UnexpectedException carrying that ID.
                    _in = (InputStream) _ex.getInputStream ();
                    String _id = _in.read_string ();
                    throw new UnexpectedException(_id);
                } catch (SystemException ex) {
                    // A failure while reading that ID is mapped the same way as any other CORBA
                    // system exception.
                    throw Util.mapSystemException(ex);
                }
            } catch (RemarshalException _rm) {
                // The ORB asks for the request to be built again; the loop starts over, including
                // the isLocal check, so the retry may go local.
                continue;
            } catch (SystemException ex) {
                // Turns the CORBA SystemException into the RemoteException the interface method
                // declares.
                throw Util.mapSystemException(ex);
            } finally {
                // Runs on every exit from the remote branch, including a retry; _in is still null
                // when the failure came before any reply.
                _releaseReply (_in);
            }
        }
  }


  /**
   * Same flow as findDimensions, but the first argument is a String array and the reply is again a
   * DimensionDTO array.
   */
  public DimensionDTO[] findDimensionsByCode (String[] codes, Locator locator, SecurityContext context)
    throws RemoteException
  {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject so =
                    _servant_preinvoke("findDimensionsByCode",
                                        dimensionFinderClass != null ? dimensionFinderClass :
                                        (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionFinder")));
                // As in findDimensions, a null servant object restarts the loop and the local
                // check.
                if (so == null)
                    continue;
                try {
                    // Strings are immutable, but the array holding them is copied so the servant
                    // cannot reorder or replace the caller's entries.
                    java.lang.Object args[] = Util.copyObjects(new java.lang.Object[] { codes, locator, context }, _orb());
                    String[] codesCopy = (String[])args[0];
                    Locator locatorCopy = (Locator)args[1];
                    SecurityContext contextCopy = (SecurityContext)args[2];
                    return (DimensionDTO[]) Util.copyObject(((DimensionFinder)so.servant).findDimensionsByCode(codesCopy, locatorCopy, contextCopy), _orb());
                } catch (Throwable _exception) {
                    Throwable copy = (Throwable)Util.copyObject(_exception, _orb());
                    throw Util.wrapException(copy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            InputStream _in = null;
            try {
                OutputStream _out = (OutputStream) _request ("findDimensionsByCode", true);
                // The String array is typed by the [Ljava.lang.String; class, loaded once and
                // cached in stringArrayClass.
                _out.write_value(cast_array(codes), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                _out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                _out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                _in = (InputStream) _invoke(_out);
                DimensionDTO[] _result = (DimensionDTO[])_in.read_value(dimensionDtoArrayClass != null ? dimensionDtoArrayClass : (dimensionDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionDTO;")));
                return _result;
            } catch (ApplicationException _ex) {
                try {
                    _in = (InputStream) _ex.getInputStream ();
                    String _id = _in.read_string ();
                    throw new UnexpectedException(_id);
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } catch (RemarshalException _rm) {
                // A remarshal request repeats the whole call, so the arguments are written again
                // on the new request.
                continue;
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply (_in);
            }
        }
  }


  /**
   * Takes one DimensionID and a Timestamp and returns DimensionID values rather than DTOs.
   */
  public DimensionID[] getDimensionAliases (DimensionID id, Timestamp timestamp, SecurityContext context)
    throws RemoteException
  {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject so =
                    _servant_preinvoke("getDimensionAliases",
                                        dimensionFinderClass != null ? dimensionFinderClass :
                                        (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionFinder")));
                if (so == null)
                    continue;
                try {
                    java.lang.Object args[] = Util.copyObjects(new java.lang.Object[] { id, timestamp, context }, _orb());
                    DimensionID idCopy = (DimensionID)args[0];
                    // java.sql.Timestamp is mutable, so the copied value keeps the servant from
                    // changing the caller's instance.
                    Timestamp timestampCopy = (Timestamp)args[1];
                    SecurityContext contextCopy = (SecurityContext)args[2];
                    return (DimensionID[]) Util.copyObject(((DimensionFinder)so.servant).getDimensionAliases(idCopy, timestampCopy, contextCopy), _orb());
                } catch (Throwable _exception) {
                    Throwable copy = (Throwable)Util.copyObject(_exception, _orb());
                    throw Util.wrapException(copy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            InputStream _in = null;
            try {
                OutputStream _out = (OutputStream) _request ("getDimensionAliases", true);
                _out.write_value(id, dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                // The Timestamp is sent as a serializable value typed by java.sql.Timestamp.
                _out.write_value(timestamp, timestampClass != null ? timestampClass : (timestampClass = loadClass("java.sql.Timestamp")));
                _out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                _in = (InputStream) _invoke(_out);
                // Reuses dimensionIdArrayClass, which findDimensions fills when it writes its
                // argument, so whichever method runs first loads it.
                DimensionID[] _result = (DimensionID[])_in.read_value(dimensionIdArrayClass != null ? dimensionIdArrayClass : (dimensionIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")));
                return _result;
            } catch (ApplicationException _ex) {
                try {
                    _in = (InputStream) _ex.getInputStream ();
                    String _id = _in.read_string ();
                    throw new UnexpectedException(_id);
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } catch (RemarshalException _rm) {
                continue;
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply (_in);
            }
        }
  }


  /**
   * Overloaded with the two-argument getDimensions below, so both the local preinvoke and the
   * remote request use a mangled operation name; the two names must stay identical for this
   * overload to be reached instead of the other.
   */
  public DimensionDTO[] getDimensions (DimensionTypeID typeId, Locator locator, SecurityContext context)
    throws RemoteException
  {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject so =
                    _servant_preinvoke("getDimensions__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",
                                        dimensionFinderClass != null ? dimensionFinderClass :
                                        (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionFinder")));
                if (so == null)
                    continue;
                try {
                    java.lang.Object args[] = Util.copyObjects(new java.lang.Object[] { typeId, locator, context }, _orb());
                    DimensionTypeID typeIdCopy = (DimensionTypeID)args[0];
                    Locator locatorCopy = (Locator)args[1];
                    SecurityContext contextCopy = (SecurityContext)args[2];
                    return (DimensionDTO[]) Util.copyObject(((DimensionFinder)so.servant).getDimensions(typeIdCopy, locatorCopy, contextCopy), _orb());
                } catch (Throwable _exception) {
                    Throwable copy = (Throwable)Util.copyObject(_exception, _orb());
                    throw Util.wrapException(copy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            InputStream _in = null;
            try {
                // The name is getDimensions followed, for each parameter, by a double underscore
                // and the fully qualified type with dots replaced by underscores: DimensionTypeID,
                // Locator and SecurityContext give three such parts.
                OutputStream _out = (OutputStream) _request ("getDimensions__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                _out.write_value(typeId, dimensionTypeIdClass != null ? dimensionTypeIdClass : (dimensionTypeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")));
                _out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                _out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                _in = (InputStream) _invoke(_out);
                DimensionDTO[] _result = (DimensionDTO[])_in.read_value(dimensionDtoArrayClass != null ? dimensionDtoArrayClass : (dimensionDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionDTO;")));
                return _result;
            } catch (ApplicationException _ex) {
                try {
                    _in = (InputStream) _ex.getInputStream ();
                    String _id = _in.read_string ();
                    throw new UnexpectedException(_id);
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } catch (RemarshalException _rm) {
                // On retry the mangled name is sent again, so the server still picks this
                // overload.
                continue;
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply (_in);
            }
        }
  }


  /**
   * The other getDimensions overload, without a type filter; its mangled name lists only Locator
   * and SecurityContext.
   */
  public DimensionDTO[] getDimensions (Locator locator, SecurityContext context)
    throws RemoteException
  {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject so =
                    _servant_preinvoke("getDimensions__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",
                                        dimensionFinderClass != null ? dimensionFinderClass :
                                        (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionFinder")));
                if (so == null)
                    continue;
                try {
                    // Only two arguments here, so indexes 0 and 1 hold the locator and the
                    // context.
                    java.lang.Object args[] = Util.copyObjects(new java.lang.Object[] { locator, context }, _orb());
                    Locator locatorCopy = (Locator)args[0];
                    SecurityContext contextCopy = (SecurityContext)args[1];
                    return (DimensionDTO[]) Util.copyObject(((DimensionFinder)so.servant).getDimensions(locatorCopy, contextCopy), _orb());
                } catch (Throwable _exception) {
                    Throwable copy = (Throwable)Util.copyObject(_exception, _orb());
                    throw Util.wrapException(copy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            InputStream _in = null;
            try {
                // Only the Locator and SecurityContext are written, matching the two parts of the
                // mangled name.
                OutputStream _out = (OutputStream) _request ("getDimensions__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                _out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                _out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                _in = (InputStream) _invoke(_out);
                DimensionDTO[] _result = (DimensionDTO[])_in.read_value(dimensionDtoArrayClass != null ? dimensionDtoArrayClass : (dimensionDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionDTO;")));
                return _result;
            } catch (ApplicationException _ex) {
                try {
                    _in = (InputStream) _ex.getInputStream ();
                    String _id = _in.read_string ();
                    throw new UnexpectedException(_id);
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } catch (RemarshalException _rm) {
                continue;
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply (_in);
            }
        }
  }


  /**
   * Takes one DimensionID and an array of LocaleID values and returns a Localization array.
   */
  public Localization[] getLocalizations (DimensionID id, LocaleID[] localeIds, SecurityContext context)
    throws RemoteException
  {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject so =
                    _servant_preinvoke("getLocalizations",
                                        dimensionFinderClass != null ? dimensionFinderClass :
                                        (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionFinder")));
                if (so == null)
                    continue;
                try {
                    java.lang.Object args[] = Util.copyObjects(new java.lang.Object[] { id, localeIds, context }, _orb());
                    DimensionID idCopy = (DimensionID)args[0];
                    // The LocaleID array is copied with the other arguments, so the servant works
                    // on its own copy of the array.
                    LocaleID[] localeIdsCopy = (LocaleID[])args[1];
                    SecurityContext contextCopy = (SecurityContext)args[2];
                    return (Localization[]) Util.copyObject(((DimensionFinder)so.servant).getLocalizations(idCopy, localeIdsCopy, contextCopy), _orb());
                } catch (Throwable _exception) {
                    Throwable copy = (Throwable)Util.copyObject(_exception, _orb());
                    throw Util.wrapException(copy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            InputStream _in = null;
            try {
                OutputStream _out = (OutputStream) _request ("getLocalizations", true);
                _out.write_value(id, dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                // The LocaleID array goes through cast_array like the other array arguments.
                _out.write_value(cast_array(localeIds), localeIdArrayClass != null ? localeIdArrayClass : (localeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")));
                _out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                _in = (InputStream) _invoke(_out);
                // The Localization array is decoded with its own cached class, used by no other
                // method here.
                Localization[] _result = (Localization[])_in.read_value(localizationArrayClass != null ? localizationArrayClass : (localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
                return _result;
            } catch (ApplicationException _ex) {
                try {
                    _in = (InputStream) _ex.getInputStream ();
                    String _id = _in.read_string ();
                    throw new UnexpectedException(_id);
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } catch (RemarshalException _rm) {
                continue;
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                // Releases the reply of the last attempt, whether the call returned, threw or is
                // about to retry.
                _releaseReply (_in);
            }
        }
  }


}
