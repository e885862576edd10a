package com.ralnoro.solutions.itms.logical.ittemplatetable;

import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.ObjectFactoryInterface;
import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.logical.Type;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.promotion.ExportListener;
import com.ralnoro.metadata.promotion.ImportListener;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;

import java.rmi.RemoteException;

/**
 * The Type class provides support for a specific type of Public Object ( for metadata of File MetadataType
 **/
public class ITTemplateTableType extends Type implements TransportableTypeInterface {
	/**
	 * One shared instance serves every caller; getInstance creates it on first use and reuses it
	 * afterwards.
	 */
	private static ITTemplateTableType _theInstance;
	
	private ExportListener m_lsnrExport;
	private ImportListener m_lsnrImport;
	
	/**
	 * Get an instance of the ITTemplateTable type.
	 * 
	 * @param factory
	 *            the factory with which the type should be associated Throws
	 *            RemoteException && LogicalTypeException
	 * 
	 **/
	public static synchronized TypeInterface getInstance(Factory factory,
			TypeDescriptorInterface typedescriptor) throws RemoteException,
			LogicalTypeException {
		// A null factory is rejected before the singleton is touched, so a bad first call never
		// leaves a half-built instance behind.
		if (factory == null)
			throw new IllegalArgumentException(
					"Logic error: factory should not be null.");

		if (_theInstance == null)
			_theInstance = new ITTemplateTableType(factory, typedescriptor);
		else {
			// The instance is bound to the factory of its first call; a later call with another
			// factory throws instead of silently switching it.
			if (factory != _theInstance._factory)
				throw new IllegalArgumentException(
						"Only one factory instance is supported.");

			// Repeat calls keep the same object but reload it from the new descriptor.
			_theInstance.refresh(typedescriptor);
		}

		return _theInstance;
	}

	/**
	 * Construct a new ITTemplateTable type.
	 * 
	 * @param factory
	 *            the factory with which the type should be associated.
	 **/
	private ITTemplateTableType(
			Factory factory,
			TypeDescriptorInterface typedescriptor)
			throws RemoteException, LogicalTypeException {
		super(factory, typedescriptor);
	}

	public String getPublicType() {
		return "ITTemplateTable";
	}

	public String getMetadataType() {
		// This must match the cast to File in the object factory and the "File" search in
		// getAllObjects.
		return "File";
	}
	
	/**
	 * Get Export Listener - behaviour for how to deal with Export() & AddToPackage() in Promotions UI
	 * (set to the default)
	 **/
	@Override
	public Object getExportListener() {
		// The listener is built lazily and then reused, so every caller of this type gets the same
		// export listener.
		if ( m_lsnrExport == null ) {
			m_lsnrExport = new ITTemplateTableExportListener( this );
		}
		return m_lsnrExport;
	}
	
	/**
	 * Get Import Listener - behaviour for how to deal with Import() & AddToPackage() in Promotions UI
	 * (set to the default)
	 **/
	@Override
	public Object getImportListener() {
		if ( m_lsnrImport == null ) {
			m_lsnrImport = new ITTemplateTableImportListener( this );
		}
		return m_lsnrImport;
	}

	/**
	 * The object factory shares this type's factory, so created objects belong to the same factory
	 * as the type.
	 */
	protected ObjectFactoryInterface createObjectFactory() {
		return new ITTemplateTableObjectFactory(this,
				_factory);
	}

}
