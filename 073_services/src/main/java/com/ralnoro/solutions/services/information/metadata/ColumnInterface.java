package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.services.information.metadata.MetadataInterface;

/**
 * A table column kept in the metadata.
 */
public interface ColumnInterface extends MetadataInterface {
}
