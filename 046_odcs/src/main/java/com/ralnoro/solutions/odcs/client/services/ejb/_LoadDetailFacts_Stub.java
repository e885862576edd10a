/*
 * Client-side RMI-IIOP stub for the LoadDetailFacts remote bean: each call either sends a CORBA
 * request and decodes the reply, or calls a servant in the same ORB directly. Every method runs
 * the same loop. Util.isLocal picks the path. The remote branch builds a request with _request,
 * writes the arguments, calls _invoke and reads the result or a user-exception reply. The local
 * branch takes the servant via _servant_preinvoke, copies arguments and results by value and
 * always ends with _servant_postinvoke. The static Class fields are a lazy cache filled by
 * loadClass and shared by every method.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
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
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _LoadDetailFacts_Stub extends Stub implements LoadDetailFacts {
	/**
	 * Repository ids returned by _ids(), which the ORB consults when checking or narrowing the
	 * type of this reference; the first entry names the most specific interface.
	 */
	private static final String[] typeIds = new String[] { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.LoadDetailFacts:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.LoadDetailFacts:0000000000000000" };
	/**
	 * Cached Class objects, null until first needed, then set by the inline `field != null ? field
	 * : (field = loadClass(...))` pattern; the write is unsynchronized, so concurrent first calls
	 * may just load the class twice.
	 */
	static Class ejbHomeClass;
	static Class ejbObjectClass;
	static Class removeExceptionClass;
	static Class handleClass;
	static Class factDtoArrayClass;
	static Class factSetIdClass;
	static Class securityContextClass;
	static Class connectionExceptionClass;
	static Class loadDetailFactsClass;
	static Class factSetIdArrayClass;
	static Class vCubeIdClass;
	static Class selectorArrayClass;

	public String[] _ids() {
		// Hands out the shared static array itself, so callers must not modify it.
		return typeIds;
	}

	// Arrays are marshalled as value types.
	private Serializable castArray(Object args) {
		// Java arrays are Serializable, so the cast cannot fail for an array argument, and null
		// passes through; it only selects the write_value(Serializable, Class) overload.
		return (Serializable) args;
	}

	static Class loadClass(String className) {
		// Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so the caching
		// expressions can run inside any method without extra exception handling.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Sends the fact-set ids and security context for cleanup; declares ConnectionException, so
	 * both paths let that exception type reach the caller unwrapped.
	 */
	public void cleanupDetailFacts(FactSetID[] factSetIds, SecurityContext context) throws ConnectionException, RemoteException {
		// The loop repeats only on RemarshalException or when _servant_preinvoke returns null;
		// every other path returns or throws.
		do {
			// Checked on each pass, so a retry may take a different path than the first attempt.
			if (!Util.isLocal(this)) {
				// Stays null unless a user-exception reply is read, so on success finally passes
				// null to _releaseReply.
				InputStream _in = null;
				try {
					try {
						// The true flag asks for a response, so _invoke waits for the server even
						// though nothing is returned.
						OutputStream _out = (OutputStream) ((ObjectImpl) this)._request("cleanupDetailFacts", true);
						// Arguments go out in declaration order and the server reads them in that
						// order; reordering these writes breaks the call. The array travels as one
						// value typed by its array class.
						_out.write_value(castArray(factSetIds), factSetIdArrayClass != null ? factSetIdArrayClass : (factSetIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
						_out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						((ObjectImpl) this)._invoke(_out);
						return;
					} catch (ApplicationException _ae) {
						// A user-exception reply starts with the exception's repository id string,
						// followed by its state.
						_in = (InputStream) _ae.getInputStream();
						String _id = _in.read_string();
						// Only this id is turned into a ConnectionException, rebuilt by read_value
						// from the rest of the stream.
						if (_id.equals("IDL:com/ralnoro/solutions/odcs/client/ConnectionEx:1.0")) throw (ConnectionException) _in.read_value(connectionExceptionClass != null ? connectionExceptionClass : (connectionExceptionClass = loadClass("com.ralnoro.solutions.odcs.client.ConnectionException")));
						// Any other id becomes an UnexpectedException carrying the id, which is a
						// RemoteException.
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						// Restarts the loop, which rebuilds and resends the whole request with all
						// arguments.
						continue;
					}
				} catch (SystemException _sysEx) {
					// mapSystemException converts the CORBA system exception into a
					// RemoteException, which is thrown.
					throw Util.mapSystemException(_sysEx);
				} finally {
					((ObjectImpl) this)._releaseReply(_in);
				}
			}
			// Returns the servant only if it can serve this operation as the given interface; null
			// means local dispatch is not available right now, and the loop retries.
			ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("cleanupDetailFacts", loadDetailFactsClass != null ? loadDetailFactsClass : (loadDetailFactsClass = loadClass("com.ralnoro.solutions.odcs.client.services.LoadDetailFacts")));
			if (_so == null) continue;
			try {
				Object[] __params = new Object[] { factSetIds, context };
				// Copying all arguments in one call keeps objects shared between arguments shared
				// in the copies, giving the servant the same by-value view a remote call would.
				Object[] __params_copy = Util.copyObjects(__params, ((ObjectImpl) this)._orb());
				FactSetID[] factSetIdsCopy = (FactSetID[]) __params_copy[0];
				SecurityContext contextCopy = (SecurityContext) __params_copy[1];
				((com.ralnoro.solutions.odcs.client.services.LoadDetailFacts) _so.servant).cleanupDetailFacts(factSetIdsCopy, contextCopy);
				return;
			} catch (Throwable _ex) {
				// The thrown object is copied as well, so the caller sees it as it would after
				// crossing the wire.
				Throwable _ex_copy = (Throwable) Util.copyObject(_ex, ((ObjectImpl) this)._orb());
				// The declared exception is rethrown as is; wrapException turns any other
				// throwable into the client-side exception it maps to.
				if (_ex_copy instanceof ConnectionException) throw (ConnectionException) _ex_copy;
				throw Util.wrapException(_ex_copy);
			} finally {
				((ObjectImpl) this)._servant_postinvoke(_so);
			}
		} while (true);
	}

	/**
	 * Reads the home reference through the EJBObject getter operation; declares only
	 * RemoteException, so any user-exception id is unexpected.
	 */
	public EJBHome getEJBHome() throws RemoteException {
		do {
			if (!Util.isLocal(this)) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					try {
						// EJBObject getters travel as attribute operations, hence the "_get_"
						// prefix in the operation name.
						org.omg.CORBA.portable.OutputStream _out = ((ObjectImpl) this)._request("_get_EJBHome", true);
						// Here _in holds the reply, so finally releases it after the result is
						// read.
						_in = ((ObjectImpl) this)._invoke(_out);
						EJBHome __result;
						// read_Object with the EJBHome class yields a reference usable as EJBHome.
						__result = (EJBHome) _in.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
						return __result;
					} catch (ApplicationException _ae) {
						_in = _ae.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue;
					}
				} catch (SystemException _sysEx) {
					throw Util.mapSystemException(_sysEx);
				} finally {
					((ObjectImpl) this)._releaseReply(_in);
				}
			}
			// Methods inherited from EJBObject ask for an EJBObject servant instead of the
			// LoadDetailFacts type.
			ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
			if (_so == null) continue;
			try {
				EJBHome __result = ((EJBObject) _so.servant).getEJBHome();
				// The returned home is copied so the caller does not hold the servant's own
				// instance.
				EJBHome __result_copy = (EJBHome) Util.copyObject(__result, ((ObjectImpl) this)._orb());
				EJBHome EJBHome = __result_copy;
				return EJBHome;
			} catch (Throwable _ex) {
				Throwable _ex_copy = (Throwable) Util.copyObject(_ex, ((ObjectImpl) this)._orb());
				throw Util.wrapException(_ex_copy);
			} finally {
				((ObjectImpl) this)._servant_postinvoke(_so);
			}
		} while (true);
	}

	/**
	 * Fetches the bean's Handle with the same loop; only RemoteException is declared.
	 */
	public Handle getHandle() throws RemoteException {
		do {
			if (!Util.isLocal(this)) {
				InputStream _in = null;
				try {
					try {
						org.omg.CORBA.portable.OutputStream _out = ((ObjectImpl) this)._request("_get_handle", true);
						_in = (InputStream) ((ObjectImpl) this)._invoke(_out);
						Handle __result;
						// A Handle is an abstract interface, so the reply may carry it either as
						// an object reference or as a value.
						__result = (Handle) _in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
						return __result;
					} catch (ApplicationException _ae) {
						_in = (InputStream) _ae.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue;
					}
				} catch (SystemException _sysEx) {
					throw Util.mapSystemException(_sysEx);
				} finally {
					((ObjectImpl) this)._releaseReply(_in);
				}
			}
			ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
			if (_so == null) continue;
			try {
				Handle __result = ((EJBObject) _so.servant).getHandle();
				Handle __result_copy = (Handle) Util.copyObject(__result, ((ObjectImpl) this)._orb());
				Handle Handle = __result_copy;
				return Handle;
			} catch (Throwable _ex) {
				Throwable _ex_copy = (Throwable) Util.copyObject(_ex, ((ObjectImpl) this)._orb());
				throw Util.wrapException(_ex_copy);
			} finally {
				((ObjectImpl) this)._servant_postinvoke(_so);
			}
		} while (true);
	}

	/**
	 * Returns the primary key, whose type is not fixed, so it travels as a CORBA any.
	 */
	public Object getPrimaryKey() throws RemoteException {
		do {
			if (!Util.isLocal(this)) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					try {
						org.omg.CORBA.portable.OutputStream _out = ((ObjectImpl) this)._request("_get_primaryKey", true);
						_in = ((ObjectImpl) this)._invoke(_out);
						Object __result;
						// readAny decodes the any into a plain Java object.
						__result = Util.readAny(_in);
						return __result;
					} catch (ApplicationException _ae) {
						_in = _ae.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue;
					}
				} catch (SystemException _sysEx) {
					throw Util.mapSystemException(_sysEx);
				} finally {
					((ObjectImpl) this)._releaseReply(_in);
				}
			}
			ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
			if (_so == null) continue;
			try {
				Object __result = ((EJBObject) _so.servant).getPrimaryKey();
				Object __result_copy = Util.copyObject(__result, ((ObjectImpl) this)._orb());
				Object __return = __result_copy;
				return __return;
			} catch (Throwable _ex) {
				Throwable _ex_copy = (Throwable) Util.copyObject(_ex, ((ObjectImpl) this)._orb());
				throw Util.wrapException(_ex_copy);
			} finally {
				((ObjectImpl) this)._servant_postinvoke(_so);
			}
		} while (true);
	}

	/**
	 * Asks whether the argument refers to the same bean; the result is a primitive boolean.
	 */
	public boolean isIdentical(EJBObject object) throws RemoteException {
		do {
			if (!Util.isLocal(this)) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					try {
						org.omg.CORBA.portable.OutputStream _out = ((ObjectImpl) this)._request("isIdentical", true);
						// The argument is written as an object reference, not as a value.
						Util.writeRemoteObject(_out, object);
						_in = ((ObjectImpl) this)._invoke(_out);
						boolean __result;
						__result = _in.read_boolean();
						return __result;
					} catch (ApplicationException _ae) {
						_in = _ae.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue;
					}
				} catch (SystemException _sysEx) {
					throw Util.mapSystemException(_sysEx);
				} finally {
					((ObjectImpl) this)._releaseReply(_in);
				}
			}
			ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
			if (_so == null) continue;
			try {
				// Only the argument is copied; the boolean result needs no copy.
				EJBObject objectCopy = (EJBObject) Util.copyObject(object, ((ObjectImpl) this)._orb());
				boolean __result = ((EJBObject) _so.servant).isIdentical(objectCopy);
				boolean __return = __result;
				return __return;
			} catch (Throwable _ex) {
				Throwable _ex_copy = (Throwable) Util.copyObject(_ex, ((ObjectImpl) this)._orb());
				throw Util.wrapException(_ex_copy);
			} finally {
				((ObjectImpl) this)._servant_postinvoke(_so);
			}
		} while (true);
	}

	/**
	 * Sends five arguments to start a detail load; no user exceptions are declared, so every
	 * user-exception reply, whatever its id, ends as UnexpectedException.
	 */
	public void loadDetailFacts(VCubeID cubeId, FactSetID factSetId, FactSetID[] factSetIds, Selector[] selectors, SecurityContext context) throws RemoteException {
		do {
			if (!Util.isLocal(this)) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					try {
						// The operation name carries a trailing underscore; the local path below
						// uses the same string, so both must change together.
						OutputStream _out = (OutputStream) ((ObjectImpl) this)._request("loadDetailFacts_", true);
						// Order on the wire is cubeId, factSetId, factSetIds, selectors, context;
						// the server must read them in exactly this sequence.
						_out.write_value(cubeId, vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
						_out.write_value(factSetId, factSetIdClass != null ? factSetIdClass : (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
						_out.write_value(castArray(factSetIds), factSetIdArrayClass != null ? factSetIdArrayClass : (factSetIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
						_out.write_value(castArray(selectors), selectorArrayClass != null ? selectorArrayClass : (selectorArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.Selector;")));
						_out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						((ObjectImpl) this)._invoke(_out);
						return;
					} catch (ApplicationException _ae) {
						_in = (InputStream) _ae.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue;
					}
				} catch (SystemException _sysEx) {
					throw Util.mapSystemException(_sysEx);
				} finally {
					((ObjectImpl) this)._releaseReply(_in);
				}
			}
			ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("loadDetailFacts_", loadDetailFactsClass != null ? loadDetailFactsClass : (loadDetailFactsClass = loadClass("com.ralnoro.solutions.odcs.client.services.LoadDetailFacts")));
			if (_so == null) continue;
			try {
				Object[] __params = new Object[] { cubeId, factSetId, factSetIds, selectors, context };
				// The five copies come back in the input order, so indices 0 to 4 match the casts
				// below.
				Object[] __params_copy = Util.copyObjects(__params, ((ObjectImpl) this)._orb());
				VCubeID cubeIdCopy = (VCubeID) __params_copy[0];
				FactSetID factSetIdCopy = (FactSetID) __params_copy[1];
				FactSetID[] factSetIdsCopy = (FactSetID[]) __params_copy[2];
				Selector[] selectorsCopy = (Selector[]) __params_copy[3];
				SecurityContext contextCopy = (SecurityContext) __params_copy[4];
				((com.ralnoro.solutions.odcs.client.services.LoadDetailFacts) _so.servant).loadDetailFacts(cubeIdCopy, factSetIdCopy, factSetIdsCopy, selectorsCopy, contextCopy);
				return;
			} catch (Throwable _ex) {
				Throwable _ex_copy = (Throwable) Util.copyObject(_ex, ((ObjectImpl) this)._orb());
				throw Util.wrapException(_ex_copy);
			} finally {
				((ObjectImpl) this)._servant_postinvoke(_so);
			}
		} while (true);
	}

	/**
	 * Removes the bean; RemoveException is the only user exception recognized on either path.
	 */
	public void remove() throws RemoteException, RemoveException {
		do {
			if (!Util.isLocal(this)) {
				InputStream _in = null;
				try {
					try {
						org.omg.CORBA.portable.OutputStream _out = ((ObjectImpl) this)._request("remove", true);
						((ObjectImpl) this)._invoke(_out);
						return;
					} catch (ApplicationException _ae) {
						_in = (InputStream) _ae.getInputStream();
						String _id = _in.read_string();
						// Matching this id rebuilds the RemoveException from the stream; any other
						// id becomes UnexpectedException.
						if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) throw (RemoveException) _in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue;
					}
				} catch (SystemException _sysEx) {
					throw Util.mapSystemException(_sysEx);
				} finally {
					((ObjectImpl) this)._releaseReply(_in);
				}
			}
			ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
			if (_so == null) continue;
			try {
				((EJBObject) _so.servant).remove();
				return;
			} catch (Throwable _ex) {
				Throwable _ex_copy = (Throwable) Util.copyObject(_ex, ((ObjectImpl) this)._orb());
				// Local path mirrors the remote one: only RemoveException escapes unwrapped.
				if (_ex_copy instanceof RemoveException) throw (RemoveException) _ex_copy;
				throw Util.wrapException(_ex_copy);
			} finally {
				((ObjectImpl) this)._servant_postinvoke(_so);
			}
		} while (true);
	}

	/**
	 * Writes an array of fact records into a fact set; ConnectionException is the declared failure
	 * on both paths.
	 */
	public void writeDetailFacts(FactDTO[] facts, FactSetID factSetId, SecurityContext context) throws ConnectionException, RemoteException {
		do {
			if (!Util.isLocal(this)) {
				InputStream _in = null;
				try {
					try {
						OutputStream _out = (OutputStream) ((ObjectImpl) this)._request("writeDetailFacts", true);
						// Write order is facts, factSetId, context, matching the parameter list.
						_out.write_value(castArray(facts), factDtoArrayClass != null ? factDtoArrayClass : (factDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
						_out.write_value(factSetId, factSetIdClass != null ? factSetIdClass : (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
						_out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						((ObjectImpl) this)._invoke(_out);
						return;
					} catch (ApplicationException _ae) {
						_in = (InputStream) _ae.getInputStream();
						String _id = _in.read_string();
						if (_id.equals("IDL:com/ralnoro/solutions/odcs/client/ConnectionEx:1.0")) throw (ConnectionException) _in.read_value(connectionExceptionClass != null ? connectionExceptionClass : (connectionExceptionClass = loadClass("com.ralnoro.solutions.odcs.client.ConnectionException")));
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue;
					}
				} catch (SystemException _sysEx) {
					throw Util.mapSystemException(_sysEx);
				} finally {
					((ObjectImpl) this)._releaseReply(_in);
				}
			}
			ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("writeDetailFacts", loadDetailFactsClass != null ? loadDetailFactsClass : (loadDetailFactsClass = loadClass("com.ralnoro.solutions.odcs.client.services.LoadDetailFacts")));
			if (_so == null) continue;
			try {
				Object[] __params = new Object[] { facts, factSetId, context };
				// Copies come back as facts, factSetId, context at indices 0, 1 and 2.
				Object[] __params_copy = Util.copyObjects(__params, ((ObjectImpl) this)._orb());
				FactDTO[] factsCopy = (FactDTO[]) __params_copy[0];
				FactSetID factSetIdCopy = (FactSetID) __params_copy[1];
				SecurityContext contextCopy = (SecurityContext) __params_copy[2];
				((com.ralnoro.solutions.odcs.client.services.LoadDetailFacts) _so.servant).writeDetailFacts(factsCopy, factSetIdCopy, contextCopy);
				return;
			} catch (Throwable _ex) {
				Throwable _ex_copy = (Throwable) Util.copyObject(_ex, ((ObjectImpl) this)._orb());
				// A ConnectionException from the servant reaches the caller directly; anything
				// else is wrapped.
				if (_ex_copy instanceof ConnectionException) throw (ConnectionException) _ex_copy;
				throw Util.wrapException(_ex_copy);
			} finally {
				((ObjectImpl) this)._servant_postinvoke(_so);
			}
		} while (true);
	}
}
