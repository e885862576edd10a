package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder;
import com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinderHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

/**
 * WebLogic-specific home implementation class for the <code>ExchangeRateFinder</code>
 * stateless session Enterprise Java Bean.
 */
public final class ExchangeRateFinder_spl9uq_HomeImpl extends weblogic.ejb20.internal.StatelessEJBHome implements ExchangeRateFinderHome, weblogic.utils.PlatformConstants
{
  /** The EJBObject implementation class, loaded lazily. */
  static Class exchangeRateFinderEOImplClass;
  /** A MethodDescriptor for the getExchangeRates(ExchangeRateSetID, MemberID, MemberID, MemberID, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the getExchangeRateSets(Locator, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getExchangeRateSets_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the getExchangeRates(ExchangeRateSetID, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the getExchangeRates(ExchangeRateSetID, MemberID, MemberID, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the findExchangeRateGroups(Locator, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_findExchangeRateGroups_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the getExchangeRate(VCubeID, MemberID[], MemberID, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getExchangeRate_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the findExchangeRateGroups(String[], Locator, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_findExchangeRateGroups_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the findExchangeRateSets(String[], Locator, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_findExchangeRateSets_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the getExchangeRateConversions(ExchangeRateSetID, MemberID[][], SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getExchangeRateConversions_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDAAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the findExchangeRateGroups(ExchangeRateGroupID[], Locator, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_findExchangeRateGroups_Acom_sas_solutions_odcs_client_model_ExchangeRateGroupIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the findExchangeRateTypes(String[], Locator, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_findExchangeRateTypes_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the findExchangeRateTypes(MemberID[], Locator, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_findExchangeRateTypes_Acom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the getExchangeRateTypes(Locator, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getExchangeRateTypes_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the getXRateGroupCodes(SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getXRateGroupCodes_com_ralnoro_solutions_security_dto_SecurityDTO;
  /** A MethodDescriptor for the findExchangeRateSets(ExchangeRateSetID[], Locator, SecurityDTO) bean method. */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_findExchangeRateSets_Acom_sas_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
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
  static Class exchangeRateFinderIntfClass;


  // =================================
  // === Static Initialization
  // =================================
  static
  {
    // The lookup runs once, during class initialization. If it throws,
    // ExchangeRateFinder_spl9uq_HomeImpl never finishes initializing, and any later attempt to use
    // it fails with NoClassDefFoundError instead of retrying.
    try
    {
      // On this path the interface class is loaded and cached in exchangeRateFinderIntfClass. The
      // lookup requires a public no-argument ejbCreate declared on or inherited by that interface.
      mth_ejbCreate = (exchangeRateFinderIntfClass != null ? exchangeRateFinderIntfClass : (exchangeRateFinderIntfClass = loadClass("com.ralnoro.solutions.odcs.ejb.ExchangeRateFinder_spl9uq_Intf"))).getMethod("ejbCreate", new Class[] {   });
    }
    catch (Exception e)
    {
      // This catches only Exceptions, such as NoSuchMethodException or SecurityException. A class
      // that cannot be found surfaces as the NoClassDefFoundError from loadClass, because Errors
      // bypass this handler.
      throw new java.lang.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }


  // =================================
  // === Constructor
  // =================================
  /** Passes the EJBObject implementation class to the stateless home. */
  public ExchangeRateFinder_spl9uq_HomeImpl()
  {
    // The EOImpl class is cached in a static field on the first construction, so later homes skip
    // Class.forName. A race between threads can only assign the same Class twice, which is
    // harmless. A missing class makes the constructor throw NoClassDefFoundError.
    super( exchangeRateFinderEOImplClass != null ? exchangeRateFinderEOImplClass : (exchangeRateFinderEOImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.ExchangeRateFinder_spl9uq_EOImpl")) );
  }


  // =================================
  // === EJB Communication Methods
  // =================================
  /**
   * Create a new EJBObject, wrapping unexpected failures in a CreateException.
   */
  public ExchangeRateFinder create()
    throws javax.ejb.CreateException, RemoteException 
  {
    try
    {
      // The descriptor for the no-argument ejbCreate is what selects the create path in the
      // stateless home. The cast works only if the generated EOImpl implements ExchangeRateFinder.
      return (ExchangeRateFinder) super.create(md_ejbCreate);
    }
    catch (Exception e)
    {
      // RemoteException and CreateException keep their original type and stack trace. Every other
      // Exception reaches the wrap below, so create only ever throws the two declared checked
      // types. Errors still pass through uncaught.
      if (e instanceof RemoteException)
      {
        throw(RemoteException) e;
      }
      if (e instanceof javax.ejb.CreateException)
      {
        throw(javax.ejb.CreateException) e;
      }
      // The wrapped message includes the class and message of the cause through toString(), but
      // not the cause object itself, so that cause's stack trace is lost.
      throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
    }
  }
  /**
   * Remove an EJB given a primary key.
   */
  public void remove(java.lang.Object primaryKey)
    throws RemoteException,javax.ejb.RemoveException
  {
    // Removal by primary key is delegated to the stateless home together with the remove(Object)
    // descriptor.
    super.remove(md_ejbRemove_O, primaryKey);
  }
  /**
   * Remove an EJB given a handle.
   */
  public void remove(javax.ejb.Handle handle)
    throws RemoteException,javax.ejb.RemoveException
  {
    // The handle overload uses its own descriptor so that the container applies the configuration
    // for remove(Handle).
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
      // The class is looked up by its fully qualified name through the loader that defined this
      // class.
      return Class.forName(classname);
    }
    catch (ClassNotFoundException cnfe)
    {
      // NoClassDefFoundError is unchecked, which lets the static initializer and the super()
      // argument call this method without handling it. Only the message is kept; the
      // ClassNotFoundException itself is discarded.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
