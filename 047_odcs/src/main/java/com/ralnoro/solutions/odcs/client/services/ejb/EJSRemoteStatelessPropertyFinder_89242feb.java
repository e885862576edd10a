/*
 * Forwards remote property lookups to a container-managed PropertyFinderBean. Each method uses
 * method indexes 0 to 3 to tell the container which bean method runs, and the same index must
 * reach both preInvoke and postInvoke. The flow is always the same: borrow the per-call support
 * object, build a JACC argument array only on demand, invoke, and then release in nested finally
 * blocks. Unchecked failures are wrapped into java.rmi.RemoteException before they leave the
 * wrapper.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;

/**
 * Remote wrapper for the PropertyFinder interface. It holds no state beyond the container
 * reference inherited from EJSWrapper.
 */
public class EJSRemoteStatelessPropertyFinder_89242feb
	extends EJSWrapper
	implements PropertyFinder
{
	/**
	 * Fetches localizations for one property and a set of locales, as bean method 0.
	 */
	public Localization[] getLocalizations(PropertyID id, LocaleID[] ids, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException
	{
		EJSDeployedSupport s = null;
		Object[] _jacc_param_array = null;
		Localization[] _EJS_result = null;
		Throwable ex = null;
		s = super.container.getEJSDeployedSupport(this);
		try
		{
			// JACC receives the arguments in declaration order (id, ids, context) and only when it
			// requires them. Otherwise null is passed.
			if (super.container.doesJaccNeedsEJBArguments(this))
			{
				_jacc_param_array = new Object[3];
				_jacc_param_array[0] = id;
				_jacc_param_array[1] = ids;
				_jacc_param_array[2] = context;
			}
			_EJS_result = ((com.ralnoro.solutions.odcs.ejb.PropertyFinderBean) super.container.preInvoke(this, 0, s, _jacc_param_array)).getLocalizations(id, ids, context);
		}
		catch (java.rmi.RemoteException _ex)
		{
			s.setUncheckedException(_ex);
		}
		catch (Throwable ex1)
		{
			// Non-remote failures are recorded on s and then rethrown as RemoteException with the
			// original cause attached.
			ex = ex1;
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			// The inner try ensures the support object is returned even when postInvoke fails.
			try
			{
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
	 * Property lookup by PropertyID values, dispatched as index 1.
	 */
	public PropertyDTO[] findProperties(PropertyID[] ids, Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException
	{
		EJSDeployedSupport s = null;
		Object[] _jacc_param_array = null;
		PropertyDTO[] _EJS_result = null;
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
			_EJS_result = ((com.ralnoro.solutions.odcs.ejb.PropertyFinderBean) super.container.preInvoke(this, 1, s, _jacc_param_array)).findProperties(ids, locator, context);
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
	 * Overload taking String values, dispatched as index 2. It is kept apart from the PropertyID
	 * overload only by this index.
	 */
	public PropertyDTO[] findProperties(String[] ss, Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException
	{
		EJSDeployedSupport s = null;
		Object[] _jacc_param_array = null;
		PropertyDTO[] _EJS_result = null;
		Throwable ex = null;
		s = super.container.getEJSDeployedSupport(this);
		try
		{
			if (super.container.doesJaccNeedsEJBArguments(this))
			{
				_jacc_param_array = new Object[3];
				_jacc_param_array[0] = ss;
				_jacc_param_array[1] = locator;
				_jacc_param_array[2] = context;
			}
			_EJS_result = ((com.ralnoro.solutions.odcs.ejb.PropertyFinderBean) super.container.preInvoke(this, 2, s, _jacc_param_array)).findProperties(ss, locator, context);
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
	 * Index 3. With no key argument, the JACC array holds just the locator and the context, two
	 * elements in all.
	 */
	public PropertyDTO[] getProperties(Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException
	{
		EJSDeployedSupport s = null;
		Object[] _jacc_param_array = null;
		PropertyDTO[] _EJS_result = null;
		Throwable ex = null;
		s = super.container.getEJSDeployedSupport(this);
		try
		{
			if (super.container.doesJaccNeedsEJBArguments(this))
			{
				_jacc_param_array = new Object[2];
				_jacc_param_array[0] = locator;
				_jacc_param_array[1] = context;
			}
			_EJS_result = ((com.ralnoro.solutions.odcs.ejb.PropertyFinderBean) super.container.preInvoke(this, 3, s, _jacc_param_array)).getProperties(locator, context);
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
				// This index must stay at 3 to match the preInvoke call above.
				super.container.postInvoke(this, 3, s);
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

	public EJSRemoteStatelessPropertyFinder_89242feb()
		throws java.rmi.RemoteException
	{
		super();
	}
}
