/*
 * Lists dimension types in a table with find enabled over the Code, Name and Description columns.
 * By default it installs an AND-combined filter, so an item must pass both the visibility filter
 * and a DimensionTypesFilter built from a list that holds the to-currency dimension type when one
 * exists. Passing false to the second constructor installs no filter at all. In debug mode the
 * type filter accepts every item, so only the visibility filter can still hide anything.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.controls;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.rcp.commons.ui.CompoundFilter;
import com.ralnoro.solutions.rcp.commons.ui.controls.TableViewerControl;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnProvider;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DeveloperUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.DimensionTypesContentProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.DimensionsColumns;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsUI;
import com.ralnoro.solutions.rcp.dimensions.ui.filters.DimensionTypesFilter;
import com.ralnoro.solutions.rcp.dimensions.ui.filters.VisibleMetadataEntityFilter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IFilter;

public class DimensionTypeTableControl extends TableViewerControl {
    private IFilter _filter;

    private static ColumnProvider createColumnProvider() {
        ColumnProvider columnProvider = new ColumnProvider();
        DimensionsColumns.getDimensionTypesViewColumns(columnProvider);
        return columnProvider;
    }

    public DimensionTypeTableControl() {
        this(true);
    }

    public DimensionTypeTableControl(boolean useDefaultFilters) {
        super(new DimensionTypesContentProvider(), createColumnProvider(), DimensionsUI.getImageProvider());

        if (useDefaultFilters) {
            // The list holds at most one type; when getToCurrencyDimensionType returns null it
            // stays empty and is still passed to the filter.
            List<DimensionType> dimTypes = new ArrayList<DimensionType>(1);
            DimensionType toCurr = DimensionCoreUtils.getToCurrencyDimensionType();
            if (toCurr != null) {
                dimTypes.add(toCurr);
            }

            IFilter origFilter = new DimensionTypesFilter(dimTypes, false) {
                @Override
                public boolean select(Object item) {
                    // Debug mode is checked on every select call rather than once at construction,
                    // so toggling it takes effect on the next filtering pass.
                    if (DeveloperUtils.isDebugMode()) {
                        return true;
                    }
                    return super.select(item);
                }
            };
            _filter = CompoundFilter.createANDFilter(new VisibleMetadataEntityFilter(), origFilter);
            addFilter(_filter);
        }
        
        // Find is enabled whether or not the default filters were installed.
        setFindSupported(true);
        setFindIdentificationColumnIds(new String[] {"Code", "Name", "Description"});
    }
}
