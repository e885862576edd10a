// Stand-in for the platform information-map (intelligent query) API: a query on an information map.
package com.ralnoro.iquery.metadata.business;

import com.ralnoro.iquery.metadata.MetadataException;

import java.util.List;

/**
 * Each default method throws UnsupportedOperationException unless an implementing class overrides
 * it, whereas the platform's query objects carry these calls out.
 */
public interface DataSelection extends BusinessModel {
    default String getID() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getID");
	}
    default FilterItem newFilterItem() throws MetadataException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold newFilterItem");
	}
    default DataItemReference newDataItemReference(DataItem item) throws MetadataException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold newDataItemReference");
	}
    default void addBusinessItem(BusinessItem item) throws MetadataException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold addBusinessItem");
	}
    default void addResultItem(BusinessItem item, Role role) throws MetadataException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold addResultItem");
	}
    default List<SelectedItem> getSelectedItems() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getSelectedItems");
	}
    default List getFilters() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getFilters");
	}
    default void setFilters(List filters) throws MetadataException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold setFilters");
	}
    default void setSortOrderPrecedence(List items) throws MetadataException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold setSortOrderPrecedence");
	}
    default void dispose() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold dispose");
	}
    default void setQueryProperty(BusinessQueryProperty property, boolean value) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold setQueryProperty");
	}
}
