package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This class is a tree node filter that hides entries in the tree by entity
 * type.  That is, if #setCubesHidden is used to hide cubes, all entries in a 
 * tree that is a cube will be hidden.  
 * 
 */
public class HideEntitiesByTypeTreeNodeFilter
      extends AbstractMetadataFilter
{
   /** A collection of Class instances that represent the entity types to hide. */
   private Collection _entities;
   
   /**
    * Creates a new <code>HideEntitiesByTypeTreeNodeFilter</code> instance.
    */
   public HideEntitiesByTypeTreeNodeFilter()
   { 
		super();
   }   

	/**
	 * These overrides ignore the entity itself and decide only by its type, so every entity of a
	 * hidden type fails to match.
	 */
	protected boolean isMatch(CubeInterface in_cube)
	{
		return !isCubesHidden();
	}

	protected boolean isMatch(DimensionType in_dimtype)
	{
		return !isDimensionTypesHidden();
	}

	protected boolean isMatch(DimensionInterface in_dimension)
	{
		return !isDimensionsHidden();
	}

	protected boolean isMatch(HierarchyInterface in_hierarchy)
	{
		return !isHierarchiesHidden();
	}

	protected boolean isMatch(MemberInterface in_member)
	{
		return !isMembersHidden();
	}
	   
	/**
	 * Returns <code>true</code> if cubes are hidden, <code>false</code> otherwise.
	 */
	public final boolean isCubesHidden()
	{
		return isEmptyClassHidden(CubeInterface.class);
	}

	/**
	 * @param in_newValue boolean
	 */
	public final void setCubesHidden(boolean in_newValue)
	{
		setEmptyClassHidden(CubeInterface.class, in_newValue);
	}

	/**
	 * Returns <code>true</code> if dimension types are hidden, <code>false</code> otherwise.
	 */
	public final boolean isDimensionTypesHidden()
	{
		return isEmptyClassHidden(DimensionType.class);
	}

	/**
	 * @param in_newValue boolean
	 */
	public final void setDimensionTypesHidden(boolean in_newValue)
	{
		setEmptyClassHidden(DimensionType.class, in_newValue);
	}

	/**
	 * Returns <code>true</code> if dimension instances are hidden, <code>false</code> otherwise.
	 */
	public final boolean isDimensionsHidden()
	{
		return isEmptyClassHidden(DimensionInterface.class);
	}

	/**
	 * @param in_newValue boolean
	 */
	public final void setDimensionsHidden(boolean in_newValue)
	{
		setEmptyClassHidden(DimensionInterface.class, in_newValue);
	}

	/**
	 * Returns <code>true</code> if hierarchy instances are hidden, <code>false</code> otherwise.
	 */
	public final boolean isHierarchiesHidden()
	{
		return isEmptyClassHidden(HierarchyInterface.class);
	}
	   
	/**
	 * @param in_newValue boolean
	 */
	public final void setHierarchiesHidden(boolean in_newValue)
	{
		setEmptyClassHidden(HierarchyInterface.class, in_newValue);
	}
	   
	/**
	 * Returns <code>true</code> if member instances are hidden, <code>false</code> otherwise.
	 */
	public final boolean isMembersHidden()
	{
		return isEmptyClassHidden(MemberInterface.class);
	}
	   
	/**
	 * @param in_newValue boolean
	 */
	public final void setMembersHidden(boolean in_newValue)
	{
		setEmptyClassHidden(MemberInterface.class, in_newValue);
	}
	   /**
	    * Returns <code>true</code> if the specified entity type is hidden, <code>false</code> otherwise.
	    *
	    * @param cls - type of entity to check for.
	    */
	private final boolean isEmptyClassHidden(Class cls)
	{
		// A null collection means nothing is hidden.
		if (_entities != null)
		{
			if (_entities.contains(cls))
			{
				return true;
			}
		}

		return false;
	}
	   /**
	    * Sets the hidden state of an entity type.
	    *
	    * @param in_Class - type of entity to change.
	    * @param in_newValue - boolean true to hide, false to show.
	    */
	private final void setEmptyClassHidden(Class in_Class, boolean in_newValue)
	{
		if (in_newValue)
		{
			if (_entities == null)
			{
				// The collection holds each class at most once, so one remove below fully clears
				// it.
				_entities = new ArrayList(1);
			}
			if (!_entities.contains(in_Class))
			{
				_entities.add(in_Class);
			}
		}
		else if (_entities != null && !_entities.isEmpty() && _entities.contains(in_Class))
		{
			_entities.remove(in_Class);
			if (_entities.isEmpty())
			{
				// Dropping the empty collection keeps null as the only "nothing hidden" state.
				_entities = null;
			}
		}
	}
}
