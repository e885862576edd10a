// Stand-in for the platform information-map (intelligent query) API: a data item as a query uses it.
package com.ralnoro.iquery.metadata.business;

public interface DataItemReference extends BusinessItem {
}
