/*
 * Local home of the dimension manager bean, built on the container's stateless local home base
 * class. The constructor hands the base class the local object implementation class, loaded by
 * name. create and remove delegate to the base class with a method descriptor and narrow the
 * result or the exceptions. A static initializer resolves the no-argument ejbCreate method from
 * DimensionManager_xlnk0y_Intf when the class is initialized, before any instance exists.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerLocal;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerLocalHome;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.utils.PlatformConstants;

public final  class DimensionManager_xlnk0y_LocalHomeImpl
  extends weblogic.ejb20.internal.StatelessEJBLocalHome
  implements DimensionManagerLocalHome, PlatformConstants
{
  /**
   * Public method descriptors keyed by a name built from the method and its parameter types;
   * create passes md_ejbCreate and remove passes md_ejbRemove_O to the base class.
   */
  public MethodDescriptor md_eo_delete_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_defineDimension_Icom_sas_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_model_HierarchyDTOAiAicom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_createDimension_com_ralnoro_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_deleteDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_etlDimensions_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDAcom_sas_solutions_odcs_client_etl_ETLDimensionDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_updateDimension_com_ralnoro_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_copyDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_createDimensionAlias_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_ejbCreate;
  private static java.lang.reflect.Method mth_ejbCreate;
  private static java.lang.reflect.Method mth_postejbCreate;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_O;
  /**
   * Class caches filled on first use by classForName and reused afterwards.
   */
  static java.lang.Class dimensionManagerIntfClass;
  static java.lang.Class eloImplClass;
  public DimensionManager_xlnk0y_LocalHomeImpl()
  {
    // The local object class is loaded by name before super runs; if it is absent, classForName
    // throws NoClassDefFoundError and no home is built.
    super(
    (eloImplClass == null)
      ? (eloImplClass = classForName("com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_ELOImpl"))
      : eloImplClass);
  }

  public DimensionManagerLocal create()
    throws javax.ejb.CreateException
  {
    DimensionManagerLocal r = null;
    try {
      // The base class receives md_ejbCreate, and the object it returns is cast to
      // DimensionManagerLocal.
      r = (DimensionManagerLocal)super.create(md_ejbCreate);
    } catch (Exception e ) {
      // Exceptions are narrowed to what create may throw: EJBException, which is unchecked, and
      // CreateException pass through unchanged, while any other exception, including other runtime
      // exceptions, becomes a new CreateException carrying only the original's toString text.
      if ( e instanceof javax.ejb.EJBException )
        throw (javax.ejb.EJBException) e;
      else if ( e instanceof javax.ejb.CreateException )
        throw (javax.ejb.CreateException) e;
      else
        throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
    }
    return r;
  }

  public void remove(Object primaryKey) throws javax.ejb.RemoveException
  {
    // Removal by primary key is delegated with md_ejbRemove_O; this method adds no handling of its
    // own.
    super.remove(md_ejbRemove_O, primaryKey);
  }

  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static {
    try { 
    // getMethod with a null parameter array looks up the public ejbCreate that takes no arguments.
    mth_ejbCreate = (
     (dimensionManagerIntfClass == null)
      ? (dimensionManagerIntfClass = classForName("com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf"))
      : dimensionManagerIntfClass).getMethod("ejbCreate", null);
 
    } catch (Exception e) {
       // A NoSuchMethodException or other Exception becomes an AssertionError that stops class
       // initialization; a missing interface class instead surfaces as the NoClassDefFoundError
       // from classForName, which catch Exception does not catch.
       throw new java.lang.AssertionError(
       "Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }
}
