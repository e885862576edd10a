/*
 * Home for the CPO bean: it creates CPO remote objects, removes them by key or by handle, and
 * holds the method descriptors that CPO_jvtsa8_EOImpl reads on every call. Static setup loads the
 * bean interface class and looks up its no-argument ejbCreate by reflection. The constructor
 * passes the remote-object implementation class to the superclass, loading it once and caching it
 * in a static field.
 */
package com.ralnoro.solutions.odcs.ejb;

//
// Home of the stateless CPO bean.
//
public final class CPO_jvtsa8_HomeImpl
   extends weblogic.ejb20.internal.StatelessEJBHome
   implements com.ralnoro.solutions.odcs.client.services.ejb.CPOHome, weblogic.utils.PlatformConstants
{
   /**
    * One public descriptor per remote method and overload. CPO_jvtsa8_EOImpl reads these fields by
    * name, so renaming one breaks that class.
    */
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getPOCFactors_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getRelationsClosure_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_FactSetIDcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getAssociations_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getAssociations_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_FactSetIDcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getRelationsClosure_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_security_dto_SecurityDTO;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
   /**
    * Reflection handle for the bean's public no-argument ejbCreate, set in the static block.
    */
   private static java.lang.reflect.Method ejbCreateReflectMethod;
   private static java.lang.reflect.Method postEjbCreateMethod;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
   /**
    * Cached classes, loaded through loadClass on first need.
    */
   static java.lang.Class intfClass;
   static java.lang.Class eoImplClass;
   public com.ralnoro.solutions.odcs.client.services.ejb.CPO create()
      throws javax.ejb.CreateException,
      java.rmi.RemoteException
   {
      try
      {
        // The superclass create uses the ejbCreate descriptor; its result is cast to the CPO
        // remote interface.
        return (com.ralnoro.solutions.odcs.client.services.ejb.CPO)super.create(md_ejbCreate);
      }
      catch (Exception e)
      {
        // RemoteException and CreateException pass through unchanged. Any other Exception becomes
        // a CreateException that carries only the text of e.toString(), with no cause attached.
        if (e instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) e;
        }
        if (e instanceof javax.ejb.CreateException) {
            throw (javax.ejb.CreateException) e;
        }
        throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
      }
   } 
   public void remove(java.lang.Object key)
      throws java.rmi.RemoteException,
      javax.ejb.RemoveException
   {
      // Removal by primary key uses the descriptor for the Object overload.
      super.remove(md_ejbRemove_O, key);
    

   } 
   public void remove(javax.ejb.Handle handle)
      throws java.rmi.RemoteException,
      javax.ejb.RemoveException
   {
      // Removal by handle uses its own descriptor.
      super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    

   } 
   static java.lang.Class loadClass(java.lang.String s)
   {
      
      try {
          // Class.forName uses the loader of this class. A missing class becomes a
          // NoClassDefFoundError, which callers need not declare.
          return java.lang.Class.forName(s);
      } catch (java.lang.ClassNotFoundException e) {
          throw new java.lang.NoClassDefFoundError(e.getMessage());
      }
      





   } 
   static
   {
      try
      {
         // A NoClassDefFoundError from loadClass is an Error, not an Exception, so the catch below
         // does not take it and class initialization fails with it instead.
         intfClass = com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_HomeImpl.intfClass == null ? (com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_HomeImpl.intfClass = loadClass("com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_Intf")) : com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_HomeImpl.intfClass;
         // The empty Class array selects the zero-argument ejbCreate. If no such public method
         // exists, the resulting exception is turned into the AssertionError below.
         ejbCreateReflectMethod = intfClass.getMethod("ejbCreate", new java.lang.Class[]
         {
         });
      }
      catch (Exception e)
      {
         throw new java.lang.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
      }
   } 

   public CPO_jvtsa8_HomeImpl()
   {
      // Loads the remote-object class on first construction and reuses the cached class after
      // that.
      super(eoImplClass == null ? (eoImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_EOImpl")) : eoImplClass);
   } 

}
