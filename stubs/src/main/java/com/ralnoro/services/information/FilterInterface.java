// Stand-in for the metadata server's search filter contract.
package com.ralnoro.services.information;

public interface FilterInterface {
    String getType();

    FilterComponent getFilterComponent();

    default void setName(String name) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold setName");
    }

    default void setFilterComponent(FilterComponent component) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold setFilterComponent");
    }

    default void setOMRFlags(int flags) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold setOMRFlags");
    }

    default void setOMRTemplate(String template) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold setOMRTemplate");
    }
}
