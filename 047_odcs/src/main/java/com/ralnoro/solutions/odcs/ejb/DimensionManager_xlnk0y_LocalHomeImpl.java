/*
 * Acts as the local home for the dimension manager bean on top of StatelessEJBLocalHome. The
 * constructor hands the local-object implementation class to the superclass, and create and remove
 * delegate to it with method descriptors, with create also narrowing its exceptions. At class
 * initialization, the no-argument ejbCreate is looked up on DimensionManager_xlnk0y_Intf by
 * reflection. Class loading in both places goes through classForName, with the loaded classes
 * cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.DimensionManagerLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionManagerLocalHome;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

/**
 * create takes no arguments, matching the no-argument ejbCreate resolved in the static
 * initializer.
 */
public final class DimensionManager_xlnk0y_LocalHomeImpl extends StatelessEJBLocalHome implements DimensionManagerLocalHome, PlatformConstants
{
  public DimensionManager_xlnk0y_LocalHomeImpl()
  {
    // The argument to super must be a static expression, so the implementation class is cached in
    // a static field, loaded on first construction and reused afterwards.
    super(dimensionManagerEloImplClass == null ? (dimensionManagerEloImplClass = classForName("com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_ELOImpl")) : dimensionManagerEloImplClass);
  }

  /**
   * Public descriptors, one per business operation; none of these md_eo_ fields is read within
   * this class.
   */
  public MethodDescriptor md_eo_copyDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_createDimension_com_ralnoro_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_etlDimension_com_ralnoro_solutions_odcs_client_etl_ETLDimensioncom_sas_solutions_odcs_client_etl_ETLOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_deleteDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_updateDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_delete_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_defineDimension_Icom_sas_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_model_HierarchyDTOAiAicom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_createDimensionAlias_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_updateDimension_com_ralnoro_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
  /**
   * Handed to super.create on every create call.
   */
  public MethodDescriptor md_ejbCreate;
  private static Method mth_ejbCreate;
  private static Method mth_postejbCreate;

  /**
   * Runs once per class load; failure here leaves the class uninitialized, so no instance can be
   * built.
   */
  static
  {
    try
    {
      mth_ejbCreate = (com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_LocalHomeImpl.dimensionManagerIntfClass == null
          ? (com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_LocalHomeImpl.dimensionManagerIntfClass = classForName("com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf"))
          : com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_LocalHomeImpl.dimensionManagerIntfClass).getMethod("ejbCreate", new Class[0]);
    }
    catch(Exception exception)
    {
      // Only Exception subclasses, such as NoSuchMethodException from getMethod, reach this catch;
      // a NoClassDefFoundError from classForName is an Error and passes through unchanged.
      throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }

  public MethodDescriptor md_eo_remove;
  /**
   * Handed to super.remove for removal by primary key.
   */
  public MethodDescriptor md_ejbRemove_O;

  /**
   * Delegates with md_ejbCreate and casts the result to DimensionManagerLocal; a
   * ClassCastException from that cast is also caught below.
   */
  public DimensionManagerLocal create() throws CreateException
  {
    try
    {
      return (DimensionManagerLocal)super.create(md_ejbCreate);
    }
    catch(Exception exception)
    {
      // EJBException and CreateException pass through as thrown, so callers see the original type.
      if (exception instanceof EJBException)
      {
        throw (EJBException) exception;
      }
      if (exception instanceof CreateException)
      {
        throw (CreateException) exception;
      }
      // Any other Exception keeps only its toString text, not its stack trace; an
      // IllegalStateException with message busy becomes a CreateException reading Error while
      // creating bean: java.lang.IllegalStateException: busy.
      throw new CreateException(new StringBuffer().append("Error while creating bean: ").append(exception.toString()).toString());
    }
  }

  public void remove(Object primaryKey)
    throws RemoveException
  {
    // Any RemoveException propagates to the caller unchanged.
    super.remove(md_ejbRemove_O, primaryKey);
  }

  /**
   * Same conversion as the skeleton's helper, letting the static initializer and the constructor's
   * super argument call it inline.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

  /**
   * Package-private caches, null until first use.
   */
  static Class dimensionManagerIntfClass;
  static Class dimensionManagerEloImplClass;

}
