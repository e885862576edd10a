/*
 * Client-side RMI-IIOP proxy for a home that creates HierarchyFinder objects and serves the
 * standard EJB home operations. Each method picks one of two paths. When Util.isLocal reports the
 * target is elsewhere, it marshals a named request, invokes it, and unmarshals either the reply or
 * a declared application exception. Otherwise it gets the servant through _servant_preinvoke,
 * calls it directly, and copies arguments, results and exceptions through the ORB so both paths
 * pass values the same way. Class objects needed for unmarshalling are looked up lazily and cached
 * in static fields that all methods share.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _HierarchyFinderHome_Stub extends Stub implements HierarchyFinderHome {
	/**
	 * Repository ids returned by _ids(), most-derived interface first, followed by the inherited
	 * EJBHome id.
	 */
	private static final String _type_ids[] = {
		"RMI:com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinderHome:0000000000000000",
		"RMI:javax.ejb.EJBHome:0000000000000000"
	};

	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Lazily filled Class caches: each starts null and is set by class$ on first use, after which
	 * the ternary at each call site reuses it; concurrent first uses at worst both load the same
	 * class.
	 */
	static Class class$javax$ejb$RemoveException;
	static Class class$javax$ejb$EJBHome;
	static Class class$javax$ejb$EJBMetaData;
	static Class class$javax$ejb$HomeHandle;
	static Class class$com$sas$solutions$odcs$client$services$ejb$HierarchyFinder;
	static Class class$javax$ejb$CreateException;
	static Class class$com$sas$solutions$odcs$client$services$ejb$HierarchyFinderHome;

	/**
	 * Resolves a class by name and turns the checked ClassNotFoundException into
	 * NoClassDefFoundError, so call sites inside expressions need no try block; only the message
	 * of the original exception is kept.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public HierarchyFinder create() throws CreateException, RemoteException {
		// Remote path, taken when the target object is not reachable in this process.
		if (!Util.isLocal(this))
			try {
				InputStream _is = null;
				try {
					// The operation name travels on the wire, and true asks for a reply.
					OutputStream _os = _request("create", true);
					_is = (InputStream) _invoke(_os);
					// The reply carries an object reference, read with the cached HierarchyFinder
					// class so it comes back typed as that interface.
					return (HierarchyFinder) _is.read_Object(class$com$sas$solutions$odcs$client$services$ejb$HierarchyFinder != null
									? class$com$sas$solutions$odcs$client$services$ejb$HierarchyFinder
									: (class$com$sas$solutions$odcs$client$services$ejb$HierarchyFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinder")));
				} catch (ApplicationException _ax) {
					_is = (InputStream) _ax.getInputStream();
					// An application exception begins with its repository id; only the
					// CreateException id is rebuilt as its declared type, and any other id becomes
					// an UnexpectedException carrying that id.
					String _id = _is.read_string();
					if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
						throw (CreateException) _is.read_value(class$javax$ejb$CreateException != null
										? class$javax$ejb$CreateException
										: (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
					}
					throw new UnexpectedException(_id);
				} catch (RemarshalException _rx) {
					// RemarshalException means the ORB needs the request sent again, so the whole
					// call restarts from the top, with no limit on how often.
					return create();
				} finally {
					// Releases the reply stream on every exit, including the exception paths where
					// _is was taken from the ApplicationException.
					_releaseReply(_is);
				}
			} catch (SystemException _sx) {
				// CORBA system exceptions are converted to the RemoteException subtype that Util
				// maps them to.
				throw Util.mapSystemException(_sx);
			}
		else {
			// Local path: requests the servant and names HierarchyFinderHome as the type it must
			// implement.
			ServantObject _so = _servant_preinvoke("create", class$com$sas$solutions$odcs$client$services$ejb$HierarchyFinderHome != null
							? class$com$sas$solutions$odcs$client$services$ejb$HierarchyFinderHome
							: (class$com$sas$solutions$odcs$client$services$ejb$HierarchyFinderHome = class$("com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinderHome")));
			// A null servant means the direct call cannot be made, so the method recurses and
			// re-evaluates isLocal.
			if (_so == null)
				return create();
			try {
				com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinder _result = ((com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinderHome) _so.servant).create();
				// The result is copied through the ORB so the caller gets the same value semantics
				// as over the wire.
				return (HierarchyFinder) Util.copyObject(_result, _orb());
			} catch (Throwable _t) {
				// The thrown exception is copied as well; only CreateException is rethrown as
				// declared, and everything else is wrapped by Util.wrapException.
				Throwable _ex = (Throwable) Util.copyObject(_t, _orb());
				if (_ex instanceof CreateException)
					throw (CreateException) _ex;
				else
					throw Util.wrapException(_ex);
			} finally {
				// Must pair with the preinvoke on every exit, normal or exceptional.
				_servant_postinvoke(_so);
			}
		}
	}

	public EJBMetaData getEJBMetaData() throws RemoteException {
		if (!Util.isLocal(this))
			try {
				InputStream _is = null;
				try {
					// EJB attribute getters travel as operations prefixed with _get_; the metadata
					// comes back as a value type, hence read_value.
					OutputStream _os = _request("_get_EJBMetaData", true);
					_is = (InputStream) _invoke(_os);
					return (EJBMetaData) _is.read_value(class$javax$ejb$EJBMetaData != null
									? class$javax$ejb$EJBMetaData
									: (class$javax$ejb$EJBMetaData = class$("javax.ejb.EJBMetaData")));
				} catch (ApplicationException _ax) {
					_is = (InputStream) _ax.getInputStream();
					String _id = _is.read_string();
					// getEJBMetaData declares no application exception, so any id received here
					// becomes UnexpectedException.
					throw new UnexpectedException(_id);
				} catch (RemarshalException _rx) {
					return getEJBMetaData();
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException _sx) {
				throw Util.mapSystemException(_sx);
			}
		else {
			// Checked against EJBHome rather than HierarchyFinderHome because this operation is
			// inherited from it.
			ServantObject _so = _servant_preinvoke("_get_EJBMetaData", class$javax$ejb$EJBHome != null
							? class$javax$ejb$EJBHome
							: (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
			if (_so == null)
				return getEJBMetaData();
			try {
				EJBMetaData _result = ((EJBHome) _so.servant).getEJBMetaData();
				return (EJBMetaData) Util.copyObject(_result, _orb());
			} catch (Throwable _t) {
				Throwable _ex = (Throwable) Util.copyObject(_t, _orb());
				throw Util.wrapException(_ex);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	public HomeHandle getHomeHandle() throws RemoteException {
		if (!Util.isLocal(this))
			try {
				InputStream _is = null;
				try {
					OutputStream _os = _request("_get_homeHandle", true);
					_is = (InputStream) _invoke(_os);
					// HomeHandle is read as an abstract interface, which may arrive either as a
					// reference or by value.
					return (HomeHandle) _is.read_abstract_interface(class$javax$ejb$HomeHandle != null
									? class$javax$ejb$HomeHandle
									: (class$javax$ejb$HomeHandle = class$("javax.ejb.HomeHandle")));
				} catch (ApplicationException _ax) {
					_is = (InputStream) _ax.getInputStream();
					String _id = _is.read_string();
					throw new UnexpectedException(_id);
				} catch (RemarshalException _rx) {
					return getHomeHandle();
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException _sx) {
				throw Util.mapSystemException(_sx);
			}
		else {
			ServantObject _so = _servant_preinvoke("_get_homeHandle", class$javax$ejb$EJBHome != null
							? class$javax$ejb$EJBHome
							: (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
			if (_so == null)
				return getHomeHandle();
			try {
				HomeHandle _result = ((EJBHome) _so.servant).getHomeHandle();
				return (HomeHandle) Util.copyObject(_result, _orb());
			} catch (Throwable _t) {
				Throwable _ex = (Throwable) Util.copyObject(_t, _orb());
				throw Util.wrapException(_ex);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	public void remove(Object arg0) throws RemoteException, RemoveException {
		if (!Util.isLocal(this))
			try {
				InputStream _is = null;
				try {
					// The overloaded remove methods are told apart on the wire by an operation
					// name that includes the parameter type.
					OutputStream _os = _request("remove__java_lang_Object", true);
					// writeAny sends the Object argument as a CORBA any, so its runtime type
					// travels with it.
					Util.writeAny(_os, arg0);
					_invoke(_os);
				} catch (ApplicationException _ax) {
					_is = (InputStream) _ax.getInputStream();
					String _id = _is.read_string();
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (RemoveException) _is.read_value(class$javax$ejb$RemoveException != null
										? class$javax$ejb$RemoveException
										: (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
					}
					throw new UnexpectedException(_id);
				} catch (RemarshalException _rx) {
					// Retried by recursion; since the method is void, control then passes through
					// finally and returns.
					remove(arg0);
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException _sx) {
				throw Util.mapSystemException(_sx);
			}
		else {
			ServantObject _so = _servant_preinvoke("remove__java_lang_Object", class$javax$ejb$EJBHome != null
							? class$javax$ejb$EJBHome
							: (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
			if (_so == null) {
				remove(arg0);
				return;
			}
			try {
				// The argument is copied before the servant sees it, so the servant cannot modify
				// the caller's object.
				java.lang.Object _arg0_copy = Util.copyObject(arg0, _orb());
				((EJBHome) _so.servant).remove(_arg0_copy);
			} catch (Throwable _t) {
				Throwable _ex = (Throwable) Util.copyObject(_t, _orb());
				if (_ex instanceof RemoveException)
					throw (RemoveException) _ex;
				else
					throw Util.wrapException(_ex);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	public void remove(Handle arg0) throws RemoteException, RemoveException {
		if (!Util.isLocal(this))
			try {
				InputStream _is = null;
				try {
					OutputStream _os = _request("remove__javax_ejb_Handle", true);
					// writeAbstractObject sends the Handle as a reference or by value, depending
					// on its runtime type.
					Util.writeAbstractObject(_os, arg0);
					_invoke(_os);
				} catch (ApplicationException _ax) {
					_is = (InputStream) _ax.getInputStream();
					String _id = _is.read_string();
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (RemoveException) _is.read_value(class$javax$ejb$RemoveException != null
										? class$javax$ejb$RemoveException
										: (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
					}
					throw new UnexpectedException(_id);
				} catch (RemarshalException _rx) {
					remove(arg0);
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException _sx) {
				throw Util.mapSystemException(_sx);
			}
		else {
			ServantObject _so = _servant_preinvoke("remove__javax_ejb_Handle", class$javax$ejb$EJBHome != null
							? class$javax$ejb$EJBHome
							: (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
			if (_so == null) {
				remove(arg0);
				return;
			}
			try {
				// The copy is cast back to Handle so the servant's Handle overload of remove is
				// chosen rather than the Object one.
				Handle _arg0_copy = (Handle) Util.copyObject(arg0, _orb());
				((EJBHome) _so.servant).remove(_arg0_copy);
			} catch (Throwable _t) {
				Throwable _ex = (Throwable) Util.copyObject(_t, _orb());
				if (_ex instanceof RemoveException)
					throw (RemoveException) _ex;
				else
					throw Util.wrapException(_ex);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
}
