/*
 * Home object for the formula manager. It gives its superclass the remote object class
 * FormulaManager_94vwwy_EOImpl and holds one public MethodDescriptor field per remote method,
 * which the remote object reads on every call. It passes create and both remove forms to
 * StatelessEJBHome with their descriptors. Class objects are loaded by name through classForName
 * and cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import weblogic.ejb20.internal.MethodDescriptor;

public final class FormulaManager_94vwwy_HomeImpl
  extends weblogic.ejb20.internal.StatelessEJBHome
  implements com.ralnoro.solutions.odcs.client.services.ejb.FormulaManagerHome, weblogic.utils.PlatformConstants
{
  /**
   * The remote object class is looked up on first use and cached in formulaManagerEOImplClass. If
   * the class is missing, classForName throws NoClassDefFoundError.
   */
  public FormulaManager_94vwwy_HomeImpl()
  {
    super(
      (formulaManagerEOImplClass != null) ? formulaManagerEOImplClass
          : (formulaManagerEOImplClass = classForName("com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_EOImpl")) );
  }

  
  public MethodDescriptor md_eo_validateLHSScope_Scom_sas_solutions_security_dto_SecurityDTO;
  
  public MethodDescriptor md_eo_createFormulaTargets_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_FormulaTargetDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  
  public MethodDescriptor md_eo_validateFormula_Scom_sas_solutions_security_dto_SecurityDTO;
  
  public MethodDescriptor md_eo_deleteFormulaTarget_Acom_sas_solutions_odcs_client_model_FormulaTargetIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  
  public MethodDescriptor md_eo_updateFormulaTargets_Acom_sas_solutions_odcs_client_model_FormulaTargetDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
  
  public MethodDescriptor md_eo_toFormulaScopeMap_Scom_sas_solutions_security_dto_SecurityDTO;
  
  public MethodDescriptor md_eo_toFormulaScopeText_java_util_Mapcom_sas_solutions_security_dto_SecurityDTO;

  
  public com.ralnoro.solutions.odcs.client.services.ejb.FormulaManager create()
    throws javax.ejb.CreateException, java.rmi.RemoteException
  {
    try
    {
      // A RemoteException or CreateException is rethrown as is. Any other Exception becomes a
      // CreateException that carries only e.toString(), so its cause and stack trace are not kept.
      return (com.ralnoro.solutions.odcs.client.services.ejb.FormulaManager) super.create(md_ejbCreate);
    } catch(Exception e ) {
      if( e instanceof java.rmi.RemoteException )
        throw (java.rmi.RemoteException)e;
      if(e instanceof javax.ejb.CreateException)
        throw (javax.ejb.CreateException)e;
    
      throw new javax.ejb.CreateException("Error while creating bean: " + e.toString() );
    } 
  }
  
  public MethodDescriptor md_ejbCreate;
  private static java.lang.reflect.Method ejbCreateMethod;
  private static java.lang.reflect.Method postEjbCreateMethod;
  /**
   * Runs once at class load. It looks up the no-argument ejbCreate on FormulaManager_94vwwy_Intf,
   * and any failure makes class initialisation fail.
   */
  static
  {
    try {
      // A missing interface class gives NoClassDefFoundError, which is an Error and escapes the
      // catch below. Only a failed getMethod lookup becomes the AssertionError.
      Class cl = (FormulaManager_94vwwy_HomeImpl.formulaManagerIntfClass!=null)? FormulaManager_94vwwy_HomeImpl.formulaManagerIntfClass:(formulaManagerIntfClass=classForName("com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_Intf"));
      ejbCreateMethod = cl.getMethod("ejbCreate", 
        new Class[]{  });
    } catch (Exception e) {
      throw new java.lang.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }
  

  public MethodDescriptor md_eo_remove;
  
  public void remove(
    java.lang.Object p0)  
    throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    // Removes by primary key object, using md_ejbRemove_O.
    super.remove(md_ejbRemove_O,
      p0);
  }

   public MethodDescriptor md_ejbRemove_O;

  
  public void remove(
    javax.ejb.Handle p0)  
    throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    // Removes by EJB handle, using md_ejbRemove_javax_ejb_Handle.
    super.remove(md_ejbRemove_javax_ejb_Handle,
      p0);
  }

  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;

  static Class formulaManagerIntfClass;
  static Class formulaManagerEOImplClass;
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
   * the constructor and static initialiser need no checked handling.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnf) {
      throw new NoClassDefFoundError(cnf.getMessage());
    }
  }
}
