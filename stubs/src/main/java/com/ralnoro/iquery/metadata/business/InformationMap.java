// Stand-in for the platform information-map (intelligent query) API: an information map.
package com.ralnoro.iquery.metadata.business;

import com.ralnoro.iquery.metadata.physical.oma.OMATable;
import com.ralnoro.iquery.metadata.physical.inmemory.InMemorySASLibrary;
import com.ralnoro.iquery.metadata.physical.Table;
import com.ralnoro.iquery.metadata.physical.SASWorkspaceServer;
import com.ralnoro.iquery.metadata.physical.AccessPathToRelationalData;
import com.ralnoro.iquery.metadata.MetadataException;

import java.util.List;

/**
 * Each default method throws UnsupportedOperationException unless an implementing class overrides
 * it, whereas the platform's information maps carry these calls out.
 */
public interface InformationMap extends BusinessModel {
    default MapFolder getRootMapFolder() throws MetadataException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getRootMapFolder");
	}
    default List getObjects(int depth, Class<?> type) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getObjects");
	}
    default void setID(String id) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold setID");
	}
    default void addDataSource(DataSourceTable table) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold addDataSource");
	}
    default void dispose() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold dispose");
	}
    default List<DataItem> newDataItems(DataSourceTable table) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold newDataItems");
	}
    default void addBusinessItem(BusinessItem item) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold addBusinessItem");
	}
    default DataSourceTable newDataSourceTable(SASWorkspaceServer server, InMemorySASLibrary library, Table table) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold newDataSourceTable");
	}
    default DataSourceTable newDataSourceTable(AccessPathToRelationalData path, OMATable table) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold newDataSourceTable");
	}
}
