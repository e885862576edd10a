/*
 * Acts as the client-side CORBA proxy for the exchange rate manager home, implementing create and
 * the inherited EJBHome operations. Each method first asks Util.isLocal whether the target lives
 * in the same ORB; if so it calls the servant directly between _servant_preinvoke and
 * _servant_postinvoke, copying arguments, results and exceptions through the ORB. Otherwise it
 * marshals a request, invokes it and decodes the reply, retrying on RemarshalException and turning
 * application and system exceptions into the declared Java exceptions. Class objects needed for
 * unmarshalling are loaded lazily through loadClass and cached in static fields shared by all
 * instances.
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
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _ExchangeRateManagerHome_Stub extends Stub implements
		ExchangeRateManagerHome {
	private static final String[] _type_ids = {
			"RMI:com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateManagerHome:0000000000000000",
			"RMI:javax.ejb.EJBHome:0000000000000000" };

	/**
	 * Reports to the ORB the repository ids this reference supports, the home interface first and
	 * its EJBHome parent second.
	 */
	public String[] _ids() {
		return this._type_ids;
	}

	public ExchangeRateManager create() throws CreateException, RemoteException {
		if (Util.isLocal(this)) {
			// Gets the in-process servant for create, checked against the home interface because
			// create is declared there rather than on EJBHome.
			ServantObject _so = _servant_preinvoke(
					"create",
					com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateManagerHome.class);
			// A null servant means the local call cannot proceed, so the method is entered again
			// and the locality test runs anew.
			if (_so == null) {
				return create();
			}
			try {
				ExchangeRateManager $result = ((ExchangeRateManagerHome) _so.servant)
						.create();
				// The result is copied through the ORB so the caller gets the by-value semantics a
				// remote call would give.
				return (ExchangeRateManager) Util.copyObject($result, _orb());
			} catch (Throwable ex) {
				// Exceptions are copied the same way; CreateException is declared and rethrown as
				// is, while anything else goes through wrapException to a form the interface
				// permits.
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof javax.ejb.CreateException) {
					throw (javax.ejb.CreateException) exCopy;
				} else {
					throw Util.wrapException(exCopy);
				}
			} finally {
				// Each preinvoke must be paired with a postinvoke, so it runs in finally on every
				// exit path.
				_servant_postinvoke(_so);
			}
		}
		// Remote call; a RemarshalException retries the request
		try {
			while (true) {
				InputStream _in = null;
				try {
					// The second argument asks for a reply, which is needed here to read the
					// returned reference.
					OutputStream _update_instream = _request("create", true);
					_in = (InputStream) _invoke(_update_instream);
					ExchangeRateManager $result;
					// The result is a remote reference, so it is read with read_Object using the
					// cached ExchangeRateManager class, which is loaded and stored on first use.
					$result = (ExchangeRateManager) _in.read_Object(_ExchangeRateManagerHome_Stub.exchangeRateManagerClass == null ? (_ExchangeRateManagerHome_Stub.exchangeRateManagerClass = _ExchangeRateManagerHome_Stub
							.loadClass("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateManager"))
							: _ExchangeRateManagerHome_Stub.exchangeRateManagerClass);
					return $result;
				} catch (ApplicationException _ex) {
					_in = (InputStream) _ex.getInputStream();
					// the reply starts with the repository id of the thrown exception
					java.lang.String _id = _in.read_string();
					// Only CreateException's repository id is decoded into the checked exception;
					// any other id becomes an UnexpectedException carrying that id.
					if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
						throw (javax.ejb.CreateException) _in.read_value(_ExchangeRateManagerHome_Stub.createExceptionClass == null ? (_ExchangeRateManagerHome_Stub.createExceptionClass = _ExchangeRateManagerHome_Stub
								.loadClass("javax.ejb.CreateException"))
								: _ExchangeRateManagerHome_Stub.createExceptionClass);
					} else {
						throw new UnexpectedException(_id);
					}
				} catch (RemarshalException _rm) {
					continue;
				} finally {
					// Releases the reply stream whether the call returned, threw or is about to be
					// retried.
					_releaseReply(_in);
				}
			}
		} catch (SystemException _se) {
			// CORBA system exceptions such as communication failures are mapped to their
			// RemoteException equivalents.
			throw Util.mapSystemException(_se);
		}
	}

	/**
	 * Lazily filled caches of Class objects used when unmarshalling; each stays null until the
	 * first reply that needs it.
	 */
	static Class removeExceptionClass;
	static Class ejbHomeClass;

	static Class ejbMetaDataClass;
	static Class homeHandleClass;
	static Class exchangeRateManagerClass;
	static Class createExceptionClass;
	static Class exchangeRateManagerHomeClass;

	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error, so the inline caching
	 * expressions need no checked-exception handling.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public EJBMetaData getEJBMetaData() throws RemoteException {
		if (Util.isLocal(this)) {
			// The inherited operations are looked up against EJBHome, where they are declared; the
			// name _get_EJBMetaData follows the attribute-getter form used for getX methods.
			ServantObject _so = _servant_preinvoke(
					"_get_EJBMetaData",
					EJBHome.class);
			if (_so == null) {
				return getEJBMetaData();
			}
			try {
				EJBMetaData $result = ((EJBHome) _so.servant)
						.getEJBMetaData();
				return (EJBMetaData) Util.copyObject($result, _orb());
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				// No application exception is declared, so every failure is wrapped.
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
		try {
			while (true) {
				InputStream _in = null;
				try {
					OutputStream _update_instream = _request(
							"_get_EJBMetaData", true);
					_in = (InputStream) _invoke(_update_instream);
					EJBMetaData $result;
					// EJBMetaData travels as a serializable value, hence read_value rather than
					// read_Object.
					$result = (EJBMetaData) _in
							.read_value(_ExchangeRateManagerHome_Stub.ejbMetaDataClass == null ? (_ExchangeRateManagerHome_Stub.ejbMetaDataClass = _ExchangeRateManagerHome_Stub
									.loadClass("javax.ejb.EJBMetaData"))
									: _ExchangeRateManagerHome_Stub.ejbMetaDataClass);
					return $result;
				} catch (ApplicationException _ex) {
					_in = (InputStream) _ex.getInputStream();
					java.lang.String _id = _in.read_string();
					// With no declared application exception, any reply id is reported as
					// unexpected.
					throw new UnexpectedException(_id);
				} catch (RemarshalException _rm) {
					continue;
				} finally {
					_releaseReply(_in);
				}
			}
		} catch (SystemException _se) {
			throw Util.mapSystemException(_se);
		}
	}

	public HomeHandle getHomeHandle() throws RemoteException {
		if (Util.isLocal(this)) {
			ServantObject _so = _servant_preinvoke("_get_homeHandle",
					EJBHome.class);
			if (_so == null) {
				return getHomeHandle();
			}
			try {
				HomeHandle $result = ((EJBHome) _so.servant)
						.getHomeHandle();
				return (HomeHandle) Util.copyObject($result, _orb());
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
		try {
			while (true) {
				InputStream _in = null;
				try {
					OutputStream _update_instream = _request(
							"_get_homeHandle", true);
					_in = (InputStream) _invoke(_update_instream);
					HomeHandle $result;
					// A HomeHandle may arrive either as an object reference or as a value, so it
					// is read as an abstract interface.
					$result = (HomeHandle) _in
							.read_abstract_interface(_ExchangeRateManagerHome_Stub.homeHandleClass == null ? (_ExchangeRateManagerHome_Stub.homeHandleClass = _ExchangeRateManagerHome_Stub
									.loadClass("javax.ejb.HomeHandle"))
									: _ExchangeRateManagerHome_Stub.homeHandleClass);
					return $result;
				} catch (ApplicationException _ex) {
					_in = (InputStream) _ex.getInputStream();
					java.lang.String _id = _in.read_string();
					throw new UnexpectedException(_id);
				} catch (RemarshalException _rm) {
					continue;
				} finally {
					_releaseReply(_in);
				}
			}
		} catch (SystemException _se) {
			throw Util.mapSystemException(_se);
		}
	}

	public void remove(java.lang.Object primaryKey)
			throws RemoteException, RemoveException {
		if (Util.isLocal(this)) {
			// The double-underscore suffix tells this overload apart from remove(Handle) on the
			// wire.
			ServantObject _so = _servant_preinvoke(
					"remove__java_lang_Object",
					EJBHome.class);
			if (_so == null) {
				remove(primaryKey);
				return;
			}
			try {
				// The key is copied before it reaches the servant so the servant cannot alter the
				// caller's object.
				java.lang.Object primaryKeyCopy = (java.lang.Object) Util
						.copyObject(primaryKey, _orb());
				((EJBHome) _so.servant).remove(primaryKeyCopy);
				return;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof javax.ejb.RemoveException) {
					throw (javax.ejb.RemoveException) exCopy;
				} else {
					throw Util.wrapException(exCopy);
				}
			} finally {
				_servant_postinvoke(_so);
			}
		}
		try {
			while (true) {
				InputStream _in = null;
				try {
					OutputStream _out = _request(
							"remove__java_lang_Object", true);

					// The key's static type is Object, so it is written as an Any that carries its
					// own type information.
					Util.writeAny(_out, primaryKey);
					// No value is returned; the reply is awaited only so that exceptions can
					// surface.
					_invoke(_out);
					return;
				} catch (ApplicationException _ex) {
					_in = (InputStream) _ex.getInputStream();
					java.lang.String _id = _in.read_string();
					// RemoveException is the only application exception decoded; any other id
					// becomes an UnexpectedException.
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (javax.ejb.RemoveException) _in.read_value(_ExchangeRateManagerHome_Stub.removeExceptionClass == null ? (_ExchangeRateManagerHome_Stub.removeExceptionClass = _ExchangeRateManagerHome_Stub
								.loadClass("javax.ejb.RemoveException"))
								: _ExchangeRateManagerHome_Stub.removeExceptionClass);
					} else {
						throw new UnexpectedException(_id);
					}
				} catch (RemarshalException _rm) {
					continue;
				} finally {
					_releaseReply(_in);
				}
			}
		} catch (SystemException _se) {
			throw Util.mapSystemException(_se);
		}
	}

	public void remove(Handle handle) throws RemoteException, RemoveException {
		if (Util.isLocal(this)) {
			ServantObject _so = _servant_preinvoke(
					"remove__javax_ejb_Handle",
					EJBHome.class);
			if (_so == null) {
				remove(handle);
				return;
			}
			try {
				Handle handleCopy = (Handle) Util.copyObject(handle, _orb());
				((EJBHome) _so.servant).remove(handleCopy);
				return;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof javax.ejb.RemoveException) {
					throw (javax.ejb.RemoveException) exCopy;
				} else {
					throw Util.wrapException(exCopy);
				}
			} finally {
				_servant_postinvoke(_so);
			}
		}
		try {
			while (true) {
				InputStream _in = null;
				try {
					OutputStream _out = _request(
							"remove__javax_ejb_Handle", true);

					// Handle is written as an abstract object, mirroring how HomeHandle is read in
					// getHomeHandle.
					Util.writeAbstractObject(_out, handle);
					_invoke(_out);
					return;
				} catch (ApplicationException _ex) {
					_in = (InputStream) _ex.getInputStream();
					java.lang.String _id = _in.read_string();
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (javax.ejb.RemoveException) _in.read_value(_ExchangeRateManagerHome_Stub.removeExceptionClass == null ? (_ExchangeRateManagerHome_Stub.removeExceptionClass = _ExchangeRateManagerHome_Stub
								.loadClass("javax.ejb.RemoveException"))
								: _ExchangeRateManagerHome_Stub.removeExceptionClass);
					} else {
						throw new UnexpectedException(_id);
					}
				} catch (RemarshalException _rm) {
					continue;
				} finally {
					_releaseReply(_in);
				}
			}
		} catch (SystemException _se) {
			throw Util.mapSystemException(_se);
		}
	}

	/**
	 * No state is set up here; the instance has no fields of its own and relies on the inherited
	 * stub machinery and the static class caches.
	 */
	public _ExchangeRateManagerHome_Stub() {
		super();
	}
}
