/*
 * Shows dimensions in a sortable table, by default filtered by the list that
 * DimensionUtils.getDimensionsViewFilters returns, and initially sorted by the DimensionType
 * column. Find is enabled over Code, Name and Description, and the preferred height is set to 5
 * pixels, as in the other table controls here.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.controls;

import com.ralnoro.solutions.rcp.commons.ui.controls.TableViewerControl;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.AbstractColumnViewerController;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.DimensionsColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.DimensionsContentProvider;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsUI;

import org.eclipse.jface.viewers.IFilter;
import org.eclipse.swt.layout.GridData;

public class DimensionsTableControl extends TableViewerControl {

    private static ColumnProvider createColumnProvider() {
        ColumnProvider columnProvider = new ColumnProvider();
        DimensionsColumns.getDimensionsViewColumns(columnProvider);
        return columnProvider;
    }

    public DimensionsTableControl() {
        this(true);
    }

    public DimensionsTableControl(boolean useDefaultFilters) {
        super(new DimensionsContentProvider(), createColumnProvider(), DimensionsUI.getImageProvider());

        if (useDefaultFilters) {
            // Each filter in the returned list is added on its own; passing false to the
            // constructor leaves the table unfiltered.
            for (IFilter filter : DimensionUtils.getDimensionsViewFilters()) {
                addFilter(filter);
            }
        }
        
        setFindSupported(true);
        setFindIdentificationColumnIds(new String[] {"Code", "Name", "Description"});
    }

    @Override
    protected Object createDefaultLayoutData() {
        GridData data = (GridData) super.createDefaultLayoutData();
        // Overrides the preferred height on the GridData the base class creates; the cast depends
        // on the base returning a GridData.
        data.heightHint = 5;
        return data;
    }

    @Override
    protected void initializeController(AbstractColumnViewerController controller) {
        super.initializeController(controller);
        // Sorting is switched on first, then the rows are ordered by the DimensionType column when
        // the controller is set up.
        controller.setSortingEnabled(true);
        controller.sortColumn("DimensionType");
    }
}
