/*
 * Client-side proxy that turns each dimension-management and EJBObject call into either a CORBA
 * request sent through the ORB or a direct call on a servant in the same process. Every method
 * loops and first asks Util.isLocal which path to take. On the remote path it writes the arguments
 * in declaration order into a request stream, invokes, and reads the typed reply. On the local
 * path it borrows a ServantObject, copies the arguments and the result through the ORB so neither
 * side shares objects with the other, and always hands the servant back. Lazily filled static
 * Class fields, shared by all methods and instances, supply the types for marshalling, and every
 * failure leaves as a RemoteException, except that remove() also passes RemoveException through.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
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
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub for the DimensionManager EJB. Each call is retried when
 * the ORB asks for a remarshal or when no local servant could be obtained.
 */
public class _DimensionManager_Stub
    extends Stub
    implements DimensionManager
{

    /**
     * Repository IDs of the interfaces this stub answers for, most derived first; the ORB consults
     * this list through _ids() when it checks or narrows the reference's type.
     */
    private final static String[] _type_ids = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.ralnoro.solutions.odcs.client.services.DimensionManager:0000000000000000"
    };

    /**
     * Returns the same static array on every call to every instance, so callers must not modify
     * the array.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Widens an array argument to Serializable so that it selects the write_value(Serializable,
     * Class) overload. Every Java array implements Serializable, and null also passes the cast, so
     * this never throws for the array arguments it is given.
     */
    private Serializable cast_array(java.lang.Object obj) {
        return (Serializable) obj;
    }

    /**
     * Resolves a class by binary name with Class.forName. The checked ClassNotFoundException
     * becomes a NoClassDefFoundError, which lets the lazy-cache ternaries in the methods call this
     * inline without a try block. Only the message carries over to the new error.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Copies a dimension identified by arg0, using arg1 and arg2 to describe the copy, and returns
     * the resulting DimensionDTO. It carries the most detailed notes; the other methods follow the
     * same loop and differ mainly in their arguments and in how they read the reply.
     */
    public DimensionDTO copyDimension(DimensionID arg0, DimensionDTO arg1, CopyOptions arg2, SecurityContext arg3)
        throws RemoteException
    {
        // The loop ends only by return or throw. Each continue re-runs the isLocal test, so a
        // retry can switch between the remote and the local path.
        while (true) {
            // Util.isLocal is true when the target object is served by this ORB in this process,
            // so the call can skip marshalling entirely.
            if (!Util.isLocal(this)) {
                // Declared outside the inner try so that the finally block can release whichever
                // reply stream was obtained, whether a normal reply or an exception reply. It
                // stays null when no reply was read.
                InputStream _in = null;
                try {
                    try {
                        // The second argument true asks for a reply, and the operation name must
                        // equal the one the server dispatches on.
                        OutputStream _out = (OutputStream) _request("copyDimension", true);
                        // Arguments must be written in exactly the order the server reads them.
                        // The ternary loads the DimensionID class on the first call only and
                        // stores it in the shared static field for every later call.
                        _out.write_value(arg0, (dimensionIdClass != null) ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                        _out.write_value(arg1, (dimensionDtoClass != null) ? dimensionDtoClass : (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
                        _out.write_value(arg2, (copyOptionsClass != null) ? copyOptionsClass : (copyOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")));
                        _out.write_value(arg3, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // Sends the request and waits for the reply. A user exception arrives as
                        // ApplicationException and a request the ORB wants re-sent arrives as
                        // RemarshalException, and both are handled below.
                        _in = (InputStream) _invoke(_out);
                        // The reply holds a single value, read with DimensionDTO as its expected
                        // type and cast to it.
                        return ((DimensionDTO)_in.read_value(((dimensionDtoClass != null)? dimensionDtoClass: (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")))));
                    } catch (ApplicationException _ex) {
                        // An exception reply begins with the repository ID of the thrown
                        // exception.
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        // This method declares no user exceptions beyond RemoteException, so every
                        // repository ID ends here as an UnexpectedException whose message is that
                        // ID.
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rx) {
                        // The ORB asked for the request to be marshalled again. The finally block
                        // still runs before the retry, and the loop then builds a fresh request.
                        continue;
                    }
                } catch (SystemException _ex) {
                    // Turns the CORBA system exception into the matching RemoteException subclass
                    // for the client signature.
                    throw Util.mapSystemException(_ex);
                } finally {
                    // Runs on return, throw and continue alike, so every reply stream is handed
                    // back to the ORB before leaving or retrying.
                    _releaseReply(_in);
                }
            } else {
                // Asks the ORB for the local servant, naming the operation and the interface it
                // must implement. A null result means local dispatch is not possible right now, so
                // the loop retries and may take the remote path.
                ServantObject _so = _servant_preinvoke("copyDimension", ((dimensionManagerClass != null)? dimensionManagerClass: (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionManager"))));
                if (_so == null) {
                    continue;
                }
                try {
                    // Copying all four arguments in one call keeps pass-by-value semantics. If two
                    // arguments refer to the same object, both copies refer to one shared copy,
                    // just as a single remote request would deliver them.
                    Object[] _arguments = Util.copyObjects(new Object[] {arg0, arg1, arg2, arg3}, _orb());
                    arg0 = (DimensionID) _arguments[0];
                    arg1 = (DimensionDTO) _arguments[1];
                    arg2 = (CopyOptions) _arguments[2];
                    arg3 = (SecurityContext) _arguments[3];
                    // Calls the servant through the services-package DimensionManager interface
                    // and copies the result, so the caller never holds the servant's own object.
                    return ((DimensionDTO)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.DimensionManager) _so.servant).copyDimension(arg0, arg1, arg2, arg3), _orb()));
                } catch (Throwable _ex) {
                    // The exception is copied first, so the caller does not share it with the
                    // servant, and then converted by wrapException into the RemoteException form
                    // the client signature allows.
                    throw Util.wrapException(((Throwable)Util.copyObject(_ex, _orb())));
                } finally {
                    // Every non-null result of _servant_preinvoke must be followed by this call.
                    // Placing it in finally keeps that pairing even when the servant throws.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Creates a dimension from arg0, together with an array of members and a two-dimensional array
     * of property values that are passed as whole arrays.
     */
    public DimensionDTO createDimension(DimensionDTO arg0, MemberDTO[] arg1, MemberPropertyValueDTO[][] arg2, CreateOptions arg3, SecurityContext arg4)
        throws RemoteException
    {
        // The loop and both paths work as in copyDimension; only the argument list and the
        // operation name differ.
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = (OutputStream) _request("createDimension", true);
                        _out.write_value(arg0, (dimensionDtoClass != null) ? dimensionDtoClass : (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
                        // The array passes through cast_array. Its class name uses the JVM
                        // descriptor form, where a leading "[L" and a trailing ";" denote a
                        // one-dimensional array of MemberDTO, a form Class.forName accepts.
                        _out.write_value(cast_array(arg1), (memberDtoArrayClass != null) ? memberDtoArrayClass : (memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                        // Two leading brackets name the two-dimensional MemberPropertyValueDTO
                        // array class, so the nested arrays are written as one value.
                        _out.write_value(cast_array(arg2), (memberPropertyValueDtoArrayClass != null) ? memberPropertyValueDtoArrayClass : (memberPropertyValueDtoArrayClass = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")));
                        _out.write_value(arg3, (createOptionsClass != null) ? createOptionsClass : (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
                        _out.write_value(arg4, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) _invoke(_out);
                        return ((DimensionDTO)_in.read_value(((dimensionDtoClass != null)? dimensionDtoClass: (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")))));
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rx) {
                        continue;
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("createDimension", ((dimensionManagerClass != null)? dimensionManagerClass: (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionManager"))));
                if (_so == null) {
                    continue;
                }
                try {
                    // All five arguments, the two arrays included, are copied together, so the
                    // servant gets its own arrays and any changes it makes to them do not reach
                    // the caller's arrays.
                    Object[] _arguments = Util.copyObjects(new Object[] {arg0, arg1, arg2, arg3, arg4}, _orb());
                    arg0 = (DimensionDTO) _arguments[0];
                    // Casts back to the declared array types; the copies keep the component types
                    // of the originals, so these casts match the values passed in.
                    arg1 = (MemberDTO[]) _arguments[1];
                    arg2 = (MemberPropertyValueDTO[][]) _arguments[2];
                    arg3 = (CreateOptions) _arguments[3];
                    arg4 = (SecurityContext) _arguments[4];
                    return ((DimensionDTO)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.DimensionManager) _so.servant).createDimension(arg0, arg1, arg2, arg3, arg4), _orb()));
                } catch (Throwable _ex) {
                    throw Util.wrapException(((Throwable)Util.copyObject(_ex, _orb())));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Creates an alias of the dimension identified by arg0, described by arg1, and returns the
     * stored DimensionDTO. It follows copyDimension step for step.
     */
    public DimensionDTO createDimensionAlias(DimensionID arg0, DimensionDTO arg1, CreateOptions arg2, SecurityContext arg3)
        throws RemoteException
    {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = (OutputStream) _request("createDimensionAlias", true);
                        // Shares the DimensionID cache with copyDimension and deleteDimension, so
                        // whichever runs first loads the class for all of them.
                        _out.write_value(arg0, (dimensionIdClass != null) ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                        _out.write_value(arg1, (dimensionDtoClass != null) ? dimensionDtoClass : (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
                        _out.write_value(arg2, (createOptionsClass != null) ? createOptionsClass : (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
                        _out.write_value(arg3, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) _invoke(_out);
                        return ((DimensionDTO)_in.read_value(((dimensionDtoClass != null)? dimensionDtoClass: (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")))));
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rx) {
                        continue;
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("createDimensionAlias", ((dimensionManagerClass != null)? dimensionManagerClass: (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionManager"))));
                if (_so == null) {
                    continue;
                }
                try {
                    Object[] _arguments = Util.copyObjects(new Object[] {arg0, arg1, arg2, arg3}, _orb());
                    arg0 = (DimensionID) _arguments[0];
                    arg1 = (DimensionDTO) _arguments[1];
                    arg2 = (CreateOptions) _arguments[2];
                    arg3 = (SecurityContext) _arguments[3];
                    // The servant's result is copied before it is returned, as on every local path
                    // that returns a value.
                    return ((DimensionDTO)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.DimensionManager) _so.servant).createDimensionAlias(arg0, arg1, arg2, arg3), _orb()));
                } catch (Throwable _ex) {
                    throw Util.wrapException(((Throwable)Util.copyObject(_ex, _orb())));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Deletes the dimension identified by arg0. It returns nothing, so neither path reads or
     * copies a result.
     */
    public void deleteDimension(DimensionID arg0, DeleteOptions arg1, SecurityContext arg2)
        throws RemoteException
    {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    try {
                        OutputStream _out = (OutputStream) _request("deleteDimension", true);
                        _out.write_value(arg0, (dimensionIdClass != null) ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                        _out.write_value(arg1, (deleteOptionsClass != null) ? deleteOptionsClass : (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        _out.write_value(arg2, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // The reply carries no value, so the stream returned by _invoke is not
                        // read, and the method returns as soon as the call completes.
                        _invoke(_out);
                        return;
                    } catch (ApplicationException _ex) {
                        // Only on this path is _in assigned, so the finally block releases the
                        // exception reply stream.
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rx) {
                        continue;
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("deleteDimension", ((dimensionManagerClass != null)? dimensionManagerClass: (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionManager"))));
                if (_so == null) {
                    continue;
                }
                try {
                    // Three arguments are copied together, as in the other local paths, so the
                    // servant cannot change the caller's objects.
                    Object[] _arguments = Util.copyObjects(new Object[] {arg0, arg1, arg2}, _orb());
                    arg0 = (DimensionID) _arguments[0];
                    arg1 = (DeleteOptions) _arguments[1];
                    arg2 = (SecurityContext) _arguments[2];
                    ((com.ralnoro.solutions.odcs.client.services.DimensionManager) _so.servant).deleteDimension(arg0, arg1, arg2);
                    return;
                } catch (Throwable _ex) {
                    throw Util.wrapException(((Throwable)Util.copyObject(_ex, _orb())));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends an ETLDimension with its options and returns the ETLDimension the server produces. The
     * caller's arg0 is never changed on either path: remotely a new value is read from the reply,
     * and locally the servant works on a copy.
     */
    public ETLDimension etlDimension(ETLDimension arg0, ETLOptions arg1, SecurityContext arg2)
        throws RemoteException
    {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = (OutputStream) _request("etlDimension", true);
                        _out.write_value(arg0, (etlDimensionClass != null) ? etlDimensionClass : (etlDimensionClass = loadClass("com.ralnoro.solutions.odcs.client.etl.ETLDimension")));
                        _out.write_value(arg1, (etlOptionsClass != null) ? etlOptionsClass : (etlOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.etl.ETLOptions")));
                        _out.write_value(arg2, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) _invoke(_out);
                        // The same cached class serves for writing arg0 and for reading the
                        // result, because both have the type ETLDimension.
                        return ((ETLDimension)_in.read_value(((etlDimensionClass != null)? etlDimensionClass: (etlDimensionClass = loadClass("com.ralnoro.solutions.odcs.client.etl.ETLDimension")))));
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rx) {
                        continue;
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                // Local dispatch names the services-package DimensionManager interface, which the
                // servant is cast to below.
                ServantObject _so = _servant_preinvoke("etlDimension", ((dimensionManagerClass != null)? dimensionManagerClass: (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionManager"))));
                if (_so == null) {
                    continue;
                }
                try {
                    Object[] _arguments = Util.copyObjects(new Object[] {arg0, arg1, arg2}, _orb());
                    arg0 = (ETLDimension) _arguments[0];
                    arg1 = (ETLOptions) _arguments[1];
                    arg2 = (SecurityContext) _arguments[2];
                    return ((ETLDimension)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.DimensionManager) _so.servant).etlDimension(arg0, arg1, arg2), _orb()));
                } catch (Throwable _ex) {
                    throw Util.wrapException(((Throwable)Util.copyObject(_ex, _orb())));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the home interface of this bean. The operation name uses the underscore-get form
     * that IDL attribute accessors take, and the server must use the same name.
     */
    public javax.ejb.EJBHome getEJBHome()
        throws RemoteException
    {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    try {
                        // There are no arguments, so the request is invoked as soon as it is
                        // created.
                        _in = _invoke(_request("_get_EJBHome", true));
                        // read_Object with the EJBHome class makes the ORB return a reference
                        // usable as an EJBHome.
                        return ((EJBHome) _in.read_Object(((ejbHomeClass != null)? ejbHomeClass: (ejbHomeClass = loadClass("javax.ejb.EJBHome")))));
                    } catch (ApplicationException _ex) {
                        _in = _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rx) {
                        continue;
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                // This method belongs to EJBObject, so the local servant is requested by that
                // interface instead of DimensionManager.
                ServantObject _so = _servant_preinvoke("_get_EJBHome", ((ejbObjectClass != null)? ejbObjectClass: (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
                if (_so == null) {
                    continue;
                }
                try {
                    return ((EJBHome)Util.copyObject(((EJBObject) _so.servant).getEJBHome(), _orb()));
                } catch (Throwable _ex) {
                    throw Util.wrapException(((Throwable)Util.copyObject(_ex, _orb())));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the handle of this bean, again through the underscore-get accessor name.
     */
    public javax.ejb.Handle getHandle()
        throws RemoteException
    {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        _in = (InputStream) _invoke(_request("_get_handle", true));
                        // The handle is read as an abstract interface, which the ORB may deliver
                        // either as a value or as an object reference.
                        return ((Handle) _in.read_abstract_interface(((handleClass != null)? handleClass: (handleClass = loadClass("javax.ejb.Handle")))));
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rx) {
                        continue;
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_get_handle", ((ejbObjectClass != null)? ejbObjectClass: (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
                if (_so == null) {
                    continue;
                }
                try {
                    // The handle is copied before it is returned, like every other local result.
                    return ((Handle)Util.copyObject(((EJBObject) _so.servant).getHandle(), _orb()));
                } catch (Throwable _ex) {
                    throw Util.wrapException(((Throwable)Util.copyObject(_ex, _orb())));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the primary key, whose static type is Object.
     */
    public java.lang.Object getPrimaryKey()
        throws RemoteException
    {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    try {
                        _in = _invoke(_request("_get_primaryKey", true));
                        // Because the key has no fixed type, it travels as a CORBA any, and
                        // Util.readAny turns it back into a Java object.
                        return Util.readAny(_in);
                    } catch (ApplicationException _ex) {
                        _in = _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rx) {
                        continue;
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_get_primaryKey", ((ejbObjectClass != null)? ejbObjectClass: (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
                if (_so == null) {
                    continue;
                }
                try {
                    // The key is copied, so the caller cannot change the servant's key object.
                    return Util.copyObject(((EJBObject) _so.servant).getPrimaryKey(), _orb());
                } catch (Throwable _ex) {
                    throw Util.wrapException(((Throwable)Util.copyObject(_ex, _orb())));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Asks whether arg0 refers to the same bean as this stub.
     */
    public boolean isIdentical(EJBObject arg0)
        throws RemoteException
    {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _out = _request("isIdentical", true);
                        // arg0 is a remote object, so it is written as an object reference with
                        // writeRemoteObject instead of as a value.
                        Util.writeRemoteObject(_out, arg0);
                        _in = _invoke(_out);
                        // The whole reply is one boolean.
                        return _in.read_boolean();
                    } catch (ApplicationException _ex) {
                        _in = _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rx) {
                        continue;
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("isIdentical", ((ejbObjectClass != null)? ejbObjectClass: (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
                if (_so == null) {
                    continue;
                }
                try {
                    // Only one argument, so copyObject is used instead of copyObjects, and the
                    // servant compares against the copy.
                    arg0 = (EJBObject) Util.copyObject(arg0, _orb());
                    return ((EJBObject) _so.servant).isIdentical(arg0);
                } catch (Throwable _ex) {
                    throw Util.wrapException(((Throwable)Util.copyObject(_ex, _orb())));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Removes the bean. It is the only method here that declares a checked exception besides
     * RemoteException, so both paths treat RemoveException specially.
     */
    public void remove()
        throws RemoteException, RemoveException
    {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        _invoke(_request("remove", true));
                        // On success the reply has no body to read.
                        return;
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        // The repository ID is compared with the IDL name of RemoveException; only
                        // this ID is turned back into the declared exception.
                        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            // The exception value follows the ID in the same stream, so it is read
                            // right after the ID and thrown as the RemoveException itself.
                            throw ((RemoveException)_in.read_value(((removeExceptionClass != null)? removeExceptionClass: (removeExceptionClass = loadClass("javax.ejb.RemoveException")))));
                        }
                        // Any other user-exception ID is not declared by remove() and becomes an
                        // UnexpectedException.
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rx) {
                        continue;
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("remove", ((ejbObjectClass != null)? ejbObjectClass: (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
                if (_so == null) {
                    continue;
                }
                try {
                    ((EJBObject) _so.servant).remove();
                    return;
                } catch (Throwable _ex) {
                    // The exception is copied once, before the type test, so both branches below
                    // throw the copy and never the servant's own object.
                    Throwable _exCopy = ((Throwable)Util.copyObject(_ex, _orb()));
                    // A RemoveException is declared by remove() and is thrown as it is; anything
                    // else goes through wrapException.
                    if (_exCopy instanceof RemoveException) {
                        throw((RemoveException)_exCopy);
                    }
                    throw Util.wrapException(_exCopy);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The first of two updateDimension overloads: it updates from a DimensionDTO and returns the
     * stored result.
     */
    public DimensionDTO updateDimension(DimensionDTO arg0, UpdateOptions arg1, SecurityContext arg2)
        throws RemoteException
    {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        // IDL has no overloading, so the operation name carries the parameter
                        // types to tell this overload apart from the other. Both paths use the
                        // same long name, and it must equal the name the server dispatches on.
                        OutputStream _out = (OutputStream) _request("updateDimension__com_ralnoro_solutions_odcs_client_model_DimensionDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        _out.write_value(arg0, (dimensionDtoClass != null) ? dimensionDtoClass : (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
                        _out.write_value(arg1, (updateOptionsClass != null) ? updateOptionsClass : (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        _out.write_value(arg2, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) _invoke(_out);
                        return ((DimensionDTO)_in.read_value(((dimensionDtoClass != null)? dimensionDtoClass: (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")))));
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rx) {
                        continue;
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                // The local path must pass the same long operation name as the remote request.
                ServantObject _so = _servant_preinvoke("updateDimension__com_ralnoro_solutions_odcs_client_model_DimensionDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", ((dimensionManagerClass != null)? dimensionManagerClass: (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionManager"))));
                if (_so == null) {
                    continue;
                }
                try {
                    Object[] _arguments = Util.copyObjects(new Object[] {arg0, arg1, arg2}, _orb());
                    arg0 = (DimensionDTO) _arguments[0];
                    arg1 = (UpdateOptions) _arguments[1];
                    arg2 = (SecurityContext) _arguments[2];
                    return ((DimensionDTO)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.DimensionManager) _so.servant).updateDimension(arg0, arg1, arg2), _orb()));
                } catch (Throwable _ex) {
                    throw Util.wrapException(((Throwable)Util.copyObject(_ex, _orb())));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The second updateDimension overload: it applies an array of Localization values to the
     * dimension identified by arg0 and returns nothing.
     */
    public void updateDimension(DimensionID arg0, Localization[] arg1, UpdateOptions arg2, SecurityContext arg3)
        throws RemoteException
    {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    try {
                        // Here the array parameter appears in the name in its boxed sequence form,
                        // which keeps this operation name distinct from the other overload's.
                        OutputStream _out = (OutputStream) _request("updateDimension__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        _out.write_value(arg0, (dimensionIdClass != null) ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                        // The Localization array goes through cast_array, and its class is named
                        // in descriptor form like the arrays in createDimension.
                        _out.write_value(cast_array(arg1), (localizationArrayClass != null) ? localizationArrayClass : (localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
                        _out.write_value(arg2, (updateOptionsClass != null) ? updateOptionsClass : (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        _out.write_value(arg3, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // No result is expected, so the returned stream is not read.
                        _invoke(_out);
                        return;
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rx) {
                        continue;
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("updateDimension__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", ((dimensionManagerClass != null)? dimensionManagerClass: (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionManager"))));
                if (_so == null) {
                    continue;
                }
                try {
                    // All four arguments, the Localization array included, are copied before the
                    // servant sees them.
                    Object[] _arguments = Util.copyObjects(new Object[] {arg0, arg1, arg2, arg3}, _orb());
                    arg0 = (DimensionID) _arguments[0];
                    arg1 = (Localization[]) _arguments[1];
                    arg2 = (UpdateOptions) _arguments[2];
                    arg3 = (SecurityContext) _arguments[3];
                    ((com.ralnoro.solutions.odcs.client.services.DimensionManager) _so.servant).updateDimension(arg0, arg1, arg2, arg3);
                    return;
                } catch (Throwable _ex) {
                    throw Util.wrapException(((Throwable)Util.copyObject(_ex, _orb())));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Class caches filled on first use by the ternary expressions in the methods above. Each one
     * stays null until the first call that needs it, and is shared by every instance of this
     * class.
     */
    static Class ejbHomeClass;
    static Class ejbObjectClass;
    static Class removeExceptionClass;
    static Class handleClass;
    static Class etlDimensionClass;
    static Class etlOptionsClass;
    static Class securityContextClass;
    /**
     * Holds the services-package DimensionManager interface, which local calls use to reach the
     * servant, not the interface in this package that the class implements.
     */
    static Class dimensionManagerClass;
    static Class dimensionDtoClass;
    /**
     * Holds an array class loaded from its descriptor name, as does
     * memberPropertyValueDtoArrayClass.
     */
    static Class memberDtoArrayClass;
    static Class memberPropertyValueDtoArrayClass;
    static Class createOptionsClass;
    static Class dimensionIdClass;
    static Class copyOptionsClass;
    static Class updateOptionsClass;
    /**
     * Used only by the Localization overload of updateDimension.
     */
    static Class localizationArrayClass;
    static Class deleteOptionsClass;
}
