/*
 * Passes or rejects viewer elements by comparing the dimension type of a metadata entity with one
 * fixed type. The type is looked up through OLAPUtilities. select takes the result of onIsMatch
 * and either keeps it or inverts it, depending on showOnMatch. Anything that is not a metadata
 * entity never matches.
 */
package com.ralnoro.solutions.rcp.dimensions.core.filters;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.storage.olap.MetadataEntityInterface;

import org.eclipse.jface.viewers.IFilter;

public final class DimensionTypeFilter implements IFilter {
    private DimensionType _dimType;
    private boolean _showOnMatch;

    public DimensionTypeFilter(final DimensionType dimType) {
        this(dimType,false);
    }

    public DimensionTypeFilter(final DimensionType dimType, final boolean showOnMatch) {
        // Null is rejected here because onIsMatch calls equals on this field.
        if (dimType == null)
            throw new IllegalArgumentException("DimensionType must be non-null.");

        _dimType = dimType;
        _showOnMatch = showOnMatch;
    }

    public final DimensionType getDimensionType() { return _dimType; }

    public final boolean isShowOnMatch() { return _showOnMatch; }

    private final boolean onIsMatch(final Object toTest) {

        if (toTest instanceof MetadataEntityInterface) {
            DimensionType dimType = OLAPUtilities.getDimensionType((MetadataEntityInterface) toTest);
            if (_dimType == dimType || _dimType.equals(dimType))
                return true;
        } else {
            return false;
        }

        return false;
    }

    public final boolean select(final Object toTest) {
        boolean isMatch = onIsMatch(toTest);
        // With showOnMatch false, which is the one-argument default, an entity of the given type
        // gives false and is hidden, and every other element is shown.
        return _showOnMatch ? isMatch : !isMatch;
    }
}
