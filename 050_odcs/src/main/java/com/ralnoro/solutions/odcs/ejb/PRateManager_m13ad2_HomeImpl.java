/*
 * Acts as the remote home for the PRateManager stateless bean on the WebLogic EJB 2.0 runtime.
 * Construction passes the superclass the EO implementation class, loaded by name the first time
 * and kept in the static eoImplClass. When the class is loaded, its static initializer resolves
 * the no-argument ejbCreate on the Intf class and turns a failed lookup into an AssertionError, so
 * a bad classpath stops class initialization instead of failing at first use. create and both
 * remove overloads forward to StatelessEJBHome with the descriptor field for that operation, and
 * create maps unexpected failures into CreateException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.PRateManager;
import com.ralnoro.solutions.odcs.client.services.ejb.PRateManagerHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class PRateManager_m13ad2_HomeImpl extends StatelessEJBHome
		implements PRateManagerHome, PlatformConstants {

	/**
	 * Twelve public descriptor fields, each named after one operation signature, covering
	 * creating, updating, deleting and copying rates, rate sets and rate groups.
	 */
	public MethodDescriptor md_eo_createPRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDAcom_sas_solutions_odcs_client_model_PRateDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_updatePRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDAcom_sas_solutions_odcs_client_model_PRateDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_createPRateGroups_Acom_sas_solutions_odcs_client_model_PRateGroupDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_deletePRateGroups_Acom_sas_solutions_odcs_client_model_PRateGroupIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_deletePRateSets_Acom_sas_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_copyPRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_updatePRateSets_Acom_sas_solutions_odcs_client_model_PRateSetDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_updatePRateGroups_Acom_sas_solutions_odcs_client_model_PRateGroupDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_copyPRateGroup_com_ralnoro_solutions_odcs_client_model_PRateGroupIDcom_sas_solutions_odcs_client_model_PRateGroupDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_deletePRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDAcom_sas_solutions_odcs_client_model_PRateDTOcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_createPRateGroup_com_ralnoro_solutions_odcs_client_model_PRateGroupDTOAcom_sas_solutions_odcs_client_model_PRateSetDTOAAcom_sas_solutions_odcs_client_model_PRateDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_createPRateSets_Acom_sas_solutions_odcs_client_model_PRateSetDTOAAcom_sas_solutions_odcs_client_model_PRateDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

	public PRateManager_m13ad2_HomeImpl() {
		// On first construction eoImplClass is null, so classForName loads the EO class; every
		// later construction reuses the cached value.
		super(eoImplClass == null ? (eoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.PRateManager_m13ad2_EOImpl"))
				: eoImplClass);
	}

	public MethodDescriptor md_ejbCreate;

	private static Method mth_ejbCreate;

	static Class intfClass, eoImplClass;

	static {
		try {
			// getMethod with an empty Class array matches only a public ejbCreate that takes no
			// arguments, found on the Intf class or a supertype.
			mth_ejbCreate = (intfClass == null ? (intfClass = classForName("com.ralnoro.solutions.odcs.ejb.PRateManager_m13ad2_Intf"))
					: intfClass).getMethod("ejbCreate", new Class[] {});
		} catch (Exception e) {
			// Because the catch covers Exception only, a NoClassDefFoundError from classForName
			// escapes as it is; a NoSuchMethodException or SecurityException ends here.
			throw new AssertionError(
					"Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
		}
	}

	private static Method mth_postejbCreate;


	public PRateManager create() throws CreateException, RemoteException {
		try {
			// The superclass creates the bean through md_ejbCreate; the cast to PRateManager runs
			// inside the try, so a wrong return type is caught below.
			return (PRateManager) super.create(md_ejbCreate);
		} catch (Exception e) {
			// Checked exceptions that the method already declares are rethrown unchanged so
			// callers can tell remote failures from create failures.
			if (e instanceof java.rmi.RemoteException)
				throw (RemoteException) e;
			if (e instanceof javax.ejb.CreateException)
				throw (CreateException) e;
			// Any other Exception, including a ClassCastException or runtime exception, becomes a
			// CreateException whose message holds only e.toString(), so its stack trace is not
			// attached.
			throw new CreateException("Error while creating bean: "
					+ e.toString());
		}
	}

	public MethodDescriptor md_eo_remove;

	public MethodDescriptor md_ejbRemove_javax_ejb_Handle;

	public MethodDescriptor md_ejbRemove_O;
	

	public void remove(java.lang.Object primaryKey)
			throws java.rmi.RemoteException, javax.ejb.RemoveException {
		// Removal by primary key passes md_ejbRemove_O and adds no handling; exceptions from the
		// superclass propagate unchanged.
		super.remove(md_ejbRemove_O, primaryKey);
	}

	public void remove(javax.ejb.Handle handle) 
			throws java.rmi.RemoteException, javax.ejb.RemoveException {
    	// Handle-based removal differs only in using md_ejbRemove_javax_ejb_Handle.
    	super.remove(md_ejbRemove_javax_ejb_Handle ,  handle);
    }

	// Loads a class by name, turning a missing class into NoClassDefFoundError.
	static Class classForName(String cname) {
		try {
			// Class.forName uses this class's loader and runs the target's static initializer, so
			// loading the Intf class can itself fail during initialization.
			return Class.forName(cname);
		} catch (ClassNotFoundException e) {
			// Converting to an unchecked Error lets the constructor and static initializer call
			// this without declaring ClassNotFoundException; only its message is kept.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
