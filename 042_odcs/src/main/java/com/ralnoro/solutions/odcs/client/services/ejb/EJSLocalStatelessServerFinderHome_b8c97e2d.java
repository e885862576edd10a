/*
 * Runs local-home create and remove calls for the stateless ServerFinder bean between container
 * preInvoke and postInvoke. Each method takes an EJSDeployedSupport, passes its method index to
 * preInvoke to obtain the home bean, calls it, and in the finally calls postInvoke with that index
 * before returning the support object. A declared CreateException or RemoveException is recorded
 * as checked and rethrown; other Throwables are recorded as unchecked local exceptions.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessServerFinderHome_b8c97e2d extends EJSLocalWrapper
    implements ServerFinderLocalHome
{

    public ServerFinderLocal create()
        throws CreateException
    {
        EJSDeployedSupport container_s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        ServerFinderLocal result;
        result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // An empty array is created only if JACC needs bean arguments, since create takes
                // none; otherwise null is passed.
                args = new Object[0];
            }
            EJSStatelessServerFinderHomeBean_b8c97e2d ejb;
            // Index 0 identifies create here and in the matching postInvoke.
            ejb = (EJSStatelessServerFinderHomeBean_b8c97e2d)container.preInvoke(this, 0, container_s, args);
            result = ejb.create_Local();
        }
        catch(CreateException ex)
        {
            container_s.setCheckedException(ex);
            // Only the declared checked exception escapes the catch blocks; it is recorded first
            // so postInvoke runs with it on container_s.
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
                container_s.setUncheckedLocalException(ex);
            }
            finally
            {
                // Returned in an inner finally so the support object goes back even if postInvoke
                // throws.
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
                // The primary key is the single JACC argument.
                args[0] = primaryKey;
            }
            EJSStatelessServerFinderHomeBean_b8c97e2d ejb;
            // Index 1 identifies remove; the finally passes 1 to postInvoke as well.
            ejb = (EJSStatelessServerFinderHomeBean_b8c97e2d)container.preInvoke(this, 1, container_s, args);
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
