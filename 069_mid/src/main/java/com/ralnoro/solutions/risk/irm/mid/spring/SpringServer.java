/*
 * Singleton ServerInterface that runs service calls inside a SessionImpl on two paths. In-process
 * callers get a JDK dynamic proxy from getService, and remote calls arrive from
 * SessionRemoteInvocationExecutor through invoke. Both paths make the target session current on
 * the thread, lock it, mark it as in a call, and hand a PrivateInvoker to
 * Interceptors.privateInvoke, which performs the real reflective call. handleThrowableFromInvoke
 * and findJdbcSqlException are the ServerInterface error callbacks: the first rolls back and then
 * rethrows, or logs and converts the throwable, and the second finds the JDBC exception inside a
 * chain of wrappers.
 */
package com.ralnoro.solutions.risk.irm.mid.spring;

import com.ralnoro.solutions.risk.irm.mid.Server;
import com.ralnoro.solutions.risk.irm.mid.ServerInterface;
import com.ralnoro.solutions.risk.irm.mid.SessionImpl;
import com.ralnoro.solutions.risk.irm.mid.api.Session;
import com.ralnoro.solutions.risk.irm.mid.db.PersistenceManager;
import com.ralnoro.solutions.risk.irm.mid.util.Interceptors;
import com.ralnoro.solutions.risk.irm.mid.util.LocaleHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import org.hibernate.exception.GenericJDBCException;
import org.springframework.aop.support.AopUtils;
import org.springframework.remoting.support.RemoteInvocation;

public class SpringServer implements ServerInterface
{
   final static private Logger logger = Logger.getLogger(
      SpringServer.class);
   
   private SpringServer() { }
   private static SpringServer theServer;   

   /**
    * synchronized ensures the lazy instance is created only once, even if several threads make the
    * first call at the same time.
    */
   public synchronized static SpringServer getServer() 
   { 
      if (theServer==null)
      {
         theServer = new SpringServer();
      }
      return theServer;
   }
   
   public Object getService(Session session, Class<?> interfaceClass)
   {
      String beanNames[] = Spring.getContext().getBeanNamesForType(interfaceClass);
      // Zero matching beans and more than one are both rejected, so an interface with two
      // implementing beans cannot be served here.
      if (beanNames==null || beanNames.length==0 || beanNames.length > 1)
      {
         throw new IllegalArgumentException("Unrecognized interface class name: "+interfaceClass);
      }
      // The bean name is then loaded as a class name, so this lookup succeeds only when the bean
      // name is a fully qualified class name visible to this class loader.
      String implementationName = beanNames[0];
      try
      {
         return getService(session,getClass().getClassLoader().loadClass(implementationName),interfaceClass);
      } catch (ClassNotFoundException exception)
      {
         // The checked ClassNotFoundException is wrapped in an unchecked exception, with the
         // original kept as the cause.
         throw new RuntimeException(exception);
      }
   }
   
   /**
    * Carries one proxied call into the interceptor chain; privateInvoke runs the method on the
    * object stored in proxy, which LocalInvocationHandler sets to the service bean.
    */
   private static class InprocInvoker implements Interceptors.PrivateInvoker
   {
      Object proxy;
      Method method;
      Object[] args;
      
      InprocInvoker(Object proxy, Method method, Object[] args)
      {
         this.proxy = proxy;
         this.method = method;
         this.args = args;
      }
      
      public Object privateInvoke() throws Throwable
      {
         try 
         {
            return method.invoke(proxy, args);
         } 
         catch (InvocationTargetException ite) 
         {
            // Unwraps the reflection wrapper so interceptors and callers see the service's own
            // exception; for example, an IllegalStateException thrown by the service surfaces as
            // IllegalStateException, not as InvocationTargetException.
            if (ite.getTargetException()!=null) 
            {
               throw ite.getTargetException();
            } 
            else
            {
               throw ite;
            }
         }
      }
   }

   /**
    * Proxy handler bound to one session and one service bean for the whole life of the proxy.
    */
   private static class LocalInvocationHandler implements InvocationHandler
   {
      private SessionImpl session;
      private Object service;
      
      public LocalInvocationHandler(SessionImpl session,Object service) 
      {
         this.session = session;
         this.service = service;
      }
      
      public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
      {   
         Object o;
         // Saved so the caller's current session, which may be null or a different session, is put
         // back afterwards; this lets calls through proxies of different sessions nest.
         SessionImpl oldSession = SessionImpl.getCurrentSession();
         session.setCurrentSession();
         try 
         {
            // Locking the session object serialises calls on the same session across threads,
            // while calls on different sessions run in parallel; the lock is re-entrant, so nested
            // calls on the same thread do not block.
            synchronized (session) 
            {
               // Only the outermost call sets and clears the in-call flag; a nested call on the
               // same session sees true and leaves it alone, so the flag stays set until the outer
               // call returns.
               boolean wasInCall = session.isInCall();
               
               if (!wasInCall) 
               {
                  session.setInCall(true);
               }
               try 
               {
                  // The class name given to the interceptors is the method's declaring type, which
                  // for proxied interface methods is the interface rather than the implementation.
                  o = Interceptors.privateInvoke(Server.getServer(), session, 
                     oldSession, 
                     method.getDeclaringClass().getName(),
                     method.getName(),
                     new InprocInvoker(this.service,method,args), 
                     args);
               }
               finally 
               {
                  if (!wasInCall) 
                  {
                     session.setInCall(false);
                  }
               }
            }
         } 
         finally 
         {
            // Reset the current session to the previous call
            SessionImpl.setCurrentSession(oldSession);
         }
         return o;
      }
   }

   /**
    * Each call builds a new handler and proxy around the bean looked up by implementation class
    * name; the Session must be a SessionImpl, or the cast throws ClassCastException.
    */
   public Object getService(Session session, Class<?> implementationClass, Class<?> interfaceClass)
   {
      Object service = Spring.lookup(implementationClass.getName());
      LocalInvocationHandler handler = new LocalInvocationHandler((SessionImpl)session,service);
      Object proxy =
         Proxy.newProxyInstance(getClass().getClassLoader(), 
                                new Class[] { interfaceClass }, 
                                handler);
      return proxy;
   }

   /**
    * Inner invoker for the remote path: it sends the real call back through the executor's
    * invokeSuper, so the default reflective invocation runs inside the interceptors.
    */
   private class SpringPrivateInvoker implements Interceptors.PrivateInvoker
   {
      RemoteInvocation re;
      Object targetObject;
      SessionRemoteInvocationExecutor invocationExecutor;
      
      SpringPrivateInvoker(
         RemoteInvocation re, 
         Object targetObject, 
         SessionRemoteInvocationExecutor invocationExecutor)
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

   public Object invoke(
      SessionRemoteInvocationExecutor invocationExecutor, 
      long sessionId, 
      RemoteInvocation re,
      Object targetObject)
         throws Throwable
   {
      // retrieve the session via the session id
      SessionImpl session = SessionImpl.findSession(sessionId);
      // An id with no live session is logged together with the whole session map for diagnosis,
      // then rejected; the executor wraps the resulting IllegalArgumentException in
      // InvocationTargetException.
      if (null == session)
      {
         String error = "Invalid session id ("+sessionId+")";
         logger.error(error);
         logger.error("All sessions: "+SessionImpl.getSessionMap());
         throw new IllegalArgumentException(error);
      }

      Object o;
      SessionImpl oldSession = SessionImpl.getCurrentSession();
      
      session.setCurrentSession();
      
      try
      {
         String methodName = re.getMethodName();
         // AopUtils.getTargetClass looks through Spring AOP proxies, so interceptors see the
         // implementation class name rather than a proxy class.
         String className = AopUtils.getTargetClass(targetObject).getName();
         // Same per-session locking and outermost-only in-call flag as the in-process proxy path.
         synchronized (session)
         {
            boolean wasInCall = session.isInCall();
            if (!wasInCall)
            { 
               session.setInCall(true);
            }
            try
            {
               o = Interceptors.privateInvoke(Server.getServer(), session,
                       oldSession, className, methodName,
                       new SpringPrivateInvoker(re,targetObject,invocationExecutor), 
                       re.getArguments());
            }
            finally
            {
               if (!wasInCall)
               { 
                  session.setInCall(false);
               }
            }
         }
      }
      finally
      {
         // Runs even when the call throws, so the worker thread does not keep this session as its
         // current session.
         SessionImpl.resetCurrentSession();
      }
      return o;
   }

   @Override
   public void handleThrowableFromInvoke(Throwable throwable, 
      PersistenceManager persistenceManager, 
      boolean isOuterMostService, String methodName)
      throws Throwable
   {
      // With a persistence manager, the outermost service calls forceRollback(false) and a nested
      // service calls rollback; with none, nothing is rolled back.
      if (persistenceManager != null)
      {
         if (isOuterMostService)
         {
            persistenceManager.forceRollback(false);
         }
         else
         {
            persistenceManager.rollback();
         }
      }

      // Nested services rethrow the throwable unchanged to their caller
      if (!isOuterMostService && persistenceManager != null)
      {
         // A nested call that has a persistence manager rethrows the original throwable, still
         // wrapped, and leaves logging and conversion to the outermost level; a nested call
         // without one falls through and is logged here as well.
         throw throwable;
      }

      // Unwrap the target exception
      if (throwable instanceof InvocationTargetException)
      {
         // Only one level is unwrapped; an InvocationTargetException found inside the target stays
         // as it is.
         InvocationTargetException invoException =(InvocationTargetException)throwable;
         throwable = invoException.getTargetException();
      }

      // Uses the method-specific message when the name is known; otherwise it uses the generic
      // one, formatted with the exception's own message.
      if (methodName != null)
      {
         logger.error(LocaleHelper.getFormattedMessage(
            "irm.midtier.error.invokeException.fmt.txt",methodName),throwable);
      }
      else
      {
         logger.error(LocaleHelper.getFormattedMessage(
            "irm.midtier.info.genericException.fmt.txt",throwable.getMessage()),
            throwable);
      }

      // Always ends by throwing, so this method never returns normally.
      throw Interceptors.toCanonicalThrowable(throwable);
   }

   /**
    * Depth-first search for the first exception that identifies a JDBC failure: a
    * GenericJDBCException, or a SQLException that has a SQL state; it returns null when nothing
    * matches. For example, an InvocationTargetException wrapping a RuntimeException whose cause is
    * a SQLException with a state returns that SQLException.
    */
   @Override
   public Throwable findJdbcSqlException(Throwable t)
   {
      if (t == null)
      {
         return null;
      }
      if (t instanceof GenericJDBCException)
      {
         return t;
      }
      if (t instanceof SQLException)
      {
         SQLException sqlException = (SQLException)t;
         String sqlState = sqlException.getSQLState();
         if (sqlState != null)
         {
            return t;
         }
         else if (sqlException.getNextException() != null)
         {
            // A SQLException without a state is followed along getNextException instead of
            // getCause.
            return findJdbcSqlException(sqlException.getNextException());
         }
         else
         {
            // A SQLException with neither a state nor a next exception is still returned, and its
            // cause is not searched.
            return t;
         }
      }
      Throwable returnT = null;
      // The target is searched first; if it yields nothing, the cause is searched next, and for
      // this type getCause returns the same target, so that branch is searched twice.
      if (t instanceof InvocationTargetException)
      {
         InvocationTargetException invocationTargetException = 
            (InvocationTargetException)t;
         returnT = findJdbcSqlException(
            invocationTargetException.getTargetException());
      }
      if (returnT != null)
      {
         return returnT;
      }
      // Recursion stops at a null cause and returns null.
      return findJdbcSqlException(t.getCause());
   }
   
   /**
    * Start the server.
    *
    * @param args
    */
   public void start(String [] args)
   {
      // no-op
   }

   /**
    * Stop the server.
    */
   public void stop()
   {
      // no-op
   }
   
   /**
    * set and expose the port to the system property. This will work if there is
    * only a single instance of the server running, meaning that either one VM
    * is running one instance or we have to test with different ports and one 
    * VM for each
    *
    * @param port
    */
   public void setPort(int port)
   {
      // The URL always uses http on localhost with only the port varying; setting it again
      // overwrites the property for the whole JVM.
      String url = "http://localhost:" + port + "/siiserver/remoting";
      System.setProperty("com.ralnoro.solutions.risk.irm.mid.url", url);
   }

}
