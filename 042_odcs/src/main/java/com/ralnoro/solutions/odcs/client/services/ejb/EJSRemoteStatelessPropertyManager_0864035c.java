/*
 * Exposes the property manager's batch operations (ETL, create, update and delete of property
 * arrays) by handing each call to a PropertyManagerBean that the container provides. Each method
 * gets an EJSDeployedSupport and calls preInvoke with its own number (0 for etl through 3 for
 * deleteProperties). It then calls the bean with the caller's three arguments and ends with
 * postInvoke under that number and the return of the support object. Any Throwable not caught by
 * an earlier clause is recorded and rethrown inside a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.ejb.PropertyManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Keeps no instance state; the container field it calls comes from the superclass.
 */
public class EJSRemoteStatelessPropertyManager_0864035c extends EJSWrapper
    implements PropertyManager
{
    /**
     * Number 0; the bean's ETLProperty[] result is passed back after the container's post-call
     * work has finished.
     */
    public ETLProperty[] etl(ETLProperty[] properties, ETLOptions options, SecurityContext securityContext) throws RemoteException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        // Declared as Object and cast back to ETLProperty[] at the return statement.
        Object result = (ETLProperty[])null;
        try
        {
            // The three parameters are copied in order into a three-element array only when the
            // container asks for them; otherwise null goes to preInvoke.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = properties;
                args[1] = options;
                args[2] = securityContext;
            }

            // preInvoke supplies the PropertyManagerBean for this call, and number 0 matches the
            // postInvoke call in the finally block.
            result = ((PropertyManagerBean)container.preInvoke(this, 0, deployedSupport, args)).etl(properties, options, securityContext);
        }
        catch (RemoteException remoteException)
        {
            deployedSupport.setUncheckedException(remoteException);
        }
        catch (Throwable throwable)
        {
            // A runtime exception or error from the bean is recorded as unchecked and rethrown as
            // a RemoteException carrying it as the cause.
            deployedSupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            // Always runs, so postInvoke follows every preInvoke reached in the try block.
            try
            {
                container.postInvoke(this, 0, deployedSupport);
            }
            finally
            {
                // Nested finally, so the support object is released even if postInvoke throws.
                container.putEJSDeployedSupport(deployedSupport);
            }

        }

        // The cast holds for whatever the bean's etl returned, null included.
        return (ETLProperty[])result;
    }

    /**
     * Number 1; same steps as etl, with a CreateOptions in args[1] and PropertyDTO[] in and out.
     */
    public PropertyDTO[] createProperties(PropertyDTO[] properties, CreateOptions options, SecurityContext securityContext) throws RemoteException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        Object result = (PropertyDTO[])null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = properties;
                args[1] = options;
                args[2] = securityContext;
            }

            result = ((PropertyManagerBean)container.preInvoke(this, 1, deployedSupport, args)).createProperties(properties, options, securityContext);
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
     * Number 2; UpdateOptions sits in args[1], and the bean's PropertyDTO[] is returned after the
     * cleanup.
     */
    public PropertyDTO[] updateProperties(PropertyDTO[] properties, UpdateOptions options, SecurityContext securityContext) throws RemoteException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        Object result = (PropertyDTO[])null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = properties;
                args[1] = options;
                args[2] = securityContext;
            }

            result = ((PropertyManagerBean)container.preInvoke(this, 2, deployedSupport, args)).updateProperties(properties, options, securityContext);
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

    /**
     * Number 3 and no return value, so no result variable is kept; the ID array, DeleteOptions and
     * securityContext fill args[0] to args[2] when requested.
     */
    public void deleteProperties(PropertyID[] propertyIds, DeleteOptions options, SecurityContext securityContext) throws RemoteException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = propertyIds;
                args[1] = options;
                args[2] = securityContext;
            }

            ((PropertyManagerBean)container.preInvoke(this, 3, deployedSupport, args)).deleteProperties(propertyIds, options, securityContext);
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
                container.postInvoke(this, 3, deployedSupport);
            }
            finally
            {
                container.putEJSDeployedSupport(deployedSupport);
            }

        }
    }

    /**
     * Public no-argument constructor with an empty body, declared to throw RemoteException.
     */
    public EJSRemoteStatelessPropertyManager_0864035c()
        throws RemoteException
    {
    }
}
