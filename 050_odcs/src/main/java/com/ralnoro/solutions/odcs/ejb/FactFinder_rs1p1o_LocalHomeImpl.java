/*
 * Local home for the FactFinder stateless bean, built on StatelessEJBLocalHome with the
 * FactFinder_rs1p1o_ELOImpl class. create returns a FactFinderLocal and declares no
 * RemoteException. Only one remove, taking Object, is offered. Class loading fails unless
 * FactFinder_rs1p1o_Intf resolves and has a no-argument ejbCreate.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.FactFinderLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.FactFinderLocalHome;

import java.lang.reflect.Method;

import weblogic.ejb20.internal.MethodDescriptor;

public final class FactFinder_rs1p1o_LocalHomeImpl extends weblogic.ejb20.internal.StatelessEJBLocalHome implements FactFinderLocalHome, weblogic.utils.PlatformConstants {
  private static Method ejbCreateMethod;
  private static Method postEjbCreateMethod;
  /**
   * This is the descriptor create hands to the superclass; the class itself never assigns it.
   */
  public MethodDescriptor md_ejbCreate;

  public MethodDescriptor md_eo_countFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_getFactSets_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_getFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDicom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDiicom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_MemberIDiicom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findFactSets_Acom_sas_solutions_odcs_client_model_FactSetIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findFactSets_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_O;
  private static Class intfClass;
  private static Class eloImplClass;


  /**
   * eloImplClass is a static cache shared by all instances and set on first construction.
   */
  public FactFinder_rs1p1o_LocalHomeImpl () {
    super (eloImplClass == null ?
      (eloImplClass = FactFinder_rs1p1o_ELOImpl.class) : eloImplClass);
  }

  public FactFinderLocal create ()
        throws javax.ejb.CreateException {
    try {
      return (FactFinderLocal) super.create(md_ejbCreate);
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
   * Uses md_ejbRemove_O, the single remove descriptor this local home declares.
   */
  public void remove(Object param0)
        throws javax.ejb.RemoveException {


    super.remove(this.md_ejbRemove_O, param0);
  }

  static {
    // A failed Class.forName surfaces as NoClassDefFoundError rather than the AssertionError
    // below, because catch (Exception) does not catch Errors.
    try {
      ejbCreateMethod =
        (intfClass == null ?
	  (intfClass = 
	    classForName("com.ralnoro.solutions.odcs.ejb.FactFinder_rs1p1o_Intf"))
          : intfClass).getMethod("ejbCreate", new Class[] {});
    } catch (Exception ex) {
      throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }
  /**
   * Turns the checked ClassNotFoundException into an Error so the call can sit inside the field
   * expression above. It keeps only the message, not the cause.
   */
  static private Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
