/*
 * Serves as the home for the CacheManager stateless bean. At class load it resolves the bean
 * interface class and its no-argument ejbCreate method, and its constructor passes the EOImpl
 * class to the superclass. Its public MethodDescriptor fields are read by
 * CacheManager_2a0c9y_EOImpl on every call. create and both remove overloads delegate to the
 * superclass with the matching descriptor.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.CacheManager;
import com.ralnoro.solutions.odcs.client.services.ejb.CacheManagerHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class CacheManager_2a0c9y_HomeImpl extends StatelessEJBHome
   implements CacheManagerHome, PlatformConstants
{

   static Class cacheManagerIntfClass;
   static Class cacheManagerEOImplClass;
   private static Method mth_ejbCreate;
   private static Method mth_postejbCreate;
   public MethodDescriptor md_eo_gc_com_ralnoro_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_eo_getStats_com_ralnoro_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_eo_oom_com_ralnoro_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_eo_clearStats_com_ralnoro_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_eo_clearCaches_com_ralnoro_solutions_security_dto_SecurityDTO;
   public MethodDescriptor md_ejbCreate;
   public MethodDescriptor md_eo_remove;
   public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
   public MethodDescriptor md_ejbRemove_O;

   /**
    * A missing ejbCreate turns into an AssertionError. A missing class instead escapes as the
    * NoClassDefFoundError from classForName, because that is an Error and the catch covers only
    * Exception.
    */
   static
   {
      try
      {
         Class intf;
         if ((intf = cacheManagerIntfClass) == null) intf = (cacheManagerIntfClass = classForName("com.ralnoro.solutions.odcs.ejb.CacheManager_2a0c9y_Intf"));
  
         {
            // A null parameter array makes getMethod look up the ejbCreate overload that takes no
            // arguments.
            mth_ejbCreate = intf.getMethod("ejbCreate", null);
         }
      } catch (Exception e) {
         throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
      }
   }

   public CacheManager_2a0c9y_HomeImpl()
   {
      // Loads the EOImpl class once and caches it in a static field, so later homes reuse the same
      // Class.
      super(cacheManagerEOImplClass != null ? cacheManagerEOImplClass : (cacheManagerEOImplClass = classForName("com.ralnoro.solutions.odcs.ejb.CacheManager_2a0c9y_EOImpl")));
   }

   public CacheManager create()
      throws CreateException, RemoteException
   {
      try
      {
         // RemoteException and CreateException pass through as they are. Any other Exception
         // becomes a CreateException that carries only e.toString(), not the cause's stack trace.
         return (CacheManager)super.create(md_ejbCreate);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof CreateException) {
            throw (CreateException)e;
         } else {
            throw new CreateException("Error while creating bean: " + e.toString());
         }
      }
   }

   public void remove(Object primaryKey) throws RemoteException, RemoveException {
      // Both remove overloads pass straight to the superclass, each with its own descriptor, so
      // home-level removal gets no extra handling here.
      super.remove(md_ejbRemove_O,primaryKey);
   }
  
   public void remove(Handle handle) throws RemoteException, RemoveException {
      super.remove(md_ejbRemove_javax_ejb_Handle,handle);
   }
  
   /**
    * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message.
    * That lets the static initializer and the constructor's super argument call it without a try
    * block.
    */
   static Class classForName(String s) {
      try {
         return Class.forName(s);
      } catch(ClassNotFoundException cnf) {
         throw new NoClassDefFoundError(cnf.getMessage());
      }
   }
}
