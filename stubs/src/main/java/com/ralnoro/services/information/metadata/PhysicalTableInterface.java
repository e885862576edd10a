// Stand-in for the platform's metadata bean over a physical table (its repository entity is a remote PhysicalTable).
package com.ralnoro.services.information.metadata;

public interface PhysicalTableInterface extends MetadataInterface {
}
