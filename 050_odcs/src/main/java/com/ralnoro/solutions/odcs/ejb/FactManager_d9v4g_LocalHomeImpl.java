/*
 * Local home for the FactManager stateless bean, built on StatelessEJBLocalHome with the
 * FactManager_d9v4g_ELOImpl class. create returns a FactManagerLocal and wraps failures into
 * CreateException, but lets EJBException through. remove takes only an Object and uses
 * md_ejbRemove_O. As in the remote home, a static block resolves FactManager_d9v4g_Intf and its
 * no-argument ejbCreate when the class loads.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.FactManagerLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.FactManagerLocalHome;

import java.lang.reflect.Method;

import weblogic.ejb20.internal.MethodDescriptor;

public final class FactManager_d9v4g_LocalHomeImpl extends weblogic.ejb20.internal.StatelessEJBLocalHome implements FactManagerLocalHome, weblogic.utils.PlatformConstants {
  private static Method ejbCreateMethod;
  private static Method postEjbCreateMethod;
  /**
   * Passed unchanged by create to the superclass. No code in this class gives it a value.
   */
  public MethodDescriptor md_ejbCreate;

  /**
   * None of these operation descriptors is used by this class's own methods; they are public for
   * code outside it.
   */
  public MethodDescriptor md_eo_createFactSets_Acom_sas_solutions_odcs_client_model_FactSetDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_createFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_importFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDScom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_copyFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDcom_sas_solutions_odcs_client_model_FactSetIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_setFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_deleteFactSets_Acom_sas_solutions_odcs_client_model_FactSetIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_deleteFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_deleteFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_deleteFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_MemberIDiicom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_deleteFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDScom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_updateFactMemberIds_com_ralnoro_solutions_odcs_client_model_FactSetIDiiAiAicom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_updateFactObjectIds_com_ralnoro_solutions_odcs_client_model_FactSetIDiAiAicom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_updateFactSets_Acom_sas_solutions_odcs_client_model_FactSetDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_O;
  private static Class intfClass;
  private static Class eloImplClass;


  /**
   * The static eloImplClass keeps the implementation class after the first construction, so later
   * instances skip the assignment.
   */
  public FactManager_d9v4g_LocalHomeImpl () {
    super (eloImplClass == null ?
      (eloImplClass = FactManager_d9v4g_ELOImpl.class) : eloImplClass);
  }

  public FactManagerLocal create ()
        throws javax.ejb.CreateException {
    try {
      return (FactManagerLocal) super.create(md_ejbCreate);
    } catch (Exception ex) {
      if (ex instanceof javax.ejb.EJBException) {
        throw (javax.ejb.EJBException)ex;
      }
      if (ex instanceof javax.ejb.CreateException) {
        throw (javax.ejb.CreateException)ex;
      }
      throw new javax.ejb.CreateException(
        "Error while creating bean: " + ex.toString());
    }
  }

  /**
   * Unlike the remote home, there is no Handle overload, so every removal goes through
   * md_ejbRemove_O.
   */
  public void remove(Object param0)
        throws javax.ejb.RemoveException {


    super.remove(this.md_ejbRemove_O, param0);
  }

  static {
    // A NoSuchMethodException from getMethod is turned into AssertionError. A NoClassDefFoundError
    // from classForName is an Error and propagates unchanged, and either one stops the class from
    // initialising.
    try {
      ejbCreateMethod =
        (intfClass == null ?
	  (intfClass = 
	    classForName("com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf"))
          : intfClass).getMethod("ejbCreate", new Class[] {});
    } catch (Exception ex) {
      throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }
  /**
   * Wraps ClassNotFoundException as NoClassDefFoundError, keeping its message and dropping its
   * cause.
   */
  static private Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
