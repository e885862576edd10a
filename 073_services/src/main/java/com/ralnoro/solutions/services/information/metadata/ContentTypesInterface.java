package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.services.information.metadata.MetadataInterface;

/**
 * The folder of solutions content types.
 */
public interface ContentTypesInterface extends MetadataInterface {
}
