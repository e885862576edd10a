/*
 * Forwards the two local operations of the detail-fact table manager, create and drop, to a
 * DetailFactTableManagerBean obtained from the container. Each call borrows a support object and
 * builds the argument array only when JACC needs it. It calls preInvoke with its index, 0 or 1,
 * and delegates. It records any Throwable as unchecked, then calls postInvoke with the same index
 * and returns the support object in a nested finally.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO;
import com.ralnoro.solutions.odcs.ejb.DetailFactTableManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

public class EJSLocalStatelessDetailFactTableManager_e909cc5a extends EJSLocalWrapper implements DetailFactTableManagerLocal
{
    public EJSLocalStatelessDetailFactTableManager_e909cc5a()
    {
    }

    /**
     * Index 0; only dftDefId needs boxing, and the location DTO and context go into the array as
     * they are.
     */
    public void createDetailFactTable(DetailFactLocationDTO dftLocation, int dftDefId,
	    SecurityContext ctx)
    {
	EJSDeployedSupport d0 = container.getEJSDeployedSupport(this);
	Object args[] = null;
	try
	{
	    if (container.doesJaccNeedsEJBArguments(this))
	    {
		args = new Object[3];
		args[0] = dftLocation;
		args[1] = new Integer(dftDefId);
		args[2] = ctx;
	    }
	    DetailFactTableManagerBean localReference = (DetailFactTableManagerBean) ((DetailFactTableManagerBean) container.preInvoke(
		    this, 0, d0, args));
	    localReference.createDetailFactTable(dftLocation, dftDefId, ctx);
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
    }

    /**
     * Index 1; no return value, so a failed drop leaves only the recorded exception on the support
     * object.
     */
    public void dropDetailFactTable(DetailFactLocationDTO factTableLocation, SecurityContext ctx)
    {
	EJSDeployedSupport d0 = container.getEJSDeployedSupport(this);
	Object args[] = null;
	try
	{
	    if (container.doesJaccNeedsEJBArguments(this))
	    {
		args = new Object[2];
		args[0] = factTableLocation;
		args[1] = ctx;
	    }
	    DetailFactTableManagerBean localReference = (DetailFactTableManagerBean) ((DetailFactTableManagerBean) container.preInvoke(
		    this, 1, d0, args));
	    localReference.dropDetailFactTable(factTableLocation, ctx);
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
