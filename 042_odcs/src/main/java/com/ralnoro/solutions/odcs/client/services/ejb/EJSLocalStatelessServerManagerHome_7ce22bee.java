/*
 * Runs the ServerManager local home's create and remove calls through the container. Each method
 * gets an EJSDeployedSupport, calls preInvoke with a method index (0 for create, 1 for remove) to
 * get the home bean, delegates to it, then calls postInvoke with the same index and puts the
 * support object back. Only CreateException and RemoveException are rethrown after being recorded;
 * other Throwables go to setUncheckedLocalException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessServerManagerHome_7ce22bee extends EJSLocalWrapper
    implements ServerManagerLocalHome
{

    public ServerManagerLocal create()
        throws CreateException
    {
        // Taken before the try so the nested finally blocks can pass it to postInvoke and
        // putEJSDeployedSupport.
        EJSDeployedSupport container_s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        ServerManagerLocal result;
        // Stays null unless create_Local returns; if a failure is recorded and
        // setUncheckedLocalException returns normally, this null is what the caller receives.
        result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }
            EJSStatelessServerManagerHomeBean_7ce22bee ejb;
            ejb = (EJSStatelessServerManagerHomeBean_7ce22bee)container.preInvoke(this, 0, container_s, args);
            // The home bean's create_Local result is returned only after postInvoke and the
            // support hand-back have run in the finally.
            result = ejb.create_Local();
        }
        catch(CreateException ex)
        {
            container_s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 0, container_s);
            }
            catch(RemoteException ex)
            {
                // A RemoteException from postInvoke is recorded on the same support object rather
                // than thrown.
                container_s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(container_s);
            }
        }
        return result;
    }

    public void remove(Object primaryKey)
        throws RemoveException, EJBException
    {
        EJSDeployedSupport container_s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                // The key is supplied to JACC only when the container asks for bean arguments.
                args[0] = primaryKey;
            }
            EJSStatelessServerManagerHomeBean_7ce22bee ejb;
            ejb = (EJSStatelessServerManagerHomeBean_7ce22bee)container.preInvoke(this, 1, container_s, args);
            ejb.remove(primaryKey);
        }
        catch(RemoveException ex)
        {
            container_s.setCheckedException(ex);
            throw ex;
        }
        catch(EJBException ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        catch(RemoteException ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, container_s);
            }
            catch(RemoteException ex)
            {
                container_s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(container_s);
            }
        }
    }
}
