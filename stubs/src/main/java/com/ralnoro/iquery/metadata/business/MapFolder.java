// Stand-in for the platform information-map (intelligent query) API: a folder of an information map.
package com.ralnoro.iquery.metadata.business;

import java.util.List;

public interface MapFolder {
    default List getItems() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getItems");
	}
    default List getSubfolders() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getSubfolders");
	}
    default void addBusinessItem(BusinessItem item) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold addBusinessItem");
	}
}
