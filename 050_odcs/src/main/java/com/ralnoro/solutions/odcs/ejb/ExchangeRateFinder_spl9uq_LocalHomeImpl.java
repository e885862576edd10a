/*
 * Provides the local home for a stateless session bean. The constructor hands the superclass an
 * implementation class loaded by name. create obtains a local view through the superclass and
 * narrows its exceptions to the types the local interface declares, and remove delegates by
 * primary key. The class can only be used once its static block has found a no-argument ejbCreate
 * on the interface class.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.lang.reflect.Method;

public final class ExchangeRateFinder_spl9uq_LocalHomeImpl
   extends weblogic.ejb20.internal.StatelessEJBLocalHome
   implements com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinderLocalHome,
      weblogic.utils.PlatformConstants
{

   

   /**
    * Public descriptor fields named after interface methods; within this class only md_ejbCreate
    * and md_ejbRemove_O are read, as the descriptors create and remove pass to the superclass.
    */
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_getExchangeRateSets_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_getExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_getExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_findExchangeRateGroups_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_getExchangeRate_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_findExchangeRateGroups_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_findExchangeRateSets_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_getExchangeRateConversions_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDAAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_findExchangeRateGroups_Acom_sas_solutions_odcs_client_model_ExchangeRateGroupIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_findExchangeRateTypes_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_findExchangeRateTypes_Acom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_getExchangeRateTypes_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_getXRateGroupCodes_com_ralnoro_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_findExchangeRateSets_Acom_sas_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
   /**
    * Set during class initialization to the no-argument ejbCreate method of the interface class.
    */
   private static Method mth_ejbCreate;
   private static Method mth_postejbCreate;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;

   /**
    * Class references cached lazily: each is loaded by name only while its field is still null,
    * then reused.
    */
   static Class eloImplClass;
   static Class intfClass;

   // resolve ejbCreate up front so stale bean classes fail at load time
   static {
      try {
         // intfClass is still null here because static initialization runs once, so the interface
         // class is loaded by name; the null parameter-type array selects the no-argument
         // ejbCreate. A missing method throws NoSuchMethodException and is caught below, while a
         // missing class arrives as NoClassDefFoundError, an Error this handler does not catch.
         mth_ejbCreate = ((intfClass == null) ? (intfClass = classForName("com.ralnoro.solutions.odcs.ejb.ExchangeRateFinder_spl9uq_Intf")) : intfClass).getMethod("ejbCreate", null);

      } catch (Exception e) {
         // AssertionError is an Error, so it propagates unchanged and the class fails to
         // initialize; any later attempt to use the class fails with NoClassDefFoundError.
         throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
      }
   }

   public ExchangeRateFinder_spl9uq_LocalHomeImpl() {
      // The conditional sits in the super argument, so the implementation class is resolved on the
      // first construction and the cached reference is passed on every later one.
      super((eloImplClass == null) ? (eloImplClass = classForName("com.ralnoro.solutions.odcs.ejb.ExchangeRateFinder_spl9uq_ELOImpl")) : eloImplClass);
   }

   public com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinderLocal create()
      throws javax.ejb.CreateException {
      try {
         // EJBException and CreateException pass through unchanged; any other Exception becomes a
         // CreateException carrying only e.toString(), so its stack trace is lost. For example,
         // IllegalStateException("no pool") surfaces as "Error while creating bean:
         // java.lang.IllegalStateException: no pool". Errors are not caught.
         return (com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinderLocal) super.create(md_ejbCreate);

      } catch (Exception e) {
         if (e instanceof javax.ejb.EJBException) {
            throw (javax.ejb.EJBException) e;
         }
         if (e instanceof javax.ejb.CreateException) {
            throw (javax.ejb.CreateException) e;
         }
         throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
      }
   }

   public void remove(Object pk)
      throws javax.ejb.RemoveException {
      // Removal by primary key goes through the superclass with the md_ejbRemove_O descriptor;
      // this local home offers no removal by handle.
      super.remove(md_ejbRemove_O, pk);
   }

   /**
    * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying
    * the same message, so the lazy lookups in the static block and the constructor need no checked
    * handling.
    */
   static Class classForName(String s) {
      try {
         return Class.forName(s);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
