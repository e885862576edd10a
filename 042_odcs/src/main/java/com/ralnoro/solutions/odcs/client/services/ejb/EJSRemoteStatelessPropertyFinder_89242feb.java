/*
 * Forwards the finder's lookups (by ID array, by path array, or all properties for a locator) to a
 * PropertyFinderBean that the container supplies for each call. Every call borrows an
 * EJSDeployedSupport and runs preInvoke with its method number (0, 1 or 2). It then invokes the
 * bean and, in a finally block, runs postInvoke with the same number before returning the support
 * object. A Throwable not caught by an earlier clause reaches the caller wrapped in a
 * RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.ejb.PropertyFinderBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Declares no fields; all per-call state lives in locals, and container comes from the superclass.
 */
public class EJSRemoteStatelessPropertyFinder_89242feb extends EJSWrapper
                                                       implements PropertyFinder
{
    public PropertyDTO[] findProperties(PropertyID[] propertyIds, Locator locator, SecurityContext securityContext) throws RemoteException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        // Typed as Object and cast to PropertyDTO[] only at the return statement.
        Object result = (PropertyDTO[])null;
        try
        {
            // When the container requests the arguments, all three are copied in parameter order
            // (ids, locator, securityContext) into a three-element array; otherwise preInvoke
            // receives null.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = propertyIds;
                args[1] = locator;
                args[2] = securityContext;
            }

            // Method number 0 is the same number postInvoke gets below, and preInvoke supplies the
            // PropertyFinderBean that answers this call.
            result = ((PropertyFinderBean)container.preInvoke(this, 0, deployedSupport, args)).findProperties(propertyIds, locator, securityContext);
        }
        catch (RemoteException remoteException)
        {
            deployedSupport.setUncheckedException(remoteException);
        }
        catch (Throwable throwable)
        {
            // Records the Throwable, for instance a NullPointerException from the bean, as
            // unchecked and rethrows it wrapped with the cause kept.
            deployedSupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            // Runs after a normal return and after every rethrow, so each call gets its postInvoke
            // and its putEJSDeployedSupport.
            try
            {
                container.postInvoke(this, 0, deployedSupport);
            }
            finally
            {
                container.putEJSDeployedSupport(deployedSupport);
            }

        }

        // The cast holds for any value assigned above, null included, because the bean's
        // findProperties already returns PropertyDTO[].
        return (PropertyDTO[])result;
    }

    /**
     * Path-based overload under method number 1; the String array takes args[0] in place of the ID
     * array, and the other steps match the ID version.
     */
    public PropertyDTO[] findProperties(String[] propertyPaths, Locator locator, SecurityContext securityContext) throws RemoteException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        Object result = (PropertyDTO[])null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = propertyPaths;
                args[1] = locator;
                args[2] = securityContext;
            }

            result = ((PropertyFinderBean)container.preInvoke(this, 1, deployedSupport, args)).findProperties(propertyPaths, locator, securityContext);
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

        return (PropertyDTO[])result;
    }

    /**
     * Method number 2 takes only two arguments, so a requested args has length 2, with the locator
     * at 0 and securityContext at 1.
     */
    public PropertyDTO[] getProperties(Locator locator, SecurityContext securityContext) throws RemoteException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        Object result = (PropertyDTO[])null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = locator;
                args[1] = securityContext;
            }

            result = ((PropertyFinderBean)container.preInvoke(this, 2, deployedSupport, args)).getProperties(locator, securityContext);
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

        return (PropertyDTO[])result;
    }

    public EJSRemoteStatelessPropertyFinder_89242feb()
        throws RemoteException
    {
    }
}
