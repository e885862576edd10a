/*
 * Serves as the local home for the finder bean. Loading the class resolves the bean interface
 * class by name and looks up its no-argument ejbCreate method, and the constructor hands the
 * ELOImpl class to the superclass. create() and remove(Object) both delegate to the superclass,
 * each passing its own descriptor field, and create() narrows any failure to EJBException or
 * CreateException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.VCubeFinderLocalHome;

import java.lang.reflect.Method;

import javax.ejb.RemoveException;

public final class VCubeFinder_oyegxc_LocalHomeImpl extends weblogic.ejb20.internal.StatelessEJBLocalHome implements VCubeFinderLocalHome, weblogic.utils.PlatformConstants {

    //Home method declarations
    public weblogic.ejb20.internal.MethodDescriptor md_eo_findVCubes_Acom_sas_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_findVCubeComponentHolders_Acom_sas_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_getPropertyValues_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_getVCubes_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_findVCubesByCode_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO;
    /**
     * Descriptor that create() hands to the superclass; nothing in this class assigns it, so it
     * holds whatever value is set on this public field from outside.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate; 
    static private Method ejbCreateMethod;
    static private Method postEjbCreateMethod;
    //The remover methods 
    public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
	/**
	 * These class caches stay null until first use; the conditional expressions below load each
	 * class once and reuse the cached reference afterwards.
	 */
	static Class vCubeFinderIntfClass;
	static Class vCubeFinderEloImplClass;

    // Looks up the bean's ejbCreate method
    static { 
        try {
            // Runs once when the class initializes. A missing method raises NoSuchMethodException,
            // which becomes an AssertionError, while a missing class surfaces from loadClass as
            // NoClassDefFoundError, an Error that this catch does not intercept.
            ejbCreateMethod = ((vCubeFinderIntfClass == null) ? 
                (vCubeFinderIntfClass = loadClass("com.ralnoro.solutions.odcs.ejb.VCubeFinder_oyegxc_Intf")) :
                 vCubeFinderIntfClass).getMethod("ejbCreate",null);     
        } catch (Exception e) {
                    throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }//end try-catch block
    }//end static definition


public VCubeFinder_oyegxc_LocalHomeImpl() {
    super((vCubeFinderEloImplClass == null) ? (vCubeFinderEloImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.VCubeFinder_oyegxc_ELOImpl")) : vCubeFinderEloImplClass);
}

    public com.ralnoro.solutions.odcs.client.services.ejb.VCubeFinderLocal create() throws javax.ejb.CreateException {
        try {
            // The cast sits inside the try, so a result of the wrong type is caught below and
            // turned into a CreateException.
            return (com.ralnoro.solutions.odcs.client.services.ejb.VCubeFinderLocal) super.create(md_ejbCreate);
        } catch (Exception e) {
                    // EJBException and CreateException are rethrown as they are; anything else,
                    // such as IllegalStateException("x"), becomes CreateException("Error while
                    // creating bean: java.lang.IllegalStateException: x"), keeping only the text
                    // and not the cause.
                    if (e instanceof javax.ejb.EJBException) {
                        throw (javax.ejb.EJBException) e;
                    }
                    if (e instanceof javax.ejb.CreateException) {
                        throw (javax.ejb.CreateException) e;
                    } else {
							throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
					}
        }//end try-catch block

    } //end create()
    
public void remove(Object obj) throws RemoveException  {
    super.remove(md_ejbRemove_O, obj);
}
//END REMOVE METHODS

	static Class loadClass(String name) {
		try {
			// Converts the checked ClassNotFoundException into an unchecked Error so the static
			// block and the constructor can call this inline; only the message is kept.
			return Class.forName(name);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
