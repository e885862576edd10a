/*
 * Provides the local home for the PRateFinder stateless bean: create and remove by primary key
 * forward to StatelessEJBLocalHome with the matching MethodDescriptor, and no method declares
 * RemoteException. The constructor supplies the ELO implementation class, loaded by name on first
 * construction and cached in the static eloImplClass. The static initializer, run when the class
 * is loaded, resolves the no-argument ejbCreate on the same Intf class the remote home uses and
 * turns a failed lookup into an AssertionError.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.PRateFinderLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.PRateFinderLocalHome;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

public final class PRateFinder_r5dvjk_LocalHomeImpl extends StatelessEJBLocalHome implements PRateFinderLocalHome,PlatformConstants {
	public MethodDescriptor md_eo_getPRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_findPRateGroups_Acom_sas_solutions_odcs_client_model_PRateGroupIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_getPRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_findPRateSets_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_getPRateGroupCodes_com_ralnoro_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_findPRateGroups_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_findPRateSets_Acom_sas_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_getPRateSets_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_findPRateGroups_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	
	
    public PRateFinder_r5dvjk_LocalHomeImpl(){
		// The implementation class is loaded only while eloImplClass is null; later constructions
		// reuse the cached Class.
		super(eloImplClass == null ? (eloImplClass =classForName("com.ralnoro.solutions.odcs.ejb.PRateFinder_r5dvjk_ELOImpl")):eloImplClass);
    }

    public MethodDescriptor md_ejbCreate;
    private static Method mth_ejbCreate;

    static Class  intfClass,eloImplClass;
    
	static {
		try {
          // A missing Intf class throws NoClassDefFoundError, which the catch below does not
          // intercept because it catches Exception only.
          mth_ejbCreate = (intfClass == null ? (intfClass = classForName("com.ralnoro.solutions.odcs.ejb.PRateFinder_r5dvjk_Intf")):intfClass).getMethod("ejbCreate",new Class[] {				} );
		} catch (Exception e) {
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        } 
	}

	private static Method mth_postejbCreate;
    public PRateFinderLocal create() throws javax.ejb.CreateException {
        try {
            // The cast to the local interface is inside the try, so a type mismatch ends up
            // wrapped as a CreateException.
            return (PRateFinderLocal)super.create(md_ejbCreate);
        } catch( Exception e) {
            // An EJBException is rethrown unchanged and, being unchecked, needs no throws entry;
            // CreateException is also rethrown, and anything else becomes a CreateException with
            // e.toString() as its message.
            if (e instanceof EJBException ) throw(EJBException) e;
            if (e instanceof CreateException) throw (CreateException)e;
            throw new CreateException("Error while creating bean: " + e.toString());
        }

    }


	public MethodDescriptor md_eo_remove;
	public MethodDescriptor md_ejbRemove_O;

	public void remove(java.lang.Object primaryKey) 
		throws javax.ejb.RemoveException {
		// This home offers only removal by primary key; RemoveException and unchecked exceptions
		// from the superclass pass straight through.
		super.remove(md_ejbRemove_O, primaryKey);
	}

	
	
    // Loads a class by name, turning a missing class into NoClassDefFoundError.
    static Class classForName(String cname)  {
        try {
            // Class.forName initializes the loaded class, and only the message of a
            // ClassNotFoundException is carried into the NoClassDefFoundError.
            return Class.forName(cname);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
