/*
 * Acts as the local home of the member finder stateless session bean by building on WebLogic's
 * StatelessEJBLocalHome. The constructor passes the local bean-object implementation class to the
 * superclass. create and remove(Object) forward to the superclass with a MethodDescriptor field,
 * and a static initializer checks, when the class loads, that the bean interface still has a
 * no-argument ejbCreate. Since it is a local home, nothing here declares RemoteException, and only
 * removal by Object is offered, not by Handle.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.lang.reflect.Method;

import weblogic.ejb20.internal.MethodDescriptor;

/**
 * This is generated source code.  Do not place code here.  If you have code
 * that needs to be placed in this file, place it in the EJB Object Implementation.
 */
public final class MemberFinder_66hyy8_LocalHomeImpl extends weblogic.ejb20.internal.StatelessEJBLocalHome implements com.ralnoro.solutions.odcs.client.services.ejb.MemberFinderLocalHome,weblogic.utils.PlatformConstants {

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
	 * Handed unchanged to super.create; it is never assigned in this class, so its value comes
	 * from outside.
	 */
	public MethodDescriptor md_ejbCreate;
	private static Method ejbCreateMethod;
	private static Method postEjbCreateMethod;

	public MethodDescriptor md_eo_remove;
	public MethodDescriptor md_ejbRemove_O;
	/**
	 * Lazily filled class caches, checked for null before classForName is called.
	 */
	static Class intfClass;
	static Class eloImplClass;

	static {
		// A missing ejbCreate raises NoSuchMethodException, which is rethrown as an AssertionError
		// that names stale classes as the likely cause. A NoClassDefFoundError from classForName
		// is not an Exception, so it escapes this catch unchanged.
		try {
			ejbCreateMethod = (intfClass == null ? (intfClass = classForName("com.ralnoro.solutions.odcs.ejb.MemberFinder_66hyy8_Intf")) : intfClass).getMethod("ejbCreate", new Class[] { } );
		} catch (Exception e) {
			throw new AssertionError("Unable to find expected methods.  " +
																	"Please check your classpath for stale versions of " +
																	"your ejb classes and re-run weblogic.ejbc");
		}

	}

	/**
	 * The class is looked up through classForName because a super(...) argument cannot be wrapped
	 * in try/catch.
	 */
	public MemberFinder_66hyy8_LocalHomeImpl() {
		super(eloImplClass == null ? (eloImplClass = classForName("com.ralnoro.solutions.odcs.ejb.MemberFinder_66hyy8_ELOImpl")) : eloImplClass);
	}

    /**
     * Casts the superclass result to the local interface. EJBException, which is unchecked, and
     * CreateException are rethrown as they are, while any other Exception is wrapped in a
     * CreateException that keeps only its toString text, for example "Error while creating bean:
     * java.lang.NullPointerException". Errors are not caught.
     */
    public com.ralnoro.solutions.odcs.client.services.ejb.MemberFinderLocal create() throws javax.ejb.CreateException {
		try {
		        return (com.ralnoro.solutions.odcs.client.services.ejb.MemberFinderLocal) super.create(md_ejbCreate);
		} catch (Exception e) {
			if (e instanceof javax.ejb.EJBException) {
				throw (javax.ejb.EJBException)e;
			} else if (e instanceof javax.ejb.CreateException) {
				throw (javax.ejb.CreateException)e;
            } else {
			   throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
            }
		}
	}

    /**
     * Forwards the object with the removal descriptor; exceptions propagate unchanged.
     */
    public void remove(Object o) throws javax.ejb.RemoveException {
		super.remove(md_ejbRemove_O, o);
	}

    /**
     * Rethrows ClassNotFoundException as an unchecked NoClassDefFoundError with the same message,
     * so it can be called from static initializers and constructor arguments.
     */
    static Class classForName(String className) {
        try {
		    return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
