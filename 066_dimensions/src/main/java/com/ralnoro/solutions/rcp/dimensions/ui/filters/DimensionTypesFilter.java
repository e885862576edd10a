/*
 * Filter that selects DimensionType items by membership in a collection. In include mode it keeps
 * members; in exclude mode it keeps non-members. Membership uses the collection's contains by
 * default, or a comparison of dimension type ids after setCheckById(true).
 */
package com.ralnoro.solutions.rcp.dimensions.ui.filters;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.ui.AbstractFilter;

import java.util.ArrayList;
import java.util.Collection;

public class DimensionTypesFilter extends AbstractFilter
{
	private Collection<DimensionType> _dimTypes;
	private boolean _include;
	/**
	 * Defaults to false, so matching uses contains until setCheckById(true) is called.
	 */
	private boolean _checkById;

	public DimensionTypesFilter(boolean include)
	{
		// Starts with an empty list. Until types are added, every DimensionType is rejected in
		// include mode and accepted in exclude mode.
		this(new ArrayList<DimensionType>(1), include);
	}	

	public DimensionTypesFilter(
			Collection<DimensionType> dimTypes, boolean include)
	{
		super();
		_dimTypes = dimTypes;
		_include = include;
	}

	public boolean doSelect(Object item)
	{
		boolean result = false;
	
		// Items that are not DimensionType are rejected in both include and exclude mode.
		if (item instanceof DimensionType)
		{
			if (isCheckById())
				result = containsDimensionType((DimensionType)item);
			else
				result = _dimTypes.contains((DimensionType)item);

			// Exclude mode inverts the match; for example, a type found in the collection yields
			// false.
			if (_include == false)
				result = !result;
		}
		
		return result;
	}
		
	public void setCheckById(boolean checkById)
	{
		_checkById = checkById;
	}
	
	public boolean isCheckById()
	{
		return _checkById;
	}
	
	/**
	 * Checks whether the collection holds a dimension type with the same ID as the given one.
	 */
	private boolean containsDimensionType(DimensionType dt)
	{
		// A null collection counts as no match, and null entries in the collection are skipped.
		if (_dimTypes != null && dt != null) {
			DimensionTypeID dtId =  OLAPUtilities.getDimensionTypeId(dt);
			for (DimensionType dimType: _dimTypes) {
				if (dimType != null && dtId.equals(OLAPUtilities.getDimensionTypeId(dimType))) {
					return true;
				}
			}
		}
		return false;
	}
}
