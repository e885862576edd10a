/*
 * Registers formulas as a single shared logical type whose public type is ITFormula and whose
 * repository objects have metadata type Document. The first getInstance call creates the instance
 * with its factory; later calls must pass the same factory and only refresh the type descriptor.
 * The type also supplies export and import listeners, each built on first request and then reused,
 * and an object factory that wraps formula metadata.
 */
package com.ralnoro.solutions.itms.logical.itformula;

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

public class ITFormulaType extends Type
	implements TransportableTypeInterface
{
	/**
	 * The single instance of this class.
	 * This allows us to make this class a singleton
	 */
	private static ITFormulaType _theInstance = null;
    
    private ExportListener m_lsnrExport = null;
    private ImportListener m_lsnrImport = null;

	/**
	 * @return the singleton instance of this type.
	 */
	public static synchronized TypeInterface getInstance(Factory factory, TypeDescriptorInterface typeDescriptorInterface)
		throws RemoteException
    		, LogicalTypeException
	{
		// A null factory is rejected even after the instance exists, and because the method is
		// synchronized on the class, concurrent first calls still create only one instance.
		if (factory == null)
		{
			throw new IllegalArgumentException("Logic error: factory should not be null.");
		}

		if (_theInstance == null)
		{
			_theInstance = new ITFormulaType(factory, typeDescriptorInterface);
		}
		else if (factory != _theInstance._factory)
		{
			// The instance stays bound to the factory it was first built with, so a call with any
			// other factory fails instead of refreshing.
			throw new IllegalArgumentException("Only one factory instance is supported.");
		}
		else
		{
			_theInstance.refresh(typeDescriptorInterface);
		}

		return _theInstance;
	}

	/**
	 * Constructor for the class.
	 */
	private ITFormulaType(Factory factory, TypeDescriptorInterface typeDescriptorInterface)
		throws RemoteException
    		, LogicalTypeException
	{
		super(factory, typeDescriptorInterface);
	}

	/**
	 * @return the public type string associated with this type.
	 */
	public String getPublicType()
	{
		return "ITFormula";
	}

	/**
	 * @return SAS' internal name for this type.
	 */
	public String getMetadataType()
	{
		return "Document";
	}

    public Object getExportListener()
	{
		// The listener is created on first request and the same object is returned on every later
		// call.
		if (m_lsnrExport == null)
		{
			m_lsnrExport = new ITFormulaExportListener(this);
		}
        return m_lsnrExport;
    }
    public Object getImportListener()
	{
		if (m_lsnrImport == null)
		{
			m_lsnrImport = new ITFormulaImportListener(this);
		}
        return m_lsnrImport;
    }

    //-------- Override from Type
    protected ObjectFactoryInterface createObjectFactory()
	{
		// Each call builds a new object factory that shares this type and the factory the type was
		// created with.
		return new ITFormulaObjectFactory(this, this._factory);
	}
}
