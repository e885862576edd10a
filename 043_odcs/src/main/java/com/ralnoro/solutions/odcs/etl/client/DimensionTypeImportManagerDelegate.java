/*
 * Gives client code a serializable front to the remote dimension type import bean, with a single
 * load call. getEJB creates the bean through an EJBHomeFactory lookup on first use, keeps its
 * Handle for use after deserialization, and wraps remote failures in ODCSException.
 */
package com.ralnoro.solutions.odcs.etl.client;

import com.ralnoro.solutions.odcs.client.interfaces.DimensionTypeImportManager;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.EJBHomeFactory;
import com.ralnoro.solutions.util.HomeFactoryException;

public class DimensionTypeImportManagerDelegate implements java.io.Serializable
{
	private transient DimensionTypeImportManager manager = null;

	private javax.ejb.Handle remoteHandle;

	/**
	 * Passes only the security context; this shown call takes no dimension or options arguments.
	 */
	public MetadataETLStatusDTO load(SecurityDTO context) throws com.ralnoro.solutions.odcs.client.ODCSException
	{
		try {
			return getEJB().load(context);
		} catch (java.rmi.ConnectException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		} catch (java.rmi.RemoteException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		}
	}

	/**
	 * Creates a bean when remoteHandle is null. If only the transient stub is missing, as after
	 * deserialization, it rebuilds the stub through the handle and narrow. Otherwise it returns
	 * the cached stub.
	 */
	private com.ralnoro.solutions.odcs.client.interfaces.DimensionTypeImportManager getEJB() throws com.ralnoro.solutions.odcs.client.ODCSException
	{
		try {
			if (remoteHandle == null) {
				com.ralnoro.solutions.odcs.client.interfaces.DimensionTypeImportManagerHome home =
					(com.ralnoro.solutions.odcs.client.interfaces.DimensionTypeImportManagerHome)
					EJBHomeFactory.getFactory().lookUpHome(dimensionTypeImportManagerHomeClass == null ? (dimensionTypeImportManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.client.interfaces.DimensionTypeImportManagerHome")) : dimensionTypeImportManagerHomeClass, "sas/solutions/odcs/DimensionTypeImportManager");
				manager = home.create();
				// If getHandle throws, remoteHandle stays null and the next call creates a new
				// bean.
				remoteHandle = manager.getHandle();
			} else if (manager == null) {
				manager = (DimensionTypeImportManager) javax.rmi.PortableRemoteObject.narrow(remoteHandle.getEJBObject(), dimensionTypeImportManagerClass == null ? (dimensionTypeImportManagerClass = loadClass("com.ralnoro.solutions.odcs.client.interfaces.DimensionTypeImportManager")) : dimensionTypeImportManagerClass);
			}
		} catch (ClassCastException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		} catch (javax.ejb.CreateException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		} catch (HomeFactoryException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		} catch (java.rmi.RemoteException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		}
		return manager;
	}

	/**
	 * Cached on first use by the conditional expressions in getEJB and shared by every instance of
	 * the delegate.
	 */
	static Class dimensionTypeImportManagerHomeClass;
	static Class dimensionTypeImportManagerClass;
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
