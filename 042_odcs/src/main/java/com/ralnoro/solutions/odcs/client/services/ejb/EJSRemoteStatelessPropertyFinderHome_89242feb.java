/*
 * Wraps each home operation of the property finder (create, metadata, home handle and both forms
 * of remove) in the same container sequence. It borrows an EJSDeployedSupport, lets preInvoke hand
 * back the home bean, calls that bean, then runs postInvoke and gives the support object back.
 * Each method passes its own fixed number, 0 to 4 in declaration order, to both preInvoke and
 * postInvoke. Checked exceptions that the interface declares are recorded and rethrown as they
 * are, and any Throwable not caught by an earlier clause is rethrown wrapped in a RemoteException.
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
 * Declares no state of its own and uses the inherited container field, so each call keeps its
 * per-call data in its local deployedSupport.
 */
public class EJSRemoteStatelessPropertyFinderHome_89242feb extends EJSWrapper
                                                            implements PropertyFinderHome
{
    public PropertyFinder create()
        throws CreateException, RemoteException
    {
        // Taken before the try so that the finally block can always hand it back through
        // putEJSDeployedSupport.
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        // Stays null unless the container asks for the arguments; create takes none, so the array
        // it then builds has length 0.
        Object[] args = (Object[])null;
        PropertyFinder result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                args = new Object[0];

            // preInvoke returns the bean instance that serves this call, cast to the home bean
            // class; the index 0 is the same one postInvoke receives in the finally block.
            result = ((EJSStatelessPropertyFinderHomeBean_89242feb)
				    container.preInvoke(this, 0, deployedSupport, args)).create();
        }
        catch (CreateException createException)
		{
            // Marked as checked on the support object before being rethrown unchanged, so the
            // caller sees the CreateException the bean raised.
            deployedSupport.setCheckedException(createException);
            throw createException;
        }
        catch (RemoteException remoteException)
        {
            deployedSupport.setUncheckedException(remoteException);
        }
        catch (Throwable throwable)
        {
            // Matches anything the earlier clauses did not, such as a RuntimeException or an Error
            // from the bean, and keeps it as the cause of the RemoteException the caller receives.
            deployedSupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
	    }
        finally
        {
            // Runs on every exit path, including the rethrows above.
            try
            {
                container.postInvoke(this, 0, deployedSupport);
            }
            finally
            {
                // The nested finally returns the support object even when postInvoke itself
                // throws.
                container.putEJSDeployedSupport(deployedSupport);
            }

        }
        // Returned only after postInvoke and the release of the support object have run.
        return result;
    }

    /**
     * Same sequence as create under index 1, with no CreateException clause because getEJBMetaData
     * declares none.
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

			result = ((EJSStatelessPropertyFinderHomeBean_89242feb)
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
     * Index 2; when the container asks for arguments it gets an empty array, as in getEJBMetaData.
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

		    result = ((EJSStatelessPropertyFinderHomeBean_89242feb)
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
     * Index 3; the primary key is the only argument, so a requested args is a one-element array
     * holding it.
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

		    ((EJSStatelessPropertyFinderHomeBean_89242feb)
				container.preInvoke(this, 3, deployedSupport, args)).remove(primaryKey);
        }
        catch (RemoteException remoteException)
        {
            deployedSupport.setUncheckedException(remoteException);
        }
        catch (RemoveException removeException)
		{
            // Marked as checked on the support object, then rethrown as it is.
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
     * Index 4, the Handle form of remove; the handle fills args[0] the same way the primary key
     * does in the other overload.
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

		    ((EJSStatelessPropertyFinderHomeBean_89242feb)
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
     * Public no-argument constructor that adds nothing to the superclass constructor and is
     * declared to throw RemoteException.
     */
    public EJSRemoteStatelessPropertyFinderHome_89242feb()
        throws RemoteException
    {
    }
}
