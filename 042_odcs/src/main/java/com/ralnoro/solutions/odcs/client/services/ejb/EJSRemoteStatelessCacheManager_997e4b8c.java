/*
 * Forwards remote calls on the CacheManager interface to a CacheManagerBean instance that the
 * container returns from preInvoke. There are five methods, and each one takes only a
 * SecurityContext, which is passed unchanged to the bean. getStats returns an array of cache
 * statistics and the other four return nothing. Each call wraps the bean call between
 * getEJSDeployedSupport and preInvoke on one side and postInvoke and putEJSDeployedSupport on the
 * other, using a fixed method index from 0 to 4. Only RemoteException is declared, so every other
 * throwable is wrapped in it.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CacheStatsDTO;
import com.ralnoro.solutions.odcs.ejb.CacheManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Index 0 is getStats, 1 clearCaches, 2 clearStats, 3 gc and 4 oom; each method passes its own
 * index to both preInvoke and postInvoke.
 */
public class EJSRemoteStatelessCacheManager_997e4b8c extends EJSWrapper implements CacheManager
{

    //----------------------------------------------------------
    // Implementation of getStats() for method #0:
    // public abstract com.ralnoro.solutions.odcs.client.CacheStatsDTO[] getStats(com.ralnoro.svcs.authe
    //----------------------------------------------------------

    public CacheStatsDTO[] getStats(SecurityContext context)
        throws RemoteException
    {
        // Fetched before the try so that the finally block can return it to the container on every
        // path.
        com.ibm.ejs.container.EJSDeployedSupport s =
        container.getEJSDeployedSupport(this);
            java.lang.Object[] objectArray = null;
            CacheStatsDTO[] result = null;

        try
        {
            // Get any method security arguments

            if (container.doesJaccNeedsEJBArguments(this)) {
                    // The only argument is the security context, so when JACC needs arguments the
                    // array is [context] with length 1, even if context is null.
                    objectArray = new java.lang.Object[1];
                objectArray[0] = context;
            }

            // preInvoke for index 0 returns the bean, which is cast to CacheManagerBean; the array
            // it returns is passed back to the caller as is, with no copying here.
            result = ((CacheManagerBean)
                (container.preInvoke(this,
                                     0,
                                     s,
                                     objectArray) )).getStats(context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            // Runtime exceptions and errors, including a failed cast, are marked unchecked on the
            // support object and rethrown as RemoteException with the original as cause.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // postInvoke runs on success and failure alike, and the inner finally gives the
            // support object back even if postInvoke throws.
            try {
                container.postInvoke(this,
                                     0,
                                     s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    //----------------------------------------------------------
    // Implementation of clearCaches() for method #1:
    // public abstract void clearCaches(com.ralnoro.svcs.authentication.client.SecurityContext context)
    //----------------------------------------------------------

    public void clearCaches(SecurityContext context)
        throws RemoteException
    {
        // Void method on index 1; no result variable is needed, but the acquire, pre-invoke,
        // post-invoke and release order is the same as getStats.
        com.ibm.ejs.container.EJSDeployedSupport s =
        container.getEJSDeployedSupport(this);
            java.lang.Object[] objectArray = null;

        try
        {
            // Get any method security arguments

            if (container.doesJaccNeedsEJBArguments(this)) {
                    objectArray = new java.lang.Object[1];
                objectArray[0] = context;
            }

            ((CacheManagerBean)
            container.preInvoke(this,
                                1,
                                s,
                                objectArray)).clearCaches(context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this,
                                     1,
                                     s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    //----------------------------------------------------------
    // Implementation of clearStats() for method #2:
    // public abstract void clearStats(com.ralnoro.svcs.authentication.client.SecurityContext context)
    //----------------------------------------------------------

    public void clearStats(SecurityContext context)
        throws RemoteException
    {
        // Index 2 with the same single-context argument array and the same exception handling as
        // clearCaches.
        com.ibm.ejs.container.EJSDeployedSupport s =
        container.getEJSDeployedSupport(this);
            java.lang.Object[] objectArray = null;

        try
        {
            // Get any method security arguments

            if (container.doesJaccNeedsEJBArguments(this)) {
                    objectArray = new java.lang.Object[1];
                objectArray[0] = context;
            }

            ((CacheManagerBean)
            container.preInvoke(this,
                                2,
                                s,
                                objectArray)).clearStats(context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this,
                                     2,
                                     s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    //----------------------------------------------------------
    // Implementation of gc() for method #3:
    // public abstract void gc(com.ralnoro.svcs.authentication.client.SecurityContext context)
    //----------------------------------------------------------

    public void gc(SecurityContext context)
        throws RemoteException
    {
        // Index 3; the context is the only argument, placed in a one-element array when JACC needs
        // arguments.
        com.ibm.ejs.container.EJSDeployedSupport s =
        container.getEJSDeployedSupport(this);
            java.lang.Object[] objectArray = null;

        try
        {
            // Get any method security arguments

            if (container.doesJaccNeedsEJBArguments(this)) {
                    objectArray = new java.lang.Object[1];
                objectArray[0] = context;
            }

            ((CacheManagerBean)
            container.preInvoke(this,
                                3,
                                s,
                                objectArray)).gc(context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this,
                                     3,
                                     s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    //----------------------------------------------------------
    // Implementation of oom() for method #4:
    // public abstract void oom(com.ralnoro.svcs.authentication.client.SecurityContext context)
    //----------------------------------------------------------

    public void oom(SecurityContext context)
        throws RemoteException
    {
        // Index 4, the last slot; it is built the same way as the other void methods here, with a
        // [context] argument array when JACC asks for one.
        com.ibm.ejs.container.EJSDeployedSupport s =
        container.getEJSDeployedSupport(this);
            java.lang.Object[] objectArray = null;

        try
        {
            // Get any method security arguments

            if (container.doesJaccNeedsEJBArguments(this)) {
                    objectArray = new java.lang.Object[1];
                objectArray[0] = context;
            }

            ((CacheManagerBean)
            container.preInvoke(this,
                                4,
                                s,
                                objectArray)).oom(context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this,
                                     4,
                                     s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    //----------------------------------------------------------
    // Constructor
    //----------------------------------------------------------

    public EJSRemoteStatelessCacheManager_997e4b8c()
        throws RemoteException
    {
        // Declared to throw RemoteException; it adds nothing to the EJSWrapper constructor, so the
        // container field is not set in this class.
        super();
    }
}
