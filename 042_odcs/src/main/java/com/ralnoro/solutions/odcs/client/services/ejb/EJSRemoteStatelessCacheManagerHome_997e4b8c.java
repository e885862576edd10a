/*
 * Serves remote calls on the CacheManager home interface by forwarding them to a
 * container-supplied home bean under the container's pre- and post-invoke protocol. Each method
 * obtains a support object, fills a JACC argument array only when the container asks for one, and
 * gets the home bean from preInvoke with a fixed index. It then calls the matching method and
 * always finishes with postInvoke on the same index before returning the support object.
 * CreateException and RemoveException are recorded as checked and rethrown, and other throwables
 * become RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

/**
 * Indices run 0 create, 1 getEJBMetaData, 2 getHomeHandle, 3 remove(Object), 4 remove(Handle);
 * each method must hand the identical index to preInvoke and postInvoke.
 */
public class EJSRemoteStatelessCacheManagerHome_997e4b8c extends EJSWrapper implements CacheManagerHome
{

    //----------------------------------------------------------
    // Implementation of create() for method #0:
    // public abstract com.ralnoro.solutions.odcs.client.services.ejb.CacheManager create()
    //----------------------------------------------------------

    public CacheManager create()
        throws CreateException, RemoteException
    {
        // Obtained outside the try block so that the finally block always has it to give back
        // through putEJSDeployedSupport.
        com.ibm.ejs.container.EJSDeployedSupport s =
        container.getEJSDeployedSupport(this);
            // Remains null when JACC needs no arguments; create has no parameters, so when it is
            // built it is an empty array of length 0.
            java.lang.Object[] objectArray = null;
            CacheManager result = null;

        try
        {
            // Get any method security arguments

            if (container.doesJaccNeedsEJBArguments(this))
            {
                    objectArray = new java.lang.Object[0];
            }

            // preInvoke does the container's pre-call handling for index 0 and returns the object
            // whose create is called; it must be the home bean type or the cast throws inside the
            // try.
            result = ((EJSStatelessCacheManagerHomeBean_997e4b8c)
                container.preInvoke(this,
                                    0,
                                    s,
                                    objectArray)).create();
        } catch (javax.ejb.CreateException ex) {
            // A declared CreateException is flagged as checked on the support object and then
            // rethrown unchanged, so the caller sees the bean's own exception.
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            // Anything else, such as a runtime exception, is flagged as unchecked and converted to
            // RemoteException with the original kept as the cause.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // postInvoke for index 0 runs on every exit path, and the inner finally returns the
            // support object even when postInvoke throws.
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
    // Implementation of getEJBMetaData() for method #1:
    // public abstract javax.ejb.EJBMetaData getEJBMetaData()
    //----------------------------------------------------------

    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        // Index 1 with no parameters; only RemoteException is declared, so there is no branch for
        // a checked exception.
        com.ibm.ejs.container.EJSDeployedSupport s =
        container.getEJSDeployedSupport(this);
            java.lang.Object[] objectArray = null;
            EJBMetaData result = null;

        try
        {
            // Get any method security arguments

            if (container.doesJaccNeedsEJBArguments(this))
            {
                    objectArray = new java.lang.Object[0];
            }

            result = ((EJSStatelessCacheManagerHomeBean_997e4b8c)
                container.preInvoke(this,
                                    1,
                                    s,
                                    objectArray)).getEJBMetaData();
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
        return result;
    }

    //----------------------------------------------------------
    // Implementation of getHomeHandle() for method #2:
    // public abstract javax.ejb.HomeHandle getHomeHandle()
    //----------------------------------------------------------

    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        // Index 2 with no parameters, so a JACC argument array, if built, has length 0.
        com.ibm.ejs.container.EJSDeployedSupport s =
        container.getEJSDeployedSupport(this);
            java.lang.Object[] objectArray = null;
            HomeHandle result = null;

        try
        {
            // Get any method security arguments

            if (container.doesJaccNeedsEJBArguments(this)) {
                    objectArray = new java.lang.Object[0];
            }

            result = ((EJSStatelessCacheManagerHomeBean_997e4b8c)
                container.preInvoke(this,
                                    2,
                                    s,
                                    objectArray)).getHomeHandle();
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
        return result;
    }

    //----------------------------------------------------------
    // Implementation of remove() for method #3:
    // public abstract void remove(java.lang.Object o)
    //----------------------------------------------------------

    public void remove(java.lang.Object o)
        throws RemoteException, RemoveException
    {
        com.ibm.ejs.container.EJSDeployedSupport s =
        container.getEJSDeployedSupport(this);
            java.lang.Object[] objectArray = null;

        try
        {
            // Get any method security arguments

            if (container.doesJaccNeedsEJBArguments(this)) {
                    // A one-element array holding o, so [o] with length 1, stored even when o is
                    // null.
                    objectArray = new java.lang.Object[1];
                objectArray[0] = o;
            }

            ((EJSStatelessCacheManagerHomeBean_997e4b8c)
            container.preInvoke(this,
                                3,
                                s,
                                objectArray)).remove(o);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            // RemoveException is declared and is not a RemoteException subtype, so it reaches this
            // catch, is flagged as checked, and is rethrown.
            s.setCheckedException(ex);
            throw ex;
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
    // Implementation of remove() for method #4:
    // public abstract void remove(javax.ejb.Handle handle)
    //----------------------------------------------------------

    public void remove(javax.ejb.Handle handle)
        throws RemoteException, RemoveException
    {
        // Uses index 4 and places the handle as the only element of the JACC array.
        com.ibm.ejs.container.EJSDeployedSupport s =
        container.getEJSDeployedSupport(this);
            java.lang.Object[] objectArray = null;

        try
        {
            // Get any method security arguments

            if (container.doesJaccNeedsEJBArguments(this)) {
                    objectArray = new java.lang.Object[1];
                objectArray[0] = handle;
            }

            ((EJSStatelessCacheManagerHomeBean_997e4b8c)
            container.preInvoke(this,
                                4,
                                s,
                                objectArray)).remove(handle);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            s.setCheckedException(ex);
            throw ex;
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

    public EJSRemoteStatelessCacheManagerHome_997e4b8c()
        throws RemoteException
    {
        // Declared to throw RemoteException, which constructing code must handle; all setup is
        // left to the EJSWrapper constructor.
        super();
    }
}
