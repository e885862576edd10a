/*
 * Serves as the remote home for the PRateFinder stateless bean on the WebLogic EJB 2.0 runtime.
 * create and both remove overloads forward to StatelessEJBHome, each passing its matching
 * MethodDescriptor field. The constructor hands the superclass the EO implementation class, which
 * is loaded by name on first construction and then cached in the static eoImplClass. Loading this
 * class also runs the static initializer, which resolves the no-argument ejbCreate on the Intf
 * class. classForName is the shared loader for both lookups.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.PRateFinder;
import com.ralnoro.solutions.odcs.client.services.ejb.PRateFinderHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class PRateFinder_r5dvjk_HomeImpl
	extends StatelessEJBHome
	implements PRateFinderHome, PlatformConstants
{
	public MethodDescriptor md_eo_getPRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_findPRateGroups_Acom_sas_solutions_odcs_client_model_PRateGroupIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_getPRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_findPRateSets_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_getPRateGroupCodes_com_ralnoro_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_findPRateGroups_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_findPRateSets_Acom_sas_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_getPRateSets_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_findPRateGroups_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	
	public MethodDescriptor md_ejbCreate;

	public PRateFinder_r5dvjk_HomeImpl()
	{
		// The ternary loads the EO implementation class only while the static field is still null
		// and reuses it afterwards; a missing class surfaces as NoClassDefFoundError from
		// classForName, not as a checked exception.
		super(eoImplClass == null ? (eoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.PRateFinder_r5dvjk_EOImpl")) : eoImplClass);
	}
	

	private static Method mth_ejbCreate;

	static Class intfClass, eoImplClass;
	
	static
	{
		try
		{
			// An empty parameter array means only a public no-argument ejbCreate, declared or
			// inherited, matches; otherwise getMethod throws NoSuchMethodException.
			mth_ejbCreate = (intfClass == null ? (intfClass = classForName("com.ralnoro.solutions.odcs.ejb.PRateFinder_r5dvjk_Intf")) : intfClass).getMethod("ejbCreate", new Class[] {});
		}
		catch (Exception e)
		{
			// Only Exceptions are caught: a missing Intf class raises NoClassDefFoundError, an
			// Error that passes through unchanged, while a missing method becomes this
			// AssertionError and aborts class initialization.
			throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
		} 
	}

	private static Method mth_postejbCreate;
	
	public PRateFinder create()
		throws CreateException, RemoteException
	{
		try
		{
			// The cast sits inside the try, so a ClassCastException from an unexpected return type
			// is handled by the catch below.
			return (PRateFinder)super.create(md_ejbCreate);
		}
		catch (Exception e)
		{
			// RemoteException and CreateException are rethrown as they are to keep the declared
			// contract; any other Exception is wrapped in a new CreateException whose message
			// carries only e.toString().
			if (e instanceof java.rmi.RemoteException) throw (RemoteException)e;
			if (e instanceof javax.ejb.CreateException) throw (CreateException)e;
			throw new CreateException("Error while creating bean: " + e.toString());
		}
	}
	
	public MethodDescriptor md_eo_remove;
	
	public MethodDescriptor md_ejbRemove_javax_ejb_Handle;

	public MethodDescriptor md_ejbRemove_O;
	
	public void remove(java.lang.Object primaryKey) 
			throws java.rmi.RemoteException, javax.ejb.RemoveException {
    	// Removal by primary key adds no handling of its own, so RemoteException and
    	// RemoveException from the superclass propagate unchanged.
    	super.remove(md_ejbRemove_O, primaryKey);
    }

        		public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        			// The Handle overload differs only in the descriptor it passes,
        			// md_ejbRemove_javax_ejb_Handle.
        			super.remove( md_ejbRemove_javax_ejb_Handle , handle );
        		}

	// Loads a class by name, turning a missing class into NoClassDefFoundError.
	static Class classForName(String pClassName)
	{
		try
		{
			// Class.forName(String) uses the caller's class loader and initializes the named
			// class, so loading the Intf or EO class also runs their static initializers.
			return Class.forName(pClassName);
		}
		catch (ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
