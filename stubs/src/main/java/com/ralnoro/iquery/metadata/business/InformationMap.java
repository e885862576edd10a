// Stand-in for the platform information-map (intelligent query) API: an information map.
package com.ralnoro.iquery.metadata.business;

import com.ralnoro.iquery.metadata.MetadataException;

import java.util.List;

public interface InformationMap extends BusinessModel {
    MapFolder getRootMapFolder() throws MetadataException;
    List getObjects(int depth, Class<?> type);
}
