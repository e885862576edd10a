/*
 * Provides the home for a stateless ExchangeRateManager bean on top of StatelessEJBHome. The
 * constructor passes the ExchangeRateManager_445ea8_EOImpl class to the superclass. create and
 * both remove overloads delegate to the superclass, each with its own MethodDescriptor. When the
 * class is initialized, a static block resolves the no-argument ejbCreate method of
 * ExchangeRateManager_445ea8_Intf by reflection and fails with AssertionError if it cannot.
 * Checked exceptions from the superclass are passed through or narrowed so they fit the throws
 * clauses of ExchangeRateManagerHome.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManagerHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class ExchangeRateManager_445ea8_HomeImpl extends StatelessEJBHome
  implements ExchangeRateManagerHome, PlatformConstants
{
  /**
   * One public MethodDescriptor per business method overload. The three deleteExchangeRates
   * variants, for example, each have their own field. None of these md_eo_ fields is read anywhere
   * in this class.
   */
  public MethodDescriptor md_eo_createExchangeRateGroup_com_ralnoro_solutions_odcs_client_model_ExchangeRateGroupDTOAcom_sas_solutions_odcs_client_model_ExchangeRateSetDTOAAcom_sas_solutions_odcs_client_model_ExchangeRateDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_deleteExchangeRateGroups_Acom_sas_solutions_odcs_client_model_ExchangeRateGroupIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_createExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDAcom_sas_solutions_odcs_client_model_ExchangeRateDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_updateExchangeRateSets_Acom_sas_solutions_odcs_client_model_ExchangeRateSetDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_createExchangeRateGroups_Acom_sas_solutions_odcs_client_model_ExchangeRateGroupDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_createExchangeRateSets_Acom_sas_solutions_odcs_client_model_ExchangeRateSetDTOAAcom_sas_solutions_odcs_client_model_ExchangeRateDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_updateExchangeRateTypes_Acom_sas_solutions_odcs_client_model_MemberDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_updateExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDAcom_sas_solutions_odcs_client_model_ExchangeRateDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_deleteExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_updateExchangeRateGroups_Acom_sas_solutions_odcs_client_model_ExchangeRateGroupDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_deleteExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDScom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_setExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDAcom_sas_solutions_odcs_client_model_ExchangeRateDTOcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_deleteExchangeRateSets_Acom_sas_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_copyExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_copyExchangeRateGroup_com_ralnoro_solutions_odcs_client_model_ExchangeRateGroupIDSScom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_deleteExchangeRateTypes_Acom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_deleteExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDAcom_sas_solutions_odcs_client_model_ExchangeRateDTOcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_createExchangeRateTypes_Acom_sas_solutions_odcs_client_model_MemberDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_importExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDScom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  /**
   * The descriptor create hands to super.create. If it is still null when create runs, the null
   * goes straight to the superclass.
   */
  public MethodDescriptor md_ejbCreate;
  /**
   * Filled once in the static block with the public no-argument ejbCreate of the Intf interface.
   */
  private static Method mth_ejbCreate;
  private static Method mth_postejbCreate;
  public MethodDescriptor md_eo_remove;
  /**
   * Descriptors passed by remove(Handle) and remove(Object) respectively.
   */
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;
  /**
   * Cached lazily through lookupClass, in the same way as the Class fields of the skeleton.
   */
  static Class exchangeRateManagerIntfClass;
  static Class exchangeRateManagerEOImplClass;

  public ExchangeRateManager_445ea8_HomeImpl()
  {
    // The class lookup can run inside the super(...) argument only because the cache field and
    // lookupClass are static. An instance member cannot be used there before the superclass
    // constructor has run.
    super((exchangeRateManagerEOImplClass == null) ? (exchangeRateManagerEOImplClass = lookupClass("com.ralnoro.solutions.odcs.ejb.ExchangeRateManager_445ea8_EOImpl")) : exchangeRateManagerEOImplClass);
  }

  public ExchangeRateManager create()
    throws CreateException, RemoteException
  {
    ExchangeRateManager beanRef;
    try {
      // The cast sits inside the try, so a wrong type returned by super.create would also be
      // caught and rewrapped below.
      beanRef = (ExchangeRateManager)super.create(this.md_ejbCreate);
    }
    catch (Exception e)
    {
      // RemoteException and CreateException are rethrown unchanged. Anything else becomes a
      // CreateException. For example, an IllegalStateException("x") yields the message "Error
      // while creating bean: java.lang.IllegalStateException: x", and the original exception
      // object is not attached.
      if ((e instanceof RemoteException))
      {
        throw ((RemoteException)e);
      }
      if ((e instanceof CreateException))
      {
        throw ((CreateException)e);
      }
      throw new CreateException(new StringBuffer().append("Error while creating bean: ").append(e.toString()).toString());
    }

    return beanRef;
  }
  public void remove(Object primaryKey)
    throws RemoteException, RemoveException {
    // Removal by primary key goes through md_ejbRemove_O. Any RemoteException or RemoveException
    // from the superclass propagates as is.
    super.remove(this.md_ejbRemove_O, primaryKey);
  }

  public void remove(Handle handle)
    throws RemoteException, RemoveException
  {
    // Removal by handle uses the separate md_ejbRemove_javax_ejb_Handle descriptor.
    super.remove(this.md_ejbRemove_javax_ejb_Handle, handle);
  }

  /**
   * This class has its own copy of this helper. It is needed so the constructor and the static
   * block can resolve classes by name without handling checked exceptions.
   */
  static Class lookupClass(String name)
  {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  /**
   * Runs once, when the class is initialized. If the Intf class is missing, lookupClass throws
   * NoClassDefFoundError, an Error that catch (Exception) does not intercept. If the class loads
   * but has no public no-argument ejbCreate, NoSuchMethodException is caught and replaced below.
   */
  static
  {
    try
    {
      mth_ejbCreate = (exchangeRateManagerIntfClass == null ? (exchangeRateManagerIntfClass = lookupClass("com.ralnoro.solutions.odcs.ejb.ExchangeRateManager_445ea8_Intf")) : exchangeRateManagerIntfClass).getMethod("ejbCreate", new Class[0]);
    }
    catch (Exception e)
    {
      // Throwing an Error from a static initializer fails class initialization, so the home cannot
      // be instantiated. The caught exception is not chained, so only this fixed message survives.
      throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }
}
