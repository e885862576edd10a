/*
 * Describes the ITDataMart public type: Group metadata objects whose PublicType attribute is
 * ITDataMart. Only one instance exists, created by getInstance and bound to the first factory
 * passed in. Later calls with that same factory refresh it from new configuration, and calls with
 * another factory fail. It supplies the display names, the required attributes, the object factory
 * and lazily created export and import listeners.
 */
package com.ralnoro.solutions.itms.logical.itdatamart;

import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.ObjectFactoryInterface;
import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.logical.Type;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.promotion.ExportListener;
import com.ralnoro.metadata.promotion.ImportListener;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;

import java.rmi.RemoteException;
import java.util.Map;

public class ITDataMartType
	extends Type
	implements TransportableTypeInterface
{
	private static final String DISPLAY_TYPE = RB.getStringResource("ITDataMartType.ITDataMart.txt");
	private static final String DISPLAY_TYPES = RB.getStringResource("ITDataMartType.ITDataMarts.txt");
	
	/**
	 * Names the attribute that must be fetched so the public type can be tested.
	 */
	private static String[] s_saRequiredAttributes = {"PublicType"};
	private static ITDataMartType s_type = null;
	
	private ExportListener m_lsnrExport;
	private ImportListener m_lsnrImport;
	
	private ITDataMartType(Factory factory, TypeDescriptorInterface xmlConfig)
	throws RemoteException, LogicalTypeException
	{
		super(factory, xmlConfig);
	}

	/**
	 * Synchronized so that concurrent first calls still create a single instance.
	 */
	public synchronized static TypeInterface getInstance(
		Factory factory,
		TypeDescriptorInterface xmlConfig)
		throws RemoteException, LogicalTypeException
	{
		if (factory == null)
			throw new IllegalArgumentException("Logic error: factory should not be null.");

		if (s_type == null)
		{
			s_type = new ITDataMartType(factory, xmlConfig);
		} else if (factory != s_type._factory)
		{
			// The instance keeps the factory it was built with, and a different factory is
			// rejected instead of replacing it.
			throw new IllegalArgumentException("Only one factory instance is supported.");
		} else
		{
			// Same factory again: the existing instance takes the new configuration rather than
			// being rebuilt.
			s_type.refresh(xmlConfig);
		}
		return s_type;
	}

	public String getDisplayType()
	{
		return DISPLAY_TYPE;
	}

	public String getDisplayTypePlural()
	{
		return DISPLAY_TYPES;
	}
	
	public String getPublicType()
	{
		return "ITDataMart";
	}
	
	public String getMetadataType()
	{
		return "Group";
	}
	
	public String[] getRequiredAttributes()
	{
		return s_saRequiredAttributes;
	}
	
	public boolean isMetadataObjectOfInterest(Root mdo) throws RemoteException
	{
		// Both the Group check and the case-insensitive PublicType match must hold. For example, a
		// Group whose public type is "itdatamart" matches.
		if ((mdo instanceof Group)
			&& ((Group) mdo).getPublicType().equalsIgnoreCase("ITDataMart"))
			return true;
		return false;
	}

	public boolean isMetadataObjectOfInterest(Map map)
	{
		if (map == null)
			return false;
		// Map form of the same test. The metadata type must equal "Group" exactly, while the
		// public type is matched without regard to case.
		if (map.get("MetadataObjectType").equals("Group")
			&& ((String) map.get("PublicType")).equalsIgnoreCase("ITDataMart"))
			return true;
		return false;
	}
	
	public Object getExportListener()
	{
		// Created on first request and reused for every later call on this instance.
		if (m_lsnrExport == null)
			m_lsnrExport = new ITDataMartExportListener(this);
		return m_lsnrExport;
	}

	public Object getImportListener()
	{
		if (m_lsnrImport == null)
			m_lsnrImport = new ITDataMartImportListener(this);
		return m_lsnrImport;
	}
	
	protected ObjectFactoryInterface createObjectFactory()
	{
		// Passes this type and the bound factory, which the factory uses to build
		// ITDataMartLogicalObject items.
		return new ITDataMartObjectFactory(this, _factory);
	}
}
