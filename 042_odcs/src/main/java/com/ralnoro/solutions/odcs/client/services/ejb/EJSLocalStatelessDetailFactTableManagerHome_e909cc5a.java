/*
 * Serves the local home for the detail-fact table manager: create obtains a
 * DetailFactTableManagerLocal from the home bean, and remove forwards a primary key to it. Both
 * wrap the call in the same container sequence as the business wrappers, using indexes 0 and 1.
 * The difference is that declared checked exceptions are recorded with setCheckedException and
 * rethrown to the caller. All other exceptions are only recorded as unchecked.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessDetailFactTableManagerHome_e909cc5a extends EJSLocalWrapper implements DetailFactTableManagerLocalHome
{
    public EJSLocalStatelessDetailFactTableManagerHome_e909cc5a()
    {
    }

    /**
     * Index 0; the empty argument array is built only when JACC needs arguments, and the result
     * comes from create_Local on the home bean.
     */
    public DetailFactTableManagerLocal create() throws CreateException
    {
	EJSDeployedSupport d0 = container.getEJSDeployedSupport(this);
	Object args[] = null;
	DetailFactTableManagerLocal result_var = null;
	try
	{
	    if (container.doesJaccNeedsEJBArguments(this))
	    {
		args = new Object[0];
	    }
	    EJSStatelessDetailFactTableManagerHomeBean_e909cc5a localReference = (EJSStatelessDetailFactTableManagerHomeBean_e909cc5a) ((EJSStatelessDetailFactTableManagerHomeBean_e909cc5a) container.preInvoke(
		    this, 0, d0, args));
	    result_var = localReference.create_Local();
	}
	catch (CreateException ex)
	{
	    // CreateException is caught before RemoteException and Throwable because a catch for a
	    // supertype placed first would make this one unreachable. It is marked as checked and
	    // rethrown, and the finally block still runs before it reaches the caller.
	    d0.setCheckedException(ex);
	    throw ex;
	}
	catch (java.rmi.RemoteException ex)
	{
	    d0.setUncheckedLocalException(ex);
	}
	catch (Throwable ex)
	{
	    d0.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 0, d0);
	    }
	    catch (java.rmi.RemoteException ex0)
	    {
		d0.setUncheckedLocalException(ex0);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(d0);
	    }
	}
	return result_var;
    }

    /**
     * Index 1; only RemoveException is rethrown, while EJBException and everything else are
     * recorded as unchecked.
     */
    public void remove(Object primaryKey) throws RemoveException, EJBException
    {
	EJSDeployedSupport d0 = container.getEJSDeployedSupport(this);
	Object args[] = null;
	try
	{
	    if (container.doesJaccNeedsEJBArguments(this))
	    {
		args = new Object[1];
		args[0] = primaryKey;
	    }
	    EJSStatelessDetailFactTableManagerHomeBean_e909cc5a localReference = (EJSStatelessDetailFactTableManagerHomeBean_e909cc5a) ((EJSStatelessDetailFactTableManagerHomeBean_e909cc5a) container.preInvoke(
		    this, 1, d0, args));
	    localReference.remove(primaryKey);
	}
	catch (RemoveException ex)
	{
	    // Recorded as a checked exception before rethrowing, so the caller sees the declared
	    // RemoveException after postInvoke runs.
	    d0.setCheckedException(ex);
	    throw ex;
	}
	catch (EJBException ex)
	{
	    d0.setUncheckedLocalException(ex);
	}
	catch (java.rmi.RemoteException ex)
	{
	    d0.setUncheckedLocalException(ex);
	}
	catch (Throwable ex)
	{
	    d0.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 1, d0);
	    }
	    catch (java.rmi.RemoteException ex0)
	    {
		d0.setUncheckedLocalException(ex0);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(d0);
	    }
	}
    }
}
