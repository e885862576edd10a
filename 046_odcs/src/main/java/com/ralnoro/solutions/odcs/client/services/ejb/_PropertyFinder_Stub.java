/*
 * Client-side IIOP stub that lets a caller run the bean's three property lookups and the standard
 * EJBObject operations, either over the wire or on a servant in the same ORB. Every method first
 * asks Util.isLocal whether the target is co-located. If it is not, the method opens a request
 * under the IDL operation name, marshals the arguments in parameter order, invokes it and
 * unmarshals the reply. If it is, the method gets the servant through _servant_preinvoke, copies
 * arguments and results with Util.copyObject(s) to keep pass-by-value behaviour, and releases the
 * servant in a finally block. The remote path calls the method again when the ORB signals a
 * remarshal, and the local path does so when no servant is available; the static Class fields are
 * shared by all methods and filled on first use through loadClass.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.Serializable;
import java.rmi.UnexpectedException;

import javax.ejb.EJBObject;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends the portable CORBA Stub, so request creation, invocation, reply release and servant
 * access all go through the delegate the ORB attaches to this instance. Implementing
 * PropertyFinder lets callers use the stub wherever that interface is expected.
 */
public class _PropertyFinder_Stub extends Stub implements PropertyFinder {
	/**
	 * Reports the repository ids this object reference supports, most specific interface first;
	 * the ORB consults this list when checking whether the reference can be narrowed to a type.
	 */
	@Override
	public String[] _ids() {
            return typeIds;
        }

        /**
         * Three RMI repository ids: the EJB remote interface, EJBObject, and the services-package
         * PropertyFinder that the local path casts the servant to. _ids hands this array out
         * directly, so its contents must not be changed.
         */
        private static final String[] typeIds = new String[] {
            "RMI:com.ralnoro.solutions.odcs.client.services.ejb.PropertyFinder:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:com.ralnoro.solutions.odcs.client.services.PropertyFinder:0000000000000000"
        };

        /**
         * Upcasts an array to Serializable so that the write_value(Serializable, Class) overload
         * is chosen when marshalling; every Java array is Serializable, so the cast cannot fail
         * for the arrays passed here.
         */
        private Serializable castArray(Object arr) {
            return (Serializable)arr;
        }

        /**
         * Class objects used as declared types when marshalling and unmarshalling. Each starts
         * null and is filled by the first call that needs it, through the pattern field != null ?
         * field : (field = loadClass(...)), after which later calls reuse the cached value.
         */
        static Class<?> ejbHomeClass;
        static Class<?> ejbObjectClass;
        static Class<?> removeExceptionClass;
        static Class<?> handleClass;
        static Class<?> propertyIdArrayClass;
        static Class<?> locatorClass;
        static Class<?> securityDtoClass;
        static Class<?> propertyDtoArrayClass;
        static Class<?> propertyFinderClass;
        static Class<?> stringArrayClass;

        /**
         * Resolves a class by binary name, including array names such as [Ljava.lang.String;, and
         * turns ClassNotFoundException into NoClassDefFoundError so callers need no
         * checked-exception handling; the original message is kept.
         */
        static Class<?> loadClass(String name) {
            try { return Class.forName(name); }
            catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

        /**
         * Looks up properties by PropertyID array. findProperties is overloaded, so its operation
         * name carries the mangled parameter types, and the server uses that name to tell this
         * overload from the String[] one.
         */
        @Override
        public com.ralnoro.solutions.odcs.client.model.PropertyDTO[] findProperties(PropertyID[] ids, Locator locator, SecurityDTO securityDto) throws java.rmi.RemoteException {
            // Util.isLocal asks the delegate whether the servant lives in this ORB. False sends a
            // real IIOP request; true takes the in-process branch below.
            if (!Util.isLocal(this)) {
                    try {
                        org.omg.CORBA_2_3.portable.InputStream _in = null;
                        try {
                            // The second argument true means a reply is expected. The stream is
                            // cast to the CORBA 2.3 type because value types are written with
                            // write_value.
                            org.omg.CORBA_2_3.portable.OutputStream _out =
                                (org.omg.CORBA_2_3.portable.OutputStream) _request("findProperties__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PropertyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_solutions_security_dto_SecurityDTO", true);

                            // Arguments are written in parameter order, ids then locator then
                            // securityDto, and the server reads them in the same order, so
                            // reordering these lines corrupts the request. Each value is written
                            // with its declared class so the receiver knows the static type.
                            _out.write_value(castArray((Object[])ids), (propertyIdArrayClass != null) ? propertyIdArrayClass : (propertyIdArrayClass= loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyID;")));
                            _out.write_value(locator, (locatorClass != null) ? locatorClass : (locatorClass= loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                            _out.write_value(securityDto, (securityDtoClass != null) ? securityDtoClass : (securityDtoClass= loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));

                            // _invoke sends the request and returns the reply stream. A user
                            // exception from the server arrives as ApplicationException, and a
                            // request the ORB wants resent arrives as RemarshalException.
                            _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        
                            // The reply body is one value of type PropertyDTO[], read with the
                            // array class so that its elements are unmarshalled as PropertyDTO.
                            return (com.ralnoro.solutions.odcs.client.model.PropertyDTO[]) _in.read_value((propertyDtoArrayClass != null) ? propertyDtoArrayClass : (propertyDtoArrayClass= loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")));
                        } catch (ApplicationException _ex) {
                            // The reply carries a user exception, and its repository id is read
                            // first. findProperties declares nothing besides RemoteException, so
                            // any id becomes an UnexpectedException whose message is that id.
                            _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _rm) {
                    // The ORB asked for the request to be sent again, for example after a location
                    // forward. Calling the method again builds a fresh request with the same
                    // arguments.
                    return findProperties(ids, locator, securityDto);
                } finally {
                    // Hands the reply stream back to the ORB whether the call returned, threw or
                    // retried; _in is still null if _invoke never produced a stream.
                    _releaseReply(_in);
                }
                    } catch (org.omg.CORBA.SystemException ex) {
                        // CORBA system exceptions from any step above are turned into a
                        // RemoteException by Util.mapSystemException before they reach the caller.
                        throw Util.mapSystemException(ex);
                    }
                } else {
                    // Asks the delegate for the co-located servant for this operation, expecting
                    // it to implement the services-package PropertyFinder given as the class.
                    ServantObject _so = _servant_preinvoke("findProperties__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PropertyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_solutions_security_dto_SecurityDTO", (propertyFinderClass != null) ? propertyFinderClass : (propertyFinderClass= loadClass("com.ralnoro.solutions.odcs.client.services.PropertyFinder")));
                    // A null ServantObject means the servant cannot be used locally for this call.
                    // The method is entered again and Util.isLocal is asked afresh, so the retry
                    // may take the remote branch.
                    if (_so == null)
                        return findProperties(ids, locator, securityDto);
                    try {
                    // arguments are copied together so shared references survive the copy
                    Object[] _copies = Util.copyObjects(new Object[] {ids, locator, securityDto}, _orb());
		    ids = (PropertyID[])_copies[0];
		    locator = (Locator)_copies[1];
		    securityDto = (SecurityDTO)_copies[2];
                        // The servant's result is passed through Util.copyObject before it is
                        // returned, so the caller gets a copy of the array rather than the
                        // servant's own instance, as a remote call would give.
                        return (com.ralnoro.solutions.odcs.client.model.PropertyDTO[])Util.copyObject(((com.ralnoro.solutions.odcs.client.services.PropertyFinder)_so.servant).findProperties(ids, locator, securityDto), _orb());
                    } catch (Throwable _ex) {
                        // The thrown exception is copied for the same reason. Util.wrapException
                        // then converts it to the client-side exception a remote caller of this
                        // method would get.
                        Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);
                    } finally {
                    // Releases the servant obtained by _servant_preinvoke on every exit from the
                    // try, including a thrown exception.
                    _servant_postinvoke(_so);
                }
                }
        }

        /**
         * Same flow as the PropertyID[] overload, but the lookup is by names. In the operation
         * name a String[] maps to a sequence of WStringValue, which is what separates the two
         * overloads on the wire.
         */
        @Override
        public com.ralnoro.solutions.odcs.client.model.PropertyDTO[] findProperties(java.lang.String[] names, Locator locator, SecurityDTO securityDto) throws java.rmi.RemoteException {
            if (!Util.isLocal(this)) {
                    try {
                        org.omg.CORBA_2_3.portable.InputStream _in = null;
                        try {
                            org.omg.CORBA_2_3.portable.OutputStream _out =
                                (org.omg.CORBA_2_3.portable.OutputStream) _request("findProperties__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_solutions_security_dto_SecurityDTO", true);

                            // The names array is sent as a value of class String[], followed by
                            // locator and securityDto in parameter order.
                            _out.write_value(castArray((Object[])names), (stringArrayClass != null) ? stringArrayClass : (stringArrayClass= loadClass("[Ljava.lang.String;")));
                            _out.write_value(locator, (locatorClass != null) ? locatorClass : (locatorClass= loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                            _out.write_value(securityDto, (securityDtoClass != null) ? securityDtoClass : (securityDtoClass= loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));

                            _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        
                            return (com.ralnoro.solutions.odcs.client.model.PropertyDTO[]) _in.read_value((propertyDtoArrayClass != null) ? propertyDtoArrayClass : (propertyDtoArrayClass= loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")));
                        } catch (ApplicationException _ex) {
                            _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _rm) {
                    // The retry re-enters this overload. Because names is statically String[], the
                    // call cannot bind to the PropertyID[] version.
                    return findProperties(names, locator, securityDto);
                } finally {
                    _releaseReply(_in);
                }
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("findProperties__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_solutions_security_dto_SecurityDTO", (propertyFinderClass != null) ? propertyFinderClass : (propertyFinderClass= loadClass("com.ralnoro.solutions.odcs.client.services.PropertyFinder")));
                    if (_so == null)
                        return findProperties(names, locator, securityDto);
                    try {
                    Object[] _copies = Util.copyObjects(new Object[] {names, locator, securityDto}, _orb());
		    names = (String[])_copies[0];
		    locator = (Locator)_copies[1];
		    securityDto = (SecurityDTO)_copies[2];
                        // The servant is cast to the services-package PropertyFinder, the same
                        // type that was passed to _servant_preinvoke above.
                        return (com.ralnoro.solutions.odcs.client.model.PropertyDTO[])Util.copyObject(((com.ralnoro.solutions.odcs.client.services.PropertyFinder)_so.servant).findProperties(names, locator, securityDto), _orb());
                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);
                    } finally {
                    _servant_postinvoke(_so);
                }
                }
        }

        /**
         * Returns this bean's home. The getter maps to an IDL attribute, so the operation is named
         * _get_EJBHome, and no arguments are written.
         */
        @Override
        public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
            if (!Util.isLocal(this)) {
                    try {
                        // Only the base CORBA stream types are needed here because the result is
                        // read as an object reference, not as a value type.
                        org.omg.CORBA.portable.InputStream _in = null;
                        try {
                            org.omg.CORBA.portable.OutputStream _out =
                                _request("_get_EJBHome", true);

                            _in = _invoke(_out);
                            // read_Object with the EJBHome class yields a reference typed as the
                            // home interface rather than a value copy.
                            return (javax.ejb.EJBHome)_in.read_Object((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass= loadClass("javax.ejb.EJBHome")));
                        } catch (ApplicationException _ex) {
                            _in = _ex.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _rm) {
                    return getEJBHome();
                } finally {
                    _releaseReply(_in);
                }
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } else {
                    // EJBObject operations pass javax.ejb.EJBObject as the expected servant type,
                    // while the finder operations pass the PropertyFinder class.
                    ServantObject _so = _servant_preinvoke("_get_EJBHome", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass= loadClass("javax.ejb.EJBObject")));
                    if (_so == null)
                        return getEJBHome();
                    try {
                        // The home reference goes through Util.copyObject like any other result;
                        // there are no arguments to copy.
                        return (javax.ejb.EJBHome)Util.copyObject(((EJBObject)_so.servant).getEJBHome(), _orb());
                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);
                    } finally {
                    _servant_postinvoke(_so);
                }
                }
        }

        /**
         * Fetches the bean's handle through the _get_handle attribute getter.
         */
        @Override
        public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
            if (!Util.isLocal(this)) {
                    try {
                        org.omg.CORBA_2_3.portable.InputStream _in = null;
                        try {
                            org.omg.CORBA_2_3.portable.OutputStream _out =
                                (org.omg.CORBA_2_3.portable.OutputStream) _request("_get_handle", true);

                            _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                            // Handle is read with read_abstract_interface, which accepts either an
                            // object reference or a value, whichever form the server wrote.
                            return (javax.ejb.Handle)_in.read_abstract_interface((handleClass != null) ? handleClass : (handleClass= loadClass("javax.ejb.Handle")));
                        } catch (ApplicationException _ex) {
                            _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _rm) {
                    return getHandle();
                } finally {
                    _releaseReply(_in);
                }
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("_get_handle", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass= loadClass("javax.ejb.EJBObject")));
                    if (_so == null)
                        return getHandle();
                    try {
                        return (javax.ejb.Handle)Util.copyObject(((EJBObject)_so.servant).getHandle(), _orb());
                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);
                    } finally {
                    _servant_postinvoke(_so);
                }
                }
        }

        /**
         * Fetches the bean's primary key through the _get_primaryKey attribute getter.
         */
        @Override
        public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
            if (!Util.isLocal(this)) {
                    try {
                        org.omg.CORBA.portable.InputStream _in = null;
                        try {
                            org.omg.CORBA.portable.OutputStream _out =
                                _request("_get_primaryKey", true);

                            _in = _invoke(_out);
                            // The key's declared type is java.lang.Object, which maps to a CORBA
                            // any, so Util.readAny decodes whatever type the server sent.
                            return Util.readAny(_in);
                        } catch (ApplicationException _ex) {
                            _in = _ex.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _rm) {
                    return getPrimaryKey();
                } finally {
                    _releaseReply(_in);
                }
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("_get_primaryKey", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass= loadClass("javax.ejb.EJBObject")));
                    if (_so == null)
                        return getPrimaryKey();
                    try {
                        return (java.lang.Object)Util.copyObject(((EJBObject)_so.servant).getPrimaryKey(), _orb());
                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);
                    } finally {
                    _servant_postinvoke(_so);
                }
                }
        }

        /**
         * getProperties is not overloaded, so its operation name is the plain method name. Only
         * locator and securityDto are sent, in that order.
         */
        @Override
        public com.ralnoro.solutions.odcs.client.model.PropertyDTO[] getProperties(Locator locator, SecurityDTO securityDto) throws java.rmi.RemoteException {
            if (!Util.isLocal(this)) {
                    try {
                        org.omg.CORBA_2_3.portable.InputStream _in = null;
                        try {
                            org.omg.CORBA_2_3.portable.OutputStream _out =
                                (org.omg.CORBA_2_3.portable.OutputStream) _request("getProperties", true);

                            _out.write_value(locator, (locatorClass != null) ? locatorClass : (locatorClass= loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                            _out.write_value(securityDto, (securityDtoClass != null) ? securityDtoClass : (securityDtoClass= loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));

                            _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        
                            return (com.ralnoro.solutions.odcs.client.model.PropertyDTO[]) _in.read_value((propertyDtoArrayClass != null) ? propertyDtoArrayClass : (propertyDtoArrayClass= loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")));
                        } catch (ApplicationException _ex) {
                            _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _rm) {
                    return getProperties(locator, securityDto);
                } finally {
                    _releaseReply(_in);
                }
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("getProperties", (propertyFinderClass != null) ? propertyFinderClass : (propertyFinderClass= loadClass("com.ralnoro.solutions.odcs.client.services.PropertyFinder")));
                    if (_so == null)
                        return getProperties(locator, securityDto);
                    try {
                    Object[] _copies = Util.copyObjects(new Object[] {locator, securityDto}, _orb());
		    locator = (Locator)_copies[0];
		    securityDto = (SecurityDTO)_copies[1];
                        return (com.ralnoro.solutions.odcs.client.model.PropertyDTO[])Util.copyObject(((com.ralnoro.solutions.odcs.client.services.PropertyFinder)_so.servant).getProperties(locator, securityDto), _orb());
                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);
                    } finally {
                    _servant_postinvoke(_so);
                }
                }
        }

        /**
         * Asks whether other refers to the same bean as this reference.
         */
        @Override
        public boolean isIdentical(javax.ejb.EJBObject other) throws java.rmi.RemoteException {
            if (!Util.isLocal(this)) {
                    try {
                        org.omg.CORBA.portable.InputStream _in = null;
                        try {
                            org.omg.CORBA.portable.OutputStream _out =
                                _request("isIdentical", true);

                            // other is an EJBObject, so Util.writeRemoteObject writes it as a
                            // remote object reference rather than as a value.
                            Util.writeRemoteObject(_out, other);
                            _in = _invoke(_out);
                            // The reply body is a single boolean.
                            return _in.read_boolean();
                        } catch (ApplicationException _ex) {
                            _in = _ex.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _rm) {
                    return isIdentical(other);
                } finally {
                    _releaseReply(_in);
                }
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("isIdentical", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass= loadClass("javax.ejb.EJBObject")));
                    if (_so == null)
                        return isIdentical(other);
                    try {
		    // Only the argument is copied; the boolean result is a primitive and needs no copy.
		    other = (javax.ejb.EJBObject)Util.copyObject(other, _orb());
                        return ((EJBObject)_so.servant).isIdentical(other);
                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);
                    } finally {
                    _servant_postinvoke(_so);
                }
                }
        }

        /**
         * Removes the bean. remove is the only method here that declares a checked exception
         * besides RemoteException, so it is the only one whose handlers test the exception id.
         */
        @Override
        public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
            if (!Util.isLocal(this)) {
                    try {
                        org.omg.CORBA_2_3.portable.InputStream _in = null;
                        try {
                            org.omg.CORBA_2_3.portable.OutputStream _out =
                                (org.omg.CORBA_2_3.portable.OutputStream) _request("remove", true);

                            // remove returns void, so nothing is read from the reply and _in stays
                            // null on this path.
                            _invoke(_out);
                        } catch (ApplicationException _ex) {
                            _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                            String _id = _in.read_string();
                            // IDL:javax/ejb/RemoveEx:1.0 is the repository id of RemoveException.
                            // On a match the exception is unmarshalled as a value and thrown as
                            // itself; any other id becomes UnexpectedException.
                            if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                                throw (javax.ejb.RemoveException)_in.read_value((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass= loadClass("javax.ejb.RemoveException")));
                            } else {
                                throw new UnexpectedException(_id);
                            }
                        } catch (RemarshalException _rm) {
                    // After the retried call returns, control leaves through the finally block and
                    // the method ends normally.
                    remove();
                } finally {
                    _releaseReply(_in);
                }
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("remove", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass= loadClass("javax.ejb.EJBObject")));
                    // With no usable servant the call is repeated, and the method returns at once
                    // because there is no result to pass back.
                    if (_so == null)
                        { remove(); return; }
                    try {
                        ((EJBObject)_so.servant).remove();
                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                        // remove declares RemoveException, so the copied instance is rethrown
                        // unchanged; every other throwable goes through Util.wrapException.
                        if (_exCopy instanceof javax.ejb.RemoveException)
                            throw (javax.ejb.RemoveException)_exCopy;
                        throw Util.wrapException(_exCopy);
                    } finally {
                    _servant_postinvoke(_so);
                }
                }
        }
    }
