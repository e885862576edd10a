/*
 * Client-side IIOP proxy for a home interface that creates TransactionProperties objects and
 * exposes the inherited EJBHome operations. Each method first asks the stub's Util.isLocal whether
 * the target lives in this ORB's process. If it does, the method calls the servant object
 * directly, using Util.copyObject on arguments, results and exceptions so the two sides share no
 * mutable objects. Otherwise it marshals a named request, invokes it and unmarshals the reply. On
 * that remote path, declared application exceptions are rebuilt from their repository id and CORBA
 * system exceptions are mapped to RemoteException subclasses.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;

/**
 * The ORB binds instances of this stub to a remote reference; the no-argument constructor and the
 * inherited delegate supply the connection state that every method here relies on.
 */
public class _TransactionPropertiesHome_Stub extends Stub implements TransactionPropertiesHome {
	
	/**
	 * Repository ids the stub claims, most specific first; the ORB compares these with the
	 * target's type when narrowing.
	 */
	private static final String _type_ids[] = {
		"RMI:com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome:0000000000000000", 
	    "RMI:javax.ejb.EJBHome:0000000000000000"
	};
	
	/**
	 * Returns the shared static array itself, so callers must not modify it.
	 */
	public String[] _ids() { return _type_ids; }
	
	/**
	 * Resolves a class by name for the lazily filled Class fields below, turning a lookup failure
	 * into a NoClassDefFoundError.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Creates a bean object, either through the colocated servant or remotely; a CreateException
	 * from either path reaches the caller with its declared type.
	 */
	public com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties create() throws javax.ejb.CreateException, java.rmi.RemoteException {
		
		if(Util.isLocal(this)) {
			
			// The operation name and expected interface let the ORB decide whether a direct
			// servant call is allowed; the Class is loaded once and cached in a static field.
			org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("create", transactionPropertiesHomeClass != null ? transactionPropertiesHomeClass : (transactionPropertiesHomeClass = class$("com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome")));
			// A null servant means a local call is refused, so the method starts over and takes
			// whichever path isLocal now selects.
			if(servantObject == null) {
				return create();
			} else {
				try {
					// The servant's result is copied so the caller cannot alter objects the
					// servant still holds.
					return (com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome)servantObject.servant).create(), _orb());
				} catch(Throwable $throwable) {
					Throwable $copy = (Throwable)Util.copyObject($throwable, _orb());
					// Only CreateException is declared, so it is rethrown as is; anything else
					// becomes an unchecked or RemoteException wrapper via wrapException.
					if($copy instanceof javax.ejb.CreateException) { throw (javax.ejb.CreateException)$copy; }
					throw Util.wrapException($copy);
				} finally {
					// Runs on success and on failure, pairing every successful preinvoke with its
					// release.
					_servant_postinvoke(servantObject);
				}
			}
		} else {
			try {
				org.omg.CORBA_2_3.portable.InputStream $in = null;
				try {
					// The true argument asks for a reply, so _invoke blocks until the result or an
					// exception comes back.
					org.omg.CORBA.portable.OutputStream $out = _request("create", true);
					$in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
					// The reply holds an object reference, so it is read as a CORBA object
					// narrowed to the result interface.
					return ((com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties)$in.read_Object(transactionPropertiesClass != null ? transactionPropertiesClass : (transactionPropertiesClass = class$("com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties"))));
				} catch(org.omg.CORBA.portable.ApplicationException $ex) {
					$in = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
					// An application exception reply begins with the exception's repository id,
					// and the exception value follows it in the stream.
					String _id = $in.read_string();
					// Only the id mapped from CreateException is recognised; any other id, for
					// example one for an undeclared exception type, surfaces as
					// UnexpectedException carrying that id.
					if(_id.equals("IDL:javax/ejb/CreateEx:1.0")) { throw (javax.ejb.CreateException)$in.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = class$("javax.ejb.CreateException"))); }
					throw new UnexpectedException(_id);
				} catch(org.omg.CORBA.portable.RemarshalException $rm) {
					// RemarshalException tells the stub to resend, so the whole call is repeated,
					// including the local check.
					return create();
				} finally {
					// Hands the reply stream back to the ORB; $in is still null when _invoke threw
					// before any reply was read.
					_releaseReply($in);
				}
			} catch(SystemException $sysEx) {
				// Converts a CORBA system exception, such as a communication failure, into the
				// matching RemoteException.
				throw Util.mapSystemException($sysEx);
			}
		}
	}
	
	/**
	 * Fetches the bean's metadata; the operation name follows the attribute getter form "_get_"
	 * plus the property name.
	 */
	public javax.ejb.EJBMetaData getEJBMetaData() throws RemoteException {
		
		if(Util.isLocal(this)) {
			org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("_get_EJBMetaData", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = class$("javax.ejb.EJBHome")));
			if(servantObject == null) {
				return getEJBMetaData();
			} else {
				try {
					return (javax.ejb.EJBMetaData)Util.copyObject(((javax.ejb.EJBHome)servantObject.servant).getEJBMetaData(), _orb());
				} catch(Throwable $throwable) {
					throw Util.wrapException((Throwable)Util.copyObject($throwable, _orb()));
				} finally {
					_servant_postinvoke(servantObject);
				}
			}
		} else {
			try {
				org.omg.CORBA_2_3.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out = _request("_get_EJBMetaData", true);
					$in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
					// The metadata comes back as a value type and is read by value, not as a
					// reference.
					return ((javax.ejb.EJBMetaData)$in.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = class$("javax.ejb.EJBMetaData"))));
				} catch(org.omg.CORBA.portable.ApplicationException $ex) {
					$in = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
					String _id = $in.read_string();
					throw new UnexpectedException(_id);
				} catch(org.omg.CORBA.portable.RemarshalException $rm) {
					return getEJBMetaData();
				} finally {
					_releaseReply($in);
				}
			} catch(SystemException $sysEx) {
				throw Util.mapSystemException($sysEx);
			}
		}
	}
	
	/**
	 * Fetches a handle that can later be used to obtain this home again.
	 */
	public javax.ejb.HomeHandle getHomeHandle() throws RemoteException {
		
		if(Util.isLocal(this)) {
			org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("_get_homeHandle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = class$("javax.ejb.EJBHome")));
			if(servantObject == null) {
				return getHomeHandle();
			} else {
				try {
					return (javax.ejb.HomeHandle)Util.copyObject(((javax.ejb.EJBHome)servantObject.servant).getHomeHandle(), _orb());
				} catch(Throwable $throwable) {
					throw Util.wrapException((Throwable)Util.copyObject($throwable, _orb()));
				} finally {
					_servant_postinvoke(servantObject);
				}
			}
		} else {
			try {
				org.omg.CORBA_2_3.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out = _request("_get_homeHandle", true);
					$in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
					// HomeHandle is an abstract interface, so the reply may carry either an object
					// reference or a value, and read_abstract_interface accepts both.
					return ((javax.ejb.HomeHandle)$in.read_abstract_interface(homeHandleClass != null ? homeHandleClass : (homeHandleClass = class$("javax.ejb.HomeHandle"))));
				} catch(org.omg.CORBA.portable.ApplicationException $ex) {
					$in = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
					String _id = $in.read_string();
					throw new UnexpectedException(_id);
				} catch(org.omg.CORBA.portable.RemarshalException $rm) {
					return getHomeHandle();
				} finally {
					_releaseReply($in);
				}
			} catch(SystemException $sysEx) {
				throw Util.mapSystemException($sysEx);
			}
		}
	}
	
	/**
	 * Needed so the ORB can create the stub reflectively before attaching a delegate.
	 */
	public _TransactionPropertiesHome_Stub() { }
	
	/**
	 * Removes the bean identified by a primary key; the parameter types are encoded in the
	 * operation name to tell the two remove overloads apart.
	 */
	public void remove(java.lang.Object $primaryKey) throws RemoteException, RemoveException {
		
		if(Util.isLocal(this)) {
			org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("remove__java_lang_Object", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = class$("javax.ejb.EJBHome")));
			if(servantObject == null) {
				remove($primaryKey);
			} else {
				try {
					((javax.ejb.EJBHome)servantObject.servant).remove(Util.copyObject($primaryKey, _orb()));
				} catch(Throwable $throwable) {
					Throwable $copy = (Throwable)Util.copyObject($throwable, _orb());
					if($copy instanceof RemoveException) { throw (RemoveException)$copy; }
					throw Util.wrapException($copy);
				} finally {
					_servant_postinvoke(servantObject);
				}
			}
		} else {
			try {
				org.omg.CORBA_2_3.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out = _request("remove__java_lang_Object", true);
					// The key's static type is Object, so it is written as a CORBA any that
					// records its runtime type.
					Util.writeAny($out, $primaryKey);
					_invoke($out);
					return;
				} catch(org.omg.CORBA.portable.ApplicationException $ex) {
					$in = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
					String _id = $in.read_string();
					// RemoveException is the single declared application exception and is rebuilt
					// as a value; on RemarshalException the whole removal is sent again.
					if(_id.equals("IDL:javax/ejb/RemoveEx:1.0")) { throw (RemoveException)$in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = class$("javax.ejb.RemoveException"))); }
					throw new UnexpectedException(_id);
				} catch(org.omg.CORBA.portable.RemarshalException $rm) {
					remove($primaryKey);
				} finally {
					_releaseReply($in);
				}
			} catch(SystemException $sysEx) {
				throw Util.mapSystemException($sysEx);
			}
		}
	}
	
	/**
	 * Removes the bean a handle refers to, with the same local, remote and retry paths as removal
	 * by key.
	 */
	public void remove(javax.ejb.Handle $handle) throws RemoteException, RemoveException {
		
		if(Util.isLocal(this)) {
			org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("remove__javax_ejb_Handle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = class$("javax.ejb.EJBHome")));
			if(servantObject == null) {
				remove($handle);
			} else {
				try {
					((javax.ejb.EJBHome)servantObject.servant).remove((javax.ejb.Handle)Util.copyObject($handle, _orb()));
				} catch(Throwable $throwable) {
					Throwable $copy = (Throwable)Util.copyObject($throwable, _orb());
					if($copy instanceof RemoveException) { throw (RemoveException)$copy; }
					throw Util.wrapException($copy);
				} finally {
					_servant_postinvoke(servantObject);
				}
			}
		} else {
			try {
				org.omg.CORBA_2_3.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out = _request("remove__javax_ejb_Handle", true);
					// Handle is written as an abstract object, which sends a reference or a value
					// depending on the handle's runtime type.
					Util.writeAbstractObject($out, $handle);
					_invoke($out);
					return;
				} catch(org.omg.CORBA.portable.ApplicationException $ex) {
					$in = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
					String _id = $in.read_string();
					if(_id.equals("IDL:javax/ejb/RemoveEx:1.0")) { throw (RemoveException)$in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = class$("javax.ejb.RemoveException"))); }
					throw new UnexpectedException(_id);
				} catch(org.omg.CORBA.portable.RemarshalException $rm) {
					remove($handle);
				} finally {
					_releaseReply($in);
				}
			} catch(SystemException $sysEx) {
				throw Util.mapSystemException($sysEx);
			}
		}
	}
	
	/**
	 * Lazily filled caches for class$ lookups; concurrent first use may resolve a class twice,
	 * which yields the same Class object.
	 */
	static Class removeExceptionClass;
	static Class ejbHomeClass;
	static Class ejbMetaDataClass;
	static Class homeHandleClass;
	static Class transactionPropertiesHomeClass;
	static Class transactionPropertiesClass;
	static Class createExceptionClass;
	
}
