package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;

import javax.swing.tree.TreeModel;

/**
 * This class is a tree node filter that hides leaf entries in the tree by
 * entity type.  That is, entries with no children will be hidden.  
 * 
 */
public final class HideLeafEntitiesTreeNodeFilter
      extends HideEntitiesByTypeTreeNodeFilter
{
   /** The tree model. */
   private TreeModel _treeModel;

   /**
    * Creates a new <code>HideLeafEntitiesTreeNodeFilter</code> instance.
    *
    * @param in_TreeModel TreeModel
    */
   public HideLeafEntitiesTreeNodeFilter(TreeModel in_TreeModel)
   { 
		// Types marked hidden here hide only their leaf entries, not the whole type.
		super();
		_treeModel = in_TreeModel;
   }   

	protected boolean isMatch(CubeInterface in_cube)
	{
		if(isCubesHidden())
		{
			// Entities of a hidden type stay visible only while the tree model reports at least
			// one child.
			return _treeModel.getChildCount(in_cube) > 0;
		}
		return true;
	}

	protected boolean isMatch(DimensionType in_dimtype)
	{
		if(isDimensionTypesHidden())
		{
			return _treeModel.getChildCount(in_dimtype) > 0;
		}
		return true;
	}

	protected boolean isMatch(DimensionInterface in_dimension)
	{
		if(isDimensionsHidden())
		{
			return _treeModel.getChildCount(in_dimension) > 0;
		}
		return true;
	}

	protected boolean isMatch(HierarchyInterface in_hierarchy)
	{
		if(isHierarchiesHidden())
		{
			return _treeModel.getChildCount(in_hierarchy) > 0;
		}
		return true;
	}

	protected boolean isMatch(MemberInterface in_member)
	{
		if(isMembersHidden())
		{
			return _treeModel.getChildCount(in_member) > 0;
		}
		return true;
	}
}
