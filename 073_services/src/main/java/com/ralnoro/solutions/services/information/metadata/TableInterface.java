package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.services.information.metadata.MetadataInterface;

/**
 * A table kept in the metadata.
 */
public interface TableInterface extends MetadataInterface {
}
