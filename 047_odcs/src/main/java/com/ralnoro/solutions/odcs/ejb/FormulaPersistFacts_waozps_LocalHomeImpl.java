/*
 * Local home for a stateless session bean whose create() and remove(Object) delegate to the
 * StatelessEJBLocalHome base, each passing a MethodDescriptor field. The constructor hands the
 * base the local object implementation class. When the class loads, a static block finds the bean
 * interface's no-argument ejbCreate method by reflection and caches both the Class and the Method.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.lang.reflect.Method;

import weblogic.ejb20.internal.MethodDescriptor;

/** This class implements the LocalHome interface for
 * the FormulaPersistFacts_waozps bean.
 */
public final class FormulaPersistFacts_waozps_LocalHomeImpl
    extends weblogic.ejb20.internal.StatelessEJBLocalHome
    implements com.ralnoro.solutions.odcs.client.services.ejb.FormulaPersistFactsLocalHome, weblogic.utils.PlatformConstants
{
	/**
	 * Each name encodes one generateFormulaFacts parameter list, so the overloads get separate
	 * descriptors.
	 */
	public MethodDescriptor md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOAcom_sas_solutions_odcs_client_model_MemberIDicom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOAcom_sas_solutions_odcs_client_model_MemberIDicom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDjava_util_Mapcom_sas_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_FactSetIDiicom_sas_solutions_security_dto_SecurityDTO;
	/**
	 * Passed to super.create and never assigned in this class, so it must be set before create()
	 * runs.
	 */
	public MethodDescriptor md_ejbCreate;
	private static Method mth_ejbCreate;
	private static Method mth_postejbCreate;
	public MethodDescriptor md_eo_remove;
	public MethodDescriptor md_ejbRemove_O;
	/**
	 * Caches the bean interface Class, so the name lookup runs only while the field is still null.
	 */
	static Class class$com$sas$solutions$odcs$ejb$FormulaPersistFacts_waozps_Intf;

	public FormulaPersistFacts_waozps_LocalHomeImpl() {
		super(com.ralnoro.solutions.odcs.ejb.FormulaPersistFacts_waozps_ELOImpl.class);
   	}

	/** This method creates a new FormulaPersistFactsLocal object
  	  * through the md_ejbCreate descriptor.
  	  *
  	  * @return FormulaPersistFactsLocal an instance of the local client interface
  	  * @exception javax.ejb.CreateException  */
	public com.ralnoro.solutions.odcs.client.services.ejb.FormulaPersistFactsLocal create() throws javax.ejb.CreateException {
		try {
			return (com.ralnoro.solutions.odcs.client.services.ejb.FormulaPersistFactsLocal) super.create(md_ejbCreate);
		} catch(Exception e) {
			// EJBException and CreateException pass through unchanged, and anything else becomes a
			// CreateException built from its toString text; an IllegalStateException, for example,
			// yields "Error while creating bean: java.lang.IllegalStateException…".
			if (e instanceof javax.ejb.EJBException)
				throw (javax.ejb.EJBException) e;
			if (e instanceof javax.ejb.CreateException)
				throw (javax.ejb.CreateException) e;
			throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
		}
	}



	public void remove(Object primaryKey) throws javax.ejb.RemoveException {
		super.remove(md_ejbRemove_O, primaryKey);
	}




	static {
		try {
		mth_ejbCreate = (class$com$sas$solutions$odcs$ejb$FormulaPersistFacts_waozps_Intf == null ? (class$com$sas$solutions$odcs$ejb$FormulaPersistFacts_waozps_Intf = class$("com.ralnoro.solutions.odcs.ejb.FormulaPersistFacts_waozps_Intf")) : class$com$sas$solutions$odcs$ejb$FormulaPersistFacts_waozps_Intf).getMethod("ejbCreate", new Class [] {
});
		} catch(Exception e) {
			// Catches only Exception, such as NoSuchMethodException; the NoClassDefFoundError from
			// class$ is an Error and escapes, though class initialization fails either way.
			throw new java.lang.AssertionError("Unable to find expected methods."
				+"  Please check your classpath for stale versions of"
				+" your ejb classes and re-run weblogic.ejbc");
		}
	}

/**
 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps the
 * message.
 */
static Class class$(String className) {
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}

}
