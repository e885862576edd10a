// Stand-in for the metadata server's search filter contract.
package com.ralnoro.services.information;

public interface FilterInterface {
    String getType();

    FilterComponent getFilterComponent();
}
