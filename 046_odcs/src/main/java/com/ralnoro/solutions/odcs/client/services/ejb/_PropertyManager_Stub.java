/*
 * Client-side RMI over IIOP proxy for the property manager bean: each method either marshals its
 * call into a CORBA request or, when the target lives in this JVM, calls the servant directly. On
 * the remote path, arguments are written in declaration order, and the reply is read using Class
 * objects that are resolved lazily and cached in static fields. Application exceptions become
 * UnexpectedException, except that remove rethrows RemoveException, and CORBA system exceptions
 * are mapped to RemoteException. On the local path, _servant_preinvoke and _servant_postinvoke
 * bracket a direct call whose arguments, results and exceptions are copied through Util to keep
 * pass-by-value semantics. A RemarshalException, or a null servant, makes the method call itself
 * again from the top.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies the _request, _invoke, _releaseReply,
 * _servant_preinvoke, _servant_postinvoke and _orb calls that every method below relies on.
 */
public class _PropertyManager_Stub extends Stub implements PropertyManager {

    /**
     * Repository IDs this proxy answers to, in the order _ids returns them: the ejb
     * PropertyManager interface first, then EJBObject, then the services PropertyManager
     * interface; the ORB compares against these when checking or narrowing the object's type.
     */
    private final static String[] _type_ids = {"RMI:com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager:0000000000000000","RMI:javax.ejb.EJBObject:0000000000000000","RMI:com.ralnoro.solutions.odcs.client.services.PropertyManager:0000000000000000"};

    /**
     * Returns the static array itself rather than a copy, so callers must treat the result as
     * read-only or every instance would see the change.
     */
    public String[] _ids() {
        return (_type_ids);
    }

    /**
     * Sends the property DTOs, create options and security DTO to the bean and returns the DTO
     * array the bean produces; the two branches below give the same contract whether the bean is
     * remote or co-located.
     */
    public PropertyDTO[] createProperties(final PropertyDTO[] propertys, final CreateOptions options, final SecurityDTO securityDto)
        throws RemoteException
    {
        // Util.isLocal picks the path: when it is false the call is marshalled and sent through
        // the ORB, and when it is true the servant in this process is invoked directly.
        if (!Util.isLocal(this)) {
            try {
                // Declared outside the inner try so that the finally block can release whichever
                // reply stream was obtained, the normal reply or the exception reply; it is still
                // null if no reply arrived.
                InputStream _in = null;
                try {
                    // The flag true requests a response because the operation returns a value; the
                    // cast to the CORBA 2.3 stream is what exposes write_value for valuetypes.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("createProperties", true);
                    // castArray only changes the static type so the write_value(Serializable,
                    // Class) overload is used; the class comes from the cache or is resolved and
                    // stored on first use, and the receiving side reads arguments in this same
                    // order, so the three writes must not be reordered.
                    _out.write_value(castArray(propertys), _PropertyManager_Stub.propertyDtoArrayClass != null ? _PropertyManager_Stub.propertyDtoArrayClass : (_PropertyManager_Stub.propertyDtoArrayClass = _classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")));
                    _out.write_value(options, _PropertyManager_Stub.createOptionsClass != null ? _PropertyManager_Stub.createOptionsClass : (_PropertyManager_Stub.createOptionsClass = _classForName("com.ralnoro.solutions.odcs.client.CreateOptions")));
                    _out.write_value(securityDto, _PropertyManager_Stub.securityDtoClass != null ? _PropertyManager_Stub.securityDtoClass : (_PropertyManager_Stub.securityDtoClass = _classForName("com.ralnoro.solutions.security.dto.SecurityDTO")));
                    // Sends the request and blocks for the reply; keeping the stream in _in lets
                    // the finally block release it after the result is read.
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // The result is read as a valuetype of the same array class used for the first
                    // argument, so request and reply share one cached Class.
                    return ((PropertyDTO[]) _in.read_value(_PropertyManager_Stub.propertyDtoArrayClass != null ? _PropertyManager_Stub.propertyDtoArrayClass : (_PropertyManager_Stub.propertyDtoArrayClass = _classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;"))));
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    // The exception reply starts with the repository id of what the bean threw;
                    // since this method declares only RemoteException, every id ends up as
                    // UnexpectedException carrying that id as its message.
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    // The ORB asks for the request to be sent again, for instance after a location
                    // forward, so the whole call is repeated with unchanged arguments.
                    return createProperties(propertys, options, securityDto);
                } finally {
                    // Runs on every exit, including the throws above, so the reply buffer is given
                    // back to the ORB even when the call fails.
                    _releaseReply(_in);
                }
            } catch (SystemException _sysEx) {
                // System exceptions such as communication failures are turned by
                // Util.mapSystemException into the RemoteException subclass an RMI caller expects.
                throw Util.mapSystemException(_sysEx);
            }
        } else {
            // Co-located path: the servant for this operation is looked up and checked against the
            // services PropertyManager interface, whose Class is cached like the marshalling
            // classes.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createProperties", (_PropertyManager_Stub.propertyManagerClass != null)?_PropertyManager_Stub.propertyManagerClass:(_PropertyManager_Stub.propertyManagerClass = _classForName("com.ralnoro.solutions.odcs.client.services.PropertyManager")));
            // No usable local servant right now, so the call starts over from the top, where
            // isLocal is evaluated afresh.
            if (_so == null) {
                return createProperties(propertys, options, securityDto);
            }
            try {
                // All three arguments are copied in one call so that objects shared between them
                // stay shared in the copies, and the servant cannot alter the caller's objects;
                // the copies are then cast back by position.
                Object[] args = Util.copyObjects(new Object[] {propertys, options, securityDto}, _orb());
                PropertyDTO[] propertysCopy = ((PropertyDTO[]) args[0]);
                CreateOptions optionsCopy = ((CreateOptions) args[1]);
                SecurityDTO securityDtoCopy = ((SecurityDTO) args[2]);
                PropertyDTO[] _result = ((com.ralnoro.solutions.odcs.client.services.PropertyManager)_so.servant)
                    .createProperties(propertysCopy, optionsCopy, securityDtoCopy);
                // The result is copied as well before reaching the caller, keeping pass-by-value
                // semantics in both directions.
                return ((PropertyDTO[]) Util.copyObject(_result, _orb()));
            } catch (Throwable _ex) {
                // The thrown exception is copied first, then Util.wrapException either rethrows it
                // or returns the client-side exception that is thrown here.
                throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
            } finally {
                // Always paired with the successful preinvoke above; it runs after the result or
                // exception has already been copied.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Same two paths as createProperties but with no result: the remote branch only waits for the
     * reply, and the local branch just calls the servant.
     */
    public void deleteProperties(final PropertyID[] propertyIds, final DeleteOptions options, final SecurityDTO securityDto)
        throws RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("deleteProperties", true);
                    _out.write_value(castArray(propertyIds), _PropertyManager_Stub.propertyIdArrayClass != null ? _PropertyManager_Stub.propertyIdArrayClass : (_PropertyManager_Stub.propertyIdArrayClass = _classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyID;")));
                    _out.write_value(options, _PropertyManager_Stub.deleteOptionsClass != null ? _PropertyManager_Stub.deleteOptionsClass : (_PropertyManager_Stub.deleteOptionsClass = _classForName("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                    _out.write_value(securityDto, _PropertyManager_Stub.securityDtoClass != null ? _PropertyManager_Stub.securityDtoClass : (_PropertyManager_Stub.securityDtoClass = _classForName("com.ralnoro.solutions.security.dto.SecurityDTO")));
                    // A void operation carries no result, so only completion of the call matters
                    // here.
                    _invoke(_out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    // Repeats the delete with the same arguments; afterwards control leaves the
                    // try block and the method ends normally.
                    deleteProperties(propertyIds, options, securityDto);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _sysEx) {
                throw Util.mapSystemException(_sysEx);
            }
        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("deleteProperties", (_PropertyManager_Stub.propertyManagerClass != null)?_PropertyManager_Stub.propertyManagerClass:(_PropertyManager_Stub.propertyManagerClass = _classForName("com.ralnoro.solutions.odcs.client.services.PropertyManager")));
            if (_so == null) {
                // Starts over from the top, then returns without touching the servant.
                deleteProperties(propertyIds, options, securityDto);
                return ;
            }
            try {
                // The IDs, options and security DTO are copied together before the servant sees
                // them, so the caller's array is never handed to it.
                Object[] args = Util.copyObjects(new Object[] {propertyIds, options, securityDto}, _orb());
                PropertyID[] propertyIdsCopy = ((PropertyID[]) args[0]);
                DeleteOptions optionsCopy = ((DeleteOptions) args[1]);
                SecurityDTO securityDtoCopy = ((SecurityDTO) args[2]);
                ((com.ralnoro.solutions.odcs.client.services.PropertyManager)_so.servant)
                    .deleteProperties(propertyIdsCopy, optionsCopy, securityDtoCopy);
                return ;
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends ETL property rows with ETL options and the security DTO and returns the ETLProperty
     * array produced by the bean, marshalled exactly like createProperties but with the ETL
     * classes.
     */
    public ETLProperty[] etl(final ETLProperty[] etlPropertys, final ETLOptions options, final SecurityDTO securityDto)
        throws RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("etl", true);
                    // The array class is cached in etlPropertyArrayClass and reused to read the
                    // reply, so request and result use the same Class.
                    _out.write_value(castArray(etlPropertys), _PropertyManager_Stub.etlPropertyArrayClass != null ? _PropertyManager_Stub.etlPropertyArrayClass : (_PropertyManager_Stub.etlPropertyArrayClass = _classForName("[Lcom.ralnoro.solutions.odcs.client.etl.ETLProperty;")));
                    _out.write_value(options, _PropertyManager_Stub.etlOptionsClass != null ? _PropertyManager_Stub.etlOptionsClass : (_PropertyManager_Stub.etlOptionsClass = _classForName("com.ralnoro.solutions.odcs.client.etl.ETLOptions")));
                    _out.write_value(securityDto, _PropertyManager_Stub.securityDtoClass != null ? _PropertyManager_Stub.securityDtoClass : (_PropertyManager_Stub.securityDtoClass = _classForName("com.ralnoro.solutions.security.dto.SecurityDTO")));
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    return ((ETLProperty[]) _in.read_value(_PropertyManager_Stub.etlPropertyArrayClass != null ? _PropertyManager_Stub.etlPropertyArrayClass : (_PropertyManager_Stub.etlPropertyArrayClass = _classForName("[Lcom.ralnoro.solutions.odcs.client.etl.ETLProperty;"))));
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    // Retry on remarshal, with the same arguments.
                    return etl(etlPropertys, options, securityDto);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _sysEx) {
                throw Util.mapSystemException(_sysEx);
            }
        } else {
            // The local servant is checked against the services PropertyManager interface, as with
            // the other business methods.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("etl", (_PropertyManager_Stub.propertyManagerClass != null)?_PropertyManager_Stub.propertyManagerClass:(_PropertyManager_Stub.propertyManagerClass = _classForName("com.ralnoro.solutions.odcs.client.services.PropertyManager")));
            if (_so == null) {
                return etl(etlPropertys, options, securityDto);
            }
            try {
                // Arguments are copied jointly before the direct call, as in createProperties.
                Object[] args = Util.copyObjects(new Object[] {etlPropertys, options, securityDto}, _orb());
                ETLProperty[] etlPropertysCopy = ((ETLProperty[]) args[0]);
                ETLOptions optionsCopy = ((ETLOptions) args[1]);
                SecurityDTO securityDtoCopy = ((SecurityDTO) args[2]);
                ETLProperty[] _result = ((com.ralnoro.solutions.odcs.client.services.PropertyManager)_so.servant)
                    .etl(etlPropertysCopy, optionsCopy, securityDtoCopy);
                // The returned rows are copied before the caller receives them.
                return ((ETLProperty[]) Util.copyObject(_result, _orb()));
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Reads the bean's home; on the wire this is the _get_EJBHome attribute operation, and the
     * reply is an object reference rather than a valuetype.
     */
    public EJBHome getEJBHome()
        throws RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                // Plain portable streams suffice here because only read_Object is needed, not the
                // valuetype methods.
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    org.omg.CORBA.portable.OutputStream _out = _request("_get_EJBHome", true);
                    _in = _invoke(_out);
                    // read_Object with the EJBHome class produces a reference of that type for the
                    // home.
                    return ((javax.ejb.EJBHome) _in.read_Object(_PropertyManager_Stub.ejbHomeClass != null ? _PropertyManager_Stub.ejbHomeClass : (_PropertyManager_Stub.ejbHomeClass = _classForName("javax.ejb.EJBHome"))));
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = _ex.getInputStream();
                    String _id = _in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    return getEJBHome();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _sysEx) {
                throw Util.mapSystemException(_sysEx);
            }
        } else {
            // This operation belongs to javax.ejb.EJBObject, so the servant is checked against
            // that interface instead of PropertyManager.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_EJBHome", (_PropertyManager_Stub.ejbObjectClass != null)?_PropertyManager_Stub.ejbObjectClass:(_PropertyManager_Stub.ejbObjectClass = _classForName("javax.ejb.EJBObject")));
            if (_so == null) {
                return getEJBHome();
            }
            try {
                EJBHome _result = ((javax.ejb.EJBObject)_so.servant)
                    .getEJBHome();
                // The home is copied through the ORB before the caller receives it.
                return ((EJBHome) Util.copyObject(_result, _orb()));
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Fetches the bean's Handle through the _get_handle operation; a Handle travels as an abstract
     * interface, so it may arrive either as a reference or as a value.
     */
    public Handle getHandle()
        throws RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    org.omg.CORBA.portable.OutputStream _out = _request("_get_handle", true);
                    // read_abstract_interface needs the 2.3 stream, so the reply is cast here
                    // while the request stream stays plain.
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    return ((javax.ejb.Handle) _in.read_abstract_interface(_PropertyManager_Stub.handleClass != null ? _PropertyManager_Stub.handleClass : (_PropertyManager_Stub.handleClass = _classForName("javax.ejb.Handle"))));
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    return getHandle();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _sysEx) {
                throw Util.mapSystemException(_sysEx);
            }
        } else {
            // Checked against EJBObject, like the other EJBObject operations.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_handle", (_PropertyManager_Stub.ejbObjectClass != null)?_PropertyManager_Stub.ejbObjectClass:(_PropertyManager_Stub.ejbObjectClass = _classForName("javax.ejb.EJBObject")));
            if (_so == null) {
                return getHandle();
            }
            try {
                Handle _result = ((javax.ejb.EJBObject)_so.servant)
                    .getHandle();
                // The handle is copied before it is returned to the caller.
                return ((Handle) Util.copyObject(_result, _orb()));
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns the key as Object; remotely it is read as a CORBA any, so its concrete type comes
     * from the reply itself.
     */
    public Object getPrimaryKey()
        throws RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // The _get_primaryKey request has no arguments to write.
                    org.omg.CORBA.portable.OutputStream _out = _request("_get_primaryKey", true);
                    _in = _invoke(_out);
                    // Util.readAny reads the typed value from the reply and returns it as a Java
                    // object.
                    return (Util.readAny(_in));
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = _ex.getInputStream();
                    String _id = _in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    return getPrimaryKey();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _sysEx) {
                throw Util.mapSystemException(_sysEx);
            }
        } else {
            // Checked against EJBObject, like the other EJBObject operations.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_primaryKey", (_PropertyManager_Stub.ejbObjectClass != null)?_PropertyManager_Stub.ejbObjectClass:(_PropertyManager_Stub.ejbObjectClass = _classForName("javax.ejb.EJBObject")));
            if (_so == null) {
                return getPrimaryKey();
            }
            try {
                Object _result = ((javax.ejb.EJBObject)_so.servant)
                    .getPrimaryKey();
                // The key is copied before the caller receives it.
                return Util.copyObject(_result, _orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Asks the bean whether obj refers to the same EJB object as this proxy.
     */
    public boolean isIdentical(final EJBObject obj)
        throws RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    org.omg.CORBA.portable.OutputStream _out = _request("isIdentical", true);
                    // obj is written as a remote object reference rather than by value, so the
                    // comparison is made between references on the other side.
                    Util.writeRemoteObject(_out, obj);
                    _in = _invoke(_out);
                    // The answer comes back as a single CORBA boolean.
                    return (_in.read_boolean());
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = _ex.getInputStream();
                    String _id = _in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    return isIdentical(obj);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _sysEx) {
                throw Util.mapSystemException(_sysEx);
            }
        } else {
            // Checked against EJBObject, like the other EJBObject operations.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("isIdentical", (_PropertyManager_Stub.ejbObjectClass != null)?_PropertyManager_Stub.ejbObjectClass:(_PropertyManager_Stub.ejbObjectClass = _classForName("javax.ejb.EJBObject")));
            if (_so == null) {
                return isIdentical(obj);
            }
            try {
                // With only one argument, copyObject is used instead of copyObjects; the primitive
                // boolean result needs no copy.
                EJBObject objCopy = ((EJBObject) Util.copyObject(obj, _orb()));
                boolean _result = ((javax.ejb.EJBObject)_so.servant)
                    .isIdentical(objCopy);
                return _result;
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Removes the EJB object; it is the only method here that declares a checked application
     * exception, RemoveException, and so the only one that inspects the exception id.
     */
    public void remove()
        throws RemoteException, RemoveException
    {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    // The request carries no arguments.
                    org.omg.CORBA.portable.OutputStream _out = _request("remove", true);
                    _invoke(_out);
                    return ;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
                    // Only a reply with exactly this repository id carries a RemoveException
                    // value, which is read and thrown to the caller; any other id becomes
                    // UnexpectedException.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw ((javax.ejb.RemoveException) _in.read_value(_PropertyManager_Stub.removeExceptionClass != null ? _PropertyManager_Stub.removeExceptionClass : (_PropertyManager_Stub.removeExceptionClass = _classForName("javax.ejb.RemoveException"))));
                    } else {
                        throw new java.rmi.UnexpectedException(_id);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    // Repeats the remove; afterwards control leaves the try block and the method
                    // returns normally.
                    remove();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _sysEx) {
                throw Util.mapSystemException(_sysEx);
            }
        } else {
            // Checked against EJBObject, like the other EJBObject operations.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove", (_PropertyManager_Stub.ejbObjectClass != null)?_PropertyManager_Stub.ejbObjectClass:(_PropertyManager_Stub.ejbObjectClass = _classForName("javax.ejb.EJBObject")));
            if (_so == null) {
                remove();
                return ;
            }
            try {
                ((javax.ejb.EJBObject)_so.servant)
                    .remove();
                return ;
            } catch (Throwable _ex) {
                // The exception is copied first, so the type test and the throw both use the copy;
                // a RemoveException is thrown unchanged and anything else goes through
                // Util.wrapException.
                Throwable _exCopy = ((Throwable) Util.copyObject(_ex, _orb()));
                if (_exCopy instanceof RemoveException) {
                    throw ((RemoveException) _exCopy);
                } else {
                    throw Util.wrapException(_exCopy);
                }
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Same marshalling as createProperties with UpdateOptions in place of CreateOptions; the DTO
     * array the bean returns is what the caller receives.
     */
    public PropertyDTO[] updateProperties(final PropertyDTO[] propertys, final UpdateOptions options, final SecurityDTO securityDto)
        throws RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("updateProperties", true);
                    _out.write_value(castArray(propertys), _PropertyManager_Stub.propertyDtoArrayClass != null ? _PropertyManager_Stub.propertyDtoArrayClass : (_PropertyManager_Stub.propertyDtoArrayClass = _classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")));
                    // UpdateOptions has its own cached class, while the DTO array and security
                    // classes are shared with createProperties.
                    _out.write_value(options, _PropertyManager_Stub.updateOptionsClass != null ? _PropertyManager_Stub.updateOptionsClass : (_PropertyManager_Stub.updateOptionsClass = _classForName("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                    _out.write_value(securityDto, _PropertyManager_Stub.securityDtoClass != null ? _PropertyManager_Stub.securityDtoClass : (_PropertyManager_Stub.securityDtoClass = _classForName("com.ralnoro.solutions.security.dto.SecurityDTO")));
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    return ((PropertyDTO[]) _in.read_value(_PropertyManager_Stub.propertyDtoArrayClass != null ? _PropertyManager_Stub.propertyDtoArrayClass : (_PropertyManager_Stub.propertyDtoArrayClass = _classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;"))));
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    // Retry on remarshal, with the same arguments.
                    return updateProperties(propertys, options, securityDto);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _sysEx) {
                throw Util.mapSystemException(_sysEx);
            }
        } else {
            // The local servant is checked against the services PropertyManager interface, as with
            // the other business methods.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("updateProperties", (_PropertyManager_Stub.propertyManagerClass != null)?_PropertyManager_Stub.propertyManagerClass:(_PropertyManager_Stub.propertyManagerClass = _classForName("com.ralnoro.solutions.odcs.client.services.PropertyManager")));
            if (_so == null) {
                return updateProperties(propertys, options, securityDto);
            }
            try {
                // The DTOs, options and security DTO are copied jointly before the servant sees
                // them.
                Object[] args = Util.copyObjects(new Object[] {propertys, options, securityDto}, _orb());
                PropertyDTO[] propertysCopy = ((PropertyDTO[]) args[0]);
                UpdateOptions optionsCopy = ((UpdateOptions) args[1]);
                SecurityDTO securityDtoCopy = ((SecurityDTO) args[2]);
                PropertyDTO[] _result = ((com.ralnoro.solutions.odcs.client.services.PropertyManager)_so.servant)
                    .updateProperties(propertysCopy, optionsCopy, securityDtoCopy);
                // The updated DTOs are copied before the caller receives them.
                return ((PropertyDTO[]) Util.copyObject(_result, _orb()));
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Only changes the static type so the Serializable overload of write_value applies; every Java
     * array implements Serializable, so the cast succeeds for any array, and null passes through
     * unchanged.
     */
    private Serializable castArray(Object obj) {
        return (Serializable)obj;
    }

    /**
     * Loads a class by name, including array descriptors of the form "[Lpkg.Name;"; a missing
     * class becomes NoClassDefFoundError, an Error, so callers need not declare
     * ClassNotFoundException.
     */
    static Class _classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    // Resolved lazily on first use by the marshalling code above
    static Class removeExceptionClass;
    /**
     * These fields are read and written without synchronization, so two threads may both resolve
     * the same name, and each then stores the result of the same Class.forName lookup.
     */
    static Class handleClass;
    static Class updateOptionsClass;
    static Class deleteOptionsClass;
    /**
     * Shared by createProperties, updateProperties, deleteProperties and etl, since each sends a
     * SecurityDTO as its third argument.
     */
    static Class securityDtoClass;
    static Class etlOptionsClass;
    /**
     * propertyManagerClass serves the local path of the four business methods, while
     * ejbObjectClass serves that of the five EJBObject methods.
     */
    static Class propertyManagerClass;
    static Class etlPropertyArrayClass;
    static Class createOptionsClass;
    static Class propertyIdArrayClass;
    /**
     * Used both to write the first argument and to read the result of createProperties and
     * updateProperties.
     */
    static Class propertyDtoArrayClass;
    static Class ejbObjectClass;
    static Class ejbHomeClass;

}
