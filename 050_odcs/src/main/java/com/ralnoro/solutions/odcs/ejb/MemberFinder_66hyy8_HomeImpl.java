/*
 * Acts as the remote home of the member finder stateless session bean by building on WebLogic's
 * StatelessEJBHome and adding only the typed entry points its home interface declares. The
 * constructor hands the bean-object implementation class to the superclass. create and both remove
 * overloads forward to the superclass together with a MethodDescriptor field picked for that call.
 * A static initializer checks, when the class loads, that the bean interface still has a
 * no-argument ejbCreate.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.lang.reflect.Method;

import weblogic.ejb20.internal.MethodDescriptor;

/**
 * This is generated source code.  Do not place code here.  If you have code
 * that needs to be placed in this file, place it in the EJB Object Implementation.
 */
public final class MemberFinder_66hyy8_HomeImpl extends weblogic.ejb20.internal.StatelessEJBHome implements com.ralnoro.solutions.odcs.client.services.ejb.MemberFinderHome,weblogic.utils.PlatformConstants {

	/**
	 * One descriptor per business method, named after the method and its parameter types; this
	 * class neither assigns nor reads any of them.
	 */
	public MethodDescriptor md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_PropertyIDOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_findMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_DimensionIDSOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_MemberIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_getMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_findMemberCodes_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_findMembersByCode_com_ralnoro_solutions_odcs_client_model_DimensionIDAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_getPropertyValues_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_HierarchyIDSOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_getHistoricalMemberCodes_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_PropertyIDOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_getActiveMemberCodes_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDjava_sql_Timestampcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_getMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_findMembersByCode_IAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_getPropertyValues_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_findMembers_IAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_findPropertyValues_Acom_sas_solutions_odcs_client_model_MemberIdSetAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_getMembers_Icom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

	/**
	 * Passed unchanged to super.create; this class never assigns it, so create sends whatever
	 * value was placed here from outside.
	 */
	public MethodDescriptor md_ejbCreate;
	private static Method ejbCreateMethod;
	private static Method postEjbCreateMethod;

	public MethodDescriptor md_eo_remove;
	/**
	 * Each remove overload passes its own descriptor, so the superclass can tell a removal by
	 * Handle from one by Object.
	 */
	public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
	public MethodDescriptor md_ejbRemove_O;
	/**
	 * Lazily filled class caches: each use checks for null first, so classForName normally runs
	 * once per field.
	 */
	static Class intfClass;
	static Class eoImplClass;

	static {
		// If the interface has no public no-argument ejbCreate, getMethod throws
		// NoSuchMethodException, which becomes an AssertionError so class loading fails at once. A
		// missing class is not caught here: NoClassDefFoundError is an Error, not an Exception, so
		// it propagates unchanged.
		try {
			ejbCreateMethod = (intfClass == null ? (intfClass = classForName("com.ralnoro.solutions.odcs.ejb.MemberFinder_66hyy8_Intf")) : intfClass).getMethod("ejbCreate", new Class[] { } );
		} catch (Exception e) {
			throw new AssertionError("Unable to find expected methods.  " +
																	"Please check your classpath for stale versions of " +
																	"your ejb classes and re-run weblogic.ejbc");
		}

	}

	/**
	 * Uses classForName because an expression inside super(...) cannot sit in a try block for the
	 * checked ClassNotFoundException.
	 */
	public MemberFinder_66hyy8_HomeImpl() {
		super(eoImplClass == null ? (eoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.MemberFinder_66hyy8_EOImpl")) : eoImplClass);
	}

    /**
     * Casts the superclass result to the remote interface. RemoteException and CreateException
     * pass through untouched, and any other Exception becomes a CreateException holding only its
     * toString text; for example IllegalStateException("x") surfaces as "Error while creating
     * bean: java.lang.IllegalStateException: x". Errors are not caught.
     */
    public com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder create() throws javax.ejb.CreateException, java.rmi.RemoteException {
		try {
		        return (com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder) super.create(md_ejbCreate);
		} catch (Exception e) {
			if (e instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException)e;
			} else if (e instanceof javax.ejb.CreateException) {
				throw (javax.ejb.CreateException)e;
            } else {
			   throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
            }
		}
	}

    public void remove(Object o) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		super.remove(md_ejbRemove_O, o);
	}

    public void remove(javax.ejb.Handle o) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		super.remove(md_ejbRemove_javax_ejb_Handle, o);
	}

    /**
     * Swaps the checked ClassNotFoundException for an unchecked NoClassDefFoundError with the same
     * message, so a static initializer or a super(...) argument can call it without a try block.
     */
    static Class classForName(String className) {
        try {
		    return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
