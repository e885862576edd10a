/*
 * Forwards remote calls for formula lookups to a container-managed FormulaFinderBean and shapes
 * the outcome for remote callers. Each method follows the same sequence: borrow an
 * EJSDeployedSupport from the container, pack the arguments for JACC only when the container asks
 * for them, get the bean from preInvoke, call it, then run postInvoke and return the support
 * object. The integer passed to preInvoke and postInvoke picks the bean method, running from 0 to
 * 5 in this class. Unchecked failures reach the caller wrapped in a java.rmi.RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.MDShortVector;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;

/**
 * Remote wrapper for the FormulaFinder interface. It keeps no fields of its own and relies on the
 * container reference inherited from EJSWrapper for every call.
 */
public class EJSRemoteStatelessFormulaFinder_55af5a5d
	extends EJSWrapper
	implements FormulaFinder
{
	/**
	 * Reads formula cells of a virtual cube through bean method index 0. The MDShortVector comes
	 * straight from the bean call, and the container's preInvoke and postInvoke surround that
	 * call.
	 */
	public MDShortVector findFormulaCells(VCubeID id, Selector[] selectors, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException
	{
		EJSDeployedSupport s = null;
		Object[] _jacc_param_array = null;
		MDShortVector _EJS_result = null;
		Throwable ex = null;
		// The support object is per call and must go back to the container in the innermost
		// finally. It also records exceptions for postInvoke to see.
		s = super.container.getEJSDeployedSupport(this);
		try
		{
			// The argument array is built only when JACC authorization needs the bean arguments.
			// Otherwise preInvoke gets null and no array is allocated.
			if (super.container.doesJaccNeedsEJBArguments(this))
			{
				_jacc_param_array = new Object[3];
				_jacc_param_array[0] = id;
				_jacc_param_array[1] = selectors;
				_jacc_param_array[2] = context;
			}
			// preInvoke runs inside the try, so a failure it raises, such as a denied
			// authorization, reaches the same catch blocks as a failure from the bean itself.
			_EJS_result = ((com.ralnoro.solutions.odcs.ejb.FormulaFinderBean) super.container.preInvoke(this, 0, s, _jacc_param_array)).findFormulaCells(id, selectors, context);
		}
		catch (java.rmi.RemoteException _ex)
		{
			// The remote exception is recorded on s so that postInvoke sees the call as failed.
			s.setUncheckedException(_ex);
		}
		catch (Throwable ex1)
		{
			// Any other Throwable, including Errors, is recorded on s and then wrapped with its
			// cause kept. Callers of the remote interface therefore only ever see RemoteException.
			ex = ex1;
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			// postInvoke sits in its own try so that putEJSDeployedSupport still runs if
			// postInvoke throws. Without this, the borrowed support object would not go back to
			// the container.
			try
			{
				// The index here must match the one given to preInvoke, 0 for this method.
				super.container.postInvoke(this, 0, s);
			}
			finally
			{
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Overload taking one MemberID, dispatched as bean method 1. The four-element argument array
	 * keeps the parameter order of the signature.
	 */
	public FormulaTargetDTO[] findFormulaTargets(DimensionID id, MemberID id1, Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException
	{
		EJSDeployedSupport s = null;
		Object[] _jacc_param_array = null;
		FormulaTargetDTO[] _EJS_result = null;
		Throwable ex = null;
		s = super.container.getEJSDeployedSupport(this);
		try
		{
			if (super.container.doesJaccNeedsEJBArguments(this))
			{
				_jacc_param_array = new Object[4];
				_jacc_param_array[0] = id;
				_jacc_param_array[1] = id1;
				_jacc_param_array[2] = locator;
				_jacc_param_array[3] = context;
			}
			_EJS_result = ((com.ralnoro.solutions.odcs.ejb.FormulaFinderBean) super.container.preInvoke(this, 1, s, _jacc_param_array)).findFormulaTargets(id, id1, locator, context);
		}
		catch (java.rmi.RemoteException _ex)
		{
			s.setUncheckedException(_ex);
		}
		catch (Throwable ex1)
		{
			ex = ex1;
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			try
			{
				super.container.postInvoke(this, 1, s);
			}
			finally
			{
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Overload taking a MemberID array, dispatched as index 2. The index, not the Java signature,
	 * tells the container which overload is in progress.
	 */
	public FormulaTargetDTO[] findFormulaTargets(DimensionID id, MemberID[] ids, Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException
	{
		EJSDeployedSupport s = null;
		Object[] _jacc_param_array = null;
		FormulaTargetDTO[] _EJS_result = null;
		Throwable ex = null;
		s = super.container.getEJSDeployedSupport(this);
		try
		{
			if (super.container.doesJaccNeedsEJBArguments(this))
			{
				_jacc_param_array = new Object[4];
				_jacc_param_array[0] = id;
				_jacc_param_array[1] = ids;
				_jacc_param_array[2] = locator;
				_jacc_param_array[3] = context;
			}
			_EJS_result = ((com.ralnoro.solutions.odcs.ejb.FormulaFinderBean) super.container.preInvoke(this, 2, s, _jacc_param_array)).findFormulaTargets(id, ids, locator, context);
		}
		catch (java.rmi.RemoteException _ex)
		{
			s.setUncheckedException(_ex);
		}
		catch (Throwable ex1)
		{
			ex = ex1;
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			try
			{
				super.container.postInvoke(this, 2, s);
			}
			finally
			{
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Overload keyed by FormulaTargetID values, dispatched as index 3.
	 */
	public FormulaTargetDTO[] findFormulaTargets(FormulaTargetID[] ids, Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException
	{
		EJSDeployedSupport s = null;
		Object[] _jacc_param_array = null;
		FormulaTargetDTO[] _EJS_result = null;
		Throwable ex = null;
		s = super.container.getEJSDeployedSupport(this);
		try
		{
			if (super.container.doesJaccNeedsEJBArguments(this))
			{
				_jacc_param_array = new Object[3];
				_jacc_param_array[0] = ids;
				_jacc_param_array[1] = locator;
				_jacc_param_array[2] = context;
			}
			_EJS_result = ((com.ralnoro.solutions.odcs.ejb.FormulaFinderBean) super.container.preInvoke(this, 3, s, _jacc_param_array)).findFormulaTargets(ids, locator, context);
		}
		catch (java.rmi.RemoteException _ex)
		{
			s.setUncheckedException(_ex);
		}
		catch (Throwable ex1)
		{
			ex = ex1;
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			try
			{
				super.container.postInvoke(this, 3, s);
			}
			finally
			{
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 4. The bean returns a two-dimensional array, and this wrapper passes it back as it is.
	 */
	public FormulaTargetDTO[][] findFormulaTargetsByDimension(DimensionID[] ids, Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException
	{
		EJSDeployedSupport s = null;
		Object[] _jacc_param_array = null;
		FormulaTargetDTO[][] _EJS_result = null;
		Throwable ex = null;
		s = super.container.getEJSDeployedSupport(this);
		try
		{
			if (super.container.doesJaccNeedsEJBArguments(this))
			{
				_jacc_param_array = new Object[3];
				_jacc_param_array[0] = ids;
				_jacc_param_array[1] = locator;
				_jacc_param_array[2] = context;
			}
			_EJS_result = ((com.ralnoro.solutions.odcs.ejb.FormulaFinderBean) super.container.preInvoke(this, 4, s, _jacc_param_array)).findFormulaTargetsByDimension(ids, locator, context);
		}
		catch (java.rmi.RemoteException _ex)
		{
			s.setUncheckedException(_ex);
		}
		catch (Throwable ex1)
		{
			ex = ex1;
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			try
			{
				super.container.postInvoke(this, 4, s);
			}
			finally
			{
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 5, the highest in this class. The untyped ArrayList from the bean is returned
	 * unchanged.
	 */
	public java.util.ArrayList findIngoredFormulasByVCubeID(VCubeID id, Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException
	{
		EJSDeployedSupport s = null;
		Object[] _jacc_param_array = null;
		java.util.ArrayList _EJS_result = null;
		Throwable ex = null;
		s = super.container.getEJSDeployedSupport(this);
		try
		{
			if (super.container.doesJaccNeedsEJBArguments(this))
			{
				_jacc_param_array = new Object[3];
				_jacc_param_array[0] = id;
				_jacc_param_array[1] = locator;
				_jacc_param_array[2] = context;
			}
			_EJS_result = ((com.ralnoro.solutions.odcs.ejb.FormulaFinderBean) super.container.preInvoke(this, 5, s, _jacc_param_array)).findIngoredFormulasByVCubeID(id, locator, context);
		}
		catch (java.rmi.RemoteException _ex)
		{
			s.setUncheckedException(_ex);
		}
		catch (Throwable ex1)
		{
			ex = ex1;
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			try
			{
				super.container.postInvoke(this, 5, s);
			}
			finally
			{
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}


	//############################################
	// Constructor
	//############################################

	public EJSRemoteStatelessFormulaFinder_55af5a5d()
		throws java.rmi.RemoteException
	{
		super();
	}
}
