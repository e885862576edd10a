/*
 * Acts as the client-side proxy for PRateFinderHome over RMI-IIOP. Each method either marshals the
 * call to a remote object or, when Util.isLocal reports the target in the same process, calls the
 * servant directly and copies arguments, results and exceptions through the ORB. On the remote
 * path, _request opens a stream named by the operation and _invoke sends it and returns the reply
 * stream; the reply is read and then released in finally. Declared exceptions are matched by their
 * repository ID string. Class objects are looked up on first use and kept in static fields shared
 * by all instances.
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
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _PRateFinderHome_Stub  extends javax.rmi.CORBA.Stub implements com.ralnoro.solutions.odcs.client.services.ejb.PRateFinderHome
{

	/**
	 * Gives the ORB the repository IDs of the types this stub supports; the shared static array
	 * itself is returned, not a copy.
	 */
	public String[] _ids() {
		return _type_ids;
	}


	/**
	 * Sets no state; the ORB must attach a delegate before any method below can send a request or
	 * find a servant.
	 */
	public _PRateFinderHome_Stub()
	{
	}

    // Type strings for this class and its superclases

	private static final String _type_ids[] = {
	    "RMI:com.ralnoro.solutions.odcs.client.services.ejb.PRateFinderHome:0000000000000000",
	    "RMI:javax.ejb.EJBHome:0000000000000000"
	};

	public com.ralnoro.solutions.odcs.client.services.ejb.PRateFinder create()
	    throws CreateException, RemoteException
	{

		// The loop exists only for retries: a RemarshalException or a null servant ends the pass,
		// while every other path returns or throws.
		while (true) {
			// Decides between marshalling the call over the wire and calling a servant that lives
			// in this process.
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					// true asks for a reply; the operation name must match the name the server
					// side dispatches on.
					OutputStream out = _request("create", true);
					in = (InputStream) _invoke(out);
					com.ralnoro.solutions.odcs.client.services.ejb.PRateFinder __result = null;
					// The class is loaded once and cached in the static field, and the reply is
					// read as an object reference typed as PRateFinder.
					__result = (com.ralnoro.solutions.odcs.client.services.ejb.PRateFinder)in.read_Object((pRateFinderClass != null) ? pRateFinderClass : (pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PRateFinder")));
					return __result;
				} catch (ApplicationException _ex) {
					in = (InputStream)_ex.getInputStream();
					// An application exception's reply starts with its repository ID; only the
					// CreateException ID is unmarshalled as the declared exception, and any other
					// ID becomes an UnexpectedException carrying that ID as its message.
					String	_exName = in.read_string();
					if (_exName.equals("IDL:javax/ejb/CreateEx:1.0")) {
						throw (CreateException)in.read_value((createExceptionClass != null) ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
					} else {
						throw new UnexpectedException(_exName);
					}
				} catch (RemarshalException _rx) {
					// Fall through to allow retry
				} catch (SystemException e) {
					// Turns the CORBA system exception into the matching RemoteException form.
					throw Util.mapSystemException(e);
				} finally {
					// Runs on every exit, including the retry pass; in is still null if _invoke
					// threw before a reply arrived.
					_releaseReply(in);
				}
			} else {    // servant delegation
				// A null result means the servant can't be used locally right now, so the loop
				// goes round and checks isLocal again.
				ServantObject so = _servant_preinvoke("create", (pRateFinderHomeClass != null) ? pRateFinderHomeClass : (pRateFinderHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PRateFinderHome")));
				if (so == null) {
					continue;
				}
				try {
					com.ralnoro.solutions.odcs.client.services.ejb.PRateFinder __result = null;
					PRateFinderHome l_servant = ((PRateFinderHome)so.servant);
					__result = l_servant.create();
					// The result is copied through the ORB so caller and servant don't share
					// objects, as a remote call would not.
					return (com.ralnoro.solutions.odcs.client.services.ejb.PRateFinder)Util.copyObject(__result, _orb());
				} catch (Throwable ex) {
					// The exception is copied too; only a CreateException is rethrown as declared,
					// and anything else goes through Util.wrapException.
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					if (exCopy instanceof CreateException) {
						throw (CreateException)exCopy;
					}
					throw Util.wrapException(exCopy);
				} finally {
					// Must pair with the preinvoke on every exit, whether the call returned or
					// threw.
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Fetches the bean's metadata through the attribute-style operation name, with the same remote
	 * and local paths as create.
	 */
	public EJBMetaData getEJBMetaData()
	    throws RemoteException
	{

		while (true) {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					OutputStream out = _request("_get_EJBMetaData", true);
					in = (InputStream) _invoke(out);
					EJBMetaData __result = null;
					// read_value is used because the metadata travels as a serialized value, not
					// as a remote reference.
					__result = (EJBMetaData)in.read_value((ejbMetaDataClass != null) ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
					return __result;
				} catch (ApplicationException _ex) {
					in = (InputStream)_ex.getInputStream();
					String	_exName = in.read_string();
					// No application exception is declared here, so any repository ID is reported
					// as an UnexpectedException.
					throw new UnexpectedException(_exName);
				} catch (RemarshalException _rx) {
					// Fall through to allow retry
				} catch (SystemException e) {
					throw Util.mapSystemException(e);
				} finally {
					_releaseReply(in);
				}
			} else {    // servant delegation
				// The servant is checked against EJBHome, the interface that declares this
				// operation.
				ServantObject so = _servant_preinvoke("_get_EJBMetaData", (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
				if (so == null) {
					continue;
				}
				try {
					EJBMetaData __result = null;
					EJBHome l_servant = ((EJBHome)so.servant);
					__result = l_servant.getEJBMetaData();
					return (EJBMetaData)Util.copyObject(__result, _orb());
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Follows the same retry pattern as getEJBMetaData, with a different read step.
	 */
	public HomeHandle getHomeHandle()
	    throws RemoteException
	{

		while (true) {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					OutputStream out = _request("_get_homeHandle", true);
					in = (InputStream) _invoke(out);
					HomeHandle __result = null;
					// read_abstract_interface is used because a HomeHandle may arrive either as a
					// reference or as a value.
					__result = (HomeHandle)in.read_abstract_interface((homeHandleClass != null) ? homeHandleClass : (homeHandleClass = loadClass("javax.ejb.HomeHandle")));
					return __result;
				} catch (ApplicationException _ex) {
					in = (InputStream)_ex.getInputStream();
					String	_exName = in.read_string();
					throw new UnexpectedException(_exName);
				} catch (RemarshalException _rx) {
					// Fall through to allow retry
				} catch (SystemException e) {
					throw Util.mapSystemException(e);
				} finally {
					_releaseReply(in);
				}
			} else {    // servant delegation
				ServantObject so = _servant_preinvoke("_get_homeHandle", (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
				if (so == null) {
					continue;
				}
				try {
					HomeHandle __result = null;
					EJBHome l_servant = ((EJBHome)so.servant);
					__result = l_servant.getHomeHandle();
					return (HomeHandle) javax.rmi.CORBA.Util.copyObject(__result, _orb());
				} catch (java.lang.Throwable ex) {
					java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * The operation name includes the parameter type, so the two remove overloads stay distinct on
	 * the wire.
	 */
	public void remove(Object arg1)
	    throws RemoteException, RemoveException
	{

		while (true) {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					OutputStream out = _request("remove__java_lang_Object", true);
					// writeAny sends the runtime type along with the value, since the parameter is
					// a plain Object.
					Util.writeAny(out, arg1);
					// The reply has no body, so the returned stream is not kept and in stays null
					// unless an application exception arrives.
					_invoke(out);
					return;
				} catch (ApplicationException _ex) {
					in = (InputStream)_ex.getInputStream();
					String	_exName = in.read_string();
					if (_exName.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (RemoveException)in.read_value((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
					} else {
						throw new UnexpectedException(_exName);
					}
				} catch (RemarshalException _rx) {
					// Fall through to allow retry
				} catch (SystemException e) {
					throw Util.mapSystemException(e);
				} finally {
					_releaseReply(in);
				}
			} else {    // servant delegation
				ServantObject so = _servant_preinvoke("remove__java_lang_Object", (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
				if (so == null) {
					continue;
				}
				try {
					// The argument is copied before the local call so the servant never works on
					// the caller's own object.
					java.lang.Object copy = (java.lang.Object)  Util.copyObject(arg1, _orb());
					EJBHome l_servant = ((EJBHome)so.servant);
					l_servant.remove(copy);
					return;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					if (exCopy instanceof RemoveException) {
						throw (RemoveException)exCopy;
					}
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	public void remove(Handle arg1)
	    throws RemoteException, RemoveException
	{

		while (true) {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					OutputStream out = _request("remove__javax_ejb_Handle", true);
					// writeAbstractObject lets the handle go either as a reference or as a value,
					// whichever it is.
					Util.writeAbstractObject(out, arg1);
					_invoke(out);
					return;
				} catch (ApplicationException _ex) {
					in = (InputStream)_ex.getInputStream();
					String	_exName = in.read_string();
					if (_exName.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (RemoveException)in.read_value((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
					} else {
						throw new UnexpectedException(_exName);
					}
				} catch (RemarshalException _rx) {
					// Fall through to allow retry
				} catch (SystemException e) {
					throw Util.mapSystemException(e);
				} finally {
					_releaseReply(in);
				}
			} else {    // servant delegation
				ServantObject so = _servant_preinvoke("remove__javax_ejb_Handle", (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
				if (so == null) {
					continue;
				}
				try {
					// The handle is copied before the local call, the same as in the Object
					// overload.
					Handle copy = (Handle)Util.copyObject(arg1, _orb());
					EJBHome l_servant = ((EJBHome)so.servant);
					l_servant.remove(copy);
					return;
				} catch (java.lang.Throwable ex) {
					java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
					if (exCopy instanceof javax.ejb.RemoveException) {
						throw (javax.ejb.RemoveException)exCopy;
					}
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an Error, so the methods above need not
	 * declare ClassNotFoundException.
	 */
	static java.lang.Class loadClass(java.lang.String className) {
		java.lang.Class clazz = null;
		try {
			clazz = java.lang.Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz;
	}

	/**
	 * Each of these caches stays null until the first call that needs it, which then stores the
	 * loaded class for later calls.
	 */
	static java.lang.Class removeExceptionClass;
	static java.lang.Class ejbHomeClass;
	static java.lang.Class ejbMetaDataClass;
	static java.lang.Class homeHandleClass;
	static java.lang.Class pRateFinderClass;
	static java.lang.Class createExceptionClass;
	static java.lang.Class pRateFinderHomeClass;
}
