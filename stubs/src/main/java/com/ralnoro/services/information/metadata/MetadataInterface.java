// Stand-in for the platform's MetadataInterface (com.ralnoro.services.information.metadata).
package com.ralnoro.services.information.metadata;

public interface MetadataInterface {
}
