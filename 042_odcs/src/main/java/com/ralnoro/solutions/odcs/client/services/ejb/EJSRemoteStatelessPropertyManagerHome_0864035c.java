/*
 * Gives the property manager home its remote operations: creating a manager, reading its metadata
 * and home handle, and removing by key or by handle. Each operation goes through one container
 * round trip. An EJSDeployedSupport is borrowed, preInvoke returns the home bean for a fixed
 * method number from 0 to 4, the bean does the work, and postInvoke with that same number plus the
 * release of the support object run in a finally block. CreateException and RemoveException pass
 * through unchanged after being recorded, and other Throwables not caught earlier become the cause
 * of a new RemoteException.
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

/**
 * Holds no state of its own; container is inherited from the superclass and shared by all the
 * methods.
 */
public class EJSRemoteStatelessPropertyManagerHome_0864035c extends EJSWrapper
    implements PropertyManagerHome
{
    public PropertyManager create()
        throws CreateException, RemoteException
    {
        // Acquired outside the try so that only a support object already obtained is released in
        // the finally block.
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        // Filled only when the container asks for the EJB arguments; create has none, giving an
        // empty array.
        Object[] args = (Object[])null;
        PropertyManager result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                args = new Object[0];

            // Number 0 identifies this call to both preInvoke and postInvoke; the object preInvoke
            // returns is cast to the home bean class that performs create.
            result = ((EJSStatelessPropertyManagerHomeBean_0864035c)
				    container.preInvoke(this, 0, deployedSupport, args)).create();
        }
        catch (CreateException createException)
		{
            // Recorded as a checked exception, then thrown on to the caller unchanged.
            deployedSupport.setCheckedException(createException);
            throw createException;
        }
        catch (RemoteException remoteException)
        {
            deployedSupport.setUncheckedException(remoteException);
        }
        catch (Throwable throwable)
        {
            // Covers runtime exceptions and errors from the bean, and wraps them with their cause
            // so the remote interface's throws clause is met.
            deployedSupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
	    }
        finally
        {
            // Executes whether the try block returns normally or throws.
            try
            {
                container.postInvoke(this, 0, deployedSupport);
            }
            finally
            {
                // Inner finally, so the support object goes back to the container even if
                // postInvoke fails.
                container.putEJSDeployedSupport(deployedSupport);
            }

        }
        return result;
    }

    /**
     * Uses number 1 and otherwise follows create, minus the CreateException clause, since
     * getEJBMetaData declares no such exception.
     */
    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        EJBMetaData result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                args = new Object[0];

			result = ((EJSStatelessPropertyManagerHomeBean_0864035c)
						 container.preInvoke(this, 1, deployedSupport, args)).getEJBMetaData();
        }
        catch (RemoteException remoteException)
        {
            deployedSupport.setUncheckedException(remoteException);
        }
        catch (Throwable throwable)
        {
            deployedSupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, deployedSupport);
            }
            finally
            {
                container.putEJSDeployedSupport(deployedSupport);
            }

        }
        return result;
    }

    /**
     * Number 2; apart from the bean method called and the result type, the sequence matches
     * getEJBMetaData.
     */
    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        HomeHandle result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                args = new Object[0];

		    result = ((EJSStatelessPropertyManagerHomeBean_0864035c)
				        container.preInvoke(this, 2, deployedSupport, args)).getHomeHandle();
        }
        catch (RemoteException remoteException)
        {
            deployedSupport.setUncheckedException(remoteException);
        }
        catch (Throwable throwable)
        {
            deployedSupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, deployedSupport);
            }
            finally
            {
                container.putEJSDeployedSupport(deployedSupport);
            }

        }
        return result;
    }

    /**
     * Number 3; a requested args holds just the primary key at index 0.
     */
    public void remove(Object primaryKey)
        throws RemoteException, RemoveException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = primaryKey;
            }

		    ((EJSStatelessPropertyManagerHomeBean_0864035c)
				container.preInvoke(this, 3, deployedSupport, args)).remove(primaryKey);
        }
        catch (RemoteException remoteException)
        {
            deployedSupport.setUncheckedException(remoteException);
        }
        catch (RemoveException removeException)
		{
            // The RemoveException from the bean is marked checked and rethrown without wrapping.
            deployedSupport.setCheckedException(removeException);
            throw removeException;
        }
        catch (Throwable throwable)
        {
            deployedSupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, deployedSupport);
            }
            finally
            {
                container.putEJSDeployedSupport(deployedSupport);
            }

        }
    }

    /**
     * Number 4; the Handle overload places the handle at args[0] and otherwise mirrors the
     * primary-key remove.
     */
    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = handle;
            }

		    ((EJSStatelessPropertyManagerHomeBean_0864035c)
				container.preInvoke(this, 4, deployedSupport, args)).remove(handle);
        }
        catch (RemoteException remoteException)
        {
            deployedSupport.setUncheckedException(remoteException);
        }
        catch (RemoveException removeException)
		{
            deployedSupport.setCheckedException(removeException);
            throw removeException;
        }
        catch (Throwable throwable)
        {
            // Any Throwable left over, such as an IllegalStateException from the bean, is recorded
            // and wrapped in a RemoteException.
            deployedSupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
	    }
        finally
        {
            try
            {
                container.postInvoke(this, 4, deployedSupport);
            }
            finally
            {
                container.putEJSDeployedSupport(deployedSupport);
            }

        }
    }

    /**
     * Empty public constructor, declared to throw RemoteException.
     */
    public EJSRemoteStatelessPropertyManagerHome_0864035c()
        throws RemoteException
    {
    }
}
