/*
 * Client-side RMI-IIOP stub for the MemberManagerHome EJB home interface, built on
 * javax.rmi.CORBA.Stub. Every business method first asks Util.isLocal whether the target lives in
 * this ORB. On the remote path it marshals a request by operation name, invokes it, and reads the
 * result from the reply. On the local path it fetches the servant with _servant_preinvoke, calls
 * it directly, and copies arguments, results and exceptions with Util.copyObject so callers keep
 * pass-by-value semantics. The static Class fields are lazily filled caches shared by all methods
 * and instances.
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

/**
 * The stub implements MemberManagerHome so callers hold it as the home interface, while Stub
 * supplies the ORB delegate that the _request, _invoke and _servant_* calls rely on.
 */
public class _MemberManagerHome_Stub extends Stub implements
		MemberManagerHome {
	/*
	 * @see javax.rmi.CORBA.Stub#_ids()
	 */
	@Override
	public String[] _ids() {
		// The ORB uses these repository IDs to check that the remote object supports the home
		// interface; the second entry lets the stub also answer as a plain EJBHome.
		return _MemberManagerHome_Stub._type_ids;
	}

	// Type strings for this class and its superclases
	private static final String _type_ids[] = {
			"RMI:com.ralnoro.solutions.odcs.client.services.ejb.MemberManagerHome:0000000000000000",
			"RMI:javax.ejb.EJBHome:0000000000000000" };

	/**
	 * Loads the named class, turning a missing class into a NoClassDefFoundError.
	 * 
	 * @param paramString
	 * @return Class
	 */
	static Class loadClass(String paramString) {
		// Used by every lazily initialised Class field below, so a class is only resolved the
		// first time its operation needs it.
		try {
			return Class.forName(paramString);
		} catch (ClassNotFoundException localClassNotFoundException) {
			// Turning the checked exception into an Error lets the ternary cache expressions call
			// this helper inline without declaring ClassNotFoundException.
			throw new NoClassDefFoundError(localClassNotFoundException
					.getMessage());
		}
	}

	
	/**
	 * Null until a remove call first receives a RemoveException in a reply, then reused by both
	 * remove overloads.
	 */
	static Class removeExceptionClass;

	/**
	 * Expected servant type for the local path of every operation declared on EJBHome; create uses
	 * the MemberManagerHome class instead.
	 */
	static Class ejbHomeClass;

	
	/**
	 * Null until the first remote getEJBMetaData reply is read.
	 */
	static Class ejbMetaDataClass;

	/**
	 * 
	 * @see javax.ejb.EJBHome#getEJBMetaData()
	 */
	public EJBMetaData getEJBMetaData() throws RemoteException {
		try {
			// If Util.isLocal returns false, the CORBA request path runs; if it returns true,
			// control falls through to the servant call after this block.
			if (!Util.isLocal(this)) {
				try {
					InputStream localInputStream = null;
					try {
						if (false)
							throw new ApplicationException(null, null);
						if (false)
							throw new RemarshalException();
						// The boolean argument asks for a reply. The operation name follows the
						// IDL attribute mapping, so EJBMetaData is read as the attribute
						// EJBMetaData.
						OutputStream localOutputStream = super._request(
								"_get_EJBMetaData", true);
						localInputStream = (InputStream) super._invoke(localOutputStream);
						// EJBMetaData is unmarshalled as a value type, so the caller receives a
						// copy, not a remote reference.
						EJBMetaData localEJBMetaData = (EJBMetaData) localInputStream
								.read_value(ejbMetaDataClass != null ? ejbMetaDataClass
										: (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
						return localEJBMetaData;
					} catch (ApplicationException localApplicationException) {
						// getEJBMetaData declares no application exceptions, so any user exception
						// ID in the reply is reported as UnexpectedException with that ID as its
						// message.
						localInputStream = (InputStream) localApplicationException
								.getInputStream();
						String str = localInputStream.read_string();
						throw new UnexpectedException(str);
					} catch (RemarshalException localRemarshalException2) {
						// When the ORB asks for a remarshal, the whole call is repeated by
						// recursion, including a fresh isLocal check.
						return getEJBMetaData();
					} finally {
						// The reply stream is released on every exit, including the exception
						// paths.
						super._releaseReply(localInputStream);
					}
				} catch (SystemException localSystemException1) {
					// CORBA system exceptions are mapped to java.rmi RemoteException subclasses,
					// so callers see only the declared exception types.
					throw Util.mapSystemException(localSystemException1);
				}
			}
			ServantObject localServantObject = super._servant_preinvoke(
					"_get_EJBMetaData",
					ejbHomeClass != null ? ejbHomeClass
							: (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
			// A null servant means the local call cannot proceed here; calling the method again
			// repeats the isLocal check and may then take the remote path.
			if (localServantObject == null)
				return getEJBMetaData();
			try {
				// The result is copied through the ORB so that the caller cannot alias the
				// servant's object, matching the remote copy semantics.
				EJBMetaData localEJBMetaData = (EJBMetaData) Util.copyObject(
						((EJBHome) localServantObject.servant).getEJBMetaData(), super
								._orb());
				return localEJBMetaData;
			} catch (Throwable localThrowable3) {
				Throwable localThrowable1 = localThrowable3;
				// Any throwable from the servant is copied and then converted by
				// Util.wrapException to its client-side form, because no checked application
				// exception is declared here.
				throw Util.wrapException((Throwable) Util.copyObject(
						localThrowable1, super._orb()));
			} finally {
				// Every successful _servant_preinvoke is paired with this call, even when the
				// servant throws.
				super._servant_postinvoke(localServantObject);
			}
		} finally {
			// do nothing
		}
	}

	
	/**
	 * Null until the first remote getHomeHandle reply is read.
	 */
	static Class homeHandleClass;
	/**
	 * 
	 * @see javax.ejb.EJBHome#getHomeHandle()
	 */
	public HomeHandle getHomeHandle() throws RemoteException {
		try {
			if (!Util.isLocal(this)) {
				try {
					InputStream localInputStream = null;
					try {
						if (false)
							throw new ApplicationException(null, null);
						if (false)
							throw new RemarshalException();
						OutputStream localOutputStream = super._request(
								"_get_homeHandle", true);
						localInputStream = (InputStream) super._invoke(localOutputStream);
						// HomeHandle is an abstract interface, so the reply may carry either a
						// remote reference or a value; read_abstract_interface accepts both.
						HomeHandle localHomeHandle = (HomeHandle) localInputStream
								.read_abstract_interface(homeHandleClass != null ? homeHandleClass
										: (homeHandleClass = loadClass("javax.ejb.HomeHandle")));
						return localHomeHandle;
					} catch (ApplicationException localApplicationException) {
						localInputStream = (InputStream) localApplicationException
								.getInputStream();
						String str = localInputStream.read_string();
						throw new UnexpectedException(str);
					} catch (RemarshalException localRemarshalException2) {
						return getHomeHandle();
					} finally {
						super._releaseReply(localInputStream);
					}
				} catch (SystemException localSystemException1) {
					throw Util.mapSystemException(localSystemException1);
				}
			}
			ServantObject localServantObject = super._servant_preinvoke(
					"_get_homeHandle",
					ejbHomeClass != null ? ejbHomeClass
							: (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
			if (localServantObject == null)
				return getHomeHandle();
			try {
				HomeHandle localHomeHandle = (HomeHandle) Util.copyObject(
						((EJBHome) localServantObject.servant).getHomeHandle(), super
								._orb());
				return localHomeHandle;
			} catch (Throwable localThrowable3) {
				Throwable localThrowable1 = localThrowable3;
				throw Util.wrapException((Throwable) Util.copyObject(
						localThrowable1, super._orb()));
			} finally {
				super._servant_postinvoke(localServantObject);
			}
		} finally {
			// do nothing
		}
	}

	/**
	 * Cached class of the remote MemberManager reference that create returns.
	 */
	static Class memberManagerClass;

	/**
	 * Null until a create reply first carries a CreateException.
	 */
	static Class createExceptionClass;

	/**
	 * Expected servant type for the local create call, because create is declared on
	 * MemberManagerHome rather than on EJBHome.
	 */
	static Class memberManagerHomeClass;
	/**
	 * 
	 * @see com.ralnoro.solutions.odcs.client.services.ejb.MemberManagerHome#create()
	 */
	public MemberManager create() throws CreateException, RemoteException {
		try {
			if (!Util.isLocal(this)) {
				try {
					InputStream localInputStream = null;
					try {
						if (false)
							throw new ApplicationException(null, null);
						if (false)
							throw new RemarshalException();
						OutputStream localOutputStream = super._request(
								"create", true);
						localInputStream = (InputStream) super._invoke(localOutputStream);
						// The new bean is returned as a remote object reference narrowed to
						// MemberManager.
						MemberManager localMemberManager = (MemberManager) localInputStream
								.read_Object(memberManagerClass != null ? memberManagerClass
										: (memberManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberManager")));
						return localMemberManager;
					} catch (ApplicationException localApplicationException) {
						localInputStream = (InputStream) localApplicationException
								.getInputStream();
						String str = localInputStream.read_string();
						// Only the CreateException repository ID is unmarshalled and rethrown as
						// itself; any other ID becomes an UnexpectedException carrying that ID.
						if (str.equals("IDL:javax/ejb/CreateEx:1.0"))
							throw (CreateException) localInputStream
									.read_value(createExceptionClass != null ? createExceptionClass
											: (createExceptionClass = loadClass("javax.ejb.CreateException")));
						throw new UnexpectedException(str);
					} catch (RemarshalException localRemarshalException2) {
						return create();
					} finally {
						super._releaseReply(localInputStream);
					}
				} catch (SystemException localSystemException1) {
					throw Util.mapSystemException(localSystemException1);
				}
			}
			ServantObject localServantObject = super._servant_preinvoke(
					"create", memberManagerHomeClass != null ? memberManagerHomeClass
							: (memberManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberManagerHome")));
			if (localServantObject == null)
				return create();
			try {
				MemberManager localMemberManager = (MemberManager) Util.copyObject(
						((MemberManagerHome) localServantObject.servant).create(), super
								._orb());
				return localMemberManager;
			} catch (Throwable localThrowable3) {
				Throwable localThrowable1 = (Throwable) Util.copyObject(
						localThrowable3, super._orb());
				// After copying, a CreateException keeps its declared type for the caller;
				// everything else is wrapped.
				if ((localThrowable1 instanceof CreateException))
					throw ((CreateException) localThrowable1);
				throw Util.wrapException(localThrowable1);
			} finally {
				super._servant_postinvoke(localServantObject);
			}
		} finally {
			// do nothing
		}
	}

	/**
	 * 
	 * @see javax.ejb.EJBHome#remove(java.lang.Object)
	 */
	public void remove(Object paramObject) throws RemoteException,
			RemoveException {
		try {
			if (!Util.isLocal(this)) {
				try {
					InputStream localInputStream = null;
					try {
						if (false)
							throw new ApplicationException(null, null);
						if (false)
							throw new RemarshalException();
						// Overloaded remove operations get distinct names from their parameter
						// types, so the server can tell the Object and Handle variants apart.
						OutputStream localOutputStream = super._request(
								"remove__java_lang_Object", true);
						// The parameter's static type is Object, so it is written as a CORBA any,
						// which carries its own type information.
						Util.writeAny(localOutputStream, paramObject);
						// remove returns no value, so nothing is read and localInputStream stays
						// null unless an application exception arrives.
						_invoke(localOutputStream);
					} catch (ApplicationException localApplicationException) {
						localInputStream = (InputStream) localApplicationException
								.getInputStream();
						String str = localInputStream.read_string();
						// A RemoveException from the server is rebuilt and rethrown. Other
						// application exception IDs become UnexpectedException.
						if (str.equals("IDL:javax/ejb/RemoveEx:1.0"))
							throw (RemoveException) localInputStream
									.read_value(removeExceptionClass != null ? removeExceptionClass
											: (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
						throw new UnexpectedException(str);
					} catch (RemarshalException localRemarshalException2) {
						// Retries after a remarshal request. Control then reaches the return
						// below, so the retry's outcome is the call's outcome.
						remove(paramObject);
					} finally {
						super._releaseReply(localInputStream);
					}
					return;
				} catch (SystemException localSystemException1) {
					throw Util.mapSystemException(localSystemException1);
				}
			}
			ServantObject localServantObject = super._servant_preinvoke(
					"remove__java_lang_Object",
					ejbHomeClass != null ? ejbHomeClass
							: (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
			// Same fallback as the other methods: with no local servant, the call is repeated and
			// re-dispatched.
			if (localServantObject == null) {
				remove(paramObject);
				return;
			}
			try {
				// The argument is copied before the servant sees it, so a change the servant makes
				// cannot reach the caller's object.
				Object localObject = Util.copyObject(paramObject, super._orb());
				((EJBHome) localServantObject.servant).remove(localObject);
				return;
			} catch (Throwable localThrowable3) {
				Throwable localThrowable1 = (Throwable) Util.copyObject(
						localThrowable3, super._orb());
				// A copied RemoveException passes through unchanged, and any other throwable is
				// converted by Util.wrapException.
				if ((localThrowable1 instanceof RemoveException))
					throw ((RemoveException) localThrowable1);
				throw Util.wrapException(localThrowable1);
			} finally {
				super._servant_postinvoke(localServantObject);
			}
		} finally {
			// do nothing
		}
	}

	/**
	 * 
	 * @see javax.ejb.EJBHome#remove(javax.ejb.Handle)
	 */
	public void remove(Handle paramHandle) throws RemoteException,
			RemoveException {
		try {
			if (!Util.isLocal(this)) {
				try {
					InputStream localInputStream = null;
					try {
						if (false)
							throw new ApplicationException(null, null);
						if (false)
							throw new RemarshalException();
						OutputStream localOutputStream = super._request(
								"remove__javax_ejb_Handle", true);
						// Handle is written as an abstract interface, so either a remote or a
						// serialisable handle can be sent.
						Util.writeAbstractObject(localOutputStream,
								paramHandle);
						_invoke(localOutputStream);
					} catch (ApplicationException localApplicationException) {
						localInputStream = (InputStream) localApplicationException
								.getInputStream();
						String str = localInputStream.read_string();
						if (str.equals("IDL:javax/ejb/RemoveEx:1.0"))
							throw (RemoveException) localInputStream
									.read_value(removeExceptionClass != null ? removeExceptionClass
											: (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
						throw new UnexpectedException(str);
					} catch (RemarshalException localRemarshalException2) {
						remove(paramHandle);
					} finally {
						super._releaseReply(localInputStream);
					}
					return;
				} catch (SystemException localSystemException1) {
					throw Util.mapSystemException(localSystemException1);
				}
			}
			ServantObject localServantObject = super._servant_preinvoke(
					"remove__javax_ejb_Handle",
					ejbHomeClass != null ? ejbHomeClass
							: (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
			if (localServantObject == null) {
				remove(paramHandle);
				return;
			}
			try {
				// The handle is copied through the ORB before the local servant receives it, as
				// the remote path would serialise it.
				Handle localHandle = (Handle) Util.copyObject(paramHandle,
						super._orb());
				((EJBHome) localServantObject.servant).remove(localHandle);
				return;
			} catch (Throwable localThrowable3) {
				Throwable localThrowable1 = (Throwable) Util.copyObject(
						localThrowable3, super._orb());
				// The same exception split as the Object overload: a RemoveException is rethrown
				// as itself, and everything else is wrapped.
				if ((localThrowable1 instanceof RemoveException))
					throw ((RemoveException) localThrowable1);
				throw Util.wrapException(localThrowable1);
			} finally {
				super._servant_postinvoke(localServantObject);
			}
		} finally {
			// do nothing
		}
	}
}
