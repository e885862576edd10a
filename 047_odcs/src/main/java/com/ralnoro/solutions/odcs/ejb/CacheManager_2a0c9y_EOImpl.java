/*
 * Server-side EJB object for a stateless bean that exposes five operations (clearCaches,
 * clearStats, getStats, gc, oom), each taking a SecurityDTO. Every business method runs the same
 * sequence. It fetches its method descriptor from the home object, calls preInvoke to get an
 * InvocationWrapper and takes the bean instance from that wrapper. It then runs the bean's method
 * with the bean's method state set to 128, restores the old state, and passes the wrapper and any
 * captured throwable to postInvoke. The home object supplies every descriptor, and each call must
 * go preInvoke, then getBean, then postInvoke.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.CacheManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Each call borrows a bean instance through the superclass's preInvoke and returns it through
 * postInvoke. This object keeps no per-call state in fields; everything lives in locals.
 */
public final class CacheManager_2a0c9y_EOImpl extends StatelessEJBObject
   implements CacheManager, PlatformConstants
{
   // Constructors.................................................................................
   
   public CacheManager_2a0c9y_EOImpl()
   {
      super();
   }

   // Implementation of CacheManager...............................................................

   public void clearCaches(SecurityDTO aParamValue) throws RemoteException
   {
      // Holds whatever the bean call throws, so it can be handed to postInvoke instead of escaping
      // before the invocation is closed.
      Throwable __WL_currentException = null;
      
      // The descriptor is kept on the home object, so getEJBHome must return a
      // CacheManager_2a0c9y_HomeImpl, or this cast throws ClassCastException.
      MethodDescriptor __WL_md_eo = ((CacheManager_2a0c9y_HomeImpl)this.getEJBHome()).md_eo_clearCaches_com_ralnoro_solutions_security_dto_SecurityDTO;
      InvocationWrapper __WL_wrap = null;
      
      try
      {
         // The shared DummyContextHandler.THE_ONE is tried first. Only when preInvoke throws
         // NeedRealContextHandlerError is a real EJBContextHandler built, carrying the descriptor
         // and the argument.
         __WL_wrap = super.preInvoke(__WL_md_eo, DummyContextHandler.THE_ONE);          
      }
      catch (NeedRealContextHandlerError __WL_ex)
      {
         __WL_wrap = super.preInvoke(__WL_md_eo, new EJBContextHandler(__WL_md_eo, new Object[] { aParamValue }));        
      }
      
      // The bean instance comes from the wrapper, so preInvoke must have succeeded first. If the
      // second preInvoke also fails, its error leaves the method before any bean is touched.
      CacheManager_2a0c9y_Intf __WL_instance = (CacheManager_2a0c9y_Intf)__WL_wrap.getBean();
      
      // The previous state is saved so the finally block can put it back. State 128 is therefore
      // in force only during the business call and is restored before postInvoke runs, whether the
      // call returned or threw.
      int __WL_method_state = __WL_instance.__WL_getMethodState();
      
      try 
      {
         __WL_instance.__WL_setMethodState(128);
         // Any Throwable, including Errors, is caught here, and this method never rethrows it
         // directly. Its only route to the caller is whatever postInvoke throws.
         __WL_instance.clearCaches(aParamValue);
      }
      catch (Throwable __WL_ex)
      {
         __WL_currentException = __WL_ex;
      }
      finally 
      {
         __WL_instance.__WL_setMethodState(__WL_method_state);
     
      }     
     
      try
      {
         // postInvoke gets the wrapper and the captured throwable, which is null on success. A
         // RemoteException from it is passed on unchanged. Any other Exception is wrapped in
         // UnexpectedException, whose message names the bean method, then EOL, then the full stack
         // trace.
         super.postInvoke(__WL_wrap, __WL_currentException);
      }
      catch (Exception __WL_ex1)
      {
         if (__WL_ex1 instanceof RemoteException)
         {
            throw (RemoteException)__WL_ex1;
         }
         else throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.CacheManagerBean.clearCaches():" + PlatformConstants.EOL 
		+ StackTraceUtils.throwable2StackTrace(__WL_ex1), __WL_ex1);
      }
   }

   /**
    * Same sequence as clearCaches, using the md_eo_clearStats descriptor and the bean's
    * clearStats.
    */
   public void clearStats(SecurityDTO aParamValue) throws RemoteException
   {
      Throwable __WL_currentException = null;
      
      MethodDescriptor __WL_md_eo = ((CacheManager_2a0c9y_HomeImpl)this.getEJBHome()).md_eo_clearStats_com_ralnoro_solutions_security_dto_SecurityDTO;
      InvocationWrapper __WL_wrap = null;
      
      try
      {
         __WL_wrap = super.preInvoke(__WL_md_eo, DummyContextHandler.THE_ONE);          
      }
      catch (NeedRealContextHandlerError __WL_ex)
      {
         __WL_wrap = super.preInvoke(__WL_md_eo, new EJBContextHandler(__WL_md_eo, new Object[] { aParamValue }));        
      }
      
      CacheManager_2a0c9y_Intf __WL_instance = (CacheManager_2a0c9y_Intf)__WL_wrap.getBean();
      
      int __WL_method_state = __WL_instance.__WL_getMethodState();
      
      try 
      {
         __WL_instance.__WL_setMethodState(128);
         __WL_instance.clearStats(aParamValue);
      }
      catch (Throwable __WL_ex)
      {
         __WL_currentException = __WL_ex;
      }
      finally 
      {
         __WL_instance.__WL_setMethodState(__WL_method_state);
     
      }     
     
      try
      {
         super.postInvoke(__WL_wrap, __WL_currentException);
      }
      catch (Exception __WL_ex1)
      {
         if (__WL_ex1 instanceof RemoteException)
         {
            throw (RemoteException)__WL_ex1;
         }
         else throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.CacheManagerBean.clearStats():" + PlatformConstants.EOL 
		+ StackTraceUtils.throwable2StackTrace(__WL_ex1), __WL_ex1);
      }
   }

   /**
    * Same sequence as clearCaches, but the bean's array is kept in __WL_retVal and returned only
    * after postInvoke. If the bean threw and postInvoke returns normally, the caller receives
    * null.
    */
   public com.ralnoro.solutions.odcs.client.CacheStatsDTO[] getStats(SecurityDTO aParamValue) throws RemoteException
   {
      Throwable __WL_currentException = null;
      
      MethodDescriptor __WL_md_eo = ((CacheManager_2a0c9y_HomeImpl)this.getEJBHome()).md_eo_getStats_com_ralnoro_solutions_security_dto_SecurityDTO;
      InvocationWrapper __WL_wrap = null;
      
      try
      {
         __WL_wrap = super.preInvoke(__WL_md_eo, DummyContextHandler.THE_ONE);          
      }
      catch (NeedRealContextHandlerError __WL_ex)
      {
         __WL_wrap = super.preInvoke(__WL_md_eo, new EJBContextHandler(__WL_md_eo, new Object[] { aParamValue }));        
      }
      
      CacheManager_2a0c9y_Intf __WL_instance = (CacheManager_2a0c9y_Intf)__WL_wrap.getBean();
      
      com.ralnoro.solutions.odcs.client.CacheStatsDTO[] __WL_retVal = null;
      int __WL_method_state = __WL_instance.__WL_getMethodState();
      
      try 
      {
         __WL_instance.__WL_setMethodState(128);
         __WL_retVal = __WL_instance.getStats(aParamValue);
      }
      catch (Throwable __WL_ex)
      {
         __WL_currentException = __WL_ex;
      }
      finally 
      {
         __WL_instance.__WL_setMethodState(__WL_method_state);
     
      }     
     
      try
      {
         super.postInvoke(__WL_wrap, __WL_currentException);
      }
      catch (Exception __WL_ex1)
      {
         if (__WL_ex1 instanceof RemoteException)
         {
            throw (RemoteException)__WL_ex1;
         }
         else throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.CacheManagerBean.getStats():" + PlatformConstants.EOL 
		+ StackTraceUtils.throwable2StackTrace(__WL_ex1), __WL_ex1);
      }
      
      return __WL_retVal;
   }

   /**
    * Same sequence as clearCaches, using the md_eo_gc descriptor and the bean's gc.
    */
   public void gc(SecurityDTO aParamValue) throws RemoteException
   {
      Throwable __WL_currentException = null;
      
      MethodDescriptor __WL_md_eo = ((CacheManager_2a0c9y_HomeImpl)this.getEJBHome()).md_eo_gc_com_ralnoro_solutions_security_dto_SecurityDTO;
      InvocationWrapper __WL_wrap = null;
      
      try
      {
         __WL_wrap = super.preInvoke(__WL_md_eo, DummyContextHandler.THE_ONE);          
      }
      catch (NeedRealContextHandlerError __WL_ex)
      {
         __WL_wrap = super.preInvoke(__WL_md_eo, new EJBContextHandler(__WL_md_eo, new Object[] { aParamValue }));        
      }
      
      CacheManager_2a0c9y_Intf __WL_instance = (CacheManager_2a0c9y_Intf)__WL_wrap.getBean();
      
      int __WL_method_state = __WL_instance.__WL_getMethodState();
      
      try 
      {
         __WL_instance.__WL_setMethodState(128);
         __WL_instance.gc(aParamValue);
      }
      catch (Throwable __WL_ex)
      {
         __WL_currentException = __WL_ex;
      }
      finally 
      {
         __WL_instance.__WL_setMethodState(__WL_method_state);
     
      }     
     
      try
      {
         super.postInvoke(__WL_wrap, __WL_currentException);
      }
      catch (Exception __WL_ex1)
      {
         if (__WL_ex1 instanceof RemoteException)
         {
            throw (RemoteException)__WL_ex1;
         }
         else throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.CacheManagerBean.gc():" + PlatformConstants.EOL 
		+ StackTraceUtils.throwable2StackTrace(__WL_ex1), __WL_ex1);
      }
   }

   /**
    * Same sequence as clearCaches, using the md_eo_oom descriptor and the bean's oom.
    */
   public void oom(SecurityDTO aParamValue) throws RemoteException
   {
      Throwable __WL_currentException = null;
      
      MethodDescriptor __WL_md_eo = ((CacheManager_2a0c9y_HomeImpl)this.getEJBHome()).md_eo_oom_com_ralnoro_solutions_security_dto_SecurityDTO;
      InvocationWrapper __WL_wrap = null;
      
      try
      {
         __WL_wrap = super.preInvoke(__WL_md_eo, DummyContextHandler.THE_ONE);          
      }
      catch (NeedRealContextHandlerError __WL_ex)
      {
         __WL_wrap = super.preInvoke(__WL_md_eo, new EJBContextHandler(__WL_md_eo, new Object[] { aParamValue }));        
      }
      
      CacheManager_2a0c9y_Intf __WL_instance = (CacheManager_2a0c9y_Intf)__WL_wrap.getBean();
      
      int __WL_method_state = __WL_instance.__WL_getMethodState();
      
      try 
      {
         __WL_instance.__WL_setMethodState(128);
         __WL_instance.oom(aParamValue);
      }
      catch (Throwable __WL_ex)
      {
         __WL_currentException = __WL_ex;
      }
      finally 
      {
         __WL_instance.__WL_setMethodState(__WL_method_state);
     
      }     
     
      try
      {
         super.postInvoke(__WL_wrap, __WL_currentException);
      }
      catch (Exception __WL_ex1)
      {
         if (__WL_ex1 instanceof RemoteException)
         {
            throw (RemoteException)__WL_ex1;
         }
         else throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.CacheManagerBean.oom():" + PlatformConstants.EOL 
		+ StackTraceUtils.throwable2StackTrace(__WL_ex1), __WL_ex1);
      }
   }

   // Implementation of EJBObject..................................................................

   public void remove() throws RemoveException, RemoteException
   {
      // This class adds no preInvoke or postInvoke of its own here; the superclass handles
      // removal, given the home's md_eo_remove descriptor.
      super.remove(((CacheManager_2a0c9y_HomeImpl)this.getEJBHome()).md_eo_remove);
   }
}
