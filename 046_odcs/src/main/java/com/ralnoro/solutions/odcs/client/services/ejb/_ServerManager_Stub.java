/*
 * Client-side RMI-IIOP stub for the ServerManager remote bean, covering its own operations
 * (createServer, getServer, registerWithMasterServer) and the inherited EJBObject ones. Each
 * remote method loops until it returns or throws. When the target lives in another ORB, it
 * marshals the arguments into a CORBA request, invokes it and unmarshals the reply. When the
 * target is local, it calls the servant directly between _servant_preinvoke and
 * _servant_postinvoke, copying arguments, results and exceptions to keep pass-by-value semantics.
 * The Class objects used for marshalling are loaded on first use into static fields that every
 * instance shares.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _ServerManager_Stub extends Stub implements ServerManager {

	/**
	 * Repository IDs this stub claims to support, returned by _ids(). The ORB uses them for type
	 * checks and narrowing, so they must match the interfaces the class implements.
	 */
	private static final String[] _type_ids = {
			"RMI:com.ralnoro.solutions.odcs.client.services.ejb.ServerManager:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000",
			"RMI:com.ralnoro.solutions.odcs.client.services.ServerManager:0000000000000000" };

	/**
	 * Returns the static array itself, not a copy, so any caller that changes an element changes
	 * it for every stub instance.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	public com.ralnoro.solutions.odcs.client.model.ServerDTO createServer(
			com.ralnoro.solutions.odcs.client.model.ServerDTO dto,
			com.ralnoro.svcs.authentication.client.SecurityContext context)
			throws RemoteException {
		// The loop lets a RemarshalException, or a local servant that turns out to be unavailable,
		// restart the whole call from the locality check.
		while (true) {
			// Util.isLocal is true when the servant can be reached in this JVM's ORB, which
			// selects the direct-call branch below.
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					// The true flag asks for a reply, so _invoke blocks until the server answers.
					OutputStream out = (OutputStream) this._request(
							"createServer", true);
					// Arguments are written in declaration order, and the skeleton reads them back
					// in that order. The ternary fills the shared Class cache on first use.
					out.write_value(
							dto,
							serverDtoClass != null ? serverDtoClass
									: (serverDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.ServerDTO")));
					out.write_value(
							context,
							securityContextClass != null ? securityContextClass
									: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
					in = (InputStream) this._invoke(out);
					// The reply body is the returned DTO, unmarshalled as a value type of the
					// cached class.
					com.ralnoro.solutions.odcs.client.model.ServerDTO result = (com.ralnoro.solutions.odcs.client.model.ServerDTO) in
							.read_value(serverDtoClass != null ? serverDtoClass
									: (serverDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.ServerDTO")));
					return result;
				} catch (ApplicationException x) {
					// A user exception's reply starts with its repository ID. createServer
					// declares no application exceptions, so every ID read here becomes an
					// UnexpectedException carrying that ID as its message.
					try {
						in = (InputStream) x.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (SystemException ex) {
						// A CORBA failure while reading the exception ID is turned into the
						// matching RemoteException before it is thrown.
						throw Util.mapSystemException(ex);
					}
				} catch (RemarshalException x) {
					// Empty on purpose: the ORB asked for the request to be resent, so the finally
					// block runs and the while loop issues a fresh request.
					;
				} catch (SystemException x) {
					// Util.mapSystemException returns a RemoteException built from the CORBA
					// system exception, and it is thrown here.
					throw Util.mapSystemException(x);
				} finally {
					// Runs on every exit, including a retry, so each attempt's reply stream is
					// handed back before the next request starts.
					this._releaseReply(in);
				}
			} else {
				// The expected type passed here is the ServerManager interface from the services
				// package, because the servant is cast to that type below.
				ServantObject so = this._servant_preinvoke("createServer",
						serverManagerClass != null ? serverManagerClass
								: (serverManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ServerManager")));

				// A null ServantObject means the local call cannot go ahead. Going back to the
				// loop top re-tests isLocal and may fall back to the remote path.
				if (so == null) {
					continue;
				}
				try {
					// copyObjects copies both arguments in one pass and keeps any sharing between
					// them. The servant therefore never changes objects the caller still holds.
					Object args[] = Util.copyObjects(new Object[] { dto, context },
							_orb());
					com.ralnoro.solutions.odcs.client.model.ServerDTO ret = ((com.ralnoro.solutions.odcs.client.services.ServerManager) so.servant)
							.createServer(
									(com.ralnoro.solutions.odcs.client.model.ServerDTO) args[0],
									(com.ralnoro.svcs.authentication.client.SecurityContext) args[1]);
					// The result is copied too, so the caller never shares state with the
					// servant's returned object.
					return (com.ralnoro.solutions.odcs.client.model.ServerDTO) Util
							.copyObject(ret, _orb());
				} catch (Throwable ex) {
					// The thrown exception is copied like any other value, then wrapException
					// turns it into the client-side exception the caller sees.
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				} finally {
					// This always pairs with the successful _servant_preinvoke above, whether the
					// call returned or threw.
					this._servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * The ORB sends the EJBObject home property as the operation "_get_EJBHome". The reply holds
	 * an object reference, not a value, so it is read with read_Object.
	 */
	public javax.ejb.EJBHome getEJBHome() throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA.portable.InputStream in = null;
				try {
					org.omg.CORBA.portable.OutputStream out = this._request(
							"_get_EJBHome", true);
					in = this._invoke(out);
					javax.ejb.EJBHome result = (javax.ejb.EJBHome) in
							.read_Object(ejbHomeClass != null ? ejbHomeClass
									: (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
					return result;
				} catch (ApplicationException x) {
					try {
						in = x.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} catch (RemarshalException x) {
					;
				} catch (SystemException x) {
					throw Util.mapSystemException(x);
				} finally {
					this._releaseReply(in);
				}
			} else {
				// The local type check uses EJBObject here, because this operation belongs to that
				// interface rather than to ServerManager.
				ServantObject so = this
						._servant_preinvoke(
								"_get_EJBHome",
								ejbObjectClass != null ? ejbObjectClass
										: (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
				if (so == null) {
					continue;
				}
				try {
					javax.ejb.EJBHome ret = ((javax.ejb.EJBObject) so.servant)
							.getEJBHome();
					return (javax.ejb.EJBHome) Util.copyObject(ret, _orb());
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				} finally {
					this._servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * The handle is read with read_abstract_interface because an EJB Handle may arrive either as a
	 * value or as an object reference.
	 */
	public javax.ejb.Handle getHandle() throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					org.omg.CORBA.portable.OutputStream out = this._request(
							"_get_handle", true);
					in = (InputStream) this._invoke(out);
					javax.ejb.Handle result = (javax.ejb.Handle) in
							.read_abstract_interface(handleClass != null ? handleClass
									: (handleClass = loadClass("javax.ejb.Handle")));
					return result;
				} catch (ApplicationException x) {
					try {
						in = (InputStream) x.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} catch (RemarshalException x) {
					;
				} catch (SystemException x) {
					throw Util.mapSystemException(x);
				} finally {
					this._releaseReply(in);
				}
			} else {
				ServantObject so = this
						._servant_preinvoke(
								"_get_handle",
								ejbObjectClass != null ? ejbObjectClass
										: (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
				if (so == null) {
					continue;
				}
				try {
					javax.ejb.Handle ret = ((javax.ejb.EJBObject) so.servant)
							.getHandle();
					return (javax.ejb.Handle) Util.copyObject(ret, _orb());
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				} finally {
					this._servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * The primary key's type is not fixed by the interface, so the reply is read as a CORBA any
	 * via Util.readAny.
	 */
	public Object getPrimaryKey() throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA.portable.InputStream in = null;
				try {
					org.omg.CORBA.portable.OutputStream out = this._request(
							"_get_primaryKey", true);
					in = this._invoke(out);
					// Whatever concrete object the any contains is returned unchanged as the key.
					Object result = Util.readAny(in);
					return result;
				} catch (ApplicationException x) {
					try {
						in = x.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} catch (RemarshalException x) {
					;
				} catch (SystemException x) {
					throw Util.mapSystemException(x);
				} finally {
					this._releaseReply(in);
				}
			} else {
				ServantObject so = this
						._servant_preinvoke(
								"_get_primaryKey",
								ejbObjectClass != null ? ejbObjectClass
										: (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
				if (so == null) {
					continue;
				}
				try {
					Object ret = ((javax.ejb.EJBObject) so.servant)
							.getPrimaryKey();
					return Util.copyObject(ret, _orb());
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				} finally {
					this._servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Same flow as createServer with one ServerID argument. On the local path that argument is
	 * copied alone with copyObject instead of copyObjects.
	 */
	public com.ralnoro.solutions.odcs.client.model.ServerDTO getServer(
			com.ralnoro.solutions.odcs.client.model.ServerID serverId)
			throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					OutputStream out = (OutputStream) this._request(
							"getServer", true);
					out.write_value(
							serverId,
							serverIdClass != null ? serverIdClass
									: (serverIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.ServerID")));
					in = (InputStream) this._invoke(out);
					com.ralnoro.solutions.odcs.client.model.ServerDTO result = (com.ralnoro.solutions.odcs.client.model.ServerDTO) in
							.read_value(serverDtoClass != null ? serverDtoClass
									: (serverDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.ServerDTO")));
					return result;
				} catch (ApplicationException x) {
					try {
						in = (InputStream) x.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} catch (RemarshalException x) {
					;
				} catch (SystemException x) {
					throw Util.mapSystemException(x);
				} finally {
					this._releaseReply(in);
				}
			} else {
				ServantObject so = this._servant_preinvoke("getServer",
						serverManagerClass != null ? serverManagerClass
								: (serverManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ServerManager")));

				if (so == null) {
					continue;
				}
				try {
					com.ralnoro.solutions.odcs.client.model.ServerID arg0_copy = (com.ralnoro.solutions.odcs.client.model.ServerID) Util
							.copyObject(serverId, _orb());
					com.ralnoro.solutions.odcs.client.model.ServerDTO ret = ((com.ralnoro.solutions.odcs.client.services.ServerManager) so.servant)
							.getServer(arg0_copy);
					return (com.ralnoro.solutions.odcs.client.model.ServerDTO) Util
							.copyObject(ret, _orb());
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				} finally {
					this._servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * The argument is written with writeRemoteObject, so it travels as an object reference and not
	 * as a serialized value.
	 */
	public boolean isIdentical(javax.ejb.EJBObject ejbObject) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA.portable.InputStream in = null;
				try {
					org.omg.CORBA.portable.OutputStream out = this._request(
							"isIdentical", true);
					Util.writeRemoteObject(out, ejbObject);
					in = this._invoke(out);
					// The reply body is just the boolean comparison result.
					boolean result = in.read_boolean();
					return result;
				} catch (ApplicationException x) {
					try {
						in = x.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} catch (RemarshalException x) {
					;
				} catch (SystemException x) {
					throw Util.mapSystemException(x);
				} finally {
					this._releaseReply(in);
				}
			} else {
				ServantObject so = this
						._servant_preinvoke(
								"isIdentical",
								ejbObjectClass != null ? ejbObjectClass
										: (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
				if (so == null) {
					continue;
				}
				try {
					javax.ejb.EJBObject arg0_copy = (javax.ejb.EJBObject) Util
							.copyObject(ejbObject, _orb());
					boolean ret = ((javax.ejb.EJBObject) so.servant)
							.isIdentical(arg0_copy);
					// A primitive boolean needs no copy, so the local result is returned directly.
					return ret;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				} finally {
					this._servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * A void operation: on the normal path the reply carries nothing to unmarshal.
	 */
	public void registerWithMasterServer(
			com.ralnoro.solutions.odcs.client.model.ServerDTO dto)
			throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA.portable.InputStream in = null;
				try {
					OutputStream out = (OutputStream) this._request(
							"registerWithMasterServer", true);
					out.write_value(
							dto,
							serverDtoClass != null ? serverDtoClass
									: (serverDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.ServerDTO")));
					// The return value of _invoke is not read, because the operation returns
					// nothing.
					this._invoke(out);
					return;
				} catch (ApplicationException x) {
					try {
						in = (InputStream) x.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} catch (RemarshalException x) {
					;
				} catch (SystemException x) {
					throw Util.mapSystemException(x);
				} finally {
					this._releaseReply(in);
				}
			} else {
				ServantObject so = this._servant_preinvoke(
						"registerWithMasterServer", serverManagerClass != null ? serverManagerClass
								: (serverManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ServerManager")));

				if (so == null) {
					continue;
				}
				try {
					com.ralnoro.solutions.odcs.client.model.ServerDTO arg0_copy = (com.ralnoro.solutions.odcs.client.model.ServerDTO) Util
							.copyObject(dto, _orb());
					((com.ralnoro.solutions.odcs.client.services.ServerManager) so.servant)
							.registerWithMasterServer(arg0_copy);
					return;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				} finally {
					this._servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * The only method here with a declared application exception, so its ApplicationException
	 * handling differs from the others.
	 */
	public void remove() throws RemoteException, RemoveException {
		while (true) {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					org.omg.CORBA.portable.OutputStream out = this._request(
							"remove", true);
					this._invoke(out);
					return;
				} catch (ApplicationException x) {
					try {
						in = (InputStream) x.getInputStream();
						String id = in.read_string();
						// Only this exact repository ID is unmarshalled and thrown as
						// RemoveException. Any other ID still becomes an UnexpectedException.
						if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
							throw (RemoveException) in
									.read_value(removeExceptionClass != null ? removeExceptionClass
											: (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
						else {
							throw new UnexpectedException(id);
						}
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} catch (RemarshalException x) {
					;
				} catch (SystemException x) {
					throw Util.mapSystemException(x);
				} finally {
					this._releaseReply(in);
				}
			} else {
				ServantObject so = this
						._servant_preinvoke(
								"remove",
								ejbObjectClass != null ? ejbObjectClass
										: (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
				if (so == null) {
					continue;
				}
				try {
					((javax.ejb.EJBObject) so.servant).remove();
					return;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					// On the local path a copied RemoveException is rethrown as itself to honour
					// the throws clause. All other throwables go through wrapException.
					if (exCopy instanceof javax.ejb.RemoveException)
						throw (javax.ejb.RemoveException) exCopy;
					throw Util.wrapException(exCopy);
				} finally {
					this._servant_postinvoke(so);
				}
			}
		}
	}

	// Lazily resolved classes used for marshalling
	static Class ejbHomeClass;
	/**
	 * The Class caches are static and assigned without locking. A race between threads only
	 * repeats the same Class.forName lookup and stores the same Class.
	 */
	static Class ejbObjectClass;
	static Class removeExceptionClass;
	static Class handleClass;
	static Class serverDtoClass;
	static Class securityContextClass;
	static Class serverManagerClass;
	static Class serverIdClass;

	/**
	 * Resolves a class by name with Class.forName, which uses this stub's defining class loader.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The checked ClassNotFoundException is rethrown as a NoClassDefFoundError, so the
			// inline ternaries at the call sites need no try block.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
