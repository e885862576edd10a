/*
 * Provides the remote home for a stateless session bean. The constructor passes the superclass an
 * implementation class loaded by name, and create obtains a bean reference through the superclass
 * using the ejbCreate descriptor. The two remove methods delegate by primary key or by handle,
 * each with its own descriptor. Class initialization first checks that the interface class
 * declares a no-argument ejbCreate and aborts loading otherwise. Unlike the local home, create
 * lets RemoteException through and converts EJBException into CreateException.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.lang.reflect.Method;

public final class ExchangeRateManager_445ea8_HomeImpl
   extends weblogic.ejb20.internal.StatelessEJBHome
   implements com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateManagerHome,
      weblogic.utils.PlatformConstants
{

   

   /**
    * Public descriptor fields named after interface methods; within this class only md_ejbCreate,
    * md_ejbRemove_O and md_ejbRemove_javax_ejb_Handle are read, as the descriptors create and the
    * two remove methods pass to the superclass.
    */
   public weblogic.ejb20.internal.MethodDescriptor md_eo_copyExchangeRateGroup_com_ralnoro_solutions_odcs_client_model_ExchangeRateGroupIDcom_sas_solutions_odcs_client_model_ExchangeRateGroupDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_copyExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_deleteExchangeRateGroups_Acom_sas_solutions_odcs_client_model_ExchangeRateGroupIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_updateExchangeRateSets_Acom_sas_solutions_odcs_client_model_ExchangeRateSetDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_updateExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDAcom_sas_solutions_odcs_client_model_ExchangeRateDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_setExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDAcom_sas_solutions_odcs_client_model_ExchangeRateDTOcom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_deleteExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDAcom_sas_solutions_odcs_client_model_ExchangeRateDTOcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_createExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDAcom_sas_solutions_odcs_client_model_ExchangeRateDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_createExchangeRateTypes_Acom_sas_solutions_odcs_client_model_MemberDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_updateExchangeRateGroups_Acom_sas_solutions_odcs_client_model_ExchangeRateGroupDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_createExchangeRateGroup_com_ralnoro_solutions_odcs_client_model_ExchangeRateGroupDTOAcom_sas_solutions_odcs_client_model_ExchangeRateSetDTOAAcom_sas_solutions_odcs_client_model_ExchangeRateDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_createExchangeRateSets_Acom_sas_solutions_odcs_client_model_ExchangeRateSetDTOAAcom_sas_solutions_odcs_client_model_ExchangeRateDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_importExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDScom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_deleteExchangeRateSets_Acom_sas_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_deleteExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_deleteExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDScom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_deleteExchangeRateTypes_Acom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_createExchangeRateGroups_Acom_sas_solutions_odcs_client_model_ExchangeRateGroupDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_updateExchangeRateTypes_Acom_sas_solutions_odcs_client_model_MemberDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;

   public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
   /**
    * Set during class initialization to the no-argument ejbCreate method reflected from the
    * interface class.
    */
   private static Method mth_ejbCreate;
   private static Method mth_postejbCreate;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
   /**
    * Two removal descriptors keep key-based and handle-based removal apart, matching the two
    * remove overloads below.
    */
   public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;

   /**
    * Class references cached lazily: each is loaded by name only while its field is still null,
    * then reused.
    */
   static Class eoImplClass;
   static Class intfClass;

   // resolve ejbCreate up front so stale bean classes fail at load time
   static {
      try {
         // intfClass is still null because the static block runs once per class initialization, so
         // the interface class is loaded by name; the null parameter-type array asks getMethod for
         // the no-argument ejbCreate. NoSuchMethodException is caught below, but a missing class
         // surfaces as NoClassDefFoundError from classForName, an Error this handler lets through.
         mth_ejbCreate = ((intfClass == null) ? (intfClass = classForName("com.ralnoro.solutions.odcs.ejb.ExchangeRateManager_445ea8_Intf")) : intfClass).getMethod("ejbCreate", null);

      } catch (Exception e) {
         // AssertionError is an Error and is rethrown unwrapped, so initialization fails and every
         // later use of the class fails with NoClassDefFoundError.
         throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
      }
   }

   public ExchangeRateManager_445ea8_HomeImpl() {
      // The lazy lookup sits inside the super argument because nothing may run before the
      // superclass constructor; it loads the implementation class on first construction only.
      super((eoImplClass == null) ? (eoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.ExchangeRateManager_445ea8_EOImpl")) : eoImplClass);
   }

   public com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateManager create()
      throws javax.ejb.CreateException, java.rmi.RemoteException {
      try {
         // RemoteException and CreateException pass through unchanged, as the remote interface
         // declares both. Any other Exception, including the unchecked EJBException, becomes a
         // CreateException whose message is only e.toString(), so type and stack trace are lost.
         // For example, an EJBException("timeout") reaches the caller as a CreateException whose
         // message starts "Error while creating bean: javax.ejb.EJBException" followed by the text
         // it carried. Errors are not caught.
         return (com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateManager) super.create(md_ejbCreate);

      } catch (Exception e) {
         if (e instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) e;
         }
         if (e instanceof javax.ejb.CreateException) {
            throw (javax.ejb.CreateException) e;
         }
         throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
      }
   }

   public void remove(Object pk)
      throws java.rmi.RemoteException, javax.ejb.RemoveException {
      // Removal by primary key goes through the superclass with the md_ejbRemove_O descriptor;
      // both checked exceptions propagate as declared.
      super.remove(md_ejbRemove_O, pk);
   }

   public void remove(javax.ejb.Handle handle)
      throws java.rmi.RemoteException, javax.ejb.RemoveException {
      // Removal by handle uses its own descriptor, so the superclass can tell this call from
      // removal by key even when given the same object.
      super.remove(md_ejbRemove_javax_ejb_Handle, handle);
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
