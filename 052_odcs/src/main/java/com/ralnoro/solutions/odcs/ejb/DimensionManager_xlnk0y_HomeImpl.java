/*
 * Acts as the server-side home for the stateless DimensionManager bean. The constructor hands the
 * bean-object class to StatelessEJBHome, and create and both remove overloads forward to that
 * superclass, each with its own MethodDescriptor field. A static initializer looks up ejbCreate by
 * reflection before any instance exists. Class lookups go through classForName, and static Class
 * fields cache each result after first use.
 */
package com.ralnoro.solutions.odcs.ejb;

/**
 * Factory used for the EJBs of class DimensionManager_xlnk0y_EOImpl that
 * implement the EJBHome interface DimensionManagerHome.
 */
public final class DimensionManager_xlnk0y_HomeImpl extends weblogic.ejb20.internal.StatelessEJBHome implements com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerHome, weblogic.utils.PlatformConstants
{
   //==========================================================================
   // Declarations of MethodDescriptors
   //==========================================================================
   public weblogic.ejb20.internal.MethodDescriptor md_eo_createDimension_com_ralnoro_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_deleteDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_etlDimensions_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDAcom_sas_solutions_odcs_client_etl_ETLDimensionDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_updateDimension_com_ralnoro_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_copyDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_createDimensionAlias_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
   /**
    * md_ejbCreate is what create passes to super.create. md_ejbRemove_O and
    * md_ejbRemove_javax_ejb_Handle serve the two remove overloads the same way.
    */
   public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;

   // Reflected ejbCreate method of the bean interface
   private static java.lang.reflect.Method ejbCreateMethod;
   private static java.lang.reflect.Method postEjbCreateMethod;

   public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;

   static {
      try {
         // Finds the public no-argument ejbCreate on the internal interface. The ternary reuses
         // dimensionManagerIntfClass if it is set; otherwise it resolves the class and stores it
         // there.
         ejbCreateMethod = ((DimensionManager_xlnk0y_HomeImpl.dimensionManagerIntfClass != null) ? DimensionManager_xlnk0y_HomeImpl.dimensionManagerIntfClass : (dimensionManagerIntfClass = classForName("com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf"))).getMethod("ejbCreate", new Class[] {});

      } catch (Exception e) {
         // Only Exceptions land here, such as NoSuchMethodException. A missing class surfaces as
         // NoClassDefFoundError from classForName and escapes this catch. Either way, class
         // initialization fails.
         throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale " +
                                  "versions of your ejb classes and re-run weblogic.ejbc");
      }
   }

   public DimensionManager_xlnk0y_HomeImpl(){
      // StatelessEJBHome receives the bean-object class, which is cached in
      // dimensionManagerEOImplClass the same lazy way.
      super((dimensionManagerEOImplClass != null) ? dimensionManagerEOImplClass : (dimensionManagerEOImplClass = classForName("com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_EOImpl")));

   }

   //==========================================================================
   // Home Method Implementations
   //==========================================================================

   public com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager create()
       throws javax.ejb.CreateException, java.rmi.RemoteException {
      try {

         return (com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager) super.create(this.md_ejbCreate);
      } catch (java.lang.Exception e) {
         if (e instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) e;
         if (e instanceof javax.ejb.CreateException)
            throw (javax.ejb.CreateException) e;
         // Any other exception, such as a ClassCastException from the cast above, becomes a
         // CreateException that keeps the original only as the text of e.toString().
         throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
      }

   }

   public void remove(java.lang.Object pk)
                throws java.rmi.RemoteException, javax.ejb.RemoveException {
      super.remove(this.md_ejbRemove_O, pk);
   }

   public void remove(javax.ejb.Handle handle)
                throws java.rmi.RemoteException, javax.ejb.RemoveException {
      super.remove(this.md_ejbRemove_javax_ejb_Handle, handle);
   }


   // Lazily resolved class objects.
   static Class dimensionManagerIntfClass;
   /**
    * These fields come after the static block that sets dimensionManagerIntfClass. Because they
    * have no initializers, Java keeps that earlier assignment; adding "= null" here would clear it
    * once the block had run.
    */
   static Class dimensionManagerEOImplClass;


   static Class classForName(String className){
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException cnfe){
         // Turning the checked ClassNotFoundException into an Error lets field initializers, the
         // static block and the constructor call this without a throws clause.
         throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
    }
   }
}
