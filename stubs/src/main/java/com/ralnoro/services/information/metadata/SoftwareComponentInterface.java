// Stand-in for the metadata server's software component.
package com.ralnoro.services.information.metadata;

import java.util.List;

public interface SoftwareComponentInterface extends MetadataObjectInterface {
    String getClassIdentifier() throws Exception;

    String getSoftwareVersion() throws Exception;

    String getProductIdentifier() throws Exception;

    List getDependentComponents() throws Exception;

    List getDependsOnComponents() throws Exception;
}
