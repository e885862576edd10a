/*
 * Forwards ETL requests for dimensions, properties and dimension types to three remote manager
 * services, passing along the security context fixed at construction. Each manager is looked up
 * through ServicesUtils on first use and cached in its field for later calls. A RemoteException
 * from any call is rethrown as an unchecked ODCSRuntimeException. Overloads without options pass a
 * new ETLOptions(true).
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionType;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.services.DimensionManager;
import com.ralnoro.solutions.odcs.client.services.DimensionTypeManager;
import com.ralnoro.solutions.odcs.client.services.PropertyManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Provides local interface to the ODCS ETL services.
 */
public final class ETLDelegate
{
	/**
	 * Passed unchanged to every remote call; it is null when the no-argument constructor is used.
	 */
	private final SecurityContext security;

	/**
	 * Cached service proxies, each null until its getter first runs.
	 */
	private DimensionManager dimMngr;
	private DimensionTypeManager dtMngr;
	private PropertyManager propMngr;

	public ETLDelegate()
	{
		this(null);
	}

	public ETLDelegate(SecurityContext sec)
	{
		security = sec;
	}

	public ETLDimension etlDimension(ETLDimension dim, ETLOptions opts)
	{
		try
		{
			return getDimensionMngr().etlDimension(dim, opts, security);
		}
		catch (RemoteException x)
		{
			// Wraps the checked RemoteException so callers need not declare it; the other ETL
			// methods do the same.
			throw new ODCSRuntimeException(x);
		}
	}

	public ETLDimension etlDimension(ETLDimension dim)
	{
		// Delegates to the two-argument form, so lookup and exception handling live in one place.
		return etlDimension(dim, new ETLOptions(true));
	}

	public ETLProperty[] etlProperties(ETLProperty[] props)
	{
		return etlProperties(props, new ETLOptions(true));
	}

	public ETLProperty[] etlProperties(ETLProperty[] props, ETLOptions opts)
	{
		try
		{
			return getPropertyMngr().etl(props, opts, security);
		}
		catch (RemoteException x)
		{
			throw new ODCSRuntimeException(x);
		}
	}

	public ETLDimensionType[] etlDimensionTypes(ETLDimensionType[] dts)
	{
		return etlDimensionTypes(dts, new ETLOptions(true));
	}

	public ETLDimensionType[] etlDimensionTypes(ETLDimensionType[] dts, ETLOptions opts)
	{
		try
		{
			return getDimensionTypeMngr().etlDimensionTypes(dts, opts, security);
		}
		catch (RemoteException x)
		{
			throw new ODCSRuntimeException(x);
		}
	}

	public SecurityContext getSecurityContext()
	{
		return security;
	}

	/**
	 * Looks the manager up once and reuses it; if the lookup returns null, the next call looks it
	 * up again.
	 */
	private DimensionManager getDimensionMngr()
	{
		if (dimMngr == null)
		{
			dimMngr = (DimensionManager) ServicesUtils.getService(DimensionManager.class);
		}

		return dimMngr;
	}

	private PropertyManager getPropertyMngr()
	{
		if (propMngr == null)
		{
			propMngr = (PropertyManager) ServicesUtils.getService(PropertyManager.class);
		}

		return propMngr;
	}

	private DimensionTypeManager getDimensionTypeMngr()
	{
		if (dtMngr == null)
		{
			dtMngr = (DimensionTypeManager) ServicesUtils.getService(DimensionTypeManager.class);
		}

		return dtMngr;
	}
}
