/*
 * Routes each CacheManager and EJBObject call either over RMI-IIOP to a remote bean or straight to
 * a servant in the same ORB, depending on Util.isLocal. On the remote path a method opens a
 * request named after the operation, marshals its argument, invokes it and unmarshals any result.
 * On the local path it brackets the servant call with _servant_preinvoke and _servant_postinvoke,
 * and copies arguments, results and exceptions with Util.copyObject so callers keep pass-by-value
 * behaviour. Every method loops, so a RemarshalException or a null servant simply runs the call
 * again. Only remove turns an application exception into a checked exception; every other method
 * reports one as UnexpectedException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CacheStatsDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _CacheManager_Stub extends Stub implements CacheManager {

	/**
	 * Repository ids this reference claims, most derived first; _ids returns the same array, which
	 * is what the ORB checks when the reference is narrowed or tested with is_a.
	 */
	private static final String[] _type_ids = new String[]{"RMI:com.ralnoro.solutions.odcs.client.services.ejb.CacheManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.CacheManager:0000000000000000"};

	/**
	 * The loop exits only by return or throw; a remarshal request, or a local servant that cannot
	 * be obtained, sends control round again.
	 */
	public void clearCaches(SecurityContext context) throws RemoteException {
		while(true) {
			// isLocal is asked again on each pass, so a retry may switch between the remote and
			// the co-located path.
			if(!Util.isLocal(this)) {
				InputStream arg_input = null;

				try {
					try {
						// Passing true asks for a response, so _invoke blocks until the server
						// replies even though nothing is returned.
						OutputStream arg_out = (OutputStream)this._request("clearCaches", true);
						((OutputStream)arg_out).write_value(context, (Class)SecurityContext.class);
						// The reply stream is not kept, since a void call has nothing to read
						// back.
						this._invoke(arg_out);
						return;
					} catch (ApplicationException ex) {
						// The exception's reply stream is kept in arg_input so the finally block
						// can release it.
						arg_input = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						// An exception reply starts with the repository id of the thrown
						// exception; this operation declares no checked exceptions, so any id
						// becomes UnexpectedException.
						String arg_id = arg_input.read_string();
						throw new UnexpectedException(arg_id);
					} catch (RemarshalException ex) {
						// retry the request
					}
				} catch (SystemException ex) {
					// Converts the CORBA system exception into the matching RemoteException and
					// throws it to the caller.
					throw Util.mapSystemException(ex);
				} finally {
					// Runs on success, on an application exception and before a retry, so each
					// pass hands its reply back to the ORB before the next one starts.
					this._releaseReply(arg_input);
				}
			} else {
				// Returns null when the servant cannot be used in-process for this interface; the
				// loop then tries again from the isLocal check.
				ServantObject arg_so = this._servant_preinvoke("clearCaches", com.ralnoro.solutions.odcs.client.services.CacheManager.class);
				if(arg_so != null) {
					try {
						// The context is copied so the servant works on its own instance and
						// cannot change the caller's object, as a remote call would behave.
						SecurityContext contextCopy = (SecurityContext)Util.copyObject(context, this._orb());
						((com.ralnoro.solutions.odcs.client.services.CacheManager)arg_so.servant).clearCaches(contextCopy);
						return;
					} catch (Throwable ex) {
						// The exception is copied as well before Util.wrapException maps it to
						// what the client should see.
						Throwable arg_ex = (Throwable)Util.copyObject(ex, this._orb());
						throw Util.wrapException(arg_ex);
					} finally {
						// Pairs with _servant_preinvoke on every exit, including a throw from the
						// servant.
						this._servant_postinvoke(arg_so);
					}
				}
			}
		}
	}

	/**
	 * Hands the ORB the repository ids declared above.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Follows the same remote and local steps as clearCaches, differing only in the operation name
	 * and the servant method called.
	 */
	public void clearStats(SecurityContext context) throws RemoteException {
		while(true) {
			if(!Util.isLocal(this)) {
				InputStream arg_input = null;

				try {
					try {
						OutputStream arg_out = (OutputStream)this._request("clearStats", true);
						((OutputStream)arg_out).write_value(context, (Class)SecurityContext.class);
						this._invoke(arg_out);
						return;
					} catch (ApplicationException ex) {
						arg_input = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String arg_id = arg_input.read_string();
						throw new UnexpectedException(arg_id);
					} catch (RemarshalException ex) {
						// retry the request
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					this._releaseReply(arg_input);
				}
			} else {
				ServantObject arg_so = this._servant_preinvoke("clearStats", com.ralnoro.solutions.odcs.client.services.CacheManager.class);
				if(arg_so != null) {
					try {
						SecurityContext contextCopy = (SecurityContext)Util.copyObject(context, this._orb());
						((com.ralnoro.solutions.odcs.client.services.CacheManager)arg_so.servant).clearStats(contextCopy);
						return;
					} catch (Throwable ex) {
						Throwable arg_ex = (Throwable)Util.copyObject(ex, this._orb());
						throw Util.wrapException(arg_ex);
					} finally {
						this._servant_postinvoke(arg_so);
					}
				}
			}
		}
	}

	/**
	 * Follows the clearCaches pattern with the operation name "gc".
	 */
	public void gc(SecurityContext context) throws RemoteException {
		while(true) {
			if(!Util.isLocal(this)) {
				InputStream arg_input = null;

				try {
					try {
						OutputStream arg_out = (OutputStream)this._request("gc", true);
						((OutputStream)arg_out).write_value(context, (Class)SecurityContext.class);
						this._invoke(arg_out);
						return;
					} catch (ApplicationException ex) {
						arg_input = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String arg_id = arg_input.read_string();
						throw new UnexpectedException(arg_id);
					} catch (RemarshalException ex) {
						// retry the request
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					this._releaseReply(arg_input);
				}
			} else {
				ServantObject arg_so = this._servant_preinvoke("gc", com.ralnoro.solutions.odcs.client.services.CacheManager.class);
				if(arg_so != null) {
					try {
						SecurityContext contextCopy = (SecurityContext)Util.copyObject(context, this._orb());
						((com.ralnoro.solutions.odcs.client.services.CacheManager)arg_so.servant).gc(contextCopy);
						return;
					} catch (Throwable ex) {
						Throwable arg_ex = (Throwable)Util.copyObject(ex, this._orb());
						throw Util.wrapException(arg_ex);
					} finally {
						this._servant_postinvoke(arg_so);
					}
				}
			}
		}
	}

	/**
	 * The operation name "_get_EJBHome" is the IIOP form of an attribute getter; read_Object
	 * narrows the returned reference to EJBHome, and the local path copies the home before
	 * returning it.
	 */
	public EJBHome getEJBHome() throws RemoteException {
		while(true) {
			if(!Util.isLocal(this)) {
				InputStream arg_input = null;

				try {
					try {
						arg_input = this._invoke(this._request("_get_EJBHome", true));
						EJBHome result = (EJBHome)arg_input.read_Object(EJBHome.class);
						return result;
					} catch (ApplicationException ex) {
						arg_input = ex.getInputStream();
						String arg_id = arg_input.read_string();
						throw new UnexpectedException(arg_id);
					} catch (RemarshalException ex) {
						// retry the request
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					this._releaseReply(arg_input);
				}
			} else {
				ServantObject arg_so = this._servant_preinvoke("_get_EJBHome", EJBObject.class);
				if(arg_so != null) {
					try {
						EJBHome home = ((EJBObject)arg_so.servant).getEJBHome();
						EJBHome arg_copy = (EJBHome)Util.copyObject(home, this._orb());
						return arg_copy;
					} catch (Throwable ex) {
						Throwable arg_ex = (Throwable)Util.copyObject(ex, this._orb());
						throw Util.wrapException(arg_ex);
					} finally {
						this._servant_postinvoke(arg_so);
					}
				}
			}
		}
	}

	/**
	 * A Handle may arrive as either a value or an object reference, so it is read with
	 * read_abstract_interface, which is why arg_input is typed as the CORBA 2.3 stream.
	 */
	public Handle getHandle() throws RemoteException {
		while(true) {
			if(!Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream arg_input = null;

				try {
					try {
						arg_input = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(this._request("_get_handle", true));
						Handle result = (Handle)arg_input.read_abstract_interface(Handle.class);
						return result;
					} catch (ApplicationException ex) {
						arg_input = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String arg_id = arg_input.read_string();
						throw new UnexpectedException(arg_id);
					} catch (RemarshalException ex) {
						// retry the request
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					this._releaseReply(arg_input);
				}
			} else {
				ServantObject arg_so = this._servant_preinvoke("_get_handle", EJBObject.class);
				if(arg_so != null) {
					try {
						Handle handle = ((EJBObject)arg_so.servant).getHandle();
						Handle arg_copy = (Handle)Util.copyObject(handle, this._orb());
						return arg_copy;
					} catch (Throwable ex) {
						Throwable arg_ex = (Throwable)Util.copyObject(ex, this._orb());
						throw Util.wrapException(arg_ex);
					} finally {
						this._servant_postinvoke(arg_so);
					}
				}
			}
		}
	}

	/**
	 * The primary key's type is not known statically, so the reply is read as a CORBA any through
	 * Util.readAny, and the local result goes through copyObject like any other value.
	 */
	public Object getPrimaryKey() throws RemoteException {
		while(true) {
			if(!Util.isLocal(this)) {
				InputStream arg_input = null;

				try {
					try {
						arg_input = this._invoke(this._request("_get_primaryKey", true));
						Object result = Util.readAny(arg_input);
						return result;
					} catch (ApplicationException ex) {
						arg_input = ex.getInputStream();
						String arg_id = arg_input.read_string();
						throw new UnexpectedException(arg_id);
					} catch (RemarshalException ex) {
						// retry the request
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					this._releaseReply(arg_input);
				}
			} else {
				ServantObject arg_so = this._servant_preinvoke("_get_primaryKey", EJBObject.class);
				if(arg_so != null) {
					try {
						Object key = ((EJBObject)arg_so.servant).getPrimaryKey();
						Object arg_copy = Util.copyObject(key, this._orb());
						return arg_copy;
					} catch (Throwable ex) {
						Throwable arg_ex = (Throwable)Util.copyObject(ex, this._orb());
						throw Util.wrapException(arg_ex);
					} finally {
						this._servant_postinvoke(arg_so);
					}
				}
			}
		}
	}

	/**
	 * The DTO array is read back as a value type by its array class; on the local path both the
	 * context and the returned array are copied, so neither side shares instances with the other.
	 */
	public CacheStatsDTO[] getStats(SecurityContext context) throws RemoteException {
		while(true) {
			if(!Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream arg_input = null;

				try {
					try {
						OutputStream arg_out = (OutputStream)this._request("getStats", true);
						((OutputStream)arg_out).write_value(context, (Class)SecurityContext.class);
						arg_input = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(arg_out);
						CacheStatsDTO[] result = (CacheStatsDTO[])arg_input.read_value((Class)CacheStatsDTO[].class);
						return result;
					} catch (ApplicationException ex) {
						arg_input = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String arg_id = arg_input.read_string();
						throw new UnexpectedException(arg_id);
					} catch (RemarshalException ex) {
						// retry the request
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					this._releaseReply(arg_input);
				}
			} else {
				ServantObject arg_so = this._servant_preinvoke("getStats", com.ralnoro.solutions.odcs.client.services.CacheManager.class);
				if(arg_so != null) {
					try {
						SecurityContext contextCopy = (SecurityContext)Util.copyObject(context, this._orb());
						CacheStatsDTO[] arg_result = ((com.ralnoro.solutions.odcs.client.services.CacheManager)arg_so.servant).getStats(contextCopy);
						CacheStatsDTO[] arg_copy = (CacheStatsDTO[])Util.copyObject(arg_result, this._orb());
						return arg_copy;
					} catch (Throwable ex) {
						Throwable arg_ex = (Throwable)Util.copyObject(ex, this._orb());
						throw Util.wrapException(arg_ex);
					} finally {
						this._servant_postinvoke(arg_so);
					}
				}
			}
		}
	}

	/**
	 * The other bean is written as an object reference with Util.writeRemoteObject, and the answer
	 * comes back as a single boolean; locally the argument is copied before the servant compares
	 * it.
	 */
	public boolean isIdentical(EJBObject object) throws RemoteException {
		while(true) {
			if(!Util.isLocal(this)) {
				InputStream arg_input = null;

				try {
					try {
						org.omg.CORBA.portable.OutputStream arg_out = this._request("isIdentical", true);
						Util.writeRemoteObject(arg_out, object);
						arg_input = this._invoke(arg_out);
						boolean result = arg_input.read_boolean();
						return result;
					} catch (ApplicationException ex) {
						arg_input = ex.getInputStream();
						String arg_id = arg_input.read_string();
						throw new UnexpectedException(arg_id);
					} catch (RemarshalException ex) {
						// retry the request
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					this._releaseReply(arg_input);
				}
			} else {
				ServantObject arg_so = this._servant_preinvoke("isIdentical", EJBObject.class);
				if(arg_so != null) {
					try {
						EJBObject objectCopy = (EJBObject)Util.copyObject(object, this._orb());
						boolean identical = ((EJBObject)arg_so.servant).isIdentical(objectCopy);
						return identical;
					} catch (Throwable ex) {
						Throwable arg_ex = (Throwable)Util.copyObject(ex, this._orb());
						throw Util.wrapException(arg_ex);
					} finally {
						this._servant_postinvoke(arg_so);
					}
				}
			}
		}
	}

	/**
	 * Same request, copy and retry steps as clearCaches, under the operation name "oom".
	 */
	public void oom(SecurityContext context) throws RemoteException {
		while(true) {
			if(!Util.isLocal(this)) {
				InputStream arg_input = null;

				try {
					try {
						OutputStream arg_out = (OutputStream)this._request("oom", true);
						((OutputStream)arg_out).write_value(context, (Class)SecurityContext.class);
						this._invoke(arg_out);
						return;
					} catch (ApplicationException ex) {
						arg_input = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String arg_id = arg_input.read_string();
						throw new UnexpectedException(arg_id);
					} catch (RemarshalException ex) {
						// retry the request
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					this._releaseReply(arg_input);
				}
			} else {
				ServantObject arg_so = this._servant_preinvoke("oom", com.ralnoro.solutions.odcs.client.services.CacheManager.class);
				if(arg_so != null) {
					try {
						SecurityContext contextCopy = (SecurityContext)Util.copyObject(context, this._orb());
						((com.ralnoro.solutions.odcs.client.services.CacheManager)arg_so.servant).oom(contextCopy);
						return;
					} catch (Throwable ex) {
						Throwable arg_ex = (Throwable)Util.copyObject(ex, this._orb());
						throw Util.wrapException(arg_ex);
					} finally {
						this._servant_postinvoke(arg_so);
					}
				}
			}
		}
	}

	/**
	 * The only method here with a declared checked exception; both paths pick out RemoveException
	 * and pass it on unwrapped, while every other failure follows the common handling.
	 */
	public void remove() throws RemoteException, RemoveException {
		while(true) {
			if(!Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream arg_input = null;

				try {
					try {
						this._invoke(this._request("remove", true));
						return;
					} catch (ApplicationException ex) {
						arg_input = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String arg_id = arg_input.read_string();
						// A matching repository id means the body that follows is a marshalled
						// RemoveException, which is read as a value and thrown as is.
						if(arg_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
							throw (RemoveException)arg_input.read_value(RemoveException.class);
						}

						// Any other id is not declared by remove and is reported as
						// UnexpectedException carrying that id.
						throw new UnexpectedException(arg_id);
					} catch (RemarshalException ex) {
						// retry the request
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					this._releaseReply(arg_input);
				}
			} else {
				ServantObject arg_so = this._servant_preinvoke("remove", EJBObject.class);
				if(arg_so != null) {
					try {
						((EJBObject)arg_so.servant).remove();
						return;
					} catch (Throwable ex) {
						Throwable arg_ex = (Throwable)Util.copyObject(ex, this._orb());
						// A RemoveException from the servant is rethrown after copying instead of
						// going through wrapException, so the caller sees the declared checked
						// type.
						if(arg_ex instanceof RemoveException) {
							throw (RemoveException)arg_ex;
						}

						throw Util.wrapException(arg_ex);
					} finally {
						this._servant_postinvoke(arg_so);
					}
				}
			}
		}
	}
}
