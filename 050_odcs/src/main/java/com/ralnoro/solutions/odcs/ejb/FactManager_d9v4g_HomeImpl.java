/*
 * Remote home for the FactManager stateless bean, covering creating, importing, copying, setting,
 * updating and deleting facts and fact sets. The constructor gives StatelessEJBHome the
 * FactManager_d9v4g_EOImpl class. create, remove(Object) and remove(Handle) forward to the
 * superclass with md_ejbCreate, md_ejbRemove_O and md_ejbRemove_javax_ejb_Handle. Those three are
 * the only descriptor fields this class reads. A static block requires FactManager_d9v4g_Intf with
 * a no-argument ejbCreate before the class can be used.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.FactManager;
import com.ralnoro.solutions.odcs.client.services.ejb.FactManagerHome;

import java.lang.reflect.Method;

import weblogic.ejb20.internal.MethodDescriptor;

public final class FactManager_d9v4g_HomeImpl extends weblogic.ejb20.internal.StatelessEJBHome implements FactManagerHome, weblogic.utils.PlatformConstants {
  private static Method ejbCreateMethod;
  private static Method postEjbCreateMethod;
  /**
   * Read only by create. This public field is not set anywhere in this class, so its value must be
   * put in place from outside before create runs.
   */
  public MethodDescriptor md_ejbCreate;

  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;
  /**
   * These per-operation descriptors are public and neither read nor written in this class.
   * Overloads such as the four deleteFacts variants each have a separate field.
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

  private static Class intfClass;
  private static Class eoImplClass;


  /**
   * The ternary assigns the static eoImplClass on the first construction and returns the cached
   * class after that.
   */
  public FactManager_d9v4g_HomeImpl () {
    super(eoImplClass == null ?
      (eoImplClass = FactManager_d9v4g_EOImpl.class) : eoImplClass);
  }

  public FactManager create()throws javax.ejb.CreateException,java.rmi.RemoteException {
    try {
      return (FactManager) super.create(md_ejbCreate);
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
   * Java resolves the overload at compile time, so only arguments statically typed as Handle reach
   * this method and md_ejbRemove_javax_ejb_Handle.
   */
  public void remove(javax.ejb.Handle param0) throws java.rmi.RemoteException, javax.ejb.RemoveException {
    super.remove(this.md_ejbRemove_javax_ejb_Handle, param0);
  }
  static {
    // A missing ejbCreate gives NoSuchMethodException, which becomes AssertionError. A missing
    // class gives NoClassDefFoundError from classForName, which this catch does not intercept.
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
   * Converts the checked lookup failure into an Error usable inside an expression, keeping the
   * message but not the cause.
   */
  static private Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
