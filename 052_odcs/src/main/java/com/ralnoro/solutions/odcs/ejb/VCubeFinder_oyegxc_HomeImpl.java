/*
 * Home object for a stateless bean whose remote interface is VCubeFinder. create hands back a
 * VCubeFinder through StatelessEJBHome, using the implementation class passed in the constructor.
 * Removing by primary key or by handle is forwarded to the superclass with the matching method
 * descriptor. A static block checks at class load that the bean interface class has a no-argument
 * ejbCreate method.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinder;
import com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinderHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class VCubeFinder_oyegxc_HomeImpl 
                  extends StatelessEJBHome
                  implements VCubeFinderHome , PlatformConstants 
{
   public MethodDescriptor md_eo_getVCubes_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_eo_findVCubes_Acom_sas_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_eo_findVCubes_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_eo_findVCubeComponentHolders_Acom_sas_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_eo_getPropertyValues_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_ejbCreate;
   private static Method mth_ejbCreate; 
   private static Method mth_postejbCreate; 
   public MethodDescriptor md_eo_remove;
   public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
   public MethodDescriptor md_ejbRemove_O;
     static Class intfClass; 
     static Class eoImplClass; 
   /**
    * A failure to find the class or the method becomes an AssertionError, so class initialization
    * fails at load instead of at the first create.
    */
   static
   {
      try
      {
      mth_ejbCreate = (intfClass==null? (intfClass = classForName("com.ralnoro.solutions.odcs.ejb.VCubeFinder_oyegxc_Intf")): intfClass).getMethod("ejbCreate", new Class[] 
      { 
         
      });
       }
      catch(Exception e)
      {
         throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions " +
            "of your ejb classes and re-run weblogic.ejbc");
      }
   }
    /**
     * Passes the bean object class to StatelessEJBHome. The class is resolved by name once and
     * then cached in eoImplClass.
     */
    public VCubeFinder_oyegxc_HomeImpl() {
        super(eoImplClass==null? (eoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.VCubeFinder_oyegxc_EOImpl")): eoImplClass);
    }

   /**
    * RemoteException and CreateException from the superclass create are rethrown unchanged. Any
    * other exception is wrapped in a new CreateException that carries only its text, so its stack
    * trace is not kept.
    */
   public VCubeFinder create() throws CreateException, RemoteException {
      try {
         return (VCubeFinder) super.create(md_ejbCreate);
      } catch (Exception e) {
         if (e instanceof RemoteException ) {
            throw (RemoteException) e;
         }
         if (e instanceof CreateException) {
            throw (CreateException) e;
         }
         throw new CreateException("Error while creating bean: "
            + e.toString());
      } 
   }
   public void remove(Object primaryKey) throws RemoteException,RemoveException {
      super.remove(md_ejbRemove_O, primaryKey);
   } 
   public void remove(Handle handle) throws RemoteException,RemoveException {
      super.remove(md_ejbRemove_javax_ejb_Handle, handle);
   } 
   /**
    * Same name lookup as in the dispatcher above: a missing class becomes NoClassDefFoundError.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException cnfe) {
         throw new NoClassDefFoundError(cnfe.getMessage());
      }
   }
}
