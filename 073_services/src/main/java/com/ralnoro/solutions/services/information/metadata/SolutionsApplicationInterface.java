package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.services.information.metadata.MetadataInterface;

/**
 * A solutions application kept in the metadata.
 */
public interface SolutionsApplicationInterface extends MetadataInterface {
}
