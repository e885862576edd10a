package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class is a tree node filter that hides entries in the tree by entity.
 * 
 */
public class HideEntitiesTreeNodeFilter
      extends AbstractMetadataFilter
{
   /** A map of the entity type to the array of hidden instances for that type. */
   private Map _hiddenEntities;

   /** A map of the entity type to the array of transformed hidden instances for that type. */   
   private Map _transformedHiddenEntities;

   /** The entity transform used when applying the filter. */   
   private TransformInterface _transform;
   
   /**
    * Creates a new <code>HideEntitiesTreeNodeFilter</code> instance.
    */
   public HideEntitiesTreeNodeFilter()
   { 
		// Without a transform, entities are compared directly with equals.
		this(null);
   }

   /**
    * Creates a new <code>HideEntitiesTreeNodeFilter</code> instance.
    *
    * @param transform - An entity transform used to transform entities before applying the filter.  Can be null.
    */
   public HideEntitiesTreeNodeFilter(TransformInterface transform)
   { 
		_transform = transform;
   }   

   /**
    * Gets the transform used by the filter.
    *
	* @return The filter entity transform.
    */
	public final TransformInterface getTransform()
	{
		return _transform;
	}
	   
	/**
	 * @return CubeInterface[]
	 */
	public final CubeInterface[] getHiddenCubes()
	{
		return (CubeInterface[])getGivenHiddenEntities(CubeInterface.class);
	}
	   
	/**
	 * @param hiddenCubes CubeInterface[]
	 */
	public final void setHiddenCubes(CubeInterface[] hiddenCubes)
	{
		setHiddenEntities(CubeInterface.class, hiddenCubes);
	}

	/**
	 * @return DimensionType[]
	 */
	public final DimensionType[] getHiddenDimensionTypes()
	{
		return (DimensionType[])getGivenHiddenEntities(DimensionType.class);
	}
	   
	/**
	 * @param hiddenDimTypes DimensionType[]
	 */
	public final void setHiddenDimensionTypes(DimensionType[] hiddenDimTypes)
	{
		setHiddenEntities(DimensionType.class, hiddenDimTypes);
	}

	/**
	 * @return DimensionInterface[]
	 */
	public final DimensionInterface[] getHiddenDimensions()
	{
		return (DimensionInterface[])getGivenHiddenEntities(DimensionInterface.class);
	}
	   
	/**
	 * @param hiddenDims DimensionInterface[]
	 */
	public final void setHiddenDimensions(DimensionInterface[] hiddenDims)
	{
		setHiddenEntities(DimensionInterface.class, hiddenDims);
	}

	/**
	 * @return HierarchyInterface[]
	 */
	public final HierarchyInterface[] getHiddenHierarchies()
	{
		return (HierarchyInterface[])getGivenHiddenEntities(HierarchyInterface.class);
	}
	   
	/**
	 * @param hiddenHiers HierarchyInterface []
	 */
	public final void setHiddenHierarchies(HierarchyInterface[] hiddenHiers)
	{
		setHiddenEntities(HierarchyInterface.class, hiddenHiers);
	}

	/**
	 * @return MemberInterface[]
	 */
	public final MemberInterface[] getHiddenMembers()
	{
		return (MemberInterface[])getGivenHiddenEntities(MemberInterface.class);
	}
	   
	/**
	 * @param hiddenMembers MemberInterface[]
	 */
	public final void setHiddenMembers(MemberInterface[] hiddenMembers)
	{
		setHiddenEntities(MemberInterface.class, hiddenMembers);
	}

	protected boolean isMatch(CubeInterface cube)
	{
		return isVisible(cube, CubeInterface.class);
	}

	protected boolean isMatch(DimensionType dimType)
	{
		return isVisible(dimType, DimensionType.class);
	}

	protected boolean isMatch(DimensionInterface dimension)
	{
		return isVisible(dimension, DimensionInterface.class);
	}

	protected boolean isMatch(HierarchyInterface hierarchy)
	{
		return isVisible(hierarchy, HierarchyInterface.class);
	}

	protected boolean isMatch(MemberInterface member)
	{
		return isVisible(member, MemberInterface.class);
	}

	/**
	 * Returns the entities given to the setters for the specified type, whether or not a
	 * transform is set.
	 */
	private Object[] getGivenHiddenEntities(Class cls)
	{
		return _hiddenEntities == null ? null : (Object[])_hiddenEntities.get(cls);
	}

	/**
	 * With a transform set, this returns the transformed values, not the entities given to the
	 * setters; the typed getters read the entities given to the setters instead.
	 */
	protected Object[] getHiddenEntities(Class cls)
	{	
		// The transformed map is used when a transform is set.
		if(_transform == null)
		{
			if(_hiddenEntities != null)
			{
				if(_hiddenEntities.containsKey(cls))
				{
					return (Object[])_hiddenEntities.get(cls);
				}
			}
		}
		else
		{
			if(_transformedHiddenEntities != null)
			{
				if(_transformedHiddenEntities.containsKey(cls))
				{
					return (Object[])_transformedHiddenEntities.get(cls);
				}
			}			
		}
		
		return null;
	}
	
	/**
	 * Sets the hidden entities for the specified entity type.
	 * If this object contains a transform then the transform is applied
	 * to each entity and stored in a transformed entity map as well.
	 *
	 * @param in_EntityType Class - The type of entity to hide.
	 * @param in_HiddenEntities Object[] - The entities to hide.
	 */
	protected void setHiddenEntities(Class in_EntityType, Object[] in_HiddenEntities)
	{
		// A null or empty array clears the hidden entities of this type.
		if (in_HiddenEntities != null && in_HiddenEntities.length > 0)
		{
			// Initialize the map if necessary.
			if (_hiddenEntities == null)
			{
				_hiddenEntities = new HashMap(1);
				
				if (_transform != null)
				{
					// The transformed map is created only together with the plain map, so it
					// exists exactly when both a transform is set and something is hidden.
					_transformedHiddenEntities = new HashMap(1);
				}
			}

			_hiddenEntities.put(in_EntityType, in_HiddenEntities);
			
			if(_transform != null)
			{
				// A transform failure is logged and leaves a null slot at that index.
				Object[] tranformedEntities = new Object[in_HiddenEntities.length];
				final int cnt = in_HiddenEntities.length;
				for (int i = 0; i < cnt; ++i) {
					try {
						tranformedEntities[i] = _transform.transform(in_HiddenEntities[i]); 
					} catch (TransformException e) {
						Logger.getLogger(HideEntitiesTreeNodeFilter.class).warn("An error occurred transforming an entity.", e);
					}
				}
				
				_transformedHiddenEntities.put(in_EntityType, tranformedEntities);
			}
		}
		else if (_hiddenEntities != null)
		{
			_hiddenEntities.remove(in_EntityType);

			if(_transform != null)
			{
				_transformedHiddenEntities.remove(in_EntityType);
			}
			
			// then clean up the map
			if (_hiddenEntities.isEmpty())
			{
				// Both maps are dropped together when the last type is removed, keeping them in
				// step.
				_hiddenEntities = null;
				_transformedHiddenEntities = null;
			}
		}
	}
	
	/**
	 * Returns false when the entity, transformed if a transform is set, equals one of the hidden
	 * entities of the given type.
	 */
	private boolean isVisible(Object in_Entity, Class cls) {
		// Check for the object in the hidden entities of its type.
		Object[] hiddenEntities = getHiddenEntities(cls);

		if (hiddenEntities != null && hiddenEntities.length > 0)
		{
			if(_transform != null)
			{
				try {
					// If the transform fails, the untransformed entity is compared instead.
					in_Entity = _transform.transform(in_Entity); 
				} catch (TransformException e) {
					Logger.getLogger(HideEntitiesTreeNodeFilter.class).warn("An error occurred transforming an entity.", e);
				}
			}
			
			// Member codes are compared ignoring case.
			if (MetadataEntityToCodeTransform.getInstance() == _transform
					&& in_Entity instanceof String && MemberInterface.class == cls) {
				String strEntity = (String) in_Entity;
				final int cnt = hiddenEntities.length;
				for (int i = 0; i < cnt; ++i) {
					if (hiddenEntities[i] instanceof String) {
						if (((String) hiddenEntities[i])
								.equalsIgnoreCase(strEntity)) {
							return false;
						}
					} else if (hiddenEntities[i].equals(in_Entity)) {
						return false;					
					}
				}
			} else {
				final int cnt = hiddenEntities.length;
				for (int i = 0; i < cnt; ++i) {
					if (hiddenEntities[i].equals(in_Entity)) {
						return false;
					}
				}
			}
		}

		return true;		
	}
}
