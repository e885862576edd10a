package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;

/**
 * Filter for any types that are not selectable for the current management type. For example if mode is 
 * to select hierarchies and there are dimensions available, this will filter the dimensions out.
 * 
 *
 */
final class MESM_SelectableTypeFilter implements FilterInterface {
	/**
	 * A bit mask; more than one type can be selectable at once.
	 */
	private int _selectionType;
	
	public MESM_SelectableTypeFilter( int selectionType ) {
		_selectionType = selectionType;
	}

	// Selection type bits: 1 dimension type, 2 dimension, 4 hierarchy, 16 member, 32 cube
	public final boolean isMatch(Object item) {
		if ( item instanceof DimensionType && isSelectableTypeSet( _selectionType, 1)) {
			return true;
		} else if ( item instanceof DimensionInterface && isSelectableTypeSet( _selectionType, 2)) {
			return true;
		} else if ( item instanceof HierarchyInterface && isSelectableTypeSet( _selectionType, 4)) {
			return true;
		} else if ( item instanceof MemberInterface && isSelectableTypeSet( _selectionType, 16)) {		
			return true;
		}else if ( item instanceof CubeInterface && isSelectableTypeSet( _selectionType, 32)) {		
			return true;
		}
		
		return false;
	}
	
	private static boolean isSelectableTypeSet( int selectionMask, int selectionType ) {
		// True when any bit of selectionType is set in the mask.
		return (selectionMask & selectionType) != 0;
	}
}
