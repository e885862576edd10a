/*
 * Supplies Eclipse adapters for OLAP metadata objects. Any MetadataEntityInterface can be adapted
 * to IAuditable, and a DimensionInterface to IETLLoadable unless its dimension type is source or
 * rate type. Each request builds a new wrapper around the adapted object, and any other
 * combination of object and requested type gets null.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core.adapters;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.IAuditable;
import com.ralnoro.solutions.rcp.dimensions.core.IETLLoadable;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.core.runtime.PlatformObject;

public class MetadataEntityAdapterFactory implements IAdapterFactory {
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object, java.lang.Class)
	 */
	@SuppressWarnings("unchecked")
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		// Both the requested type and the object's runtime type must match before a wrapper is
		// built.
		if (adapterType.equals(IAuditable.class) && adaptableObject instanceof MetadataEntityInterface) {
			return new MetadataEntityAuditable((MetadataEntityInterface)adaptableObject);
		}
		if (adapterType.equals(IETLLoadable.class) && adaptableObject instanceof DimensionInterface) {
			DimensionInterface dimension = (DimensionInterface)adaptableObject;
			DimensionType dimType = OLAPUtilities.getDimensionType(dimension);
			// Source and rate-type dimensions fall through to the null return, so they are never
			// offered as ETL loadable.
			if (!dimType.isSource() && !dimType.isRateType()) {
			    return new DimensionETLLoadable(dimension);
			}
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapterList()
	 */
	public Class[] getAdapterList() {
		// These are the adapter types the platform may request from this factory; getAdapter
		// returns null for any other type.
		return new Class [] {IAuditable.class, IETLLoadable.class};
	}
	
	/**
	 * MetadataEntityAuditable is an implementation of the {@link IAuditable} interface 
	 * for {@link MetadataEntityInterface} objects. 
	 */
	@SuppressWarnings("unchecked")
	class MetadataEntityAuditable extends PlatformObject implements IAuditable {
		private MetadataEntityInterface _entity;
		
		public MetadataEntityAuditable(MetadataEntityInterface entity) {
			// A null entity fails this assertion at construction rather than later, in
			// getAuditableObjects.
			Assert.isNotNull(entity, "Entity must be non-null.");
			_entity = entity;
		}
		public ObjectIdentityInterface[] getAuditableObjects() {
			// The entity itself is the only audited object; the cast throws ClassCastException for
			// an entity that does not implement ObjectIdentityInterface.
			return new ObjectIdentityInterface[] { (ObjectIdentityInterface)_entity };
		}
		public Object getObject() {
			return _entity;
		}
	}
	
	/**
	 * DimensionETLLoadable is an implementation of the {@link IETLLoadable} interface 
	 * for {@link DimensionInterface} objects. 
	 */
	@SuppressWarnings("unchecked")
	class DimensionETLLoadable extends PlatformObject implements IETLLoadable {
	    private DimensionInterface _dimension;
		
		public DimensionETLLoadable(DimensionInterface dimension) {
			Assert.isNotNull(dimension, "Dimension must be non-null.");
			_dimension = dimension;
		}
		
		/* (non-Javadoc)
		 * @see com.ralnoro.solutions.rcp.dimensions.core.IETLLoadable#getDimensionId()
		 */
		public DimensionID getDimensionId() {
			// The id is looked up through OLAPUtilities on every call rather than stored in the
			// wrapper.
			return OLAPUtilities.getId(_dimension);
		}
	}	
}
