/*
 * Executes incoming remote invocations. Those that carry a "session" attribute are routed through
 * SpringServer so they run inside that session, and the rest go straight to the default reflective
 * executor. While a session call runs, the thread name gets a session suffix for log correlation,
 * and the original name is restored afterwards. invokeSuper exposes the plain default invocation
 * so SpringServer can make the actual reflective call from inside its interceptor chain. The
 * constructor also reads two deadlock-retry settings from system properties into static fields.
 */
package com.ralnoro.solutions.risk.irm.mid.spring;

import com.ralnoro.solutions.risk.irm.mid.SessionImpl;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.springframework.remoting.support.DefaultRemoteInvocationExecutor;
import org.springframework.remoting.support.RemoteInvocation;

public class SessionRemoteInvocationExecutor extends
        DefaultRemoteInvocationExecutor
{
   private final static Logger logger = 
      Logger.getLogger(SessionRemoteInvocationExecutor.class);

   public static final String METADATA = "metadata";

   static final String RETRY_AFTER_DEADLOCK_PROPERTY = 
      "com.ralnoro.solutions.di.resubmit";
   static final String RETRY_AFTER_DEADLOCK_DELAY_PROPERTY = 
      "com.ralnoro.solutions.di.deadlockresubmitdelay";

   public static final String DEADLOCK_SQL_STATE = "40001";
   /**
    * Static, and overwritten by every constructor call when its property is set, so all instances
    * share the last parsed value; it stays 0 when the property is absent.
    */
   static int _retryAfterDeadlock = 0;
   static int _retryAfterDeadlockDelay = 0;
   
   public SessionRemoteInvocationExecutor()
   {
      // A value that is not a decimal integer makes Integer.parseInt throw NumberFormatException,
      // which fails construction of the executor.
      String res = System.getProperty(RETRY_AFTER_DEADLOCK_PROPERTY);
      if (res != null)
      {
         _retryAfterDeadlock = Integer.parseInt(res);
      }
      res = System.getProperty(RETRY_AFTER_DEADLOCK_DELAY_PROPERTY);
      if (res != null)
      {
         _retryAfterDeadlockDelay = Integer.parseInt(res);
      }
   }
   
   /**
    * Invoke the given remote invocation, within its session when a session
    * id is set on the invocation.
    * @param re the RemoteInvocation to execute
    * @param targetObject the target object to apply the invocation to
    * @return the invocation result
    * @throws NoSuchMethodException if thrown by reflection
    * @throws IllegalAccessException if thrown by reflection
    * @throws InvocationTargetException wrapping any other failure
    * @see org.springframework.remoting.support.RemoteInvocation#invoke
    */
   @Override
   public Object invoke(RemoteInvocation re, Object targetObject)
           throws NoSuchMethodException, IllegalAccessException,
           InvocationTargetException
   {
      // initialize the session back to the last one it was when we returned
      // for remote invocations that require a session
      Long sessionId = (Long) re
              .getAttribute("session");
      // If the attribute is present it must be a Long; any other type fails the cast above with
      // ClassCastException before this check.
      if (sessionId != null)
      {
         String currentThreadName = Thread.currentThread().getName();
         try
         {
            // For example, a thread named worker-3 runs as worker-3, a dash, and the session's
            // logger name until the call finishes.
            Thread.currentThread().setName(
               currentThreadName + "-" + 
               SessionImpl.threadNameForLogger(sessionId));
               
            return SpringServer.getServer().invoke(this,sessionId,re,targetObject);
         }
         catch (NoSuchMethodException e)
         {
            // Reflection failures are rethrown unchanged so they keep their declared types.
            throw e;
         }
         catch (IllegalAccessException e)
         {
            throw e;
         }
         catch (Throwable e)
         {
            // Everything else, including unchecked exceptions, errors and an unknown session id,
            // is wrapped so the declared throws clause holds.
            throw new InvocationTargetException(e);
         }
         finally
         {
            // Runs on both success and failure, so pooled threads never keep a stale session
            // suffix in their name.
            Thread.currentThread().setName(currentThreadName);
         }
      }
      else
      {
         // invoke remote calls that do not require a session id
         return super.invoke(re, targetObject);
      }
   }

   
   public Object invokeSuper(RemoteInvocation re, Object targetObject)
           throws NoSuchMethodException, IllegalAccessException,
           InvocationTargetException
   {
      // Bypasses the session routing in invoke; calling invoke here would send the call back into
      // SpringServer again.
      return super.invoke(re, targetObject);
   }
   

}
