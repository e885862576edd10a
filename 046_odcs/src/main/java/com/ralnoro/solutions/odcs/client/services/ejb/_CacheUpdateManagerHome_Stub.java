/*
 * Client-side RMI-IIOP stub for a cache-update-manager EJB home. Each home method either marshals
 * a CORBA request through the stub's delegate or, when Util.isLocal says the object lives in this
 * ORB, calls the servant directly. Remote calls read the result from the reply stream and turn
 * declared user exceptions back into CreateException or RemoveException, and anything else into
 * UnexpectedException or a mapped RemoteException. Local calls bracket the servant call with
 * _servant_preinvoke and _servant_postinvoke and copy arguments, results and exceptions through
 * the ORB. Class lookups are cached lazily in static fields shared by all methods.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public
class _CacheUpdateManagerHome_Stub extends javax.rmi.CORBA.Stub
	implements com.ralnoro.solutions.odcs.client.services.ejb.CacheUpdateManagerHome
{

	/**
	 * Repository ids reported through _ids(), the bean's home interface first and EJBHome second;
	 * the ORB uses them to tell which interfaces this reference supports.
	 */
	private static final String[] _type_ids = {
		"RMI:com.ralnoro.solutions.odcs.client.services.ejb.CacheUpdateManagerHome:0000000000000000",
		"RMI:javax.ejb.EJBHome:0000000000000000"
	};

	public String[] _ids()
	{
		return _type_ids;
	}

	public com.ralnoro.solutions.odcs.client.services.ejb.CacheUpdateManager create()
		throws javax.ejb.CreateException, java.rmi.RemoteException
	{
		// retried until a remote call or a local servant completes it
		while(true) {
			// False when the delegate must reach the server over the wire, so the request is
			// marshalled; otherwise the servant in this ORB is tried.
			if(!Util.isLocal(this)) {
				InputStream $in = null;
				try {
					// The true flag asks for a reply; create takes no arguments, so the stream is
					// sent as is.
					org.omg.CORBA.portable.OutputStream	$out = _request("create", true);
					$in = (InputStream) _invoke($out);
					// read_Object turns the returned reference into a CacheUpdateManager stub; the
					// class is looked up once and then kept in cacheUpdateManagerClass.
					com.ralnoro.solutions.odcs.client.services.ejb.CacheUpdateManager $result = ((com.ralnoro.solutions.odcs.client.services.ejb.CacheUpdateManager) $in.read_Object (((cacheUpdateManagerClass != null) ? cacheUpdateManagerClass : (cacheUpdateManagerClass = _CacheUpdateManagerHome_Stub.classForName("com.ralnoro.solutions.odcs.client.services.ejb.CacheUpdateManager"))) ));
					return $result;
				} catch(ApplicationException $ex) {
					// An ApplicationException carries a user exception whose stream starts with
					// its repository id string, which must be read before the exception value.
					try {
						$in = (InputStream) $ex.getInputStream();
						String $_id = $in.read_string();
						// Only the CreateException id is declared for create, so only that value
						// is unmarshalled and thrown; any other id becomes an UnexpectedException
						// carrying the id.
						if($_id.equals("IDL:javax/ejb/CreateEx:1.0"))
							throw (javax.ejb.CreateException) $in.read_value(((createExceptionClass != null) ? createExceptionClass : (createExceptionClass = _CacheUpdateManagerHome_Stub.classForName("javax.ejb.CreateException"))));
						else throw new UnexpectedException($_id);
					} catch(SystemException $sex) {
						throw Util.mapSystemException($sex);
					}
				} catch(SystemException $ex) {
					// CORBA system failures become RemoteException subclasses; a
					// RemarshalException is caught and dropped so the while loop sends the request
					// again.
					throw Util.mapSystemException($ex);
				} catch(RemarshalException $rm) {
				} finally {
					// Runs on each exit, including that retry, to hand the reply stream back to
					// the ORB; $in is still null when no reply arrived.
					_releaseReply($in);
				}
			}
			else {
				// Returns null when the servant cannot be used locally, and the loop then starts
				// over and rechecks isLocal.
				ServantObject $so = _servant_preinvoke("create",((cacheUpdateManagerHomeClass != null) ? cacheUpdateManagerHomeClass : (cacheUpdateManagerHomeClass = _CacheUpdateManagerHome_Stub.classForName("com.ralnoro.solutions.odcs.client.services.ejb.CacheUpdateManagerHome"))));
				if($so != null) {
					try {
						com.ralnoro.solutions.odcs.client.services.ejb.CacheUpdateManagerHome $serv = ((com.ralnoro.solutions.odcs.client.services.ejb.CacheUpdateManagerHome)$so.servant);
						javax.ejb.EJBObject $result = $serv.create();
						// Copied through the ORB so the caller gets the same by-value result a
						// remote call would give.
						com.ralnoro.solutions.odcs.client.services.ejb.CacheUpdateManager $r = (com.ralnoro.solutions.odcs.client.services.ejb.CacheUpdateManager) Util.copyObject($result, _orb());
						return $r;
					} catch(Throwable $ex) {
						// The exception is copied too; a CreateException is rethrown as declared,
						// and anything else goes through Util.wrapException to its client-side
						// form.
						java.lang.Throwable $ex1 = (java.lang.Throwable)Util.copyObject($ex, _orb());
						if($ex1 instanceof javax.ejb.CreateException) {
							throw (javax.ejb.CreateException) $ex1;
						}
						throw (Util.wrapException($ex1));
					} finally {
						// Pairs with each non-null preinvoke, whether the call returns or throws.
						_servant_postinvoke($so);
					}
				}
			}
		}
	}

	public javax.ejb.EJBMetaData getEJBMetaData()
		throws java.rmi.RemoteException
	{
		while(true) {
			if(!Util.isLocal(this)) {
				InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream	$out = _request("_get_EJBMetaData",true);
					$in = (InputStream) _invoke($out);
					// Metadata arrives as a value type, so read_value with the EJBMetaData class
					// rebuilds it.
					javax.ejb.EJBMetaData $result = (javax.ejb.EJBMetaData) $in.read_value(((ejbMetaDataClass != null) ? ejbMetaDataClass : (ejbMetaDataClass = _CacheUpdateManagerHome_Stub.classForName("javax.ejb.EJBMetaData"))));
					return $result;
				} catch(ApplicationException $ex) {
					try {
						$in = (InputStream) $ex.getInputStream();
						String $_id = $in.read_string();
						// No user exceptions are declared here, so every id the server reports
						// becomes an UnexpectedException.
						throw new UnexpectedException($_id);
					} catch(SystemException $sex) {
						throw Util.mapSystemException($sex);
					}
				} catch(SystemException $ex) {
					throw Util.mapSystemException($ex);
				} catch(RemarshalException $rm) {
				} finally {
					_releaseReply($in);
				}
			}
			else {
				// The metadata, handle and both remove calls check the servant against EJBHome and
				// share the ejbHomeClass cache.
				ServantObject $so = _servant_preinvoke("_get_EJBMetaData",((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = _CacheUpdateManagerHome_Stub.classForName("javax.ejb.EJBHome"))));
				if($so != null) {
					try {
						javax.ejb.EJBHome $serv = ((javax.ejb.EJBHome)$so.servant);
						javax.ejb.EJBMetaData $result = $serv.getEJBMetaData();
						return (javax.ejb.EJBMetaData) Util.copyObject($result, _orb());
					} catch(Throwable $ex) {
						throw (Util.wrapException((java.lang.Throwable)Util.copyObject($ex, _orb())));
					} finally {
						_servant_postinvoke($so);
					}
				}
			}
		}
	}

	public javax.ejb.HomeHandle getHomeHandle()
		throws java.rmi.RemoteException
	{
		while(true) {
			if(!Util.isLocal(this)) {
				InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream	$out = _request("_get_homeHandle", true);
					$in = (InputStream) _invoke($out);
					// HomeHandle is read as an abstract interface, which may arrive as either an
					// object reference or a value.
					javax.ejb.HomeHandle $result = (javax.ejb.HomeHandle) $in.read_abstract_interface(((homeHandleClass != null) ? homeHandleClass : (homeHandleClass = _CacheUpdateManagerHome_Stub.classForName("javax.ejb.HomeHandle"))) );
					return $result;
				} catch(ApplicationException $ex) {
					try {
						$in = (InputStream) $ex.getInputStream();
						String $_id = $in.read_string();
						throw new UnexpectedException($_id);
					} catch(SystemException $sex) {
						throw Util.mapSystemException($sex);
					}
				} catch(SystemException $ex) {
					throw Util.mapSystemException($ex);
				} catch(RemarshalException $rm) {
				} finally {
					_releaseReply($in);
				}
			}
			else {
				ServantObject $so = _servant_preinvoke("_get_homeHandle",((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = _CacheUpdateManagerHome_Stub.classForName("javax.ejb.EJBHome"))));
				if($so != null) {
					try {
						javax.ejb.EJBHome $serv = ((javax.ejb.EJBHome)$so.servant);
						javax.ejb.HomeHandle $result = $serv.getHomeHandle();
						return (javax.ejb.HomeHandle) Util.copyObject($result, _orb());
					} catch(Throwable $ex) {
						throw (Util.wrapException((java.lang.Throwable)Util.copyObject($ex, _orb())));
					} finally {
						_servant_postinvoke($so);
					}
				}
			}
		}
	}

	public void remove(java.lang.Object $arg1)
		throws java.rmi.RemoteException, javax.ejb.RemoveException
	{
		while(true) {
			if(!Util.isLocal(this)) {
				InputStream $in = null;
				try {
					// The operation name carries the parameter type so the server can tell this
					// remove from the Handle overload.
					org.omg.CORBA.portable.OutputStream	$out = _request("remove__java_lang_Object", true);
					// The key is written as a CORBA any, which carries its own type information
					// because its static type is only Object.
					Util.writeAny($out, $arg1);
					_invoke($out);
					return;
				} catch(ApplicationException $ex) {
					try {
						$in = (InputStream) $ex.getInputStream();
						String $_id = $in.read_string();
						if($_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
							throw (javax.ejb.RemoveException)$in.read_value(((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = _CacheUpdateManagerHome_Stub.classForName("javax.ejb.RemoveException"))));
						else throw new UnexpectedException($_id);
					} catch(SystemException $sex) {
						throw Util.mapSystemException($sex);
					}
				} catch(SystemException $ex) {
					throw Util.mapSystemException($ex);
				} catch(RemarshalException $rm) {
				} finally {
					_releaseReply($in);
				}
			}
			else {
				ServantObject $so = _servant_preinvoke("remove__java_lang_Object",((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = _CacheUpdateManagerHome_Stub.classForName("javax.ejb.EJBHome"))));
				if($so != null) {
					try {
						// The argument is copied before the servant sees it, so changes the
						// servant makes do not reach the caller's object.
						java.lang.Object $argcopy1 = (java.lang.Object)Util.copyObject($arg1, _orb());
						javax.ejb.EJBHome $serv = ((javax.ejb.EJBHome)$so.servant);
						$serv.remove($argcopy1);
						return;
					} catch(Throwable $ex) {
						java.lang.Throwable $ex1 = (java.lang.Throwable)Util.copyObject($ex, _orb());
						if($ex1 instanceof javax.ejb.RemoveException) {
							throw (javax.ejb.RemoveException) $ex1;
						}
						throw (Util.wrapException($ex1));
					} finally {
						_servant_postinvoke($so);
					}
				}
			}
		}
	}

	public void remove(javax.ejb.Handle $arg1)
		throws java.rmi.RemoteException, javax.ejb.RemoveException
	{
		while(true) {
			if(!Util.isLocal(this)) {
				InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream	$out = _request("remove__javax_ejb_Handle", true);
					// A Handle is written as an abstract object, the counterpart of reading
					// handles as abstract interfaces.
					Util.writeAbstractObject($out, $arg1);
					_invoke($out);
					return;
				} catch(ApplicationException $ex) {
					try {
						$in = (InputStream) $ex.getInputStream();
						String $_id = $in.read_string();
						if($_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
							throw (javax.ejb.RemoveException)$in.read_value(((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = _CacheUpdateManagerHome_Stub.classForName("javax.ejb.RemoveException"))));
						else throw new UnexpectedException($_id);
					} catch(SystemException $sex) {
						throw Util.mapSystemException($sex);
					}
				} catch(SystemException $ex) {
					throw Util.mapSystemException($ex);
				} catch(RemarshalException $rm) {
				} finally {
					_releaseReply($in);
				}
			}
			else {
				ServantObject $so = _servant_preinvoke("remove__javax_ejb_Handle",((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = _CacheUpdateManagerHome_Stub.classForName("javax.ejb.EJBHome"))));
				if($so != null) {
					try {
						javax.ejb.Handle $argcopy1 = (javax.ejb.Handle)Util.copyObject($arg1, _orb());
						javax.ejb.EJBHome $serv = ((javax.ejb.EJBHome)$so.servant);
						$serv.remove($argcopy1);
						return;
					} catch(Throwable $ex) {
						java.lang.Throwable $ex1 = (java.lang.Throwable)Util.copyObject($ex, _orb());
						if($ex1 instanceof javax.ejb.RemoveException) {
							throw (javax.ejb.RemoveException) $ex1;
						}
						throw (Util.wrapException($ex1));
					} finally {
						_servant_postinvoke($so);
					}
				}
			}
		}
	}

	/**
	 * Shared loader for the lazy class caches; a missing class becomes an unchecked
	 * NoClassDefFoundError with the original message, so stub methods need not declare
	 * ClassNotFoundException.
	 */
	static Class classForName(String className) {
		try {
			return java.lang.Class.forName(className);
		}
		catch(java.lang.ClassNotFoundException err) {
			throw new java.lang.NoClassDefFoundError(err.getMessage());
		}
	}

	/**
	 * Null until first use and written without locking, so two threads may both load a class and
	 * store the same result.
	 */
	static Class removeExceptionClass;
	static Class ejbHomeClass;
	static Class ejbMetaDataClass;
	static Class homeHandleClass;

	static Class cacheUpdateManagerClass;
	static Class createExceptionClass;
	static Class cacheUpdateManagerHomeClass;
}
