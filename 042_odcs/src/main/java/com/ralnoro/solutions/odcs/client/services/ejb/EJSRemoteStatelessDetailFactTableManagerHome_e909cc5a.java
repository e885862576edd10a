/*
 * Exposes the home operations for DetailFactTableManager remotely: create, metadata and handle
 * lookups, and two remove variants. Each is forwarded to an
 * EJSStatelessDetailFactTableManagerHomeBean_e909cc5a instance returned by preInvoke, using
 * indexes 0 to 4. Calls follow the same sequence of taking support, preInvoke, delegating,
 * postInvoke and giving support back as the business wrappers. In addition, create and both remove
 * methods record their declared checked exceptions as checked on the support object and let them
 * pass through unchanged.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessDetailFactTableManagerHome_e909cc5a
   extends EJSWrapper
   implements DetailFactTableManagerHome
{
   /** Construct a Wrapper for a Stateless Session Bean 
     @exception RemoteException Unable to initialize the bean. */
   public EJSRemoteStatelessDetailFactTableManagerHome_e909cc5a() throws java.rmi.RemoteException
   {
      super();
   }

   /** Remote wrapper for EJB method: 
     public DetailFactTableManager create()
       throws javax.ejb.CreateException, java.rmi.RemoteException */
   public DetailFactTableManager create() throws javax.ejb.CreateException, java.rmi.RemoteException
   {
      EJSDeployedSupport s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      DetailFactTableManager result = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) 
         {
            // When arguments are requested for a method with no parameters, the array is empty
            // rather than null.
            ___args = new Object[0];
         }   
         // Index 0 is create; the object returned by preInvoke is cast to the home bean class,
         // because these calls are served by the home bean rather than a business bean.
         EJSStatelessDetailFactTableManagerHomeBean_e909cc5a beanRef = (EJSStatelessDetailFactTableManagerHomeBean_e909cc5a) container.preInvoke(this,0,s, ___args);

         // The DetailFactTableManager comes from the home bean; the wrapper only passes it on.
         result = beanRef.create();
      }
      catch (CreateException ex)
      {
      // A CreateException is recorded as checked and rethrown as is, so callers see the declared
      // exception instead of a wrapped RemoteException; its handler must come before the Throwable
      // handler, which would otherwise catch it.
      s.setCheckedException(ex);
      throw ex;
      }
      catch (RemoteException ex)
      {
         s.setUncheckedException(ex);
      }
      catch (Throwable ex) {
         s.setUncheckedException(ex);
         throw new RemoteException("bean method raised unchecked exception", ex);
      }
      finally
      {
       try {
         container.postInvoke(this, 0, s);
       }
       finally {
         container.putEJSDeployedSupport( s);
       }
      }

      return result;
   }

   /** Remote wrapper for EJB method: 
     public javax.ejb.EJBMetaData getEJBMetaData()
       throws java.rmi.RemoteException */
   public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException
   {
      EJSDeployedSupport s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      javax.ejb.EJBMetaData result = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) 
         {
            ___args = new Object[0];
         }   
         EJSStatelessDetailFactTableManagerHomeBean_e909cc5a beanRef = (EJSStatelessDetailFactTableManagerHomeBean_e909cc5a) container.preInvoke(this,1,s, ___args);

         // Index 1; the metadata object comes straight from the home bean.
         result = beanRef.getEJBMetaData();
      }
      catch (RemoteException ex)
      {
         s.setUncheckedException(ex);
      }
      catch (Throwable ex) {
         s.setUncheckedException(ex);
         throw new RemoteException("bean method raised unchecked exception", ex);
      }
      finally
      {
       try {
         container.postInvoke(this, 1, s);
       }
       finally {
         container.putEJSDeployedSupport( s);
       }
      }

      return result;
   }

   /** Remote wrapper for EJB method: 
     public javax.ejb.HomeHandle getHomeHandle()
       throws java.rmi.RemoteException */
   public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException
   {
      EJSDeployedSupport s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      javax.ejb.HomeHandle result = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) 
         {
            ___args = new Object[0];
         }   
         EJSStatelessDetailFactTableManagerHomeBean_e909cc5a beanRef = (EJSStatelessDetailFactTableManagerHomeBean_e909cc5a) container.preInvoke(this,2,s, ___args);

         // Index 2; the handle comes straight from the home bean.
         result = beanRef.getHomeHandle();
      }
      catch (RemoteException ex)
      {
         s.setUncheckedException(ex);
      }
      catch (Throwable ex) {
         s.setUncheckedException(ex);
         throw new RemoteException("bean method raised unchecked exception", ex);
      }
      finally
      {
       try {
         container.postInvoke(this, 2, s);
       }
       finally {
         container.putEJSDeployedSupport( s);
       }
      }

      return result;
   }

   /** Remote wrapper for EJB method: 
     public void remove(java.lang.Object primaryKey)
       throws java.rmi.RemoteException, javax.ejb.RemoveException */
   public void remove(java.lang.Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException
   {
      EJSDeployedSupport s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      // No return value
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) 
         {
            ___args = new Object[1];
            // The key is already an Object, so it goes into the array without boxing.
            ___args[0] = primaryKey;
         }   
         EJSStatelessDetailFactTableManagerHomeBean_e909cc5a beanRef = (EJSStatelessDetailFactTableManagerHomeBean_e909cc5a) container.preInvoke(this,3,s, ___args);

         // Index 3 is removal by key and index 4 is removal by handle; the two overloads share a
         // name but not an index.
         beanRef.remove(primaryKey);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedException(ex);
      }
      catch (RemoveException ex)
      {
      // A RemoveException is handled like CreateException in create: recorded as checked, then
      // rethrown untouched, while a RemoteException is caught earlier and recorded as unchecked.
      s.setCheckedException(ex);
      throw ex;
      }
      catch (Throwable ex) {
         s.setUncheckedException(ex);
         throw new RemoteException("bean method raised unchecked exception", ex);
      }
      finally
      {
       try {
         container.postInvoke(this, 3, s);
       }
       finally {
         container.putEJSDeployedSupport( s);
       }
      }

   }

   /** Remote wrapper for EJB method: 
     public void remove(javax.ejb.Handle handle)
       throws java.rmi.RemoteException, javax.ejb.RemoveException */
   public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException
   {
      EJSDeployedSupport s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      // No return value
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) 
         {
            ___args = new Object[1];
            ___args[0] = handle;
         }   
         EJSStatelessDetailFactTableManagerHomeBean_e909cc5a beanRef = (EJSStatelessDetailFactTableManagerHomeBean_e909cc5a) container.preInvoke(this,4,s, ___args);

         beanRef.remove(handle);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedException(ex);
      }
      catch (RemoveException ex)
      {
      s.setCheckedException(ex);
      throw ex;
      }
      catch (Throwable ex) {
         s.setUncheckedException(ex);
         throw new RemoteException("bean method raised unchecked exception", ex);
      }
      finally
      {
       try {
         // Index 4 matches the preInvoke call for removal by handle.
         container.postInvoke(this, 4, s);
       }
       finally {
         container.putEJSDeployedSupport( s);
       }
      }

   }


}
