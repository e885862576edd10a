/*
 * Lets local callers create and remove the home through the EJB container, with each call
 * bracketed by preInvoke and postInvoke under that method's own index. A deployed-support record
 * is borrowed at the start of each call and returned in the innermost finally. Arguments reach the
 * container only when it asks for them.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessFactFinderHome_b1ea5637 extends EJSLocalWrapper implements FactFinderLocalHome
{

    /**
     * Index 0. The home bean's create_Local result is returned. CreateException is recorded as
     * checked and rethrown; any other failure is recorded as unchecked, leaving local null if
     * nothing else escapes.
     */
    public FactFinderLocal create() throws CreateException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] arguments = (Object[]) null;
        FactFinderLocal local = null;
        try
        {
            // With no parameters, the array built here has zero slots; without the check,
            // preInvoke receives null.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                arguments = new Object[0];
            }
            EJSStatelessFactFinderHomeBean_b1ea5637 homeBean = 
                (EJSStatelessFactFinderHomeBean_b1ea5637)container.preInvoke(
                    this, 
                    0, 
                    deployedSupport, 
                    arguments);

            local = homeBean.create_Local();
        }
        catch (CreateException createException)
        {
            deployedSupport.setCheckedException(createException);
            throw createException;
        }
        catch (RemoteException remoteException)
        {
            deployedSupport.setUncheckedLocalException(remoteException);
        }
        catch (Throwable throwable)
        {
            deployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                // Uses the same index 0 as preInvoke and runs even while the CreateException is
                // propagating.
                container.postInvoke(this, 0, deployedSupport);
            }
            catch (RemoteException postInvokeException)
            {
                deployedSupport.setUncheckedLocalException(postInvokeException);
            }
            finally
            {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return local;
    }

    /**
     * Index 1. The key fills the single slot when the container needs the arguments and is then
     * passed to the home bean's remove. Only RemoveException is rethrown; EJBException,
     * RemoteException and anything else are recorded as unchecked.
     */
    public void remove(Object primaryKey) throws RemoveException, EJBException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] arguments = (Object[]) null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                arguments = new Object[1];
                arguments[0] = primaryKey;
            }
            EJSStatelessFactFinderHomeBean_b1ea5637 homeBean = 
                (EJSStatelessFactFinderHomeBean_b1ea5637)container.preInvoke(
                    this, 1, deployedSupport, arguments);

            homeBean.remove(primaryKey);
        }
        catch (RemoveException removeException)
        {
            deployedSupport.setCheckedException(removeException);
            throw removeException;
        }
        catch (EJBException ejbException)
        {
            deployedSupport.setUncheckedLocalException(ejbException);
        }
        catch (RemoteException remoteException)
        {
            deployedSupport.setUncheckedLocalException(remoteException);
        }
        catch (Throwable throwable)
        {
            deployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, deployedSupport);
            }
            catch (RemoteException postInvokeException)
            {
                deployedSupport.setUncheckedLocalException(postInvokeException);
            }
            finally
            {
                // The record is released last and only here, so it is back with the container
                // whether postInvoke succeeds or throws.
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }
}
