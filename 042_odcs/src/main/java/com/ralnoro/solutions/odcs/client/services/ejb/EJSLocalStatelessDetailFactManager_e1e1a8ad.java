/*
 * Routes every local call on the detail-fact manager interface through the EJB container to a
 * DetailFactManagerBean instance. Each method follows the same sequence. It borrows an
 * EJSDeployedSupport from the inherited container and, only when the container asks for them,
 * packs the arguments into an Object array. It calls preInvoke with that method's fixed index to
 * obtain the bean and forwards the call unchanged. Any Throwable is recorded on the support
 * object. It then calls postInvoke with the same index and hands the support object back. The ten
 * methods use indexes 0 to 9, one each, so the overloads of countFacts and deleteFacts are told
 * apart by index rather than by name.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.DetailFactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.ejb.DetailFactManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.List;

public class EJSLocalStatelessDetailFactManager_e1e1a8ad extends EJSLocalWrapper implements DetailFactManagerLocal
{
    public EJSLocalStatelessDetailFactManager_e1e1a8ad()
    {
    }

    /**
     * Dispatches under index 0 and returns whatever array the bean returns; result_var stays null
     * unless the bean call completes.
     */
    public DetailFactDTO[] findFacts(int facttableid, Selector selectors[], int memberids[])
    {
	// The support object borrowed here carries this call's state through preInvoke, the exception
	// recording and postInvoke, and is handed back in the innermost finally.
	EJSDeployedSupport d0 = container.getEJSDeployedSupport(this);
	Object args[] = null;
	DetailFactDTO result_var[] = null;
	try
	{
	    // The array is built only when the container reports that JACC needs the arguments;
	    // otherwise args stays null and preInvoke receives null.
	    if (container.doesJaccNeedsEJBArguments(this))
	    {
		args = new Object[3];
		// The int parameter is boxed because the array holds Objects; element order mirrors
		// parameter order.
		args[0] = new Integer(facttableid);
		args[1] = selectors;
		args[2] = memberids;
	    }
	    // preInvoke gets this method's index and returns the object that is cast to the bean type
	    // and called. The same index must be passed to postInvoke below, or the two calls would
	    // describe different methods.
	    DetailFactManagerBean localReference = (DetailFactManagerBean) ((DetailFactManagerBean) container.preInvoke(
		    this, 0, d0, args));
	    result_var = localReference.findFacts(facttableid, selectors, memberids);
	}
	catch (java.rmi.RemoteException ex)
	{
	    // The exception is stored on the support object rather than rethrown here, so control
	    // always reaches the finally block and postInvoke.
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
		// Runs on both the success and the failure path, after any exception has already been
		// recorded on d0.
		container.postInvoke(this, 0, d0);
	    }
	    catch (java.rmi.RemoteException ex0)
	    {
		d0.setUncheckedLocalException(ex0);
	    }
	    finally
	    {
		// Nested finally, so the support object is returned to the container even when postInvoke
		// itself throws.
		container.putEJSDeployedSupport(d0);
	    }
	}
	// On a failed bean call with a normal postInvoke, this is the initial null.
	return result_var;
    }

    /**
     * Index 1; if the bean call does not complete, the method falls through with the initial 0.
     */
    public int countFacts(int facttableid, MemberIdSet memberidset[], SecurityContext ctx)
    {
	EJSDeployedSupport d0 = container.getEJSDeployedSupport(this);
	Object args[] = null;
	int result_var = 0;
	try
	{
	    if (container.doesJaccNeedsEJBArguments(this))
	    {
		args = new Object[3];
		args[0] = new Integer(facttableid);
		args[1] = memberidset;
		args[2] = ctx;
	    }
	    DetailFactManagerBean localReference = (DetailFactManagerBean) ((DetailFactManagerBean) container.preInvoke(
		    this, 1, d0, args));
	    result_var = localReference.countFacts(facttableid, memberidset, ctx);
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
	return result_var;
    }

    /**
     * Two-argument overload under its own index, 2, with a two-slot argument array to match its
     * parameters.
     */
    public int countFacts(int facttableId, SecurityContext ctx)
    {
	EJSDeployedSupport d0 = container.getEJSDeployedSupport(this);
	Object args[] = null;
	int result_var = 0;
	try
	{
	    if (container.doesJaccNeedsEJBArguments(this))
	    {
		args = new Object[2];
		args[0] = new Integer(facttableId);
		args[1] = ctx;
	    }
	    DetailFactManagerBean localReference = (DetailFactManagerBean) ((DetailFactManagerBean) container.preInvoke(
		    this, 2, d0, args));
	    result_var = localReference.countFacts(facttableId, ctx);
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
		container.postInvoke(this, 2, d0);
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
     * Index 3; every parameter is already an object, so none are boxed when the argument array is
     * filled.
     */
    public int createDetailFactTable(String dftLocation, String dftWorkTable, List pointers,
	    SecurityContext ctx)
    {
	EJSDeployedSupport d0 = container.getEJSDeployedSupport(this);
	Object args[] = null;
	int result_var = 0;
	try
	{
	    if (container.doesJaccNeedsEJBArguments(this))
	    {
		args = new Object[4];
		args[0] = dftLocation;
		args[1] = dftWorkTable;
		args[2] = pointers;
		args[3] = ctx;
	    }
	    DetailFactManagerBean localReference = (DetailFactManagerBean) ((DetailFactManagerBean) container.preInvoke(
		    this, 3, d0, args));
	    result_var = localReference.createDetailFactTable(dftLocation, dftWorkTable, pointers, ctx);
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
		container.postInvoke(this, 3, d0);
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
     * Index 4, which keeps this four-argument deleteFacts separate from the other two overloads at
     * 5 and 8.
     */
    public int deleteFacts(int dftLocationId, MemberIdSet criteria[], DeleteOptions options,
	    SecurityContext ctx)
    {
	EJSDeployedSupport d0 = container.getEJSDeployedSupport(this);
	Object args[] = null;
	int result_var = 0;
	try
	{
	    if (container.doesJaccNeedsEJBArguments(this))
	    {
		args = new Object[4];
		args[0] = new Integer(dftLocationId);
		args[1] = criteria;
		args[2] = options;
		args[3] = ctx;
	    }
	    DetailFactManagerBean localReference = (DetailFactManagerBean) ((DetailFactManagerBean) container.preInvoke(
		    this, 4, d0, args));
	    result_var = localReference.deleteFacts(dftLocationId, criteria, options, ctx);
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
		container.postInvoke(this, 4, d0);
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
     * Index 5; both int parameters are boxed into the first two array slots, and the context goes
     * last.
     */
    public int deleteFacts(int dftLocationId, int pointerId, SecurityContext ctx)
    {
	EJSDeployedSupport d0 = container.getEJSDeployedSupport(this);
	Object args[] = null;
	int result_var = 0;
	try
	{
	    if (container.doesJaccNeedsEJBArguments(this))
	    {
		args = new Object[3];
		args[0] = new Integer(dftLocationId);
		args[1] = new Integer(pointerId);
		args[2] = ctx;
	    }
	    DetailFactManagerBean localReference = (DetailFactManagerBean) ((DetailFactManagerBean) container.preInvoke(
		    this, 5, d0, args));
	    result_var = localReference.deleteFacts(dftLocationId, pointerId, ctx);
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
		container.postInvoke(this, 5, d0);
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
     * Index 6; returns nothing, so a failure is visible to the caller only through what the
     * container does with the recorded exception.
     */
    public void createFacts(int dftLocationId, DetailFactDTO newFacts[], CreateOptions options,
	    SecurityContext ctx)
    {
	EJSDeployedSupport d0 = container.getEJSDeployedSupport(this);
	Object args[] = null;
	try
	{
	    if (container.doesJaccNeedsEJBArguments(this))
	    {
		args = new Object[4];
		args[0] = new Integer(dftLocationId);
		args[1] = newFacts;
		args[2] = options;
		args[3] = ctx;
	    }
	    DetailFactManagerBean localReference = (DetailFactManagerBean) ((DetailFactManagerBean) container.preInvoke(
		    this, 6, d0, args));
	    localReference.createFacts(dftLocationId, newFacts, options, ctx);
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
		container.postInvoke(this, 6, d0);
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
     * Index 7; forwards the table id and context unchanged to the bean.
     */
    public void deleteDetailFactTable(int facttableId, SecurityContext ctx)
    {
	EJSDeployedSupport d0 = container.getEJSDeployedSupport(this);
	Object args[] = null;
	try
	{
	    if (container.doesJaccNeedsEJBArguments(this))
	    {
		args = new Object[2];
		args[0] = new Integer(facttableId);
		args[1] = ctx;
	    }
	    DetailFactManagerBean localReference = (DetailFactManagerBean) ((DetailFactManagerBean) container.preInvoke(
		    this, 7, d0, args));
	    localReference.deleteDetailFactTable(facttableId, ctx);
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
		container.postInvoke(this, 7, d0);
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
     * Index 8, the void deleteFacts overload that takes a work-table name instead of criteria or a
     * pointer id.
     */
    public void deleteFacts(int dftLocationId, String dftWorkTable, DeleteOptions options,
	    SecurityContext ctx)
    {
	EJSDeployedSupport d0 = container.getEJSDeployedSupport(this);
	Object args[] = null;
	try
	{
	    if (container.doesJaccNeedsEJBArguments(this))
	    {
		args = new Object[4];
		args[0] = new Integer(dftLocationId);
		args[1] = dftWorkTable;
		args[2] = options;
		args[3] = ctx;
	    }
	    DetailFactManagerBean localReference = (DetailFactManagerBean) ((DetailFactManagerBean) container.preInvoke(
		    this, 8, d0, args));
	    localReference.deleteFacts(dftLocationId, dftWorkTable, options, ctx);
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
		container.postInvoke(this, 8, d0);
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
     * Index 9, the last in the 0–9 range used by this class.
     */
    public void importFacts(int factTableId, String dftWorkTable, CreateOptions options,
	    SecurityContext ctx)
    {
	EJSDeployedSupport d0 = container.getEJSDeployedSupport(this);
	Object args[] = null;
	try
	{
	    if (container.doesJaccNeedsEJBArguments(this))
	    {
		args = new Object[4];
		args[0] = new Integer(factTableId);
		args[1] = dftWorkTable;
		args[2] = options;
		args[3] = ctx;
	    }
	    DetailFactManagerBean localReference = (DetailFactManagerBean) ((DetailFactManagerBean) container.preInvoke(
		    this, 9, d0, args));
	    localReference.importFacts(factTableId, dftWorkTable, options, ctx);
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
		container.postInvoke(this, 9, d0);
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
