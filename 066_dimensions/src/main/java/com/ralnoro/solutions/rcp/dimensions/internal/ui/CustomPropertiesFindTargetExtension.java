/*
 * Supplies a single custom property type option for the find dialog and decides when the find
 * button is enabled. The option is built once on the first getSearchOptions call and cached. Its
 * filters come from CustomPropertyTypeSearchFilter and are sorted by label. The button rule checks
 * options, scope and selections.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui;

import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;
import com.ralnoro.solutions.rcp.commons.ui.search.AbstractFindTargetExtension;
import com.ralnoro.solutions.rcp.commons.ui.search.IFindContainer;
import com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter;
import com.ralnoro.solutions.rcp.commons.ui.search.ISearchOption;
import com.ralnoro.solutions.rcp.commons.ui.search.SearchOption;
import com.ralnoro.solutions.rcp.commons.ui.search.SearchSelection;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomPropertiesFindTargetExtension extends AbstractFindTargetExtension {

    /**
     * Null until the first getSearchOptions call, then holds the one-element option list returned
     * on every later call.
     */
    private List<ISearchOption> _searchOptions;

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.search.AbstractFindTargetExtension#getFindButtonEnabled(com.ralnoro.solutions.rcp.commons.ui.search.IFindContainer,
     *      boolean)
     */
    @Override
    public boolean getFindButtonEnabled(IFindContainer container, boolean findEnabled) {
        // Scope rule: with options active, find stays enabled once a scope is set.
        if (findEnabled) {
            // Example: with findEnabled true and options inactive, this returns true even with no
            // scope. With options active and scope null, the decision passes to the selection loop
            // below.
            if (!container.isOptionsActive() || container.getScope() != null) //If there is a scope set - enable the button
                return true;
        }
        // Otherwise any option that is not on "all" enables the button.
        if (container.isOptionsActive()) {
            List<SearchSelection> selectedOptions = container.getSelectedOptions();
            for (SearchSelection selection : selectedOptions) {
                // The first selection that is narrower than "all" returns true; an empty selection
                // list ends in false.
                if (!selection.isAllSelected()) return true;
            }
        }
        return false;

    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.search.AbstractFindTargetExtension#getSearchOptions()
     */
    @Override
    public List<ISearchOption> getSearchOptions() {
        if (_searchOptions == null) {
            _searchOptions = new ArrayList<ISearchOption>(1);

            SearchOption propTypeOption = new SearchOption("propType", 1);
            propTypeOption.setControlLabel(Resources.Find_Options_CustomProperties_PropertyType_control_label());
            propTypeOption.setOptionLabel(Resources.Find_Options_CustomProperties_PropertyType_header_title());
            // The factory returns a new list in type order, and this option holds it.
            propTypeOption.setOptionFilters(CustomPropertyTypeSearchFilter.getCustomPropertyTypeSearchFilters());
            // The filters are sorted after being set, on the list getOptionFilters returns,
            // ordering them by their localized labels with the default comparator.
            Collections.sort(propTypeOption.getOptionFilters(), new Comparator<ISearchFilter>() {
                public int compare(ISearchFilter o1, ISearchFilter o2) {
                    return SolutionsCommonsUtils.getDefaultSASComparator().compare(o1.getLabel(), o2.getLabel());
                }
            });
            propTypeOption.setIncludeAllOption(true);
            propTypeOption.setAllLabel(Resources.Find_Options_CustomProperties_PropertyType_allValues_txt());
            _searchOptions.add(propTypeOption);
        }
        return _searchOptions;
    }
}
