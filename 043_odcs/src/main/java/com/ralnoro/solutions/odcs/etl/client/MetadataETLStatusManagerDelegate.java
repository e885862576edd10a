/*
 * Gives client code a serializable front to the remote bean that reports ETL status records. These
 * are fetched by id or by type, dimension and operation, together with the latest run time and a
 * report URI. Each public method forwards its arguments to the bean from getEJB and turns
 * RemoteException into ODCSException. getEJB creates the bean once through EJBHomeFactory and
 * keeps its Handle, because the stub field is transient. After deserialization the stub is rebuilt
 * from that handle rather than creating a new bean.
 */
package com.ralnoro.solutions.odcs.etl.client;

import com.ralnoro.solutions.odcs.client.interfaces.MetadataETLStatusManager;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusDTO;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusID;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.EJBHomeFactory;
import com.ralnoro.solutions.util.HomeFactoryException;

import java.util.Collection;
import java.util.Date;

public class MetadataETLStatusManagerDelegate implements java.io.Serializable
{
	/**
	 * Null after deserialization or before the first call; getEJB fills it in.
	 */
	private transient MetadataETLStatusManager manager = null;

	/**
	 * Serializable reference kept so a deserialized delegate reaches the same bean; null means
	 * getEJB must create one.
	 */
	private javax.ejb.Handle remoteHandle;

	/**
	 * Fetches a single status record by id; the other get overloads return collections.
	 */
	public MetadataETLStatusDTO get(MetadataETLStatusID etlStatusID, SecurityDTO context) throws com.ralnoro.solutions.odcs.client.ODCSException
	{
		try {
			return getEJB().get(etlStatusID, context);
		} catch (java.rmi.ConnectException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		} catch (java.rmi.RemoteException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		}
	}

	/**
	 * etlType and operation are passed as raw ints with no check here, so any range check is left
	 * to the remote bean.
	 */
	public Collection get(int etlType, int operation, SecurityDTO context) throws com.ralnoro.solutions.odcs.client.ODCSException
	{
		try {
			return getEJB().get(etlType, operation, context);
		} catch (java.rmi.ConnectException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		} catch (java.rmi.RemoteException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		}
	}

	/**
	 * Filters by dimension instead of operation. The overloads are told apart only by parameter
	 * types, so an int passed where a DimensionID is expected would pick a different overload.
	 */
	public Collection get(int etlType, DimensionID refObjectID, SecurityDTO context) throws com.ralnoro.solutions.odcs.client.ODCSException
	{
		try {
			return getEJB().get(etlType, refObjectID, context);
		} catch (java.rmi.ConnectException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		} catch (java.rmi.RemoteException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		}
	}

	public Collection get(int etlType, DimensionID dimensionID, int operation, SecurityDTO context) throws com.ralnoro.solutions.odcs.client.ODCSException
	{
		try {
			return getEJB().get(etlType, dimensionID, operation, context);
		} catch (java.rmi.ConnectException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		} catch (java.rmi.RemoteException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		}
	}

	/**
	 * Returns whatever Date the bean gives, with no conversion or null handling here.
	 */
	public Date getLastDateTime(int etlType, int operationType, SecurityDTO context) throws com.ralnoro.solutions.odcs.client.ODCSException
	{
		try {
			return getEJB().getLastDateTime(etlType, operationType, context);
		} catch (java.rmi.ConnectException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		} catch (java.rmi.RemoteException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		}
	}

	public Date getLastDateTime(int etlType, DimensionID dimensionID, int operationType, SecurityDTO context) throws com.ralnoro.solutions.odcs.client.ODCSException
	{
		try {
			return getEJB().getLastDateTime(etlType, dimensionID, operationType, context);
		} catch (java.rmi.ConnectException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		} catch (java.rmi.RemoteException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		}
	}

	/**
	 * Looks up the report by string key, unlike the import delegate, which takes a status object.
	 */
	public String getReportURI(String SASGRID, SecurityDTO context) throws com.ralnoro.solutions.odcs.client.ODCSException
	{
		try {
			return getEJB().getReportURI(SASGRID, context);
		} catch (java.rmi.ConnectException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		} catch (java.rmi.RemoteException ex) {
			throw new com.ralnoro.solutions.odcs.client.ODCSException(ex);
		}
	}

	/**
	 * Three states: no handle means look up the home, create the bean and read its handle; a
	 * handle but no stub means narrow the handle's EJBObject; otherwise the cached stub is
	 * returned with no remote call.
	 */
	private com.ralnoro.solutions.odcs.client.interfaces.MetadataETLStatusManager getEJB() throws com.ralnoro.solutions.odcs.client.ODCSException
	{
		try {
			if (remoteHandle == null) {
				com.ralnoro.solutions.odcs.client.interfaces.MetadataETLStatusManagerHome home =
					(com.ralnoro.solutions.odcs.client.interfaces.MetadataETLStatusManagerHome)
					EJBHomeFactory.getFactory().lookUpHome(metadataETLStatusManagerHomeClass == null ? (metadataETLStatusManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.client.interfaces.MetadataETLStatusManagerHome")) : metadataETLStatusManagerHomeClass, "sas/solutions/odcs/MetadataETLStatusManager");
				manager = home.create();
				// The handle is taken only after create succeeds; if getHandle fails, the next
				// call creates another bean.
				remoteHandle = manager.getHandle();
			} else if (manager == null) {
				manager = (MetadataETLStatusManager) javax.rmi.PortableRemoteObject.narrow(remoteHandle.getEJBObject(), metadataETLStatusManagerClass == null ? (metadataETLStatusManagerClass = loadClass("com.ralnoro.solutions.odcs.client.interfaces.MetadataETLStatusManager")) : metadataETLStatusManagerClass);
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
	 * Both Class objects are loaded by name once and cached in static fields shared by all
	 * instances.
	 */
	static Class metadataETLStatusManagerHomeClass;
	static Class metadataETLStatusManagerClass;
	/**
	 * A missing class surfaces as NoClassDefFoundError rather than a checked exception.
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
