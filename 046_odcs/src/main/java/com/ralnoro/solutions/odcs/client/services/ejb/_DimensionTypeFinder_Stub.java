/*
 * Acts as the client-side RMI-IIOP proxy for a remote dimension-type finder bean, turning each
 * interface call into either a CORBA request on the wire or a direct call on a servant in the same
 * ORB. Every method first asks Util.isLocal; if that is false it marshals the arguments into a
 * request stream, invokes, and unmarshals the reply inside a loop that reissues the request
 * whenever the ORB signals a remarshal. If it is true the method gets the servant through
 * _servant_preinvoke, copies arguments and results through the ORB so both sides keep by-value
 * behaviour, and pairs that with _servant_postinvoke. The lazily filled static Class fields are
 * shared by all methods as marshalling type hints.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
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

/**
 * Each business method and each EJBObject method follows the same two-branch shape, so a change to
 * one method's marshalling must be mirrored in that method's local branch, and the argument order
 * written here must match what the server side reads.
 */
public class _DimensionTypeFinder_Stub extends Stub implements
		DimensionTypeFinder {

	/**
	 * Repository ids advertised for this object reference, in the order _ids returns them; the ORB
	 * uses them when checking whether the reference supports a requested interface.
	 */
	private static final String _type_ids[] = {
			"RMI:com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000",
			"RMI:com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder:0000000000000000" };

	/**
	 * Returns the shared static array itself rather than a copy, so a caller that modified it
	 * would change the ids seen through every instance.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Widens an array argument to Serializable, the parameter type write_value expects; Java
	 * arrays are serializable, so the cast succeeds for any array, and a null argument passes
	 * through the cast unchanged.
	 */
	private Serializable cast_array(Object object) {
		return (Serializable) object;
	}

	/**
	 * Sends the type ids, locator and security context in that order and returns the server's DTO
	 * array; failures reach the caller as RemoteException or one of its subtypes.
	 */
	public DimensionTypeDTO[] findDimensionTypes(DimensionTypeID dimensionTypeId[],
			Locator locator, SecurityContext securitycontext)
			throws RemoteException {
		// When the stub is not bound to a servant in this ORB, the do-while below loops until it
		// returns or throws; the local branch after it runs only for co-located objects.
		if (!Util.isLocal(this))
			do {
				// Declared inside the loop so each retry starts without a reply stream; the
				// finally block releases whatever stream the attempt obtained.
				InputStream _in = null;
				try {
					// The true flag asks the ORB to wait for a response, which this call needs
					// since it returns an array.
					OutputStream _out = (OutputStream) _request("findDimensionTypes", true);
					// The second argument names the declared type so the ORB can marshal the
					// value; the conditional loads the array class on first use and caches it in
					// the static field for later calls.
					_out.write_value(cast_array(dimensionTypeId),
							(dimensionTypeIdArrayClass == null) ? (dimensionTypeIdArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeID;"))
									: dimensionTypeIdArrayClass);
					_out.write_value(locator,
							(locatorClass == null) ? (locatorClass = class$("com.ralnoro.solutions.odcs.client.model.Locator"))
									: locatorClass);
					// The security context is written last in every business method, so the server
					// reads it after the lookup arguments.
					_out.write_value(
							securitycontext,
							(securityContextClass == null) ? (securityContextClass = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
									: securityContextClass);
					// Blocks until the reply arrives; a user exception from the server comes back
					// as ApplicationException and an ORB-level failure as SystemException, both
					// handled below.
					_in = (InputStream) _invoke(_out);
					DimensionTypeDTO dimensionTypedto[];
					// Reads the result with the same declared array type the server wrote; a
					// different type here would make unmarshalling fail.
					dimensionTypedto = (DimensionTypeDTO[]) _in
							.read_value((dimensionTypeDtoArrayClass == null) ? (dimensionTypeDtoArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;"))
									: dimensionTypeDtoArrayClass);
					return dimensionTypedto;
				} catch (ApplicationException _ex) {
					// The exception reply starts with the repository id of the thrown exception;
					// since this method declares no application exceptions, any id is reported as
					// UnexpectedException carrying that id. Assigning _in here lets the finally
					// block release the exception's stream too.
					try {
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					}
				} catch (RemarshalException _rm) {
					// loop and send the request again
				} catch (SystemException _ex) {
					// Util.mapSystemException turns the CORBA system exception into a java.rmi
					// RemoteException subtype, so callers only see the interface's declared
					// exception.
					throw Util.mapSystemException(_ex);
				} finally {
					// Runs after every attempt, including one that ends in a remarshal retry, so
					// the reply buffer goes back to the ORB before the next request is built.
					this._releaseReply(_in);
				}
			} while (true);
		// Asks the ORB for the local servant, checked against the services-package finder
		// interface; a null result means the servant cannot be used directly at this moment.
		ServantObject _so = _servant_preinvoke("findDimensionTypes",
				(dimensionTypeFinderClass == null) ? (dimensionTypeFinderClass = class$("com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder"))
						: dimensionTypeFinderClass);
		// The recursive call repeats the isLocal test, so if the object is no longer local the
		// retry takes the remote branch instead.
		if (_so == null) {
			// no local servant available, try again
			return findDimensionTypes(dimensionTypeId, locator, securitycontext);
		}
		try {
			// Copies all three arguments in one call so that objects shared between them stay
			// shared in the copies, as one marshalled request would deliver them, and the servant
			// never holds the caller's own objects.
			Object copies[] = Util.copyObjects(new Object[] { dimensionTypeId,
					locator, securitycontext }, _orb());
			DimensionTypeID idsCopy[] = (DimensionTypeID[]) copies[0];
			Locator locatorCopy = (Locator) copies[1];
			SecurityContext contextCopy = (SecurityContext) copies[2];
			DimensionTypeDTO dimensionTypeDto[];
			// The cast targets the services-package interface, the same class passed to
			// _servant_preinvoke, not the interface this stub implements.
			dimensionTypeDto = ((com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder) _so.servant)
					.findDimensionTypes(idsCopy, locatorCopy, contextCopy);
			// The result is copied as well, so the caller never receives the servant's own array.
			return ((DimensionTypeDTO[]) Util.copyObject(dimensionTypeDto,
					_orb()));
		} catch (Throwable ex) {
			// Whatever the servant throws is first copied through the ORB, then Util.wrapException
			// maps it to the client-side exception that is thrown here.
			Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
			throw Util.wrapException(exCopy);
		} finally {
			// Must run whether the call returned or threw, pairing every successful
			// _servant_preinvoke above.
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Same protocol as findDimensionTypes, except the first argument is an array of code strings
	 * marshalled with the String array class.
	 */
	public DimensionTypeDTO[] findDimensionTypesByCode(String codes[],
			Locator locator, SecurityContext securitycontext)
			throws RemoteException {
		if (!Util.isLocal(this))
			do {
				InputStream _in = null;
				try {
					OutputStream _out = (OutputStream) _request("findDimensionTypesByCode", true);
					// The String array class is cached in its own static field because no other
					// method sends a plain string array.
					_out.write_value(
							cast_array(codes),
							(stringArrayClass == null) ? (stringArrayClass = class$("[Ljava.lang.String;"))
									: stringArrayClass);
					_out.write_value(locator,
							(locatorClass == null) ? (locatorClass = class$("com.ralnoro.solutions.odcs.client.model.Locator"))
									: locatorClass);
					_out.write_value(
							securitycontext,
							(securityContextClass == null) ? (securityContextClass = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
									: securityContextClass);
					_in = (InputStream) _invoke(_out);
					DimensionTypeDTO dimensionTypedto[];
					dimensionTypedto = (DimensionTypeDTO[]) _in
							.read_value((dimensionTypeDtoArrayClass == null) ? (dimensionTypeDtoArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;"))
									: dimensionTypeDtoArrayClass);
					return dimensionTypedto;
				} catch (ApplicationException _ex) {
					try {
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					}
				} catch (RemarshalException _rm) {
					// loop and send the request again
				} catch (SystemException _ex) {
					throw Util.mapSystemException(_ex);
				} finally {
					this._releaseReply(_in);
				}
			} while (true);
		// The operation name passed here must equal the one used for the remote request so the ORB
		// resolves the same method.
		ServantObject _so = _servant_preinvoke(
				"findDimensionTypesByCode",
				(dimensionTypeFinderClass == null) ? (dimensionTypeFinderClass = class$("com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder"))
						: dimensionTypeFinderClass);
		if (_so == null) {
			// no local servant available, try again
			return findDimensionTypesByCode(codes, locator, securitycontext);
		}
		try {
			// The codes array is copied with the locator and context, so the servant can reorder
			// or modify it without affecting the caller's array.
			Object copies[] = Util.copyObjects(new Object[] { codes, locator,
					securitycontext }, _orb());
			String codesCopy[] = (String[]) copies[0];
			Locator locatorCopy = (Locator) copies[1];
			SecurityContext contextCopy = (SecurityContext) copies[2];
			DimensionTypeDTO dimensionTypeDto[];
			dimensionTypeDto = ((com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder) _so.servant)
					.findDimensionTypesByCode(codesCopy, locatorCopy, contextCopy);
			return ((DimensionTypeDTO[]) Util.copyObject(dimensionTypeDto,
					_orb()));
		} catch (Throwable ex) {
			Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
			throw Util.wrapException(exCopy);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Same protocol as the other finders, but looks types up by dimension ids, sent with the
	 * DimensionID array class.
	 */
	public DimensionTypeDTO[] findDimensionTypesByDimension(
			DimensionID dimensionIds[], Locator locator,
			SecurityContext securitycontext) throws RemoteException {
		if (!Util.isLocal(this))
			do {
				InputStream _in = null;
				try {
					OutputStream _out = (OutputStream) _request("findDimensionTypesByDimension", true);
					_out.write_value(
							cast_array(dimensionIds),
							(dimensionIdArrayClass == null) ? (dimensionIdArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;"))
									: dimensionIdArrayClass);
					_out.write_value(locator,
							(locatorClass == null) ? (locatorClass = class$("com.ralnoro.solutions.odcs.client.model.Locator"))
									: locatorClass);
					_out.write_value(
							securitycontext,
							(securityContextClass == null) ? (securityContextClass = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
									: securityContextClass);
					_in = (InputStream) _invoke(_out);
					DimensionTypeDTO dimensionTypedto[];
					dimensionTypedto = (DimensionTypeDTO[]) _in
							.read_value((dimensionTypeDtoArrayClass == null) ? (dimensionTypeDtoArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;"))
									: dimensionTypeDtoArrayClass);
					return dimensionTypedto;
				} catch (ApplicationException _ex) {
					try {
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					}
				} catch (RemarshalException _rm) {
					// loop and send the request again
				} catch (SystemException _ex) {
					throw Util.mapSystemException(_ex);
				} finally {
					this._releaseReply(_in);
				}
			} while (true);
		ServantObject _so = _servant_preinvoke(
				"findDimensionTypesByDimension",
				(dimensionTypeFinderClass == null) ? (dimensionTypeFinderClass = class$("com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder"))
						: dimensionTypeFinderClass);
		// The recursive retry passes the caller's original arguments, not copies, since no copy
		// has been made yet.
		if (_so == null) {
			// no local servant available, try again
			return findDimensionTypesByDimension(dimensionIds, locator,
					securitycontext);
		}
		try {
			Object copies[] = Util.copyObjects(new Object[] { dimensionIds,
					locator, securitycontext }, _orb());
			DimensionID dimensionIdsCopy[] = (DimensionID[]) copies[0];
			Locator locatorCopy = (Locator) copies[1];
			SecurityContext contextCopy = (SecurityContext) copies[2];
			DimensionTypeDTO dimensionTypedto[];
			dimensionTypedto = ((com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder) _so.servant)
					.findDimensionTypesByDimension(dimensionIdsCopy, locatorCopy, contextCopy);
			return ((DimensionTypeDTO[]) Util.copyObject(dimensionTypedto,
					_orb()));
		} catch (Throwable ex) {
			Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
			throw Util.wrapException(exCopy);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * This overload shares its Java name with the two-argument getDimensionTypes, so under the
	 * Java-to-IDL rules its operation name carries its parameter types; the name must match the
	 * one the server registers.
	 */
	public DimensionTypeDTO[] getDimensionTypes(int i, Locator locator,
			SecurityContext securitycontext) throws RemoteException {
		if (!Util.isLocal(this))
			do {
				InputStream _in = null;
				try {
					OutputStream _out = (OutputStream) _request(
									"getDimensionTypes__long__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",
									true);
					// The Java int is written as an IDL long, which is also 32 bits, so every int
					// value, negatives included, arrives unchanged.
					_out.write_long(i);
					_out.write_value(locator,
							(locatorClass == null) ? (locatorClass = class$("com.ralnoro.solutions.odcs.client.model.Locator"))
									: locatorClass);
					_out.write_value(
							securitycontext,
							(securityContextClass == null) ? (securityContextClass = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
									: securityContextClass);
					_in = (InputStream) _invoke(_out);
					DimensionTypeDTO dimensionTypedto[];
					dimensionTypedto = (DimensionTypeDTO[]) _in
							.read_value((dimensionTypeDtoArrayClass == null) ? (dimensionTypeDtoArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;"))
									: dimensionTypeDtoArrayClass);
					return dimensionTypedto;
				} catch (ApplicationException _ex) {
					try {
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					}
				} catch (RemarshalException _rm) {
					// loop and send the request again
				} catch (SystemException _ex) {
					throw Util.mapSystemException(_ex);
				} finally {
					this._releaseReply(_in);
				}
			} while (true);
		// The local pre-invoke uses the same long operation name as the remote request above.
		ServantObject _so = _servant_preinvoke(
						"getDimensionTypes__long__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",
						(dimensionTypeFinderClass == null) ? (dimensionTypeFinderClass = class$("com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder"))
								: dimensionTypeFinderClass);
		if (_so == null) {
			// no local servant available, try again
			return getDimensionTypes(i, locator, securitycontext);
		}
		try {
			// Only the locator and context are copied; the int is a primitive already passed by
			// value, which is why copies has two entries and index 0 is the locator.
			Object copies[] = Util.copyObjects(new Object[] { locator,
					securitycontext }, _orb());
			Locator locatorCopy = (Locator) copies[0];
			SecurityContext contextCopy = (SecurityContext) copies[1];
			DimensionTypeDTO dimensionTypedto[];
			dimensionTypedto = ((com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder) _so.servant)
					.getDimensionTypes(i, locatorCopy, contextCopy);
			return ((DimensionTypeDTO[]) Util.copyObject(dimensionTypedto,
					_orb()));
		} catch (Throwable ex) {
			Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
			throw Util.wrapException(exCopy);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * The two-argument overload, sent under its own long operation name so the server can tell it
	 * apart from the version taking an int.
	 */
	public DimensionTypeDTO[] getDimensionTypes(Locator locator,
			SecurityContext securitycontext) throws RemoteException {
		if (!Util.isLocal(this))
			do {
				InputStream _in = null;
				try {
					OutputStream _out = (OutputStream) _request("getDimensionTypes__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",
									true);
					_out.write_value(locator,
							(locatorClass == null) ? (locatorClass = class$("com.ralnoro.solutions.odcs.client.model.Locator"))
									: locatorClass);
					_out.write_value(
							securitycontext,
							(securityContextClass == null) ? (securityContextClass = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
									: securityContextClass);
					_in = (InputStream) _invoke(_out);
					DimensionTypeDTO dimensionTypedto[];
					dimensionTypedto = (DimensionTypeDTO[]) _in
							.read_value((dimensionTypeDtoArrayClass == null) ? (dimensionTypeDtoArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;"))
									: dimensionTypeDtoArrayClass);
					return dimensionTypedto;
				} catch (ApplicationException _ex) {
					try {
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					}
				} catch (RemarshalException _rm) {
					// loop and send the request again
				} catch (SystemException _ex) {
					throw Util.mapSystemException(_ex);
				} finally {
					this._releaseReply(_in);
				}
			} while (true);
		ServantObject _so = _servant_preinvoke("getDimensionTypes__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",
						(dimensionTypeFinderClass == null) ? (dimensionTypeFinderClass = class$("com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder"))
								: dimensionTypeFinderClass);
		if (_so == null) {
			// no local servant available, try again
			return getDimensionTypes(locator, securitycontext);
		}
		try {
			Object copies[] = Util.copyObjects(new Object[] { locator,
					securitycontext }, _orb());
			Locator locatorCopy = (Locator) copies[0];
			SecurityContext contextCopy = (SecurityContext) copies[1];
			DimensionTypeDTO dimensionTypedto[];
			dimensionTypedto = ((com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder) _so.servant)
					.getDimensionTypes(locatorCopy, contextCopy);
			return ((DimensionTypeDTO[]) Util.copyObject(dimensionTypedto,
					_orb()));
		} catch (Throwable ex) {
			Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
			throw Util.wrapException(exCopy);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reached remotely under the attribute-style name _get_EJBHome, and locally against the
	 * EJBObject interface rather than the finder interface, since the method belongs to EJBObject.
	 */
	public EJBHome getEJBHome() throws RemoteException {
		if (!Util.isLocal(this))
			do {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_EJBHome", true);
					EJBHome home;
					_in = _invoke(_out);
					// read_Object with the EJBHome class lets the ORB return a reference of a type
					// that can be cast to EJBHome.
					home = (EJBHome) _in
							.read_Object((ejbHomeClass == null) ? (ejbHomeClass = class$("javax.ejb.EJBHome"))
									: ejbHomeClass);
					EJBHome ejbhome = home;
					return ejbhome;
				} catch (ApplicationException applicationexception) {
					try {
						_in = applicationexception.getInputStream();
						String s = _in.read_string();
						throw new UnexpectedException(s);
					} catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					}
				} catch (RemarshalException remarshalexception) {
					// loop and send the request again
				} catch (SystemException systemexception) {
					throw Util.mapSystemException(systemexception);
				} finally {
					this._releaseReply(_in);
				}
			} while (true);
		// Local calls to EJBObject methods check the servant against EJBObject, so these work even
		// when the servant is used only through that interface.
		ServantObject _so = _servant_preinvoke("_get_EJBHome",
				(ejbObjectClass == null) ? (ejbObjectClass = class$("javax.ejb.EJBObject"))
						: ejbObjectClass);
		if (_so == null) {
			// no local servant available, try again
			return getEJBHome();
		}
		try {
			// There are no arguments to copy, so only the returned home reference is copied.
			EJBHome ejbhome = ((EJBObject) _so.servant).getEJBHome();
			return (EJBHome) Util.copyObject(ejbhome, _orb());
		} catch (Throwable ex) {
			Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
			throw Util.wrapException(exCopy);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * The handle comes back as an abstract interface, read with read_abstract_interface, which can
	 * deliver either an object reference or a serialized value.
	 */
	public Handle getHandle() throws RemoteException {
		if (!Util.isLocal(this))
			do {
				InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = this._request("_get_handle", true);
					Handle readHandle;
					_in = (InputStream) this._invoke(_out);
					readHandle = (Handle) _in.read_abstract_interface((handleClass == null) ? (handleClass = class$("javax.ejb.Handle"))
									: handleClass);
					Handle handle = readHandle;
					return handle;
				} catch (ApplicationException applicationexception) {
					try {
						_in = (InputStream) applicationexception.getInputStream();
						String s = _in.read_string();
						throw new UnexpectedException(s);
					} catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					}
				} catch (RemarshalException remarshalexception) {
					// loop and send the request again
				} catch (SystemException systemexception) {
					throw Util.mapSystemException(systemexception);
				} finally {
					this._releaseReply(_in);
				}
			} while (true);
		// Same local protocol as getEJBHome, with the _get_handle operation name shared with the
		// remote branch.
		ServantObject _so = this._servant_preinvoke("_get_handle",
				(ejbObjectClass == null) ? (ejbObjectClass = class$("javax.ejb.EJBObject"))
						: ejbObjectClass);
		if (_so == null) {
			// no local servant available, try again
			return getHandle();
		}
		try {
			Handle handle = ((EJBObject) _so.servant).getHandle();
			return (Handle) Util.copyObject(handle, this._orb());
		} catch (Throwable ex) {
			Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
			throw Util.wrapException(exCopy);
		} finally {
			this._servant_postinvoke(_so);
		}
	}

	/**
	 * Takes a single type id but an array of locale ids; the order id, locales, context must match
	 * the order the server reads them.
	 */
	public Localization[] getLocalizations(DimensionTypeID dimensionTypeId,
			LocaleID localeId[], SecurityContext securitycontext)
			throws RemoteException {
		if (!Util.isLocal(this))
			do {
				InputStream _in = null;
				try {
					OutputStream _out = (OutputStream) _request("getLocalizations", true);
					_out.write_value(dimensionTypeId,
							(dimensionTypeIdClass == null) ? (dimensionTypeIdClass = class$("com.ralnoro.solutions.odcs.client.model.DimensionTypeID"))
									: dimensionTypeIdClass);
					// The locale array goes through cast_array while the single id above is
					// written directly, since only arrays need widening.
					_out.write_value(
							cast_array(localeId),
							(localeIdArrayClass == null) ? (localeIdArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;"))
									: localeIdArrayClass);
					_out.write_value(
							securitycontext,
							(securityContextClass == null) ? (securityContextClass = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
									: securityContextClass);
					_in = (InputStream) _invoke(_out);
					Localization localization[];
					localization = (Localization[]) _in
							.read_value((localizationArrayClass == null) ? (localizationArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.Localization;"))
									: localizationArrayClass);
					return localization;
				} catch (ApplicationException _ex) {
					try {
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					}
				} catch (RemarshalException _rm) {
					// loop and send the request again
				} catch (SystemException _ex) {
					throw Util.mapSystemException(_ex);
				} finally {
					this._releaseReply(_in);
				}
			} while (true);
		ServantObject _so = _servant_preinvoke("getLocalizations",
				(dimensionTypeFinderClass == null) ? (dimensionTypeFinderClass = class$("com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder"))
						: dimensionTypeFinderClass);
		if (_so == null) {
			// no local servant available, try again
			return getLocalizations(dimensionTypeId, localeId, securitycontext);
		}
		try {
			Object copies[] = Util.copyObjects(new Object[] { dimensionTypeId,
					localeId, securitycontext }, _orb());
			// Copies come back in the positions of the input array, so index 0 holds the single id
			// and index 1 the locale array.
			DimensionTypeID idCopy = (DimensionTypeID) copies[0];
			LocaleID localeIdsCopy[] = (LocaleID[]) copies[1];
			SecurityContext contextCopy = (SecurityContext) copies[2];
			Localization localization[];
			localization = ((com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder) _so.servant).getLocalizations(
					idCopy, localeIdsCopy, contextCopy);
			return ((Localization[]) Util.copyObject(localization, _orb()));
		} catch (Throwable ex) {
			Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
			throw Util.wrapException(exCopy);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * The key's type is not fixed by the interface, so the reply is read as a CORBA any with
	 * Util.readAny, which yields whatever Java object the server sent.
	 */
	public Object getPrimaryKey() throws RemoteException {
		if (!Util.isLocal(this))
			do {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = this._request(
							"_get_primaryKey", true);
					Object key;
					_in = this._invoke(_out);
					key = Util.readAny(_in);
					Object result = key;
					return result;
				} catch (ApplicationException applicationexception) {
					try {
						_in = applicationexception.getInputStream();
						String s = _in.read_string();
						throw new UnexpectedException(s);
					} catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					}
				} catch (RemarshalException remarshalexception) {
					// loop and send the request again
				} catch (SystemException systemexception) {
					throw Util.mapSystemException(systemexception);
				} finally {
					this._releaseReply(_in);
				}
			} while (true);
		// The remote and local branches use the same _get_primaryKey name, matching getEJBHome and
		// getHandle.
		ServantObject _so = this._servant_preinvoke("_get_primaryKey",
				(ejbObjectClass == null) ? (ejbObjectClass = class$("javax.ejb.EJBObject"))
						: ejbObjectClass);
		if (_so == null) {
			// no local servant available, try again
			return getPrimaryKey();
		}
		try {
			Object key = ((EJBObject) _so.servant).getPrimaryKey();
			// The key is copied so the caller cannot change the servant's key object.
			return Util.copyObject(key, this._orb());
		} catch (Throwable ex) {
			Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
			throw Util.wrapException(exCopy);
		} finally {
			this._servant_postinvoke(_so);
		}
	}

	/**
	 * The argument is an object reference, written with Util.writeRemoteObject rather than as a
	 * value, and the reply is a single boolean.
	 */
	public boolean isIdentical(EJBObject ejbobject) throws RemoteException {
		if (!Util.isLocal(this))
			do {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = this._request(
							"isIdentical", true);
					Util.writeRemoteObject(_out, ejbobject);
					_in = this._invoke(_out);
					boolean identical;
					identical = _in.read_boolean();
					boolean result = identical;
					return result;
				} catch (ApplicationException applicationexception) {
					try {
						_in = applicationexception.getInputStream();
						String s = _in.read_string();
						throw new UnexpectedException(s);
					} catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					}
				} catch (RemarshalException remarshalexception) {
					// loop and send the request again
				} catch (SystemException systemexception) {
					throw Util.mapSystemException(systemexception);
				} finally {
					this._releaseReply(_in);
				}
			} while (true);
		ServantObject _so = this._servant_preinvoke("isIdentical",
				(ejbObjectClass == null) ? (ejbObjectClass = class$("javax.ejb.EJBObject"))
						: ejbObjectClass);
		if (_so == null) {
			// no local servant available, try again
			return isIdentical(ejbobject);
		}
		try {
			// Only the argument is copied; the boolean result is a primitive and needs no copy.
			EJBObject ejbObjectCopy = (EJBObject) Util.copyObject(ejbobject,
					this._orb());
			boolean identical = ((EJBObject) _so.servant).isIdentical(ejbObjectCopy);
			return identical;
		} catch (Throwable ex) {
			Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
			throw Util.wrapException(exCopy);
		} finally {
			this._servant_postinvoke(_so);
		}
	}

	/**
	 * Returns nothing, so the remote branch just invokes and breaks out of the loop on success; it
	 * is the only method here that turns a specific server exception back into a declared checked
	 * exception.
	 */
	public void remove() throws RemoteException, RemoveException {
		if (!Util.isLocal(this))
			do {
				InputStream _in = null;
				try {
					// The reply stream is not kept, so the finally block has nothing to release
					// unless an exception reply set _in.
					this._invoke(this._request("remove", true));
					break;
				} catch (ApplicationException applicationexception) {
					try {
						_in = (InputStream) applicationexception.getInputStream();
						String s = _in.read_string();
						// This repository id marks a RemoveException in the reply; its body
						// follows the id in the stream and is rethrown as the declared
						// RemoveException, while any other id becomes UnexpectedException.
						if (s.equals("IDL:javax/ejb/RemoveEx:1.0")) {
							RemoveException removeexception = (RemoveException) _in
									.read_value((removeExceptionClass == null) ? (removeExceptionClass = class$("javax.ejb.RemoveException"))
											: removeExceptionClass);
							throw removeexception;
						}
						throw new UnexpectedException(s);
					} catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					}
				} catch (RemarshalException remarshalexception) {
					// loop and send the request again
				} catch (SystemException systemexception) {
					throw Util.mapSystemException(systemexception);
				} finally {
					this._releaseReply(_in);
				}
			} while (true);
		else {
			// The local branch sits in the else because the method returns void; the loop exits by
			// break, so without the else both branches would run.
			ServantObject _so = this._servant_preinvoke("remove",
					(ejbObjectClass == null) ? (ejbObjectClass = class$("javax.ejb.EJBObject"))
							: ejbObjectClass);
			if (_so == null) {
				// no local servant available, try again
				remove();
			} else {
				try {
					((EJBObject) _so.servant).remove();
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, this
							._orb());
					// RemoveException is declared by this method, so the copied exception is
					// rethrown as it is; anything else goes through wrapException like the other
					// methods.
					if (exCopy instanceof RemoveException)
						throw (RemoveException) exCopy;
					throw Util.wrapException(exCopy);
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Loads a class by name, including array classes given in the "[L...;" binary form; a missing
	 * class becomes NoClassDefFoundError so the calling methods need no checked-exception
	 * handling.
	 */
	static Class class$(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	/**
	 * Each static Class field starts null, is filled on first use through class$ inside the
	 * methods, and is then reused by every stub instance; two threads racing on first use both
	 * call Class.forName and store the result.
	 */
	static Class ejbHomeClass;

	/**
	 * Expected servant class for the EJBObject methods' local calls: getEJBHome, getHandle,
	 * getPrimaryKey, isIdentical and remove.
	 */
	static Class ejbObjectClass;

	/**
	 * Only remove uses this, to unmarshal a RemoveException body from an exception reply.
	 */
	static Class removeExceptionClass;

	/**
	 * Used only by getHandle when reading the abstract interface.
	 */
	static Class handleClass;

	/**
	 * Shared by every finder method that sends a locator; getLocalizations sends none.
	 */
	static Class locatorClass;

	/**
	 * Shared by every business method, all of which send the security context last.
	 */
	static Class securityContextClass;

	/**
	 * Result type of every finder method except getLocalizations.
	 */
	static Class dimensionTypeDtoArrayClass;

	/**
	 * Expected servant class for the business methods' local calls; the EJBObject methods use
	 * ejbObjectClass instead.
	 */
	static Class dimensionTypeFinderClass;

	static Class stringArrayClass;

	/**
	 * Used only by findDimensionTypes for its id array argument.
	 */
	static Class dimensionTypeIdArrayClass;

	static Class dimensionIdArrayClass;

	/**
	 * The single-id type, used only by getLocalizations.
	 */
	static Class dimensionTypeIdClass;

	/**
	 * Used only by getLocalizations for its locale array argument.
	 */
	static Class localeIdArrayClass;

	/**
	 * Result type read by getLocalizations.
	 */
	static Class localizationArrayClass;
}
