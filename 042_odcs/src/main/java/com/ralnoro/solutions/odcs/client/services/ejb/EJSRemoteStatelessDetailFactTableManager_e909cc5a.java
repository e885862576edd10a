/*
 * Forwards the two table operations of DetailFactTableManager, creating and dropping a detail fact
 * table described by a DetailFactLocationDTO, to a DetailFactTableManagerBean fetched from the
 * container on each call with indexes 0 and 1. Each method boxes its arguments only when the
 * container requests them for JACC checks and wraps unexpected throwables in a RemoteException. In
 * nested finally blocks it calls postInvoke and then gives the support object back.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO;
import com.ralnoro.solutions.odcs.ejb.DetailFactTableManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

public class EJSRemoteStatelessDetailFactTableManager_e909cc5a
   extends EJSWrapper
   implements DetailFactTableManager
{
   /** Construct a Wrapper for a Stateless Session Bean 
     @exception RemoteException Unable to initialize the bean. */
   public EJSRemoteStatelessDetailFactTableManager_e909cc5a() throws java.rmi.RemoteException
   {
      super();
   }

   /** Remote wrapper for EJB method: 
     public void createDetailFactTable(com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO loc, int primaryKeySize, com.ralnoro.svcs.authentication.client.SecurityContext context)
       throws java.rmi.RemoteException */
   public void createDetailFactTable(DetailFactLocationDTO loc, int primaryKeySize, SecurityContext context) throws java.rmi.RemoteException
   {
      EJSDeployedSupport s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      // No return value
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) 
         {
            ___args = new Object[3];
            ___args[0] = loc;
            // primaryKeySize is the only primitive parameter, so it is the only entry boxed; slots
            // follow the parameter order loc, primaryKeySize, context.
            ___args[1] = new Integer(primaryKeySize);
            ___args[2] = context;
         }   
         DetailFactTableManagerBean beanRef = (DetailFactTableManagerBean) container.preInvoke(this,0,s, ___args);

         beanRef.createDetailFactTable(loc,primaryKeySize,context);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedException(ex);
      }
      catch (Throwable ex) {
         s.setUncheckedException(ex);
         // Any throwable other than RemoteException from creating the table reaches the caller as
         // a RemoteException whose cause is the original.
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

   }

   /** Remote wrapper for EJB method: 
     public void dropDetailFactTable(com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO loc, com.ralnoro.svcs.authentication.client.SecurityContext context)
       throws java.rmi.RemoteException */
   public void dropDetailFactTable(DetailFactLocationDTO loc, SecurityContext context) throws java.rmi.RemoteException
   {
      EJSDeployedSupport s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      // No return value
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) 
         {
            ___args = new Object[2];
            ___args[0] = loc;
            ___args[1] = context;
         }   
         // Index 1 identifies dropDetailFactTable and is repeated in postInvoke below.
         DetailFactTableManagerBean beanRef = (DetailFactTableManagerBean) container.preInvoke(this,1,s, ___args);

         beanRef.dropDetailFactTable(loc,context);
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
         // Giving back the support object sits in its own finally, so it happens even when
         // postInvoke fails.
         container.putEJSDeployedSupport( s);
       }
      }

   }

}
