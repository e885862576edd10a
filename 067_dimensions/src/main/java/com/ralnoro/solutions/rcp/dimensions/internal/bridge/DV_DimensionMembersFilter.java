/*
 * Shows a dimension member unless it is an ALL or EXT organization member or carries a hide flag.
 * In debug mode every item is shown.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.rcp.dimensions.core.filters.HideOrgMembersFilter;
import com.ralnoro.solutions.rcp.dimensions.core.filters.VisibleMetadataEntityFilter;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DeveloperUtils;

class DV_DimensionMembersFilter implements FilterInterface {
    public boolean isMatch(Object item) {
        if (DeveloperUtils.isDebugMode())
            return true;

        return !isHidden(item);
    }

    public boolean isHidden(Object item) {
        // Passing true as the default makes the organization check fail only for ALL and EXT.
        return (!HideOrgMembersFilter.select(item,true) || VisibleMetadataEntityFilter.isHidden(item));
    }
}
