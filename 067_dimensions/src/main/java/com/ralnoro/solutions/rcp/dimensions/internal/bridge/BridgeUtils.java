/*
 * Adapts filters between the JFace IFilter interface and FilterInterface, in both directions.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;

import org.eclipse.jface.viewers.IFilter;

public class BridgeUtils {


    /**
     * Each call is passed to the wrapped filter, so changes in that filter's state show through.
     */
    public static final IFilter toFilter(final FilterInterface filterIntf) {
        return new IFilter() {
            public boolean select(Object toTest) {
                return filterIntf.isMatch(toTest);
            }
        };
    }

    public static final FilterInterface toFilter(final IFilter filter) {
        return new FilterInterface() {
            public boolean isMatch(Object object) {
                return filter.select(object);
            }
        };
    }
}
