/*
 * Acts as the home object for DimensionFinder: create asks the superclass for a remote object
 * through md_ejbCreate and narrows any failure to RemoteException or CreateException, and both
 * remove overloads hand their argument to the superclass with the matching descriptor. Its public
 * MethodDescriptor fields are what DimensionFinder_chsvxs_EOImpl reads on every call. Class
 * initialization looks up the no-argument ejbCreate on the bean interface by reflection, and the
 * constructor passes the EOImpl class to the superclass.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinderHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class DimensionFinder_chsvxs_HomeImpl extends StatelessEJBHome
   implements DimensionFinderHome, PlatformConstants
{

   public MethodDescriptor md_eo_findDimensionsByCode_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_eo_findDimensions_Acom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_eo_getDimensions_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_eo_getDimensions_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_eo_getDimensionAliases_com_ralnoro_solutions_odcs_client_model_DimensionIDjava_sql_Timestampcom_sas_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_ejbCreate;

   /**
    * Holds the reflected no-argument ejbCreate found during class initialization.
    */
   private static Method mth_ejbCreate;
   private static Method mth_postejbCreate;
   /**
    * Caches the bean interface class so loadClass runs only while the field is null.
    */
   static Class dummyClass;
   static {
      try {
         // An empty parameter array makes getMethod select the public ejbCreate that takes no
         // arguments; an overload with parameters would not match.
         mth_ejbCreate =  (dummyClass == null ?
                                     (dummyClass = loadClass("com.ralnoro.solutions.odcs.ejb.DimensionFinder_chsvxs_Intf")) :
                                     dummyClass)
                         .getMethod("ejbCreate", new Class[]{ });
      } catch (Exception e) {
         // Thrown from the static initializer, this AssertionError reaches the first code that
         // triggers class initialization wrapped in an ExceptionInInitializerError, and the class
         // then stays unusable.
         throw new AssertionError("Unable to find expected methods.  " +
                                    "Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
      }
   }
   public MethodDescriptor md_eo_remove;
   public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
   public MethodDescriptor md_ejbRemove_O;
   /**
    * Caches the EOImpl class so the constructor loads it only the first time.
    */
   static Class eoClass;

   public DimensionFinder_chsvxs_HomeImpl()
   {
      // The superclass receives the class of the remote object it will create for each create
      // call.
      super( (eoClass == null ? 
                 (eoClass = loadClass("com.ralnoro.solutions.odcs.ejb.DimensionFinder_chsvxs_EOImpl")) : eoClass));
   }


   /**
    * Create method for EJB: DimensionFinder
    */
   public DimensionFinder create()
      throws CreateException, RemoteException
   {
      try {
         // The superclass result is cast to the remote DimensionFinder interface before it is
         // returned.
         return (DimensionFinder)super.create(md_ejbCreate);
      } catch (Exception e) {
         if (e instanceof RemoteException) 
            throw (RemoteException)e;
         if (e instanceof CreateException) 
            throw (CreateException)e;
         // Any exception that is neither remote nor a CreateException keeps only its toString
         // text; its stack trace and cause are not carried into the new CreateException.
         throw new CreateException("Error while creating bean: "
                                     + e.toString());
      }
   }

   public void remove(Object primaryKey)
      throws RemoteException, RemoveException
   {
      // Delegates with the Object-key descriptor; the key is passed through untouched.
      super.remove(md_ejbRemove_O, primaryKey);
   }

   public void remove(Handle handle)
      throws RemoteException, RemoveException
   {
      super.remove(md_ejbRemove_javax_ejb_Handle, handle);
   }

   static Class loadClass(String className)
   {
     try {
       return Class.forName(className);
     } catch (ClassNotFoundException cnfe) {
       // Converting the checked ClassNotFoundException into an Error lets loadClass be called from
       // the static initializer and from the constructor's super argument without a throws clause.
       throw new NoClassDefFoundError(cnfe.getMessage());
     }
   }

}
