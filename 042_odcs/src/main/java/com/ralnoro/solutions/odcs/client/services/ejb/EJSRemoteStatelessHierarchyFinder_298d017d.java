/*
 * Exposes the hierarchy finder's ten operations remotely by forwarding each call to a
 * HierarchyFinderBean instance that the inherited container supplies. Every method follows the
 * same sequence. It borrows an EJSDeployedSupport, packs the arguments only when JACC needs them,
 * and calls preInvoke with the method's fixed index to get the bean. It then delegates, calls
 * postInvoke with that same index, and hands the support object back. The shown methods use
 * indexes 0 through 9, one each, so preInvoke and postInvoke for one call always name the same
 * method. Failures are recorded on the support object before postInvoke runs, so the container
 * sees how the call ended.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Implements HierarchyFinder on top of EJSWrapper, whose inherited container field provides every
 * support object, bean instance and invocation hook used below.
 */
public class EJSRemoteStatelessHierarchyFinder_298d017d extends EJSWrapper
	implements HierarchyFinder
{
	public boolean containsMembers(HierarchyID hierarchyId, MemberID[] memberIds, Locator locator, SecurityContext context)
		throws RemoteException
	{
		// Borrowed per call and tied to this wrapper; it must reach putEJSDeployedSupport on every
		// path, which the nested finally below ensures.
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		HierarchyFinderBean beanRef = null;
		Object[] args = null;
		boolean result = false;
		try
		{
			// The argument array is built only when the container asks for it for the JACC check;
			// otherwise null goes to preInvoke and no array is allocated.
			if (container.doesJaccNeedsEJBArguments(this))
			{
				// Slots follow the parameter order of the method exactly, so the authorization
				// layer sees the arguments positionally as the caller passed them.
				args = new Object[4];
				args[0] = hierarchyId;
				args[1] = memberIds;
				args[2] = locator;
				args[3] = context;
			}
			// Index 0 identifies containsMembers to the container; the cast holds because the
			// container returns the bean instance backing this wrapper.
			beanRef =
				(HierarchyFinderBean)  container.preInvoke(this, 0, s, args);
			result = beanRef.containsMembers(hierarchyId, memberIds, locator, context);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch (Throwable ex)
		{
			// Any other failure is recorded as unchecked first, so postInvoke in the finally block
			// sees it, then rethrown wrapped in RemoteException with the original as its cause,
			// which keeps within the interface's throws clause.
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			// postInvoke runs whether delegation succeeded or failed and receives the same index
			// and support object that preInvoke used.
			try
			{
				container.postInvoke(this, 0, s);
			}
			finally
			{
				// Inner finally returns the support object even if postInvoke itself throws.
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Same sequence as containsMembers, using index 1.
	 */
	public ChildParentDTO[] getHierarchyMembers(HierarchyID hierarchyId, Locator locator, SecurityContext context)
		throws RemoteException
	{
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		HierarchyFinderBean beanRef = null;
		Object[] args = null;
		ChildParentDTO[] result = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[3];
				args[0] = hierarchyId;
				args[1] = locator;
				args[2] = context;
			}
			beanRef =
				(HierarchyFinderBean)  container.preInvoke(this, 1, s, args);
			result = beanRef.getHierarchyMembers(hierarchyId, locator, context);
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
	 * The three findHierarchies overloads use indexes 2, 3 and 4, so the container can tell them
	 * apart despite the shared name.
	 */
	public HierarchyDTO[] findHierarchies(DimensionID dimensionId, String[] names, Locator locator, SecurityContext context)
		throws RemoteException
	{
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		HierarchyFinderBean beanRef = null;
		Object[] args = null;
		HierarchyDTO[] result = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[4];
				args[0] = dimensionId;
				args[1] = names;
				args[2] = locator;
				args[3] = context;
			}
			beanRef =
				(HierarchyFinderBean)  container.preInvoke(this, 2, s, args);
			result = beanRef.findHierarchies(dimensionId, names, locator, context);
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

	public HierarchyDTO[] findHierarchies(HierarchyID[] hierarchyIds, Locator locator, SecurityContext context)
		throws RemoteException
	{
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		HierarchyFinderBean beanRef = null;
		Object[] args = null;
		HierarchyDTO[] result = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[3];
				args[0] = hierarchyIds;
				args[1] = locator;
				args[2] = context;
			}
			beanRef =
				(HierarchyFinderBean)  container.preInvoke(this, 3, s, args);
			result = beanRef.findHierarchies(hierarchyIds, locator, context);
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
				container.postInvoke(this, 3, s);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	public HierarchyDTO[] findHierarchies(int type, String[] names, Locator locator, SecurityContext context)
		throws RemoteException
	{
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		HierarchyFinderBean beanRef = null;
		Object[] args = null;
		HierarchyDTO[] result = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[4];
				// Object[] cannot hold an int, so the type code is boxed; for example type 3
				// becomes an Integer holding 3 in slot 0.
				args[0] = new Integer(type);
				args[1] = names;
				args[2] = locator;
				args[3] = context;
			}
			beanRef =
				(HierarchyFinderBean)  container.preInvoke(this, 4, s, args);
			// The primitive type goes to the bean unboxed; the boxed copy exists only for the
			// argument array.
			result = beanRef.findHierarchies(type, names, locator, context);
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
				container.postInvoke(this, 4, s);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * The getHierarchies overloads take indexes 5, 6 and 7 in the order they appear here.
	 */
	public HierarchyDTO[] getHierarchies(DimensionID dimensionId, Locator locator, SecurityContext context)
		throws RemoteException
	{
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		HierarchyFinderBean beanRef = null;
		Object[] args = null;
		HierarchyDTO[] result = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[3];
				args[0] = dimensionId;
				args[1] = locator;
				args[2] = context;
			}
			beanRef =
				(HierarchyFinderBean)  container.preInvoke(this, 5, s, args);
			result = beanRef.getHierarchies(dimensionId, locator, context);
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
				container.postInvoke(this, 5, s);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	public HierarchyDTO[] getHierarchies(Locator locator, SecurityContext context)
		throws RemoteException
	{
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		HierarchyFinderBean beanRef = null;
		Object[] args = null;
		HierarchyDTO[] result = null;
		try
		{
			// With only two parameters, the array has two slots, locator first and context second.
			if (container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[2];
				args[0] = locator;
				args[1] = context;
			}
			beanRef =
				(HierarchyFinderBean)  container.preInvoke(this, 6, s, args);
			result = beanRef.getHierarchies(locator, context);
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
				container.postInvoke(this, 6, s);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	public HierarchyDTO[] getHierarchies(int type, Locator locator, SecurityContext context)
		throws RemoteException
	{
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		HierarchyFinderBean beanRef = null;
		Object[] args = null;
		HierarchyDTO[] result = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[3];
				// Boxed for the same reason as in the int overload of findHierarchies.
				args[0] = new Integer(type);
				args[1] = locator;
				args[2] = context;
			}
			beanRef =
				(HierarchyFinderBean)  container.preInvoke(this, 7, s, args);
			result = beanRef.getHierarchies(type, locator, context);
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
				container.postInvoke(this, 7, s);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Index 8. Unlike most methods here it takes no Locator, so the array holds hierarchy, locales
	 * and context.
	 */
	public Localization[] getLocalizations(HierarchyID hierarchyId, LocaleID[] localeIds, SecurityContext context)
		throws RemoteException
	{
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		HierarchyFinderBean beanRef = null;
		Object[] args = null;
		Localization[] result = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[3];
				args[0] = hierarchyId;
				args[1] = localeIds;
				args[2] = context;
			}
			beanRef =
				(HierarchyFinderBean)  container.preInvoke(this, 8, s, args);
			result = beanRef.getLocalizations(hierarchyId, localeIds, context);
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
				container.postInvoke(this, 8, s);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Index 9, the highest in this class; the argument array carries both the dimension and
	 * hierarchy identifiers ahead of locator and context.
	 */
	public MemberID getDefaultMember(DimensionID dimensionId, HierarchyID hierarchyId, Locator locator, SecurityContext context)
		throws RemoteException
	{
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		HierarchyFinderBean beanRef = null;
		Object[] args = null;
		MemberID result = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[4];
				args[0] = dimensionId;
				args[1] = hierarchyId;
				args[2] = locator;
				args[3] = context;
			}
			beanRef =
				(HierarchyFinderBean)  container.preInvoke(this, 9, s, args);
			result = beanRef.getDefaultMember(dimensionId, hierarchyId, locator, context);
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
				container.postInvoke(this, 9, s);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Holds no state of its own; the container used by every method comes from EJSWrapper.
	 */
	public EJSRemoteStatelessHierarchyFinder_298d017d()
		throws RemoteException
	{
		super();
	}
}
