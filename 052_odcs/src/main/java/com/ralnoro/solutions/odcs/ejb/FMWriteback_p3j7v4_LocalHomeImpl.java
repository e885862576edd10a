/*
 * Local home for the stateless FMWriteback bean. create() passes the create descriptor to the
 * StatelessEJBLocalHome base and casts the result to FMWritebackLocal. remove(Object) passes the
 * remove descriptor and key to the base. The constructor hands the base the ELOImpl class, and the
 * public MethodDescriptor fields are only read here, never assigned.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.FMWritebackLocal;
import com.ralnoro.solutions.odcs.ejb.interfaces.FMWritebackLocalHome;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

public final class FMWriteback_p3j7v4_LocalHomeImpl extends StatelessEJBLocalHome implements FMWritebackLocalHome, PlatformConstants {
   public MethodDescriptor md_eo_executeMove_iiiddiiiiAiAiAicom_sas_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_eo_executeWriteback_com_ralnoro_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_eo_executeBatchWriteback_Acom_sas_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_ejbCreate;
   /**
    * Set once in the static block; if the lookup fails, class initialisation aborts with an
    * AssertionError.
    */
   private static Method ejbCreateMethod;
   private static Method postEjbCreateMethod;
   public MethodDescriptor md_eo_remove;
   public MethodDescriptor md_ejbRemove_O;

   public void remove(Object primaryKey) throws RemoveException {
      super.remove(this.md_ejbRemove_O, primaryKey);
   }

   public FMWritebackLocal create() throws CreateException {
      try {
         return (FMWritebackLocal)super.create(this.md_ejbCreate);
      } catch (Exception e) {
         // EJBException and CreateException are rethrown unchanged. Any other exception becomes a
         // CreateException carrying only its toString text, not the cause.
         if (e instanceof EJBException) {
            throw (EJBException)e;
         } else if (e instanceof CreateException) {
            throw (CreateException)e;
         } else {
            throw new CreateException("Error while creating bean: " + e.toString());
         }
      }
   }

   static Class intfClass;
   static Class eloImplClass;

   static {
      try {
         // Loads the interface lazily into intfClass. The null parameter array selects the
         // no-argument ejbCreate.
         ejbCreateMethod = (intfClass == null ? (intfClass = loadClass("com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf")) : intfClass).getMethod("ejbCreate", (Class[])null);
      } catch (Exception e) {
         throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
      }
   }

   public FMWriteback_p3j7v4_LocalHomeImpl() {
      super(eloImplClass == null ? (eloImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_ELOImpl")) : eloImplClass);
   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the static block and
    * constructor argument need no throws clause.
    */
   static Class loadClass(String fullyQualifiedNameofClass) {
      try {
         return Class.forName(fullyQualifiedNameofClass);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
