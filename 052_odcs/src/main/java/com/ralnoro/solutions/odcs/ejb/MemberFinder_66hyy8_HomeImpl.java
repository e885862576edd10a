/*
 * Home object for MemberFinder beans, built on WebLogic's StatelessEJBHome. create() asks the
 * superclass to create a bean using the md_ejbCreate descriptor, casts the result to MemberFinder
 * and narrows any failure to the home interface's declared exceptions. The two remove overloads
 * forward their key or handle together with the matching descriptor. The public MethodDescriptor
 * fields hold one descriptor per MemberFinder business method overload, plus create and remove.
 * The class objects for the Intf and EOImpl types are looked up by name on first use and cached in
 * static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

public final class MemberFinder_66hyy8_HomeImpl extends weblogic.ejb20.internal.StatelessEJBHome implements com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinderHome,weblogic.utils.PlatformConstants {
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getHistoricalMemberCodes_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_findMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_findPropertyValues_Acom_sas_solutions_odcs_client_model_MemberIdSetAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getPropertyValues_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_findMemberCodes_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getActiveMemberCodes_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDjava_sql_Timestampcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_PropertyIDOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_HierarchyIDSOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getPropertyValues_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_findMembers_IAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_DimensionIDSOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getMembers_Icom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_findMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_PropertyIDOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_findMembers_IAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   /**
    * The descriptor that create() hands to the superclass.
    */
   public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
   /**
    * Set by the static block to the public no-argument ejbCreate of MemberFinder_66hyy8_Intf.
    */
   private static java.lang.reflect.Method mth_ejbCreate;
   private static java.lang.reflect.Method mth_postejbCreate;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
   /**
    * Both class caches start as null and are filled the first time the conditional expression that
    * reads them runs.
    */
   static java.lang.Class intfClass;
   static java.lang.Class eoImplClass;
   static {
      try {
         // getMethod with an empty parameter array selects the no-argument ejbCreate; a
         // NoClassDefFoundError from classForName is an Error, not an Exception, so this catch
         // does not handle it.
         mth_ejbCreate = ((intfClass == null)  ? (intfClass = classForName("com.ralnoro.solutions.odcs.ejb.MemberFinder_66hyy8_Intf")) : intfClass).getMethod("ejbCreate",new java.lang.Class[] {});
      } catch (Exception e) {
         // AssertionError is itself an Error, so it leaves class initialization unwrapped, and any
         // later use of this class fails with NoClassDefFoundError.
         throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
      }
   }
   public MemberFinder_66hyy8_HomeImpl() {
      // Passes the EOImpl class to the superclass, which keeps it as the implementation type for
      // the bean's remote objects.
      super((eoImplClass == null)  ? (eoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.MemberFinder_66hyy8_EOImpl")) : eoImplClass);
   }
   public com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder create() throws javax.ejb.CreateException, java.rmi.RemoteException {
      com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder result;
      try {
         result = ((com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder) super.create(md_ejbCreate));
         return result;
      } catch (java.lang.Exception e) {
         // RemoteException and CreateException are rethrown unchanged; any other Exception, such
         // as a RuntimeException, becomes a CreateException that keeps only e.toString() in its
         // message, and Errors are not caught.
         if (e instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) e;
         } else if (e instanceof javax.ejb.CreateException) {
            throw (javax.ejb.CreateException) e;
         } else {
            throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
         }
      }
   }
   public void remove(java.lang.Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException {
      // Removal by primary key is forwarded with its own descriptor, so the superclass can tell
      // this path from removal by handle.
      super.remove(md_ejbRemove_O, primaryKey);
   }
   public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
      super.remove(md_ejbRemove_javax_ejb_Handle, handle);
   }
   /**
    * Converts the checked ClassNotFoundException into a NoClassDefFoundError carrying the same
    * message, so the static block and the constructor can resolve classes without a checked
    * exception.
    */
   static java.lang.Class classForName(java.lang.String sClassName) {
      try {
         return java.lang.Class.forName(sClassName);
      } catch(ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
}
