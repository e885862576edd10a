package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManagerHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

/**
 * WebLogic-specific home implementation class for the <code>DimensionTypeManager</code>
 * stateless session Enterprise Java Bean.
 */
public final class DimensionTypeManager_ihz57u_HomeImpl extends weblogic.ejb20.internal.StatelessEJBHome implements DimensionTypeManagerHome, weblogic.utils.PlatformConstants
{
  /** The EJBObject implementation class, loaded lazily. */
  static Class dimensionTypeManagerEOImplClass;
  /** A MethodDescriptor for the updateDimensionType(DimensionTypeID, Localization[], UpdateOptions, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_updateDimensionType_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the updateDimensionType(DimensionTypeDTO, UpdateOptions, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_updateDimensionType_com_ralnoro_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the createDimensionTypeAlias(DimensionTypeID, DimensionTypeDTO, CreateOptions, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_createDimensionTypeAlias_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the defineDimensionType(DimensionTypeDTO, DimensionDTO, MemberDTO[], MemberPropertyValueDTO[][], HierarchyDTO, int[], int[], CreateOptions, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_defineDimensionType_com_ralnoro_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_model_HierarchyDTOAiAicom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the createDimensionType(DimensionTypeDTO[], CreateOptions, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_createDimensionType_Acom_sas_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the deleteDimensionType(DimensionTypeID, DeleteOptions, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_deleteDimensionType_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the etlDimensionTypes(ETLDimensionType[], ETLOptions, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_etlDimensionTypes_Acom_sas_solutions_odcs_client_etl_ETLDimensionTypecom_sas_solutions_odcs_client_etl_ETLOptionscom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for ejbCreate() bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
  /** A method signature for ejbCreate. */
  private static Method mth_ejbCreate;
  /** A method signature for postejbCreate. */
  private static Method mth_postejbCreate;
  /** A MethodDescriptor for the EJBObject remove() method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
  /** A MethodDescriptor for bean home's default remove(javax.ejb.Handle) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  /** A MethodDescriptor for bean home's default remove(Object) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
  /** The bean interface class, loaded lazily. */
  static Class dimensionTypeManagerIntfClass;


  // =================================
  // === Static Initialization
  // =================================
  static
  {
    // The interface class is resolved here, when the home class is first initialized. Any failure
    // in loading or lookup stops the class from initializing, so the home cannot be used at all
    // rather than failing later on a create call.
    try
    {
      // The cache check matters only if something has already set the field. At class
      // initialization it is normally null, so the interface class is loaded here and kept for
      // later use. getMethod looks up a public no-argument ejbCreate on that interface.
      mth_ejbCreate = (dimensionTypeManagerIntfClass != null ? dimensionTypeManagerIntfClass : (dimensionTypeManagerIntfClass = loadClass("com.ralnoro.solutions.odcs.ejb.DimensionTypeManager_ihz57u_Intf"))).getMethod("ejbCreate", new Class[] {   });
    }
    catch (Exception e)
    {
      // This catch covers NoSuchMethodException and SecurityException from getMethod, but not the
      // NoClassDefFoundError that loadClass throws, because that is an Error. An interface that
      // lacks ejbCreate therefore ends up as this AssertionError, while a missing interface class
      // keeps its own error.
      throw new java.lang.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }


  // =================================
  // === Constructor
  // =================================
  /** Passes the EJBObject implementation class to the stateless home. */
  public DimensionTypeManager_ihz57u_HomeImpl()
  {
    // The EJBObject implementation class is loaded once, the first time any instance is
    // constructed, and reused after that. Two threads racing here would both call Class.forName
    // and store the same Class, so the duplicate assignment does no harm. A missing class is
    // thrown as NoClassDefFoundError out of the constructor.
    super( dimensionTypeManagerEOImplClass != null ? dimensionTypeManagerEOImplClass : (dimensionTypeManagerEOImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.DimensionTypeManager_ihz57u_EOImpl")) );
  }


  // =================================
  // === EJB Communication Methods
  // =================================
  /**
   * Create a new EJBObject, wrapping unexpected failures in a CreateException.
   */
  public DimensionTypeManager create()
    throws javax.ejb.CreateException, RemoteException 
  {
    try
    {
      // The stateless home builds the EJBObject from the ejbCreate descriptor. The cast depends on
      // the EOImpl class passed to the constructor implementing DimensionTypeManager.
      return (DimensionTypeManager) super.create(md_ejbCreate);
    }
    catch (Exception e)
    {
      // The order matters: the declared exception types are rethrown unchanged so that callers
      // still see them as RemoteException or CreateException. Every other Exception, including
      // runtime ones, is turned into a CreateException. Errors are not caught here and pass
      // straight through.
      if (e instanceof RemoteException)
      {
        throw(RemoteException) e;
      }
      if (e instanceof javax.ejb.CreateException)
      {
        throw(javax.ejb.CreateException) e;
      }
      // Only the toString text of the cause goes into the message; the cause object itself is not
      // attached.
      throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
    }
  }
  /**
   * Remove an EJB given a primary key.
   */
  public void remove(java.lang.Object primaryKey)
    throws RemoteException,javax.ejb.RemoveException
  {
    // The remove(Object) descriptor is handed to the stateless home, which decides what removal by
    // primary key means for a bean that has no identity of its own.
    super.remove(md_ejbRemove_O, primaryKey);
  }
  /**
   * Remove an EJB given a handle.
   */
  public void remove(javax.ejb.Handle handle)
    throws RemoteException,javax.ejb.RemoveException
  {
    // Removal by handle goes through its own descriptor, so the two remove overloads always stay
    // distinct.
    super.remove(md_ejbRemove_javax_ejb_Handle, handle);
  }


  // =================================
  // === Static Util Methods
  // =================================
  /**
   * Loads a class by name, turning a missing class into a <code>NoClassDefFoundError</code>.
   * @param classname The name of the <code>Class</code> to be loaded.
   */
  static Class loadClass(String classname)
  {
    try
    {
      // Class.forName uses the defining loader of this class, so the generated classes have to be
      // visible from that loader.
      return Class.forName(classname);
    }
    catch (ClassNotFoundException cnfe)
    {
      // The checked ClassNotFoundException is turned into an Error so that this helper can be
      // called from the static initializer and from the super() argument without a try block. Only
      // the message is kept, not the original exception.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
