/*
 * Extends the type-list filter to dimensions. A dimension is replaced by its dimension type before
 * the parent checks run, so listing a type hides every dimension of that type.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge;

import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.storage.olap.DimensionInterface;

import java.util.List;

class DV_VisibleDimensionsFilter extends DV_DimensionTypesToHideFilter {
    public DV_VisibleDimensionsFilter(final List dimsToHide) {
        super(dimsToHide);
    }

    @Override
    public boolean isHidden(Object item) {
        if (item instanceof DimensionInterface) {
            // Convert the item to the DimensionType (if Dimension).
            item = OLAPUtilities.getDimensionType((DimensionInterface) item);
        }

        // The parent's hide-flag check then sees the type, not the dimension.
        return super.isHidden(item);
    }
}
