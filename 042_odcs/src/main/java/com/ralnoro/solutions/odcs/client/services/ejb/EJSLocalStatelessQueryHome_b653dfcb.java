/*
 * Runs local-home create and remove calls for the stateless Query bean inside container
 * bracketing. Each method borrows an EJSDeployedSupport, calls preInvoke with its method index to
 * get the home bean, invokes it, then calls postInvoke with the same index and returns the support
 * object. A declared CreateException or RemoveException is recorded and rethrown; any other
 * Throwable is only passed to setUncheckedLocalException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessQueryHome_b653dfcb extends EJSLocalWrapper implements QueryLocalHome
{

    public QueryLocal create()
        throws CreateException
    {
        EJSDeployedSupport container_s = container.getEJSDeployedSupport(this);
        // Built only when the container reports that JACC needs the bean arguments; otherwise
        // preInvoke gets null.
        Object args[] = null;
        QueryLocal result;
        // Starting at null keeps result definitely assigned when an exception is recorded and
        // setUncheckedLocalException returns normally; the caller then gets null.
        result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }
            EJSStatelessQueryHomeBean_b653dfcb ejb;
            // Index 0 is create; postInvoke below repeats it.
            ejb = (EJSStatelessQueryHomeBean_b653dfcb)container.preInvoke(this, 0, container_s, args);
            result = ejb.create_Local();
        }
        catch(CreateException ex)
        {
            // Recording before rethrowing lets postInvoke in the finally run with the checked
            // exception already on container_s.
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
                container_s.setUncheckedLocalException(ex);
            }
            finally
            {
                // The nested finally hands the support object back even if postInvoke throws.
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
                args[0] = primaryKey;
            }
            EJSStatelessQueryHomeBean_b653dfcb ejb;
            ejb = (EJSStatelessQueryHomeBean_b653dfcb)container.preInvoke(this, 1, container_s, args);
            ejb.remove(primaryKey);
        }
        catch(RemoveException ex)
        {
            container_s.setCheckedException(ex);
            throw ex;
        }
        catch(EJBException ex)
        {
            // EJBException is recorded like any other unchecked failure, not rethrown here.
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
