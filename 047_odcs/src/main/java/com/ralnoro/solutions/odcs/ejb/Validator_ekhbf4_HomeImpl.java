/*
 * Acts as the home for the stateless Validator bean. The constructor hands the bean object
 * implementation class to StatelessEJBHome, and create and both remove overloads delegate to the
 * superclass, passing a MethodDescriptor field that identifies the operation. The class
 * initializer looks up the no-argument ejbCreate method by reflection when the class loads. The
 * public descriptor fields are read at call time, so whatever sets them must do so before create
 * or remove runs.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.Validator;
import com.ralnoro.solutions.odcs.client.services.ejb.ValidatorHome;

import java.lang.reflect.Method;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

/**
 * Home implementation of
 * com.ralnoro.solutions.odcs.client.services.ejb.ValidatorHome.
 *
 * It extends weblogic.ejb20.internal.StatelessEJBHome
 */

public final class Validator_ekhbf4_HomeImpl
   extends StatelessEJBHome
   implements ValidatorHome
    
    
    
    , PlatformConstants
    
 {

   

   public Validator_ekhbf4_HomeImpl() {
      // The implementation class is loaded and cached before super runs, because a static field is
      // the only state usable in the argument to a super call.
      super(eoImplClass == null ? (eoImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.Validator_ekhbf4_EOImpl")) : eoImplClass);
   } 


   /**
    * The method descriptors for the validate methods and their parameters.
    */
   public MethodDescriptor md_eo_validate_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_eo_validate_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_eo_validate_SAScom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_eo_validate_Scom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;
   

   /**
    * The method descriptor for the create methods and their parameters.
    */
    public MethodDescriptor md_ejbCreate;
    
   /**
    * This field is set once by the static initializer below and holds the public no-argument
    * ejbCreate of the Validator_ekhbf4_Intf class.
    */
   private static Method mth_ejbCreate;
   private static Method mth_postejbCreate;
   static {
      try {
         // Passing a null Class[] to getMethod looks up a public ejbCreate with no parameters. A
         // NoSuchMethodException becomes AssertionError. A missing class surfaces directly as
         // NoClassDefFoundError from loadClass, since catch Exception does not catch Errors.
         mth_ejbCreate = (Validator_ekhbf4_HomeImpl.validatorIntfClass == null ? (validatorIntfClass = loadClass("com.ralnoro.solutions.odcs.ejb.Validator_ekhbf4_Intf")) : Validator_ekhbf4_HomeImpl.validatorIntfClass)
                           .getMethod("ejbCreate", (Class[])null);
      } catch(Exception nsme) {
         throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
      }
   }

    /**
     * The method descriptor for the remove(Object primaryKey) method.
     */
    public MethodDescriptor md_ejbRemove_O;
    
   public MethodDescriptor md_eo_remove;
   /**
    * The method descriptor for the remove(Handle handle) method.
    */
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    

   // This method is from the home interface.
   public com.ralnoro.solutions.odcs.client.services.ejb.Validator
      create()
      throws javax.ejb.CreateException
      ,java.rmi.RemoteException
      
   {
    	
    	try {
			// The superclass performs the creation for the md_ejbCreate descriptor, and its Object
			// result is cast to the client-facing Validator interface.
			return (Validator) super.create(md_ejbCreate) ;
    	} catch (Exception ex) {
			// RemoteException and CreateException are rethrown unchanged. Any other Exception
			// becomes a CreateException that keeps only its toString text and does not set the
			// original exception as its cause.
			if (ex instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) ex;
			}
			if (ex instanceof javax.ejb.CreateException) {
				throw (javax.ejb.CreateException) ex;
			}
			throw new javax.ejb.CreateException("Error while creating bean: "
				+ ex.toString());
		}
    	
   }

   // This method is from the javax.ejb.EJBHome interface.
   public void remove(java.lang.Object key)
         throws java.rmi.RemoteException, javax.ejb.RemoveException {
      // Removal by primary key is delegated with the descriptor for remove(Object).
      super.remove(md_ejbRemove_O, key);
   }

   public void remove(javax.ejb.Handle handle)
         throws java.rmi.RemoteException, javax.ejb.RemoveException {
      // Removal by handle uses the separate descriptor for remove(Handle).
      super.remove(md_ejbRemove_javax_ejb_Handle, handle);
   }

    static Class validatorIntfClass;
    static Class eoImplClass;

   /**
    * Missing classes are reported as NoClassDefFoundError, the same conversion used by the
    * skeleton's helper.
    */
   static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }  

}
