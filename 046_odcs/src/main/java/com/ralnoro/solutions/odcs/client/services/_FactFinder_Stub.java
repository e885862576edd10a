/*
 * A client-side proxy for the FactFinder remote interface that forwards each call either over IIOP
 * or straight to an in-process servant. Every method loops until it gets an answer. If the target
 * is local, it copies the arguments, calls the servant directly and copies the result back.
 * Otherwise it marshals the arguments in declared order into a request, sends it and unmarshals
 * the reply. Both paths share lazily cached Class objects and the same mapping of CORBA exceptions
 * to RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends javax.rmi.CORBA.Stub, so the ORB delegate behind _request, _invoke and
 * _servant_preinvoke is supplied when the stub is connected to an ORB, not by this class.
 */
public class _FactFinder_Stub extends Stub implements FactFinder {
	/**
	 * The single repository id the ORB uses to identify the remote type. It is returned unchanged
	 * by _ids and must match the id the server side registers.
	 */
	private static final String[] _type_ids = new String[] { "RMI:com.ralnoro.solutions.odcs.client.services.FactFinder:0000000000000000" };
	/**
	 * These static Class fields start null and are each filled by classForName on first use, then
	 * reused by every later call. Each field is shared by every method that marshals or reads that
	 * type.
	 */
	static Class factSetIdClass;
	static Class memberIdArrayClass;
	static Class securityContextClass;
	static Class factFinderClass;
	static Class memberDimensionTypeIdSetArrayClass;
	static Class integerClass;
	static Class stringArrayClass;
	static Class locatorClass;
	static Class factSetDtoArrayClass;
	static Class factSetIdArrayClass;
	static Class factDtoArrayClass;

	/**
	 * The ORB calls this to learn which repository ids the stub supports. It returns the shared
	 * array itself, not a copy.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Java arrays are always Serializable, so this cast never fails for the array arguments passed
	 * here. A null array stays null. It only adapts the static type for write_value.
	 */
	private Serializable castArray(Object o) {
		return (Serializable)o;
	}

	/**
	 * Turns ClassNotFoundException into the unchecked NoClassDefFoundError so the lookup can sit
	 * inline in the ternary expressions. Array types are named in JVM form, for example
	 * "[Lcom...MemberID;" for MemberID[].
	 */
	static Class classForName(String cl) {
		try {
			return Class.forName(cl);
		} catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}

	/**
	 * This overload tests for a remote target first and falls through to the local path. The other
	 * methods test for local first, but both orders behave the same.
	 */
	public int countFacts(FactSetID factSetId, MemberDimensionTypeIdSet[] pivotLocation, Integer corpId, boolean weighted, SecurityContext securityContext) throws RemoteException {
		// The loop repeats only on RemarshalException or when no local servant could be obtained.
		// Every other outcome returns or throws.
		while(true) {
			int result;
			if(!Util.isLocal(this)) {
				InputStream istream = null;
				try {
					// The operation name carries mangled parameter types because countFacts is
					// overloaded, so the server can pick the right overload. Arrays appear as
					// boxedRMI seq1 entries. The second argument, true, asks for a reply.
					org.omg.CORBA_2_3.portable.OutputStream ostream = (org.omg.CORBA_2_3.portable.OutputStream)this._request("countFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__boolean__com_ralnoro_svcs_authentication_client_SecurityContext", true);
					// Arguments are written in the exact order of the method signature. The
					// receiving side reads them in that order, so reordering these writes would
					// corrupt the request.
					ostream.write_value(factSetId, factSetIdClass != null?factSetIdClass:(factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
					ostream.write_value(this.castArray(pivotLocation), memberDimensionTypeIdSetArrayClass != null?memberDimensionTypeIdSetArrayClass:(memberDimensionTypeIdSetArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
					ostream.write_value(corpId, integerClass != null?integerClass:(integerClass = classForName("java.lang.Integer")));
					// A primitive boolean is written raw, so unlike the object arguments it
					// carries no type information and cannot be null.
					ostream.write_boolean(weighted);
					ostream.write_value(securityContext, securityContextClass != null?securityContextClass:(securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
					// _invoke sends the request and blocks until the reply stream is returned.
					istream = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(ostream);
					// A Java int travels as an IDL long, which is 32 bits, so read_long returns
					// the int unchanged.
					result = istream.read_long();
				} catch (ApplicationException ex) {
					// An ApplicationException carries a user exception the server raised. This
					// interface declares only RemoteException, so the stub reads the exception's
					// id string from the reply and reports it as UnexpectedException.
					istream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					String message = istream.read_string();
					throw new UnexpectedException(message);
				} catch (RemarshalException ex) {
					// the request has to be sent again
					continue;
				} catch (SystemException ex) {
					// CORBA system exceptions, such as a communication failure, are converted to
					// the matching RemoteException subclass and thrown.
					throw Util.mapSystemException(ex);
				} finally {
					// Runs on every exit, including continue and throw. istream is still null if
					// no reply stream was ever obtained.
					this._releaseReply(istream);
				}

				return result;
			}

			// Reached only when Util.isLocal is true. The servant is looked up by the same mangled
			// operation name and must implement FactFinder.
			ServantObject servantObject = this._servant_preinvoke("countFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__boolean__com_ralnoro_svcs_authentication_client_SecurityContext", factFinderClass != null?factFinderClass:(factFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FactFinder")));
			if(servantObject == null) {
				// A null servant object means the local call cannot be made now. The loop retries
				// and checks Util.isLocal again, which may send the call down the remote path.
				continue;
			}

			try {
				// Copying keeps pass-by-value semantics for the local call, so the servant cannot
				// alter the caller's objects. The boolean is left out because primitives are
				// already passed by value.
				Object[] copies = Util.copyObjects(new Object[]{factSetId, pivotLocation, corpId, securityContext}, this._orb());
				factSetId = (FactSetID)copies[0];
				pivotLocation = (MemberDimensionTypeIdSet[])((MemberDimensionTypeIdSet[])copies[1]);
				corpId = (Integer)copies[2];
				securityContext = (SecurityContext)copies[3];
				// The int result needs no copy, unlike the array results of the other methods.
				result = ((FactFinder)servantObject.servant).countFacts(factSetId, pivotLocation, corpId, weighted, securityContext);
				return result;
			} catch (Throwable t) {
				// Any Throwable from the servant is first copied, so the caller gets an object
				// independent of the servant side. Util.wrapException then maps it to the
				// client-side exception that is thrown.
				throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
			} finally {
				// Pairs with _servant_preinvoke and runs even when the servant throws. Every
				// successful preinvoke must be released this way.
				this._servant_postinvoke(servantObject);
			}
		}
	}

	/**
	 * Counts facts for a set of member ids. The mangled name below, with seq1_MemberID in place of
	 * the pivot array, integer and boolean, keeps this overload apart from the one above.
	 */
	public int countFacts(FactSetID factSetId, MemberID[] factMember, SecurityContext securityContext) throws RemoteException {
		while(true) {
			int result;
			if(!Util.isLocal(this)) {
				InputStream istream = null;
				try {
					org.omg.CORBA_2_3.portable.OutputStream ostream = (org.omg.CORBA_2_3.portable.OutputStream)this._request("countFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext", true);
					ostream.write_value(factSetId, factSetIdClass != null?factSetIdClass:(factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
					// The MemberID array is written as one value together with its array class, so
					// the whole array, or null, travels as a single boxed sequence.
					ostream.write_value(this.castArray(factMember), memberIdArrayClass != null?memberIdArrayClass:(memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
					ostream.write_value(securityContext, securityContextClass != null?securityContextClass:(securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
					istream = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(ostream);
					result = istream.read_long();
				} catch (ApplicationException ex) {
					istream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					String message = istream.read_string();
					throw new UnexpectedException(message);
				} catch (RemarshalException ex) {
					// the request has to be sent again
					continue;
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					this._releaseReply(istream);
				}

				return result;
			}

			ServantObject servantObject = this._servant_preinvoke("countFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext", factFinderClass != null?factFinderClass:(factFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FactFinder")));
			if(servantObject == null) {
				continue;
			}

			try {
				// Three objects are copied here, and copies[0] to copies[2] are cast back in that
				// same order. Adding a parameter means updating both this array and the indexes.
				Object[] copies = Util.copyObjects(new Object[]{factSetId, factMember, securityContext}, this._orb());
				factSetId = (FactSetID)copies[0];
				factMember = (MemberID[])((MemberID[])copies[1]);
				securityContext = (SecurityContext)copies[2];
				result = ((FactFinder)servantObject.servant).countFacts(factSetId, factMember, securityContext);
				return result;
			} catch (Throwable t) {
				throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
			} finally {
				this._servant_postinvoke(servantObject);
			}
		}
	}

	/**
	 * Looks up fact sets by id. From here on the methods test for a local target first and use
	 * break, not return, to leave the loop on the remote path.
	 */
	public FactSetDTO[] findFactSets(FactSetID[] factSetIds, Locator locator, SecurityContext securityContext) throws RemoteException {
		FactSetDTO[] result;
		while(true) {
			if(Util.isLocal(this)) {
				ServantObject servantObject = this._servant_preinvoke("findFactSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", factFinderClass != null?factFinderClass:(factFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FactFinder")));
				if(servantObject == null) {
					continue;
				}

				try {
					Object[] copies = Util.copyObjects(new Object[]{factSetIds, locator, securityContext}, this._orb());
					factSetIds = (FactSetID[])((FactSetID[])copies[0]);
					locator = (Locator)copies[1];
					securityContext = (SecurityContext)copies[2];
					// The returned FactSetDTO array is also copied, so the caller and the servant
					// never share the result objects.
					FactSetDTO[] copied = (FactSetDTO[])Util.copyObject(((FactFinder)servantObject.servant).findFactSets(factSetIds, locator, securityContext), this._orb());
					return copied;
				} catch (Throwable t) {
					throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
				} finally {
					this._servant_postinvoke(servantObject);
				}
			}

			// Reached when the target is not local, or after a local attempt does not return. The
			// reply stream is declared outside the try so the finally block can release it.
			org.omg.CORBA_2_3.portable.InputStream istream = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream ostream = (org.omg.CORBA_2_3.portable.OutputStream)this._request("findFactSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
				// The FactSetID array is sent as a single value using the array class, whose JVM
				// name is "[Lcom...FactSetID;".
				ostream.write_value(this.castArray(factSetIds), factSetIdArrayClass != null?factSetIdArrayClass:(factSetIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
				ostream.write_value(locator, locatorClass != null?locatorClass:(locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
				ostream.write_value(securityContext, securityContextClass != null?securityContextClass:(securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
				istream = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(ostream);
				// The reply is read as one value of the FactSetDTO array class and cast back. The
				// server's reply must contain that type, or the cast fails.
				result = (FactSetDTO[])istream.read_value(factSetDtoArrayClass != null?factSetDtoArrayClass:(factSetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
				// break leaves the loop with result assigned, and the finally block still releases
				// the reply first.
				break;
			} catch (ApplicationException ex) {
				istream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				String message = istream.read_string();
				throw new UnexpectedException(message);
			} catch (RemarshalException ex) {
				// the request has to be sent again
				continue;
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				this._releaseReply(istream);
			}
		}

		return result;
	}

	/**
	 * Looks up fact sets by name rather than id. Its signature differs from the overload above
	 * only in the first parameter's array type.
	 */
	public FactSetDTO[] findFactSets(String[] factSetNames, Locator locator, SecurityContext securityContext) throws RemoteException {
		FactSetDTO[] result;
		while(true) {
			if(Util.isLocal(this)) {
				// String arrays map to the boxed sequence of CORBA WStringValue. That is why this
				// overload's name contains WStringValue, where the other has FactSetID.
				ServantObject servantObject = this._servant_preinvoke("findFactSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", factFinderClass != null?factFinderClass:(factFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FactFinder")));
				if(servantObject == null) {
					continue;
				}

				try {
					Object[] copies = Util.copyObjects(new Object[]{factSetNames, locator, securityContext}, this._orb());
					factSetNames = (String[])((String[])copies[0]);
					locator = (Locator)copies[1];
					securityContext = (SecurityContext)copies[2];
					FactSetDTO[] copied = (FactSetDTO[])Util.copyObject(((FactFinder)servantObject.servant).findFactSets(factSetNames, locator, securityContext), this._orb());
					return copied;
				} catch (Throwable t) {
					throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
				} finally {
					this._servant_postinvoke(servantObject);
				}
			}

			org.omg.CORBA_2_3.portable.InputStream istream = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream ostream = (org.omg.CORBA_2_3.portable.OutputStream)this._request("findFactSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
				// The String array is written with the class "[Ljava.lang.String;".
				// stringArrayClass is used only by this overload.
				ostream.write_value(this.castArray(factSetNames), stringArrayClass != null?stringArrayClass:(stringArrayClass = classForName("[Ljava.lang.String;")));
				ostream.write_value(locator, locatorClass != null?locatorClass:(locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
				ostream.write_value(securityContext, securityContextClass != null?securityContextClass:(securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
				istream = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(ostream);
				result = (FactSetDTO[])istream.read_value(factSetDtoArrayClass != null?factSetDtoArrayClass:(factSetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
				break;
			} catch (ApplicationException ex) {
				istream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				String message = istream.read_string();
				throw new UnexpectedException(message);
			} catch (RemarshalException ex) {
				// the request has to be sent again
				continue;
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				this._releaseReply(istream);
			}
		}

		return result;
	}

	/**
	 * Pages through a fact set: startRow and maxRows are passed through unchanged and not checked
	 * here. Their meaning is decided by the implementation.
	 */
	public FactDTO[] findFacts(FactSetID factSetId, int startRow, int maxRows, SecurityContext securityContext) throws RemoteException {
		FactDTO[] result;
		while(true) {
			if(Util.isLocal(this)) {
				// In mangled names an int parameter appears as "long", its IDL type. This overload
				// therefore ends in __long__long__ for startRow and maxRows.
				ServantObject servantObject = this._servant_preinvoke("findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__long__long__com_ralnoro_svcs_authentication_client_SecurityContext", factFinderClass != null?factFinderClass:(factFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FactFinder")));
				if(servantObject == null) {
					continue;
				}

				try {
					// Only the two object arguments are copied. startRow and maxRows are
					// primitives and are passed to the servant as they are.
					Object[] copies = Util.copyObjects(new Object[]{factSetId, securityContext}, this._orb());
					factSetId = (FactSetID)copies[0];
					securityContext = (SecurityContext)copies[1];
					FactDTO[] copied = (FactDTO[])Util.copyObject(((FactFinder)servantObject.servant).findFacts(factSetId, startRow, maxRows, securityContext), this._orb());
					return copied;
				} catch (Throwable t) {
					throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
				} finally {
					this._servant_postinvoke(servantObject);
				}
			}

			org.omg.CORBA_2_3.portable.InputStream istream = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream ostream = (org.omg.CORBA_2_3.portable.OutputStream)this._request("findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__long__long__com_ralnoro_svcs_authentication_client_SecurityContext", true);
				ostream.write_value(factSetId, factSetIdClass != null?factSetIdClass:(factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
				// For findFacts(id, 20, 50, ctx), 20 is written before 50. Swapping these two
				// writes would send the values in each other's place, with no error.
				ostream.write_long(startRow);
				ostream.write_long(maxRows);
				ostream.write_value(securityContext, securityContextClass != null?securityContextClass:(securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
				istream = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(ostream);
				result = (FactDTO[])istream.read_value(factDtoArrayClass != null?factDtoArrayClass:(factDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
				break;
			} catch (ApplicationException ex) {
				istream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				String message = istream.read_string();
				throw new UnexpectedException(message);
			} catch (RemarshalException ex) {
				// the request has to be sent again
				continue;
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				this._releaseReply(istream);
			}
		}

		return result;
	}

	/**
	 * The overload without a start row. Its mangled name has a single long, which separates it
	 * from the paged variant.
	 */
	public FactDTO[] findFacts(FactSetID factSetId, int maxRows, SecurityContext securityContext) throws RemoteException {
		FactDTO[] result;
		while(true) {
			if(Util.isLocal(this)) {
				ServantObject servantObject = this._servant_preinvoke("findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__long__com_ralnoro_svcs_authentication_client_SecurityContext", factFinderClass != null?factFinderClass:(factFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FactFinder")));
				if(servantObject == null) {
					continue;
				}

				try {
					Object[] copies = Util.copyObjects(new Object[]{factSetId, securityContext}, this._orb());
					factSetId = (FactSetID)copies[0];
					securityContext = (SecurityContext)copies[1];
					FactDTO[] copied = (FactDTO[])Util.copyObject(((FactFinder)servantObject.servant).findFacts(factSetId, maxRows, securityContext), this._orb());
					return copied;
				} catch (Throwable t) {
					throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
				} finally {
					this._servant_postinvoke(servantObject);
				}
			}

			org.omg.CORBA_2_3.portable.InputStream istream = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream ostream = (org.omg.CORBA_2_3.portable.OutputStream)this._request("findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__long__com_ralnoro_svcs_authentication_client_SecurityContext", true);
				ostream.write_value(factSetId, factSetIdClass != null?factSetIdClass:(factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
				// The only primitive sent is maxRows, written between the set id and the security
				// context to match the parameter order.
				ostream.write_long(maxRows);
				ostream.write_value(securityContext, securityContextClass != null?securityContextClass:(securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
				istream = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(ostream);
				result = (FactDTO[])istream.read_value(factDtoArrayClass != null?factDtoArrayClass:(factDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
				break;
			} catch (ApplicationException ex) {
				istream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				String message = istream.read_string();
				throw new UnexpectedException(message);
			} catch (RemarshalException ex) {
				// the request has to be sent again
				continue;
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				this._releaseReply(istream);
			}
		}

		return result;
	}

	/**
	 * Combines member filtering with paging. The MemberID array is both copied on the local path
	 * and sent as a boxed sequence on the remote path.
	 */
	public FactDTO[] findFacts(FactSetID factSetId, MemberID[] factMember, int startRow, int maxRows, SecurityContext securityContext) throws RemoteException {
		FactDTO[] result;
		while(true) {
			if(Util.isLocal(this)) {
				ServantObject servantObject = this._servant_preinvoke("findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__long__long__com_ralnoro_svcs_authentication_client_SecurityContext", factFinderClass != null?factFinderClass:(factFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FactFinder")));
				if(servantObject == null) {
					continue;
				}

				try {
					// The member array is copied together with the id and context. startRow and
					// maxRows are primitives and so are not in the copied array.
					Object[] copies = Util.copyObjects(new Object[]{factSetId, factMember, securityContext}, this._orb());
					factSetId = (FactSetID)copies[0];
					factMember = (MemberID[])((MemberID[])copies[1]);
					securityContext = (SecurityContext)copies[2];
					FactDTO[] copied = (FactDTO[])Util.copyObject(((FactFinder)servantObject.servant).findFacts(factSetId, factMember, startRow, maxRows, securityContext), this._orb());
					return copied;
				} catch (Throwable t) {
					throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
				} finally {
					this._servant_postinvoke(servantObject);
				}
			}

			org.omg.CORBA_2_3.portable.InputStream istream = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream ostream = (org.omg.CORBA_2_3.portable.OutputStream)this._request("findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__long__long__com_ralnoro_svcs_authentication_client_SecurityContext", true);
				// Write order is the set id, the member array, the two row limits, then the
				// context, mirroring the signature.
				ostream.write_value(factSetId, factSetIdClass != null?factSetIdClass:(factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
				ostream.write_value(this.castArray(factMember), memberIdArrayClass != null?memberIdArrayClass:(memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
				ostream.write_long(startRow);
				ostream.write_long(maxRows);
				ostream.write_value(securityContext, securityContextClass != null?securityContextClass:(securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
				istream = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(ostream);
				result = (FactDTO[])istream.read_value(factDtoArrayClass != null?factDtoArrayClass:(factDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
				break;
			} catch (ApplicationException ex) {
				istream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				String message = istream.read_string();
				throw new UnexpectedException(message);
			} catch (RemarshalException ex) {
				// the request has to be sent again
				continue;
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				this._releaseReply(istream);
			}
		}

		return result;
	}

	/**
	 * Member-filtered lookup with no paging. Its name differs from the paged one only by the
	 * missing __long__long segment.
	 */
	public FactDTO[] findFacts(FactSetID factSetId, MemberID[] factMember, SecurityContext securityContext) throws RemoteException {
		FactDTO[] result;
		while(true) {
			if(Util.isLocal(this)) {
				ServantObject servantObject = this._servant_preinvoke("findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext", factFinderClass != null?factFinderClass:(factFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FactFinder")));
				if(servantObject == null) {
					continue;
				}

				try {
					Object[] copies = Util.copyObjects(new Object[]{factSetId, factMember, securityContext}, this._orb());
					factSetId = (FactSetID)copies[0];
					factMember = (MemberID[])((MemberID[])copies[1]);
					securityContext = (SecurityContext)copies[2];
					// The servant's result array is copied before it is returned, just as in the
					// other array-returning methods.
					FactDTO[] copied = (FactDTO[])Util.copyObject(((FactFinder)servantObject.servant).findFacts(factSetId, factMember, securityContext), this._orb());
					return copied;
				} catch (Throwable t) {
					throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
				} finally {
					this._servant_postinvoke(servantObject);
				}
			}

			org.omg.CORBA_2_3.portable.InputStream istream = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream ostream = (org.omg.CORBA_2_3.portable.OutputStream)this._request("findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext", true);
				ostream.write_value(factSetId, factSetIdClass != null?factSetIdClass:(factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
				ostream.write_value(this.castArray(factMember), memberIdArrayClass != null?memberIdArrayClass:(memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
				ostream.write_value(securityContext, securityContextClass != null?securityContextClass:(securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
				istream = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(ostream);
				// memberIdArrayClass and factDtoArrayClass are shared with the countFacts and
				// paged findFacts methods, so whichever method runs first fills them.
				result = (FactDTO[])istream.read_value(factDtoArrayClass != null?factDtoArrayClass:(factDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
				break;
			} catch (ApplicationException ex) {
				istream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				String message = istream.read_string();
				throw new UnexpectedException(message);
			} catch (RemarshalException ex) {
				// the request has to be sent again
				continue;
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				this._releaseReply(istream);
			}
		}

		return result;
	}

	/**
	 * Returns the fact sets visible for a locator. getFactSets has only one signature, so its
	 * operation name is the bare method name with no mangled types.
	 */
	public FactSetDTO[] getFactSets(Locator locator, SecurityContext securityContext) throws RemoteException {
		FactSetDTO[] result;
		while(true) {
			if(Util.isLocal(this)) {
				// The bare name here must match the name sent on the remote path below. Both paths
				// use the string "getFactSets".
				ServantObject servantObject = this._servant_preinvoke("getFactSets", factFinderClass != null?factFinderClass:(factFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FactFinder")));
				if(servantObject == null) {
					continue;
				}

				try {
					Object[] copies = Util.copyObjects(new Object[]{locator, securityContext}, this._orb());
					locator = (Locator)copies[0];
					securityContext = (SecurityContext)copies[1];
					// The locator and context were already copied above, and the FactSetDTO array
					// from the servant is copied again here before being returned.
					FactSetDTO[] copied = (FactSetDTO[])Util.copyObject(((FactFinder)servantObject.servant).getFactSets(locator, securityContext), this._orb());
					return copied;
				} catch (Throwable t) {
					throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
				} finally {
					this._servant_postinvoke(servantObject);
				}
			}

			org.omg.CORBA_2_3.portable.InputStream istream = null;
			try {
				// Only the locator and the security context are written, in that order, before the
				// reply is awaited.
				org.omg.CORBA_2_3.portable.OutputStream ostream = (org.omg.CORBA_2_3.portable.OutputStream)this._request("getFactSets", true);
				ostream.write_value(locator, locatorClass != null?locatorClass:(locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
				ostream.write_value(securityContext, securityContextClass != null?securityContextClass:(securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
				istream = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(ostream);
				result = (FactSetDTO[])istream.read_value(factSetDtoArrayClass != null?factSetDtoArrayClass:(factSetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
				break;
			} catch (ApplicationException ex) {
				istream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				String message = istream.read_string();
				throw new UnexpectedException(message);
			} catch (RemarshalException ex) {
				// the request has to be sent again
				continue;
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				this._releaseReply(istream);
			}
		}

		return result;
	}

	/**
	 * Fetches all facts of one set without member filtering or paging. Like getFactSets, it uses
	 * the plain operation name because it is not overloaded.
	 */
	public FactDTO[] getFacts(FactSetID factSetId, SecurityContext securityContext) throws RemoteException {
		FactDTO[] result;
		while(true) {
			if(Util.isLocal(this)) {
				ServantObject servantObject = this._servant_preinvoke("getFacts", factFinderClass != null?factFinderClass:(factFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FactFinder")));
				if(servantObject == null) {
					continue;
				}

				try {
					// Both arguments are objects and both are copied, with indexes 0 and 1
					// matching their order in the array.
					Object[] copies = Util.copyObjects(new Object[]{factSetId, securityContext}, this._orb());
					factSetId = (FactSetID)copies[0];
					securityContext = (SecurityContext)copies[1];
					FactDTO[] copied = (FactDTO[])Util.copyObject(((FactFinder)servantObject.servant).getFacts(factSetId, securityContext), this._orb());
					return copied;
				} catch (Throwable t) {
					throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
				} finally {
					this._servant_postinvoke(servantObject);
				}
			}

			org.omg.CORBA_2_3.portable.InputStream istream = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream ostream = (org.omg.CORBA_2_3.portable.OutputStream)this._request("getFacts", true);
				ostream.write_value(factSetId, factSetIdClass != null?factSetIdClass:(factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
				ostream.write_value(securityContext, securityContextClass != null?securityContextClass:(securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
				istream = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(ostream);
				// The reply is read as a FactDTO array, the same class the findFacts overloads
				// expect.
				result = (FactDTO[])istream.read_value(factDtoArrayClass != null?factDtoArrayClass:(factDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
				break;
			} catch (ApplicationException ex) {
				istream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				String message = istream.read_string();
				throw new UnexpectedException(message);
			} catch (RemarshalException ex) {
				// the request has to be sent again
				continue;
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				// The reply is released here before result is returned after the loop, so the
				// stream is never held past the call.
				this._releaseReply(istream);
			}
		}

		return result;
	}
}
