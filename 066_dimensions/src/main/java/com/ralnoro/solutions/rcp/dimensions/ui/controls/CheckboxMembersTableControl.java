/*
 * Shows the members of one dimension in a checkbox table, with columns chosen once at construction
 * from the dimension's type and filters rebuilt on every input change. The constructor builds the
 * column set through createColumnProvider, then hands the dimension to setInput. setInput drops
 * the previous filters, sets the new input, and adds a visibility filter plus, for organization
 * dimensions, a HideOrgMembersFilter. Both filter fields are created lazily and reused across
 * inputs, so the same instances can be removed on the next call.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.controls;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.ui.controls.CheckboxTableViewerControl;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnProvider;
import com.ralnoro.solutions.rcp.dimensions.core.filters.HideOrgMembersFilter;
import com.ralnoro.solutions.rcp.dimensions.core.filters.VisibleMetadataEntityFilter;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.DimensionsColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.MembersContentProvider;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsUI;
import com.ralnoro.storage.olap.DimensionInterface;

import org.eclipse.jface.viewers.IFilter;
import org.eclipse.swt.layout.GridData;

public class CheckboxMembersTableControl extends CheckboxTableViewerControl {
    private IFilter _hiddenFilter;
    private IFilter _orgFilter;

    public CheckboxMembersTableControl(DimensionInterface dim) {
        // The column provider comes from a static method because no instance exists yet during the
        // super call; a later setInput with a dimension of another type keeps these columns.
        super(new MembersContentProvider(), createColumnProvider(dim), DimensionsUI.getImageProvider());
        setInput(dim);
    }

    @Override
    public void setInput(Object input) {
        // Removing the previous filters first keeps repeated setInput calls from stacking the same
        // filter twice.
        if (_hiddenFilter != null) {
            removeFilter(_hiddenFilter);
        }
        if (_orgFilter != null) {
            removeFilter(_orgFilter);
        }
        super.setInput(input);
        if (input != null) {
            // An input that does not adapt to a dimension yields null, which leaves the table with
            // no filters at all.
            DimensionInterface dim = CoreUtilities.adapt(DimensionInterface.class, input);
            if (dim != null) {
                if (_hiddenFilter == null) {
                    _hiddenFilter = new VisibleMetadataEntityFilter();
                }
                addFilter(_hiddenFilter);

                if (OLAPUtilities.getDimensionType(dim).isOrganization()) {
                    if (_orgFilter == null) {
                        _orgFilter = new HideOrgMembersFilter();
                    }
                    addFilter(_orgFilter);
                } else {
                    // Clearing the field means a later input has nothing to remove when this input
                    // added no organization filter.
                    _orgFilter = null;
                }
            }
        }
    }

    private static ColumnProvider createColumnProvider(DimensionInterface dim) {
        ColumnProvider columnProvider = new ColumnProvider();
        boolean isARateType = false;
        if (dim != null) {
            DimensionType dType = null;
            dType = OLAPUtilities.getDimensionType(dim);
            if (dType != null) {
                // Rate and exchange-rate dimensions both get the rate-type column set; a null
                // dimension or a null type falls back to the ordinary member columns.
                isARateType = dType.isRateType() || dType.isExchangeRateType();
            }
        }
        if (isARateType) {
            DimensionsColumns.getRateTypesMembersTableControlColumns(columnProvider);
        } else {
            DimensionsColumns.getMembersTableControlColumns(columnProvider);
        }
        return columnProvider;
    }

    @Override
    protected Object createDefaultLayoutData() {
        GridData data = (GridData) super.createDefaultLayoutData();
        // Replaces the preferred height on the GridData the base class builds; the cast relies on
        // the base returning a GridData.
        data.heightHint = 5;
        return data;
    }
}
