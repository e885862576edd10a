/*
 * Remote home for the FactFinder stateless bean. The constructor passes the
 * FactFinder_rs1p1o_EOImpl class to StatelessEJBHome. create and both remove overloads forward to
 * the superclass, each with its own MethodDescriptor field. A static block checks at class load
 * that FactFinder_rs1p1o_Intf has a no-argument ejbCreate.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.FactFinder;
import com.ralnoro.solutions.odcs.client.services.ejb.FactFinderHome;

import java.lang.reflect.Method;

import weblogic.ejb20.internal.MethodDescriptor;

public final class FactFinder_rs1p1o_HomeImpl extends weblogic.ejb20.internal.StatelessEJBHome implements FactFinderHome, weblogic.utils.PlatformConstants {
  private static Method ejbCreateMethod;
  private static Method postEjbCreateMethod;
  /**
   * create passes this public field as it stands, since nothing in this class assigns it.
   */
  public MethodDescriptor md_ejbCreate;

  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;
  public MethodDescriptor md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDicom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDiicom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_MemberIDiicom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_getFactSets_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_countFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findFactSets_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findFactSets_Acom_sas_solutions_odcs_client_model_FactSetIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_getFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_remove;

  private static Class intfClass;
  private static Class eoImplClass;


  /**
   * The static eoImplClass is filled once with the class literal and then reused, so every
   * instance gives the superclass the same implementation class.
   */
  public FactFinder_rs1p1o_HomeImpl () {
    super(eoImplClass == null ?
      (eoImplClass = FactFinder_rs1p1o_EOImpl.class) : eoImplClass);
  }

  public FactFinder create()throws javax.ejb.CreateException,java.rmi.RemoteException {
    try {
      return (FactFinder) super.create(md_ejbCreate);
    } catch (Exception ex) {
      if (ex instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)ex;
      }

      if (ex instanceof javax.ejb.CreateException) {
        throw (javax.ejb.CreateException)ex;
      }
        throw new javax.ejb.CreateException(
          "Error while creating bean: " + ex.toString());
    }
  }

  public void remove(Object param0) throws java.rmi.RemoteException, javax.ejb.RemoveException {
    super.remove(this.md_ejbRemove_O, param0);
  }

  /**
   * The overload is picked by the argument's static type, so a Handle held in an Object variable
   * goes to remove(Object) and md_ejbRemove_O.
   */
  public void remove(javax.ejb.Handle param0) throws java.rmi.RemoteException, javax.ejb.RemoveException {
    super.remove(this.md_ejbRemove_javax_ejb_Handle, param0);
  }
  static {
    // classForName throws NoClassDefFoundError, an Error that escapes this catch. Only exceptions
    // such as NoSuchMethodException become the AssertionError, and either way the class cannot
    // initialise.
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
  static private Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
