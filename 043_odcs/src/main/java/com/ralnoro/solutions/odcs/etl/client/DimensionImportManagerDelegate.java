/*
 * Gives client code a serializable front to the remote dimension import bean. Each public method
 * gets the bean from getEJB, passes its arguments through unchanged and turns any RemoteException
 * into ODCSException. On the first call, getEJB looks up the home through EJBHomeFactory, creates
 * the bean, and keeps both its stub and its Handle. Only the Handle survives serialization, so
 * after a round trip the stub is rebuilt from it.
 */
package com.ralnoro.solutions.odcs.etl.client;

import com.ralnoro.solutions.odcs.client.ETLOptions;
import com.ralnoro.solutions.odcs.client.interfaces.DimensionImportManager;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.EJBHomeFactory;
import com.ralnoro.solutions.util.HomeFactoryException;

public class DimensionImportManagerDelegate implements java.io.Serializable
{
	/**
	 * Transient, so it is null after deserialization; getEJB then rebuilds it from remoteHandle
	 * instead of creating a new bean.
	 */
	private transient DimensionImportManager manager = null;

	/**
	 * Null only until getEJB has created a bean and read its handle, which is the test that
	 * decides whether a new bean is created.
	 */
	private javax.ejb.Handle remoteHandle;

	public MetadataETLStatusDTO load(DimensionID sourceDimension, SecurityDTO context) throws com.ralnoro.solutions.odcs.client.ODCSException
	{
		// ConnectException is a subclass of RemoteException, so both catches wrap the failure the
		// same way, and ODCSException raised inside getEJB passes straight out.
		try {
			return getEJB().load(sourceDimension, context);
		} catch (java.rmi.ConnectException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		} catch (java.rmi.RemoteException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		}
	}

	public MetadataETLStatusDTO load(java.lang.String perfSumLibName, ETLOptions options, SecurityDTO context) throws com.ralnoro.solutions.odcs.client.ODCSException
	{
		try {
			return getEJB().load(perfSumLibName, options, context);
		} catch (java.rmi.ConnectException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		} catch (java.rmi.RemoteException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		}
	}

	public MetadataETLStatusDTO load(DimensionID sourceDimension, ETLOptions options, SecurityDTO context) throws com.ralnoro.solutions.odcs.client.ODCSException
	{
		try {
			return getEJB().load(sourceDimension, options, context);
		} catch (java.rmi.ConnectException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		} catch (java.rmi.RemoteException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		}
	}

	public String getReportURI(MetadataETLStatusDTO etlStatus, SecurityDTO context) throws com.ralnoro.solutions.odcs.client.ODCSException
	{
		try {
			return getEJB().getReportURI(etlStatus, context);
		} catch (java.rmi.ConnectException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		} catch (java.rmi.RemoteException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		}
	}

	public MetadataETLStatusDTO createDimension(java.lang.String perfSumLibName, java.lang.String label, java.lang.String description, java.lang.String localeTag, SecurityDTO context) throws com.ralnoro.solutions.odcs.client.ODCSException
	{
		try {
			return getEJB().createDimension(perfSumLibName, label, description, localeTag, context);
		} catch (java.rmi.ConnectException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		} catch (java.rmi.RemoteException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		}
	}

	/**
	 * Has three states: no handle, so create a bean; a handle but no stub, so rebuild the stub;
	 * both present, so return the cached stub without any remote call.
	 */
	private com.ralnoro.solutions.odcs.client.interfaces.DimensionImportManager getEJB() throws com.ralnoro.solutions.odcs.client.ODCSException
	{
		try {
			if (remoteHandle == null) {
				com.ralnoro.solutions.odcs.client.interfaces.DimensionImportManagerHome home =
					(com.ralnoro.solutions.odcs.client.interfaces.DimensionImportManagerHome)
					EJBHomeFactory.getFactory().lookUpHome(dimensionImportManagerHomeClass == null ? (dimensionImportManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.client.interfaces.DimensionImportManagerHome")) : dimensionImportManagerHomeClass, "sas/solutions/odcs/DimensionImportManager");
				manager = home.create();
				// The handle is read only after create succeeds; if getHandle fails, remoteHandle
				// stays null and the next call creates another bean.
				remoteHandle = manager.getHandle();
			} else if (manager == null) {
				// The object from the handle is a plain EJBObject, so PortableRemoteObject.narrow
				// is needed before casting it to the business interface.
				manager = (DimensionImportManager) javax.rmi.PortableRemoteObject.narrow(remoteHandle.getEJBObject(), dimensionImportManagerClass == null ? (dimensionImportManagerClass = loadClass("com.ralnoro.solutions.odcs.client.interfaces.DimensionImportManager")) : dimensionImportManagerClass);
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

	static Class dimensionImportManagerHomeClass;
	static Class dimensionImportManagerClass;
	/**
	 * ClassNotFoundException becomes NoClassDefFoundError, which is unchecked, so the lazy caching
	 * expressions in getEJB need no extra catch.
	 */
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
