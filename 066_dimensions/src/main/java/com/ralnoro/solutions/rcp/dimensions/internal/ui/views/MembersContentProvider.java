/*
 * Supplies a viewer with the members of a dimension input, read directly from the dimension's
 * getMembers call; any other input yields an empty array.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.views;

import com.ralnoro.solutions.rcp.commons.core.CollectionUtils;
import com.ralnoro.solutions.rcp.commons.ui.AbstractStructuredContentProvider;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * A content provider that gets the members from a dimension
 * 
 */
public class MembersContentProvider extends AbstractStructuredContentProvider {

  public Object[] getElements(Object inputElement) {
    if (inputElement instanceof DimensionInterface) {
      try {
        MemberInterface[] members =
            ((DimensionInterface) inputElement).getMembers();
        return members;
      } catch (OLAPException ex) {
        SolutionsCommonsUIUtils.logError(DimensionsUIActivator.getDefault(),
            "Error retrieving dimension members", ex);
      }
    }
    return CollectionUtils.EMPTY_OBJECT_ARRAY;
  }
}
