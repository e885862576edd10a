// Stand-in for the platform information-map (intelligent query) API: a model whose business items are found by id.
package com.ralnoro.iquery.metadata.business;

import com.ralnoro.iquery.metadata.MetadataException;

public interface BusinessModel {
    Object getBusinessItemByID(String id) throws MetadataException;
}
