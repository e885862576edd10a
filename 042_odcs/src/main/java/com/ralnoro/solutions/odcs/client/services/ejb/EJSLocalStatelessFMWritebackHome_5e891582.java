/*
 * Runs the local home's create and remove calls through the EJB container. Each call borrows a
 * deployed-support record, lets preInvoke supply the home bean, calls the bean, then always runs
 * postInvoke and hands the record back. That record is the only state one call's steps share, and
 * this borrow, use and release order holds on every exit path.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessFMWritebackHome_5e891582 extends EJSLocalWrapper implements FMWritebackLocalHome
{

    /**
     * Returns the home bean's create_Local result. A CreateException is recorded as checked and
     * rethrown. Any other failure is recorded as unchecked and not rethrown here, so local stays
     * null if nothing else escapes.
     */
    public FMWritebackLocal create() throws CreateException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] arguments = (Object[]) null;
        FMWritebackLocal local = null;
        try
        {
            // The argument array is built only when this check is true; otherwise preInvoke gets
            // null. create takes no parameters, so the array has zero slots.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                arguments = new Object[0];
            }
            // Index 0 names create to the container and is passed again to postInvoke.
            EJSStatelessFMWritebackHomeBean_5e891582 homeBean = 
                (EJSStatelessFMWritebackHomeBean_5e891582)container.preInvoke(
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
                // Reached on every exit, including the rethrown CreateException, so each preInvoke
                // is paired with a postInvoke.
                container.postInvoke(this, 0, deployedSupport);
            }
            catch (RemoteException postInvokeException)
            {
                deployedSupport.setUncheckedLocalException(postInvokeException);
            }
            finally
            {
                // The nested finally returns the record even when postInvoke throws, and the
                // record is not touched after this.
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return local;
    }

    /**
     * Uses index 1 and passes the key to the home bean. Of the caught exceptions, only
     * RemoveException is rethrown; EJBException and every other throwable are recorded as
     * unchecked.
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
            EJSStatelessFMWritebackHomeBean_5e891582 homeBean = 
                (EJSStatelessFMWritebackHomeBean_5e891582)container.preInvoke(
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
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }
}
