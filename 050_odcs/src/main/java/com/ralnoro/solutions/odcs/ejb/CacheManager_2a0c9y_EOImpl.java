/*
 * Runs each remote CacheManager call through the container's invocation cycle for a stateless bean
 * instance. Each business method looks up its MethodDescriptor on the home, calls preInvoke to get
 * an InvocationWrapper holding the bean, and runs the bean method with the bean's method state set
 * to 128. It then passes any Throwable it caught to postInvoke, which decides what the caller
 * sees. The descriptors are public fields of CacheManager_2a0c9y_HomeImpl, so every call depends
 * on getEJBHome returning that type. All five business methods follow this same order and differ
 * only in the descriptor, the bean call and whether a value is returned.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CacheStatsDTO;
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
 * Declares no fields of its own: each call keeps its descriptor, wrapper and caught throwable in
 * locals, so concurrent calls share only what the superclass and the home hold.
 */
public final class CacheManager_2a0c9y_EOImpl extends StatelessEJBObject
   implements CacheManager, PlatformConstants
{

   public void gc(SecurityDTO sec)
      throws RemoteException
   {
      // The descriptor is read from the home on every call; if the home is not a
      // CacheManager_2a0c9y_HomeImpl, this cast throws ClassCastException before the bean is
      // reached.
      MethodDescriptor method = ((CacheManager_2a0c9y_HomeImpl)this.getEJBHome()).md_eo_gc_com_ralnoro_solutions_security_dto_SecurityDTO;
  
      Throwable local_t = null;
      InvocationWrapper wrapper = null;
  
      try {
         // Tries the shared DummyContextHandler first. The argument array is built only if the
         // superclass answers with NeedRealContextHandlerError, and the second preInvoke then gets
         // an EJBContextHandler that carries the method and the sec argument.
         wrapper = super.preInvoke(method, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError neb_e) {
         wrapper = super.preInvoke(method, new EJBContextHandler(method, new Object[] { sec }));
      }
  
      CacheManager_2a0c9y_Intf bean =
              (CacheManager_2a0c9y_Intf) wrapper.getBean();
  
      // The old state is saved so that the finally block can put it back even when the bean method
      // throws, leaving the bean as it was before this call.
      int oldState = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
         bean.gc(sec);
      } catch (Throwable e) {
         local_t = e;
      } finally {
         bean.__WL_setMethodState(oldState);
      }
  
      try
      {
         // postInvoke gets null when the bean succeeded. The bean's throwable reaches the caller
         // only if postInvoke throws. A RemoteException passes through unchanged, and any other
         // Exception is wrapped in an UnexpectedException that names the bean method and embeds
         // the full stack trace.
         super.postInvoke(wrapper, local_t);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException) e;
         }
         throw new UnexpectedException("Unexpected exception in " +
                 "com.ralnoro.solutions.odcs.ejb.CacheManagerBean.gc():" +
                 EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
   }
  
   public CacheStatsDTO[] getStats(SecurityDTO sec)
      throws RemoteException
   {
      MethodDescriptor method = ((CacheManager_2a0c9y_HomeImpl)this.getEJBHome()).md_eo_getStats_com_ralnoro_solutions_security_dto_SecurityDTO;
  
      Throwable local_t = null;
      InvocationWrapper wrapper = null;
  
      try {
         wrapper = super.preInvoke(method, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError neb_e) {
         wrapper = super.preInvoke(method, new EJBContextHandler(method, new Object[] { sec }));
      }
  
      CacheManager_2a0c9y_Intf bean =
              (CacheManager_2a0c9y_Intf) wrapper.getBean();
  
      // Starts as null, so if the bean throws and postInvoke still returns normally, the caller
      // receives null.
      CacheStatsDTO[] returnValue = null;
      int oldState = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
         returnValue = bean.getStats(sec);
      } catch (Throwable e) {
         local_t = e;
      } finally {
         bean.__WL_setMethodState(oldState);
      }
  
      try
      {
         super.postInvoke(wrapper, local_t);
         // The return sits inside the try, so an exception from postInvoke replaces the result
         // instead of being lost after it.
         return returnValue;
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException) e;
         }
         throw new UnexpectedException("Unexpected exception in " +
                 "com.ralnoro.solutions.odcs.ejb.CacheManagerBean.getStats(" +
                 "):" +
                 EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
   }
  
   public void oom(SecurityDTO sec)
      throws RemoteException
   {
      // Follows the same preInvoke, bean call, state restore and postInvoke order as gc, with the
      // oom descriptor.
      MethodDescriptor method = ((CacheManager_2a0c9y_HomeImpl)this.getEJBHome()).md_eo_oom_com_ralnoro_solutions_security_dto_SecurityDTO;
  
      Throwable local_t = null;
      InvocationWrapper wrapper = null;
  
      try {
         wrapper = super.preInvoke(method, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError neb_e) {
         wrapper = super.preInvoke(method, new EJBContextHandler(method, new Object[] { sec }));
      }
  
      CacheManager_2a0c9y_Intf bean =
              (CacheManager_2a0c9y_Intf) wrapper.getBean();
  
      int oldState = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
         bean.oom(sec);
      } catch (Throwable e) {
         local_t = e;
      } finally {
         bean.__WL_setMethodState(oldState);
      }
  
      try
      {
         super.postInvoke(wrapper, local_t);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException) e;
         }
         throw new UnexpectedException("Unexpected exception in " +
                 "com.ralnoro.solutions.odcs.ejb.CacheManagerBean.oom():" +
                 EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
   }
  
   public void clearStats(SecurityDTO sec)
      throws RemoteException
   {
      // Same cycle as gc, using the clearStats descriptor; nothing is returned, so a failure shows
      // only through postInvoke.
      MethodDescriptor method = ((CacheManager_2a0c9y_HomeImpl)this.getEJBHome()).md_eo_clearStats_com_ralnoro_solutions_security_dto_SecurityDTO;
  
      Throwable local_t = null;
      InvocationWrapper wrapper = null;
  
      try {
         wrapper = super.preInvoke(method, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError neb_e) {
         wrapper = super.preInvoke(method, new EJBContextHandler(method, new Object[] { sec }));
      }
  
      CacheManager_2a0c9y_Intf bean =
              (CacheManager_2a0c9y_Intf) wrapper.getBean();
  
      int oldState = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
         bean.clearStats(sec);
      } catch (Throwable e) {
         local_t = e;
      } finally {
         bean.__WL_setMethodState(oldState);
      }
  
      try
      {
         super.postInvoke(wrapper, local_t);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException) e;
         }
         throw new UnexpectedException("Unexpected exception in " +
                 "com.ralnoro.solutions.odcs.ejb.CacheManagerBean.clearStats(" +
                 "):" +
                 EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
   }
  
   public void clearCaches(SecurityDTO sec)
      throws RemoteException
   {
      // Same cycle as gc, using the clearCaches descriptor.
      MethodDescriptor method = ((CacheManager_2a0c9y_HomeImpl)this.getEJBHome()).md_eo_clearCaches_com_ralnoro_solutions_security_dto_SecurityDTO;
  
      Throwable local_t = null;
      InvocationWrapper wrapper = null;
  
      try {
         wrapper = super.preInvoke(method, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError neb_e) {
         wrapper = super.preInvoke(method, new EJBContextHandler(method, new Object[] { sec }));
      }
  
      CacheManager_2a0c9y_Intf bean =
              (CacheManager_2a0c9y_Intf) wrapper.getBean();
  
      int oldState = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
         bean.clearCaches(sec);
      } catch (Throwable e) {
         local_t = e;
      } finally {
         bean.__WL_setMethodState(oldState);
      }
  
      try
      {
         super.postInvoke(wrapper, local_t);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException) e;
         }
         throw new UnexpectedException("Unexpected exception in " +
                 "com.ralnoro.solutions.odcs.ejb.CacheManagerBean.clearCaches(" +
                 "):" +
                 EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
   }
  
   public void remove()
      throws RemoveException, RemoteException
   {
      // Removal skips the preInvoke and postInvoke steps here and hands the home's md_eo_remove
      // descriptor straight to the superclass.
      super.remove(((CacheManager_2a0c9y_HomeImpl)this.getEJBHome()).
      md_eo_remove);
   }
}
