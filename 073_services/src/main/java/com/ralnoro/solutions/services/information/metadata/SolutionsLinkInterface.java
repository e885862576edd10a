package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.services.information.metadata.MetadataInterface;

/**
 * A solutions link kept in the metadata.
 */
public interface SolutionsLinkInterface extends MetadataInterface {
}
