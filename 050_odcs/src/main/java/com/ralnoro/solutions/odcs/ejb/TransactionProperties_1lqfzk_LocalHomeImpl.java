/*
 * Acts as the local home for a stateless TransactionProperties bean, passing each operation to the
 * StatelessEJBLocalHome superclass with a MethodDescriptor. The MethodDescriptor fields are not
 * assigned in this class; create and remove pass them as they stand. Class initialization fails
 * with an AssertionError if ejbCreate cannot be found on the bean interface. The constructor hands
 * the superclass the ELOImpl class, loaded by name.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesLocalHome;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

public final class TransactionProperties_1lqfzk_LocalHomeImpl extends StatelessEJBLocalHome implements TransactionPropertiesLocalHome, PlatformConstants {
   public MethodDescriptor md_eo_getPropertiesMap;
   public MethodDescriptor md_eo_setProperty_Sjava_io_Serializable;
   public MethodDescriptor md_ejbCreate;
   private static Method ejbCreateMethod;
   private static Method postEjbCreateMethod;
   public MethodDescriptor md_eo_remove;
   public MethodDescriptor md_ejbRemove_O;
   static Class intfClass;
   static Class eloImplClass;

   /**
    * Keeps EJBException and CreateException as thrown and turns any other exception into a
    * CreateException, so callers see only the exception types this signature allows.
    */
   public TransactionPropertiesLocal create() throws CreateException {
      try {
         return (TransactionPropertiesLocal)super.create(this.md_ejbCreate);
      } catch (Exception e) {
         if (e instanceof EJBException) {
            throw (EJBException)e;
         } else if (e instanceof CreateException) {
            throw (CreateException)e;
         } else {
            // For example, an IllegalStateException("x") becomes a CreateException with the
            // message "Error while creating bean: java.lang.IllegalStateException: x".
            throw new CreateException((new StringBuffer()).append("Error while creating bean: ").append(e.toString()).toString());
         }
      }
   }

   public void remove(Object primaryKey) throws RemoveException {
      // Delegates removal by primary key unchanged; any RemoveException from the superclass
      // propagates as is.
      super.remove(this.md_ejbRemove_O, primaryKey);
   }

   public TransactionProperties_1lqfzk_LocalHomeImpl() {
      // The superclass constructor call cannot be wrapped in a try, so loadClass turns a missing
      // class into NoClassDefFoundError here.
      super(eloImplClass == null ? (eloImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.TransactionProperties_1lqfzk_ELOImpl")) : eloImplClass);
   }

   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      try {
         // A null parameter array selects the no-argument ejbCreate. Any lookup failure,
         // NoSuchMethodException included, becomes an AssertionError that aborts class
         // initialization.
         ejbCreateMethod = (intfClass == null ? (intfClass = loadClass("com.ralnoro.solutions.odcs.ejb.TransactionProperties_1lqfzk_Intf")) : intfClass).getMethod("ejbCreate", (Class[])null);
      } catch (Exception e) {
         throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
      }
   }
}
