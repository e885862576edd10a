/*
 * Client-side proxy for the DimensionTypeFinderHome interface that forwards create,
 * getEJBMetaData, getHomeHandle and both remove overloads either to a servant in the same process
 * or over IIOP. Each method first asks Util.isLocal which path to take. The local path borrows the
 * servant between _servant_preinvoke and _servant_postinvoke and copies arguments, results and
 * exceptions with Util.copyObject, so the call has by-value behaviour. The remote path writes a
 * request under an operation name, reads the reply, decodes application exceptions by repository
 * id, retries on remarshal and maps CORBA system exceptions.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * _DimensionTypeFinderHome_Stub class - RMI-IIOP client stub for the DimensionTypeFinderHome interface
 */
public class _DimensionTypeFinderHome_Stub extends Stub implements DimensionTypeFinderHome {
	
	/**
	 * Repository ids this proxy reports through _ids(), most-derived interface first and then
	 * EJBHome.
	 */
	private static final String[] _type_ids = {
		"RMI:com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinderHome:0000000000000000",
		"RMI:javax.ejb.EJBHome:0000000000000000" 
	};

	/* (non-Javadoc)
	 * @see javax.rmi.CORBA.Stub#_ids()
	 */
	public String[] _ids() {
		// Returns the static array itself, so every caller shares the same instance.
		return _type_ids;
	}

	/**
	 * @param className
	 * @return loaded class
	 */
	static java.lang.Class loadClass(String className) {
		try {
			// Turns the checked ClassNotFoundException into an Error so the conditional
			// expressions that fill the cached Class fields can call this without a try block.
			return java.lang.Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException ex) {
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}

	// Loaded lazily on first use
	static java.lang.Class class$Ljavax$ejb$RemoveException;
	/**
	 * A null field means the class has not been loaded yet; each use site assigns it in a
	 * conditional expression and reuses it afterwards.
	 */
	static java.lang.Class class$Ljavax$ejb$EJBHome;
	static java.lang.Class class$Ljavax$ejb$EJBMetaData;
	static java.lang.Class class$Ljavax$ejb$HomeHandle;
	static java.lang.Class class$Lcom$sas$solutions$odcs$client$services$ejb$DimensionTypeFinder;
	static java.lang.Class class$Ljavax$ejb$CreateException;
	static java.lang.Class class$Lcom$sas$solutions$odcs$client$services$ejb$DimensionTypeFinderHome;

	/**
	 * @see com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinderHome#create()
	 */
	public com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder create() throws javax.ejb.CreateException, java.rmi.RemoteException {
		// Stays null unless a reply stream is obtained, so the finally block may hand null to
		// _releaseReply.
		org.omg.CORBA_2_3.portable.InputStream _in = null;
		if (Util.isLocal(this)) {
			// The operation name and expected interface class identify the local call; a null
			// result means the servant cannot be used in-process right now.
			ServantObject servantObject = _servant_preinvoke("create", class$Lcom$sas$solutions$odcs$client$services$ejb$DimensionTypeFinderHome != null ? class$Lcom$sas$solutions$odcs$client$services$ejb$DimensionTypeFinderHome
					: (class$Lcom$sas$solutions$odcs$client$services$ejb$DimensionTypeFinderHome = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinderHome")));
			// Calling the method again re-runs the isLocal check, so the next attempt may take the
			// remote path.
			if (servantObject == null)
				return create();
			try {
				DimensionTypeFinderHome servant = (DimensionTypeFinderHome) servantObject.servant;
				// The result is copied through the ORB so the caller never shares the servant's
				// object, matching what a remote call would return.
				return (com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder) Util.copyObject(servant.create(), _orb());
			}
			catch (Throwable _ex) {
				// The exception is copied for the same reason; only CreateException is declared,
				// so it is rethrown as is and anything else is converted by Util.wrapException.
				Throwable exCopy = (Throwable) Util.copyObject(_ex, _orb());
				if (exCopy instanceof CreateException)
					throw (CreateException) exCopy;
				throw Util.wrapException(exCopy);
			}
			finally {
				// Runs on success, failure or exception so the servant borrowed by
				// _servant_preinvoke is always released.
				_servant_postinvoke(servantObject);
			}
		}
		else {
			try {
				try {
					// The true argument asks for a response, which the method needs to read its
					// result.
					org.omg.CORBA.portable.OutputStream _out = _request("create", true);
					_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
					// Passing the DimensionTypeFinder class lets read_Object return a reference of
					// that type rather than a bare CORBA object.
					com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder _result = (com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder) _in
							.read_Object(class$Lcom$sas$solutions$odcs$client$services$ejb$DimensionTypeFinder != null ? class$Lcom$sas$solutions$odcs$client$services$ejb$DimensionTypeFinder
									: (class$Lcom$sas$solutions$odcs$client$services$ejb$DimensionTypeFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder")));
					return _result;
				}
				catch (ApplicationException _ex) {
					// An application exception's reply stream starts with the repository id
					// string, which decides how the rest of the stream is read.
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = _in.read_string();
					// Only the CreateException id is recognised here; any other id becomes an
					// UnexpectedException carrying that id.
					if (_id.equals("IDL:javax/ejb/CreateEx:1.0"))
						throw (javax.ejb.CreateException) _in.read_value(class$Ljavax$ejb$CreateException != null ? class$Ljavax$ejb$CreateException
								: (class$Ljavax$ejb$CreateException = loadClass("javax.ejb.CreateException")));
					else
						throw new UnexpectedException(_id);
				}
				catch (RemarshalException _ex) {
					// A RemarshalException means the ORB wants the request sent again, so the
					// whole call is repeated from the start.
					return create();
				}
				finally {
					_releaseReply(_in);
				}
			}
			catch (SystemException ex) {
				// CORBA system exceptions are turned into the RemoteException form that the
				// interface declares.
				throw Util.mapSystemException(ex);
			}
		}
	}

	/**
	 * @see javax.ejb.EJBHome#getEJBMetaData()
	 */
	public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
		org.omg.CORBA_2_3.portable.InputStream _in = null;
		if (Util.isLocal(this)) {
			ServantObject servantObject = _servant_preinvoke("_get_EJBMetaData", class$Ljavax$ejb$EJBHome != null ? class$Ljavax$ejb$EJBHome
					: (class$Ljavax$ejb$EJBHome = loadClass("javax.ejb.EJBHome")));
			if (servantObject == null)
				return getEJBMetaData();
			try {
				EJBHome servant = (EJBHome) servantObject.servant;
				return (javax.ejb.EJBMetaData) Util.copyObject(servant.getEJBMetaData(), _orb());
			}
			catch (Throwable _ex) {
				throw Util.wrapException((java.lang.Throwable) Util.copyObject(_ex, _orb()));
			}
			finally {
				_servant_postinvoke(servantObject);
			}
		}
		else {
			try {
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_EJBMetaData", true);
					_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
					// EJBMetaData is sent as a value type, so it is read with read_value.
					javax.ejb.EJBMetaData _result = (javax.ejb.EJBMetaData) _in.read_value(class$Ljavax$ejb$EJBMetaData != null ? class$Ljavax$ejb$EJBMetaData
							: (class$Ljavax$ejb$EJBMetaData = loadClass("javax.ejb.EJBMetaData")));
					return _result;
				}
				catch (ApplicationException _ex) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = _in.read_string();
					// This operation declares no application exceptions, so every id that arrives
					// is reported as unexpected.
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException _ex) {
					return getEJBMetaData();
				}
				finally {
					_releaseReply(_in);
				}
			}
			catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		}
	}

	/**
	 * @see javax.ejb.EJBHome#getHomeHandle()
	 */
	public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
		org.omg.CORBA_2_3.portable.InputStream _in = null;
		if (Util.isLocal(this)) {
			ServantObject servantObject = _servant_preinvoke("_get_homeHandle", class$Ljavax$ejb$EJBHome != null ? class$Ljavax$ejb$EJBHome
					: (class$Ljavax$ejb$EJBHome = loadClass("javax.ejb.EJBHome")));
			if (servantObject == null)
				return getHomeHandle();
			try {
				EJBHome servant = (EJBHome) servantObject.servant;
				return (javax.ejb.HomeHandle) Util.copyObject(servant.getHomeHandle(), _orb());
			}
			catch (Throwable _ex) {
				throw Util.wrapException((java.lang.Throwable) Util.copyObject(_ex, _orb()));
			}
			finally {
				_servant_postinvoke(servantObject);
			}
		}
		else {
			try {
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_homeHandle", true);
					_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
					// HomeHandle is an abstract interface, so the reply may hold either an object
					// reference or a value, and read_abstract_interface handles both.
					javax.ejb.HomeHandle _result = (javax.ejb.HomeHandle) _in.read_abstract_interface(class$Ljavax$ejb$HomeHandle != null ? class$Ljavax$ejb$HomeHandle
							: (class$Ljavax$ejb$HomeHandle = loadClass("javax.ejb.HomeHandle")));
					return _result;
				}
				catch (ApplicationException _ex) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException _ex) {
					return getHomeHandle();
				}
				finally {
					_releaseReply(_in);
				}
			}
			catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		}
	}

	/**
	 * @see javax.ejb.EJBHome#remove(Object)
	 */
	public void remove(java.lang.Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		org.omg.CORBA_2_3.portable.InputStream _in = null;
		if (Util.isLocal(this)) {
			// The operation name includes the parameter type to tell the two remove overloads
			// apart on the wire.
			ServantObject servantObject = _servant_preinvoke("remove__java_lang_Object", class$Ljavax$ejb$EJBHome != null ? class$Ljavax$ejb$EJBHome
					: (class$Ljavax$ejb$EJBHome = loadClass("javax.ejb.EJBHome")));
			if (servantObject == null) {
				remove(primaryKey);
				return;
			}
			try {
				EJBHome servant = (EJBHome) servantObject.servant;
				// The servant receives a copy of the primary key, as a remote callee would, so it
				// cannot alter the caller's object.
				java.lang.Object primaryKeyCopy = Util.copyObject(primaryKey, _orb());
				servant.remove(primaryKeyCopy);
				return;
			}
			catch (Throwable _ex) {
				Throwable exCopy = (Throwable) Util.copyObject(_ex, _orb());
				// RemoveException is the only declared checked exception, so it is rethrown
				// directly and any other exception is wrapped.
				if (exCopy instanceof RemoveException)
					throw (RemoveException) exCopy;
				throw Util.wrapException(exCopy);
			}
			finally {
				_servant_postinvoke(servantObject);
			}
		}
		else {
			try {
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("remove__java_lang_Object", true);
					// The primary key's type is not fixed by the interface, so it is written as a
					// CORBA any.
					Util.writeAny(_out, primaryKey);
					// No result is read, so _in stays null on success and the finally block
					// releases nothing.
					_invoke(_out);
					return;
				}
				catch (ApplicationException _ex) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = _in.read_string();
					// Same id check as in create, but for RemoveException, which is read back as a
					// value.
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (javax.ejb.RemoveException) _in.read_value(class$Ljavax$ejb$RemoveException != null ? class$Ljavax$ejb$RemoveException
								: (class$Ljavax$ejb$RemoveException = loadClass("javax.ejb.RemoveException")));
					}
					else
						throw new UnexpectedException(_id);
				}
				catch (RemarshalException _ex) {
					// Remarshal retries the whole removal, so the key is written again on the new
					// request.
					remove(primaryKey);
					return;
				}
				finally {
					_releaseReply(_in);
				}
			}
			catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		}
	}

	/**
	 * @see javax.ejb.EJBHome#remove(Handle)
	 */
	public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		org.omg.CORBA_2_3.portable.InputStream _in = null;
		if (Util.isLocal(this)) {
			ServantObject servantObject = _servant_preinvoke("remove__javax_ejb_Handle", class$Ljavax$ejb$EJBHome != null ? class$Ljavax$ejb$EJBHome
					: (class$Ljavax$ejb$EJBHome = loadClass("javax.ejb.EJBHome")));
			if (servantObject == null) {
				remove(handle);
				return;
			}
			try {
				EJBHome servant = (EJBHome) servantObject.servant;
				// The handle is copied before the servant sees it so the local call keeps the same
				// by-value behaviour as the remote one.
				javax.ejb.Handle handleCopy = (Handle) Util.copyObject(handle, _orb());
				servant.remove(handleCopy);
				return;
			}
			catch (Throwable _ex) {
				Throwable exCopy = (Throwable) Util.copyObject(_ex, _orb());
				if (exCopy instanceof RemoveException)
					throw (RemoveException) exCopy;
				throw Util.wrapException(exCopy);
			}
			finally {
				_servant_postinvoke(servantObject);
			}
		}
		else {
			try {
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("remove__javax_ejb_Handle", true);
					// A Handle is written as an abstract object, matching how the remote side
					// reads this overload's parameter.
					Util.writeAbstractObject(_out, handle);
					_invoke(_out);
					return;
				}
				catch (ApplicationException _ex) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = _in.read_string();
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (javax.ejb.RemoveException) _in.read_value(class$Ljavax$ejb$RemoveException != null ? class$Ljavax$ejb$RemoveException
								: (class$Ljavax$ejb$RemoveException = loadClass("javax.ejb.RemoveException")));
					}
					else
						throw new UnexpectedException(_id);
				}
				catch (RemarshalException _ex) {
					// Remarshal repeats the call with the same handle, which goes through the
					// local check again.
					remove(handle);
					return;
				}
				finally {
					_releaseReply(_in);
				}
			}
			catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		}
	}

}
