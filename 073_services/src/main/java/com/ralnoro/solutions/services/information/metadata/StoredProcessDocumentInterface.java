package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.services.information.metadata.MetadataInterface;

/**
 * A metadata document that runs a stored process.
 */
public interface StoredProcessDocumentInterface extends MetadataInterface {
}
