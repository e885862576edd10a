/*
 * Client-side proxy for the CPO remote interface over RMI-IIOP, where each of the five methods
 * runs the same retry loop that either calls a colocated servant directly or marshals a CORBA
 * request and reads its reply. In the local path, arguments, results and thrown exceptions are
 * copied through the ORB so callers get pass-by-value behaviour, and a finally block releases the
 * servant after every preinvoke that returned one. In the remote path, arguments are written in
 * parameter order and the reply is read as the declared return type. The static Class fields at
 * the bottom are a lazy cache shared by every method and instance, filled through loadClass on
 * first use.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.finance.POCAssociations;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Adapter stub for implementing the interface: CPO
 */
public class _CPO_Stub extends Stub implements CPO {
	/**
	 * Repository ID reported by _ids; the ORB compares it with the remote object's type when
	 * narrowing or checking this stub.
	 */
	private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.CPO:0000000000000000" };

	public String[] _ids() {
		// Returns the shared static array itself, not a copy, so callers must not modify it.
		return (String[]) _type_ids;
	}

	private Serializable cast_array(Object obj) {
		// Java arrays implement Serializable, so this cast lets the array parameters use the
		// write_value(Serializable, Class) overload.
		return (Serializable) obj;
	}

	/**
	 * Resolve class for stub
	 * 
	 * @param clName
	 *            name of class
	 */
	static Class loadClass(final String clName) {
		try {
			// Resolves through the class loader that defined this stub; the "[L...;" names passed
			// in for the array parameters are valid binary names for Class.forName.
			return Class.forName(clName);
		} catch (ClassNotFoundException ex) {
			// Turns the checked exception into an Error so the inline cache expressions can call
			// this without try blocks.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	public POCFactors getAssociations(VCubeID cubeId, FactSetID factSetId, SecurityContext context) throws RemoteException {
		// The loop repeats only when a local servant could not be obtained or the ORB raises
		// RemarshalException; every other outcome returns or throws.
		for (;;) {

			// True when this stub's delegate is served inside the same ORB, which allows skipping
			// marshalling.
			if (Util.isLocal(this)) {
				// The operation name carries the parameter types because getAssociations is
				// overloaded, and it selects which overload runs; cpoClass is the type the servant
				// must implement.
				ServantObject so = _servant_preinvoke("getAssociations__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_svcs_authentication_client_SecurityContext",
						cpoClass != null ? cpoClass : (cpoClass = _CPO_Stub.loadClass("com.ralnoro.solutions.odcs.client.services.CPO")));

				// A null ServantObject means the servant cannot be used locally right now, so
				// control falls to continue and locality is checked again.
				if (so != null) {
					try {
						// All arguments are copied in one call so that references shared between
						// them stay shared in the copies, as they would after remote marshalling.
						Object args[] = Util.copyObjects(new Object[] { cubeId, factSetId, context }, _orb());

						cubeId = (VCubeID) args[0];
						factSetId = (FactSetID) args[1];
						context = (SecurityContext) args[2];

						// The result is copied as well, so the caller never holds the servant's
						// own objects.
						return (POCFactors) Util.copyObject(((CPO) so.servant).getAssociations(cubeId, factSetId, context), _orb());
					} catch (Throwable ex) {
						// The exception is copied before wrapping for the same isolation, then
						// converted into the client-side exception form.
						throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
					} finally {
						// Releases the servant obtained by _servant_preinvoke on every exit from
						// the try block, whether the call returned or threw.
						_servant_postinvoke(so);
					}

				}
				// no servant available yet; check locality again
				continue;
			}

			// Declared outside the try so the finally block can release whichever reply stream was
			// reached, including the one taken from an ApplicationException.
			InputStream _in = null;

			try {
				try {
					// The true flag marks the request as expecting a response, which _invoke then
					// waits for.
					OutputStream _out = (OutputStream) _request("getAssociations__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_svcs_authentication_client_SecurityContext",
							true);
					_out.write_value(cubeId, vcubeIdClass != null ? vcubeIdClass : (vcubeIdClass = _CPO_Stub.loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
					_out.write_value(factSetId, factSetIdClass != null ? factSetIdClass : (factSetIdClass = _CPO_Stub.loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
					_out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = _CPO_Stub.loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
					// Sends the request and returns the reply stream, or throws
					// ApplicationException for a user exception or RemarshalException when the
					// request must be rebuilt.
					_in = (InputStream) _invoke(_out);
					// Reads the reply as a value of the expected POCFactors class, caching that
					// Class on first use.
					Serializable _arg_result = (Serializable) _in.read_value(pocFactorsClass != null ? pocFactorsClass : (pocFactorsClass = _CPO_Stub.loadClass("com.ralnoro.solutions.odcs.client.POCFactors")));
					return (POCFactors) _arg_result;
				} catch (ApplicationException e) {
					_in = (InputStream) e.getInputStream();
					// The reply body starts with the exception's repository ID; because this
					// method declares only RemoteException, any user exception is reported as
					// UnexpectedException carrying that ID.
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				} catch (RemarshalException ex) {
				}
			} catch (SystemException ex) {
				// Converts the CORBA system exception into the matching RemoteException subclass
				// for the caller.
				throw Util.mapSystemException(ex);
			} finally {
				// Runs on every path, including after a RemarshalException, before the loop builds
				// a fresh request.
				_releaseReply(_in);
			}
		} // end of for loop

	} // method: getAssociations

	public POCFactors getAssociations(VCubeID cubeId, DimensionID[] dimensionIds, FactDTO[] facts, SecurityContext context) throws RemoteException {
		for (;;) {

			if (Util.isLocal(this)) {
				// Array parameters appear in the operation name as boxedRMI seq1 types, which
				// distinguishes this overload from the three-argument one above.
				ServantObject so = _servant_preinvoke("getAssociations__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_svcs_authentication_client_SecurityContext",
						cpoClass != null ? cpoClass : (cpoClass = _CPO_Stub.loadClass("com.ralnoro.solutions.odcs.client.services.CPO")));

				if (so != null) {
					try {
						// Copies the cube ID, both arrays and the context together, so an element
						// referenced from both arrays is still shared after copying.
						Object args[] = Util.copyObjects(new Object[] { cubeId, dimensionIds, facts, context }, _orb());

						cubeId = (VCubeID) args[0];
						dimensionIds = (DimensionID[]) args[1];
						facts = (FactDTO[]) args[2];
						context = (SecurityContext) args[3];

						// Calls the servant with the copied arguments, so it cannot change the
						// caller's arrays.
						return (POCFactors) Util.copyObject(((CPO) so.servant).getAssociations(cubeId, dimensionIds, facts, context), _orb());
					} catch (Throwable ex) {
						throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
					} finally {
						_servant_postinvoke(so);
					}

				}
				// no servant available yet; check locality again
				continue;
			}

			InputStream _in = null;

			try {
				try {
					OutputStream _out = (OutputStream) _request("getAssociations__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_svcs_authentication_client_SecurityContext",
							true);
					_out.write_value(cubeId, vcubeIdClass != null ? vcubeIdClass : (vcubeIdClass = _CPO_Stub.loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
					// Both arrays go through cast_array and are written with their array Class, so
					// the array type is part of the encoded value.
					_out.write_value(cast_array(dimensionIds), dimensionIdArrayClass != null ? dimensionIdArrayClass : (dimensionIdArrayClass = _CPO_Stub.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")));
					_out.write_value(cast_array(facts), factDtoArrayClass != null ? factDtoArrayClass : (factDtoArrayClass = _CPO_Stub.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
					_out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = _CPO_Stub.loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
					_in = (InputStream) _invoke(_out);
					// Same reply handling as the first overload; a null result passes through the
					// cast unchanged.
					Serializable _arg_result = (Serializable) _in.read_value(pocFactorsClass != null ? pocFactorsClass : (pocFactorsClass = _CPO_Stub.loadClass("com.ralnoro.solutions.odcs.client.POCFactors")));
					return (POCFactors) _arg_result;
				} catch (ApplicationException e) {
					_in = (InputStream) e.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				} catch (RemarshalException ex) {
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				_releaseReply(_in);
			}
		} // end of for loop

	} // method: getAssociations

	public POCFactors getPOCFactors(VCubeID cubeId, SecurityContext context) throws RemoteException {
		for (;;) {

			if (Util.isLocal(this)) {
				// getPOCFactors is not overloaded, so its operation name is the plain method name.
				ServantObject so = _servant_preinvoke("getPOCFactors", cpoClass != null ? cpoClass : (cpoClass = _CPO_Stub.loadClass("com.ralnoro.solutions.odcs.client.services.CPO")));

				if (so != null) {
					try {
						// Only the cube ID and context are copied, matching the two-argument
						// signature.
						Object args[] = Util.copyObjects(new Object[] { cubeId, context }, _orb());

						cubeId = (VCubeID) args[0];
						context = (SecurityContext) args[1];

						return (POCFactors) Util.copyObject(((CPO) so.servant).getPOCFactors(cubeId, context), _orb());
					} catch (Throwable ex) {
						throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
					} finally {
						_servant_postinvoke(so);
					}

				}
				// no servant available yet; check locality again
				continue;
			}

			InputStream _in = null;

			try {
				try {
					// Uses the same plain operation name as the local path above; both must stay
					// identical to the name the interface maps to.
					OutputStream _out = (OutputStream) _request("getPOCFactors", true);
					_out.write_value(cubeId, vcubeIdClass != null ? vcubeIdClass : (vcubeIdClass = _CPO_Stub.loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
					_out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = _CPO_Stub.loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
					// No arguments besides the two values are written, so the reply is read
					// directly after them.
					_in = (InputStream) _invoke(_out);
					Serializable _arg_result = (Serializable) _in.read_value(pocFactorsClass != null ? pocFactorsClass : (pocFactorsClass = _CPO_Stub.loadClass("com.ralnoro.solutions.odcs.client.POCFactors")));
					return (POCFactors) _arg_result;
				} catch (ApplicationException e) {
					_in = (InputStream) e.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				} catch (RemarshalException ex) {
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				_releaseReply(_in);
			}
		} // end of for loop

	} // method: getPOCFactors

	public POCAssociations getRelationsClosure(VCubeID cubeId, FactSetID factSetId, SecurityContext context) throws RemoteException {
		for (;;) {

			if (Util.isLocal(this)) {
				// Overloaded like getAssociations, so its name also carries the parameter types;
				// this variant takes a FactSetID.
				ServantObject so = _servant_preinvoke("getRelationsClosure__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_svcs_authentication_client_SecurityContext",
						cpoClass != null ? cpoClass : (cpoClass = _CPO_Stub.loadClass("com.ralnoro.solutions.odcs.client.services.CPO")));

				if (so != null) {
					try {
						Object args[] = Util.copyObjects(new Object[] { cubeId, factSetId, context }, _orb());

						cubeId = (VCubeID) args[0];
						factSetId = (FactSetID) args[1];
						context = (SecurityContext) args[2];

						// Unlike the methods above, this one returns POCAssociations, and that
						// result is copied before the caller receives it.
						return (POCAssociations) Util.copyObject(((CPO) so.servant).getRelationsClosure(cubeId, factSetId, context), _orb());
					} catch (Throwable ex) {
						throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
					} finally {
						_servant_postinvoke(so);
					}

				}
				// no servant available yet; check locality again
				continue;
			}

			InputStream _in = null;

			try {
				try {
					OutputStream _out = (OutputStream) _request("getRelationsClosure__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_svcs_authentication_client_SecurityContext",
							true);
					_out.write_value(cubeId, vcubeIdClass != null ? vcubeIdClass : (vcubeIdClass = _CPO_Stub.loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
					_out.write_value(factSetId, factSetIdClass != null ? factSetIdClass : (factSetIdClass = _CPO_Stub.loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
					_out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = _CPO_Stub.loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
					_in = (InputStream) _invoke(_out);
					// Reads the reply with the POCAssociations Class, which is cached separately
					// from pocFactorsClass.
					Serializable _arg_result = (Serializable) _in.read_value(pocAssociationsClass != null ? pocAssociationsClass : (pocAssociationsClass = _CPO_Stub.loadClass("com.ralnoro.solutions.odcs.client.finance.POCAssociations")));
					return (POCAssociations) _arg_result;
				} catch (ApplicationException e) {
					_in = (InputStream) e.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				} catch (RemarshalException ex) {
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				_releaseReply(_in);
			}
		} // end of for loop

	} // method: getRelationsClosure

	public POCAssociations getRelationsClosure(VCubeID cubeId, DimensionID[] dimensionIds, FactDTO[] facts, SecurityContext context) throws RemoteException {
		for (;;) {

			if (Util.isLocal(this)) {
				// The array-taking getRelationsClosure overload, distinguished by the boxedRMI
				// seq1 element types in its name.
				ServantObject so = _servant_preinvoke("getRelationsClosure__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_svcs_authentication_client_SecurityContext",
						cpoClass != null ? cpoClass : (cpoClass = _CPO_Stub.loadClass("com.ralnoro.solutions.odcs.client.services.CPO")));

				if (so != null) {
					try {
						// Copies four arguments so both arrays, the cube ID and the context reach
						// the servant as copies.
						Object args[] = Util.copyObjects(new Object[] { cubeId, dimensionIds, facts, context }, _orb());

						cubeId = (VCubeID) args[0];
						dimensionIds = (DimensionID[]) args[1];
						facts = (FactDTO[]) args[2];
						context = (SecurityContext) args[3];

						return (POCAssociations) Util.copyObject(((CPO) so.servant).getRelationsClosure(cubeId, dimensionIds, facts, context), _orb());
					} catch (Throwable ex) {
						throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
					} finally {
						_servant_postinvoke(so);
					}

				}
				// no servant available yet; check locality again
				continue;
			}

			InputStream _in = null;

			try {
				try {
					OutputStream _out = (OutputStream) _request("getRelationsClosure__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_svcs_authentication_client_SecurityContext",
							true);
					_out.write_value(cubeId, vcubeIdClass != null ? vcubeIdClass : (vcubeIdClass = _CPO_Stub.loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
					// Writes the DimensionID array before the FactDTO array, in the order the
					// parameters are declared.
					_out.write_value(cast_array(dimensionIds), dimensionIdArrayClass != null ? dimensionIdArrayClass : (dimensionIdArrayClass = _CPO_Stub.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")));
					_out.write_value(cast_array(facts), factDtoArrayClass != null ? factDtoArrayClass : (factDtoArrayClass = _CPO_Stub.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
					_out.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = _CPO_Stub.loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
					_in = (InputStream) _invoke(_out);
					// The result is read as POCAssociations, the same way as in the three-argument
					// overload.
					Serializable _arg_result = (Serializable) _in.read_value(pocAssociationsClass != null ? pocAssociationsClass : (pocAssociationsClass = _CPO_Stub.loadClass("com.ralnoro.solutions.odcs.client.finance.POCAssociations")));
					return (POCAssociations) _arg_result;
				} catch (ApplicationException e) {
					_in = (InputStream) e.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				} catch (RemarshalException ex) {
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				_releaseReply(_in);
			}
		} // end of for loop

	} // method: getRelationsClosure

	/**
	 * Static Class cache filled lazily by the ternary expressions in each method; without
	 * synchronization, concurrent first calls may each run loadClass before one value is kept.
	 */
	static Class dimensionIdArrayClass;
	static Class factDtoArrayClass;
	static Class vcubeIdClass;
	static Class factSetIdClass;
	static Class securityContextClass;
	static Class pocFactorsClass;
	static Class pocAssociationsClass;
	/**
	 * Interface type passed to _servant_preinvoke in every method to check that a local servant
	 * implements CPO.
	 */
	static Class cpoClass;
} // class: _CPO_Stub
