package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.SelectionFilter;

import java.util.Arrays;
import java.util.List;

/**
 * A <code>SelectionFilter</code> implementation which allows for a collection of objects to be
 * filtered from the returned object collection.
 */
class HideSelectedEntitiesFilter implements SelectionFilter
{
	/**
	 * List of selected items currently being used to filter.
	 */
	private List _selections;
	
	/**
	 * Returns the selected item list.
	 * 
	 * @return The selected item list.
	 */
	protected List getSelectedItems()
	{
		return _selections;
	}
	
	/**
	 * Sets the selections to filter for.
	 * 
	 * @param selItems An array of selected items.
	 */
	public void setSelectedItems(Object[] selItems)
	{
		// Null and empty arrays both clear the filter, so every item then matches.
		if(selItems == null || selItems.length == 0)
		{
			_selections = null;
		}
		else
		{
			// The list is backed by the caller's array, so later changes to that array change what
			// is hidden.
			_selections = Arrays.asList(selItems);
		}
	}
	
	/** 
	 * Determines whether or not to exclude the item from the member list.
	 * @param object	potential member to be included
	 */
	protected boolean excludeItem(Object object)
	{
		boolean ret = false;
		List list = getSelectedItems();
		
		if(list != null && !list.isEmpty())
		{
			// Uses equals, so an item is hidden if it equals any selected item, not only the same
			// instance.
			ret = list.contains(object);
		}
		
		return ret;
	}

	/**
	 * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.SelectionFilter#isMatch(java.lang.Object)
	 */
	public final boolean isMatch(Object item)
	{
		return !excludeItem(item);
	}
}
