package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.services.information.metadata.MetadataInterface;

/**
 * A metadata document.
 */
public interface DocumentInterface extends MetadataInterface {
}
