/*
 * Exposes the hierarchy manager home remotely by forwarding create, metadata, handle and remove
 * calls to a EJSStatelessHierarchyManagerHomeBean_b16c9197 instance obtained from the inherited
 * container. Each method borrows an EJSDeployedSupport and passes its fixed index (0 to 4) to both
 * preInvoke and postInvoke. It returns the support object in a nested finally. CreateException and
 * RemoveException, which the interface declares, are recorded with setCheckedException and
 * rethrown unchanged. Any other Throwable is recorded as unchecked and wrapped in RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

/**
 * Implements HierarchyManagerHome; container comes from EJSWrapper.
 */
public class EJSRemoteStatelessHierarchyManagerHome_b16c9197 extends EJSWrapper
	implements HierarchyManagerHome
{
	public HierarchyManager create()
		throws CreateException, RemoteException
	{
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		EJSStatelessHierarchyManagerHomeBean_b16c9197 beanRef = null;
		Object[] args = null;
		HierarchyManager result = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
			{
				// With no parameters, JACC still receives an empty array rather than null; the
				// null case arises only when the container does not ask for arguments.
				args = new Object[0];
			}
			beanRef =
				(EJSStatelessHierarchyManagerHomeBean_b16c9197)  container.preInvoke(this, 0, s, args);
			result = beanRef.create();
		}
		catch (CreateException ex)
		{
			// CreateException is part of create's declared contract, so it is marked as checked
			// and passed to the caller as is rather than wrapped.
			s.setCheckedException(ex);
			throw ex;
		}
		catch (RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedException(ex);
			// Recorded before wrapping so that postInvoke in the finally block sees the failure.
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			// Inner finally returns the support object even if postInvoke throws.
			try
			{
				container.postInvoke(this, 0, s);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	public EJBMetaData getEJBMetaData()
		throws RemoteException
	{
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		EJSStatelessHierarchyManagerHomeBean_b16c9197 beanRef = null;
		Object[] args = null;
		EJBMetaData result = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[0];
			}
			beanRef =
				(EJSStatelessHierarchyManagerHomeBean_b16c9197)  container.preInvoke(this, 1, s, args);
			result = beanRef.getEJBMetaData();
		}
		catch (RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 1, s);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Index 2; result is declared ahead of beanRef here, which changes nothing about the call
	 * sequence.
	 */
	public HomeHandle getHomeHandle()
		throws RemoteException
	{
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		HomeHandle result = null;
		EJSStatelessHierarchyManagerHomeBean_b16c9197 beanRef = null;
		Object[] args = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[0];
			}
			beanRef =
				(EJSStatelessHierarchyManagerHomeBean_b16c9197)  container.preInvoke(this, 2, s, args);
			result = beanRef.getHomeHandle();
		}
		catch (RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 2, s);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	public void remove(Object primaryKey)
		throws RemoteException, RemoveException
	{
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		EJSStatelessHierarchyManagerHomeBean_b16c9197 beanRef = null;
		Object[] args = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[1];
				args[0] = primaryKey;
			}
			beanRef =
				(EJSStatelessHierarchyManagerHomeBean_b16c9197)  container.preInvoke(this, 3, s, args);
			beanRef.remove(primaryKey);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch (RemoveException ex)
		{
			// RemoveException and RemoteException are unrelated classes, so clause order does not
			// decide which one handles a given exception; this one is marked checked and rethrown
			// unchanged.
			s.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 3, s);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * Same sequence as the key-based remove but with index 4, so the container can tell the two
	 * overloads apart.
	 */
	public void remove(Handle handle)
		throws RemoteException, RemoveException
	{
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		EJSStatelessHierarchyManagerHomeBean_b16c9197 beanRef = null;
		Object[] args = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[1];
				args[0] = handle;
			}
			beanRef =
				(EJSStatelessHierarchyManagerHomeBean_b16c9197)  container.preInvoke(this, 4, s, args);
			beanRef.remove(handle);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch (RemoveException ex)
		{
			s.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 4, s);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * Holds no state of its own and relies entirely on the inherited wrapper.
	 */
	public EJSRemoteStatelessHierarchyManagerHome_b16c9197()
		throws RemoteException
	{
		super();
	}
}
