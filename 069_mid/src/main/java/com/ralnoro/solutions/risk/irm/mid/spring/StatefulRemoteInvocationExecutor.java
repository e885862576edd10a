/*
 * Remote invocation executor for calls that must belong to a session. It finds the session from
 * the invocation's "session" attribute and tags the thread name with that session while the call
 * runs. It then passes the call through Interceptors.privateInvoke with a StatefulPrivateInvoker,
 * which finishes through the default reflective executor. Unlike SessionRemoteInvocationExecutor,
 * it rejects invocations that carry no session, and it lets the session heartbeat run without a
 * database transaction.
 */
package com.ralnoro.solutions.risk.irm.mid.spring;

import com.ralnoro.solutions.risk.irm.mid.Server;
import com.ralnoro.solutions.risk.irm.mid.SessionImpl;
import com.ralnoro.solutions.risk.irm.mid.SessionManagerImpl;
import com.ralnoro.solutions.risk.irm.mid.util.Interceptors;

import java.lang.reflect.InvocationTargetException;

import org.springframework.aop.support.AopUtils;
import org.springframework.remoting.support.DefaultRemoteInvocationExecutor;
import org.springframework.remoting.support.RemoteInvocation;

public class StatefulRemoteInvocationExecutor extends DefaultRemoteInvocationExecutor
{
   final String sessionClassName = SessionImpl.class.getName();

   @Override
   public Object invoke (RemoteInvocation re, Object targetObject)
            throws NoSuchMethodException, IllegalAccessException,
                   InvocationTargetException
   {
      // initialize the session back to the last one it was when we returned
      // for remote invocations that require a session
      Long sessionId = (Long) re
               .getAttribute("session");
      if (sessionId != null)
      {
         // An unknown id fails with IllegalStateException before the thread is renamed; it is
         // thrown directly, not wrapped.
         SessionImpl session = SessionManagerImpl.findSession (sessionId);
         if (null == session)
         {
            throw new IllegalStateException ("Invalid session id: "+sessionId);
         }
         
         String currentThreadName = Thread.currentThread()
                 .getName();
         
         try
         {
            Thread.currentThread().setName(
                  currentThreadName + "-" + 
                  SessionImpl.threadNameForLogger(sessionId));
            
            // The thread's current session from before this call is passed to the interceptors
            // along with the target session.
            SessionImpl oldSession = SessionImpl.getCurrentSession();
            String methodName = re.getMethodName();
            String className = AopUtils.getTargetClass(targetObject).getName();
            // Set only when both the exact SessionImpl class name and the method name heartbeat
            // match; any other method, even one on SessionImpl, gets a transaction.
            boolean noDBTnx = false;
            
            // session heartbeats run without a database transaction
            if ("com.ralnoro.solutions.risk.irm.mid.SessionImpl".equals(className) 
                  && "heartbeat".equals(methodName)) 
            {
               noDBTnx = true;
            }
            
            // noDBTnx is passed as the final argument, telling the interceptors whether to open a
            // database transaction.
            return Interceptors.privateInvoke(Server.getServer(), session, 
               oldSession, className, methodName,
               new StatefulPrivateInvoker(re,session,this),
               re.getArguments(),noDBTnx);
         }
         catch (NoSuchMethodException e)
         {
            throw e;
         }
         catch (IllegalAccessException e)
         {
            throw e;
         }
         catch (Throwable e)
         {
            // Anything else thrown by the interceptors or the call is wrapped so the declared
            // throws clause holds, while the reflection failures above pass through unchanged.
            throw new InvocationTargetException(e);
         }
         finally
         {
            // Restores the original thread name whether the call succeeds or fails.
            Thread.currentThread().setName(currentThreadName);
         }
      }
      else
      {
         // every stateful invocation requires a session id
         throw new IllegalStateException ("No session id set on remote invocation.");
      }
   }
   
   /**
    * Gives the inner invoker access to the default reflective invocation, which the overridden
    * invoke would otherwise hide.
    */
   public Object invokeSuper (RemoteInvocation re, Object targetObject)
         throws NoSuchMethodException, IllegalAccessException,
                 InvocationTargetException
   {
      return super.invoke(re, targetObject);
   }
   
   /**
    * Holds one call until the interceptors run it; privateInvoke delegates to the executor's
    * invokeSuper with the stored invocation and target.
    */
   private class StatefulPrivateInvoker implements Interceptors.PrivateInvoker
   {
      RemoteInvocation re;
      Object targetObject;
      StatefulRemoteInvocationExecutor invocationExecutor;
      
      StatefulPrivateInvoker(
         RemoteInvocation re, 
         Object targetObject, 
         StatefulRemoteInvocationExecutor invocationExecutor)
      {
         this.re = re;
         this.targetObject = targetObject;
         this.invocationExecutor = invocationExecutor;
      }
         
      public Object privateInvoke() throws Throwable
      {
         return invocationExecutor.invokeSuper(re,targetObject);
      }
   }
}
