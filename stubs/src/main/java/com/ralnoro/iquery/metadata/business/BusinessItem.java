// Stand-in for the platform information-map (intelligent query) API: an item of a business model.
package com.ralnoro.iquery.metadata.business;

public interface BusinessItem {
    String getID() throws com.ralnoro.iquery.metadata.InvalidIDException;
    String getDescription();
}
