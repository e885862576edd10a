/*
 * Home for a stateless PropertyManager bean: the constructor hands the bean's EJB object
 * implementation class to StatelessEJBHome, and create and both remove methods forward to that
 * superclass with the MethodDescriptor field for the operation. A static initializer looks up the
 * no-argument ejbCreate method on the bean's interface class when the class loads, so a missing
 * method stops loading with an AssertionError instead of failing at the first create call.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManagerHome;

import java.rmi.RemoteException;

import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class PropertyManager_7gsv68_HomeImpl extends StatelessEJBHome implements PropertyManagerHome, weblogic.utils.PlatformConstants {

   public MethodDescriptor md_eo_updateProperties_Acom_sas_solutions_odcs_client_model_PropertyDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_createProperties_Acom_sas_solutions_odcs_client_model_PropertyDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_deleteProperties_Acom_sas_solutions_odcs_client_model_PropertyIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;

   /**
    * Descriptor passed to super.create by create().
    */
   public MethodDescriptor md_ejbCreate;
   private static java.lang.reflect.Method mth_ejbCreate;

   private static java.lang.reflect.Method mth_postejbCreate;

   public MethodDescriptor md_eo_remove;
   public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
   /**
    * Descriptor used by remove(Object), while md_ejbRemove_javax_ejb_Handle serves remove(Handle).
    */
   public MethodDescriptor md_ejbRemove_O;
            static Class propertyManagerIntfClass;
	static Class eoImplClass;

	static {
		try {
			mth_ejbCreate = (propertyManagerIntfClass == null ? propertyManagerIntfClass = classForName("com.ralnoro.solutions.odcs.ejb.PropertyManager_7gsv68_Intf") : propertyManagerIntfClass).getMethod("ejbCreate", new Class[] { 
			});
		} catch (Exception e) {
			// Only Exception subclasses such as NoSuchMethodException land here; a missing
			// interface class surfaces from classForName as NoClassDefFoundError, which this catch
			// does not handle.
			throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
		}
	}
   
   public PropertyManager_7gsv68_HomeImpl() {
   	super(eoImplClass == null ? eoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.PropertyManager_7gsv68_EOImpl") : eoImplClass);
   }

   // ---- EJBHome methods ----------------

   public PropertyManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
     try {
       // RemoteException and CreateException pass through unchanged; any other exception becomes a
       // CreateException whose message carries the original's toString text.
       return (PropertyManager)super.create(md_ejbCreate);
     }catch (Exception ex) {
       if (ex instanceof java.rmi.RemoteException) {
         throw (java.rmi.RemoteException)ex;
       }
       else if (ex instanceof javax.ejb.CreateException) {
         throw (javax.ejb.CreateException)ex;
       }else {
         throw new javax.ejb.CreateException("Error while creating bean: " + ex.toString());
       }
     }
   }

   public void remove(Object key) throws RemoteException, RemoveException {
     super.remove(md_ejbRemove_O, key);
   }

   public void remove(Handle handle) throws RemoteException, RemoveException {
     super.remove(md_ejbRemove_javax_ejb_Handle, handle);
   }

   /**
    * Converts ClassNotFoundException into NoClassDefFoundError so the lookup can run in the static
    * initializer and in the constructor's super argument without checked-exception handling.
    */
   static Class classForName(String theClassName) {
     try {
       return Class.forName(theClassName);
     } catch (ClassNotFoundException cnf) {
       throw new NoClassDefFoundError(cnf.getMessage());
     }
   }

}
