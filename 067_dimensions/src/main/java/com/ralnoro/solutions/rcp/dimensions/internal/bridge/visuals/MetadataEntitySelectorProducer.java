package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

/**
 * Produces the MetadataEntitySelectorInterface used to pick metadata entities.
 */
public interface MetadataEntitySelectorProducer {

	public MetadataEntitySelectorInterface getMetadataEntitySelector();

}
