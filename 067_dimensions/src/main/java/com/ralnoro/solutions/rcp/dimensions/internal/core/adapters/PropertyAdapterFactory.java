/*
 * Supplies Eclipse adapters for OLAP properties. IAuditable wraps the property itself as the
 * audited object, and IWorkbenchAdapter gives a label taken from the property's name. Both
 * adapters are created anew per request, and any other requested type or object gets null.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core.adapters;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.rcp.commons.core.IAuditable;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.eclipse.ui.model.WorkbenchAdapter;

public class PropertyAdapterFactory implements IAdapterFactory {
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object, java.lang.Class)
	 */
	@SuppressWarnings("unchecked")
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		if (adapterType.equals(IAuditable.class) && adaptableObject instanceof PropertyInterface) {
			return new PropertyInterfaceAuditable((PropertyInterface)adaptableObject);
		}
		if( adapterType.equals(IWorkbenchAdapter.class) && adaptableObject instanceof PropertyInterface ) {
		    // The workbench adapter holds no reference to the property; the platform passes the
		    // object to getLabel instead.
		    return new PropertyWorkbenchAdapter();
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapterList()
	 */
	public Class[] getAdapterList() {
		// Lists the only adapter types getAdapter can return.
		return new Class [] { IAuditable.class, IWorkbenchAdapter.class };
	}
	
	/**
	 * PropertyInterfaceAuditable is an implementation of the {@link IAuditable} interface 
	 * for {@link PropertyInterface} objects. 
	 */
	@SuppressWarnings("unchecked")
	class PropertyInterfaceAuditable extends PlatformObject implements IAuditable {
		private PropertyInterface _propertyInterface;
		
		public PropertyInterfaceAuditable(PropertyInterface entity) {
			Assert.isNotNull(entity, "Entity must be non-null.");
			_propertyInterface = entity;
		}
		public ObjectIdentityInterface[] getAuditableObjects() {
			// The property is the single audited object; the cast throws ClassCastException when
			// it does not implement ObjectIdentityInterface.
			return new ObjectIdentityInterface[] { (ObjectIdentityInterface)_propertyInterface };
		}
		public Object getObject() {
			return _propertyInterface;
		}
	}
	
	/**
	 * PropertyWorkbenchAdapter is an implementation of the {@link IWorkbenchAdapter} interface 
	 * for {@link PropertyInterface} objects. 
	 */
	class PropertyWorkbenchAdapter extends WorkbenchAdapter {
		/**
		 * Returns null when the object is not a property, or when reading its name throws an
		 * OLAPException, which is swallowed. Other WorkbenchAdapter methods keep their inherited
		 * behavior.
		 */
		public String getLabel( Object object ) {
			if( object instanceof PropertyInterface ) {
				try {
					return ((PropertyInterface)object).getName();
				} catch( OLAPException ex ) { }				
			}
			return null;
		}
	}
}
