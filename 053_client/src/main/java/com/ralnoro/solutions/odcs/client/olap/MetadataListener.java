package com.ralnoro.solutions.odcs.client.olap;

import java.util.EventListener;

/**
 * Receives metadata change events; each method matches one change kind.
 */
public interface MetadataListener extends EventListener {
	
	public void metadataAdded(MetadataChangedEvent event);

	public void metadataRemoved(MetadataChangedEvent event);

	public void metadataChanged(MetadataChangedEvent event);
	
	// An entity has been removed from the cache, so must be reloaded when it is needed again.
	public void metadataReloaded(MetadataChangedEvent event);
}
