/*
 * Chooses how a client reaches a service: when the "ODCS WebServices" system property was set at
 * class load, getService asks the web-service delegate; otherwise it loads the EJB home interface
 * by naming convention and creates a remote bean, rethrowing lookup failures as
 * ODCSRuntimeException.
 */
package com.ralnoro.solutions.odcs.client.util;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.j2ee.ejb.factories.EJBFactory;
import com.ralnoro.solutions.j2ee.ejb.factories.EJBFactoryException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

public final class ServicesUtils
{
	// User can override which endpoint to use (EJB or WebServices) at run-time.
	private static final String httpServicesEndpointURL = System.getProperty("ODCS WebServices");

	public static boolean useJavaHttpServices()
	{
		// The property is read once when the class loads, so setting it later has no effect.
		return httpServicesEndpointURL != null;
	}

	public static Object getHttpService(Class clazz)
	{
		return WebServiceBaseDelegate.getHttpService(clazz);
	}

	public static Object getEJB(Class clazz)
	{
		// The home interface lives in the "ejb" subpackage of the service's package
		final String packageName = clazz.getPackage().getName();
		// Adding one skips the dot, so for a.b.Foo this gives Foo and the home class
		// a.b.ejb.FooHome.
		final String trimmedClassName = clazz.getName().substring(packageName.length() + 1);
		try
		{
			final Class homeClazz = Class.forName(packageName + ".ejb." + trimmedClassName + "Home");
			return EJBFactory.getInstance().createRemoteEJB(homeClazz);
		}
		catch (EJBFactoryException ex)
		{
			throw new ODCSRuntimeException(ex);
		}
		catch (ClassNotFoundException ex)
		{
			throw new ODCSRuntimeException(ex);
		}
	}

	public static Object getService(Class clazz)
	{
		return useJavaHttpServices() ? getHttpService(clazz) : getEJB(clazz);
	}

}
