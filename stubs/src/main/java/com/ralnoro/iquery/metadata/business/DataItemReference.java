// Stand-in for the platform information-map (intelligent query) API: a data item as a query uses it.
package com.ralnoro.iquery.metadata.business;

public interface DataItemReference extends BusinessItem {

    /** The id of the item in the result sets of its queries. */
    default String getResultSetID() {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getResultSetID");
    }

    /** The item can be used for the action (a sort, say). */
    default boolean isActionSupported(DataItemActionType action) {
        // Always false in this stub, so every action counts as unsupported; the real reference
        // answers per item.
        return false;
    }

    default void setSortDirection(DataItemActionType direction) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold setSortDirection");
    }
}
