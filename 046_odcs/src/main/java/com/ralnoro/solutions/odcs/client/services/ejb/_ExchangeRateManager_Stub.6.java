package com.ralnoro.solutions.odcs.client.services.ejb;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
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
 * RMI-IIOP client stub for the remote ExchangeRateManager bean. Each method runs in a loop that
 * either marshals a request over IIOP or, when the target lives in this ORB, calls the servant
 * directly; both paths must give the caller the same copy semantics and exceptions.
 */
public class _ExchangeRateManager_Stub extends Stub implements ExchangeRateManager {
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$ejb$EJBObject;
    static Class class$javax$ejb$Handle;
    static Class class$com$sas$solutions$odcs$client$model$ExchangeRateSetID;
    static Class class$java$lang$String;
    static Class class$com$sas$solutions$odcs$client$CreateOptions;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$ExchangeRateManager;

    public EJBHome getEJBHome() throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA.portable.InputStream _is = null;
                    try {
                        try {
                            // The second argument to _request asks for a reply, so _invoke blocks
                            // until the server answers.
                            _is = this._invoke(this._request("_get_EJBHome", true));
                            // The Class literal is resolved once by name and cached in the static
                            // field; a race between threads only repeats the lookup.
                            return (EJBHome) _is.read_Object(class$javax$ejb$EJBHome != null
                                    ? class$javax$ejb$EJBHome
                                    : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
                        } catch (ApplicationException _anEx) {
                            // No application exceptions are declared for this method, so any
                            // exception reply is reported by its repository id as an
                            // UnexpectedException.
                            _is = _anEx.getInputStream();
                            String _id = _is.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _rm) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch (SystemException _ex) {
                        // CORBA system exceptions are turned into the matching RemoteException
                        // subtypes that RMI callers expect.
                        throw Util.mapSystemException(_ex);
                    } finally {
                        // The reply stream is released on every exit; _is is still null when the
                        // request failed before a reply arrived.
                        this._releaseReply(_is);
                    }
                }

                ServantObject _so = this._servant_preinvoke("_get_EJBHome",
                        class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
                        : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (_so != null) {
                    try {
                        EJBObject _servant = (EJBObject) _so.servant;
                        // The result is copied through the ORB so the local call has the same
                        // by-value semantics as a remote one.
                        return (EJBHome) Util.copyObject(_servant.getEJBHome(), this._orb());
                    } catch (Throwable _ex) {
                        // Exceptions from the local servant are copied before wrapping so the
                        // caller never holds an object shared with the servant, matching what a
                        // remote call would deliver.
                        throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
                    } finally {
                        // Postinvoke runs on every exit, including exceptions, so the servant
                        // obtained by preinvoke is always released.
                        this._servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared) {
            // Anything undeclared that escapes, such as a runtime error from the wrapped servant,
            // is rethrown through rethrow$ so this method's throws clause holds.
            throw rethrow$(undeclared);
        }
    }

    public Handle getHandle() throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _is = null;
                    try {
                        try {
                            _is = (InputStream) this._invoke(this._request("_get_handle", true));
                            // Handle is an abstract interface in IDL terms, so it is read with
                            // read_abstract_interface rather than read_Object.
                            return (Handle) _is.read_abstract_interface(class$javax$ejb$Handle != null
                                    ? class$javax$ejb$Handle
                                    : (class$javax$ejb$Handle = class$("javax.ejb.Handle")));
                        } catch (ApplicationException _anEx) {
                            _is = (InputStream) _anEx.getInputStream();
                            String _id = _is.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _rm) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch (SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        this._releaseReply(_is);
                    }
                }

                ServantObject _so = this._servant_preinvoke("_get_handle",
                        class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
                        : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (_so != null) {
                    try {
                        EJBObject _servant = (EJBObject) _so.servant;
                        return (Handle) Util.copyObject(_servant.getHandle(), this._orb());
                    } catch (Throwable _ex) {
                        throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    public Object getPrimaryKey() throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA.portable.InputStream _is = null;
                    try {
                        try {
                            _is = this._invoke(this._request("_get_primaryKey", true));
                            // The primary key may be of any type, so it arrives as a CORBA any and
                            // is decoded by Util.readAny.
                            return Util.readAny(_is);
                        } catch (ApplicationException _anEx) {
                            _is = _anEx.getInputStream();
                            String _id = _is.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _rm) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch (SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        this._releaseReply(_is);
                    }
                }

                ServantObject _so = this._servant_preinvoke("_get_primaryKey",
                        class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
                        : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (_so != null) {
                    try {
                        EJBObject _servant = (EJBObject) _so.servant;
                        return Util.copyObject(_servant.getPrimaryKey(), this._orb());
                    } catch (Throwable _ex) {
                        throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    public void importExchangeRates(ExchangeRateSetID rateSetId, String filePath, CreateOptions createOptions, SecurityContext securityContext) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA.portable.InputStream _is = null;
                    try {
                        try {
                            // The four arguments are written as valuetypes in the order of the
                            // method signature; the server reads them in that same order, so it
                            // must not change.
                            OutputStream _os = (OutputStream) this._request("importExchangeRates", true);
                            _os.write_value(rateSetId,
                                    class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null
                                    ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID
                                    : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
                            _os.write_value(filePath,
                                    class$java$lang$String != null ? class$java$lang$String
                                    : (class$java$lang$String = class$("java.lang.String")));
                            _os.write_value(createOptions,
                                    class$com$sas$solutions$odcs$client$CreateOptions != null
                                    ? class$com$sas$solutions$odcs$client$CreateOptions
                                    : (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")));
                            _os.write_value(securityContext,
                                    class$com$sas$svcs$authentication$client$SecurityContext != null
                                    ? class$com$sas$svcs$authentication$client$SecurityContext
                                    : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            // The method returns void, so the reply body is not read; reaching
                            // return means the server completed without an exception.
                            this._invoke(_os);
                            return;
                        } catch (ApplicationException _anEx) {
                            // On an exception reply the stream starts with the repository id of
                            // the exception, which is read and reported here.
                            _is = (InputStream) _anEx.getInputStream();
                            String _id = _is.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _rm) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch (SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        this._releaseReply(_is);
                    }
                }

                // The local path looks up the servant under the business interface type; the
                // EJBObject accessors above use javax.ejb.EJBObject, because that is the interface
                // declaring them.
                ServantObject _so = this._servant_preinvoke("importExchangeRates",
                        class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null
                        ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager
                        : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
                // A null ServantObject means the object cannot be served locally right now, so the
                // loop goes round again and takes the remote path.
                if (_so != null) {
                    try {
                        // Arguments are copied through the ORB before the local call so the
                        // servant gets its own copies, as it would after remote marshalling, and
                        // cannot change the caller's objects. The copy is made in one call so
                        // objects shared between arguments stay shared in the copies.
                        Object[] _o = Util.copyObjects(new Object[]{rateSetId, filePath, createOptions, securityContext},
                                this._orb());
                        ExchangeRateSetID rateSetIdCopy = (ExchangeRateSetID) _o[0];
                        String filePathCopy = (String) _o[1];
                        CreateOptions createOptionsCopy = (CreateOptions) _o[2];
                        SecurityContext securityContextCopy = (SecurityContext) _o[3];
                        com.ralnoro.solutions.odcs.client.services.ExchangeRateManager _servant = (com.ralnoro.solutions.odcs.client.services.ExchangeRateManager) _so.servant;
                        _servant.importExchangeRates(rateSetIdCopy, filePathCopy, createOptionsCopy, securityContextCopy);
                        return;
                    } catch (Throwable _ex) {
                        throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

}
