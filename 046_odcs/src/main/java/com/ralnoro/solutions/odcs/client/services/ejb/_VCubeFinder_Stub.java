/*
 * A client-side RMI-IIOP stub that forwards each VCubeFinder and EJBObject call either over the
 * ORB or straight to a servant in the same ORB. Every method runs the same loop: when Util.isLocal
 * reports a remote target, it marshals the arguments into a request, invokes it, unmarshals the
 * typed reply and releases it. Otherwise it gets the local servant through _servant_preinvoke,
 * calls it with copies of the arguments, copies the result or exception back, and ends with
 * _servant_postinvoke. A RemarshalException or a missing local servant restarts the loop, which
 * checks locality again. The static Class fields are lazily filled caches that all methods and
 * instances share, and they are resolved through classForName.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Set;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends the javax.rmi.CORBA Stub base class, which supplies _request, _invoke, _releaseReply,
 * _orb and the servant pre- and post-invoke hooks used by every method below.
 */
public class _VCubeFinder_Stub extends Stub implements VCubeFinder {
	/**
	 * Lists the repository IDs of the interfaces this stub's object reference supports. The ORB
	 * reads them through _ids to answer type queries and narrowing, so an entry must be added or
	 * changed here when the remote interface hierarchy changes.
	 */
	private static final String[] _type_ids = {
			"RMI:com.ralnoro.solutions.odcs.client.services.ejb.VCubeFinder:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000",
			"RMI:com.ralnoro.solutions.odcs.client.services.VCubeFinder:0000000000000000" };

	/**
	 * Returns the shared static array itself rather than a new array on each call.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * The cast makes the compiler pick the write_value(Serializable, Class) overload for array
	 * arguments. Java arrays are Serializable, so the cast succeeds for any array passed here,
	 * including null.
	 */
	private Serializable cast_array(Object obj) {
		return (Serializable) obj;
	}

	/**
	 * Sends the VCubeID array, Locator and SecurityContext to the "findVCubeComponentHolders"
	 * operation and returns the holder array from the reply. Locally, the servant receives and
	 * returns copies, so neither side can see the other's later changes to these objects.
	 */
	public VCubeComponentDTOHolder[] findVCubeComponentHolders(VCubeID[] id,
			Locator locator, SecurityContext securityContext)
			throws RemoteException {
		// The loop exists only so that a remarshal request or an absent local servant can restart
		// the call; every other path returns or throws on the first pass.
		while (true) {
			// Locality is checked again on each pass, so a retried call may take the other path
			// from the one it tried first.
			if (!Util.isLocal(this)) {
				// Stays null until a reply or exception stream exists, so the finally block can
				// release whatever was obtained, including nothing.
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					try {
						// The true flag marks the request as expecting a response, which _invoke
						// then waits for.
						OutputStream _out = (OutputStream) _request(
								"findVCubeComponentHolders", true);

						// Arguments must be written in the same order and with the same declared
						// classes that the server side reads them in. Here that order is ids, then
						// locator, then security context.
						_out.write_value(
								cast_array(id),
								vCubeIdArrayClass != null ? vCubeIdArrayClass
										: (vCubeIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeID;")));

						_out.write_value(
								locator,
								locatorClass != null ? locatorClass
										: (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));

						_out.write_value(
								securityContext,
								securityContextClass != null ? securityContextClass
										: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));

						// Sends the request and blocks for the reply. A declared or undeclared
						// failure on the server arrives as one of the exceptions caught below
						// rather than as a return value.
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						VCubeComponentDTOHolder[] _result = (VCubeComponentDTOHolder[]) _in
								.read_value(holderArrayClass != null ? holderArrayClass
										: (holderArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;")));
						return _result;
					} catch (ApplicationException _ex) {
						// This operation declares no application exceptions, so any user exception
						// the server sends is reported as UnexpectedException carrying the
						// repository ID read from the front of the exception stream.
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex
								.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						// The ORB asks for the request to be rebuilt, for example after a location
						// forward, so the whole call is marshalled again from the top of the loop.
						continue;
					}
				} catch (SystemException ex) {
					// Translates a CORBA system exception into the corresponding java.rmi
					// RemoteException subtype, which is the checked type this method declares.
					throw Util.mapSystemException(ex);
				} finally {
					// Runs on every exit from the remote branch, including the retry via continue,
					// so each reply stream is handed back to the ORB exactly once.
					_releaseReply(_in);
				}
			}
			// Asks the ORB for the in-process servant, naming the operation and the interface it
			// must implement. A non-null result must be matched by _servant_postinvoke, which the
			// finally block below guarantees.
			ServantObject _so = _servant_preinvoke("findVCubeComponentHolders",
					vCubeFinderClass != null ? vCubeFinderClass
							: (vCubeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.VCubeFinder")));

			// no local servant available: retry from the start
			if (_so == null) {
				continue;
			}

			try {
				Object args[] = new java.lang.Object[3];

				args[0] = id;
				args[1] = locator;
				args[2] = securityContext;

				Object result = null;
				// Copies all arguments in one call so that objects shared between arguments stay
				// shared in the copies, matching what separate serialization on the remote path
				// would produce.
				Object argsCopy[] = Util.copyObjects(args, _orb());

				// Replaces the parameters with the copies, so the servant never receives the
				// caller's own objects.
				id = ((VCubeID[]) argsCopy[0]);
				locator = ((Locator) argsCopy[1]);
				securityContext = ((SecurityContext) argsCopy[2]);

				VCubeComponentDTOHolder[] realResult = ((com.ralnoro.solutions.odcs.client.services.VCubeFinder) _so.servant)
						.findVCubeComponentHolders(id, locator, securityContext);

				// The result is copied before it is returned so the caller gets its own objects,
				// just as it would after unmarshalling a remote reply.
				VCubeComponentDTOHolder[] resultCopy = (VCubeComponentDTOHolder[]) Util
						.copyObject(realResult, _orb());

				result = resultCopy;
				return (VCubeComponentDTOHolder[]) result;
			} catch (Throwable ex) {
				// The exception is copied as well, then Util.wrapException turns it into a
				// RemoteException or rethrows it if it is an unchecked exception or error.
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

				throw Util.wrapException(exCopy);
			} finally {
				// Ends the local dispatch begun by _servant_preinvoke on every exit, including
				// when the servant throws.
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Same remote and local flow as findVCubeComponentHolders, but it calls the "findVCubes"
	 * operation and reads a VCubeDTO array as the reply.
	 */
	public VCubeDTO[] findVCubes(VCubeID[] ids, Locator locator,
			SecurityContext securityContext) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					try {
						OutputStream _out = (OutputStream) _request("findVCubes",
								true);

						_out.write_value(
								cast_array(ids),
								vCubeIdArrayClass != null ? vCubeIdArrayClass
										: (vCubeIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeID;")));

						_out.write_value(
								locator,
								locatorClass != null ? locatorClass
										: (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));

						_out.write_value(
								securityContext,
								securityContextClass != null ? securityContextClass
										: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));

						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						// The VCubeDTO array class cache is shared with findVCubesByCode and
						// getVCubes, so whichever of them runs first fills it.
						VCubeDTO[] _result = (VCubeDTO[]) _in
								.read_value(vCubeDtoArrayClass != null ? vCubeDtoArrayClass
										: (vCubeDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex
								.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(_in);
				}
			}
			ServantObject _so = _servant_preinvoke("findVCubes", vCubeFinderClass != null ? vCubeFinderClass
					: (vCubeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.VCubeFinder")));

			// no local servant available: retry from the start
			if (_so == null) {
				continue;
			}

			try {
				Object args[] = new java.lang.Object[3];

				args[0] = ids;
				args[1] = locator;
				args[2] = securityContext;

				Object result = null;
				Object argsCopy[] = Util.copyObjects(args, _orb());

				ids = ((VCubeID[]) argsCopy[0]);
				locator = ((Locator) argsCopy[1]);
				securityContext = ((SecurityContext) argsCopy[2]);

				VCubeDTO[] realResult = ((com.ralnoro.solutions.odcs.client.services.VCubeFinder) _so.servant)
						.findVCubes(ids, locator, securityContext);

				// The copy keeps the local path's results independent of the servant's own
				// objects, as on the remote path.
				VCubeDTO[] resultCopy = (VCubeDTO[]) Util.copyObject(realResult,
						_orb());

				result = resultCopy;
				return (VCubeDTO[]) result;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Looks up VCubes by string codes instead of IDs, with the same loop, argument copying and
	 * error mapping as findVCubes.
	 */
	public VCubeDTO[] findVCubesByCode(String[] codes, Locator locator,
			SecurityContext securityContext) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					try {
						OutputStream _out = (OutputStream) _request(
								"findVCubesByCode", true);

						// The codes are sent as a value of class String[], whose JVM name
						// "[Ljava.lang.String;" is what classForName resolves.
						_out.write_value(
								cast_array(codes),
								stringArrayClass != null ? stringArrayClass
										: (stringArrayClass = classForName("[Ljava.lang.String;")));

						_out.write_value(
								locator,
								locatorClass != null ? locatorClass
										: (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));

						_out.write_value(
								securityContext,
								securityContextClass != null ? securityContextClass
										: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));

						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						VCubeDTO[] _result = (VCubeDTO[]) _in
								.read_value(vCubeDtoArrayClass != null ? vCubeDtoArrayClass
										: (vCubeDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex
								.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(_in);
				}
			}
			ServantObject _so = _servant_preinvoke("findVCubesByCode", vCubeFinderClass != null ? vCubeFinderClass
					: (vCubeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.VCubeFinder")));

			// no local servant available: retry from the start
			if (_so == null) {
				continue;
			}

			try {
				Object args[] = new java.lang.Object[3];

				args[0] = codes;
				args[1] = locator;
				args[2] = securityContext;

				Object result = null;
				// The three arguments are copied together before the codes, locator and security
				// context are handed to the servant.
				Object argsCopy[] = Util.copyObjects(args, _orb());

				codes = ((String[]) argsCopy[0]);
				locator = ((Locator) argsCopy[1]);
				securityContext = ((SecurityContext) argsCopy[2]);

				VCubeDTO[] realResult = ((com.ralnoro.solutions.odcs.client.services.VCubeFinder) _so.servant)
						.findVCubesByCode(codes, locator, securityContext);

				VCubeDTO[] resultCopy = (VCubeDTO[]) Util.copyObject(realResult,
						_orb());

				result = resultCopy;
				return (VCubeDTO[]) result;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Sends only the security context and returns the raw Set from the reply. The element type is
	 * not checked here, so callers must cast the elements themselves.
	 */
	public Set getActiveVCubeCodes(SecurityContext securityContext)
			throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					try {
						OutputStream _out = (OutputStream) _request(
								"getActiveVCubeCodes", true);

						_out.write_value(
								securityContext,
								securityContextClass != null ? securityContextClass
										: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));

						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						// The reply is read as a value of the interface type java.util.Set. The
						// concrete class arrives with the value itself.
						Set _result = (Set) _in
								.read_value(setClass != null ? setClass
										: (setClass = classForName("java.util.Set")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex
								.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(_in);
				}
			}
			ServantObject _so = _servant_preinvoke("getActiveVCubeCodes", vCubeFinderClass != null ? vCubeFinderClass
					: (vCubeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.VCubeFinder")));

			// no local servant available: retry from the start
			if (_so == null) {
				continue;
			}

			try {

				Object result = null;

				// With a single argument there is no sharing to preserve, so copyObject is used
				// instead of copyObjects.
				securityContext = ((SecurityContext) Util.copyObject(securityContext, _orb()));
				result = ((com.ralnoro.solutions.odcs.client.services.VCubeFinder) _so.servant)
						.getActiveVCubeCodes(securityContext);
				// The returned Set is copied so the caller cannot change the servant's own
				// collection through it.
				result = Util.copyObject(result, _orb());
				return (Set) result;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Reads the home reference of the remote object through the "_get_EJBHome" attribute
	 * operation.
	 */
	public EJBHome getEJBHome() throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				// Plain CORBA streams are enough here because the reply is an object reference,
				// not a value type.
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					try {
						org.omg.CORBA.portable.OutputStream _out = _request(
								"_get_EJBHome", true);
						_in = _invoke(_out);
						// read_Object unmarshals an object reference and narrows it to the EJBHome
						// stub class.
						EJBHome _result = (EJBHome) _in
								.read_Object(ejbHomeClass != null ? ejbHomeClass
										: (ejbHomeClass = classForName("javax.ejb.EJBHome")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(_in);
				}
			}

			// The standard EJBObject operations check the local servant against
			// javax.ejb.EJBObject, not against the finder interface that the other methods use.
			ServantObject _so = _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass
					: (ejbObjectClass = classForName("javax.ejb.EJBObject")));

			// no local servant available: retry from the start
			if (_so == null) {
				continue;
			}
			try {
				EJBHome realResult = ((EJBObject) _so.servant).getEJBHome();
				// Copying a remote reference is expected to give the caller a stub connected to
				// the ORB rather than the servant's own object.
				EJBHome resultCopy = (EJBHome) Util.copyObject(realResult, _orb());
				return resultCopy;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Fetches a serializable Handle for this object through the "_get_handle" attribute operation.
	 */
	public Handle getHandle() throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					try {
						org.omg.CORBA.portable.OutputStream _out = _request(
								"_get_handle", true);
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						// Handle is read as an abstract interface, so the reply may carry either
						// an object reference or a value.
						Handle _result = (Handle) _in
								.read_abstract_interface(handleClass != null ? handleClass
										: (handleClass = classForName("javax.ejb.Handle")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex
								.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(_in);
				}
			}

			ServantObject _so = _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass
					: (ejbObjectClass = classForName("javax.ejb.EJBObject")));

			// no local servant available: retry from the start
			if (_so == null) {
				continue;
			}
			try {
				Handle realResult = ((EJBObject) _so.servant).getHandle();
				Handle resultCopy = (Handle) Util.copyObject(realResult, _orb());
				return resultCopy;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Unlike the finder calls, this sends a single VCubeID value and an array of LocaleIDs, and
	 * reads back a Localization array.
	 */
	public Localization[] getLocalizations(VCubeID id, LocaleID[] localeIds,
			SecurityContext securityContext) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					try {
						OutputStream _out = (OutputStream) _request(
								"getLocalizations", true);

						// The single id uses the VCubeID class cache, separate from the VCubeID
						// array cache that the find methods use.
						_out.write_value(
								id,
								vCubeIdClass != null ? vCubeIdClass
										: (vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")));

						_out.write_value(
								cast_array(localeIds),
								localeIdArrayClass != null ? localeIdArrayClass
										: (localeIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")));

						_out.write_value(
								securityContext,
								securityContextClass != null ? securityContextClass
										: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));

						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						Localization[] _result = (Localization[]) _in
								.read_value(localizationArrayClass != null ? localizationArrayClass
										: (localizationArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex
								.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(_in);
				}
			}
			ServantObject _so = _servant_preinvoke("getLocalizations", vCubeFinderClass != null ? vCubeFinderClass
					: (vCubeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.VCubeFinder")));

			// no local servant available: retry from the start
			if (_so == null) {
				continue;
			}

			try {

				Object args[] = new java.lang.Object[3];

				args[0] = id;
				args[1] = localeIds;
				args[2] = securityContext;

				Object result = null;
				// The id, locale IDs and security context are copied together so any sharing
				// between them survives.
				Object argsCopy[] = Util.copyObjects(args, _orb());

				id = ((VCubeID) argsCopy[0]);
				localeIds = ((LocaleID[]) argsCopy[1]);
				securityContext = ((SecurityContext) argsCopy[2]);

				Localization[] realResult = ((com.ralnoro.solutions.odcs.client.services.VCubeFinder) _so.servant)
						.getLocalizations(id, localeIds, securityContext);

				Localization[] resultCopy = (Localization[]) Util.copyObject(
						realResult, _orb());

				result = resultCopy;
				return (Localization[]) result;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Returns the object's primary key, whose static type is only Object, through the
	 * "_get_primaryKey" operation.
	 */
	public Object getPrimaryKey() throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					try {
						org.omg.CORBA.portable.OutputStream _out = _request(
								"_get_primaryKey", true);
						_in = _invoke(_out);
						// Because the key's type is not fixed, it is read as a CORBA any, which
						// carries its own type code.
						Object _result = Util.readAny(_in);
						return _result;
					} catch (ApplicationException _ex) {
						_in = _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(_in);
				}
			}

			ServantObject _so = _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass
					: (ejbObjectClass = classForName("javax.ejb.EJBObject")));

			// no local servant available: retry from the start
			if (_so == null) {
				continue;
			}
			try {
				Object realResult = ((EJBObject) _so.servant).getPrimaryKey();
				// The copy gives the caller its own key object, so changing it cannot affect the
				// servant's state.
				Object resultCopy = Util.copyObject(realResult, _orb());
				return resultCopy;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Fetches the property values of one VCube, sending an id, a locator and a security context in
	 * that order.
	 */
	public VCubePropertyValueDTO[] getPropertyValues(VCubeID id,
			Locator locator, SecurityContext securityContext)
			throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					try {
						OutputStream _out = (OutputStream) _request(
								"getPropertyValues", true);

						_out.write_value(
								id,
								vCubeIdClass != null ? vCubeIdClass
										: (vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")));

						_out.write_value(
								locator,
								locatorClass != null ? locatorClass
										: (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));

						_out.write_value(
								securityContext,
								securityContextClass != null ? securityContextClass
										: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));

						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						// The reply is unmarshalled as a VCubePropertyValueDTO array, the same
						// type the local servant returns.
						VCubePropertyValueDTO[] _result = (VCubePropertyValueDTO[]) _in
								.read_value(propertyValueDtoArrayClass != null ? propertyValueDtoArrayClass
										: (propertyValueDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex
								.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(_in);
				}
			}
			ServantObject _so = _servant_preinvoke("getPropertyValues", vCubeFinderClass != null ? vCubeFinderClass
					: (vCubeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.VCubeFinder")));

			// no local servant available: retry from the start
			if (_so == null) {
				continue;
			}

			try {

				Object args[] = new java.lang.Object[3];

				args[0] = id;
				args[1] = locator;
				args[2] = securityContext;

				Object result = null;
				// Copies the three arguments in one step before the servant sees them.
				Object argsCopy[] = Util.copyObjects(args, _orb());

				id = ((VCubeID) argsCopy[0]);
				locator = ((Locator) argsCopy[1]);
				securityContext = ((SecurityContext) argsCopy[2]);

				VCubePropertyValueDTO[] realResult = ((com.ralnoro.solutions.odcs.client.services.VCubeFinder) _so.servant)
						.getPropertyValues(id, locator, securityContext);

				VCubePropertyValueDTO[] resultCopy = (VCubePropertyValueDTO[]) Util
						.copyObject(realResult, _orb());

				result = resultCopy;
				return (VCubePropertyValueDTO[]) result;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Takes no identifiers, only the locator and security context, and returns a VCubeDTO array.
	 */
	public VCubeDTO[] getVCubes(Locator locator,
			SecurityContext securityContext) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					try {
						OutputStream _out = (OutputStream) _request("getVCubes",
								true);

						_out.write_value(
								locator,
								locatorClass != null ? locatorClass
										: (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));

						_out.write_value(
								securityContext,
								securityContextClass != null ? securityContextClass
										: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));

						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						VCubeDTO[] _result = (VCubeDTO[]) _in
								.read_value(vCubeDtoArrayClass != null ? vCubeDtoArrayClass
										: (vCubeDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex
								.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(_in);
				}
			}
			ServantObject _so = _servant_preinvoke("getVCubes", vCubeFinderClass != null ? vCubeFinderClass
					: (vCubeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.VCubeFinder")));

			// no local servant available: retry from the start
			if (_so == null) {
				continue;
			}

			try {
				// The array has two slots because only two arguments are copied; the indices below
				// must match this order.
				Object args[] = new java.lang.Object[2];

				args[0] = locator;
				args[1] = securityContext;

				Object result = null;
				Object argsCopy[] = Util.copyObjects(args, _orb());

				locator = ((Locator) argsCopy[0]);
				securityContext = ((SecurityContext) argsCopy[1]);

				VCubeDTO[] realResult = ((com.ralnoro.solutions.odcs.client.services.VCubeFinder) _so.servant)
						.getVCubes(locator, securityContext);

				VCubeDTO[] resultCopy = (VCubeDTO[]) Util.copyObject(realResult,
						_orb());

				result = resultCopy;
				return (VCubeDTO[]) result;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Asks the remote side whether the given EJBObject refers to the same bean, and returns the
	 * boolean answer.
	 */
	public boolean isIdentical(EJBObject obj) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					try {
						org.omg.CORBA.portable.OutputStream _out = _request(
								"isIdentical", true);

						// The argument is written as a remote object reference rather than as a
						// value, so the server compares references and not copies of the state.
						Util.writeRemoteObject(_out, obj);
						_in = _invoke(_out);
						boolean _result = _in.read_boolean();
						return _result;
					} catch (ApplicationException _ex) {
						_in = _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(_in);
				}
			}

			ServantObject _so = _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass
					: (ejbObjectClass = classForName("javax.ejb.EJBObject")));

			// no local servant available: retry from the start
			if (_so == null) {
				continue;
			}
			try {
				// Only the argument is copied. The boolean result is a primitive, so it needs no
				// copy.
				EJBObject objCopy = (EJBObject) Util.copyObject(obj, _orb());
				boolean realResult = ((EJBObject) _so.servant).isIdentical(objCopy);
				return realResult;
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Removes the bean. This is the only method here with a declared application exception,
	 * RemoveException, which both paths pass to the caller as it is.
	 */
	public void remove() throws RemoteException, RemoveException {
		while (true) {
			if (!Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					try {
						org.omg.CORBA.portable.OutputStream _out = _request(
								"remove", true);
						// The reply carries no result, so the returned stream is not read. On this
						// path _in stays null and the finally block releases nothing.
						_invoke(_out);
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex
								.getInputStream();
						String _id = _in.read_string();
						// The repository ID at the head of the exception stream decides the type.
						// A match means the rest of the stream is unmarshalled as a
						// RemoveException value, and any other ID becomes UnexpectedException.
						if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
							throw (RemoveException) _in
									.read_value(removeExceptionClass != null ? removeExceptionClass
											: (removeExceptionClass = classForName("javax.ejb.RemoveException")));
						} else {
							throw new UnexpectedException(_id);
						}
					} catch (RemarshalException _rm) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(_in);
				}
				// Reached only after a successful invoke, because each catch branch above throws
				// or retries.
				return;
			}

			ServantObject _so = _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass
					: (ejbObjectClass = classForName("javax.ejb.EJBObject")));

			// no local servant available: retry from the start
			if (_so == null) {
				continue;
			}
			try {
				((EJBObject) _so.servant).remove();
				// The method returns void, so there is no result to copy.
				return;
			} catch (Throwable ex) {
				// After copying, a RemoveException is rethrown directly because the method
				// declares it. Anything else goes through Util.wrapException, like the other
				// methods.
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

				if ((exCopy instanceof RemoveException))
					throw ((RemoveException) exCopy);
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Resolves a class by its JVM binary name, such as
	 * "[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;" for VCubeDTO[]. A missing class
	 * becomes NoClassDefFoundError, an unchecked error, so the lookups can sit inline in the
	 * conditional expressions above.
	 */
	static Class classForName(String cn) {
		try {
			return Class.forName(cn);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * These static fields are lazy caches, null until their first use in a call. The writes are
	 * not synchronized, so threads making a first call at the same time may each do the lookup and
	 * store its result.
	 */
	static Class ejbHomeClass;
	static Class ejbObjectClass;
	static Class removeExceptionClass;
	static Class handleClass;
	static Class vCubeIdArrayClass;
	static Class locatorClass;
	static Class securityContextClass;
	static Class holderArrayClass;
	static Class vCubeFinderClass;
	static Class vCubeDtoArrayClass;
	static Class stringArrayClass;
	static Class setClass;
	static Class vCubeIdClass;
	static Class propertyValueDtoArrayClass;
	static Class localeIdArrayClass;
	static Class localizationArrayClass;
}
