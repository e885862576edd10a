/*
 * Forwards remote property changes, such as ETL, create, update and delete, to a container-managed
 * PropertyManagerBean. Every method borrows a per-call support object, passes a JACC argument
 * array only when the container needs one, and obtains the bean from preInvoke using a method
 * index from 0 to 4. It then calls postInvoke with the same index and returns the support object
 * in nested finally blocks. Unchecked failures are wrapped into java.rmi.RemoteException. The two
 * void methods follow the same sequence with no result to carry.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;

/**
 * Remote wrapper for the PropertyManager interface. It holds no fields and uses the container
 * reference inherited from EJSWrapper.
 */
public class EJSRemoteStatelessPropertyManager_0864035c
	extends EJSWrapper
	implements PropertyManager
{
	/**
	 * Sends ETLProperty records with options to bean method 0 and returns the array the bean
	 * produces.
	 */
	public ETLProperty[] etl(ETLProperty[] propertys, ETLOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException
	{
		EJSDeployedSupport s = null;
		Object[] _jacc_param_array = null;
		ETLProperty[] _EJS_result = null;
		Throwable ex = null;
		s = super.container.getEJSDeployedSupport(this);
		try
		{
			// The argument array is built only when JACC needs the bean arguments. Its slots
			// follow the parameter order.
			if (super.container.doesJaccNeedsEJBArguments(this))
			{
				_jacc_param_array = new Object[3];
				_jacc_param_array[0] = propertys;
				_jacc_param_array[1] = options;
				_jacc_param_array[2] = context;
			}
			_EJS_result = ((com.ralnoro.solutions.odcs.ejb.PropertyManagerBean) super.container.preInvoke(this, 0, s, _jacc_param_array)).etl(propertys, options, context);
		}
		catch (java.rmi.RemoteException _ex)
		{
			s.setUncheckedException(_ex);
		}
		catch (Throwable ex1)
		{
			// Failures other than RemoteException, whether thrown by preInvoke or by the bean, are
			// recorded on s and rethrown wrapped, with the cause kept.
			ex = ex1;
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			// putEJSDeployedSupport sits in the inner finally so that the support object is
			// released even if postInvoke throws.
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
	 * Creates properties from DTOs through bean method 1. The returned DTO array comes straight
	 * from the bean.
	 */
	public PropertyDTO[] createProperties(PropertyDTO[] dtos, CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException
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
				_jacc_param_array[0] = dtos;
				_jacc_param_array[1] = options;
				_jacc_param_array[2] = context;
			}
			_EJS_result = ((com.ralnoro.solutions.odcs.ejb.PropertyManagerBean) super.container.preInvoke(this, 1, s, _jacc_param_array)).createProperties(dtos, options, context);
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
	 * Updates properties from DTOs through bean method 2. It mirrors createProperties, but takes
	 * UpdateOptions.
	 */
	public PropertyDTO[] updateProperties(PropertyDTO[] dtos, UpdateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException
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
				_jacc_param_array[0] = dtos;
				_jacc_param_array[1] = options;
				_jacc_param_array[2] = context;
			}
			_EJS_result = ((com.ralnoro.solutions.odcs.ejb.PropertyManagerBean) super.container.preInvoke(this, 2, s, _jacc_param_array)).updateProperties(dtos, options, context);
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
	 * Deletes properties by id through bean method 3. Because the method is void, the bean call's
	 * value is not kept, but the exception and cleanup path is unchanged.
	 */
	public void deleteProperties(PropertyID[] ids, DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException
	{
		EJSDeployedSupport s = null;
		Object[] _jacc_param_array = null;
		Throwable ex = null;
		s = super.container.getEJSDeployedSupport(this);
		try
		{
			if (super.container.doesJaccNeedsEJBArguments(this))
			{
				_jacc_param_array = new Object[3];
				_jacc_param_array[0] = ids;
				_jacc_param_array[1] = options;
				_jacc_param_array[2] = context;
			}
			((com.ralnoro.solutions.odcs.ejb.PropertyManagerBean) super.container.preInvoke(this, 3, s, _jacc_param_array)).deleteProperties(ids, options, context);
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
	}

	/**
	 * Updates the localizations of one property through bean method 4, the highest index in this
	 * class.
	 */
	public void updateProperty(PropertyID id, Localization[] localizations, UpdateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException
	{
		EJSDeployedSupport s = null;
		Object[] _jacc_param_array = null;
		Throwable ex = null;
		s = super.container.getEJSDeployedSupport(this);
		try
		{
			if (super.container.doesJaccNeedsEJBArguments(this))
			{
				// Four slots are needed here because this method also passes a localization array.
				_jacc_param_array = new Object[4];
				_jacc_param_array[0] = id;
				_jacc_param_array[1] = localizations;
				_jacc_param_array[2] = options;
				_jacc_param_array[3] = context;
			}
			((com.ralnoro.solutions.odcs.ejb.PropertyManagerBean) super.container.preInvoke(this, 4, s, _jacc_param_array)).updateProperty(id, localizations, options, context);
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
				// This index must equal the preInvoke index, 4, so that the container closes the
				// same call it opened.
				super.container.postInvoke(this, 4, s);
			}
			finally
			{
				super.container.putEJSDeployedSupport(s);
			}
		}
	}


	//############################################
	// Constructor
	//############################################

	public EJSRemoteStatelessPropertyManager_0864035c()
		throws java.rmi.RemoteException
	{
		super();
	}
}
