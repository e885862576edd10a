/*
 * Supplies a single dimension type option for the find dialog and decides when the find button is
 * enabled. The option is created once and cached. Its filters are not stored: an anonymous
 * SearchOption subclass rebuilds them from the current metadata every time they are requested. The
 * button rule is the same options, scope and selection check used by the other find extensions.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui;

import com.ralnoro.solutions.rcp.commons.ui.search.AbstractFindTargetExtension;
import com.ralnoro.solutions.rcp.commons.ui.search.IFindContainer;
import com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter;
import com.ralnoro.solutions.rcp.commons.ui.search.ISearchOption;
import com.ralnoro.solutions.rcp.commons.ui.search.SearchOption;
import com.ralnoro.solutions.rcp.commons.ui.search.SearchSelection;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import java.util.ArrayList;
import java.util.List;

public class DimensionFindTargetExtension extends AbstractFindTargetExtension {

    /**
     * Null until the first getSearchOptions call, then holds the one-element option list returned
     * from then on.
     */
    private List<ISearchOption> _searchOptions;

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.search.AbstractFindTargetExtension#getSearchOptions()
     */
    @Override
    public List<ISearchOption> getSearchOptions() {
        if (_searchOptions == null) {
            _searchOptions = new ArrayList<ISearchOption>(1);

            String id = "dimType";
            // getOptionFilters is overridden, so each call builds a fresh filter list from the
            // current metadata by passing null. The choices therefore reflect the metadata at the
            // time they are read, not at the time this option was created.
            SearchOption dimTypeOption = new SearchOption(id, 1) {
                @Override
                public List<ISearchFilter> getOptionFilters() {
                    return DimensionTypeSearchFilter.getDimensionTypeSearchFilters(null);
                }
            };
            dimTypeOption.setControlLabel(Resources.Find_Option_Dimension_DimensionType_control_label());
            dimTypeOption.setOptionLabel(Resources.Find_Option_Dimension_DimensionType_header_title());
            dimTypeOption.setIncludeAllOption(true);
            dimTypeOption.setAllLabel(Resources.Find_Option_Dimension_DimensionType_allValues_txt());
            _searchOptions.add(dimTypeOption);
        }
        return _searchOptions;
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.search.AbstractFindTargetExtension#getFindButtonEnabled(com.ralnoro.solutions.rcp.commons.ui.search.IFindContainer,
     *      boolean)
     */
    @Override
    public boolean getFindButtonEnabled(IFindContainer container, boolean findEnabled) {
        // With options active and no scope set, find stays disabled unless an option narrows the
        // search.
        if (findEnabled) {
            // Example: with options active and a scope set, this returns true straight away. With
            // options active and no scope, only a selection narrowed from "all" enables the
            // button.
            if (!container.isOptionsActive() || container.getScope() != null) //If there is a scope set - enable the button
                return true;
        }
        // Any option narrowed from "all" enables the button.
        if (container.isOptionsActive()) {
            List<SearchSelection> selectedOptions = container.getSelectedOptions();
            for (SearchSelection selection : selectedOptions) {
                if (!selection.isAllSelected()) return true;
            }
        }
        // Reached when options are inactive and find was not enabled, or when every active option
        // still selects "all".
        return false;
    }

}
