/*
 * Gives remote callers the HierarchyFinderHome operations by forwarding each call to an
 * EJSStatelessHierarchyFinderHomeBean_298d017d that the container supplies. Its five methods
 * follow the same borrow, preInvoke, call, postInvoke and return sequence, with indices 0 to 4.
 * Declared checked exceptions (CreateException for create, RemoveException for both remove
 * overloads) are recorded as checked and rethrown unchanged. A RemoteException is recorded without
 * being rethrown. Any other throwable is wrapped in a new RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessHierarchyFinderHome_298d017d extends EJSWrapper implements HierarchyFinderHome {
    public HierarchyFinder create() throws CreateException, RemoteException {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        HierarchyFinder hierarchyfinder = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // A no-argument method still supplies an empty array rather than null when JACC
                // asks for arguments, so the container can tell "no arguments" apart from
                // "arguments not collected".
                args = new Object[0];
            }
            // Index 0 selects create, and the returned HierarchyFinder is passed back to the
            // caller as is.
            hierarchyfinder = ((EJSStatelessHierarchyFinderHomeBean_298d017d)container.preInvoke(this, 0, ejsdeployedsupport, args)).create();
        }
        catch(CreateException createexception)
        {
            // create declares CreateException, so it is recorded as a checked exception and
            // rethrown unchanged instead of being wrapped in a RemoteException.
            ejsdeployedsupport.setCheckedException(createexception);
            throw createexception;
        }
        catch(RemoteException remoteexception)
        {
            // The exception is only recorded here, so hierarchyfinder keeps its initial null and
            // that null is returned.
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            // Anything else is recorded as unchecked and wrapped, with the original throwable kept
            // as the cause.
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 0, ejsdeployedsupport);
            }
            finally
            {
                // Runs even if postInvoke throws, so the borrowed support object is always handed
                // back.
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
        return hierarchyfinder;
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        EJBMetaData ejbmetadata = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }
            // Index 1 selects getEJBMetaData, and the metadata is null if the RemoteException path
            // is taken.
            ejbmetadata = ((EJSStatelessHierarchyFinderHomeBean_298d017d)container.preInvoke(this, 1, ejsdeployedsupport, args)).getEJBMetaData();
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
        return ejbmetadata;
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        HomeHandle homehandle = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }
            // Index 2 selects getHomeHandle; as with the other methods, a recorded RemoteException
            // leaves the returned handle null.
            homehandle = ((EJSStatelessHierarchyFinderHomeBean_298d017d)container.preInvoke(this, 2, ejsdeployedsupport, args)).getHomeHandle();
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
        return homehandle;
    }

    /**
     * The two remove overloads share a name but use separate indices, 3 for this primary-key form
     * and 4 for the handle form, so the container can tell them apart.
     */
    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = primaryKey;
            }
            ((EJSStatelessHierarchyFinderHomeBean_298d017d)container.preInvoke(this, 3, ejsdeployedsupport, args)).remove(primaryKey);
        }
        catch(RemoteException remoteexception)
        {
            // RemoteException and RemoveException are unrelated types, so the order of these two
            // handlers does not change behavior; only the Throwable handler has to come last.
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(RemoveException removeexception)
        {
            // RemoveException is declared by remove, so it is recorded as checked and propagates
            // to the caller unchanged.
            ejsdeployedsupport.setCheckedException(removeexception);
            throw removeexception;
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                // The handle is the only argument, so the JACC array has exactly one slot.
                args[0] = handle;
            }
            ((EJSStatelessHierarchyFinderHomeBean_298d017d)container.preInvoke(this, 4, ejsdeployedsupport, args)).remove(handle);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(RemoveException removeexception)
        {
            // As in the primary-key overload, a RemoveException is recorded as checked and
            // rethrown rather than wrapped.
            ejsdeployedsupport.setCheckedException(removeexception);
            throw removeexception;
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                // Index 4 must match the preInvoke call for the handle overload, not index 3 used
                // by the primary-key overload.
                container.postInvoke(this, 4, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }

    /**
     * Takes no arguments and does no work of its own; the inherited container field is what every
     * method relies on.
     */
    public EJSRemoteStatelessHierarchyFinderHome_298d017d() throws RemoteException {
    }
}
