/*
 * Serves as the local home for a stateless bean: create and remove hand one method descriptor each
 * to the inherited stateless local-home logic. Loading the class checks by reflection that the
 * bean interface declares ejbCreate. The constructor supplies the local-object implementation
 * class to the superclass. Each business method of the local interface has a public descriptor
 * field.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.FactFinderLocal;

import java.lang.reflect.Method;

public final class FactFinder_rs1p1o_LocalHomeImpl extends weblogic.ejb20.internal.StatelessEJBLocalHome implements com.ralnoro.solutions.odcs.ejb.interfaces.FactFinderLocalHome, weblogic.utils.PlatformConstants
{
/**
 * One descriptor per local business method, named after the method and its parameter types. The
 * overloads of findFacts therefore each get their own field.
 */
public weblogic.ejb20.internal.MethodDescriptor md_eo_countFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
public weblogic.ejb20.internal.MethodDescriptor md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
public weblogic.ejb20.internal.MethodDescriptor md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_MemberIDiicom_sas_solutions_security_dto_SecurityDTO;
public weblogic.ejb20.internal.MethodDescriptor md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDiicom_sas_solutions_security_dto_SecurityDTO;
public weblogic.ejb20.internal.MethodDescriptor md_eo_findFactSets_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
public weblogic.ejb20.internal.MethodDescriptor md_eo_getFactSets_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
public weblogic.ejb20.internal.MethodDescriptor md_eo_findFactSets_Acom_sas_solutions_odcs_client_model_FactSetIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
public weblogic.ejb20.internal.MethodDescriptor md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDicom_sas_solutions_security_dto_SecurityDTO;
public weblogic.ejb20.internal.MethodDescriptor md_eo_getFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDcom_sas_solutions_security_dto_SecurityDTO;

public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
private static Method ejbCreateMethod;
private static Method postEjbCreateMethod;

public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;

    static Class factFinderIntfClass;
    static Class eloImplClass;

    static {
        try {
            // Runs once during class initialization. Passing null as the parameter types asks for
            // the no-argument ejbCreate.
            ejbCreateMethod = (factFinderIntfClass == null ? (factFinderIntfClass = loadClass("com.ralnoro.solutions.odcs.ejb.FactFinder_rs1p1o_Intf")) : factFinderIntfClass).
                getMethod("ejbCreate", null);
        } catch (Exception e) {
            // Any lookup failure is turned into an AssertionError. Thrown from the static block,
            // it makes class initialization fail, so the home cannot be built against a bean
            // interface without ejbCreate.
            throw new java.lang.AssertionError("Unable to find expected methods.  Please check your " +
                                          "classpath for stale versions of your ejb classes and re-run " +
                                          "weblogic.ejbc");
        }
    }

// Default constructor
public FactFinder_rs1p1o_LocalHomeImpl() {
    // Loads the local-object implementation class by name and hands it to the superclass. The
    // class is cached in eloImplClass for later instances.
    super((eloImplClass == null ? (eloImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.FactFinder_rs1p1o_ELOImpl")) : eloImplClass));
}

public FactFinderLocal create() throws javax.ejb.CreateException {
    try {
	// Any exception from the superclass is sorted below. EJBException and CreateException pass
	// through unchanged, and anything else becomes a CreateException.
	return (FactFinderLocal) super.create(md_ejbCreate);
    } catch (Exception e) {
	if (e instanceof javax.ejb.EJBException)
	    throw (javax.ejb.EJBException)e;
	else if (e instanceof javax.ejb.CreateException)
	    throw (javax.ejb.CreateException)e;
	// Only the exception's toString text is kept in the message, not the exception object itself.
	throw new javax.ejb.CreateException("Error while creating bean: " +
					  e.toString());
    }
}

public void remove(Object key) throws javax.ejb.RemoveException {
    // Removal by key goes through the md_ejbRemove_O descriptor, and RemoveException propagates to
    // the caller.
    super.remove(md_ejbRemove_O, key);
}


    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so the static initializer and
     * constructor can load classes without declaring a checked exception.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnf) {
            throw new java.lang.NoClassDefFoundError(cnf.getMessage());
        }
    }

}
