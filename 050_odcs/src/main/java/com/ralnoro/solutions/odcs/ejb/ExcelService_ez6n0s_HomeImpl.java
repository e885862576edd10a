package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.ExcelService;
import com.ralnoro.solutions.odcs.client.services.ejb.ExcelServiceHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

/**
 * WebLogic-specific home implementation class for the <code>ExcelService</code>
 * stateless session Enterprise Java Bean.
 */
public final class ExcelService_ez6n0s_HomeImpl extends weblogic.ejb20.internal.StatelessEJBHome implements ExcelServiceHome, weblogic.utils.PlatformConstants
{
  /** The EJBObject implementation class, loaded lazily. */
  static Class excelServiceEOImplClass;
  /** A MethodDescriptor for the getPropertyIds(String[], SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getPropertyIds_AScom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the executeBatchWriteback(WritebackDTO[], int, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_executeBatchWriteback_Acom_sas_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the getMemberInfo(MemberInfoRequest, int[], SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getMemberInfo_com_ralnoro_solutions_odcs_client_soap_MemberInfoRequestAicom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the getCurrentDateTime() bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getCurrentDateTime;
  /** A MethodDescriptor for the bogus(XRateRequest, PRateRequest, MemberDescRequest, MemberDescResponse, MemberNameRequest, MemberNameResponse, MemberPropertyRequest, MemberPropertyResponse) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_bogus_com_ralnoro_solutions_odcs_client_soap_XRateRequestcom_sas_solutions_odcs_client_soap_PRateRequestcom_sas_solutions_odcs_client_soap_MemberDescRequestcom_sas_solutions_odcs_client_soap_MemberDescResponsecom_sas_solutions_odcs_client_soap_MemberNameRequestcom_sas_solutions_odcs_client_soap_MemberNameResponsecom_sas_solutions_odcs_client_soap_MemberPropertyRequestcom_sas_solutions_odcs_client_soap_MemberPropertyResponse;
  /** A MethodDescriptor for the getRates(RateRequest[], SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getRates_Acom_sas_solutions_odcs_client_soap_RateRequestcom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the getLocaleIds(String, String, String, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getLocaleIds_SSScom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the executeCubeQuery(int, SingleDimAxis[], ExcelQueryOptions, int[], SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_executeCubeQuery_iAcom_sas_solutions_odcs_client_soap_SingleDimAxiscom_sas_solutions_odcs_client_soap_ExcelQueryOptionsAicom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the getHierarchyMemberPropertyValues(HierarchyMemberPropertyValueRequest[], int[], SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getHierarchyMemberPropertyValues_Acom_sas_solutions_odcs_client_soap_HierarchyMemberPropertyValueRequestAicom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the executeWriteback(WritebackDTO, int, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_executeWriteback_com_ralnoro_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the executeMove(int, int, int, double, double, int, int, int, int, int[], int[], int[], int, int[], SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_executeMove_iiiddiiiiAiAiAiiAicom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the getHierarchyMemberProperties(HierarchyMemberPropertyRequest[], int[], SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getHierarchyMemberProperties_Acom_sas_solutions_odcs_client_soap_HierarchyMemberPropertyRequestAicom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the getVCubeDetails(VCubeDetailRequest[], int[], SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getVCubeDetails_Acom_sas_solutions_odcs_client_soap_VCubeDetailRequestAicom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the getDimensionMemberIds(DimensionMemberIdRequest[], SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getDimensionMemberIds_Acom_sas_solutions_odcs_client_soap_DimensionMemberIdRequestcom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the getFormulaDetails(int, int[], int[], int[], SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getFormulaDetails_iAiAiAicom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the getCellTypes(CellTypeRequest[], SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getCellTypes_Acom_sas_solutions_odcs_client_soap_CellTypeRequestcom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the executeQuery(String, ExcelQueryOptions, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_executeQuery_Scom_sas_solutions_odcs_client_soap_ExcelQueryOptionscom_sas_solutions_security_dto_SecurityDTO;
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
  static Class excelServiceIntfClass;


  // =================================
  // === Static Initialization
  // =================================
  static
  {
    // The interface class is resolved when the home class is first initialized. If loading or the
    // method lookup fails, class initialization fails with it, and every later use of
    // ExcelService_ez6n0s_HomeImpl then fails with NoClassDefFoundError.
    try
    {
      // The field is normally null at this point, so the interface class is loaded and cached
      // here. The lookup needs a public ejbCreate that takes no parameters; a version with
      // arguments would not match.
      mth_ejbCreate = (excelServiceIntfClass != null ? excelServiceIntfClass : (excelServiceIntfClass = loadClass("com.ralnoro.solutions.odcs.ejb.ExcelService_ez6n0s_Intf"))).getMethod("ejbCreate", new Class[] {   });
    }
    catch (Exception e)
    {
      // Only Exceptions from getMethod, such as a missing method or a security check, end up here.
      // A NoClassDefFoundError from loadClass is an Error, so it is not caught and propagates
      // unchanged.
      throw new java.lang.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }


  // =================================
  // === Constructor
  // =================================
  /** Passes the EJBObject implementation class to the stateless home. */
  public ExcelService_ez6n0s_HomeImpl()
  {
    // The EOImpl class is loaded lazily on the first construction and cached in a static field for
    // every later instance. Concurrent first calls at worst load it twice and store the same Class
    // object. If the class is absent, construction fails with NoClassDefFoundError.
    super( excelServiceEOImplClass != null ? excelServiceEOImplClass : (excelServiceEOImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.ExcelService_ez6n0s_EOImpl")) );
  }


  // =================================
  // === EJB Communication Methods
  // =================================
  /**
   * Create a new EJBObject, wrapping unexpected failures in a CreateException.
   */
  public ExcelService create()
    throws javax.ejb.CreateException, RemoteException 
  {
    try
    {
      // The cast to ExcelService holds only if the EOImpl class given to the constructor
      // implements that interface. Otherwise it throws ClassCastException, which the catch below
      // wraps.
      return (ExcelService) super.create(md_ejbCreate);
    }
    catch (Exception e)
    {
      // The declared checked types are rethrown as they are so that callers can still tell a
      // remote failure from a creation failure. These checks must come before the generic wrap at
      // the end; otherwise both would be flattened into CreateException.
      if (e instanceof RemoteException)
      {
        throw(RemoteException) e;
      }
      if (e instanceof javax.ejb.CreateException)
      {
        throw(javax.ejb.CreateException) e;
      }
      // Unexpected Exceptions, including a ClassCastException, become a CreateException whose
      // message holds only e.toString(), so the original stack trace is lost. Errors are never
      // caught here.
      throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
    }
  }
  /**
   * Remove an EJB given a primary key.
   */
  public void remove(java.lang.Object primaryKey)
    throws RemoteException,javax.ejb.RemoveException
  {
    // The removal is delegated to the stateless home using the remove(Object) descriptor. What
    // happens for a stateless bean's key is decided there.
    super.remove(md_ejbRemove_O, primaryKey);
  }
  /**
   * Remove an EJB given a handle.
   */
  public void remove(javax.ejb.Handle handle)
    throws RemoteException,javax.ejb.RemoveException
  {
    // The remove(Handle) descriptor is passed so that the container applies the settings for that
    // method rather than those of remove(Object).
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
      // The class is resolved through the loader that defined this class, not through the thread's
      // context loader.
      return Class.forName(classname);
    }
    catch (ClassNotFoundException cnfe)
    {
      // ClassNotFoundException is checked, and neither a static initializer nor a super() argument
      // can easily handle it. Turning it into NoClassDefFoundError keeps both call sites free of
      // try blocks. Only the message survives; the original exception is dropped.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
