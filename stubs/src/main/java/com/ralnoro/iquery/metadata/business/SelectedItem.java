// Stand-in for the platform information-map (intelligent query) API: an item selected into a query.
package com.ralnoro.iquery.metadata.business;

public interface SelectedItem {
    DataItem getItem();
}
