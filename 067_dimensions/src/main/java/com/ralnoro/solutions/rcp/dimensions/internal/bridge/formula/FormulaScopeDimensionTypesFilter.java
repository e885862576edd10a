package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.util.CompoundFilter;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;

/**
 * A filter for DimensionTypes that can be used as scopes in Dimensions. Matches all DimensionTypes other
 * than the targeted DimensionType that also pass the data view's formula scope filter.
 */
public class FormulaScopeDimensionTypesFilter extends CompoundFilter
{
    /**
     * Constructor
     *
     * @param dimType The DimensionType to be targeted
     */
    public FormulaScopeDimensionTypesFilter(final DimensionType dimType)
    {
        super();
        add(new FilterInterface() {
            public boolean isMatch(Object item) {
                // Compared by identity, so only the very DimensionType instance being targeted is
                // excluded.
                return (dimType != item);
            }
        }
        );
        // Both filters must pass, so a scope type must differ from the target and also be allowed
        // by the current data view.
        add(DimensionsMode.getInstance().getDataView().getFormulaScopeDimensionTypesFilter());
    }
}
