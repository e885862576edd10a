/*
 * Builds and applies dimension type filters. The static factory reads the dimension types from
 * metadata and keeps only the types the dimensions view filters select. It wraps each kept type in
 * a filter and sorts the filters by label. A filter matches dimensions whose type equals its own
 * by id.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;
import com.ralnoro.solutions.rcp.commons.ui.CompoundFilter;
import com.ralnoro.solutions.rcp.commons.ui.search.ISearchContainer;
import com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.jface.viewers.IFilter;

public class DimensionTypeSearchFilter implements ISearchFilter {


    private DimensionType _dimType;


    public DimensionTypeSearchFilter(DimensionType dimType) {
        _dimType = dimType;
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getId()
     */
    public String getId() {
        // The id is the type's name from OLAPUtilities. The label reuses it, so sorting by label
        // is sorting by name.
        return OLAPUtilities.getName(_dimType);
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getLabel()
     */
    public String getLabel() {
        return getId();
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getMatchingElementCount()
     */
    public int getMatchingElementCount() {
        // Always -1; this filter never counts the elements it matches.
        return -1;
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#isMatch(java.lang.Object,
     *      com.ralnoro.solutions.rcp.commons.ui.search.ISearchContainer)
     */
    public boolean isMatch(Object element, ISearchContainer container) {
        if (element instanceof DimensionInterface) {
            // Types are compared with equalsById rather than equals, so two type objects with the
            // same id count as a match.
            DimensionType dimType = OLAPUtilities.getDimensionType((DimensionInterface) element);
            if (OLAPUtilities.equalsById(dimType, _dimType)) return true;
        }
        return false;
    }

    public static List<ISearchFilter> getDimensionTypeSearchFilters(MetadataInterface metadata) {
        // A null argument falls back to the current metadata from DimensionsCore.
        if (metadata == null) metadata = DimensionsCore.getCurrentMetadata();
        DimensionType[] dimTypes = null;
        try {
            dimTypes = OLAPUtilities.getDimensionTypes(metadata);
        } catch (OLAPException ex) {
            // On failure the error is logged and dimTypes stays null, so the method returns an
            // empty list.
            DimensionsUIActivator.logError(DimensionTypeSearchFilter.class, "Error occurred retrieving dimension types.", ex);
        }
        IFilter[] dimensionsViewFilters = DimensionUtils.getDimensionsViewFilters();
        // The view filters are combined into one CompoundFilter, and its select call decides for
        // each type whether it is offered as a choice.
        CompoundFilter filter = new CompoundFilter(dimensionsViewFilters);
        // Null or empty types give a new empty list. Even with types present, the result is empty
        // if the compound filter rejects every one.
        if (dimTypes != null && dimTypes.length > 0) {
            List<ISearchFilter> dimTypeFilters = new ArrayList<ISearchFilter>(dimTypes.length);
            for (DimensionType dimType : dimTypes) {
                if (filter.select(dimType)) dimTypeFilters.add(new DimensionTypeSearchFilter(dimType));
            }
            // The kept filters are sorted by label, which is the type name, using the default
            // comparator.
            Collections.sort(dimTypeFilters, new Comparator<ISearchFilter>() {
                public int compare(ISearchFilter o1, ISearchFilter o2) {
                    return SolutionsCommonsUtils.getDefaultSASComparator().compare(o1.getLabel(), o2.getLabel());
                }
            });
            return dimTypeFilters;
        }
        return new ArrayList<ISearchFilter>(0);
    }

}
