// Stand-in for the platform information-map (intelligent query) API: a query on an information map.
package com.ralnoro.iquery.metadata.business;

import com.ralnoro.iquery.metadata.MetadataException;

import java.util.List;

public interface DataSelection extends BusinessModel {
    String getID();
    FilterItem newFilterItem() throws MetadataException;
    DataItemReference newDataItemReference(DataItem item) throws MetadataException;
    void addBusinessItem(BusinessItem item) throws MetadataException;
    void addResultItem(BusinessItem item, Role role) throws MetadataException;
    List<SelectedItem> getSelectedItems();
    List getFilters();
    void setFilters(List filters) throws MetadataException;
    void setSortOrderPrecedence(List items) throws MetadataException;
}
