// Stand-in for the platform information-map (intelligent query) API: an information map.
package com.ralnoro.iquery.metadata.business;

import com.ralnoro.iquery.metadata.MetadataException;

import java.util.List;

public interface InformationMap extends BusinessModel {
    default MapFolder getRootMapFolder() throws MetadataException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getRootMapFolder");
	}
    default List getObjects(int depth, Class<?> type) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getObjects");
	}
}
