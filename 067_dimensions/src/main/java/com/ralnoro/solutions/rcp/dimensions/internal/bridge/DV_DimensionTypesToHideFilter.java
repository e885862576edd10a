/*
 * Hides the elements that the visibility filter hides, and also hides the dimension types found in
 * a given list. In debug mode every element passes.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.rcp.dimensions.core.filters.VisibleMetadataEntityFilter;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DeveloperUtils;

import java.util.List;

class DV_DimensionTypesToHideFilter implements FilterInterface {
    /**
     * The caller's list is stored as given, so later changes to that list change what is hidden.
     */
    private List _dimTypesToHide;

    public DV_DimensionTypesToHideFilter(final List dimTypesToHide) {
        _dimTypesToHide = dimTypesToHide;
    }

    public boolean isMatch(Object item) {
        if (DeveloperUtils.isDebugMode())
            return true;

        return !isHidden(item);
    }

    public boolean isHidden(Object item) {
        if (VisibleMetadataEntityFilter.isHidden(item))
            return true;

        if (item instanceof DimensionType) {
            // contains compares by equals, and other kinds of element are never hidden by the
            // list.
            return _dimTypesToHide.contains(item);
        } else {
            return false;
        }
    }
}
