// Stand-in for the metadata server's software component.
package com.ralnoro.services.information.metadata;

public interface SoftwareComponentInterface {
}
