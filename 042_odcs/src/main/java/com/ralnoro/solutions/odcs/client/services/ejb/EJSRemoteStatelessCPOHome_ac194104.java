/*
 * Serves remote calls on the CPO home interface by passing each one to a home bean obtained from
 * the WebSphere EJB container, inside the container's pre- and post-invoke protocol. Each method
 * takes a per-call support object from the inherited container field. It builds an argument array
 * only when JACC authorization asks for the arguments, then calls preInvoke with the method's
 * fixed index to get the target and invokes the matching method. Afterwards it runs postInvoke
 * with the same index and gives the support object back to the container. Exceptions are recorded
 * on the support object first; declared checked ones are rethrown unchanged and any other
 * throwable is wrapped in RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

/**
 * Indices 0 to 4 follow the order create, getEJBMetaData, getHomeHandle, remove(Object),
 * remove(Handle), and each method passes its own index to both preInvoke and postInvoke, so adding
 * or reordering methods means keeping those pairs matched.
 */
public class EJSRemoteStatelessCPOHome_ac194104 extends EJSWrapper implements CPOHome
{

    //----------------------------------------------------------
    // Implementation of create() for method #0:
    // public abstract CPO create()
    //----------------------------------------------------------

    public CPO create()
        throws CreateException, RemoteException
    {
        // The support object holds this call's container state from preInvoke to postInvoke; it is
        // taken before the try so that the finally block can always hand it back.
        com.ibm.ejs.container.EJSDeployedSupport s =
        container.getEJSDeployedSupport(this);
            // Left null when JACC does not need the arguments; because create takes no parameters,
            // the array built below has length 0 instead of staying null.
            java.lang.Object[] objectArray = null;
            CPO result = null;

        try
        {
            // Get any method security arguments

            if (container.doesJaccNeedsEJBArguments(this))
            {
                    objectArray = new java.lang.Object[0];
            }

            // preInvoke does the container's pre-call work for index 0 and returns the object to
            // call; a result that is not the home bean type fails the cast with
            // ClassCastException, which lands in the Throwable branch below.
            result = ((EJSStatelessCPOHomeBean_ac194104)
                container.preInvoke(this,
                                    0,
                                    s,
                                    objectArray)).create();
        } catch (javax.ejb.CreateException ex) {
            // CreateException is part of the declared signature, so it is marked as checked on the
            // support object and rethrown to the caller as is.
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            // Runtime exceptions and errors are recorded as unchecked and reach the remote caller
            // as RemoteException with the original as cause, since the signature allows no other
            // exception types.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // postInvoke runs whether the call succeeded or threw; the inner finally returns the
            // support object to the container even if postInvoke itself throws.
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
        // Follows the same protocol as create but with index 1; only RemoteException is declared,
        // so there is no checked-exception branch here.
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

            result = ((EJSStatelessCPOHomeBean_ac194104)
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
        // Index 2, again with no parameters, so an argument array built for JACC has length 0.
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

            result = ((EJSStatelessCPOHomeBean_ac194104)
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
                    // With JACC on, the array becomes [o] of length 1, even when o is null, since
                    // the element is stored without any check.
                    objectArray = new java.lang.Object[1];
                objectArray[0] = o;
            }

            ((EJSStatelessCPOHomeBean_ac194104)
            container.preInvoke(this,
                                3,
                                s,
                                objectArray)).remove(o);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            // RemoveException is declared, so it is recorded as checked and rethrown; it does not
            // extend RemoteException, so the catch above never takes it.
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
        // Same sequence as remove(Object) but with index 4 and a Handle argument, so the JACC
        // array is [handle].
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

            ((EJSStatelessCPOHomeBean_ac194104)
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

    public EJSRemoteStatelessCPOHome_ac194104()
        throws RemoteException
    {
        // Declared to throw RemoteException, so any code that constructs the wrapper must handle
        // it; the constructor sets no fields itself and leaves setup to EJSWrapper.
        super();
    }
}
