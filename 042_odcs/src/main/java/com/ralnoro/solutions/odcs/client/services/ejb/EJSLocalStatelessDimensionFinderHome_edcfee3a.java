/*
 * Serves the local home for the dimension finder. create returns a DimensionFinderLocal built by
 * create_Local on the home bean, and remove passes a primary key to the home bean. Each runs
 * inside preInvoke and postInvoke with indexes 0 and 1, between borrowing and returning an
 * EJSDeployedSupport. Declared checked exceptions are marked as checked and rethrown. Every other
 * Throwable is only recorded as unchecked on the support object.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessDimensionFinderHome_edcfee3a extends EJSLocalWrapper implements DimensionFinderLocalHome
{
    public EJSLocalStatelessDimensionFinderHome_edcfee3a()
    {
    }

    /**
     * Index 0; result_var remains null if create_Local does not complete and postInvoke returns
     * normally.
     */
    public DimensionFinderLocal create() throws CreateException
    {
	EJSDeployedSupport d0 = container.getEJSDeployedSupport(this);
	Object args[] = null;
	DimensionFinderLocal result_var = null;
	try
	{
	    if (container.doesJaccNeedsEJBArguments(this))
	    {
		args = new Object[0];
	    }
	    EJSStatelessDimensionFinderHomeBean_edcfee3a localReference = (EJSStatelessDimensionFinderHomeBean_edcfee3a) ((EJSStatelessDimensionFinderHomeBean_edcfee3a) container.preInvoke(
		    this, 0, d0, args));
	    result_var = localReference.create_Local();
	}
	catch (CreateException ex)
	{
	    // Marked as checked so the container treats it as an application exception; it is rethrown
	    // after the finally block has run postInvoke and returned d0.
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
     * Index 1; the primary key is the sole argument-array element when JACC needs arguments.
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
	    EJSStatelessDimensionFinderHomeBean_edcfee3a localReference = (EJSStatelessDimensionFinderHomeBean_edcfee3a) ((EJSStatelessDimensionFinderHomeBean_edcfee3a) container.preInvoke(
		    this, 1, d0, args));
	    localReference.remove(primaryKey);
	}
	catch (RemoveException ex)
	{
	    d0.setCheckedException(ex);
	    throw ex;
	}
	catch (EJBException ex)
	{
	    // EJBException is unchecked, so it is recorded like any other runtime failure instead of
	    // being rethrown as the declared exception.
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
